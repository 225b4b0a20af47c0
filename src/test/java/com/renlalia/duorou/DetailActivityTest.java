/*
 * Tests DetailActivity and CommentDetail against the API server. The detail screen loads the item
 * named by its "id" extra and shows its title, its price as "¥" plus getDetail's realPrice, its
 * comment count and an HTML body in a WebView. The collect button needs a logged-in user and sends
 * nothing for an item already collected. The comment screen, opened from the detail with the same
 * id, posts through its send button or the keyboard's send action. Each post clears the box and
 * reloads the list, while empty text or a missing login only toasts.
 */
package com.renlalia.duorou;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.ui.CommentDetail;
import com.renlalia.duorou.ui.DetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends AppTestBase {

    /**
     * The answer arrives on an io thread and is posted back, so a non-empty title is used as the
     * sign that the detail has loaded.
     */
    private static DetailActivity detail(String id) {
        DetailActivity detail = start(DetailActivity.class, intentFor(DetailActivity.class).putExtra("id", id));
        waitFor(() -> ((TextView) detail.findViewById(R.id.title)).length() > 0);
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemWithItsCollectStateAndReplyCount() {
        // One collection and one comment are made on the server before the screen opens, so it
        // shows them on first load.
        String userId = logIn("13600000001");
        call(HttpInterfaceIml.collect(userId, "3"));
        call(HttpInterfaceIml.sendComment(userId, "3", "第一条"));
        DetailActivity detail = detail("3");
        assertEquals("桃美人", text(detail, R.id.title));
        // The expected price is read from the same API the screen uses, so the test holds whatever
        // price the server returns.
        assertEquals("¥" + call(HttpInterfaceIml.getDetail("3", userId)).getJSONObject("data").getString("realPrice"), text(detail, R.id.price));
        assertTrue(text(detail, R.id.mainTitle).length() > 0);
        assertEquals("1", text(detail, R.id.commentNum));
        // The HTML handed to loadDataWithBaseURL is wrapped up to a closing body and html tag.
        assertTrue(shadowOf(detail.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("</body></html>"));

        // Already collected: a tap sends nothing, so the server keeps one entry and no toast shows.
        detail.findViewById(R.id.collect).performClick();
        // A condition that is always true idles the main looper once, so anything the tap posted
        // runs before the toast check.
        waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectsForALoggedInUserOnly() {
        DetailActivity guest = detail("4");
        // The guest check happens at once, with no request, so the toast can be read without
        // waiting.
        guest.findViewById(R.id.collect).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String userId = logIn("13600000002");
        DetailActivity detail = detail("4");
        detail.findViewById(R.id.collect).performClick();
        waitForToast("收藏成功");
        // The user's collect list starts with item 4, so the tap reached the server.
        assertEquals(4, call(HttpInterfaceIml.getCollectList(userId)).getJSONArray("data").getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void commentsOpenForTheSameItemAndPostAComment() {
        logIn("13600000003");
        DetailActivity detail = detail("5");
        detail.findViewById(R.id.commentLayout).performClick();
        // Tapping the comment area starts CommentDetail with the same "id" string.
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentDetail.class.getName(), comments.getComponent().getClassName());
        assertEquals("5", comments.getStringExtra("id"));

        CommentDetail screen = start(CommentDetail.class, comments);
        RecyclerView list = screen.findViewById(R.id.commentList);
        EditText box = screen.findViewById(R.id.searchEdit);
        box.setText("长得真好");
        screen.findViewById(R.id.sendBtn).performClick();
        // The adapter appears or grows only after the post succeeds and the list is refetched.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        // The empty first argument still yields item 5's posts, newest entry first with the text
        // just sent.
        assertEquals("长得真好", call(HttpInterfaceIml.getCommentList("", "5")).getJSONArray("posts").getJSONObject(0).getString("content"));

        box.setText("再来一条");
        // The editor's send action goes through the same path as the button, so a second comment
        // makes two rows.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void commentSendNeedsTextAndALoggedInUser() {
        // No login: text is present, yet the login toast comes first.
        CommentDetail screen = start(CommentDetail.class, intentFor(CommentDetail.class).putExtra("id", "6"));
        EditText box = screen.findViewById(R.id.searchEdit);
        box.setText("游客评论");
        screen.findViewById(R.id.sendBtn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // A user id is set directly. With empty text the content toast shows, and the server holds
        // no posts for item 6, so neither attempt sent anything.
        MyApplication.spUtils.put("userId", "1");
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请先输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call(HttpInterfaceIml.getCommentList("", "6")).getJSONArray("posts").size());
    }
}

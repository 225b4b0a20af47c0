/*
 * Tests SendFriendCircleActivity, the screen for writing a post. Exactly one of the four category
 * buttons is highlighted, shown by its background. The photo grid grows as images come in from the
 * gallery and the camera, and sending shows the review dialog. The text box is limited to 180
 * characters, with a counter and a toast each time input is cut.
 */
package com.renlalia.duorou;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renlalia.duorou.ui.sendfriendcircle.SendFriendCircleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SendFriendCircleActivityTest extends ScreenTestBase {

    private static String repeat(char c, int n) {
        // A new char array holds n zero chars, and replace turns them into n copies of c.
        return new String(new char[n]).replace('\0', c);
    }

    @Test
    public void categoriesPhotosAndSend() throws Exception {
        SendFriendCircleActivity a = start(SendFriendCircleActivity.class);
        int[] buttons = {R.id.newsBtn, R.id.sellBtn, R.id.joinBtn, R.id.buyBtn};
        for (int picked : new int[]{R.id.sellBtn, R.id.buyBtn}) {
            tap(a.findViewById(picked));
            for (int b : buttons) {
                assertTrue(hasBackground(a.findViewById(b), b == picked ? R.mipmap.card_bg : R.drawable.send_circle_bg));
            }
        }
        GridView grid = a.findViewById(R.id.picGridview);
        // The grid has one cell before any photo and four after three images. The extra cell after
        // the photos is the one that opens the photo menu.
        assertEquals(1, grid.getAdapter().getCount());
        pick(a, () -> grid.performItemClick(null, 0, 0), R.id.btnGallery, 2);
        // After two gallery images the add cell has moved to position 2, which is clicked here to
        // take one camera image.
        pick(a, () -> grid.performItemClick(null, 2, 2), R.id.btnCamera, 1);
        assertEquals(4, grid.getAdapter().getCount());
        tap(a.findViewById(R.id.confirmSend));
        assertEquals("提交成功，请等待审核", dialogText());
        tap(a.findViewById(R.id.rlBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void textIsCutAt180WithCounterAndToast() {
        SendFriendCircleActivity a = start(SendFriendCircleActivity.class);
        EditText content = a.findViewById(R.id.content);
        TextView counter = a.findViewById(R.id.textLength);
        int toasts = ShadowToast.shownToastCount();
        content.setText("abc");
        content.append("de");
        assertEquals("abcde", content.getText().toString());
        assertEquals("5/180", counter.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        content.setText(repeat('x', 178));
        // Appending to 178 characters would give 181, so the text is cut to 180, the '!' is
        // dropped and a toast shows.
        content.append("yz!");
        assertEquals(repeat('x', 178) + "yz", content.getText().toString());
        assertEquals("180/180", counter.getText().toString());
        assertEquals("最多只能输入180个字", ShadowToast.getTextOfLatestToast());
        content.append("q");
        assertEquals(180, content.length());
        assertEquals("180/180", counter.getText().toString());
        // A setText of 200 characters is also cut to 180. The three toasts come from the cuts at
        // 181, at the extra q and here.
        content.setText(repeat('a', 200));
        assertEquals(repeat('a', 180), content.getText().toString());
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }
}

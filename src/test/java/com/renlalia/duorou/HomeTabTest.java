/*
 * Tests the home tab of MainActivity, shown by the WhiskyActivity fragment, against the API
 * server. home starts the activity, switches to the tab, waits for a six-item grid and keeps the
 * activity in main, so tests can read the intents it starts. The tests check the grid's names and
 * reload on pull, and an item's button opening DetailActivity with the item id. The heart collects
 * for a logged-in user and asks a logged-out one to log in. The fourth banner page plays a
 * rewarded video and adds coins for the stored unionid, and the image opens WebviewActivity.
 */
package com.renlalia.duorou;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.ui.DetailActivity;
import com.renlalia.duorou.ui.WebviewActivity;
import com.renlalia.duorou.ui.main.MainActivity;
import com.renlalia.duorou.ui.whisky.WhiskyActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTestBase {

    private MainActivity main;

    /** Opens the app on the home tab and waits for the grid. */
    private View home() {
        main = start(MainActivity.class);
        View view = tab(main, R.id.home, WhiskyActivity.class).getView();
        RecyclerView list = view.findViewById(R.id.list);
        // Six items make up the grid, and the 100 ms idle lays them out so row can find their
        // holders.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        idleFor(100);
        return view;
    }

    private static View row(View home, int position) {
        // The holder exists only for laid-out positions; otherwise this throws a
        // NullPointerException.
        return ((RecyclerView) home.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridShowsTheCatalogueAndReloadsOnPull() {
        View home = home();
        RecyclerView list = home.findViewById(R.id.list);
        assertEquals("玉露", ((TextView) row(home, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("熊童子", ((TextView) row(home, 1).findViewById(R.id.name)).getText().toString());
        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(home.findViewById(R.id.refreshLayout));
        // A pull replaces the adapter instance, so an identity change shows the reload is done.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void itemButtonOpensItsDetailAndHeartCollectsIt() {
        String userId = logIn("13700000001");
        View home = home();
        row(home, 0).findViewById(R.id.button).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first grid item carries id "1" to the detail screen.
        assertEquals("1", detail.getStringExtra("id"));

        row(home, 1).findViewById(R.id.collectImg).performClick();
        waitForToast("收藏成功");
        // The heart on the second row collects item 2, which then heads the user's list.
        assertEquals(2, call(HttpInterfaceIml.getCollectList(userId)).getJSONArray("data").getJSONObject(0).getIntValue("id"));

        // With the server stopped, a heart tap must toast the error and close its progress dialog.
        assertFailureShown(() -> row(home, 0).findViewById(R.id.collectImg).performClick());
    }

    @Test
    public void heartAsksALoggedOutUserToLogIn() {
        View home = home();
        // An empty user id counts as logged out, so the tap only toasts.
        MyApplication.spUtils.put("userId", "");
        row(home, 0).findViewById(R.id.collectImg).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adPagePlaysTheRewardedVideoAndAddsItsCoins() {
        // The coins are credited to this unionid, which getCoins then reads back.
        MyApplication.spUtils.put("unionid", "U-home");
        View home = home();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the fourth page without animation, and the short idle lays it out
        // before the page is found.
        pager.setCurrentItem(3, false);
        idleFor(10);
        page(pager).performClick();
        waitForToast("获得3金币");
        // One rewarded video adds 3 coins for the stored unionid.
        assertEquals(3, call(HttpInterfaceIml.getCoins("U-home")).getIntValue("data"));

        page(pager).performClick();
        // The ad is not reloaded after playing, so a second tap only asks for it to be loaded
        // first.
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }

    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void imageOpensTheQuestionnaire() {
        home().findViewById(R.id.image).performClick();
        Intent questionnaire = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), questionnaire.getComponent().getClassName());
        // The started intent is used as is, so the questionnaire screen sees the same extras.
        WebviewActivity page = start(WebviewActivity.class, questionnaire);
        // The page loads a fixed questionnaire address into its WebView and shows the secondTitle
        // view.
        assertEquals("https://tp.wjx.top/jq/67652806.aspx", ((WebView) page.findViewById(R.id.webview)).getUrl());
        assertTrue(page.findViewById(R.id.secondTitle).isShown());
    }
}

/*
 * Tests the collect tab of MainActivity, shown by HomeFragment, against the API server. Items
 * collected through HttpInterfaceIml appear in its RecyclerView, and the list reloads when the tab
 * is shown again or pulled. A logged-out user gets a login toast and no adapter.
 */
package com.renlalia.duorou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalia.duorou.api.HttpInterfaceIml;
import com.renlalia.duorou.ui.main.MainActivity;
import com.renlalia.duorou.ui.main.home.HomeFragment;
import com.renlalia.duorou.ui.whisky.WhiskyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CollectTabTest extends AppTestBase {

    @Test
    public void listsTheUsersCollectionAndReloadsWhenShownOrPulled() {
        String userId = logIn("13500000001");
        // Collected before the screen starts, so the first load returns exactly one item.
        call(HttpInterfaceIml.collect(userId, "6"));
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.collect, HomeFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A short idle lets the RecyclerView lay out, so findViewHolderForAdapterPosition returns
        // a holder instead of null.
        idleFor(100);
        assertEquals("姬秋丽", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());

        call(HttpInterfaceIml.collect(userId, "1"));
        // Leaving the tab and coming back must refetch the list, which is why the count reaches 2
        // without a pull.
        tab(main, R.id.home, WhiskyActivity.class);
        tab(main, R.id.collect, HomeFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        call(HttpInterfaceIml.collect(userId, "2"));
        pull(tab.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Another user, with nothing collected: the old items go.
        logIn("13500000002");
        pull(tab.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // With requests going to a stopped server, a pull must toast the error and close its
        // progress dialog.
        assertFailureShown(() -> pull(tab.findViewById(R.id.refreshLayout)));
    }

    @Test
    public void asksALoggedOutUserToLogIn() {
        MainActivity main = start(MainActivity.class);
        ShadowToast.reset();
        RecyclerView list = tab(main, R.id.collect, HomeFragment.class).getView().findViewById(R.id.list);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }
}

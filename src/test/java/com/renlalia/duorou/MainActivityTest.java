/*
 * Starts the app under Robolectric and checks the main screen. At start-up the app sets up its
 * preferences and ad manager and starts the X5 preload service. Each of the four bottom tabs shows
 * its fragment, and reselecting a tab gives back the same instance. A second test opens the info
 * tab and checks its title bars and the page its web view loads.
 */
package com.renlalia.duorou;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.renlalia.duorou.base.MyApplication;
import com.renlalia.duorou.service.AdvanceLoadX5Service;
import com.renlalia.duorou.ui.main.MainActivity;
import com.renlalia.duorou.ui.main.home.HomeFragment;
import com.renlalia.duorou.ui.main.info.InfoFragment;
import com.renlalia.duorou.ui.main.mine.MineFragment;
import com.renlalia.duorou.ui.whisky.WhiskyActivity;
import com.renlalia.duorou.util.TTAdManagerHolder;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndKeepsEachTabsFragment() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertNotNull(MyApplication.spUtils);
        assertNotNull(TTAdManagerHolder.get());
        // The first service the application started has to be AdvanceLoadX5Service.
        assertEquals(AdvanceLoadX5Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        MainActivity main = start(MainActivity.class);
        // The home id shows a WhiskyActivity fragment and the collect id a HomeFragment.
        WhiskyActivity home = tab(main, R.id.home, WhiskyActivity.class);
        HomeFragment collect = tab(main, R.id.collect, HomeFragment.class);
        tab(main, R.id.info, InfoFragment.class);
        tab(main, R.id.mine, MineFragment.class);
        // Reselecting a tab returns the same object, and only four fragments exist after six
        // selections. Tabs therefore keep their fragments rather than creating new ones.
        assertSame(home, tab(main, R.id.home, WhiskyActivity.class));
        assertSame(collect, tab(main, R.id.collect, HomeFragment.class));
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void infoTabShowsTheForumPage() {
        // Only the main title bar is visible on this tab; the second title bar is hidden.
        View info = tab(start(MainActivity.class), R.id.info, InfoFragment.class).getView();
        assertEquals("论坛", ((TextView) info.findViewById(R.id.titleName)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.mainTitle).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.secondTitle).getVisibility());
        assertEquals("http://forum.example/farmluntan/distributor/toLuntanIndex/1.html",
                ((WebView) info.findViewById(R.id.webview)).getUrl());
    }
}

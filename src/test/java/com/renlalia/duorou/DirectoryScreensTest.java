/*
 * Tests the directory screens: the yellow pages, the factory list reached from them, common
 * details and join-us. Each test checks list contents, the intents and "position" extras that taps
 * start, and the top bar's background as the content scrolls. After scrolling, the bar is a partly
 * transparent orange, then a change_color drawable further down, and colour 0 after a refresh or
 * back at the top. Helpers build the checks: refresh pulls a layout and waits for it to settle,
 * and wrappedCount counts data rows without headers. boundRows, fingerTap and tapRow send
 * synthetic touch events, so rows are hit as a finger would hit them and not through performClick.
 */
package com.renlalia.duorou;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.banner.CustomBanner;
import com.renlalia.duorou.ui.commondetails.CommonDetails;
import com.renlalia.duorou.ui.factory.FactoryActivity;
import com.renlalia.duorou.ui.joinus.JoinUsActivity;
import com.renlalia.duorou.ui.yellowpage.YellowPageActivity;

import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DirectoryScreensTest extends ScreenTestBase {

    private static void refresh(View layout) {
        pull(layout);
        // 2.1 s of looper time lets the screen's refresh finish before isRefreshing is checked.
        idleFor(2100);
        assertFalse(((SwipeRefreshLayout) layout).isRefreshing());
    }

    /** A partly faded bar: the orange with an alpha between 1 and 254. */
    private static void assertFading(View bar) {
        long c = colorOf(bar);
        // The low 24 bits must hold the orange RGB and the top byte a partial alpha. For example
        // 0x80FFC42C gives 0xFFC42C and an alpha of 128, which passes.
        assertEquals(0xFFC42CL, c & 0xFFFFFFL);
        assertTrue(c >>> 24 > 0 && c >>> 24 < 255);
    }

    private static int wrappedCount(ListView list) {
        // The cast holds only when the list has header or footer views. The wrapped adapter counts
        // the data rows alone.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void yellowPageShowsSectionsThatOpenFactoryAndFadesItsBar() {
        YellowPageActivity a = start(YellowPageActivity.class);
        ListView list = a.findViewById(R.id.list);
        ListAdapter ad = list.getAdapter();
        // Adapter position 0 is the banner row, and its pager has no pages.
        CustomBanner<?> banner = ad.getView(0, null, list).findViewById(R.id.banner);
        assertEquals(0, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Four rows: the banner plus the three sections checked below.
        assertEquals(4, ad.getCount());
        View[] rows = new View[3];
        String[] names = {"工厂", "物流", "经销商"};
        for (int i = 0; i < 3; i++) {
            rows[i] = ad.getView(i + 1, null, list);
            assertEquals(names[i], ((TextView) rows[i].findViewById(R.id.name)).getText().toString());
            ListView inner = rows[i].findViewById(R.id.myItemList);
            assertEquals(3, inner.getAdapter().getCount());
        }
        // "more" in the third section starts FactoryActivity with position 2, the section's index.
        tap(rows[2].findViewById(R.id.more));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FactoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
        ListView inner = rows[1].findViewById(R.id.myItemList);
        // Tapping the third row of the second section passes position 1, the section's index and
        // not the row's.
        View innerRow = inner.getAdapter().getView(2, null, inner);
        assertEquals("示范食品厂2", ((TextView) innerRow.findViewById(R.id.title)).getText().toString());
        tap(innerRow);
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("position", -1));
        View bar = a.findViewById(R.id.layoutTop);
        // A 20 px scroll leaves the bar partly faded, while 120 px in total reaches the full
        // drawable.
        list.scrollListBy(20);
        assertFading(bar);
        list.scrollListBy(100);
        assertTrue(hasBackground(bar, R.drawable.change_color));
        // A refresh resets the bar to colour 0, and scrolling back to the top keeps it there.
        refresh(a.findViewById(R.id.refreshLayout));
        assertEquals(0, colorOf(bar));
        list.scrollListBy(-120);
        assertEquals(0, colorOf(bar));
        tap(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
    }

    /** Rows on screen mapped to the adapters of their nested lists. */
    private static Map<View, ListAdapter> boundRows(ListView list) {
        // Identity keys, so a row view counts as the same only if it is the same object after the
        // drag.
        Map<View, ListAdapter> rows = new IdentityHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ListView inner = list.getChildAt(i).findViewById(R.id.myItemList);
            // Rows without a nested list, such as the banner, are skipped.
            if (inner != null) {
                rows.put(list.getChildAt(i), inner.getAdapter());
            }
        }
        return rows;
    }

    @Test
    public void yellowPageDragBindsOnlyTheRowsThatComeIntoView() {
        ListView list = start(YellowPageActivity.class).findViewById(R.id.list);
        Map<View, ListAdapter> before = boundRows(list);
        long t = SystemClock.uptimeMillis();
        // A drag from y 400 up to 0 in 10 px steps, with event times rising 10 ms per step.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 400, 0));
        for (int y = 390; y > 0; y -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 160, 0, 0));
        Map<View, ListAdapter> after = boundRows(list);
        // Only rows on screen both before and after the drag are kept, and each must still hold
        // its original inner adapter, so staying in view does not rebind a row.
        after.keySet().retainAll(before.keySet());
        // At least one row must survive the drag, or the check below would pass vacuously.
        assertFalse(after.isEmpty());
        after.forEach((row, adapter) -> assertSame(before.get(row), adapter));
    }

    /** A finger's tap on target at (x, y) in its own coordinates: a down, an up, then the looper runs. */
    private static void fingerTap(View target, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, then a 1 s idle so the click posted by the
        // touch handling runs.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(1000);
    }

    /** Brings the list's row at position into view and taps its centre through the list. */
    private static void tapRow(ListView list, int position) {
        // setSelection brings position to the top, and the idle lays it out. The child index is
        // then position minus the first visible position, and the tap lands at the row's centre in
        // list coordinates.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        fingerTap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    @Test
    public void factoryRowsOpenCommonDetails() {
        for (int position : new int[]{0, 2}) {
            FactoryActivity f = start(FactoryActivity.class, intentFor(FactoryActivity.class).putExtra("position", position));
            ListView rows = f.findViewById(R.id.list);
            // The second data row, after any header views.
            tapRow(rows, rows.getHeaderViewsCount() + 1);
            assertEquals(CommonDetails.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        }
        FactoryActivity a = start(FactoryActivity.class);
        // The header's nested list is tapped in its own coordinates, at its second row.
        View headRow = ((ListView) a.findViewById(R.id.myItemList)).getChildAt(1);
        fingerTap(headRow, headRow.getWidth() / 2f, headRow.getHeight() / 2f);
        assertEquals(CommonDetails.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        refresh(a.findViewById(R.id.refreshLayout));
        assertEquals(0, colorOf(a.findViewById(R.id.layoutTop)));
        tap(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void factoryPositionPicksTitleAndLists() {
        // Each case holds the position extra (null means no extra), the title, the better-title
        // text and the expected data row count. No extra behaves like position 0.
        Object[][] cases = {{null, "工厂", "优质工厂", 20}, {0, "工厂", "优质工厂", 20}, {1, "物流", "优质物流公司", 0},
                {2, "经销商", "优质经销商", 20}};
        for (Object[] c : cases) {
            Intent in = intentFor(FactoryActivity.class);
            if (c[0] != null) {
                in.putExtra("position", (Integer) c[0]);
            }
            FactoryActivity a = start(FactoryActivity.class, in);
            ListView list = a.findViewById(R.id.list);
            assertEquals(c[1], ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertEquals(c[2], ((TextView) a.findViewById(R.id.betterTitle)).getText().toString());
            assertEquals(c[3], wrappedCount(list));
            // The nested header list always shows four rows.
            assertEquals(4, ((ListView) a.findViewById(R.id.myItemList)).getAdapter().getCount());
            // Position 1 alone shows listC and fills the route list with four rows. The others
            // hide listC and leave the route list with no adapter. Calling equals on
            // Integer.valueOf(1) keeps the null case from throwing.
            boolean route = Integer.valueOf(1).equals(c[0]);
            assertEquals(route ? View.VISIBLE : View.GONE, a.findViewById(R.id.listC).getVisibility());
            ListView routes = a.findViewById(R.id.myItemListRoute);
            if (route) {
                assertEquals(4, routes.getAdapter().getCount());
            } else {
                assertNull(routes.getAdapter());
            }
        }
    }

    @Test
    public void commonDetailsBarFadesAndReturnCloses() {
        CommonDetails a = start(CommonDetails.class);
        NestedScrollView scroll = a.findViewById(R.id.scrollView);
        View bar = a.findViewById(R.id.rlTop);
        // 50 px leaves the bar partly faded, 300 px reaches the full drawable, and back at 0 the
        // colour is 0.
        scroll.scrollTo(0, 50);
        assertFading(bar);
        scroll.scrollTo(0, 300);
        assertTrue(hasBackground(bar, R.drawable.change_color));
        scroll.scrollTo(0, 0);
        assertEquals(0, colorOf(bar));
        a.findViewById(R.id.rlReturn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void joinUsShowsHeaderAndTenRows() {
        JoinUsActivity a = start(JoinUsActivity.class);
        ListView list = a.findViewById(R.id.list);
        assertEquals("招商加盟", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // Adapter position 0 is the header with its three images. The ten rows after it are
        // counted without it.
        View head = list.getAdapter().getView(0, null, list);
        for (int id : new int[]{R.id.imageOne, R.id.imageTwo, R.id.imageThree}) {
            assertTrue(head.findViewById(id).isShown());
        }
        assertEquals(10, wrappedCount(list));
        View bar = a.findViewById(R.id.layoutTop);
        list.scrollListBy(20);
        assertFading(bar);
        refresh(a.findViewById(R.id.refreshLayout));
        assertEquals(0, colorOf(bar));
        list.scrollListBy(-20);
        assertEquals(0, colorOf(bar));
    }
}

/*
 * Tests SearchActivity, whose ViewPager shows a category page at item 0 and a results page at item
 * 1. Searching with no category picked opens a dialog and stays on page 0. Picking a category
 * colours only its label, and searching then moves to the results. Back, by the button or by the
 * system back, first returns to the categories and only finishes the activity from there.
 */
package com.renlalia.duorou;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renlalia.duorou.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends ScreenTestBase {

    /**
     * The six category labels. After each pick exactly one of them must be highlighted.
     */
    private static final int[] TEXTS = {R.id.factoryText, R.id.trafficText, R.id.dealerText, R.id.inviteText,
            R.id.schoolText, R.id.circleText};

    /**
     * Picks the circle category and searches, which leaves a new activity on the results page.
     */
    private static SearchActivity onResults() {
        SearchActivity a = start(SearchActivity.class);
        tap(a.findViewById(R.id.circleLayout));
        tap(a.findViewById(R.id.searchBtn));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        return a;
    }

    @Test
    public void searchNeedsACategoryThenShowsResults() {
        SearchActivity a = start(SearchActivity.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        tap(a.findViewById(R.id.searchBtn));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        tap(d.findViewById(R.id.btnSure));
        assertFalse(d.isShowing());
        assertEquals(0, pager.getCurrentItem());
        int[] layouts = {R.id.factoryLayout, R.id.dealerLayout};
        for (int l : layouts) {
            tap(a.findViewById(l));
            for (int t : TEXTS) {
                // The label of the layout just tapped must be 0xFFFFB922 and every other label
                // opaque black. Tapping dealer after factory moves the highlight, so picks replace
                // each other and do not add up.
                boolean picked = t == (l == R.id.factoryLayout ? R.id.factoryText : R.id.dealerText);
                assertEquals(picked ? 0xFFFFB922 : 0xFF000000, ((TextView) a.findViewById(t)).getCurrentTextColor());
            }
        }
        tap(a.findViewById(R.id.searchBtn));
        assertEquals(1, pager.getCurrentItem());
        // The dealer search fills the results list with 16 rows.
        assertEquals(16, ((ListView) a.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void backReturnsToCategoriesThenCloses() {
        SearchActivity a = onResults();
        ViewPager pager = a.findViewById(R.id.viewPager);
        tap(a.findViewById(R.id.back));
        assertEquals(0, pager.getCurrentItem());
        assertFalse(a.isFinishing());
        tap(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());
        // A second activity repeats the check through onBackPressed, the system back path.
        SearchActivity b = onResults();
        b.onBackPressed();
        assertEquals(0, ((ViewPager) b.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(b.isFinishing());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}

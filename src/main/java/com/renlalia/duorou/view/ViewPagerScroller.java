/*
 * Overrides the duration ViewPager asks for; a value of 0 or less, the default, keeps the
 * requested one.
 */
package com.renlalia.duorou.view;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A Scroller with a fixed duration, put into a ViewPager to set the speed of its page changes.
 */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: after setScrollDuration(800) every page change takes 800 ms; with 0 or less the
        // requested duration passes through unchanged.
        super.startScroll(startX, startY, dx, dy, mScrollDuration > 0 ? mScrollDuration : duration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Depends on ViewPager's private field name; if the lookup fails the error is only
            // printed and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}

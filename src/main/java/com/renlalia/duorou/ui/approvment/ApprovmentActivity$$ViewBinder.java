/*
 * Wires the activity's three bound fields to views found by id and routes rlBack clicks to
 * onViewClicked. findRequiredView fails if a layout lacks one of these ids. unbind nulls the same
 * three fields, so the activity keeps no view references afterwards.
 */
package com.renlalia.duorou.ui.approvment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.materialdesign.views.LayoutRipple;
import com.renlalia.duorou.R;
import com.renlalia.duorou.view.ViewPagerSlide;

public class ApprovmentActivity$$ViewBinder<T extends com.renlalia.duorou.ui.approvment.ApprovmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener suppresses rapid repeat taps before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.title = null;
        target.viewPager = null;
    }
}

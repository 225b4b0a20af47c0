/*
 * ButterKnife binder for WhiskyActivity. bind looks up each required view in source by id, casts
 * it and stores it in the matching target field, and routes taps on the image view to
 * onViewClicked. unbind clears those same fields so the target stops holding the views.
 */
package com.renlalia.duorou.ui.whisky;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.renlalia.duorou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

@SuppressWarnings("ALL")
public class WhiskyActivity$$ViewBinder<T extends  WhiskyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is fetched and then cast. The description string is what ButterKnife reports
        // if the id is missing or the cast fails.
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (XBanner) finder.castView(view, R.id.banner, "field 'banner'");
        // The description names both the field and the method, because this one view serves both
        // uses.
        view = finder.findRequiredView(source, R.id.image, "field 'mimage' and method 'onViewClicked'");
        target.mimage = (ImageView) finder.castView(view, R.id.image, "field 'mimage'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap opens the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set. The click listener stays attached to the view itself.
        target.appBarLayout = null;
        target.list = null;
        target.refreshLayout = null;
        target.banner = null;
        target.mimage = null;
    }
}

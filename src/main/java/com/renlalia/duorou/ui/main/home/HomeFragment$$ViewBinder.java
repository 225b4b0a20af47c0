/*
 * Connects HomeFragment's RecyclerView list and SmartRefreshLayout refreshLayout to views looked
 * up by id in source. Both lookups are required, so binding fails if either id is missing.
 */
package com.renlalia.duorou.ui.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlalia.duorou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the fragment's hold on the views after unbinding.
        target.list = null;
        target.refreshLayout = null;
    }
}

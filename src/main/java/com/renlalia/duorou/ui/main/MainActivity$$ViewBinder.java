/*
 * Connects MainActivity's three annotated fields to views found by id in source, and clears them
 * again on unbind. For each field, findRequiredView looks the id up and castView casts the result
 * to the field's type. The fields stay null until bind runs, so MainActivity can only use
 * bottomNB, toolBar and fragment_container after binding.
 */
package com.renlalia.duorou.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlalia.duorou.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The lookup is required, so the bound layout must contain each of the three ids.
        view = finder.findRequiredView(source, R.id.bottomNB, "field 'bottomNB'");
        target.bottomNB = finder.castView(view, R.id.bottomNB, "field 'bottomNB'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
        target.fragment_container = finder.castView(view, R.id.fragment_container, "field 'fragment_container'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once they are unbound.
        target.bottomNB = null;
        target.toolBar = null;
        target.fragment_container = null;
    }
}

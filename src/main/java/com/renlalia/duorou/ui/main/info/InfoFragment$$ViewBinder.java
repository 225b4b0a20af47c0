/*
 * Connects InfoFragment's title-bar views and web view to the inflated layout. bind looks up each
 * id in source and casts the result to the field's declared type, and unbind sets every field back
 * to null. The fields hold no views before bind or after unbind.
 */
package com.renlalia.duorou.ui.main.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlalia.duorou.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the six InfoFragment view fields by id. Every lookup is required, so webview_layout
 * must hold all six ids or binding fails.
 */
public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.mainTitle, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.mainTitle, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.secondTitle, "field 'secondTitle'");
        target.secondTitle = finder.castView(view, R.id.secondTitle, "field 'secondTitle'");
        // webview is declared as the imported com.tencent.smtt.sdk WebView, so the view with this
        // id must be that class rather than android.webkit.WebView, or the cast fails.
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the fragment's references to the unbound views.
        target.titleName = null;
        target.mainTitle = null;
        target.back = null;
        target.title = null;
        target.secondTitle = null;
        target.webview = null;
    }
}

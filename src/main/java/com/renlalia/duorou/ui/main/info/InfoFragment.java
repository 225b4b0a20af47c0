/*
 * Shows the forum page (论坛) in a web view under the main title bar, with the secondary bar hidden.
 * onCreateView inflates and binds the views. onViewCreated then calls initViews, which sets up the
 * bar, prepares the web view through BaseWebFragment's initWebView and loads the fixed forum URL.
 */
package com.renlalia.duorou.ui.main.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlalia.duorou.R;
import com.renlalia.duorou.base.BaseWebFragment;
import com.tencent.smtt.sdk.WebView;

public class InfoFragment extends BaseWebFragment {
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.mainTitle)
    RelativeLayout mainTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.secondTitle)
    RelativeLayout secondTitle;
    @Bind(R.id.webview)
    WebView webview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_layout, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    private void initViews() {
        secondTitle.setVisibility(View.GONE);
        mainTitle.setVisibility(View.VISIBLE);
        titleName.setText("论坛");

        // initWebView runs before loadUrl, so the settings it applies are in place for the first
        // page load.
        initWebView(webview);

        webview.loadUrl("http://forum.example/farmluntan/distributor/toLuntanIndex/1.html");
    }
}

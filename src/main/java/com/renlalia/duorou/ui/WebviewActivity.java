/*
 * Survey-titled page screen: it swaps the main title bar for the second one, makes back finish,
 * sets up the tbs WebView and loads the URL passed in the intent.
 */
package com.renlalia.duorou.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlalia.duorou.R;
import com.renlalia.duorou.base.BaseActivity;
import com.renlalia.duorou.base.BaseWebFragment;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page of the "url" extra under the second title bar.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.webview_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate sets the layout and binds views first, so the lookups below find
        // webview_layout's views.
        super.onCreate(savedInstanceState);
        findViewById(R.id.mainTitle).setVisibility(View.GONE);
        findViewById(R.id.secondTitle).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title)).setText("问卷调查");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webview = findViewById(R.id.webview);
        BaseWebFragment.initWebView(webview);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}

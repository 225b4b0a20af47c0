package com.renlalia.duorou.base;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Fragment holding a tbs WebView; initWebView sets any tbs WebView up: JavaScript on, links open inside the view.
 */
public class BaseWebFragment extends Fragment {

    public static void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}

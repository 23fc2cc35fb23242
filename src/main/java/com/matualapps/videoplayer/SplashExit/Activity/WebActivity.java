/*
 * Shows the URL from the intent's data in a WebView that fills the whole screen, with
 * WebViewErrorClient receiving its page events.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.ui.WebViewErrorClient;

/**
 * Shows the page whose URL its intent carries.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewErrorClient(this));
        // getDataString returns null when the intent carries no data.
        webView.loadUrl(getIntent().getDataString());
    }
}

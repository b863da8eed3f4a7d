package com.zennora.lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrobex.framework.view.HintView;
import com.zennora.mfsw.R;

import framework.thread.ThreadUtils;
import sdk.GlobalContext;
import wifi.connect.BrowserWebViewClient;

/**
 * Shows a web page: the title bar follows the page (or pageTitle when set), load errors show
 * HintView with a reload action, and a load that takes too long counts as a network error.
 */
public class BrowserActivity extends Activity {
    private static final long LOAD_TIMEOUT_MS = 15000L;

    public WebView webView;
    public TextView titleView;
    public HintView hintView;
    /** A fixed title shown instead of the page's own, when set. */
    public String pageTitle;
    public boolean loadError;
    public boolean closing;
    public Runnable timeoutRunnable;

    public static Intent createIntent(String url) {
        return new Intent(GlobalContext.context, BrowserActivity.class).putExtra("url", url);
    }

    /** Opens url with a fixed title instead of the page's own. */
    public static Intent createIntent(String url, String title) {
        return createIntent(url).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        pageTitle = getIntent().getStringExtra("title");
        webView = findViewById(R.id.browser_web_view);
        titleView = findViewById(R.id.browser_title);
        hintView = findViewById(R.id.browser_hint);
        findViewById(R.id.browser_back).setOnClickListener(v -> finish());
        BrowserWebViewClient client = new BrowserWebViewClient(this);
        webView.setWebViewClient(client);
        timeoutRunnable = () -> client.onReceivedError(webView, -8, "timeout", webView.getUrl());
        hintView.reloadAction = () -> {
            startTimeout();
            webView.reload();
        };
        startTimeout();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void startTimeout() {
        hintView.setVisibility(View.GONE);
        ThreadUtils.mainHandler.removeCallbacks(timeoutRunnable);
        ThreadUtils.mainHandler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        closing = true;
        ThreadUtils.mainHandler.removeCallbacks(timeoutRunnable);
        webView.destroy();
        super.onDestroy();
    }
}

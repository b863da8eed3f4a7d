/*
 * Drives the WebViewClient that BrowserActivity installs, calling its callbacks directly. It
 * checks the first URL loaded, the hint view after page finish, and the network error hint with
 * its reload button. It also checks cancelling on an SSL error and which links the client keeps
 * from loading. All steps share one activity and hint view, so order matters: the SSL step starts
 * with the hint hidden by the reload click.
 */
package com.zennora.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zennora.mfsw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSslErrorHandler;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void clientSetsTitleShowsErrorHintWithReloadAndBlocksNonHttpLinks() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                BrowserActivity.createIntent("https://example.org/page")).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        WebViewClient client = web.getWebViewClient();
        // The URL given to createIntent is the first one the WebView loads.
        assertEquals("https://example.org/page", web.getLastLoadedUrl());

        client.onPageFinished(activity.webView, "https://example.org/page");
        // Idling 20 seconds of main-looper time runs delayed tasks posted at page finish before
        // the hint and title are read.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.hintView.getVisibility());
        assertEquals("", activity.titleView.getText().toString());

        // Error code -2 shows the hint with the network_loading_error message.
        client.onReceivedError(activity.webView, -2, "failed", "https://example.org/page");
        TextView message = activity.hintView.findViewById(R.id.hint_message);
        assertEquals(View.VISIBLE, activity.hintView.getVisibility());
        assertEquals(activity.getString(R.string.network_loading_error), message.getText().toString());
        // The hint's action button reloads once and hides the hint again.
        activity.hintView.findViewById(R.id.hint_action).performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.GONE, activity.hintView.getVisibility());

        // The shadow handler records whether cancel or proceed was called.
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("example.org", "nobody", "", ""), "https://example.org/page"));
        // A page finish after the SSL error leaves the hint shown, now with the ssl_error text,
        // and the handler was cancelled.
        client.onPageFinished(activity.webView, "https://example.org/page");
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(handler)).wasCancelCalled());
        assertEquals(View.VISIBLE, activity.hintView.getVisibility());
        assertEquals(activity.getString(R.string.ssl_error), message.getText().toString());

        // A non-http scheme returns true so the WebView does not load it; an http link returns
        // false and loads in place.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://example.org/next"));
    }
}

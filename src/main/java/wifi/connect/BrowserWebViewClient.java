/*
 * Keeps a BrowserActivity's title bar and error hint in step with its WebView's loading. The
 * activity's loadError flag is shared state: both error callbacks set it, and onPageFinished reads
 * it to decide whether to show the title and hide the hint. onPageFinished then resets it so the
 * next load starts clean. Every callback that ends a load, successful or not, removes the
 * activity's pending timeoutRunnable from the main handler.
 */
package wifi.connect;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrobex.framework.view.HintView;
import com.zennora.lib.R;
import com.zennora.lib.ui.BrowserActivity;

import framework.log.Logger;
import framework.thread.ThreadUtils;

public class BrowserWebViewClient extends WebViewClient {
    public final BrowserActivity activity;

    public BrowserWebViewClient(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    public void onPageFinished(WebView webView, String url) {
        Logger.debug("browserAlger", "onPageFinished:" + this.activity.loadError);
        BrowserActivity browserActivity = this.activity;
        if (!browserActivity.loadError && !browserActivity.closing) {
            // The load finished in time, so the pending timeout task is dropped before anything
            // else is updated.
            ThreadUtils.mainHandler.removeCallbacks(browserActivity.timeoutRunnable);
            String pageTitle = browserActivity.pageTitle;
            if (pageTitle == null) {
                String title = browserActivity.webView.getTitle();
                // A title that starts with "http", such as one that is only an address, is shown
                // as blank; a pageTitle set on the activity always wins over the page's own title.
                if (!TextUtils.isEmpty(title) && title.startsWith("http")) {
                    title = "";
                }
                this.activity.titleView.setText(title);
            } else {
                browserActivity.titleView.setText(pageTitle);
            }
            this.activity.hintView.setVisibility(View.GONE);
        }
        // Reset even when an error kept the hint visible, so a later finish with no new error
        // shows the page normally.
        this.activity.loadError = false;
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        BrowserActivity browserActivity = this.activity;
        browserActivity.loadError = true;
        ThreadUtils.mainHandler.removeCallbacks(browserActivity.timeoutRunnable);
        // Each cleanup call is guarded on its own, so a failure in stopLoading still lets
        // clearView, the log and the hint run.
        try {
            webView.stopLoading();
        } catch (Exception e) {
        }
        try {
            webView.clearView();
        } catch (Exception e) {
        }
        Logger.debug("browserAlger", "onReceivedError" + errorCode + description);
        // The hint offers a reload action.
        this.activity.hintView.setVisibility(View.VISIBLE);
        this.activity.titleView.setText("");
        browserActivity.hintView.showHint(HintView.HintType.NETWORK_ERROR, browserActivity.getString(R.string.network_loading_error), this.activity.getString(R.string.re_load));
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Logger.debug("browserAlger", "onReceivedSSLError: " + sslError.getPrimaryError());
        // Cancelling refuses the certificate, so the page does not load; the rest mirrors
        // onReceivedError but with the SSL message and a whitespace-only action label.
        sslErrorHandler.cancel();
        this.activity.loadError = true;
        ThreadUtils.mainHandler.removeCallbacks(this.activity.timeoutRunnable);
        this.activity.hintView.setVisibility(View.VISIBLE);
        this.activity.titleView.setText("");
        this.activity.hintView.showHint(HintView.HintType.NETWORK_ERROR, this.activity.getString(R.string.ssl_error), "   ");
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true keeps the WebView from loading the URL itself, so only addresses starting
        // with "http" (which covers https) load in place, while empty URLs and other schemes are
        // declined.
        return TextUtils.isEmpty(url) || !url.startsWith("http");
    }
}

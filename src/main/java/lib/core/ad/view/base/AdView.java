package lib.core.ad.view.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.mfsw.R;

import lib.core.ad.listener.AdActiveListener;

/**
 * A loaded ad: a frame holding the ad SDK's own view. It is the root of the ad chain; the loader
 * hands out the most derived class (common.ad.feed.NativeAd), so one ad reaches every listener
 * type, and its getAdData() is the ad itself.
 */
public class AdView extends FrameLayout {
    public int adSource;
    public String adId;
    /** The SDK's view; null once destroyed. */
    public View content;
    /** Shows a close control that closes and removes the ad. */
    public boolean closeable;
    public AdActiveListener activeListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView getAdData() {
        return this;
    }

    public void setActiveListener(AdActiveListener listener) {
        activeListener = listener;
    }

    /**
     * Puts the SDK's view in this frame and tells the listeners it was added and shown; a
     * destroyed ad fails to render instead.
     */
    public void render() {
        if (content == null) {
            renderFailed(-1, "ad destroyed");
            return;
        }
        removeAllViews();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content);
        content.setOnClickListener(v -> clicked());
        if (closeable) {
            TextView close = new TextView(getContext());
            close.setText(R.string.ad_close);
            close.setOnClickListener(v -> close());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        rendered();
    }

    protected void rendered() {
        if (activeListener != null) {
            activeListener.onAdAdded(this);
            activeListener.onAdShow(this);
        }
    }

    protected void renderFailed(int code, String message) {
        if (activeListener != null) {
            activeListener.onAdShowFail(this, code, message);
        }
    }

    protected void clicked() {
        if (activeListener != null) {
            activeListener.onAdClick(this);
        }
    }

    /** The user closed the ad: it is closed, then removed. */
    public void close() {
        if (activeListener != null) {
            activeListener.onAdClose(this);
            activeListener.onAdRemoved(this);
        }
    }

    public void destroy() {
        removeAllViews();
        content = null;
    }

    /** The placeholder SDK view has nothing paused to pick up again. */
    public void resume() {
    }
}

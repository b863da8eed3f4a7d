/*
 * Adds an optional AdActiveListener to the loaded ad and tells it of each render result, click and
 * close after the base class has handled the event. getAdData returns the view itself, so the view
 * and its data are one object.
 */
package ad.view;

import android.content.Context;

import ad.data.AdData;
import ad.listener.AdActiveListener;

/**
 * A loaded ad that also tells an ad.listener.AdActiveListener (render result, show, click, close).
 */
public class AdView extends AdData {
    /**
     * Null until setActiveListener is called; every hook checks it, so events before that are
     * handled only by the base class.
     */
    public AdActiveListener renderListener;

    public AdView(Context context) {
        super(context);
    }

    @Override
    public AdData getAdData() {
        return this;
    }

    public void setActiveListener(AdActiveListener listener) {
        renderListener = listener;
    }

    @Override
    protected void rendered() {
        super.rendered();
        // A successful render counts as shown: the listener hears onRenderSuccess and then
        // onAdShow, in that order.
        if (renderListener != null) {
            renderListener.onRenderSuccess(this);
            renderListener.onAdShow(this);
        }
    }

    @Override
    protected void renderFailed(int code, String message) {
        super.renderFailed(code, message);
        if (renderListener != null) {
            renderListener.onRenderFail(this, code, message);
        }
    }

    @Override
    protected void clicked() {
        super.clicked();
        if (renderListener != null) {
            renderListener.onAdClick(this);
        }
    }

    @Override
    public void close() {
        super.close();
        if (renderListener != null) {
            renderListener.onAdClose(this);
        }
    }
}

package base.ads.listener;

import app.framework.ad.listener.AdListener;

/**
 * Hears a screen ad's show, click and dismiss.
 */
public interface AdEventListener extends AdListener {
}

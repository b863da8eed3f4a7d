package ad.listener;

import ad.view.AdView;

/**
 * Hears an ad.view.AdView after render(): render result, show, click, close.
 */
public interface AdActiveListener {
    void onAdClose(AdView ad);

    void onAdClick(AdView ad);

    void onAdShow(AdView ad);

    void onAdSkip(AdView ad);

    void onRenderFail(AdView ad, int pos, String errorStr);

    void onRenderSuccess(AdView ad);
}

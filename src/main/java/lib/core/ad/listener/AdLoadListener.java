/*
 * Receives the outcome of one ad load: an error code and message, or the loaded ads.
 */
package lib.core.ad.listener;

import lib.core.ad.view.base.AdView;

import java.util.List;

public interface AdLoadListener {
    void onLoadFail(int errorCode, String message);

    void onLoadSuccess(List<AdView> adList);
}

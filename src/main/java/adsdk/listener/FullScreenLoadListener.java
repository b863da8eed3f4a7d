/*
 * Receives a full-screen video's load and render results, each as a failure code or the loaded
 * data.
 */
package adsdk.listener;

import adsdk.model.FullScreenVideoData;

public interface FullScreenLoadListener {
    void onLoadFail(int code, String message);

    void onLoadSuccess(FullScreenVideoData fullScreenVideoData);

    void onRenderFail(int code, String message);

    void onRenderSuccess(FullScreenVideoData fullScreenVideoData);
}

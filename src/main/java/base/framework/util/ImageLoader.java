/*
 * Fetches an image over HTTP with the shared client, decodes it to a bitmap on the response
 * thread, and delivers a drawable or a failure on the main thread. A malformed URL, a network
 * error, a non-2xx reply or an undecodable body each end in onFailed.
 */
package base.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import framework.net.HttpClientHolder;
import framework.thread.ThreadUtils;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import sdk.GlobalContext;

import java.io.IOException;

/**
 * Loads an image from a URL off the main thread and hands it to the callback on the main thread.
 */
public final class ImageLoader {
    public interface Callback {
        void onLoaded(Drawable drawable);

        void onFailed();
    }

    public static void load(String url, Callback callback) {
        Request request;
        try {
            // A malformed URL throws here. Failure is then reported at once on the caller's
            // thread, not posted to the main thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailed();
            return;
        }
        HttpClientHolder.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.mainHandler.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap image;
                // try-with-resources closes the response right after decoding, before the result
                // is posted.
                try (Response body = response) {
                    // Non-2xx replies are never decoded. decodeStream gives null for data it
                    // cannot parse, and both cases lead to onFailed.
                    image = body.isSuccessful() ? BitmapFactory.decodeStream(body.body().byteStream()) : null;
                }
                ThreadUtils.mainHandler.post(() -> {
                    if (image == null) {
                        callback.onFailed();
                    } else {
                        // Wraps the bitmap with the app's resources so the drawable uses the
                        // display's density.
                        callback.onLoaded(new BitmapDrawable(GlobalContext.context.getResources(), image));
                    }
                });
            }
        });
    }
}

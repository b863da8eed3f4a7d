// Stand-in for the ad SDKs' video player: plays a placeholder video ad (a full-screen "Ad") and reports show, complete and close.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VideoPlayerStandIn {
    /** How long the placeholder video runs. */
    public static final long VIDEO_MILLIS = 5000;

    public interface Listener {
        void onShow();

        void onClick();

        void onComplete();

        void onClose();
    }

    /**
     * Shows the placeholder over the activity: show at once, complete once the video has run for
     * VIDEO_MILLIS, close on its close button (tag "ad_close"), which skips the rest of the video;
     * a click on "Ad" is an ad click.
     */
    public static Dialog play(Activity activity, Listener listener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setOnClickListener(v -> listener.onClick());
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable complete = listener::onComplete;
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag("ad_close");
        close.setOnClickListener(v -> {
            handler.removeCallbacks(complete);
            dialog.dismiss();
            listener.onClose();
        });
        layout.addView(ad);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        listener.onShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
        return dialog;
    }
}

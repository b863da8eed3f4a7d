// Stand-in for the ad SDKs of every source: answers a request with placeholder ads (a View that shows "Ad").
package standin.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdStandIn {
    /** How a source answers: with ads, with an error, or with no ads. */
    public enum Answer { FILL, FAIL, EMPTY }

    /** One ad request as the SDK takes it; sizes in px, 0 or less means fill / wrap. */
    public static final class Slot {
        public final int source;
        public final String codeId;
        public int width;
        public int height;
        public int count = 1;

        public Slot(int source, String codeId) {
            this.source = source;
            this.codeId = codeId;
        }
    }

    public interface Callback {
        void onLoaded(List<View> ads);

        void onError(int code, String message);
    }

    private static final Map<Integer, Answer> answers = new HashMap<>();
    /** Every slot requested so far. */
    public static final List<Slot> received = new ArrayList<>();

    /** Makes a source answer this way from now on (a test's switch). */
    public static void answer(int source, Answer answer) {
        answers.put(source, answer);
    }

    public static void reset() {
        answers.clear();
        received.clear();
    }

    /** Answers on the main thread, as an SDK does, after the request went out. */
    public static void load(final Context context, final Slot slot, final Callback callback) {
        received.add(slot);
        Answer answer = answers.containsKey(slot.source) ? answers.get(slot.source) : Answer.FILL;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                callback.onError(2, "no code id");
            } else if (answer == Answer.FAIL) {
                callback.onError(1, "no ad from source " + slot.source);
            } else {
                List<View> ads = new ArrayList<>();
                for (int i = 0; answer == Answer.FILL && i < Math.max(1, slot.count); i++) {
                    ads.add(placeholder(context, slot));
                }
                callback.onLoaded(ads);
            }
        });
    }

    private static View placeholder(Context context, Slot slot) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width > 0 ? slot.width : ViewGroup.LayoutParams.MATCH_PARENT,
                slot.height > 0 ? slot.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}

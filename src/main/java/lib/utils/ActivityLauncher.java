package lib.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class ActivityLauncher {

    /** Starts the page with each pair put as an extra (first: key, second: value). */
    @SafeVarargs
    public static void start(Activity activity, Class<? extends Activity> page, Pair<String, ?>... extras) {
        Intent intent = new Intent(activity, page);
        for (Pair<String, ?> extra : extras) {
            intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
        }
        activity.startActivity(intent);
    }
}

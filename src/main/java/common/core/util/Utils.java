package common.core.util;

import android.content.Context;
import android.widget.Toast;

import app.base.App;

public final class Utils {
    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    public static void showToast(String message) {
        Toast.makeText(App.globalContext(), message, Toast.LENGTH_SHORT).show();
    }
}

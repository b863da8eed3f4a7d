/*
 * Shows short toasts with the global context and forwards empty checks to the core library's
 * CommonUtils.
 */
package framework.util;

import android.widget.Toast;

import java.util.Collection;

import sdk.GlobalContext;

public final class CommonUtils {
    public static void showToast(String text) {
        Toast.makeText(GlobalContext.context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return lib.core.common.util.base.CommonUtils.isEmpty(collection);
    }
}

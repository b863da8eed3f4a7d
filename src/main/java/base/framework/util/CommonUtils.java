package base.framework.util;

import android.content.Context;

import java.util.Collection;

public final class CommonUtils {
    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return lib.core.common.util.base.CommonUtils.isEmpty(collection);
    }
}

package app.framework.common.base.utils;

import framework.common.info.AppInfo;

public final class CommonUtils {
    /** The app's start-up values (channel), filled by the Application. */
    public static final AppInfo appInfo = new AppInfo();
}

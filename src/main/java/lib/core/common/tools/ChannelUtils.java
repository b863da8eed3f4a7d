package lib.core.common.tools;

import framework.common.info.AppInfo;

public final class ChannelUtils {
    /** The build channel, from the manifest (read by the Application). */
    public static String getChannel() {
        return AppInfo.channel;
    }
}

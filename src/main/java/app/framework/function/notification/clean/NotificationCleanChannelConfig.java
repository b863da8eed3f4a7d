/*
 * Immutable channel settings taken from a mutable Builder: only the id and the name provider are
 * copied, and the two icon resource ids are not used.
 */
package app.framework.function.notification.clean;

import app.wifi.free.notification.ChannelNameProvider;

/** The notification channel the notification-clean function posts in, built from a Builder. */
public final class NotificationCleanChannelConfig {
    public final String channelId;
    public final ChannelNameProvider nameProvider;

    public NotificationCleanChannelConfig(Builder builder) {
        this.channelId = builder.channelClassifyId;
        this.nameProvider = builder.channelClassifyNamerProvider;
    }

    /**
     * Fields are set directly and none is checked, so a null id or provider passes into the
     * config.
     */
    public static final class Builder {
        public String channelClassifyId;
        public int classifyIconResId;
        public int channelIconResId;
        public ChannelNameProvider channelClassifyNamerProvider;
    }
}

/*
 * Singleton Runnable that sets up the SDKs once, in a fixed order. First the trash-clear engine
 * and the base SDK start. Then the shared SDK config, which carries a notification-clean channel,
 * is initialized. After that AppLog and its helper are set up. CommonHelper.onSdkInitFinished is
 * called last, so by that point every earlier init has already returned.
 */
package app.main.actions;

import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.zennora.mfsw.R;

import app.framework.common.base.utils.CommonUtils;
import app.framework.function.SdkInitConfig;
import app.framework.function.notification.clean.NotificationCleanChannelConfig;
import app.framework.function.trash.engine.TrashClearEngine;
import app.framework.sdk.init.SdkInit;
import app.wifi.free.business.common.CommonHelper;
import app.wifi.free.notification.ChannelNameProvider;
import app.wifi.lib.LibConfig;
import app.wifi.lib.stats.applog.AppLogHelper;

import sdk.GlobalContext;

public final class SdkInitTask implements Runnable {
    public static final SdkInitTask INSTANCE = new SdkInitTask();

    @Override
    public final void run() {
        // The trash engine gets the global application context, so it must already be set when
        // this task runs.
        TrashClearEngine.INSTANCE.init(GlobalContext.context);
        SdkInit.init();

        SdkInitConfig sdkInitConfig = new SdkInitConfig();

        // Both the classify icon and the channel icon use the launcher icon, and the display names
        // come from ChannelNameProvider.
        NotificationCleanChannelConfig.Builder channelConfig = new NotificationCleanChannelConfig.Builder();
        channelConfig.channelClassifyId = "lds_message_box_channel";
        channelConfig.classifyIconResId = R.mipmap.ic_launcher;
        channelConfig.channelIconResId = R.mipmap.ic_launcher;
        channelConfig.channelClassifyNamerProvider = new ChannelNameProvider();

        // The builder is fully filled in before this constructor reads it, and the config is
        // attached before sdkInitConfig.init runs.
        sdkInitConfig.notificationCleanChannelConfig = new NotificationCleanChannelConfig(channelConfig);

        sdkInitConfig.init();

        AppLogHelper appLogHelper = AppLogHelper.getInstance();
        Application application = CommonHelper.getApplication();
        // AppLog is keyed by the configured app log id and by the channel from the common app
        // info.
        InitConfig initConfig = new InitConfig(LibConfig.appLogId, CommonUtils.appInfo.channel);
        initConfig.a(0);
        initConfig.i = false;
        initConfig.b = true;
        AppLog.init(application, initConfig);
        // The helper is set up only after AppLog.init has run with the same application.
        appLogHelper.init(application);
        CommonHelper.onSdkInitFinished();
    }
}

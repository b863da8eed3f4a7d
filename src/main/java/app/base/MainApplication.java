/*
 * Sets the app up at process start. onCreate hands the Application to each global holder, records
 * the launch time and popup gate, installs a crash handler and sends any saved crash report, then
 * starts the config fetches, popups and services. The holders are set first so the code run later
 * in onCreate can reach the context through them. readChannel takes the channel from manifest
 * meta-data, and uploadSavedCrash reads the report on the main thread but uploads it on its own
 * thread.
 */
package app.base;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.crash.CrashHandler;
import app.crash.CrashUploadTask;
import app.wifi.free.business.common.CommonHelper;
import app.wifi.function.model.SmartConnectConfig;
import app.wifi.popup.TargetPageGate;
import app.wifi.popup.WifiPopups;
import base.holder.ApplicationHolder;
import com.zennora.free.service.UmengInitHelperService;
import com.zennora.free.service.WifiService;
import com.zennora.free.business.lockscreen.ScreenOffReceiver;
import core.device.DeviceUtil;
import framework.common.info.AppInfo;
import framework.utils.log.LogUtil;
import lib.core.config.remote.ConfigClient;
import lib.core.config.remote.data.AdConfigStore;
import lib.media.content.core.common.util.AppGlobal;
import sdk.GlobalContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Application: sets the app's context holders and start-up values, installs the crash
 * handler and sends the crash report saved by the last run.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        App.globalContext = this;
        GlobalContext.context = this;
        CommonHelper.application = this;
        AppGlobal.context = this;
        // The channel comes from the CHANNEL manifest meta-data; it is null when there is no
        // meta-data bundle or the package lookup fails.
        AppInfo.channel = readChannel();
        ApplicationHolder.application = this;
        lib.common.AppGlobals.application = this;
        // Both launch-time fields get the same timestamp through one assignment chain.
        app.AppGlobals.launchTime = app.AppState.launchTime = System.currentTimeMillis();
        // One TargetPageGate serves as both the popup gate and the AppState callback, so both
        // paths ask the same object.
        TargetPageGate popupGate = new TargetPageGate();
        app.AppGlobals.popupGate = popupGate;
        app.AppState.callback = popupGate;
        DeviceUtil.init(this);

        CrashHandler.instance = new CrashHandler();
        // The handler is installed before the saved report is handled and before the rest of
        // start-up runs, so later crashes in onCreate reach it.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
        uploadSavedCrash();
        registerReceiver(new ScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
        ConfigClient.fetch(AdConfigStore.INSTANCE);
        ConfigClient.fetch(new SmartConnectConfig());
        WifiPopups.create();
        ConfigClient.fetch(WifiPopups.CONFIG);
        startService(WifiService.createShowIntent());
        startService(new Intent(this, UmengInitHelperService.class));
    }

    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void uploadSavedCrash() {
        File report = new File(CrashHandler.getCrashDir(), "crash_report");
        // A missing report means there is nothing to send; only a regular file is read.
        if (!report.isFile()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
            // The file is read here, but the upload runs on a new thread named crash-upload so it
            // does not block start-up.
            new Thread(new CrashUploadTask(text), "crash-upload").start();
        } catch (Exception e) {
            // Any failure reading the report or starting the thread is logged, and start-up
            // continues.
            LogUtil.error("CrashHandler", e);
        }
    }
}

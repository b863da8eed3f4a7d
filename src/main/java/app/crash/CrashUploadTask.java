/*
 * Uploads one crash report text in the format CrashHandler writes, on whatever thread runs it. The
 * text is split into version, channel and log, wrapped in a JSON envelope, encrypted,
 * Base64-encoded and posted as a form field. Only an HTTP success calls CrashHandler.markReported;
 * every failure is caught and logged, so crash_report stays in place.
 */
package app.crash;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import framework.common.info.AppInfo;
import framework.common.info.DeviceInfo;
import framework.net.HttpClientHolder;
import framework.net.RequestParams;
import framework.utils.CryptUtil;
import framework.utils.log.LogUtil;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class CrashUploadTask implements Runnable {

    public final String logContent;

    public CrashUploadTask(String logContent) {
        this.logContent = logContent;
    }

    @Override
    public final void run() {
        String content = logContent;

        if (!TextUtils.isEmpty(content)) {
            try {
                content = content.trim();

                String apkVer = "2";
                String channel = AppInfo.channel;
                String log = content;

                // 内容格式: 版本号===渠道===日志
                String[] split = content.split("===");
                // Any other part count keeps the defaults. For example, a log that itself contains
                // "===" gives more than three parts and is sent whole, header included, with
                // version "2" and the current channel.
                if (split.length == 3) {
                    apkVer = split[0];
                    channel = split[1];
                    log = split[2];
                }

                String token = CryptUtil.digest(log + "!TOKEN_SALT!");

                JSONObject jsonObject = new JSONObject().put("APP_VERSION_CODE", apkVer)
                        .put("APP_VERSION_NAME", "1.0").put("PHONE_MODEL", Build.MODEL)
                        .put("ANDROID_VERSION", Build.VERSION.RELEASE).put("BRAND", Build.BRAND)
                        .put("LOGCAT", log).put("token", token).put("MID", DeviceInfo.getMid())
                        .put("my_app_info", channel);

                // 生成baseJson对象
                JSONObject baseJson = null;
                try {
                    baseJson = RequestParams.createBase();
                    if (baseJson != null) {
                        baseJson.put("app", "APP_ID");//当前工程名称
                        baseJson.put("t", System.currentTimeMillis());
                    }
                } catch (Throwable e) {
                    LogUtil.log(LogUtil.Level.WARN, "TalkWithServer", "build base object failed", e);
                    baseJson = null;
                }

                // The crash JSON is nested under modules.ldsUploadCrashLog inside the base object,
                // which already carries the app name and a millisecond timestamp.
                try {
                    JSONObject modules = new JSONObject();
                    modules.put("ldsUploadCrashLog", jsonObject);
                    baseJson.put("modules", modules);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // baseJson添加完成
                byte[] encryptByte = CryptUtil.encrypt(baseJson.toString(), "ENC_KEY!");
                String base64Str = "";
                try {
                    // NO_WRAP keeps the Base64 text on one line; if encoding throws, an empty data
                    // field is still posted.
                    base64Str = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
                } catch (Throwable e) {
                    LogUtil.warn(CryptUtil.TAG, e);
                }

                // 实际传递值是base64字符串
                FormBody formBody = new FormBody.Builder().add("data", base64Str).build();
                // The URL token is a digest of a fixed prefix, the digest of the posted Base64
                // text and a fixed suffix, so it changes with every payload.
                String md5Str = CryptUtil.digest("vendor_" + CryptUtil.digest(base64Str) + "_cleanapp_android");
                // 替换为你自己的服务请求地址
                String requestUrl = String.format("https://crash-report.example/intf/index?token=%s", md5Str);

                Request request = new Request.Builder().url(requestUrl).post(formBody).build();
                // execute() blocks the calling thread until the response arrives.
                Response response = HttpClientHolder.getClient().newCall(request).execute();
                boolean isSuccess = response.isSuccessful();
                String resultStr = response.body().string();
                LogUtil.info("CrashHandler", isSuccess, resultStr);
                // isSuccessful covers status codes 200 through 299.
                if (isSuccess) {
                    CrashHandler.markReported();
                }
            } catch (Throwable e) {
                LogUtil.error("CrashHandler", e);
            }
        }
    }
}

/*
 * As an uncaught-exception handler, it turns a throwable and its cause chain into normalized text.
 * It writes that text behind a "2===channel===" header to crash_report in the crash directory. It
 * then uses interceptRules to choose between exiting, killing the process or letting it run on.
 * CrashUploadTask later parses that header and, after a successful upload, calls markReported,
 * which renames the file and updates a report counter.
 */
package app.crash;

import android.os.Process;
import android.text.TextUtils;

import framework.common.CommonUtil;
import framework.common.info.AppInfo;
import framework.sp.SharedPrefHelper;
import framework.utils.log.LogUtil;
import sdk.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Keys are substrings looked for in the normalized crash text. HashMap iteration order is
     * unspecified, so when several keys match, which value applies does not follow insertion
     * order.
     */
    public final HashMap<String, Boolean> interceptRules = new HashMap<>(6);

    public static CrashHandler instance;

    public CrashHandler() {
        // 命中规则时: true 结束进程, false 不退出进程
        interceptRules.put("Unable to resume activity", true);
        interceptRules.put("WindowManager$BadTokenException", true);
        interceptRules.put("reportSizeConfigurations", true);
        interceptRules.put("Bad notification", false);
        interceptRules.put("DeadSystemException", false);
        interceptRules.put("DeadObjectException", false);
        interceptRules.put("RemoteServiceException: Context.startForegroundService()", false);
        interceptRules.put("androidx.fragment.app.Fragment$4 does not have a view", false);
    }

    /**
     * 获取日志存放目录
     */
    public static File getCrashDir() {
        // app/files/crash 目录
        File parentFileDir = GlobalContext.context.getExternalFilesDir("crash");
        // getExternalFilesDir returns null when shared storage is unavailable; only then is
        // internal files/crash used.
        if (parentFileDir != null) {
            // 外置存储可用时，用外置存储
            CommonUtil.ensureDir(parentFileDir);
            return parentFileDir;
        }

        // 没有sd卡 存放到内存目录
        File dir = GlobalContext.context.getFilesDir();
        parentFileDir = new File(dir, "crash");
        CommonUtil.ensureDir(parentFileDir);

        return parentFileDir;
    }

    public static void saveReport(String crashStr) {
        File crashDir = getCrashDir();
        // The stream does not append, so each crash replaces the previous report; null input
        // writes nothing.
        File crashReport = new File(crashDir, "crash_report");
        if (crashStr != null) {
            byte[] bs;
            if ((bs = crashStr.getBytes()) != null) {
                try {
                    FileOutputStream fos = new FileOutputStream(crashReport);
                    fos.write(bs);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.debug("CrashHandler", "Crash Log BEGIN");
        LogUtil.log(LogUtil.Level.ERROR, null, "CrashHandler", e);
        LogUtil.debug("CrashHandler", "Crash Log END");

        String channel = AppInfo.channel;
        String header = "2===" + (TextUtils.isEmpty(channel) ? "NULL" : channel) + "===";
        StringBuilder builder = new StringBuilder();
        Throwable ex = e;

        // Each cause level adds its toString line and then its frames, so a wrapped IOException
        // follows all of the outer exception's frames.
        while (ex != null) {
            String content;
            if (!TextUtils.isEmpty((content = ex.toString()))) {
                builder.append(this.replaceNumbers(content, "L00"));
                builder.append("\n");
            }

            StackTraceElement[] arr = ex.getStackTrace();
            for (StackTraceElement stackTraceElement : arr) {
                if (!TextUtils.isEmpty((content = stackTraceElement.toString()))) {
                    builder.append(this.replaceNumbers(content, "L0"));
                    builder.append("\n");
                }
            }

            ex = ex.getCause();
        }

        String exStr = builder.toString();
        if (!TextUtils.isEmpty(exStr)) {
            // Fixed values replace the ids, and "@" plus the following non-space text is dropped,
            // e.g. "pid=4312, uid=10087" becomes "pid=1, uid=2" and "Activity@5a3f2c" becomes
            // "Activity".
            exStr = exStr.replaceAll("pid=\\d+, uid=\\d+", "pid=1, uid=2");
            exStr = exStr.replaceAll("user \\d+", "user 3");
            exStr = exStr.replaceAll("uid \\d+", "uid 4");
            exStr = exStr.replaceAll("@\\S+", "");
        }

        // notIntercept stays true when no key matches or the text is empty.
        boolean notIntercept = true;
        boolean needCommit = false;
        Iterator<Map.Entry<String, Boolean>> iterator = this.interceptRules.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            if (!TextUtils.isEmpty(exStr)) {
                String rule = entry.getKey();
                if (!TextUtils.isEmpty(rule) && exStr.contains(rule)) {
                    notIntercept = false;
                    needCommit = entry.getValue();
                    break;
                }
            }
        }

        StringBuilder crashBuilder = new StringBuilder(header);
        if (!notIntercept) {
            crashBuilder.append("intercepted_crash_lds: ");
        }

        // exception detail
        crashBuilder.append(exStr);

        // save to local
        saveReport(crashBuilder.toString());

        // 未命中规则时退出，命中值为true的规则时结束进程
        if (notIntercept) {
            // No match exits with status 1; a match with true kills the process; a match with
            // false returns and leaves the process running.
            System.exit(1);
        } else if (needCommit) {
            Process.killProcess(Process.myPid());
        }

    }

    /**
     * Replaces each digit run with the marker unless the text contains one of four substrings,
     * among them "Exception" and "Error". For example, "a.B.run(B.java:42)" becomes
     * "a.B.run(B.java:L0)", while "java.lang.IllegalStateException: index 5" keeps its digits.
     */
    public final String replaceNumbers(String str, String replacement) {
        return !str.contains("cooler") && !str.contains("qihoo")
                && !str.contains("Exception") && !str.contains("Error") ? str.replaceAll("\\d+",
                replacement) : str;
    }

    public static void markReported() {
        // An older crash_reported is deleted first so the rename target is free; if the rename
        // fails the report is deleted, so crash_report is gone either way.
        File reported = new File(getCrashDir(), "crash_reported");
        CommonUtil.deleteFile(reported);

        File report = new File(getCrashDir(), "crash_report");
        if (report.exists()) {
            if (!report.renameTo(reported)) {
                // 存在重命名不生效
                CommonUtil.deleteFile(report);
            }

        }

        //统计上报crash次数
        long firstReportCircle = SharedPrefHelper.getLong("last_report_crash_time", 0L, "pref_crash_report");
        // last_report_crash_time marks the start of the counting window and changes only on reset.
        // With nothing stored, the count becomes 1 and the time becomes now; a later report for
        // which daysSince returns 0 raises the count to 2.
        if (firstReportCircle != 0L && CommonUtil.daysSince(firstReportCircle) <= 0) {
            SharedPrefHelper.putInt("report_crash_count", SharedPrefHelper.getInt("report_crash_count", 0, "pref_crash_report") + 1, "pref_crash_report");
        } else {
            SharedPrefHelper.putInt("report_crash_count", 1, "pref_crash_report");
            SharedPrefHelper.putLong("last_report_crash_time", System.currentTimeMillis(), "pref_crash_report");
        }

    }
}

/*
 * Checks the crash handler end to end: an exception that escapes a thread leaves a normalised
 * report file in the crash directory, and a saved report is sent by a thread named "crash-upload"
 * when the Application's onCreate runs again. On a 2xx answer the report moves to crash_reported
 * and the report count is updated; on a failure it stays where it was. The MockWebServer and the
 * static client in HttpClientHolder are shared between the helper and the tests, and tearDown
 * resets both.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.base.MainApplication;
import framework.net.HttpClientHolder;
import framework.utils.CryptUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server. Only the
     * upload tests start it.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The client is static. Clearing it keeps the interceptor, which points at this test's
        // server, out of later tests.
        HttpClientHolder.setClient(null);
        server.shutdown();
    }

    @Test
    public void uncaughtExceptionWritesNormalisedReportAndKeepsProcessForFalseRule() throws Exception {
        // The exception escapes run(), so it goes to the thread's uncaught-exception handler. That
        // handler runs on the dying thread, so join() returns only after the report has been
        // written.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("Bad notification for pid=12, uid=34");
        });
        thread.start();
        thread.join();

        String report = read(new File(CrashHandler.getCrashDir(), "crash_report"));
        // The pid 12 and uid 34 in the message come back as 1 and 2, and the "2===official==="
        // header comes before the exception line.
        assertTrue(report, report.startsWith("2===official===intercepted_crash_lds: java.lang.IllegalStateException: Bad notification for pid=1, uid=2\n"));
        // Frame line numbers are written as L0, so the same crash always gives the same text.
        assertTrue(report, report.contains("java.lang.Thread.run(Thread.java:L0)\n"));
    }

    @Test
    public void savedReportIsUploadedAtStartAndMovedOnSuccess() throws Exception {
        String log = "java.lang.RuntimeException: boom\nat a.B.run(B.java:L0)";
        // A count window opened 30 days ago is over: the count starts again.
        framework.sp.SharedPrefHelper.putLong("last_report_crash_time", System.currentTimeMillis() - 30 * 86400000L, "pref_crash_report");
        // Without the reset the count would go from 5 to 6; the assertion below expects 1.
        framework.sp.SharedPrefHelper.putInt("report_crash_count", 5, "pref_crash_report");
        File report = saveReportAndRestart("2===official===" + log, 200);

        joinUpload();
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The body is form-encoded as data=<value>. The key is cut off and the value is
        // URL-decoded to get the Base64 payload.
        String data = URLDecoder.decode(request.getBody().readUtf8().substring("data=".length()), "UTF-8");
        // The URL token is recomputed here as the digest of the payload's digest between a fixed
        // prefix and a fixed suffix.
        assertEquals(CryptUtil.digest("vendor_" + CryptUtil.digest(data) + "_cleanapp_android"),
                request.getRequestUrl().queryParameter("token"));
        // The payload is Base64 of DES/ECB/PKCS5 ciphertext, and the test decrypts it with the
        // same key to read the JSON.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("ENC_KEY!".getBytes(StandardCharsets.UTF_8), "DES"));
        JSONObject crash = new JSONObject(new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8))
                .getJSONObject("modules").getJSONObject("ldsUploadCrashLog");
        assertEquals(log, crash.getString("LOGCAT"));
        // The inner token is the digest of the log text with a fixed suffix appended.
        assertEquals(CryptUtil.digest(log + "!TOKEN_SALT!"), crash.getString("token"));

        File reported = new File(report.getParentFile(), "crash_reported");
        assertFalse(report.exists());
        // The header "2===official===" is 15 characters long, so the moved file holds the header
        // and the log unchanged.
        assertEquals(log.length() + 15, read(reported).length());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("pref_crash_report", Context.MODE_PRIVATE)
                .getInt("report_crash_count", 0));
    }

    @Test
    public void failedUploadLeavesReport() throws Exception {
        // A 500 answer counts as a failed upload.
        File report = saveReportAndRestart("2===official===java.lang.Error", 500);
        joinUpload();
        // One request only: a failure is not retried during the same start.
        assertEquals(1, server.getRequestCount());
        assertTrue(report.exists());
        assertFalse(new File(report.getParentFile(), "crash_reported").exists());
    }

    /**
     * The steps run in this order: answer queued, server started, client installed, report saved,
     * then onCreate. The upload at start reads the file saved just before it. The interceptor
     * keeps the path and query but swaps the scheme, host and port, so any URL the app builds
     * reaches the mock server.
     */
    private File saveReportAndRestart(String text, int code) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody("ok"));
        server.start();
        HttpClientHolder.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        CrashHandler.saveReport(text);
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        return new File(CrashHandler.getCrashDir(), "crash_report");
    }

    /** Waits for the upload thread the Application started (OkHttp's timeouts bound it). */
    private static void joinUpload() throws InterruptedException {
        // getAllStackTraces lists only live threads. If the upload thread has already ended,
        // nothing is joined, and its work is done by then anyway.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("crash-upload")) {
                thread.join();
            }
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

/*
 * Robolectric tests that drive ApiClient and FileDownloader against a local backend started once
 * for the class. ApiClient delivers each reply to a method on Screen.instance. Screen stores the
 * reply under a key, and await polls for that key while idling the main looper. The account tests
 * chain register, send-code and verify requests through the client's shared params map before
 * logging in or posting a report. The download tests compare a resumed or restarted download byte
 * for byte with the whole file.
 */
package app.quran.core.feature.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.FileDownloader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import okhttp3.ResponseBody;
import retrofit2.Call;

/** The network layer against the backend stand-in (stubs/backend), started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * One process serves every test, so each test registers its own email address.
     */
    private static BackendProcess backend;

    /** Stands where a screen stands: the layer hands each reply to its static instance's method. */
    public static class Screen extends ContextWrapper {
        /**
         * The newest Screen replaces this, so each test's replies reach only that test's screen.
         */
        public static Screen instance;
        /**
         * A second reply of the same kind arriving before await reads the first one overwrites it.
         */
        public final Map<String, JSONObject> replies = new HashMap<>();

        public Screen() {
            super(RuntimeEnvironment.getApplication());
            instance = this;
        }

        public void handleLoginResponse(JSONObject reply) { replies.put("login", reply); }
        public void handleRegistrationResponse(JSONObject reply) { replies.put("registration", reply); }
        public void handleNoticeResponse(JSONObject reply) { replies.put("notice", reply); }
        public void handleVerificationResponse(JSONObject reply) { replies.put("verification", reply); }
        public void onReportResponse(JSONObject reply) { replies.put("report", reply); }
        public void handleReplyResponse(JSONObject reply) { replies.put("reply", reply); }
        public void handleMessagesResponse(JSONObject reply) { replies.put("messages", reply); }

        /**
         * Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds,
         * before the assertion fails.
         */
        JSONObject await(String key) throws InterruptedException {
            for (int i = 0; i < 200 && !replies.containsKey(key); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue("no " + key + " reply", replies.containsKey(key));
            // Removing the reply means a later await for the same key waits for a fresh one, as
            // the second login does.
            return replies.remove(key);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** Registers and verifies an account the way LoginActivity does; returns the verified reply's token. */
    private static String registeredAccount(Screen screen, app.quran.core.feature.network.ApiClient client,
                                            String email, String password) throws Exception {
        // Registering an unverified email is expected to answer with an error. Verification then
        // uses the code the backend reports for that email.
        client.register("Test User", email, password, "login_activity");
        JSONObject registration = screen.await("registration");
        assertEquals("Email verification required", registration.optString("error"));
        client.sendVerificationCode(email);
        assertEquals("success", screen.await("notice").optString("type"));
        // params is shared by all the client's requests, so these keys stay in it for every later
        // request of the test.
        client.params.put("api_key", "YOUR_API_KEY");
        client.params.put("login_email", email);
        client.params.put("verify_code", backend.verificationCode(email));
        ApiRequests.send("verifyUserEmail", client.params, new ResponseCallback(client));
        JSONObject verified = screen.await("verification");
        assertEquals("success", verified.optString("type"));
        return verified.optJSONObject("data").optString("token");
    }

    @Test
    public void registeredAccountLogsInAndAWrongPasswordIsRefused() throws Exception {
        Screen screen = new Screen();
        app.quran.core.feature.network.ApiClient client = new app.quran.core.feature.network.ApiClient(screen);
        // The returned token is not needed here, because login issues its own.
        registeredAccount(screen, client, "reader@example.org", "secret1");

        client.login("reader@example.org", "secret1", "login_activity");
        JSONObject ok = screen.await("login");
        assertEquals("success", ok.optString("type"));
        assertEquals("reader@example.org", ok.optJSONObject("data").optString("email"));
        assertTrue(ok.optJSONObject("data").optString("token").length() > 0);

        // A password that differs by one character must get the "Invalid password" error.
        client.login("reader@example.org", "secret2", "login_activity");
        JSONObject refused = screen.await("login");
        assertEquals("error", refused.optString("type"));
        assertEquals("Invalid password", refused.optString("error"));
    }

    @Test
    public void aPostedReportsReplyComesBackInItsConversation() throws Exception {
        Screen screen = new Screen();
        app.quran.core.feature.network.ApiClient client = new app.quran.core.feature.network.ApiClient(screen);
        String token = registeredAccount(screen, client, "reporter@example.org", "secret1");
        // Saved before loadConversationDetails, which takes only a message id and a page number.
        client.preferenceHelper.putString("USER_TOKEN", token);

        client.params.put("token", token);
        client.params.put("subject", "Dua 4");
        client.params.put("message", "A spelling mistake in the Bangla text");
        client.params.put("report_type", "doa");
        ApiRequests.send("postReport", client.params, new ReportCallback(client, "doa"));
        String messageId = screen.await("report").optJSONObject("data").optString("message_id");

        // The report's message entry is overwritten, so the reply carries only its own text.
        client.params.put("message_id", messageId);
        client.params.put("message", "It is in the second line");
        ApiRequests.send("replyReport", client.params, new ReplyReportCallback(client));
        assertEquals("success", screen.await("reply").optString("type"));

        client.loadConversationDetails(messageId, 1);
        JSONArray thread = screen.await("messages").optJSONArray("data");
        assertNotNull(thread);
        // The thread is expected oldest first: index 0 holds the report and the last entry holds
        // the reply.
        JSONObject last = thread.optJSONObject(thread.length() - 1);
        assertEquals("It is in the second line", last.optString("message"));
        assertEquals("A spelling mistake in the Bangla text", thread.optJSONObject(0).optString("message"));
    }

    /** Downloads url into target with the app's FileDownloader (which resumes from target's length). */
    private static void download(String url, File target) throws Exception {
        // Only onDownloadCompleted counts it down, so a failed download leaves the count at 1 and
        // trips the assertion.
        CountDownLatch completed = new CountDownLatch(1);
        FileDownloader downloader = new FileDownloader(RuntimeEnvironment.getApplication());
        downloader.setDownloadStateListener(new FileDownloader.DownloadStateListener() {
            @Override public void onDownloadSuccess(File file) {}
            @Override public void onDownloadCompleted(File file) { completed.countDown(); }
            @Override public void onDownloadProgress(double progress, double fileSize) {}
            @Override public void onDownloadFailed(int resultCode, Throwable t, File file) {}
            @Override public void onDownloadFailed(Call<ResponseBody> call, Throwable t) {}
        });
        downloader.downloadFileUsingRetrofit(url, target.getPath());
        // Each round waits 25 ms and then runs the callbacks posted to the main looper, for at
        // most 200 rounds.
        for (int i = 0; i < 200 && !completed.await(25, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("download of " + url + " did not complete", 0, completed.getCount());
    }

    @Test
    public void aDownloadResumesWhereItStopped() throws Exception {
        String url = Constants.fileBaseUrl() + "audio/kalima/kalima_1.mp3";
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File whole = new File(dir, "whole.mp3");
        download(url, whole);
        byte[] bytes = Files.readAllBytes(whole.toPath());
        assertTrue(bytes.length > 0);

        File part = new File(dir, "part.mp3");
        // For a 9000-byte file the part holds 3000 bytes. The downloader must fetch only the rest
        // and produce all 9000 bytes.
        Files.write(part.toPath(), Arrays.copyOf(bytes, bytes.length / 3));
        download(url, part);
        assertArrayEquals(bytes, Files.readAllBytes(part.toPath()));
    }

    @Test
    public void aWholeFileSentForARangeReplacesThePartOnDisk() throws Exception {
        byte[] bytes = new URL(Constants.fileBaseUrl() + "audio/kalima/kalima_1.mp3").openStream().readAllBytes();
        // a file host that ignores Range: the whole file, 200
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 bound above picks a free port. The handler ignores any Range header and always
        // answers 200 with the full length.
        host.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        host.start();
        try {
            File part = new File(RuntimeEnvironment.getApplication().getCacheDir(), "part.mp3");
            // Appending the 200 body to this third would give 12000 bytes for a 9000-byte file.
            // The assertion passes only if the body replaces the part.
            Files.write(part.toPath(), Arrays.copyOf(bytes, bytes.length / 3));
            download("http://127.0.0.1:" + host.getAddress().getPort() + "/kalima_1.mp3", part);
            assertArrayEquals(bytes, Files.readAllBytes(part.toPath()));
        } finally {
            // Inside finally, so a failed assertion still frees the port.
            host.stop(0);
        }
    }
}

/*
 * Drives FileDownloaderModule the way the JS layer does. Each device has its sura table filled
 * first, and its audio base URL points at a local BackendProcess started once for the whole class.
 * Each test starts downloads and then polls one of three things until the background work settles:
 * the status reply, the WorkManager state, or the events JsSide captures. It then checks the rows,
 * the files on disk, the emitted events and the posted notifications. Replies that arrive through
 * callbacks are read with Reply.first().
 */
package com.alverix.alquran.newarchitecture.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alverix.alquran.common.receivers.NotificationReceiver;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.common.utils.Variables;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.quran.core.feature.network.BackendProcess;

/** FileDownloaderModule's downloads from the backend stand-in's file host, called as the JS calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class FileDownloaderModuleTest {
    /**
     * A JSON list in the shape startDownload takes for its sura argument: one entry with
     * sura_number and sura_name.
     */
    private static final String SURA_1 = "[{\"sura_number\":1,\"sura_name\":\"Al-Fatiha\"}]";
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One BackendProcess serves every test in the class, and stopBackend stops it after the
        // last test.
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** A device with the sura table filled (the JS imports the bundled data first) and the audio host set to the stand-in. */
    private JsSide startDevice(Application app) throws Exception {
        RnTestSupport.freshDevice(app);
        // AUDIO_BASE_URL is a static field, so every test sets it here; the unreachable-host test
        // replaces it after this call returns.
        Variables.AUDIO_BASE_URL = Constants.fileBaseUrl();
        JsSide js = new JsSide(app);
        js.module(AlQuranDataModule.class).processAyatJSONFile();
        // Only the sura import is awaited, because that is the table the download requests need;
        // the ayat import may still be running when a download starts.
        assertTrue(RnTestSupport.waitFor(() -> RnTestSupport.workFinished(app, "suraDataLoadWorker"), 60000));
        return js;
    }

    /**
     * Wraps getDownloadStatus so the polling lambdas can compare its string reply, such as
     * COMPLETED, ERROR or not_found.
     */
    private static String status(FileDownloaderModule downloader, int sura, int qari) {
        RnTestSupport.Reply reply = new RnTestSupport.Reply();
        downloader.getDownloadStatus(sura, qari, reply);
        return (String) reply.first();
    }

    @Test
    public void oneSuraIsDownloadedUnzippedMarkedCompletedAndNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = startDevice(app);
        FileDownloaderModule downloader = js.module(FileDownloaderModule.class);

        // The second argument, 1, goes where ReactNativeExample passes the sura's paraNo. The qari
        // list names qari 3, whose folder is checked below.
        downloader.startDownload(SURA_1, 1, "[{\"qari_id\":3,\"qari_name\":\"Qari 3\"}]", new RnTestSupport.Reply());
        // a second request while it runs is told so
        RnTestSupport.Reply second = new RnTestSupport.Reply();
        downloader.startDownload(SURA_1, 1, "[{\"qari_id\":3,\"qari_name\":\"Qari 3\"}]", second);
        assertEquals("download_running", second.first());

        // The wait lasts up to 90 seconds because the download, the unzip and the status update
        // all run as background work.
        assertTrue(RnTestSupport.waitFor(() -> "COMPLETED".equals(status(downloader, 1, 3)), 90000));
        File folder = new File(Utils.getInstance(app).getSingleArabicAyatFilePathForReactApp("3", "1"));
        // the stand-in's zip holds an mp3 for each of the sura's 7 ayats
        for (int ayat = 1; ayat <= 7; ayat++)
            assertTrue("ayat " + ayat, new File(folder, String.format("001%03d.mp3", ayat)).length() > 0);
        // The zip is deleted after unpacking, so only the mp3 files stay in the folder.
        assertTrue(!new File(folder, "ayat.zip").exists());
        // This check waits too, since the completion event can reach js.events after the row
        // already says COMPLETED.
        assertTrue(js.events.toString(), RnTestSupport.waitFor(() -> js.events.stream().anyMatch(e -> e.startsWith("DownloadEventListener")
                && e.contains("downloadStatus=COMPLETED") && e.contains("batch_download_status=completed")), 5000));

        RnTestSupport.Reply downloaded = new RnTestSupport.Reply();
        js.module(AlQuranDataModule.class).getDownloadedSuraList(downloaded);
        // The downloaded list groups qari ids by sura; here it is sura 1 with qari 3.
        assertEquals("[{\"sura_no\":1,\"qari_ids\":[3]}]", downloaded.first());

        // The finished download posts notification id 200. The first action's saved intent carries
        // the sura number.
        assertTrue(RnTestSupport.waitFor(() -> shadowOf(app.getSystemService(NotificationManager.class)).getNotification(200) != null, 5000));
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(200);
        assertEquals("প্লে করুন", done.actions[0].title.toString());
        assertEquals(1, shadowOf(done.actions[0].actionIntent).getSavedIntent().getIntExtra("suraNumber", 0));

        // the next download's notification (sent as the post-download step sends it) plays its own sura
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).setAction(NotificationReceiver.ACTION_SEND_NOTIFICATION)
                .putExtra(NotificationReceiver.QARI_ID, 5).putExtra(NotificationReceiver.SURA_NO, 114).putExtra(NotificationReceiver.NOTIFICATION_TITLE, "114"));
        // Idling the main looper delivers the broadcast, so NotificationReceiver has replaced
        // notification 200 before it is read again.
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(200).actions[0].actionIntent).getSavedIntent();
        // Both extras match the broadcast (sura 114, qari 5), not the earlier download, so the
        // receiver builds the play intent from what it is sent.
        assertEquals(114, play.getIntExtra("suraNumber", 0));
        assertEquals(5, play.getIntExtra("downloadedQariID", 0));
    }

    /** A host that can't be reached fails the download (its row says ERROR) and ends the chain. */
    @Test
    public void anUnreachableHostEndsTheDownloadInError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = startDevice(app);
        // This is set after startDevice, so the sura import runs normally and only the download
        // goes to a host that does not answer.
        Variables.AUDIO_BASE_URL = "http://127.0.0.1:9/";
        FileDownloaderModule downloader = js.module(FileDownloaderModule.class);

        downloader.startDownload(SURA_1, 1, "[{\"qari_id\":3,\"qari_name\":\"Qari 3\"}]", new RnTestSupport.Reply());
        // The test waits for the work named download to finish rather than for a status, then
        // reads the status once.
        assertTrue(RnTestSupport.waitFor(() -> RnTestSupport.workFinished(app, "download"), 60000));
        assertEquals("ERROR", status(downloader, 1, 3));
        // The row is checked for ERROR while the event is checked for FAILED.
        assertTrue(js.events.toString(), js.events.stream().anyMatch(e -> e.contains("downloadStatus=FAILED")));
    }

    @Test
    public void cancellingAllStopsTheWorkAndClearsThePendingRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = startDevice(app);
        FileDownloaderModule downloader = js.module(FileDownloaderModule.class);

        // Two suras are requested for qari 0, which queues two rows; 30 is passed in the para
        // argument.
        downloader.startDownload("[{\"sura_number\":112,\"sura_name\":\"Al-Ikhlas\"},{\"sura_number\":113,\"sura_name\":\"Al-Falaq\"}]",
                30, "[{\"qari_id\":0,\"qari_name\":\"Bangla\"}]", new RnTestSupport.Reply());
        RnTestSupport.Reply pending = new RnTestSupport.Reply();
        downloader.getPendingDownloadIDList(pending);
        // The pending ids are sura numbers, listed in request order.
        assertEquals("[112,113]", pending.first());
        // queued is not downloaded
        RnTestSupport.Reply downloaded = new RnTestSupport.Reply();
        js.module(AlQuranDataModule.class).getDownloadedSuraList(downloaded);
        // Queued rows do not count as downloaded, so this list answers not_found.
        assertEquals("not_found", downloaded.first());

        // The mode "all" is expected to clear sura 113 as well, even though the call names only
        // sura 112.
        downloader.cancelDownload(0, 112, "all");
        assertTrue(RnTestSupport.waitFor(() -> RnTestSupport.workFinished(app, "download"), 30000));
        downloader.getPendingDownloadIDList(pending);
        assertEquals("[]", pending.first());
        // Sura 113 never started, yet its row is gone as well: its status is not_found rather than
        // a stopped state.
        assertEquals("not_found", status(downloader, 113, 0));
        assertTrue(js.events.toString(), js.events.stream().anyMatch(e -> e.contains("downloadStatus=STOPPED")));
    }
}

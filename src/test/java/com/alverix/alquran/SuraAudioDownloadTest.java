package com.alverix.alquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.services.ForeGroundDownloadService;
import com.alverix.alquran.quran_ayat_wise.workmanager.SuraDownloadWorker;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.quran.core.feature.download.DownloadListener;
import app.quran.core.feature.network.BackendProcess;
import app.quran.core.feature.util.AudioConfig;
import app.quran.ui.main.fragments.DownloadFragment;
import app.quran.ui.main.fragments.DownloadStorageFragment;

/** Sura audio downloads from the app's start, against the backend stand-in's file host. */
@RunWith(RobolectricTestRunner.class)
public class SuraAudioDownloadTest {
    private static BackendProcess backend;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** Lets the download work of a test end within it (what it sends goes to the running test). */
    @After
    public void waitForDownloadWork() throws Exception {
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 400; i++) {
            boolean running = false;
            for (WorkInfo info : manager.getWorkInfosByTag(SuraDownloadWorker.class.getName()).get())
                running |= !info.getState().isFinished();
            if (!running) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        SuraDownloadWorker.listener = null;
    }

    /**
     * Launcher, then MainActivity once the settings reply has given the audio base URL; the suras
     * given have their Bangla audio downloaded already.
     */
    private MainActivity startApp(Application app, int... banglaDownloaded) throws Exception {
        DbTestSupport.resetDatabase(app);
        startWorkManager(app);
        Intent next = SplashActivityTest.launchAndWaitForNextScreen(app);
        for (int number : banglaDownloaded) {
            Sura row = sura(app, number);
            row.setBnAudioDownloadStatus(2);
            AlQuranDatabase.getInstance(app).suraDao().update(row);
        }
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        for (int i = 0; i < 400 && !AudioConfig.audioBaseUrl.startsWith(backend.address + "audio/"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(AudioConfig.audioBaseUrl, AudioConfig.audioBaseUrl.startsWith(backend.address + "audio/"));
        // the first-run data load ends on the sura list: let it, before a test opens another screen
        SharedPreferences prefs = app.getSharedPreferences("quran", Context.MODE_PRIVATE);
        for (int i = 0; i < 400 && !prefs.getString("IS_AYAT_DATA_LOADED", "").equals("Loaded_new"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A device online on a validated network (the download work asks for a connected one), and
     * WorkManager started with its default configuration, as its manifest provider starts it at
     * process start; the instance an earlier test of this sandbox started is dropped first.
     */
    static void startWorkManager(Application app) throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** The next start the download service was sent, or null. */
    private static Intent nextDownloadStart(Application app) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (ForeGroundDownloadService.class.getName().equals(started.getComponent().getClassName())
                    && "ACTION_START_FOREGROUND_SERVICE".equals(started.getAction()))
                return started;
        }
        return null;
    }

    /** Runs the download service for each start it was sent, as the system would. */
    private static void runStartedServices(Application app) {
        Intent started;
        while ((started = nextDownloadStart(app)) != null)
            Robolectric.buildService(ForeGroundDownloadService.class, started).create().startCommand(0, 1);
    }

    private static void waitForBanglaStatus(Application app, int number, int status, boolean runServices) throws Exception {
        for (int i = 0; i < 800 && sura(app, number).getBnAudioDownloadStatus() != status; i++) {
            if (runServices) runStartedServices(app);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(status, sura(app, number).getBnAudioDownloadStatus());
    }

    private static Sura sura(Application app, int number) {
        return AlQuranDatabase.getInstance(app).suraDao().getSuraBySuraNumberWLD(number);
    }

    /** A row of the download screen, once laid out (the screen's rows come from the table's LiveData). */
    private static RecyclerView.ViewHolder row(DownloadFragment screen, int position) throws Exception {
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 400 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            row = screen.recyclerView.findViewHolderForAdapterPosition(position);
            if (row == null) Thread.sleep(25);
        }
        assertNotNull(row);
        return row;
    }

    /** Waits for a row of the download screen to show the given Bangla state. */
    private static void waitForBanglaState(DownloadFragment screen, int position, String state) throws Exception {
        String wanted = RuntimeEnvironment.getApplication().getString(R.string.download_bangla_state, state), shown = null;
        for (int i = 0; i < 400 && !wanted.equals(shown); i++) {
            shown = ((TextView) row(screen, position).itemView.findViewById(R.id.tv_bangla_state)).getText().toString();
            if (!wanted.equals(shown)) Thread.sleep(25);
        }
        assertEquals(wanted, shown);
    }


    @Test
    public void banglaChosenForASuraIsDownloadedUnzippedAndMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app);

        // the drawer's download screen: Bangla for sura 1
        main.selectNavigationItem(R.id.nav_menu_download);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadFragment screen = (DownloadFragment) main.currentFragment;
        row(screen, 0).itemView.findViewById(R.id.btn_download_bangla).performClick();
        runStartedServices(app);
        assertEquals(1, sura(app, 1).getBnAudioDownloadStatus());
        // back on MainActivity while it runs: the download is not started a second time
        controller.pause().resume();
        assertNull(nextDownloadStart(app));
        waitForBanglaStatus(app, 1, 2, true);

        File folder = new File(new ContextWrapper(app).getDir("bangla_ayat", Context.MODE_PRIVATE), "1");
        // the worker removes the zip right after it marks the row
        File zip = new File(folder, "Bangla_Ayat.zip");
        for (int i = 0; i < 200 && zip.exists(); i++) Thread.sleep(25);
        assertTrue(!zip.exists());
        // the stand-in's zip holds an mp3 for each of the sura's 7 ayats
        assertEquals(7, folder.list().length);
        for (int ayat = 1; ayat <= 7; ayat++)
            assertTrue("ayat " + ayat, new File(folder, String.format("001%03d.mp3", ayat)).length() > 0);
        assertEquals(0, sura(app, 1).getArAudioDownloadStatus());
        // the screen follows the stored row
        waitForBanglaState(screen, 0, main.getString(R.string.download_state_done));
    }

    /** Part of the zip left on disk and a file host that ignores Range (200, the whole zip): the zip is written anew and unzipped. */
    @Test
    public void aWholeZipSentForARangeReplacesThePartOnDisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app);
        String audio = AudioConfig.audioBaseUrl;
        byte[] zip = new URL(audio + "001/Bangla_Ayat.zip").openStream().readAllBytes();
        File folder = new File(new ContextWrapper(app).getDir("bangla_ayat", Context.MODE_PRIVATE), "1");
        folder.mkdirs();
        Files.write(new File(folder, "Bangla_Ayat.zip").toPath(), Arrays.copyOf(zip, zip.length / 2));
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        host.start();
        AudioConfig.audioBaseUrl = "http://127.0.0.1:" + host.getAddress().getPort() + "/";
        try {
            main.selectNavigationItem(R.id.nav_menu_download);
            shadowOf(Looper.getMainLooper()).idle();
            row((DownloadFragment) main.currentFragment, 0).itemView.findViewById(R.id.btn_download_bangla).performClick();
            waitForBanglaStatus(app, 1, 2, true);
            assertTrue(new File(folder, "001007.mp3").length() > 0);
        } finally {
            AudioConfig.audioBaseUrl = audio;
            host.stop(0);
        }
    }

    /**
     * Both languages of a sura at once: the Bangla worker, done, has read the row before the Arabic
     * worker marks it and writes it after; both end downloaded.
     */
    @Test
    public void bothLanguagesOfASuraEndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app);
        main.selectNavigationItem(R.id.nav_menu_download);
        DownloadFragment screen = (DownloadFragment) main.currentFragment;
        CountDownLatch banglaRead = new CountDownLatch(1);
        SuraDownloadWorker.listener = new DownloadListener() {
            @Override
            public void onDownloadUpdate(int number, String work, boolean bangla, boolean arabic, boolean both, int progress, String folder) {
                if (progress < 100) return;
                try {
                    if (!bangla) banglaRead.await(20, TimeUnit.SECONDS);
                    banglaRead.countDown();
                    for (int i = 0; i < 800 && bangla && sura(app, number).getArAudioDownloadStatus() != 2; i++) Thread.sleep(25);
                } catch (InterruptedException ignored) {
                }
            }
        };
        RecyclerView.ViewHolder row = row(screen, 0);
        row.itemView.findViewById(R.id.btn_download_bangla).performClick();
        row.itemView.findViewById(R.id.btn_download_arabic).performClick();
        runStartedServices(app);

        waitForBanglaStatus(app, 1, 2, false);
        assertEquals(2, sura(app, 1).getArAudioDownloadStatus());
    }

    @Test
    public void deleteOnTheStorageScreenRemovesTheFilesAndTheMark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app, 2);
        // sura 2's Bangla ayat files, where the worker unzips them
        File folder = new File(new ContextWrapper(app).getDir("bangla_ayat", Context.MODE_PRIVATE), "2");
        folder.mkdirs();
        for (int ayat = 1; ayat <= 3; ayat++)
            Files.write(new File(folder, String.format("002%03d.mp3", ayat)).toPath(), new byte[1000]);

        main.selectNavigationItem(R.id.nav_menu_download_app_storage);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadStorageFragment screen = (DownloadStorageFragment) main.currentFragment;
        assertEquals(1, screen.adapter.getItemCount());
        assertTrue(screen.totalSize.getText().toString().contains("2.9 KB"));
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();

        assertTrue(!folder.exists());
        assertEquals(0, sura(app, 2).getBnAudioDownloadStatus());
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void downloadAllQueuesThePendingSurasAndStartsTheNextWhenOneEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app, 1);
        for (int i = 0; i < 200 && MainActivity.suras.size() < 114; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // the options menu's download all, past the network warning, to the chooser: Bangla only
        shadowOf(main).clickMenuItem(R.id.menu_download_all_audio);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((CheckBox) chooser.findViewById(R.id.chbx_arabic)).setChecked(false);
        chooser.findViewById(R.id.btn_download_selected).performClick();

        // sura 1 is downloaded: the first pending sura, 2, starts, the rest wait
        assertEquals(2, sura(app, 1).getBnAudioDownloadStatus());
        assertEquals(1, sura(app, 2).getBnAudioDownloadStatus());
        assertEquals(5, sura(app, 3).getBnAudioDownloadStatus());
        assertEquals(5, sura(app, 114).getBnAudioDownloadStatus());
        assertEquals(0, sura(app, 2).getArAudioDownloadStatus());
        Intent start = nextDownloadStart(app);
        assertEquals("2", start.getStringExtra("suraNumber"));
        Robolectric.buildService(ForeGroundDownloadService.class, start).create().startCommand(0, 1);

        // when sura 2 ends, the worker starts the next queued sura
        waitForBanglaStatus(app, 2, 2, false);
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = nextDownloadStart(app);
            Thread.sleep(25);
        }
        assertNotNull(next);
        assertEquals("3", next.getStringExtra("suraNumber"));
        assertTrue(next.getBooleanExtra("downloadFileTypeBangla", false));
        assertEquals(5, sura(app, 4).getBnAudioDownloadStatus());
    }

    /**
     * Download all with the download screen open: its rows read queued, running and, once the
     * running sura is cancelled there, not downloaded; the next queued sura starts.
     */
    @Test
    public void theDownloadScreenFollowsTheStoredStatesAndACancelLetsTheNextQueuedSuraStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startApp(app, 1);
        for (int i = 0; i < 200 && MainActivity.suras.size() < 114; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        main.selectNavigationItem(R.id.nav_menu_download);
        DownloadFragment screen = (DownloadFragment) main.currentFragment;
        waitForBanglaState(screen, 1, main.getString(R.string.download_state_none));

        shadowOf(main).clickMenuItem(R.id.menu_download_all_audio);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((CheckBox) chooser.findViewById(R.id.chbx_arabic)).setChecked(false);
        chooser.findViewById(R.id.btn_download_selected).performClick();
        waitForBanglaState(screen, 1, main.getString(R.string.download_state_running, 0));
        waitForBanglaState(screen, 2, main.getString(R.string.download_state_queued));

        // sura 2's worker waits at its first progress until its cancel has reached it
        CountDownLatch atProgress = new CountDownLatch(1), cancelled = new CountDownLatch(1);
        SuraDownloadWorker.listener = new DownloadListener() {
            @Override
            public void onDownloadUpdate(int number, String work, boolean bangla, boolean arabic, boolean both, int progress, String folder) {
                atProgress.countDown();
                try {
                    cancelled.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        };
        runStartedServices(app);
        for (int i = 0; i < 800 && atProgress.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        row(screen, 1).itemView.findViewById(R.id.btn_cancel_download).performClick();
        // WorkManager runs its operations in turn: a later one done means the cancel, which stops the worker, is too
        WorkManager.getInstance(app).cancelAllWorkByTag("none").getResult().get(20, TimeUnit.SECONDS);
        cancelled.countDown();

        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = nextDownloadStart(app);
            Thread.sleep(25);
        }
        assertNotNull(next);
        assertEquals("3", next.getStringExtra("suraNumber"));
        assertEquals(0, sura(app, 2).getBnAudioDownloadStatus());
        waitForBanglaState(screen, 1, main.getString(R.string.download_state_none));
    }
}

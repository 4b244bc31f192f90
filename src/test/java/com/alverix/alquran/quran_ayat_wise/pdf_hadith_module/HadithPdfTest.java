/*
 * Robolectric tests of hadith PDF volume downloads: the drawer and book list, download work queued
 * through WorkManager into FileStorage's directory with a Realm SuraDownload row tracking status
 * and progress, then the reader and deletion. Each test starts its own backend process and a fresh
 * WorkManager instance. Three tests point the server property at a local HttpServer that cuts a
 * reply, ignores Range or answers 503, then check resuming, restarting or failing, and finally
 * restore the property. Status 2 marks a complete download and 1 a cut or failed one.
 */
package com.alverix.alquran.quran_ayat_wise.pdf_hadith_module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.quranapp.shared.core.models.SuraDownload;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.quran.common.module.hadis.FileStorage;
import app.quran.core.feature.network.BackendProcess;
import app.quran.core.feature.util.AppHelper;
import app.quran.ui.main.hadith.HadithPdfFragment;
import c.k.a.f.adapter.HadisPartAdapter;
import c.k.a.f.model.HadisPart;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HadithPdfTest {
    /**
     * Started for each test in start() and stopped in stop().
     */
    private BackendProcess backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = new BackendProcess();
        app = RuntimeEnvironment.getApplication();
        // WorkManager keeps its instance in static fields, which outlive a test's application:
        // drop the one an earlier test made and make this test's (as its startup provider does).
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            // Clears both statics by reflection, and if the library renames either field
            // getDeclaredField throws NoSuchFieldException here.
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The default configuration, installed before any download work is queued.
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void volumeDownloadsOpensWithItsPagesAndIsDeleted() throws Exception {
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        // No active network for MainActivity's own calls, while the download requests still reach
        // the local server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // drawer -> PDF hadith books -> the first book's volumes
        assertTrue(main.navigationView.getMenu().performIdentifierAction(R.id.nav_menu_hadis_pdf, 0));
        idle();
        assertTrue(main.currentFragment instanceof HadithPdfFragment);
        ListView books = main.currentFragment.getView().findViewById(R.id.lv_hadith_pdf_books);
        // Four books, and opening the first passes position 0 on as hadisClickedPosition.
        assertEquals(4, books.getAdapter().getCount());
        books.performItemClick(books.getAdapter().getView(0, null, books), 0, 0);
        Intent toParts = shadowOf(main).getNextStartedActivity();
        assertEquals(PartListOfHadisActivity.class.getName(), toParts.getComponent().getClassName());
        assertEquals(0, toParts.getIntExtra("hadisClickedPosition", -1));

        // Built by hand from the recorded intent, since startActivity is only recorded.
        ActivityController<PartListOfHadisActivity> partsScreen = Robolectric.buildActivity(PartListOfHadisActivity.class, toParts).setup();
        PartListOfHadisActivity partList = partsScreen.get();
        RecyclerView list = partList.findViewById(R.id.rcv_hadis_part_list);
        // The first book has ten volumes.
        assertEquals(10, list.getAdapter().getItemCount());
        HadisPart part = partList.parts.get(0);

        // tap: the worker downloads the volume, the "download running" service starts
        clickRow(list, 0);
        // Recorded starts are read in order, and MainActivity's own come first.
        Intent toService = shadowOf(app).getNextStartedService();
        // Skips service starts until ServiceExample's, and null means the record ran out first.
        while (toService != null && !toService.getComponent().getClassName().equals(ServiceExample.class.getName())) {
            toService = shadowOf(app).getNextStartedService(); // MainActivity's own services come first
        }
        assertNotNull(toService);
        ServiceExample service = Robolectric.buildService(ServiceExample.class, toService).create().startCommand(0, 1).get();
        // The service runs in the foreground with the download-running text while the work goes
        // on.
        assertEquals("Quran App Download Is Running...", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        // After success the row reads status 2 and progress 100.
        waitForDownload(part, WorkInfo.State.SUCCEEDED);
        SuraDownload row = downloadRow(part);
        assertEquals(2, row.getStatus());
        assertEquals(100, row.getProgress());
        // The file is named after the volume in FileStorage's directory, and its bytes must equal
        // what the host serves.
        File pdf = new File(new FileStorage(app).getStorageDir(), part.partName + ".pdf");
        assertArrayEquals(served(part), read(pdf));
        assertEquals(app.getString(R.string.pdf_state_downloaded), rowState(list, 0));

        // tap again: the downloaded volume opens in the reader with its page count
        clickRow(list, 0);
        // A second tap on a downloaded row opens the reader for it instead of downloading again.
        Intent toReader = shadowOf(partList).getNextStartedActivity();
        assertEquals(HadisPartDetailsActivity.class.getName(), toReader.getComponent().getClassName());
        assertEquals(part.partName, toReader.getStringExtra("hadisPartName"));
        assertTrue(toReader.getBooleanExtra("PlayOffline", false));
        HadisPartDetailsActivity reader = Robolectric.buildActivity(HadisPartDetailsActivity.class, toReader).setup().get();
        PDFView pdfView = reader.findViewById(R.id.pdfView);
        // The served PDF has one page, and the reader starts on page 0.
        assertEquals(1, pdfView.getPageCount());
        assertEquals(0, pdfView.getCurrentPage());
        // The delete item is shown for the open downloaded volume.
        assertTrue(reader.deleteMenuItem.isVisible());

        // delete: the file and its row go, the list shows the volume to download again
        shadowOf(reader).clickMenuItem(R.id.menu_item_delete);
        // Delete asks for confirmation, and the confirming button uses the btn_exit id.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_exit).performClick();
        assertTrue(reader.isFinishing());
        assertFalse(pdf.exists());
        assertNull(downloadRow(part));
        // The list refreshes its states on resume, so the row reads as ready to download again.
        partsScreen.pause().resume();
        idle();
        assertEquals(app.getString(R.string.pdf_state_download), rowState(list, 0));
    }

    @Test
    public void downloadCutPartWayResumesToTheWholeFile() throws Exception {
        // between the app and the file host: cuts the first reply half-way, records each Range asked for
        List<String> ranges = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf stores "null" for a request without Range, so ranges.get(0) is "null"
            // on a fresh download.
            ranges.add(String.valueOf(range));
            // Drops the path's leading slash before appending it to the backend address, then
            // forwards any Range header.
            HttpURLConnection upstream = (HttpURLConnection) new URL(backend.address + exchange.getRequestURI().getRawPath().substring(1)).openConnection();
            if (range != null) upstream.setRequestProperty("Range", range);
            byte[] body = upstream.getInputStream().readAllBytes();
            // The headers announce the full length, so the client gets a short body when the
            // connection drops.
            exchange.sendResponseHeaders(upstream.getResponseCode(), body.length);
            OutputStream out = exchange.getResponseBody();
            // Only the first request is cut, and every later one gets the whole body of the range
            // it asked for.
            if (ranges.size() == 1) {
                out.write(body, 0, body.length / 2);
                out.flush();
                throw new IOException("cut"); // the server drops the connection half-way
            }
            out.write(body);
            out.close();
        });
        proxy.start();
        // Routes the app's file requests through the proxy, and finally resets the property so
        // later tests reach the backend again.
        System.setProperty(Constants.SERVER_PROPERTY, "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        try {
            PartListOfHadisActivity partList = tirmidhiParts();
            RecyclerView list = partList.findViewById(R.id.rcv_hadis_part_list);
            HadisPart part = partList.parts.get(1);
            // Fetched from the backend directly, so it never passes the proxy and adds no entry to
            // ranges.
            byte[] whole = served(part);
            File pdf = new File(new FileStorage(app).getStorageDir(), part.partName + ".pdf");

            clickRow(list, 1);
            waitForDownload(part, WorkInfo.State.SUCCEEDED);
            // The cut transfer still ends the work as SUCCEEDED, leaving half the bytes and status
            // 1, for example 5,000 of a 10,000-byte file.
            assertEquals(whole.length / 2, pdf.length());
            assertEquals(1, downloadRow(part).getStatus());
            // Refreshing the adapter makes the row show the paused state with the stored progress.
            partList.adapter.notifyDataSetChanged();
            assertEquals(app.getString(R.string.pdf_state_paused, downloadRow(part).getProgress()), rowState(list, 1));

            clickRow(list, 1);
            waitForDownload(part, WorkInfo.State.SUCCEEDED);
            // The second request asks for the bytes from the cut onward, for example "bytes=5000-"
            // for that file.
            assertEquals("bytes=" + whole.length / 2 + "-", ranges.get(1));
            assertArrayEquals(whole, read(pdf));
            assertEquals(2, downloadRow(part).getStatus());
            assertEquals(100, downloadRow(part).getProgress());
        } finally {
            System.setProperty(Constants.SERVER_PROPERTY, backend.address);
            proxy.stop(0);
        }
    }

    @Test
    public void aHostThatIgnoresTheRangeStillLeavesTheWholeFile() throws Exception {
        // the file host sends the whole file (200) to every request, Range or not; the first reply is cut half-way
        int[] replies = {0};
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = new URL(backend.address + exchange.getRequestURI().getRawPath().substring(1)).openStream().readAllBytes();
            // Always 200 with the full length, whatever Range was asked for.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            // Counts replies in a one-element array the lambda can change, and only the first
            // reply is cut.
            if (++replies[0] == 1) {
                out.write(body, 0, body.length / 2);
                out.flush();
                throw new IOException("cut");
            }
            out.write(body);
            out.close();
        });
        proxy.start();
        System.setProperty(Constants.SERVER_PROPERTY, "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        try {
            PartListOfHadisActivity partList = tirmidhiParts();
            RecyclerView list = partList.findViewById(R.id.rcv_hadis_part_list);
            HadisPart part = partList.parts.get(2);
            File pdf = new File(new FileStorage(app).getStorageDir(), part.partName + ".pdf");

            clickRow(list, 2);
            waitForDownload(part, WorkInfo.State.SUCCEEDED);
            assertEquals(served(part).length / 2, pdf.length());
            clickRow(list, 2);
            waitForDownload(part, WorkInfo.State.SUCCEEDED);
            // Matching the served bytes exactly shows the whole body replaced the half file, since
            // appending it would leave one and a half times the size.
            assertArrayEquals(served(part), read(pdf));
            assertEquals(2, downloadRow(part).getStatus());
        } finally {
            System.setProperty(Constants.SERVER_PROPERTY, backend.address);
            proxy.stop(0);
        }
    }

    @Test
    public void aFileHostErrorFailsTheDownload() throws Exception {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            // 503 with no body (length -1) for every request.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        host.start();
        System.setProperty(Constants.SERVER_PROPERTY, "http://127.0.0.1:" + host.getAddress().getPort() + "/");
        try {
            PartListOfHadisActivity partList = tirmidhiParts();
            HadisPart part = partList.parts.get(3);

            clickRow(partList.findViewById(R.id.rcv_hadis_part_list), 3);
            // A failed work leaves the row at status 1, the same as a cut download.
            waitForDownload(part, WorkInfo.State.FAILED);
            assertEquals(1, downloadRow(part).getStatus());
        } finally {
            System.setProperty(Constants.SERVER_PROPERTY, backend.address);
            host.stop(0);
        }
    }

    /** The volume list of the fourth book, as the book list opens it. */
    private PartListOfHadisActivity tirmidhiParts() {
        // Intent extras the way the book list sends them for position 3.
        Intent toParts = new Intent(app, PartListOfHadisActivity.class)
                .putExtra("hadisName", "তিরমিযী শরীফ").putExtra("hadisClickedPosition", 3);
        return Robolectric.buildActivity(PartListOfHadisActivity.class, toParts).setup().get();
    }

    private static void idle() {
        // Advances the looper clock 100 ms, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void clickRow(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself, so measuring and laying out at 1080x1920 creates
        // the view holders, and a position off screen at that size gives a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
    }

    private static String rowState(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_part_state)).getText().toString();
    }

    private SuraDownload downloadRow(HadisPart part) {
        // Volume downloads are stored with sura number 0 and the volume name in the Bangla-name
        // field, and null means no row.
        return Realm.getInstance(new AppHelper(app).getRealmConfig()).where(SuraDownload.class)
                .equalTo("downloadedSuraNo", 0).equalTo("downloadedSuraNameBangla", part.partName).findFirst();
    }

    /** Runs the main looper until the volume's download work has finished, in the state expected. */
    private void waitForDownload(HadisPart part, WorkInfo.State expected) throws Exception {
        // The row keeps the work request id as a string, so the row must exist before this is
        // called.
        UUID work = UUID.fromString(downloadRow(part).downloadReferenceId);
        WorkInfo info = null;
        // Up to 300 rounds of 100 ms looper time plus a 20 ms sleep, ending early once the state
        // is finished (succeeded, failed or cancelled).
        for (int i = 0; i < 300 && (info == null || !info.getState().isFinished()); i++) {
            idle();
            info = WorkManager.getInstance(app).getWorkInfoById(work).get();
            Thread.sleep(20);
        }
        // If the work never finished, info holds its last unfinished state and the assertion
        // fails.
        assertEquals(expected, info.getState());
        // One more idle lets observers of the finished work update the row and the list.
        idle();
    }

    private static byte[] read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    /** The volume's PDF as the file host serves it. */
    private byte[] served(HadisPart part) throws Exception {
        // Turns pdfUrl into the file-host URL, strips the file base URL prefix and fetches the
        // rest from the backend directly.
        try (java.io.InputStream in = new URL(backend.address + HadisPartAdapter.fileHostUrl(part.pdfUrl)
                .substring(Constants.fileBaseUrl().length())).openStream()) {
            return in.readAllBytes();
        }
    }
}

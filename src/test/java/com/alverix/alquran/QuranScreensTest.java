/*
 * Robolectric tests of the Quran screens, reached through the launcher and MainActivity's drawer
 * with the device offline. Before each test the database is reset, the launcher runs a first
 * start, and setup waits until the bundled ayats are loaded and the 114-row sura list is filled.
 * Tests tap rows, menu items and buttons, follow the intents they start with openRow, and check
 * the screens against rows read straight from AlQuranDatabase. The database is reset again after
 * each test, because the instance would otherwise carry into the next one.
 */
package com.alverix.alquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.widget.CheckBox;
import com.alverix.alquran.quran_ayat_wise.services.ForeGroundDownloadService;
import com.alverix.alquran.quran_ayat_wise.services.NotificationPlayerServiceOreoUp;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.DbTestSupport;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.ParaDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.quran.ui.main.fragments.BookmarkFragment;
import app.quran.ui.main.fragments.FastSearchFragment;
import app.quran.ui.main.fragments.QuranByParaFragment;
import app.quran.ui.main.fragments.QuranFragment;

/** The Quran screens, reached as a user reaches them: the launcher, MainActivity, its drawer. */
@RunWith(RobolectricTestRunner.class)
public class QuranScreensTest {
    private Application app;
    private MainActivity main;

    @Before
    public void startTheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // An empty database makes the launch below a true first start.
        DbTestSupport.resetDatabase(app);
        // offline, so MainActivity makes no server calls
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The launcher's started-activity intent is passed on, so MainActivity gets whatever
        // extras the launcher set.
        Intent next = SplashActivityTest.launchAndWaitForNextScreen(app);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the first start loads the bundled ayats (all 6,236, built from quran-json)
        SharedPreferences prefs = app.getSharedPreferences("quran", Context.MODE_PRIVATE);
        // Waits up to 400 rounds of 50 ms of looper time plus 10 ms real sleep for the load to
        // finish.
        for (int i = 0; i < 400 && !prefs.getString("IS_AYAT_DATA_LOADED", "").equals("Loaded_new"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Sura 1 has 7 ayats; waiting until all 7 are readable guards against reading a
        // half-filled table.
        for (int i = 0; i < 200 && ayatsOf(1).size() < 7; i++) Thread.sleep(25);
        // the sura list arrives through Room's LiveData, queried off the main thread
        awaitRows(list(main, R.id.lv_quran_items), 114);
    }

    /** Lists fed by Room's LiveData fill after its query ran off the main thread. */
    static void awaitRows(ListView list, int count) throws InterruptedException {
        // Each round advances the looper 20 ms so LiveData can deliver, then sleeps 5 ms for the
        // background query. It returns silently after 400 rounds, so callers assert the count
        // themselves.
        for (int i = 0; i < 400 && list.getAdapter().getCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @After
    public void forgetTheDatabase() throws Exception {
        // the database instance outlives the test in the sandbox: later tests start from none
        DbTestSupport.resetDatabase(app);
    }

    private List<Ayat> ayatsOf(int sura) {
        // Reads the database directly, giving expected values that do not come through the UI
        // being tested.
        return AlQuranDatabase.getInstance(app).ayatDetailsDao().getAyatsBySuraNumber(sura);
    }

    private static ListView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps row `position` of the list and starts the activity it opened. */
    private static <T extends android.app.Activity> T openRow(android.app.Activity from, ListView list, int position, Class<T> type) {
        // Taps the row and checks the tap started an activity of the given class.
        // getNextStartedActivity removes that intent from the queue, so each tap is checked
        // against its own intent. The activity is then built from that intent, so it receives the
        // extras the tap set.
        shadowOf(list).performItemClick(position);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap opened no screen", opened);
        assertEquals(type.getName(), opened.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeListsTheSurasAndATapOpensThatSurasAyats() {
        // The home screen after start is the sura list.
        assertTrue(main.currentFragment instanceof QuranFragment);
        ListView suras = list(main, R.id.lv_quran_items);
        assertEquals(114, suras.getAdapter().getCount());

        // Row positions are zero-based, so position 1 is sura 2.
        SuraDetailsActivity sura = openRow(main, suras, 1, SuraDetailsActivity.class); // Al-Baqarah
        assertEquals(2, sura.suraNumber);
        ListView ayats = list(sura, R.id.lv_ayats);
        List<Ayat> stored = ayatsOf(2);
        assertEquals(286, stored.size());
        assertEquals(286, ayats.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 0.
        android.view.View row = ayats.getAdapter().getView(0, null, ayats);
        assertEquals("\u0627\u0644\u0653\u0645\u0653", ((TextView) row.findViewById(R.id.tv_arabic)).getText().toString());
        assertEquals("\u0986\u09b2\u09bf\u09ab \u09b2\u09be\u09ae \u09ae\u09c0\u09ae\u0964", ((TextView) row.findViewById(R.id.tv_bangla)).getText().toString());
        // The last row, index 285, is ayat 286, compared with the stored text rather than fixed
        // strings.
        row = ayats.getAdapter().getView(285, null, ayats);
        assertEquals(286, stored.get(285).getAyat_no());
        assertEquals(stored.get(285).getAyat_ar(), ((TextView) row.findViewById(R.id.tv_arabic)).getText().toString());
        assertEquals(stored.get(285).getAyat_bn(), ((TextView) row.findViewById(R.id.tv_bangla)).getText().toString());
        // If both stored texts were empty, the equality checks above would pass without showing
        // any text.
        assertFalse(stored.get(285).getAyat_ar().isEmpty() || stored.get(285).getAyat_bn().isEmpty());
    }

    @Test
    public void aBookmarkAddedOnTheSuraScreenShowsOnTheBookmarkScreen() throws Exception {
        SuraDetailsActivity sura = openRow(main, list(main, R.id.lv_quran_items), 0, SuraDetailsActivity.class);
        ListView ayats = list(sura, R.id.lv_ayats);
        // Row 2 of sura 1 is ayat 3. The DAO call takes the ayat number first, then the sura
        // number.
        ayats.getAdapter().getView(2, null, ayats).findViewById(R.id.tv_bookmark).performClick();
        Bookmark stored = AlQuranDatabase.getInstance(app).bookmarkDao().getBookmarkByAyatNumberAndSuraNumber(3, 1);
        assertNotNull(stored);

        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction triggers the same path as choosing the drawer item.
        nav.getMenu().performIdentifierAction(R.id.nav_menu_bookmark, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof BookmarkFragment);
        // The bookmark screen reuses the list id of the sura list.
        ListView bookmarks = list(main, R.id.lv_quran_items);
        // The bookmark list is fed by LiveData, so the new row shows only after the background
        // query.
        awaitRows(bookmarks, 1);
        assertEquals(1, bookmarks.getAdapter().getCount());

        // the bookmark opens its sura at its ayat
        SuraDetailsActivity opened = openRow(main, bookmarks, 0, SuraDetailsActivity.class);
        assertEquals(1, opened.suraNumber);
        // The bookmark passes its ayat to the sura screen in the "ayatNumber" extra.
        assertEquals(3, opened.getIntent().getIntExtra("ayatNumber", 0));

        // a second tap on the sura screen removes it
        ayats.getAdapter().getView(2, null, ayats).findViewById(R.id.tv_bookmark).performClick();
        awaitRows(bookmarks, 0);
        assertEquals(0, bookmarks.getAdapter().getCount());
    }

    @Test
    public void theOfflineSearchFindsAnAyatByAWordOfItsTextAndNothingForAWordNoAyatHas() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_fast_search, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof FastSearchFragment);
        EditText query = main.findViewById(R.id.et_search);
        ListView results = list(main, R.id.lv_quran_items);

        // Index 254 of sura 2 is ayat 255.
        Ayat wanted = ayatsOf(2).get(254); // 2:255
        String[] words = wanted.getAyat_bn().split(" ");
        // Takes a middle word, which is less likely to be a short common word than the first one.
        // For example, 9 words give index 4.
        String word = words[words.length / 2];
        // Padding with spaces checks that the query is trimmed before searching.
        query.setText(" " + word + " ");
        main.findViewById(R.id.btn_search).performClick();
        assertTrue(results.getAdapter().getCount() > 0);
        boolean found = false;
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            Ayat hit = (Ayat) results.getAdapter().getItem(i);
            // Every hit must contain the word in either its Bangla or its Arabic text.
            assertTrue(hit.getAyat_bn().contains(word) || hit.getAyat_ar().contains(word));
            found |= hit.getSura_no() == 2 && hit.getAyat_no() == wanted.getAyat_no();
        }
        assertTrue(found);

        // a hit opens its sura at that ayat
        SuraDetailsActivity sura = openRow(main, results, 0, SuraDetailsActivity.class);
        // The results list is unchanged by the tap, so item 0 is the hit that opened the screen.
        Ayat first = (Ayat) results.getAdapter().getItem(0);
        assertEquals(first.getSura_no(), sura.suraNumber);
        assertEquals(first.getAyat_no(), sura.getIntent().getIntExtra("ayatNumber", -1));

        // A string of Latin letters that no Bangla or Arabic ayat text contains gives zero results
        // and the no-result message.
        query.setText("qqqzzz");
        main.findViewById(R.id.btn_search).performClick();
        assertEquals(0, results.getAdapter().getCount());
        TextView empty = main.findViewById(R.id.tv_quran_empty);
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.quran_no_result), empty.getText().toString());

        // an empty query searches nothing
        query.setText("   ");
        // A blank query leaves the list empty and hides the message, rather than reporting that
        // nothing was found.
        main.findViewById(R.id.btn_search).performClick();
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(android.view.View.GONE, empty.getVisibility());
    }

    @Test
    public void playOffersTheDownloadThenPlaysTheDownloadedAudioUnderThePlayerNotification() throws Exception {
        SuraDetailsActivity sura = openRow(main, list(main, R.id.lv_quran_items), 0, SuraDetailsActivity.class);
        // The loop below drains services queued during setup, so the next getNextStartedService
        // returns only what the play tap starts.
        ShadowApplication shadowApp = shadowOf(app);
        while (shadowApp.getNextStartedService() != null) ;

        // nothing downloaded: the download chooser, whose choice goes to the download service
        sura.findViewById(R.id.btn_play).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ((CheckBox) chooser.findViewById(R.id.chbx_bangla)).setChecked(false);
        // With only the Bangla box cleared, the download intent asks for Arabic and not Bangla,
        // for sura "1" passed as a string.
        chooser.findViewById(R.id.btn_download_selected).performClick();
        Intent download = shadowApp.getNextStartedService();
        assertEquals(ForeGroundDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("1", download.getStringExtra("suraNumber"));
        assertTrue(download.getBooleanExtra("downloadFileTypeArabic", false));
        assertFalse(download.getBooleanExtra("downloadFileTypeBangla", true));
        // With nothing downloaded, the play tap only offers the download.
        assertFalse(sura.playing);

        // the folder the sura download fills
        File folder = new File(new ContextWrapper(app).getDir("arabic_ayat", Context.MODE_PRIVATE), "1");
        folder.mkdirs();
        for (int ayat = 1; ayat <= 3; ayat++) {
            // File names are the three-digit sura followed by the three-digit ayat, for example
            // 001002.mp3 for ayat 2.
            File mp3 = new File(folder, String.format("001%03d.mp3", ayat));
            // One byte of content is enough; ShadowMediaPlayer plays the path from the registered
            // MediaInfo, here 1000 ms long with no preparation delay.
            Files.write(mp3.toPath(), new byte[]{1});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        sura.findViewById(R.id.btn_play).performClick();
        assertTrue(sura.playing);
        // Three entries, not the sura's 7 ayats, matching the three files present.
        assertEquals(3, sura.playList.size());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The player notification uses id 100.
        assertNotNull(shadowOf(notifications).getNotification(100));
        Intent player = shadowApp.getNextStartedService();
        assertEquals(NotificationPlayerServiceOreoUp.class.getName(), player.getComponent().getClassName());
        assertEquals("STARTFOREGROUND_ACTION", player.getAction());
        // Records which screen started the audio.
        assertEquals("SuraDetailsActivity", app.getSharedPreferences("quran", Context.MODE_PRIVATE).getString("AUDIO_PLAYING_FROM", ""));

        // the app's task removed: the service takes the notification down and the screen stops playing
        Robolectric.buildService(NotificationPlayerServiceOreoUp.class).create().get().onTaskRemoved(null);
        assertFalse(sura.playing);
        assertNull(shadowOf(notifications).getNotification(100));
        // The default "x" makes a missing key fail. The key must be stored as an empty string.
        assertEquals("", app.getSharedPreferences("quran", Context.MODE_PRIVATE).getString("AUDIO_PLAYING_FROM", "x"));
    }

    @Test
    public void theParaListOpensAParaWithItsAyatsFromItsFirstToItsLast() throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_quran_by_para, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof QuranByParaFragment);
        ListView paras = list(main, R.id.lv_quran_items);
        // One row per para, 30 in all.
        assertEquals(30, paras.getAdapter().getCount());

        // para 1 is 1:1 to 2:141
        ParaDetailsActivity first = openRow(main, paras, 0, ParaDetailsActivity.class);
        // 7 ayats of sura 1 plus 141 of sura 2 give 148 rows, so the last index is 147.
        assertEquals(7 + 141, list(first, R.id.lv_ayats).getAdapter().getCount());
        assertEquals("1:1", first.ayats.get(0).getSura_no() + ":" + first.ayats.get(0).getAyat_no());
        assertEquals("2:141", first.ayats.get(147).getSura_no() + ":" + first.ayats.get(147).getAyat_no());
        // para 30 is 78:1 to 114:6: suras 78 to 114 whole
        ParaDetailsActivity last = openRow(main, paras, 29, ParaDetailsActivity.class);
        int count = 0;
        // The expected count comes from the database, summing every ayat of suras 78 to 114.
        for (int s = 78; s <= 114; s++) count += ayatsOf(s).size();
        assertEquals(count, list(last, R.id.lv_ayats).getAdapter().getCount());
    }
}

/*
 * Exercises the drawer's dua, kalima, 99 names and tasbih screens under Robolectric, with one
 * BackendProcess for the class serving duas, kalimas, accounts, reports and audio files. Tests
 * fill the Room database or the "quran" preferences first, then build activities or follow the
 * Intents that list clicks start. Helpers are reused: waitFor (also used by AccountScreensTest)
 * runs the main looper until a condition holds, tapDialItem presses a speed-dial item, and
 * openDrawerItem starts a MainActivity controller on one drawer screen. Lists are measured and
 * laid out before view holders are read, since rows exist only after layout.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.db.AlQuranDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.DuaCategoryFragment;
import app.quran.ui.main.fragments.FiveKalimaFragment;
import app.quran.ui.main.fragments.NamesOfAllahFragment;
import app.quran.ui.main.fragments.TasbihFragment;

/** The drawer's screens: dua categories and a category's duas, the kalimas, the 99 names, tasbih. */
@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {
    /**
     * Started before the first test and stopped after the last, so its accounts and data persist
     * across tests.
     */
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** Runs the main looper until done holds; a wait that runs out (10 s) fails with what it waited for (the caller's line). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each running the main looper then sleeping 25 ms, which is the 10 s
        // of sleep the failure message reports; it stops as soon as done holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more check after the loop catches a condition that became true during the last
        // sleep.
        if (done.getAsBoolean()) return;
        // Index 0 of the stack trace is waitFor itself; index 1 is the line that called it.
        StackTraceElement at = new Throwable().getStackTrace()[1];
        String what = at.toString();
        try {
            // Reads the caller's source from src/test/java, relative to the working directory, and
            // prefixes that line's trimmed text; line numbers start at 1 and the list at 0, hence
            // the -1. Only an IOException is caught, leaving the message with just the stack
            // frame.
            what = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("src/test/java",
                    at.getClassName().replace('.', '/') + ".java")).get(at.getLineNumber() - 1).trim() + " at " + what;
        } catch (java.io.IOException ignored) {
        }
        throw new AssertionError("waited 10 s in vain: " + what);
    }

    static String rowText(RecyclerView list, int position) {
        // Each row's item view must itself be a TextView, and the list must already be laid out,
        // or the holder lookup returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void categoriesThenACategoryListItsDuasFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        // The rows MainActivity's first-run load stores from raw/doa.
        Thread insert = new Thread(() -> AlQuranDatabase.getInstance(app).duaCategoryDao()
                .insertAll(new DuaCategory("1", "ঘুমের দোয়া"), new DuaCategory("2", "খাওয়ার দোয়া")));
        // The insert runs on its own thread, off the test's main thread, and join makes both rows
        // present before MainActivity starts.
        insert.start();
        insert.join();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_menu_dua_category));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof DuaCategoryFragment);
        RecyclerView categories = ((DuaCategoryFragment) activity.currentFragment).recyclerView;
        // The adapter fills after the query, so the wait is for both rows to be listed.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        // Position 1 is the second category, and its click must open details with that category's
        // id "2".
        assertEquals("খাওয়ার দোয়া", rowText(categories, 1));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DuaCategoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("duaCategoryId"));

        ActivityController<DuaCategoryDetailsActivity> details = Robolectric.buildActivity(DuaCategoryDetailsActivity.class, opened).setup();
        RecyclerView duas = details.get().recyclerView;
        // The details screen may set its adapter only once the server's duas arrive, so a null
        // adapter counts as not yet loaded.
        waitFor(() -> duas.getAdapter() != null && duas.getAdapter().getItemCount() == 2);
        assertNotNull(duas.getAdapter());
        duas.measure(0, 0);
        duas.layout(0, 0, 1080, 1920);
        // stubs/backend/data/duas.tsv: category 2
        assertEquals("খাওয়ার শুরুতে দোয়া", rowText(duas, 0));
        // The toolbar title is the category name the details screen was opened for.
        assertEquals("খাওয়ার দোয়া", details.get().toolbarTitle.getText().toString());

        duas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent duaIntent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(DuaDetailsActivity.class.getName(), duaIntent.getComponent().getClassName());
        assertEquals("2", duaIntent.getStringExtra("duaCategoryId"));
        assertEquals("3", duaIntent.getStringExtra("duaId")); // the server's id, which a report names
        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class, duaIntent).setup();
        // Arabic and Bangla texts come from the server's row for this dua, passed along in the
        // Intent.
        assertEquals("بِسْمِ اللَّهِ", dua.get().arabicText.getText().toString());
        assertEquals("বিসমিল্লাহ", dua.get().banglaText.getText().toString());
        assertEquals("2", dua.get().duaCategoryId);
        dua.destroy();
        details.destroy();
        main.destroy();
    }

    @Test
    public void aDuaAddedToTasbihIsShownThereAndTapsCountIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Extras are given directly as the dua list would send them, so this test needs neither
        // database rows nor a server call.
        Intent intent = new Intent(app, DuaDetailsActivity.class)
                .putExtra("duaId", "3").putExtra("duaCategoryId", "2").putExtra("duaName", "খাওয়ার শুরুতে দোয়া")
                .putExtra("arabic", "بِسْمِ اللَّهِ").putExtra("bangla", "বিসমিল্লাহ");
        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup();
        tapDialItem(dua.get().speedDial, R.id.fab_add_to_tasbih);
        // Idling lets the tasbih entry be stored before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        dua.destroy();

        // Only built, not set up: openDrawerItem writes the loaded flag first and then runs setup
        // itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = openDrawerItem(main, R.id.nav_menu_tasbih);
        TasbihFragment tasbih = (TasbihFragment) activity.currentFragment;
        RecyclerView list = tasbih.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView count = row.findViewById(R.id.tv_tasbih_count);
        assertEquals("খাওয়ার শুরুতে দোয়া", ((TextView) row.findViewById(R.id.tv_tasbih_title)).getText().toString());
        assertEquals("0", count.getText().toString());
        row.performClick();
        row.performClick();
        // Each tap on the row adds one, so two taps turn 0 into 2.
        assertEquals("2", count.getText().toString());
        main.destroy();

        // The count stays: the tasbih screen opened again shows it.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class);
        RecyclerView list2 = ((TasbihFragment) openDrawerItem(again, R.id.nav_menu_tasbih).currentFragment).recyclerView;
        list2.measure(0, 0);
        list2.layout(0, 0, 1080, 1920);
        android.view.View row2 = list2.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((TextView) row2.findViewById(R.id.tv_tasbih_count)).getText().toString());
        row2.findViewById(R.id.btn_tasbih_reset).performClick();
        // Reset sets the row's count back to 0 in place.
        assertEquals("0", ((TextView) row2.findViewById(R.id.tv_tasbih_count)).getText().toString());
        again.destroy();
    }

    @Test
    public void reportAsksForLoginFirstThenPostsTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DuaDetailsActivity.class).putExtra("duaId", "3").putExtra("duaCategoryId", "2")
                .putExtra("duaName", "খাওয়ার শুরুতে দোয়া").putExtra("arabic", "بِسْمِ اللَّهِ");
        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup();
        // With no USER_TOKEN stored, the report item opens LoginActivity instead of the report
        // dialog, naming where it came from.
        tapDialItem(dua.get().speedDial, R.id.fab_report);
        Intent login = shadowOf(dua.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("doa_details_report", login.getStringExtra("callingFrom"));

        // A verified account's token (what a login stores), from the backend stand-in.
        String email = "dua.reader@example.org";
        // The account is made through the app's own ApiRequests, unlike AccountScreensTest's post;
        // the client gives access to its preferenceHelper.
        ApiClient client = new ApiClient(dua.get());
        org.json.JSONObject[] reply = new org.json.JSONObject[1];
        // onFailure stores the error body too, so a failed call that sends JSON also ends the wait
        // below; a failure with no body leaves reply[0] null until the wait times out.
        com.loopj.android.http.JsonHttpResponseHandler keep = new com.loopj.android.http.JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int status, cz.msebera.android.httpclient.Header[] headers, org.json.JSONObject response) {
                reply[0] = response;
            }

            @Override
            public void onFailure(int status, cz.msebera.android.httpclient.Header[] headers, Throwable error, org.json.JSONObject response) {
                reply[0] = response;
            }
        };
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("api_key", "YOUR_API_KEY");
        params.put("name", "Reader");
        params.put("login_email", email);
        params.put("password", "secret1");
        // One params object serves all three calls; verify_code is added only before the last, so
        // registration and the code request never send it.
        for (String endpoint : new String[]{"userRegistration", "sendVerificationCode", "verifyUserEmail"}) {
            if (endpoint.equals("verifyUserEmail")) params.put("verify_code", backend.verificationCode(email));
            // Clearing the slot before each call makes the wait below stop on this call's reply,
            // not the previous one.
            reply[0] = null;
            ApiRequests.send(endpoint, params, keep);
            waitFor(() -> reply[0] != null);
        }
        // After the loop, reply[0] is the verification reply, whose data.token is what a login
        // would store.
        client.preferenceHelper.putString("USER_TOKEN", reply[0].optJSONObject("data").optString("token"));

        // With a token now stored, the same item opens the report dialog instead of the login
        // screen.
        tapDialItem(dua.get().speedDial, R.id.fab_report);
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) report.findViewById(R.id.spinner_report_type)).setSelection(2);
        // Idling lets the spinner's selection handler run before the message is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) report.findViewById(R.id.et_report_message)).setText("অর্থে বানান ভুল");
        report.findViewById(R.id.btn_submit_report).performClick();
        // Submitting dismisses the dialog at once, before the server's reply.
        assertTrue(!report.isShowing());
        String success = "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u0964 ";
        waitFor(() -> success.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(success, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dua.destroy();
    }

    @Test
    public void fullscreenSwapsOnlyItsOwnDialItemAndExitShowsTheStatusBarAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DuaDetailsActivity.class).putExtra("duaName", "দোয়া").putExtra("arabic", "بِسْمِ اللَّهِ");
        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup();
        DuaDetailsActivity activity = dua.get();
        tapDialItem(activity.speedDial, R.id.fab_fullscreen);
        // The first dial item sets FLAG_FULLSCREEN on the window; the exit item must clear it.
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        tapDialItem(activity.speedDial, R.id.fab_exit_fullscreen);

        assertEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (com.leinardi.android.speeddial.SpeedDialActionItem item : activity.speedDial.getActionItems()) ids.add(item.getId());
        // The dial's items are back in their first order with fab_fullscreen in sixth place; only
        // that one item was swapped for its exit and then swapped back.
        assertEquals(java.util.Arrays.asList(R.id.fab_dark_theme, R.id.fab_report, R.id.fab_add_to_tasbih,
                R.id.fab_arabic_font, R.id.fab_font_size, R.id.fab_fullscreen), ids);

        // Back leaves fullscreen the same way: the dial offers fullscreen again, not its exit
        tapDialItem(activity.speedDial, R.id.fab_fullscreen);
        // Closing the dial first leaves this back press to the fullscreen state alone.
        activity.speedDial.close();
        activity.onBackPressed();
        // Index 5 is the sixth item listed above; after leaving fullscreen by back it must offer
        // fullscreen again.
        assertEquals(R.id.fab_fullscreen, activity.speedDial.getActionItems().get(5).getId());
        dua.destroy();
    }

    @Test
    public void backLeavesADuaAfterTheLastOneWasLeftWithItsDialOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DuaDetailsActivity.class)
                .putExtra("duaName", "দোয়া").putExtra("arabic", "بِسْمِ اللَّهِ");
        ActivityController<DuaDetailsActivity> first = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup();
        // The first instance is left with its dial open and closed through the toolbar's home
        // item.
        first.get().speedDial.open();
        shadowOf(first.get()).clickMenuItem(android.R.id.home);
        first.pause().stop().destroy();

        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class, intent).setup();
        // A new instance must finish on its first back press; nothing from the earlier one's open
        // dial may hold the press back.
        dua.get().onBackPressed();
        assertTrue(dua.get().isFinishing());
        dua.destroy();
    }

    @Test
    public void fontSizeDialogsOpenAtTheStoredSizes() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit().putInt("Ar_Font_Size", 34).putInt("Bn_Font_Size", 20).commit();
        ActivityController<DuaDetailsActivity> dua = Robolectric.buildActivity(DuaDetailsActivity.class,
                new Intent(app, DuaDetailsActivity.class).putExtra("duaName", "দোয়া").putExtra("arabic", "بِسْمِ اللَّهِ")).setup();
        ActivityController<KalimaDetailsActivity> kalima = Robolectric.buildActivity(KalimaDetailsActivity.class,
                new Intent(app, KalimaDetailsActivity.class).putExtra("name", "কালিমা তাইয়্যেবা").putExtra("arabic", "لَا إِلَٰهَ")).setup();
        // Dua and kalima screens share the same font-size dialog ids and the same stored sizes, so
        // one loop checks both.
        for (com.leinardi.android.speeddial.SpeedDialView dial : new com.leinardi.android.speeddial.SpeedDialView[]{dua.get().speedDial, kalima.get().speedDial}) {
            tapDialItem(dial, R.id.fab_font_size);
            android.app.Dialog sizes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(34, ((android.widget.SeekBar) sizes.findViewById(R.id.skbr_font_size_arabic)).getProgress());
            assertEquals(20, ((android.widget.SeekBar) sizes.findViewById(R.id.skbr_font_size_bangla)).getProgress());
            // The Arabic increase adds one to the stored size: 34 becomes 35.
            sizes.findViewById(R.id.imgv_ar_font_size_increase).performClick();
            assertEquals(35, app.getSharedPreferences("quran", Context.MODE_PRIVATE).getInt("Ar_Font_Size", 0));
            // Putting 34 back makes the kalima screen's dialog open at 34 like the dua screen's
            // did.
            app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit().putInt("Ar_Font_Size", 34).commit();
        }
        dua.destroy();
        kalima.destroy();
    }

    static void tapDialItem(com.leinardi.android.speeddial.SpeedDialView dial, int itemId) {
        // The dial is opened first so its item views exist; the item is found by its id, and the
        // click goes to the fab inside the labelled view, after which idling runs what the click
        // posted.
        dial.open();
        ((com.leinardi.android.speeddial.FabWithLabelView) dial.findViewById(itemId)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity openDrawerItem(ActivityController<MainActivity> main, int itemId) {
        // The loaded flag is written before setup, so MainActivity reads it at start; the
        // controller must be unstarted, and the caller keeps it to destroy it.
        RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        MainActivity activity = main.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void namesOfAllahListsTheNinetyNine() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = openDrawerItem(main, R.id.nav_menu_names_of_allah);
        NamesOfAllahFragment names = (NamesOfAllahFragment) activity.currentFragment;
        // All 99 names are listed, so index 98 is the last.
        assertEquals(99, names.listView.getAdapter().getCount());
        assertEquals("99. الصبور — as-Sabur", names.listView.getAdapter().getItem(98));
        main.destroy();
    }

    @Test
    public void kalimasFromTheServerOpenTheirDetails() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = openDrawerItem(main, R.id.nav_menu_five_kalima);
        RecyclerView kalimas = ((FiveKalimaFragment) activity.currentFragment).recyclerView;
        // The two kalimas come from the server, so the list is awaited before layout.
        waitFor(() -> kalimas.getAdapter().getItemCount() == 2);
        kalimas.measure(0, 0);
        kalimas.layout(0, 0, 1080, 1920);
        kalimas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KalimaDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("কালিমা তাইয়্যেবা", opened.getStringExtra("name"));
        // The audio link points at the test server, which the download test below uses to fetch
        // the file.
        assertTrue(opened.getStringExtra("audio_url").startsWith(backend.address));
        main.destroy();
    }

    @Test
    public void kalimaAudioDownloadsFromTheFileHostAndDeleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers WorkManager's start-up provider, which the download worker needs in this test.
        com.alverix.alquran.StartApp.installManifestProviders(app); // WorkManager's start-up provider
        Intent intent = new Intent(app, KalimaDetailsActivity.class)
                .putExtra("name", "কালিমা তাইয়্যেবা")
                .putExtra("arabic", "لَا إِلَٰهَ إِلَّا ٱللَّٰهُ")
                .putExtra("audio_url", backend.address + "audio/kalima/kalima_1.mp3");
        ActivityController<KalimaDetailsActivity> controller = Robolectric.buildActivity(KalimaDetailsActivity.class, intent).setup();
        KalimaDetailsActivity kalima = controller.get();
        // The download is saved in the app's download directory under the kalima's name plus .mp3.
        java.io.File file = new java.io.File(kalima.appHelper.getDownloadDirectory(), "কালিমা তাইয়্যেবা.mp3");
        assertTrue(!file.exists() && !kalima.deleteItem.isVisible());

        // Not downloaded yet: play asks to download; the download goes through KalimaDownloadWorker.
        shadowOf(kalima).clickMenuItem(R.id.menu_item_play_pause);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_download_selected).performClick();
        // Both must hold, since the file can be complete before the menu shows the delete item.
        waitFor(() -> file.length() > 0 && kalima.optionsMenu.findItem(R.id.menu_item_delete).isVisible());
        assertTrue(file.length() > 0);
        assertTrue(kalima.optionsMenu.findItem(R.id.menu_item_delete).isVisible());

        shadowOf(kalima).clickMenuItem(R.id.menu_item_delete);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming removes the file and hides the delete item again.
        confirm.findViewById(R.id.btn_exit).performClick();
        assertTrue(!file.exists());
        assertTrue(!kalima.deleteItem.isVisible());
        controller.destroy();
    }
}

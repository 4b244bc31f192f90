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

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.DuaCategoryFragment;
import app.quran.ui.main.fragments.FiveKalimaFragment;
import app.quran.ui.main.fragments.NamesOfAllahFragment;

/** Issue 10's drawer screens: dua categories and a category's duas, the kalimas, the 99 names, tasbih. */
@RunWith(RobolectricTestRunner.class)
public class DuaScreensTest {
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static String rowText(RecyclerView list, int position) {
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
        insert.start();
        insert.join();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_menu_dua_category));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof DuaCategoryFragment);
        RecyclerView categories = ((DuaCategoryFragment) activity.currentFragment).recyclerView;
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        assertEquals("খাওয়ার দোয়া", rowText(categories, 1));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DuaCategoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("duaCategoryId"));

        ActivityController<DuaCategoryDetailsActivity> details = Robolectric.buildActivity(DuaCategoryDetailsActivity.class, opened).setup();
        RecyclerView duas = details.get().recyclerView;
        waitFor(() -> duas.getAdapter() != null && duas.getAdapter().getItemCount() == 2);
        assertNotNull(duas.getAdapter());
        duas.measure(0, 0);
        duas.layout(0, 0, 1080, 1920);
        // stubs/backend/data/duas.tsv: category 2
        assertEquals("খাওয়ার শুরুতে দোয়া", rowText(duas, 0));
        assertEquals("খাওয়ার দোয়া", details.get().toolbarTitle.getText().toString());
        details.destroy();
        main.destroy();
    }

    static MainActivity openDrawerItem(ActivityController<MainActivity> main, int itemId) {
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
        assertEquals(99, names.listView.getAdapter().getCount());
        assertEquals("99. الصبور — as-Sabur", names.listView.getAdapter().getItem(98));
        main.destroy();
    }

    @Test
    public void kalimasFromTheServerOpenTheirDetails() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = openDrawerItem(main, R.id.nav_menu_five_kalima);
        RecyclerView kalimas = ((FiveKalimaFragment) activity.currentFragment).recyclerView;
        waitFor(() -> kalimas.getAdapter().getItemCount() == 5);
        kalimas.measure(0, 0);
        kalimas.layout(0, 0, 1080, 1920);
        kalimas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KalimaDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("কালিমা তাইয়্যেবা", opened.getStringExtra("name"));
        assertTrue(opened.getStringExtra("audio_url").startsWith(backend.address));
        main.destroy();
    }

    @Test
    public void kalimaAudioDownloadsFromTheFileHostAndDeleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.alverix.alquran.StartApp.installManifestProviders(app); // WorkManager's start-up provider
        Intent intent = new Intent(app, KalimaDetailsActivity.class)
                .putExtra("name", "কালিমা তাইয়্যেবা")
                .putExtra("arabic", "لَا إِلَٰهَ إِلَّا ٱللَّٰهُ")
                .putExtra("audio_url", backend.address + "audio/kalima/kalima_1.mp3");
        ActivityController<KalimaDetailsActivity> controller = Robolectric.buildActivity(KalimaDetailsActivity.class, intent).setup();
        KalimaDetailsActivity kalima = controller.get();
        java.io.File file = new java.io.File(kalima.appHelper.getDownloadDirectory(), "কালিমা তাইয়্যেবা.mp3");
        assertTrue(!file.exists() && !kalima.deleteItem.isVisible());

        // Not downloaded yet: play asks to download; the download goes through KalimaDownloadWorker.
        shadowOf(kalima).clickMenuItem(R.id.menu_item_play_pause);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_download_selected).performClick();
        waitFor(() -> file.length() > 0 && kalima.optionsMenu.findItem(R.id.menu_item_delete).isVisible());
        assertTrue(file.length() > 0);
        assertTrue(kalima.optionsMenu.findItem(R.id.menu_item_delete).isVisible());

        shadowOf(kalima).clickMenuItem(R.id.menu_item_delete);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_exit).performClick();
        assertTrue(!file.exists());
        assertTrue(!kalima.deleteItem.isVisible());
        controller.destroy();
    }
}

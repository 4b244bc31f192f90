package com.alverix.alquran.newarchitecture.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.activity.ComponentActivity;

import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.db.AlQuranDatabase;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's React Native package and AlQuranDataModule's data import and bookmark list, called as the JS calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class AlQuranDataModuleTest {

    @Test
    public void theAppsPackageGivesTheThreeModules() {
        JsSide js = new JsSide(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        for (com.facebook.react.bridge.NativeModule module : js.modules) names.add(module.getName());
        assertEquals(List.of("AlQuranDataModule", "FileDownloaderModule", "AlQuranCompassModule"), names);
    }

    /** The bundled zip is unpacked first, then the sura and ayat tables are filled from it (the imports wait for the unzip). */
    @Test
    public void importChainFillsSuraAndAyatTablesFromTheBundledZip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RnTestSupport.freshDevice(app);
        AlQuranDataModule data = new JsSide(app).module(AlQuranDataModule.class);

        data.processAyatJSONFile();
        assertTrue(RnTestSupport.waitFor(() -> RnTestSupport.workFinished(app, "ayatDataLoadWorker")
                && RnTestSupport.workFinished(app, "suraDataLoadWorker"), 60000));

        RnTestSupport.Reply reply = new RnTestSupport.Reply();
        data.getSuraList(reply);
        JSONArray suras = new JSONArray((String) reply.first());
        assertEquals(114, suras.length());
        assertEquals(1, suras.getJSONObject(0).getInt("suraNo"));
        // all 6,236 bundled ayats (built from quran-json) and a Bismillah row for suras 112 to 114, whose
        // audio quran_details lists
        assertEquals(6236 + 3, (int) AlQuranDatabase.getInstance(app).ayatDetailsDao().getRowCount());
        assertTrue(data.isAyatDataExist());
    }

    /** A React Native callback may be invoked once: the bookmark list answers, and not again when the bookmarks change. */
    @Test
    public void bookmarkListAnswersItsCallbackOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsSide js = new JsSide(app);
        js.context.onHostResume(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        List<Object> replies = new CopyOnWriteArrayList<>();
        js.module(AlQuranDataModule.class).getBookmarkList(args -> replies.add(args[0]));
        assertTrue(RnTestSupport.waitFor(() -> !replies.isEmpty(), 5000));

        AlQuranDatabase.getInstance(app).bookmarkDao().insert(new Bookmark("1:1", "ayat", 0, 1, 1, 0, "ayat", "", "", "1", "2026-01-01"));
        RnTestSupport.waitFor(() -> replies.size() > 1, 2000);
        assertEquals(List.of("no_data_found"), replies);
    }
}

/*
 * Robolectric test of the online Quran search against a BackendProcess that runs for the whole
 * class and is stopped after it. The test first asks the server directly, with OkHttp, for the
 * hits to a query. It then types the same query into the search screen and checks that the list
 * shows the same ayats in the same order, and that tapping a hit opens its sura at that ayat.
 */
package com.alverix.alquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.db.DbTestSupport;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.AlQuranSearchFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The online Quran search, from the drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuranSearchServerTest {
    private static BackendProcess backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** What the stand-in itself answers to the query. */
    private static JSONArray standInHits(String query) throws Exception {
        // Posts the same form fields the search screen is expected to send: api_key and
        // query_string.
        Request request = new Request.Builder().url(Constants.apiBaseUrl() + "alQuranSearchV2")
                .post(new FormBody.Builder().add("api_key", "key").add("query_string", query).build()).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONArray("data");
        }
    }

    @Test
    public void theOnlineSearchListsWhatTheServerReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resetting makes the launch a first start, independent of earlier test classes.
        DbTestSupport.resetDatabase(app);
        Intent next = SplashActivityTest.launchAndWaitForNextScreen(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_al_quran_universal_search, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof AlQuranSearchFragment);

        String query = "রাহীম";
        JSONArray expected = standInHits(query);
        // More than one hit is needed, because the tap below uses position 1.
        assertTrue(expected.length() > 1);
        ((EditText) main.findViewById(R.id.et_search)).setText(query);
        main.findViewById(R.id.btn_search).performClick();
        ListView results = main.findViewById(R.id.lv_quran_items);
        // Waits up to 400 rounds of 20 ms of looper time plus 25 ms real sleep for the network
        // result to fill the list.
        for (int i = 0; i < 400 && results.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }

        assertEquals(expected.length(), results.getAdapter().getCount());
        for (int i = 0; i < expected.length(); i++) {
            Ayat shown = (Ayat) results.getAdapter().getItem(i);
            // Maps the server fields sura_no, sura_ayat_no and text_bn onto the Ayat's sura
            // number, ayat number and Bangla text, in server order.
            assertEquals(expected.getJSONObject(i).getInt("sura_no"), shown.getSura_no());
            assertEquals(expected.getJSONObject(i).getInt("sura_ayat_no"), shown.getAyat_no());
            assertEquals(expected.getJSONObject(i).getString("text_bn"), shown.getAyat_bn());
        }

        // a hit opens its sura at that ayat
        shadowOf(results).performItemClick(1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SuraDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(expected.getJSONObject(1).getInt("sura_no"), opened.getIntExtra("suraNumber", -1));
        assertEquals(expected.getJSONObject(1).getInt("sura_ayat_no"), opened.getIntExtra("ayatNumber", -1));
        // Clears the rows this test created so later tests start from an empty database.
        DbTestSupport.resetDatabase(app);
    }
}

/*
 * Stores the hadiths of a chapter reply in the database under the asking screen's book, then
 * closes that screen's loader. It does this on success and on each failure it overrides. deliver
 * replaces the reflective hand-off of ScreenCallback, so no screen method is called. The failure
 * overrides let the parent log first, then close the loader.
 */
package app.quran.core.feature.network;

import com.alverix.alquran.common.model.HadithDetails;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.NewHadisChapterDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The reply to a chapter request (getBukhariHadithChapterV2 / getMuslimHadithChapterV2) of
 * NewHadisChapterDetailsActivity, which has no reply method: its hadiths are stored in the
 * HadithDetails table under the screen's book, where the screen observes them, and the screen's
 * loader is closed.
 */
public class ChapterCallback extends ScreenCallback {
    public ChapterCallback(ApiClient client) {
        // No method name is needed because deliver is overridden below, so the parent's reflective
        // lookup never runs.
        super(client, null);
    }

    @Override
    public void deliver(JSONObject reply) {
        // client.context must be the chapter screen; any other context fails this cast with a
        // ClassCastException.
        NewHadisChapterDetailsActivity screen = (NewHadisChapterDetailsActivity) client.context;
        JSONArray data = reply.optJSONArray("data");
        // A missing or empty data array stores nothing, but the loader is still closed below.
        if (data != null && data.length() > 0) {
            List<HadithDetails> rows = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject hadith = data.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the row count can be smaller
                // than data.length().
                if (hadith != null) {
                    // optString gives an empty string for a missing key, so a partial hadith is
                    // still stored.
                    rows.add(new HadithDetails(screen.rootHadisName, hadith.optString("hadith_id"),
                            hadith.optString("topic_id"), hadith.optString("hadith_no"),
                            hadith.optString("bangla_title"), hadith.optString("bangla_details"),
                            hadith.optString("eng_title"), hadith.optString("eng_details"),
                            hadith.optString("arabic_details"), hadith.optString("explanation"),
                            hadith.optString("source"), hadith.optString("hadith_type"),
                            hadith.optString("expositor"), hadith.optString("hash"),
                            hadith.optString("created_at")));
                }
            }
            AlQuranDatabase.getInstance(client.context).hadithDetailsDao()
                    .insertAll(rows.toArray(new HadithDetails[0]));
        }
        hideLoader(screen);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // With a JSON body the parent has already called deliver, which closes the loader, so it
        // is closed here only when there is no body.
        if (errorResponse == null) {
            hideLoader((NewHadisChapterDetailsActivity) client.context);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // A text failure never reaches deliver, so the loader is closed here.
        hideLoader((NewHadisChapterDetailsActivity) client.context);
    }

    private static void hideLoader(NewHadisChapterDetailsActivity screen) {
        if (screen.loaderDialog != null && screen.loaderDialog.isShowing()) {
            screen.loaderDialog.dismiss();
        }
    }
}

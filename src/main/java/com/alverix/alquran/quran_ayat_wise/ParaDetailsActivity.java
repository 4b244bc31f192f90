/*
 * Shows one para by parsing its start and end "sura:ayat" markers, fetching every sura between
 * them, and keeping only the ayats inside that inclusive range, in sura then ayat order. The
 * result feeds an AyatListAdapter that has no bookmark toggle. Tapping a row passes the sura and
 * ayat numbers to SuraDetailsActivity, which opens scrolled to that ayat. The static instance
 * field is set in onCreate and cleared in onDestroy, so LoginActivity can deliver
 * handleUserResponse to the live screen.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.Para;
import com.alverix.alquran.db.AlQuranDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * One para: the ayats from the para's first ayat (para_start_sura_no_and_ayat, "sura:ayat") to its
 * last (para_end_sura_no_and_ayat). A tap on an ayat opens its sura there. Extra: paraId (int).
 */
public class ParaDetailsActivity extends AppCompatActivity {

    /** The screen now open, null when none: LoginActivity reaches it through this field. */
    public static ParaDetailsActivity instance;

    public Para para;
    public List<Ayat> ayats = new ArrayList<>();
    public PreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura_details);
        instance = this;
        preferenceHelper = new PreferenceHelper(this);
        AlQuranDatabase database = AlQuranDatabase.getInstance(this);

        // Without a paraId extra, para 1 is loaded. A para that is not found leaves the list
        // empty, but the screen still opens.
        para = database.paraDao().getParaByIdWLD(getIntent().getIntExtra("paraId", 1));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout is shared with the sura screen, and its play button has no use here.
        findViewById(R.id.btn_play).setVisibility(View.GONE);

        if (para != null) {
            // Uses the formatted para-number title when the Bangla name is null or empty.
            getSupportActionBar().setTitle(para.getParaNameBn() != null && !para.getParaNameBn().isEmpty()
                    ? para.getParaNameBn() : getString(R.string.quran_para_title, para.getParaNo()));
            int[] start = suraAndAyat(para.getParaStartSuraNoAndAyat());
            int[] end = suraAndAyat(para.getParaEndSuraNoAndAyat());
            // If either marker fails to parse, no ayats are loaded.
            if (start != null && end != null) {
                // Example: start {2,142} and end {2,252} query only sura 2 and keep ayats 142
                // through 252. A para spanning suras 2 to 3 loads both suras, then drops the head
                // of sura 2 and the tail of sura 3.
                for (int sura = start[0]; sura <= end[0]; sura++) {
                    for (Ayat ayat : database.ayatDetailsDao().getAyatsBySuraNumber(sura)) {
                        if (compare(ayat, start) >= 0 && compare(ayat, end) <= 0) {
                            ayats.add(ayat);
                        }
                    }
                }
            }
        }

        ListView lvAyats = findViewById(R.id.lv_ayats);
        lvAyats.setAdapter(new AyatListAdapter(this, ayats, null));
        lvAyats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ayat ayat = ayats.get(position);
                startActivity(new Intent(ParaDetailsActivity.this, SuraDetailsActivity.class)
                        .putExtra("suraNumber", ayat.getSura_no())
                        .putExtra("ayatNumber", ayat.getAyat_no()));
            }
        });
    }

    /** "2:142" (any non-digit separator) as {2, 142}; null when it holds no two numbers. */
    public static int[] suraAndAyat(String value) {
        if (value == null) {
            return null;
        }
        // Splitting on runs of non-digits turns "2:142" into {"2","142"}, and "2 - 142" the same
        // way. Any numbers after the second are ignored.
        String[] parts = value.trim().split("\\D+");
        // A value that starts with a non-digit, such as ":5", splits into an empty first part and
        // is rejected here.
        if (parts.length < 2 || parts[0].isEmpty()) {
            return null;
        }
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    /**
     * Orders an ayat against a {sura, ayat} pair by sura first, then by ayat. A negative result
     * means before, zero means equal, and positive means after.
     */
    private static int compare(Ayat ayat, int[] suraAndAyat) {
        if (ayat.getSura_no() != suraAndAyat[0]) {
            return Integer.compare(ayat.getSura_no(), suraAndAyat[0]);
        }
        return Integer.compare(ayat.getAyat_no(), suraAndAyat[1]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, because a newer screen may already have
        // replaced it in its own onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * LoginActivity's reply after a login started from this screen: on success the session fields
     * are kept, as every screen LoginActivity returns to does.
     */
    public void handleUserResponse(JSONObject jsonResponse) {
        // Any other type leaves the stored session untouched. optString yields an empty string for
        // a missing key, so absent fields are stored as empty strings.
        if ("success".equals(jsonResponse.optString("type"))) {
            JSONObject data = jsonResponse.optJSONObject("data");
            if (data != null) {
                preferenceHelper.putString("USER_ID", data.optString("user_id"));
                preferenceHelper.putString("USER_TOKEN", data.optString("token"));
                preferenceHelper.putString("USER_NAME", data.optString("name"));
                preferenceHelper.putString("USER_EMAIL", data.optString("email"));
            }
        }
    }
}

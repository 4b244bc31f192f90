/*
 * Builds the guide list from preferences. For each pair in TOUR_SCREENS it reads the preference
 * named by the first element and skips empty values. Otherwise it adds a row titled by the second
 * element's string resource, with the stored value as subtitle and an Intent carrying both to the
 * player. Rows keep TOUR_SCREENS order, and an empty-list message shows when none remain.
 */
package app.quran.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.AppTourVideoPlayActivity;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.quran.core.feature.util.PreferenceHelper;

/**
 * The app's tour videos: MainActivity stores each one the settings reply names under its screen's
 * name (video_type), and SplashActivity clears those keys on each launch. The screens that have a
 * stored video are listed; a tap plays it in AppTourVideoPlayActivity.
 */
public class AppGuideFragment extends Fragment {
    /** The tour keys SplashActivity clears, each with the screen's name as the reader sees it. */
    static final Object[][] TOUR_SCREENS = {
            {"HomeFragment", R.string.nav_menu_quran},
            {"QuranByParaFragment", R.string.nav_menu_quran_by_para},
            {"BookmarkFragment", R.string.nav_menu_bookmark},
            {"FastSearchFragment", R.string.nav_menu_fast_search},
            {"AlQuranUniversalSearchFragment", R.string.nav_menu_al_quran_universal_search},
            {"SuraDetailsActivity", R.string.account_tour_sura_details},
            {"ParaDetailsActivity", R.string.account_tour_para_details},
            {"DownloadFragment", R.string.nav_menu_download},
            {"DownloadAppStorageFragment", R.string.nav_menu_download_app_storage},
            {"ShahihHadisFragment", R.string.nav_menu_hadis_shahih},
            {"NewHadisDetailsActivity", R.string.account_tour_hadis_details},
            {"HadithUniversalSearchFragment", R.string.nav_menu_hadith_universal_search},
            {"DuaDetailsActivity", R.string.account_tour_dua_details},
            {"KalimaDetailsActivity", R.string.account_tour_kalima_details},
            {"NameOfAllahFragment", R.string.nav_menu_names_of_allah},
            {"TasbihFragment", R.string.nav_menu_tasbih},
            {"PrayerFragment", R.string.nav_prayer_times},
            {"CompassFragment", R.string.nav_menu_compass},
            {"VideoFragment", R.string.nav_menu_video},
            {"UpdateFragment", R.string.nav_menu_update},
            {"ReportFragment", R.string.nav_menu_my_report},
            {"ConversationDetailsActivity", R.string.account_tour_conversation},
            {"SettingsFragment", R.string.nav_menu_settings},
            {"ShareFragment", R.string.nav_menu_share},
            {"DonateUsFragment", R.string.nav_donate_us},
            {"MainActivity", R.string.app_name},
    };

    public RecyclerView recyclerView;
    public TextView emptyText;
    public AccountListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_app_guide));
        recyclerView = view.findViewById(R.id.rcv_account_list);
        emptyText = view.findViewById(R.id.tv_account_list_empty);
        // The RecyclerView needs a layout manager before it lays out any rows, and without one it
        // shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AccountListAdapter(requireContext());
        recyclerView.setAdapter(adapter);

        // Preferences are read once in onCreateView, so a video stored while this screen is open
        // shows only after the view is recreated.
        PreferenceHelper prefs = new PreferenceHelper(requireContext());
        List<AccountListAdapter.Row> rows = new ArrayList<>();
        for (Object[] screen : TOUR_SCREENS) {
            // A screen whose stored value is empty gets no row.
            String video = prefs.getString((String) screen[0]);
            if (video.isEmpty()) continue;
            // Element 0 of each pair is cast to String and element 1 to Integer, so a new entry
            // must keep that shape or the cast throws ClassCastException.
            String title = getString((Integer) screen[1]);
            // The subtitle shows the raw stored value, and the same value goes to the player as
            // apptour_url with the title as apptour_title.
            rows.add(new AccountListAdapter.Row(title, video, new Intent(requireContext(), AppTourVideoPlayActivity.class)
                    .putExtra("apptour_url", video).putExtra("apptour_title", title)));
        }
        // setRows is called even when the list is empty, so the adapter then draws no rows.
        adapter.setRows(rows);
        // With no stored video the list stays empty and the message view is shown instead.
        if (rows.isEmpty()) {
            emptyText.setText(R.string.account_no_video);
            emptyText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}

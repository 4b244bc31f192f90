/*
 * Shows the Ramadan schedule of one district as a two-line list. onCreateView sets up the list and
 * its message view, then either stops with the offline text or asks the backend for the schedule
 * of the district stored under PrayerTimeRepository.DISTRICT_ID_KEY. A successful reply goes to
 * showSchedule, which builds the rows; a failed one swaps the loading text for the unavailable
 * one. The single message view carries every state that is not a list: offline, loading and
 * unavailable.
 */
package app.quran.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.data.repository.PrayerTimeRepository;
import cz.msebera.android.httpclient.Header;

/**
 * The Ramadan schedule (sehri and iftar of each day) of the stored prayer-time district, from the
 * backend's getRamadanSchedule; without a network it says so.
 */
public class RamadanFragment extends Fragment {
    public ListView list;
    public TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_page, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_ramadan));
        list = view.findViewById(R.id.lv_items);
        message = view.findViewById(R.id.tv_empty);
        // The message view stays visible while the adapter has no rows, so the texts set below
        // show in place of the list.
        list.setEmptyView(message);
        if (!new AppHelper(requireContext()).isNetworkAvailable()) {
            message.setText(R.string.internet_connection_message);
            return view;
        }
        message.setText(R.string.ramadan_loading);
        RequestParams params = new RequestParams();
        params.put("api_key", ApiClient.API_KEY);
        // Without a stored district, the request asks for PrayerTimeRepository's default one.
        params.put("district_id", new PreferenceHelper(requireContext()).preferences.getString(
                PrayerTimeRepository.DISTRICT_ID_KEY, PrayerTimeRepository.DEFAULT_DISTRICT_ID));
        ApiRequests.send("getRamadanSchedule", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                showSchedule(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The reply can come after the fragment has left its activity, and isAdded keeps
                // the text from being set then. The two overloads cover an error body parsed as
                // JSON and one that was not.
                if (isAdded()) message.setText(R.string.ramadan_unavailable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (isAdded()) message.setText(R.string.ramadan_unavailable);
            }
        });
        return view;
    }

    public void showSchedule(JSONObject response) {
        // Guards against a late reply, because getString, requireContext and the adapter need an
        // attached fragment.
        if (!isAdded()) return;
        JSONArray days = response.optJSONArray("data");
        // A reply counts only when type is exactly "success" and data is an array; anything else
        // shows the unavailable text.
        if (!"success".equals(response.optString("type")) || days == null) {
            message.setText(R.string.ramadan_unavailable);
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.optJSONObject(i);
            Map<String, String> row = new HashMap<>();
            // Each day becomes two lines: the day number with its date, then sehri and iftar. For
            // example, ramadan_day 1 and that day's date fill the first string's two placeholders.
            row.put("day", getString(R.string.ramadan_day, day.optInt("ramadan_day"), day.optString("date")));
            row.put("times", getString(R.string.ramadan_times, day.optString("sehri"), day.optString("iftar")));
            rows.add(row);
        }
        // The keys day and times map to the two text views of the platform's two-line row layout.
        list.setAdapter(new SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"day", "times"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}

/*
 * Shows today's prayer times for the stored district and lets each prayer's alarm be switched on
 * or off. onCreateView observes today's rows in the local table. An empty result triggers one
 * request to the prayer-time server for the whole month. onPrayerTimesReply stores the coordinates
 * and hands the reply to MainActivity, after which the observer fires again with rows.
 * showPrayerTimes builds one row per time with a two-item spinner. setAlarmChoice saves a choice
 * under the prayer's name and updates, schedules or cancels the alarms of every stored row with
 * that name.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.common.retrofit.ApiClient;
import com.alverix.alquran.common.retrofit.ApiInterface;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.data.repository.PrayerTimeRepository;
import app.quran.ui.main.data.viewmodel.PrayerTimeViewModel;
import app.quran.ui.main.utils.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's prayer times for the chosen district, from the prayer_time table. When today has no rows
 * the month's timings are asked of the prayer-time server and stored by
 * MainActivity.handlePrayerTimeResponse. Each prayer has its alarm choice, kept under the prayer's
 * name (the keys MainActivity reads): the one kind MainActivity keeps for that prayer ("adhan_alarm"
 * for the five prayers, "notification" for the other times) or "" (off); choosing sets or cancels
 * the alarms of that prayer's rows.
 */
public class PrayerTimesFragment extends Fragment {
    /** The alarm kinds in the order of R.array.prayer_alarm_choices; the last, "", is off. */
    public static final String[] ALARM_TYPES = {"adhan_alarm", "notification", ""};
    /** Fajr, Dhuhr, Asr, Maghrib and Isha: MainActivity keeps their alarm as "adhan_alarm", the other times' as "notification". */
    public static final List<String> ADHAN_PRAYERS = Arrays.asList("\u09ab\u099c\u09b0", "\u09af\u09cb\u09b9\u09b0",
            "\u0986\u09b8\u09b0", "\u09ae\u09be\u0997\u09b0\u09bf\u09ac", "\u098f\u09b6\u09be");

    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity rather than
     * to this fragment.
     */
    public PrayerTimeViewModel viewModel;
    public SharedPreferences preferences;
    public LinearLayout prayerTimesLayout;
    public TextView statusView;
    /**
     * Set once the server has been asked. A repeat empty emission, such as after a failed request,
     * then sends no further request for the life of this fragment instance.
     */
    public boolean requested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prayer_times, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_prayer_times));
        preferences = new PreferenceHelper(requireContext()).preferences;
        viewModel = new ViewModelProvider(requireActivity()).get(PrayerTimeViewModel.class);
        prayerTimesLayout = view.findViewById(R.id.ll_prayer_times);
        statusView = view.findViewById(R.id.tv_prayer_status);

        // The district name and id fall back to the repository defaults when none is stored. The
        // name is sent to the server, while the id selects table rows.
        String district = preferences.getString(PrayerTimeRepository.DISTRICT_KEY, PrayerTimeRepository.DEFAULT_DISTRICT);
        String districtId = preferences.getString(PrayerTimeRepository.DISTRICT_ID_KEY, PrayerTimeRepository.DEFAULT_DISTRICT_ID);
        String today = PrayerTimeRepository.dateOf(Calendar.getInstance());
        ((TextView) view.findViewById(R.id.tv_prayer_date)).setText(getString(R.string.prayer_district, district, today));

        // The observer is bound to the view lifecycle. Rows inserted after the server reply
        // re-emit here, hiding the loading status and drawing the list.
        viewModel.repository.dao.getPrayerTimeByDateAndDistrictId(today, districtId).observe(getViewLifecycleOwner(), prayerTimes -> {
            if (prayerTimes.isEmpty()) {
                if (!requested) {
                    requested = true;
                    requestPrayerTimes(district);
                }
            } else {
                statusView.setVisibility(View.GONE);
                showPrayerTimes(prayerTimes);
            }
        });
        return view;
    }

    /** Asks the prayer-time server for this month's timings of the district. */
    public void requestPrayerTimes(String district) {
        statusView.setText(R.string.prayer_times_loading);
        statusView.setVisibility(View.VISIBLE);
        Calendar now = Calendar.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("city", district);
        params.put("country", "Bangladesh");
        params.put("method", "1");
        params.put("school", "1");
        // Calendar months start at 0, so March gives 2 and is sent as "3".
        params.put("month", String.valueOf(now.get(Calendar.MONTH) + 1));
        params.put("year", String.valueOf(now.get(Calendar.YEAR)));
        // Retrofit answers on the main thread on a device and on its own thread elsewhere: the
        // reply is handled on the main thread either way.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        ApiClient.getClientPrayer().create(ApiInterface.class).calendarByCity(params).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull final Response<JsonElement> response) {
                // isAdded is checked inside onPrayerTimesReply, after the hop to the main thread.
                mainThread.post(() -> onPrayerTimesReply(response));
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                mainThread.post(() -> {
                    // The status view is touched only while the fragment is still attached.
                    if (isAdded()) statusView.setText(R.string.prayer_times_failed);
                });
            }
        });
    }

    /** Keeps the district's coordinates and has MainActivity store the month's times. */
    public void onPrayerTimesReply(Response<JsonElement> response) {
        if (!isAdded()) return;
        try {
            // A reply without a body reads as the text null. That text is not a JSON object, so
            // parsing fails and lands in the catch, which shows the failure status.
            JSONObject reply = new JSONObject(String.valueOf(response.body()));
            JSONArray days = reply.optJSONArray("data");
            // An empty data array counts as failure even with a success status, since there would
            // be nothing to store.
            if (!response.isSuccessful() || days == null || days.length() == 0) {
                statusView.setText(R.string.prayer_times_failed);
                return;
            }
            // Only the first day's meta is read for the coordinates. commit writes synchronously,
            // so they are saved before MainActivity handles the reply.
            JSONObject meta = days.getJSONObject(0).optJSONObject("meta");
            if (meta != null) {
                preferences.edit()
                        .putString(PrayerTimeRepository.LATITUDE_KEY, meta.optString("latitude"))
                        .putString(PrayerTimeRepository.LONGITUDE_KEY, meta.optString("longitude"))
                        .commit();
            }
            ((MainActivity) requireActivity()).handlePrayerTimeResponse(reply);
        } catch (JSONException e) {
            e.printStackTrace();
            statusView.setText(R.string.prayer_times_failed);
        }
    }

    public void showPrayerTimes(List<PrayerTime> prayerTimes) {
        // Rows are rebuilt from scratch on each emission, so a change to the table never
        // duplicates rows.
        prayerTimesLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (PrayerTime prayerTime : prayerTimes) {
            View row = inflater.inflate(R.layout.item_prayer_time, prayerTimesLayout, false);
            ((TextView) row.findViewById(R.id.tv_prayer_name)).setText(prayerTime.getPrayerName());
            // Keeps only the text before the first space, and a missing time shows as blank. For
            // example, "04:30 extra" shows as 04:30 in Bangla digits.
            String time = prayerTime.getPrayerTime() == null ? "" : prayerTime.getPrayerTime().trim().split(" ")[0];
            ((TextView) row.findViewById(R.id.tv_prayer_time)).setText(StringUtils.toBanglaDigits(time));

            // The one kind MainActivity keeps for this prayer, or off.
            final String prayerName = prayerTime.getPrayerName();
            // Any name not in ADHAN_PRAYERS gets the notification kind.
            final String kind = ADHAN_PRAYERS.contains(prayerName) ? "adhan_alarm" : "notification";
            String[] labels = getResources().getStringArray(R.array.prayer_alarm_choices);
            Spinner choice = row.findViewById(R.id.spinner_alarm_choice);
            // The spinner has two entries. Position 0 is this prayer's kind, labelled by its
            // ALARM_TYPES index (0 for adhan_alarm, 1 for notification). Position 1 is the last
            // label, which means off.
            choice.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                    new String[]{labels[indexOf(kind)], labels[ALARM_TYPES.length - 1]}));
            // The spinner shows on only when the stored value equals this prayer's kind. Any other
            // value, including one never set, shows off. The selection is made before the listener
            // is attached.
            choice.setSelection(kind.equals(preferences.getString(prayerName, "")) ? 0 : 1, false);
            choice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // A selection callback that repeats the stored value changes nothing, because
                    // setAlarmChoice returns early for it.
                    setAlarmChoice(prayerName, position == 0 ? kind : "");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            prayerTimesLayout.addView(row);
        }
    }

    /** Keeps the choice and sets (or, for off, cancels) the alarms of the prayer's rows. */
    public void setAlarmChoice(String prayerName, String alarmType) {
        // An unchanged choice returns early, so spinner callbacks that repeat the current state
        // neither rewrite preferences nor reschedule alarms.
        if (alarmType.equals(preferences.getString(prayerName, ""))) return;
        preferences.edit().putString(prayerName, alarmType).commit();
        Context context = requireContext().getApplicationContext();
        String districtId = preferences.getString(PrayerTimeRepository.DISTRICT_ID_KEY, PrayerTimeRepository.DEFAULT_DISTRICT_ID);
        // Every stored row with this prayer name in the current district is updated, not only
        // today's row.
        for (PrayerTime prayerTime : viewModel.repository.dao.getPrayerTimesByNameAndDistrictId(prayerName, districtId)) {
            // The enabled flag is written to the table before the alarm is set or cancelled.
            prayerTime.setAlarmEnabled(!alarmType.isEmpty());
            viewModel.repository.dao.update(prayerTime);
            if (alarmType.isEmpty()) {
                prayerTime.cancelAlarm(context);
            } else {
                prayerTime.scheduleAlarm(context, alarmType);
            }
        }
    }

    /**
     * Maps an alarm kind to its label position. An unknown kind falls back to the last index,
     * which is the off label.
     */
    private static int indexOf(String alarmType) {
        for (int i = 0; i < ALARM_TYPES.length; i++) {
            if (ALARM_TYPES[i].equals(alarmType)) return i;
        }
        return ALARM_TYPES.length - 1;
    }
}

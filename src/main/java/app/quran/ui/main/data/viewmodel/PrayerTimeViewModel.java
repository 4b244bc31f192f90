package app.quran.ui.main.data.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alverix.alquran.common.model.PrayerTime;

import java.util.List;

import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.data.repository.PrayerTimeRepository;

/**
 * The prayer times MainActivity stores from the prayer-time reply, and their alarms.
 */
public class PrayerTimeViewModel extends AndroidViewModel {
    public final PrayerTimeRepository repository;

    public PrayerTimeViewModel(@NonNull Application application) {
        super(application);
        repository = new PrayerTimeRepository(application);
    }

    /**
     * Stores the rows under the chosen district, each with its alarm moment, and sets the alarms of
     * the rows in alarms (those switched on) with the alarm type chosen for that prayer.
     */
    public void save(Context context, List<PrayerTime> prayerTimes, List<PrayerTime> alarms) {
        SharedPreferences preferences = new PreferenceHelper(context).preferences;
        String districtId = preferences.getString(PrayerTimeRepository.DISTRICT_ID_KEY, PrayerTimeRepository.DEFAULT_DISTRICT_ID);
        for (PrayerTime prayerTime : prayerTimes) {
            prayerTime.setDistrictId(districtId);
            prayerTime.setAlarmTime(PrayerTimeRepository.alarmTimeOf(prayerTime.getDate(), prayerTime.getPrayerTime()));
        }
        long[] ids = repository.dao.insertAllAndGetIds(prayerTimes);
        for (int i = 0; i < ids.length; i++) {
            prayerTimes.get(i).setId((int) ids[i]);
        }
        for (PrayerTime prayerTime : alarms) {
            prayerTime.scheduleAlarm(context, preferences.getString(prayerTime.getPrayerName(), ""));
        }
    }
}

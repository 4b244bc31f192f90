package app.core.base.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.PrayerTime;

import app.quran.ui.main.data.viewmodel.PrayerTimeViewModel;

/**
 * The prayer alarm screen's access to the prayer_time rows.
 */
public class PrayerAlarmViewModel extends PrayerTimeViewModel {

    public PrayerAlarmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The row of the named prayer on date (Bangla "d/M/yyyy"). Its time of day moves by a minute
     * or so from day to day, so the time of the day before (time) does not pick it out and the
     * row is found by date and name.
     */
    public LiveData<PrayerTime> getPrayerTime(String date, String time, String name) {
        return repository.dao.getPrayerTimeByDateAndPrayerName(date, name);
    }

    public void updatePrayerTime(PrayerTime prayerTime) {
        repository.dao.update(prayerTime);
    }
}

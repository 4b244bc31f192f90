package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * MainActivity only obtains this view model; the prayer-time screens give it its members.
 */
public class PrayerTimeViewModel extends AndroidViewModel {

    public PrayerTimeViewModel(@NonNull Application application) {
        super(application);
    }
}

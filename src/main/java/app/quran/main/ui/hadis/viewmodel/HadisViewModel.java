/*
 * Holds one HadisRepository built from the Application; HadisDetailsFragment reaches it through
 * ViewModelProvider(screen) for both store reads and writes.
 */
package app.quran.main.ui.hadis.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.quran.main.ui.hadis.repository.HadisRepository;

/**
 * The hadith screen's store.
 */
public class HadisViewModel extends AndroidViewModel {
    public final HadisRepository repository;

    public HadisViewModel(@NonNull Application application) {
        super(application);
        repository = new HadisRepository(application);
    }
}

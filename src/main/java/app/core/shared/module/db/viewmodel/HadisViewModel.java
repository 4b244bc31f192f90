/*
 * Builds one HadisRepository from the Application for the chapter screen, so its HadithDetails DAO
 * is held by the view model and shared for its whole life.
 */
package app.core.shared.module.db.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.core.shared.module.db.repository.HadisRepository;

/**
 * The chapter screen's hadith store.
 */
public class HadisViewModel extends AndroidViewModel {
    public final HadisRepository repository;

    public HadisViewModel(@NonNull Application application) {
        super(application);
        repository = new HadisRepository(application);
    }
}

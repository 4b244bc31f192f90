/*
 * Builds one HadithRepository from the application when the model is created, and the screen
 * reaches the hadith DAO through repository.dao.
 */
package app.quran.core.feature.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.quran.core.feature.data.repository.HadithRepository;

/**
 * The hadith search result screen's store.
 */
public class HadithViewModel extends AndroidViewModel {
    public final HadithRepository repository;

    public HadithViewModel(@NonNull Application application) {
        super(application);
        repository = new HadithRepository(application);
    }
}

/*
 * Holds an AyatRepository built from the application and forwards ayat inserts to it; as an
 * AndroidViewModel it keeps that repository across the owner's configuration changes.
 */
package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alverix.alquran.common.model.Ayat;

import app.quran.ui.main.data.repository.AyatRepository;

/**
 * MainActivity's ayat store (it loads the bundled ayats through it).
 */
public class HadithViewModel extends AndroidViewModel {
    public final AyatRepository repository;

    public HadithViewModel(@NonNull Application application) {
        super(application);
        repository = new AyatRepository(application);
    }

    /**
     * The varargs array is handed to the repository unchanged.
     */
    public void insert(Ayat... ayats) {
        repository.insert(ayats);
    }
}

/*
 * Holds a KalimaRepository built from the application and forwards doa detail rows to its insert;
 * as an AndroidViewModel it keeps that repository across the owner's configuration changes.
 */
package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alverix.alquran.common.model.DuaDetail;

import app.quran.ui.main.data.repository.KalimaRepository;

/**
 * The store MainActivity puts the bundled doa details in.
 */
public class KalimaViewModel extends AndroidViewModel {
    public final KalimaRepository repository;

    public KalimaViewModel(@NonNull Application application) {
        super(application);
        repository = new KalimaRepository(application);
    }

    /**
     * The varargs array goes to the repository unchanged.
     */
    public void insert(DuaDetail... details) {
        repository.insert(details);
    }
}

/*
 * Holds a DoaRepository built from the application and forwards doa category inserts to it; as an
 * AndroidViewModel it survives the owner's configuration changes.
 */
package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alverix.alquran.common.model.DuaCategory;

import app.quran.ui.main.data.repository.DoaRepository;

/**
 * MainActivity's doa category store.
 */
public class DoaViewModel extends AndroidViewModel {
    public final DoaRepository repository;

    public DoaViewModel(@NonNull Application application) {
        super(application);
        repository = new DoaRepository(application);
    }

    /**
     * Each passed category goes unchanged to the repository's insert.
     */
    public void insert(DuaCategory... categories) {
        repository.insert(categories);
    }
}

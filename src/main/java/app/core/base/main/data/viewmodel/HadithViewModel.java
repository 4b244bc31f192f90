/*
 * Gives the hadith part list an AndroidViewModel that builds one HadithChapterLoader from the
 * Application, so the loader and its DAO live as long as the view model.
 */
package app.core.base.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.core.base.main.data.repository.HadithChapterLoader;

/**
 * The hadith part list's store.
 */
public class HadithViewModel extends AndroidViewModel {
    public final HadithChapterLoader chapterLoader;

    public HadithViewModel(@NonNull Application application) {
        super(application);
        chapterLoader = new HadithChapterLoader(application);
    }
}

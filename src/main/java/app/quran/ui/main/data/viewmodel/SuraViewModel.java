package app.quran.ui.main.data.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.viewmodels.SuraListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's sura rows: db/'s SuraListViewModel plus a query by download status.
 */
public class SuraViewModel extends SuraListViewModel {
    public final LiveData<List<Sura>> allSuras;
    private final Application application;

    public SuraViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        allSuras = getSuraList();
    }

    public void update(Sura... suras) {
        updateAll(suras);
    }

    /**
     * The suras whose Bangla status is banglaStatus or whose Arabic status is arabicStatus, in
     * table order.
     */
    public List<Sura> getSurasByStatus(int banglaStatus, int arabicStatus) {
        List<Sura> result = new ArrayList<>();
        for (Sura sura : AlQuranDatabase.getInstance(application).suraDao().getAllSura()) {
            if (sura.getBnAudioDownloadStatus() == banglaStatus || sura.getArAudioDownloadStatus() == arabicStatus)
                result.add(sura);
        }
        return result;
    }
}

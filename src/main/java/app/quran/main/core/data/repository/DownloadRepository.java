package app.quran.main.core.data.repository;

import android.content.Context;

import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDao;

import app.quran.main.core.data.entity.Sura;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sura rows as the audio downloads see them. The statuses are the sura table's
 * (bnAudioDownloadStatus, arAudioDownloadStatus); the table has no columns for progress, sizes,
 * work ids or start times, so those are kept here for the process's life. A row no download of
 * this process has touched reads its start times as 0 (long ago), so a status 1 row left by an
 * earlier process counts as stuck.
 */
public class DownloadRepository {
    private static final Map<Integer, Sura> progress = new HashMap<>();

    private final SuraDao dao;

    public DownloadRepository(Context context) {
        dao = AlQuranDatabase.getInstance(context).suraDao();
    }

    public Sura getSura(int number) {
        synchronized (progress) {
            return toSura(dao.getSuraBySuraNumberWLD(number));
        }
    }

    /** The languages update writes: a sura download worker sets its own only. */
    public boolean bangla = true, arabic = true;

    /** Writes the statuses of the languages set above to the sura row and keeps the rest of their state. */
    public void update(Sura sura) {
        synchronized (progress) {
            com.alverix.alquran.common.model.Sura row = dao.getSuraBySuraNumberWLD(sura.number);
            if (row == null) return;
            if (bangla) row.setBnAudioDownloadStatus(sura.banglaStatus);
            if (arabic) row.setArAudioDownloadStatus(sura.arabicStatus);
            dao.update(row);
            Sura kept = progress.containsKey(sura.number) ? progress.get(sura.number) : new Sura();
            if (bangla) {
                kept.banglaProgress = sura.banglaProgress;
                kept.banglaFileSize = sura.banglaFileSize;
                kept.banglaCurrentSize = sura.banglaCurrentSize;
                kept.banglaUUID = sura.banglaUUID;
                kept.banglaStartTime = sura.banglaStartTime;
            }
            if (arabic) {
                kept.arabicProgress = sura.arabicProgress;
                kept.arabicFileSize = sura.arabicFileSize;
                kept.arabicCurrentSize = sura.arabicCurrentSize;
                kept.arabicUUID = sura.arabicUUID;
                kept.arabicStartTime = sura.arabicStartTime;
            }
            progress.put(sura.number, kept);
        }
    }

    /** Every sura, in table order. */
    public List<Sura> getAllSuras() {
        synchronized (progress) {
            List<Sura> result = new ArrayList<>();
            for (com.alverix.alquran.common.model.Sura row : dao.getAllSura()) result.add(toSura(row));
            return result;
        }
    }

    /** The suras whose Bangla status is banglaStatus or whose Arabic status is arabicStatus, in table order. */
    public List<Sura> getSurasByStatus(int banglaStatus, int arabicStatus) {
        synchronized (progress) {
            List<Sura> result = new ArrayList<>();
            for (com.alverix.alquran.common.model.Sura row : dao.getAllSura()) {
                if (row.getBnAudioDownloadStatus() == banglaStatus || row.getArAudioDownloadStatus() == arabicStatus)
                    result.add(toSura(row));
            }
            return result;
        }
    }

    private static Sura toSura(com.alverix.alquran.common.model.Sura row) {
        if (row == null) return null;
        Sura sura = new Sura();
        Sura kept = progress.get(row.getSuraNo());
        if (kept != null) {
            sura.banglaProgress = kept.banglaProgress;
            sura.arabicProgress = kept.arabicProgress;
            sura.banglaFileSize = kept.banglaFileSize;
            sura.arabicFileSize = kept.arabicFileSize;
            sura.banglaCurrentSize = kept.banglaCurrentSize;
            sura.arabicCurrentSize = kept.arabicCurrentSize;
            sura.banglaUUID = kept.banglaUUID;
            sura.arabicUUID = kept.arabicUUID;
            sura.banglaStartTime = kept.banglaStartTime;
            sura.arabicStartTime = kept.arabicStartTime;
        }
        if (sura.banglaStartTime == null) sura.banglaStartTime = new Date(0);
        if (sura.arabicStartTime == null) sura.arabicStartTime = new Date(0);
        sura.number = row.getSuraNo();
        sura.name = row.getBanglaName();
        sura.fileCount = row.getTotalAyat();
        sura.banglaStatus = row.getBnAudioDownloadStatus();
        sura.arabicStatus = row.getArAudioDownloadStatus();
        return sura;
    }
}

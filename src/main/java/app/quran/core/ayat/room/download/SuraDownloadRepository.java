/*
 * Converts between this package's SuraEntity and DownloadRepository's Sura. Reads copy eight
 * fields out, and updates copy six back. Both methods look up the row by sura number: a missing
 * sura makes the read return null and the update do nothing. Sura number and name are never
 * written through this class.
 */
package app.quran.core.ayat.room.download;

import android.content.Context;

import app.quran.core.ayat.room.entity.SuraEntity;
import app.quran.main.core.data.entity.Sura;
import app.quran.main.core.data.repository.DownloadRepository;

/**
 * The sura rows as ForeGroundDownloadService reads and marks them: the same rows and state the
 * sura download worker uses (DownloadRepository).
 */
public class SuraDownloadRepository {
    private final DownloadRepository repository;

    public SuraDownloadRepository(Context context) {
        repository = new DownloadRepository(context);
    }

    public SuraEntity getSuraByNumber(int number) {
        Sura sura = repository.getSura(number);
        // null means no stored sura has this number; callers must check for it before using the
        // entity.
        if (sura == null) return null;
        SuraEntity entity = new SuraEntity();
        entity.suraNumber = sura.number;
        entity.suraName = sura.name;
        entity.banglaStatus = sura.banglaStatus;
        entity.arabicStatus = sura.arabicStatus;
        entity.startDateAndTimeBangla = sura.banglaStartTime;
        entity.startDateAndTimeArabic = sura.arabicStartTime;
        entity.banglaRequestId = sura.banglaUUID;
        entity.arabicRequestId = sura.arabicUUID;
        return entity;
    }

    /**
     * Reads the current row, overwrites only the status, start-time and UUID fields, then writes
     * it back, so every other stored field keeps its value.
     */
    public void updateSura(SuraEntity entity) {
        Sura sura = repository.getSura(entity.suraNumber);
        if (sura == null) return;
        sura.banglaStatus = entity.banglaStatus;
        sura.arabicStatus = entity.arabicStatus;
        sura.banglaStartTime = entity.startDateAndTimeBangla;
        sura.arabicStartTime = entity.startDateAndTimeArabic;
        sura.banglaUUID = entity.banglaRequestId;
        sura.arabicUUID = entity.arabicRequestId;
        repository.update(sura);
    }
}

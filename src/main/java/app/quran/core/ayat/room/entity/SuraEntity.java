package app.quran.core.ayat.room.entity;

import java.util.Date;

/**
 * A sura row as ForeGroundDownloadService marks it when it enqueues a download
 * (SuraDownloadRepository): number, name, Bangla and Arabic status, start times and work ids.
 */
public class SuraEntity {
    public int suraNumber;
    public String suraName;
    public int banglaStatus, arabicStatus;
    public Date startDateAndTimeBangla, startDateAndTimeArabic;
    public String banglaRequestId, arabicRequestId;
}

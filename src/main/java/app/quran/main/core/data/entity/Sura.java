package app.quran.main.core.data.entity;

import java.util.Date;

/**
 * One sura's audio download state as the sura download worker reads and writes it
 * (DownloadRepository): the sura row of db/ (number, name, ayat count, Bangla and Arabic status:
 * 0 none, 1 downloading, 2 downloaded, 5 queued) and what this process knows of its running
 * downloads (progress in percent, sizes in bytes, work ids, the time of the last progress).
 */
public class Sura {
    public int number;
    public String name;
    public int fileCount;
    public int banglaStatus, arabicStatus;
    public int banglaProgress, arabicProgress;
    public double banglaFileSize, arabicFileSize;
    public double banglaCurrentSize, arabicCurrentSize;
    public String banglaUUID, arabicUUID;
    public Date banglaStartTime, arabicStartTime;
}

package com.quranapp.shared.core.models;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A download row kept in the app's Realm (the old DownloadStatusModel): the hadith PDF downloads
 * use downloadedSuraNo 0, the volume's name and address, and the id of the work that downloads it.
 * Status 1 running, 2 done, 3 paused; progress in percent.
 */
public class SuraDownload extends RealmObject {
    public int downloadedSuraNo;
    public String downloadedSuraNameBangla;
    public String downloadUrl;
    public String downloadReferenceId;
    public int status;
    public int progress;
    public Date downloadDate;

    public SuraDownload() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }
}

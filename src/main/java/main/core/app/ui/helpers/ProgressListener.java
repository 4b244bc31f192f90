package main.core.app.ui.helpers;

/** Told the percent of a file download (KalimaDownloadWorker), on the UI thread. */
public interface ProgressListener {
    void onProgress(int percent, String fileName);
}

package main.core.app.ui;

/** Hands one progress value of a download to the screen's listener (posted to its UI thread). */
public class ProgressUpdateRunnable implements Runnable {
    public final ActivityProgressListener listener;
    public final int percent;
    public final String fileName;

    public ProgressUpdateRunnable(ActivityProgressListener listener, int percent, String fileName) {
        this.listener = listener;
        this.percent = percent;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        listener.onProgress(percent, fileName);
    }
}

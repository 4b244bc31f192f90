// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves: only the members the app calls.
package com.downloader;

import android.content.Context;

public final class PRDownloader {

    private static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    /** Would delete download records (and their temp files) older than the given number of days; none are kept here. */
    public static void cleanUp(int days) {
    }
}

package com.quran.app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alverix.alquran.quran_ayat_wise.KalimaDetailsActivity;
import com.alverix.alquran.quran_ayat_wise.workmanager.KalimaDownloadWorker;

import main.core.app.ui.ActivityProgressListener;

/**
 * The kalima download prompt's download button: closes the prompt and downloads the recitation
 * from the URL into the screen's download directory as "<name>.mp3" (KalimaDownloadWorker), its
 * progress reported to the screen.
 */
public class DownloadConfirmClickListener implements View.OnClickListener {
    public final KalimaDetailsActivity activity;
    public final String url;
    public final String name;
    public final Dialog dialog;

    public DownloadConfirmClickListener(KalimaDetailsActivity activity, String url, String name, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        KalimaDownloadWorker.progressListener = new ActivityProgressListener(activity);
        Data input = new Data.Builder()
                .putString("downloadUrl", url)
                // the app-private folder AppHelper.getDownloadDirectory() opens
                .putString("destinationFolder", "kalima")
                .putString("fileName", name + ".mp3")
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(KalimaDownloadWorker.class).setInputData(input).build();
        WorkManager.getInstance(activity).enqueue(request);
    }
}

package com.quran.app.ui;

import android.app.Dialog;
import android.view.View;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.KalimaDetailsActivity;

import java.io.File;

/**
 * The kalima delete confirmation's delete button: stops the recitation if it plays, deletes
 * "<name>.mp3" from the download directory and hides the delete item.
 */
public class DeleteConfirmClickListener implements View.OnClickListener {
    public final KalimaDetailsActivity activity;
    public final Dialog dialog;

    public DeleteConfirmClickListener(KalimaDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        new File(activity.appHelper.getDownloadDirectory(), activity.kalimaName + ".mp3").delete();
        activity.deleteItem.setVisible(false);
        activity.playPauseItem.setIcon(R.drawable.ic_play_button);
        dialog.dismiss();
    }
}

/*
 * Only dismisses the download prompt; no work is queued.
 */
package com.quran.app.ui;

import android.app.Dialog;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.KalimaDetailsActivity;

/** The kalima download prompt's cancel button: closes the prompt. */
public class DownloadCancelClickListener implements View.OnClickListener {
    public final KalimaDetailsActivity activity;
    public final Dialog dialog;

    public DownloadCancelClickListener(KalimaDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing is the whole action, so no download starts.
        dialog.dismiss();
    }
}

/*
 * Only dismisses the confirmation dialog, leaving the file and the menu as they were.
 */
package com.quran.app.ui;

import android.app.Dialog;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.KalimaDetailsActivity;

/** The kalima delete confirmation's cancel button: closes it, the file stays. */
public class DeleteCancelClickListener implements View.OnClickListener {
    public final KalimaDetailsActivity activity;
    public final Dialog dialog;

    public DeleteCancelClickListener(KalimaDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing else changes: the recitation keeps playing if it was playing.
        dialog.dismiss();
    }
}

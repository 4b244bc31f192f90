package app.quran.common.module.hadis;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * "Cancel" of the hadith delete dialog: closes the dialog and keeps the file.
 */
public class CancelListener implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;

    public CancelListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

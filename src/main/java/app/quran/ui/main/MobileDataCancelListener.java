/*
 * Only dismisses the dialog MainActivity currently holds in its dialog field; nothing is stored
 * and no download chooser opens.
 */
package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Cancel" of the mobile-data warning: closes the dialog.
 */
public class MobileDataCancelListener implements View.OnClickListener {
    private final MainActivity act;

    public MobileDataCancelListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
    }
}

/*
 * Only dismisses the dialog MainActivity holds in its dialog field; unlike the rate button it
 * stores nothing, leaving RATE_APP_BUTTON_PRESSED as it was.
 */
package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Later" of the rating reminder: closes it.
 */
public class RatingCancelListener implements View.OnClickListener {
    private final MainActivity act;

    public RatingCancelListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
    }
}

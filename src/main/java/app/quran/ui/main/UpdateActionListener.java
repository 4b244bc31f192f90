package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Upgrade" of the app-upgrade dialog: closes it and opens the app's store page.
 */
public class UpdateActionListener implements View.OnClickListener {
    private final MainActivity act;

    public UpdateActionListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        RatingSubmitListener.openStorePage(act);
    }
}

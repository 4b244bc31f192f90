package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Keep this version" of the app-upgrade dialog: closes it and sets ShowAppUpdateDialog, so it is
 * not offered again until SplashActivity clears the key on the next launch.
 */
public class PresentAppListener implements View.OnClickListener {
    private final MainActivity act;

    public PresentAppListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.preferenceHelper.putString("ShowAppUpdateDialog", "shown");
    }
}

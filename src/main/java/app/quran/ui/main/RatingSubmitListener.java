package app.quran.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Rate" of the rating reminder: closes it, opens the app's store page and records
 * RATE_APP_BUTTON_PRESSED, which stops the reminder (SplashActivity).
 */
public class RatingSubmitListener implements View.OnClickListener {
    private final MainActivity act;

    public RatingSubmitListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        openStorePage(act);
        act.preferenceHelper.putBoolean("RATE_APP_BUTTON_PRESSED", true);
    }

    /**
     * The store app's page of this app, or the store's web page when no store app is there.
     */
    public static void openStorePage(MainActivity act) {
        try {
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
        } catch (ActivityNotFoundException e) {
            act.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName())));
        }
    }
}

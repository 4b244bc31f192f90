package app.quran.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * The exit dialog's third button. Labelled "rate" (after enough use time) it opens the store page
 * and records RATE_APP_BUTTON_PRESSED; labelled "contact" it opens CONTACT_US_URL.
 */
public class RatingButtonListener implements View.OnClickListener {
    private final MainActivity act;
    private final Button button;

    public RatingButtonListener(MainActivity act, Button button) {
        this.act = act;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        if (button.getText().toString().trim().equals("\u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a8")) {
            RatingSubmitListener.openStorePage(act);
            act.preferenceHelper.putBoolean("RATE_APP_BUTTON_PRESSED", true);
        } else {
            String contactUrl = act.preferenceHelper.preferences.getString("CONTACT_US_URL", "");
            if (!contactUrl.equals(""))
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contactUrl)));
        }
    }
}

package app.quran.ui.main;

import android.app.Dialog;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Yes" of the logout confirmation: forgets the user LoginActivity stored (USER_*), hides the
 * drawer's logout and report entries and closes the dialog.
 */
public class LogoutConfirmListener implements View.OnClickListener {
    private final MainActivity act;
    private final Dialog dialog;

    public LogoutConfirmListener(MainActivity act, Dialog dialog) {
        this.act = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        act.preferenceHelper.preferences.edit()
                .remove("USER_ID").remove("USER_TOKEN").remove("USER_NAME").remove("USER_EMAIL")
                .remove("USER_BOOKMARK").remove("USER_SETTINGS").remove("USER_MOBILE").apply();
        if (act.logoutItem != null) act.logoutItem.setVisible(false);
        if (act.reportItem != null) act.reportItem.setVisible(false);
        dialog.dismiss();
    }
}

package app.quran.ui.main;

import android.app.Dialog;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Cancel" of the logout confirmation: closes it, the user stays logged in.
 */
public class LogoutCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    public LogoutCancelListener(MainActivity act, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

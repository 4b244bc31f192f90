package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Cancel" of the exit dialog: closes it and stays in the app.
 */
public class CancelExitListener implements View.OnClickListener {
    private final MainActivity act;

    public CancelExitListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
    }
}

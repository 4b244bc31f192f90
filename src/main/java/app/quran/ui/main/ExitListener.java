package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Exit" of the exit dialog: closes it and finishes the activity.
 */
public class ExitListener implements View.OnClickListener {
    private final MainActivity act;

    public ExitListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.finish();
    }
}

package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Donate" of the exit dialog: closes it and opens the donate screen.
 */
public class DonateListener implements View.OnClickListener {
    private final MainActivity act;

    public DonateListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.selectNavigationItem(R.id.nav_donate_us);
    }
}

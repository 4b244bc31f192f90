package app.quran.ui.main;

import android.view.View;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

/**
 * "Yes" of the mobile-data warning: closes it and opens the download chooser.
 */
public class MobileDataConfirmListener implements View.OnClickListener {
    private final MainActivity act;

    public MobileDataConfirmListener(MainActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.dialog.dismiss();
        act.showDownloadChooser(R.style.dialog_animation);
    }
}

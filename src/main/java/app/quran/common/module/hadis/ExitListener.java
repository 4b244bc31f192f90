/*
 * Runs in a fixed order. It deletes the PDF named after the activity's hadisPartName from
 * FileStorage's folder, then in one Realm transaction removes the SuraDownload rows with
 * downloadedSuraNo 0 and that name. It then sets IS_HADIS_DELETED, dismisses the dialog and
 * finishes the activity.
 */
package app.quran.common.module.hadis;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import com.alverix.alquran.quran_ayat_wise.pdf_hadith_module.HadisPartDetailsActivity;
import com.quranapp.shared.core.models.SuraDownload;

import io.realm.Realm;

import java.io.File;

/**
 * "Delete" of the hadith delete dialog: removes the volume's PDF and its download rows, tells the
 * part list to rebuild (IS_HADIS_DELETED), closes the dialog and the reader.
 */
public class ExitListener implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;

    public ExitListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the listener's activity is a
        // HadisPartDetailsActivity.
        String partName = ((HadisPartDetailsActivity) activity).hadisPartName;
        // The result of delete is ignored, so a missing file does not stop the row removal or the
        // rest of the steps.
        new File(new FileStorage(activity).getStorageDir(), partName + ".pdf").delete();

        Realm realm = Realm.getInstance(new AppHelper(activity).getRealmConfig());
        realm.beginTransaction();
        realm.where(SuraDownload.class).equalTo("downloadedSuraNo", 0)
                .equalTo("downloadedSuraNameBangla", partName).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        // Set before finish, so the part list sees the flag when it comes back into view and
        // rebuilds.
        new PreferenceHelper(activity).putBoolean("IS_HADIS_DELETED", true);
        dialog.dismiss();
        activity.finish();
    }
}

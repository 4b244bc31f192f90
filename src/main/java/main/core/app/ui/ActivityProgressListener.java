package main.core.app.ui;

import android.app.Activity;
import android.widget.Toast;

import main.core.app.ui.helpers.ProgressListener;

/**
 * A download's progress shown on the screen that started it: at 100 % it says so and rebuilds
 * the screen's menu, which then offers the downloaded file (KalimaDetailsActivity shows its delete
 * item when the file is there).
 */
public class ActivityProgressListener implements ProgressListener {
    public final Activity activity;

    public ActivityProgressListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent, String fileName) {
        if (percent == 100) {
            Toast.makeText(activity, fileName + " ডাউনলোড সম্পন্ন হয়েছে", Toast.LENGTH_SHORT).show();
            activity.invalidateOptionsMenu();
        }
    }
}

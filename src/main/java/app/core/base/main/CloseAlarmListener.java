package app.core.base.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alverix.alquran.quran_ayat_wise.services.AlarmService;

/**
 * The prayer alarm screen's Close button: silences the alarm (stops AlarmService) and closes the
 * screen.
 */
public class CloseAlarmListener implements View.OnClickListener {
    private final Activity activity;

    public CloseAlarmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getApplicationContext().stopService(new Intent(activity, AlarmService.class));
        activity.finish();
    }
}

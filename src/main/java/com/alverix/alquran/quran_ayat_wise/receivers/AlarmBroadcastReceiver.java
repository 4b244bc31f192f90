/*
 * Turns broadcasts into service starts. A boot-completed broadcast starts RescheduleAlarmsService.
 * Every other action, the prayer alarm included, starts AlarmService with a fixed title and with
 * the request code, prayer name and alarm type copied from the incoming intent.
 */
package com.alverix.alquran.quran_ayat_wise.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alverix.alquran.quran_ayat_wise.services.AlarmService;
import com.alverix.alquran.quran_ayat_wise.services.RescheduleAlarmsService;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /** The action of the prayer alarms PrayerTime.scheduleAlarm sets. */
    public static final String ACTION_PRAYER_ALARM = "com.alverix.alquran.PRAYER_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Only the boot path is guarded: if the start is refused, the exception is printed and
            // the broadcast still completes.
            try {
                Intent startServiceIntent = new Intent(context, RescheduleAlarmsService.class);
                // From Android O a service started from the background must be started with
                // startForegroundService, and that service then has to call startForeground
                // promptly.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startServiceIntent);
                } else {
                    context.startService(startServiceIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent startServiceIntent = new Intent(context, AlarmService.class);
            startServiceIntent.putExtra("TITLE", "Prayer Title ...");
            // A missing requestCode extra reads as 0; turning it into text and parsing it back
            // gives the same int, so 0 is passed on unchanged.
            startServiceIntent.putExtra("requestCode", Integer.parseInt(""+intent.getIntExtra("requestCode",0)));
            startServiceIntent.putExtra("PrayerName", intent.getStringExtra("PrayerName"));
            startServiceIntent.putExtra("AlarmType", intent.getStringExtra("AlarmType"));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startServiceIntent);
            } else {
                context.startService(startServiceIntent);
            }
        }
    }
}

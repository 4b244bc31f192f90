/*
 * Holds one prayer's name, display time, date, district and alarm state, and arms or clears a
 * broadcast alarm for it. scheduleAlarm and cancelAlarm both get their PendingIntent from
 * alarmIntent, which uses id as the request code, so id should be set before either is called. Two
 * objects left at the default id of 0 share one PendingIntent, and the later schedule replaces the
 * earlier one.
 */
package com.alverix.alquran.common.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alverix.alquran.quran_ayat_wise.receivers.AlarmBroadcastReceiver;

import java.util.Date;

public class PrayerTime {
    private int id;
    private String prayerName;
    /**
     * This is the text form of the time; scheduling reads alarmTime instead, so the two can
     * disagree if only one of them is updated.
     */
    private String prayerTime;
    private String alarmUUID;
    /**
     * A null value here makes scheduleAlarm return without touching AlarmManager.
     */
    private Date alarmTime;
    private String date;
    private String districtId;
    /**
     * This one flag is backed by both setActiveStatus and setAlarmEnabled. Neither setter
     * schedules or cancels an alarm by itself.
     */
    private boolean activeStatus;

    public PrayerTime() {
    }

    public PrayerTime(String prayerName, String prayerTime, String alarmUUID, Date alarmTime, String date, String districtId, boolean activeStatus) {
        this.prayerName = prayerName;
        this.prayerTime = prayerTime;
        this.alarmUUID = alarmUUID;
        this.alarmTime = alarmTime;
        this.date = date;
        this.districtId = districtId;
        this.activeStatus = activeStatus;
    }

    public Date getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmUUID() {
        return alarmUUID;
    }

    public String getDate() {
        return date;
    }

    public String getDistrictId() {
        return districtId;
    }

    public int getId() {
        return id;
    }

    public String getPrayerName() {
        return prayerName;
    }

    public String getPrayerTime() {
        return prayerTime;
    }


    public boolean isActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setAlarmTime(Date alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmUUID(String alarmUUID) {
        this.alarmUUID = alarmUUID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrayerName(String prayerName) {
        this.prayerName = prayerName;
    }


    public void setPrayerTime(String prayerTime) {
        this.prayerTime = prayerTime;
    }

    /** The prayer's time of day as the prayer-time server gives it, e.g. "05:12 (+06)". */
    public String getTime() {
        return prayerTime;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.activeStatus = alarmEnabled;
    }

    /**
     * Sets an exact AlarmManager alarm at alarmTime that AlarmBroadcastReceiver receives with
     * requestCode (this row's id), PrayerName and AlarmType ("adhan_alarm" or "notification"). An
     * alarm already set for this row is replaced; an alarm time already past sets nothing.
     */
    public void scheduleAlarm(Context context, String alarmType) {
        if (alarmTime == null || alarmTime.getTime() <= System.currentTimeMillis()) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = alarmIntent(context, alarmType);
        // setExactAndAllowWhileIdle, available from API 23, lets the alarm fire while the device
        // is in Doze; older releases use setExact instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), operation);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), operation);
        }
    }

    /** Cancels the alarm scheduleAlarm set for this row. */
    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Passing null as alarmType still cancels the scheduled alarm, because PendingIntent
        // matching ignores extras and this intent has the same action, receiver and request code.
        alarmManager.cancel(alarmIntent(context, null));
    }

    private PendingIntent alarmIntent(Context context, String alarmType) {
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.setAction(AlarmBroadcastReceiver.ACTION_PRAYER_ALARM);
        // The request code is also sent as an extra, so the receiver can tell which row fired.
        intent.putExtra("requestCode", id);
        intent.putExtra("PrayerName", prayerName);
        intent.putExtra("AlarmType", alarmType);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // most recent prayer name and alarm type are the ones delivered. A mutability flag such as
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

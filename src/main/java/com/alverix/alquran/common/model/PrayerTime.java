package com.alverix.alquran.common.model;

import java.util.Date;

/**
 * prayerTime and date are Strings, while alarmTime is a Date. Nothing here keeps the two in
 * agreement.
 */
public class PrayerTime {
    private int id;
    private String prayerName;
    private String prayerTime;
    private String alarmUUID;
    private Date alarmTime;
    private String date;
    private String districtId;
    private boolean activeStatus;

    /**
     * activeStatus starts false and every reference field starts null.
     */
    public PrayerTime() {
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that Date show
     * through getAlarmTime. id is not a parameter and stays 0.
     */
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
}

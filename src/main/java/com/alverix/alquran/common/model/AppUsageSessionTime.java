package com.alverix.alquran.common.model;

/**
 * One app usage session (table app_usage_session_time). Start and end are stored as the strings
 * given; an empty end time marks a session that is still open. id is a boxed Integer and stays null
 * until the row is read back or setId is called.
 */
public class AppUsageSessionTime {
    private Integer id;
    private String sessionStartTime;
    private String sessionEndTime;

    public AppUsageSessionTime(String sessionStartTime, String sessionEndTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
    }

    public Integer getId() {
        return id;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public String getSessionEndTime() {
        return sessionEndTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSessionEndTime(String sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }
}

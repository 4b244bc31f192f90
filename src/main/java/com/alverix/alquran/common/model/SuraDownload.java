/*
 * Holds one sura download record: sura and para numbers, qari id and name, a status String, three
 * worker id Strings, a download type, Arabic and Bangla destination paths, and the sura name. The
 * only constructor takes every field except the int id. There is no empty constructor, and id
 * stays 0 until setId is called. No argument is checked, so any String can be null.
 */
package com.alverix.alquran.common.model;

public class SuraDownload {
    private int id;
    private int suraNo;
    private int paraNo;
    private String qariId;
    /**
     * Status is free text rather than an enum or int code, so any spelling is accepted and
     * comparisons are exact String comparisons.
     */
    private String downloadStatus;
    /**
     * The three worker ids are independent fields; setting one leaves the other two untouched.
     */
    private String preDownloadWorkerId;
    private String downloadWorkerId;
    private String postDownloadWorkerId;
    private String downloadType;
    /**
     * The Arabic and Bangla paths are independent, so one can be set while the other stays null.
     */
    private String arabicDestinationFilePath;
    private String banglaDestinationFilePath;
    /**
     * suraName and qariName sit beside suraNo and qariId with nothing tying them together, so a
     * setter on one side can leave the other out of step.
     */
    private String suraName;
    private String qariName;

    /**
     * Takes two ints followed by ten Strings in a row, all positional. Swapping any two Strings,
     * or the two ints, still compiles and silently fills the wrong fields.
     */
    public SuraDownload(int suraNo, int paraNo, String qariId, String downloadStatus, String preDownloadWorkerId, String downloadWorkerId, String postDownloadWorkerId, String downloadType, String arabicDestinationFilePath, String banglaDestinationFilePath, String suraName, String qariName) {
        this.suraNo = suraNo;
        this.paraNo = paraNo;
        this.qariId = qariId;
        this.downloadStatus = downloadStatus;
        this.preDownloadWorkerId = preDownloadWorkerId;
        this.downloadWorkerId = downloadWorkerId;
        this.postDownloadWorkerId = postDownloadWorkerId;
        this.downloadType = downloadType;
        this.arabicDestinationFilePath = arabicDestinationFilePath;
        this.banglaDestinationFilePath = banglaDestinationFilePath;
        this.suraName = suraName;
        this.qariName = qariName;
    }

    public String getArabicDestinationFilePath() {
        return arabicDestinationFilePath;
    }

    public String getBanglaDestinationFilePath() {
        return banglaDestinationFilePath;
    }


    public String getDownloadStatus() {
        return downloadStatus;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public String getDownloadWorkerId() {
        return downloadWorkerId;
    }

    public int getId() {
        return id;
    }

    public int getParaNo() {
        return paraNo;
    }

    public String getPostDownloadWorkerId() {
        return postDownloadWorkerId;
    }

    public String getPreDownloadWorkerId() {
        return preDownloadWorkerId;
    }

    public String getQariId() {
        return qariId;
    }

    public String getQariName() {
        return qariName;
    }

    public String getSuraName() {
        return suraName;
    }

    public int getSuraNo() {
        return suraNo;
    }

    public void setArabicDestinationFilePath(String arabicDestinationFilePath) {
        this.arabicDestinationFilePath = arabicDestinationFilePath;
    }

    public void setBanglaDestinationFilePath(String banglaDestinationFilePath) {
        this.banglaDestinationFilePath = banglaDestinationFilePath;
    }


    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadWorkerId(String downloadWorkerId) {
        this.downloadWorkerId = downloadWorkerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParaNo(int paraNo) {
        this.paraNo = paraNo;
    }

    public void setPostDownloadWorkerId(String postDownloadWorkerId) {
        this.postDownloadWorkerId = postDownloadWorkerId;
    }

    public void setPreDownloadWorkerId(String preDownloadWorkerId) {
        this.preDownloadWorkerId = preDownloadWorkerId;
    }

    public void setQariId(String qariId) {
        this.qariId = qariId;
    }

    public void setQariName(String qariName) {
        this.qariName = qariName;
    }

    public void setSuraName(String suraName) {
        this.suraName = suraName;
    }

    public void setSuraNo(int suraNo) {
        this.suraNo = suraNo;
    }
}

/*
 * Holds one sura's number, Bangla, English and Arabic names, Bangla meaning, ayat count and para
 * number, along with per-language audio download status, download progress and percentage, and
 * audio sizes. The three constructors fill different subsets. The eleven-argument one sets
 * everything except id and the sizes, the seven-argument one sets only the descriptive fields, and
 * the ten-argument one adds id, progress and percentage but not the two status fields. Anything a
 * constructor skips keeps its default of 0, 0.0 or null until a setter changes it.
 */
package com.alverix.alquran.common.model;

public class Sura {
    /**
     * A long, whereas Para, Qari and SuraDownload use int ids. Only the ten-argument constructor
     * and setId assign it.
     */
    private long id;
    private int suraNo;
    private String banglaName;
    private String englishName;
    private String arabicName;
    private String suraBanglaMeaning;
    private int totalAyat;
    /**
     * An int, as in SuraDownload, while Para.paraNo is a String.
     */
    private int paraNo;
    /**
     * The explicit 0 matches the int default. Bangla and Arabic statuses are separate fields, so
     * each language can hold a different value.
     */
    private int bnAudioDownloadStatus = 0;
    private int arAudioDownloadStatus = 0;
    /**
     * downloadProgress is an int and downloadPercentage a double. Each has its own setter, and
     * nothing in this class keeps them consistent with each other.
     */
    private int downloadProgress;
    private double downloadPercentage;
    /**
     * Audio sizes of the sura (Bangla, Arabic, both). No column holds them: MainActivity merges
     * them from the bundled quran_details whenever it reads the sura list.
     */
    private double banglaAudioSize;
    private double arabicAudioSize;
    /**
     * totalAudioSize is stored, not computed. Changing banglaAudioSize or arabicAudioSize leaves
     * it as it was, so it equals their sum only if the caller sets it that way.
     */
    private double totalAudioSize;

    public Sura() {
    }

    public Sura(int suraNo, String banglaName, String englishName, String arabicName, String suraBanglaMeaning, int totalAyat, int paraNo, int bnAudioDownloadStatus, int arAudioDownloadStatus, int downloadProgress, double downloadPercentage) {
        this.suraNo = suraNo;
        this.banglaName = banglaName;
        this.englishName = englishName;
        this.arabicName = arabicName;
        this.suraBanglaMeaning = suraBanglaMeaning;
        this.totalAyat = totalAyat;
        this.paraNo = paraNo;
        this.bnAudioDownloadStatus = bnAudioDownloadStatus;
        this.arAudioDownloadStatus = arAudioDownloadStatus;
        this.downloadProgress = downloadProgress;
        this.downloadPercentage = downloadPercentage;
    }

    /**
     * Sets only the descriptive fields; id, both statuses, progress, percentage and all three
     * sizes stay at zero.
     */
    public Sura(int suraNo, String banglaName, String englishName, String arabicName, String suraBanglaMeaning, int totalAyat, int paraNo) {
        this.suraNo = suraNo;
        this.banglaName = banglaName;
        this.englishName = englishName;
        this.arabicName = arabicName;
        this.suraBanglaMeaning = suraBanglaMeaning;
        this.totalAyat = totalAyat;
        this.paraNo = paraNo;
    }

    /**
     * Unlike the eleven-argument constructor, this one leaves bnAudioDownloadStatus and
     * arAudioDownloadStatus at 0, so a Sura built from it reports status 0 for both languages
     * until their setters run.
     */
    public Sura(long id, int suraNo, String banglaName, String englishName, String arabicName, String suraBanglaMeaning, int totalAyat, int paraNo, int downloadProgress, double downloadPercentage) {
        this.id = id;
        this.suraNo = suraNo;
        this.banglaName = banglaName;
        this.englishName = englishName;
        this.arabicName = arabicName;
        this.suraBanglaMeaning = suraBanglaMeaning;
        this.totalAyat = totalAyat;
        this.paraNo = paraNo;
        this.downloadProgress = downloadProgress;
        this.downloadPercentage = downloadPercentage;
    }

    public int getArAudioDownloadStatus() {
        return arAudioDownloadStatus;
    }

    public String getArabicName() {
        return arabicName;
    }

    public String getBanglaName() {
        return banglaName;
    }

    public int getBnAudioDownloadStatus() {
        return bnAudioDownloadStatus;
    }

    public double getDownloadPercentage() {
        return downloadPercentage;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getEnglishName() {
        return englishName;
    }

    public long getId() {
        return id;
    }

    public int getParaNo() {
        return paraNo;
    }

    public String getSuraBanglaMeaning() {
        return suraBanglaMeaning;
    }

    public int getSuraNo() {
        return suraNo;
    }

    public int getTotalAyat() {
        return totalAyat;
    }

    public void setArAudioDownloadStatus(int arAudioDownloadStatus) {
        this.arAudioDownloadStatus = arAudioDownloadStatus;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public void setBanglaName(String banglaName) {
        this.banglaName = banglaName;
    }

    public void setBnAudioDownloadStatus(int bnAudioDownloadStatus) {
        this.bnAudioDownloadStatus = bnAudioDownloadStatus;
    }

    public void setDownloadPercentage(double downloadPercentage) {
        this.downloadPercentage = downloadPercentage;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParaNo(int paraNo) {
        this.paraNo = paraNo;
    }

    public void setSuraBanglaMeaning(String suraBanglaMeaning) {
        this.suraBanglaMeaning = suraBanglaMeaning;
    }

    public void setSuraNo(int suraNo) {
        this.suraNo = suraNo;
    }

    public void setTotalAyat(int totalAyat) {
        this.totalAyat = totalAyat;
    }

    public double getBanglaAudioSize() {
        return banglaAudioSize;
    }

    public void setBanglaAudioSize(double banglaAudioSize) {
        this.banglaAudioSize = banglaAudioSize;
    }

    public double getArabicAudioSize() {
        return arabicAudioSize;
    }

    public void setArabicAudioSize(double arabicAudioSize) {
        this.arabicAudioSize = arabicAudioSize;
    }

    public double getTotalAudioSize() {
        return totalAudioSize;
    }

    public void setTotalAudioSize(double totalAudioSize) {
        this.totalAudioSize = totalAudioSize;
    }
}

/*
 * Describes one para by its number, Arabic and Bangla names, and start and end positions, plus an
 * int id and an int download status. It is a plain holder. The five-argument constructor sets only
 * the five descriptive Strings; id and downloadStatus stay 0 and change only through their
 * setters.
 */
package com.alverix.alquran.common.model;

public class Para {
    private int id;
    /**
     * paraNo is a String here, while Sura and SuraDownload hold paraNo as an int, so matching a
     * para to them needs a conversion.
     */
    private String paraNo;
    private String paraNameAr;
    private String paraNameBn;
    /**
     * The start and end positions are each one String; this class neither splits them into parts
     * nor checks their format.
     */
    private String paraStartSuraNoAndAyat;
    private String paraEndSuraNoAndAyat;
    /**
     * An int code that defaults to 0. The class defines no named values for it, so its meaning
     * comes entirely from whoever writes it.
     */
    private int downloadStatus;


    public Para() {
    }

    public Para(String paraNo, String paraNameAr, String paraNameBn, String paraStartSuraNoAndAyat, String paraEndSuraNoAndAyat) {
        this.paraNo = paraNo;
        this.paraNameAr = paraNameAr;
        this.paraNameBn = paraNameBn;
        this.paraStartSuraNoAndAyat = paraStartSuraNoAndAyat;
        this.paraEndSuraNoAndAyat = paraEndSuraNoAndAyat;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getId() {
        return id;
    }

    public String getParaEndSuraNoAndAyat() {
        return paraEndSuraNoAndAyat;
    }

    public String getParaNameAr() {
        return paraNameAr;
    }

    public String getParaNameBn() {
        return paraNameBn;
    }

    public String getParaNo() {
        return paraNo;
    }

    public String getParaStartSuraNoAndAyat() {
        return paraStartSuraNoAndAyat;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParaEndSuraNoAndAyat(String paraEndSuraNoAndAyat) {
        this.paraEndSuraNoAndAyat = paraEndSuraNoAndAyat;
    }

    public void setParaNameAr(String paraNameAr) {
        this.paraNameAr = paraNameAr;
    }

    public void setParaNameBn(String paraNameBn) {
        this.paraNameBn = paraNameBn;
    }

    public void setParaNo(String paraNo) {
        this.paraNo = paraNo;
    }

    public void setParaStartSuraNoAndAyat(String paraStartSuraNoAndAyat) {
        this.paraStartSuraNoAndAyat = paraStartSuraNoAndAyat;
    }
}

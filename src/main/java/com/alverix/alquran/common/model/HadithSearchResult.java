/*
 * Holds one hadith search hit as five Strings: id, hadith number, Bangla text, Arabic text and
 * source. There is no logic here. Fields are filled either all at once by the five-argument
 * constructor or one by one through setters after the empty constructor, and any field left unset
 * stays null.
 */
package com.alverix.alquran.common.model;

public class HadithSearchResult {
    /**
     * id is a String here, whereas the other models in this package use int or long ids, so it is
     * compared as text.
     */
    private String id;
    private String hadith_no;
    private String bangla_details;
    private String arabic_details;
    private String source;

    public HadithSearchResult() {
    }

    public HadithSearchResult(String id, String hadith_no, String bangla_details, String arabic_details, String source) {
        this.id = id;
        this.hadith_no = hadith_no;
        this.bangla_details = bangla_details;
        this.arabic_details = arabic_details;
        this.source = source;
    }

    public String getArabic_details() {
        return arabic_details;
    }

    public String getBangla_details() {
        return bangla_details;
    }

    public String getHadith_no() {
        return hadith_no;
    }

    public String getId() {
        return id;
    }


    public String getSource() {
        return source;
    }

    public void setArabic_details(String arabic_details) {
        this.arabic_details = arabic_details;
    }

    public void setBangla_details(String bangla_details) {
        this.bangla_details = bangla_details;
    }

    public void setHadith_no(String hadith_no) {
        this.hadith_no = hadith_no;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setSource(String source) {
        this.source = source;
    }
}

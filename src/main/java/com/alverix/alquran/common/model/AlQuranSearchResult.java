/*
 * Mutable holder for one search hit that keeps every value as a String: id, sura number and name,
 * ayat number, and three text fields. The constructor sets all seven fields at once and each
 * setter replaces one afterwards. Nothing is validated or parsed, so callers must convert numeric
 * values such as sura_no themselves.
 */
package com.alverix.alquran.common.model;

public class AlQuranSearchResult {
    private String id;
    private String sura_no;
    private String sura_name;
    private String sura_ayat_no;
    private String text_bn;
    private String text_ar;

    public AlQuranSearchResult(String id, String sura_no, String sura_name, String sura_ayat_no, String text_bn, String text_ar, String text_ar_to_bn) {
        this.id = id;
        this.sura_no = sura_no;
        this.sura_name = sura_name;
        this.sura_ayat_no = sura_ayat_no;
        this.text_bn = text_bn;
        this.text_ar = text_ar;
        this.text_ar_to_bn = text_ar_to_bn;
    }

    /**
     * Declared after the constructor, but Java initialises fields before the constructor body
     * runs, so the assignment made there still takes effect.
     */
    private String text_ar_to_bn;

    public String getId() {
        return id;
    }

    public String getSura_ayat_no() {
        return sura_ayat_no;
    }

    public String getSura_name() {
        return sura_name;
    }

    public String getSura_no() {
        return sura_no;
    }

    public String getText_ar() {
        return text_ar;
    }

    public String getText_ar_to_bn() {
        return text_ar_to_bn;
    }

    public String getText_bn() {
        return text_bn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSura_ayat_no(String sura_ayat_no) {
        this.sura_ayat_no = sura_ayat_no;
    }

    public void setSura_name(String sura_name) {
        this.sura_name = sura_name;
    }

    public void setSura_no(String sura_no) {
        this.sura_no = sura_no;
    }

    public void setText_ar(String text_ar) {
        this.text_ar = text_ar;
    }

    public void setText_ar_to_bn(String text_ar_to_bn) {
        this.text_ar_to_bn = text_ar_to_bn;
    }

    public void setText_bn(String text_bn) {
        this.text_bn = text_bn;
    }
}

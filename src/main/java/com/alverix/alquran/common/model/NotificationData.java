/*
 * Holds one notification entry as an int id and seventeen String fields: identifiers, type codes,
 * a delivery time, hadith reference fields, titles and details in Bangla, English and Arabic, an
 * expositor and an HTML body. There is no logic; values go in through the constructor or setters
 * and come out through getters. The full constructor sets every String but never id, so id stays 0
 * until setId is called. With the empty constructor, every String stays null until it is set.
 */
package com.alverix.alquran.common.model;

public class NotificationData {
    /**
     * This is the only field missing from the full constructor's parameters, so objects built that
     * way carry 0 here until setId assigns a value.
     */
    private int id;
    private String push_id;
    private String internal_id;
    private String type;
    /**
     * Kept as plain text rather than a date type; nothing in this class parses or checks its
     * format, so it is stored exactly as given.
     */
    private String delivery_datetime;
    /**
     * type, hadith_type and push_type are free-form Strings with no list of allowed values, so any
     * value, including null, is accepted.
     */
    private String hadith_type;
    private String push_type;
    private String hadith_sura_name;
    /**
     * hadith_ayat_no and hadith_no are Strings, so they compare as text: "10" sorts before "9"
     * unless a reader parses them first.
     */
    private String hadith_ayat_no;
    private String hadith_publication;
    private String hadith_no;
    private String bangla_title;
    private String bangla_details;
    private String eng_title;
    private String eng_details;
    private String arabic_details;
    private String expositor;
    private String hadith_html_content;

    /**
     * Leaves every String null and id at 0, so the caller fills the object through setters.
     */
    public NotificationData() {
    }

    /**
     * Takes the seventeen Strings in the same order the fields are declared, with id left out.
     * Because every argument is a String, two swapped arguments still compile and silently land in
     * the wrong fields.
     */
    public NotificationData(String push_id, String internal_id, String type, String delivery_datetime, String hadith_type, String push_type, String hadith_sura_name, String hadith_ayat_no, String hadith_publication, String hadith_no, String bangla_title, String bangla_details, String eng_title, String eng_details, String arabic_details, String expositor, String hadith_html_content) {
        this.push_id = push_id;
        this.internal_id = internal_id;
        this.type = type;
        this.delivery_datetime = delivery_datetime;
        this.hadith_type = hadith_type;
        this.push_type = push_type;
        this.hadith_sura_name = hadith_sura_name;
        this.hadith_ayat_no = hadith_ayat_no;
        this.hadith_publication = hadith_publication;
        this.hadith_no = hadith_no;
        this.bangla_title = bangla_title;
        this.bangla_details = bangla_details;
        this.eng_title = eng_title;
        this.eng_details = eng_details;
        this.arabic_details = arabic_details;
        this.expositor = expositor;
        this.hadith_html_content = hadith_html_content;
    }

    public String getArabic_details() {
        return arabic_details;
    }

    public String getBangla_details() {
        return bangla_details;
    }

    public String getBangla_title() {
        return bangla_title;
    }

    public String getDelivery_datetime() {
        return delivery_datetime;
    }

    public String getEng_details() {
        return eng_details;
    }

    public String getEng_title() {
        return eng_title;
    }

    public String getExpositor() {
        return expositor;
    }

    public String getHadith_ayat_no() {
        return hadith_ayat_no;
    }

    public String getHadith_html_content() {
        return hadith_html_content;
    }

    public String getHadith_no() {
        return hadith_no;
    }

    public String getHadith_publication() {
        return hadith_publication;
    }

    public String getHadith_sura_name() {
        return hadith_sura_name;
    }

    public String getHadith_type() {
        return hadith_type;
    }

    public int getId() {
        return id;
    }

    public String getInternal_id() {
        return internal_id;
    }

    public String getPush_id() {
        return push_id;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getType() {
        return type;
    }

    public void setArabic_details(String arabic_details) {
        this.arabic_details = arabic_details;
    }

    public void setBangla_details(String bangla_details) {
        this.bangla_details = bangla_details;
    }

    public void setBangla_title(String bangla_title) {
        this.bangla_title = bangla_title;
    }

    public void setDelivery_datetime(String delivery_datetime) {
        this.delivery_datetime = delivery_datetime;
    }

    public void setEng_details(String eng_details) {
        this.eng_details = eng_details;
    }

    public void setEng_title(String eng_title) {
        this.eng_title = eng_title;
    }

    public void setExpositor(String expositor) {
        this.expositor = expositor;
    }

    public void setHadith_ayat_no(String hadith_ayat_no) {
        this.hadith_ayat_no = hadith_ayat_no;
    }

    public void setHadith_html_content(String hadith_html_content) {
        this.hadith_html_content = hadith_html_content;
    }

    public void setHadith_no(String hadith_no) {
        this.hadith_no = hadith_no;
    }

    public void setHadith_publication(String hadith_publication) {
        this.hadith_publication = hadith_publication;
    }

    public void setHadith_sura_name(String hadith_sura_name) {
        this.hadith_sura_name = hadith_sura_name;
    }

    public void setHadith_type(String hadith_type) {
        this.hadith_type = hadith_type;
    }

    /**
     * This is the only way to give id a value, since neither constructor sets it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInternal_id(String internal_id) {
        this.internal_id = internal_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Mutable holder for one dua: a name, its Arabic, English and Bangla text, a Bangla meaning, a
 * fajilat text, a category id and an audio URL. The two constructors fill different fields: one
 * takes category_id and duaAudioURL but no id, the other takes id but neither of those. Fields a
 * constructor skips start as null.
 */
package com.alverix.alquran.common.model;

public class DuaDetail {
    /**
     * Boxed Integer, so it is null after the category constructor or the no-argument constructor;
     * unboxing it to int would then throw NullPointerException.
     */
    private Integer id;
    private String duaName ;
    private String duaArabic ;
    private String duaEnglish ;
    private String duaBangla ;
    private String duaBanglaMeaning ;
    private String duaFajilat;
    /**
     * Stored as a String rather than a number, so callers compare or parse it themselves.
     */
    private String category_id;

    public DuaDetail() {
    }

    public DuaDetail(String category_id, String duaName, String duaArabic, String duaEnglish, String duaBangla, String duaBanglaMeaning, String duaFajilat,String duaAudioURL) {
        this.category_id = category_id;
        this.duaName = duaName;
        this.duaArabic = duaArabic;
        this.duaEnglish = duaEnglish;
        this.duaBangla = duaBangla;
        this.duaBanglaMeaning = duaBanglaMeaning;
        this.duaFajilat = duaFajilat;
        this.duaAudioURL = duaAudioURL;
    }

    public DuaDetail(Integer id, String duaName, String duaArabic, String duaEnglish, String duaBangla, String duaBanglaMeaning, String duaFajilat) {
        this.id = id;
        this.duaName = duaName;
        this.duaArabic = duaArabic;
        this.duaEnglish = duaEnglish;
        this.duaBangla = duaBangla;
        this.duaBanglaMeaning = duaBanglaMeaning;
        this.duaFajilat = duaFajilat;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getDuaArabic() {
        return duaArabic;
    }

    public String getDuaAudioURL() {
        return duaAudioURL;
    }

    public String getDuaBangla() {
        return duaBangla;
    }

    public String getDuaBanglaMeaning() {
        return duaBanglaMeaning;
    }

    public String getDuaEnglish() {
        return duaEnglish;
    }

    public String getDuaFajilat() {
        return duaFajilat;
    }

    public String getDuaName() {
        return duaName;
    }

    public Integer getId() {
        return id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setDuaArabic(String duaArabic) {
        this.duaArabic = duaArabic;
    }

    public void setDuaAudioURL(String duaAudioURL) {
        this.duaAudioURL = duaAudioURL;
    }

    public void setDuaBangla(String duaBangla) {
        this.duaBangla = duaBangla;
    }

    public void setDuaBanglaMeaning(String duaBanglaMeaning) {
        this.duaBanglaMeaning = duaBanglaMeaning;
    }

    public void setDuaEnglish(String duaEnglish) {
        this.duaEnglish = duaEnglish;
    }

    public void setDuaFajilat(String duaFajilat) {
        this.duaFajilat = duaFajilat;
    }

    public void setDuaName(String duaName) {
        this.duaName = duaName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Declared at the end of the class, but field initialisation comes before constructor bodies
     * run, so the assignment in the eight-argument constructor holds.
     */
    private String duaAudioURL ;
}

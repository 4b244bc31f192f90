/*
 * Mutable bookmark record with int fields for id, position, ayat and sura numbers and category id,
 * and String fields for label, type, bookmark type, para start and end, state and creation date.
 * One constructor takes an id; the other omits it, leaving id at 0. Identity rests on id alone:
 * equals and hashCode ignore every other field, so sets and maps tell bookmarks apart by id only.
 */
package com.alverix.alquran.common.model;

public class Bookmark {
    private int id, position, ayatNo, suraNo,catId;
    /**
     * created_date is a plain String, so this class does no date parsing or format check.
     */
    private String label, type,bookmark_type,para_start_sura_no_and_ayat,para_end_sura_no_and_ayat,bookmark_state,created_date;

    public Bookmark(int id, String label, String type, int position, int ayatNo, int suraNo, int catId, String bookmark_type, String para_start_sura_no_and_ayat, String para_end_sura_no_and_ayat, String bookmark_state, String created_date) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.position = position;
        this.ayatNo = ayatNo;
        this.suraNo = suraNo;
        this.catId = catId;
        this.bookmark_type = bookmark_type;
        this.para_start_sura_no_and_ayat = para_start_sura_no_and_ayat;
        this.para_end_sura_no_and_ayat = para_end_sura_no_and_ayat;
        this.bookmark_state = bookmark_state;
        this.created_date = created_date;
    }

    /**
     * id stays 0 here; since equality uses only id, every object built this way equals every other
     * one built this way until setId gives it a distinct value.
     */
    public Bookmark(String label, String type, int position, int ayatNo, int suraNo, int catId, String bookmark_type, String para_start_sura_no_and_ayat, String para_end_sura_no_and_ayat, String bookmark_state, String created_date) {
        this.label = label;
        this.type = type;
        this.position = position;
        this.ayatNo = ayatNo;
        this.suraNo = suraNo;
        this.catId = catId;
        this.bookmark_type = bookmark_type;
        this.para_start_sura_no_and_ayat = para_start_sura_no_and_ayat;
        this.para_end_sura_no_and_ayat = para_end_sura_no_and_ayat;
        this.bookmark_state = bookmark_state;
        this.created_date = created_date;
    }

    /**
     * instanceof is false for null, so equals(null) returns false without a separate check; two
     * bookmarks with id 5 but different labels compare equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Bookmark)
            return ((Bookmark)obj).id == id;
        return false;

    }

    public int getAyatNo() {
        return ayatNo;
    }

    public String getBookmark_state() {
        return bookmark_state;
    }

    public String getBookmark_type() {
        return bookmark_type;
    }

    public int getCatId() {
        return catId;
    }

    public String getCreated_date() {
        return created_date;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPara_end_sura_no_and_ayat() {
        return para_end_sura_no_and_ayat;
    }

    public String getPara_start_sura_no_and_ayat() {
        return para_start_sura_no_and_ayat;
    }

    public int getPosition() {
        return position;
    }

    public int getSuraNo() {
        return suraNo;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns id directly, so objects that are equal share a hash code, as HashMap and HashSet
     * require.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public void setAyatNo(int ayatNo) {
        this.ayatNo = ayatNo;
    }

    public void setBookmark_state(String bookmark_state) {
        this.bookmark_state = bookmark_state;
    }

    public void setBookmark_type(String bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Changing id changes both equality and hash code, so the id of an object held in a HashSet or
     * used as a HashMap key must not change while it is there, or lookups will miss it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPara_end_sura_no_and_ayat(String para_end_sura_no_and_ayat) {
        this.para_end_sura_no_and_ayat = para_end_sura_no_and_ayat;
    }

    public void setPara_start_sura_no_and_ayat(String para_start_sura_no_and_ayat) {
        this.para_start_sura_no_and_ayat = para_start_sura_no_and_ayat;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSuraNo(int suraNo) {
        this.suraNo = suraNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}

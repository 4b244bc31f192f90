/*
 * Mutable holder for one hadith chapter entry: a root collection name, string ids for hadith and
 * topic, a title, English and Bangla totals, a hadith range, a URL, a grab_hadith value and two
 * timestamps. Every field except id is a String, so counts and times are kept unparsed. The full
 * constructor fills all string fields but not id, which stays 0 until setId; the no-argument
 * constructor leaves every string null so setters can fill them.
 */
package com.alverix.alquran.common.model;

public class HadithChapter {
    /**
     * The only primitive field; it defaults to 0 and is set only through setId.
     */
    private int id;
    private String rootHadithName;
    private String  hadith_id;
    private String topic_id;
    private String title;
    /**
     * Totals are Strings, so arithmetic on them needs parsing, which throws NumberFormatException
     * on text that is not a number.
     */
    private String total_eng;
    private String total_bangla;
    /**
     * Stored as one String; this class does not split or check it.
     */
    private String hadith_range;
    private String hadith_url;
    private String grab_hadith;
    /**
     * Both timestamps are kept as raw strings, with no format enforced here.
     */
    private String created_at;
    private String grab_at;

    public HadithChapter() {
    }

    public HadithChapter(String rootHadithName, String hadith_id, String topic_id, String title, String total_eng, String total_bangla, String hadith_range, String hadith_url, String grab_hadith, String created_at, String grab_at) {
        this.rootHadithName = rootHadithName;
        this.hadith_id = hadith_id;
        this.topic_id = topic_id;
        this.title = title;
        this.total_eng = total_eng;
        this.total_bangla = total_bangla;
        this.hadith_range = hadith_range;
        this.hadith_url = hadith_url;
        this.grab_hadith = grab_hadith;
        this.created_at = created_at;
        this.grab_at = grab_at;
    }


    public String getCreated_at() {
        return created_at;
    }

    public String getGrab_at() {
        return grab_at;
    }

    public String getGrab_hadith() {
        return grab_hadith;
    }

    public String getHadith_id() {
        return hadith_id;
    }

    public String getHadith_range() {
        return hadith_range;
    }

    public String getHadith_url() {
        return hadith_url;
    }

    public int getId() {
        return id;
    }

    public String getRootHadithName() {
        return rootHadithName;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTotal_bangla() {
        return total_bangla;
    }

    public String getTotal_eng() {
        return total_eng;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGrab_at(String grab_at) {
        this.grab_at = grab_at;
    }

    public void setGrab_hadith(String grab_hadith) {
        this.grab_hadith = grab_hadith;
    }

    public void setHadith_id(String hadith_id) {
        this.hadith_id = hadith_id;
    }

    public void setHadith_range(String hadith_range) {
        this.hadith_range = hadith_range;
    }

    public void setHadith_url(String hadith_url) {
        this.hadith_url = hadith_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRootHadithName(String rootHadithName) {
        this.rootHadithName = rootHadithName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTotal_bangla(String total_bangla) {
        this.total_bangla = total_bangla;
    }

    public void setTotal_eng(String total_eng) {
        this.total_eng = total_eng;
    }
}

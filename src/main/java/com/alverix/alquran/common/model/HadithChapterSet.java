/*
 * Mutable holder for a set of hadith within a chapter: hadith and chapter ids, a root collection
 * name, the set's name, its hadith total, a part number and a hadith_id_arr string. The full
 * constructor fills everything except id, which stays 0 until setId is called.
 */
package com.alverix.alquran.common.model;

public class HadithChapterSet {
    private int id;

    private String hadith_id;
    private String rootHadithName;
    private String chapter_set_name;
    private String chapter_id;
    /**
     * total_hadith and part_no are boxed Integers, so they are null after the no-argument
     * constructor or when null is passed in, and auto-unboxing such a null into int throws
     * NullPointerException.
     */
    private Integer total_hadith;
    private Integer part_no;
    /**
     * Kept as a single String; this class neither splits nor validates it, so any list structure
     * is left to callers.
     */
    private String hadith_id_arr;

    public HadithChapterSet() {
    }

    public HadithChapterSet(String hadith_id, String rootHadithName, String chapter_set_name, String chapter_id, Integer total_hadith, Integer part_no, String hadith_id_arr) {
        this.hadith_id = hadith_id;
        this.rootHadithName = rootHadithName;
        this.chapter_set_name = chapter_set_name;
        this.chapter_id = chapter_id;
        this.total_hadith = total_hadith;
        this.part_no = part_no;
        this.hadith_id_arr = hadith_id_arr;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_set_name() {
        return chapter_set_name;
    }

    public String getHadith_id() {
        return hadith_id;
    }

    public String getHadith_id_arr() {
        return hadith_id_arr;
    }

    public int getId() {
        return id;
    }

    public Integer getPart_no() {
        return part_no;
    }

    public String getRootHadithName() {
        return rootHadithName;
    }

    public Integer getTotal_hadith() {
        return total_hadith;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_set_name(String chapter_set_name) {
        this.chapter_set_name = chapter_set_name;
    }

    public void setHadith_id(String hadith_id) {
        this.hadith_id = hadith_id;
    }

    public void setHadith_id_arr(String hadith_id_arr) {
        this.hadith_id_arr = hadith_id_arr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPart_no(Integer part_no) {
        this.part_no = part_no;
    }

    public void setRootHadithName(String rootHadithName) {
        this.rootHadithName = rootHadithName;
    }

    public void setTotal_hadith(Integer total_hadith) {
        this.total_hadith = total_hadith;
    }
}

/*
 * Holds one tafsir entry: a tafsir id, sura number and name, author name and author id, and a
 * description text, plus an int id that neither constructor sets. It is a plain holder with no
 * logic or validation, and every String left unset stays null.
 */
package com.alverix.alquran.common.model;

public class TafsirDetails {
    private int id;
    private int tafsir_id;
    /**
     * sura_no is an int, like Sura.suraNo, while sura_name is separate text that nothing here
     * keeps consistent with it.
     */
    private int sura_no;
    private String sura_name;
    /**
     * The author's name is copied here beside tafsir_author_id, so it can drift from
     * TafsirAuthorDetails.author_name if only one of them is changed.
     */
    private String tafsir_author_name;
    private int tafsir_author_id;
    /**
     * Stored unchanged; no length limit or format is enforced on it.
     */
    private String description;

    public TafsirDetails() {
    }

    public TafsirDetails(int tafsir_id, int sura_no, String sura_name, String tafsir_author_name, int tafsir_author_id, String description) {
        this.tafsir_id = tafsir_id;
        this.sura_no = sura_no;
        this.sura_name = sura_name;
        this.tafsir_author_name = tafsir_author_name;
        this.tafsir_author_id = tafsir_author_id;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getSura_name() {
        return sura_name;
    }

    public int getSura_no() {
        return sura_no;
    }

    public int getTafsir_author_id() {
        return tafsir_author_id;
    }

    public String getTafsir_author_name() {
        return tafsir_author_name;
    }

    public int getTafsir_id() {
        return tafsir_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSura_name(String sura_name) {
        this.sura_name = sura_name;
    }

    public void setSura_no(int sura_no) {
        this.sura_no = sura_no;
    }

    public void setTafsir_author_id(int tafsir_author_id) {
        this.tafsir_author_id = tafsir_author_id;
    }

    public void setTafsir_author_name(String tafsir_author_name) {
        this.tafsir_author_name = tafsir_author_name;
    }

    public void setTafsir_id(int tafsir_id) {
        this.tafsir_id = tafsir_id;
    }
}

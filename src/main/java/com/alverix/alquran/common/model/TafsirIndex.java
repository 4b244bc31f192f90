/*
 * A plain mutable bean that links a sura_no and an ayat_id to a tafsir and a tafsir author by
 * integer ids. Its values are read and written only through the getters and setters.
 */
package com.alverix.alquran.common.model;

public class TafsirIndex {

    /**
     * This constructor does not set id, so it stays at its default of 0 until setId assigns one.
     */
    private int id;

    private int sura_no;

    private int tafsir_id;

    private int tafsir_author_id;

    private int ayat_id;

    public TafsirIndex() {

    }

    /**
     * Sets every field except id, so callers that need an id must call setId afterwards.
     */
    public TafsirIndex(int sura_no, int tafsir_id, int tafsir_author_id, int ayat_id) {
        this.sura_no = sura_no;
        this.tafsir_id = tafsir_id;
        this.tafsir_author_id = tafsir_author_id;
        this.ayat_id = ayat_id;

    }

    public int getAyat_id() {
        return ayat_id;
    }

    public int getId() {
        return id;
    }

    public int getSura_no() {
        return sura_no;
    }

    public int getTafsir_author_id() {
        return tafsir_author_id;
    }

    public int getTafsir_id() {
        return tafsir_id;
    }

    public void setAyat_id(int ayat_id) {
        this.ayat_id = ayat_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSura_no(int sura_no) {
        this.sura_no = sura_no;
    }

    public void setTafsir_author_id(int tafsir_author_id) {
        this.tafsir_author_id = tafsir_author_id;
    }

    public void setTafsir_id(int tafsir_id) {
        this.tafsir_id = tafsir_id;
    }
}

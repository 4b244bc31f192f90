/*
 * Mutable record of one verse: its ids and numbers, its text in several forms, an audio URL, a
 * download status and a file size for each of the Arabic and Bangla sides, and a playing flag.
 * Three constructors fill progressively more fields and leave the rest at Java defaults (0, null,
 * false), so which fields hold real values depends on the constructor the caller chose. The id
 * field is set by no constructor and stays 0 until setId is called; it is separate from ayat_id.
 */
package com.alverix.alquran.common.model;

public class Ayat {
    private int id;
    private int ayat_id;
    private int sura_no;
    private int ayat_no;
    private String ayat_ar;
    private String ayat_bn;
    private String ayat_ar_to_bn;
    private String ayat_en;
    private String ayat_ar_audio_url;
    private String ayat_bn_audio_url;
    /**
     * An int status with no range defined here; constructors that do not take it leave it at 0.
     */
    private int ayat_ar_download_status;
    private int ayat_bn_download_status;
    /**
     * Boxed Double, so it can be null; it is null for objects built by the first three
     * constructors, and unboxing it into a double would then throw NullPointerException.
     */
    private Double ayat_ar_file_size;
    private Double ayat_bn_file_size;
    /**
     * No shorter constructor sets it, so it starts false; the getter is isPlaying and the setter
     * setPlaying, following the JavaBeans boolean naming pattern.
     */
    private boolean isPlaying;

    public Ayat() {
    }

    /**
     * Fills only the numbers and the Arabic text; translations, URLs and sizes stay null and both
     * statuses stay 0.
     */
    public Ayat(int ayat_id, int sura_no, int ayat_no, String ayat_ar) {
        this.ayat_id = ayat_id;
        this.sura_no = sura_no;
        this.ayat_no = ayat_no;
        this.ayat_ar = ayat_ar;
    }

    public Ayat(int ayat_id, int sura_no, int ayat_no, String ayat_ar, String ayat_bn, String ayat_ar_to_bn, String ayat_en) {
        this.ayat_id = ayat_id;
        this.sura_no = sura_no;
        this.ayat_no = ayat_no;
        this.ayat_ar = ayat_ar;
        this.ayat_bn = ayat_bn;
        this.ayat_ar_to_bn = ayat_ar_to_bn;
        this.ayat_en = ayat_en;
    }

    /**
     * Argument order differs from the seven-argument constructor: ayat_en comes before
     * ayat_ar_to_bn here, so callers switching between the two must reorder those strings.
     */
    public Ayat(int ayat_id, int sura_no, int ayat_no, String ayat_ar, String ayat_bn, String ayat_en, String ayat_ar_to_bn, String ayat_ar_audio_url, String ayat_bn_audio_url, int ayat_ar_download_status, int ayat_bn_download_status, Double ayat_ar_file_size, Double ayat_bn_file_size, boolean isPlaying) {
        this.ayat_id = ayat_id;
        this.sura_no = sura_no;
        this.ayat_no = ayat_no;
        this.ayat_ar = ayat_ar;
        this.ayat_bn = ayat_bn;
        this.ayat_en = ayat_en;
        this.ayat_ar_to_bn = ayat_ar_to_bn;
        this.ayat_ar_audio_url = ayat_ar_audio_url;
        this.ayat_bn_audio_url = ayat_bn_audio_url;
        this.ayat_ar_download_status = ayat_ar_download_status;
        this.ayat_bn_download_status = ayat_bn_download_status;
        this.ayat_ar_file_size = ayat_ar_file_size;
        this.ayat_bn_file_size = ayat_bn_file_size;
        this.isPlaying = isPlaying;
    }

    public String getAyat_ar() {
        return ayat_ar;
    }

    public String getAyat_ar_audio_url() {
        return ayat_ar_audio_url;
    }

    public int getAyat_ar_download_status() {
        return ayat_ar_download_status;
    }

    public Double getAyat_ar_file_size() {
        return ayat_ar_file_size;
    }

    public String getAyat_ar_to_bn() {
        return ayat_ar_to_bn;
    }

    public String getAyat_bn() {
        return ayat_bn;
    }

    public String getAyat_bn_audio_url() {
        return ayat_bn_audio_url;
    }

    public int getAyat_bn_download_status() {
        return ayat_bn_download_status;
    }

    public Double getAyat_bn_file_size() {
        return ayat_bn_file_size;
    }

    public String getAyat_en() {
        return ayat_en;
    }

    public int getAyat_id() {
        return ayat_id;
    }

    public int getAyat_no() {
        return ayat_no;
    }

    public int getId() {
        return id;
    }

    public int getSura_no() {
        return sura_no;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setAyat_ar(String ayat_ar) {
        this.ayat_ar = ayat_ar;
    }

    public void setAyat_ar_audio_url(String ayat_ar_audio_url) {
        this.ayat_ar_audio_url = ayat_ar_audio_url;
    }

    public void setAyat_ar_download_status(int ayat_ar_download_status) {
        this.ayat_ar_download_status = ayat_ar_download_status;
    }

    public void setAyat_ar_file_size(Double ayat_ar_file_size) {
        this.ayat_ar_file_size = ayat_ar_file_size;
    }

    public void setAyat_ar_to_bn(String ayat_ar_to_bn) {
        this.ayat_ar_to_bn = ayat_ar_to_bn;
    }

    public void setAyat_bn(String ayat_bn) {
        this.ayat_bn = ayat_bn;
    }

    public void setAyat_bn_audio_url(String ayat_bn_audio_url) {
        this.ayat_bn_audio_url = ayat_bn_audio_url;
    }

    public void setAyat_bn_download_status(int ayat_bn_download_status) {
        this.ayat_bn_download_status = ayat_bn_download_status;
    }

    public void setAyat_bn_file_size(Double ayat_bn_file_size) {
        this.ayat_bn_file_size = ayat_bn_file_size;
    }

    public void setAyat_en(String ayat_en) {
        this.ayat_en = ayat_en;
    }

    public void setAyat_id(int ayat_id) {
        this.ayat_id = ayat_id;
    }

    public void setAyat_no(int ayat_no) {
        this.ayat_no = ayat_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes the field read by isPlaying; nothing else in this class reacts to the change.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSura_no(int sura_no) {
        this.sura_no = sura_no;
    }
}

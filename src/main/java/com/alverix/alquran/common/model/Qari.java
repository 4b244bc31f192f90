/*
 * Holds one qari's String identifier, names in Bangla, English and Arabic, a photo String, and two
 * ints for audio download status and progress. The five-argument constructor leaves both download
 * ints at 0, while the seven-argument one sets them. Neither constructor sets the int id, which
 * changes only through setId.
 */
package com.alverix.alquran.common.model;

public class Qari {
    private int id;
    /**
     * qari_id is a String kept separate from the int id. QariWiseSuraSize.qari_id and
     * SuraDownload.qariId are Strings too, so values compare across the three without conversion.
     */
    private String qari_id;
    private String bn_name;
    private String en_name;
    private String ar_name;
    private String photo;
    private int audio_download_status;
    /**
     * There is no range check, so any int, including a negative one, is stored as given.
     */
    private int downloadProgress;


    public Qari() {
    }

    public Qari(String qari_id, String bn_name, String en_name, String ar_name, String photo) {
        this.qari_id = qari_id;
        this.bn_name = bn_name;
        this.en_name = en_name;
        this.ar_name = ar_name;
        this.photo = photo;

    }

    /**
     * Identical to the five-argument constructor except that it also fills the two download ints.
     */
    public Qari(String qari_id, String bn_name, String en_name, String ar_name, String photo, int audio_download_status, int downloadProgress) {
        this.qari_id = qari_id;
        this.bn_name = bn_name;
        this.en_name = en_name;
        this.ar_name = ar_name;
        this.photo = photo;
        this.audio_download_status = audio_download_status;
        this.downloadProgress = downloadProgress;
    }

    public String getAr_name() {
        return ar_name;
    }

    public int getAudio_download_status() {
        return audio_download_status;
    }

    public String getBn_name() {
        return bn_name;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getEn_name() {
        return en_name;
    }

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQari_id() {
        return qari_id;
    }

    public void setAr_name(String ar_name) {
        this.ar_name = ar_name;
    }

    public void setAudio_download_status(int audio_download_status) {
        this.audio_download_status = audio_download_status;
    }

    public void setBn_name(String bn_name) {
        this.bn_name = bn_name;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQari_id(String qari_id) {
        this.qari_id = qari_id;
    }
}

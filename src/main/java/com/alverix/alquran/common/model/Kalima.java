package com.alverix.alquran.common.model;

/**
 * One kalima (table kalima): its name, Arabic text, English and Bangla spelling and meaning, and
 * the audio URL. The id stays 0 until setId is called.
 */
public class Kalima {
    private int id;
    private String name;
    private String arabic;
    private String english;
    private String banglaSpelling;
    private String banglaMeaning;
    private String audioUrl;

    public Kalima(String name, String arabic, String english, String banglaSpelling, String banglaMeaning, String audioUrl) {
        this.name = name;
        this.arabic = arabic;
        this.english = english;
        this.banglaSpelling = banglaSpelling;
        this.banglaMeaning = banglaMeaning;
        this.audioUrl = audioUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArabic() {
        return arabic;
    }

    public String getEnglish() {
        return english;
    }

    public String getBanglaSpelling() {
        return banglaSpelling;
    }

    public String getBanglaMeaning() {
        return banglaMeaning;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setId(int id) {
        this.id = id;
    }
}

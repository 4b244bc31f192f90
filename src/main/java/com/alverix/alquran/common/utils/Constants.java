package com.alverix.alquran.common.utils;

/**
 * Each base URL ends in a slash, because Retrofit rejects a base URL whose path does not end with
 * one.
 */
public final class Constants {

    public static final String PRAYER_BASE_URL = "http://api.aladhan.com/v1/";


    public static final String TBD_API_BASE_URL_LIVE = "https://manage.recitation-portal.example/api/api/";//live url
    public static final String TBD_API_BASE_URL_DEV = "https://dev-manage.recitation-portal.example/api/api/";//dev url

    public static final String TBD_API_BASE_HADITH_URL = "https://manage.recitation-portal.example/api/";//hadith

    private Constants() {}

    public enum DOWNLOAD_STATUS {
        PENDING, RUNNING, DOWNLOADED, COMPLETED, FAILED, ERROR, STOPPED
    }

    public enum DOWNLOAD_TYPE {
        ARABIC, BANGLA
    }

}

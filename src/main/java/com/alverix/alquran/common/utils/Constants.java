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

    public static final String FILE_BASE_URL = "https://files.example/";//audio, kalima and hadith files

    /**
     * One setting for every server address: the system property alquran.server (for instance
     * http://127.0.0.1:8080/) points the backend, the prayer-time API and the file host at that one
     * server, each under its own path. Unset, each address is the one given above. It is read on
     * every call.
     */
    public static final String SERVER_PROPERTY = "alquran.server";

    private static String serverUrl(String path, String givenUrl) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.isEmpty()) return givenUrl;
        return (server.endsWith("/") ? server : server + "/") + path;
    }

    public static String apiBaseUrl() {
        return serverUrl("api/api/", TBD_API_BASE_URL_LIVE);
    }

    public static String hadithBaseUrl() {
        return serverUrl("api/", TBD_API_BASE_HADITH_URL);
    }

    public static String prayerBaseUrl() {
        return serverUrl("v1/", PRAYER_BASE_URL);
    }

    public static String fileBaseUrl() {
        return serverUrl("", FILE_BASE_URL);
    }

    private Constants() {}

    public enum DOWNLOAD_STATUS {
        PENDING, RUNNING, DOWNLOADED, COMPLETED, FAILED, ERROR, STOPPED
    }

    public enum DOWNLOAD_TYPE {
        ARABIC, BANGLA
    }

}

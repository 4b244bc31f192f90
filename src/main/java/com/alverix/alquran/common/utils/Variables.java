package com.alverix.alquran.common.utils;

/**
 * App-wide values of the download part, read and set at run time.
 */
public class Variables {

    /** Base of the audio zip URLs (ends with "/"): the file host of Constants. */
    public static String AUDIO_BASE_URL = Constants.fileBaseUrl();

    /** "" normally; "all" or another value while downloads are being deleted. */
    public static String DELETE_DOWNLOAD_DATA = "";

    /** Groups the download notifications. */
    public static final String NOTIFICATION_GROUP_ID = "com.alverix.alquran.DOWNLOADS";
}

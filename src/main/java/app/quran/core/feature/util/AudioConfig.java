package app.quran.core.feature.util;

import com.alverix.alquran.common.utils.Constants;

/**
 * Audio settings shared at run time: the audio base URL (the file host until the settings reply gives one), the
 * device's available memory (read at launch) and the trending flag reset at launch.
 */
public class AudioConfig {
    public static String audioBaseUrl = Constants.fileBaseUrl();
    public static long availableRam;
    public static int isTrending;
}

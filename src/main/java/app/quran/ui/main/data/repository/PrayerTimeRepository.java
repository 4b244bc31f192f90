package app.quran.ui.main.data.repository;

import android.app.Application;

import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.PrayerTimeDao;

import app.quran.ui.main.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The prayer_time rows: one per prayer and day, dated in Bangla digits "d/M/yyyy" as MainActivity
 * stores them, with the time of day the prayer-time server gives ("HH:mm (+06)").
 */
public class PrayerTimeRepository {
    /** The district the prayer times are asked for and stored under, and its default. */
    public static final String DISTRICT_KEY = "SALAT_DISTRICT";
    public static final String DISTRICT_ID_KEY = "SALAT_DISTRICT_ID";
    public static final String DEFAULT_DISTRICT = "Dhaka";
    public static final String DEFAULT_DISTRICT_ID = "1";
    /** The district's coordinates, as the prayer-time reply gives them (read by the compass). */
    public static final String LATITUDE_KEY = "SALAT_LATITUDE";
    public static final String LONGITUDE_KEY = "SALAT_LONGITUDE";

    public final PrayerTimeDao dao;

    public PrayerTimeRepository(Application application) {
        dao = AlQuranDatabase.getInstance(application).prayerTimeDao();
    }

    /** The moment of a stored prayer: its Bangla "d/M/yyyy" date at its "HH:mm" time, device time zone. */
    public static Date alarmTimeOf(String date, String time) {
        if (date == null || time == null || time.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("d/M/yyyy HH:mm", Locale.US)
                    .parse(toAsciiDigits(date) + " " + toAsciiDigits(time.trim().split(" ")[0]));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A day's date as the rows store it. */
    public static String dateOf(Calendar day) {
        return StringUtils.toBanglaDigits(day.get(Calendar.DAY_OF_MONTH) + "/"
                + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR));
    }

    private static String toAsciiDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '\u09e6' && c <= '\u09ef' ? (char) ('0' + c - '\u09e6') : c);
        }
        return builder.toString();
    }
}

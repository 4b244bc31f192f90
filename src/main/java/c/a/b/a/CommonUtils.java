package c.a.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * One-line helpers the screens share: SharedPreferences reads and writes, analytics bundles,
 * string building and logging, dialog window set-up and view colours.
 */
public class CommonUtils {

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt(SharedPreferences preferences, String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /** A bundle holding one string, e.g. the screen name for an analytics event. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Appends the flag to the message and logs the whole line under the tag. */
    public static void appendAndLog(StringBuilder message, boolean flag, String tag) {
        message.append(flag);
        Log.d(tag, message.toString());
    }

    public static String appendAndToString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    public static String trimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /** Adds the item to the list and returns a new, empty item of its class for the next entry. */
    @SuppressWarnings("unchecked")
    public static <T> T addAndCreateNext(List<T> list, T item) {
        list.add(item);
        try {
            return (T) item.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the window a plain background of the given colour (0 = transparent) and the gravity,
     * and returns its attributes, e.g. for setting windowAnimations.
     */
    public static WindowManager.LayoutParams windowAttributes(int backgroundColor, Window window, int gravity) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setGravity(gravity);
        return window.getAttributes();
    }

    /** Sets the window size, then as windowAttributes. */
    public static WindowManager.LayoutParams prepareWindow(Window window, int width, int height, int backgroundColor, int gravity) {
        window.setLayout(width, height);
        return windowAttributes(backgroundColor, window, gravity);
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setBackgroundColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}

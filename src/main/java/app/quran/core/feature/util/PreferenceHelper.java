/*
 * Wraps the app's settings file in typed put and get calls. Each put commits at once, and each get
 * falls back to false, 0 or an empty string when the key is absent.
 */
package app.quran.core.feature.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the SharedPreferences file "quran", private mode, which every screen that
 * opens the file directly also uses.
 */
public class PreferenceHelper {
    public SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("quran", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key) {
        // A missing key reads the same as a stored false, so the two cases cannot be told apart.
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}

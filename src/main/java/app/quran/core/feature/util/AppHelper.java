package app.quran.core.feature.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.alverix.alquran.R;

import io.realm.RealmConfiguration;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Context-bound helpers of the native screens: the Bangla typeface, network state, short
 * messages, and the folders downloads are stored in.
 */
public class AppHelper {
    public Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /** The Bangla text font. */
    public Typeface getTypeface() {
        return ResourcesCompat.getFont(context, R.font.bn_font_family);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "WIFI" or "MOBILE" (the active network's type name), null when offline. */
    public String getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A progress line in the debug log (the callers pass no message). */
    public void log() {
        Log.d("AppHelper", "step reached");
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** e.g. 1536 gives "1.5 KB", 5242880 gives "5 MB". */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** The folder the sura downloads put Arabic ayat audio in. */
    public String getArabicAudioPath() {
        return new ContextWrapper(context).getDir("arabic_ayat", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /** The folder the sura downloads put Bangla ayat audio in. */
    public String getBanglaAudioPath() {
        return new ContextWrapper(context).getDir("bangla_ayat", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /** The folder the kalima audio files are downloaded to and played from. */
    public File getDownloadDirectory() {
        return new ContextWrapper(context).getDir("kalima", Context.MODE_PRIVATE);
    }

    /** The configuration of the app's Realm file, which holds the download rows of the old screens. */
    public RealmConfiguration getRealmConfig() {
        return new RealmConfiguration.Builder().name("quran.realm").build();
    }

    public String getDataDirPath() {
        return context.getFilesDir().getAbsolutePath();
    }

    public String getStorageDirPath() {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}

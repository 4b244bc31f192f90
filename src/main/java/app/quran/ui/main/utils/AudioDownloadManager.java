package app.quran.ui.main.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alverix.alquran.quran_ayat_wise.services.ForeGroundDownloadService;

/**
 * Starts the download of one sura's ayat audio: it hands the sura and the chosen languages to
 * ForeGroundDownloadService (ACTION_START_FOREGROUND_SERVICE), which enqueues the download work.
 */
public class AudioDownloadManager {
    public final Context context;

    public AudioDownloadManager(Context context, String callerTag) {
        this.context = context;
    }

    public void startDownload(String suraNo, boolean bangla, boolean arabic, boolean arabicWithBangla) {
        Intent intent = new Intent(context, ForeGroundDownloadService.class);
        intent.setAction("ACTION_START_FOREGROUND_SERVICE");
        intent.putExtra("suraNumber", suraNo);
        intent.putExtra("downloadFileTypeBangla", bangla);
        intent.putExtra("downloadFileTypeArabic", arabic);
        intent.putExtra("downloadFileTypeArabicWithBangla", arabicWithBangla);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else
            context.startService(intent);
    }
}

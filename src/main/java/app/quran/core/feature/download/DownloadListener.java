package app.quran.core.feature.download;

/**
 * Hears download progress from the download workers: the hadith PDF worker reports a file and its
 * percentage, the sura audio worker reports a sura's state (its work id, or "TaskFailed") and
 * percentage. A listener overrides what it hears.
 */
public interface DownloadListener {

    default void onDownloadProgress(String fileName, int progress) {
    }

    default void onDownloadUpdate(int suraNumber, String workId, boolean bangla, boolean arabic,
                                  boolean arabicWithBangla, int progress, String destinationFolder) {
    }
}

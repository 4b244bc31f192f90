package app.quran.common.module.hadis;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Where the hadith PDFs are kept: the app-private folder the download worker writes into
 * (its destinationFolder), one "<part name>.pdf" per volume.
 */
public class FileStorage {
    public static final String HADIS_FOLDER = "hadis_pdf";
    public Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    public File getStorageDir() {
        return new ContextWrapper(context).getDir(HADIS_FOLDER, Context.MODE_PRIVATE);
    }
}

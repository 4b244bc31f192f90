package app.quran.core.ayat.util;

import android.content.Context;

import com.alverix.alquran.db.AlQuranDatabase;

/** Holds the app's database for the download service. */
public class RepositoryHelper {
    public final AlQuranDatabase database;

    public RepositoryHelper(Context context) {
        database = AlQuranDatabase.getInstance(context);
    }
}

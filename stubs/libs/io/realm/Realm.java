// Stand-in for Realm Java (io.realm:realm-android-library), whose native library does not load on this host: only the members the app calls.
package io.realm;

import android.content.Context;

public class Realm {

    public static synchronized void init(Context context) {
    }
}

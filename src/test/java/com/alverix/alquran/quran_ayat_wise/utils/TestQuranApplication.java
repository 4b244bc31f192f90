package com.alverix.alquran.quran_ayat_wise.utils;

import com.alverix.alquran.db.AlQuranDatabase;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

/**
 * The Application of the tests and of StartApp: Robolectric takes a class named Test + the manifest's
 * Application name, in the same package, in its place. React Native's native libraries are Android builds
 * that never load on this JVM, so SoLoader is put in its own test mode before the app starts (on a device
 * the app's SoLoader.init loads them). Each test has its own app folders, so the database instance an
 * earlier test opened in its folders is forgotten, and so is the Firebase app made with an earlier test's
 * Application.
 */
public class TestQuranApplication extends QuranApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field database = AlQuranDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}

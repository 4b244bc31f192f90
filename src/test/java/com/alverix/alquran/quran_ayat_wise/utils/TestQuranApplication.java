package com.alverix.alquran.quran_ayat_wise.utils;

import com.facebook.soloader.SoLoader;

/**
 * The Application of the tests and of StartApp: Robolectric takes a class named Test + the manifest's
 * Application name, in the same package, in its place. React Native's native libraries are Android builds
 * that never load on this JVM, so SoLoader is put in its own test mode before the app starts (on a device
 * the app's SoLoader.init loads them).
 */
public class TestQuranApplication extends QuranApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

/*
 * Sets up the app process at start: a preference helper, Realm, Firebase, two notification
 * channels on Android 8.0 and later, the PRDownloader library, and the React Native host with its
 * packages. The React Native host is built with the object as a field initializer, but its
 * instance manager is first requested only after SoLoader.init. Setup ends by registering an
 * anonymous lifecycle listener. Whenever any activity pauses, stops or is destroyed, that listener
 * records timestamps in the shared preferences and derives a total use time from a launch time
 * stored under APP_LAUNCH_TIME.
 */
package com.alverix.alquran.quran_ayat_wise.utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.quran.core.feature.util.PreferenceHelper;

import com.alverix.alquran.ReactNativeFlipper;
import com.alverix.alquran.newarchitecture.modules.AlQuranPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class QuranApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, ReactApplication {
    /**
     * Null until onCreate assigns it; the lifecycle listener registered at the end of onCreate
     * reads and writes through its preferences field.
     */
    public PreferenceHelper preferences;

    // The React Native part's host: React Native's main package and the app's own (its native modules).
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, React Native does not look for a development server to
            // load its JavaScript.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            List<ReactPackage> packages = new ArrayList<>();
            packages.add(new MainReactPackage());
            packages.add(new AlQuranPackage());
            return packages;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new PreferenceHelper(getApplicationContext());
        Realm.init(getApplicationContext());
        FirebaseApp.initializeApp(this);
        // Notification channels exist only from Android 8.0 (API 26); creating a channel again
        // with an existing id adds no duplicate, so this can run on every start.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "\u0986\u09b2-\u0995\u09cb\u09b0\u0986\u09a8";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The second argument is the channel's user-visible name, so the text held in
            // description is what the system shows for this channel.
            NotificationChannel channel = new NotificationChannel("com.alverix.Al-Quran.ANDROID", description, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "ALARM_SERVICE_CHANNEL_NEW",
                    "Alarm Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        // Configure and start the downloader
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(1000000)
                .setConnectTimeout(1000000)
                .build();
        // Both timeouts are 1,000,000 ms, about 16.7 minutes. The database keeps download records
        // so the library can resume downloads, and cleanUp(30) drops records older than 30 days.
        PRDownloader.initialize(this, config);
        PRDownloader.cleanUp(30);

        // SoLoader has to be ready before the React instance manager is requested on the next
        // line, because React Native loads its native libraries through it.
        SoLoader.init(this, /* native exopackage */ false);
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

        // Lets AppCompat inflate vector drawables from resources on Android versions without
        // native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Registered only after preferences is assigned, because the callbacks below dereference
        // it.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            // Three separate edits: the rating end time, APP_END_TIME, then their difference.
            // apply() updates the in-memory values at once, so the getLong reads the time just
            // written. A launch time of 1,000 and a pause at 61,000 give APP_TOTAL_USE_TIME
            // 60,000; with no stored launch time the default 0 makes it the current epoch time.
            @Override
            public void onActivityPaused(Activity activity) {
                preferences.preferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.preferences.getLong("APP_END_TIME", 0L) - (Long) preferences.preferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }

            // Same three writes as on pause; a later stop or destroy overwrites them, so the
            // latest event's time wins.
            @Override
            public void onActivityStopped(Activity activity) {
                preferences.preferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.preferences.getLong("APP_END_TIME", 0L) - (Long) preferences.preferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                preferences.preferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.preferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.preferences.getLong("APP_END_TIME", 0L) - (Long) preferences.preferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }
        });
    }

    /**
     * These empty methods fulfil the interface this class declares; the time tracking runs in the
     * anonymous listener registered in onCreate.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}

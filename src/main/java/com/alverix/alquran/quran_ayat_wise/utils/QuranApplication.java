package com.alverix.alquran.quran_ayat_wise.utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import b.b.h.a1;

import b.t.b_2;

import c.c.l.a_2;

import c.g.c.c_2;

import com.quranapp.shared.core.helpers.PreferenceHelper;

import e.b.o;

import java.lang.ref.WeakReference;

/**
 * Application entry point. The lifecycle methods this class implements are empty; the callbacks
 * that record usage times are the anonymous ones registered at the end of onCreate.
 */
public class QuranApplication extends b_2 implements Application.ActivityLifecycleCallbacks {
    public PreferenceHelper preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be assigned before registerActivityLifecycleCallbacks below, because every
        // registered callback dereferences preferences.
        preferences = new PreferenceHelper(getApplicationContext());
        Object sharedState = o.k;
        synchronized (o.class) {
            o.U(getApplicationContext(), "");
        }
        c_2.e(this);
        // NotificationChannel only exists from API 26 (O), so older devices skip channel setup
        // entirely.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "\u0986\u09b2-\u0995\u09cb\u09b0\u0986\u09a8";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Posting code must use this exact channel id. Changing it creates a separate channel
            // and leaves the old one behind in the system settings.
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
        a_2 logger = new a_2();
        c.c.m.a_2 config = c.c.m.a_2.f;
        config.a = 1000000;
        config.b = 1000000;
        config.c = "PRDownloader";
        config.d = logger;
        config.e = new c.c.j.a_2(this);
        ((c.c.i.b_2) c.c.i.a_2.a().a).b.execute(new c.c.o.a_2(30));
        c.c.m.b_2.a();

        b.e.c_2<WeakReference<b.b.c.l>> delegates = b.b.c.l.b_4;
        a1.a = true;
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

            @Override
            public void onActivityPaused(Activity activity) {
                preferences.sharedPreferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.sharedPreferences.getLong("APP_END_TIME", 0L) - (Long) preferences.sharedPreferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Same recording as in onActivityPaused. Whichever of pause, stop or destroy runs
                // last leaves its values.
                preferences.sharedPreferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.sharedPreferences.getLong("APP_END_TIME", 0L) - (Long) preferences.sharedPreferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                preferences.sharedPreferences.edit().putLong("RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_END_TIME", System.currentTimeMillis()).apply();
                preferences.sharedPreferences.edit().putLong("APP_TOTAL_USE_TIME", Long.valueOf(preferences.sharedPreferences.getLong("APP_END_TIME", 0L) - (Long) preferences.sharedPreferences.getLong("APP_LAUNCH_TIME", 0L))).apply();
            }
        });
    }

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

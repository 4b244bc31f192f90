package com.alverix.alquran.quran_ayat_wise.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingReminderServiceTest {

    @Test
    public void recordsUseTimeEachSecondUntilTrackTimeIsReached() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        prefs.edit().putLong("RATING_BUTTON_ENABLE_LAUNCH_TIME", now - 60_000)
                .putLong("RATING_BUTTON_ENABLE_TRACK_TIME", 90_000).commit();

        Robolectric.buildService(RatingReminderService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long total = prefs.getLong("RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0);
        assertTrue("use time " + total, total >= 60_000 && total < 90_000);

        // past the track time: this tick records it and the timer stops
        prefs.edit().putLong("RATING_BUTTON_ENABLE_LAUNCH_TIME", now - 120_000).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(prefs.getLong("RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0) >= 120_000);
        prefs.edit().putLong("RATING_BUTTON_ENABLE_LAUNCH_TIME", now).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(prefs.getLong("RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0) >= 120_000);
    }
}

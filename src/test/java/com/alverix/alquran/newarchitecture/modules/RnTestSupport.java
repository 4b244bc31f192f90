package com.alverix.alquran.newarchitecture.modules;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.alverix.alquran.db.DbTestSupport;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test-only: a fresh database and a device whose WorkManager runs the modules' work (online, battery fine). */
final class RnTestSupport {
    private RnTestSupport() {
    }

    static void freshDevice(Application app) throws Exception {
        DbTestSupport.resetDatabase(app);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // WorkManager starts as its manifest provider starts it at process start (an earlier test's instance is dropped)
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** Runs the main looper (Retrofit answers there) and lets the workers go on until the condition holds. */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return condition.getAsBoolean();
    }

    static boolean workFinished(Application app, String tag) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
            if (infos.isEmpty()) return false;
            for (WorkInfo info : infos) {
                if (!info.getState().isFinished()) return false;
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What a module's callback answered (its first argument), or null before it answered. */
    static final class Reply implements com.facebook.react.bridge.Callback {
        volatile Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }

        Object first() {
            return args == null ? null : args[0];
        }
    }
}

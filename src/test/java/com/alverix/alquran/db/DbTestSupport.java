package com.alverix.alquran.db;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Field;

/** Test-only: one fresh AlQuranDatabase per test, and Room's background work run inline. */
public final class DbTestSupport {
    private DbTestSupport() {
    }

    /** Closes and forgets the process-wide instance (it outlives a test in Robolectric's sandbox) and deletes its file. */
    public static void resetDatabase(Context context) throws Exception {
        Field field = AlQuranDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AlQuranDatabase db = (AlQuranDatabase) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
        context.deleteDatabase("alquran_database");
    }

    /** Runs Room's query executor and LiveData's main-thread work on the calling thread. */
    public static void runArchTasksInline() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    public static void restoreArchTasks() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library), whose native library does not load on this host:
// only the members the app calls. Each configuration's objects are kept in memory, shared by every instance
// of that configuration, and written to the configuration's file in the app's files folder on each commit
// (Java serialization), so they outlive the instance and the process.
package io.realm;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static Context context;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        File file = new File(context.getFilesDir(), configuration.getRealmFileName());
        Store store = stores.get(file.getPath());
        if (store == null) {
            store = new Store(file);
            stores.put(file.getPath(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        store.lock.lock();
    }

    public void commitTransaction() {
        try {
            store.save();
        } finally {
            store.lock.unlock();
        }
    }

    public <E> E copyToRealm(E object) {
        synchronized (store) {
            store.objects.add(object);
        }
        return object;
    }

    /** Replaces the kept object that is this one or has its primary key (its "id" field), else adds it. */
    public <E> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            Object key = valueOf(object, "id");
            for (int i = 0; i < store.objects.size(); i++) {
                Object kept = store.objects.get(i);
                if (kept == object || (key != null && kept.getClass() == object.getClass()
                        && key.equals(valueOf(kept, "id")))) {
                    store.objects.set(i, object);
                    return object;
                }
            }
            store.objects.add(object);
        }
        return object;
    }

    /** A detached copy of a kept object, as real Realm hands out for use after close. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether some Realm keeps this very object. */
    static synchronized boolean keeps(Object object) {
        for (Store store : stores.values()) {
            synchronized (store) {
                for (Object kept : store.objects) {
                    if (kept == object) return true;
                }
            }
        }
        return false;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            List<E> all = new ArrayList<>();
            for (Object kept : store.objects) {
                if (clazz.isInstance(kept)) all.add(clazz.cast(kept));
            }
            return new RealmQuery<>(this, all);
        }
    }

    /** Drops these objects (the very ones it keeps) from the Realm. */
    void remove(List<?> objects) {
        synchronized (store) {
            store.objects.removeIf(kept -> objects.stream().anyMatch(o -> o == kept));
        }
    }

    @Override
    public void close() {
    }

    /** The value of a field of the object's class or its superclasses; null where it has none. */
    static Object valueOf(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    static boolean matches(Object actual, Object wanted) {
        if (actual instanceof Number && wanted instanceof Number) {
            return ((Number) actual).doubleValue() == ((Number) wanted).doubleValue();
        }
        return Objects.equals(actual, wanted);
    }

    private static final class Store {
        final File file;
        final List<Object> objects;
        final ReentrantLock lock = new ReentrantLock();

        @SuppressWarnings("unchecked")
        Store(File file) {
            this.file = file;
            List<Object> loaded = new ArrayList<>();
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    loaded = (List<Object>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            objects = loaded;
        }

        synchronized void save() {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(new ArrayList<>(objects));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}

package c.k.a.f.r3;

import java.lang.reflect.Field;

import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmObject;

/** Helpers over the app's Realm. */
public class RealmHelper {
    public final Realm realm;

    public RealmHelper(Realm realm) {
        this.realm = realm;
    }

    /**
     * The next id for a new object of the class, as text: one more than the highest numeric "id"
     * among the stored objects of that class, "1" when there are none.
     */
    public String nextId(Class<? extends RealmObject> clazz) {
        long highest = 0;
        for (RealmObject object : realm.where(clazz).findAll()) {
            Object id = idOf(object);
            if (id != null) {
                highest = Math.max(highest, Long.parseLong(id.toString()));
            }
        }
        return String.valueOf(highest + 1);
    }

    private static Object idOf(Object object) {
        if (object instanceof RealmObject && ((RealmObject) object).isManaged()) {
            DynamicRealmObject row = new DynamicRealmObject((RealmObject) object);
            return row.hasField("id") ? row.get("id") : null;
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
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
}

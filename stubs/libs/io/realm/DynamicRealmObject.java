// Stand-in for Realm Java's DynamicRealmObject (io.realm:realm-android-library): a kept object's fields read
// by name.
package io.realm;

public class DynamicRealmObject {

    private final RealmObject object;

    public DynamicRealmObject(RealmObject object) {
        this.object = object;
    }

    public boolean hasField(String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(fieldName);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) Realm.valueOf(object, fieldName);
    }
}

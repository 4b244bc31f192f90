// Stand-in for Realm Java's RealmQuery (io.realm:realm-android-library): only the members the app calls.
// It filters the objects its Realm keeps, by their fields' values.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters an eager snapshot; an unknown field name reads as null here and matches only a null
 * value, where Realm throws.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final List<E> candidates;

    RealmQuery(Realm realm, List<E> candidates) {
        this.realm = realm;
        this.candidates = candidates;
    }

    private RealmQuery<E> keepWhere(String fieldName, Object value) {
        candidates.removeIf(object -> !Realm.matches(Realm.valueOf(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keepWhere(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keepWhere(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return keepWhere(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keepWhere(fieldName, value);
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, new ArrayList<>(candidates));
    }
}

// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library): the objects a query found, as a list.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final transient Realm realm;

    RealmResults(Realm realm, List<E> found) {
        super(found);
        this.realm = realm;
    }

    /** Drops the found objects from their Realm (inside a transaction). */
    public boolean deleteAllFromRealm() {
        realm.remove(this);
        boolean any = !isEmpty();
        clear();
        return any;
    }
}

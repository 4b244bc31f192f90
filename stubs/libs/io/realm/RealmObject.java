// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library): the base of the objects a Realm keeps,
// serializable so that the stand-in can write them to the Realm's file.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {

    /** Whether a Realm keeps this object (one that the app got from a query or a copy to the Realm). */
    public boolean isManaged() {
        return Realm.keeps(this);
    }
}

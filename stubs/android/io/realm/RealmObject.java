// Stand-in for Realm's RealmObject (in-memory Realm stand-in for tests/JVM runs; not the real library).
package io.realm;

/** Base class of the stored models. Models need a public no-argument constructor. */
public abstract class RealmObject {

    /** Removes this object (by identity) from the in-memory store; does nothing if it is not stored. */
    public void deleteFromRealm() {
        Realm.remove(this);
    }
}

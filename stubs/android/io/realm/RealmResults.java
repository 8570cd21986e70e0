// Stand-in for Realm's RealmResults (in-memory Realm stand-in for tests/JVM runs; not the real library).
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Live results: every access re-runs the query, so it always holds the stored objects themselves
 * (not copies) that match now. The list cannot be changed with add/remove.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.evaluate().get(index);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    /** Iterates over a snapshot of the current matches. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.evaluate()).iterator();
    }

    /** Removes every current match from the store; true if anything was removed. */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.STORE) {
            List<E> rows = query.evaluate();
            for (E row : rows) Realm.remove(row);
            return !rows.isEmpty();
        }
    }

    /** Removes the last current match from the store; false when there is none. */
    public boolean deleteLastFromRealm() {
        synchronized (Realm.STORE) {
            List<E> rows = query.evaluate();
            if (rows.isEmpty()) return false;
            Realm.remove(rows.get(rows.size() - 1));
            return true;
        }
    }
}

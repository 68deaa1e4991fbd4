/*
 * Stand-in for io.realm.RealmResults (Realm Java cannot load on a desktop JVM): the live result of a RealmQuery,
 * run again whenever the store changed; its elements are the stored rows, iteration goes over a snapshot.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long stamp = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        long m = query.realm().store().modCount();
        if (rows == null || m != stamp) {
            rows = query.evaluate();
            stamp = m;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(0);
    }

    public boolean deleteAllFromRealm() {
        List<E> r = new ArrayList<>(rows());
        query.realm().delete(r);
        return !r.isEmpty();
    }

    private void setAll(String fieldName, Object value) {
        Field f = RealmStore.field(query.type(), fieldName);
        for (E e : new ArrayList<>(rows())) {
            RealmStore.set(f, e, value);
        }
        query.realm().changed(query.type());
    }

    public void setBoolean(String fieldName, boolean value) {
        setAll(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        setAll(fieldName, value);
    }
}

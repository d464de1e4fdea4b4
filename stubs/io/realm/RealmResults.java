// Stand-in for io.realm.RealmResults (Realm Java): the rows a query found (a snapshot).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm.Store store;
    private final List<E> rows;

    RealmResults(Realm.Store store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(comparator(fieldName, sortOrder));
        return new RealmResults<>(store, sorted);
    }

    public boolean deleteAllFromRealm() {
        if (store == null)
            throw new IllegalStateException("This method is only available in managed mode.");
        if (rows.isEmpty()) return false;
        store.delete(new ArrayList<>(rows));
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = (a, b) -> {
            Comparable x = (Comparable) Realm.Store.read(a, fieldName);
            Comparable y = (Comparable) Realm.Store.read(b, fieldName);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return x.compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}

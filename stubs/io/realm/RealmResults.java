// Stand-in for io.realm.RealmResults (Realm Java): the rows a query finds, live as Realm's are —
// after each committed write the query's filters and sort run again over the current rows, so
// rows stored again show their new state and deleted rows leave.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm.Store store;
    private final Supplier<List<E>> source;
    private final List<Predicate<E>> filters;
    private final Comparator<E> order;
    private List<E> rows;
    private long commits;

    RealmResults(Realm.Store store, Supplier<List<E>> source, List<Predicate<E>> filters, Comparator<E> order) {
        this.store = store;
        this.source = source;
        this.filters = filters;
        this.order = order;
    }

    /** The rows as of the last committed write. */
    private List<E> rows() {
        if (rows == null || (store != null && commits != store.commits)) {
            List<E> found = new ArrayList<>(source.get());
            for (Predicate<E> filter : filters) found.removeIf(filter.negate());
            if (order != null) found.sort(order);
            rows = found;
            if (store != null) commits = store.commits;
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

    public E first() {
        if (rows().isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return rows().get(0);
    }

    /** The same query sorted by the field first (an earlier sort breaks ties), also live. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> by = comparator(fieldName, sortOrder);
        return new RealmResults<>(store, source, filters, order == null ? by : by.thenComparing(order));
    }

    public boolean deleteAllFromRealm() {
        if (store == null)
            throw new IllegalStateException("This method is only available in managed mode.");
        if (rows().isEmpty()) return false;
        store.delete(new ArrayList<>(rows()));
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(String fieldName, Sort sortOrder) {
        // A field whose value isn't Comparable fails only once rows are sorted, with a
        // ClassCastException. Realm instead rejects sorting on such a field with
        // IllegalArgumentException as soon as sort is called.
        Comparator<E> ascending = (a, b) -> {
            Comparable x = (Comparable) Realm.Store.read(a, fieldName);
            Comparable y = (Comparable) Realm.Store.read(b, fieldName);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return x.compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}

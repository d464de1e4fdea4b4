// Stand-in for io.realm.RealmQuery (Realm Java): filters and sorts the in-memory rows, reading
// fields by reflection. Its results are live: they run the query again after each committed write.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final Realm.Store store;
    private final Supplier<List<E>> source;
    private final List<Predicate<E>> filters = new ArrayList<>();
    private Comparator<E> order;

    /** [source] gives the rows queried as they are now (a table's or a list's). */
    RealmQuery(Realm.Store store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // The field name isn't checked when the filter is added, so an unknown field only shows up
        // when the results are first read. Realm instead throws IllegalArgumentException at this
        // call.
        filters.add(row -> Objects.equals(Realm.Store.read(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        filters.add(row -> {
            Object field = Realm.Store.read(row, fieldName);
            if (field == null) return false;
            return casing == Case.INSENSITIVE
                    ? field.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : field.toString().contains(value);
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = RealmResults.comparator(fieldName, sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, source, new ArrayList<>(filters), order);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}

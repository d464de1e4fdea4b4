// Stand-in for io.realm.RealmQuery (Realm Java): filters and sorts the in-memory rows, reading
// fields by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmQuery<E> {

    private final Realm.Store store;
    private final List<E> rows;
    private Comparator<E> order;

    RealmQuery(Realm.Store store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        rows.removeIf(row -> !Objects.equals(Realm.Store.read(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        rows.removeIf(row -> {
            Object field = Realm.Store.read(row, fieldName);
            if (field == null) return true;
            return casing == Case.INSENSITIVE
                    ? !field.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : !field.toString().contains(value);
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
        List<E> found = new ArrayList<>(rows);
        if (order != null) found.sort(order);
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}

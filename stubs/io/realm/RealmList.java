// Stand-in for io.realm.RealmList (Realm Java): a list field of a model. Gson fills unmanaged
// ones; in a stored object it holds stored rows, and what is added to it is stored too.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();
    transient Realm.Store store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, stored(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, stored(element));
    }

    @Override
    public E remove(int index) {
        // Removing needs no write transaction here, unlike a managed Realm list, which throws
        // IllegalStateException outside one.
        return items.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E stored(E element) {
        if (store != null && element instanceof RealmObject) {
            store.checkWrite();
            return (E) store.copyIn((RealmObject) element, true, new IdentityHashMap<>());
        }
        return element;
    }

    public RealmQuery<E> where() {
        // An unmanaged list can be queried here, unlike Realm, whose RealmList.where throws
        // outside managed mode.
        return new RealmQuery<>(store, () -> new ArrayList<>(items));
    }

    public boolean deleteAllFromRealm() {
        if (store == null)
            throw new IllegalStateException("This method is only available in managed mode.");
        if (items.isEmpty()) return false;
        store.delete(new ArrayList<>(items));
        return true;
    }

    void removeIdentities(Set<Object> gone) {
        items.removeIf(gone::contains);
    }
}

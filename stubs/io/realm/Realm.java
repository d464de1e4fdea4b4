// Stand-in for io.realm.Realm (Realm Java), whose native library cannot load on a desktop JVM.
// It keeps the objects in memory, one store per configuration name, so every Realm opened on one
// configuration sees the same data. Stored objects are copies ("managed"); a RealmObject held
// by another is stored as its own row, so lists share rows. Upserts match on the primary key,
// queries and sorts read fields by reflection, and a delete unlinks the object from every
// RealmList and link that held it. The class list, primary keys and ignored fields below stand
// for the mediator that Realm generates from the app's models.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm {

    static final String MODEL_PACKAGE = "com.velrarel.fantasyfootballfix.data.model.";
    static final String[] MODELS = {"AwayStats", "AwayTeam", "BonusPlayer", "BonusPoints", "Event",
            "HomeStats", "HomeTeam", "Live", "LiveStats1000", "LiveStats10000", "LiveStats100000",
            "LiveStatsOverall", "Match", "Notification", "PlayerAssist", "PlayerGoal", "PlayerStats",
            "PointsPlayer", "PriceChangePlayer", "PushNotificationDetails", "Squad", "User",
            "WatchlistAdd", "WatchlistRemove"};
    static final Map<String, String> PRIMARY_KEYS = Map.of("Match", "code", "PriceChangePlayer", "code");
    static final Map<String, List<String>> IGNORED = Map.of("Match", List.of("date", "kickOffTime"));

    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the data named by the configuration, running its migration when the data is older. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = open(configuration);
        if (configuration.schemaVersion < store.version)
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + store.version + ".");
        if (configuration.schemaVersion > store.version) {
            if (configuration.migration == null)
                throw new IllegalStateException("Migration is required: stored version " + store.version
                        + ", configuration version " + configuration.schemaVersion + ", and no migration.");
            configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            store.version = configuration.schemaVersion;
        }
        String mismatch = store.schema.differences(RealmSchema.ofModels());
        // A schema mismatch throws IllegalStateException here, unlike Realm, which throws
        // RealmMigrationNeededException.
        if (!mismatch.isEmpty())
            throw new IllegalStateException("Migration is required due to the following errors:" + mismatch);
        // Each call gives a new instance, unlike Realm, which hands back the cached instance of
        // the calling thread and counts references until each is closed.
        return new Realm(configuration, store);
    }

    static synchronized Store open(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.name, n -> new Store(configuration.schemaVersion));
    }

    public String getPath() {
        String dir = applicationContext == null ? "." : applicationContext.getFilesDir().getPath();
        return dir + "/" + configuration.name;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, () -> store.rows(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (store.inTransaction)
            throw new IllegalStateException("The Realm is already in a write transaction.");
        store.inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!store.inTransaction)
            throw new IllegalStateException("Changes cannot be committed: not in a write transaction.");
        store.inTransaction = false;
        store.commits++;
    }

    public void deleteAll() {
        store.checkWrite();
        for (List<RealmObject> table : store.tables.values())
            for (RealmObject o : table) {
                o.realm$removed = true;
                o.realm$store = null;
            }
        store.tables.clear();
    }

    public void insert(Collection<? extends RealmModel> objects) {
        store.checkWrite();
        Map<Object, RealmObject> seen = new IdentityHashMap<>();
        for (RealmModel o : objects) store.copyIn((RealmObject) o, false, seen);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        store.checkWrite();
        Map<Object, RealmObject> seen = new IdentityHashMap<>();
        for (RealmModel o : objects) store.copyIn((RealmObject) o, true, seen);
    }

    public void insertOrUpdate(RealmModel object) {
        store.checkWrite();
        store.copyIn((RealmObject) object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkWrite();
        return (E) store.copyIn((RealmObject) object, true, new IdentityHashMap<>());
    }

    /** Deep, unmanaged copies. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        // Unmanaged objects are copied too, unlike Realm, which throws IllegalArgumentException
        // when given an object it does not manage.
        List<E> copies = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E o : objects) copies.add((E) Store.copyOut(o, seen));
        return copies;
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        // Only closing is checked here, unlike Realm, which also throws when an instance is used
        // from a thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    /** The data of one configuration name. */
    static final class Store {
        long version;
        boolean inTransaction;
        /** Committed writes so far: live results run their query again when it has grown. */
        long commits;
        final RealmSchema schema;
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

        Store(long version) {
            this.version = version;
            this.schema = RealmSchema.ofModels(this);
        }

        void checkWrite() {
            if (!inTransaction)
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        @SuppressWarnings("unchecked")
        <E> List<E> rows(Class<E> clazz) {
            return new ArrayList<>((List<E>) (List<?>) tables.getOrDefault(clazz, Collections.emptyList()));
        }

        RealmObject copyIn(RealmObject object, boolean update, Map<Object, RealmObject> seen) {
            if (object.realm$store == this) return object;
            RealmObject done = seen.get(object);
            if (done != null) return done;
            Class<?> clazz = object.getClass();
            List<RealmObject> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
            RealmObject target = null;
            String key = PRIMARY_KEYS.get(clazz.getSimpleName());
            if (key != null) {
                Object value = read(object, key);
                for (RealmObject row : table)
                    if (Objects.equals(read(row, key), value)) target = row;
                if (target != null && !update)
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
            boolean fresh = target == null;
            if (fresh) target = newInstance(clazz);
            seen.put(object, target);
            try {
                for (Field f : fields(clazz)) f.set(target, copyValueIn(f.get(object), update, seen));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (fresh) {
                target.realm$store = this;
                table.add(target);
            }
            return target;
        }

        private Object copyValueIn(Object value, boolean update, Map<Object, RealmObject> seen) {
            if (value instanceof RealmObject) return copyIn((RealmObject) value, update, seen);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) value)
                    list.add(e instanceof RealmObject ? copyIn((RealmObject) e, update, seen) : e);
                list.store = this;
                return list;
            }
            return value;
        }

        static Object copyOut(Object object, Map<Object, Object> seen) {
            if (object instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) object) list.add(copyOut(e, seen));
                return list;
            }
            if (!(object instanceof RealmObject)) return object;
            Object done = seen.get(object);
            if (done != null) return done;
            RealmObject copy = newInstance(object.getClass());
            seen.put(object, copy);
            try {
                for (Field f : fields(object.getClass())) f.set(copy, copyOut(f.get(object), seen));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return copy;
        }

        /** Removes the objects, unlinks them from every list and link, and makes them invalid. */
        void delete(Collection<?> objects) {
            checkWrite();
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(objects);
            for (List<RealmObject> table : tables.values()) table.removeIf(gone::contains);
            try {
                for (List<RealmObject> table : tables.values())
                    for (RealmObject row : table)
                        for (Field f : fields(row.getClass())) {
                            Object value = f.get(row);
                            if (value instanceof RealmList) ((RealmList<?>) value).removeIdentities(gone);
                            else if (gone.contains(value)) f.set(row, null);
                        }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            for (Object o : gone) {
                ((RealmObject) o).realm$removed = true;
                ((RealmObject) o).realm$store = null;
            }
        }

        /** Drops a class from the store (RealmSchema.remove). */
        void dropClass(String simpleName) {
            tables.keySet().removeIf(c -> c.getSimpleName().equals(simpleName));
        }

        static RealmObject newInstance(Class<?> clazz) {
            try {
                java.lang.reflect.Constructor<?> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                return (RealmObject) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No no-argument constructor on " + clazz, e);
            }
        }

        /** The stored fields of a model class (not static, transient or ignored). */
        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            List<String> ignored = IGNORED.getOrDefault(clazz.getSimpleName(), List.of());
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || ignored.contains(f.getName()))
                        continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            return fields;
        }

        static Object read(Object object, String name) {
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(object);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' on " + object.getClass().getSimpleName());
        }
    }
}

// Stand-in for io.realm.RealmSchema (Realm Java): the stored schema of the in-memory store,
// class name to fields, which migrations edit and Realm.getInstance checks against the models.
package io.realm;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class RealmSchema {

    final Map<String, RealmObjectSchema> classes = new TreeMap<>();
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /** The schema the app's model classes describe. */
    static RealmSchema ofModels() {
        return ofModels(null);
    }

    static RealmSchema ofModels(Realm.Store store) {
        RealmSchema schema = new RealmSchema(store);
        for (String name : Realm.MODELS) {
            Class<?> clazz;
            try {
                clazz = Class.forName(Realm.MODEL_PACKAGE + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(name);
            for (Field f : Realm.Store.fields(clazz)) objectSchema.fields.put(f.getName(), f.getType());
            objectSchema.primaryKey = Realm.PRIMARY_KEYS.get(name);
            schema.classes.put(name, objectSchema);
        }
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /**
     * This stub allows create and remove on any schema. Realm throws UnsupportedOperationException
     * for both on the immutable schema of a typed Realm.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className))
            throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null)
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        if (store != null) store.dropClass(className);
    }

    /** What differs from the expected schema, as lines; empty when they match. */
    String differences(RealmSchema expected) {
        StringBuilder out = new StringBuilder();
        for (String name : expected.classes.keySet())
            if (!classes.containsKey(name)) out.append("\n- Class '").append(name).append("' is missing.");
        for (String name : classes.keySet())
            if (!expected.classes.containsKey(name)) out.append("\n- Class '").append(name).append("' has been removed.");
        for (Map.Entry<String, RealmObjectSchema> e : expected.classes.entrySet()) {
            RealmObjectSchema stored = classes.get(e.getKey());
            if (stored == null) continue;
            for (String field : e.getValue().fields.keySet())
                if (!stored.fields.containsKey(field))
                    out.append("\n- Property '").append(e.getKey()).append('.').append(field).append("' has been added.");
            for (String field : stored.fields.keySet())
                if (!e.getValue().fields.containsKey(field))
                    out.append("\n- Property '").append(e.getKey()).append('.').append(field).append("' has been removed.");
            if (!Objects.equals(stored.primaryKey, e.getValue().primaryKey))
                out.append("\n- Primary key of '").append(e.getKey()).append("' has changed.");
        }
        return out.toString();
    }
}

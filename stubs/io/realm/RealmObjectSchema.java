// Stand-in for io.realm.RealmObjectSchema (Realm Java): one class of the stored schema.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields.containsKey(fieldName))
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // The given schema is ignored and only RealmObject is recorded as the type, unlike Realm,
        // which links the field to that class.
        return addField(fieldName, RealmObject.class);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null)
            throw new IllegalStateException(fieldName + " does not exist.");
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName))
            throw new IllegalArgumentException("Field does not exist: " + fieldName);
        if (primaryKey != null)
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        primaryKey = fieldName;
        return this;
    }
}

/*
 * Stand-in for io.realm.RealmObjectSchema (Realm Java cannot load on a desktop JVM): one class of a stored realm
 * during a migration; addField/removeField change its field list and the stored rows.
 */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

public class RealmObjectSchema {
    final String className;
    final Map<String, String> fields;
    final JsonArray rows;

    RealmObjectSchema(String className, Map<String, String> fields, JsonArray rows) {
        this.className = className;
        this.fields = fields;
        this.rows = rows;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        String type = fieldType.getSimpleName();
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.PRIMARY_KEY) {
                type = type + "!";
            }
        }
        fields.put(fieldName, type);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        for (JsonElement row : rows) {
            row.getAsJsonObject().remove(fieldName);
        }
        return this;
    }
}

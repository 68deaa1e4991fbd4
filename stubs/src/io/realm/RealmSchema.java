/*
 * Stand-in for io.realm.RealmSchema (Realm Java cannot load on a desktop JVM): the classes of a stored realm
 * during a migration; create/get work on the stored tables (RealmStore writes them back afterwards).
 */
package io.realm;

import com.google.gson.JsonArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema s = new RealmObjectSchema(className, new LinkedHashMap<>(), new JsonArray());
        classes.put(className, s);
        return s;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}

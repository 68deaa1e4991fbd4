/*
 * Part of the io.realm stand-in (Realm Java cannot load on a desktop JVM): the data behind every Realm handle of
 * one RealmConfiguration. Rows are the model instances themselves, one table per model class keyed by its
 * @PrimaryKey field. A realm is kept as a folder <files dir>/<realm name>/ with one Gson JSON file per table and
 * _schema.json (schema version and fields); a table file is rewritten when a transaction that touched it commits.
 * The store stays in memory while a handle is open and is read back from the folder after the last one closes.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    private static final String META = "_schema.json";
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final File dir;
    private final String path;
    private int handles;
    private long version;
    private long modCount;
    private final Map<String, Map<String, String>> schema = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();

    static synchronized RealmStore acquire(RealmConfiguration config) {
        String path = config.getPath();
        RealmStore store = OPEN.get(path);
        if (store == null) {
            store = new RealmStore(config);
            OPEN.put(path, store);
        }
        store.handles++;
        return store;
    }

    static synchronized int handles(RealmConfiguration config) {
        RealmStore store = OPEN.get(config.getPath());
        return store == null ? 0 : store.handles;
    }

    static synchronized void release(RealmStore store) {
        if (--store.handles == 0) {
            OPEN.remove(store.path);
        }
    }

    private RealmStore(RealmConfiguration config) {
        this.dir = new File(config.directory, config.name);
        this.path = config.getPath();
        File meta = new File(dir, META);
        if (!meta.exists()) {
            version = config.schemaVersion;
            return;
        }
        JsonObject m = JsonParser.parseString(read(meta)).getAsJsonObject();
        version = m.get("version").getAsLong();
        for (Map.Entry<String, JsonElement> c : m.getAsJsonObject("classes").entrySet()) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : c.getValue().getAsJsonObject().entrySet()) {
                fields.put(f.getKey(), f.getValue().getAsString());
            }
            schema.put(c.getKey(), fields);
        }
        if (version < config.schemaVersion) {
            if (config.migration != null) {
                migrate(config.migration, config.schemaVersion);
            } else {
                throw new IllegalStateException("Migration is required due to the schema version: "
                        + version + " -> " + config.schemaVersion + " (" + path + ")");
            }
            version = config.schemaVersion;
            writeMeta();
        }
    }

    private void migrate(RealmMigration migration, long newVersion) {
        RealmSchema s = new RealmSchema();
        for (Map.Entry<String, Map<String, String>> c : schema.entrySet()) {
            File f = tableFile(c.getKey());
            JsonArray rows = f.exists() ? JsonParser.parseString(read(f)).getAsJsonArray() : new JsonArray();
            s.classes.put(c.getKey(), new RealmObjectSchema(c.getKey(), new LinkedHashMap<>(c.getValue()), rows));
        }
        migration.migrate(new DynamicRealm(s), version, newVersion);
        schema.clear();
        for (RealmObjectSchema c : s.classes.values()) {
            schema.put(c.className, c.fields);
            write(tableFile(c.className), GSON.toJson(c.rows));
        }
    }

    long version() {
        return version;
    }

    synchronized long modCount() {
        return modCount;
    }

    private File tableFile(String className) {
        return new File(dir, className + ".json");
    }

    // ---------------------------------------------------------------- rows

    private Map<Object, Object> table(Class<?> type) {
        Map<Object, Object> t = tables.get(type);
        if (t == null) {
            t = new LinkedHashMap<>();
            File f = tableFile(type.getSimpleName());
            if (f.exists()) {
                for (JsonElement e : JsonParser.parseString(read(f)).getAsJsonArray()) {
                    Object row = GSON.fromJson(e, type);
                    t.put(key(row), row);
                }
            }
            tables.put(type, t);
        }
        return t;
    }

    synchronized List<Object> rows(Class<?> type) {
        return new ArrayList<>(table(type).values());
    }

    /** Stores a copy of obj, or copies obj's values into the row already stored under its key. */
    synchronized Object upsert(Object obj, Set<Class<?>> dirty) {
        Class<?> type = obj.getClass();
        cascade(obj, dirty);
        Map<Object, Object> t = table(type);
        Object k = key(obj);
        Object stored = t.get(k);
        if (stored != obj) {
            Object copy = copy(obj);
            if (stored != null) {
                for (Field f : fields(type)) {
                    set(f, stored, get(f, copy));
                }
            } else {
                t.put(k, copy);
                stored = copy;
            }
        }
        dirty.add(type);
        modCount++;
        return stored;
    }

    /** Realm keeps linked objects in their own tables too. */
    private void cascade(Object obj, Set<Class<?>> dirty) {
        for (Field f : fields(obj.getClass())) {
            Object v = get(f, obj);
            if (v instanceof RealmObject) {
                upsert(v, dirty);
            } else if (v instanceof RealmList) {
                for (Object e : (RealmList<?>) v) {
                    if (e instanceof RealmObject) {
                        upsert(e, dirty);
                    }
                }
            }
        }
    }

    /** Like upsert, but a row that exists keeps the values of the fields the JSON object leaves out. */
    synchronized void upsertJson(Class<?> type, JsonObject json, Set<Class<?>> dirty) {
        Object fresh = GSON.fromJson(json, type);
        Object stored = table(type).get(key(fresh));
        if (stored == null) {
            upsert(fresh, dirty);
            return;
        }
        cascade(fresh, dirty);
        for (Field f : fields(type)) {
            if (json.has(f.getName())) {
                set(f, stored, get(f, fresh));
            }
        }
        dirty.add(type);
        modCount++;
    }

    synchronized void delete(Object obj, Set<Class<?>> dirty) {
        Map<Object, Object> t = table(obj.getClass());
        Object k = key(obj);
        if (t.get(k) == obj) {
            t.remove(k);
        } else {
            t.values().remove(obj);
        }
        dirty.add(obj.getClass());
        modCount++;
    }

    synchronized void changed() {
        modCount++;
    }

    /** Writes the given tables and the schema file. */
    void commit(Collection<Class<?>> dirty) {
        if (dirty.isEmpty()) {
            return;
        }
        Map<String, String> files = new LinkedHashMap<>();
        synchronized (this) {
            for (Class<?> type : dirty) {
                files.put(type.getSimpleName(), GSON.toJson(new ArrayList<>(table(type).values())));
                Map<String, String> fields = new LinkedHashMap<>();
                for (Field f : fields(type)) {
                    fields.put(f.getName(), f.getType().getSimpleName() + (f.isAnnotationPresent(PrimaryKey.class) ? "!" : ""));
                }
                schema.put(type.getSimpleName(), fields);
            }
        }
        for (Map.Entry<String, String> e : files.entrySet()) {
            write(tableFile(e.getKey()), e.getValue());
        }
        writeMeta();
    }

    /** Drops the given tables from memory, so they are read back as last committed. */
    synchronized void rollback(Collection<Class<?>> dirty) {
        for (Class<?> type : dirty) {
            tables.remove(type);
        }
        modCount++;
    }

    private synchronized void writeMeta() {
        JsonObject m = new JsonObject();
        m.addProperty("version", version);
        m.add("classes", GSON.toJsonTree(schema));
        write(new File(dir, META), GSON.toJson(m));
    }

    // ---------------------------------------------------------------- reflection

    static List<Field> fields(Class<?> type) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(type);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(type, list);
            }
            return list;
        }
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object key(Object obj) {
        for (Field f : fields(obj.getClass())) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return get(f, obj);
            }
        }
        return new Object();
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E obj) {
        return (E) GSON.fromJson(GSON.toJsonTree(obj), obj.getClass());
    }

    // ---------------------------------------------------------------- files

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + f, e);
        }
    }

    private void write(File f, String text) {
        try {
            dir.mkdirs();
            File tmp = new File(dir, f.getName() + ".tmp");
            Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + f, e);
        }
    }
}

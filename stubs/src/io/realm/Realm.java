/*
 * Stand-in for io.realm.Realm (Realm Java cannot load on a desktop JVM: native library and bytecode transformer).
 * A handle on a RealmStore: queries, write transactions (one writer at a time, written to the realm's folder on
 * commit, dropped back to the last commit when the transaction throws), inserts and JSON imports.
 */
package io.realm;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private volatile boolean closed;
    private boolean inTransaction;
    /** Tables written, or queried (their rows may be changed in place), since the last commit. */
    private final Set<Class<?>> touched = new LinkedHashSet<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.acquire(configuration);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c = defaultConfiguration;
        if (c == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(c);
    }

    /** Open handles on the realm of the configuration, in all threads. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return RealmStore.handles(configuration);
    }

    public long getVersion() {
        return store.version();
    }

    RealmStore store() {
        return store;
    }

    synchronized void touch(Class<?> type) {
        touched.add(type);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---------------------------------------------------------------- queries

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E e : objects) {
            list.add(RealmStore.copy(e));
        }
        return list;
    }

    // ---------------------------------------------------------------- writes

    private void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    private void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            store.commit(takeTouched());
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    private void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            store.rollback(takeTouched());
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    private synchronized List<Class<?>> takeTouched() {
        List<Class<?>> list = new ArrayList<>(touched);
        touched.clear();
        return list;
    }

    /** Outside a transaction a write is committed at once. */
    private void written() {
        if (!inTransaction) {
            store.commit(takeTouched());
        }
    }

    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        synchronized (this) {
            store.upsert(object, touched);
        }
        written();
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkOpen();
        synchronized (this) {
            for (RealmObject o : objects) {
                store.upsert(o, touched);
            }
        }
        written();
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkOpen();
        synchronized (this) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                store.upsertJson(clazz, e.getAsJsonObject(), touched);
            }
        }
        written();
    }

    void delete(Collection<?> objects) {
        synchronized (this) {
            for (Object o : objects) {
                store.delete(o, touched);
            }
        }
        written();
    }

    void changed(Class<?> type) {
        touch(type);
        store.changed();
        written();
    }

    // ---------------------------------------------------------------- life cycle

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        RealmStore.release(store);
    }
}

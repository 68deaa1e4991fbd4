/*
 * Stand-in for io.realm.RealmMigration (Realm Java cannot load on a desktop JVM): called by the stand-in when a
 * stored realm has an older schemaVersion than its RealmConfiguration.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

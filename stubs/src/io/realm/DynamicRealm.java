/*
 * Stand-in for io.realm.DynamicRealm (Realm Java cannot load on a desktop JVM): what a RealmMigration sees of a
 * stored realm, i.e. its schema (class and field names) over the stored rows.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

/*
 * Stand-in for io.realm.FieldAttribute (Realm Java cannot load on a desktop JVM): attributes of a field added in a
 * migration (RealmObjectSchema.addField).
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}

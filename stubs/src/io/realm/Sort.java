/*
 * Stand-in for io.realm.Sort (Realm Java cannot load on a desktop JVM): sort direction of RealmQuery.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING
}

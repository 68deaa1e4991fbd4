/*
 * Stand-in for io.realm.RealmObject (Realm Java cannot load on a desktop JVM): the plain base class of the
 * app's models; the stand-in store keeps model instances as they are, so nothing is needed here.
 */
package io.realm;

public abstract class RealmObject {
}

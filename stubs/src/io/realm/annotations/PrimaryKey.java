/*
 * Stand-in for io.realm.annotations.PrimaryKey (Realm Java cannot load on a desktop JVM): marks the field whose
 * value identifies a row; the stand-in store (io.realm.RealmStore) keys its tables by it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

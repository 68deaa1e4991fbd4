/*
 * Stand-in for io.realm.RealmList (Realm Java cannot load on a desktop JVM): a plain list field of a model;
 * the stand-in store saves its elements with the owning row and in their own table.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }
}

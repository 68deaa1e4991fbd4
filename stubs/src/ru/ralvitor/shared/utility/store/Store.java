/*
 * Stand-in of the token SDK's shared resource store: acquire() opens on first use, release() closes on last.
 */
package ru.ralvitor.shared.utility.store;

public interface Store<T> {
    T acquire() throws Exception;

    void release();
}

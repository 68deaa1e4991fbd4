/*
 * Stand-in of the token SDK's owned lock: the state shared by the readers of one NFC adapter (one exchange at a time).
 */
package ru.ralvitor.shared.utility;

import java.util.concurrent.locks.ReentrantLock;

public final class OwnedLock {
    public static final class LockState {
        public final ReentrantLock lock = new ReentrantLock();
    }
}

/*
 * Stand-in of the token SDK's card access bookkeeping: counted opens in exclusive or shared mode.
 */
package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public interface AccessMode {
    enum Mode {
        NOT_IN_USE,
        EXCLUSIVE,
        SHARED_SINGLE,
        SHARED_MULTIPLE;

        public Handle.ShareMode asShareMode() {
            switch (this) {
                case EXCLUSIVE:
                    return Handle.ShareMode.EXCLUSIVE;
                case SHARED_SINGLE:
                case SHARED_MULTIPLE:
                    return Handle.ShareMode.SHARED;
                default:
                    throw new IllegalStateException("Card is not in use");
            }
        }
    }

    /** Counts one more open; the mode after it (SHARED_MULTIPLE = joined an open shared connection). */
    Mode open(Handle.ShareMode shareMode) throws PcscException;

    /** Counts one open less; the mode after it. */
    Mode close();

    Mode getMode();

    /** Changes the share mode of the current open. */
    void reopen(Handle.ShareMode shareMode) throws PcscException;

    void resetOpenCounter();
}

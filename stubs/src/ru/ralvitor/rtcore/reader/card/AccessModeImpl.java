/*
 * Stand-in of the token SDK's access bookkeeping: an exclusive open excludes every other; shared opens are counted.
 */
package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public class AccessModeImpl implements AccessMode {
    private int mOpenCounter = 0;
    private boolean mExclusive = false;

    @Override
    public synchronized Mode open(Handle.ShareMode shareMode) throws PcscException {
        if (mExclusive || (mOpenCounter > 0 && shareMode == Handle.ShareMode.EXCLUSIVE))
            throw new InternalErrorException("Sharing violation: card is in use");
        mOpenCounter++;
        mExclusive = shareMode == Handle.ShareMode.EXCLUSIVE;
        return getMode();
    }

    @Override
    public synchronized Mode close() {
        if (mOpenCounter > 0)
            mOpenCounter--;
        if (mOpenCounter == 0)
            mExclusive = false;
        return getMode();
    }

    @Override
    public synchronized Mode getMode() {
        if (mOpenCounter == 0)
            return Mode.NOT_IN_USE;
        if (mExclusive)
            return Mode.EXCLUSIVE;
        return mOpenCounter == 1 ? Mode.SHARED_SINGLE : Mode.SHARED_MULTIPLE;
    }

    @Override
    public synchronized void reopen(Handle.ShareMode shareMode) throws PcscException {
        if (mOpenCounter == 0)
            throw new InternalErrorException("Card is not connected");
        if (shareMode == Handle.ShareMode.EXCLUSIVE && mOpenCounter > 1)
            throw new InternalErrorException("Sharing violation: card is in use");
        mExclusive = shareMode == Handle.ShareMode.EXCLUSIVE;
    }

    @Override
    public synchronized void resetOpenCounter() {
        mOpenCounter = 0;
        mExclusive = false;
    }
}

/*
 * Stand-in of the ACSP integrity digest-file source: reads a named digest file, null when there is none.
 */
package ru.alrotia.ACSP.tools.integrity.receiver;

import android.content.Context;

import ru.alrotia.ACSP.tools.integrity.DigestResource;

public interface DigestFileReceiver {
    DigestResource read(Context context, String fileName) throws Exception;
}

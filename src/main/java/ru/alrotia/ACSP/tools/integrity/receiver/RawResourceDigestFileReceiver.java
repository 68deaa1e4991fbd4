/*
 * Looks up a raw resource in the app's own package by a name-style identifier such as
 * "raw/digests64", and parses it into a DigestResource.
 */
package ru.alrotia.ACSP.tools.integrity.receiver;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

import ru.alrotia.ACSP.tools.integrity.DigestResource;
import ru.alrotia.ACSP.tools.log.LogConstants;

public class RawResourceDigestFileReceiver implements DigestFileReceiver, LogConstants {
    @Override
    public DigestResource read(final Context context, final String digestFileResourceId) throws Exception {
        Log.v("ACSP", "Checking digest data in the app with identifier " + digestFileResourceId + "...");

        // The type argument is null, so the resource type must be part of the name, as in the
        // "raw/..." ids. A result of 0 means no resource was found.
        final int resourceId = context.getResources().getIdentifier(digestFileResourceId, null, context.getPackageName());

        if (resourceId != 0)
            try (final InputStream is = context.getResources().openRawResource(resourceId)) {
                return new DigestResource(is);
            }
        else {
            Log.v("ACSP", "Digest data in the app with identifier " + digestFileResourceId + " not found.");
            return null;
        }
    }
}

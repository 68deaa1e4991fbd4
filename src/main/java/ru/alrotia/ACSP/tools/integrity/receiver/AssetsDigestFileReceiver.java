/*
 * Reads a digest file from the app's "digests" assets folder and parses it into a DigestResource.
 * The requested name is matched against the listed file names ignoring case.
 */
package ru.alrotia.ACSP.tools.integrity.receiver;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.InputStream;

import ru.alrotia.ACSP.tools.integrity.CSPIntegrityConstants;
import ru.alrotia.ACSP.tools.integrity.DigestResource;
import ru.alrotia.ACSP.tools.log.LogConstants;

public class AssetsDigestFileReceiver implements DigestFileReceiver, LogConstants, CSPIntegrityConstants {
    @Override
    public DigestResource read(final Context context, final String fileName) throws Exception {
        final AssetManager assetManager = context.getAssets();
        final String[] fileList = assetManager.list("digests");

        // A missing or empty folder gives null, not an exception, so the caller can fall back to
        // another source.
        if ((fileList == null) || (fileList.length == 0)) {
            Log.v("ACSP", "Digest data in the app assets not found.");
            return null;
        }

        for (final String digestFileName : fileList)
            if (digestFileName.equalsIgnoreCase(fileName)) {
                // The stream is closed once the DigestResource constructor returns.
                try (final InputStream inputStream = assetManager.open("digests" + File.separator + digestFileName)) {
                    return new DigestResource(inputStream);
                }
            }

        // Reached when no listed name matches, ignoring case.
        return null;
    }
}

/*
 * Fetches a digest file from a content provider in another installed package and parses it into a
 * DigestResource. The file is opened by name under a fixed provider authority.
 */
package ru.alrotia.ACSP.tools.integrity.receiver;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;

import ru.alrotia.ACSP.tools.common.IACSPContentProvider;
import ru.alrotia.ACSP.tools.integrity.DigestResource;

public class ContentProviderDigestFileReceiver implements DigestFileReceiver, IACSPContentProvider {
    @Override
    public DigestResource read(final Context context, final String fileName) throws Exception {
        final String providerPackageId = "ru.zaltevio.gostapi";
        // If that package is not installed, createPackageContext throws, and the exception
        // propagates out of read.
        final Context contextProvider = context.createPackageContext(providerPackageId, Context.CONTEXT_IGNORE_SECURITY);

        final ContentResolver contentResolver = contextProvider.getContentResolver();
        // fileName is inserted as the last path segment without escaping.
        final Uri uri = Uri.parse(String.format("content://ru.alrotia.cades_plugin_companion_sdk.providers.ACSPContentProvider/%s", fileName));

        // openFileDescriptor may return null, and then read returns null. The descriptor is closed
        // when the method returns.
        try (final ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r")) {
            if (pfd != null)
                return new DigestResource(new FileInputStream(pfd.getFileDescriptor()));

            return null;
        }
    }
}

/*
 * Holds a digest file name and its resource id, which is the name prefixed with "raw/" (for
 * example "digests32" becomes "raw/digests32"); both are fixed at construction.
 */
package ru.alrotia.ACSP.tools.integrity.digest;

public abstract class ObjectDigest {
    protected final String digestFileName;
    protected final String digestResourceId;

    public ObjectDigest(final String digestFileName)
    {
        this.digestFileName = digestFileName;
        this.digestResourceId = "raw/" + digestFileName;
    }

    public String getDigestFileName() {
        return this.digestFileName;
    }

    public String getDigestResourceId() {
        return this.digestResourceId;
    }
}

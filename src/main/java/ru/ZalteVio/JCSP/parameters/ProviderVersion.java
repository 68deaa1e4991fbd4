/*
 * Queries the crypto provider through CAPIIntegrity for its packed version number and its extended
 * version record, and wraps both in an immutable ProviderVersion. getProviderVersion opens a
 * verify-only context, then reads the basic parameter and after it the extended one, each with a
 * size query followed by a fill call. Any acquired context is released in finally, and any failed
 * call or parse error yields null rather than an exception.
 */
package ru.ZalteVio.JCSP.parameters;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import ru.ZalteVio.JCSP.InitLogger;
import ru.ZalteVio.JCSP.MSCAPI.CAPIIntegrity;

public class ProviderVersion extends ProviderTools {

    public static final int PP_VERSION = 5;
    public static final int PP_VERSION_EX = 138;

    private final int majorVersion;
    private final int minorVersion;
    private final ProviderVersionEx versionEx;

    /**
     * Only the low 16 bits count: 0x00010504 masks to 0x0504, giving major 5 and minor 4.
     */
    ProviderVersion(int provParamVersion, ProviderVersionEx versionEx) {
        provParamVersion &= 0xFFFF;
        majorVersion = provParamVersion >> 8 & 0xFF;
        minorVersion = provParamVersion & 0xFF;
        this.versionEx = versionEx;
    }

    public static ProviderVersion getProviderVersion(InitLogger logger) {
        // One-element array serves as the out parameter for the context handle; it stays 0 if
        // acquisition fails, which the finally block checks before releasing.
        long[] cont = new long[1];
        try {
            if (0 == CAPIIntegrity.cryptAcquireContext(
                    cont,
                    null,
                    null,
                    80,          // PROV_GOST_2012_256
                    0xF0000000)) // CRYPT_VERIFYCONTEXT
            {
                int[] cntDataLen;
                cntDataLen = new int[1];
                // The first call passes a null buffer so the provider reports the needed length in
                // cntDataLen; a zero return is treated as success.
                if (0 == CAPIIntegrity.cryptGetProvParam(cont[0], PP_VERSION, null, cntDataLen, 0)) {
                    int cntDataLenStart;
                    byte[] verSubjData;    // Subject data
                    cntDataLenStart = cntDataLen[0];
                    verSubjData = new byte[cntDataLenStart];
                    if (0 == CAPIIntegrity.cryptGetProvParam(cont[0], PP_VERSION, verSubjData, cntDataLen, 0))
                    {
                        int version;
                        // the returned length may differ from the requested one
                        if(cntDataLenStart != cntDataLen[0])
                            version = ProviderTools.toInt(
                                    Arrays.copyOf(verSubjData, cntDataLen[0]),
                                    0);
                        else
                            version = ProviderTools.toInt(verSubjData, 0);

                        // Reset before the extended parameter's size query so the previous length
                        // is not passed in.
                        cntDataLen[0] = 0;
                        if (0 == CAPIIntegrity.cryptGetProvParam(cont[0], PP_VERSION_EX, null, cntDataLen, 0)) {
                            cntDataLenStart = cntDataLen[0];
                            byte[] verSubjDataEx = new byte[cntDataLenStart];
                            if (0 == CAPIIntegrity.cryptGetProvParam(cont[0], PP_VERSION_EX, verSubjDataEx, cntDataLen, 0)) {
                                if(cntDataLenStart != cntDataLen[0])
                                    verSubjDataEx = Arrays.copyOf(verSubjDataEx, cntDataLen[0]);
                                ProviderVersionEx versionEx = new ProviderVersionEx();
                                // Parsing throws unless the trimmed data holds exactly five 4-byte
                                // fields.
                                versionEx.read(new ByteArrayInputStream(verSubjDataEx));
                                return new ProviderVersion(version, versionEx);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions, including a basic version buffer shorter than four bytes, are logged
            // here and the method falls through to return null.
            logger.error("Reading provider version failed.", e);
        } finally {
            if (cont[0] != 0)
                CAPIIntegrity.cryptReleaseContext(cont[0], 0);
        }

        return null;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public ProviderVersionEx getVersionEx() {
        return versionEx;
    }
}

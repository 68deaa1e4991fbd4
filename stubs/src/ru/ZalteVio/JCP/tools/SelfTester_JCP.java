/*
 * Stand-in of the CSP SDK's self tester: the first check runs the known-answer tests of the block cipher core
 * (GOST R 34.12-2015 A.1) and of GOST R 34.11-2012-256 (example 1); a failure makes every check throw.
 */
package ru.ZalteVio.JCP.tools;

import org.bouncycastle.util.encoders.Hex;

import ru.ZalteVio.JCP.Cipher.BlockCipherCore;
import ru.ZalteVio.JCP.Digest.GostDigest2012_256;
import ru.ZalteVio.JCP.params.CipherTables;

public class SelfTester_JCP {
    private static Boolean passed;

    public static synchronized void check(int mask) {
        if (passed == null) {
            byte[] table = new byte[0x10000];
            BlockCipherCore.initTable(CipherTables.BASE_TABLE, table, null);
            GostDigest2012_256 digest = new GostDigest2012_256();
            digest.update("012345678901234567890123456789012345678901234567890123456789012".getBytes());
            passed = BlockCipherCore.selfTest(table) && Hex.toHexString(digest.digest())
                    .equals("9d151eefd8590b89daa6ba6cb74af9275dd051026bb149a452fd84e5e57b5500");
        }
        if (!passed)
            throw new SecurityException("JCP self test failed, mask " + mask);
    }
}

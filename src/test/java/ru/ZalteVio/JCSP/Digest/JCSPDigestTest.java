package ru.ZalteVio.JCSP.Digest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Provider;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCSP.JCSP;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JCSPDigestTest {
    @Test
    public void digestsGiveKnownValuesAndClonesKeepState() throws Exception {
        Provider provider = new JCSP();
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        assertEquals("8eb208f7e05d987a9b044a8e98c6b087f15a0bfc",
                Hex.toHexString(MessageDigest.getInstance("RIPEMD160", provider).digest(abc)));
        assertEquals("ec01498288516fc926459f58e2c6ad8df9b473cb0fc08c2596da7cf0e49be4b298d88cea927ac7f539f1edf228376d25",
                Hex.toHexString(MessageDigest.getInstance("SHA3-384", provider).digest(abc)));

        MessageDigest sha3 = MessageDigest.getInstance("SHA3-512", provider);
        sha3.update("ab".getBytes(StandardCharsets.US_ASCII));
        MessageDigest copy = (MessageDigest) sha3.clone();
        copy.update((byte) 'c');
        assertEquals(64, sha3.getDigestLength());
        assertEquals("b751850b1a57168a5693cd924b6b096e08f621827444f70d884f5d0240d2712e10e116e9192af3c91a7ec57647e3934057340b4cf408d5a56592f8274eec53f0",
                Hex.toHexString(copy.digest()));
    }
}

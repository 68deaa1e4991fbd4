/*
 * Stand-in of the CSP SDK's block cipher core: GOST R 34.12-2015 (Kuznyechik, 128-bit block) with the linear and
 * substitution layers (LS) folded into one 64 KiB lookup table (16 positions x 256 values x 16 bytes), its round
 * constants, and CTR-mode encryption under masked round keys (round key = key XOR mask, 10 x 16 bytes).
 */
package ru.ZalteVio.JCP.Cipher;

public class BlockCipherCore {
    private static final int BLOCK = 16;
    private static final int[] L_FACTORS = {148, 32, 133, 16, 194, 192, 1, 251, 1, 192, 194, 16, 133, 32, 148, 1};

    /** C_i = L(i), i = 1..32. */
    public static final byte[][] ROUND_CONSTANTS = new byte[32][];

    static {
        for (int i = 0; i < 32; i++) {
            byte[] c = new byte[BLOCK];
            c[BLOCK - 1] = (byte) (i + 1);
            linear(c);
            ROUND_CONSTANTS[i] = c;
        }
    }

    private static int gfMul(int a, int b) {
        int r = 0;
        a &= 0xFF;
        b &= 0xFF;
        while (b != 0) {
            if ((b & 1) != 0)
                r ^= a;
            a = (a & 0x80) != 0 ? ((a << 1) ^ 0x1C3) & 0xFF : a << 1;
            b >>= 1;
        }
        return r;
    }

    /** L: 16 rounds of R (shift in the linear combination of the block). */
    private static void linear(byte[] block) {
        for (int round = 0; round < BLOCK; round++) {
            int x = block[BLOCK - 1] & 0xFF;
            for (int i = BLOCK - 2; i >= 0; i--)
                x ^= gfMul(block[i], L_FACTORS[i]);
            System.arraycopy(block, 0, block, 1, BLOCK - 1);
            block[0] = (byte) x;
        }
    }

    /** Builds the LS table from the substitution. */
    public static void initTable(byte[] substitution, byte[] table, Object unused) {
        byte[] block = new byte[BLOCK];
        for (int pos = 0; pos < BLOCK; pos++)
            for (int v = 0; v < 256; v++) {
                java.util.Arrays.fill(block, (byte) 0);
                block[pos] = substitution[v];
                linear(block);
                System.arraycopy(block, 0, table, (pos * 256 + v) * BLOCK, BLOCK);
            }
    }

    /** LS of the 16 bytes at off, in place; work is a 16-byte scratch buffer. */
    public static void transform(byte[] data, int off, byte[] table, byte[] work) {
        java.util.Arrays.fill(work, 0, BLOCK, (byte) 0);
        for (int pos = 0; pos < BLOCK; pos++) {
            int base = (pos * 256 + (data[off + pos] & 0xFF)) * BLOCK;
            for (int j = 0; j < BLOCK; j++)
                work[j] ^= table[base + j];
        }
        System.arraycopy(work, 0, data, off, BLOCK);
    }

    /** One block: 9 rounds of X[K_i] then LS, then X[K_10]; keys unmasked on the fly. */
    private static void encryptBlock(byte[] block, byte[] roundKeys, byte[] roundMasks, byte[] table, byte[] work) {
        for (int round = 0; round < 10; round++) {
            for (int j = 0; j < BLOCK; j++)
                block[j] ^= roundKeys[round * BLOCK + j] ^ (roundMasks != null ? roundMasks[round * BLOCK + j] : 0);
            if (round < 9)
                transform(block, 0, table, work);
        }
    }

    /**
     * CTR mode: XORs len bytes of data with E(iv), E(iv + 1), ... (big-endian counter); ivBuf and tagBuf are the
     * 16-byte counter and key-stream buffers.
     */
    public static void encrypt(byte[] data, int len, byte[] iv, byte[] roundKeys, byte[] roundMasks, byte[] table,
                               byte[] ivBuf, byte[] tagBuf) {
        System.arraycopy(iv, 0, ivBuf, 0, BLOCK);
        byte[] work = new byte[BLOCK];
        for (int off = 0; off < len; off += BLOCK) {
            System.arraycopy(ivBuf, 0, tagBuf, 0, BLOCK);
            encryptBlock(tagBuf, roundKeys, roundMasks, table, work);
            for (int j = 0; j < BLOCK && off + j < len; j++)
                data[off + j] ^= tagBuf[j];
            for (int j = BLOCK - 1; j >= 0 && ++ivBuf[j] == 0; j--) {
            }
        }
        java.util.Arrays.fill(tagBuf, (byte) 0);
    }

    /** Plain key schedule (Feistel over the round constants) and one block: for the self test. */
    static byte[] encryptOne(byte[] key, byte[] plain, byte[] table) {
        byte[] keys = new byte[10 * BLOCK];
        System.arraycopy(key, 0, keys, 0, 32);
        byte[] work = new byte[BLOCK];
        byte[] a1 = java.util.Arrays.copyOfRange(key, 0, BLOCK), a0 = java.util.Arrays.copyOfRange(key, BLOCK, 32);
        for (int i = 0; i < 32; i++) {
            byte[] t = a1.clone();
            for (int j = 0; j < BLOCK; j++)
                t[j] ^= ROUND_CONSTANTS[i][j];
            transform(t, 0, table, work);
            for (int j = 0; j < BLOCK; j++)
                t[j] ^= a0[j];
            a0 = a1;
            a1 = t;
            if (i % 8 == 7) {
                System.arraycopy(a1, 0, keys, (i / 8 + 1) * 2 * BLOCK, BLOCK);
                System.arraycopy(a0, 0, keys, (i / 8 + 1) * 2 * BLOCK + BLOCK, BLOCK);
            }
        }
        byte[] block = plain.clone();
        encryptBlock(block, keys, null, table, work);
        return block;
    }

    /** GOST R 34.12-2015 test example (A.1): true when the core gives its cipher text. */
    public static boolean selfTest(byte[] table) {
        byte[] key = org.bouncycastle.util.encoders.Hex.decode("8899aabbccddeeff0011223344556677fedcba98765432100123456789abcdef");
        byte[] plain = org.bouncycastle.util.encoders.Hex.decode("1122334455667700ffeeddccbbaa9988");
        return org.bouncycastle.util.encoders.Hex.toHexString(encryptOne(key, plain, table)).equals("7f679d90bebc24305a468d42b9d4edcd");
    }
}

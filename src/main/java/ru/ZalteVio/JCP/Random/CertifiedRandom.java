/*
 * Generates random bytes and words with a masked block cipher that runs in two stages. A
 * seed-stage state (key, key mask, expanded round keys and masks, IV) is derived from seed
 * material and produces the output-stage state. The output stage encrypts zero blocks into a
 * 1024-byte buffer that makeRandom hands out, changing the output key after every fill and
 * reseeding after 32 key changes. Seed material comes from a caller-supplied RandomInterface, or
 * from a seed file read under a named mutex and mixed with time readings, or from a bio source in
 * strict mode; a fresh seed is written back afterwards. Key material sits in CheckedBuffer objects
 * whose checksums are linked in pairs and checked before use, and integrity or statistics failures
 * go through resetAndRefuse.
 */
package ru.ZalteVio.JCP.Random;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Arrays;

import ru.ZalteVio.JCP.Cipher.BlockCipherCore;
import ru.ZalteVio.JCP.Digest.CheckMemory;
import ru.ZalteVio.JCP.Digest.GostDigest2012_256;
import ru.ZalteVio.JCP.Key.KeyXor;
import ru.ZalteVio.JCP.KeyStore.MutexInterface;
import ru.ZalteVio.JCP.params.CipherTables;
import ru.ZalteVio.JCP.pref.JCPRes;
import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCP.tools.CheckedBuffer;
import ru.ZalteVio.JCP.tools.Control.KeyUsageControlUtility;
import ru.ZalteVio.JCP.tools.JCPLogger;
import ru.ZalteVio.JCP.tools.LocalMutex;
import ru.ZalteVio.JCP.tools.SelfTester_JCP;

/**
 * Subclasses supply getSourceRandom and may override isDeterministic to select a test mode, in
 * which a counter replaces the clock so that fixed seeds give reproducible output. Public methods
 * that change state are synchronized on the instance, and private helpers that are not
 * synchronized are reached only from synchronized callers.
 */
public abstract class CertifiedRandom extends RandomBase {

  /**
   * Resource key passed to JCPRes.getString, with code 0x03, when resetAndRefuse throws.
   */
  public static final String EXCEPTION_TEXT = "PRSGcorrupted";
  /**
   * Seed file layout written by storeSeed and parsed by loadSeed: MAGIC_HEADER int, word count (44
   * / 4 = 11), 44 seed bytes, then a checkMem32 checksum int, 4 + 4 + 44 + 4 = 56 bytes in total.
   */
  public static final int RND_SEED_LEN = 44;                 // длина затравки

  //------------- Private Parameters --------------//
  private final static int
      TIME_BUFFER_WORDS = 12,                                // размер буфера "накопления" отсчетов счетчика времени (в словах)
      TIME_SAMPLES_MIN  = 216,                               // минимально допустимое количество "накопленных" отсчетов счетчика времени
      KEY_LEN           = 32,                                // длина ключа (в байтах)
      STAT_BLOCK_WORDS  = 256,                               // размер блока тестовой выборки (в словах)
      OUTPUT_BLOCK_LEN  = 1024,                              // размер выходного буфера (в байтах)
      OUTPUT_WORDS      = 256,                               // размер выходного буфера (в словах)
      IV_WORDS          = 4,                                 // размер синхропосылки (в словах)
      KEY_WORDS         = 8,                                 // размер ключа (в словах)
      ROUND_KEY_WORDS   = 40,                                // размер развернутого ключа (в словах)
      MAX_OUTPUT_BLOCKS = 32,                                // количество смен выходного ключа до реинициализации
      MAX_GEN_ROUNDS    = 10,                                // макс. количество попыток заполнения выходного буфера
      STAT_ROUNDS       = 5,                                 // количество тестовых прогонов
      STAT_SAMPLE_WORDS = 4864,                              // длина тестовой последовательности (в словах)
      STAT_TOLERANCE    = 710,                               // макс. отклонение от мат.ожидания
      STAT_EXPECTED_BITS= 73728,                             // мат.ожидание единичных битов
      STAT_SHIFT_BITS   = 32,                                // количество битовых сдвигов
      STAT_SHIFT_WORDS  = 8,                                 // количество словных сдвигов
      MAGIC_HEADER      = 258,                               // заголовок файла затравки
      SELF_TEST_MASK    = 2105344;                           // набор самотестов
  private final static String
      SEED_MUTEX_NAME = "CertifiedRandom_class_RandomSeed",
      REQUIRE_PHYSICAL_KEY = "CertifiedRandom_class_RequirePhysical";

  //------ Long bit mask for bit sequence statistics -//
  private final static long[] BIT_MASKS = {4294967295L, 8589934590L, 17179869180L, 34359738360L, 68719476720L,
      137438953440L, 274877906880L, 549755813760L, 1099511627520L, 2199023255040L, 4398046510080L,
      8796093020160L, 17592186040320L, 35184372080640L, 70368744161280L, 140737488322560L, 281474976645120L,
      562949953290240L, 1125899906580480L, 2251799813160960L, 4503599626321920L, 9007199252643840L,
      18014398505287680L, 36028797010575360L, 72057594021150720L, 144115188042301440L, 288230376084602880L,
      576460752169205760L, 1152921504338411520L, 2305843008676823040L, 4611686017353646080L,
      9223372034707292160L};
  //-----------------------------------------------//

  private static int
      ETALON_BLOCK_LEN = 32,
      ETALON1_LEN      = 800,
      ETALON2_LEN      = 400,
      ETALON3_LEN      = 2000,
      ETALON4_LEN      = 33000,
      ETALON_TAIL_LEN  = 32,
      ETALON1_INT_COUNT = 200,
      ETALON2_INT_COUNT = 100,
      ETALON3_INT_COUNT = 500,
      ETALON4_INT_COUNT = 8250,
      ETALON_INT_TAIL  = 8;

  /**
   * Fixed seed for testEtalonData and testEtalonDataInt; each ETALONn_EXPECTED array below holds
   * the 32 bytes that must end the corresponding draw.
   */
  private static byte[] ETALON_SEED
    = {(byte)0xDB, (byte)0xA4, (byte)0xD5, (byte)0xC1,
        0x36, (byte)0xB3, 0x69, (byte)0x93, 
        0x72, (byte)0xEE, (byte)0xBC, (byte)0xBC,
        0x31, 0x41, 0x2A, (byte)0xB4, 
        (byte)0x85, (byte)0xED, (byte)0xA6, (byte)0xEF,
        0x0C, (byte)0x83, (byte)0x80, (byte)0x8E, 
        0x19, 0x3C, 0x1D, 0x2B,
        0x0F, 0x2C, 0x52, (byte)0xFF};
  /**
   * Tail expected from the first 800-byte (200-int) draw after seeding with ETALON_SEED.
   */
  private static byte[] ETALON1_EXPECTED = {
        0x73, 0x52, 0x01, (byte)0xCE, 0x5E, 0x3E, (byte)0xC9, (byte)0xA4, 
        (byte)0x9F, 0x71, (byte)0xE1, 0x05, 0x33, (byte)0xBC, (byte)0xEB, (byte)0xB2, 
        (byte)0xC1, 0x32, (byte)0xFD, 0x13, 0x00, (byte)0xA6, (byte)0xE0, 0x39, 
        (byte)0x87, 0x1D, 0x18, (byte)0xAE, 0x5E, 0x7F, 0x06, 0x46};
  /**
   * Tail expected from the following 400-byte (100-int) draw, so it depends on the first draw
   * having consumed its output first.
   */
  private static byte[] ETALON2_EXPECTED = {
        0x0C, 0x5A, 0x60, 0x60, (byte)0xCD, 0x05, 0x28, 0x2B, 
        (byte)0xEC, (byte)0xEA, 0x49, (byte)0x82, (byte)0x96, 0x40, (byte)0xD8, (byte)0xFE, 
        (byte)0xF4, (byte)0xF3, (byte)0xC5, 0x47, 0x52, 0x7F, 0x7F, (byte)0xB4, 
        (byte)0x90, 0x25, 0x42, 0x45, (byte)0x84, 0x06, 0x3E, 0x0B};
  /**
   * Tail expected from the third draw, 2000 bytes or 500 ints.
   */
  private static byte[] ETALON3_EXPECTED = {
        (byte)0xAB, (byte)0xE0, 0x66, (byte)0xD3, 0x2A, 0x6F, 0x57, (byte)0x83, 
        (byte)0x9E, 0x44, 0x2A, 0x14, 0x71, 0x03, 0x05, 0x09, 
        0x69, 0x14, 0x25, 0x1D, (byte)0x8A, 0x75, 0x0C, 0x65, 
        0x18, (byte)0xDB, 0x0D, 0x4A, 0x38, (byte)0xA3, 0x1E, (byte)0x97};
  /**
   * Tail expected from the first 33000-byte draw, which follows the chain of incremented reseeds
   * in the tests.
   */
  private static byte[] ETALON4A_EXPECTED = {
        (byte)0xE5, (byte)0xBC, 0x35, 0x41, (byte)0x86, (byte)0xDC, (byte)0xA3, 0x06, 
        0x28, (byte)0x9E, 0x0D, 0x3A, (byte)0xB4, 0x41, (byte)0x95, (byte)0xFD, 
        0x08, (byte)0xAB, (byte)0xC9, 0x60, 0x3C, (byte)0xA3, (byte)0xB5, (byte)0xF3, 
        (byte)0xEE, 0x2B, (byte)0xCA, 0x28, (byte)0xEF, 0x40, 0x50, 0x31};
  /**
   * Tail expected from the second 33000-byte draw, taken straight after the one checked against
   * ETALON4A_EXPECTED.
   */
  private static byte[] ETALON4B_EXPECTED = {
        0x47, 0x0F, (byte)0x88, (byte)0xA0, (byte)0xD1, 0x01, 0x21, 0x10, 
        0x33, 0x75, (byte)0xF0, (byte)0xC7, (byte)0xB5, (byte)0xF0, 0x36, 0x21, 
        (byte)0xC4, (byte)0x98, 0x55, (byte)0xBC, 0x72, 0x6C, 0x5A, 0x38, 
        (byte)0xFA, 0x51, (byte)0xFE, (byte)0xC7, 0x1A, (byte)0xCF, 0x21, 0x57};
  // Дополнение синхропосылки в тестовом режиме
  private static byte[] FLAG_SUFFIX
    = {(byte)0x89, (byte)0x8C, 0x13, 0x21, 
      (byte)0xAA, (byte)0xCA, (byte)0xB3, 0x15};


  //------------- Private Tables ------------------//
  private final static byte[] KEY_TABLE = new byte[0x10000];
  // Префикс при хэшировании затравки
  private static byte[] HASH_PREFIX;
  // Признак необходимости физической инициализации
  private static boolean requirePhysical;
  //-----------------------------------------------// 


  //------------- Private StateVariables -----------//
  // Состояние генератора затравки: ключ, маска ключа, развернутый ключ и его маска
  private CheckedBuffer seedKey = new CheckedBuffer(KEY_WORDS);
  /**
   * Its checksum is added into seedKey's stored checksum by linkChecksums, so checkLinked(seedKey,
   * seedKeyMask) fails if either buffer changes.
   */
  private CheckedBuffer seedKeyMask = new CheckedBuffer(KEY_WORDS);
  /**
   * 40 words = 160 bytes: bytes 0..31 hold the (masked) key and expandKey fills bytes 32..159 with
   * four derived 32-byte blocks.
   */
  private CheckedBuffer seedRoundKeys = new CheckedBuffer(ROUND_KEY_WORDS);
  private CheckedBuffer seedRoundMasks = new CheckedBuffer(ROUND_KEY_WORDS);
  /**
   * Shared by splitSeed, hashSeed and hashCurrentTime; each resets it before use, so their calls
   * must not interleave on one instance.
   */
  GostDigest2012_256 digest = new GostDigest2012_256();
  /**
   * 16 bytes; generateFromSeed XORs a time value into it before each seed block.
   */
  private CheckedBuffer seedIv = new CheckedBuffer(IV_WORDS);       // синхропосылка генератора затравки
  // Состояние выходного генератора
  private CheckedBuffer outKey = new CheckedBuffer(KEY_WORDS);
  private CheckedBuffer outKeyMask = new CheckedBuffer(KEY_WORDS);
  private CheckedBuffer outRoundKeys = new CheckedBuffer(ROUND_KEY_WORDS);
  private CheckedBuffer outRoundMasks = new CheckedBuffer(ROUND_KEY_WORDS);
  /**
   * Bytes 0..7 feed the working IV of each buffer fill and bytes 8..15 that of each rekey, both
   * through prepareWorkIV.
   */
  private CheckedBuffer outIv = new CheckedBuffer(IV_WORDS);        // синхропосылка выходного генератора
  /**
   * Counts rekeyOutput calls since the last generateFromSeed; it also goes into the working IV, so
   * each fill and each rekey uses a distinct IV.
   */
  private int reseedCount = 0;                                     // количество смен выходного ключа
  /**
   * 256 words = 1024 bytes, read through getBytes by the byte makeRandom and through getInts by
   * the word makeRandom.
   */
  private CheckedBuffer outBuffer = new CheckedBuffer(OUTPUT_WORDS); // выходной буфер
  /**
   * Ring of 12 words that addTimeSample stirs; takeTimeSamples hashes it once enough samples have
   * built up.
   */
  private CheckedBuffer timeBuffer = new CheckedBuffer(TIME_BUFFER_WORDS); // буфер отсчетов счетчика времени
  /**
   * Byte position of the next unread byte in outBuffer, 0..1024; refillBuffer resets it to 0.
   */
  private int filledOutput = 0;                                    // количество выданных байтов выходного буфера
  /**
   * Not bounded by the ring size: the slot is timeIndex % 12, and reseed compares the raw count
   * with TIME_SAMPLES_MIN.
   */
  private int timeIndex = 0;                                       // количество накопленных отсчетов времени

  // Рабочие буферы для блокового шифра
  private byte[] cipherIvBuf = new byte[16];
  private byte[] cipherTagBuf = new byte[16];

  /**
   * Bit flags; initializeSeed sets 8 for an external source and setRandomSeed ORs in the source
   * generator's flags.
   */
  private int randomState = 0;          // Статус генератора
  /**
   * Chooses the branch in generateFromSeed: false builds the seed state from time samples, true
   * checks the existing seed state.
   */
  private boolean seeded = false;       // Признак инициализации генератора затравкой
  /**
   * Set only by refillBuffer after a buffer passes its checks (and by initFromRandom after
   * seeding); initFromRandom skips seeding while it is true.
   */
  private boolean ready = false;        // Признак готовности генератора
  /**
   * Used only in deterministic mode, where currentTimeBytes returns ++seedCounter instead of clock
   * values.
   */
  private long seedCounter;             // Счетчик времени для тестового режима

  static {
    // Builds the transformation table once per class load; every encrypt and expandKey call in
    // this class uses KEY_TABLE.
    BlockCipherCore.initTable(CipherTables.BASE_TABLE, KEY_TABLE, null);
    // 64-byte prefix that hashSeed feeds to the digest before each value.
    HASH_PREFIX = new byte[64]; // заглушка
    // Read through a privileged action; when true in strict mode, loadSeed goes straight to the
    // bio source.
    requirePhysical = loadPhysicalFlag();
  }

  //--------------------- Methods ------------------//

  /** Конструктор
    *
    * @param rnd - Источник затравки
    */
  protected CertifiedRandom(RandomInterface rnd) {

    // In deterministic mode no seeding happens here: state is cleared and the counter starts at
    // 2^32, so the first currentTimeBytes gives 2^32 + 1 and later values follow in order.
    if (this.isDeterministic()) {
      resetState();
      seedCounter = (1L << 32); // 2^32
    } 
	else initFromRandom(rnd);
  }

  
  
    /**
     * A no-op once ready is true; since seedFromSource calls this before each makeRandom, a
     * generator that is unready, or was reset after a failure, gets seeded lazily from
     * getSourceRandom().
     */
    synchronized private void initFromRandom(RandomInterface rnd) {
    if (!ready) {
      resetState();
      initializeSeed(rnd);
      ready = true;
    }
  }   
  
  
  /** Генератор "по умолчанию" в тестовом режиме
    *
    */
  static class DefaultRandom extends CertifiedRandom {
    /**
     * One CPRandom instance is shared by all DefaultRandom objects and is what getSourceRandom
     * returns.
     */
    private static final RandomInterface sharedRandom
    = new CPRandom(null);

    protected DefaultRandom(RandomInterface rnd) {
      super(rnd);
    }

    @Override
    protected synchronized RandomInterface getSourceRandom() {
      return sharedRandom;
    }

    /**
     * Makes DefaultRandom use the counter in place of the clock and append FLAG_SUFFIX to the time
     * value mixed into the seed IV.
     */
    @Override
    protected boolean isDeterministic() {
      return true;
    }
  }

  /**
   * Writes the flag through PHYStoreAction under AccessController.doPrivileged; the static lock
   * serializes writes on the class.
   */
  private synchronized static void storePhysicalFlag(boolean requirePhysical) {
    PHYStoreAction action = new PHYStoreAction(requirePhysical);
    AccessController.doPrivileged(action);
  }
  
  /**
   * Writes the encoded seed file through StoreAction under a privileged block, serialized on the
   * class like the other static file methods.
   */
  private synchronized static void storeSeedFile(byte[] data) {
    StoreAction action = new StoreAction( data );
    AccessController.doPrivileged( action );
  }

  /**
   * Adds 1 to the 32-byte big-endian number at offset, carrying while a byte wraps to zero; a
   * carry out of the first byte is lost. Example: bytes ending 12 FF become 13 00.
   */
  static void incrementBigEndian( byte[] array, int offset ) {
    int len = ETALON_BLOCK_LEN;
    array[offset+len-1]++;
    for( int i = offset+len-1; 
                                      i > offset && array[i] == 0; i-- )
      array[i-1]++;
  }

  /** Установка состояния генератора по затравке и заполнение выходного буфера
    *
    * @param key затравка
    * @param checkStatistics выполнять ли статистическую проверку
    */
  private synchronized void applySeed(byte[] key, boolean checkStatistics) {
    // Runs the self-tests first, then derives state from the seed, fills the output buffer and
    // marks the generator seeded, so the next generateFromSeed checks the existing seed state
    // rather than rebuilding it from time samples.
    SelfTester_JCP.check(SELF_TEST_MASK);
    generateFromSeed(key);
    refillBuffer();
    seeded = true;
    // getPRSGStatistics draws its samples through this instance's makeRandom, so the check
    // consumes output; initializeSeed asks for it while mixSeed and the known-answer tests skip
    // it.
    if (checkStatistics && !getPRSGStatistics(this))
      resetAndRefuse();
  }

  /**
   * XORs the first len bytes of xor into dst; both arrays need at least len bytes.
   */
  static void xorInto(byte[] dst, byte[] xor, int len) {
    for (int i = 0; i < len; i++)
      dst[i] ^= xor[i];
  }

  /** Развертывание ключа (с маскированием, если задана маска)
    *
    * @param key буфер развернутого ключа, первые 32 байта - исходный ключ
    * @param mask буфер маски или null
    * @param table таблица преобразования
    */
  private static void expandKey(byte[] key, byte[] mask, byte[] table) {
    // Runs four passes; pass i copies the 32 bytes at i*32 to (2i+2)*16 and runs 8 Feistel-style
    // rounds on that pair of 16-byte halves, so each pass reads the block the previous pass
    // produced (pass 1 reads offset 32, written by pass 0). Result for a 160-byte buffer: 32
    // source bytes plus four derived 32-byte blocks ending at 159.
    byte[] saved = new byte[16];
    byte[] work = new byte[16];
    for (int i = 0; i < 4; i++) {
      int pair = i * 2;
      int left = (pair + 2) * 16;
      int right = (pair + 3) * 16;
      int src = i * 32;
      Array.copy(key, src, key, left, 32);
      for (int round = 0; round < 8; round++) {
        // Even rounds use the first 16 bytes of the source mask block and odd rounds the second
        // 16.
        int maskOff = src + round % 2 * 16;
        // saved keeps the old right half so it can be XORed into the new left half once the left
        // half has passed through the table.
        Arrays.fill(saved, (byte) 0);
        Array.copy(key, right, saved, 0, 16);
        Array.copy(key, left, key, right, 16);
        // Constant index i*8 + round walks through 32 round constants over the four passes.
        KeyXor.xor(BlockCipherCore.ROUND_CONSTANTS[i * 8 + round], 0, key, left, key, left, 16);
        if (mask != null) {
          KeyXor.xor(mask, maskOff, key, left, key, left, 16);
        }
        BlockCipherCore.transform(key, left, table, work);
        KeyXor.xor(key, left, saved, 0, key, left, 16);
      }
      // With a mask, the new 32-byte key block is XORed with the mask block at the same offset,
      // and that mask block becomes the XOR of the source mask block and itself; the next pass
      // then reads both at this offset.
      if (mask != null) {
        int dst = left;
        KeyXor.xor(key, left, mask, left, key, dst, 32);
        KeyXor.xor(mask, src, mask, left, mask, dst, 32);
      }
    }
  }

  /** Проверка целостности пары связанных буферов
    *
    * @return true, если целостность не нарушена
    */
  private static boolean checkLinked(CheckedBuffer first, CheckedBuffer second) {
    // An empty first buffer fails at once, which sends callers to resetAndRefuse.
    boolean empty = first.isEmpty();
    int sum = 0;
    if (empty) {
      return false;
    }
    if (!second.isEmpty()) {
      if (!second.checkIntegrity()) {
        return false;
      }
      // Only a non-empty second buffer contributes, matching linkChecksums, which adds 0 for an
      // empty second buffer.
      sum = second.getChecksum();
    }
    // Removes the partner's share from the stored linked sum before checking first; this
    // overwrites first's stored checksum, so linkChecksums must run again (updateState does)
    // before the pair is checked again.
    first.setChecksum(first.getChecksum() - sum);
    return first.checkIntegrity();
  }

  /** Установка ключа, маски и синхропосылки с пересчетом развернутого ключа
    */
  private boolean updateState(byte[] key, byte[] mask, byte[] iv,
      CheckedBuffer keyBuf, CheckedBuffer maskBuf, CheckedBuffer roundKeyBuf,
      CheckedBuffer roundMaskBuf, CheckedBuffer ivBuf) {
    // A null key leaves state untouched and returns false, which fillTimeSamples passes back to
    // generateFromSeed.
    if (key == null) {
      return false;
    }
    keyBuf.setBytes(key);
    // With no mask given, the mask buffer is zeroed so the key is held unmasked.
    if (mask != null) {
      maskBuf.setBytes(mask);
    } else {
      maskBuf.zero();
    }
    // Links the key checksum to the mask checksum so that checkLinked detects a change in either
    // buffer.
    linkChecksums(keyBuf, maskBuf);
    byte[] roundKeys = roundKeyBuf.getBytes();
    byte[] roundMasks = roundMaskBuf.getBytes();
    byte[] keyBytes = keyBuf.getBytes();
    byte[] maskBytes = maskBuf.getBytes();
    // On first use the mask is expanded without masking into roundMasks and the key is copied raw
    // into roundKeys; on later calls the key is stored XORed with the first 32 bytes of the old
    // round masks, and those mask bytes are then XORed with the new mask before re-expansion.
    if (roundKeyBuf.isEmpty()) {
      Array.copy(maskBytes, 0, roundMasks, 0, maskBytes.length);
      expandKey(roundMasks, null, KEY_TABLE);
      Array.copy(keyBytes, 0, roundKeys, 0, keyBytes.length);
    } else {
      KeyXor.xor(roundMasks, 0, keyBytes, 0, roundKeys, 0, 32);
      KeyXor.xor(roundMasks, 0, maskBytes, 0, roundMasks, 0, 32);
    }
    // Expands the key under its own round masks; the result and masks are written back and linked
    // like the key pair.
    expandKey(roundKeys, roundMasks, KEY_TABLE);
    roundKeyBuf.setBytes(roundKeys);
    roundMaskBuf.setBytes(roundMasks);
    linkChecksums(roundKeyBuf, roundMaskBuf);
    // A null iv keeps the current IV; rekeyOutput relies on this to keep outIv across key changes.
    if (iv != null) {
      ivBuf.setBytes(iv);
    }
    return true;
  }

  /** Разбиение затравки на блоки по 32 байта (короткая затравка хэшируется)
    *
    * @param seed затравка
    * @param blocks [0] - количество блоков
    * @return блоки затравки или null
    */
  private byte[] splitSeed(byte[] seed, int[] blocks) {
    // Null or empty input returns null. Seeds of 32 bytes or more must be a multiple of 32 and are
    // copied as blocks (64 bytes gives 2 blocks, 44 bytes gives null); shorter seeds are hashed by
    // the 256-bit digest into a single 32-byte block.
    if (seed != null && seed.length != 0) {
      int length = seed.length;
      int count = 1;
      boolean whole = length >= KEY_LEN;
      if (whole && length % KEY_LEN != 0) {
        return null;
      }
      if (whole) {
        count = length / KEY_LEN;
      }
      blocks[0] = count;
      byte[] result = new byte[count * KEY_LEN];
      if (whole) {
        Array.copy(seed, 0, result, 0, length);
      } else {
        digest.reset();
        digest.update(seed);
        byte[] hash = digest.digest();
        Array.copy(hash, 0, result, 0, hash.length);
      }
      return result;
    }
    return null;
  }

 /** ******************  SeedGeneration   ******************
  * *******************************************************/
  synchronized private void initializeSeed(RandomInterface rnd) {
	  
    // Filled with 32 bytes from the external source on the non-null branch.
    byte[] 			src = new byte[KEY_LEN];
    try {

      SelfTester_JCP.check(SELF_TEST_MASK);

      // Without a source, seed material comes from the seed file and time readings, all under the
      // seed mutex.
      if (rnd == null) {

        // Mutex на чтение и запись файла seed
        MutexInterface mx = new LocalMutex(SEED_MUTEX_NAME);
        try {

          // SeedFileInitAction runs with the mutex under privilege; the finally below releases the
          // mutex whatever happens.
          AccessController.doPrivileged(new SeedFileInitAction(this, mx));

          // Сбор данных счетчика времени
          byte[] prnd = currentTimeBytes();

          // Попытка получения "качественной" затравки
          byte[] key  = loadSeed();
          // Если качественная затравка найдена - сложить с данными счетчика времени
          if (key != null) {
            // The stored seed (44 bytes from the file or bio source) is hashed to 32 bytes and the
            // time bytes are XORed into its first 8.
            byte[] seed = hashSeed(key);
            xorInto(seed, prnd, prnd.length);
            prnd = seed;
          }

          // Seeds with the statistics check, then storeSeed writes a fresh seed drawn from this
          // generator back to the file.
          applySeed(prnd, true);
          storeSeed();
        } catch (PrivilegedActionException e) {
          // PrivilegedActionException wraps checked exceptions; the cast expects an IOException,
          // and any failure here, including a ClassCastException, lands in the outer catch.
          throw (IOException)e.getException();
        } finally {
          mx.unlockFinally();
        }

      } else { // Источник инициализации имеется

        // Two 8-byte time readings, taken before and after the source call, are XORed into the
        // first 16 bytes of the 32-byte source output.
        byte[] sval = new byte[16];

        byte[] tval0 = currentTimeBytes();

          rnd.makeRandom(src, 0, KEY_LEN);

        byte[] tval1 = currentTimeBytes();

        Array.copy(tval0, 0, sval, 0, 8);
        Array.copy(tval1, 0, sval, 8, 8);

        xorInto(src, sval, 16);

        // A 32-byte seed gives one block in splitSeed; the statistics check runs here too.
        applySeed(src, true);

        // Признак инициализации от внешнего источника
        randomState |= 8;
      }
      
    }
    catch (Exception e) {
      // Every exception, including a RandomRefuseException thrown inside, is wrapped in a new
      // RandomRefuseException with the original as cause.
      RandomRefuseException ex = new RandomRefuseException();
      ex.initCause(e);
      throw ex;
    }

  }
  //-----------------------------------------------//

  /** Связывание контрольных сумм двух буферов
    */
  private static void linkChecksums(CheckedBuffer first, CheckedBuffer second) {
    // Stores first's own checksum plus second's, or plus 0 when second is empty; checkLinked
    // undoes exactly this sum.
    first.computeChecksum();
    int sum;
    if (!second.isEmpty()) {
      second.computeChecksum();
      sum = second.getChecksum();
    } else {
      sum = 0;
    }
    first.setChecksum(first.getChecksum() + sum);
  }



 /**
 * Установить затравку в ГПСЧ
 *
 * @param source Массив байтов, используемый как затравка
 */
 synchronized private void mixSeed(byte[] source){

	byte[] prnd;
	byte[] key;

	// A null seed is rejected before any state changes.
	if (source == null)
	  throw new IllegalArgumentException();

	// Ensures the generator is seeded before mixing; a no-op if it is already ready.
	seedFromSource();

	prnd = currentTimeBytes();

	// A 32-byte source is used without copying, so the XOR below changes the caller's array; other
	// lengths are hashed into a new 32-byte array first.
	key = source;

	// Проверка длины затравки
	if (key.length != KEY_LEN)
	  key = hashSeed(key);

	// XORs the 8 time bytes into the first 8 bytes of the 32-byte key.
	xorInto(key, prnd, prnd.length);

	// Mixing skips the statistics check that initial seeding performs.
	applySeed(key, false);

	// Если генератор не является источником по умолчанию -
	// дополнительно перезаполнить его от источника
	if( !this.equals(this.getSourceRandom()) ){
	  key = new byte[KEY_LEN];

	  this.getSourceRandom().
	  makeRandom(key, 0, KEY_LEN);

	  applySeed(key, false);
	}

  }
  //-----------------------------------------------//


 /**
  * Вычисление хэша 
  *
  * @param value префикс + value подлежит хешированию
  */
 private byte[] hashSeed(byte[] value) {

  // Returns the 32-byte digest of HASH_PREFIX followed by value; the shared digest is reset first
  // so earlier input does not carry over.
  final int len = value.length;
  final int prfxLen = HASH_PREFIX.length;

  digest.reset();
  digest.update(HASH_PREFIX, 0, prfxLen);
  digest.update(value, 0, len);

  return digest.digest();
}
//------------------------------------------------//


 /**
 * Сброс состояния и отказ в работе
 *
 */
private void resetAndRefuse() {
	// Always throws after clearing state, so callers such as reseed rely on it not returning.
	resetState();
  throw new RandomRefuseException(
    JCPRes.getString(EXCEPTION_TEXT, 0x03));
}
//------------------------------------------------//


  /** Формирование состояния генераторов по затравке
    *
    * @param seedBytes затравка
    */
  private synchronized void generateFromSeed(byte[] seedBytes) {
    // 160 bytes of keystream: each seed block uses the first 80 (32 key, 32 mask, 16 IV) and the
    // last block also uses bytes 80..159 for the output generator.
    byte[] tmp = new byte[160];

    // If already seeded, the seed IV and the linked seed key and mask must pass integrity checks;
    // if not, the seed state is built from time samples. A failure in either case refuses.
    if (seeded ? !seedIv.checkIntegrity() || !checkLinked(seedKey, seedKeyMask) : !fillTimeSamples())
      resetAndRefuse();

    int[] nblocks = new int[1];
    // nblocks[0] gets the block count; a seed shorter than 32 bytes gives one hashed block.
    byte[] key = splitSeed(seedBytes, nblocks);

    byte[] block = new byte[KEY_LEN];
    byte[] first = new byte[KEY_LEN];
    byte[] second = new byte[KEY_LEN];
    byte[] third = new byte[16];

    // Keystream length stays 80 for every block but the last, which uses 160; one block therefore
    // gives 160 at once.
    int len = 80;
    for( int r = 0; r < nblocks[0]; r++ ) {
      addTimeSample();

      // Синхропосылка складывается со значением счетчика времени
      byte[] time = currentTimeBytes();
      // The current seed IV is XORed with a time value, and in deterministic mode also with
      // FLAG_SUFFIX in bytes 8..15; otherwise bytes 8..15 of mix stay zero.
      byte[] iv = seedIv.getBytes();
      int ivLen = iv.length;
      byte[] mix = new byte[ivLen];
      Array.copy( time, 0, mix, 0, time.length );
      if( isDeterministic() ) 
        Array.copy( FLAG_SUFFIX, 0, mix, time.length, FLAG_SUFFIX.length );
      xorInto(iv, mix, ivLen);

      byte[] roundKeys = seedRoundKeys.getBytes();
      byte[] roundMasks = seedRoundMasks.getBytes();
      int off = r * KEY_LEN;
      Array.copy(key, off, block, 0, KEY_LEN);
      Arrays.fill(cipherIvBuf, (byte)0);
      Arrays.fill(cipherTagBuf, (byte)0);
      // Encrypts the 32-byte seed block under the current seed key and IV; the ciphertext becomes
      // the next seed key.
      BlockCipherCore.encrypt(block, KEY_LEN, iv, roundKeys, roundMasks, KEY_TABLE, cipherIvBuf, cipherTagBuf);
      Array.copy(block, 0, key, off, KEY_LEN);

      addTimeSample();

      // Installs the encrypted block as the seed key with no mask, keeping the IV.
      updateState(block, null, null,
        seedKey, seedKeyMask, seedRoundKeys, seedRoundMasks, seedIv);

      // На последнем блоке дополнительно формируется состояние выходного генератора
      if( r == (nblocks[0]-1) ) len += 80;

      Arrays.fill(tmp, (byte)0);
      roundKeys = seedRoundKeys.getBytes();
      roundMasks = seedRoundMasks.getBytes();
      Arrays.fill(cipherIvBuf, (byte)0);
      Arrays.fill(cipherTagBuf, (byte)0);
      // Encrypts zeros under the new key to produce keystream; bytes 0..79 give the next seed key,
      // mask and IV.
      BlockCipherCore.encrypt(tmp, len, iv, roundKeys, roundMasks, KEY_TABLE, cipherIvBuf, cipherTagBuf);
      
      Array.copy( tmp, 0 , first , 0, KEY_LEN );
      Array.copy( tmp, 32, second, 0, KEY_LEN );
      Array.copy( tmp, 64, third , 0, 16 );
      updateState( first, second, third,
        seedKey, seedKeyMask, seedRoundKeys, seedRoundMasks, seedIv );
    }

    // Bytes 80..159 come from the last iteration's 160-byte run and set the output generator's
    // key, mask and IV.
    Array.copy( tmp, 80 , first , 0, KEY_LEN );
    Array.copy( tmp, 112, second, 0, KEY_LEN );
    Array.copy( tmp, 144, third , 0, 16 );
    updateState( first, second, third,
      outKey, outKeyMask, outRoundKeys, outRoundMasks, outIv );

    // Recomputes the IV checksums so that the seedIv and outIv integrity checks test the values
    // now held.
    seedIv.computeChecksum();
    outIv.computeChecksum();
    // A fresh output key starts its count from zero, so makeRandom reseeds only after 32 more key
    // changes.
    reseedCount = 0;

    addTimeSample();
  }

  /** Доинициализация генератора от источника по умолчанию
    */
  private synchronized void seedFromSource() {
    // Lazy seeding from the default source; does nothing once ready.
    initFromRandom(getSourceRandom());
  }
  //-----------------------------------------------//

  
  
  /** Хэш текущего значения счетчика времени
    *
    * @return результат хэширования
    */
  private byte[] hashCurrentTime() {
    // Unlike hashSeed, no prefix is hashed: only the 8 time bytes go to the digest.
    byte[] res = currentTimeBytes();
    digest.reset();
    digest.update(res);
    return digest.digest();
  }
  //-----------------------------------------------//


  /** Реинициализация генератора последовательности
    */
  private void reseed() {
    byte[] seed;

    // Uses the ring of time samples once at least 216 have built up since the last take, otherwise
    // a hash of one time reading; a null result means the ring failed its integrity check.
    if (timeIndex >= TIME_SAMPLES_MIN) seed = takeTimeSamples();
    else seed = hashCurrentTime();
    if (seed == null) resetAndRefuse();

    // seeded is true here, so generateFromSeed checks the existing seed state before deriving new
    // keys from the 32-byte seed.
    generateFromSeed(seed);
  }
  //-----------------------------------------------//


public static boolean getPRSGStatistics(RandomInterface rand) {
    // One counter per bit shift, reused for each word shift.
    int[] counts = new int[STAT_SHIFT_BITS];
    int[] flags = new int[STAT_SHIFT_WORDS];
    // Each word shift starts with all 32 bit-shift flags set; a flag is cleared once its count
    // falls within tolerance in any round.
    Arrays.fill(flags, -1);

    // Массив для тестовой выборки
    int[] sample = new int[STAT_SAMPLE_WORDS];

    // Stays true; the result depends only on whether the loop ends early.
    boolean result = true;
    int pending = 1;
    int round;

    // Each round draws a fresh sample of 4864 words in 19 blocks of 256.
    for( round = 0; round < STAT_ROUNDS; round++ ) {
      // Получение тестовой выборки
      for( int n = 0; n < STAT_SAMPLE_WORDS / STAT_BLOCK_WORDS; n++ )
        rand.makeRandom( sample, n * STAT_BLOCK_WORDS, STAT_BLOCK_WORDS );

      // Подсчет единичных битов в выборке
      if( pending != 0 ) {
        // Counts ones over the first 4608 words: 4608 x 32 = 147456 bits, half of which is
        // STAT_EXPECTED_BITS = 73728.
        int ones = 0;
        for( int j = 0; j < STAT_SAMPLE_WORDS - STAT_BLOCK_WORDS; j++ )
          ones += Integer.bitCount( sample[j] );
        if( Math.abs( ones - STAT_EXPECTED_BITS ) < STAT_TOLERANCE )
          pending = 0;
      }

      // Подсчет совпадений битов выборки со сдвинутой выборкой
      for( int shift = 0; shift < STAT_SHIFT_WORDS; shift++ ) {
        // Skips word shifts whose flags are all cleared.
        if( flags[shift] != 0 ) {
          Arrays.fill( counts, 0 );
          for( int j = 0; j < STAT_SAMPLE_WORDS - STAT_BLOCK_WORDS; j++ ) {
            long word = sample[j];
            int pos = j + shift;
            // Largest index read is 4607 + 7 + 1 = 4615, inside the 4864-word sample; the 256
            // extra words give the shifted window room.
            long pair = (long) sample[pos] << 32 | sample[pos + 1] & 0xFFFFFFFFL;
            // For each bit shift, counts the bits that differ between the word shifted left and
            // the 64-bit pair, within BIT_MASKS[bit], which keeps the sign-extended high bits of
            // word out of the count.
            for( int bit = 31; bit >= 0; bit-- )
              counts[bit] += Long.bitCount( (pair ^ word << bit) & BIT_MASKS[bit] );
          }

          // Если не превышен допустимый предел, снимаем отметку
          for( int bit = 0; bit < STAT_SHIFT_BITS; bit++ ) {
            // Passes when the difference count for this bit shift lies within 710 of 73728, the
            // same tolerance as the ones count.
            if( Math.abs( counts[bit] - STAT_EXPECTED_BITS ) < STAT_TOLERANCE )
              flags[shift] &= ~(1 << bit);
          }
        }
      }

      // Проверка снятия отметок
      int left = pending;
      for( int k = 0; k < STAT_SHIFT_WORDS; k++ )
        left += Integer.bitCount( flags[k] );
      // Ends early once the ones count and all 8 x 32 shift checks have passed, possibly in
      // different rounds.
      if( left == 0 )
        break;
    }

    // Clears the sample so the drawn output does not stay in memory.
    Arrays.fill( sample, 0 );
    // Reaching round 5 means not every check passed within STAT_ROUNDS rounds, so the statistics
    // fail.
    return round >= STAT_ROUNDS ? false : result;
  }
  //-----------------------------------------------//


  /** Смена ключа выходного генератора
    */
  private void rekeyOutput() {
    // Encrypts 64 zero bytes under the current output key; bytes 0..31 become the new key and
    // 32..63 its mask, while outIv is kept.
    byte[] tmp = new byte[64];
    byte[] key = new byte[KEY_LEN];
    byte[] mask = new byte[KEY_LEN];
    // Working IV from the second half of outIv, the key-change count and flag 0x80, which sets it
    // apart from the fill IV that uses flag 0.
    byte[] iv = prepareWorkIV(Array.copy(outIv.getBytes(), 8, 8), reseedCount, (byte) 0x80);
    byte[] roundKeys = outRoundKeys.getBytes();
    byte[] roundMasks = outRoundMasks.getBytes();
    Arrays.fill(cipherIvBuf, (byte) 0);
    Arrays.fill(cipherTagBuf, (byte) 0);
    BlockCipherCore.encrypt(tmp, 64, iv, roundKeys, roundMasks, KEY_TABLE, cipherIvBuf, cipherTagBuf);
    Array.copy(tmp, 0, key, 0, KEY_LEN);
    Array.copy(tmp, 32, mask, 0, KEY_LEN);
    updateState(key, mask, null, outKey, outKeyMask, outRoundKeys, outRoundMasks, outIv);
    // Raises the count that makeRandom compares with MAX_OUTPUT_BLOCKS and that the next IV
    // includes.
    reseedCount++;
  }

  /** Заполнение выходного буфера
    */
	private synchronized void refillBuffer() {
    // Refuses unless the output IV and the linked output key and mask pass integrity checks.
    if (!outIv.checkIntegrity() || !checkLinked(outKey, outKeyMask))
      resetAndRefuse();

    final byte[] buffer = new byte[OUTPUT_BLOCK_LEN];
    // Stays false unless a fill passes; a refusal leaves the generator unready.
    ready = false;
    int tries;
    // Up to 10 attempts; each fills 1024 bytes, rekeys and tests, so a rejected buffer's key is
    // never reused and each attempt's IV carries a new count.
    for (tries = 0; tries < MAX_GEN_ROUNDS; tries++) {
      addTimeSample();
      // Fill IV: bytes 0..7 of outIv, reseedCount in bytes 8..11, flag 0 in byte 12.
      byte[] iv = prepareWorkIV(outIv.getBytes(), reseedCount, (byte) 0);
      Arrays.fill(buffer, (byte) 0);
      byte[] roundKeys = outRoundKeys.getBytes();
      byte[] roundMasks = outRoundMasks.getBytes();
      Arrays.fill(cipherIvBuf, (byte) 0);
      Arrays.fill(cipherTagBuf, (byte) 0);
      BlockCipherCore.encrypt(buffer, OUTPUT_BLOCK_LEN, iv, roundKeys, roundMasks, KEY_TABLE, cipherIvBuf, cipherTagBuf);
      outBuffer.setBytes(buffer);
      addTimeSample();
      // Changing the key right after the fill means the key that made this buffer cannot
      // regenerate it.
      rekeyOutput();
      addTimeSample();
      // Тест на RAW данные
      if (testStatRawBuf(outBuffer.getInts()))
        break;
    }
	  // Resets the read position for the new buffer; success needs a passing attempt and an intact
	  // buffer.
	  filledOutput = 0;
    if (tries != MAX_GEN_ROUNDS && outBuffer.checkIntegrity())
      ready = true;
    else
      resetAndRefuse();
  }

  private  synchronized void storeSeed() {
	  try {
        // Builds the 56-byte seed file image described at RND_SEED_LEN.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(56);
        baos.write(Array.toByteArray(MAGIC_HEADER));

        byte[] seed = new byte[RND_SEED_LEN];
        // Draws the new seed from this generator, which consumes 44 bytes of its output.
        makeRandom(seed, 0, RND_SEED_LEN);
        baos.write(Array.toByteArray(RND_SEED_LEN / 4));
        baos.write(seed, 0, RND_SEED_LEN);
        baos.write(Array.toByteArray(
            CheckMemory.checkMem32(Array.toIntArray(seed), 0, RND_SEED_LEN / 4)));

        // Write failures are swallowed, so a seed that cannot be stored leaves the generator
        // usable.
        storeSeedFile(baos.toByteArray());
      } catch (IOException e) {
        // Ошибка записи затравки игнорируется
      }
  }
  //-----------------------------------------------//


  private synchronized byte[] loadSeed() {
      // Strict mode with the physical flag set skips the file and reads from the bio source.
      if (KeyUsageControlUtility.isStrictModeEnabled() &&
          requirePhysical) {
			JCPLogger.info("Need physical initialization...");
			return readBioSeed();
		}
		
		try {
      // Reads the file through a privileged action; a missing file gives null and is handled like
      // a bad one.
      byte[] seed = loadSeedFile();

			if (seed == null) throw new IOException();
			ByteArrayInputStream bais = new ByteArrayInputStream(seed);
			byte[] buf = new byte[4];

			if (bais.read(buf) != 4) throw new IOException();
			// The header int must equal MAGIC_HEADER, or the file is rejected.
			if (Array.getInt(buf, 0) != MAGIC_HEADER)
				throw new IOException();
			
			Array.clear (buf);
			if (bais.read(buf) != 4) throw new IOException();
			// The stored word count times 4 gives the data size, e.g. 11 words gives 44 bytes.
			int size = Array.getInt(buf, 0) * 4;
			
			byte[] data = new byte[size];
			bais.read(data, 0, size);

			Array.clear (buf);
			if (bais.read(buf) != 4) throw new IOException();
			// The checkMem32 checksum over the data words must match the stored one.
			if (Array.getInt(buf, 0) != CheckMemory.checkMem32 (Array.toIntArray (data), 0, size / 4))
				throw new IOException();
			return data;
		} catch (IOException e) {
			// On any read or format error, strict mode falls back to the bio source; otherwise
			// null makes the caller seed from time alone.
			if (KeyUsageControlUtility.isStrictModeEnabled()) {
				return readBioSeed();
			}
			return null;
		}
  }
  //-----------------------------------------------//
	
  private byte[] readBioSeed(){
			JCPLogger.info("Initializing from BIO...");
			// Chooses a console or a window source depending on GraphicsEnvironment.isHeadless(),
			// and takes 44 bytes from it.
			byte[] b = (GraphicsEnvironment.isHeadless()
          ? new BioRandomConsole().getBioRandom(RND_SEED_LEN)
          : new BioRandomFrame().getBioRandom(RND_SEED_LEN)).makeRandomBytes(RND_SEED_LEN);
			// After a bio read the physical flag is cleared both in storage and in memory, so
			// later loads use the seed file.
			if (requirePhysical) {
				storePhysicalFlag (false);
				requirePhysical = false;
			}
			JCPLogger.info("Initializing from BIO completed.");
			return b;
  }

  private synchronized static byte[] loadSeedFile() {
    return (byte[]) AccessController.doPrivileged(new LoadAction());
  }

  private synchronized static boolean loadPhysicalFlag() {
    // The privileged action's result is unboxed from Boolean; the static initializer stores it in
    // requirePhysical.
    return (Boolean) AccessController.doPrivileged(new LoadRequirePhysicalAction());
  }
  //-----------------------------------------------//
  
  private byte[] currentTimeBytes() {
    long	ltime;
    // Returns 8 bytes: the incremented counter in deterministic mode, otherwise the sum of
    // currentTimeMillis and nanoTime.
    if (this.isDeterministic())
      ltime = ++seedCounter;
    else
      ltime = System.currentTimeMillis() + System.nanoTime();

    return Array.toByteArrayI(ltime);
  }
  //-----------------------------------------------//

  /**
   * Синхронизация затравки с файлом затравки.
   */
  synchronized private void syncSeedStore() {

    // The default source stores a fresh seed in the file under the mutex; any other generator
    // reads the file seed, mixes it into the default source and then seeds that source from
    // itself.
    if( this.equals(getSourceRandom()) ) {
      try {
        // Mutex на чтение/запись файла seed
        MutexInterface mx = new LocalMutex(SEED_MUTEX_NAME);
        try {
          AccessController.doPrivileged
            (new SeedFileSyncAction(this, mx));
          // Called with the mutex held, so reading the old file state and writing the new seed
          // happen under one lock.
          storeSeed();
        }
        finally {
          mx.unlockFinally();
        }
      }
      catch (PrivilegedActionException e) {
        RandomRefuseException ex = new RandomRefuseException();
        ex.initCause(e);
        throw ex;        
      }
      catch (Exception e) {
        RandomRefuseException ex = new RandomRefuseException();
        ex.initCause(e);
        throw ex;        
      }
    }
    else {
      byte[] key;
      try {
        // Mutex на чтение/запись файла seed
        MutexInterface mx = new LocalMutex(SEED_MUTEX_NAME);
        try {
          AccessController.doPrivileged
            (new SeedFileReadAction(this, mx));
          // Reads the stored seed under the mutex; a null result skips the mix below.
          key = loadSeed();
        }
        finally {
          mx.unlockFinally();
        }
      }
      catch (PrivilegedActionException e) {
        RandomRefuseException ex = new RandomRefuseException();
        ex.initCause(e);
        throw ex;        
      }
      catch (Exception e) {
        RandomRefuseException ex = new RandomRefuseException();
        ex.initCause(e);
        throw ex;        
      }
      if (key != null)
        ((CertifiedRandom) getSourceRandom()).mixSeed(key);
      // Seeds the default source from this generator's output, which also runs that source's own
      // store path.
      getSourceRandom().setRandomSeed(this);
    }
  }
  //-----------------------------------------------//


  /** Добавление отсчета счетчика времени в буфер отсчетов
    */
  private void addTimeSample() {
    // Only the low 32 bits of the 8 time bytes survive the int cast below.
    long ltime = Array.getLongBE(currentTimeBytes(), 0);
    // Ring slot, e.g. the 26th sample (timeIndex 25) goes to slot 1.
    int pos = timeIndex % TIME_BUFFER_WORDS;
    int[] temp = timeBuffer.getInts();
    int sample = temp[pos];

    // Циклический сдвиг вправо на 15 бит и сложение со счетчиком времени
    temp[pos] = (int) (ltime ^ (sample >>> 15 & 0x1ffff | sample << 17 & ~0x1ffff));

    // Written back through setInts rather than left in the array that getInts returned.
    timeBuffer.setInts(temp);
    timeIndex++;
  }
  //------------------------------------------------//


  /**
   * Обработка данных счетчика времени
   *
   * @return результат хэширования данных
   */
  private byte[] takeTimeSamples() {

    // A ring that fails its integrity check gives null, which callers turn into a refusal.
    if (!timeBuffer.checkIntegrity()) {
      JCPLogger.warning("pdwTimeBuffer & pdwCheckTimeBuffer integrity check failed");
      return null;
    }

    byte[] tval = timeBuffer.getBytes();
    // Resetting the count makes reseed wait for another 216 samples before using the ring again.
    timeIndex = 0;
    // Hashes the 48 bytes of the ring with the prefix into a 32-byte seed.
    return hashSeed(tval);
  }
  //------------------------------------------------//


  /** Начальная установка состояния генератора затравки по отсчетам времени
    */
  private boolean fillTimeSamples() {
    // 216 samples means each of the 12 slots is stirred 18 times.
    while (timeIndex < TIME_SAMPLES_MIN) {
      addTimeSample();
    }
    byte[] seed = takeTimeSamples();
    if (seed == null)
      resetAndRefuse();
    // The seed IV starts from zero and the hashed samples become an unmasked seed key.
    seedIv.zero();
    return updateState(seed, null, null, seedKey, seedKeyMask, seedRoundKeys, seedRoundMasks, seedIv);
  }

  public static void testEtalonData() throws Exception {
	  // DefaultRandom is deterministic, so every time value is counter-based and the output
	  // depends only on the seeds and the order of calls below.
	  CertifiedRandom gost28147prsg = new DefaultRandom(null);
	  gost28147prsg.applySeed( ETALON_SEED, false );

	  byte[] buffer = new byte[ETALON1_LEN];
	  gost28147prsg.makeRandom( buffer, 0, buffer.length );
	  if( !Array.compare( buffer, buffer.length-ETALON_TAIL_LEN, ETALON1_EXPECTED, 0, ETALON_TAIL_LEN ) )
	    throw new Exception( "Error in Etalon_1" );

	  buffer = new byte[ETALON2_LEN];
	  gost28147prsg.makeRandom( buffer, 0, buffer.length );
	  if( !Array.compare( buffer, buffer.length-ETALON_TAIL_LEN, ETALON2_EXPECTED, 0, ETALON_TAIL_LEN ) )
	    throw new Exception( "Error in Etalon_2" );

	  buffer = new byte[ETALON3_LEN];
	  gost28147prsg.makeRandom( buffer, 0, buffer.length );
	  if( !Array.compare( buffer, buffer.length-ETALON_TAIL_LEN, ETALON3_EXPECTED, 0, ETALON_TAIL_LEN ) )
	    throw new Exception( "Error in Etalon_3" );

	  // A 64-byte seed of two blocks: ETALON_SEED + 1, then ETALON_SEED + 2, as big-endian 32-byte
	  // numbers.
	  buffer = new byte[2*ETALON_BLOCK_LEN];
	  Array.copy( ETALON_SEED, 0, buffer, 0, ETALON_BLOCK_LEN );
	  incrementBigEndian( buffer, 0 );
	  Array.copy( buffer, 0, buffer, ETALON_BLOCK_LEN, ETALON_BLOCK_LEN );
	  incrementBigEndian( buffer, ETALON_BLOCK_LEN );
	  gost28147prsg.applySeed( buffer, false );
	  byte[] block = new byte[ETALON_BLOCK_LEN];
	  Array.copy( buffer, ETALON_BLOCK_LEN, block, 0, ETALON_BLOCK_LEN );
	  // 15 further reseeds with values from ETALON_SEED + 3 through ETALON_SEED + 17.
	  for( int i = 0; i < MAX_GEN_ROUNDS + 5; i++ ) {
	    incrementBigEndian( block, 0 );
	    gost28147prsg.applySeed( block, false );
	  }

	  // The two 33000-byte draws together span more than 64 output buffers, so makeRandom passes
	  // through reseed.
	  buffer = new byte[ETALON4_LEN];
	  gost28147prsg.makeRandom( buffer, 0, buffer.length );
	  if( !Array.compare( buffer, buffer.length-ETALON_TAIL_LEN, ETALON4A_EXPECTED, 0, ETALON_TAIL_LEN ) )
	    throw new Exception( "Error in Etalon_4" );
	  buffer = new byte[ETALON4_LEN];
	  gost28147prsg.makeRandom( buffer, 0, buffer.length );
	  if( !Array.compare( buffer, buffer.length-ETALON_TAIL_LEN, ETALON4B_EXPECTED, 0, ETALON_TAIL_LEN ) )
	    throw new Exception( "Error in Etalon_4" );
	  
	  }
	 



	public static void testEtalonDataInt() throws Exception {
    // Repeats testEtalonData through the int makeRandom; the expected tails are read as big-endian
    // ints, and the last 8 ints equal 32 bytes.
    CertifiedRandom gost28147prsg = new DefaultRandom(null);
    gost28147prsg.applySeed( ETALON_SEED, false );

    // 200 ints = 800 bytes, the same amount as the first byte draw.
    int[] buffer = new int[ETALON1_INT_COUNT];
    gost28147prsg.makeRandom( buffer, 0, buffer.length );
    int[] etalon = Array.toIntArrayBE( ETALON1_EXPECTED, 0, ETALON1_EXPECTED.length );
    if( !Array.compare( buffer, buffer.length-ETALON_INT_TAIL, etalon, 0, ETALON_INT_TAIL ) )
      throw new Exception( "Error in Etalon_1_Int" );

    buffer = new int[ETALON2_INT_COUNT];
    gost28147prsg.makeRandom( buffer, 0, buffer.length );
    etalon = Array.toIntArrayBE( ETALON2_EXPECTED, 0, ETALON2_EXPECTED.length );
    if( !Array.compare( buffer, buffer.length-ETALON_INT_TAIL, etalon, 0, ETALON_INT_TAIL ) )
      throw new Exception( "Error in Etalon_2_Int" );

    buffer = new int[ETALON3_INT_COUNT];
    gost28147prsg.makeRandom( buffer, 0, buffer.length );
    etalon = Array.toIntArrayBE( ETALON3_EXPECTED, 0, ETALON3_EXPECTED.length );
    if( !Array.compare( buffer, buffer.length-ETALON_INT_TAIL, etalon, 0, ETALON_INT_TAIL ) )
      throw new Exception( "Error in Etalon_3_Int" );

    // The seed chain matches testEtalonData: ETALON_SEED + 1 and + 2 as a two-block seed, then 15
    // single-block increments.
    byte[] bbuffer = new byte[2*ETALON_BLOCK_LEN];
    Array.copy( ETALON_SEED, 0, bbuffer, 0, ETALON_BLOCK_LEN );
    incrementBigEndian( bbuffer, 0 );
    Array.copy( bbuffer, 0, bbuffer, ETALON_BLOCK_LEN, ETALON_BLOCK_LEN );
    incrementBigEndian( bbuffer, ETALON_BLOCK_LEN );
    gost28147prsg.applySeed( bbuffer, false );
    byte[] block = new byte[ETALON_BLOCK_LEN];
    Array.copy( bbuffer, ETALON_BLOCK_LEN, block, 0, ETALON_BLOCK_LEN );
    for( int i = 0; i < MAX_GEN_ROUNDS + 5; i++ ) {
      incrementBigEndian( block, 0 );
      gost28147prsg.applySeed( block, false );
    }

    // 8250 ints = 33000 bytes, the same length as the fourth byte draw.
    buffer = new int[ETALON4_INT_COUNT];
    gost28147prsg.makeRandom( buffer, 0, buffer.length );
    etalon = Array.toIntArrayBE( ETALON4A_EXPECTED, 0, ETALON4A_EXPECTED.length );
    if( !Array.compare( buffer, buffer.length-ETALON_INT_TAIL, etalon, 0, ETALON_INT_TAIL ) )
      throw new Exception( "Error in Etalon_4_Int" );
    buffer = new int[ETALON4_INT_COUNT];
    gost28147prsg.makeRandom( buffer, 0, buffer.length );
    etalon = Array.toIntArrayBE( ETALON4B_EXPECTED, 0, ETALON4B_EXPECTED.length );
    if( !Array.compare( buffer, buffer.length-ETALON_INT_TAIL, etalon, 0, ETALON_INT_TAIL ) )
      throw new Exception( "Error in Etalon_4_Int" );
  }

  /** Статистическая проверка выходного буфера по частотам байтов
    *
    * @param buf 256 слов выходного буфера
    * @return true, если проверка пройдена
    */
  public static boolean testStatRawBuf(int[] buf) {
    // Counts how often each byte value occurs across the 1024 bytes of the buffer.
    int[] counts = new int[256];
    int[] sums = new int[16];
    boolean result = false;
    Arrays.fill(counts, 0);
    for (int i = 0; i < 256; i++) {
      // Masking with 0xff after each signed shift keeps the index in 0..255 whatever the sign of
      // the word.
      counts[buf[i] & 0xff]++;
      counts[buf[i] >> 8 & 0xff]++;
      counts[buf[i] >> 16 & 0xff]++;
      counts[buf[i] >> 24 & 0xff]++;
    }
    int total = 0;
    for (int i = 0; i < 16; i++) {
      sums[i] = 0;
      int row = i << 4;
      int col = 0;
      for (int j = 0; j < 16; j++) {
        // Adds counts[16i + j] (high nibble i) and counts[16j + i] (low nibble i), so sums[i]
        // counts the nibbles equal to i among all 2048 nibbles.
        sums[i] = (sums[i] += counts[row + j]) + counts[col + i];
        col += 16;
      }
      int sum = sums[i];
      // Sum of squares of the 16 nibble counts; a perfectly even buffer gives 16 x 128^2 = 262144,
      // and the check passes up to 266057.
      total += sum * sum;
    }
    return total <= 266057 ? true : result;
  }


  /** Получить источник рандомизации по умолчанию
    *
    * @return источник рандомизации по умолчанию
    */
  protected abstract RandomInterface getSourceRandom();

  //-----------------------------------------------//
  
  
  
  /** Значение признака детерминированности генератора
    *
    * @return возвращает false, если РБГ функционирует в "каноническом" или true - в "тестовом" режиме
    */
  protected boolean isDeterministic() {
    // The normal mode; DefaultRandom overrides it to switch to the counter-based test mode.
    return false;
  }

  //-----------------------------------------------//
  
  
  
  /** Перевод генератора в состояние "требуется реинициализация"
    */
  protected synchronized void resetState() {

    // After this the generator is unready and unseeded, so the next makeRandom seeds it again
    // through seedFromSource. seedCounter is not reset.
    ready = false;
    seeded = false;
    randomState = 0;
    reseedCount = 0;
    filledOutput = 0;
    timeIndex = 0;

    seedIv.clear();
    outIv.clear();
    outBuffer.clear();
    timeBuffer.clear();
    seedKey.clear();
    seedKeyMask.clear();
    seedRoundKeys.clear();
    seedRoundMasks.clear();
    outKey.clear();
    outKeyMask.clear();
    outRoundKeys.clear();
    outRoundMasks.clear();
  }

  /** Финализация генератора
    *
    */
  @Override
  protected void finalize() throws Throwable {

    // Clears key material before the object is collected.
    resetState();
    super.finalize();
  }
  //-----------------------------------------------//

  
  
  /** Значение статуса РБГ
  *
  * @return int - статус РБГ
  */
  @Override
  synchronized public int getRandomState(){
	  // Bit flags: 8 for an external source at creation, plus any bits taken over from a seeding
	  // generator.
	  return randomState;
  }
  //-----------------------------------------------//

  
  
  /** Проверка готовности к использованию
  *
  * @return boolean - true, если РБГ иницилизирован нормально, иначе - false
  */
  @Override
  synchronized public boolean isReady(){
	  // False after resetState, during a refill, or after a refusal.
	  return ready;	
  }
  //-----------------------------------------------// 

  
  
/**
  * Формирование последовательности псевдо-случайных байт
  *
  * @param dest Массив, в который будет помещен результат
  * @param offset Смещение в массиве <code>dest</code>, начиная с которого результат будет помещен
  * @param len Размер запрашиваемой псевдо-случайной последовательности
  */
  @Override
  synchronized public void makeRandom(byte[] dest, int offset, int len){

  	// Only the upper bound offset + len is checked.
  	if ( (dest == null) || (dest.length < offset + len) )
  		throw new IllegalArgumentException();

  	SelfTester_JCP.check(SELF_TEST_MASK);

  	int rnd_len;
  	int pos;

  	// Seeds lazily if needed, then refills the buffer if its integrity check fails.
  	seedFromSource();
	  
	// Заполнение выходного буфера, если он поврежден или не заполнен
  	if (!outBuffer.checkIntegrity()) refillBuffer();
    
  	do
  	{
  		// Copies what is left in the buffer, up to len; e.g. at position 1000 with len 100, 24
  		// bytes come from this buffer and 76 from the next.
  		rnd_len = Math.max(0, Math.min(OUTPUT_BLOCK_LEN - filledOutput, len));
  		System.arraycopy(outBuffer.getBytes(), filledOutput, dest, offset, rnd_len);
  		len -= rnd_len;
  		pos = filledOutput += rnd_len;
  		offset += rnd_len;

  		// Выходной буфер исчерпан
  		if (pos >= OUTPUT_BLOCK_LEN) {
  			// Once 32 output keys have been used, a full reseed runs before the next fill.
  			if (reseedCount >= MAX_OUTPUT_BLOCKS) reseed();
  			refillBuffer();
  		}

  	} while(len > 0);
	  
  }
  //-----------------------------------------------// 
  

  
  /** Формирование последовательности псевдо-случайных слов
    *
    * @param dest - буфер под результат
    * @param offset - смещение в буфере
    * @param words - количество псевдо-случайных слов
    */
  @Override
  synchronized public void makeRandom(int[] dest, int offset, int words){
    // Same checks and lazy seeding as the byte version.
    if ((dest == null) || (dest.length < offset + words))
      throw new IllegalArgumentException();

    SelfTester_JCP.check(SELF_TEST_MASK);

    int rnd_wrds;
    int pos;
    seedFromSource();
	  
	if (!outBuffer.checkIntegrity()) refillBuffer();
    
    // Выравнивание позиции на границу слова
	    filledOutput = (filledOutput + 3) & ~3;

    do {
      // Copies the words left in the buffer, with filledOutput >> 2 as the current word index, up
      // to the request.
      rnd_wrds = Math.max(0, Math.min(outBuffer.getLength() - (filledOutput >> 2), words));
      
      for(int i = 0;i <rnd_wrds ; i++)
				dest[offset + i] = outBuffer.getInts()[(filledOutput >> 2) + i];
      
      words -= rnd_wrds;
      pos = filledOutput += rnd_wrds << 2;
      offset += rnd_wrds;

      // Выходной буфер исчерпан
      if (pos >= OUTPUT_BLOCK_LEN) {
				if (reseedCount >= MAX_OUTPUT_BLOCKS) reseed();
				refillBuffer();
			}
		}while (words > 0);
	  
  }
  //-----------------------------------------------// 


  /** Формирование рабочей синхропосылки
    *
    * @param iv исходная синхропосылка (используются первые 8 байт)
    * @param counter счетчик
    * @param flag байт признака
    * @return синхропосылка длиной 16 байт
    */
  public byte[] prepareWorkIV(byte[] iv, int counter, byte flag) {
    // 16 bytes: bytes 0..7 from iv, counter least significant byte first in bytes 8..11
    // (0x01020304 gives 04 03 02 01), flag in byte 12, bytes 13..15 zero.
    byte[] result = new byte[16];
    Array.copy(iv, 0, result, 0, 8);
    result[11] = (byte) (counter >> 24 & 0xff);
    result[10] = (byte) (counter >> 16 & 0xff);
    result[9] = (byte) (counter >> 8 & 0xff);
    result[8] = (byte) (counter & 0xff);
    result[12] = flag;
    return result;
  }


  /** Установление затравки со внешнего источника
    *
    * @param Random Псевдо-случайный генератор, значение с которого будет использовано для зарождения РБГ
    */
  @Override
  public synchronized void setRandomSeed(RandomInterface Random){

  	byte[]		Seed;	

  	// The source must be non-null and ready; its 44 bytes are hashed by mixSeed to one 32-byte
  	// block.
  	if( (Random != null)  && (Random.isReady())) 
  	{
  		seedFromSource();	    
  		Seed = new byte[RND_SEED_LEN];
	    
  		try {
  			Random.makeRandom(Seed,0, RND_SEED_LEN);
  		} catch (Exception e) {
  			RandomRefuseException ex = new RandomRefuseException();
  			ex.initCause(e);
  			throw ex;
  		}

  		mixSeed(Seed);
	    
  		// Установка признака использования качественной затравки
  		int diff = Random.getRandomState() & ~randomState;
  		if (diff != 0) randomState |= diff;
  		// Afterwards the seed file and the default source are brought into line with the new
  		// state.
  		syncSeedStore();
  	}
  	else if(Random == null){
  		throw new NullPointerException("rnd must be not null.");
  	}
  	else 
  		throw new RandomRefuseException("rnd is not ready.");

  }
  //-----------------------------------------------// 


  /** Установление затравки
    *
    * @param seed Вектор затравки
    */
  @Override
  synchronized public void setRandomSeed(byte[] seed) {
    // A null seed throws IllegalArgumentException from mixSeed before anything is stored.
    mixSeed(seed);
    syncSeedStore();
  }
  //-----------------------------------------------//

  
  
  /** Строковое представление имени генератора
    *
    * @return Строковое представление имени генератора
    */
  @Override
  public String toString() {
    // Reports the runtime class name, so subclasses show their own names.
    return getClass().getName();
  }
  //-----------------------------------------------//
    
}

/*
 * Stand-in of the ACSP library digest constants: one digest description per ABI.
 */
package ru.alrotia.ACSP.tools.integrity.digest;

public interface LibraryDigestConstants {
    LibraryDigest DIGEST_ARM64 = new LibraryDigest.LibraryDigestArm64();
    LibraryDigest DIGEST_X86_64 = new LibraryDigest.LibraryDigestX64();
    LibraryDigest DIGEST_ARM = new LibraryDigest.LibraryDigestArmeabi();
    LibraryDigest DIGEST_X86 = new LibraryDigest.LibraryDigestX86();
}

/*
 * Describes each native-library ABI by its digest file name, ABI name and split-APK suffix, and
 * picks the one that matches the running device. Each subclass fixes these strings and answers
 * is64 and isArm with constants. find walks a list in order and returns the first entry whose two
 * flags equal those reported by Infrastructure. custom applies that search to the four constants
 * in the order 64-bit ARM, x86_64, 32-bit ARM, x86.
 */
package ru.alrotia.ACSP.tools.integrity.digest;

import java.util.Arrays;
import java.util.List;

import ru.alrotia.ACSP.tools.common.Infrastructure;

public abstract class LibraryDigest extends ObjectDigest implements LibraryDigestConstants {
    /**
     * Built as "raw/extra_" plus the file name, so "digests64" gives "raw/extra_digests64". This
     * sits beside the "raw/digests64" id that ObjectDigest builds.
     */
    public final String extraDigestResourceId;

    public final String architecture;
    public final String splitApkNameSuffix;

    protected LibraryDigest(final String digestFileName, final String architecture, final String splitApkNameSuffix)
    {
        super(digestFileName);

        this.extraDigestResourceId = "raw/extra_" + digestFileName;
        this.architecture = architecture;
        this.splitApkNameSuffix = splitApkNameSuffix;
    }

    public abstract boolean is64();
    public abstract boolean isArm();

    @Override
    public String toString() {
        return "resourceId: " + extraDigestResourceId + ", abi: " + architecture + ", suffix: " + splitApkNameSuffix + ", arm: " + isArm() + ", 64-bit.: " + is64();
    }

    public static LibraryDigest custom() {
        return find(Arrays.asList(DIGEST_ARM64, DIGEST_X86_64, DIGEST_ARM, DIGEST_X86));
    }

    /**
     * Returns the first match in list order, so the order decides which entry wins when several
     * match. An empty list, or one with no match, throws IllegalStateException. For example, when
     * Infrastructure reports 64-bit and ARM, only an entry with both flags true matches.
     */
    public static LibraryDigest find(final List<LibraryDigest> priorityList) {
        for (final LibraryDigest digest : priorityList)
            if ((digest.is64() == Infrastructure.isIsCspLib64()) && (digest.isArm() == Infrastructure.isArm()))
                return digest;

        throw new IllegalStateException("Cannot find appropriate library digest.");
    }

    public static class LibraryDigestArmeabi extends LibraryDigest {
        public LibraryDigestArmeabi() {
            // The split suffix is the ABI name with hyphens turned into underscores.
            super("digests32", "armeabi-v7a", "armeabi_v7a");
        }

        @Override
        public boolean is64() {
            return false;
        }

        @Override
        public boolean isArm() {
            return true;
        }
    }

    public static class LibraryDigestArm64 extends LibraryDigest {
        public LibraryDigestArm64() {
            super("digests64", "arm64-v8a", "arm64_v8a");
        }

        @Override
        public boolean is64() {
            return true;
        }

        @Override
        public boolean isArm() {
            return true;
        }
    }

    public static class LibraryDigestX86 extends LibraryDigest {
        public LibraryDigestX86() {
            super("digestsx86", "x86", "x86");
        }

        @Override
        public boolean is64() {
            return false;
        }

        @Override
        public boolean isArm() {
            return false;
        }
    }

    public static class LibraryDigestX64 extends LibraryDigest {
        public LibraryDigestX64() {
            super("digestsx86_64", "x86_64", "x86_64");
        }

        @Override
        public boolean is64() {
            return true;
        }

        @Override
        public boolean isArm() {
            return false;
        }
    }
}

package com.ixretix.adis.Tools;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Упаковка файлов в архив tar.gz.
 */
public class Tar {

    public static void compress(String archiveName, List<File> files) throws IOException {
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(
                new GzipCompressorOutputStream(new FileOutputStream(archiveName)))) {
            out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            for (File file : files) {
                if (!file.isFile()) continue;
                TarArchiveEntry entry = new TarArchiveEntry(file, file.getName());
                out.putArchiveEntry(entry);
                Files.copy(file.toPath(), out);
                out.closeArchiveEntry();
            }
        }
    }
}

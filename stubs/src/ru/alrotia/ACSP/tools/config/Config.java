/*
 * Stand-in of the ACSP configuration file: update() replaces the file at dest with the stream's content
 * (written to a temporary file, then renamed); false when the content is the same or empty.
 */
package ru.alrotia.ACSP.tools.config;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Config {
    private final File dest;
    private final boolean canCreate;

    public Config(Context context, String dest, boolean canCreate) {
        this.dest = new File(dest);
        this.canCreate = canCreate;
    }

    public boolean update(InputStream in) throws Exception {
        if (!dest.exists() && !canCreate)
            return false;
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1)
            content.write(buffer, 0, read);
        byte[] bytes = content.toByteArray();
        if (bytes.length == 0 || (dest.exists() && java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(dest.toPath()))))
            return false;
        File temp = new File(dest.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
        }
        return temp.renameTo(dest);
    }
}

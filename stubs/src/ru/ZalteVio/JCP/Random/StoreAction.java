/*
 * Stand-in of the CSP SDK's privileged seed-file write (written to a temporary file, then renamed).
 */
package ru.ZalteVio.JCP.Random;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.PrivilegedAction;

public class StoreAction implements PrivilegedAction<Object> {
    private final byte[] data;

    public StoreAction(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public Object run() {
        File temp = new File(LoadAction.directory(), "random.seed.tmp");
        try {
            LoadAction.directory().mkdirs();
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            temp.renameTo(LoadAction.seedFile());
        } catch (IOException ignored) {
            temp.delete();
        }
        return null;
    }
}

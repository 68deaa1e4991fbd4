/*
 * Stand-in of the CSP SDK's privileged seed-file read: the seed file lives in the directory named by the system
 * property "ru.ZalteVio.JCP.Random.dir" (default: java.io.tmpdir/jcp_random); null when there is none.
 */
package ru.ZalteVio.JCP.Random;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.PrivilegedAction;

public class LoadAction implements PrivilegedAction<Object> {
    static File directory() {
        return new File(System.getProperty("ru.ZalteVio.JCP.Random.dir",
                new File(System.getProperty("java.io.tmpdir"), "jcp_random").getPath()));
    }

    static File seedFile() {
        return new File(directory(), "random.seed");
    }

    static File physicalFlagFile() {
        return new File(directory(), "require_physical");
    }

    @Override
    public Object run() {
        try {
            return seedFile().isFile() ? Files.readAllBytes(seedFile().toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}

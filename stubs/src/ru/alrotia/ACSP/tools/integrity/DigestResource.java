/*
 * Stand-in of the ACSP integrity digest file: read whole in the constructor (callers close the stream after it).
 * Format (project-defined, the SDK's own is unknown): one "file name = hex digest" per line; blank and '#' lines skipped.
 */
package ru.alrotia.ACSP.tools.integrity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DigestResource {
    private final Map<String, String> digests = new LinkedHashMap<>();

    public DigestResource(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            int eq = line.indexOf('=');
            if (eq <= 0)
                throw new IOException("Invalid digest line: " + line);
            digests.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim().toLowerCase());
        }
    }

    public Map<String, String> getDigests() {
        return Collections.unmodifiableMap(digests);
    }
}

/*
 * Replacement for the draft store (dc.semdConf.draft_address): POST /upload.php keeps an uploaded call draft (JSON)
 * under its smp folder and file name and answers a bare 0 (the result code the app reads); GET /download.php?smp=&file=
 * gives it back (404 when it has none).
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DraftStoreHandler {
    /** Drafts by "smp/file". */
    public final Map<String, byte[]> drafts = new ConcurrentHashMap<>();

    public DraftStoreHandler register(RestStubServer server) {
        server.register("/download.php", this::download);
        server.register("/upload.php", this::upload);
        return this;
    }

    private void download(HttpExchange ex) throws IOException {
        Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
        byte[] d = drafts.get(q.get("smp") + "/" + q.get("file"));
        if (d == null) PrintServerHandler.send(ex, 404, "{\"message\":\"Черновик не найден\"}");
        else RestStubServer.send(ex, 200, "application/json; charset=utf-8", d);
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
        Map<String, Multipart.Part> parts = Multipart.parse(ex);
        for (Multipart.Part p : parts.values())
            if (!p.fileName.isEmpty()) drafts.put(q.getOrDefault("smp", "") + "/" + p.fileName, p.data);
        RestStubServer.send(ex, 200, "text/plain; charset=utf-8", "0".getBytes(StandardCharsets.UTF_8));
    }
}

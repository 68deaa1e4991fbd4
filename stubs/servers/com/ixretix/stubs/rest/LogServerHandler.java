/*
 * Replacement for the log server of logs.LogFileUploader (its BASE_SERVER_URL, pointed here by the system property
 * adis.logs.url): GET /api/v1/logs/check-command?device_id= answers {"upload_logs":true} once for each device an
 * upload was asked of, else false; POST /api/v1/logs/upload keeps the multipart "file" under ssmp/device_id/name.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LogServerHandler {
    /** Devices asked to upload their logs; the next poll of each takes the command. */
    public final Set<String> uploadRequested = ConcurrentHashMap.newKeySet();
    /** Uploaded log archives by "ssmp/device_id/file name". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public LogServerHandler register(RestStubServer server) {
        server.register("/api/v1/logs/check-command", this::checkCommand);
        server.register("/api/v1/logs/upload", this::upload);
        return this;
    }

    void checkCommand(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String device = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("device_id=")) device = pair.substring("device_id=".length());
        }
        RestStubServer.sendJson(exchange, "{\"upload_logs\":" + uploadRequested.remove(device) + "}");
    }

    void upload(HttpExchange exchange) throws IOException {
        Map<String, Multipart.Part> parts = Multipart.parse(exchange);
        Multipart.Part file = parts.get("file");
        if (file == null || !parts.containsKey("ssmp") || !parts.containsKey("device_id")) {
            RestStubServer.send(exchange, 400, "application/json; charset=utf-8", "{\"error\":\"ssmp, device_id and file required\"}".getBytes());
            return;
        }
        files.put(new String(parts.get("ssmp").data) + "/" + new String(parts.get("device_id").data) + "/" + file.fileName, file.data);
        RestStubServer.sendJson(exchange, "{\"status\":\"stored\"}");
    }
}

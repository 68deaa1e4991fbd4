/*
 * Replacement for the consent-photo upload service (dc.files.sogl_api_address +
 * sogl_api_save_file) used by services.FileUploader from the call card's patient tab: stores the
 * multipart field "file" under its file name and confirms it.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileUploadHandler {
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public FileUploadHandler register(RestStubServer server, String path) {
        server.register(path, this::save);
        return this;
    }

    void save(HttpExchange exchange) throws IOException {
        try {
            save0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void save0(HttpExchange exchange) throws IOException, JSONException {
        Multipart.Part part = Multipart.parse(exchange).get("file");
        if (part == null || part.data.length == 0) {
            PrintServerHandler.send(exchange, 400, new JSONObject().put("success", false).put("message", "Файл не передан").toString());
            return;
        }
        files.put(part.fileName, part.data);
        RestStubServer.sendJson(exchange, new JSONObject().put("success", true)
                .put("message", "Файл " + part.fileName + " сохранён").toString());
    }
}

/*
 * Replacement for the NSI call-template service that "Загрузить шаблоны" (user_set_form, services.NSI.getAllTemplates)
 * asks: GET {REST_URL}{dc.nsi.template} answers the JSON array of call templates (template_name, author, ssmp,
 * sections, triggers, required_fields, as the app's CallTemplate reads them) kept in stubs/servers/data/templates.json.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NsiTemplatesHandler implements HttpHandler {
    public static final String DATA_FILE = "stubs/servers/data/templates.json";
    private final JSONArray templates;

    public NsiTemplatesHandler() throws IOException {
        try {
            templates = new JSONArray(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(DATA_FILE + ": " + e);
        }
    }

    /** Serves the templates at {@code path} (the configuration's REST_URL path + dc.nsi.template). */
    public RestStubServer register(RestStubServer server, String path) {
        return server.register(path, this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            RestStubServer.send(exchange, 405, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        RestStubServer.sendJson(exchange, templates.toString());
    }
}

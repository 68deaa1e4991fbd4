/*
 * Replacement for the bed-fund REST service (RESTManager): GetMoBunk (multipart MOID, torinsId),
 * GetBundleByCode (multipart CODE) and GetBedProfileDictionary (GET). Answers
 * {"result":0,"message":"","data":"<json text>"} from the data file stubs/servers/data/bedfund.json;
 * an unknown MO or profile gets the service's "ИНФОРМАЦИОННОЕ СООБЩЕНИЕ" entry. Keeps each request's fields.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BedFundHandler implements HttpHandler {
    public static final String DATA_FILE = "stubs/servers/data/bedfund.json";

    /** Fields of each request, with "method" = the called method name. */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private final JSONObject data;

    public BedFundHandler() throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(DATA_FILE + ": " + e);
        }
    }

    /** Registers the three methods under base path {@code base} (e.g. "/api/"). */
    public RestStubServer registerOn(RestStubServer server, String base) {
        server.register(base + "GetMoBunk", this);
        server.register(base + "GetBundleByCode", this);
        server.register(base + "GetBedProfileDictionary", this);
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> fields = parseMultipart(exchange);
        fields.put("method", method);
        received.add(fields);
        Object answer;
        switch (method) {
            case "GetMoBunk":
                answer = lookup("mo", fields.get("MOID"), "Нет данных о коечном фонде по МО");
                break;
            case "GetBundleByCode":
                answer = lookup("bundles", fields.get("CODE"), "Нет данных о коечном фонде по профилю");
                break;
            case "GetBedProfileDictionary":
                answer = data.getJSONArray("profiles");
                break;
            default:
                RestStubServer.sendJson(exchange, new JSONObject().put("result", 1)
                        .put("message", "Неизвестный метод " + method).put("data", "").toString());
                return;
        }
        RestStubServer.sendJson(exchange, new JSONObject().put("result", 0).put("message", "")
                .put("data", answer.toString()).toString());
    }

    private Object lookup(String table, String key, String notFound) throws JSONException {
        JSONObject t = data.getJSONObject(table);
        if (key != null && t.has(key)) return t.getJSONArray(key);
        JSONArray display = new JSONArray().put("СООБЩЕНИЕ: " + notFound);
        return new JSONArray().put(new JSONObject().put("CODE", "ИНФОРМАЦИОННОЕ СООБЩЕНИЕ")
                .put("VALUE", new JSONArray().put(new JSONObject().put("DISPLAY", display))));
    }

    private static Map<String, String> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Multipart.Part> e : Multipart.parse(exchange).entrySet())
            fields.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
        return fields;
    }
}

/*
 * Replacement for the ADIS<->MIS organisation translater (GET {spr.adistranslater_address}{...}
 * ?region=R&adisCode=C or ?region=R&rgsp=X): looks the organisation up in a small data file
 * (stubs/servers/data/translater.json) by region and ADIS code (one organisation) or RGSP (the list).
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslaterHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode organizations;

    public TranslaterHandler() throws IOException {
        this(new File("stubs/servers/data/translater.json"));
    }

    public TranslaterHandler(File dataFile) throws IOException {
        organizations = mapper.readTree(dataFile);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String region = q.get("region");
        String key = q.containsKey("adisCode") ? "adisCode" : "adisRgsp";
        String value = q.containsKey("adisCode") ? q.get("adisCode") : q.get("rgsp");
        ObjectNode answer = mapper.createObjectNode();
        if (region == null || value == null) {
            answer.put("success", false).put("message", "Не заданы region и adisCode/rgsp");
            answer.putArray("errors").add("region").add("adisCode|rgsp");
            RestStubServer.send(exchange, 400, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer));
            return;
        }
        // by ADIS code: the one organisation; by RGSP: the list of the district's organisations
        ArrayNode list = mapper.createArrayNode();
        for (JsonNode org : organizations) {
            if (region.equals(org.path("region").asText()) && value.equals(org.path(key).asText())) list.add(org);
        }
        if (list.isEmpty()) {
            answer.put("success", false).put("message", "Организация не найдена");
            answer.putArray("errors");
            RestStubServer.send(exchange, 404, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer));
            return;
        }
        answer.put("success", true);
        answer.set("content", "adisCode".equals(key) ? list.get(0) : list);
        RestStubServer.sendJson(exchange, mapper.writeValueAsString(answer));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}

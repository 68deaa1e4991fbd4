/*
 * Replacement for the hospitalisation rules service (POST {hospitalizationRules.address}{search}):
 * answers with the rules of a small data file (stubs/servers/data/hosp_rules.json) that fit the
 * diagnosis, severity and age it was given, and echoes the places of the request as "location".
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HospitalizationRulesHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode rules;
    /** Every search request body, in order. */
    public final List<JsonNode> searches = new CopyOnWriteArrayList<>();

    public HospitalizationRulesHandler() throws IOException {
        this(new File("stubs/servers/data/hosp_rules.json"));
    }

    public HospitalizationRulesHandler(File rulesFile) throws IOException {
        rules = mapper.readTree(rulesFile);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ObjectNode answer = mapper.createObjectNode();
        JsonNode request;
        try {
            request = mapper.readTree(RestStubServer.body(exchange));
        } catch (IOException e) {
            request = null;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || request == null || !request.isObject() || !request.has("age")) {
            answer.put("success", false).put("message", "Неверный запрос");
            RestStubServer.send(exchange, 400, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer));
            return;
        }
        searches.add(request);
        String mkb = request.path("mkb").asText("");
        int severity = request.path("severity").asInt(0);
        int ageYears = ageInYears(request.path("age").asText(""));

        ArrayNode found = mapper.createArrayNode();
        for (JsonNode rule : rules) {
            if (!rule.path("isActive").asBoolean(true)) continue;
            if (!diagnosisFits(rule.path("diagnoses"), mkb)) continue;
            if (rule.hasNonNull("severity") && rule.get("severity").asInt() != severity) continue;
            if (rule.hasNonNull("ageMin") && ageYears < rule.get("ageMin").asInt()) continue;
            if (rule.hasNonNull("ageMax") && ageYears > rule.get("ageMax").asInt()) continue;
            found.add(rule);
        }
        ObjectNode location = mapper.createObjectNode();
        location.set("pickup", request.path("pickup"));
        location.set("registration", request.path("registration"));
        location.set("residence", request.path("residence"));
        ObjectNode content = mapper.createObjectNode();
        content.set("rules", found);
        content.set("location", location);
        answer.put("success", true).put("message", found.isEmpty() ? "Правила не найдены" : "");
        answer.set("content", content);
        RestStubServer.send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsString(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A rule without diagnoses fits every diagnosis; "J18" fits "J18.9". */
    static boolean diagnosisFits(JsonNode diagnoses, String mkb) {
        if (!diagnoses.isArray() || diagnoses.isEmpty()) return true;
        for (JsonNode d : diagnoses) {
            if (!mkb.isEmpty() && mkb.startsWith(d.asText())) return true;
        }
        return false;
    }

    /** "45" = 45 years; "5д", "3н", "11м" (days, weeks, months) are under a year. */
    static int ageInYears(String age) {
        String digits = age.replaceAll("\\D", "");
        if (digits.isEmpty()) return 0;
        return digits.length() == age.length() ? Integer.parseInt(digits) : 0;
    }
}

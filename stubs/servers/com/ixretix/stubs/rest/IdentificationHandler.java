/*
 * Replacement for the patient identification service (GET {ident_address}?fam==F&im=I&ot=O
 * &dr=yyyy-MM-dd&format=json...): finds the person in a small register
 * (stubs/servers/data/patients.json, a list of "personResult" objects) by surname, name,
 * patronymic and birth date; answers {"personResult": …}, or {} for an unknown person.
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class IdentificationHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode persons;

    public IdentificationHandler() throws IOException {
        this(new File("stubs/servers/data/patients.json"));
    }

    public IdentificationHandler(File register) throws IOException {
        persons = mapper.readTree(register);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = TranslaterHandler.query(exchange.getRequestURI().getRawQuery());
        // "fam==X" asks for the exact surname: the value arrives as "=X"
        String fam = q.getOrDefault("fam", "").replaceFirst("^=", "");
        String im = q.getOrDefault("im", "");
        String ot = q.getOrDefault("ot", "");
        String dr = q.getOrDefault("dr", "");
        ObjectNode answer = mapper.createObjectNode();
        for (JsonNode person : persons) {
            JsonNode pd = person.path("personalDataList").path("personalData");
            if (fam.equalsIgnoreCase(pd.path("surname").asText())
                    && im.equalsIgnoreCase(pd.path("name").asText())
                    && ot.equalsIgnoreCase(pd.path("patronymic").asText())
                    && pd.path("birthDate").asText().startsWith(dr) && !dr.isEmpty()) {
                answer.set("personResult", person);
                break;
            }
        }
        RestStubServer.sendJson(exchange, mapper.writeValueAsString(answer));
    }
}

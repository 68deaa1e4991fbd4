/*
 * Replacement for the "active call to the polyclinic" service (POST {services.activ_address}
 * {activ_sendActiveCall}): keeps each call it accepts and refuses a call that lacks the call
 * numbers, the patient or the address.
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActiveHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    /** The active calls accepted, in order. */
    public final List<JsonNode> accepted = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonNode call;
        try {
            call = mapper.readTree(RestStubServer.body(exchange));
        } catch (IOException e) {
            call = mapper.createObjectNode();
        }
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode messages = answer.putArray("messages");
        for (String field : new String[]{"adisDayNumber", "adisYearNumber", "smpNumber", "patientInfo", "adress"}) {
            if (call == null || !call.hasNonNull(field) || call.get(field).asText().isEmpty() && !call.get(field).isObject())
                messages.add("Не заполнено поле " + field);
        }
        if (call != null && call.path("patientInfo").path("secondname").asText("").isEmpty())
            messages.add("Не указана фамилия пациента");
        if (messages.isEmpty()) {
            accepted.add(call);
            answer.put("success", true).put("message", "Актив передан в поликлинику");
            RestStubServer.sendJson(exchange, mapper.writeValueAsString(answer));
        } else {
            answer.put("success", false).put("message", "Актив не принят");
            RestStubServer.send(exchange, 400, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer));
        }
    }
}

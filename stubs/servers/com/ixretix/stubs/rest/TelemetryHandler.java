/*
 * Replacement for the telemetry collector (POST {services.telemetry.address}): refuses a request
 * without the expected X-API-Key, keeps the events of the others.
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelemetryHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final String apiKey;
    /** The events accepted, in order. */
    public final List<JsonNode> events = new CopyOnWriteArrayList<>();

    public TelemetryHandler(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("X-API-Key"))) {
            RestStubServer.send(exchange, 401, "application/json; charset=utf-8", "{\"error\":\"invalid api key\"}".getBytes());
            return;
        }
        JsonNode event;
        try {
            event = mapper.readTree(RestStubServer.body(exchange));
        } catch (IOException e) {
            event = null;
        }
        if (event == null || !event.hasNonNull("event_time") || !event.hasNonNull("device_id")) {
            RestStubServer.send(exchange, 422, "application/json; charset=utf-8", "{\"error\":\"event_time and device_id required\"}".getBytes());
            return;
        }
        events.add(event);
        RestStubServer.send(exchange, 201, "application/json; charset=utf-8", "{\"status\":\"created\"}".getBytes());
    }
}

/*
 * Replacement for the vehicle tracking service (POST {services.tracking.address}): keeps every
 * position it is sent (device_id, latitude, longitude, speed, angle, timestamp, isHeartbeat).
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackingHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    /** The positions received, in order. */
    public final List<JsonNode> positions = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonNode position;
        try {
            position = mapper.readTree(RestStubServer.body(exchange));
        } catch (IOException e) {
            position = null;
        }
        if (position == null || !position.has("device_id") || !position.has("latitude") || !position.has("longitude")) {
            RestStubServer.send(exchange, 400, "application/json; charset=utf-8", "{\"error\":\"bad position\"}".getBytes());
            return;
        }
        positions.add(position);
        RestStubServer.sendJson(exchange, "{\"status\":\"ok\"}");
    }
}

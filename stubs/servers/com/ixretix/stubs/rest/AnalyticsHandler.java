/*
 * Replacement for the taldetra scheduler's analytics server (AnalyticsManager, POST /api/json/track):
 * a handler for RestStubServer that keeps every track it is sent and answers 200.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AnalyticsHandler implements HttpHandler {
    public static final String PATH = "/api/json/track";

    /** Bodies of the tracks received, oldest first. */
    public final BlockingQueue<String> tracks = new LinkedBlockingQueue<>();

    public static AnalyticsHandler registerOn(RestStubServer server) {
        AnalyticsHandler h = new AnalyticsHandler();
        server.register(PATH, h);
        return h;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            RestStubServer.send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        tracks.add(new String(RestStubServer.body(exchange), StandardCharsets.UTF_8));
        RestStubServer.sendJson(exchange, "{\"status\":\"ok\"}");
    }
}

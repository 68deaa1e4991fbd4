/*
 * Replacement for the REST services the app calls (SEMD/municipal, print, hospitalisation rules, cardiology,
 * translater, bed fund, identification, triage PDF, barrier, tracking, telemetry, uploads): one loopback HTTP
 * server (the JDK's HttpServer). Each service is a handler file beside this one, registered under its path;
 * handlers store what is posted and answer from that and from small data files. close() waits until the app's
 * requests have stopped coming, so that none still on its way meets a closed port.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class RestStubServer implements AutoCloseable {
    /** Every request the server got, as "METHOD path?query", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();

    public RestStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
    }

    /** Serves every path that begins with {@code path} through {@code handler}. */
    public RestStubServer register(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            active.incrementAndGet();
            lastActivity = System.currentTimeMillis();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
                lastActivity = System.currentTimeMillis();
                active.decrementAndGet();
            }
        });
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    public static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (active.get() > 0 || System.currentTimeMillis() - lastActivity < 500)) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        server.stop(0);
    }
}

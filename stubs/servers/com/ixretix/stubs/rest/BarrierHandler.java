/*
 * Replacement for the hospital barrier service (Integration.Informator.Barrier: address + makeCall,
 * header X-API-Key = clientKey, JSON {phoneNumber}) that CallForm asks to open the barrier: a call
 * with the right key and a phone number is logged as an opening.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarrierHandler {
    /** Phone numbers called, in order. */
    public final List<String> openings = new CopyOnWriteArrayList<>();
    private final String clientKey;

    public BarrierHandler(String clientKey) {
        this.clientKey = clientKey;
    }

    public BarrierHandler register(RestStubServer server, String makeCallPath) {
        server.register(makeCallPath, this::makeCall);
        return this;
    }

    void makeCall(HttpExchange exchange) throws IOException {
        try {
            makeCall0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void makeCall0(HttpExchange exchange) throws IOException, JSONException {
        if (!clientKey.equals(exchange.getRequestHeaders().getFirst("X-API-Key"))) {
            PrintServerHandler.send(exchange, 403, new JSONObject().put("success", false).put("error", "Неверный ключ клиента").toString());
            return;
        }
        String phone = new JSONObject(new String(RestStubServer.body(exchange), StandardCharsets.UTF_8)).optString("phoneNumber", "");
        if (phone.isBlank()) {
            RestStubServer.sendJson(exchange, new JSONObject().put("success", false).put("error", "Не указан номер телефона").toString());
            return;
        }
        openings.add(phone);
        RestStubServer.sendJson(exchange, new JSONObject().put("success", true).put("error", "").toString());
    }
}

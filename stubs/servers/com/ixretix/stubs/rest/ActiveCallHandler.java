/*
 * Replacement for the "active visit" service (dc.services.activ_address + activ_sendActiveCall)
 * that the call card's result tab uses through services.active.ActiveAdapter: registers a visit of
 * a polyclinic doctor for the patient. The polyclinic is the one sent, or, with
 * autoDetectPolyclinic, the one given for the address locality; each visit gets a MIS id.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActiveCallHandler {
    /** Bodies of the registered visits, in order. */
    public final List<JSONObject> visits = new CopyOnWriteArrayList<>();
    /** Locality -> {lpuOid, lpuName} for automatic polyclinic detection. */
    private final Map<String, String[]> polyclinics = new ConcurrentHashMap<>();

    public ActiveCallHandler addPolyclinic(String locality, String lpuOid, String lpuName) {
        polyclinics.put(locality, new String[]{lpuOid, lpuName});
        return this;
    }

    public ActiveCallHandler register(RestStubServer server, String path) {
        server.register(path, this::send);
        return this;
    }

    void send(HttpExchange exchange) throws IOException {
        try {
            send0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void send0(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(new String(RestStubServer.body(exchange), StandardCharsets.UTF_8));
        JSONArray messages = new JSONArray();
        JSONObject patient = body.optJSONObject("patientInfo");
        if (body.optString("adisYearNumber").isBlank()) messages.put("Не указан номер вызова");
        if (patient == null || patient.optString("secondname").isBlank()) messages.put("Не указана фамилия пациента");
        String lpuOid = body.optString("policlinicCode");
        String lpuName = body.optString("policlinicName");
        if (body.optBoolean("autoDetectPolyclinic")) {
            JSONObject address = body.optJSONObject("adress");
            String[] found = polyclinics.get(address == null ? "" : address.optString("locality"));
            if (found == null) messages.put("Поликлиника по адресу не определена");
            else {
                lpuOid = found[0];
                lpuName = found[1];
            }
        }
        if (messages.length() > 0) {
            RestStubServer.sendJson(exchange, new JSONObject().put("success", false).put("messages", messages).toString());
            return;
        }
        visits.add(body);
        JSONObject content = new JSONObject()
                .put("misId", String.valueOf(100000 + visits.size()))
                .put("registrationDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date()))
                .put("lpuOid", lpuOid)
                .put("lpuName", lpuName);
        RestStubServer.sendJson(exchange, new JSONObject().put("success", true).put("message", "Актив зарегистрирован").put("content", content).toString());
    }
}

/*
 * Replacement for the FRMR employee registry (dc.semdConf.frmr_address): GET /api/Employee/GetEmployeesBySnilsOrCardId
 * lists (a JSON array) the employees whose SNILS, employee id or workplace card id is among the identifiers and whose workplaces
 * include the system's organisation (systemOid); GET /api/Employee/get-by-fio lists the employees whose surname/name/
 * thirdname begin with the given parts. Answers come from the employee records it was given.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrmrHandler {
    /** Employees records {employee{id,name,surname,thirdname,fullName,snils}, contacts[], workplaces[]}. */
    public final List<JSONObject> employees = new CopyOnWriteArrayList<>();

    public FrmrHandler register(RestStubServer server) {
        server.register("/api/Employee/GetEmployeesBySnilsOrCardId", this::bySnilsOrCardId);
        server.register("/api/Employee/get-by-fio", this::byFio);
        return this;
    }

    private void bySnilsOrCardId(HttpExchange ex) throws IOException {
        Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
        List<String> ids = Arrays.asList(q.getOrDefault("identifiers", "").split(","));
        try {
            JSONArray found = new JSONArray();
            for (JSONObject e : employees) {
                JSONObject emp = e.getJSONObject("employee");
                boolean match = ids.contains(emp.optString("id")) || ids.contains(emp.optString("snils"));
                JSONArray wps = e.optJSONArray("workplaces");
                boolean inOrg = false;
                for (int i = 0; wps != null && i < wps.length(); i++) {
                    JSONObject w = wps.getJSONObject(i);
                    match |= ids.contains(w.optString("cardId"));
                    inOrg |= w.optString("medOrgOID").equals(q.get("systemOid"));
                }
                if (match && inOrg) found.put(e);
            }
            if (found.length() > 0) RestStubServer.sendJson(ex, found.toString());
            else PrintServerHandler.send(ex, 404, new JSONObject().put("title", "Сотрудник не найден").toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void byFio(HttpExchange ex) throws IOException {
        Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
        JSONArray found = new JSONArray();
        try {
            for (JSONObject e : employees) {
                JSONObject emp = e.getJSONObject("employee");
                boolean ok = true;
                for (String f : new String[]{"surname", "name", "thirdname"})
                    if (q.containsKey(f)) ok &= emp.optString(f).toLowerCase().startsWith(q.get(f).toLowerCase());
                if (ok) found.put(e);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        RestStubServer.sendJson(ex, found.toString());
    }
}

/*
 * Replacement for the triage service (dc.services.triage_address) that CallForm and
 * EditDataCallForm2 ask for the sort card: POST /triage-api/emergency-situations/victims/<id> with a
 * JSON array of victims ({name, category}) records them; GET .../victims/<id>/pdf answers a PDF
 * listing the victims of that emergency situation, 404 for an unknown one.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TriageHandler {
    static final String PATH = "/triage-api/emergency-situations/victims/";
    /** Victims by emergency-situation id. */
    public final Map<String, JSONArray> victims = new ConcurrentHashMap<>();

    public TriageHandler register(RestStubServer server) {
        server.register(PATH, this::handle);
        return this;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            handle0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void handle0(HttpExchange exchange) throws IOException, JSONException {
        String rest = exchange.getRequestURI().getPath().substring(PATH.length());
        if (exchange.getRequestMethod().equals("POST")) {
            victims.put(rest, new JSONArray(new String(RestStubServer.body(exchange), StandardCharsets.UTF_8)));
            RestStubServer.sendJson(exchange, new JSONObject().put("success", true).toString());
            return;
        }
        String id = rest.endsWith("/pdf") ? rest.substring(0, rest.length() - 4) : "";
        JSONArray list = victims.get(id);
        if (list == null) {
            PrintServerHandler.send(exchange, 404, new JSONObject().put("success", false).put("message", "ЧС " + id + " не найдена").toString());
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Emergency situation " + id);
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            lines.add((i + 1) + ". " + v.optString("name") + " - " + v.optString("category"));
        }
        RestStubServer.send(exchange, 200, "application/pdf", pdf(lines));
    }

    /** A one-page PDF with the lines in Helvetica (Latin-1 text). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines)
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}

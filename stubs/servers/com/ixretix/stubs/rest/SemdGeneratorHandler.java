/*
 * Replacement for the SEMD generator (dc.semdConf.semd_address): POST /GenerateSEMDByEmployeesArray?NeedValidation=
 * takes the call's draft XML ("Draft") and the employees (reviewers.json, "EmployeesJson") and builds a CDA
 * ClinicalDocument: the draft's elements become its body, the employees its author (role 0) and authenticators.
 * With NeedValidation the draft must be well-formed XML and an author must be present, else the answer is 400 with
 * each problem in adisDraftValidation.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class SemdGeneratorHandler {
    /** Documents generated, in order. */
    public final List<String> generated = new CopyOnWriteArrayList<>();

    public SemdGeneratorHandler register(RestStubServer server) {
        server.register("/GenerateSEMDByEmployeesArray", this::generate);
        return this;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void generate(HttpExchange ex) throws IOException {
        boolean validate = String.valueOf(ex.getRequestURI().getQuery()).contains("NeedValidation=true");
        Map<String, Multipart.Part> parts = Multipart.parse(ex);
        try {
            JSONArray errors = new JSONArray();
            Document draft = null;
            try {
                draft = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(parts.containsKey("Draft") ? parts.get("Draft").data : new byte[0]));
            } catch (Exception e) {
                errors.put(new JSONObject().put("type", "Error").put("message", "Черновик не разобран: " + e.getMessage()));
            }
            JSONArray employees = parts.containsKey("EmployeesJson")
                    ? new JSONArray(new String(parts.get("EmployeesJson").data, StandardCharsets.UTF_8)) : new JSONArray();
            StringBuilder people = new StringBuilder();
            boolean author = false;
            for (int i = 0; i < employees.length(); i++) {
                JSONObject e = employees.getJSONObject(i);
                int role = e.optInt("employeeRole", -1);
                author |= role == 0;
                String tag = role == 0 ? "author" : role == 1 ? "legalAuthenticator" : "authenticator";
                people.append("<").append(tag).append("><assignedEntity><id extension=\"").append(esc(e.optString("cardId")))
                        .append("\"/><assignedPerson><name><family>").append(esc(e.optString("surname"))).append("</family><given>")
                        .append(esc(e.optString("name"))).append("</given></name></assignedPerson><representedOrganization><id root=\"")
                        .append(esc(e.optString("medOrgOID"))).append("\"/><name>").append(esc(e.optString("medOrgName")))
                        .append("</name></representedOrganization></assignedEntity></").append(tag).append(">");
            }
            if (!author) errors.put(new JSONObject().put("type", "Error").put("message", "Не указан автор документа"));
            if (validate && errors.length() > 0) {
                RestStubServer.send(ex, 400, "application/json; charset=utf-8", new JSONObject()
                        .put("operationResult", "Черновик не прошёл проверку").put("adisDraftValidation", errors)
                        .toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            StringBuilder body = new StringBuilder();
            if (draft != null)
                for (Node n = draft.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
                    if (n.getNodeType() == Node.ELEMENT_NODE)
                        body.append("<section><code code=\"").append(esc(n.getNodeName())).append("\"/><text>")
                                .append(esc(n.getTextContent())).append("</text></section>");
            String cda = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ClinicalDocument xmlns=\"urn:hl7-org:v3\">" + people
                    + "<component><structuredBody>" + body + "</structuredBody></component></ClinicalDocument>";
            generated.add(cda);
            RestStubServer.sendJson(ex, new JSONObject().put("operationResult", "СЭМД сформирован")
                    .put("semdGeneration", new JSONObject().put("entity", Base64.getEncoder().encodeToString(cda.getBytes(StandardCharsets.UTF_8))))
                    .put("adisDraftValidation", errors).toString());
        } catch (JSONException e) {
            PrintServerHandler.send(ex, 500, "{\"result\":500,\"message\":\"" + esc(e.getMessage()) + "\"}");
        }
    }
}

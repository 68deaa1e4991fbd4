/*
 * Replacement for the municipal SEMD server (dc.semdConf.municipal_address; the login also at semd_address):
 * Users/Login issues session tokens, Helper lists the calls it was given (v1 whole list, v5 paged and filtered)
 * with their cases, Case creates/updates cases and changes their status, Document keeps document records and
 * their files, Signature checks an author's detached CMS signature against the stored file and the certificate
 * sent with it. Helper calls without a known token answer 401. Everything is kept in memory.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SemdMunicipalHandler {
    public static final String NO_SIGN = "00000000-0000-0000-0000-000000000000";

    /** Accounts that may log in: login → password. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Calls of the municipal system, as CallMunicipal records (idDay, idYear, dateAccepted, patient…). */
    public final List<JSONObject> calls = new CopyOnWriteArrayList<>();
    /** Cases by guid: {guid, status, adisYearId, adisDayId, year, smpCode, …, patient}. */
    public final Map<String, JSONObject> cases = new ConcurrentHashMap<>();
    /** Document records by guid: {guid, caseId, kind, type, status, documentName, authorSignId}. */
    public final Map<String, JSONObject> documents = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public SemdMunicipalHandler register(RestStubServer server) {
        server.register("/api/v1/Users/Login", json(this::login));
        server.register("/api/v1/Helper/GetCallList", ex -> {
            try {
                if (authorized(ex)) RestStubServer.sendJson(ex, callCards(calls).toString());
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.register("/api/v5/Helper/GetCallList", ex -> {
            if (authorized(ex)) json(this::callList5).handle(ex);
        });
        server.register("/api/v5/Helper/GetCallByAdisIdAndDateAccepted", ex -> {
            if (!authorized(ex)) return;
            Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
            for (JSONObject c : calls)
                if (c.optString("idYear").equals(q.get("yearId")) && c.optString("idDay").equals(q.get("dayId"))) {
                    RestStubServer.sendJson(ex, c.toString());
                    return;
                }
            PrintServerHandler.send(ex, 404, "{\"message\":\"Вызов не найден\"}");
        });
        server.register("/api/v1/Case/GetByAdisId", json(this::caseByAdisId));
        server.register("/api/v5/Case/Create", json(this::createCase));
        server.register("/api/v5/Case/Update", json(this::updateCase));
        server.register("/api/v5/Case/AddPatient", json(b -> {
            JSONObject c = cases.get(b.optString("caseId"));
            if (c == null) return fail("Случай не найден");
            c.put("patient", b);
            return ok(c);
        }));
        server.register("/api/v1/Case/ChangeStatus", json(b -> {
            JSONObject c = cases.get(b.optString("guid"));
            if (c == null) return fail("Случай не найден");
            c.put("status", b.optInt("status"));
            return ok(caseView(c));
        }));
        server.register("/api/v1/Document/GetDocumentInfoListByAdisId", json(b -> {
            JSONObject c = findCase(b);
            return ok(c == null ? new JSONArray() : docsOf(c.getString("guid")));
        }));
        server.register("/api/v1/Document/CreateDocumentInfo", json(b -> {
            if (!cases.containsKey(b.optString("caseId"))) return fail("Случай не найден");
            JSONObject d = new JSONObject(b.toString()).put("guid", UUID.randomUUID().toString())
                    .put("status", b.optInt("status", 1)).put("authorSignId", NO_SIGN);
            documents.put(d.getString("guid"), d);
            return ok(d);
        }));
        server.register("/api/v1/Document/ChangeDocumentStatus", json(b -> {
            JSONObject d = documents.get(b.optString("guid"));
            if (d == null) return fail("Документ не найден");
            d.put("status", b.optInt("status"));
            return ok(d);
        }));
        server.register("/api/v1/Document/UploadFile", this::upload);
        server.register("/api/v1/Document/DownloadFile", this::download);
        server.register("/api/v1/Signature/AddAuthorSignature", json(this::addAuthorSignature));
        return this;
    }

    interface JsonCall {
        JSONObject answer(JSONObject body) throws Exception;
    }

    private com.sun.net.httpserver.HttpHandler json(JsonCall call) {
        return ex -> {
            try {
                String body = new String(RestStubServer.body(ex), StandardCharsets.UTF_8);
                JSONObject answer = call.answer(body.isBlank() ? new JSONObject() : new JSONObject(body));
                if (answer != null) RestStubServer.sendJson(ex, answer.toString());
            } catch (Exception e) {
                PrintServerHandler.send(ex, 500, "{\"result\":500,\"message\":\"" + e.getMessage() + "\"}");
            }
        };
    }

    private static JSONObject ok(Object content) throws JSONException {
        return new JSONObject().put("success", true).put("message", "").put("content", content);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("success", false).put("message", message);
    }

    private boolean authorized(HttpExchange ex) throws IOException {
        if (tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("token")))) return true;
        PrintServerHandler.send(ex, 401, "{\"message\":\"Unauthorized\"}");
        return false;
    }

    private JSONObject login(JSONObject b) throws JSONException {
        String pass = users.get(b.optString("login"));
        if (pass == null || !pass.equals(b.optString("password"))) return fail("Неверный логин или пароль");
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return new JSONObject().put("success", true).put("token", token);
    }

    private JSONObject findCase(JSONObject b) throws JSONException {
        for (JSONObject c : cases.values())
            if (c.optString("adisYearId").equals(b.optString("adisYearId")) && c.optString("adisDayId").equals(b.optString("adisDayId"))
                    && c.optString("year").equals(b.optString("year")) && c.optString("smpCode").equals(b.optString("smpCode")))
                return c;
        return null;
    }

    private JSONArray docsOf(String caseId) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject d : documents.values()) if (caseId.equals(d.optString("caseId"))) a.put(d);
        return a;
    }

    private JSONObject caseView(JSONObject c) throws JSONException {
        return new JSONObject().put("guid", c.getString("guid")).put("status", c.getInt("status"))
                .put("documents", docsOf(c.getString("guid")));
    }

    private JSONObject caseByAdisId(JSONObject b) throws JSONException {
        JSONObject c = findCase(b);
        return c == null ? fail("Случай не найден") : ok(caseView(c));
    }

    private JSONObject createCase(JSONObject b) throws JSONException {
        JSONObject c = findCase(b);
        if (c != null) return new JSONObject().put("success", false)
                .put("message", "Для этого вызова уже есть случай").put("content", caseView(c));
        c = new JSONObject(b.toString()).put("guid", UUID.randomUUID().toString()).put("status", 0);
        cases.put(c.getString("guid"), c);
        return ok(caseView(c));
    }

    private JSONObject updateCase(JSONObject b) throws JSONException {
        JSONObject c = cases.get(b.optString("guid"));
        if (c == null) return fail("Случай не найден");
        for (java.util.Iterator<String> it = b.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("status")) c.put(k, b.get(k));
        }
        return ok(caseView(c));
    }

    /** The call's case, matched by the call's ADIS numbers. */
    private JSONObject caseOfCall(JSONObject call) throws JSONException {
        for (JSONObject c : cases.values())
            if (c.optString("adisYearId").equals(call.optString("idYear")) && c.optString("adisDayId").equals(call.optString("idDay")))
                return c;
        return null;
    }

    private JSONArray callCards(List<JSONObject> list) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject call : list) {
            JSONObject c = caseOfCall(call);
            JSONArray docs = new JSONArray();
            if (c != null)
                for (int i = 0; i < docsOf(c.getString("guid")).length(); i++) {
                    JSONObject d = docsOf(c.getString("guid")).getJSONObject(i);
                    docs.put(new JSONObject().put("guid", d.get("guid")).put("status", d.optInt("status")).put("type", d.optInt("type")));
                }
            a.put(new JSONObject()
                    .put("caseStatus", c == null ? 0 : c.getInt("status"))
                    .put("adisId", call.optString("idDay") + "/" + call.optString("idYear"))
                    .put("dateReceived", call.optString("dateAccepted"))
                    .put("priority", call.optString("priority"))
                    .put("patinetName", (call.optString("patientSecondName") + " " + call.optString("patientFirstName") + " "
                            + call.optString("patientThirdName")).trim())
                    .put("address", (call.optString("city") + " " + call.optString("street") + " " + call.optString("houseNumber")).trim())
                    .put("reasonText", call.optString("reasonText"))
                    .put("whoCall", call.optString("whoCall"))
                    .put("status", String.valueOf(call.optInt("callState")))
                    .put("result", call.optString("result"))
                    .put("diagnosis", call.optString("diagnosisText"))
                    .put("callDocuments", docs));
        }
        return a;
    }

    /** v5: filterExpression (adis id or patient), filterStatus (case status), paged by limit. */
    private JSONObject callList5(JSONObject p) throws JSONException {
        List<JSONObject> selected = new ArrayList<>();
        String expr = p.optString("filterExpression", "");
        for (JSONObject call : calls) {
            JSONObject c = caseOfCall(call);
            if (!p.isNull("filterStatus") && p.has("filterStatus") && (c == null || c.getInt("status") != p.getInt("filterStatus"))) continue;
            String text = call.optString("idDay") + "/" + call.optString("idYear") + " " + call.optString("patientSecondName");
            if (!expr.isEmpty() && !text.toLowerCase().contains(expr.toLowerCase())) continue;
            selected.add(call);
        }
        int limit = Math.max(1, p.optInt("limit", 100));
        int page = p.optInt("pageIndex", 0);
        int pages = (selected.size() + limit - 1) / limit;
        List<JSONObject> slice = selected.subList(Math.min(selected.size(), page * limit), Math.min(selected.size(), (page + 1) * limit));
        return new JSONObject().put("callModels", callCards(slice)).put("pageCount", pages);
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, Multipart.Part> parts = Multipart.parse(ex);
        Multipart.Part id = parts.get("DocumentId"), file = parts.get("File");
        String guid = id == null ? "" : new String(id.data, StandardCharsets.UTF_8);
        if (file == null || !documents.containsKey(guid)) {
            PrintServerHandler.send(ex, 400, "{\"success\":false,\"message\":\"Документ не найден\"}");
            return;
        }
        files.put(guid, file.data);
        try {
            documents.get(guid).put("documentName", file.fileName);
        } catch (JSONException ignored) {
        }
        RestStubServer.sendJson(ex, "{\"success\":true,\"message\":\"Файл загружен\"}");
    }

    private void download(HttpExchange ex) throws IOException {
        Multipart.Part id = Multipart.parse(ex).get("documentId");
        byte[] data = id == null ? null : files.get(new String(id.data, StandardCharsets.UTF_8));
        if (data == null) PrintServerHandler.send(ex, 404, "{\"success\":false,\"message\":\"Файл не найден\"}");
        else RestStubServer.send(ex, 200, "application/octet-stream", data);
    }

    /** The signature must verify over the document's stored file with the certificate sent. */
    private JSONObject addAuthorSignature(JSONObject b) throws Exception {
        JSONObject d = documents.get(b.optString("documentGuid"));
        byte[] file = d == null ? null : files.get(d.getString("guid"));
        if (file == null) return fail("Документ не найден");
        CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(file), Base64.getDecoder().decode(b.getString("signatureData")));
        X509CertificateHolder cert = new X509CertificateHolder(Base64.getDecoder().decode(b.getString("certData")));
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert))) return fail("Подпись не прошла проверку");
        d.put("authorSignId", UUID.randomUUID().toString()).put("signature", b);
        return ok(d);
    }
}

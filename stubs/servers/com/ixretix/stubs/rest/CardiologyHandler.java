/*
 * Replacement for the cardiology services (ListDialogEKG, ListDialogHisrtoryEKG, EkgViewerActivity):
 * login (multipart username + SHA-256 passwordHash -> bearer token), cardiograms of a call
 * (byCallInfo), a patient's history (patientHistory), an ECG file by name (base64 of the gzipped
 * JSON) and the EcgNet peaks-and-bounds detector. It answers from the calls, users and ECG files
 * in a data folder (stubs/servers/data/cardiology) and finds the peaks in the posted ECG itself.
 * All paths hang under one base, as the app keeps one REST base URL: base + auth, byCallInfo,
 * patientHistory, fileByName, ecgNet/peaksAndBounds.
 */
package com.ixretix.stubs.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

public class CardiologyHandler {
    public static final String BASE = "/cardio/";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final File dataDir;
    private final JsonNode data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Bodies of the ECGs posted to EcgNet, in order. */
    public final List<String> ecgNetRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public CardiologyHandler(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.data = JSON.readTree(new File(dataDir, "cardiology.json"));
    }

    /** Registers the services on the server; their base URL is server.baseUrl() + "cardio/". */
    public static CardiologyHandler registerOn(RestStubServer server, File dataDir) throws IOException {
        CardiologyHandler h = new CardiologyHandler(dataDir);
        server.register(BASE + "auth", h::auth);
        server.register(BASE + "byCallInfo", h::byCallInfo);
        server.register(BASE + "patientHistory", h::patientHistory);
        server.register(BASE + "fileByName", h::fileByName);
        server.register(BASE + "ecgNet/peaksAndBounds", h::peaksAndBounds);
        return h;
    }

    // ---- login ----

    void auth(HttpExchange ex) throws IOException {
        Map<String, String> form = multipart(ex);
        String user = form.get("username"), hash = form.get("passwordHash");
        for (JsonNode u : data.path("users")) {
            if (u.path("username").asText().equals(user) && hash != null
                    && sha256Hex(u.path("password").asText()).equalsIgnoreCase(hash)) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                ObjectNode resp = envelope(true, 200, "OK", "message");
                resp.putObject("responseData").put("token", token);
                RestStubServer.sendJson(ex, resp.toString());
                return;
            }
        }
        ObjectNode resp = envelope(false, 401, "Неверный логин или пароль", "message");
        resp.putNull("responseData");
        RestStubServer.sendJson(ex, resp.toString());
    }

    private boolean authorized(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ") && tokens.contains(auth.substring(7))) return true;
        ObjectNode resp = envelope(false, 401, "Unauthorized", "errorMessage");
        resp.putNull("responseData");
        RestStubServer.send(ex, 401, "application/json; charset=utf-8", resp.toString().getBytes(StandardCharsets.UTF_8));
        return false;
    }

    // ---- cardiograms ----

    void byCallInfo(HttpExchange ex) throws IOException {
        if (!authorized(ex)) return;
        JsonNode req = JSON.readTree(RestStubServer.body(ex));
        ArrayNode items = JSON.createArrayNode();
        for (JsonNode call : data.path("calls")) {
            if (same(call, req, "smpCode") && same(call, req, "dayNumber") && same(call, req, "yearNumber") && same(call, req, "year")) {
                items.addAll((ArrayNode) call.path("cardiograms"));
            }
        }
        ObjectNode resp = envelope(true, 200, "", "errorMessage");
        resp.set("responseData", items);
        RestStubServer.sendJson(ex, resp.toString());
    }

    void patientHistory(HttpExchange ex) throws IOException {
        if (!authorized(ex)) return;
        JsonNode req = JSON.readTree(RestStubServer.body(ex));
        ArrayNode groups = JSON.createArrayNode();
        for (JsonNode call : data.path("calls")) {
            JsonNode p = call.path("patient");
            if (sameText(p, req, "surname") && sameText(p, req, "name") && sameText(p, req, "patronymic") && sameText(p, req, "birthDate")) {
                ObjectNode g = groups.addObject();
                g.set("transferCall", call.path("transferCall"));
                g.set("cardiograms", call.path("cardiograms"));
            }
        }
        ObjectNode resp = envelope(true, 200, "", "errorMessage");
        resp.set("responseData", groups);
        RestStubServer.sendJson(ex, resp.toString());
    }

    void fileByName(HttpExchange ex) throws IOException {
        if (!authorized(ex)) return;
        String name = query(ex).get("fileName");
        File f = name == null ? null : new File(new File(dataDir, "files"), name);
        if (f == null || !f.isFile() || !f.getParentFile().equals(new File(dataDir, "files"))) {
            ObjectNode resp = envelope(false, 404, "Файл не найден: " + name, "errorMessage");
            resp.putNull("responseData");
            RestStubServer.sendJson(ex, resp.toString());
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(Files.readAllBytes(f.toPath()));
        }
        ObjectNode resp = envelope(true, 200, "", "errorMessage");
        resp.put("responseData", Base64.getEncoder().encodeToString(bos.toByteArray()));
        RestStubServer.sendJson(ex, resp.toString());
    }

    // ---- EcgNet: peaks and bounds found in the posted ECG ----

    void peaksAndBounds(HttpExchange ex) throws IOException {
        String body = new String(RestStubServer.body(ex), StandardCharsets.UTF_8);
        ecgNetRequests.add(body);
        ObjectNode resp;
        try {
            JsonNode ecg = JSON.readTree(body);
            double fs = ecg.path("DiscretizationFrequency").asDouble();
            if (!(fs > 0) || ecg.path("Leads").size() == 0) throw new IllegalArgumentException("no ECG");
            resp = envelope(true, 200, "", "errorMessage");
            resp.put("responseData", detect(ecg.path("Leads"), fs).toString());
        } catch (Exception e) {
            resp = envelope(false, 400, "Не удалось разметить ЭКГ: " + e.getMessage(), "errorMessage");
            resp.putNull("responseData");
        }
        RestStubServer.sendJson(ex, resp.toString());
    }

    /** Peaks and bounds JSON of an ECG JSON text. */
    public static String detectJson(String ecgJson) throws IOException {
        JsonNode ecg = JSON.readTree(ecgJson);
        return detect(ecg.path("Leads"), ecg.path("DiscretizationFrequency").asDouble()).toString();
    }

    /** R waves as the largest deflections, then Q/S, P and T around each, and the intervals from them. */
    static ObjectNode detect(JsonNode leads, double fs) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode peaks = out.putArray("peaks"), bounds = out.putArray("bounds");
        for (JsonNode lead : leads) {
            JsonNode samples = lead.path("Samples");
            int n = samples.size();
            double[] y = new double[n];
            for (int i = 0; i < n; i++) y[i] = samples.get(i).path("Y").asDouble();
            double[] sorted = y.clone();
            Arrays.sort(sorted);
            double base = n == 0 ? 0 : sorted[n / 2];
            double max = 0;
            for (double v : y) max = Math.max(max, Math.abs(v - base));
            int w = (int) Math.round(0.3 * fs);
            List<Integer> r = new ArrayList<>();
            for (int i = 1; i + 1 < n; i++) {
                double a = Math.abs(y[i] - base);
                if (max <= 0 || a < 0.5 * max || a < Math.abs(y[i - 1] - base) || a < Math.abs(y[i + 1] - base)) continue;
                if (!r.isEmpty() && i - r.get(r.size() - 1) < w) {
                    if (a > Math.abs(y[r.get(r.size() - 1)] - base)) r.set(r.size() - 1, i);
                } else {
                    r.add(i);
                }
            }
            Map<String, List<Integer>> pts = new HashMap<>();
            Map<String, List<int[]>> bnd = new HashMap<>();
            for (String k : new String[]{"p", "q", "r", "s", "t"}) pts.put(k, new ArrayList<>());
            for (String k : new String[]{"p", "qrs", "t", "pq_i", "pr_s", "qt_i", "st_s"}) bnd.put(k, new ArrayList<>());
            for (int ri : r) {
                double sign = Math.signum(y[ri] - base);
                int q = extreme(y, ri - (int) (0.08 * fs), ri - 1, -sign);
                int s = extreme(y, ri + 1, ri + (int) (0.08 * fs), -sign);
                int p = extreme(y, ri - (int) (0.28 * fs), ri - (int) (0.1 * fs), sign);
                int t = extremeAbs(y, base, ri + (int) (0.15 * fs), ri + (int) (0.45 * fs));
                if (q < 0 || s < 0 || p < 0 || t < 0) continue;
                int[] pb = {Math.max(0, p - (int) (0.04 * fs)), Math.min(q, p + (int) (0.04 * fs))};
                int[] qrs = {Math.max(pb[1], q - (int) (0.02 * fs)), Math.min(n - 1, s + (int) (0.02 * fs))};
                int[] tb = {Math.max(qrs[1], t - (int) (0.1 * fs)), Math.min(n - 1, t + (int) (0.1 * fs))};
                pts.get("p").add(p); pts.get("q").add(q); pts.get("r").add(ri); pts.get("s").add(s); pts.get("t").add(t);
                bnd.get("p").add(pb); bnd.get("qrs").add(qrs); bnd.get("t").add(tb);
                bnd.get("pq_i").add(new int[]{pb[0], qrs[0]});
                bnd.get("pr_s").add(new int[]{pb[1], qrs[0]});
                bnd.get("qt_i").add(new int[]{qrs[0], tb[1]});
                bnd.get("st_s").add(new int[]{qrs[1], tb[0]});
            }
            ObjectNode pl = peaks.addObject();
            pl.put("name", lead.path("Name").asText());
            ObjectNode pp = pl.putObject("points");
            pts.forEach((k, v) -> v.forEach(pp.withArray(k)::add));
            ObjectNode bl = bounds.addObject();
            bl.put("name", lead.path("Name").asText());
            ObjectNode bp = bl.putObject("points");
            bnd.forEach((k, v) -> v.forEach(se -> bp.withArray(k).addObject().put("start", se[0]).put("end", se[1])));
        }
        return out;
    }

    /** Index of the largest sign*y in [from, to], or -1 when the window leaves the signal. */
    private static int extreme(double[] y, int from, int to, double sign) {
        if (from < 0 || to >= y.length || from > to) return -1;
        int best = from;
        for (int i = from; i <= to; i++) if (sign * y[i] > sign * y[best]) best = i;
        return best;
    }

    private static int extremeAbs(double[] y, double base, int from, int to) {
        if (from < 0 || to >= y.length || from > to) return -1;
        int best = from;
        for (int i = from; i <= to; i++) if (Math.abs(y[i] - base) > Math.abs(y[best] - base)) best = i;
        return best;
    }

    // ---- helpers ----

    private static ObjectNode envelope(boolean success, int code, String message, String messageKey) {
        ObjectNode o = JSON.createObjectNode();
        o.put("success", success);
        o.put("errorCode", code);
        o.put(messageKey, message);
        return o;
    }

    private static boolean same(JsonNode a, JsonNode b, String key) {
        return a.path(key).asText().equals(b.path(key).asText());
    }

    private static boolean sameText(JsonNode a, JsonNode b, String key) {
        return a.path(key).asText().trim().equalsIgnoreCase(b.path(key).asText().trim());
    }

    static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> multipart(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(RestStubServer.body(ex), StandardCharsets.UTF_8);
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0) return m;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, sep));
            if (!nm.find()) continue;
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            m.put(nm.group(1), value);
        }
        return m;
    }
}

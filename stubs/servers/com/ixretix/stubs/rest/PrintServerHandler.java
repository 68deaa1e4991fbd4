/*
 * Replacement for the print server (dc.printService.address) used by EditDataCallForm2 through
 * SEMD.RESTs.Printserver: POST /api/SaveXmlToS3 stores the uploaded call archive (<name>.tar.gz),
 * GET <getPrinters> lists the printers it was given, PUT <printFile>?fileName=<name>.xml&printerName=
 * queues a print job for a stored archive, POST /api/CreatePdf renders an uploaded draft XML ("XmlFile") as a PDF
 * of its element texts. Answers are built from what was uploaded.
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrintServerHandler {
    /** Uploaded archives by file name. */
    public final Map<String, byte[]> archives = new ConcurrentHashMap<>();
    /** Print jobs taken, as "printer|fileName". */
    public final List<String> jobs = new CopyOnWriteArrayList<>();
    private final List<String> printers;

    public PrintServerHandler(List<String> printers) {
        this.printers = printers;
    }

    /** Registers the three services; the printer paths are the ones the configuration names. */
    public PrintServerHandler register(RestStubServer server, String getPrintersPath, String printFilePath) {
        server.register("/api/SaveXmlToS3", this::saveXml);
        server.register("/api/CreatePdf", this::createPdf);
        server.register(getPrintersPath, exchange -> RestStubServer.sendJson(exchange, new JSONArray(printers).toString()));
        server.register(printFilePath, this::print);
        return this;
    }

    void saveXml(HttpExchange exchange) throws IOException {
        try {
            saveXml0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void saveXml0(HttpExchange exchange) throws IOException, JSONException {
        Multipart.Part part = Multipart.parse(exchange).get("CompressedFile");
        if (part == null || part.data.length == 0) {
            send(exchange, 400, new JSONObject().put("success", false).put("message", "Файл не передан").toString());
            return;
        }
        archives.put(part.fileName, part.data);
        RestStubServer.sendJson(exchange, new JSONObject().put("success", true)
                .put("message", "Файл " + part.fileName + " сохранён").toString());
    }

    void createPdf(HttpExchange exchange) throws IOException {
        Multipart.Part part = Multipart.parse(exchange).get("XmlFile");
        try {
            org.w3c.dom.Document xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new java.io.ByteArrayInputStream(part == null ? new byte[0] : part.data));
            StringBuilder text = new StringBuilder();
            for (org.w3c.dom.Node n = xml.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) text.append(n.getNodeName()).append(": ").append(n.getTextContent()).append('\n');
            RestStubServer.send(exchange, 200, "application/pdf", SimplePdf.of(text.toString()));
        } catch (Exception e) {
            send(exchange, 400, "{\"result\":400,\"message\":\"Черновик не разобран\"}");
        }
    }

    void print(HttpExchange exchange) throws IOException {
        try {
            print0(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void print0(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String fileName = query.getOrDefault("fileName", "");
        String printer = query.getOrDefault("printerName", "");
        String archive = fileName.replaceAll("\\.xml$", "") + ".tar.gz";
        if (!printers.contains(printer)) {
            send(exchange, 404, new JSONObject().put("result", 1).put("message", "Принтер " + printer + " не найден").toString());
        } else if (!archives.containsKey(archive)) {
            send(exchange, 404, new JSONObject().put("result", 2).put("message", "Файл " + fileName + " не найден").toString());
        } else {
            jobs.add(printer + "|" + fileName);
            RestStubServer.sendJson(exchange, new JSONArray().put(new JSONObject().put("success", true)
                    .put("message", "Задание " + jobs.size() + " отправлено на " + printer)).toString());
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new ConcurrentHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        RestStubServer.send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Replacement for the signing server (dc.semdConf.sign_address): POST /api/Csp/insertImageToPdfApperiance?sha1=&owner=
 * &notBefore=&notAfter= takes a PDF ("documentData") and gives it back with a signature stamp page appended as an
 * incremental update (the stamp names the owner, the certificate thumbprint and its validity).
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class SignServerHandler {
    public SignServerHandler register(RestStubServer server) {
        server.register("/api/Csp/insertImageToPdfApperiance", this::stamp);
        return this;
    }

    private void stamp(HttpExchange ex) throws IOException {
        Map<String, String> q = PrintServerHandler.query(ex.getRequestURI().getRawQuery());
        Multipart.Part pdf = Multipart.parse(ex).get("documentData");
        if (pdf == null || pdf.data.length < 5 || !new String(pdf.data, 0, 5, java.nio.charset.StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            PrintServerHandler.send(ex, 400, "{\"result\":400,\"message\":\"Не PDF\"}");
            return;
        }
        String stamp = "ДОКУМЕНТ ПОДПИСАН ЭЛЕКТРОННОЙ ПОДПИСЬЮ / Сертификат " + q.getOrDefault("sha1", "")
                + " / Владелец " + q.getOrDefault("owner", "") + " / Действителен с " + q.getOrDefault("notBefore", "")
                + " по " + q.getOrDefault("notAfter", "");
        RestStubServer.send(ex, 200, "application/pdf", SimplePdf.appendPage(pdf.data, stamp));
    }
}

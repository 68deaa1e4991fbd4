/*
 * Part of the REST replacement servers (stubs/servers): reads a multipart/form-data request body
 * into its named parts, for the handlers that take uploaded files (print server, file upload).
 */
package com.ixretix.stubs.rest;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    /** One form field: its file name ("" for text fields) and bytes. */
    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private Multipart() {
    }

    /** Field name -> part; an empty map when the request is not multipart. */
    static Map<String, Part> parse(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (b == null || !b.find()) return parts;
        // ISO-8859-1 maps each byte to one char, so indexes in the text are byte offsets.
        String body = new String(RestStubServer.body(exchange), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int pos = body.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (body.startsWith("--", start)) break;
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = body.substring(start, headersEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : "",
                        body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            }
            pos = next + 2;
        }
        return parts;
    }
}

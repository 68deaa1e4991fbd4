/*
 * Part of the REST replacement servers (stubs/servers): writes plain one-page text PDFs (Helvetica, one line per
 * text line; letters outside Latin-1 written as hex escapes) and appends a text page to a PDF as an
 * incremental update, for the print server's CreatePdf and the signing server's stamp.
 */
package com.ixretix.stubs.rest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class SimplePdf {
    private SimplePdf() {
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else if (c < 256) b.append(c);
            else b.append(String.format("\\\\u%04x", (int) c));
        }
        return b.toString();
    }

    private static String content(String text) {
        StringBuilder s = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL\n");
        for (String line : text.split("\n")) s.append('(').append(pdfText(line)).append(") '\n");
        return s.append("ET").toString();
    }

    /** A PDF of one page showing text. */
    static byte[] of(String text) {
        String c = content(text);
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + c.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + c + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        long[] offsets = new long[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (long o : offsets) x.append(String.format("%010d 00000 n \n", o));
        write(out, x + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    /** The PDF followed by an incremental update holding a text page (kept as a separate appended document body). */
    static byte[] appendPage(byte[] pdf, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pdf, 0, pdf.length);
        String c = content(text);
        write(out, "\n% stamp\n1000 0 obj\n<< /Length " + c.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + c
                + "\nendstream\nendobj\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}

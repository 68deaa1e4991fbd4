/*
 * Replacement for the config/licence server that IxretixServerSender talks to (survey 1 §4b): TCP on loopback,
 * frames "FF F type(2, LE) length(2, LE) crc(2, LE)" (F = FF last packet, 00 more), bodies gzip'ed UTF-8 XML.
 * It keeps its own state: the configurations of the SSMPs it serves (by region, SSMP and PIN), the log packets it
 * was sent (MSGC 300) and the files it offers for download (MSGC 20000/20001, blocks of type 10003 with CRC16).
 * A licence request (MSGC 100) is always refused.
 * Run alone: java com.ixretix.stubs.config.ConfigLicenceServer [port]; tests use the API in-process.
 */
package com.ixretix.stubs.config;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigLicenceServer implements AutoCloseable {
    static final int BLOCK = 1024;
    static final String[] SERVICES = {"HOSPITALIZATION", "IDENTITY", "BED", "BED_PRFL", "EMK_PORTAL", "EMK_SIGNAL",
            "EMK_SLUCH", "PRINT110", "LOG"};

    /** Configurations by "REGION_ID/SSMP_ID/PIN": tag -> value of the MSGC 10 reply; SERVICE_<NAME> -> "true|message". */
    public final Map<String, Map<String, String>> configs = new ConcurrentHashMap<>();
    /** Files offered for download, by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every request (decompressed XML), in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Log events received (MSGC 300), each as its attribute map. */
    public final List<Map<String, String>> logEvents = new CopyOnWriteArrayList<>();

    private final ServerSocket serverSocket;
    private volatile boolean running = true;

    public ConfigLicenceServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "config-server-accept");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void addConfig(String region, String ssmp, String pin, Map<String, String> config) {
        configs.put(region + "/" + ssmp + "/" + pin, config);
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                Thread t = new Thread(() -> serve(s), "config-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** State of one connection's download. */
    static class Download {
        byte[] data;
        int offset;
        int count;
        int sent;
    }

    void serve(Socket s) {
        Download download = new Download();
        try (Socket socket = s; DataInputStream in = new DataInputStream(socket.getInputStream())) {
            OutputStream out = socket.getOutputStream();
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            byte[] head = new byte[8];
            while (running) {
                in.readFully(head);
                int len = (head[4] & 0xFF) | (head[5] & 0xFF) << 8;
                byte[] body = new byte[len];
                in.readFully(body);
                request.write(body);
                if (head[1] != (byte) 0xFF) continue;
                String xml = gunzip(request.toByteArray());
                request.reset();
                requests.add(xml);
                handle(xml, out, download);
            }
        } catch (IOException e) {
            // клиент отключился
        }
    }

    void handle(String xml, OutputStream out, Download download) throws IOException {
        Document doc = parse(xml);
        String msgc = tag(doc, "MSGC");
        switch (msgc) {
            case "10": {
                Map<String, String> config = configs.get(tag(doc, "REGION_ID") + "/" + tag(doc, "SSMP_ID") + "/" + tag(doc, "PIN"));
                if (config == null) {
                    reply(out, "<MSGC>10</MSGC><RESULT>-1</RESULT><MESSAGE>Устройство не зарегистрировано</MESSAGE>");
                    return;
                }
                StringBuilder sb = new StringBuilder("<MSGC>10</MSGC><RESULT>0</RESULT><MESSAGE>Конфигурация найдена</MESSAGE>");
                for (Map.Entry<String, String> e : config.entrySet()) {
                    if (!e.getKey().startsWith("SERVICE_")) sb.append(element(e.getKey(), e.getValue()));
                }
                // each service with its flag and message: SERVICE_<NAME> = "true|message"
                sb.append("<SERVICES>");
                for (String service : SERVICES) {
                    String[] v = config.getOrDefault("SERVICE_" + service, "false|").split("\\|", 2);
                    sb.append("<").append(service).append(" ACTIVE=\"").append(v[0]).append("\" MSG=\"")
                            .append(v.length > 1 ? v[1].replace("\"", "&quot;") : "").append("\"/>");
                }
                sb.append("</SERVICES>");
                reply(out, sb.toString());
                return;
            }
            case "100":
                reply(out, "<MSGC>100</MSGC><RESULT>-1</RESULT><MESSAGE>Лицензия не найдена</MESSAGE>");
                return;
            case "300": {
                NodeList events = doc.getElementsByTagName("EVENT");
                for (int i = 0; i < events.getLength(); i++) {
                    Element e = (Element) events.item(i);
                    Map<String, String> attrs = new LinkedHashMap<>();
                    for (int a = 0; a < e.getAttributes().getLength(); a++) {
                        Node n = e.getAttributes().item(a);
                        attrs.put(n.getNodeName(), n.getNodeValue());
                    }
                    logEvents.add(attrs);
                }
                reply(out, "<MSGC>300</MSGC><RESULT>0</RESULT>" + element("PACKET_GUID", tag(doc, "PACKET_GUID"))
                        + "<MESSAGE>Пакет принят</MESSAGE>");
                return;
            }
            case "20000": {
                byte[] data = files.get(tag(doc, "FILENAME"));
                if (data == null) {
                    reply(out, "<MSGC>20001</MSGC><RESULT>-1</RESULT><MSGS>20001</MSGS><MESSAGE>Файл не найден</MESSAGE>");
                    return;
                }
                download.data = data;
                download.offset = parseInt(tag(doc, "OFFSET"));
                download.count = (data.length - download.offset + BLOCK - 1) / BLOCK;
                download.sent = 0;
                reply(out, "<MSGC>20000</MSGC><RESULT>1</RESULT>" + element("FILENAME", tag(doc, "FILENAME"))
                        + element("LENGHT", String.valueOf(data.length)) + element("CREATIONTIME", "0")
                        + element("MD5", md5(data)));
                reply(out, "<MSGC>20000</MSGC><RESULT>0</RESULT>" + element("COUNT", String.valueOf(download.count))
                        + element("BLOCK", String.valueOf(BLOCK)));
                return;
            }
            case "20001": {
                if (download.data == null || download.sent >= download.count) {
                    reply(out, "<MSGC>20001</MSGC><RESULT>-1</RESULT><MSGS>20001</MSGS><MESSAGE>Нет блоков</MESSAGE>");
                    return;
                }
                int from = download.offset + download.sent * BLOCK;
                int to = Math.min(from + BLOCK, download.data.length);
                byte[] block = java.util.Arrays.copyOfRange(download.data, from, to);
                download.sent++;
                send(out, download.sent == download.count, 10003, block, crc16(block));
                return;
            }
            default:
                reply(out, element("MSGC", msgc) + "<RESULT>-1</RESULT><MESSAGE>Неизвестный запрос</MESSAGE>");
        }
    }

    void reply(OutputStream out, String inner) throws IOException {
        send(out, true, 10002, gzip("<?xml version=\"1.0\" encoding=\"UTF-8\"?><RESPONSE>" + inner + "</RESPONSE>"), 0);
    }

    static synchronized void send(OutputStream out, boolean last, int type, byte[] body, int crc) throws IOException {
        byte[] head = {(byte) 0xFF, (byte) (last ? 0xFF : 0x00), (byte) type, (byte) (type >> 8),
                (byte) body.length, (byte) (body.length >> 8), (byte) crc, (byte) (crc >> 8)};
        // one write per frame: the client parses a reply as soon as its header is in
        byte[] frame = java.util.Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, frame, head.length, body.length);
        out.write(frame);
        out.flush();
    }

    /** CRC-16/CCITT-FALSE, as util.Utils computes it on the client. */
    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String element(String tag, String value) {
        return "<" + tag + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">";
    }

    static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bos.toByteArray();
    }

    static String gunzip(byte[] data) throws IOException {
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(gz.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Document parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return null;
        }
    }

    static String tag(Document doc, String name) {
        if (doc == null) return "";
        Node n = doc.getElementsByTagName(name).item(0);
        return n == null ? "" : n.getTextContent();
    }

    @Override
    public void close() throws IOException {
        running = false;
        serverSocket.close();
    }

    /** Serves one SSMP (region 66, SSMP 1, PIN 1234) whose dispatch server is 127.0.0.1:<adis port>; runs until killed. */
    public static void main(String[] args) throws Exception {
        ConfigLicenceServer server = new ConfigLicenceServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Map<String, String> config = new LinkedHashMap<>();
        config.put("SSMP_NAME", "СМП");
        config.put("ADIS_IP", "127.0.0.1");
        config.put("ADIS_PORT", args.length > 1 ? args[1] : "4142");
        server.addConfig("66", "1", "1234", config);
        System.out.println("Config/licence stub on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}

/*
 * Replacement for the ADIS dispatch server that the adis_mobile service talks to (survey 1 §4a): TCP on loopback,
 * frames "FF FF type(2, LE) length(2, LE)" + windows-1251 XML body. It keeps its own state (teams with their
 * passwords and statuses, calls, messages it was given) and answers from it: registration 10000 (MSGC 10010/10012),
 * echo 100, refresh 10210, current call 10310 (the call asked by its NGOD; without one, the call list 10330 when the
 * team has several active calls), texts 10401, call acks 10301, statuses 10201, call list 10330,
 * call details 10331, call changes 10320, logout 10019, dictionaries 10100 (410/411/412) and hospitals 10101; it pushes statuses 10501, calls 10502, messages 10503,
 * end of work 10519 and block/unblock 65531/10500, and keeps the client's ACKs.
 * Run alone: java com.ixretix.stubs.adis.AdisDispatchServer [port]; tests use the API in-process.
 */
package com.ixretix.stubs.adis;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class AdisDispatchServer implements AutoCloseable {
    static final Charset CP1251 = Charset.forName("windows-1251");

    /** A team the server knows: its login data and the fields it sends in team replies. */
    public static class Team {
        public final Map<String, String> tags = new LinkedHashMap<>();
        public String password;

        public Team(String smpb, String numb, String tabn, String password, String prfb, String stxt) {
            this.password = password;
            tags.put("SMPB", smpb);
            tags.put("NUMB", numb);
            tags.put("TABN", tabn);
            tags.put("PRFB", prfb);
            tags.put("STXT", stxt);
        }

        public String get(String tag) {
            String v = tags.get(tag);
            return v == null ? "" : v;
        }
    }

    /** One frame that came from a client. */
    public static class Frame {
        public final int type;
        public final String body;
        public final String team;

        Frame(int type, String body, String team) {
            this.type = type;
            this.body = body;
            this.team = team;
        }

        /** The text of the first element with this tag in the body, "" if absent. */
        public String tag(String name) {
            return tagOf(body, name);
        }
    }

    /** Teams by number. */
    public final Map<String, Team> teams = new ConcurrentHashMap<>();
    /** Calls by NGOD, each a map of call tags; tag NUMB assigns it to a team. */
    public final Map<String, Map<String, String>> calls = new ConcurrentHashMap<>();
    /** Every frame the clients sent, in order (echoes and ACKs included). */
    public final List<Frame> received = new CopyOnWriteArrayList<>();
    /** Texts the teams sent (10401): "team|ADTR|COMM". */
    public final List<String> messages = new CopyOnWriteArrayList<>();
    /** Dictionaries handed out on 10100: file name ("...//<title>.") -> fixed-width CP866 records. */
    public final Map<String, byte[]> dictionaries = new ConcurrentHashMap<>();
    /** Hospitals handed out on 10101, by district (RGSP). */
    public final Map<String, List<String>> hospitals = new ConcurrentHashMap<>();

    private final ServerSocket serverSocket;
    private final Map<String, Client> online = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    public AdisDispatchServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "adis-dispatch-accept");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void addTeam(Team team) {
        teams.put(team.get("NUMB"), team);
    }

    public boolean isOnline(String numb) {
        return online.containsKey(numb);
    }

    /** Number of client ACKs (65530) received from this team. */
    public int acks(String numb) {
        int n = 0;
        for (Frame f : received) if (f.type == 65530 && numb.equals(f.team)) n++;
        return n;
    }

    /** Changes the team's status and pushes it (10501). */
    public void setStatus(String numb, String stxt) throws IOException {
        Team team = teams.get(numb);
        team.tags.put("STXT", stxt);
        push(numb, 10501, teamXml(10501, team, 0, ""));
    }

    /** Stores a call for the team and pushes it (10502). */
    public void pushCall(String numb, Map<String, String> call) throws IOException {
        call.put("NUMB", numb);
        calls.put(call.get("NGOD"), call);
        push(numb, 10502, callXml(10502, call));
    }

    /** Pushes a dispatcher text (10503). */
    public void pushMessage(String numb, String adtr, String comm) throws IOException {
        push(numb, 10503, xml(10503, "0", "", "ADTR", adtr, "COMM", comm));
    }

    public void endWork(String numb) throws IOException {
        push(numb, 10519, xml(10519, "0", "Конец работы"));
    }

    public void block(String numb) throws IOException {
        online.get(numb).send(65531, new byte[0]);
    }

    public void unblock(String numb) throws IOException {
        online.get(numb).send(10500, new byte[0]);
    }

    void push(String numb, int type, String body) throws IOException {
        Client c = online.get(numb);
        if (c == null) throw new IOException("бригада " + numb + " не на связи");
        c.send(type, body.getBytes(CP1251));
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                Client c = new Client(s);
                Thread t = new Thread(c, "adis-dispatch-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    class Client implements Runnable {
        final Socket socket;
        final OutputStream out;
        String team;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int type, byte[] body) throws IOException {
            byte[] frame = new byte[6 + body.length];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFF;
            frame[2] = (byte) type;
            frame[3] = (byte) (type >> 8);
            frame[4] = (byte) body.length;
            frame[5] = (byte) (body.length >> 8);
            System.arraycopy(body, 0, frame, 6, body.length);
            out.write(frame);
            out.flush();
        }

        void reply(int type, String body) throws IOException {
            send(type, body.getBytes(CP1251));
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                byte[] head = new byte[6];
                while (running) {
                    in.readFully(head);
                    if (head[0] != (byte) 0xFF || head[1] != (byte) 0xFF) continue;
                    int type = (head[2] & 0xFF) | (head[3] & 0xFF) << 8;
                    int len = (head[4] & 0xFF) | (head[5] & 0xFF) << 8;
                    byte[] body = new byte[len];
                    in.readFully(body);
                    String text = new String(body, CP1251);
                    received.add(new Frame(type, text, team));
                    handle(type, text);
                }
            } catch (IOException e) {
                // клиент отключился
            } finally {
                if (team != null) online.remove(team, this);
            }
        }

        void handle(int type, String body) throws IOException {
            Frame f = new Frame(type, body, team);
            switch (type) {
                case 100:
                    send(65530, new byte[0]);
                    return;
                case 65530:
                case 10500:
                    return;
                case 10000:
                    register(f);
                    return;
                case 10019:
                    if (team != null) online.remove(team, this);
                    team = null;
                    return;
                default:
                    break;
            }
            Team t = team == null ? null : teams.get(team);
            if (t == null) {
                reply(type, xml(type, "1", "Бригада не зарегистрирована"));
                return;
            }
            switch (type) {
                case 10210:
                    reply(10210, teamXml(10210, t, 0, ""));
                    break;
                case 10310: {
                    // a call asked by its NGOD (from the call list); else the active call, or the list of several
                    String ngod = f.tag("NGOD");
                    Map<String, String> call = ngod.isEmpty() ? activeCall(team) : calls.get(ngod);
                    if (ngod.isEmpty() && activeCalls(team) > 1) reply(10330, callListXml(team, true));
                    else if (call == null || !team.equals(call.get("NUMB")))
                        reply(10310, xml(10310, "1", ngod.isEmpty() ? "Нет активного вызова" : "Вызов не найден"));
                    else reply(10310, callXml(10310, call));
                    break;
                }
                case 10401:
                    messages.add(team + "|" + f.tag("ADTR") + "|" + f.tag("COMM"));
                    reply(10401, xml(10401, "0", "Сообщение передано"));
                    break;
                case 10301: {
                    Map<String, String> call = calls.get(f.tag("NGOD"));
                    if (call == null) {
                        reply(10301, xml(10301, "1", "Вызов не найден"));
                    } else {
                        call.put("SOST", f.tag("SOST"));
                        reply(10301, xml(10301, "0", "Вызов принят"));
                    }
                    break;
                }
                case 10201:
                    t.tags.put("SOST", f.tag("SOST"));
                    if (!f.tag("KUDA").isEmpty()) t.tags.put("KUDA", f.tag("KUDA"));
                    reply(10201, xml(10201, "0", "Статус принят"));
                    break;
                case 10330:
                    send(10330, callListXml(team, false).getBytes(CP1251));
                    break;
                case 10100:
                    // each dictionary: 410 with "04 01", 10 more bytes and its name, then 411 with its records; 412 ends
                    for (Map.Entry<String, byte[]> d : dictionaries.entrySet()) {
                        byte[] name = d.getKey().getBytes(CP1251);
                        byte[] head = new byte[12 + name.length];
                        head[0] = 4;
                        head[1] = 1;
                        System.arraycopy(name, 0, head, 12, name.length);
                        send(410, head);
                        send(411, d.getValue());
                    }
                    send(412, new byte[0]);
                    break;
                case 10101:
                    if (hospitals.isEmpty()) reply(10101, xml(10101, "1", "Нет стационаров"));
                    for (Map.Entry<String, List<String>> h : hospitals.entrySet()) {
                        List<String> tv = new ArrayList<>();
                        tv.add("RGSP");
                        tv.add(h.getKey());
                        for (String name : h.getValue()) {
                            tv.add("HOSP");
                            tv.add(name);
                        }
                        reply(10101, xml(10101, "0", "", tv.toArray(new String[0])));
                    }
                    break;
                case 10331: {
                    Map<String, String> call = calls.get(f.tag("NGOD"));
                    if (call == null) reply(10331, xml(10331, "1", "Вызов не найден"));
                    else reply(10331, callXml(10331, call));
                    break;
                }
                case 10320: {
                    Map<String, String> call = calls.get(f.tag("NGOD"));
                    if (call == null) {
                        reply(10320, xml(10320, "1", "Вызов не найден"));
                    } else {
                        for (Map.Entry<String, String> e : childTags(body).entrySet()) {
                            if (!e.getKey().equals("MSGC")) call.put(e.getKey(), e.getValue());
                        }
                        reply(10320, xml(10320, "0", "Изменения приняты"));
                    }
                    break;
                }
                default:
                    reply(type, xml(type, "1", "Неизвестный запрос " + type));
            }
        }

        void register(Frame f) throws IOException {
            int msgc = f.tag("MSGC").equals("10012") ? 10012 : 10010;
            Team t = teams.get(f.tag("NUMB"));
            if (t == null || !t.get("SMPB").equals(f.tag("SMPB")) || !t.get("TABN").equals(f.tag("TABN"))
                    || !t.password.equals(f.tag("COMM"))) {
                reply(msgc, xml(msgc, "1", "Неверные данные регистрации"));
                return;
            }
            team = t.get("NUMB");
            online.put(team, this);
            reply(msgc, teamXml(msgc, t, 0, ""));
        }
    }

    Map<String, String> activeCall(String numb) {
        for (Map<String, String> call : calls.values()) {
            if (numb.equals(call.get("NUMB")) && !"99".equals(call.get("SOST"))) return call;
        }
        return null;
    }

    int activeCalls(String numb) {
        int n = 0;
        for (Map<String, String> call : calls.values()) {
            if (numb.equals(call.get("NUMB")) && !"99".equals(call.get("SOST"))) n++;
        }
        return n;
    }

    static String now() {
        return new SimpleDateFormat("yyMMddHH:mm:ss").format(new Date());
    }

    /** XML body: MSGC, ERRC, ERRS, DATE, then tag/value pairs; empty values are left out. */
    static String xml(int msgc, String errc, String errs, String... tagValues) {
        StringBuilder sb = new StringBuilder("<MSG_ADIS>\n");
        appendTag(sb, "MSGC", String.valueOf(msgc));
        appendTag(sb, "ERRC", errc);
        appendTag(sb, "ERRS", errs);
        appendTag(sb, "DATE", now());
        for (int i = 0; i + 1 < tagValues.length; i += 2) appendTag(sb, tagValues[i], tagValues[i + 1]);
        return sb.append("</MSG_ADIS>").toString();
    }

    String teamXml(int msgc, Team t, int errc, String errs) {
        List<String> tv = new ArrayList<>();
        tv.add("VERS");
        tv.add("[7E4.1] 7.4.1");
        for (Map.Entry<String, String> e : t.tags.entrySet()) {
            tv.add(e.getKey());
            tv.add(e.getValue());
        }
        tv.add("REFN");
        tv.add(String.valueOf(activeCalls(t.get("NUMB"))));
        return xml(msgc, String.valueOf(errc), errs, tv.toArray(new String[0]));
    }

    /** The call's tags, then the SMPB, STBB, TABN and NCAR of its team where the call has none of its own. */
    String callXml(int msgc, Map<String, String> call) {
        List<String> tv = new ArrayList<>();
        for (Map.Entry<String, String> e : call.entrySet()) {
            tv.add(e.getKey());
            tv.add(e.getValue());
        }
        Team team = teams.get(String.valueOf(call.get("NUMB")));
        for (String tag : new String[]{"SMPB", "STBB", "TABN", "NCAR"}) {
            if (team != null && !call.containsKey(tag)) {
                tv.add(tag);
                tv.add(team.get(tag));
            }
        }
        return xml(msgc, "0", "", tv.toArray(new String[0]));
    }

    /** The team's calls (only those not finished, SOST 99, when activeOnly) as 10330 CALL elements. */
    String callListXml(String numb, boolean activeOnly) {
        StringBuilder sb = new StringBuilder("<MSG_ADIS>\n");
        appendTag(sb, "MSGC", "10330");
        appendTag(sb, "ERRC", "0");
        appendTag(sb, "DATE", now());
        for (Map<String, String> call : calls.values()) {
            if (!numb.equals(call.get("NUMB")) || activeOnly && "99".equals(call.get("SOST"))) continue;
            sb.append("<CALL>");
            for (String tag : new String[]{"NUMV", "NGOD", "DPRM", "TPRM", "ULIC", "DOM", "KVAR", "FAM", "IMYA", "SOST", "STXT"}) {
                appendTag(sb, tag, call.get(tag));
            }
            sb.append("</CALL>\n");
        }
        return sb.append("</MSG_ADIS>").toString();
    }

    static void appendTag(StringBuilder sb, String tag, String value) {
        if (value == null || value.isEmpty()) return;
        sb.append('<').append(tag).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(tag).append(">\n");
    }

    static Document parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return null;
        }
    }

    static String tagOf(String xml, String name) {
        Document doc = parse(xml);
        if (doc == null) return "";
        Node n = doc.getElementsByTagName(name).item(0);
        return n == null ? "" : n.getTextContent();
    }

    static Map<String, String> childTags(String xml) {
        Map<String, String> result = new LinkedHashMap<>();
        Document doc = parse(xml);
        if (doc == null) return result;
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) result.put(n.getNodeName(), n.getTextContent());
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        running = false;
        serverSocket.close();
        for (Client c : online.values()) c.socket.close();
    }

    /** Starts the server with one team (SMPB 1, NUMB 101, TABN 1001, password 1) and runs until killed. */
    public static void main(String[] args) throws Exception {
        AdisDispatchServer server = new AdisDispatchServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.addTeam(new Team("1", "101", "1001", "1", "Ф", "на п/с"));
        System.out.println("ADIS dispatch stub on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}

package com.ixretix.adis.Call;
import android.util.Xml;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.medical_list.Medics;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class CallInfo implements Serializable {

    //region XML 110

    private static class Element {
        private final String name;
        private final Map<String, String> attributes = new LinkedHashMap<>();
        private final List<Element> children = new ArrayList<>();
        private final StringBuilder text = new StringBuilder();

        Element(String name) {
            this.name = name;
        }

        String getAttribute(String n) {
            String v = attributes.get(n);
            return v != null ? v : "";
        }

        String getTextContent() {
            return text.toString();
        }
    }

    /**
     * Builds a tree of direct children and direct text from the XML 110 string. Namespace
     * processing is off, so prefixed names stay exactly as written. Throws if no start tag is
     * seen.
     */
    private static Element parse110XmlTree(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));

        Element root = null;
        // Стек открытых элементов
        List<Element> stack = new ArrayList<>();
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                Element el = new Element(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    el.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (stack.isEmpty()) {
                    root = el;
                } else {
                    stack.get(stack.size() - 1).children.add(el);
                }
                stack.add(el);
            } else if (eventType == XmlPullParser.TEXT || eventType == XmlPullParser.CDSECT) {
                if (!stack.isEmpty() && parser.getText() != null) {
                    stack.get(stack.size() - 1).text.append(parser.getText());
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                // The guard keeps a stray end tag from failing on an empty stack.
                if (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1);
                }
            }
            eventType = parser.next();
        }

        if (root == null) {
            throw new IllegalArgumentException("XML 110 не содержит корневого элемента");
        }
        return root;
    }

    /**
     * Only direct children are searched, and the first match in document order wins.
     */
    private static Element get110ChildElement(Element parent, String name) {
        if (parent == null) return null;
        for (Element child : parent.children) {
            if (child.name.equals(name)) return child;
        }
        return null;
    }

    private static List<Element> get110ChildElements(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        if (parent == null) return result;
        for (Element child : parent.children) {
            if (child.name.equals(name)) result.add(child);
        }
        return result;
    }

    private static String get110ChildText(Element parent, String name) {
        Element child = get110ChildElement(parent, name);
        if (child == null) return "";
        String txt = child.getTextContent();
        return txt != null ? txt.trim() : "";
    }

    /**
     * Attribute order is document order because the map is a LinkedHashMap. The first attribute
     * whose value is "TRUE" in any case is returned as its name with underscores turned into
     * spaces, so A_B="true" gives "A B". Returns "" if none matches.
     */
    private static String reverse110CheckAttrs(Element item) {
        if (item == null) return "";
        for (Map.Entry<String, String> e : item.attributes.entrySet()) {
            if (e.getValue().equalsIgnoreCase("TRUE")) {
                return e.getKey().replace("_", " ");
            }
        }
        return "";
    }

    /**
     * A missing element gives an empty Sotrudnik rather than null.
     */
    private static Sotrudnik parse110Sotrudnik(Element vizov, String name) {
        Sotrudnik s = new Sotrudnik();
        Element item = get110ChildElement(vizov, name);
        if (item == null) return s;
        String kod = item.getAttribute("КОД");
        s.setFromADIS_ID(kod);
        return s;
    }

    /**
     * Every missing child leaves its field as "". setBySpr runs only after all fields are filled,
     * and it is skipped when adres is null.
     */
    private static Address parse110Address(Element adres) {
        Address a = new Address();
        if (adres == null) return a;
        a.rjon = get110ChildText(adres, "РАЙОН");
        a.city = get110ChildText(adres, "НАСЕЛЕННЫЙ_ПУНКТ");
        a.ulic = get110ChildText(adres, "УЛИЦА");
        a.dom = get110ChildText(adres, "ДОМ");
        a.korpus = get110ChildText(adres, "КОРПУС");
        a.podezd = get110ChildText(adres, "ПОДЪЕЗД");
        a.kod_podezd = get110ChildText(adres, "КОД_ПОДЪЕЗДА");
        a.etaj = get110ChildText(adres, "ЭТАЖ");
        a.kvartira = get110ChildText(adres, "КВАРТИРА");
        a.komnata = get110ChildText(adres, "КОМНАТА");
        a.latitude = get110ChildText(adres, "ШИРОТА");
        a.longitude = get110ChildText(adres, "ДОЛГОТА");
        a.fias = get110ChildText(adres, "ФИАС");
        a.kladr = get110ChildText(adres, "КЛАДР");
        a.setBySpr();
        return a;
    }

    /**
     * The list is always cleared first. Items are split on ", " exactly, so "a,b" stays one item
     * and blank pieces are dropped.
     */
    private static void parse110Operations(Element vizov, ArrayList<Medics> operations) {
        operations.clear();
        String mp = get110ChildText(vizov, "МАНИПУЛЯЦИИ");
        if (mp.isEmpty()) return;
        String[] parts = mp.split(", ");
        for (String p : parts) {
            p = p.trim();
            if (p.isEmpty()) continue;
            Medics o = new Medics();
            o.name = p;
            operations.add(o);
        }
    }

    /**
     * Every attribute is kept whatever its value, with underscores in names turned into spaces.
     */
    private static MapArray parse110CheckToMapArray(Element item) {
        MapArray res = new MapArray();
        if (item == null) return res;
        for (Map.Entry<String, String> e : item.attributes.entrySet()) {
            res.put(e.getKey().replace("_", " "), e.getValue());
        }
        return res;
    }

    private static String parse110Time(Element adres, String name) {
        Element item = get110ChildElement(adres, name);
        if (item == null) return "";
        String txt = item.getTextContent() != null ? item.getTextContent().trim() : "";
        String razdel = item.getAttribute("РАЗДЕЛИТЕЛЬ");
        // getAttribute never returns null. With РАЗДЕЛИТЕЛЬ "." the text "12:30" becomes "12.30".
        if (razdel != null && !razdel.isEmpty() && !razdel.equals(":")) {
            return txt.replace(":", razdel);
        }
        return txt;
    }

    private static Izmerenia parse110Izmerenia(Element vizov) {
        Izmerenia izm = new Izmerenia();
        if (vizov == null) return izm;

        Element arts = get110ChildElement(vizov, "РАБОЧЕЕ_АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ");
        if (arts != null) {
            izm.ad_rab_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            // Units are overwritten only when the attribute is non-empty; otherwise the field
            // keeps its prior value.
            if (e != null && !e.isEmpty()) izm.ad_rab_izm_E = e;
        }

        arts = get110ChildElement(vizov, "АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ");
        if (arts != null) {
            izm.ad_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.ad_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ПУЛЬС");
        if (arts != null) {
            izm.puls_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.puls_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ");
        if (arts != null) {
            izm.chss_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.chss_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ЧАСТОТА_ДЫХАНИЯ");
        if (arts != null) {
            izm.chd_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.chd_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ТЕМПЕРАТУРА");
        if (arts != null) {
            izm.temp_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.temp_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ПУЛЬСОКСИМЕТРИЯ");
        if (arts != null) {
            izm.pulsoxymetria_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.pulsoxymetria_izm_E = e;
        }

        arts = get110ChildElement(vizov, "ГЛЮКОМЕТРИЯ");
        if (arts != null) {
            izm.glukometria_izm = arts.getTextContent() != null ? arts.getTextContent().trim() : "";
            String e = arts.getAttribute("ЕДИНИЦЫ");
            if (e != null && !e.isEmpty()) izm.glukometria_izm_E = e;
        }

        return izm;
    }

    private static EKG parse110EKG(Element ekg) {
        EKG result = new EKG();
        if (ekg == null) return result;

        // The value is split at the first space: "X 12:30:00" gives DATE "X" and TIME "12:30:00".
        // Without a space, the whole value goes to TIME and DATE stays "".
        String dt = get110ChildText(ekg, "ВРЕМЯ_ПРОВЕДЕНИЯ");
        if (dt.contains(" ")) {
            result.DATE = dt.substring(0, dt.indexOf(" "));
            result.TIME = dt.substring(dt.indexOf(" ") + 1);
            // Trailing seconds are dropped, so "12:30:00" becomes "12:30". The length check keeps
            // "12:00" from becoming "12".
            if (result.TIME.endsWith(":00") && result.TIME.length() > 5) {
                result.TIME = result.TIME.substring(0, result.TIME.length() - 3);
            }
        } else {
            result.TIME = dt;
        }

        result.RITM = reverse110CheckAttrs(get110ChildElement(ekg, "РИТМ"));
        result.EOS = reverse110CheckAttrs(get110ChildElement(ekg, "ЭОС"));
        result.VALUE = get110ChildText(ekg, "ЗАКЛЮЧЕНИЕ");
        result.CHSS = get110ChildText(ekg, "ЧСС");

        result.P = get110ChildText(ekg, "P");
        result.PQ = get110ChildText(ekg, "PQ");
        result.QRS = get110ChildText(ekg, "QRS");
        result.QT = get110ChildText(ekg, "QT");
        result.RR = get110ChildText(ekg, "RR");
        result.T = get110ChildText(ekg, "T");

        Element stE = get110ChildElement(ekg, "S-T");
        if (stE != null) {
            result.ST = stE.getTextContent() != null ? stE.getTextContent().trim() : "";
            String kod = stE.getAttribute("КОД");
            if (kod != null && !kod.isEmpty()) {
                try {
                    int i = Integer.parseInt(kod);
                    // A non-numeric or out-of-range КОД leaves ST_value as "".
                    if (i >= 0 && i < EKGST.length) result.ST_value = EKGST[i];
                } catch (NumberFormatException ignore) {
                }
            }
        }

        return result;
    }

    //endregion

    public static class EKG implements Serializable {
        public List<String> filenames;

        public void addFileName(String val) {
            filenames.add(val);
        }

        /**
         * TIME and VALUE have no initializer here, so each constructor must set them.
         */
        public String DATE = "",
                TIME,
                RITM = "",
                EOS = "",
                ST = "",
                ST_value = "",
                CHSS = "",
                VALUE;
        public String P = "",
                PQ = "",
                QRS = "",
                QT = "",
                RR = "",
                T = "";

        public EKG() {
            this.TIME = "";
            this.VALUE = "";
        }

        public EKG(String time, String value) {
            this.TIME = time;
            this.VALUE = value;
        }

        /**
         * DATE and TIME must be non-null. Seconds are added back only when both are non-empty, so
         * "X" and "12:30" give "X 12:30:00". Otherwise TIME alone is returned, which may be "".
         */
        public String DATE_TIME() {
            return (this.DATE.length() > 0 && this.TIME.length() > 0) ? this.DATE + " " + this.TIME + ":00" : this.TIME;
        }
    }
}

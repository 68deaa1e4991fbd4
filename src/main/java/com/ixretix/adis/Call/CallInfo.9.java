package com.ixretix.adis.Call;

import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.MapArray;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import org.xmlpull.v1.XmlSerializer;

/**
 * Call record whose DPRM date is a yyMMdd string and whose times are HH:mm strings. Its helpers
 * write its parts as XML lines to a stream.
 */
public class CallInfo  implements  Serializable {

    public Directory.Reslt rslt;

    public String VYEZ="",PRZD="",TISP="",TGSP="",TSTA="";

    /**
     * These formats are shared by all instances. SimpleDateFormat keeps state while parsing and
     * formatting, so they must not be used from several threads at once.
     */
    static SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    static SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
    static SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    void setTag110_start(String tag, XmlSerializer xmlSerializer, OutputStream fos) {
        try {
            LogClass.LogToView(new Object() { }, "setTag110_start: " + tag);

// Пишем стартовый тег
            xmlSerializer.startTag("", tag);

            xmlSerializer.flush();
            // Flush first so the serializer's buffered output reaches fos before this newline.
            // Without it the line break could land ahead of the tag text.
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }

    void setTag110_end(String tag, XmlSerializer xmlSerializer, OutputStream fos) {
        try {
            LogClass.LogToView(new Object() { }, "setTag110_end: " + tag);
// Пишем конечный тег
            xmlSerializer.endTag("", tag);

            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }

    /**
     * Sets each name in attr to "TRUE" if it equals code and "FALSE" otherwise, in Attrs itself,
     * which is returned. Spaces in keys become underscores: code "B C" with attr {"A","B C"} gives
     * A=FALSE, B_C=TRUE. A null code is treated as an empty code.
     */
    MapArray CheckAttrs(String code, String[] attr, MapArray Attrs) {
        if (code == null) code = "";
        for (String s : attr) {
            if (code.equals(s))
                Attrs.put(s.replace(" ", "_"), "TRUE");
            else
                Attrs.put(s.replace(" ", "_"), "FALSE");
        }
        return Attrs;
    }

    /**
     * Writes a whole element on one line: attributes, text and end tag. Exceptions are only
     * logged, so the caller cannot tell whether the element was completed.
     */
    void setTag110(String tag, String field_101f, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs) {
        try {
            LogClass.LogToView(new Object() { }, "startTag: " + tag);
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);

            for (MapArray.Element e : attrs.getArray()) {
                String key = e.getKey();
                String value = e.getValue();

                LogClass.LogToView(new Object() { }, "Ключ: " + key + " | Значение: " + value);

                // "true", "True" and similar all become "TRUE"; other values are kept as they are.
                if (value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("FALSE")) {
                    value = value.toUpperCase();
                }

                xmlSerializer.attribute("", key, DataTools.rePlaceSpase(value));
            }

            xmlSerializer.text(field_101f);
            xmlSerializer.endTag("", tag);
            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }

    void setTag110(String tag, String field_101f, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs,boolean f_t_udv) {
        try {
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);

            for (MapArray.Element e : attrs.getArray()) {
                String key = e.getKey();
                String value = e.getValue();

                LogClass.LogToView(new Object() { }, "Ключ: " + key + " | Значение: " + value);

                if (value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("FALSE")) {
                    value = value.toUpperCase();
                }
                // Values pass through rePlaceSpase only when f_t_udv is set; otherwise they are
                // written as given.
                if(f_t_udv)
                xmlSerializer.attribute("", key, DataTools.rePlaceSpase(value));
                else
                xmlSerializer.attribute("", key, value);
            }

            xmlSerializer.text(field_101f);
            xmlSerializer.endTag("", tag);
            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());

        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }

    /**
     * Leaves the element open for nested content, so a matching setTag110_end must follow. Each
     * attribute has its own try, so a bad entry is logged and skipped while the rest are still
     * written. Only exact lower-case "true" and "false" are upper-cased here.
     */
    void setTag110_start(String tag, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs) {

        try {
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);

            for (MapArray.Element e : attrs.getArray()) {
                try {
                    String key1 = e.getKey().toString();
                    String value1 = e.getValue().toString();
                    LogClass.LogToView(new Object() { }, "Формирование атрибута до: key1=" + key1 + " | value1=" + value1);
                    if (value1.equals("true") || value1.equals("false")) {
                        value1 = value1.toUpperCase();
                    }
                    LogClass.LogToView(new Object() { }, "Формирование атрибута после: key1=" + key1 + " | value1=" + value1 + " | rePlaceSpase(value1)=" + DataTools.rePlaceSpase(value1));
                    xmlSerializer.attribute("", key1, DataTools.rePlaceSpase(value1));
                } catch (Exception e1) {
                    LogClass.LogToView(new Object() { }, "Ошибка при формировании атрибута: " + e1);
                }
            }

            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }

    /**
     * Writes only the start tag with its attributes. The element stays open until setTag110_end.
     */
    void setTag110Start_check(boolean boolValue, String tag, String field_101f, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs) {

        LogClass.LogToView(new Object() { }, "tag :" + tag);
        // These lines run outside the try, so an empty attrs throws to the caller before any tag
        // is written.
        LogClass.LogToView(new Object() { }, "attrs.getArray().get(0).getKey() :" + attrs.getArray().get(0).getKey());
        LogClass.LogToView(new Object() { }, "attrs.getArray().get(0).getValue() :" + attrs.getArray().get(0).getValue());


        try {
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);

            for (MapArray.Element e : attrs.getArray()) {
                String key1 = e.getKey().toString();
                String value1 = e.getValue().toString();
                // With boolValue set, the boolean replaces the string value. It prints as "true"
                // or "false" and is upper-cased below.
                boolean boolE = e.getValueB();
                if(boolValue)
                    value1 = String.valueOf(boolE);
                if (value1.equals("true") || value1.equals("false")) {
                    value1 = value1.toUpperCase();
                }
                LogClass.LogToView(new Object() { }, "tag :" + tag  + " | Ключ: " + key1 + " | Значение: " + value1);
                // Spaces become underscores because XML attribute names cannot contain spaces.
                xmlSerializer.attribute("", key1.replace(" ", "_"), DataTools.rePlaceSpase(value1));
            }

            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }
    void setTag110_check(boolean boolValue, String tag, String field_101f, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs) {

        LogClass.LogToView(new Object() { }, "tag :" + tag);

        try {
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);
            // A failure here skips the remaining attributes, but the text and end tag below are
            // still written, so the element is closed.
            try {
                for (MapArray.Element e : attrs.getArray()) {
                    String key1 = e.getKey().toString();
                    String value1 = e.getValue().toString();
                    boolean boolE = e.getValueB();
                    if (boolValue)
                        value1 = String.valueOf(boolE);
                    if (value1.equals("true") || value1.equals("false")) {
                        value1 = value1.toUpperCase();
                    }
                    LogClass.LogToView(new Object() { }, "tag :" + tag + " | Ключ: " + key1 + " | Значение: " + value1);
                    // Unlike setTag110Start_check, spaces left in the value after rePlaceSpase
                    // also become underscores.
                    xmlSerializer.attribute("", key1.replace(" ", "_"), DataTools.rePlaceSpase(value1).replace(" ", "_"));
                }

            } catch (Exception e) {
                LogClass.LogToView(new Object() { }, "Ошибка при формировании атрибутов тега: " + e);
            }

            xmlSerializer.text(field_101f);
            xmlSerializer.endTag("", tag);

            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }
    void setTag110_check_and_attrs(boolean boolValue, String tag, String tagText, XmlSerializer xmlSerializer, OutputStream fos, MapArray attrs,MapArray attrs2) {

        LogClass.LogToView(new Object() { }, "tag :" + tag);

        try {
// Пишем стартовый тег
            xmlSerializer.startTag("", tag);
            // An exception in either loop skips all remaining attributes of both maps. The element
            // is still closed below.
            try {
                for (MapArray.Element e : attrs.getArray()) {
                    String key1 = e.getKey().toString();
                    String value1 = e.getValue().toString();
                    boolean boolE = e.getValueB();
                    if(boolValue)
                        value1 = String.valueOf(boolE);
                    if (value1.equals("true") || value1.equals("false")) {
                        value1 = value1.toUpperCase();
                    }
                    LogClass.LogToView(new Object() { }, "tag :" + tag + " | Ключ: " + key1 + " | Значение: " + value1);
                    xmlSerializer.attribute("", key1.replace(" ", "_"), DataTools.rePlaceSpase(value1).replace(" ", "_"));

                }

                // The second map follows the setTag110 rules: keys are used as given, and
                // true/false are matched case-insensitively.
                for (MapArray.Element e : attrs2.getArray()) {
                    String key = e.getKey();
                    String value = e.getValue();

                    LogClass.LogToView(new Object() { }, "Ключ: " + key + " | Значение: " + value);

                    if (value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("FALSE")) {
                        value = value.toUpperCase();
                    }

                    xmlSerializer.attribute("", key, DataTools.rePlaceSpase(value));
                }

            } catch (Exception e) {
                LogClass.LogToView(new Object() { }, "Ошибка при формировании атрибутов тега: " + e);
            }

            xmlSerializer.text(tagText);
            xmlSerializer.endTag("", tag);

            xmlSerializer.flush();
            fos.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Ошибка при формировании тега: " + e);
        }
    }


    public String FAM="", IMYA="", OTCH="", DPRM="", TPRM="", TPER="";

    public String DATRdot="", TVZV="";

    /**
     * Six-character input is yyMMdd: "240315" gives "15.03.2024". Input of any other length needs
     * at least 14 characters, and characters 6 to 14 are added as the time. The century is always
     * 20. The string is returned whether or not it parses; a parse error is only printed.
     */
    public String adisDateToString(String dt_prm) {

        String dt_prm1;
        SimpleDateFormat fmt;
        if (dt_prm.length() == 6) {
            dt_prm1 = dt_prm.substring(4, 6) + "." + dt_prm.substring(2, 4) + ".20"
                    + dt_prm.substring(0, 2);
            LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm1);
            fmt = dateFormat1;
        } else {
            dt_prm1 = dt_prm.substring(4, 6) + "." + dt_prm.substring(2, 4) + ".20"
                    + dt_prm.substring(0, 2) + " " + dt_prm.substring(6, 14);
            fmt = dateFormat2;
        }

        Date date = new Date();
        try {
            date = fmt.parse(dt_prm1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date.getTime();
        return dt_prm1;
    }



    /**
     * DPRM "240315" and TPRM "14:05" give "2024-03-15T14:05:00". DPRM needs at least 6 characters.
     */
    public String getDateTimeWithT() {
        String dt_prm1 = "20" + DPRM.substring(0, 2) + "-" + DPRM.substring(2, 4) + "-" + DPRM.substring(4, 6);
        LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm1);
        return dt_prm1 + "T" + TPRM + ":00";
    }

    public String getDateTimeWithTandTimeZone() {
        String dt_prm1 = "20" + DPRM.substring(0, 2) + "-" + DPRM.substring(2, 4) + "-" + DPRM.substring(4, 6);
        LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm1);

        // The offset is taken for the current moment, not for the call date, so a call recorded
        // before a daylight-saving change gets today's offset. UTC prints as "Z", other zones as,
        // for example, "+03:00".
        ZoneOffset zoneOffset = ZoneId.systemDefault().getRules().getOffset(Instant.now());
        String zoneRealId = zoneOffset.toString();

        return dt_prm1 + "T" + TPRM + ":00" + zoneRealId;
    }

    public String getDateTimeWithT(String time) {
        String dt_prm1 = "20" + DPRM.substring(0, 2) + "-" + DPRM.substring(2, 4) + "-" + DPRM.substring(4, 6);
        LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm1);
        return dt_prm1 + "T" + time + ":00";
    }

    /**
     * Produces the same text as getDateTimeWithT(String); no zone is added.
     */
    public String getDateTimeWithTWithTZ(String time) {

        String dt_prm1 = "20" + DPRM.substring(0, 2) + "-" + DPRM.substring(2, 4) + "-" + DPRM.substring(4, 6);
        LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm1);
        return dt_prm1 + "T" + time + ":00";
    }


    /**
     * DATRdot in dd.MM.yyyy becomes midnight in ISO form: "15.03.2024" gives
     * "2024-03-15T00:00:00". Returns an empty string if parsing fails.
     */
    public String getDateRTimeWithT() {
        String dt_otp = "";
        try {
         Date date = dateFormat1.parse(DATRdot);
        dt_otp = dateFormat3.format(date);
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Exception: " + e);
        }
        return dt_otp;
    }
    /**
     * Each time field is joined with the DPRM date. "~" and "^" are accepted in place of ":", and
     * HH:mm is expected since ":00" is added for seconds: "14~05" with DPRM "240315" gives
     * 2024-03-15T14:05. A blank field becomes null, while any other unparsable value throws
     * DateTimeParseException out of this method.
     */
    public TimeColector getTimeCollector(){
        TimeColector timeCollector = new TimeColector();

        timeCollector.setTPRM(TPRM.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TPRM.replace("~",":").replace("^",":"))));
        timeCollector.setTPER(TPER.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TPER.replace("~",":").replace("^",":"))));
        timeCollector.setVYEZ(VYEZ.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(VYEZ.replace("~",":").replace("^",":"))));
        timeCollector.setPRZD(PRZD.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(PRZD.replace("~",":").replace("^",":"))));
        timeCollector.setTGSP(TGSP.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TGSP.replace("~",":").replace("^",":"))));
        timeCollector.setTSTA(TSTA.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TSTA.replace("~",":").replace("^",":"))));
        timeCollector.setTISP(TISP.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TISP.replace("~",":").replace("^",":"))));
        timeCollector.setTVZV(TVZV.isBlank()? null : LocalDateTime.parse(getDateTimeWithT(TVZV.replace("~",":").replace("^",":"))));

        timeCollector.normalizeDate(rslt.hosp_flag);
        return timeCollector;
    }

    /**
     * Joins FAM, IMYA and OTCH with single spaces and skips empty parts: "A", "", "C" gives "A C".
     */
    public  String getLongName() {
        String  lName=FAM;

        if (IMYA.length() > 0) {
            lName = lName +" "+ IMYA;
        }
        if (OTCH.length() > 0) {
            lName=lName + " " + OTCH;
        }
        return lName;
    }

    /**
     * An empty DPRM gives "00.00.0000"; any other DPRM is converted the same way as in
     * adisDateToString.
     */
    public  String getDate() {
        String dt_prm = null;
        String dt_in_adis= DPRM;
        LogClass.LogToView(new Object() { }, "String dt_in_adis = " + dt_in_adis);
        if (dt_in_adis.length() > 0) {
            SimpleDateFormat fmt;
            if (dt_in_adis.length() == 6) {
                dt_prm = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20"
                        + dt_in_adis.substring(0, 2);
                LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm);
                fmt = dateFormat1;
            } else {
                dt_prm = (dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20"
                        + dt_in_adis.substring(0, 2)) + " " + dt_in_adis.substring(6, 14);
                LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm);
                fmt = dateFormat2;
            }

            Date date = new Date();
            try {
                date = fmt.parse(dt_prm);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            dt_prm = "00.00.0000";
        }
        return dt_prm;
    }
    /**
     * An empty DPRM gives "00.99.0000". A six-character date comes out year first ("240315" gives
     * "2024_03_15"), while a longer one comes out day first with the time ("15_03_2024 HH:mm:ss").
     */
    public  String getDate(String devider) {

        String dt_in_adis= DPRM;
        LogClass.LogToView(new Object() { }, "String dt_in_adis = " + dt_in_adis);
        String dt_prm = "00.99.0000";
        if (dt_in_adis.length() > 0) {

            if (dt_in_adis.length() == 6) {
                dt_prm = "20" + dt_in_adis.substring(0, 2) +  "_" + dt_in_adis.substring(2, 4) + "_"+
                        dt_in_adis.substring(4, 6) ;
                LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm);
            } else {
                dt_prm = dt_in_adis.substring(4, 6) +  "_" + dt_in_adis.substring(2, 4) + "_"+ "20"+
                        dt_in_adis.substring(0, 2)  + " " + dt_in_adis.substring(6, 14);
                LogClass.LogToView(new Object() { }, "String dt_prm1 = " + dt_prm);
            }
        }
        return dt_prm;
    }
}

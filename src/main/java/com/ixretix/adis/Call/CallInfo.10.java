package com.ixretix.adis.Call;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;
import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CallInfo implements Serializable {
    public String NGOD = "";

    // Адрес
    public String CITY = "";
    public String ULIC = "";
    public String DOM = "";
    public String VOZR = "";
    public String POL = "";
    public String DPRM = "";

    public String SMPB;

    String region; // Регион

    static SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    static SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

    public Date getDateDPRM() {
        String dt_in_adis = DPRM;
        LogClass.LogToView(new Object() {
        }, "String dt_in_adis = " + dt_in_adis);
        Date date = null;
        if (dt_in_adis.length() > 0) {

            SimpleDateFormat dt;
            String dt_prm = "";

            if (dt_in_adis.length() == 6) {
                // Six-character DPRM is read as yyMMdd and reordered for dateFormat1, e.g.
                // "240315" becomes "15.03.2024".
                dt_prm = dt_in_adis.substring(4, 4 + 2) + "." + dt_in_adis.substring(2, 2 + 2) + ".20" + dt_in_adis.substring(0, 2);
                LogClass.LogToView(new Object() {
                }, "String dt_prm1 = " + dt_prm);
                dt = dateFormat1;
            } else {
                // Any other length must hold at least 14 characters, or substring throws: the time
                // part is characters 6 to 13, e.g. "24031512:30:45" becomes "15.03.2024 12:30:45".
                dt_prm = dt_in_adis.substring(4, 4 + 2) + "." + dt_in_adis.substring(2, 2 + 2) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 6 + 8);
                LogClass.LogToView(new Object() {
                }, "String dt_prm1 = " + dt_prm);
                dt = dateFormat2;
            }

            // If parsing fails, the current time is returned instead of null. Null is returned
            // only for an empty DPRM.
            date = new Date();
            try {
                date = dt.parse(dt_prm);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    /**
     * getDateDPRM returns null for an empty DPRM, so this needs a non-empty DPRM.
     */
    public int getYearDPRM() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDateDPRM());
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Base name is region, SSMP_ID, date and NGOD joined by underscores. The call folder and the
     * files inside it all start with this name.
     */
    public String getArhName() {
        License license = new License(null);
        return MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + getDate("") + "_" + NGOD;
    }

    public String getArhName(String ext) {
        License license = new License(null);
        return MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + getDate("") + "_" + NGOD + "." + ext;
    }

    public String getArhName(String ext, String source) {
        License license = new License(null);
        // The source suffix goes straight after NGOD, before the extension, with no separator.
        return MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + getDate("") + "_" + NGOD + source + "." + ext;
    }

    public File getCallFolder() {
        return new File(MyApplication.FOLDER_CALLS.getAbsoluteFile() + File.separator + getArhName());
    }

    public File getArhNameWithFolder() {
        File folder = getCallFolder();
        return new File(folder.getAbsolutePath(), getArhName());
    }
    public File getArhNameWithFolder(String ext) {
        File folder = getCallFolder();
        return new File(folder.getAbsolutePath(), getArhName(ext));
    }
    public File getArhNameWithFolder(String ext, String source) {
        File folder = getCallFolder();
        return new File(folder.getAbsolutePath(), getArhName(ext, source));
    }

    public void uploadDraftJson(File file) {
        // With no draft address configured, nothing is sent and the file stays on disk.
        if (MyApplication.getDC().semdConf.draft_address.isEmpty())
            return;

        com.ixretix.adis.SEMD.RESTs.Document rest = new com.ixretix.adis.SEMD.RESTs.Document(MyApplication.getDC().semdConf.draft_address, false);
        rest.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String error) {
                LogClass.LogToView2(new Object() {
                }, "event = " + event + " | value = " + error);
                event.equals("error");
            }

            @Override
            public void onResponse(String tag, String error, JSONObject jsonObject) throws JSONException {
                if (error.isEmpty()) {
                    try {
                        int result = jsonObject.has("result") && !jsonObject.isNull("result") ? jsonObject.getInt("result") : -1;
                        // The local file is deleted only on an empty error with result 0. A
                        // missing or null result counts as -1, so the file is kept.
                        if (result == 0) {
                            // Отправка прошла успешно
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (error.equals("error")) {
                    try {
                        if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                            jsonObject.getInt("result");
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        // Only the text before the first space of SMPB is sent.
        String[] smbp = SMPB.split(" ");
        rest.uploadDraftJson(file, smbp[0],  getDateForUpload());
    }

    public void uploadDraftXml(File file) {

        com.ixretix.adis.SEMD.RESTs.Document rest = new com.ixretix.adis.SEMD.RESTs.Document(MyApplication.getDC().semdConf.draft_address, false);
        rest.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String error) {
                LogClass.LogToView2(new Object() {
                }, "event = " + event + " | value = " + error);
                event.equals("error");
            }

            @Override
            public void onResponse(String tag, String error, JSONObject jsonObject) throws JSONException {
                if (error.isEmpty()) {
                    try {
                        int result = jsonObject.has("result") && !jsonObject.isNull("result") ? jsonObject.getInt("result") : -1;
                        if (result == 0) {
                            // Отправка прошла успешно
                            file.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (error.equals("error")) {
                    try {
                        if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                            jsonObject.getInt("result");
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        String[] smbp = SMPB.split(" ");
        rest.uploadDraftJson(file, smbp[0],  getDateForUpload());
    }

    /**
     * Uses only the first six characters of DPRM, so both DPRM forms give the same query, e.g.
     * "240315" gives "&y=2024&m=03&d=15". Empty DPRM gives "".
     */
    public String getDateForUpload() {
        String dt_in_adis = DPRM;
        LogClass.LogToView(new Object() {}, "String dt_in_adis = " + dt_in_adis);

        String result = "";
        if (dt_in_adis.length() > 0) {

            String dt_prm = "";

            dt_prm = dt_in_adis.substring(4, 4 + 2) + "." + dt_in_adis.substring(2, 2 + 2) + ".20" + dt_in_adis.substring(0, 2);
            LogClass.LogToView(new Object() {}, "String dt_prm1 = " + dt_prm);
            String[] dr = dt_prm.split("\\.");
            result = "&y=" + dr[2] + "&m=" + dr[1] + "&d=" + dr[0];
        }
        return result;
    }

    /**
     * Milliseconds since the epoch, parsed in the default time zone. Returns 0 for an empty or
     * unparseable DPRM.
     */
    public long getDPRMLong() {
        String dt_in_adis = DPRM;
        LogClass.LogToView(new Object() {}, "String dt_in_adis = " + dt_in_adis);

        if (dt_in_adis.length() > 0) {

            SimpleDateFormat dt;
            String dt_prm = "";

            if (dt_in_adis.length() == 6) {
                dt_prm = dt_in_adis.substring(4, 4 + 2) + "." + dt_in_adis.substring(2, 2 + 2) + ".20" + dt_in_adis.substring(0, 2);
                LogClass.LogToView(new Object() {}, "String dt_prm1 = " + dt_prm);
                dt = dateFormat1;
            } else {
                dt_prm = dt_in_adis.substring(4, 4 + 2) + "." + dt_in_adis.substring(2, 2 + 2) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 6 + 8);
                LogClass.LogToView(new Object() {}, "String dt_prm2 = " + dt_prm);
                dt = dateFormat2;
            }

            Date d = new Date();
            try {
                d = dt.parse(dt_prm);
                return d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return 0;
    }

    /**
     * Empty parts are not skipped, so they leave extra spaces.
     */
    public String getAdress() {
        return CITY + " " + ULIC + " " + DOM;
    }

    public String getPersonal() {
        String result = getLongName();

        // VOZR and POL are appended only when non-empty, each after one space.
        if (VOZR.length() > 0) {
            result += " " + VOZR;
        }

        if (POL.length() > 0) {
            result += " " + POL;
        }
        return result;
    }

    /**
     * Reads the first element with this tag anywhere in the document. Returns "" when there is
     * none.
     */
    private static String getValue(Document doc, String sTag) {
        org.w3c.dom.Element element1 = (org.w3c.dom.Element) doc.getElementsByTagName(sTag).item(0);
        if (element1 != null)
            return getCharacterDataFromElement(element1);
        else return "";
    }

    /**
     * Any failure gives "": a missing tag, a missing child node or a null value.
     */
    private static String getValue(String sTag, org.w3c.dom.Element element) {
        String result = "";
        try {
            result = element.getElementsByTagName(sTag).item(0).getChildNodes().item(0).getNodeValue();
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns "?" when the first child is not character data, for example on an empty element.
     */
    public static String getCharacterDataFromElement(org.w3c.dom.Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData)
            return ((CharacterData) child).getData();
        return "?";
    }

    public String get110Xml() {

        new Configuration(1);

        // The region is also kept in the field, so it is serialized with the call.
        region = new License(null).REGION_ID;

        LogClass.LogToView(new Object() {
        }, "regionid=" + region);

        // Regions "65" and "19" have their own builders. Every other region uses the default one.
        if (region.equals("65"))
            return get110Xml_65(region);
        else if (region.equals("19"))
            return get110Xml_19(region);
        else
            return get110Xml_def(region);

    }
}

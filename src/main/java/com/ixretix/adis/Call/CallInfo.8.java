package com.ixretix.adis.Call;

import android.util.Xml;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds one call card and renders it as the MSG_MOBILE XML message. Also renders the RLG and ST
 * text fragments.
 */
public class CallInfo implements Serializable
{
    /**
     * Static, so this is shared by all instances and is not part of the serialized state.
     */
    public static Directory dir;

    public String extid,NUMV="",NGOD="",PRTY="",RJON="",CITY="",ULIC="",DOM="",KVAR="";
    public String PODZ="",ETAJ="",TELF="",MEST="",COMM="",POVD="",TPOVD="";
    public String FAM="",IMYA="",OTCH="",VOZR="",POL="",KTOV="",POVT="",PROF="";
    public String DPRM="",TPRM="",TPER="",VYEZ="",PRZD="",TISP="",TGSP="",TSTA="",DSP2="";
    public String NUMB="",SOST="";
    public String STXT="",KUDA="",TDIAG="",DATR="";
    public String SNILS="", DS2="",TRAV="",ClinicAlco="",DSP1="";
    public String DSPP="",KAKP="",KILO="";
    public Directory.Rajon rgsp_value;
    public String PRJN="",PCTY="",PULC="",PDOM="",PKVR="", KOD2="";
    public String PLNK="", PLNK_ID ="", POLI="", SPOL="";
    public Directory.Smo smo;
    public int shk_rankin;
    public int shk_lams;
    public int soznanie_shkg;
    public String IZV1, TIZ1, PRI1, IZV2, TIZ2, PRI2;
    public String INF1="", INF4 = "", INF2 = "", INF3 = "", INF5 = "", INF6 = "";
    public String TVZV = "";
    public String MestoRab;
    public Directory.Socst socpol;
    public String osnDiagRLG_ST = "";
    public String osnDiagDop = "";
    public EKG ekg_1;
    public Directory.Reslt rslt;

    /**
     * Built only by getAdisXml from the five Medics lists, which must be non-null when it runs.
     */
    public ArrayList<Medsrd> MEDC;
    public ArrayList<Medics> medicaments_rashod_list;
    public ArrayList<Medics> medicaments_call_list;
    public ArrayList<Medics> medicaments_car_list;
    public ArrayList<Medics> operation_call_list;
    public ArrayList<Medics> operation_car_list;

    public Diagn DIAG_OSN;



    /**
     * One MEDC line of the message: a code with its amount as text. Med is built from MCOD when
     * the object is constructed.
     */
    public static class Medsrd implements Serializable{
        public String MCOD,MKOL,TIME;
        public Directory.Medsr Med;

        public Medsrd(String ResourceID) {
            MCOD = ResourceID;
            MKOL = "";
            TIME="";
            Med= new Directory.Medsr(MCOD);
        }

        public Medsrd(String ResourceID, String count) {
            MCOD = ResourceID;
            MKOL = count;
            TIME="";
            Med = new Directory.Medsr(MCOD);
        }

        public Medsrd() {
            MCOD = "";
            MKOL = "";
            TIME="";
            Med = new Directory.Medsr();
        }

        /**
         * Call after changing MCOD, otherwise Med still reflects the old code.
         */
        public void setDirectoryMedsr(){
            Med = new Directory.Medsr(this.MCOD);
        }
    }


    /**
     * Returns "" when the lookup throws, for example when the field is absent.
     */
    String parsJsonStringValue(JSONObject obj, String jsonfieldname){
        String value="";
        try{
            value = obj.getString(jsonfieldname);
        }catch (Exception e){
        }
        return value;
    }

    void parsJsonBoolInMap(JSONArray array, MapArray map){
        try{
            // The map is cleared first. If an element is malformed, the entries read before it are
            // kept and the rest are dropped.
            map.clear();
            for(int i=0; i<array.length(); i++){
                map.put(array.getJSONObject(i).getString("name"),array.getJSONObject(i).getBoolean("val"));
            }
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "ошибка при разборе JSONarray: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the name of the last element whose val is true. Returns "" if none is true or the
     * array cannot be read.
     */
    String getMapJsonBool_attr(String param, String[] params, JSONObject jsonObjectMain){
        String result="";
        String valx;
        try{
            JSONArray jsonArray = jsonObjectMain.getJSONArray(param);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                valx=jsonObject.getString("name");
                if(jsonObject.getBoolean("val")){
                    result =valx;
                }
            }
            jsonObjectMain.put(param, jsonArray);
        }catch(Exception e){
            e.printStackTrace();
        }
        return  result;
    }
    /**
     * Writes one element per entry of params, in order. Only entries equal to value_str get val
     * true, and all are false if none match.
     */
    void addMapJsonBool_attr(String param, String value_str, String[] params, JSONObject jsonObjectMain){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            for (String g : params) {
                if (value_str.equals(g)) {
                    jsonObject = new JSONObject().put("name", g).put("val", true);
                } else {
                    jsonObject = new JSONObject().put("name", g).put("val", false);
                }
                jsonArray.put(jsonObject);
            }
            jsonObjectMain.put(param, jsonArray);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The key is written with toString and the value as a boolean. If building fails, param is not
     * put at all.
     */
    void addMapJsonBool(String param, JSONObject jsonObjectMain, MapArray map){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject j;
            for(MapArray.Element e: map.getArray()){
                j = new JSONObject().put("name",e.getKey().toString()).put("val",e.getValueB());
                jsonArray.put(j);
            }
            jsonObjectMain.put(param, jsonArray);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as addMapJsonBool, but the value is written as-is instead of as a boolean.
     */
    void addMapJson(String param, JSONObject jsonObjectMain, MapArray map){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject j;
            for(MapArray.Element e: map.getArray()){
                j = new JSONObject().put("name",e.getKey().toString()).put("val",e.getValue());
                jsonArray.put(j);
            }
            jsonObjectMain.put(param, jsonArray);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This removes at most one leading and one trailing space: "  a  " becomes " a ". An empty
     * string is returned unchanged.
     */
    public String clearFirstLastSpace(String Str){
        String NewStr = Str;
        if(NewStr.length()>0){
            if(NewStr.substring(0, 1).equals(" ")){
                NewStr= NewStr.substring(1);
            }
            if(NewStr.length()>0 && NewStr.charAt(NewStr.length()-1)==' '){
                NewStr= NewStr.substring(0, NewStr.length()-1);
            }
        }
        return NewStr;
    }

    public String getAdisXml(String msgc) {
        String qw = "";
        boolean tt =false;
        try {
            XmlSerializer s = Xml.newSerializer();
            OutputStream stream = new ByteArrayOutputStream();
            s.setOutput(stream, "UTF-8");
            s.startTag("", "MSG_MOBILE");
            // The serializer buffers its output. It must be flushed before raw bytes go to the
            // stream, or the line separator would land ahead of the tag text.
            s.flush();
            stream.write(System.getProperty("line.separator").getBytes());

            setTag("MSGC",msgc, s,stream);
            setTag("NUMB",NUMB, s,stream);
            setTag("NGOD",NGOD, s,stream);
            setTag("NUMV",NUMV, s,stream);
            setTag("PRTY",PRTY, s,stream);
            setTag("RJON",RJON, s,stream);
            setTag("CITY",CITY, s,stream);
            setTag("ULIC",ULIC, s,stream);
            setTag("DOM",DOM, s,stream);
            setTag("KVAR",KVAR, s,stream);
            setTag("PODZ",PODZ, s,stream);
            setTag("ETAJ",ETAJ, s,stream);
            setTag("TELF",TELF, s,stream);
            setTag("MEST",MEST, s,stream);
            setTag("COMM",COMM, s,stream);
            setTag("POVD",POVD, s,stream);
            setTag("TPOVD",TPOVD, s,stream);
            setTag("FAM",FAM, s,stream);
            setTag("IMYA",IMYA, s,stream);
            setTag("OTCH",OTCH, s,stream);
            setTag("VOZR",VOZR, s,stream);
            setTag("POL",POL, s,stream);
            setTag("KTOV",KTOV, s,stream);
            setTag("POVT",POVT, s,stream);
            setTag("PROF",PROF, s,stream);
            setTag("DPRM",DPRM, s,stream);
            setTag("TPRM",TPRM, s,stream);
            setTag("TPER",TPER, s,stream);
            setTag("VYEZ",VYEZ, s,stream);
            setTag("PRZD",PRZD, s,stream);
            setTag("TISP",TISP, s,stream);
            setTag("TGSP",TGSP, s,stream);
            setTag("TSTA",TSTA, s,stream);
            setTag("TVZV",TVZV, s,stream);
            setTag("DS1", DIAG_OSN.getAdisString(), s, stream);
            // TDIAG is recomputed on every call, which overwrites whatever the field held before.
            TDIAG = osnDiagRLG_ST+osnDiagDop;
            setTag("MKB",DIAG_OSN.MKB, s,stream);
            setTag("TDIAG",TDIAG, s,stream);    //тут текст диагноза
            setTag("DSP2",DSP2, s,stream);
            setTag("NUMB",NUMB, s,stream);
            setTag("SOST",SOST, s,stream);
            setTag("STXT",STXT, s,stream);
            setTag("REZL",rslt.getAdisString(), s,stream);
            setTag("DS2",DS2, s,stream);
            setTag("TRAV",TRAV, s,stream);
            // When there is no alcohol mark, the empty value makes setTag skip ALK, so the tag is
            // absent rather than empty.
            if(ClinicAlco.length()>0)
                setTag("ALK","+", s,stream);
            else
                setTag("ALK","", s,stream);
            setTag("DSP1",DSP1, s,stream);
            setTag("DSPP",DSPP, s,stream);
            setTag("KUDA",KUDA, s,stream);
            setTag("RGSP",rgsp_value.getAdisString(), s,stream);
            setTag("KAKP",KAKP, s,stream);
            setTag("KILO",KILO, s,stream);
            setTag("IZV1",IZV1, s,stream);
            setTag("TIZ1",TIZ1, s,stream);
            setTag("PRI1",PRI1, s,stream);
            setTag("IZV2",IZV2, s,stream);
            setTag("TIZ2",TIZ2, s,stream);
            setTag("PRI2",PRI2, s,stream);
            setTag("PRJN",PRJN, s,stream);
            setTag("PCTY",PCTY, s,stream);
            setTag("PULC",PULC, s,stream);
            setTag("PDOM",PDOM, s,stream);
            setTag("PKVR",PKVR, s,stream);
            setTag("KOD2",KOD2, s,stream);
            setTag("PLNK",PLNK, s,stream);
            setTag("POLI",POLI, s,stream);
            // The lookup has its own try so that a failed street lookup drops only IDPLK. Any
            // other exception aborts the whole message, and an empty string is returned.
            try {
                setTag("IDPLK", dir.getStretObjById(PLNK_ID).adis_id,s,stream);//получаем ADIS_id по id улицы
            }catch(Exception e){
                LogClass.LogToView(new Object() {},"Exception: " + e);
            }
            setTag("SPOL",SPOL, s,stream);
            setTag("SMO",smo.getStringValue(), s,stream);
            setTag("INF1",INF1, s,stream);
            setTag("INF2",INF2, s,stream);
            setTag("INF3",INF3, s,stream);
            setTag("MRAB",MestoRab, s,stream);
            setTag("SOCS",socpol.getStringValue(), s,stream);
            setTag("SNILS",SNILS, s,stream);
            setTag("IDPAC",extid, s,stream);
            setTag("INF4",INF4, s,stream);
            setTag("INF5",INF5, s,stream);
            setTag("INF6",INF6, s,stream);
            setTag("DATR",DATR, s,stream);

            //формируем список мед. препаратов MEDC
            MEDC.clear();
            for (Medics med : medicaments_call_list) {
                LogClass.LogToView2(new Object() {}, " medicament: " + med.kod + "  " + med.name + "   " + med.sum);
                // Only spaces are stripped for this check, so a caption made of other whitespace
                // still counts as filled. The call and car medicament lists test caption, while
                // the other lists test name.
                if (!med.caption.replace(" ", "").equals("")) {//чтобы полностью пустые поля не отправлялись
                    String count = String.valueOf(med.sum);
                    int ty= IntStream.range(0, MEDC.size())
                            .filter(i -> MEDC.get(i).MCOD.equals(med.kod))
                            .findFirst()
                            .orElse(-1);
                    if (ty == -1) {
                        MEDC.add(new Medsrd(med.kod, count));
                    } else {
                        // Amounts are merged by code across lists: code "A" with sum 2 in the call
                        // list and 3 in the car list gives one MEDC entry with MKOL "5". Parsing
                        // as double and casting truncates, so a stored "2.5" counts as 2.
                        int mkol = (int) Double.parseDouble(MEDC.get(ty).MKOL);
                        mkol = mkol + med.sum;
                        MEDC.get(ty).MKOL = String.valueOf(mkol);
                    }
                }
            }
            for (Medics med : medicaments_car_list){
                if(!med.caption.replace(" ","").equals("")){//чтобы полностью пустые поля не отправлялись
                    String count=String.valueOf(med.sum);
                    int ty = IntStream.range(0, MEDC.size())
                            .filter(i -> MEDC.get(i).MCOD.equals(med.kod))
                            .findFirst()
                            .orElse(-1);
                    if (ty == -1) {
                        MEDC.add(new Medsrd(med.kod, count));
                    } else {
                        int mkol = (int) Double.parseDouble(MEDC.get(ty).MKOL);
                        mkol = mkol + med.sum;
                        MEDC.get(ty).MKOL = String.valueOf(mkol);
                    }
                }
            }
            for (Medics op : operation_call_list) {
                LogClass.LogToView2(new Object() {}, " medicament: " + op.kod + "  " + op.name + "   " + op.sum);
                if (!op.name.replace(" ", "").equals("")) {//чтобы полностью пустые поля не отправлялись
                    String count = String.valueOf(op.sum);
                    // A zero count is sent as "1" only when the code is first added. When merging
                    // into an existing entry, the raw sum is added, so a zero adds nothing.
                    if(count.equals("0"))
                        count="1";
                    int ty = IntStream.range(0, MEDC.size())
                            .filter(i -> MEDC.get(i).MCOD.equals(op.kod))
                            .findFirst()
                            .orElse(-1);
                    if (ty == -1) {
                        MEDC.add(new Medsrd(op.kod, count));
                    } else {
                        int mkol = (int) Double.parseDouble(MEDC.get(ty).MKOL);
                        mkol = mkol + op.sum;
                        MEDC.get(ty).MKOL = String.valueOf(mkol);
                    }
                }
            }
            for (Medics op : operation_car_list) {
                LogClass.LogToView2(new Object() {}, " medicament: " + op.kod + "  " + op.name + "   " + op.sum);
                if (!op.name.replace(" ", "").equals("")) {
                    String count = String.valueOf(op.sum);
                    if(count.equals("0"))
                        count="1";
                    int ty = IntStream.range(0, MEDC.size())
                            .filter(i -> MEDC.get(i).MCOD.equals(op.kod))
                            .findFirst()
                            .orElse(-1);
                    if (ty == -1) {
                        MEDC.add(new Medsrd(op.kod, count));
                    } else {
                        int mkol = (int) Double.parseDouble(MEDC.get(ty).MKOL);
                        mkol = mkol + op.sum;
                        MEDC.get(ty).MKOL = String.valueOf(mkol);
                    }
                }
            }

            // This list takes its count from the sum_S string, not the int sum. An empty or "0"
            // count is sent as "1".
            for (Medics med : medicaments_rashod_list){//Расходный
                LogClass.LogToView2(new Object() {}, " medicament: " + med.kod + "  " + med.name + "   " + med.sum_S);
                if(!med.name.replace(" ","").equals("")){//чтобы полностью пустые поля не отправлялись
                    String count=med.sum_S;
                    if(count.equals("0")|| count.equals(""))
                        count="1";
                    int ty = IntStream.range(0, MEDC.size())
                            .filter(i -> MEDC.get(i).MCOD.equals(med.kod))
                            .findFirst()
                            .orElse(-1);
                    if (ty == -1) {
                        MEDC.add(new Medsrd(med.kod, count));
                    } else {
                        // If either count is not an integer, e.g. "1.5", the amounts are not
                        // merged. A second entry with the same code is added instead, so MEDC can
                        // then hold duplicate codes.
                        try {
                            int mkol = Integer.parseInt(MEDC.get(ty).MKOL);
                            mkol = mkol + Integer.parseInt(count);
                            try {
                                MEDC.get(ty).MKOL = String.valueOf(mkol);
                            } catch (Exception e) {
                                LogClass.LogToView(new Object() {}, "Ошибка при конвертировании в Integer. Введено не корректное значение: " + count + "; добавляем ещё один медикамент в список");
                                MEDC.add(new Medsrd(med.kod, count));
                            }
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Ошибка при конвертировании в Integer. Введено не корректное значение: " + count + "; добавляем ещё один медикамент в список");
                            MEDC.add(new Medsrd(med.kod, count));
                        }
                    }
                }
            }
            if(MEDC.size()>0) {
                for (Medsrd med : MEDC) {
                    s.startTag("", "MEDC");
                    s.flush();
                    stream.write(System.getProperty("line.separator").getBytes());
                    setTag("MCOD", med.MCOD, s, stream);
                    setTag("MKOL", med.MKOL, s, stream);
                    s.endTag("", "MEDC");
                    s.flush();
                    stream.write(System.getProperty("line.separator").getBytes());
                }
            }
            s.endTag("", "MSG_MOBILE");
            s.flush();

            tt=true;
            qw = stream.toString();
        } catch (Exception e_call) {
            LogClass.LogToView(new Object() {}, "Ошибка при формировании XML: " + e_call);
        }
        // tt is set only after the closing tag has been flushed, so a partly built message is
        // never returned.
        if(tt)
            return qw;
        else
            return "";
    }

    public String getRLG(){
        try {
            String PRZDT = PRZD;
            // Blank input, including an empty string, is replaced by five spaces. This keeps the
            // same width as a time such as "12:30".
            if(StringUtils.isWhitespace(PRZDT)){
                PRZDT = "     ";
            }

            String rankStr = String.valueOf(shk_rankin);
            if(shk_rankin == -1){
                rankStr = " ";
            }

            String lams = String.valueOf(shk_lams);
            if(shk_lams == -1){
                lams = " ";
            }
            String szn = "  ";
            if(soznanie_shkg > -1){
                szn = String.format("%02d",soznanie_shkg);
            }
            // Example: rankin 3, lams 2, soznanie 7, PRZD "12~30" gives "RLG:3-2-07 T12:30|". A
            // value of -1 becomes one space, and a negative soznanie becomes two spaces.
            return  String.format("RLG:%s-%s-%s T%s|",rankStr,lams,szn, PRZDT.replace("~",":").replace("^",":"));
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "getRLG() Exception: " + e);
            return "";
        }
    }

    public String getST(){
        try {
            return String.format("ST:%s|", String.valueOf(Utils.searchStringInArray(EKGST, ekg_1.ST_value)));
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "getST() Exception: " + e);
        }
        // Any exception falls through to a placeholder, "ST: |", instead of failing.
        return String.format("ST:%s|", " ");
    }

    void setTag(String tag1, String value1, XmlSerializer s, OutputStream q) {
        LogClass.LogToView(new Object() {}, "setTag: tag=" + tag1 + "  ::  value=" + value1);
        // Empty and whitespace-only values produce no tag at all, for every tag name.
        if(!value1.trim().isEmpty()){
            try {
                if(tag1.equals("PCTY") || tag1.equals("PULC") || tag1.equals("PDOM")) {
                    s.startTag("", tag1);
                    s.text(value1);
                    s.endTag("", tag1);
                    s.flush();q.write(System.getProperty("line.separator").getBytes());
                }else{
                    if(!value1.equals("")) {//чтобы пустые поля не отправлялись
                        s.startTag("", tag1);
                        s.text(value1);
                        s.endTag("", tag1);
                        s.flush();
                        q.write(System.getProperty("line.separator").getBytes());
                    }
                }

            } catch (Exception e) {
                LogClass.LogToView(new Object() {}, "Ошибка при формировании тега: " + e);
            }
        }
    }

    /**
     * Unlike setTag, this writes the tag even when the value is empty or blank.
     */
    void setTag110(String tag1, String value1, XmlSerializer s1, OutputStream q1) {
        try {
            LogClass.LogToView(new Object() {}, "setTag110: " + tag1);
            s1.startTag("", tag1);
            s1.text(value1);
            s1.endTag("", tag1);
            s1.flush();
            q1.write(System.getProperty("line.separator").getBytes());
        } catch (Exception e) {
            LogClass.LogToView( new Object() {},"Ошибка при формировании тега: " + e);
        }
    }
}

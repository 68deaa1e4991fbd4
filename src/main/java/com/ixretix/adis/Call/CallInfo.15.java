package com.ixretix.adis.Call;
import android.util.Xml;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.xmlpull.v1.XmlSerializer;

/**
 * Card of one call. Its fields are written out as the 110 XML document. Static members, including
 * dir and the value arrays, are not part of the serialized state.
 */
public class CallInfo implements Serializable {

    /**
     * Shared by all instances. It must be set before get110Xml_65 runs, because the polyclinic,
     * П11 and П15 sections read from it.
     */
    public static Directory dir;

    /**
     * These value lists drive the flag attributes for their elements. Changing an entry changes
     * which value is marked.
     */
    public static String[] PolArray = {"НЕОПРЕДЕЛЕННЫЙ", "МУЖСКОЙ", "ЖЕНСКИЙ"};

    public static String[] KakPoluchenArray = {"РАЦИЯ", "ТЕЛЕФОН", "СТАНЦИЯ", "МОБИЛЬНЫЙ A\u0420M"};
    public static String[] EKGritmArray = {"СИНУСОВЫЙ", "НЕ СИНУСОВЫЙ"};
    /**
     * The pattern gives local 24-hour time with seconds. It is used for DT_CREATE_DOCUMENT.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * These fields start as "" so the isBlank, split and replace calls below work on a new card.
     * The fields declared further down start as null, and get110Xml_65 dereferences most of them.
     */
    public String NUMV = "";
    public String NGOD = "";
    public String TELF = "";
    public String MEST = "";
    public String FAM = "";
    public String IMYA = "";
    public String OTCH = "";
    public String POL = "";
    public String KTOV = "";
    public String POVT = "";
    public String TPRM = "";
    public String TPER = "";
    public String VYEZ = "";
    public String PRZD = "";
    public String TISP = "";
    public String TGSP = "";
    public String TSTA = "";
    public String NUMB = "";
    public String KUDA = "";
    public String DS1 = "";
    public String DATRdot = "";
    public String SNILS = "";
    public String RGSP = "";
    public String TRAV = "";
    public String KILO = "";
    public String PRJN = "";
    public String PCTY = "";
    public String PULC = "";
    public String PDOM = "";
    public String PKVR = "";
    public String KOD2 = "";
    public String PLNK = "";
    public String PLNK_ID = "";
    public String SPOL = "";
    public String INF3 = "";
    public String INF5 = "";
    public String INF6 = "";
    public String TVZV = "";
    public String osnDiagDop = ""; //Для добавления описания в диагноз
    public String polis_date_in = "";
    public String polis_date_out = "";



    public boolean representative_enable;
    public String representative_fam;
    public String representative_im;
    public String representative_ot;
    public String representative_dr;
    public Directory.Typed representative_docktype;
    public String representative_docsernum;
    public String representative_docdate;
    public String representative_dockem;

    public String SMPB;
    public String profil;
    public String NCAR;
    public String STBB;
    public String RegMesto;
    public boolean regIsNotAdis;
    public String IZV1;
    public String TIZ1;
    public String PRI1;
    public String IZV2;
    public String TIZ2;
    public String PRI2;
    public Diagn DIAG_OSN;
    public AllTime allTime;
    public Vozrast vzrst;
    public Address calladdress;
    public Address activaddress;
    public String MestoRab;
    public String docKemVydan;
    public String docKogdaVydan;
    public Povod povod;
    public Diagn hospDiagn;
    public String hospTime;
    public MapArray povd110;
    public MapArray typev110;
    public MapArray vid_tr110;
    public MapArray mesto110;
    public MapArray mesto110_5;
    public MapArray osl110;

    public Sotrudnik kto_prinyal;
    public Sotrudnik kto_naznachil;
    public Sotrudnik kto_peredal;
    public Sotrudnik st_brig;
    public Sotrudnik pom_1;
    public Sotrudnik pom_2;
    public Sotrudnik voditel;
    public Sotrudnik kto_prinyal_in_STA;
    public String RegMesto_comm;
    public String KakPoluchen;
    public String jaloby;
    public String anamnez;
    public MapArray sostavBrgt;
    public String alcho_prznk;
    public String alcho_svidet;


    public Directory.Reslt rslt;
    public Directory.Socst socpol;
    public Directory.Typed typed;
    public String inostr_country;
    public MapArray inostr;
    public MapArray sogl_osmotr;
    public MapArray sogl_hosp;



    public String osmotr_otkaz_pr;
    public String hosp_otkaz_pr;



    public Directory.Smo smo;
    public Directory.Rajon rgsp_value;
    public Directory.Przad przad;


    public String AnamnezEpid;
    public MapArray AnamnezAlergoBool;
    public String AnamnezAlergo;
    public String AnamnezGinekol;


    public MapArray obs_sost;
    public String obs_sost_opisanie;
    public MapArray poved;
    public String poved_opisanie;
    public MapArray soznanie;
    public String soznanie_opisanie;
    /**
     * The Glasgow value is written only above 2. Rankin, LAMS and ASPECTS use -1 or lower as "not
     * entered".
     */
    public int soznanie_shkg;

    public int shk_rankin;
    public int shk_lams;
    public int shk_aspects;

    public MapArray zrachki;
    public String zrachki_opisanie;
    public MapArray anizokoria;
    public String anizokoria_opisanie;
    public MapArray nistagm;
    public String nistagm_opisanie;
    public MapArray react_svet;
    public String react_svet_opisanie;


    // Формирует XML документ карты вызова (110); при ошибке возвращает пустую строку
    public String get110Xml_65(String REGION_STRING) {

        String region_str = REGION_STRING;
        MapArray tagAttr = new MapArray();


        Configuration conf = new Configuration(1);

        //Если есть OID региона, то используем его для REGION
        if(conf.REGIONOID!=null && !conf.REGIONOID.isEmpty()) {
            // Only the last dot-separated part of the OID is used. "10.20.30" gives "30". A
            // trailing dot is dropped by split, so "10.20." gives "20".
            String[] arr = conf.REGIONOID.split("\\.");
            region_str = arr[arr.length-1]; //последний элемент массива с разбивкой по "."
        }


        XmlSerializer xml;
        OutputStream out;

        try {
            xml = Xml.newSerializer();
            out = new ByteArrayOutputStream();
            Date date = new Date();
            String Date_str = dateFormat.format(date);

            LogClass.LogToView(new Object() {
            }, "conf.SSMP_NAME = " + conf.SSMP_NAME);

            String header = conf.SSMP_NAME;

            xml.setOutput(out, "UTF-8");
            //*****************************************************************
            //{{ ROOT
            tagAttr.put("VERSION", "1.2");
            tagAttr.put("DEV_ID", MyApplication.getImei());
            tagAttr.put("VERSION_APP", String.valueOf(MyApplication.versionNumber));
            tagAttr.put("REGION", region_str);
            tagAttr.put("DT_CREATE_DOCUMENT", Date_str);


            tagAttr.put("HEADER", header);
            // String concatenation turns a null REGIONOID or LPUID into the text "null", and the
            // check above shows REGIONOID can be null.
            tagAttr.put("OID",  conf.REGIONOID+"."+conf.LPUID);

            tagAttr.put("NGOD", NGOD);
            tagAttr.put("NUMV", NUMV);
            tagAttr.put("DT_CALL", getDate());


            // ROOT stays open until the very end. Every section below is nested inside it.
            setTag110_start("ROOT", xml, out, tagAttr);
            tagAttr.clear();
            //}} ROOT
            //*****************************************************************
            //{{ П1_МЕДИЦИНСКИЕ_РАБОТНИКИ

            setTag110_start("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", xml, out);


            // Keeps the part before the first space, so "12 Name" gives "12". A value with no
            // space is used whole, and a null SMPB ends the method with "".
            tagAttr.put("СМП_КОД", SMPB.split(" ")[0]);
            tagAttr.put("ПОДСТАНЦИЯ_КОД", STBB);

            // The station is built from the same code pair sent as СМП_КОД and ПОДСТАНЦИЯ_КОД, so
            // both must change together.
            Directory.Sstan station = new Directory.Sstan(STBB, SMPB.split(" ")[0]);

            String token = MyApplication.getSessionData().token;
            LogClass.LogToView(new Object() {
            }, "token=" + token);
            // An empty token or "-100" means the OID is assembled from the configuration.
            // Otherwise the session workplace supplies it as is. A null token throws and ends the
            // method with "".
            if (token.isEmpty() || token.equalsIgnoreCase("-100")) {
                // A station OID of exactly three dotted numbers, such as "1.2.3", already includes
                // the LPU part and gets only the region prefix. Any other form gets REGIONOID and
                // LPUID in front of it.
                if (station.oid.matches("\\d+\\.\\d+\\.\\d+"))
                    tagAttr.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "."
                            + station.oid);
                else
                    tagAttr.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "."
                            + conf.LPUID + "." + station.oid);
            }
            else {
                // The session OID is used as is, without the region or LPU prefix.
                tagAttr.put("ПОДСТАНЦИЯ_OID", MyApplication.getSessionData().user_workplaces.getStructGroupOID());
            }

            setTag110("СМП", "", xml, out, tagAttr);
            tagAttr.clear();
            tagAttr.put("НОМЕР", NUMB); // номер бригады
            // profil is expected as "code text". For "5 Общепрофильная", КОД is "5" and
            // РАСШИФРОВКА is "Общепрофильная". With no space, КОД and РАСШИФРОВКА are both the
            // whole string.
            tagAttr.put("КОД", profil.split(" ")[0]); // код бригады - специальность
            // replace removes every occurrence of "code ", not only the leading one. A description
            // that repeats the code followed by a space loses those repeats too.
            tagAttr.put("РАСШИФРОВКА", profil.replace(profil.split(" ")[0] + " ", ""));
            setTag110_start("БРИГАДА", xml, out, tagAttr);
            tagAttr.clear();
            //{{ СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
            xml.startTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            // flush() pushes the serializer's pending output, including the still-open start tag,
            // into out. Without it, the separator written straight to out would land in the byte
            // stream before the tag text.
            xml.flush();
            // These bytes bypass the serializer, so the line break follows the device's
            // line.separator and not any XML formatting setting.
            out.write(System.getProperty("line.separator").getBytes());

            {   // Старший медицинский работник
                tagAttr.put("ID", st_brig.ID);
                tagAttr.put("КОД", st_brig.ADIS_ID);
                // Only the senior worker's name is trimmed. The other workers' FIO values are
                // written as stored.
                tagAttr.put("РАСШИФРОВКА", clearFirstLastSpace(st_brig.FIO));
                tagAttr.put("ДОЛЖНОСТЬ", st_brig.PROF);
                setTag110("ОТВЕТСТВЕННЫЙ_РАБОТНИК", "", xml, out, tagAttr);
                tagAttr.clear();
            }
            {   // Медицинский работник
                tagAttr.put("ID", pom_1.ID);
                tagAttr.put("КОД", pom_1.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", pom_1.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", pom_1.PROF);
                setTag110("ВТОРОЙ_РАБОТНИК", "", xml, out, tagAttr);
                tagAttr.clear();
            }
            {   // Медицинский работник
                tagAttr.put("ID", pom_2.ID);
                tagAttr.put("КОД", pom_2.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", pom_2.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", pom_2.PROF);
                setTag110("ТРЕТИЙ_РАБОТНИК", "", xml, out, tagAttr);
                tagAttr.clear();
            }
            {   // Водитель
                tagAttr.put("ID", voditel.ID);
                tagAttr.put("КОД", voditel.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", voditel.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", voditel.PROF);
                setTag110("ВОДИТЕЛЬ", "", xml, out, tagAttr);
                tagAttr.clear();
            }

            // Closing the raw tag needs the same flush-then-write order as opening it.
            xml.endTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            xml.flush(); //Обязательно!!!
            out.write(System.getProperty("line.separator").getBytes());
            //}} СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
            setTag110_end("БРИГАДА", xml, out);

            //{{ ОПЕРАТИВНЫЙ_ОТДЕЛ
            setTag110_start("ОПЕРАТИВНЫЙ_ОТДЕЛ", xml, out);
            {   // кто_прнял
                tagAttr.put("ID", kto_prinyal.ID);
                tagAttr.put("КОД", kto_prinyal.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", kto_prinyal.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
                setTag110("ВЫЗОВ_ПРИНЯЛ", "", xml, out, tagAttr);
                tagAttr.clear();
            }
            {   // кто_назначил
                tagAttr.put("ID", kto_naznachil.ID);
                tagAttr.put("КОД", kto_naznachil.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", kto_naznachil.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", kto_naznachil.PROF);
                setTag110("ВЫЗОВ_НАЗНАЧИЛ", "", xml, out, tagAttr);
                tagAttr.clear();
            }
            {   // кто_передал
                tagAttr.put("ID", kto_peredal.ID);
                tagAttr.put("КОД", kto_peredal.ADIS_ID);
                tagAttr.put("РАСШИФРОВКА", kto_peredal.FIO);
                tagAttr.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
                setTag110("ВЫЗОВ_ПЕРЕДАЛ", "", xml, out, tagAttr);
                tagAttr.clear();
            }

            //}} ОПЕРАТИВНЫЙ_ОТДЕЛ
            setTag110_end("ОПЕРАТИВНЫЙ_ОТДЕЛ", xml, out);
            //}} П1_МЕДИЦИНСКИЕ_РАБОТНИКИ
            setTag110_end("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", xml, out);
            //*****************************************************************
            //{{ П4  ВРЕМЯ
            setTag110_start("П4_ВРЕМЯ", xml, out);
            // For a non-blank value, the third character is taken as the separator, so a value
            // like "12^30" gives "^". A non-blank value shorter than three characters throws here,
            // and the whole method returns "". A blank value falls back to ":".
            if (TPRM.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TPRM.substring(2, 3));
            String priemaText = TPRM;

            // Both "^" and "~" become ":" in the element text, so "12^30" is written as "12:30".
            // The original separator survives only in the РАЗДЕЛИТЕЛЬ attribute.
            priemaText = priemaText.replace("^", ":").replace("~", ":");

            setTag110("ПРИЁМА_ВЫЗОВА", priemaText, xml, out, tagAttr);

            tagAttr.clear();
            // Same rule as for TPRM: the third character is the separator, and "^" and "~" are
            // normalised to ":" in the text.
            if (TPER.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TPER.substring(2, 3));

            setTag110("ПЕРЕДАЧИ_БРИГАДЕ_СМП"
                    , TPER.replace("^", ":").replace("~", ":")
                    , xml, out, tagAttr);
            tagAttr.clear();
            if (VYEZ.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", VYEZ.substring(2, 3));
            setTag110("ВЫЕЗДА_НА_ВЫЗОВ"
                    , VYEZ.replace("^", ":").replace("~", ":")
                    , xml, out, tagAttr);
            tagAttr.clear();
            if (PRZD.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", PRZD.substring(2, 3));
            setTag110("ПРИБЫТИЯ_НА_МЕСТО_ВЫЗОВА"
                    , PRZD.replace("^", ":").replace("~", ":")
                    , xml, out, tagAttr);
            tagAttr.clear();

            if (TGSP.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TGSP.substring(2, 3));
            setTag110("НАЧАЛО_ТРАНСПОРТИРОВКИ", TGSP.replace("^", ":").replace("~", ":"), xml, out, tagAttr);
            tagAttr.clear();
            if (TSTA.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TSTA.substring(2, 3));
            setTag110("ПРИБЫТИЯ_В_МЕДИЦИНСКУЮ_ОРГАНИЗАЦИЮ", TSTA.replace("^", ":").replace("~", ":"), xml, out, tagAttr);
            tagAttr.clear();
            if (TISP.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TISP.substring(2, 3));
            setTag110("ОКОНЧАНИЯ_ВЫЗОВА", TISP.replace("^", ":").replace("~", ":"), xml, out, tagAttr);
            tagAttr.clear();


            if (TVZV.isBlank()) tagAttr.put("РАЗДЕЛИТЕЛЬ", ":");
            else tagAttr.put("РАЗДЕЛИТЕЛЬ", TVZV.substring(2, 3));
            setTag110("ВОЗВРАЩЕНИЯ_НА_СТАНЦИЮ", TVZV.replace("^", ":").replace("~", ":"), xml, out, tagAttr);
            tagAttr.clear();


            tagAttr.put("ТИП", allTime.UNIT);
            setTag110("ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА", allTime.getMinHour(), xml, out, tagAttr);
            tagAttr.clear();

            //}} П4  ВРЕМЯ
            setTag110_end("П4_ВРЕМЯ", xml, out);
            //*****************************************************************
            //{{ П5_АДРЕС_ВЫЗОВА
            setTag110_start("П5_АДРЕС_ВЫЗОВА", xml, out);

            setTag110("РАЙОН", calladdress.rjon, xml, out);
            setTag110("НАСЕЛЕННЫЙ_ПУНКТ", calladdress.city, xml, out);
            setTag110("УЛИЦА", calladdress.ulic, xml, out);
            setTag110("ДОМ", calladdress.dom, xml, out);
            setTag110("КОРПУС", "", xml, out);
            setTag110("ПОДЪЕЗД", calladdress.podezd, xml, out);
            setTag110("КОД_ПОДЪЕЗДА", calladdress.kod_podezd, xml, out);
            setTag110("ЭТАЖ", calladdress.etaj, xml, out);
            setTag110("КВАРТИРА", calladdress.kvartira, xml, out);
            setTag110("КОМНАТА", "", xml, out);
            setTag110("ШИРОТА", calladdress.latitude, xml, out);
            setTag110("ДОЛГОТА", calladdress.longitude, xml, out);
            setTag110("ФИАС", "", xml, out);
            setTag110("КЛАДР", calladdress.kladr, xml, out);
            setTag110_end("П5_АДРЕС_ВЫЗОВА", xml, out);
            //}} П5_АДРЕС_ВЫЗОВА
            //*****************************************************************
            //{{ П6_СВЕДЕНИЯ_О_БОЛЬНОМ

            setTag110_start("П6_СВЕДЕНИЯ_О_БОЛЬНОМ", xml, out);
            setTag110("ФАМИЛИЯ", FAM, xml, out);
            setTag110("ИМЯ", IMYA, xml, out);
            setTag110("ОТЧЕСТВО", OTCH, xml, out);
            setTag110("ДАТА_РОЖДЕНИЯ", DATRdot, xml, out);
            tagAttr.put("ТИП", vzrst.UNIT);
            String vozrastText = vzrst.VALUE;
            setTag110("ВОЗРАСТ", vozrastText, xml, out, tagAttr);
            tagAttr.clear();

            // The sex code from POL is turned into one flag per PolArray entry.
            tagAttr = CheckAttrs(getPolFromLetter(POL),PolArray,tagAttr);
            setTag110("ПОЛ","",xml,out,tagAttr);
            tagAttr.clear();


            //При regIsNotAdis район в адрес проживания не включается
            String PCTY_str = "";
            // Empty parts keep their separators. With PRJN "Район", PCTY "Город", PULC "Ленина",
            // PDOM "5" and PKVR "12", the result is "Район, Город, Ленина 5-12"; with regIsNotAdis
            // it is "Город, Ленина 5-12".
            if(regIsNotAdis) {
                PCTY_str = PCTY + ", " + PULC +" " + PDOM + "-" + PKVR;
            }
            else{
                PCTY_str = PRJN + ", " + PCTY + ", " + PULC +" " + PDOM + "-" + PKVR;
            }


            setTag110("АДРЕС_ПРОЖИВАНИЯ", PCTY_str, xml, out);
            setTag110("РЕГИОН_ПРОЖИВАНИЯ", KOD2, xml, out);

            //{{
            xml.startTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
            xml.flush(); //Обязательно!!!
            out.write(System.getProperty("line.separator").getBytes());

            setTag110("РАЙОН", PRJN, xml, out);
            setTag110("НАСЕЛЕННЫЙ_ПУНКТ", PCTY, xml, out);
            setTag110("УЛИЦА",PULC , xml, out);
            setTag110("ДОМ", PDOM, xml, out);
            setTag110("КОРПУС", "", xml, out);
            setTag110("ПОДЪЕЗД", "", xml, out);
            setTag110("КОД_ПОДЪЕЗДА", "", xml, out);
            setTag110("ЭТАЖ", "", xml, out);
            setTag110("КВАРТИРА", PKVR, xml, out);
            setTag110("КОМНАТА", "", xml, out);
            setTag110("ШИРОТА", "", xml, out);
            setTag110("ДОЛГОТА", "", xml, out);
            setTag110("ФИАС", "", xml, out);
            setTag110("КЛАДР", "", xml, out);

            xml.endTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
            xml.flush();  //Обязательно!!!
            out.write(System.getProperty("line.separator").getBytes());
            //}}

            setTag110("МЕСТО_РАБОТЫ", MestoRab, xml, out, tagAttr);
            tagAttr.put("КОД", typed.kod);
            tagAttr.put("НАЗВАНИЕ", typed.name);
            tagAttr.put("ТИП", typed.getStringValue());
            tagAttr.put("КЕМ_ВЫДАН", docKemVydan);
            tagAttr.put("КОГДА_ВЫДАН", docKogdaVydan);
            setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ", INF5, xml, out, tagAttr);
            tagAttr.clear();
            tagAttr.put("СМО_КОД", smo.kod);
            tagAttr.put("СМО_ИМЯ", smo.name);
            tagAttr.put("НАЧАЛО", polis_date_in);
            tagAttr.put("КОНЕЦ", polis_date_out);
            setTag110("ПОЛИС", SPOL, xml, out, tagAttr);
            tagAttr.clear();
            setTag110("СНИЛС", SNILS, xml, out);

            // Информация о поликлинике
            try {
                String polyclinic_oid = "";
                // The polyclinic attributes are filled only when PLNK_ID is set. Otherwise
                // ПОЛИКЛИНИКА carries only the PLNK text.
                if (!PLNK_ID.isBlank()) {

                    String poly_adis_id = dir.getStretObjById(PLNK_ID).adis_id;

                    // A manually chosen polyclinic from activ_poly wins over the directory. This
                    // applies only when activ_view is on and auto-detection is off. Otherwise the
                    // OID is derived from the directory ADIS id below.
                    if (MyApplication.getDC().services.activ_view) {
                        if (!activ_poly.isAutoDetectPolyclinic()) { //если поликлиника задана вручную, то получаем OID
                            polyclinic_oid = activ_poly.getLpuOid();
                        }
                    }

                    if (polyclinic_oid.isBlank()) {
                        // Only the part before the first dot is used for the OID. An ADIS id
                        // "12.3" gives REGIONOID + ".12", and "12" gives the same. The full id
                        // still goes to АДИС_КОД.
                        if(poly_adis_id.contains("."))
                            polyclinic_oid = conf.REGIONOID + "." + poly_adis_id.split("\\.")[0];
                        else polyclinic_oid = conf.REGIONOID + "." + poly_adis_id;

                    }

                    tagAttr.put("OID",polyclinic_oid);
                    tagAttr.put("АДИС_КОД",poly_adis_id);
                }
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "Ошибка при поиске поликлиники: " + e);

            }
            // tagAttr is cleared after every element. Attributes left from a failed polyclinic
            // lookup do not carry over.
            setTag110("ПОЛИКЛИНИКА", PLNK, xml, out, tagAttr);
            tagAttr.clear();
            //Добавляем нужные теги в 110 документ Для отметки случаев отказа
            setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_МЕДИЦИНСКОЕ_ВМЕШАТЕЛЬСТВО", osmotr_otkaz_pr, xml, out, sogl_osmotr);
            setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_ТРАНСПОРТИРОВКУ_ДЛЯ_ГОСПИТАЛИЗАЦИИ_В_СТАЦИОНАР", hosp_otkaz_pr, xml, out, sogl_hosp);

            // The representative block is always written. ПОКАЗАТЬ tells the reader whether to
            // show it.
            tagAttr.put("ПОКАЗАТЬ", representative_enable);
            setTag110_start("ПРЕДСТАВИТЕЛЬ", xml, out, tagAttr);
            tagAttr.clear();
            setTag110("ФАМИЛИЯ", representative_fam, xml, out);
            setTag110("ИМЯ", representative_im, xml, out);
            setTag110("ОТЧЕСТВО", representative_ot, xml, out);
            setTag110("ДАТА_РОЖДЕНИЯ", representative_dr, xml, out);
            tagAttr.put("ТИП", representative_docktype.getStringValue());
            tagAttr.put("КЕМ_ВЫДАН", representative_dockem);
            tagAttr.put("КОГДА_ВЫДАН", representative_docdate);
            setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ", representative_docsernum, xml, out, tagAttr);
            tagAttr.clear();
            setTag110_end("ПРЕДСТАВИТЕЛЬ", xml, out);
            setTag110_end("П6_СВЕДЕНИЯ_О_БОЛЬНОМ", xml, out);

            //}} П6_СВЕДЕНИЯ_О_БОЛЬНОМ
            //*****************************************************************
            //{{ П7_КТО_ВЫЗВАЛ
            tagAttr.put("ВЫЗВАЛ", KTOV);
            tagAttr.put("ТЕЛЕФОН_ВЫЗЫВАЮЩЕГО", TELF);
            setTag110("П7_КТО_ВЫЗВАЛ", "", xml, out, tagAttr);
            tagAttr.clear();
            //}} П7_КТО_ВЫЗВАЛ
            //*****************************************************************
            //{{ П8_КТО_ПРИНЯЛ
            tagAttr.put("ID", kto_prinyal.ID);
            tagAttr.put("КОД", kto_prinyal.ADIS_ID);
            tagAttr.put("РАСШИФРОВКА", kto_prinyal.FIO);
            tagAttr.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
            setTag110("П8_КТО_ПРИНЯЛ", "", xml, out, tagAttr);
            tagAttr.clear();
            //}} П8_КТО_ПРИНЯЛ
            //*****************************************************************
            //{{ П9_КТО_ПЕРЕДАЛ
            tagAttr.put("ID", kto_peredal.ID);
            tagAttr.put("КОД", kto_peredal.ADIS_ID);
            tagAttr.put("РАСШИФРОВКА", kto_peredal.FIO);
            tagAttr.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
            setTag110("П9_КТО_ПЕРЕДАЛ", "", xml, out, tagAttr);
            tagAttr.clear();
            //}} П9_КТО_ПЕРЕДАЛ
            //*****************************************************************
            //{{ П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО
            tagAttr = CheckAttrs(RegMesto, RegMestoArray, tagAttr);
            setTag110("П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО", RegMesto_comm, xml, out, tagAttr);
            tagAttr.clear();
            //}} П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО
            //*****************************************************************
            //{{ П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО
            tagAttr.put("КОД", socpol.kod);

            tagAttr.put("РАСШИФРОВКА", socpol.name);
            setTag110_start("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", xml, out, tagAttr);
            tagAttr.clear();


            // The first item of inostr is taken as the foreigner flag. An empty inostr throws and
            // ends the method with "".
            boolean inostr_bool = inostr.getItem(0).getValueB();
            String inostr_key = inostr.getItem(0).getKey();

            for (Directory.Socst socst : dir.getSocst()) {
                // When the foreigner flag is set, every social-status flag is false, even the one
                // matching socpol. The foreigner key is added last with its own value.
                if (socpol.name.equals(socst.name) && !inostr_bool) tagAttr.put(socst.name, String.valueOf(true));
                else tagAttr.put(socst.name, String.valueOf(false));
            }
            tagAttr.put(inostr_key, String.valueOf(inostr_bool));
            // Each social status and the foreigner key becomes one flag. inostr_country is the
            // element text.
            setTag110_check(false, "СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110", inostr_country, xml, out, tagAttr);
            tagAttr.clear();

            setTag110_end("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", xml, out);
            //}} П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО
            //*****************************************************************
            //{{ П12_ПОВОД_К_ВЫЗОВУ
            tagAttr.put("КОД", povod.KOD);
            tagAttr.put("РАСШИФРОВКА", povod.VALUE);
            tagAttr.put("ПОВОД_ВНЕШНЕЙ_СИСТЕМЫ", povod.IN_VALUE);
            tagAttr.put("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ", povod.COMM);
            setTag110_start("П12_ПОВОД_К_ВЫЗОВУ", xml, out, tagAttr);
            tagAttr.clear();
            setTag110_check(true, "ПОВОД_К_ВЫЗОВУ_110", "", xml, out, povd110);


            setTag110_end("П12_ПОВОД_К_ВЫЗОВУ", xml, out);
            //}} П12_ПОВОД_К_ВЫЗОВУ
            //*****************************************************************
            //{{ П13_ТИП_ВЫЗОВА
            tagAttr.put("КОД", splitString_Space(POVT)[0]);
            tagAttr.put("РАСШИФРОВКА", splitString_Space(POVT)[1]);
            setTag110_start("П13_ТИП_ВЫЗОВА", xml, out, tagAttr);
            tagAttr.clear();
            setTag110_check(true, "ТИП_ВЫЗОВА_110", "", xml, out, typev110);
            setTag110_end("П13_ТИП_ВЫЗОВА", xml, out);
            //}} П13_ТИП_ВЫЗОВА
            //*****************************************************************
            //Добавляем тег КАК_ВЫЗОВ_ПОЛУЧЕН
            //{{ П14_КАК_ВЫЗОВ_ПОЛУЧЕН
            LogClass.LogToView(new Object(){}, "KakPoluchen = "+KakPoluchen);
            // КОД is the position of KakPoluchen in KakPoluchenArray as Utils.searchStringInArray
            // reports it. Reordering the array changes the codes written for existing data.
            tagAttr.put("КОД", String.valueOf(Utils.searchStringInArray(KakPoluchenArray, KakPoluchen)));
            tagAttr.put("РАСШИФРОВКА", KakPoluchen);
            setTag110_start("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", xml, out, tagAttr);
            tagAttr.clear();
            for (String KakPoluch_one : KakPoluchenArray) {
                // The foreigner flag from П11 also applies here: when it is set, every
                // КАК_ВЫЗОВ_ПОЛУЧЕН flag is false.
                if (KakPoluch_one.equals(KakPoluchen) && !inostr_bool)
                    tagAttr.put(KakPoluch_one, String.valueOf(true));
                else tagAttr.put(KakPoluch_one, String.valueOf(false));
            }
            setTag110_check(false, "КАК_ВЫЗОВ_ПОЛУЧЕН_110", "", xml, out, tagAttr);
            tagAttr.clear();
            setTag110_end("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", xml, out);
            //}} П14_КАК_ВЫЗОВ_ПОЛУЧЕН
            //*****************************************************************
            //{{ П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ

            String przad_name = "";
            // For kod "-500", the free-text name becomes the element text. The check flags are
            // then computed as for the Przad with kod "23" instead of for przad itself. For any
            // other kod, the element text stays empty.
            if (przad.kod.equals("-500")) {
                przad_name = przad.name;
                Directory.Przad van_main = new Directory.Przad();
                van_main.setFromKod("23");
                tagAttr = CheckAttrs(van_main.name, dir.getPrzadStringArrray(), tagAttr);
            } else {
                tagAttr = CheckAttrs(przad.name, dir.getPrzadStringArrray(), tagAttr);
            }


            // КОД and РАСШИФРОВКА are added after the check flags, so they are not replaced by
            // CheckAttrs.
            tagAttr.put("КОД", przad.kod);
            tagAttr.put("РАСШИФРОВКА", przad.name);
            setTag110("П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ", przad_name, xml, out, tagAttr);
            tagAttr.clear();
            //}} П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ
            //*****************************************************************
            //{{ П16_СОСТАВ_БРИГАДЫ_СМП
            MapArray sostavBrgt_mod = new MapArray();
            for (MapArray.Element entry : sostavBrgt.getArray()) {
                String key = entry.getKey();
                // Entries with the key "два санитара", in any letter case, are left out of П16.
                // All other entries keep their order.
                if (!key.equalsIgnoreCase("два санитара")) {
                    sostavBrgt_mod.put(entry);
                    LogClass.LogToView(new Object() {
                    }, "---entry.getKey() = " + key);
                }
            }
            setTag110_check(true, "П16_СОСТАВ_БРИГАДЫ_СМП", "", xml, out, sostavBrgt_mod);
            //}} П16_СОСТАВ_БРИГАДЫ_СМП
            //*****************************************************************
            //{{ П17_МЕСТО_ВЫЗОВА
            tagAttr.put("КОД", splitString_Space(MEST)[0]);
            tagAttr.put("РАСШИФРОВКА", clearFirstLastSpace(splitString_Space(MEST)[1]));
            setTag110_start("П17_МЕСТО_ВЫЗОВА", xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("имя", "17. Место вызова");
            tagAttr.put("разделитель", ": ");
            setTag110_start("ГРУППА", xml, out, tagAttr);
            tagAttr.clear();

            int pos;
            for (pos = 0; pos < mesto110.getCount(); pos++) {
                String key = mesto110.getItem(pos).getKey();
                String val = String.valueOf(mesto110.getItem(pos).getValueB());

                // String.valueOf of a boolean is always "true" or "false", so group А choices are
                // always written as "TRUE" or "FALSE". The П35 groups below keep the lower-case
                // form.
                if (val.equals("true") || val.equals("false")) val = val.toUpperCase();

                tagAttr.put("тип", "А");
                tagAttr.put("выбор", val);

                // The last-item check comes first. If the "медицинская" entry is last, it gets "."
                // rather than "(". It still opens its nested sub-list.
                if(pos==mesto110.getCount()-1) tagAttr.put("разделитель", ".");
                else if (key.toLowerCase().contains("медицинская")) tagAttr.put("разделитель", "(");
                else tagAttr.put("разделитель", "; ");
                // An entry whose key contains "медицинская" becomes an open ЭЛЕМЕНТ that holds the
                // mesto110_5 items as type Б. Those items are separated by ", ", and the last one
                // closes with ")".
                if (key.toLowerCase().contains("медицинская")) {
                    tagAttr.put("группа", key);
                    setTag110_start("ЭЛЕМЕНТ", xml, out, tagAttr);
                    tagAttr.clear();

                    for (int pos2 = 0; pos2 < mesto110_5.getCount(); pos2++) {
                        String key2 = mesto110_5.getItem(pos2).getKey();
                        String val2 = String.valueOf(mesto110_5.getItem(pos2).getValueB());

                        if (val2.equals("true") || val2.equals("false")) val2 = val2.toUpperCase();

                        tagAttr.put("тип", "Б");
                        tagAttr.put("выбор", val2);

                        if(pos2==mesto110_5.getCount()-1)tagAttr.put("разделитель", ")");
                        else tagAttr.put("разделитель", ", ");

                        setTag110("ЭЛЕМЕНТ", key2, xml, out, tagAttr, false);
                        tagAttr.clear();
                    }

                    setTag110_end("ЭЛЕМЕНТ", xml, out);
                } else {
                    setTag110("ЭЛЕМЕНТ", key, xml, out, tagAttr, false);
                    tagAttr.clear();
                }
            }

            setTag110_end("ГРУППА", xml, out);

            setTag110_end("П17_МЕСТО_ВЫЗОВА", xml, out);
            //}} П17_МЕСТО_ВЫЗОВА
            //*****************************************************************
            //{{ П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ

            tagAttr.put("КОД", splitString_Space(TRAV)[0]);
            tagAttr.put("РАСШИФРОВКА", splitString_Space(TRAV)[1]);
            setTag110_start("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", xml, out, tagAttr);
            tagAttr.clear();
            setTag110_check(true, "ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ_110", "", xml, out, vid_tr110);
            setTag110_end("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", xml, out);
            //}} П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ
            //*****************************************************************
            //{{ П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ

            setTag110Start_check(true, "П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ", "", xml, out, clinic_alco);
            setTag110("ПРИЗНАКИ", alcho_prznk, xml, out);
            setTag110("ОСМОТР_ПРОИЗВЕДЕН_В_ПРИСУТСТВИИ", alcho_svidet, xml, out);


            setTag110_end("П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ", xml, out);


            //}} П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ
            //*****************************************************************
            //{{ П20_ЖАЛОБЫ
            setTag110("П20_ЖАЛОБЫ", jaloby, xml, out);

            //}} П20_ЖАЛОБЫ
            //*****************************************************************
            //{{ П21_АНАМНЕЗ
            setTag110_start("П21_АНАМНЕЗ", xml, out);

            setTag110("ОПИСАНИЕ", anamnez, xml, out);
            setTag110("ЭПИДАНАМНЕЗ", AnamnezEpid, xml, out);
            setTag110_check(true,"АЛЛЕРГИЯ",AnamnezAlergo, xml, out,AnamnezAlergoBool);
            setTag110("ГИНЕКОЛОГИЧЕСКИЙ_АНАМНЕЗ",AnamnezGinekol, xml, out);


            setTag110_end("П21_АНАМНЕЗ", xml, out);
            //}} П21_АНАМНЕЗ
            //*****************************************************************
            //{{ П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ
            setTag110_start("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", xml, out);


            //######################
            setTag110_start("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", xml, out);



            setTag110_check(true, "ОБЩЕЕ_СОСТОЯНИЕ",obs_sost_opisanie, xml, out,obs_sost);

            setTag110_check(true, "ПОВЕДЕНИЕ",poved_opisanie, xml, out,poved);
            setTag110_check(true, "СОЗНАНИЕ",soznanie_opisanie, xml, out,soznanie);


            {
                String temptemp = "";
                // Scores 0 to 2 are treated as not entered and written as an empty Glasgow value.
                // The Glasgow scale itself starts at 3.
                if (soznanie_shkg > 2) {
                    temptemp = String.valueOf(soznanie_shkg);
                }
                else temptemp = "";

                if(MyApplication.getDC().rankin) {
                    String rankin_cons = "";
                    // -1 or below means "not entered" for Rankin and LAMS. The int default 0 is
                    // written as a real score of 0.
                    if(shk_rankin>-1) rankin_cons = String.valueOf(shk_rankin);
                    setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_РЭНКИН", rankin_cons, xml, out);
                }
                if(MyApplication.getDC().lams) {
                    String lams_cons = "";
                    if(shk_lams>-1) lams_cons = String.valueOf(shk_lams);
                    setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_LAMS", lams_cons, xml, out);
                }

                if(MyApplication.getDC().aspects) {
                    // The ASPECTS tag is left out completely for a negative score, not written
                    // empty. The inner check is therefore always true.
                    if(shk_aspects >=0) {
                        String aspects_cons = "";
                        if(shk_aspects > -1) aspects_cons = String.valueOf(shk_aspects);
                        setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ASPECTS", aspects_cons, xml, out);

                    }
                }


                setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ГЛАЗГО", temptemp , xml, out);
            }

            //#####################
            setTag110_check(true, "ЗРАЧКИ",zrachki_opisanie, xml, out,zrachki);
            // A description that contains "=" is sent as empty. The АНИЗОКОРИЯ flags are still
            // written.
            setTag110_check(true, "АНИЗОКОРИЯ",anizokoria_opisanie.contains("=")? "":anizokoria_opisanie, xml, out,anizokoria);
            setTag110_check(true, "НИСТАГМ",nistagm_opisanie, xml, out,nistagm);

            setTag110_check(true, "РЕАКЦИЯ_НА_СВЕТ", react_svet_opisanie, xml, out, react_svet);
            // The ОЧАГОВЫЕ_СИМПТОМЫ block depends on the ochag_s setting. The
            // МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ wrapper below is always written, but its content depends on
            // meneng_s.
            if(MyApplication.getDC().ochag_s)setTag110_check(true, "ОЧАГОВЫЕ_СИМПТОМЫ",ochag_simptomy_opisanie, xml, out,ochag_simptomy);

            //#######################
            setTag110("БОЛЬШОЙ_РОДНИЧОК_У_ДЕТЕЙ_ДО_ГОДА",bolshoy_rodnichok_opisanie, xml, out);
            setTag110_end("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", xml, out);
            //########################
            setTag110_start("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", xml, out);
            if(MyApplication.getDC().meneng_s) {
                setTag110_check(true, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", meneng_simptomy_opisanie, xml, out, meneng_simptomy);
            }
            setTag110_end("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", xml, out);

            //########################
            setTag110_start("КОЖНЫЙ_ПОКРОВ", xml, out);
            setTag110_check(true, "ОЦЕНКА_КОЖНОГО_ПОКРОВА", kozn_pokr_opisanie, xml, out, kozn_pokr);
            setTag110_check(true, "АКРОЦИАНОЗ", "", xml, out, akrocianoz);
            setTag110_check(true, "МРАМОРНОСТЬ", "", xml, out, mramornost);
            setTag110_check(true, "ОТЕКИ", oteki_local, xml, out, oteki);
            setTag110_check(true, "СЫПЬ", syp_local, xml, out, syp);

            setTag110_end("КОЖНЫЙ_ПОКРОВ", xml, out);
            //########################
            setTag110_start("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", xml, out);
            setTag110_check(true, "ДЫХАНИЕ", dyhanie_opisanie, xml, out, dyhanie);
            setTag110_check(true, "ХРИПЫ", hripy_opisanie, xml, out, hripy);

            setTag110_check(true, "ОДЫШКА", "", xml, out, odyshka);

            setTag110_end("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", xml, out);
            //########################
            setTag110_start("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", xml, out);
            setTag110_check(true, "ТОНЫ_СЕРДЦА", "", xml, out, tony_srdc);
            setTag110_check(true, "ШУМ", shum_opisanie, xml, out, shum);
            setTag110_check(true, "ПУЛЬС", "", xml, out, puls);

            setTag110_end("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", xml, out);
            //######################
            setTag110_start("ОРГАНЫ_ПИЩЕВАРЕНИЯ", xml, out);

            setTag110_check(true, "ЯЗЫК", yazyk_opisanie, xml, out, yazyk);
            setTag110_check(true, "ЖИВОТ_БОЛЕЗНЕННЫЙ", jivot_opisanie1, xml, out, jivot_bol);
            setTag110_check(true, "ЖИВОТ_МЯГКИЙ", "", xml, out, jivot_myagk);
            setTag110_check(true, "УЧАСТВУЕТ_В_АКТЕ_ДЫХАНИЯ", "", xml, out, jivot_dyshyt);
            setTag110_check(true, "СИМПТОМЫ_РАЗДРАЖЕНИЯ_БРЮШИНЫ", "", xml, out, syndrom_r_brush);

            setTag110_check(true, "ПЕЧЕНЬ", pechen_opisanie, xml, out, pechen);

            setTag110("СТУЛ", stul, xml, out);
            setTag110_end("ОРГАНЫ_ПИЩЕВАРЕНИЯ", xml, out);
            //#########################
            setTag110_start("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", xml, out);
            setTag110_check(true, "МОЧЕИСПУСКАНИЕ", mocheisp_opisanie, xml, out, mocheisp);
            if(MyApplication.getDC().obem_diureza) {
                setTag110("ОБЪЕМ_ДИУРЕЗА", obem_diureza, xml, out);
            }
            setTag110_check(true, "СИМПТОМ_ПОКОЛАЧИВАНИЯ", simpt_pokolach_opisanie, xml, out, simpt_pokolach);
            if(MyApplication.getDC().mesyachnye) {
                setTag110_check(true, "НАРУШЕНИЯ_МЕНСТРУАЛЬНОГО_ЦИКЛА",narush_cikla_opisanie , xml, out, narush_cikla);
                setTag110("ПОСЛЕДНИЕ_МЕСЯЧНЫЕ",poslednie_mesyachnye , xml, out);
            }
            setTag110("ПРОЧАЯ_ИНФОРМАЦИЯ",mocheisp_proch_inf , xml, out);
            setTag110_end("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", xml, out);


            setTag110("ДРУГИЕ_СИМПТОМЫ", dr_simp, xml, out);


            setTag110("ЛОКАЛЬНЫЙ_СТАТУС", local_status, xml, out);

            xml.startTag("", "ИЗМЕРЕНИЯ");
            xml.flush();
            out.write(System.getProperty("line.separator").getBytes());

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.ad_rab_izm_E);
            setTag110("РАБОЧЕЕ_АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_ob_dan.ad_rab_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.ad_izm_E);
            setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_ob_dan.ad_izm, xml, out, tagAttr);


            tagAttr.clear();
            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.puls_izm_E);
            setTag110("ПУЛЬС", izm_ob_dan.puls_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.chss_izm_E);
            setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ", izm_ob_dan.chss_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.chd_izm_E);
            setTag110("ЧАСТОТА_ДЫХАНИЯ", izm_ob_dan.chd_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.temp_izm_E);
            setTag110("ТЕМПЕРАТУРА", izm_ob_dan.temp_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.pulsoxymetria_izm_E);
            setTag110("ПУЛЬСОКСИМЕТРИЯ", izm_ob_dan.pulsoxymetria_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_ob_dan.glukometria_izm_E);
            setTag110("ГЛЮКОМЕТРИЯ", izm_ob_dan.glukometria_izm, xml, out, tagAttr);
            tagAttr.clear();


            setTag110_end("ИЗМЕРЕНИЯ", xml, out);

            //////////
            setTag110_start("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", xml, out);

            setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_1.DATE_TIME(), xml, out);
            tagAttr = CheckAttrs(ekg_1.RITM, EKGritmArray, tagAttr);
            setTag110("РИТМ", "", xml, out, tagAttr);
            tagAttr.clear();

            tagAttr = CheckAttrs(ekg_1.EOS, EKGeosArray, tagAttr);
            setTag110("ЭОС", "", xml, out, tagAttr);
            tagAttr.clear();

            setTag110("ЧСС", ekg_1.CHSS, xml, out);
            setTag110("P", ekg_1.P, xml, out);
            setTag110("PQ", ekg_1.PQ, xml, out);

            setTag110("QRS", ekg_1.QRS, xml, out);
            setTag110("QT", ekg_1.QT, xml, out);
            setTag110("RR", ekg_1.RR, xml, out);
            setTag110("T", ekg_1.T, xml, out);

            tagAttr.put("КОД", String.valueOf(Utils.searchStringInArray(EKGST,ekg_1.ST_value)));
            setTag110("S-T", ekg_1.ST, xml, out, tagAttr);
            tagAttr.clear();



            setTag110("ЗАКЛЮЧЕНИЕ", ekg_1.VALUE, xml, out);

            setTag110_end("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", xml, out);


            ///////////////////
            setTag110_start("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", xml, out);
            setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_2.DATE_TIME(), xml, out);


            tagAttr = CheckAttrs(ekg_2.RITM, EKGritmArray, tagAttr);
            setTag110("РИТМ", "", xml, out, tagAttr);
            tagAttr.clear();

            tagAttr = CheckAttrs(ekg_2.EOS, EKGeosArray, tagAttr);
            setTag110("ЭОС", "", xml, out, tagAttr);
            tagAttr.clear();

            setTag110("ЧСС", ekg_2.CHSS, xml, out);
            setTag110("P", ekg_2.P, xml, out);
            setTag110("PQ", ekg_2.PQ, xml, out);

            setTag110("QRS", ekg_2.QRS, xml, out);
            setTag110("QT", ekg_2.QT, xml, out);
            setTag110("RR", ekg_2.RR, xml, out);
            setTag110("T", ekg_2.T, xml, out);
            tagAttr.put("КОД", String.valueOf(Utils.searchStringInArray(EKGST,ekg_2.ST_value)));
            setTag110("S-T", ekg_2.ST, xml, out, tagAttr);
            tagAttr.clear();
            setTag110("ЗАКЛЮЧЕНИЕ", ekg_2.VALUE, xml, out);
            setTag110_end("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", xml, out);
            //////////////
            setTag110_end("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", xml, out);
            //}} П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ
            //*****************************************************************
            DS1 = DIAG_OSN.getAdisString();
            //{{ П23_ОСНОВНОЙ_ДИАГНОЗ
            setTag110_start("П23_ОСНОВНОЙ_ДИАГНОЗ", xml, out);

            tagAttr.put("КОД", DIAG_OSN.MKB);

            tagAttr.put("АДИС_КОД", DIAG_OSN.KOD);
            tagAttr.put("АДИС_РАСШИФРОВКА", DIAG_OSN.TXT);
            tagAttr.put("РАСШИФРОВКА", DIAG_OSN.TXT);
            setTag110("ДИАГНОЗ_МКБ10", "", xml, out, tagAttr);
            tagAttr.clear();

            setTag110("ДИАГНОЗ_ОПИСАНИЕ", DIAG_OSN.CAPTION, xml, out);

            setTag110("ДИАГНОЗ_ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ", osnDiagDop, xml, out);

            setTag110_end("П23_ОСНОВНОЙ_ДИАГНОЗ", xml, out);
            //}} П23_ОСНОВНОЙ_ДИАГНОЗ
            //*****************************************************************
            //{{ П24_ОСЛОЖНЕНИЕ

            if(diagOsl.Diag_list.size()>0) {
                Diagn osl_diagn_temp = diagOsl.Diag_list.get(0);
                tagAttr.put("КОД", osl_diagn_temp.MKB);
                tagAttr.put("РАСШИФРОВКА", osl_diagn_temp.TXT);
            }
            else
            {
                tagAttr.put("КОД", "");
                tagAttr.put("РАСШИФРОВКА", "");
            }
            setTag110_start("П24_ОСЛОЖНЕНИЕ", xml, out, tagAttr);
            tagAttr.clear();
            setTag110("ОСЛОЖНЕНИЕ_ОПИСАНИЕ", diagOsl.Description, xml, out);
            setTag110_check(true, "ОСЛОЖНЕНИЕ_110","", xml, out, osl110);
            setTag110_end("П24_ОСЛОЖНЕНИЕ", xml, out);
            //}} П24_ОСЛОЖНЕНИЕ
            //*****************************************************************

            setTag110_check(true, "П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ","", xml, out,osl_eff);
            setTag110_start("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", xml, out);

            // Medicines whose caption is empty or only spaces are skipped. Only the ASCII space is
            // stripped, so a caption holding only tabs is still written.
            for(Medics m : medicaments_call_list)
                if(!m.caption.replace(" ", "").equals(""))
                {
                    //{{ МЕДИКАМЕНТЫ_ПЕРИОД
                    tagAttr.put("ВРЕМЯ", m.time_str);
                    tagAttr.put("КОД", m.kod);
                    tagAttr.put("НАЗВАНИЕ", m.name);
                    // Here КОЛИЧЕСТВО comes from the numeric sum. The consumables below use the
                    // string sum_S.
                    tagAttr.put("КОЛИЧЕСТВО", String.valueOf(m.sum));
                    tagAttr.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", m.edizm);
                    tagAttr.put("СПОСОБ_ВВЕДЕНИЯ", m.injection_type);
                    tagAttr.put("ЛОКАЛИЗАЦИЯ", m.localiz);
                    tagAttr.put("ДОЗА", m.doza);
                    tagAttr.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", m.dozaedizm);


                    tagAttr.put("ОПИСАНИЕ", m.caption);
                    setTag110_start("МАНИПУЛЯЦИЯ", xml, out, tagAttr);
                    tagAttr.clear();
                    //}} МЕДИКАМЕНТЫ_ПЕРИОД

                    setTag110_end("МАНИПУЛЯЦИЯ", xml, out);
                }
            setTag110("ОПИСАНИЕ", MedsredstvaCall_comm, xml, out);

            // With rashod off, the whole РАСХОДНЫЕ_МАТЕРИАЛЫ element is left out, not written
            // empty.
            if(MyApplication.getDC().rashod) {
                setTag110_start("РАСХОДНЫЕ_МАТЕРИАЛЫ", xml, out);
                for(Medics m : medicaments_rashod_list)
                    if(!m.caption.replace(" ", "").equals(""))
                    {
                        tagAttr.put("КОД", m.kod);
                        tagAttr.put("НАЗВАНИЕ", m.name);
                        tagAttr.put("КОЛИЧЕСТВО", m.sum_S);

                        setTag110("МАТЕРИАЛ", "", xml, out, tagAttr);
                        tagAttr.clear();
                    }

                setTag110_end("РАСХОДНЫЕ_МАТЕРИАЛЫ", xml, out);
            }

            setTag110_end("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", xml, out);




            setTag110_start("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", xml, out);

            for(Medics m : medicaments_car_list)
                if(!m.caption.replace(" ", "").equals(""))
                {
                    //{{ МЕДИКАМЕНТЫ_ПЕРИОД
                    tagAttr.put("ВРЕМЯ", m.time_str);
                    tagAttr.put("КОД", m.kod);
                    tagAttr.put("НАЗВАНИЕ", m.name);
                    tagAttr.put("КОЛИЧЕСТВО", String.valueOf(m.sum));
                    tagAttr.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", m.edizm);
                    tagAttr.put("СПОСОБ_ВВЕДЕНИЯ", m.injection_type);
                    tagAttr.put("ЛОКАЛИЗАЦИЯ", m.localiz);
                    tagAttr.put("ДОЗА", m.doza);
                    tagAttr.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", m.dozaedizm);


                    tagAttr.put("ОПИСАНИЕ", m.caption);
                    setTag110_start("МАНИПУЛЯЦИЯ", xml, out, tagAttr);
                    tagAttr.clear();
                    //}} МЕДИКАМЕНТЫ_ПЕРИОД

                    setTag110_end("МАНИПУЛЯЦИЯ", xml, out);
                }
            setTag110("ОПИСАНИЕ", MedsredstvaCar_comm, xml, out);


            setTag110_end("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", xml, out);
            //*********
//{{ П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ
            setTag110_start("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", xml, out);

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.ad_izm_E);
            setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_effekt.ad_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.puls_izm_E);
            setTag110("ПУЛЬС", izm_effekt.puls_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.chss_izm_E);
            setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ", izm_effekt.chss_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.chd_izm_E);
            setTag110("ЧАСТОТА_ДЫХАНИЯ", izm_effekt.chd_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.temp_izm_E);
            setTag110("ТЕМПЕРАТУРА", izm_effekt.temp_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.pulsoxymetria_izm_E);
            setTag110("ПУЛЬСОКСИМЕТРИЯ", izm_effekt.pulsoxymetria_izm, xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("ЕДИНИЦЫ", izm_effekt.glukometria_izm_E);
            setTag110("ГЛЮКОМЕТРИЯ", izm_effekt.glukometria_izm, xml, out, tagAttr);
            tagAttr.clear();

            setTag110_end("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", xml, out);
//}} П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ
//*****************************************************************
//{{ П32 РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
            setTag110_check(true, "П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ","", xml, out,result_call);
//}} П32 РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
//*****************************************************************
//{{ П33_БОЛЬНОЙ
            setTag110_check(true, "П33_БОЛЬНОЙ",activ_comment, xml, out, activ);
//}} П33_БОЛЬНОЙ
//*****************************************************************
//{{ П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО
            setTag110_start("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", xml, out);
            setTag110_check(true, "СПОСОБ_ДОСТАВКИ_БОЛЬНОГО_В_АВТОМОБИЛЬ_СМП","" ,xml, out, dostavka);
            setTag110_check(true, "ТРАНСПОРТИРОВКА_В_АВТОМОБИЛЕ","" ,xml, out, transport_type);
            setTag110("СОСТОЯНИЕ_ВО_ВРЕМЯ_ТРАНСПОРТИРОВКИ", transport_sost ,xml, out);
            setTag110_end("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", xml, out);
//}} П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО
//*****************************************************************
//{{ П35_РЕЗУЛЬТАТ_ВЫЕЗДА
            LogClass.LogToView2(new Object() {
            }, "rslt.kod = " + rslt.kod);
            LogClass.LogToView2(new Object() {
            }, "rslt.name = " + rslt.name);
            LogClass.LogToView2(new Object() {
            }, "rslt.hosp_flag = " + rslt.hosp_flag);
            tagAttr.put("КОД", rslt.kod);
            tagAttr.put("РАСШИФРОВКА", rslt.name);

            String hospAdisIdByRgsp;
            String priemnoe_otd;
            // Only hosp_flag 1 counts as hospitalisation. Any other value writes ТРАНСПОРТИРОВКА
            // "false" and empty reception data.
            if(rslt.hosp_flag==1) {
                tagAttr.put("ТРАНСПОРТИРОВКА", "true");
                priemnoe_otd = KUDA;
                // код района госпитализации берется из RGSP, если он там указан
                String rgsp_kod = rgsp_value.kod;
                // A space in RGSP means it starts with a district code, and that code replaces
                // rgsp_value.kod for the lookup. For example, "07 Центральный" gives "07".
                if (RGSP.contains(" ")) rgsp_kod = RGSP.split(" ")[0];
                if (!rgsp_kod.equals("")) {
                    DatabaseManager manager = new DatabaseManager();
                    // The lookup needs both the district code and KUDA. An empty district code
                    // skips the database and leaves the ADIS id empty.
                    hospAdisIdByRgsp = manager.getHospAdisIdByRgsp(rgsp_kod, KUDA);
                    manager.closeDataBaseManager();
                }
                else hospAdisIdByRgsp = "";
            }
            else{
                tagAttr.put("ТРАНСПОРТИРОВКА", "false");
                hospAdisIdByRgsp = "";
                priemnoe_otd = "";
            }
            // This attribute always carries rgsp_value.kod, even when the lookup above used the
            // code taken from RGSP.
            tagAttr.put("РАЙОН_ГОСПИТАЛИЗАЦИИ", rgsp_value.kod);
            // The П35 element is opened here and closed only after the reception data, so the two
            // groups and the reception elements are nested inside it.
            setTag110Start_check(false, "П35_РЕЗУЛЬТАТ_ВЫЕЗДА", "", xml, out, tagAttr);
            tagAttr.clear();

            tagAttr.put("имя", "Выполненный выезд");
            tagAttr.put("разделитель", ": ");
            setTag110Start_check(false, "ГРУППА", "", xml, out, tagAttr);
            tagAttr.clear();

            // The extra text is tied to item positions in result110: 1, 2, 3, 5 and 6. Reordering
            // result110 attaches those details to different items.
            for(pos = 0; pos <  result110.getCount(); pos++) {
                tagAttr.put("тип", "А");
                tagAttr.put("выбор", String.valueOf(result110.getItem(pos).getValueB()));


                if(pos == (result110.getCount()-1)) tagAttr.put("разделитель", ".");
                else tagAttr.put("разделитель", "; ");

                String touch = result110.getItem(pos).getKey();

                // When an item is not selected, the same sentence is built from empty values. The
                // printed layout stays the same whether or not the item is chosen.
                if (pos == 1) {
                    if (result110.getItem(pos).getValueB()) {
                        touch = touch + ": время " + DataTools.get___ifEmpty(hospTime.replace("^", ":").replace("~", ":"), "_________")
                                + "; мед. работник: " + DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(), "__________________________");
                    } else {
                        touch = touch + ": время " + DataTools.get___ifEmpty("", "_________")
                                + "; мед. работник: " + DataTools.get___ifEmpty("", "__________________________");
                    }
                }


                if (pos == 2) {
                    if (result110.getItem(pos).getValueB()) {
                        LogClass.LogToView2(new Object() {
                        }, "=====result110.getItem(ir).getValueB()=true      hospTime=" + hospTime.replace("^", ":").replace("~", ":"));
                        // Unlike position 1, the time here goes through DataTools.getChMTime
                        // without the "^" and "~" replacement.
                        touch = touch + " " + DataTools.get___ifEmpty(KUDA, "___________") + ", время: " + DataTools.getChMTime(hospTime) + "; мед. работник: " + DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(), "__________________________");
                    } else {
                        LogClass.LogToView2(new Object() {
                        }, "=====result110.getItem(ir).getValueB()=false");
                        touch = touch + " " + DataTools.get___ifEmpty("", "___________") + ", время: " + DataTools.getChMTime("") + "; мед. работник: " + DataTools.get___ifEmpty("", "__________________________");
                    }
                }


                if (pos == 3) {
                    if (result110.getItem(pos).getValueB()) {
                        touch = touch + " №" + DataTools.get___ifEmpty(result110_4_team, "________")
                                + ", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в " + DataTools.getChMTime(hospTime);
                    } else {
                        touch = touch + " №" + DataTools.get___ifEmpty("", "________")
                                + ", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в " + DataTools.getChMTime("");
                    }
                }


                if(pos == 5) {
                    if(result110.getItem(pos).getValueB())
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime(result110_6_time) + " " + DataTools.getDateG(result110_6_date);
                    else
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime("") + " " + DataTools.getDateG("");
                }
                if(pos == 6) {
                    if(result110.getItem(pos).getValueB())
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime(result110_7_time) + " " + DataTools.getDateG(result110_7_date);
                    else
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime("") + " " + DataTools.getDateG("");
                }

                setTag110_check(false, "ЭЛЕМЕНТ", touch, xml, out, tagAttr);
                tagAttr.clear();
            }

            setTag110_end("ГРУППА", xml, out);


            tagAttr.put("имя", "Безрезультатный выезд");
            tagAttr.put("разделитель", ": ");
            setTag110Start_check(false, "ГРУППА", "", xml, out, tagAttr);
            tagAttr.clear();

            for(pos = 0; pos <  noresult110.getCount(); pos++) {
                tagAttr.put("тип", "А");
                tagAttr.put("выбор", String.valueOf(noresult110.getItem(pos).getValueB()));

                // Items in this group are separated by ";" with no space. The group above uses ";
                // ".
                if(pos == (noresult110.getCount()-1)) tagAttr.put("разделитель", ".");
                else tagAttr.put("разделитель", ";");

                String touch = noresult110.getItem(pos).getKey();

                // Positions 7 and 8 of noresult110 get the death time and the address details. The
                // same position rule applies as for result110.
                if(pos == 7) {
                    if(noresult110.getItem(pos).getValueB())
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime(noresult110_8_time) + " " + DataTools.getDateG(noresult110_8_date);
                    else
                        touch = touch + ", время констатации смерти в " + DataTools.getChMTime("") + " " + DataTools.getDateG("");
                }
                if(pos == 8) {
                    if(noresult110.getItem(pos).getValueB())
                        touch = touch + " в " + DataTools.getChMTime(noresult110_9_time) + ", адрес: " + DataTools.get___ifEmpty(noresult110_9_address, "______________________ ");
                    else
                        touch = touch + " в " + DataTools.getChMTime("") + ", адрес: " + DataTools.get___ifEmpty("", "______________________ ");
                }

                setTag110_check(false, "ЭЛЕМЕНТ", touch, xml, out, tagAttr);


                tagAttr.clear();
            }

            setTag110_end("ГРУППА", xml, out);

            if(rslt.hosp_flag==1) {
                // A dotted ADIS id splits into parent and sub OIDs. "12.3" gives OID REGIONOID +
                // ".12" and SUB_OID REGIONOID + ".12.3". An undotted "12" gives only OID, with
                // SUB_OID empty.
                if (hospAdisIdByRgsp.contains(".")) {

                    tagAttr.put("OID", conf.REGIONOID + "." + hospAdisIdByRgsp.split("\\.")[0]);
                    tagAttr.put("SUB_OID", conf.REGIONOID + "." + hospAdisIdByRgsp);
                }
                else
                {
                    tagAttr.put("OID", conf.REGIONOID + "." + hospAdisIdByRgsp);
                    tagAttr.put("SUB_OID", "");
                }

                tagAttr.put("АДИС_КОД", hospAdisIdByRgsp);
            }
            else{
                tagAttr.put("OID", "");
                tagAttr.put("SUB_OID", "");
                tagAttr.put("АДИС_КОД", "");
            }
            setTag110("ПРИЕМНОЕ_ОТДЕЛЕНИЕ",priemnoe_otd, xml, out, tagAttr);
            tagAttr.clear();

            // КТО_ПРИНЯЛ is written for every result, not only for hospitalisation.
            // kto_prinyal_in_STA and hospDiagn must therefore be non-null.
            tagAttr.put("СНИЛС", kto_prinyal_in_STA.SNILS);
            tagAttr.put("ВРЕМЯ_ПРИЕМА_БОЛЬНОГО", hospTime);
            tagAttr.put("ФАМИЛИЯ", kto_prinyal_in_STA.FAM);
            tagAttr.put("ИМЯ", kto_prinyal_in_STA.IMYA);
            tagAttr.put("ОТЧЕСТВО", kto_prinyal_in_STA.OTCH);
            tagAttr.put("ДОЛЖНОСТЬ_КОД", "");
            tagAttr.put("ДОЛЖНОСТЬ_РАСШИФРОВКА", kto_prinyal_in_STA.DNAME);
            setTag110("КТО_ПРИНЯЛ","",xml,out,tagAttr);
            tagAttr.clear();

            tagAttr.put("КОД",hospDiagn.MKB);
            tagAttr.put("РАСШИФРОВКА",hospDiagn.TXT);
            setTag110("ДИАГНОЗ_ПРИЕМНОГО_ОТДЕЛЕНИЯ","",xml,out,tagAttr);
            tagAttr.clear();


            setTag110_end("П35_РЕЗУЛЬТАТ_ВЫЕЗДА", xml, out);
//}} П35_РЕЗУЛЬТАТ_ВЫЕЗДА
//*****************************************************************
//{{ П36_ПРОЧЕЕ
            setTag110_start("П36_ПРОЧЕЕ", xml, out);
            setTag110("МАШИНА", NCAR, xml, out);
            setTag110("КИЛОМЕТРАЖ_ВЫЕЗДА", KILO, xml, out);
            tagAttr.put("КОМУ",IZV1);
            tagAttr.put("ВРЕМЯ",TIZ1);
            tagAttr.put("ПРИНЯЛ",PRI1);
            setTag110("СООБЩЕНИЕ_ПЕРВОЕ", "", xml, out, tagAttr);
            tagAttr.clear();
            tagAttr.put("КОМУ",IZV2);
            tagAttr.put("ВРЕМЯ",TIZ2);
            tagAttr.put("ПРИНЯЛ",PRI2);
            setTag110("СООБЩЕНИЕ_ВТОРОЕ", "", xml, out, tagAttr);
            tagAttr.clear();
            setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_3",INF3, xml, out);
            setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_6",INF6, xml, out);
            setTag110_end("П36_ПРОЧЕЕ", xml, out);
//}} П36_ПРОЧЕЕ
//*****************************************************************
//{{ П37_ПРИМЕЧАНИЯ
            setTag110("П37_ПРИМЕЧАНИЯ",primechaniya, xml, out);
//}} П37_ПРИМЕЧАНИЯ
//*****************************************************************
//{{ П38_ИНТЕГРАЦИИ

            setTag110_start("П38_ИНТЕГРАЦИИ", xml, out);
            {
                setTag110_start("АКТИВ",xml, out);
                setTag110("КОД", activ_poly.getMisId(),xml, out);
                setTag110("ДАТА", activ_poly.getDateSendActivPrint(),xml, out);
                setTag110("НАЗВАНИЕ_МИС", MyApplication.getDC().services.activ_mis,xml, out);
                setTag110("НАЗНАЧЕН_ВРЕМЯ", activ_poly.getVisitTime(),xml, out);
                // The time gets seconds added, so a visit time "09:30" is written as the date
                // followed by "09:30:00".
                setTag110("НАЗНАЧЕН", activ_poly.getVisitDate() + " " + activ_poly.getVisitTime() + ":00",xml, out);

                // The boolean is written in upper case, "TRUE" or "FALSE", matching the group А
                // choices.
                setTag110("ПОЛИКЛИНИКА_АВТОМАТИЧЕСКИ", String.valueOf(activ_poly.isAutoDetectPolyclinic()).toUpperCase(), xml, out);



                xml.startTag("", "АДРЕС");
                xml.flush(); //Обязательно!!!
                out.write(System.getProperty("line.separator").getBytes());


                setTag110("РАЙОН", activaddress.rjon, xml, out);
                setTag110("НАСЕЛЕННЫЙ_ПУНКТ", activaddress.city, xml, out);
                setTag110("УЛИЦА",  activaddress.ulic, xml, out);
                setTag110("ДОМ",  activaddress.dom, xml, out);
                setTag110("КОРПУС", activaddress.korpus, xml, out);
                setTag110("ПОДЪЕЗД", activaddress.podezd, xml, out);
                setTag110("КОД_ПОДЪЕЗДА", activaddress.kod_podezd, xml, out);
                setTag110("ЭТАЖ", activaddress.etaj, xml, out);
                setTag110("КВАРТИРА", activaddress.kvartira, xml, out);
                setTag110("КОМНАТА", activaddress.komnata, xml, out);
                setTag110("ШИРОТА", activaddress.latitude, xml, out);
                setTag110("ДОЛГОТА", activaddress.longitude, xml, out);
                setTag110("ФИАС", activaddress.fias, xml, out);
                setTag110("КЛАДР", activaddress.kladr, xml, out);

                xml.endTag("", "АДРЕС");
                // Unlike the other raw start/end pairs, no line separator is written here. The
                // next element's text follows АДРЕС directly in the stream.
                xml.flush();

                setTag110_end("АКТИВ", xml, out);
            }

            setTag110_end("П38_ИНТЕГРАЦИИ", xml, out);
//}} П38_ИНТЕГРАЦИИ
//*****************************************************************
//{{ ФАЙЛЫ

            if(filelist.size()>0) {
                setTag110_start("ФАЙЛЫ",xml, out);
                for (AddedFile item : filelist) {
                    if (item.file != null) {
                        // The MD5 is computed from the file on disk during this call. The checksum
                        // matches the file contents at the time the document is built.
                        String md5_file = ByteArraytoHexString(calculateMD5ofFile(item.file.getAbsolutePath()));
                        LogClass.LogToView(new Object() {}, "MD5 файла " + item.file.getName() + " = " + md5_file);
                        tagAttr.put("ОПИСАНИЕ", item.caption);
                        tagAttr.put("АЛГОРИТМ_КОНТРОЛЬНОЙ_СУММЫ", "MD5");
                        tagAttr.put("КОНТРОЛЬНАЯ_СУММА", md5_file);
                        setTag110("НАЗВАНИЕ", item.file.getName(), xml, out, tagAttr);
                        tagAttr.clear();
                    }
                }
                setTag110_end("ФАЙЛЫ",xml, out);
            }
//}} ФАЙЛЫ
            setTag110_end("ROOT", xml, out);

            // ByteArrayOutputStream.toString() decodes with the platform default charset, while
            // the serializer was set to write UTF-8. The two agree on Android, where the default
            // is UTF-8. If the output setup changes, keep both encodings in step.
            return out.toString();
            //}} ROOT
            //*****************************************************************
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка при формировании 110XML: " + e);

            // Any exception anywhere above lands here, and the partly built document is thrown
            // away. Callers must treat the empty string as "no document". This covers a null
            // field, a short time string, a missing list item or a failed lookup.
            return "";
        }
    }

}

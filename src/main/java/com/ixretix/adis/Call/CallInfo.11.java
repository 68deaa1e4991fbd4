package com.ixretix.adis.Call;
import android.util.Xml;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.FileUtils;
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
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

/**
 * Serializable holder for one call card; only instance fields travel with it, not the static
 * directory, option arrays or date format.
 */
public class CallInfo implements Serializable {

    /**
     * Static, so it is not part of the serialized state; it must be set before export because the
     * polyclinic, social-category and delay-reason lookups read it.
     */
    static public Directory dir;
    /**
     * Option list for the ПОЛ tag, matched through getPolFromLetter(POL).
     */
    static public String[] PolArray = new String[]{"НЕОПРЕДЕЛЕННЫЙ", "МУЖСКОЙ", "ЖЕНСКИЙ"};
    /**
     * The position of each entry is the КОД written for П14, and each entry is also written as an
     * attribute name, so order and spelling must stay fixed.
     */
    static public String[] KakPoluchenArray = new String[]{"РАЦИЯ", "ТЕЛЕФОН", "СТАНЦИЯ", "\u041c\u041e\u0411\u0418\u041b\u042c\u041d\u042b\u0419 A\u0420M"};
    static public String[] EKGritmArray = new String[]{"СИНУСОВЫЙ", "НЕ СИНУСОВЫЙ"};
    /**
     * The pattern matches the creation-time format noted at DT_CREATE_DOCUMENT.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    public String NUMV = "";//Номер вызова
    public String NGOD = "";//Год вызова
    public String TELF = "";//Номер телефона вызывающего
    public String MEST = "";//Код и наименование места вызова
    public String FAM = "";//Фамилия пациента
    public String IMYA = "";//Имя пациента
    public String OTCH = "";//Отчество пациента
    public String POL = "";//Пол пациента
    public String KTOV = "";//Кто вызвал
    public String POVT = "";//Код и расшифровка типа вызова
    public String TPRM = "";//Время приема вызова
    public String TPER = "";//Время передачи вызова бригаде
    public String VYEZ = "";//Время выезда на вызов
    public String PRZD = "";//Время прибытия на место вызова
    public String TISP = "";//Время окончания вызова
    public String TGSP = "";//Время начала транспортировки пациента
    public String TSTA = "";//Время прибытия в МО
    public String NUMB = "";//Номер бригады
    public String KUDA = "";//Куда госпитализирован
    public String DS1 = "";//Основной диагноз
    public String DATRdot = "";//День рождения пациента
    public String SNILS = "";//СНИЛС
    public String RGSP = "";//Район госпитализации
    public String TRAV = "";//Причина несчастного случая
    public String KILO = "";//Километраж пройденный по вызову
    public String PRJN = "";//Район жительства пациента
    public String PCTY = "";//Населённый пункт жительства пациента
    public String PULC = "";//Улица жительства пациента
    public String PDOM = "";//Дом жительства пациента
    public String PKVR = "";//Квартира жительства пациента
    public String KOD2 = "";//Регион проживания пациента
    public String PLNK = "";//Наименование поликлиники прикрепления
    public String PLNK_ID = "";//ID поликлиники пациента
    public String SPOL = "";//Номер страхового полиса
    public String INF3 = "";//Дополнительная информация 3
    public String INF5 = "";//Данные документа удостоверяющего личность пациента
    public String INF6 = "";//Дополнительная информация 6
    /**
     * Fields without an initializer start as null, unlike the "" defaults above.
     */
    public String SMPB;//Код СМП
    public String TVZV = "";//Время возвращения на станцию
    public String osnDiagDop = "";//Дополнительная информация к основному диагнозу
    public String polis_date_in = "";//Дата начала действия полиса
    public String polis_date_out = "";//Дата окончания действия полиса
    public String IZV1;//1 извещение: кому
    public String TIZ1;//1 извещение: время
    public String PRI1;//1 извещение: принял
    public String IZV2;//2 извещение: кому
    public String TIZ2;//2 извещение: время
    public String PRI2;//2 извещение: принял
    public String extid;
    public String ferslExtId;
    public boolean representative_enable;
    public String representative_fam;
    public String representative_im;
    public String representative_ot;
    public String representative_dr;
    public Directory.Typed representative_docktype;
    public String representative_docsernum;
    public String representative_docdate;
    public String representative_dockem;
    public Diagn DIAG_OSN;
    public AllTime allTime;
    public Vozrast vzrst;
    public Address homeaddress;
    public Address calladdress;
    public Address activaddress;
    public String STBB;
    public String profil;
    public String NCAR;
    public String MestoRab;
    public boolean regIsNotAdis;
    public String RegMesto;
    public String docKemVydan;
    public String docKogdaVydan;
    public Povod povod;
    public Diagn hospDiagn;
    public String hospTime;
    public MapArray povd110;
    public MapArray typev110;
    public MapArray vid_tr110;
    public MapArray mesto110;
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
    public MapArray poved;
    public MapArray soznanie;
    public int soznanie_shkg;
    public String soznanie_opisanie;
    public String poved_opisanie;
    public String obs_sost_opisanie;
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

    /**
     * Builds the form-110 call card as an XML string from the fields of this object. Tags are
     * written in a fixed order, nested by the start/end helpers. Nearly every object field used
     * here must be non-null.
     */
    public String get110Xml_def(String regtype) {

        XmlSerializer serializer;
        OutputStream outputStream ;
        MapArray attrs_map = new MapArray();

        Configuration conf = new Configuration(1);
        if (conf.REGIONOID != null && !conf.REGIONOID.isEmpty()) {
            // split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character and leave no parts. For REGIONOID "1.2.3" the region becomes "3",
            // replacing the regtype passed in.
            String[] splitted_reg = conf.REGIONOID.split("\\.");
            regtype = splitted_reg[splitted_reg.length - 1];
        }
        try {

            serializer = Xml.newSerializer();
            outputStream = new ByteArrayOutputStream();
            Date date = new Date();
            String currDate = dateFormat.format(date);
            LogClass.LogToView(new Object() {
            }, "conf.SSMP_NAME = " + conf.SSMP_NAME);
            String SSMP_NAME = conf.SSMP_NAME;
            serializer.setOutput(outputStream, "UTF-8");
            attrs_map.put("VERSION", "1.2");//версия
            attrs_map.put("DEV_ID", MyApplication.getImei());//код IMEI устройства, с которого генерируется XML
            attrs_map.put("VERSION_APP", String.valueOf(MyApplication.versionNumber));//версия приложения
            attrs_map.put("REGION", regtype);//код региона
            attrs_map.put("DT_CREATE_DOCUMENT", currDate);//дата/время выгрузки (тек.дата и время) [ГГГГ-ММ-ДД ЧЧ24:ММ:СС]
            attrs_map.put("HEADER", SSMP_NAME);//название СМП
            attrs_map.put("OID", conf.REGIONOID + "." + conf.LPUID);//OID организации
            attrs_map.put("NGOD", NGOD);//Год вызова
            attrs_map.put("NUMV", NUMV);//Номер вызова
            attrs_map.put("DT_CALL", getDate());//Дата вызова

            //Выгрузка данных начата==========================================================================
            setTag110_start("ROOT", serializer, outputStream, attrs_map);
            // attrs_map is shared by every tag and must be cleared after each use, or the previous
            // tag's attributes are written onto the next one.
            attrs_map.clear();

            //Медицинские работники==========================================================================
            setTag110_start("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", serializer, outputStream);

            //СМП КОД===========================================================================
            attrs_map.put("СМП_КОД", SMPB.split(" ")[0]);
            //ПОДСТАНЦИЯ КОД===========================================================================
            attrs_map.put("ПОДСТАНЦИЯ_КОД", STBB);
            final Directory.Sstan sstan = new Directory.Sstan(STBB, SMPB.split(" ")[0]);
            final String token = MyApplication.getSessionData().token;
            LogClass.LogToView(new Object() {
            }, "token=" + token);

            if (!token.isEmpty() && !token.equalsIgnoreCase("-100")) {
                attrs_map.put("ПОДСТАНЦИЯ_OID", MyApplication.getSessionData().user_workplaces.getStructGroupOID());
            } else {
                if (sstan.oid.matches("\\d+\\.\\d+\\.\\d+")) {
                    attrs_map.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "." + sstan.oid);
                } else {
                    attrs_map.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "." + conf.LPUID + "." + sstan.oid);
                }
            }
            //СМП (свойство)===========================================================================
            setTag110("СМП", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("НОМЕР", NUMB);
            // The code is the first token of profil and the text is the rest, so "3 Name" gives
            // "3" and "Name"; profil without a space gives the same string for both.
            attrs_map.put("КОД", profil.split(" ")[0]);
            attrs_map.put("РАСШИФРОВКА", profil.replace(profil.split(" ")[0] + " ", ""));
            //БРИГАДА===========================================================================
            setTag110_start("БРИГАДА", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //СОСТАВ БРИГАДЫ СКОРОЙ МЕДИЦИНСКОЙ ПОМОЩИ===========================================================================
            serializer.startTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            // The serializer buffers its output, so it is flushed before the line separator is
            // written straight to the stream; without the flush the separator would land in the
            // stream ahead of the pending tag text. Every raw write in this method follows the
            // same flush-then-write order.
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            //Отв. раб.
            attrs_map.put("ID", st_brig.ID);
            attrs_map.put("КОД", st_brig.ADIS_ID);//код в АДИС
            // Only the responsible worker's name is passed through clearFirstLastSpace; the other
            // staff names are written as stored.
            attrs_map.put("РАСШИФРОВКА", clearFirstLastSpace(st_brig.FIO));
            attrs_map.put("ДОЛЖНОСТЬ", st_brig.PROF);
            setTag110("ОТВЕТСТВЕННЫЙ_РАБОТНИК", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Второй работник
            attrs_map.put("ID", pom_1.ID);
            attrs_map.put("КОД", pom_1.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", pom_1.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", pom_1.PROF);
            setTag110("ВТОРОЙ_РАБОТНИК", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Третий работник
            attrs_map.put("ID", pom_2.ID);
            attrs_map.put("КОД", pom_2.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", pom_2.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", pom_2.PROF);
            setTag110("ТРЕТИЙ_РАБОТНИК", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Водитель.
            attrs_map.put("ID", voditel.ID);
            attrs_map.put("КОД", voditel.ADIS_ID);
            attrs_map.put("РАСШИФРОВКА", voditel.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", voditel.PROF);
            setTag110("ВОДИТЕЛЬ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();

            serializer.endTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            serializer.flush();
            outputStream.write(System.getProperty ("line.separator").getBytes());

            setTag110_end("БРИГАДА", serializer, outputStream);
            setTag110_start("ОПЕРАТИВНЫЙ_ОТДЕЛ", serializer, outputStream);

            //ВЫЗОВ ПРИНЯЛ===========================================================================
            attrs_map.put("ID", kto_prinyal.ID);
            attrs_map.put("КОД", kto_prinyal.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", kto_prinyal.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
            setTag110("ВЫЗОВ_ПРИНЯЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ВЫЗОВ НАЗНАЧИЛ===========================================================================
            attrs_map.put("ID", kto_naznachil.ID);
            attrs_map.put("КОД", kto_naznachil.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", kto_naznachil.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", kto_naznachil.PROF);
            setTag110("ВЫЗОВ_НАЗНАЧИЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ВЫЗОВ ПЕРЕДАЛ===========================================================================
            attrs_map.put("ID", kto_peredal.ID);
            attrs_map.put("КОД", kto_peredal.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", kto_peredal.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
            setTag110("ВЫЗОВ_ПЕРЕДАЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_end("ОПЕРАТИВНЫЙ_ОТДЕЛ", serializer, outputStream);
            setTag110_end("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", serializer, outputStream);
            serializer.startTag("", "П4_ВРЕМЯ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());
            //ПРИЁМА ВЫЗОВА===========================================================================
            if(TPRM.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TPRM.substring(2, 3));}
            setTag110("ПРИЁМА_ВЫЗОВА", TPRM.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ПЕРЕДАЧИ БРИГАДЕ СМП===========================================================================
            if(TPER.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TPER.substring(2, 3));}
            setTag110("ПЕРЕДАЧИ_БРИГАДЕ_СМП", TPER.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ВЫЕЗДА НА ВЫЗОВ===========================================================================
            if(VYEZ.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", VYEZ.substring(2, 3));}
            setTag110("ВЫЕЗДА_НА_ВЫЗОВ", VYEZ.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ПРИБЫТИЯ НА МЕСТО ВЫЗОВА===========================================================================
            if(PRZD.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", PRZD.substring(2, 3));}
            setTag110("ПРИБЫТИЯ_НА_МЕСТО_ВЫЗОВА", PRZD.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //НАЧАЛО ТРАНСПОРТИРОВКИ===========================================================================
            if(TGSP.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TGSP.substring(2, 3));}
            setTag110("НАЧАЛО_ТРАНСПОРТИРОВКИ", TGSP.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ПРИБЫТИЯ В МЕДИЦИНСКУЮ ОРГАНИЗАЦИЮ===========================================================================
            if(TSTA.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TSTA.substring(2, 3));}
            setTag110("ПРИБЫТИЯ_В_МЕДИЦИНСКУЮ_ОРГАНИЗАЦИЮ", TSTA.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ОКОНЧАНИЯ ВЫЗОВА===========================================================================
            if(TISP.isBlank()) {attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");}else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TISP.substring(2, 3));}
            setTag110("ОКОНЧАНИЯ_ВЫЗОВА", TISP.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ВОЗВРАЩЕНИЯ НА СТАНЦИЮ===========================================================================
            if(TVZV.isBlank()) {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", ":");
            }else {
                attrs_map.put("РАЗДЕЛИТЕЛЬ", TVZV.substring(2, 3));}
            setTag110("ВОЗВРАЩЕНИЯ_НА_СТАНЦИЮ", TVZV.replace("^", ":").replace("~", ":"), serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ЗАТРАЧЕННОЕ НА ВЫПОЛНЕНИЕ ВЫЗОВА===========================================================================
            attrs_map.put("ТИП", allTime.UNIT);
            setTag110("ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА", allTime.getMinHour(), serializer, outputStream, attrs_map);
            attrs_map.clear();

            serializer.endTag("", "П4_ВРЕМЯ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            //АДРЕС ВЫЗОВА===========================================================================
            serializer.startTag("", "П5_АДРЕС_ВЫЗОВА");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

                // Call, home and active addresses share the same tag set and order. КОРПУС,
                // КОМНАТА and ФИАС are written empty here but filled from activaddress in the
                // integration block.
                setTag110("РАЙОН", calladdress.rjon, serializer, outputStream);
                setTag110("НАСЕЛЕННЫЙ_ПУНКТ", calladdress.city, serializer, outputStream);
                setTag110("УЛИЦА", calladdress.ulic, serializer, outputStream);
                setTag110("ДОМ", calladdress.dom, serializer, outputStream);
                setTag110("КОРПУС", "", serializer, outputStream);
                setTag110("ПОДЪЕЗД", calladdress.podezd, serializer, outputStream);
                setTag110("КОД_ПОДЪЕЗДА", calladdress.kod_podezd, serializer, outputStream);
                setTag110("ЭТАЖ", calladdress.etaj, serializer, outputStream);
                setTag110("КВАРТИРА", calladdress.kvartira, serializer, outputStream);
                setTag110("КОМНАТА", "", serializer, outputStream);
                setTag110("ШИРОТА", calladdress.latitude, serializer, outputStream);
                setTag110("ДОЛГОТА", calladdress.longitude, serializer, outputStream);
                setTag110("ФИАС", "", serializer, outputStream);
                setTag110("КЛАДР", calladdress.kladr, serializer, outputStream);

            serializer.endTag("", "П5_АДРЕС_ВЫЗОВА");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            //СВЕДЕНИЯ О БОЛЬНОМ===========================================================================
            serializer.startTag("", "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            //Фамилия больного===========================================================================
            setTag110("ФАМИЛИЯ", FAM, serializer, outputStream);
            //Имя больного===========================================================================
            setTag110("ИМЯ", IMYA, serializer, outputStream);
            //Отчество больного===========================================================================
            setTag110("ОТЧЕСТВО", OTCH, serializer, outputStream);
            //ДАТА РОЖДЕНИЯ===========================================================================
            setTag110("ДАТА_РОЖДЕНИЯ", DATRdot, serializer, outputStream);
            //Возраст===========================================================================
            attrs_map.put("ТИП", vzrst.UNIT);
            setTag110("ВОЗРАСТ", vzrst.VALUE, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Пол больного===========================================================================
            attrs_map = CheckAttrs(getPolFromLetter(POL), PolArray, attrs_map);
            setTag110("ПОЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Адрес места жительства===========================================================================
            String val = PCTY + ", " + PULC + " " + PDOM + "-" + PKVR;
            if (!regIsNotAdis) {
                val = PRJN + ", " + val;
            }
            setTag110("АДРЕС_ПРОЖИВАНИЯ", val, serializer, outputStream);

            //РЕГИОН_ПРОЖИВАНИЯ===========================================================================
            setTag110("РЕГИОН_ПРОЖИВАНИЯ", KOD2, serializer, outputStream);
            //Адрес места жительства подробно===========================================================================
            serializer.startTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            setTag110("РАЙОН", homeaddress.rjon, serializer, outputStream);
            setTag110("НАСЕЛЕННЫЙ_ПУНКТ", homeaddress.city, serializer, outputStream);
            setTag110("УЛИЦА", homeaddress.ulic, serializer, outputStream);
            setTag110("ДОМ", homeaddress.dom, serializer, outputStream);
            setTag110("КОРПУС", "", serializer, outputStream);
            setTag110("ПОДЪЕЗД", homeaddress.podezd, serializer, outputStream);
            setTag110("КОД_ПОДЪЕЗДА", homeaddress.kod_podezd, serializer, outputStream);
            setTag110("ЭТАЖ", homeaddress.etaj, serializer, outputStream);
            setTag110("КВАРТИРА", homeaddress.kvartira, serializer, outputStream);
            setTag110("КОМНАТА", "", serializer, outputStream);
            setTag110("ШИРОТА", homeaddress.latitude, serializer, outputStream);
            setTag110("ДОЛГОТА", homeaddress.longitude, serializer, outputStream);
            setTag110("ФИАС", "", serializer, outputStream);
            setTag110("КЛАДР", homeaddress.kladr, serializer, outputStream);

            serializer.endTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            //Место работы===========================================================================
            setTag110("МЕСТО_РАБОТЫ", MestoRab, serializer, outputStream, attrs_map);
            //СВЕДЕНИЯ О ДОКУМЕНТЕ ЛИЧНОСТИ===========================================================================
            attrs_map.put("КОД", typed.kod);
            attrs_map.put("НАЗВАНИЕ", typed.name);
            attrs_map.put("ТИП", typed.getStringValue());
            attrs_map.put("КЕМ_ВЫДАН", docKemVydan);
            attrs_map.put("КОГДА_ВЫДАН", docKogdaVydan);
            setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ", INF5, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ПОЛИС===========================================================================
            attrs_map.put("СМО_КОД", smo.kod);
            attrs_map.put("СМО_ИМЯ", smo.name);
            attrs_map.put("НАЧАЛО", polis_date_in);
            attrs_map.put("КОНЕЦ", polis_date_out);
            setTag110("ПОЛИС", SPOL, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //СНИЛС===========================================================================
            setTag110("СНИЛС", SNILS, serializer, outputStream);
            //Код поликлиники и полное ее описание===========================================================================
            try {
                if (!PLNK_ID.isBlank()) {
                    String oid = "";
                    String adi_id = dir.getStretObjById(PLNK_ID).adis_id;
                    if (MyApplication.getDC().services.activ_view) {
                        // An OID from the active-visit data wins only when the active service is
                        // on and the polyclinic was not auto-detected; otherwise the OID is
                        // derived from the directory's ADIS id.
                        if (!activ_poly.isAutoDetectPolyclinic()) oid = activ_poly.getLpuOid();
                    }
                    if (oid.isBlank()) {
                        // An ADIS id of "12.3" gives REGIONOID + ".12", and "12" gives REGIONOID +
                        // ".12".
                        if (adi_id.contains(".")) {
                            oid = conf.REGIONOID + "." + adi_id.split("\\.")[0];
                        } else {
                            oid = conf.REGIONOID + "." + adi_id;
                        }
                    }
                    attrs_map.put("OID", oid);
                    attrs_map.put("АДИС_КОД", adi_id);
                }

            }catch (Exception e){
                LogClass.LogToView(new Object() {
                }, "Ошибка при поиске поликлиники: "+e);
            }
            setTag110("ПОЛИКЛИНИКА", PLNK, serializer, outputStream, attrs_map);
            attrs_map.clear();

            setTag110("EXTID", extid, serializer, outputStream);
            setTag110("ФЕРЗЛ", ferslExtId, serializer, outputStream);

            setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_МЕДИЦИНСКОЕ_ВМЕШАТЕЛЬСТВО", osmotr_otkaz_pr, serializer, outputStream, sogl_osmotr);

            setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_ТРАНСПОРТИРОВКУ_ДЛЯ_ГОСПИТАЛИЗАЦИИ_В_СТАЦИОНАР", hosp_otkaz_pr, serializer, outputStream, sogl_hosp);
            //ПРЕДСТАВИТЕЛЬ===========================================================================
            attrs_map.put("ПОКАЗАТЬ", representative_enable);
            setTag110Start_check(true, "ПРЕДСТАВИТЕЛЬ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ФАМИЛИЯ", representative_fam, serializer, outputStream);
            setTag110("ИМЯ", representative_im, serializer, outputStream);
            setTag110("ОТЧЕСТВО", representative_ot, serializer, outputStream);
            setTag110("ДАТА_РОЖДЕНИЯ", representative_dr, serializer, outputStream);
            attrs_map.put("ТИП", representative_docktype.getStringValue());
            attrs_map.put("КЕМ_ВЫДАН", representative_dockem);
            attrs_map.put("КОГДА_ВЫДАН", representative_docdate);
            setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ", representative_docsernum, serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_end("ПРЕДСТАВИТЕЛЬ", serializer, outputStream);

            serializer.endTag("", "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());
            //КТО ВЫЗВАЛ======================================================================
            attrs_map.put("ВЫЗВАЛ", KTOV);
            attrs_map.put("ТЕЛЕФОН_ВЫЗЫВАЮЩЕГО", TELF);
            setTag110("П7_КТО_ВЫЗВАЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //КТО ПРИНЯЛ======================================================================
            attrs_map.put("ID", kto_prinyal.ID);
            attrs_map.put("КОД", kto_prinyal.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", kto_prinyal.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
            setTag110("П8_КТО_ПРИНЯЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //КТО ПЕРЕДАЛ======================================================================
            attrs_map.put("ID", kto_peredal.ID);
            attrs_map.put("КОД", kto_peredal.ADIS_ID);//код в АДИС
            attrs_map.put("РАСШИФРОВКА", kto_peredal.FIO);
            attrs_map.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
            setTag110("П9_КТО_ПЕРЕДАЛ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Место регистрации больного
            attrs_map = CheckAttrs(RegMesto, RegMestoArray, attrs_map);
            setTag110("П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО", RegMesto_comm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //Соц полож больного======================================================================
            attrs_map.put("КОД", socpol.kod);
            attrs_map.put("РАСШИФРОВКА", socpol.name);
            setTag110_start("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", serializer, outputStream, attrs_map);
            attrs_map.clear();
            // inostr must hold at least one item; its key is used as a further attribute name next
            // to the category names.
            final String innostran_name = inostr.getItem(0).getKey();
            final boolean innostr_isChecked = inostr.getItem(0).getValueB();
            // Each social category from the directory becomes its own attribute, "true" only for
            // the one whose name equals socpol.name, so three categories give three attributes
            // with one "true".
            for (Directory.Socst socst : dir.getSocst()) {
                if (socpol.name.equals(socst.name)) {
                    attrs_map.put(socst.name, String.valueOf(true));
                } else {
                    attrs_map.put(socst.name, String.valueOf(false));
                }
            }
            if (inostr_country.equals("")) {
            }
            attrs_map.put(innostran_name, String.valueOf(innostr_isChecked));
            setTag110_check(false, "СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110", inostr_country, serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_end("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", serializer, outputStream);

            //Повод к вызову======================================================================================
            attrs_map.put("КОД", povod.KOD);
            attrs_map.put("РАСШИФРОВКА", povod.VALUE);
            attrs_map.put("ПОВОД_ВНЕШНЕЙ_СИСТЕМЫ", povod.IN_VALUE);
            attrs_map.put("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ", povod.COMM);
            setTag110_start("П12_ПОВОД_К_ВЫЗОВУ", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_check(true, "ПОВОД_К_ВЫЗОВУ_110", "", serializer, outputStream, povd110);
            setTag110_end("П12_ПОВОД_К_ВЫЗОВУ", serializer, outputStream);

            //Тип вызова======================================================================================
            attrs_map.put("КОД", this.splitString_Space(POVT)[0]);
            attrs_map.put("РАСШИФРОВКА", this.splitString_Space(POVT)[1]);
            setTag110_start("П13_ТИП_ВЫЗОВА", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_check(true, "ТИП_ВЫЗОВА_110", "", serializer, outputStream, typev110);
            setTag110_end("П13_ТИП_ВЫЗОВА", serializer, outputStream);

            //Как вызов получен======================================================================================
            LogClass.LogToView(new Object() {
            }, "KakPoluchen = " + KakPoluchen);
            // КОД is the position of KakPoluchen in KakPoluchenArray, so reordering that array
            // changes the codes that are emitted.
            attrs_map.put("КОД", String.valueOf(Utils.searchStringInArray(KakPoluchenArray, KakPoluchen)));
            attrs_map.put("РАСШИФРОВКА", KakPoluchen);
            setTag110_start("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", serializer, outputStream, attrs_map);
            attrs_map.clear();
            for (String status : KakPoluchenArray) {
                // When the first inostr option is checked, every way-received option is written as
                // false, including the one that matches KakPoluchen.
                if (status.equals(KakPoluchen) && !innostr_isChecked) {
                    attrs_map.put(status, String.valueOf(true));
                } else {
                    attrs_map.put(status, String.valueOf(false));
                }
            }
            setTag110_check(false, "КАК_ВЫЗОВ_ПОЛУЧЕН_110", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_end("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", serializer, outputStream);

            //Причина выезда с опозданием======================================================================================
            String przad_s;
            // Even for the free-text reason, КОД and РАСШИФРОВКА still carry "-500" and the typed
            // text, alongside the marked item.
            if(przad.kod.equals("-500")){
                //своя причина: текст уходит в значение тега, отмечается пункт с кодом 23
                przad_s = przad.name;
                Directory.Przad otherPrzad = new Directory.Przad();
                otherPrzad.setFromKod("23");
                attrs_map = CheckAttrs(otherPrzad.name, dir.getPrzadStringArrray(), attrs_map);
            }else{
                przad_s = "";
                attrs_map = CheckAttrs(przad.name, dir.getPrzadStringArrray(), attrs_map);
            }
            attrs_map.put("КОД",  przad.kod);
            attrs_map.put("РАСШИФРОВКА", przad.name);
            setTag110("П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ", przad_s, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //СОСТАВ БРИГАДЫ СКОРОЙ МЕДИЦИНСКОЙ ПОМОЩИ===========================================================================
            setTag110_check(true, "П16_СОСТАВ_БРИГАДЫ_СМП", "", serializer, outputStream, sostavBrgt);

            //Место вызова===========================================================================
            attrs_map.put("КОД", splitString_Space(MEST)[0]);
            attrs_map.put("РАСШИФРОВКА", clearFirstLastSpace(splitString_Space(MEST)[1]));
            setTag110_start("П17_МЕСТО_ВЫЗОВА", serializer, outputStream, attrs_map);
            attrs_map.clear();

            attrs_map.put("имя", "17. Место вызова");
            attrs_map.put("разделитель", ": ");
            setTag110_start("ГРУППА", serializer, outputStream, attrs_map);
            attrs_map.clear();

            //СПРАВОЧНИК МЕСТА ВЫЗОВА===========================================================================

            for (int i = 0; i < mesto110.getCount(); i++) {
                String name = mesto110.getItem(i).getKey();
                String vibor = String.valueOf(mesto110.getItem(i).getValueB());
                // String.valueOf of a boolean only gives "true" or "false", so vibor always ends
                // up as "TRUE" or "FALSE".
                if (vibor.equals("true") || vibor.equals("false")) vibor = vibor.toUpperCase();//Преобразование к виду XML: TRUE или FALSE;
                attrs_map.put("тип", "А");
                attrs_map.put("выбор", vibor);
                // Items are joined by "; " and the last one ends with ".". A single item gets only
                // ".", and an empty mesto110 writes no ЭЛЕМЕНТ at all.
                if (i == mesto110.getCount() - 1) {
                    attrs_map.put("разделитель", ".");
                } else {
                    attrs_map.put("разделитель", "; ");
                }
                setTag110("ЭЛЕМЕНТ", name, serializer, outputStream, attrs_map, false);
                attrs_map.clear();
            }

            setTag110_end("ГРУППА", serializer, outputStream);
            setTag110_end("П17_МЕСТО_ВЫЗОВА", serializer, outputStream);

            //Причина несчастного случая======================================================================================
            attrs_map.put("КОД", this.splitString_Space(TRAV)[0]);
            attrs_map.put("РАСШИФРОВКА", this.splitString_Space(TRAV)[1]);

            setTag110_start("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_check(true, "ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ_110", "", serializer, outputStream, vid_tr110);
            setTag110_end("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", serializer, outputStream);

            //НАЛИЧИЕ КЛИНИКИ ОПЬЯНЕНИЯ===========================================================================
            setTag110Start_check(true, "П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ", "", serializer, outputStream, clinic_alco);
            setTag110("ПРИЗНАКИ", alcho_prznk, serializer, outputStream);
            setTag110("ОСМОТР_ПРОИЗВЕДЕН_В_ПРИСУТСТВИИ", alcho_svidet, serializer, outputStream);
            setTag110_end("П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ", serializer, outputStream);

            //ЖАЛОБЫ===========================================================================
            if (vash >= 0) {
                attrs_map.put("ВАШ", String.valueOf(vash));
            } else {
                attrs_map.put("ВАШ", "");
            }
            attrs_map.put("ХАРАКТЕР_БОЛИ", harakter_boli);
            attrs_map.put("ЛОКАЛИЗАЦИЯ_БОЛИ", local_boli);
            attrs_map.put("ИРРАДИАЦИЯ_БОЛИ", irradiaciya_boli);

            setTag110("П20_ЖАЛОБЫ", jaloby, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //АНАМНЕЗ===========================================================================
            setTag110_start("П21_АНАМНЕЗ", serializer, outputStream);

            setTag110("ОПИСАНИЕ", anamnez, serializer, outputStream);
            setTag110("ЭПИДАНАМНЕЗ", AnamnezEpid, serializer, outputStream);

            setTag110_check(true, "АЛЛЕРГИЯ", AnamnezAlergo, serializer, outputStream, AnamnezAlergoBool);
            setTag110("ГИНЕКОЛОГИЧЕСКИЙ_АНАМНЕЗ", AnamnezGinekol, serializer, outputStream);

            attrs_map.put("ВРЕМЯ", vremya_uhudsheniya);
            setTag110("УХУДШЕНИЕ_СОСТОЯНИЯ", pochemu_uhudshenie, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //ХРОНИЧЕСКИЕ_ЗАБОЛЕВАНИЯ===========================================================================
            setTag110_check(true, "ХРОНИЧЕСКИЕ_ЗАБОЛЕВАНИЯ", hron_zab_text, serializer, outputStream, hron_zab);

            //ПОСТОЯННЫЕ_ПРЕПАРАТЫ===========================================================================
            attrs_map.put("НЕ_ПРИНИМАЕТ", no_stable_drugs);
            setTag110_check(true, "ПОСТОЯННЫЕ_ПРЕПАРАТЫ", stable_drugs, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //БЕРЕМЕННОСТЬ===========================================================================
            attrs_map.put("СРОК", srok_pregnant);
            setTag110_check_and_attrs(true, "БЕРЕМЕННОСТЬ", "", serializer, outputStream, think_pregnant, attrs_map);
            attrs_map.clear();

            setTag110_end("П21_АНАМНЕЗ", serializer, outputStream);

            //ОБЪЕКТИВНЫЕ ДАННЫЕ===========================================================================
            setTag110_start("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", serializer, outputStream);

            //НЕВРОЛОГ. ОСМОТР
            setTag110_start("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", serializer, outputStream);
            setTag110_check(true, "ОБЩЕЕ_СОСТОЯНИЕ", obs_sost_opisanie, serializer, outputStream, obs_sost);
            setTag110_check(true, "ПОВЕДЕНИЕ", poved_opisanie, serializer, outputStream, poved);
            setTag110_check(true, "СОЗНАНИЕ", soznanie_opisanie, serializer, outputStream, soznanie);

            // Glasgow values of 2 or less are written as empty, 3 and above as the number. Rankin
            // and LAMS treat -1 as not set and keep 0. Although it is computed first, the Glasgow
            // tag is written after the optional scales.
            String shkg = (this.soznanie_shkg > 2) ? String.valueOf(this.soznanie_shkg) : "";
            // These configuration flags decide whether the tag appears at all, not only whether it
            // is filled.
            if (MyApplication.getDC().rankin) {
                String rankin = (this.shk_rankin > -1) ? String.valueOf(this.shk_rankin) : "";
                setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_РЭНКИН", rankin, serializer, outputStream);
            }

            if (MyApplication.getDC().lams) {
                String lams = (this.shk_lams > -1) ? String.valueOf(this.shk_lams) : "";
                setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_LAMS", lams, serializer, outputStream);
            }

            if (MyApplication.getDC().aspects) {
                // Unlike Rankin and LAMS, a negative ASPECTS value leaves the tag out entirely
                // instead of writing it empty.
                String aspects = (this.shk_aspects >= 0) ? ((this.shk_aspects > -1) ? String.valueOf(this.shk_aspects) : "") : "";
                if (this.shk_aspects >= 0)
                    setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ASPECTS", aspects, serializer, outputStream);
            }
            setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ГЛАЗГО", shkg, serializer, outputStream);

            setTag110_check(true, "ЗРАЧКИ", zrachki_opisanie, serializer, outputStream, zrachki);

            setTag110_check(true, "АНИЗОКОРИЯ", anizokoria_opisanie, serializer, outputStream, anizokoria);

            setTag110_check(true, "НИСТАГМ", nistagm_opisanie, serializer, outputStream, nistagm);

            setTag110_check(true, "РЕАКЦИЯ_НА_СВЕТ", react_svet_opisanie, serializer, outputStream, react_svet);

            if (MyApplication.getDC().ochag_s) {
                setTag110_check(true, "ОЧАГОВЫЕ_СИМПТОМЫ", ochag_simptomy_opisanie, serializer, outputStream, ochag_simptomy);
            }

            setTag110("БОЛЬШОЙ_РОДНИЧЕК_У_ДЕТЕЙ_ДО_ГОДА", bolshoy_rodnichok_opisanie, serializer, outputStream);
            setTag110_end("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", serializer, outputStream);

            //МЕНИНГЕАЛЬНЫЕ СИМПТОМЫ===========================================================================
            setTag110_start("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", serializer, outputStream);

            if (MyApplication.getDC().meneng_s) {
                setTag110_check(true, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", meneng_simptomy_opisanie, serializer, outputStream, meneng_simptomy);
            }

            if (MyApplication.getDC().regidn_s) {
                setTag110_check(true, "РИГИДНОСТЬ_ЗАТЫЛОЧНЫХ_МЫШЦ", rigidnost_zat_myshc_opisanie, serializer, outputStream, rigidnost_zat_myshc);
            }
            if (MyApplication.getDC().keringa_s) {
                setTag110_check(true, "СИНДРОМ_КЕРНИГА", sindrom_kerniga_opisanie, serializer, outputStream, sindrom_kerniga);
            }
            if (MyApplication.getDC().brudz_s) {
                setTag110_check(true, "СИНДРОМ_БРУДЗИНСКОГО", sindrom_brudzinskogo_opisanie, serializer, outputStream, sindrom_brudzinskogo);
            }
            if (MyApplication.getDC().lesaz_s) {
                setTag110_check(true, "СИНДРОМ_ЛЕССАЖА", sindrom_lessaja_opisanie, serializer, outputStream, sindrom_lessaja);
            }
            setTag110_end("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", serializer, outputStream);

            //КОЖНЫЕ ПОКРОВЫ===========================================================================
            setTag110_start("КОЖНЫЕ_ПОКРОВЫ", serializer, outputStream);

            setTag110_check(true, "ОЦЕНКА_КОЖНЫХ_ПОКРОВОВ", kozn_pokr_opisanie, serializer, outputStream, kozn_pokr);
            setTag110_check(true, "АКРОЦИАНОЗ", "", serializer, outputStream, akrocianoz);
            setTag110_check(true, "МРАМОРНОСТЬ", "", serializer, outputStream, mramornost);
            setTag110_check(true, "ОТЕКИ", oteki_local, serializer, outputStream, oteki);
            setTag110_check(true, "СЫПЬ", syp_local, serializer, outputStream, syp);
            setTag110_end("КОЖНЫЕ_ПОКРОВЫ", serializer, outputStream);

            //ОРГАНЫ ДЫХАНИЯ===========================================================================
            setTag110_start("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", serializer, outputStream);

            setTag110_check(true, "ДЫХАНИЕ", dyhanie_opisanie, serializer, outputStream, dyhanie);
            setTag110_check(true, "ХРИПЫ", hripy_opisanie, serializer, outputStream, hripy);
            setTag110_check(true, "ОДЫШКА", "", serializer, outputStream, odyshka);

            if (MyApplication.getDC().perkussia) {
                setTag110("ПЕРКУССИЯ", perkussia, serializer, outputStream);
            }

            setTag110_end("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", serializer, outputStream);

            //ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ===========================================================================
            setTag110_start("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", serializer, outputStream);

            setTag110_check(true, "ТОНЫ_СЕРДЦА", "", serializer, outputStream, tony_srdc);

            setTag110_check(true, "ШУМ", shum_opisanie, serializer, outputStream, shum);

            setTag110_check(true, "ПУЛЬС", "", serializer, outputStream, puls);

            setTag110_end("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", serializer, outputStream);

            //ОРГАНЫ ПИЩЕВАРЕНИЯ===========================================================================
            setTag110_start("ОРГАНЫ_ПИЩЕВАРЕНИЯ", serializer, outputStream);

            setTag110_check(true, "ЯЗЫК", yazyk_opisanie, serializer, outputStream, yazyk);

            setTag110_check(true, "ЖИВОТ_БОЛЕЗНЕННЫЙ", jivot_opisanie1, serializer, outputStream, jivot_bol);
            setTag110_check(true, "ЖИВОТ_НАПРЯЖЕННЫЙ", jivot_opisanie2, serializer, outputStream, jivot_napryaz);
            setTag110_check(true, "ЖИВОТ_ВЗДУТ", "", serializer, outputStream, jivot_vzdut);
            setTag110_check(true, "ЖИВОТ_МЯГКИЙ", "", serializer, outputStream, jivot_myagk);
            setTag110_check(true, "УЧАСТВУЕТ_В_АКТЕ_ДЫХАНИЯ", "", serializer, outputStream, jivot_dyshyt);
            setTag110_check(true, "СИМПТОМЫ_РАЗДРАЖЕНИЯ_БРЮШИНЫ", "", serializer, outputStream, syndrom_r_brush);
            setTag110_check(true, "ПЕЧЕНЬ", pechen_opisanie, serializer, outputStream, pechen);
            setTag110("СТУЛ", stul, serializer, outputStream);

            setTag110_end("ОРГАНЫ_ПИЩЕВАРЕНИЯ", serializer, outputStream);

            //ОРГАНЫ МОЧЕПОЛОВОЙ СИСТЕМЫ===========================================================================
            setTag110_start("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", serializer, outputStream);

            setTag110_check(true, "МОЧЕИСПУСКАНИЕ", mocheisp_opisanie, serializer, outputStream, mocheisp);
            if (MyApplication.getDC().obem_diureza) {
                setTag110("ОБЪЕМ_ДИУРЕЗА", obem_diureza, serializer, outputStream);
            }
            setTag110_check(true, "СИМПТОМ_ПОКОЛАЧИВАНИЯ", simpt_pokolach_opisanie, serializer, outputStream, simpt_pokolach);
            if (MyApplication.getDC().mesyachnye) {
                setTag110_check(true, "НАРУШЕНИЯ_МЕНСТРУАЛЬНОГО_ЦИКЛА", narush_cikla_opisanie, serializer, outputStream, narush_cikla);
                setTag110("ПОСЛЕДНИЕ_МЕСЯЧНЫЕ", poslednie_mesyachnye, serializer, outputStream);
            }
            setTag110("ПРОЧАЯ_ИНФОРМАЦИЯ", mocheisp_proch_inf, serializer, outputStream);

            setTag110_end("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", serializer, outputStream);

            setTag110("ДРУГИЕ_СИМПТОМЫ", dr_simp, serializer, outputStream);

            setTag110("ЛОКАЛЬНЫЙ_СТАТУС", local_status, serializer, outputStream);

            //ИЗМЕРЕНИЯ===========================================================================
            serializer.startTag("", "ИЗМЕРЕНИЯ").flush();outputStream.write(System.getProperty ("line.separator").getBytes());
            //РАБОЧЕЕ=============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.ad_rab_izm_E);
            setTag110("РАБОЧЕЕ_АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_ob_dan.ad_rab_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //АД===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.ad_izm_E);
            setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_ob_dan.ad_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();

            //ПУЛЬС===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.puls_izm_E);
            setTag110("ПУЛЬС", izm_ob_dan.puls_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ЧСС===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.chss_izm_E);
            setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ", izm_ob_dan.chss_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ЧДД===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.chd_izm_E);
            setTag110("ЧАСТОТА_ДЫХАНИЯ", izm_ob_dan.chd_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ТЕМПЕРАТУРА===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.temp_izm_E);
            setTag110("ТЕМПЕРАТУРА", izm_ob_dan.temp_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ПУЛЬСОКСИМЕТРИЯ===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.pulsoxymetria_izm_E);
            setTag110("ПУЛЬСОКСИМЕТРИЯ", izm_ob_dan.pulsoxymetria_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            //ГЛЮКОМЕТРИЯ===============
            attrs_map.put("ЕДИНИЦЫ", izm_ob_dan.glukometria_izm_E);
            setTag110("ГЛЮКОМЕТРИЯ", izm_ob_dan.glukometria_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110_end("ИЗМЕРЕНИЯ", serializer, outputStream);

            //ЭКГ ДО================

            setTag110_start("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", serializer, outputStream);

            setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_1.DATE_TIME(), serializer, outputStream);

            attrs_map = CheckAttrs(ekg_1.RITM, EKGritmArray, attrs_map);
            setTag110("РИТМ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map = CheckAttrs(ekg_1.EOS, EKGeosArray, attrs_map);
            setTag110("ЭОС", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ЧСС", ekg_1.CHSS, serializer, outputStream);

            setTag110("P", ekg_1.P, serializer, outputStream);
            setTag110("PQ", ekg_1.PQ, serializer, outputStream);
            setTag110("QRS", ekg_1.QRS, serializer, outputStream);
            setTag110("QT", ekg_1.QT, serializer, outputStream);
            setTag110("RR", ekg_1.RR, serializer, outputStream);
            setTag110("T", ekg_1.T, serializer, outputStream);

            attrs_map.put("КОД", String.valueOf(Utils.searchStringInArray(EKGST, ekg_1.ST_value)));
            setTag110("S-T", ekg_1.ST, serializer, outputStream, attrs_map);

            attrs_map.clear();
            setTag110("ЗАКЛЮЧЕНИЕ", ekg_1.VALUE, serializer, outputStream);
            setTag110_end("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", serializer, outputStream);

            //ЭКГ ПОСЛЕ================

            setTag110_start("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", serializer, outputStream);

            setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_2.DATE_TIME(), serializer, outputStream);
            attrs_map = CheckAttrs(ekg_2.RITM, EKGritmArray, attrs_map);
            setTag110("РИТМ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map = CheckAttrs(ekg_2.EOS, EKGeosArray, attrs_map);
            setTag110("ЭОС", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ЧСС", ekg_2.CHSS, serializer, outputStream);

            setTag110("P", ekg_2.P, serializer, outputStream);
            setTag110("PQ", ekg_2.PQ, serializer, outputStream);
            setTag110("QRS", ekg_2.QRS, serializer, outputStream);
            setTag110("QT", ekg_2.QT, serializer, outputStream);
            setTag110("RR", ekg_2.RR, serializer, outputStream);
            setTag110("T", ekg_2.T, serializer, outputStream);

            attrs_map.put("КОД", String.valueOf(Utils.searchStringInArray(EKGST, ekg_2.ST_value)));
            setTag110("S-T", ekg_2.ST, serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ЗАКЛЮЧЕНИЕ", ekg_2.VALUE, serializer, outputStream);
            setTag110_end("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", serializer, outputStream);

            setTag110_end("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", serializer, outputStream);

            //ОСНОВНОЙ ДИАГНОЗ===========================================================================
            DS1 = DIAG_OSN.getAdisString();

            setTag110_start("П23_ОСНОВНОЙ_ДИАГНОЗ", serializer, outputStream);
            //Диагноз МКБ 10
            if (DIAG_OSN.MKB.length() < 3) {
                attrs_map.put("КОД", DIAG_OSN.KOD);
            }else{
                attrs_map.put("КОД", DIAG_OSN.MKB);
            }

            attrs_map.put("АДИС_КОД", DIAG_OSN.KOD);
            attrs_map.put("АДИС_РАСШИФРОВКА", DIAG_OSN.TXT);

            attrs_map.put("РАСШИФРОВКА", DIAG_OSN.TXT);
            setTag110("ДИАГНОЗ_МКБ10", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ДИАГНОЗ_ОПИСАНИЕ", DIAG_OSN.CAPTION, serializer, outputStream);
            setTag110("ДИАГНОЗ_ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ", osnDiagDop, serializer, outputStream);

            setTag110_end("П23_ОСНОВНОЙ_ДИАГНОЗ", serializer, outputStream);

          //ОСЛОЖНЕНИЕ===========================================================================
            if (diagOsl.Diag_list.size() > 0) {
                Diagn ios = diagOsl.Diag_list.get(0);
                attrs_map.put("КОД", ios.MKB);
                attrs_map.put("РАСШИФРОВКА", ios.TXT);
            } else {
                attrs_map.put("КОД", "");
                attrs_map.put("РАСШИФРОВКА", "");
            }

            setTag110_start("П24_ОСЛОЖНЕНИЕ", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ОСЛОЖНЕНИЕ_ОПИСАНИЕ", diagOsl.Description, serializer, outputStream);
            setTag110_check(true, "ОСЛОЖНЕНИЕ_110", "", serializer, outputStream, osl110);
            setTag110_end("П24_ОСЛОЖНЕНИЕ", serializer, outputStream);
            setTag110_check(true, "П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ", "", serializer, outputStream, osl_eff);

            //ОКАЗАННЫЕ МЕРОПРИЯТИЯ===========================================================================
            setTag110_start("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", serializer, outputStream);

            // Entries whose caption is empty or only spaces are left out, so caption must be
            // non-null. ДОЗА joins value and unit with a space, for example "5" and "ml" give "5
            // ml".
            for (Medics medica : medicaments_call_list) {
                if (!medica.caption.replace(" ", "").equals("")) {
                    attrs_map.put("ВРЕМЯ", medica.time_str);
                    attrs_map.put("КОД", medica.kod);
                    attrs_map.put("НАЗВАНИЕ", medica.name);
                    attrs_map.put("КОЛИЧЕСТВО", String.valueOf(medica.sum));
                    attrs_map.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", medica.edizm);
                    attrs_map.put("СПОСОБ_ВВЕДЕНИЯ", medica.injection_type);
                    attrs_map.put("ЛОКАЛИЗАЦИЯ", medica.localiz);
                    attrs_map.put("ДОЗА", medica.doza+" "+ medica.dozaedizm);
                    attrs_map.put("ДОЗА_ЗНАЧЕНИЕ", medica.doza);
                    attrs_map.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", medica.dozaedizm);
                    attrs_map.put("ОПИСАНИЕ", medica.caption);
                    setTag110_start("МАНИПУЛЯЦИЯ", serializer, outputStream, attrs_map);
                    attrs_map.clear();
                    setTag110_end("МАНИПУЛЯЦИЯ", serializer, outputStream);
                }
            }
            //Коды манипуляций, исключаемых из перечня МАНИПУЛЯЦИИ
            String[] ids_to_exc = new String[]{};
            if (MyApplication.filemedsr.exists()) {
                try {
                    JSONArray json_med = new JSONArray(FileUtils.readFileData(MyApplication.filemedsr));
                    for (int i = 0; i < json_med.length(); i++) {
                        JSONObject gr = json_med.getJSONObject(i);
                        String g_name = gr.getString("group_name");
                        if (g_name.equalsIgnoreCase("ИСКЛЮЧЕНИЯ")) {
                            JSONArray ha = gr.getJSONArray("values");
                            if (ha.length() > 0) {
                                ids_to_exc = new String[ha.length()];
                                for (int ih = 0; ih < ha.length(); ih++) {
                                    ids_to_exc[ih] = ha.getString(ih);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    LogClass.LogToView2(new Object() {}, "Ошибка в разборе JSON: "+ e);
                }
            }


            // Names of operations whose codes are not excluded are joined with ", ", so A, B and C
            // with B excluded give "A, C". The exclusions apply only to this text, not to the
            // МАНИПУЛЯЦИЯ tags above.
            String manipul_cs = "";//названия манипуляций через запятую
            Iterator<Medics> iterator = operation_call_list.iterator();
            while (iterator.hasNext()) {
                Medics medics = iterator.next();
                if(!Utils.arrayContainsString(ids_to_exc, medics.kod)){
                    if (manipul_cs.equals("")) {
                        manipul_cs = medics.name;
                    } else {
                        manipul_cs = manipul_cs + ", " + medics.name;
                    }
                }
            }
            setTag110("МАНИПУЛЯЦИИ", manipul_cs, serializer, outputStream);
            setTag110("ОПИСАНИЕ", MedsredstvaCall_comm, serializer, outputStream);

            if (MyApplication.getDC().rashod) {
                setTag110_start("РАСХОДНЫЕ_МАТЕРИАЛЫ", serializer, outputStream);
                for (Medics msrb : medicaments_rashod_list) {
                    if (!msrb.caption.replace(" ", "").equals("")) {
                        attrs_map.put("КОД", msrb.kod);
                        attrs_map.put("НАЗВАНИЕ", msrb.name);
                        // Here the quantity comes from sum_S as stored, while the МАНИПУЛЯЦИЯ tags
                        // use String.valueOf(sum).
                        attrs_map.put("КОЛИЧЕСТВО", msrb.sum_S);
                        setTag110("МАТЕРИАЛ", "", serializer, outputStream, attrs_map);
                        attrs_map.clear();
                    }
                }
                setTag110_end("РАСХОДНЫЕ_МАТЕРИАЛЫ", serializer, outputStream);
            }
            setTag110_end("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", serializer, outputStream);

            //ОКАЗАННАЯ ПОМОЩЬ В АВТОМОБИЛЕ СМП===========================================================================
            setTag110_start("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", serializer, outputStream);

            for (Medics medics : medicaments_car_list) {
                if (!medics.caption.replace(" ", "").equals("")) {
                    attrs_map.put("ВРЕМЯ", medics.time_str);
                    attrs_map.put("КОД", medics.kod);
                    attrs_map.put("НАЗВАНИЕ", medics.name);
                    attrs_map.put("КОЛИЧЕСТВО", String.valueOf(medics.sum));
                    attrs_map.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", medics.edizm);
                    attrs_map.put("СПОСОБ_ВВЕДЕНИЯ", medics.injection_type);
                    attrs_map.put("ЛОКАЛИЗАЦИЯ", medics.localiz);
                    attrs_map.put("ДОЗА", medics.doza + " " + medics.dozaedizm);
                    attrs_map.put("ДОЗА_ЗНАЧЕНИЕ", medics.doza);
                    attrs_map.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", medics.dozaedizm);
                    attrs_map.put("ОПИСАНИЕ", medics.caption);
                    setTag110_start("МАНИПУЛЯЦИЯ", serializer, outputStream, attrs_map);
                    attrs_map.clear();
                    setTag110_end("МАНИПУЛЯЦИЯ", serializer, outputStream);
                }
            }
            String manipul_rem = "";
            Iterator<Medics> iteratorOperation = operation_car_list.iterator();
            while (iteratorOperation.hasNext()) {
                Medics medics = iteratorOperation.next();
                if(!Utils.arrayContainsString(ids_to_exc, medics.kod)){
                    if (manipul_rem.equals("")) {
                        manipul_rem = medics.name;
                    } else {
                        manipul_rem = manipul_rem + ", " + medics.name;
                    }
                }
            }

            setTag110("МАНИПУЛЯЦИИ", manipul_rem, serializer, outputStream);
            setTag110("ОПИСАНИЕ", MedsredstvaCar_comm, serializer, outputStream);

            setTag110_end("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", serializer, outputStream);

            //ЭФФЕКТИВНОСТЬ ПРОВЕДЕННЫХ МЕРОПРИЯТИЙ===========================================================================
            setTag110_start("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", serializer, outputStream);

            attrs_map.put("ЕДИНИЦЫ", izm_effekt.ad_izm_E);
            setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ", izm_effekt.ad_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.puls_izm_E);
            setTag110("ПУЛЬС", izm_effekt.puls_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.chss_izm_E);
            setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ", izm_effekt.chss_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.chd_izm_E);
            setTag110("ЧАСТОТА_ДЫХАНИЯ", izm_effekt.chd_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.temp_izm_E);
            setTag110("ТЕМПЕРАТУРА", izm_effekt.temp_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.pulsoxymetria_izm_E);
            setTag110("ПУЛЬСОКСИМЕТРИЯ", izm_effekt.pulsoxymetria_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();
            attrs_map.put("ЕДИНИЦЫ", izm_effekt.glukometria_izm_E);
            setTag110("ГЛЮКОМЕТРИЯ", izm_effekt.glukometria_izm, serializer, outputStream, attrs_map);
            attrs_map.clear();

            setTag110_end("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", serializer, outputStream);
            setTag110_check(true, "П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ", "", serializer, outputStream, result_call);
            //Больной===========================================================================
            setTag110_check(true, "П33_БОЛЬНОЙ", activ_comment, serializer, outputStream, activ);
            //ТРАНСПОРТИРОВКА БОЛЬНОГО===========================================================================
            setTag110_start("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", serializer, outputStream);

            setTag110_check(true, "СПОСОБ_ДОСТАВКИ_БОЛЬНОГО_В_АВТОМОБИЛЬ_СМП", "", serializer, outputStream, dostavka);
            setTag110_check(true, "ТРАНСПОРТИРОВКА_В_АВТОМОБИЛЕ", "", serializer, outputStream, transport_type);
            setTag110("СОСТОЯНИЕ_ВО_ВРЕМЯ_ТРАНСПОРТИРОВКИ", transport_sost, serializer, outputStream);
            setTag110_end("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", serializer, outputStream);

            //РЕЗУЛЬТАТ ВЫЕЗДА===========================================================================
            LogClass.LogToView(new Object() {}, "rslt.kod = "+ rslt.kod);
            LogClass.LogToView(new Object() {}, "rslt.name = "+ rslt.name);
            LogClass.LogToView(new Object() {}, "rslt.hosp_flag = "+ rslt.hosp_flag);

            attrs_map.put("КОД", rslt.kod);
            attrs_map.put("РАСШИФРОВКА", rslt.name);
            String hosp_id_adis = "", kuda_tr="";
            // Only hosp_flag 1 counts as hospitalization. The district code is the first token of
            // RGSP when RGSP contains a space ("4 Name" gives "4"), otherwise rgsp_value.kod. An
            // empty code skips the database lookup and leaves the hospital id "".
            if (rslt.hosp_flag==1) {
                attrs_map.put("ТРАНСПОРТИРОВКА", "true");

                kuda_tr = KUDA;
                String rgsp_li = rgsp_value.kod;
                if (this.RGSP.contains(" ")) {
                    rgsp_li = this.RGSP.split(" ")[0];
                }
                if (!rgsp_li.equals("")) {
                    DatabaseManager DBM = new DatabaseManager();
                    hosp_id_adis = DBM.getHospAdisIdByRgsp(rgsp_li, KUDA);
                    DBM.closeDataBaseManager();
                }
            }else{
                attrs_map.put("ТРАНСПОРТИРОВКА", "false");
            }
            // The district is written even when there was no hospitalization.
            attrs_map.put("РАЙОН_ГОСПИТАЛИЗАЦИИ",rgsp_value.kod);
            setTag110Start_check(false, "П35_РЕЗУЛЬТАТ_ВЫЕЗДА", "", serializer, outputStream, attrs_map);
            attrs_map.clear();

            //ГРУППА_РЕЗУЛЬТАТ
            attrs_map.put("имя", "Выполненный выезд");
            attrs_map.put("разделитель", ": ");
            setTag110Start_check(false,"ГРУППА","", serializer, outputStream, attrs_map);
            attrs_map.clear();

            for(int ir=0; ir < result110.getCount(); ir++){
                attrs_map.put("тип", "А");
                // This loop writes "выбор" as lower-case "true"/"false", while the mesto110 loop
                // upper-cases it.
                attrs_map.put("выбор", String.valueOf(result110.getItem(ir).getValueB()));
                if(ir == result110.getCount()-1){
                    attrs_map.put("разделитель", ".");
                }else {
                    attrs_map.put("разделитель", "; ");
                }
                String element_txt = this.result110.getItem(ir).getKey();

                // The extra text is attached by position in result110: index 1 gets time and
                // staff, 2 gets destination, time and staff, 3 gets team and time, and 5 and 6 get
                // time and date of death. Reordering result110 moves these suffixes to other
                // elements. Unchecked items get the same suffix built from empty values.
                if(ir == 1) {
                    if(result110.getItem(ir).getValueB()){
                        element_txt = element_txt + ": время "+DataTools.get___ifEmpty(hospTime.replace("^", ":").replace("~", ":"), "_________")+"; мед. работник: "+ DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(), "__________________________");
                    }else {
                        element_txt = element_txt + ": время "+DataTools.get___ifEmpty("", "_________")+"; мед. работник: "+ DataTools.get___ifEmpty("", "__________________________");
                    }
                }

                if(ir == 2) {
                    if(result110.getItem(ir).getValueB()){
                        LogClass.LogToView2(new Object() {}, "=====result110.getItem(ir).getValueB()=true      hospTime="+hospTime.replace("^", ":").replace("~", ":"));
                        element_txt = element_txt + " "+DataTools.get___ifEmpty(KUDA, "___________")+", время: "+ DataTools.getChMTime(hospTime)+"; мед. работник: "+ DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(),"__________________________");
                    }else {
                        LogClass.LogToView2(new Object() {}, "=====result110.getItem(ir).getValueB()=false");
                        element_txt = element_txt + " "+DataTools.get___ifEmpty("", "___________")+", время: "+ DataTools.getChMTime("")+"; мед. работник: "+ DataTools.get___ifEmpty("", "__________________________");
                    }
                }

                if(ir == 3) {
                    if(result110.getItem(ir).getValueB()){
                        element_txt = element_txt +
                                " №"+DataTools.get___ifEmpty(result110_4_team, "________")+", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в "+DataTools.getChMTime(hospTime);
                    }else {
                        element_txt = element_txt +
                                " №"+DataTools.get___ifEmpty("", "________")+", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в "+DataTools.getChMTime("");
                    }
                }

                if(ir == 5) {
                    if(result110.getItem(ir).getValueB()){
                        element_txt = element_txt + ", время констатации смерти в "+DataTools.getChMTime(result110_6_time)+" "+ DataTools.getDateG(result110_6_date);
                    }else {
                        element_txt = element_txt + ", время констатации смерти в "+DataTools.getChMTime("")+" "+ DataTools.getDateG("");
                    }
                }

                if(ir == 6) {
                    if(result110.getItem(ir).getValueB()){
                        element_txt = element_txt + ", время констатации смерти в "+DataTools.getChMTime(result110_7_time)+" "+ DataTools.getDateG(result110_7_date);
                    }else {
                        element_txt = element_txt + ", время констатации смерти в "+DataTools.getChMTime("")+" "+ DataTools.getDateG("");
                    }
                }
                setTag110_check(false, "ЭЛЕМЕНТ", element_txt, serializer, outputStream, attrs_map);
                attrs_map.clear();
            }
            setTag110_end("ГРУППА", serializer, outputStream);

            //ГРУППА_НЕ_РЕЗУЛЬТАТ
            attrs_map.put("имя", "Безрезультатный выезд");
            attrs_map.put("разделитель", ": ");
            setTag110Start_check(false,"ГРУППА","", serializer, outputStream, attrs_map);
            attrs_map.clear();

            for(int ir=0; ir < this.noresult110.getCount(); ir++){
                attrs_map.put("тип", "А");
                attrs_map.put("выбор", String.valueOf(this.noresult110.getItem(ir).getValueB()));
                if(ir == this.noresult110.getCount()-1){
                    attrs_map.put("разделитель", ".");
                } else {
                    // The separator between items here is ";" with no space, unlike "; " in the
                    // other groups.
                    attrs_map.put("разделитель", ";");
                }
                String elementText = this.noresult110.getItem(ir).getKey();

                // Indexes 7 and 8 get their suffix whether or not the item is checked.
                if(ir == 7) {
                    elementText = elementText + ", время констатации смерти в "+DataTools.getChMTime(noresult110_8_time)+" "+ DataTools.getDateG(noresult110_8_date);
                }
                if(ir == 8) {
                    elementText = elementText + " в "+DataTools.getChMTime(noresult110_9_time)+", адрес: "+DataTools.get___ifEmpty(noresult110_9_address, "______________________ ");
                }
                setTag110_check(false, "ЭЛЕМЕНТ", elementText, serializer, outputStream, attrs_map);
                attrs_map.clear();
            }
            setTag110_end("ГРУППА", serializer, outputStream);

            // A hospital ADIS id of "12.3" gives OID REGIONOID.12 and SUB_OID REGIONOID.12.3; an
            // id of "12" gives OID REGIONOID.12 and an empty SUB_OID.
            if (rslt.hosp_flag==1) {
                if(hosp_id_adis.contains(".")){
                    String subOid = hosp_id_adis.split("\\.")[0];
                    attrs_map.put("OID", conf.REGIONOID + "." + (subOid));//регионОИД + . + оид больницы
                    attrs_map.put("SUB_OID", conf.REGIONOID + "." + (hosp_id_adis));//регионОИД + . + полный оид
                }else {
                    attrs_map.put("OID", conf.REGIONOID + "." + (hosp_id_adis));//регионОИД + . + оид больницы
                    attrs_map.put("SUB_OID", "");
                }
                attrs_map.put("АДИС_КОД", hosp_id_adis);//код в АДИС
            }else {
                attrs_map.put("OID", "");
                attrs_map.put("SUB_OID", "");
                attrs_map.put("АДИС_КОД", "");
            }
            setTag110("ПРИЕМНОЕ_ОТДЕЛЕНИЕ", kuda_tr, serializer, outputStream, attrs_map);
            attrs_map.clear();

            // The receiving staff member and the admission diagnosis are written whatever
            // hosp_flag is, so kto_prinyal_in_STA and hospDiagn must be set.
            attrs_map.put("СНИЛС", kto_prinyal_in_STA.SNILS);
            attrs_map.put("ВРЕМЯ_ПРИЕМА_БОЛЬНОГО",hospTime);
            attrs_map.put("ФАМИЛИЯ", kto_prinyal_in_STA.FAM);
            attrs_map.put("ИМЯ", kto_prinyal_in_STA.IMYA);
            attrs_map.put("ОТЧЕСТВО", kto_prinyal_in_STA.OTCH);
            attrs_map.put("ДОЛЖНОСТЬ_КОД", "");
            attrs_map.put("ДОЛЖНОСТЬ_РАСШИФРОВКА", kto_prinyal_in_STA.DNAME);
            setTag110("КТО_ПРИНЯЛ", "",serializer, outputStream, attrs_map);
            attrs_map.clear();

            attrs_map.put("КОД", hospDiagn.MKB);
            attrs_map.put("РАСШИФРОВКА", hospDiagn.TXT);
            setTag110("ДИАГНОЗ_ПРИЕМНОГО_ОТДЕЛЕНИЯ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();

            setTag110_end("П35_РЕЗУЛЬТАТ_ВЫЕЗДА", serializer, outputStream);
            //Прочее===========================================================================
            setTag110_start("П36_ПРОЧЕЕ", serializer, outputStream);
            //АВТОМОБИЛЬ===========================================================================
            setTag110("МАШИНА", NCAR, serializer, outputStream);
            setTag110("КИЛОМЕТРАЖ_ВЫЕЗДА", KILO, serializer, outputStream);

            attrs_map.put("КОМУ", IZV1);
            attrs_map.put("ВРЕМЯ", TIZ1);
            attrs_map.put("ПРИНЯЛ", PRI1);
            setTag110("СООБЩЕНИЕ_ПЕРВОЕ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();

            attrs_map.put("КОМУ", IZV2);
            attrs_map.put("ВРЕМЯ", TIZ2);
            attrs_map.put("ПРИНЯЛ", PRI2);
            setTag110("СООБЩЕНИЕ_ВТОРОЕ", "", serializer, outputStream, attrs_map);
            attrs_map.clear();
            setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_3", INF3, serializer, outputStream);
            setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_6", INF6, serializer, outputStream);

            setTag110_end("П36_ПРОЧЕЕ", serializer, outputStream);

            setTag110("П37_ПРИМЕЧАНИЯ", primechaniya, serializer, outputStream);

            //ИНТЕГРАЦИЯ===========================================================================
            setTag110_start("П38_ИНТЕГРАЦИИ", serializer, outputStream);
            setTag110_start("АКТИВ", serializer, outputStream);


            setTag110("КОД", activ_poly.getMisId(), serializer, outputStream);
            setTag110("ДАТА", activ_poly.getDateSendActivPrint(), serializer, outputStream);
            setTag110("НАЗВАНИЕ_МИС", MyApplication.getDC().services.activ_mis, serializer, outputStream);
            setTag110("НАЗНАЧЕН_ВРЕМЯ", activ_poly.getVisitTime(), serializer, outputStream);
            setTag110("ТЕЛЕФОН", activ_poly.getPhoneNumber(), serializer, outputStream);
            // The visit time gets ":00" appended, so "10:30" becomes "<date> 10:30:00".
            setTag110("НАЗНАЧЕН", activ_poly.getVisitDate()+" "+activ_poly.getVisitTime()+":00", serializer, outputStream);
            // The boolean is upper-cased to "TRUE" or "FALSE".
            setTag110("ПОЛИКЛИНИКА_АВТОМАТИЧЕСКИ", String.valueOf(activ_poly.isAutoDetectPolyclinic()).toUpperCase(), serializer, outputStream);

            serializer.startTag("", "АДРЕС");
            serializer.flush();outputStream.write(System.getProperty ("line.separator").getBytes());

            setTag110("РАЙОН", activaddress.rjon, serializer, outputStream);
            setTag110("НАСЕЛЕННЫЙ_ПУНКТ", activaddress.city, serializer, outputStream);
            setTag110("УЛИЦА", activaddress.ulic, serializer, outputStream);
            setTag110("ДОМ", activaddress.dom, serializer, outputStream);
            setTag110("КОРПУС", activaddress.korpus, serializer, outputStream);
            setTag110("ПОДЪЕЗД", activaddress.podezd, serializer, outputStream);
            setTag110("КОД_ПОДЪЕЗДА", activaddress.kod_podezd, serializer, outputStream);
            setTag110("ЭТАЖ", activaddress.etaj, serializer, outputStream);
            setTag110("КВАРТИРА", activaddress.kvartira, serializer, outputStream);
            setTag110("КОМНАТА", activaddress.komnata, serializer, outputStream);
            setTag110("ШИРОТА", activaddress.latitude, serializer, outputStream);
            setTag110("ДОЛГОТА", activaddress.longitude, serializer, outputStream);
            setTag110("ФИАС", activaddress.fias, serializer, outputStream);
            setTag110("КЛАДР", activaddress.kladr, serializer, outputStream);

            serializer.endTag("", "АДРЕС");
            serializer.flush();

            setTag110_end("АКТИВ", serializer, outputStream);

            setTag110_end("П38_ИНТЕГРАЦИИ", serializer, outputStream);

            //ФАЙЛЫ===========================================================================
            if (this.filelist.size() > 0) {
                setTag110_start("ФАЙЛЫ", serializer, outputStream);
                for (AddedFile af : this.filelist) {
                    if (af.file!=null) {
                        byte[] fileBytes = calculateMD5ofFile(af.file.getAbsolutePath());
                        String hexStringMD5 = ByteArraytoHexString(fileBytes);
                        LogClass.LogToView(new Object() {}, "MD5 файла "+af.file.getName()+" = "+hexStringMD5);

                        attrs_map.put("ОПИСАНИЕ", af.caption);
                        attrs_map.put("АЛГОРИТМ_КОНТРОЛЬНОЙ_СУММЫ", "MD5");
                        attrs_map.put("КОНТРОЛЬНАЯ_СУММА", hexStringMD5);
                        setTag110("НАЗВАНИЕ", af.file.getName(), serializer, outputStream, attrs_map);
                        attrs_map.clear();
                    }
                }
                setTag110_end("ФАЙЛЫ", serializer, outputStream);
            }
            //Выгрузка данных окончена==========================================================================
            setTag110_end("ROOT", serializer, outputStream);
            // ROOT has just been closed, so the returned string holds the complete document.
            return outputStream.toString();

        } catch (Exception e) {
            // Any exception anywhere in the export, including a null field, a missing split token
            // or a short time string, is caught here. Whatever was written so far is dropped and
            // the method returns an empty string, so callers must treat "" as a failed export.
            LogClass.LogToView(new Object() {
            }, "Ошибка при формировании 110XML: " + e);
        }
        return "";
    }

}

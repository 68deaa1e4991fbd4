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
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class CallInfo implements Serializable {

	/**
	 * Shared by all instances. It supplies the polyclinic lookup, the social status list and the
	 * late-departure reason list used while building the document.
	 */
	public static Directory dir;

	public static String[] PolArray = { "НЕОПРЕДЕЛЕННЫЙ", "МУЖСКОЙ", "ЖЕНСКИЙ" };
	/**
	 * The position of KakPoluchen in this array is written as the П14 КОД. Reordering or inserting
	 * entries changes the codes sent, and each entry also becomes an attribute name in
	 * КАК_ВЫЗОВ_ПОЛУЧЕН_110.
	 */
	public static String[] KakPoluchenArray = { "РАЦИЯ", "ТЕЛЕФОН", "СТАНЦИЯ", "МОБИЛЬНЫЙ A\u0420M" };
	public static String[] EKGritmArray = { "СИНУСОВЫЙ", "НЕ СИНУСОВЫЙ" };

	/**
	 * One formatter is shared by every instance. SimpleDateFormat keeps mutable state, so
	 * concurrent calls to this method must not overlap.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public String obs_sost_opisanie;
	public String poved_opisanie;
	public String soznanie_opisanie;
	/**
	 * Only values above 2 reach the document; anything lower is sent as an empty Glasgow tag.
	 */
	public int soznanie_shkg; // сознание по шкале Глазго

	public String NUMV="", NGOD ="", TELF="", MEST="",FAM="",IMYA="",OTCH="",POL="",KTOV="",POVT="", TPRM="",TPER="",VYEZ="",PRZD="",TISP="",TGSP="",TSTA="",
			   NUMB="",KUDA="",DS1="",DATRdot="",SNILS="",RGSP="",TRAV="",KILO="",PRJN="",PCTY="",PULC="",PDOM="",PKVR="",KOD2="",
			   PLNK="", PLNK_ID="",SPOL="",INF3="",INF5="",INF6="",TVZV="";

	public String osnDiagDop="", polis_date_in="",polis_date_out="";

    public boolean representative_enable;
    public String representative_fam, representative_im, representative_ot, representative_dr;
    public Directory.Typed representative_docktype;
    public String representative_docsernum, representative_docdate, representative_dockem;

	public String SMPB, profil, NCAR, STBB, RegMesto;
	public boolean regIsNotAdis;

	public String	IZV1, TIZ1, PRI1, IZV2, TIZ2, PRI2;

    public Diagn DIAG_OSN;
    public AllTime allTime;
    public Vozrast vzrst;
    public Address homeaddress, calladdress, activaddress;
    public String MestoRab, docKemVydan, docKogdaVydan;
    public Povod povod;
    public Diagn hospDiagn;
    public String hospTime;

    public MapArray povd110, 		// "Повод к вызову"
            typev110, 			// "Тип вызова"
			vid_tr110, 			// "Причина несчастного случая"
			mesto110, 			// "Место вызова"
			osl110; 			// "Осложнение"

    public Sotrudnik 	kto_prinyal, 				// принял
    		  	kto_naznachil, 				// назначил
    		  	kto_peredal;				// передал
	public Sotrudnik st_brig, pom_1, pom_2, voditel, kto_prinyal_in_STA;

    public String RegMesto_comm; 		// текстовое описание места регистрации пациента
    public String KakPoluchen; 		// "Как вызов получен"
    public String jaloby; 				// "Жалобы"
    public String anamnez; 			// "Анамнез описание"
    public MapArray sostavBrgt;		// "Состав бригады"
    public String alcho_prznk, alcho_svidet;

	public Directory.Reslt rslt;
	public Directory.Socst socpol;
	public Directory.Typed typed;
	public String inostr_country; 	// текст (поле ввода) иностранец
	public MapArray inostr; 		// иностранец (галочка и флаг)
    public MapArray sogl_osmotr, 		// Согласие пациента на мед.вмешательство
			sogl_hosp; 			// Согласие пациента на госпитализацию
    public String osmotr_otkaz_pr;	// Описание отказа от мед.вмешательства
    public String hosp_otkaz_pr; 	// Описание отказа от госпитализации
	public Directory.Smo smo;
	public Directory.Rajon rgsp_value;
	public Directory.Przad przad; // причина выезда с опозданием

	public String AnamnezEpid;
	public MapArray AnamnezAlergoBool;
	public String AnamnezAlergo;
	public String AnamnezGinekol;

    public MapArray obs_sost; // "Общее состояние"
    public MapArray poved; // "Поведение"
    public MapArray soznanie; // "Сознание"
    public int shk_rankin;
    public int shk_lams;
    public int shk_aspects;

	public MapArray zrachki; // "Зрачки"
    public String zrachki_opisanie;
	public MapArray anizokoria; // "Анизокория"
    public String anizokoria_opisanie;
	public MapArray nistagm; // "Нистагм"
	public String nistagm_opisanie;
	public MapArray react_svet; // "Реакция на свет"
    public String react_svet_opisanie;

    /**
     * Builds the whole call card as one XML document and returns its text. Any exception from a
     * section outside the polyclinic and exclusion-file blocks is logged, and the method then
     * returns "" instead of a partial document. This includes a null field, a short time string, a
     * split with too few parts, or a missing list item.
     */
    public String get110Xml_19(String REG_NUM){

		MapArray element = new MapArray();
		String REGION = "";
		Configuration conf = new Configuration(1);
        if (conf.REGIONOID != null)
			if (!conf.REGIONOID.isEmpty()){
				// REGION is the last dot-separated part of REGIONOID. For example "10.20.30" gives
				// "30". REG_NUM is used when REGIONOID is null or empty.
				String regns[] = conf.REGIONOID.split("\\.");
				REGION = regns[regns.length-1];
			}
		if (REGION.isEmpty()) REGION = REG_NUM;
        try {
			XmlSerializer serializer = Xml.newSerializer();
			OutputStream output = new ByteArrayOutputStream();
			Date date =  new Date();
			String recordDate = dateFormat.format(date);

			LogClass.LogToView(new Object(){},"conf.SSMP_NAME = " + conf.SSMP_NAME);
			String SSMP_NAME = conf.SSMP_NAME;
			serializer.setOutput(output, "UTF-8");

			//********* ROOT start
			element.put("VERSION", "1.2");
			element.put("DEV_ID", MyApplication.getImei());
			element.put("VERSION_APP", String.valueOf(MyApplication.versionNumber));
			element.put("REGION", REGION);
			element.put("DT_CREATE_DOCUMENT", recordDate);
			element.put("HEADER", SSMP_NAME);
			element.put("OID", conf.REGIONOID + "."+conf.LPUID);
			element.put("NGOD", NGOD);
			element.put("NUMV",NUMV);
			element.put("DT_CALL", getDate());
			setTag110_start("ROOT", serializer, output,element);
			element.clear();

			//********* ROOT П1 ЭЛЕМЕНТ БРИГАДА ********************************************************************************************
			setTag110_start("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", serializer, output);
			// The code is the part before the first space. A null SMPB or profil throws here,
			// which ends the method with "".
			element.put("СМП_КОД", SMPB.split(" ")[0]);
			element.put("ПОДСТАНЦИЯ_КОД", STBB);
			Directory.Sstan st = new Directory.Sstan(STBB, SMPB.split(" ")[0]);
			String token = MyApplication.getSessionData().token;
			// The token is logged only when empty or "-100". Any other value is masked as "***".
			LogClass.LogToView(new Object(){},"token=" + (token.isEmpty() || token.equalsIgnoreCase("-100") ? token : "***"));
			// With a session token (anything but empty or "-100"), the workplace struct-group OID
			// is used. Without one, the OID is built from the station oid. A value shaped like
			// "1.2.3" gets only REGIONOID prepended; any other shape, e.g. "7", gets REGIONOID,
			// then LPUID, then "7".
			if (!token.isEmpty() && !token.equalsIgnoreCase("-100")) {
				element.put("ПОДСТАНЦИЯ_OID", MyApplication.getSessionData().user_workplaces.getStructGroupOID());
			}else { //токена авторизации нет
				if (st.oid.matches("\\d+\\.\\d+\\.\\d+"))
					element.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "."+st.oid);
				else
					element.put("ПОДСТАНЦИЯ_OID", conf.REGIONOID + "."+conf.LPUID+ "."+st.oid);
			}
			setTag110("СМП", "", serializer, output, element);
			element.clear();
			element.put("НОМЕР",NUMB);
			element.put("КОД",profil.split(" ")[0]);
			// Every occurrence of the leading code followed by a space is removed, not only the
			// first one. For example "12 Общая" gives "Общая". With no space in profil, the whole
			// value stays as РАСШИФРОВКА.
			element.put("РАСШИФРОВКА",profil.replace(profil.split(" ")[0]+" ",""));
			setTag110_start("БРИГАДА", serializer, output, element);
			element.clear();

			//********* ROOT П1 СОСТАВ БРИГАДЫ *********************************************************************************
			serializer.startTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
			// The serializer buffers its output, so it must be flushed before writing to output
			// directly. Otherwise the line separator would land ahead of the start tag in the byte
			// stream. Every manual separator write in this method follows that order.
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());
			element.put("ID",st_brig.ID);
			element.put("КОД", st_brig.ADIS_ID);
			element.put("РАСШИФРОВКА", clearFirstLastSpace(st_brig.FIO));
			element.put("ДОЛЖНОСТЬ", st_brig.PROF);
			setTag110("ОТВЕТСТВЕННЫЙ_РАБОТНИК", "", serializer, output, element);
			element.clear();
			element.put("ID", pom_1.ID);
			element.put("КОД", pom_1.ADIS_ID);
			element.put("РАСШИФРОВКА", pom_1.FIO);
			element.put("ДОЛЖНОСТЬ", pom_1.PROF);
			setTag110("ВТОРОЙ_РАБОТНИК", "", serializer, output, element);
			element.clear();
			element.put("ID", pom_2.ID);
			element.put("КОД", pom_2.ADIS_ID);
			element.put("РАСШИФРОВКА", pom_2.FIO);
			element.put("ДОЛЖНОСТЬ", pom_2.PROF);
			setTag110("ТРЕТИЙ_РАБОТНИК", "", serializer, output, element);
			element.clear();
			element.put("ID", voditel.ID);
			element.put("КОД", voditel.ADIS_ID);
			element.put("РАСШИФРОВКА", voditel.FIO);
			element.put("ДОЛЖНОСТЬ", voditel.PROF);
			setTag110("ВОДИТЕЛЬ", "", serializer, output, element);
			element.clear();
			serializer.endTag("", "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			setTag110_end("БРИГАДА", serializer, output);
			setTag110_start("ОПЕРАТИВНЫЙ_ОТДЕЛ", serializer, output);

			//********* ROOT П1 ЭЛЕМЕНТ 'КТО ПРИНЯЛ' *******************************************************************************
			element.put("ID", kto_prinyal.ID);
			element.put("КОД", kto_prinyal.ADIS_ID);
			element.put("РАСШИФРОВКА", kto_prinyal.FIO);
			element.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
			setTag110("ВЫЗОВ_ПРИНЯЛ", "", serializer, output, element);
			element.clear();


			//********* ROOT П1 ЭЛЕМЕНТ 'КТО НАЗНАЧИЛ' ***************************************************************************
			element.put("ID", kto_naznachil.ID);
			element.put("КОД", kto_naznachil.ADIS_ID);
			element.put("РАСШИФРОВКА", kto_naznachil.FIO);
			element.put("ДОЛЖНОСТЬ", kto_naznachil.PROF);
			setTag110("ВЫЗОВ_НАЗНАЧИЛ", "", serializer, output, element);
			element.clear();


			//********* ROOT П1 ЭЛЕМЕНТ 'КТО ПЕРЕДАЛ' ***************************************************************************
			element.put("ID", kto_peredal.ID);
			element.put("КОД", kto_peredal.ADIS_ID);
			element.put("РАСШИФРОВКА", kto_peredal.FIO);
			element.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
			setTag110("ВЫЗОВ_ПЕРЕДАЛ", "", serializer, output, element);
			element.clear();


			setTag110_end("ОПЕРАТИВНЫЙ_ОТДЕЛ", serializer, output);
			setTag110_end("П1_МЕДИЦИНСКИЕ_РАБОТНИКИ", serializer, output);


			//********* ROOT П4 ВРЕМЯ ***********************************************************************************************
			serializer.startTag("", "П4_ВРЕМЯ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());


			// When the time string is not blank, its third character (index 2) is sent as
			// РАЗДЕЛИТЕЛЬ, and the text has '^' and '~' turned into ':'. For example "12^30" gives
			// separator "^" and text "12:30". A blank value gives ":" and empty text. A non-blank
			// value shorter than three characters throws, and the whole method then returns "".
			// The same rule holds for every time tag in this section.
			if (TPRM.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TPRM.substring(2,3));
			String tempTPRM = TPRM.replace("^", ":").replace("~", ":");
			setTag110("ПРИЁМА_ВЫЗОВА", tempTPRM, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ПЕРЕДАЧИ БРИГАДЕ СМП***********************************
			//проверка на пустоту
			if (TPER.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TPER.substring(2,3));
			//разбивка
			String tempTPER = TPER.replace("^", ":").replace("~", ":");
			setTag110("ПЕРЕДАЧИ_БРИГАДЕ_СМП", tempTPER, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ВЫЕЗДА*****************************************************************
			//проверка на пустоту
			if (VYEZ.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", VYEZ.substring(2,3));
			//разбивка
			String tempVYEZ = VYEZ.replace("^", ":").replace("~", ":");
			setTag110("ВЫЕЗДА_НА_ВЫЗОВ", tempVYEZ, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ПРИБЫТИЯ*****************************************************************
			//проверка на пустоту
			if (PRZD.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", PRZD.substring(2,3));
			//разбивка
			String tempPRZD = PRZD.replace("^", ":").replace("~", ":");
			setTag110("ПРИБЫТИЯ_НА_МЕСТО_ВЫЗОВА", tempPRZD, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ НАЧАЛА ТРАНСПОРТИРОВКИ*****************************************************************
			//проверка на пустоту
			if (TGSP.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TGSP.substring(2,3));
			//разбивка
			String tempTGSP = TGSP.replace("^", ":").replace("~", ":");
			setTag110("НАЧАЛО_ТРАНСПОРТИРОВКИ", tempTGSP, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ПРИБЫТИЯ В МЕДИЦИНСКУЮ ОРГАНИЗАЦИЮ*****************************************************************
			//проверка на пустоту
			if (TSTA.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TSTA.substring(2,3));
			//разбивка
			String tempTSTA = TSTA.replace("^", ":").replace("~", ":");
			setTag110("ПРИБЫТИЯ_В_МЕДИЦИНСКУЮ_ОРГАНИЗАЦИЮ", tempTSTA, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ОКОНЧАНИЯ ВЫЗОВА*****************************************************************
			//проверка на пустоту
			if (TISP.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TISP.substring(2,3));
			//разбивка
			String tempTISP = TISP.replace("^", ":").replace("~", ":");
			setTag110("ОКОНЧАНИЯ_ВЫЗОВА", tempTISP, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ВОЗВРАЩЕНИЯ НА СТАНЦИЮ *****************************************************************
			//проверка на пустоту
			if (TVZV.isBlank()) element.put("РАЗДЕЛИТЕЛЬ", ":");
			else element.put("РАЗДЕЛИТЕЛЬ", TVZV.substring(2,3));
			//разбивка
			String tempTVZV = TVZV.replace("^", ":").replace("~", ":");
			setTag110("ВОЗВРАЩЕНИЯ_НА_СТАНЦИЮ", tempTVZV, serializer, output, element);
			element.clear();

			//********* ROOT П4 ВРЕМЯ ЗАТРАЧЕННОЕ НА ВЫПОЛНЕНИЕ
			element.put("ТИП",allTime.UNIT);
			setTag110("ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА",allTime.getMinHour(),serializer, output, element);
			element.clear();
			serializer.endTag("", "П4_ВРЕМЯ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			//********* ROOT П5 АДРЕС ВЫЗОВА
			serializer.startTag("", "П5_АДРЕС_ВЫЗОВА");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());
			// For the call and home addresses КОРПУС, КОМНАТА and ФИАС are always empty. Only the
			// active-visit address below fills them.
			setTag110("РАЙОН", calladdress.rjon, serializer, output);
			setTag110("НАСЕЛЕННЫЙ_ПУНКТ", calladdress.city,serializer, output);
			setTag110("УЛИЦА", calladdress.ulic, serializer, output);
			setTag110("ДОМ", calladdress.dom,serializer, output);
			setTag110("КОРПУС", "",serializer, output);
			setTag110("ПОДЪЕЗД", calladdress.podezd,serializer, output);
			setTag110("КОД_ПОДЪЕЗДА", calladdress.kod_podezd, serializer, output);
			setTag110("ЭТАЖ", calladdress.etaj,serializer, output);
			setTag110("КВАРТИРА", calladdress.kvartira,serializer, output);
			setTag110("КОМНАТА","",serializer, output);
			setTag110("ШИРОТА", calladdress.latitude,serializer, output);
			setTag110("ДОЛГОТА", calladdress.longitude,serializer, output);
			setTag110("ФИАС", "",serializer, output);
			setTag110("КЛАДР", calladdress.kladr,serializer, output);
			serializer.endTag("", "П5_АДРЕС_ВЫЗОВА");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			//********* ROOT П6 СВЕДЕНИЯ О БОЛЬНОМ
			serializer.startTag("", "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());
			setTag110("ФАМИЛИЯ", FAM,serializer, output);
			setTag110("ИМЯ", IMYA,serializer, output);
			setTag110("ОТЧЕСТВО", OTCH,serializer, output);
			setTag110("ДАТА_РОЖДЕНИЯ", DATRdot, serializer, output);
			element.put("ТИП", vzrst.UNIT);
			setTag110("ВОЗРАСТ", vzrst.VALUE,serializer, output, element);
			element.clear();
			// CheckAttrs returns the map to use, so element is reassigned rather than filled in
			// place.
			element = CheckAttrs(getPolFromLetter(POL),PolArray, element);
			setTag110("ПОЛ", "",serializer, output, element);
			element.clear();

			String fullAdres = "";

			// Parts are joined without checking for blanks. For example PCTY "Town", PULC "Main",
			// PDOM "5", PKVR "12" gives "Town, Main 5-12", and empty parts leave their separators
			// in place. When regIsNotAdis is set, PRJN is left out.
			if (regIsNotAdis) fullAdres = PCTY +", "+ PULC +" "+ PDOM + "-" + PKVR;
			else fullAdres = PRJN +", "+ PCTY +", "+ PULC +" "+ PDOM + "-" + PKVR;
			setTag110("АДРЕС_ПРОЖИВАНИЯ", fullAdres, serializer, output);
			setTag110("РЕГИОН_ПРОЖИВАНИЯ", KOD2,serializer, output);

			serializer.startTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			setTag110("РАЙОН", homeaddress.rjon, serializer, output);
			setTag110("НАСЕЛЕННЫЙ_ПУНКТ", homeaddress.city,serializer, output);
			setTag110("УЛИЦА", homeaddress.ulic, serializer, output);
			setTag110("ДОМ", homeaddress.dom,serializer, output);
			setTag110("КОРПУС", "",serializer, output);
			setTag110("ПОДЪЕЗД", homeaddress.podezd,serializer, output);
			setTag110("КОД_ПОДЪЕЗДА", homeaddress.kod_podezd, serializer, output);
			setTag110("ЭТАЖ", homeaddress.etaj,serializer, output);
			setTag110("КВАРТИРА", homeaddress.kvartira,serializer, output);
			setTag110("КОМНАТА","",serializer, output);
			setTag110("ШИРОТА", homeaddress.latitude,serializer, output);
			setTag110("ДОЛГОТА", homeaddress.longitude,serializer, output);
			setTag110("ФИАС", "",serializer, output);
			setTag110("КЛАДР", homeaddress.kladr,serializer, output);
			serializer.endTag("", "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			// element is empty here because it was cleared after ПОЛ, so МЕСТО_РАБОТЫ gets no
			// attributes. The document attributes must be put after this call, not before it.
			setTag110("МЕСТО_РАБОТЫ", MestoRab,serializer, output, element);
			element.put("КОД",typed.kod);
			element.put("НАЗВАНИЕ",typed.name);
			element.put("ТИП",typed.getStringValue());
			element.put("КЕМ_ВЫДАН",docKemVydan);
			element.put("КОГДА_ВЫДАН",docKogdaVydan);

			setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ", INF5, serializer, output, element);
			element.clear();

            // ---------------------------- START Полис --------------------------------
			element.put("СМО_КОД",smo.kod);
			element.put("СМО_ИМЯ",smo.name);
			element.put("НАЧАЛО",polis_date_in);
			element.put("КОНЕЦ", polis_date_out);
			setTag110("ПОЛИС", SPOL, serializer, output, element);
			element.clear();
			// ------------------------------ END  Полис --------------------------------

			setTag110("СНИЛС", SNILS, serializer, output);

			//********* Поликлиника пациента
			try {
				// This block has its own catch. A lookup failure is only logged, ПОЛИКЛИНИКА is
				// still written below, and it carries only the attributes put before the failure.
				if (!PLNK_ID.isBlank()) {
					String orgKod = dir.getStretObjById(PLNK_ID).adis_id;
					String orgOID = "";
					// When the active-visit service is on and the polyclinic was chosen by hand,
					// that polyclinic's OID wins. Otherwise the OID comes from the ADIS code:
					// "45.2" gives REGIONOID + ".45", and "45" gives REGIONOID + ".45".
					if (MyApplication.getDC().services.activ_view){
						if (!activ_poly.isAutoDetectPolyclinic())
							orgOID = activ_poly.getLpuOid();
					}

					if (orgOID.isBlank()){
						//OID по коду АДИС
						if (orgKod.contains(".")) orgOID = conf.REGIONOID + "." + orgKod.split("\\.")[0];
						else orgOID = conf.REGIONOID + "." +orgKod;
					}
					element.put("OID", orgOID);
					element.put("АДИС_КОД",orgKod);
				}
			}catch (Exception e){
				LogClass.LogToView(new Object(){},"Ошибка при поиске поликлиники: "+e);
			}

			setTag110("ПОЛИКЛИНИКА", PLNK, serializer, output, element);
			element.clear();
			setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_МЕДИЦИНСКОЕ_ВМЕШАТЕЛЬСТВО", osmotr_otkaz_pr, serializer, output, sogl_osmotr);
			setTag110_check(true, "СОГЛАСИЕ_ПАЦИЕНТА_НА_ТРАНСПОРТИРОВКУ_ДЛЯ_ГОСПИТАЛИЗАЦИИ_В_СТАЦИОНАР", hosp_otkaz_pr, serializer, output, sogl_hosp);
			// The representative block is always written. ПОКАЗАТЬ tells the reader whether to
			// show it.
			element.put("ПОКАЗАТЬ", representative_enable);
			setTag110_start("ПРЕДСТАВИТЕЛЬ", serializer, output, element);
			element.clear();
			setTag110("ФАМИЛИЯ",representative_fam, serializer, output);
			setTag110("ИМЯ",representative_im, serializer, output);
			setTag110("ОТЧЕСТВО",representative_ot, serializer, output);
			setTag110("ДАТА_РОЖДЕНИЯ",representative_dr, serializer, output);
			element.put("ТИП",representative_docktype.getStringValue());
			element.put("КЕМ_ВЫДАН",representative_dockem);
			element.put("КОГДА_ВЫДАН",representative_docdate);
			setTag110("ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ",representative_docsernum, serializer, output, element);
			element.clear();
			setTag110_end("ПРЕДСТАВИТЕЛЬ", serializer, output);
			serializer.endTag("", "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
			serializer.flush();
			output.write(System.getProperty("line.separator").getBytes());

			//********* ROOT П7 КТО ВЫЗВАЛ
			element.put("ВЫЗВАЛ",KTOV);
			element.put("ТЕЛЕФОН_ВЫЗЫВАЮЩЕГО", TELF);
			setTag110("П7_КТО_ВЫЗВАЛ", "", serializer, output, element);
			element.clear();

			element.put("ID", kto_prinyal.ID);
			element.put("КОД", kto_prinyal.ADIS_ID);
			element.put("РАСШИФРОВКА", kto_prinyal.FIO);
			element.put("ДОЛЖНОСТЬ", kto_prinyal.PROF);
			setTag110("П8_КТО_ПРИНЯЛ", "", serializer, output, element);
			element.clear();

			//********* ROOT П9 КТО ПЕРЕДАЛ ВЫЗОВ
			element.put("ID", kto_peredal.ID);
			element.put("КОД", kto_peredal.ADIS_ID);
			element.put("РАСШИФРОВКА", kto_peredal.FIO);
			element.put("ДОЛЖНОСТЬ", kto_peredal.PROF);
			setTag110("П9_КТО_ПЕРЕДАЛ", "", serializer, output, element);
			element.clear();

			//********* ROOT П10 МЕСТО РЕГИСТРАЦИИ БОЛЬНОГО
			element = CheckAttrs(RegMesto,RegMestoArray, element);
			setTag110("П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО", RegMesto_comm,serializer, output, element);
			element.clear();

			//********* ROOT П11 СОЦИАЛЬНОЕ ПОЛОЖЕНИЕ БОЛЬНОГО
			element.put("КОД", socpol.kod);
			element.put("РАСШИФРОВКА", socpol.name);
			setTag110_start("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", serializer, output, element);
			element.clear();

			// Requires inostr to hold at least one item. Its first item's flag is also reused by
			// the П14 block below.
			boolean tims = inostr.getItem(0).getValueB();
			String key_1 = inostr.getItem(0).getKey();

			// One attribute per social status name from dir. Only the entry whose name equals
			// socpol.name is "true". The foreigner flag is added after this loop, under the first
			// inostr key.
			for (Directory.Socst soc:dir.getSocst()){
				if (socpol.name.equals(soc.name)){
					element.put(soc.name,String.valueOf(true));
				}else {
					element.put(soc.name,String.valueOf(false));
				}
			}
			inostr_country.equals("");
			element.put(key_1,String.valueOf(tims));

			setTag110_check(false,"СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110", inostr_country ,serializer, output, element);
			element.clear();
			setTag110_end("П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО", serializer, output);

			//********* ROOT П12 ПОВОД К ВЫЗОВУ
			element.put("КОД",povod.KOD);
			element.put("РАСШИФРОВКА",povod.VALUE);
			element.put("ПОВОД_ВНЕШНЕЙ_СИСТЕМЫ",povod.IN_VALUE);
			element.put("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ",povod.COMM);
			setTag110_start("П12_ПОВОД_К_ВЫЗОВУ", serializer, output, element);
			element.clear();
			setTag110_check(true,"ПОВОД_К_ВЫЗОВУ_110","", serializer, output, povd110);
			setTag110_end("П12_ПОВОД_К_ВЫЗОВУ", serializer, output);


			//********* ROOT П13 ТИП ВЫЗОВА
			element.put("КОД",splitString_Space(POVT)[0]);
			element.put("РАСШИФРОВКА",splitString_Space(POVT)[1]);
			setTag110_start("П13_ТИП_ВЫЗОВА", serializer, output, element);
			element.clear();
			setTag110_check(true,"ТИП_ВЫЗОВА_110","", serializer, output, typev110);
			setTag110_end("П13_ТИП_ВЫЗОВА", serializer, output);

			//********* ROOT П14 КАК ВЫЗОВ ПОЛУЧЕН ****************************************************************************************************************************
			LogClass.LogToView(new Object(){},"KakPoluchen = " + KakPoluchen);
			element.put("КОД",String.valueOf(Utils.searchStringInArray(KakPoluchenArray, KakPoluchen)));
			element.put("РАСШИФРОВКА",KakPoluchen);
			setTag110_start("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", serializer, output, element);
			element.clear();

			for (String aKakPoluchenArray : KakPoluchenArray) {
				// When the first inostr flag (tims) is set, every flag here is written as false,
				// including the way that was actually selected.
				if (aKakPoluchenArray.equals(KakPoluchen) && tims == false) {
					element.put(aKakPoluchenArray, String.valueOf(true));
				}else{
					element.put(aKakPoluchenArray, String.valueOf(false));
				}
			}

			setTag110_check(false,"КАК_ВЫЗОВ_ПОЛУЧЕН_110","", serializer, output, element);
			element.clear();
			setTag110_end("П14_КАК_ВЫЗОВ_ПОЛУЧЕН", serializer, output);

			//********* ROOT П15 ПРИЧИНА ВЫЕЗДА С ОПОЗДАНИЕМ
            String res15="";
			// Kod "-500" carries free text. That name becomes the tag text, and the checkbox
			// attributes are built from the entry with kod "23". КОД and РАСШИФРОВКА still hold
			// przad's own kod and name. For any other kod the tag text is empty.
			if (przad.kod.equals("-500")) {
				res15 = przad.name;
				Directory.Przad przadOther = new Directory.Przad();
				przadOther.setFromKod("23");
				element = CheckAttrs(przadOther.name, dir.getPrzadStringArrray(), element);

			}else
				element = CheckAttrs(przad.name, dir.getPrzadStringArrray(), element);
			element.put("КОД",przad.kod);
			element.put("РАСШИФРОВКА",przad.name);
			setTag110("П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ", res15,serializer, output, element);
			element.clear();


			//********* ROOT П16 СОСТАВ БРИГАДЫ ***********************************************************************************************
			setTag110_check(true,"П16_СОСТАВ_БРИГАДЫ_СМП","", serializer, output, sostavBrgt);


			//********* ROOT П17 МЕСТО ВЫЗОВА
			element.put("КОД",splitString_Space(MEST)[0]);
			element.put("РАСШИФРОВКА",clearFirstLastSpace(splitString_Space(MEST)[1]));
			setTag110_start("П17_МЕСТО_ВЫЗОВА", serializer, output, element);
			element.clear();

			element.put("имя","17. Место вызова");
			element.put("разделитель",": ");
			setTag110_start("ГРУППА", serializer, output, element);
			element.clear();

			// For this array String.valueOf of a boolean is always "true" or "false", so выбор is
			// always sent upper-case. The last item gets "." and every other item "; ", e.g. three
			// items give "; ", "; ", ".".
			for (int i=0; i< mesto110.getCount();i++){

				String curKey = mesto110.getItem(i).getKey();
				String curValue = String.valueOf(mesto110.getItem(i).getValueB());

				if(curValue.equals("true")||curValue.equals("false")) curValue = curValue.toUpperCase();

				element.put("тип","А");
				element.put("выбор",curValue);
				if (i==mesto110.getCount()-1)
					element.put("разделитель",".");
				else
					element.put("разделитель","; ");
				boolean rootTag = false;
				setTag110("ЭЛЕМЕНТ",curKey,serializer, output, element, rootTag);
				element.clear();
			}
			setTag110_end("ГРУППА", serializer, output);



			setTag110_end("П17_МЕСТО_ВЫЗОВА", serializer, output);

			//********* ROOT П18 ПРИЧИНА НЕСЧАСТНОГО СЛУЧАЯ
			element.put("КОД",splitString_Space(TRAV)[0]);
			element.put("РАСШИФРОВКА",splitString_Space(TRAV)[1]);
			setTag110_start("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", serializer, output, element);
			element.clear();
			setTag110_check(true,"ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ_110","", serializer, output, vid_tr110);
			setTag110_end("П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ", serializer, output);


			//********* ROOT П19 НАЛИЧИЕ КЛИНИКИ ОПЬЯНЕНИЯ
			setTag110Start_check(true, "П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ","", serializer, output, clinic_alco);
			setTag110("ПРИЗНАКИ",alcho_prznk,serializer, output);
			setTag110("ОСМОТР_ПРОИЗВЕДЕН_В_ПРИСУТСТВИИ",alcho_svidet,serializer, output);
			setTag110_end("П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ", serializer, output);

			//********* ROOT П20 ЖАЛОБЫ
			setTag110("П20_ЖАЛОБЫ",jaloby, serializer, output);

			//********* ROOT П21 АНАМНЕЗ
			setTag110_start("П21_АНАМНЕЗ", serializer, output);
			setTag110("ОПИСАНИЕ",anamnez, serializer, output);
			setTag110("ЭПИДАНАМНЕЗ", AnamnezEpid, serializer, output);
			setTag110_check(true, "АЛЛЕРГИЯ",AnamnezAlergo,serializer, output, AnamnezAlergoBool);
			setTag110("ГИНЕКОЛОГИЧЕСКИЙ_АНАМНЕЗ", AnamnezGinekol, serializer, output);
			setTag110_end("П21_АНАМНЕЗ", serializer, output);



			//********* ROOT П22 ОБЪЕКТИВНЫЕ ДАННЫЕ *******************************************************************************************************************************************************
			setTag110_start("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", serializer, output);
			setTag110_start("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", serializer, output);

			setTag110_check(true, "ОБЩЕЕ_СОСТОЯНИЕ",obs_sost_opisanie, serializer, output, obs_sost);
			setTag110_check(true, "ПОВЕДЕНИЕ",poved_opisanie, serializer, output, poved);
			setTag110_check(true, "СОЗНАНИЕ",soznanie_opisanie, serializer, output, soznanie);

			String tempSHK = "";
			// Only values above 2 are written; 2 or less leaves the Glasgow tag empty.
			if (soznanie_shkg>2)
				tempSHK = String.valueOf(soznanie_shkg);
			if (MyApplication.getDC().rankin) {
				// Rankin and LAMS tags appear only when enabled. A value of -1 or below writes the
				// tag with empty text.
				String tempRankin = "";
				if (shk_rankin > -1)
					tempRankin = String.valueOf(shk_rankin);
				setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_РЭНКИН", tempRankin, serializer, output);
			}
			if (MyApplication.getDC().lams) {
				String tempLams = "";
				if (shk_lams > -1)
					tempLams = String.valueOf(shk_lams);
				setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_LAMS", tempLams, serializer, output);
			}
			if (MyApplication.getDC().aspects) {
				int shkAspectsInt = shk_aspects;
				// Unlike Rankin and LAMS, a negative ASPECTS value leaves the tag out entirely
				// instead of writing it empty.
				if (shkAspectsInt >= 0) {
					String tempAspects = "";
					if (shkAspectsInt > -1)
						tempAspects = String.valueOf(shk_aspects);
					setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ASPECTS", tempAspects, serializer, output);
				}
			}
			setTag110("ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ГЛАЗГО", tempSHK, serializer, output);

			setTag110_check(true, "ЗРАЧКИ", zrachki_opisanie, serializer, output, zrachki);
			setTag110_check(true, "АНИЗОКОРИЯ", anizokoria_opisanie, serializer, output, anizokoria);
			setTag110_check(true, "НИСТАГМ", nistagm_opisanie, serializer, output, nistagm);
			setTag110_check(true, "РЕАКЦИЯ_НА_СВЕТ", react_svet_opisanie, serializer, output, react_svet);

			// The getDC() flags decide whether a tag appears at all, not only its content. The
			// МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ wrapper is written even when all three inner tags are
			// disabled.
			if (MyApplication.getDC().ochag_s) {
				setTag110_check(true, "ОЧАГОВЫЕ_СИМПТОМЫ", ochag_simptomy_opisanie, serializer, output, ochag_simptomy);
			}
			setTag110("БОЛЬШОЙ_РОДНИЧОК_У_ДЕТЕЙ_ДО_ГОДА", bolshoy_rodnichok_opisanie, serializer, output);
			setTag110_end("НЕВРОЛОГИЧЕСКИЙ_ОСМОТР", serializer, output);

			setTag110_start("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", serializer, output);
			if (MyApplication.getDC().meneng_s) {
				setTag110_check(true, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", meneng_simptomy_opisanie, serializer, output, meneng_simptomy);
			}
			if (MyApplication.getDC().regidn_s) {
				setTag110_check(true, "РИГИДНОСТЬ_ЗАТЫЛОЧНЫХ_МЫШЦ", rigidnost_zat_myshc_opisanie, serializer, output, rigidnost_zat_myshc);
			}
			if (MyApplication.getDC().keringa_s) {
				setTag110_check(true, "СИНДРОМ_КЕРНИГА", sindrom_kerniga_opisanie, serializer, output, sindrom_kerniga);
			}
			setTag110_end("МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ", serializer, output);

			setTag110_start("КОЖНЫЕ_ПОКРОВЫ", serializer, output);
			setTag110_check(true, "ОЦЕНКА_КОЖНЫХ_ПОКРОВОВ", kozn_pokr_opisanie, serializer, output, kozn_pokr);
			setTag110_check(true, "АКРОЦИАНОЗ", "", serializer, output, akrocianoz);
			setTag110_check(true, "МРАМОРНОСТЬ", "", serializer, output, mramornost);
			setTag110_check(true, "ОТЕКИ",oteki_local , serializer, output, oteki);
			setTag110_check(true, "СЫПЬ",syp_local , serializer, output, syp);
			setTag110_end("КОЖНЫЕ_ПОКРОВЫ", serializer, output);

			setTag110_start("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", serializer, output);
			setTag110_check(true, "ДЫХАНИЕ",dyhanie_opisanie, serializer, output, dyhanie);
			setTag110_check(true, "ХРИПЫ",hripy_opisanie, serializer, output, hripy);
			setTag110_check(true, "ОДЫШКА","", serializer, output, odyshka);
			setTag110_end("ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ", serializer, output);

			setTag110_start("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", serializer, output);
			setTag110_check(true, "ТОНЫ_СЕРДЦА","", serializer, output, tony_srdc);
			setTag110_check(true, "ШУМ",shum_opisanie, serializer, output, shum);
			setTag110_check(true, "ПУЛЬС","", serializer, output, puls);
			setTag110_end("ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ", serializer, output);

			setTag110_start("ОРГАНЫ_ПИЩЕВАРЕНИЯ", serializer, output);
			setTag110_check(true, "ЯЗЫК",yazyk_opisanie, serializer, output, yazyk);
			setTag110_check(true, "ЖИВОТ_БОЛЕЗНЕННЫЙ",jivot_opisanie1, serializer, output, jivot_bol);
			// выводятся только отмеченные "да"
			MapArray jivot_napr = new MapArray();
			for (MapArray.Element elem:jivot_napryaz.getArray()) {
				if (elem.getKey().equalsIgnoreCase("да")) {
					jivot_napr.put(elem);
				}
			}
			setTag110_check(true, "ЖИВОТ_НАПРЯЖЕННЫЙ",jivot_opisanie2, serializer, output, jivot_napr);
			MapArray jivot_vzdut_t = new MapArray();
			for (MapArray.Element elem:jivot_vzdut.getArray()) {
				if (elem.getKey().equalsIgnoreCase("да")) {
					jivot_vzdut_t.put(elem);
				}
			}
			setTag110_check(true, "ЖИВОТ_ВЗДУТ","", serializer, output, jivot_vzdut_t);
			MapArray jivot_myagk_t = new MapArray();
			for (MapArray.Element elem:jivot_myagk.getArray()) {
				if (elem.getKey().equalsIgnoreCase("да")) {
					jivot_myagk_t.put(elem);
				}
			}
			setTag110_check(true, "ЖИВОТ_МЯГКИЙ","", serializer, output, jivot_myagk_t);
			setTag110_check(true, "УЧАСТВУЕТ_В_АКТЕ_ДЫХАНИЯ","", serializer, output, jivot_dyshyt);
			setTag110_check(true, "СИМПТОМЫ_РАЗДРАЖЕНИЯ_БРЮШИНЫ","", serializer, output, syndrom_r_brush);
			setTag110_check(true, "ПЕЧЕНЬ",pechen_opisanie, serializer, output, pechen);
			setTag110("СТУЛ",stul, serializer, output);
			setTag110_end("ОРГАНЫ_ПИЩЕВАРЕНИЯ", serializer, output);

			setTag110_start("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", serializer, output);
			setTag110_check(true, "МОЧЕИСПУСКАНИЕ",mocheisp_opisanie, serializer, output, mocheisp);
			if (MyApplication.getDC().obem_diureza) {
				setTag110("ОБЪЕМ_ДИУРЕЗА",obem_diureza, serializer, output);
			}
			setTag110_check(true, "СИМПТОМ_ПОКОЛАЧИВАНИЯ",simpt_pokolach_opisanie, serializer, output, simpt_pokolach);
			if (MyApplication.getDC().mesyachnye) {
				setTag110_check(true, "НАРУШЕНИЯ_МЕНСТРУАЛЬНОГО_ЦИКЛА",narush_cikla_opisanie, serializer, output, narush_cikla);
				setTag110("ПОСЛЕДНИЕ_МЕСЯЧНЫЕ",poslednie_mesyachnye, serializer, output);
			}
			setTag110("ПРОЧАЯ_ИНФОРМАЦИЯ",mocheisp_proch_inf, serializer, output);
			setTag110_end("ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ", serializer, output);

			setTag110("ДРУГИЕ_СИМПТОМЫ",dr_simp, serializer, output);
			setTag110("ЛОКАЛЬНЫЙ_СТАТУС", local_status, serializer, output);

			serializer.startTag("", "ИЗМЕРЕНИЯ").flush();
			output.write(System.getProperty("line.separator").getBytes());
			element.put("ЕДИНИЦЫ",izm_ob_dan.ad_rab_izm_E);
			setTag110("РАБОЧЕЕ_АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ",izm_ob_dan.ad_rab_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.ad_izm_E);
			setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ",izm_ob_dan.ad_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.puls_izm_E);
			setTag110("ПУЛЬС",izm_ob_dan.puls_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.chss_izm_E);
			setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ",izm_ob_dan.chss_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.chd_izm_E);
			setTag110("ЧАСТОТА_ДЫХАНИЯ",izm_ob_dan.chd_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.temp_izm_E);
			setTag110("ТЕМПЕРАТУРА",izm_ob_dan.temp_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.pulsoxymetria_izm_E);
			setTag110("ПУЛЬСОКСИМЕТРИЯ",izm_ob_dan.pulsoxymetria_izm,serializer, output,element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_ob_dan.glukometria_izm_E);
			setTag110("ГЛЮКОМЕТРИЯ",izm_ob_dan.glukometria_izm,serializer, output,element);
			element.clear();
			setTag110_end("ИЗМЕРЕНИЯ", serializer, output);



			//********* ROOT П22 ЭКГ ДО ОКАЗАНИЯ ПОМОЩИ
			setTag110_start("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", serializer, output);
			setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_1.DATE_TIME(),serializer, output);
			element = CheckAttrs(ekg_1.RITM, EKGritmArray, element);
			setTag110("РИТМ","",serializer, output, element);
			element.clear();
			element = CheckAttrs(ekg_1.EOS, EKGeosArray, element);
			setTag110("ЭОС","",serializer, output, element);
			element.clear();
			setTag110("ЧСС", ekg_1.CHSS,serializer, output);
			setTag110("P", ekg_1.P,serializer, output);
			setTag110("PQ", ekg_1.PQ,serializer, output);
			setTag110("QRS", ekg_1.QRS,serializer, output);
			setTag110("QT", ekg_1.QT,serializer, output);
			setTag110("RR", ekg_1.RR,serializer, output);
			setTag110("T", ekg_1.T,serializer, output);

			// КОД is the position of ST_value in EKGST.
			int stvfd = Utils.searchStringInArray(EKGST, ekg_1.ST_value);
			element.put("КОД",String.valueOf(stvfd));
			setTag110("S-T", ekg_1.ST,serializer, output, element);
			element.clear();
			setTag110("ЗАКЛЮЧЕНИЕ",ekg_1.VALUE,serializer, output);
			setTag110_end("ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ", serializer, output);

			//********* ROOT П22 ЭКГ ПОСЛЕ ОКАЗАНИЯ ПОМОЩИ
			setTag110_start("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", serializer, output);
			setTag110("ВРЕМЯ_ПРОВЕДЕНИЯ", ekg_2.DATE_TIME(),serializer, output);
			element = CheckAttrs(ekg_2.RITM, EKGritmArray, element);
			setTag110("РИТМ","",serializer, output, element);
			element.clear();
			element = CheckAttrs(ekg_2.EOS, EKGeosArray, element);
			setTag110("ЭОС","",serializer, output, element);
			element.clear();
			setTag110("ЧСС", ekg_2.CHSS,serializer, output);
			setTag110("P", ekg_2.P,serializer, output);
			setTag110("PQ", ekg_2.PQ,serializer, output);
			setTag110("QRS", ekg_2.QRS,serializer, output);
			setTag110("QT", ekg_2.QT,serializer, output);
			setTag110("RR", ekg_2.RR,serializer, output);
			setTag110("T", ekg_2.T,serializer, output);

			int stvfd2 = Utils.searchStringInArray(EKGST, ekg_2.ST_value);
			element.put("КОД",String.valueOf(stvfd2));
			setTag110("S-T", ekg_2.ST,serializer, output, element);
			element.clear();
			setTag110("ЗАКЛЮЧЕНИЕ",ekg_2.VALUE,serializer, output);
			setTag110_end("ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ", serializer, output);

			setTag110_end("П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ", serializer, output);

			//********* ROOT П23 ОСНОВНОЙ ДИАГНОЗ

			DS1 = DIAG_OSN.getAdisString();

			setTag110_start("П23_ОСНОВНОЙ_ДИАГНОЗ",serializer, output);
			element.put("КОД",DIAG_OSN.MKB);
			element.put("АДИС_КОД",DIAG_OSN.KOD);
			element.put("АДИС_РАСШИФРОВКА",DIAG_OSN.TXT);
			element.put("РАСШИФРОВКА",DIAG_OSN.TXT);
			setTag110("ДИАГНОЗ_МКБ10","",serializer, output, element);
			element.clear();

			setTag110("ДИАГНОЗ_ОПИСАНИЕ",DIAG_OSN.CAPTION, serializer, output);
			setTag110("ДИАГНОЗ_ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ",osnDiagDop, serializer, output);
			setTag110_end("П23_ОСНОВНОЙ_ДИАГНОЗ",serializer, output);

			//********* ROOT П24 ОСЛОЖНЕНИЕ

			if (diagOsl.Diag_list.size() >0){
				Diagn diagOlU = diagOsl.Diag_list.get(0);
				element.put("КОД", diagOlU.MKB);
				element.put("РАСШИФРОВКА", diagOlU.TXT);
			}else {
				element.put("КОД", "");
				element.put("РАСШИФРОВКА", "");
			}
			setTag110_start("П24_ОСЛОЖНЕНИЕ",serializer, output, element);
			element.clear();

			setTag110("ОСЛОЖНЕНИЕ_ОПИСАНИЕ", diagOsl.Description, serializer, output);
			setTag110_check(true, "ОСЛОЖНЕНИЕ_110","", serializer, output, osl110);

			setTag110_end("П24_ОСЛОЖНЕНИЕ",serializer, output);

			setTag110_check(true, "П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ", "", serializer, output, osl_eff);

			//********* ROOT П26 ОКАЗАННАЯ ПОМОЩЬ НА МЕСТЕ ВЫЗОВА
			setTag110_start("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", serializer, output);

			for (Medics med:medicaments_call_list) {

				// Entries whose caption is empty or only spaces are skipped.
				if (!med.caption.replace(" ","").equals("")) { //Пустые строки не выводим
					element.put("ВРЕМЯ",med.time_str);
					element.put("КОД",med.kod);
					element.put("НАЗВАНИЕ", med.name);

					element.put("КОЛИЧЕСТВО", String.valueOf(med.sum));
					element.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", med.edizm);
					element.put("СПОСОБ_ВВЕДЕНИЯ", med.injection_type);
					element.put("ЛОКАЛИЗАЦИЯ", med.localiz);
					// ДОЗА joins value and unit with one space, e.g. "5" and "мг" give "5 мг". The
					// parts are also sent separately.
					element.put("ДОЗА", med.doza + " " + med.dozaedizm);
					element.put("ДОЗА_ЗНАЧЕНИЕ", med.doza);
					element.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", med.dozaedizm);
					element.put("ОПИСАНИЕ", med.caption);


					setTag110_start("МАНИПУЛЯЦИЯ", serializer, output, element);
					element.clear();
					setTag110_end("МАНИПУЛЯЦИЯ", serializer, output);
				}
			}


			// коды манипуляций, исключаемые из списка
			String excl[] = {};
            if(MyApplication.filemedsr.exists()) {
                try {
                    //создаем jsonArray и заполняем его элементами из файла
                    JSONArray jsonArray = new JSONArray(FileUtils.readFileData(MyApplication.filemedsr));
                    //перебираем jsonArray
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //получаем jsonObject по индексу из jsonArray
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String vGroup = jsonObject.getString("group_name");
                        // The file is a JSON array of objects with "group_name" and "values". Only
                        // a group named ИСКЛЮЧЕНИЯ (any case) with at least one value is used. If
                        // several such groups exist, the last one wins. A parse error is only
                        // logged, and excl keeps what was assigned before it.
                        if (vGroup.equalsIgnoreCase("ИСКЛЮЧЕНИЯ")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("values");
                            if (jsonArray1.length() > 0) {
                                excl = new String[jsonArray1.length()];
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    excl[j] = jsonArray1.getString(j);
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    LogClass.LogToView2(new Object(){},"Ошибка в разборе JSON: "+ e);
                }

            }

			// Names are joined with ", ". For example "A", "B" gives "A, B", and an empty or fully
			// excluded list gives "".
			String tempMeds = "";
			for (Medics operat : operation_call_list) {
				if (Utils.arrayContainsString(excl , operat.kod)) continue;
				if(tempMeds.equals(""))
					tempMeds = operat.name;
				else
					tempMeds = tempMeds + ", " + operat.name;
			}



			setTag110("МАНИПУЛЯЦИИ", tempMeds, serializer, output);
			setTag110("ОПИСАНИЕ", MedsredstvaCall_comm, serializer, output);
			if (MyApplication.getDC().rashod) {
				setTag110_start("РАСХОДНЫЕ_МАТЕРИАЛЫ", serializer, output);
				for (Medics med : medicaments_rashod_list) {

					if (!med.caption.replace(" ", "").equals("")) { //Пустые строки не выводим
						element.put("КОД", med.kod);
						element.put("НАЗВАНИЕ", med.name);

						// Materials send the sum_S string, while medicaments send
						// String.valueOf(sum).
						element.put("КОЛИЧЕСТВО", med.sum_S);


						setTag110("МАТЕРИАЛ", "", serializer, output, element);
						element.clear();

					}
				}
				setTag110_end("РАСХОДНЫЕ_МАТЕРИАЛЫ", serializer, output);
			}

			setTag110_end("П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА", serializer, output);

			//********* ROOT П27 ОКАЗАННАЯ ПОМОЩЬ В АВТОМОБИЛЕ СМП
			setTag110_start("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", serializer, output);
			for (Medics med:medicaments_car_list) {

				if (!med.caption.replace(" ","").equals("")) { //Пустые строки не выводим
					element.put("ВРЕМЯ",med.time_str);
					element.put("КОД",med.kod);
					element.put("НАЗВАНИЕ", med.name);

					element.put("КОЛИЧЕСТВО", String.valueOf(med.sum));
					element.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ", med.edizm);
					element.put("СПОСОБ_ВВЕДЕНИЯ", med.injection_type);
					element.put("ЛОКАЛИЗАЦИЯ", med.localiz);
					element.put("ДОЗА", med.doza + " " + med.dozaedizm);
					element.put("ДОЗА_ЗНАЧЕНИЕ", med.doza);
					element.put("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ", med.dozaedizm);
					element.put("ОПИСАНИЕ", med.caption);


					setTag110_start("МАНИПУЛЯЦИЯ", serializer, output, element);
					element.clear();
					setTag110_end("МАНИПУЛЯЦИЯ", serializer, output);
				}
			}

			String tempCarMeds = "";
			for (Medics operat : operation_car_list) {
				if (Utils.arrayContainsString(excl , operat.kod)) continue;
				if(tempCarMeds.equals(""))
					tempCarMeds = operat.name;
				else
					tempCarMeds = tempCarMeds + ", " + operat.name;
			}

			setTag110("МАНИПУЛЯЦИИ", tempCarMeds, serializer, output);
			setTag110("ОПИСАНИЕ", MedsredstvaCar_comm, serializer, output);
			setTag110_end("П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП", serializer, output);

			//********* ROOT П28 ЭФФЕКТИВНОСТЬ ПРОВЕДЕННЫХ МЕРОПРИЯТИЙ
			setTag110_start("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", serializer, output);

			element.put("ЕДИНИЦЫ",izm_effekt.ad_izm_E);
			setTag110("АРТЕРИАЛЬНОЕ_ДАВЛЕНИЕ",izm_effekt.ad_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.puls_izm_E);
			setTag110("ПУЛЬС",izm_effekt.puls_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.chss_izm_E);
			setTag110("ЧАСТОТА_СЕРДЕЧНЫХ_СОКРАЩЕНИЙ",izm_effekt.chss_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.chd_izm_E);
			setTag110("ЧАСТОТА_ДЫХАНИЯ",izm_effekt.chd_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.temp_izm_E);
			setTag110("ТЕМПЕРАТУРА",izm_effekt.temp_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.pulsoxymetria_izm_E);
			setTag110("ПУЛЬСОКСИМЕТРИЯ",izm_effekt.pulsoxymetria_izm, serializer, output, element);
			element.clear();
			element.put("ЕДИНИЦЫ",izm_effekt.glukometria_izm_E);
			setTag110("ГЛЮКОМЕТРИЯ",izm_effekt.glukometria_izm, serializer, output, element);
			element.clear();

			setTag110_end("П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ", serializer, output);


			setTag110_check(true, "П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ", "", serializer, output, result_call);

			//********* П33 БОЛЬНОЙ *****************************************************************************************************************************************************
			setTag110_check(true, "П33_БОЛЬНОЙ", activ_comment, serializer, output, activ );

			//********* П34 ТРАНСПОРТИРОВКА *****************************************************************************************************************************************************
			setTag110_start("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", serializer, output);
			setTag110_check(true, "СПОСОБ_ДОСТАВКИ_БОЛЬНОГО_В_АВТОМОБИЛЬ_СМП", "", serializer, output, dostavka);
			setTag110_check(true, "ТРАНСПОРТИРОВКА_В_АВТОМОБИЛЕ", "", serializer, output, transport_type);
			setTag110("СОСТОЯНИЕ_ВО_ВРЕМЯ_ТРАНСПОРТИРОВКИ", transport_sost, serializer, output);
			setTag110_end("П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО", serializer, output);

			//********* П35 РЕЗУЛЬТАТ ВЫЕЗДА *****************************************************************************************************************************************************
			LogClass.LogToView(new Object(){},"rslt.kod = " + rslt.kod);
			LogClass.LogToView(new Object(){},"rslt.name = " + rslt.name);
			LogClass.LogToView(new Object(){},"rslt.hosp_flag = " + rslt.hosp_flag);
			element.put("КОД", rslt.kod);
			element.put("РАСШИФРОВКА", rslt.name);
			String hospAdisId = "";
			String hospName = "";
			// Only hosp_flag 1 counts as transport. The district code is the part of RGSP before
			// its first space when RGSP has one, and rgsp_value.kod otherwise. The database is
			// queried only when that code is non-empty, so hospAdisId stays "" otherwise.
			if (rslt.hosp_flag == 1) {
				element.put("ТРАНСПОРТИРОВКА", "true");
				hospName = KUDA;
				String rgspKod = rgsp_value.kod;
				if (RGSP.contains(" ")) rgspKod = RGSP.split(" ")[0];
				if (!rgspKod.equals("")) {
					// код АДИС стационара по району госпитализации
					DatabaseManager manager = new DatabaseManager();
					hospAdisId = manager.getHospAdisIdByRgsp(rgspKod, KUDA);
					manager.closeDataBaseManager();
				}
			} else {
				element.put("ТРАНСПОРТИРОВКА", "false");
			}
			// This attribute always takes rgsp_value.kod, even when the lookup above used the code
			// taken from RGSP.
			element.put("РАЙОН_ГОСПИТАЛИЗАЦИИ", rgsp_value.kod);
			setTag110Start_check(false, "П35_РЕЗУЛЬТАТ_ВЫЕЗДА", "", serializer, output, element);
			element.clear();

			element.put("имя", "Выполненный выезд");
			element.put("разделитель", ": ");
			setTag110Start_check(false, "ГРУППА", "", serializer, output, element);
			element.clear();
			// Items are matched by position. Items 1, 2, 3, 5 and 6 get extra text appended to
			// their key, so reordering result110 moves that text onto other items. When an item is
			// not selected, its text is built from empty inputs. The element keeps the same
			// wording either way, and only the filled-in values differ.
			for (int i = 0; i < result110.getCount(); i++) {
				element.put("тип", "А");
				element.put("выбор", String.valueOf(result110.getItem(i).getValueB()));
				if (i == result110.getCount() - 1)
					element.put("разделитель", ".");
				else
					element.put("разделитель", "; ");
				String key = result110.getItem(i).getKey();
				// The time shown here has '^' and '~' turned into ':', the same as the П4 times.
				if (i == 1) {
					if (result110.getItem(i).getValueB()) {
						key = key + ": время " + DataTools.get___ifEmpty(hospTime.replace("^", ":").replace("~", ":"), "_________")
								+ "; мед. работник: " + DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(), "__________________________");
					} else {
						key = key + ": время " + DataTools.get___ifEmpty("", "_________")
								+ "; мед. работник: " + DataTools.get___ifEmpty("", "__________________________");
					}
				}
				if (i == 2) {
					if (result110.getItem(i).getValueB()) {
						LogClass.LogToView2(new Object(){}, "=====result110.getItem(ir).getValueB()=true      hospTime="
								+ hospTime.replace("^", ":").replace("~", ":"));
						key = key + " " + DataTools.get___ifEmpty(KUDA, "___________")
								+ ", время: " + DataTools.getChMTime(hospTime)
								+ "; мед. работник: " + DataTools.get___ifEmpty(kto_prinyal_in_STA.getFIO(), "__________________________");
					} else {
						LogClass.LogToView2(new Object(){}, "=====result110.getItem(ir).getValueB()=false");
						key = key + " " + DataTools.get___ifEmpty("", "___________")
								+ ", время: " + DataTools.getChMTime("")
								+ "; мед. работник: " + DataTools.get___ifEmpty("", "__________________________");
					}
				}
				if (i == 3) {
					if (result110.getItem(i).getValueB()) {
						key = key + " №" + DataTools.get___ifEmpty(result110_4_team, "________")
								+ ", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в "
								+ DataTools.getChMTime(hospTime);
					} else {
						key = key + " №" + DataTools.get___ifEmpty("", "________")
								+ ", (общепрофильная: врачебная, фельдшерская) реанимационная, педиатрическая, психиатрическая) в "
								+ DataTools.getChMTime("");
					}
				}
				if (i == 5) {
					if (result110.getItem(i).getValueB()) {
						key = key + ", время констатации смерти в "
								+ DataTools.getChMTime(result110_6_time) + " " + DataTools.getDateG(result110_6_date);
					} else {
						key = key + ", время констатации смерти в "
								+ DataTools.getChMTime("") + " " + DataTools.getDateG("");
					}
				}
				if (i == 6) {
					if (result110.getItem(i).getValueB()) {
						key = key + ", время констатации смерти в "
								+ DataTools.getChMTime(result110_7_time) + " " + DataTools.getDateG(result110_7_date);
					} else {
						key = key + ", время констатации смерти в "
								+ DataTools.getChMTime("") + " " + DataTools.getDateG("");
					}
				}
				setTag110_check(false, "ЭЛЕМЕНТ", key, serializer, output, element);
				element.clear();
			}
			setTag110_end("ГРУППА", serializer, output);

			element.put("имя", "Безрезультатный выезд");
			element.put("разделитель", ": ");
			setTag110Start_check(false, "ГРУППА", "", serializer, output, element);
			element.clear();
			for (int i = 0; i < noresult110.getCount(); i++) {
				element.put("тип", "А");
				element.put("выбор", String.valueOf(noresult110.getItem(i).getValueB()));
				// This group uses ";" with no trailing space, while the completed-call group uses
				// "; ".
				if (i == noresult110.getCount() - 1)
					element.put("разделитель", ".");
				else
					element.put("разделитель", ";");
				String key = noresult110.getItem(i).getKey();
				// The text for items 7 and 8 is appended whether or not the item is selected,
				// unlike the completed-call group.
				if (i == 7) {
					key = key + ", время констатации смерти в "
							+ DataTools.getChMTime(noresult110_8_time) + " " + DataTools.getDateG(noresult110_8_date);
				}
				if (i == 8) {
					key = key + " в " + DataTools.getChMTime(noresult110_9_time)
							+ ", адрес: " + DataTools.get___ifEmpty(noresult110_9_address, "______________________ ");
				}
				setTag110_check(false, "ЭЛЕМЕНТ", key, serializer, output, element);
				element.clear();
			}
			setTag110_end("ГРУППА", serializer, output);

			// OID uses the part of hospAdisId before the first dot; SUB_OID uses the whole code.
			// For example "45.2" gives OID REGIONOID + ".45" and SUB_OID REGIONOID + ".45.2",
			// while "45" gives SUB_OID "". An empty hospAdisId with hosp_flag 1 yields OID
			// REGIONOID + ".".
			if (rslt.hosp_flag == 1) {
				if (hospAdisId.contains(".")) {
					element.put("OID", conf.REGIONOID + "." + hospAdisId.split("\\.")[0]);
					element.put("SUB_OID", conf.REGIONOID + "." + hospAdisId);
				} else {
					element.put("OID", conf.REGIONOID + "." + hospAdisId);
					element.put("SUB_OID", "");
				}
				element.put("АДИС_КОД", hospAdisId);
			} else {
				element.put("OID", "");
				element.put("SUB_OID", "");
				element.put("АДИС_КОД", "");
			}
			setTag110("ПРИЕМНОЕ_ОТДЕЛЕНИЕ", hospName, serializer, output, element);
			element.clear();
			// КТО_ПРИНЯЛ and the admission diagnosis are written even when hosp_flag is not 1.
			element.put("СНИЛС", kto_prinyal_in_STA.SNILS);
			element.put("ВРЕМЯ_ПРИЕМА_БОЛЬНОГО", hospTime);
			element.put("ФАМИЛИЯ", kto_prinyal_in_STA.FAM);
			element.put("ИМЯ", kto_prinyal_in_STA.IMYA);
			element.put("ОТЧЕСТВО", kto_prinyal_in_STA.OTCH);
			element.put("ДОЛЖНОСТЬ_КОД", "");
			element.put("ДОЛЖНОСТЬ_РАСШИФРОВКА", kto_prinyal_in_STA.DNAME);
			setTag110("КТО_ПРИНЯЛ", "", serializer, output, element);
			element.clear();
			element.put("КОД", hospDiagn.MKB);
			element.put("РАСШИФРОВКА", hospDiagn.TXT);
			setTag110("ДИАГНОЗ_ПРИЕМНОГО_ОТДЕЛЕНИЯ", "", serializer, output, element);
			element.clear();
			setTag110_end("П35_РЕЗУЛЬТАТ_ВЫЕЗДА", serializer, output);

			//********* П36 ПРОЧЕЕ *****************************************************************************************************************************************************
			setTag110_start("П36_ПРОЧЕЕ", serializer, output);
			setTag110("МАШИНА", NCAR, serializer, output);
			setTag110("КИЛОМЕТРАЖ_ВЫЕЗДА", KILO, serializer, output);
			element.put("КОМУ", IZV1);
			element.put("ВРЕМЯ", TIZ1);
			element.put("ПРИНЯЛ", PRI1);
			setTag110("СООБЩЕНИЕ_ПЕРВОЕ", "", serializer, output, element);
			element.clear();
			element.put("КОМУ", IZV2);
			element.put("ВРЕМЯ", TIZ2);
			element.put("ПРИНЯЛ", PRI2);
			setTag110("СООБЩЕНИЕ_ВТОРОЕ", "", serializer, output, element);
			element.clear();
			setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_3", INF3, serializer, output);
			setTag110("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_6", INF6, serializer, output);
			setTag110_end("П36_ПРОЧЕЕ", serializer, output);

			//********* П37 ПРИМЕЧАНИЯ *****************************************************************************************************************************************************
			setTag110("П37_ПРИМЕЧАНИЯ", primechaniya ,serializer, output);


			//********* П38 ИНТЕГРАЦИИ *****************************************************************************************************************************************************
			setTag110_start("П38_ИНТЕГРАЦИИ", serializer, output);
			setTag110_start("АКТИВ", serializer, output);
			setTag110("КОД",activ_poly.getMisId(),serializer, output);
			setTag110("ДАТА",activ_poly.getDateSendActivPrint(),serializer, output);
			setTag110("НАЗВАНИЕ_МИС",MyApplication.getDC().services.activ_mis,serializer, output);
			setTag110("НАЗНАЧЕН_ВРЕМЯ",activ_poly.getVisitTime(),serializer, output);
			// The date and time are joined with a space and seconds ":00" are added, e.g. time
			// "14:30" ends as "14:30:00".
			setTag110("НАЗНАЧЕН",activ_poly.getVisitDate() + " " +activ_poly.getVisitTime() +":00",serializer, output); //дата+время
			setTag110("ПОЛИКЛИНИКА_АВТОМАТИЧЕСКИ",String.valueOf(activ_poly.isAutoDetectPolyclinic()).toUpperCase(),serializer, output);

			// startTag returns the serializer, so flush can be chained. After the closing АДРЕС no
			// line separator is written.
			serializer.startTag("", "АДРЕС").flush();
			output.write(System.getProperty("line.separator").getBytes());
			setTag110("РАЙОН", activaddress.rjon, serializer, output);
			setTag110("НАСЕЛЕННЫЙ_ПУНКТ", activaddress.city,serializer, output);
			setTag110("УЛИЦА", activaddress.ulic, serializer, output);
			setTag110("ДОМ", activaddress.dom,serializer, output);
			setTag110("КОРПУС", activaddress.korpus,serializer, output);
			setTag110("ПОДЪЕЗД", activaddress.podezd,serializer, output);
			setTag110("КОД_ПОДЪЕЗДА", activaddress.kod_podezd, serializer, output);
			setTag110("ЭТАЖ", activaddress.etaj,serializer, output);
			setTag110("КВАРТИРА", activaddress.kvartira,serializer, output);
			setTag110("КОМНАТА", activaddress.komnata,serializer, output);
			setTag110("ШИРОТА", activaddress.latitude,serializer, output);
			setTag110("ДОЛГОТА", activaddress.longitude,serializer, output);
			setTag110("ФИАС", activaddress.fias,serializer, output);
			setTag110("КЛАДР", activaddress.kladr,serializer, output);
			serializer.endTag("", "АДРЕС").flush();

			setTag110_end("АКТИВ", serializer, output);
			setTag110_end("П38_ИНТЕГРАЦИИ", serializer, output);

			// ФАЙЛЫ appears only when the list is non-empty. Entries without a file are skipped,
			// and the checksum attribute is labelled MD5.
			if (filelist.size()>0){
				setTag110_start("ФАЙЛЫ", serializer, output);

				for (AddedFile addedFile : filelist){
					if (addedFile.file!=null) {
						String md5 = ByteArraytoHexString(calculateMD5ofFile(addedFile.file.getAbsolutePath()));
						LogClass.LogToView(new Object() {}, "MD5 файла " + addedFile.file.getName() + " = " + md5);
						element.put("ОПИСАНИЕ", addedFile.caption);
						element.put("АЛГОРИТМ_КОНТРОЛЬНОЙ_СУММЫ", "MD5");
						element.put("КОНТРОЛЬНАЯ_СУММА", md5);
						setTag110("НАЗВАНИЕ", addedFile.file.getName(), serializer, output, element);
						element.clear();
					}
				}

				setTag110_end("ФАЙЛЫ", serializer, output);
			}

			setTag110_end("ROOT", serializer, output);

			// ByteArrayOutputStream.toString decodes with the platform default charset. On Android
			// that is UTF-8, which matches the serializer encoding.
			return output.toString();
		} catch (Exception e){
			LogClass.LogToView(new Object(){},"Ошибка при формировании 110XML: "+ e);
		}
		return "";
	}
    
}

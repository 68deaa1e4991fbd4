package com.ixretix.adis.Call;

import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.file_list.AddedFile;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.database.model.Calls;
import android.content.Context;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import android.os.Environment;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.util.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Xml;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.stream.IntStream;
import org.xmlpull.v1.XmlSerializer;
import com.ixretix.adis.Tools.DataTools;
import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.License;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;
import java.util.Calendar;
import org.w3c.dom.CharacterData;
import com.ixretix.adis.Tools.FileUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import com.ixretix.adis.Tools.StringTools;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Per-call record in which every value is a public field, read and written directly by other code.
 * Static fields, including dir and the option arrays, are not part of the serialized form. Every
 * non-null instance field value must itself be serializable for the record to be written out.
 */
public class CallInfo implements Serializable {


	public interface rabbitSendEvetsListener {
		public void onEvent(String EventText,int i);
	}

	// формат возраста
	public static class Vozrast implements Serializable {
		public String VALUE = "";
		public String UNIT = "";
		public String UNIT2 = "";
		public String ADIS_DATA = "";

		public String getADIS_DATA() {
			// Rebuilt on every call, so ADIS_DATA reflects the current UNIT2 and VALUE.
			ADIS_DATA = UNIT2 + VALUE;
			return ADIS_DATA;
		}
	}

	public static class Povod implements Serializable {

		public String KOD = "";   		// код
		public String VALUE = ""; 		// имя
		public String IN_VALUE;			// исходное значение
		public String COMM;
		public String ADIS_DATA;  		// текст в виде kod xxxx

		public Povod() {
			COMM = "";
			IN_VALUE = "";
			ADIS_DATA = "";
		}

		public Povod(String IN_VALUE, String COMM) {
			this.COMM = COMM;
			// IN_VALUE stays empty; the argument is only parsed into KOD and VALUE.
			this.IN_VALUE = "";
			ADIS_DATA = "";
			setFromADIS_DATA(IN_VALUE);
		}

		String getADIS_DATA() {
			ADIS_DATA = KOD + " " + VALUE;
			return ADIS_DATA;
		}


		/**
		 * A null value is ignored. Longer than four characters: KOD is the first token, and VALUE
		 * starts at index 4, which fits a three-character code plus a space ("123 Fall" gives
		 * "Fall"). Shorter values are looked up as a code in Directory.Reason.
		 */
		public  void setFromADIS_DATA(String xval) {
			if (xval!=null) {

				if (xval.length()>4) {
					String[] s_out1 = xval.split(" ");
					KOD = s_out1[0];
					VALUE = xval.substring(4);
				} else {
					Directory.Reason rz = new Directory.Reason();
					rz.setFromKod(xval);
					KOD = rz.kod;
					VALUE = rz.name;
				}
			}
		}
	}

	public static class EKG implements Serializable  {
		public String TIME;			// Время для файла
		public List<String> filenames; // Имена прикрепляемых файлов

		public String DATE = ""; //текст даты исследования
		public String RITM = ""; //текст РИТМ
		public String EOS = ""; //текст электрическая ось сердца
		public String ST = ""; //значение сегмента ST
		public String ST_value = ""; //значение сегмента ST
		public String CHSS = ""; //значение ЧСС
		public String P = ""; //значение P
		public String PQ = ""; //значение PQ
		public String QRS = ""; //значение QRS
		public String QT = ""; //значение QT
		public String RR = ""; //значение RR
		public String T = ""; //значение T
		public String VALUE; // текст для отпраки на сервер

		public EKG() {
			TIME = "";
			VALUE = "";
		}

		public EKG( String TIME, String VALUE) {
			this.TIME = TIME;
			this.VALUE = VALUE;
		}

		public String DATE_TIME() {
			String DATE_TIME = TIME;
			// Seconds are appended only when both parts are present: "DATE 10:15" becomes "DATE
			// 10:15:00". Otherwise TIME alone is returned, possibly empty.
			if ((DATE.length()>0)&&(TIME.length()>0)) {
				DATE_TIME = DATE + " " + TIME + ":00";
			}
			return DATE_TIME;
		}

		public void addFileName(String filename) {
			this.filenames.add(filename);
		}

	}

	public static class DiagSoput implements Serializable {
		public List<Diagn> Diag_list; // список диагнозов
		public String Description; // описание

		public DiagSoput() {
			Diag_list = new ArrayList<>();
			Description = "";
			Diag_list = new ArrayList<Diagn>();
			Description = "";
		}

		public DiagSoput(List<Diagn> Diag_list, String Description) {
			new ArrayList<Diagn>();
			// The given list is stored, not copied, so later changes to it show here.
			this.Diag_list = Diag_list;
			this.Description = Description;
		}

		public String getNameDescription() {
			String out = "";
			int count_Diag_list = Diag_list.size();
			if (count_Diag_list > 0) {
				for (Diagn NAMES : Diag_list) {
					// Diagnosis texts of three characters or fewer are skipped. The others are
					// joined with ", ".
					if (NAMES.TXT.length() > 3) {
						if (out.equals("")) {
							out = out + NAMES.TXT;
						} else {
							out = out + ", " + NAMES.TXT;
						}
					}
				}
			}
			return out;
		}


	}










	public static class AllTime implements Serializable {
		public String VALUE = ""; // количество минут
		public String UNIT = "";
		public String UNIT2 = "МИН";  // минуты
		public String FULL_DATA = ""; // значение с единицей измерения

		public String getFull() {
			FULL_DATA = VALUE + " " + UNIT2;
			return FULL_DATA;
		}

		public String getMinHour() {
			String out = "";
			try {

				// Minutes to "HH:MM": 135 gives "02:15", 45 gives "00:45", 6000 gives "100:00". A
				// non-numeric VALUE is logged and "" returned.
				int value = Integer.parseInt(VALUE);
				if (value >= 60) {
					int h = value / 60;
					int m = value % 60;
					out = StringUtils.leftPad("" + h, 2, '0') + ":" + StringUtils.leftPad("" + m, 2, '0');
				} else {
					out = "00" + ":" + StringUtils.leftPad("" + VALUE, 2, '0');
				}
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "getMinHour error: " + e);
			}
			return out;
		}

	}

    public static Directory dir;
    public static String[] OKSMKBArray = {"I20.0", "I21.0", "I21.1", "I21.2", "I21.3", "I21.4", "I21.9", "I22.0",
            "I22.1", "I22.8", "I22.9", "I24.0", "I24.8", "I24.9"};
    public static String[] OKSformArray = {"\u041e\u041a\u0421 \u0441 \u043f\u043e\u0434\u044a\u0435\u043c\u043e\u043c \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0430 ST",
            "\u041e\u041a\u0421 \u0431\u0435\u0437 \u043f\u043e\u0434\u044a\u0435\u043c\u0430 \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0430 ST",
            "\u041e\u041a\u0421 \u0441 \u043f\u043e\u0434\u044a\u0435\u043c\u043e\u043c \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0430 ST \u2013 \u041f\u043e\u043b\u043d\u0430\u044f \u0431\u043b\u043e\u043a\u0430\u0434\u0430 \u043b\u0435\u0432\u043e\u0439 \u043d\u043e\u0436\u043a\u0438 \u043f\u0443\u0447\u043a\u0430 \u0413\u0438\u0441\u0430"};
    public static String[] ClinicAlcoArray = {"\u041e\u0422\u0421\u0423\u0422\u0421\u0422\u0412\u0423\u0415\u0422",
            "\u0410\u041b\u041a\u041e\u0413\u041e\u041b\u042c\u041d\u041e\u0415 \u041e\u041f\u042c\u042f\u041d\u0415\u041d\u0418\u0415",
            "\u041d\u0410\u0420\u041a\u041e\u0422\u0418\u0427\u0415\u0421\u041a\u041e\u0415 \u041e\u041f\u042c\u042f\u041d\u0415\u041d\u0418\u0415"};
    public static String[] PolArray = {"\u041d\u0415\u041e\u041f\u0420\u0415\u0414\u0415\u041b\u0415\u041d\u041d\u042b\u0419",
            "\u041c\u0423\u0416\u0421\u041a\u041e\u0419", "\u0416\u0415\u041d\u0421\u041a\u0418\u0419"};
    public static String[] RegMestoArray = {"\u0416\u0418\u0422\u0415\u041b\u042c \u0413\u041e\u0420\u041e\u0414\u0410",
            "\u0416\u0418\u0422\u0415\u041b\u042c \u0421\u0415\u041b\u042c\u0421\u041a\u041e\u0419 \u041c\u0415\u0421\u0422\u041d\u041e\u0421\u0422\u0418",
            "\u041f\u0420\u0418\u0415\u0417\u0416\u0418\u0419"};
    public static String[] KakPoluchenArray = {"\u0420\u0410\u0426\u0418\u042f",
            "\u0422\u0415\u041b\u0415\u0424\u041e\u041d", "\u0421\u0422\u0410\u041d\u0426\u0418\u042f",
            "\u041c\u041e\u0411\u0418\u041b\u042c\u041d\u042b\u0419 A\u0420M"};
    public static String[] InjectionTtype = {"\u0432\u043d\u0443\u0442\u0440\u0438\u0432\u0435\u043d\u043d\u043e",
            "\u0432\u043d\u0443\u0442\u0440\u0438\u043c\u044b\u0448\u0435\u0447\u043d\u043e",
            "\u043f\u043e\u0434\u043a\u043e\u0436\u043d\u043e",
            "\u0432\u043d\u0443\u0442\u0440\u0438\u0441\u0435\u0440\u0434\u0435\u0447\u043d\u043e",
            "\u0432\u043d\u0443\u0442\u0440\u0438\u0430\u0440\u0442\u0435\u0440\u0438\u0430\u043b\u044c\u043d\u043e",
            "\u0441\u0443\u0431\u0430\u0440\u0430\u0445\u043d\u043e\u0438\u0434\u0430\u043b\u044c\u043d\u043e",
            "\u0441\u0443\u0431\u043b\u0438\u043d\u0433\u0432\u0430\u043b\u044c\u043d\u043e",
            "\u043e\u0440\u0430\u043b\u044c\u043d\u043e", "\u0440\u0435\u043a\u0442\u0430\u043b\u044c\u043d\u043e",
            "\u0431\u0443\u043a\u043a\u0430\u043b\u044c\u043d\u043e",
            "\u0438\u043d\u0433\u0430\u043b\u044f\u0446\u0438\u043e\u043d\u043d\u043e",
            "\u0432\u043d\u0443\u0442\u0440\u0438\u043a\u043e\u0441\u0442\u043d\u043e"};
    public static String[] PrVyezdSOpazdArray = {"\u0422\u0420\u0410\u041d\u0421\u041f\u041e\u0420\u0422\u0410",
            "\u0412\u0420\u0410\u0427\u0410", "\u0424\u0415\u041b\u042c\u0414\u0428\u0415\u0420\u0410",
            "\u0411\u0420\u0418\u0413\u0410\u0414\u042b \u0421\u041e\u041e\u0422\u0412\u0415\u0422\u0421\u0422\u0412\u0423\u042e\u0429\u0415\u0413\u041e \u041f\u0420\u041e\u0424\u0418\u041b\u042f"};
    public static String[] EKGritmArray = {"\u0421\u0418\u041d\u0423\u0421\u041e\u0412\u042b\u0419",
            "\u041d\u0415 \u0421\u0418\u041d\u0423\u0421\u041e\u0412\u042b\u0419"};
    public static String[] EKGeosArray = {"\u041d\u041e\u0420\u041c\u0410\u041b\u042c\u041d\u0410\u042f",
            "\u0412\u0415\u0420\u0422\u0418\u041a\u0410\u041b\u042c\u041d\u0410\u042f",
            "\u041f\u041e\u041b\u0423\u0412\u0415\u0420\u0422\u0418\u041a\u0410\u041b\u042c\u041d\u0410\u042f",
            "\u0413\u041e\u0420\u0418\u0417\u041e\u041d\u0422\u0410\u041b\u042c\u041d\u0410\u042f",
            "\u041f\u041e\u041b\u0423\u0413\u041e\u0420\u0418\u0417\u041e\u041d\u0422\u0410\u041b\u042c\u041d\u0410\u042f"};
    public static String[] EKGST = {"\u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d",
            "\u041e\u041a\u0421 \u0441 \u043f\u043e\u0434\u044a\u0435\u043c\u043e\u043c \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0430 ST",
            "\u041e\u041a\u0421 \u0431\u0435\u0437 \u043f\u043e\u0434\u044a\u0435\u043c\u0430 \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0430 ST",
            "\u041f\u0440\u043e\u0447\u0435\u0435", "\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445"};
    static SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    static SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
    static SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    rabbitSendEvetsListener listener;
    public String obs_sost_opisanie;
    public String poved_opisanie;
    public String soznanie_opisanie;
    public int soznanie_shkg;
    /**
     * Fields from here through polis_date_out start as empty strings. The fields after them start
     * as null, false or 0 until something assigns them, so code reading the later fields has to
     * allow for null.
     */
    public String caseId = "";
    public String callId = "";
    public String NUMV = "";
    public String NGOD = "";
    public String PRTY = "";
    public String RJON = "";
    public String CITY = "";
    public String ULIC = "";
    public String DOM = "";
    public String KVAR = "";
    public String PODZ = "";
    public String ETAJ = "";
    public String KODP = "";
    public String TELF = "";
    public String MEST = "";
    public String COMM = "";
    public String POVD = "";
    public String TPOVD = "";
    public String FAM = "";
    public String IMYA = "";
    public String OTCH = "";
    public String VOZR = "";
    public String POL = "";
    public String POLString = "";
    public String KTOV = "";
    public String POVT = "";
    public String PROF = "";
    public String PRFB = "";
    public String DPRM = "";
    public String TPRM = "";
    public String TPER = "";
    public String VYEZ = "";
    public String PRZD = "";
    public String TISP = "";
    public String TGSP = "";
    public String TSTA = "";
    public String DSP2 = "";
    public String NUMB = "";
    public String SOST = "";
    public String STXT = "";
    public String KUDA = "";
    public String DS1 = "";
    public String TDIAG = "";
    public String LONG = "";
    public String LATI = "";
    public String DATR = "";
    public String DATRdot = "";
    public String SNILS = "";
    public String SMO = "";
    public String RGSP = "";
    public String REZL = "";
    public String DS2 = "";
    public String TRAV = "";
    public String ClinicAlco = "";
    public String DSP1 = "";
    public String DSPP = "";
    public String KAKP = "";
    public String KILO = "";
    public String PRJN = "";
    public String PCTY = "";
    public String PULC = "";
    public String PDOM = "";
    public String PKVR = "";
    public String KOD1 = "";
    public String KOD2 = "";
    public String PLNK = "";
    public String PLNK_ID = "";
    public String PLNK_RJON = "";
    public String POLI = "";
    public String SPOL = "";
    public String INF1 = "";
    public String INF4 = "";
    public String INF2 = "";
    public String INF3 = "";
    public String INF5 = "";
    public String INF6 = "";
    public String TVZV = "";
    public String osnDiagRLG_ST = "";
    public String osnDiagDop = "";
    public String polis_date_in = "";
    public String polis_date_out = "";
    public boolean representative_enable = false;
    public String representative_fam = "";
    public String representative_im = "";
    public String representative_ot = "";
    public String representative_dr = "";
    public Directory.Typed representative_docktype = new Directory.Typed();
    public String representative_docsernum = "";
    public String representative_docdate = "";
    public String representative_dockem = "";
    public String SMPT = "";
    public String STAN = "";
    public String DOKT = "";
    public String VR51 = "";
    public String D201 = "";
    public String SMPP = "";
    public String num_1 = "";
    public String num_2 = "";
    public String num_3 = "";
    public String num_4 = "";
    public String SMPB = "";
    public String profil = "";
    public String NCAR = "";
    public String STBR = "";
    public String STBB = "";
    public String RegMesto = "";
    public boolean regIsNotAdis = false;
    public String IZV1 = "";
    public String TIZ1 = "";
    public String PRI1 = "";
    public String IZV2 = "";
    public String TIZ2 = "";
    public String PRI2 = "";
    public String extid = "";
    public String ferslExtId = "";
    public String ResultCall = "";
    public Diagn DIAG_OSN = new Diagn();
    public AllTime allTime = new CallInfo.AllTime();
    public Vozrast vzrst = new CallInfo.Vozrast();
    public Address homeaddress = new CallInfo.Address();
    public Address calladdress = new CallInfo.Address();
    public Address activaddress = new CallInfo.Address();
    public String MestoRab = "";
    public String docKemVydan = "";
    public String docKogdaVydan = "";
    public Povod povod = new CallInfo.Povod();
    public Diagn hospDiagn = new Diagn();
    public String hospTime = "";
    public MapArray povd110 = new MapArray();
    public MapArray typev110 = new MapArray();
    public MapArray vid_tr110 = new MapArray();
    public MapArray mesto110 = new MapArray();
    public MapArray mesto110_5 = new MapArray();
    public MapArray osl110 = new MapArray();
    public MapArray soznanie_5 = new MapArray();
    public Sotrudnik kto_prinyal = new CallInfo.Sotrudnik();
    public Sotrudnik kto_naznachil = new CallInfo.Sotrudnik();
    public Sotrudnik kto_peredal = new CallInfo.Sotrudnik();
    public Sotrudnik st_brig = new CallInfo.Sotrudnik();
    public Sotrudnik pom_1 = new CallInfo.Sotrudnik();
    public Sotrudnik pom_2 = new CallInfo.Sotrudnik();
    public Sotrudnik voditel = new CallInfo.Sotrudnik();
    public Sotrudnik kto_prinyal_in_STA = new CallInfo.Sotrudnik();
    public String RegMesto_comm = "";
    public String KakPoluchen = "";
    public String jaloby = "";
    public String anamnez = "";
    public MapArray sostavBrgt = new MapArray();
    public String alcho_prznk = "";
    public String alcho_svidet = "";
    public Directory.Reslt rslt = new Directory.Reslt();
    public Directory.Region region_spr = new Directory.Region();
    public Directory.Socst socpol = new Directory.Socst();
    public Directory.Typed typed = new Directory.Typed();
    public String inostr_country = "";
    public MapArray inostr = new MapArray();
    public MapArray sogl_osmotr = new MapArray();
    public MapArray sogl_hosp = new MapArray();
    public String osmotr_otkaz_pr = "";
    public String hosp_otkaz_pr = "";
    public Directory.Smo smo = new Directory.Smo();
    public Directory.Travm prich_n_s = new Directory.Travm();
    public Directory.Rajon rgsp_value = new Directory.Rajon();
    public Directory.Przad przad = new Directory.Przad();
    public String PrOpozd = "";
    public String PrOpozdDrugoe = "";
    public String AnamnezEpid = "";
    public MapArray AnamnezAlergoBool = new MapArray();
    public String AnamnezAlergo = "";
    public String AnamnezGinekol = "";
    public MapArray obs_sost = new MapArray();
    public MapArray poved = new MapArray();
    public MapArray soznanie = new MapArray();
    public int shk_rankin = -1;
    public int shk_lams = -1;
    public int shk_aspects = -1;
    public MapArray menin_znak = new MapArray();
    public MapArray zrachki = new MapArray();
    public String zrachki_opisanie = "";
    public MapArray anizokoria = new MapArray();
    public String anizokoria_opisanie = "";
    public MapArray nistagm = new MapArray();
    public String nistagm_opisanie = "";
    public MapArray react_svet = new MapArray();
    public String react_svet_opisanie;
    public MapArray meneng_simptomy;
    public String meneng_simptomy_opisanie;
    public MapArray ochag_simptomy;
    public String ochag_simptomy_opisanie;
    public String bolshoy_rodnichok_opisanie;
    public MapArray rigidnost_zat_myshc;
    public String rigidnost_zat_myshc_opisanie;
    public MapArray sindrom_kerniga;
    public String sindrom_kerniga_opisanie;
    public MapArray sindrom_brudzinskogo;
    public String sindrom_brudzinskogo_opisanie;
    public MapArray sindrom_lessaja;
    public String sindrom_lessaja_opisanie;
    public MapArray kozn_pokr;
    public String kozn_pokr_opisanie;
    public MapArray akrocianoz;
    public MapArray mramornost = new MapArray();
    public MapArray oteki;
    public String oteki_local;
    public MapArray syp;
    public String syp_local;
    public MapArray dyhanie;
    public String dyhanie_opisanie;
    public MapArray hripy;
    public String hripy_opisanie;
    public MapArray odyshka;
    public String perkussia;
    public MapArray tony_srdc;
    public MapArray puls;
    public MapArray shum;
    public String shum_opisanie;
    public MapArray yazyk;
    public String yazyk_opisanie;
    public MapArray jivot;
    public MapArray jivot_bol;
    public MapArray jivot_bezbol;
    public MapArray jivot_mvn;
    public MapArray jivot_myagk;
    public MapArray jivot_vzdut;
    public MapArray jivot_napryaz;
    public String jivot_opisanie1;
    public String jivot_opisanie2;
    public MapArray jivot_dyshyt;
    public MapArray syndrom_r_brush;
    public MapArray pechen;
    public String pechen_opisanie;
    public MapArray mocheisp;
    public String mocheisp_opisanie;
    public String obem_diureza;
    public MapArray simpt_pokolach;
    public String simpt_pokolach_opisanie;
    public MapArray narush_cikla;
    public String narush_cikla_opisanie;
    public String poslednie_mesyachnye;
    public MapArray think_pregnant;
    public String srok_pregnant;
    public int vash;
    public String harakter_boli;
    public String local_boli;
    public String irradiaciya_boli;
    public String vremya_uhudsheniya;
    public String pochemu_uhudshenie;
    public MapArray hron_zab;
    public String hron_zab_text;
    public String stable_drugs;
    public boolean no_stable_drugs;
    public String mocheisp_proch_inf;
    public MapArray osl_eff;
    public MapArray clinic_alco;
    public MapArray result_call;
    public MapArray activ;
    public MapArray dostavka;
    public MapArray transport_type;
    public String transport_sost;
    public String activ_comment;
    public MapArray result110;
    public String result110_2_hosp_time;
    public String result110_2_hosp_staff;
    public String result110_3_hosp;
    public String result110_3_hosp_time;
    public String result110_3_hosp_staff;
    public String result110_4_team_time;
    public String result110_4_team;
    public String result110_6_time;
    public String result110_6_date;
    public String result110_7_time;
    public String result110_7_date;
    public MapArray noresult110;
    public String noresult110_8_time;
    public String noresult110_8_date;
    public String noresult110_9_time;
    public String noresult110_9_address;
    public String stul;
    public String dr_simp;
    public String local_status;
    public Izmerenia izm_ob_dan;
    public Izmerenia izm_effekt;
    public EKG ekg_1;
    public EKG ekg_2;
    public List<AddedFile> filelist;
    public DiagSoput diagSoput;

	public static class Medsrd implements Serializable {

		public String MCOD;		//код мед. средства
		public String MKOL; 	// количество
		public String TIME;		// время введения препарата
		public Directory.Medsr Med;  	// данные из справочника

		public Medsrd(String MCOD) {
			this.MCOD = MCOD;
			this.MKOL = "";
			TIME =""  ;
			Med = new Directory.Medsr(MCOD);
		}

		public Medsrd(String MCOD, String MKOL) {
			this.MCOD = MCOD;
			this.MKOL = MKOL;
			TIME =""  ;
			Med = new Directory.Medsr(MCOD);
		}

		public Medsrd() {
			this.MCOD = "";
			this.MKOL = "";
			TIME =""  ;
			Med = new Directory.Medsr();
		}


		/**
		 * Refreshes the directory data after MCOD has been changed directly.
		 */
		public void setDirectoryMedsr () {
			Med = new Directory.Medsr(MCOD)		;
		}

	}





	public static class DiagOsl implements Serializable {
		public List<Diagn> Diag_list; // список диагнозов
		public String Description; // описание

		public DiagOsl() {
			Diag_list = new ArrayList<>();
			Description = "";
			Diag_list = new ArrayList<Diagn>();
			Description = "";
		}

		public DiagOsl(List<Diagn> Diag_list, String Description) {
			new ArrayList<Diagn>();
			this.Diag_list = Diag_list;
			this.Description = Description;
		}

		public String getNameDescription() {
			String out = "";
			int count_Diag_list = Diag_list.size();
			if (count_Diag_list > 0) {
				for (Diagn NAMES : Diag_list) {
					// Same rule as DiagSoput: texts of three characters or fewer are skipped, and
					// the rest are joined with ", ".
					if (NAMES.TXT.length() > 3) {
						if (out.equals("")) {
							out = out + NAMES.TXT;
						} else {
							out = out + ", " + NAMES.TXT;
						}
					}
				}
			}
			return out;
		}


	}
    public DiagOsl diagOsl;
    public Activ activ_poly;
    // Медикаменты и инструменты вызова
    public ArrayList<Medsrd> MedsredstvaCall, MedsredstvaCar;
    public String MedsredstvaCall_comm, MedsredstvaCar_comm;
    /**
     * Five separate lists; items added to one never appear in another.
     */
    public ArrayList<Medics> medicaments_call_list, medicaments_car_list, medicaments_rashod_list, operation_call_list, operation_car_list; // список медикаментов
    public String primechaniya;

    /**
     * Starts empty. It holds the JSON text of the call, not a file path.
     */
    public String json;

    public boolean save;
    public boolean to_send;
    public boolean isSaveJsonCallFile;

    public ArrayList<Medsrd> MEDC;
    /**
     * Package-private but not transient, so it is still written when the object is serialized.
     */
    String region;

    /**
     * Every field is given an empty string, false, -1 or a fresh object here. Code that creates a
     * CallInfo through this constructor can therefore read fields without null checks.
     */
    public CallInfo(){

        representative_enable = false;
        representative_fam = "";
        representative_im = "";
        representative_ot = "";
        representative_dr = "";
        representative_docktype = new Directory.Typed();
        representative_docsernum = "";
        representative_docdate = "";
        representative_dockem = "";
        SMPT = "";
        STAN = "";
        DOKT = "";
        VR51 = "";
        D201 = "";
        SMPP = "";
        num_1 = "";
        num_2 = "";
        num_3 = "";
        num_4 = "";
        SMPB = "";
        profil = "";
        NCAR = "";
        STBR = "";
        STBB = "";
        RegMesto = "";
        regIsNotAdis = false;
        IZV1 = "";
        TIZ1 = "";
        PRI1 = "";
        IZV2 = "";
        TIZ2 = "";
        PRI2 = "";
        extid = "";
        ferslExtId = "";
        ResultCall = "";
        // Starts as an empty Diagn rather than null.
        DIAG_OSN = new Diagn();
        allTime = new AllTime();
        vzrst = new Vozrast();
        homeaddress = new Address();
        calladdress = new Address();
        activaddress = new Address();
        MestoRab = "";
        docKemVydan = "";
        docKogdaVydan = "";
        povod = new Povod();
        hospDiagn = new Diagn();
        hospTime = "";
        povd110 = new MapArray();
        typev110 = new MapArray();
        vid_tr110 = new MapArray();
        mesto110 = new MapArray();
        mesto110_5 = new MapArray();
        osl110 = new MapArray();
        soznanie_5 = new MapArray();
        kto_prinyal = new Sotrudnik();
        kto_naznachil = new Sotrudnik();
        kto_peredal = new Sotrudnik();
        st_brig = new Sotrudnik();
        pom_1 = new Sotrudnik();
        pom_2 = new Sotrudnik();
        voditel = new Sotrudnik();
        kto_prinyal_in_STA = new Sotrudnik();
        RegMesto_comm = "";
        KakPoluchen = "";
        jaloby = "";
        anamnez = "";
        sostavBrgt = new MapArray();
        alcho_prznk = "";
        alcho_svidet = "";
        rslt = new Directory.Reslt();
        region_spr = new Directory.Region();
        socpol = new Directory.Socst();
        typed = new Directory.Typed();
        inostr_country = "";
        inostr = new MapArray();
        sogl_osmotr = new MapArray();
        sogl_hosp = new MapArray();
        osmotr_otkaz_pr = "";
        hosp_otkaz_pr = "";
        smo = new Directory.Smo();
        prich_n_s = new Directory.Travm();
        rgsp_value = new Directory.Rajon();
        przad = new Directory.Przad();
        PrOpozd = "";
        PrOpozdDrugoe = "";
        AnamnezEpid = "";
        AnamnezAlergoBool = new MapArray();
        AnamnezAlergo = "";
        AnamnezGinekol = "";
        obs_sost = new MapArray();
        poved = new MapArray();
        soznanie = new MapArray();
        // -1 marks a score not entered yet. Code that reads these fields must check for it before
        // treating the value as a score.
        shk_rankin = -1;
        shk_lams = -1;
        shk_aspects = -1;
        menin_znak = new MapArray();
        zrachki = new MapArray();
        zrachki_opisanie = "";
        anizokoria = new MapArray();
        anizokoria_opisanie = "";
        nistagm = new MapArray();
        nistagm_opisanie = "";
        react_svet = new MapArray();
        react_svet_opisanie = "";
        meneng_simptomy = new MapArray();
        meneng_simptomy_opisanie = "";
        ochag_simptomy = new MapArray();
        ochag_simptomy_opisanie = "";
        bolshoy_rodnichok_opisanie = "";
        rigidnost_zat_myshc = new MapArray();
        rigidnost_zat_myshc_opisanie = "";
        sindrom_kerniga = new MapArray();
        sindrom_kerniga_opisanie = "";
        sindrom_brudzinskogo = new MapArray();
        sindrom_brudzinskogo_opisanie = "";
        sindrom_lessaja = new MapArray();
        sindrom_lessaja_opisanie = "";
        kozn_pokr = new MapArray();
        kozn_pokr_opisanie = "";
        akrocianoz = new MapArray();
        mramornost = new MapArray();
        oteki = new MapArray();
        oteki_local = "";
        syp = new MapArray();
        syp_local = "";
        dyhanie = new MapArray();
        dyhanie_opisanie = "";
        hripy = new MapArray();
        hripy_opisanie = "";
        odyshka = new MapArray();
        perkussia = "";
        tony_srdc = new MapArray();
        puls = new MapArray();
        shum = new MapArray();
        shum_opisanie = "";
        yazyk = new MapArray();
        yazyk_opisanie = "";
        jivot = new MapArray();
        jivot_bol = new MapArray();
        jivot_bezbol = new MapArray();
        jivot_mvn = new MapArray();
        jivot_myagk = new MapArray();
        jivot_vzdut = new MapArray();
        jivot_napryaz = new MapArray();
        jivot_opisanie1 = "";
        jivot_opisanie2 = "";
        jivot_dyshyt = new MapArray();
        syndrom_r_brush = new MapArray();
        pechen = new MapArray();
        pechen_opisanie = "";
        mocheisp = new MapArray();
        mocheisp_opisanie = "";
        obem_diureza = "";
        simpt_pokolach = new MapArray();
        simpt_pokolach_opisanie = "";
        narush_cikla = new MapArray();
        narush_cikla_opisanie = "";
        poslednie_mesyachnye = "";
        think_pregnant = new MapArray();
        srok_pregnant = "";
        // -1 marks an unset value, the same as the scale scores above.
        vash = -1;
        harakter_boli = "";
        local_boli = "";
        irradiaciya_boli = "";
        vremya_uhudsheniya = "";
        pochemu_uhudshenie = "";
        hron_zab = new MapArray();
        hron_zab_text = "";
        stable_drugs = "";
        no_stable_drugs = false;
        mocheisp_proch_inf = "";
        osl_eff = new MapArray();
        clinic_alco = new MapArray();
        result_call = new MapArray();
        activ = new MapArray();
        dostavka = new MapArray();
        transport_type = new MapArray();
        transport_sost = "";
        activ_comment = "";
        result110 = new MapArray();
        result110_2_hosp_time = "";
        result110_2_hosp_staff = "";
        result110_3_hosp = "";
        result110_3_hosp_time = "";
        result110_3_hosp_staff = "";
        result110_4_team_time = "";
        result110_4_team = "";
        result110_6_time = "";
        result110_6_date = "";
        result110_7_time = "";
        result110_7_date = "";
        noresult110 = new MapArray();
        noresult110_8_time = "";
        noresult110_8_date = "";
        noresult110_9_time = "";
        noresult110_9_address = "";
        stul = "";
        dr_simp = "";
        local_status = "";
        izm_ob_dan = new Izmerenia();
        izm_effekt = new Izmerenia();
        ekg_1 = new EKG();
        ekg_2 = new EKG();
        filelist = new ArrayList<>();
        diagSoput = new DiagSoput();
        // Starts with an empty list and description, so getNameDescription returns an empty string
        // until entries are added.
        diagOsl = new DiagOsl();
        activ_poly = new Activ();
        MedsredstvaCall = new ArrayList<>();
        MedsredstvaCall_comm = "";
        MedsredstvaCar = new ArrayList<>();
        MedsredstvaCar_comm = "";
        medicaments_call_list = new ArrayList<>();
        medicaments_car_list = new ArrayList<>();
        medicaments_rashod_list = new ArrayList<>();
        operation_call_list = new ArrayList<>();
        operation_car_list = new ArrayList<>();
        primechaniya = "";
        json = "";

        // A new call starts neither saved nor queued to send, and with no JSON file written.
        save = false;
        to_send = false;
        isSaveJsonCallFile = false;

        MEDC = new ArrayList<>();
        region = "";

        // dir is static, so each new CallInfo replaces the Directory shared by all existing
        // instances. Deserialization does not run this constructor, so a restored object neither
        // writes nor restores dir and sees whatever value it last had.
        dir = new Directory();
    }

    /**
     * Builds the object from a stored Calls row in three ordered steps: reset the fields that have
     * no initializer, copy the row's columns, then parse the stored JSON. calls must not be null,
     * or the first getter call throws NullPointerException.
     */
    public CallInfo(Calls calls) {
        // These are the defaults for fields declared without an initializer. Only save and json
        // are overwritten by the copy below; the rest keep these values unless parsJsonCall sets
        // them.
        this.react_svet_opisanie = "";
        this.meneng_simptomy = new MapArray();
        this.meneng_simptomy_opisanie = "";
        this.ochag_simptomy = new MapArray();
        this.ochag_simptomy_opisanie = "";
        this.bolshoy_rodnichok_opisanie = "";
        this.rigidnost_zat_myshc = new MapArray();
        this.rigidnost_zat_myshc_opisanie = "";
        this.sindrom_kerniga = new MapArray();
        this.sindrom_kerniga_opisanie = "";
        this.sindrom_brudzinskogo = new MapArray();
        this.sindrom_brudzinskogo_opisanie = "";
        this.sindrom_lessaja = new MapArray();
        this.sindrom_lessaja_opisanie = "";
        this.kozn_pokr = new MapArray();
        this.kozn_pokr_opisanie = "";
        this.akrocianoz = new MapArray();
        this.oteki = new MapArray();
        this.oteki_local = "";
        this.syp = new MapArray();
        this.syp_local = "";
        this.dyhanie = new MapArray();
        this.dyhanie_opisanie = "";
        this.hripy = new MapArray();
        this.hripy_opisanie = "";
        this.odyshka = new MapArray();
        this.perkussia = "";
        this.tony_srdc = new MapArray();
        this.puls = new MapArray();
        this.shum = new MapArray();
        this.shum_opisanie = "";
        this.yazyk = new MapArray();
        this.yazyk_opisanie = "";
        this.jivot = new MapArray();
        this.jivot_bol = new MapArray();
        this.jivot_bezbol = new MapArray();
        this.jivot_mvn = new MapArray();
        this.jivot_myagk = new MapArray();
        this.jivot_vzdut = new MapArray();
        this.jivot_napryaz = new MapArray();
        this.jivot_opisanie1 = "";
        this.jivot_opisanie2 = "";
        this.jivot_dyshyt = new MapArray();
        this.syndrom_r_brush = new MapArray();
        this.pechen = new MapArray();
        this.pechen_opisanie = "";
        this.mocheisp = new MapArray();
        this.mocheisp_opisanie = "";
        this.obem_diureza = "";
        this.simpt_pokolach = new MapArray();
        this.simpt_pokolach_opisanie = "";
        this.narush_cikla = new MapArray();
        this.narush_cikla_opisanie = "";
        this.poslednie_mesyachnye = "";
        this.think_pregnant = new MapArray();
        this.srok_pregnant = "";
        this.vash = -1;
        this.harakter_boli = "";
        this.local_boli = "";
        this.irradiaciya_boli = "";
        this.vremya_uhudsheniya = "";
        this.pochemu_uhudshenie = "";
        this.hron_zab = new MapArray();
        this.hron_zab_text = "";
        this.stable_drugs = "";
        this.no_stable_drugs = false;
        this.mocheisp_proch_inf = "";
        this.osl_eff = new MapArray();
        this.clinic_alco = new MapArray();
        this.result_call = new MapArray();
        this.activ = new MapArray();
        this.dostavka = new MapArray();
        this.transport_type = new MapArray();
        this.transport_sost = "";
        this.activ_comment = "";
        this.result110 = new MapArray();
        this.result110_2_hosp_time = "";
        this.result110_2_hosp_staff = "";
        this.result110_3_hosp = "";
        this.result110_3_hosp_time = "";
        this.result110_3_hosp_staff = "";
        this.result110_4_team_time = "";
        this.result110_4_team = "";
        this.result110_6_time = "";
        this.result110_6_date = "";
        this.result110_7_time = "";
        this.result110_7_date = "";
        this.noresult110 = new MapArray();
        this.noresult110_8_time = "";
        this.noresult110_8_date = "";
        this.noresult110_9_time = "";
        this.noresult110_9_address = "";
        this.stul = "";
        this.dr_simp = "";
        this.local_status = "";
        this.izm_ob_dan = new Izmerenia();
        this.izm_effekt = new Izmerenia();
        this.ekg_1 = new EKG();
        this.ekg_2 = new EKG();
        this.filelist = new ArrayList<>();
        this.diagSoput = new DiagSoput();
        this.diagOsl = new DiagOsl();
        this.activ_poly = new Activ();
        this.MedsredstvaCall = new ArrayList<>();
        this.MedsredstvaCall_comm = "";
        this.MedsredstvaCar = new ArrayList<>();
        this.MedsredstvaCar_comm = "";
        this.medicaments_call_list = new ArrayList<>();
        this.medicaments_car_list = new ArrayList<>();
        this.medicaments_rashod_list = new ArrayList<>();
        this.operation_call_list = new ArrayList<>();
        this.operation_car_list = new ArrayList<>();
        this.primechaniya = "";
        this.json = "";
        this.save = false;
        this.to_send = false;
        this.isSaveJsonCallFile = false;
        this.MEDC = new ArrayList<>();
        this.region = "";
        // This replaces the shared directory for all existing instances, not just this one. It is
        // done before parsJsonCall, so that call finds a fresh Directory.
        dir = new Directory();
        // Whatever each getter returns replaces the empty default, including null, so a copied
        // field is not guaranteed to be non-null. Fields missing from this list, such as the
        // representative_ ones, extid and the nested objects, keep their defaults.
        this.NUMV = calls.getNUMV();
        this.NGOD = calls.getNGOD();
        this.PRTY = calls.getPRTY();
        this.RJON = calls.getRJON();
        this.CITY = calls.getCITY();
        this.ULIC = calls.getULIC();
        this.DOM = calls.getDOM();
        this.KVAR = calls.getKVAR();
        this.PODZ = calls.getPODZ();
        this.ETAJ = calls.getETAJ();
        this.KODP = calls.getKODP();
        this.TELF = calls.getTELF();
        this.MEST = calls.getMEST();
        this.COMM = calls.getCOMM();
        this.POVD = calls.getPOVD();
        this.TPOVD = calls.getTPOVD();
        this.FAM = calls.getFAM();
        this.IMYA = calls.getIMYA();
        this.OTCH = calls.getOTCH();
        this.VOZR = calls.getVOZR();
        this.POL = calls.getPOL();
        this.KTOV = calls.getKTOV();
        this.POVT = calls.getPOVT();
        this.SMPT = calls.getSMPT();
        this.STAN = calls.getSTAN();
        this.PROF = calls.getPROF();
        this.DPRM = calls.getDPRM();
        this.TPRM = calls.getTPRM();
        this.NUMB = calls.getNUMB();
        this.SMPB = calls.getSMPB();
        this.STBR = calls.getSTBR();
        this.STBB = calls.getSTBB();
        this.profil = calls.getProfil();
        this.NCAR = calls.getNCAR();
        this.num_1 = calls.getNum_1();
        this.DOKT = calls.getDOKT();
        this.num_2 = calls.getNum_2();
        this.num_3 = calls.getNum_3();
        this.num_4 = calls.getNum_4();
        this.VR51 = calls.getVR51();
        this.D201 = calls.getD201();
        this.DSP1 = calls.getDSP1();
        this.DSPP = calls.getDSPP();
        this.KAKP = calls.getKAKP();
        this.SMPP = calls.getSMPP();
        this.TPER = calls.getTPER();
        this.PRZD = calls.getPRZD();
        this.VYEZ = calls.getVYEZ();
        this.TISP = calls.getTISP();
        this.TGSP = calls.getTGSP();
        this.TSTA = calls.getTSTA();
        this.DSP2 = calls.getDSP2();
        this.SOST = calls.getSOST();
        this.KUDA = calls.getKUDA();
        this.DS1 = calls.getDS1();
        this.LONG = calls.getLONG();
        this.LATI = calls.getLATI();
        this.DATR = calls.getDATR();
        this.SNILS = calls.getSNILS();
        this.SMO = calls.getSMO();
        this.RGSP = calls.getRGSP();
        this.REZL = calls.getREZL();
        this.DS2 = calls.getDS2();
        this.TRAV = calls.getTRAV();
        this.ClinicAlco = calls.getClinicAlco();
        this.KILO = calls.getKILO();
        this.PRJN = calls.getPRJN();
        this.PCTY = calls.getPCTY();
        this.PULC = calls.getPULC();
        this.PDOM = calls.getPDOM();
        this.PKVR = calls.getPKVR();
        this.KOD1 = calls.getKOD1();
        this.KOD2 = calls.getKOD2();
        this.PLNK = calls.getPLNK();
        this.POLI = calls.getPOLI();
        this.SPOL = calls.getSPOL();
        this.INF1 = calls.getINF1();
        this.INF2 = calls.getINF2();
        this.INF3 = calls.getINF3();
        this.INF4 = calls.getINF4();
        this.INF5 = calls.getINF5();
        this.INF6 = calls.getINF6();
        this.TVZV = calls.getTVZV();
        this.IZV1 = calls.getIZV1();
        this.TIZ1 = calls.getTIZ1();
        this.PRI1 = calls.getPRI1();
        this.IZV2 = calls.getIZV2();
        this.TIZ2 = calls.getTIZ2();
        this.PRI2 = calls.getPRI2();
        this.ResultCall = calls.getResultCall();
        this.MestoRab = calls.getMestoRab();
        this.RegMesto = calls.getRegMesto();
        this.RegMesto_comm = calls.getRegMesto_comm();
        this.KakPoluchen = calls.getKakPoluchen();
        this.jaloby = calls.getJaloby();
        this.anamnez = calls.getAnamnez();
        this.PrOpozd = calls.getPrOpozd();
        // These are taken from the row, so they may differ from the false set above.
        // isSaveJsonCallFile is not copied and stays false here.
        this.save = calls.isSave();
        this.to_send = calls.isTo_send();
        // This must be assigned before parsJsonCall runs below.
        this.json = calls.getJson();
        // This must stay the last statement. It runs after json and every copied field are
        // assigned, so any field it sets replaces the value copied above. Called any earlier, it
        // would see only the empty json from the reset block.
        this.parsJsonCall(0);
    }
	
	public CallInfo(String result, Context context){
		representative_enable = false;
		representative_fam = "";
		representative_im = "";
		representative_ot = "";
		representative_dr = "";
		representative_docktype = new Directory.Typed();
		representative_docsernum = "";
		representative_docdate = "";
		representative_dockem = "";
		SMPT = "";
		STAN = "";
		DOKT = "";
		VR51 = "";
		D201 = "";
		SMPP = "";
		num_1 = "";
		num_2 = "";
		num_3 = "";
		num_4 = "";
		SMPB = "";
		profil = "";
		NCAR = "";
		STBR = "";
		STBB = "";
		RegMesto = "";
		regIsNotAdis = false;
		IZV1 = "";
		TIZ1 = "";
		PRI1 = "";
		IZV2 = "";
		TIZ2 = "";
		PRI2 = "";
		extid = "";
		ferslExtId = "";
		ResultCall = "";
		DIAG_OSN = new Diagn();
		allTime = new AllTime();
		vzrst = new Vozrast();
		homeaddress = new Address();
		calladdress = new Address();
		activaddress = new Address();
		MestoRab = "";
		docKemVydan = "";
		docKogdaVydan = "";
		povod = new Povod();
		hospDiagn = new Diagn();
		hospTime = "";
		povd110 = new MapArray();
		typev110 = new MapArray();
		vid_tr110 = new MapArray();
		mesto110 = new MapArray();
		mesto110_5 = new MapArray();
		osl110 = new MapArray();
		soznanie_5 = new MapArray();
		kto_prinyal = new Sotrudnik();
		kto_naznachil = new Sotrudnik();
		kto_peredal = new Sotrudnik();
		st_brig = new Sotrudnik();
		pom_1 = new Sotrudnik();
		pom_2 = new Sotrudnik();
		voditel = new Sotrudnik();
		kto_prinyal_in_STA = new Sotrudnik();
		RegMesto_comm = "";
		KakPoluchen = "";
		jaloby = "";
		anamnez = "";
		sostavBrgt = new MapArray();
		alcho_prznk = "";
		alcho_svidet = "";
		rslt = new Directory.Reslt();
		region_spr = new Directory.Region();
		socpol = new Directory.Socst();
		typed = new Directory.Typed();
		inostr_country = "";
		inostr = new MapArray();
		sogl_osmotr = new MapArray();
		sogl_hosp = new MapArray();
		osmotr_otkaz_pr = "";
		hosp_otkaz_pr = "";
		smo = new Directory.Smo();
		prich_n_s = new Directory.Travm();
		rgsp_value = new Directory.Rajon();
		przad = new Directory.Przad();
		PrOpozd = "";
		PrOpozdDrugoe = "";
		AnamnezEpid = "";
		AnamnezAlergoBool = new MapArray();
		AnamnezAlergo = "";
		AnamnezGinekol = "";
		obs_sost = new MapArray();
		poved = new MapArray();
		soznanie = new MapArray();
		menin_znak = new MapArray();
		zrachki = new MapArray();
		zrachki_opisanie = "";
		anizokoria = new MapArray();
		anizokoria_opisanie = "";
		nistagm = new MapArray();
		nistagm_opisanie = "";
		react_svet = new MapArray();
		react_svet_opisanie = "";
		meneng_simptomy = new MapArray();
		meneng_simptomy_opisanie = "";
		ochag_simptomy = new MapArray();
		ochag_simptomy_opisanie = "";
		bolshoy_rodnichok_opisanie = "";
		rigidnost_zat_myshc = new MapArray();
		rigidnost_zat_myshc_opisanie = "";
		sindrom_kerniga = new MapArray();
		sindrom_kerniga_opisanie = "";
		sindrom_brudzinskogo = new MapArray();
		sindrom_brudzinskogo_opisanie = "";
		sindrom_lessaja = new MapArray();
		sindrom_lessaja_opisanie = "";
		kozn_pokr = new MapArray();
		kozn_pokr_opisanie = "";
		akrocianoz = new MapArray();
		mramornost = new MapArray();
		oteki = new MapArray();
		oteki_local = "";
		syp = new MapArray();
		syp_local = "";
		dyhanie = new MapArray();
		dyhanie_opisanie = "";
		hripy = new MapArray();
		hripy_opisanie = "";
		odyshka = new MapArray();
		perkussia = "";
		tony_srdc = new MapArray();
		puls = new MapArray();
		shum = new MapArray();
		shum_opisanie = "";
		yazyk = new MapArray();
		yazyk_opisanie = "";
		jivot = new MapArray();
		jivot_bol = new MapArray();
		jivot_bezbol = new MapArray();
		jivot_mvn = new MapArray();
		jivot_myagk = new MapArray();
		jivot_vzdut = new MapArray();
		jivot_napryaz = new MapArray();
		jivot_opisanie1 = "";
		jivot_opisanie2 = "";
		jivot_dyshyt = new MapArray();
		syndrom_r_brush = new MapArray();
		pechen = new MapArray();
		pechen_opisanie = "";
		mocheisp = new MapArray();
		mocheisp_opisanie = "";
		obem_diureza = "";
		simpt_pokolach = new MapArray();
		simpt_pokolach_opisanie = "";
		narush_cikla = new MapArray();
		narush_cikla_opisanie = "";
		poslednie_mesyachnye = "";
		think_pregnant = new MapArray();
		srok_pregnant = "";
		vash = -1;
		harakter_boli = "";
		local_boli = "";
		irradiaciya_boli = "";
		vremya_uhudsheniya = "";
		pochemu_uhudshenie = "";
		hron_zab = new MapArray();
		hron_zab_text = "";
		stable_drugs = "";
		no_stable_drugs = false;
		mocheisp_proch_inf = "";
		osl_eff = new MapArray();
		clinic_alco = new MapArray();
		result_call = new MapArray();
		activ = new MapArray();
		dostavka = new MapArray();
		transport_type = new MapArray();
		transport_sost = "";
		activ_comment = "";
		result110 = new MapArray();
		result110_2_hosp_time = "";
		result110_2_hosp_staff = "";
		result110_3_hosp = "";
		result110_3_hosp_time = "";
		result110_3_hosp_staff = "";
		result110_4_team_time = "";
		result110_4_team = "";
		result110_6_time = "";
		result110_6_date = "";
		result110_7_time = "";
		result110_7_date = "";
		noresult110 = new MapArray();
		noresult110_8_time = "";
		noresult110_8_date = "";
		noresult110_9_time = "";
		noresult110_9_address = "";
		stul = "";
		dr_simp = "";
		local_status = "";
		izm_ob_dan = new Izmerenia();
		izm_effekt = new Izmerenia();
		ekg_1 = new EKG();
		ekg_2 = new EKG();
		filelist = new ArrayList<>();
		diagSoput = new DiagSoput();
		diagOsl = new DiagOsl();
		activ_poly = new Activ();
		MedsredstvaCall = new ArrayList<>();
		MedsredstvaCall_comm = "";
		MedsredstvaCar = new ArrayList<>();
		MedsredstvaCar_comm = "";
		medicaments_call_list = new ArrayList<>();
		medicaments_car_list = new ArrayList<>();
		medicaments_rashod_list = new ArrayList<>();
		operation_call_list = new ArrayList<>();
		operation_car_list = new ArrayList<>();
		primechaniya = "";
		json = "";
		save = false;
		to_send = false;
		isSaveJsonCallFile = false;
		MEDC = new ArrayList<>();
		region = "";
		dir = new Directory();
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource();
	        is.setCharacterStream(new StringReader(result));
			Document doc = dBuilder.parse(is);
			doc.getDocumentElement().normalize();
			NUMV.getClass().getSimpleName();
			
			NUMV=getValue(doc,"NUMV");
			NGOD=getValue(doc,"NGOD");
			PRTY=getValue(doc,"PRTY");
			RJON=getValue(doc,"RJON");
			CITY=getValue(doc,"CITY");
			ULIC=getValue(doc,"ULIC");
			DOM=getValue(doc,"DOM");
			KVAR=getValue(doc,"KVAR");
			PODZ=getValue(doc,"PODZ");
			ETAJ=getValue(doc,"ETAJ");
			TELF=getValue(doc,"TELF");
			MEST=getValue(doc,"MEST");
			COMM=getValue(doc,"COMM");
			POVD=getValue(doc,"POVD");
			TPOVD=getValue(doc,"TPOVD");
			FAM=getValue(doc,"FAM");
			IMYA=getValue(doc,"IMYA");
			OTCH=getValue(doc,"OTCH");
			VOZR=getValue(doc,"VOZR");
			POL=getValue(doc,"POL");
			KTOV=getValue(doc,"KTOV");
			POVT=getValue(doc,"POVT");
			PROF=getValue(doc,"PROF");
			PRFB=getValue(doc,"PRFB");
			DPRM=getValue(doc,"DPRM");
			TPRM=getValue(doc,"TPRM");
			TPER=getValue(doc,"TPER");
			VYEZ=getValue(doc,"VYEZ");
			PRZD=getValue(doc,"PRZD");
			TVZV=getValue(doc,"TVZV");
			TGSP=getValue(doc,"TGSP");
			TSTA=getValue(doc,"TSTA");
			TISP=getValue(doc,"TISP");
			KOD1=getValue(doc,"KOD1");
			DS1=getValue(doc,"DS1");
			DSP2=getValue(doc,"DSP2");
			NUMB=getValue(doc,"NUMB");
			SOST=getValue(doc,"SOST");
			STXT=getValue(doc,"STXT");
			REZL=getValue(doc,"REZL");
			DS2=getValue(doc,"DS2");
			TRAV=getValue(doc,"TRAV");
			ClinicAlco=getValue(doc,"ALK");
			DSP1=getValue(doc,"DSP1");
			DSPP=getValue(doc,"DSPP");
			KUDA=getValue(doc,"KUDA");
			RGSP=getValue(doc,"RGSP");
			KAKP=getValue(doc,"KAKP");
			KILO=getValue(doc,"KILO");
			PRJN=getValue(doc,"PRJN");
			PCTY=getValue(doc,"PCTY");
			PULC=getValue(doc,"PULC");
			PDOM=getValue(doc,"PDOM");
			PKVR=getValue(doc,"PKVR");
			KOD2=getValue(doc,"KOD2");
			PLNK=getValue(doc,"PLNK");
			POLI=getValue(doc,"POLI");
			SPOL=getValue(doc,"SPOL");
			INF1=getValue(doc,"INF1");
			INF4=getValue(doc,"INF4");
			INF2=getValue(doc,"INF2");
			INF3=getValue(doc,"INF3");
			INF5=getValue(doc,"INF5");
			INF6=getValue(doc,"INF6");
			IZV1=getValue(doc,"IZV1");
			TIZ1=getValue(doc,"TIZ1");
			PRI1=getValue(doc,"PRI1");
			IZV2=getValue(doc,"IZV2");
			TIZ2=getValue(doc,"TIZ2");
			PRI2=getValue(doc,"PRI2");
			DATRdot=getValue(doc,"DATR").replaceAll("/", ".");
			DATR=getValue(doc,"DATR");
			SNILS=getValue(doc,"SNILS");

			MEDC.clear();
			NodeList MEDC_list = doc.getElementsByTagName("MEDC");
			for (int MEDC_i = 0; MEDC_i < MEDC_list.getLength(); MEDC_i++) {
				Node MEDC_node = MEDC_list.item(MEDC_i);
				Medsrd newMED = new Medsrd();
				if (MEDC_node.getNodeType() == Node.ELEMENT_NODE) {

					org.w3c.dom.Element MEDC_Element = (org.w3c.dom.Element) MEDC_node;
					newMED.MCOD = getValue("MCOD", MEDC_Element);
					newMED.MKOL = getValue("MKOL", MEDC_Element);
					newMED.setDirectoryMedsr();
				}
				MEDC.add(newMED);
			}
		} catch (Exception e) {
		}
	}
	
	
	public void calcVzrst(String dbBirth) {
		vzrst = CalcVozr(dbBirth);
		VOZR = vzrst.getADIS_DATA();
	}
	
	public void setDATRfromDATRdot(String value) {
		DATRdot = value;
		if(value.length() > 0) {
			DATR = value.replace(".", "/");
		}
	}
	
	public void setDATRdotfromDATR(String value) {
		DATR = value;
		if((value != null) && (value.length() > 0)) {
			DATRdot = value.replace("/", ".");
		}
	}

    /**
     * The save parameter hides the save field, and only the parameter reaches the record.
     */
    public void saveCall(int saveORupdate, boolean save, boolean to_send)
    {
        Calls call = new Calls();
        // The id is built from DPRM and NGOD only, so two calls with the same pair share one id.
        call.setId(DPRM + "_" + NGOD);

        call.setDPRMlong(getDPRMLong());

        call.setNUMV(NUMV);
        call.setNGOD(NGOD);
        call.setPRTY(PRTY);
        call.setRJON(RJON);
        call.setCITY(CITY);
        call.setULIC(ULIC);
        call.setDOM(DOM);
        call.setKVAR(KVAR);
        call.setPODZ(PODZ);
        call.setETAJ(ETAJ);
        call.setKODP(KODP);
        call.setTELF(TELF);
        call.setMEST(MEST);
        call.setCOMM(COMM);
        call.setPOVD(POVD);
        call.setTPOVD(TPOVD);
        call.setFAM(FAM);
        call.setIMYA(IMYA);
        call.setOTCH(OTCH);
        call.setVOZR(VOZR);
        call.setPOL(POL);
        call.setKTOV(KTOV);
        call.setPOVT(POVT);
        call.setPROF(PROF);
        call.setDPRM(DPRM);
        call.setTPRM(TPRM);
        call.setTPER(TPER);
        call.setVYEZ(VYEZ);
        call.setPRZD(PRZD);
        call.setTISP(TISP);
        call.setTGSP(TGSP);
        call.setTSTA(TSTA);
        call.setDSP2(DSP2);
        call.setNUMB(NUMB);
        call.setSOST(SOST);
        call.setKUDA(KUDA);
        call.setDS1(DS1);
        call.setLONG(LONG);
        call.setLATI(LATI);
        call.setDATR(DATR);
        call.setSNILS(SNILS);
        call.setSMO(SMO);
        call.setRGSP(RGSP);
        call.setREZL(REZL);
        call.setDS2(DS2);
        call.setTRAV(TRAV);
        call.setClinicAlco(ClinicAlco);
        call.setDSP1(DSP1);
        call.setDSPP(DSPP);
        call.setKAKP(KAKP);
        call.setKILO(KILO);
        call.setPRJN(PRJN);
        call.setPCTY(PCTY);
        call.setPULC(PULC);
        call.setPDOM(PDOM);
        call.setPKVR(PKVR);
        call.setKOD1(KOD1);
        call.setKOD2(KOD2);
        call.setPLNK(PLNK);
        call.setPOLI(POLI);
        call.setSPOL(SPOL);
        call.setINF1(INF1);
        call.setINF4(INF4);
        call.setINF2(INF2);
        call.setINF3(INF3);
        call.setINF5(INF5);
        call.setINF6(INF6);
        call.setTVZV(TVZV);
        call.setIZV1(IZV1);
        call.setTIZ1(TIZ1);
        call.setPRI1(PRI1);
        call.setIZV2(IZV2);
        call.setTIZ2(TIZ2);
        call.setPRI2(PRI2);


        call.setDOKT(DOKT);
        call.setSMPP(SMPP);
        call.setSMPT(SMPT);
        call.setSTAN(STAN);
        call.setD201(D201);
        call.setVR51(VR51);
        call.setNum_1(num_1);
        call.setNum_2(num_2);
        call.setNum_3(num_3);
        call.setNum_4(num_4);
        call.setSMPB(SMPB);
        call.setProfil(profil);
        call.setNCAR(NCAR);
        call.setSTBR(STBR);
        call.setSTBB(STBB);

        call.setResultCall(ResultCall);
        call.setMestoRab(MestoRab);


        call.setRegMesto(RegMesto);

        LogClass.LogToView(new Object() {
        }, "RegMesto=" + RegMesto);


        call.setRegMesto_comm(RegMesto_comm);
        call.setKakPoluchen(KakPoluchen);
        call.setJaloby(jaloby);
        call.setAnamnez(anamnez);
        call.setPrOpozd(PrOpozd);
        call.setTo_send(to_send);
        call.setSave(save);
        String json = getJsonValue();
        // Starts as a single zero byte so the Base64 step still has input if compression throws.
        byte[] gzip = new byte[]{0};
        try {
            gzip = Utils.compressGZ(json);

        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, " Error json compress: " + e);
        }
        String json2 = Base64.getEncoder().encodeToString(gzip);
        LogClass.LogToView(new Object() {
        }, " json2: " + json2);
        // The record keeps the plain json text, not the compressed Base64 form.
        call.setJson(json);

        // The JSON copy on external storage is written only when this flag is set.
        if ((isSaveJsonCallFile)) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/CALLS/");
            // The file name puts NGOD first, the reverse of the record id order.
            File file = new File(dir, NGOD + "-" + DPRM + ".json");
            try {
                // Canonical paths resolve any "..", so an NGOD of "../x" would land the file in
                // ADISDATA rather than CALLS; such names are rejected here before anything is
                // written.
                File parent = file.getCanonicalFile().getParentFile();
                if (parent == null || !parent.equals(dir.getCanonicalFile())) {
                    throw new IOException("Недопустимое имя файла: " + NGOD + "-" + DPRM + ".json");
                }
                file.createNewFile();
                // Append is false, so an existing file for the same call is overwritten instead of
                // extended.
                FileOutputStream stream = new FileOutputStream(file, false);
                stream.write(json.getBytes());
                stream.flush();
                stream.close();
            } catch (Exception ex) {
                LogClass.LogToView(new Object() {
                }, "Ошибка при сохранении json " + ex);
                ex.printStackTrace();
            }
        }

        LogClass.LogToView(new Object() {
        }, "call.DPRM=" + call.getDPRM());

        DatabaseManager databaseManager = new DatabaseManager();
        // Mode 0 inserts a new call, while 1 and 2 both take the update path. Any other value
        // writes nothing to the database.
        if (saveORupdate == 0) {
            databaseManager.addFirstCall(call);
            databaseManager.closeDataBaseManager();
        }
        if (saveORupdate == 1) {
            databaseManager.updateAdisData(call);
        }
        if (saveORupdate == 2) {
            databaseManager.updateAdisData(call);
        }
    }


    /**
     * Either Cyrillic or Latin M maps to male, but only Cyrillic Ж maps to female. Anything else
     * gives the undefined entry. A null letter throws.
     */
    public static String getPolFromLetter(String letter) {
        if (letter.equalsIgnoreCase("М") || letter.equalsIgnoreCase("M")) return PolArray[1];
        else if (letter.toUpperCase().equals("Ж")) return PolArray[2];
        else return PolArray[0];
    }

    /**
     * Gives 1 only for a Cyrillic М, so a Latin M and every other value give 0. POL must not be
     * null.
     */
    public int getPolForECP() {
        if (POL.equalsIgnoreCase("М")) return 1;
        else return 0;
    }


    /**
     * This is the reverse of getPolFromLetter. Any text not matching entries 1 or 2 of PolArray
     * gives "Н".
     */
    public static String getLetterFromPol(String storedHashedPIN) {
        if (storedHashedPIN.equalsIgnoreCase(PolArray[1])) return "М";
        else if (storedHashedPIN.equalsIgnoreCase(PolArray[2])) return "Ж";
        else return "Н";
    }

    /**
     * Sets save from the database state of the call matching DPRM, NGOD and NUMV.
     */
    public void updateSaveSendData()
    {
        DatabaseManager databaseManager = new DatabaseManager();
        boolean haseSave = databaseManager.countCallIsSaved(DPRM, NGOD, NUMV);
        databaseManager.closeDataBaseManager();
        save = haseSave;
    }

    /**
     * Returns the whole card as one JSON string, or the empty string if a JSONException occurs
     * while building it. Only reads fields and never changes them.
     */
    public String getJsonValue() {
        JSONObject j = new JSONObject();
        String res = "";
        // Built before the try and never null. NGOD "125" and DPRM "7" give "125-7", two empty
        // strings give "-", and a null NGOD turns into the text "null".
        String id = NGOD + "-" + DPRM;
        try {
            j.put("id", id);

            // Fields declared with = "" are always written. Fields left null are dropped, because
            // org.json's put with a null value removes the key rather than storing JSON null.
            // Readers must treat an absent key as empty.
            j.put("numv", NUMV);
            j.put("ngod", NGOD);
            j.put("dprm", DPRM);
            j.put("prty", PRTY);
            j.put("rjon", RJON);

            j.put("city", CITY);
            j.put("ulic", ULIC);
            j.put("dom", DOM);
            j.put("kvar", KVAR);
            j.put("podz", PODZ);
            j.put("etaj", ETAJ);
            j.put("kodp", KODP);
            // calladdress, homeaddress and activaddress are dereferenced without a null check. A
            // null one throws NullPointerException, which is not a JSONException, so it escapes
            // this method instead of producing the empty result.
            j.put("calladdress", new JSONObject()
                    .put("rjon", calladdress.rjon)
                    .put("area", calladdress.area)
                    .put("city", calladdress.city)
                    .put("city_id", calladdress.city_id)
                    .put("ulic", calladdress.ulic)
                    .put("ulic_id", calladdress.ulic_id)
                    .put("dom", calladdress.dom)
                    .put("korpus", calladdress.korpus)
                    .put("podezd", calladdress.podezd)
                    .put("kod_podezd", calladdress.kod_podezd)
                    .put("etaj", calladdress.etaj)
                    .put("kvartira", calladdress.kvartira)
                    .put("komnata", calladdress.komnata)
                    .put("latitude", calladdress.latitude)
                    .put("longitude", calladdress.longitude)
                    .put("fias", calladdress.fias)
                    .put("kladr", calladdress.kladr)
                    .put("dopInfo", calladdress.dopInfo)
                    .put("isNoADIS", calladdress.isNoADIS)
            );
            j.put("homeaddress", new JSONObject()
                    .put("rjon", homeaddress.rjon)
                    .put("area", homeaddress.area)
                    .put("city", homeaddress.city)
                    .put("city_id", homeaddress.city_id)
                    .put("ulic", homeaddress.ulic)
                    .put("ulic_id", homeaddress.ulic_id)
                    .put("dom", homeaddress.dom)
                    .put("korpus", homeaddress.korpus)
                    .put("podezd", homeaddress.podezd)
                    .put("kod_podezd", homeaddress.kod_podezd)
                    .put("etaj", homeaddress.etaj)
                    .put("kvartira", homeaddress.kvartira)
                    .put("komnata", homeaddress.komnata)
                    .put("latitude", homeaddress.latitude)
                    .put("longitude", homeaddress.longitude)
                    .put("fias", homeaddress.fias)
                    .put("kladr", homeaddress.kladr)
                    .put("dopInfo", homeaddress.dopInfo)
                    .put("isNoADIS", homeaddress.isNoADIS)
            );
            j.put("activaddress", new JSONObject()
                    .put("rjon", activaddress.rjon)
                    .put("area", activaddress.area)
                    .put("city", activaddress.city)
                    .put("city_id", activaddress.city_id)
                    .put("ulic", activaddress.ulic)
                    .put("ulic_id", activaddress.ulic_id)
                    .put("dom", activaddress.dom)
                    .put("korpus", activaddress.korpus)
                    .put("podezd", activaddress.podezd)
                    .put("kod_podezd", activaddress.kod_podezd)
                    .put("etaj", activaddress.etaj)
                    .put("kvartira", activaddress.kvartira)
                    .put("komnata", activaddress.komnata)
                    .put("latitude", activaddress.latitude)
                    .put("longitude", activaddress.longitude)
                    .put("fias", activaddress.fias)
                    .put("kladr", activaddress.kladr)
                    .put("dopInfo", activaddress.dopInfo)
                    .put("isNoADIS", activaddress.isNoADIS)
            );

            j.put("telf", TELF);
            j.put("mest", MEST);
            j.put("comm", COMM);
            j.put("povd", POVD);
            j.put("tpovd", TPOVD);
            j.put("fam", FAM);
            j.put("imya", IMYA);
            j.put("otch", OTCH);
            j.put("vozr", VOZR);
            j.put("pol", POL);
            j.put("ktov", KTOV);
            j.put("povt", POVT);
            j.put("prof", PROF);
            j.put("prfb", PRFB);
            j.put("tprm", TPRM);
            j.put("tper", TPER);
            j.put("vyez", VYEZ);
            j.put("przd", PRZD);
            j.put("tisp", TISP);
            j.put("tgsp", TGSP);
            j.put("tsta", TSTA);
            j.put("dsp2", DSP2);
            j.put("numb", NUMB);
            j.put("sost", SOST);
            j.put("stxt", STXT);
            j.put("kuda", KUDA);
            j.put("ds1", DS1);
            j.put("long", LONG);
            j.put("lati", LATI);
            // Key spelling is not uniform. Most upper-case fields go under lower-case keys, but
            // DATRdot, IZV1 to PRI2, PLNK_ID and PLNK_RJON keep their case. Keys are
            // case-sensitive, so renaming one here needs the same rename wherever this JSON is
            // read.
            j.put("DATRdot", DATRdot);
            j.put("datr", DATR);
            j.put("snils", SNILS);
            j.put("rgsp", RGSP);
            j.put("rezl", REZL);
            j.put("ds2", DS2);
            j.put("trav", TRAV);
            j.put("clinicAlco", ClinicAlco);
            // addMapJsonBool takes the output key first, the target object second and the map
            // last.
            addMapJsonBool("clinic_alco", j, this.clinic_alco);
            j.put("clinicAlcoPrznk", this.alcho_prznk);
            j.put("clinicAlcoSvidet", this.alcho_svidet);
            j.put("PrOpozd", PrOpozd);
            j.put("dsp1", DSP1);
            j.put("dspp", DSPP);
            j.put("kakp", KAKP);
            j.put("kilo", KILO);
            j.put("IZV1", IZV1);
            j.put("TIZ1", TIZ1);
            j.put("PRI1", PRI1);
            j.put("IZV2", IZV2);
            j.put("TIZ2", TIZ2);
            j.put("PRI2", PRI2);
            j.put("extid", extid);
            j.put("ferslExtId", ferslExtId);
            j.put("callId", callId);
            j.put("prjn", PRJN);
            j.put("pcty", PCTY);
            j.put("pulc", PULC);
            j.put("pdom", PDOM);
            j.put("pkvr", PKVR);
            j.put("kod1", KOD1);
            j.put("kod2", KOD2);
            j.put("PLNK_ID", PLNK_ID);
            j.put("PLNK_RJON", PLNK_RJON);
            j.put("plnk", PLNK);
            j.put("poli", POLI);
            j.put("spol", SPOL);

            j.put("polis_date_in", polis_date_in);
            j.put("polis_date_out", polis_date_out);

            j.put("osnDiagRLG_ST", osnDiagRLG_ST);
            j.put("osnDiagDop", osnDiagDop);
            j.put("docKemVydan", docKemVydan);
            j.put("docKogdaVydan", docKogdaVydan);

            j.put("inf1", INF1);
            j.put("inf2", INF2);
            j.put("inf3", INF3);
            j.put("inf4", INF4);
            j.put("inf5", INF5);
            j.put("inf6", INF6);

            // Boolean fields default to false, so an instance that never set this flag writes
            // false rather than leaving the key out.
            j.put("representative_enable", representative_enable);
            j.put("representative_fam", representative_fam);
            j.put("representative_im", representative_im);
            j.put("representative_ot", representative_ot);
            j.put("representative_dr", representative_dr);

            j.put("representative_docktype", new JSONObject()
                    .put("kod", representative_docktype.kod)
                    .put("name", representative_docktype.name)
            );

            j.put("representative_docsernum", representative_docsernum);
            j.put("representative_docdate", representative_docdate);
            j.put("representative_dockem", representative_dockem);

            j.put("profil", profil);
            j.put("tvzv", TVZV);
            j.put("smpb", SMPB);

            j.put("ncar", NCAR);
            j.put("stbr", STBR);
            j.put("stbb", STBB);

            j.put("ResultCall", ResultCall);
            addMapJsonBool("typev110", j, typev110);
            addMapJsonBool("povd110", j, povd110);
            addMapJsonBool("vid_tr110", j, vid_tr110);
            addMapJsonBool("mesto110", j, mesto110);
            addMapJsonBool("mesto110_5", j, mesto110_5);
            addMapJsonBool("soznanie_5", j, soznanie_5);
            addMapJsonBool("osl110", j, osl110);
            // Every nested object read from here on must be non-null for the same reason:
            // DIAG_OSN, allTime, vzrst, povod, each Sotrudnik, hospDiagn, the directory entries,
            // the measurement and ECG objects and the lists below.
            j.put("dign_osn", new JSONObject()
                            .put("kod", this.DIAG_OSN.KOD)
                            .put("mkb", this.DIAG_OSN.MKB)
                            .put("txt", this.DIAG_OSN.TXT)
                            .put("caption", this.DIAG_OSN.CAPTION)
            );
            j.put("allTime", new JSONObject()
                    .put("value", this.allTime.VALUE)
                    .put("unit", this.allTime.UNIT)
                    .put("unit2", this.allTime.UNIT2)

            );
            j.put("vzrst", new JSONObject()
                    .put("value", this.vzrst.VALUE)
                    .put("unit", this.vzrst.UNIT)
                    .put("unit2", this.vzrst.UNIT2)

            );
            j.put("MestoRab", this.MestoRab);
            // povod mixes key case ("KOD", "value", "COMM", "IN_VALUE"), while dign_osn above uses
            // only lower-case keys.
            j.put("povod", new JSONObject()
                            .put("KOD", this.povod.KOD)
                            .put("value", this.povod.VALUE)
                            .put("COMM", this.povod.COMM)
                            .put("IN_VALUE", this.povod.IN_VALUE)
            );
            addMapJsonBool("sostavBrgt", j, sostavBrgt);
            j.put("kto_prinyal", new JSONObject()
                            .put("ID", this.kto_prinyal.ID)
                            .put("ADIS_ID", this.kto_prinyal.ADIS_ID)
                            .put("FIO", this.kto_prinyal.FIO)
                            .put("PROF", this.kto_prinyal.PROF)
            );
            j.put("kto_peredal", new JSONObject()
                            .put("ID", this.kto_peredal.ID)
                            .put("ADIS_ID", this.kto_peredal.ADIS_ID)
                            .put("FIO", this.kto_peredal.FIO)
                            .put("PROF", this.kto_peredal.PROF)
            );
            j.put("kto_naznachil", new JSONObject()
                            .put("ID", this.kto_naznachil.ID)
                            .put("ADIS_ID", this.kto_naznachil.ADIS_ID)
                            .put("FIO", this.kto_naznachil.FIO)
                            .put("PROF", this.kto_naznachil.PROF)
            );
            j.put("st_brig", new JSONObject()
                    .put("ID", this.st_brig.ID)
                    .put("ADIS_ID", this.st_brig.ADIS_ID)
                    .put("FIO", this.st_brig.FIO)
                    .put("PROF", this.st_brig.PROF)
            );
            j.put("pom_1", new JSONObject()
                    .put("ID", this.pom_1.ID)
                    .put("ADIS_ID", this.pom_1.ADIS_ID)
                    .put("FIO", this.pom_1.FIO)
                    .put("PROF", this.pom_1.PROF)
            );
            j.put("pom_2", new JSONObject()
                    .put("ID", this.pom_2.ID)
                    .put("ADIS_ID", this.pom_2.ADIS_ID)
                    .put("FIO", this.pom_2.FIO)
                    .put("PROF", this.pom_2.PROF)
            );
            j.put("voditel", new JSONObject()
                    .put("ID", this.voditel.ID)
                    .put("ADIS_ID", this.voditel.ADIS_ID)
                    .put("FIO", this.voditel.FIO)
                    .put("PROF", this.voditel.PROF)
            );
            // This staff entry carries ten keys, including FAM, IMYA, OTCH, DKOD, DNAME and SNILS.
            // The other staff entries above write only ID, ADIS_ID, FIO and PROF.
            j.put("kto_prinyal_in_STA", new JSONObject()
                    .put("ID", this.kto_prinyal_in_STA.ID)
                    .put("ADIS_ID", this.kto_prinyal_in_STA.ADIS_ID)
                    .put("FIO", this.kto_prinyal_in_STA.FIO)
                    .put("PROF", this.kto_prinyal_in_STA.PROF)
                    .put("FAM", this.kto_prinyal_in_STA.FAM)
                    .put("IMYA", this.kto_prinyal_in_STA.IMYA)
                    .put("OTCH", this.kto_prinyal_in_STA.OTCH)
                    .put("DKOD", this.kto_prinyal_in_STA.DKOD)
                    .put("DNAME", this.kto_prinyal_in_STA.DNAME)
                    .put("SNILS", this.kto_prinyal_in_STA.SNILS)
            );
            j.put("hospTime", hospTime);
            // hospDiagn is written without a caption key, unlike dign_osn.
            j.put("hospDiagn", new JSONObject()
                    .put("kod", this.hospDiagn.KOD)
                    .put("mkb", this.hospDiagn.MKB)
                    .put("txt", this.hospDiagn.TXT)
            );
            // Unlike addMapJsonBool, this helper takes the target object last, after the value and
            // the array.
            addMapJsonBool_attr("RegMesto", RegMesto, RegMestoArray, j);
            j.put("regIsNotAdis", regIsNotAdis);
            j.put("RegMesto_comm", RegMesto_comm);
            j.put("KakPoluchen", KakPoluchen);
            j.put("jaloby", jaloby);
            j.put("anamnez", anamnez);
            j.put("AnamnezEpid", AnamnezEpid);
            addMapJsonBool("AnamnezAlergoBool", j, AnamnezAlergoBool);
            j.put("AnamnezAlergo", AnamnezAlergo);
            j.put("AnamnezGinekol", AnamnezGinekol);

            j.put("rslt", new JSONObject()
                    .put("kod", this.rslt.kod)
                    .put("name", this.rslt.name)
                    .put("hosp_flag", this.rslt.hosp_flag)
            );

            j.put("socpol", new JSONObject()
                    .put("kod", this.socpol.kod)
                    .put("name", this.socpol.name)
            );

            j.put("region_spr", new JSONObject()
                    .put("kod", this.region_spr.kod)
                    .put("name", this.region_spr.name)
            );

            j.put("typed", new JSONObject()
                    .put("kod", this.typed.kod)
                    .put("name", this.typed.name)
            );

            // JSONObject.put replaces any value already held under a key, so this object
            // overwrites the one written for the same key above. Changing only that earlier entry
            // has no effect on the output.
            j.put("representative_docktype", new JSONObject()
                    .put("kod", this.representative_docktype.kod)
                    .put("name", this.representative_docktype.name)
            );

            j.put("smo", new JSONObject()
                    .put("kod", this.smo.kod)
                    .put("name", this.smo.name)
            );

            j.put("prich_n_s", new JSONObject()
                    .put("kod", this.prich_n_s.kod)
                    .put("name", this.prich_n_s.name)
            );

            j.put("rgsp_value", new JSONObject()
                    .put("kod", this.rgsp_value.kod)
                    .put("name", this.rgsp_value.name)
            );

            j.put("przad", new JSONObject()
                    .put("kod", this.przad.kod)
                    .put("name", this.przad.name)
            );

            j.put("activ_poly", new JSONObject()
                            .put("autoDetectPolyclinic", this.activ_poly.autoDetectPolyclinic)
                            .put("policlinicCode", this.activ_poly.policlinicCode)
                            .put("policlinicName", this.activ_poly.policlinicName)
                            .put("visitDate", this.activ_poly.visitDate)
                            .put("visitTime", this.activ_poly.visitTime)
                            .put("sendDateTime", this.activ_poly.sendDateTime)
                            .put("countSend", this.activ_poly.countSend)
                            .put("misId", this.activ_poly.misId)
                            .put("registrationDate", this.activ_poly.registrationDate)
                            .put("lpuOid", this.activ_poly.lpuOid)
                            .put("lpuName", this.activ_poly.lpuName)
            );

            addMapJsonBool("inostr", j, inostr);
            j.put("inostr_country", inostr_country);

            addMapJsonBool("sogl_hosp", j, sogl_hosp);
            j.put("osmotr_otkaz_pr", osmotr_otkaz_pr);
            addMapJsonBool("sogl_osmotr", j, sogl_osmotr);
            j.put("hosp_otkaz_pr", hosp_otkaz_pr);

            addMapJsonBool("obs_sost", j, obs_sost);
            j.put("obs_sost_opisanie", obs_sost_opisanie);

            addMapJsonBool("poved", j, poved);
            j.put("poved_opisanie", poved_opisanie);

            addMapJsonBool("soznanie", j, soznanie);
            j.put("soznanie_opisanie", soznanie_opisanie);
            // int fields default to 0, so a scale score that was never filled in is written as 0.
            // It cannot be told apart from a real score of 0; the same holds for shk_rankin,
            // shk_lams and shk_aspects.
            j.put("soznanie_shkg", soznanie_shkg);

            j.put("shk_rankin", shk_rankin);
            j.put("shk_lams", shk_lams);
            j.put("shk_aspects", shk_aspects);


            addMapJsonBool("zrachki", j, zrachki);
            j.put("zrachki_opisanie", zrachki_opisanie);

            addMapJsonBool("anizokoria", j, anizokoria);
            j.put("anizokoria_opisanie", anizokoria_opisanie);
            addMapJsonBool("nistagm", j, nistagm);

            j.put("nistagm_opisanie", nistagm_opisanie);
            addMapJsonBool("react_svet", j, react_svet);
            j.put("react_svet_opisanie", react_svet_opisanie);
            addMapJsonBool("meneng_simptomy", j, meneng_simptomy);
            j.put("meneng_simptomy_opisanie", meneng_simptomy_opisanie);
            addMapJsonBool("ochag_simptomy", j, ochag_simptomy);
            j.put("ochag_simptomy_opisanie", ochag_simptomy_opisanie);
            addMapJsonBool("react_svet", j, react_svet);
            j.put("react_svet_opisanie", react_svet_opisanie);
            j.put("bolshoy_rodnichok_opisanie", bolshoy_rodnichok_opisanie);
            addMapJsonBool("rigidnost_zat_myshc", j, rigidnost_zat_myshc);
            j.put("rigidnost_zat_myshc_opisanie", rigidnost_zat_myshc_opisanie);
            addMapJsonBool("sindrom_kerniga", j, sindrom_kerniga);
            j.put("sindrom_kerniga_opisanie", sindrom_kerniga_opisanie);
            addMapJsonBool("sindrom_brudzinskogo", j, sindrom_brudzinskogo);
            j.put("sindrom_brudzinskogo_opisanie", sindrom_brudzinskogo_opisanie);
            addMapJsonBool("sindrom_lessaja", j, sindrom_lessaja);
            j.put("sindrom_lessaja_opisanie", sindrom_lessaja_opisanie);

            addMapJsonBool("kozn_pokr", j, kozn_pokr);
            j.put("kozn_pokr_opisanie", kozn_pokr_opisanie);
            addMapJsonBool("akrocianoz", j, akrocianoz);
            addMapJsonBool("mramornost", j, mramornost);
            addMapJsonBool("oteki", j, oteki);
            j.put("oteki_local", oteki_local);
            addMapJsonBool("syp", j, syp);
            j.put("syp_local", syp_local);
            addMapJsonBool("dyhanie", j, dyhanie);
            j.put("dyhanie_opisanie", dyhanie_opisanie);
            addMapJsonBool("hripy", j, hripy);
            j.put("hripy_opisanie", hripy_opisanie);
            j.put("perkussia", perkussia);
            addMapJsonBool("odyshka", j, odyshka);
            addMapJsonBool("tony_srdc", j, tony_srdc);
            addMapJsonBool("puls", j, puls);
            addMapJsonBool("shum", j, shum);
            j.put("shum_opisanie", shum_opisanie);

            addMapJsonBool("yazyk", j, yazyk);
            j.put("yazyk_opisanie", yazyk_opisanie);
            addMapJsonBool("jivot", j, jivot);

            j.put("jivot_opisanie1", jivot_opisanie1);
            j.put("jivot_opisanie2", jivot_opisanie2);
            addMapJsonBool("jivot_dyshyt", j, jivot_dyshyt);
            addMapJsonBool("syndrom_r_brush", j, syndrom_r_brush);
            addMapJsonBool("pechen", j, pechen);
            j.put("pechen_opisanie", pechen_opisanie);
            addMapJsonBool("mocheisp", j, mocheisp);
            j.put("mocheisp_opisanie", mocheisp_opisanie);
            j.put("stul", stul);
            addMapJsonBool("simpt_pokolach", j, simpt_pokolach);
            j.put("simpt_pokolach_opisanie", simpt_pokolach_opisanie);
            addMapJsonBool("narush_cikla", j, narush_cikla);
            j.put("narush_cikla_opisanie", narush_cikla_opisanie);
            j.put("obem_diureza", obem_diureza);
            j.put("poslednie_mesyachnye", poslednie_mesyachnye);
            addMapJsonBool("think_pregnant", j, think_pregnant);
            j.put("srok_pregnant", srok_pregnant);

            j.put("vash", vash);
            j.put("harakter_boli", harakter_boli);
            j.put("local_boli", local_boli);
            j.put("irradiaciya_boli", irradiaciya_boli);
            j.put("vremya_uhudsheniya", vremya_uhudsheniya);
            j.put("pochemu_uhudshenie", pochemu_uhudshenie);

            addMapJsonBool("hron_zab", j, hron_zab);
            j.put("hron_zab_text", hron_zab_text);
            j.put("stable_drugs", stable_drugs);
            j.put("no_stable_drugs", no_stable_drugs);

            addMapJsonBool("result_call", j, result_call);

            addMapJsonBool("activ", j, activ);
            addMapJsonBool("dostavka", j, dostavka);
            addMapJsonBool("transport_type", j, transport_type);
            j.put("transport_sost", transport_sost);
            j.put("activ_comment", activ_comment);

            addMapJsonBool("result110", j, result110);
            j.put("result110_2_hosp_time", result110_2_hosp_time);
            j.put("result110_2_hosp_staff", result110_2_hosp_staff);
            j.put("result110_3_hosp", result110_3_hosp);
            j.put("result110_3_hosp_time", result110_3_hosp_time);
            j.put("result110_3_hosp_staff", result110_3_hosp_staff);
            j.put("result110_4_team_time", result110_4_team_time);
            j.put("result110_4_team", result110_4_team);
            j.put("result110_6_time", result110_6_time);
            j.put("result110_6_date", result110_6_date);

            j.put("result110_7_time", result110_7_time);
            j.put("result110_7_date", result110_7_date);

            addMapJsonBool("noresult110", j, noresult110);

            j.put("noresult110_8_time", noresult110_8_time);
            j.put("noresult110_8_date", noresult110_8_date);
            j.put("noresult110_9_time", noresult110_9_time);
            j.put("noresult110_9_address", noresult110_9_address);

            j.put("dr_simp", dr_simp);

            j.put("local_status",local_status);
            // izm_ob_dan and izm_effekt share the same sixteen key names, so a reader tells them
            // apart only by the enclosing key.
            j.put("izm_ob_dan", new JSONObject()
                            .put("ad_izm_E", this.izm_ob_dan.ad_izm_E)
                            .put("ad_izm", this.izm_ob_dan.ad_izm)
                            .put("chd_izm_E", this.izm_ob_dan.chd_izm_E)
                            .put("chd_izm", this.izm_ob_dan.chd_izm)
                            .put("chss_izm_E", this.izm_ob_dan.chss_izm_E)
                            .put("chss_izm", this.izm_ob_dan.chss_izm)
                            .put("glukometria_izm_E", this.izm_ob_dan.glukometria_izm_E)
                            .put("glukometria_izm", this.izm_ob_dan.glukometria_izm)
                            .put("pulsoxymetria_izm_E", this.izm_ob_dan.pulsoxymetria_izm_E)
                            .put("pulsoxymetria_izm", this.izm_ob_dan.pulsoxymetria_izm)
                            .put("puls_izm_E", this.izm_ob_dan.puls_izm_E)
                            .put("puls_izm", this.izm_ob_dan.puls_izm)
                            .put("temp_izm_E", this.izm_ob_dan.temp_izm_E)
                            .put("temp_izm", this.izm_ob_dan.temp_izm)
                            .put("ad_rab_izm_E", this.izm_ob_dan.ad_rab_izm_E)
                            .put("ad_rab_izm", this.izm_ob_dan.ad_rab_izm)
            );

            j.put("izm_effekt", new JSONObject()
                            .put("ad_izm_E", this.izm_effekt.ad_izm_E)
                            .put("ad_izm", this.izm_effekt.ad_izm)
                            .put("chd_izm_E", this.izm_effekt.chd_izm_E)
                            .put("chd_izm", this.izm_effekt.chd_izm)
                            .put("chss_izm_E", this.izm_effekt.chss_izm_E)
                            .put("chss_izm", this.izm_effekt.chss_izm)
                            .put("glukometria_izm_E", this.izm_effekt.glukometria_izm_E)
                            .put("glukometria_izm", this.izm_effekt.glukometria_izm)
                            .put("pulsoxymetria_izm_E", this.izm_effekt.pulsoxymetria_izm_E)
                            .put("pulsoxymetria_izm", this.izm_effekt.pulsoxymetria_izm)
                            .put("puls_izm_E", this.izm_effekt.puls_izm_E)
                            .put("puls_izm", this.izm_effekt.puls_izm)
                            .put("temp_izm_E", this.izm_effekt.temp_izm_E)
                            .put("temp_izm", this.izm_effekt.temp_izm)
                            .put("ad_rab_izm_E", this.izm_effekt.ad_rab_izm_E)
                            .put("ad_rab_izm", this.izm_effekt.ad_rab_izm)
            );

            // ekg_1 and ekg_2 use identical upper-case keys; the outer key is the only difference
            // between them.
            j.put("ekg_1", new JSONObject()
                            .put("DATE", this.ekg_1.DATE)
                            .put("TIME", this.ekg_1.TIME)
                            .put("VALUE", this.ekg_1.VALUE)
                            .put("RITM", this.ekg_1.RITM)
                            .put("EOS", this.ekg_1.EOS)
                            .put("ST", this.ekg_1.ST)
                            .put("ST_value", this.ekg_1.ST_value)
                            .put("CHSS", this.ekg_1.CHSS)
                            .put("P", this.ekg_1.P)
                            .put("PQ", this.ekg_1.PQ)
                            .put("QRS", this.ekg_1.QRS)
                            .put("QT", this.ekg_1.QT)
                            .put("RR", this.ekg_1.RR)
                            .put("T", this.ekg_1.T)
            );

            j.put("ekg_2", new JSONObject()
                            .put("DATE", this.ekg_2.DATE)
                            .put("TIME", this.ekg_2.TIME)
                            .put("VALUE", this.ekg_2.VALUE)
                            .put("RITM", this.ekg_2.RITM)
                            .put("EOS", this.ekg_2.EOS)
                            .put("ST", this.ekg_2.ST)
                            .put("ST_value", this.ekg_2.ST_value)
                            .put("CHSS", this.ekg_2.CHSS)
                            .put("P", this.ekg_2.P)
                            .put("PQ", this.ekg_2.PQ)
                            .put("QRS", this.ekg_2.QRS)
                            .put("QT", this.ekg_2.QT)
                            .put("RR", this.ekg_2.RR)
                            .put("T", this.ekg_2.T)
            );

            JSONArray filelistJson = new JSONArray();
            Iterator<AddedFile> i = this.filelist.iterator();
            while (i.hasNext()) {
                AddedFile af;
                af = i.next();
                // Entries whose file is null are left out of the array, so its length can be
                // smaller than filelist. A null filelist throws NullPointerException at the
                // iterator call above.
                if (af.file != null) {
                    filelistJson.put(new JSONObject()
                                    .put("file_name", af.getFileName())
                                    .put("caption", af.caption)  // описание файла
                    );
                }
            }
            j.put("filelist", filelistJson);

            JSONArray diag_list_json = new JSONArray();
            // Diagnosis list entries use upper-case KOD, MKB and TXT keys, unlike the lower-case
            // kod, mkb and txt in dign_osn and hospDiagn.
            for (Diagn d : this.diagSoput.Diag_list) {
                JSONObject diagn_json = new JSONObject()
                        .put("KOD", d.KOD)
                        .put("MKB", d.MKB)
                        .put("TXT", d.TXT);
                diag_list_json.put(diagn_json);
            }
            j.put("diagSoput", new JSONObject()
                    .put("Description", this.diagSoput.Description)
                    .put("Diag_list", diag_list_json)
            );

            // A new array is needed here. The previous one is already stored under diagSoput by
            // reference, and appending to it would change that entry too.
            diag_list_json = new JSONArray();
            for (Diagn d : this.diagOsl.Diag_list) {
                JSONObject diagn_json = new JSONObject()
                        .put("KOD", d.KOD)
                        .put("MKB", d.MKB)
                        .put("TXT", d.TXT);
                diag_list_json.put(diagn_json);
            }
            JSONObject diagOslJson = new JSONObject()
                    .put("Description", this.diagOsl.Description)
                    .put("Diag_list", diag_list_json);

            // osl_eff is written into the diagOsl object, not into j, so it appears nested under
            // "diagOsl" rather than at the top level.
            addMapJsonBool("osl_eff", diagOslJson, osl_eff);

            j.put("diagOsl", diagOslJson);

            JSONArray medicaments_json = new JSONArray();
            for (Medics m : this.medicaments_call_list) {
                // Only spaces are stripped before the emptiness test. A caption of "   " is
                // skipped, while one made of tabs or line breaks is kept. A null caption throws
                // NullPointerException, which escapes the method.
                if (!m.caption.replace(" ", "").equals("")) {
                    JSONObject medicament_json = new JSONObject();
                    medicament_json.put("kod", m.kod);
                    medicament_json.put("name", m.name);
                    medicament_json.put("id", m.id);
                    // sum goes out as text: String.valueOf turns a value of 2 into "2". Readers
                    // receive a string here, not a JSON number.
                    medicament_json.put("sum", String.valueOf(m.sum));
                    medicament_json.put("edizm", m.edizm);
                    medicament_json.put("time_str", m.time_str);
                    medicament_json.put("injection_type", m.injection_type);
                    medicament_json.put("caption", m.caption);
                    medicament_json.put("doza", m.doza);
                    medicament_json.put("dozaedizm", m.dozaedizm);
                    medicament_json.put("localiz", m.localiz);
                    medicament_json.put("see_caption", m.see_caption);
                    medicament_json.put("global_id", m.global_id);
                    medicaments_json.put(medicament_json);
                }
            }
            j.put("medicaments_call_list", medicaments_json);
            j.put("MedsredstvaCall_comm", this.MedsredstvaCall_comm);

            // Each medication list gets its own fresh array for the same reason as the diagnosis
            // lists above.
            medicaments_json = new JSONArray();
            // The operation lists are filtered on name, not caption. An entry with a blank caption
            // but a non-blank name is still written, and a null name throws NullPointerException.
            for (Medics m : operation_call_list) {
                if (!m.name.replace(" ", "").equals("")) {
                    JSONObject medicament_json = new JSONObject();
                    medicament_json.put("kod", m.kod);
                    medicament_json.put("name", m.name);
                    medicament_json.put("id", m.id);
                    medicament_json.put("sum", String.valueOf(m.sum));
                    medicament_json.put("edizm", m.edizm);
                    medicament_json.put("time_str", m.time_str);
                    medicament_json.put("injection_type", m.injection_type);
                    medicament_json.put("caption", m.caption);
                    medicament_json.put("doza", m.doza);
                    medicament_json.put("dozaedizm", m.dozaedizm);
                    medicament_json.put("localiz", m.localiz);
                    medicament_json.put("see_caption", m.see_caption);
                    medicament_json.put("global_id", m.global_id);
                    medicaments_json.put(medicament_json);
                }
            }
            j.put("operation_call_list", medicaments_json);


            medicaments_json = new JSONArray();
            for (Medics m : this.medicaments_car_list) {
                if (!m.caption.replace(" ", "").equals("")) {
                    JSONObject medicament_json = new JSONObject();
                    medicament_json.put("kod", m.kod);
                    medicament_json.put("name", m.name);
                    medicament_json.put("id", m.id);
                    medicament_json.put("sum", String.valueOf(m.sum));
                    medicament_json.put("edizm", m.edizm);
                    medicament_json.put("time_str", m.time_str);
                    medicament_json.put("injection_type", m.injection_type);
                    medicament_json.put("caption", m.caption);
                    medicament_json.put("doza", m.doza);
                    medicament_json.put("dozaedizm", m.dozaedizm);
                    medicament_json.put("localiz", m.localiz);
                    medicament_json.put("see_caption", m.see_caption);
                    medicament_json.put("global_id", m.global_id);
                    medicaments_json.put(medicament_json);
                }
            }
            j.put("medicaments_car_list", medicaments_json);
            j.put("MedsredstvaCar_comm", this.MedsredstvaCar_comm);
            j.put("primechaniya", primechaniya);

            medicaments_json = new JSONArray();
            for (Medics m : this.medicaments_rashod_list) {
                if (!m.caption.replace(" ", "").equals("")) {
                    JSONObject medicament_json = new JSONObject();
                    medicament_json.put("kod", m.kod);
                    medicament_json.put("name", m.name);
                    medicament_json.put("id", m.id);
                    // This list writes sum from sum_S as it is, while the others convert m.sum
                    // with String.valueOf. If sum_S is null, the "sum" key is left out of that
                    // entry.
                    medicament_json.put("sum", m.sum_S);

                    medicament_json.put("edizm", m.edizm);
                    medicament_json.put("time_str", m.time_str);
                    medicament_json.put("injection_type", m.injection_type);
                    medicament_json.put("caption", m.caption);
                    medicament_json.put("doza", m.doza);
                    medicament_json.put("dozaedizm", m.dozaedizm);
                    medicament_json.put("localiz", m.localiz);
                    medicament_json.put("see_caption", m.see_caption);
                    medicament_json.put("global_id", m.global_id);
                    medicaments_json.put(medicament_json);
                }
            }
            j.put("j_rashods", medicaments_json);


            medicaments_json = new JSONArray();
            for (Medics m : operation_car_list) {
                if (!m.name.replace(" ", "").equals("")) {
                    JSONObject medicament_json = new JSONObject();
                    medicament_json.put("kod", m.kod);
                    medicament_json.put("name", m.name);
                    medicament_json.put("id", m.id);
                    medicament_json.put("sum", String.valueOf(m.sum));
                    medicament_json.put("edizm", m.edizm);
                    medicament_json.put("time_str", m.time_str);
                    medicament_json.put("injection_type", m.injection_type);
                    medicament_json.put("caption", m.caption);
                    medicament_json.put("doza", m.doza);
                    medicament_json.put("dozaedizm", m.dozaedizm);
                    medicament_json.put("localiz", m.localiz);
                    medicament_json.put("see_caption", m.see_caption);
                    medicament_json.put("global_id", m.global_id);
                    medicaments_json.put(medicament_json);
                }
            }
            j.put("operation_car_list", medicaments_json);


            // res is assigned only after every entry has been written, so a JSONException anywhere
            // above leaves the method returning the empty string, never a partly built object.
            res = j.toString();
        } catch (JSONException e) {
            // The exception is only printed. Callers learn of the failure solely from the empty
            // result, since a successful call returns text starting with "{".
            e.printStackTrace();
        }
        return res;
    }

    public void parsJSONfromString(String json_value) {
        // Assigned before parsJsonCall is invoked, so the field already holds the new text while
        // that call runs.
        json = json_value;
        this.parsJsonCall(1);
    }

	    /**
	     * Parses json and copies its values into this object's fields. When item_id is 1 it also
	     * reads the flat call fields and derives num_1 to num_4; other values read only the rest.
	     * Nearly every key is required: getString, getInt, getBoolean, getJSONObject and
	     * getJSONArray throw JSONException when a key is missing or holds the wrong type. Nested
	     * holder objects are written into, not created, so they must exist before the call.
	     */
	    public void parsJsonCall(int item_id) {

	         	// One try block covers the whole parse, and fields are assigned into this object
	         	// one by one. A JSONException at any key therefore leaves every earlier field
	         	// updated and every later field with its previous value. The caller gets no signal
	         	// of this beyond the log.
	         	try {
					LogClass.LogToView(new Object(){},"-----Разбираем JSON!!!! -=- "+item_id);
					JSONObject jsonArrayCall = new JSONObject(json);


	         	    // The fields from NUMV through PrOpozd are read only when item_id is 1; for
	         	    // any other value they keep what they held. Everything after this block is
	         	    // read for every item_id, so the JSON must carry all of those keys either way.
	         	    if (item_id == 1)
					{
						NUMV = jsonArrayCall.getString("numv");
						NGOD = jsonArrayCall.getString("ngod");
						PRTY = jsonArrayCall.getString("prty");
						RJON = jsonArrayCall.getString("rjon");
						CITY = jsonArrayCall.getString("city");
						ULIC = jsonArrayCall.getString("ulic");
						DOM = jsonArrayCall.getString("dom");
						KVAR = jsonArrayCall.getString("kvar");
						PODZ = jsonArrayCall.getString("podz");
						ETAJ = jsonArrayCall.getString("etaj");
						KODP = jsonArrayCall.getString("kodp");
						TELF = jsonArrayCall.getString("telf");
						MEST = jsonArrayCall.getString("mest");
						COMM = jsonArrayCall.getString("comm");
						POVD = jsonArrayCall.getString("povd");
						TPOVD = jsonArrayCall.getString("tpovd");
						FAM = jsonArrayCall.getString("fam");
						IMYA = jsonArrayCall.getString("imya");
						OTCH = jsonArrayCall.getString("otch");
						VOZR = jsonArrayCall.getString("vozr");
						POL = jsonArrayCall.getString("pol");
						KTOV = jsonArrayCall.getString("ktov");
						POVT = jsonArrayCall.getString("povt");
						PROF = jsonArrayCall.getString("prof");
						PRFB = jsonArrayCall.getString("prfb");
						DPRM = jsonArrayCall.getString("dprm");
						TPRM = jsonArrayCall.getString("tprm");
						TPER = jsonArrayCall.getString("tper");
						VYEZ = jsonArrayCall.getString("vyez");
						PRZD = jsonArrayCall.getString("przd");
						TISP = jsonArrayCall.getString("tisp");
						TGSP = jsonArrayCall.getString("tgsp");
						TSTA = jsonArrayCall.getString("tsta");
						DSP2 = jsonArrayCall.getString("dsp2");
						NUMB = jsonArrayCall.getString("numb");
						SOST = jsonArrayCall.getString("sost");
						STXT = jsonArrayCall.getString("stxt");
						KUDA = jsonArrayCall.getString("kuda");
						DS1 = jsonArrayCall.getString("ds1");
						LONG = jsonArrayCall.getString("long");
						LATI = jsonArrayCall.getString("lati");
						DATR = jsonArrayCall.getString("datr");
						SNILS = jsonArrayCall.getString("snils");
						RGSP = jsonArrayCall.getString("rgsp");
						REZL = jsonArrayCall.getString("rezl");
						DS2 = jsonArrayCall.getString("ds2");
						TRAV = jsonArrayCall.getString("trav");
						ClinicAlco = jsonArrayCall.getString("clinicAlco");
						DSP1 = jsonArrayCall.getString("dsp1");
						DSPP = jsonArrayCall.getString("dspp");
						KAKP = jsonArrayCall.getString("kakp");
						KILO = jsonArrayCall.getString("kilo");
						PRJN = jsonArrayCall.getString("prjn");
						PCTY = jsonArrayCall.getString("pcty");
						PULC = jsonArrayCall.getString("pulc");
						PDOM = jsonArrayCall.getString("pdom");
						PKVR = jsonArrayCall.getString("pkvr");
						KOD1 = jsonArrayCall.getString("kod1");
						KOD2 = jsonArrayCall.getString("kod2");
						PLNK = jsonArrayCall.getString("plnk");

						POLI = jsonArrayCall.getString("poli");
						SPOL = jsonArrayCall.getString("spol");
						INF1 = jsonArrayCall.getString("inf1");
						INF2 = jsonArrayCall.getString("inf2");
						INF3 = jsonArrayCall.getString("inf3");
						INF4 = jsonArrayCall.getString("inf4");
						INF5 = jsonArrayCall.getString("inf5");
						INF6 = jsonArrayCall.getString("inf6");
						TVZV = jsonArrayCall.getString("tvzv");
						profil = jsonArrayCall.getString("profil");
						NCAR = jsonArrayCall.getString("ncar");
						STBR = jsonArrayCall.getString("stbr");
						STBB = jsonArrayCall.getString("stbb");
						SMPB = jsonArrayCall.getString("smpb");
						ResultCall = jsonArrayCall.getString("ResultCall");
						MestoRab = jsonArrayCall.getString("MestoRab");
						RegMesto=getMapJsonBool_attr("RegMesto",RegMestoArray,jsonArrayCall);
						RegMesto_comm = jsonArrayCall.getString("RegMesto_comm");
						KakPoluchen = jsonArrayCall.getString("KakPoluchen");
						jaloby = jsonArrayCall.getString("jaloby");
						anamnez = jsonArrayCall.getString("anamnez");

						PrOpozd = jsonArrayCall.getString("PrOpozd");

					}
		// PLNK_ID and PLNK_RJON are read for every item_id, although PLNK itself is read only when
		// item_id is 1.
		PLNK_ID = jsonArrayCall.getString("PLNK_ID");
						PLNK_RJON = jsonArrayCall.getString("PLNK_RJON");


							// calladdress, homeaddress and activaddress are filled in place, so
							// each must be non-null before this call. A null one throws
							// NullPointerException, which the handler below does not catch.
							// ulic_id must be numeric, and isNoADIS must be a boolean or the text
							// "true" or "false".
							calladdress.rjon=jsonArrayCall.getJSONObject("calladdress").getString("rjon");
			calladdress.area=jsonArrayCall.getJSONObject("calladdress").getString("area");
			calladdress.city=jsonArrayCall.getJSONObject("calladdress").getString("city");
			calladdress.city_id=jsonArrayCall.getJSONObject("calladdress").getString("city_id");
			calladdress.ulic=jsonArrayCall.getJSONObject("calladdress").getString("ulic");
			calladdress.ulic_id=jsonArrayCall.getJSONObject("calladdress").getInt("ulic_id");
			calladdress.dom=jsonArrayCall.getJSONObject("calladdress").getString("dom");
			calladdress.korpus=jsonArrayCall.getJSONObject("calladdress").getString("korpus");
			calladdress.podezd=jsonArrayCall.getJSONObject("calladdress").getString("podezd");
			calladdress.kod_podezd=jsonArrayCall.getJSONObject("calladdress").getString("kod_podezd");
			calladdress.etaj=jsonArrayCall.getJSONObject("calladdress").getString("etaj");
			calladdress.kvartira=jsonArrayCall.getJSONObject("calladdress").getString("kvartira");
			calladdress.komnata=jsonArrayCall.getJSONObject("calladdress").getString("komnata");
			calladdress.latitude=jsonArrayCall.getJSONObject("calladdress").getString("latitude");
			calladdress.longitude=jsonArrayCall.getJSONObject("calladdress").getString("longitude");
			calladdress.fias=jsonArrayCall.getJSONObject("calladdress").getString("fias");
			calladdress.kladr=jsonArrayCall.getJSONObject("calladdress").getString("kladr");
			calladdress.dopInfo=jsonArrayCall.getJSONObject("calladdress").getString("dopInfo");
							calladdress.isNoADIS=jsonArrayCall.getJSONObject("calladdress").getBoolean("isNoADIS");

							homeaddress.rjon=jsonArrayCall.getJSONObject("homeaddress").getString("rjon");
							homeaddress.area=jsonArrayCall.getJSONObject("homeaddress").getString("area");
							homeaddress.city=jsonArrayCall.getJSONObject("homeaddress").getString("city");
							homeaddress.city_id=jsonArrayCall.getJSONObject("homeaddress").getString("city_id");
							homeaddress.ulic=jsonArrayCall.getJSONObject("homeaddress").getString("ulic");
							homeaddress.ulic_id=jsonArrayCall.getJSONObject("homeaddress").getInt("ulic_id");
							homeaddress.dom=jsonArrayCall.getJSONObject("homeaddress").getString("dom");
							homeaddress.korpus=jsonArrayCall.getJSONObject("homeaddress").getString("korpus");
							homeaddress.podezd=jsonArrayCall.getJSONObject("homeaddress").getString("podezd");
							homeaddress.kod_podezd=jsonArrayCall.getJSONObject("homeaddress").getString("kod_podezd");
							homeaddress.etaj=jsonArrayCall.getJSONObject("homeaddress").getString("etaj");
							homeaddress.kvartira=jsonArrayCall.getJSONObject("homeaddress").getString("kvartira");
							homeaddress.komnata=jsonArrayCall.getJSONObject("homeaddress").getString("komnata");
							homeaddress.latitude=jsonArrayCall.getJSONObject("homeaddress").getString("latitude");
							homeaddress.longitude=jsonArrayCall.getJSONObject("homeaddress").getString("longitude");
							homeaddress.fias=jsonArrayCall.getJSONObject("homeaddress").getString("fias");
							homeaddress.kladr=jsonArrayCall.getJSONObject("homeaddress").getString("kladr");
							homeaddress.dopInfo=jsonArrayCall.getJSONObject("homeaddress").getString("dopInfo");
							homeaddress.isNoADIS=jsonArrayCall.getJSONObject("homeaddress").getBoolean("isNoADIS");

							activaddress.rjon=jsonArrayCall.getJSONObject("activaddress").getString("rjon");
							activaddress.area=jsonArrayCall.getJSONObject("activaddress").getString("area");
							activaddress.city=jsonArrayCall.getJSONObject("activaddress").getString("city");
							activaddress.city_id=jsonArrayCall.getJSONObject("activaddress").getString("city_id");
							activaddress.ulic=jsonArrayCall.getJSONObject("activaddress").getString("ulic");
							activaddress.ulic_id=jsonArrayCall.getJSONObject("activaddress").getInt("ulic_id");
							activaddress.dom=jsonArrayCall.getJSONObject("activaddress").getString("dom");
							activaddress.korpus=jsonArrayCall.getJSONObject("activaddress").getString("korpus");
							activaddress.podezd=jsonArrayCall.getJSONObject("activaddress").getString("podezd");
							activaddress.kod_podezd=jsonArrayCall.getJSONObject("activaddress").getString("kod_podezd");
							activaddress.etaj=jsonArrayCall.getJSONObject("activaddress").getString("etaj");
							activaddress.kvartira=jsonArrayCall.getJSONObject("activaddress").getString("kvartira");
							activaddress.komnata=jsonArrayCall.getJSONObject("activaddress").getString("komnata");
							activaddress.latitude=jsonArrayCall.getJSONObject("activaddress").getString("latitude");
							activaddress.longitude=jsonArrayCall.getJSONObject("activaddress").getString("longitude");
							activaddress.fias=jsonArrayCall.getJSONObject("activaddress").getString("fias");
							activaddress.kladr=jsonArrayCall.getJSONObject("activaddress").getString("kladr");
							activaddress.dopInfo=jsonArrayCall.getJSONObject("activaddress").getString("dopInfo");
							activaddress.isNoADIS=jsonArrayCall.getJSONObject("activaddress").getBoolean("isNoADIS");

							regIsNotAdis=jsonArrayCall.getBoolean("regIsNotAdis");
							DATRdot= jsonArrayCall.getString("DATRdot");
							IZV1= jsonArrayCall.getString("IZV1");
							TIZ1= jsonArrayCall.getString("TIZ1");
							PRI1= jsonArrayCall.getString("PRI1");
							IZV2= jsonArrayCall.getString("IZV2");
							TIZ2= jsonArrayCall.getString("TIZ2");
							PRI2= jsonArrayCall.getString("PRI2");

							// extid and ferslExtId are optional: has() is checked first, and an
							// absent key gives "". The getString calls around them have no such
							// check and throw JSONException, which ends the parse.
							extid=jsonArrayCall.has("extid")?jsonArrayCall.getString("extid"):"";
							ferslExtId=jsonArrayCall.has("ferslExtId")?jsonArrayCall.getString("ferslExtId"):"";

					callId = jsonArrayCall.getString("callId");

					polis_date_out = jsonArrayCall.getString("polis_date_out");
					polis_date_in = jsonArrayCall.getString("polis_date_in");

					osnDiagRLG_ST = jsonArrayCall.getString("osnDiagRLG_ST");
					osnDiagDop= jsonArrayCall.getString("osnDiagDop");
							docKemVydan=jsonArrayCall.getString("docKemVydan");
							docKogdaVydan=jsonArrayCall.getString("docKogdaVydan");


					representative_enable= jsonArrayCall.getBoolean("representative_enable");
					representative_fam=jsonArrayCall.getString("representative_fam");
					representative_im=jsonArrayCall.getString("representative_im");
					representative_ot=jsonArrayCall.getString("representative_ot");
					representative_dr=jsonArrayCall.getString("representative_dr");
					// representative_docktype is filled in place, so it must be non-null before
					// this call. Its JSON object needs both "kod" and "name".
					representative_docktype.kod = jsonArrayCall.getJSONObject("representative_docktype").getString("kod");
							representative_docktype.name = jsonArrayCall.getJSONObject("representative_docktype").getString("name");
					representative_docsernum=jsonArrayCall.getString("representative_docsernum");
					representative_docdate=jsonArrayCall.getString("representative_docdate");
					representative_dockem=jsonArrayCall.getString("representative_dockem");


					// The array key is "clinic_alco"; the string ClinicAlco above comes from the
					// separate key "clinicAlco". The next two fields come from "clinicAlcoPrznk"
					// and "clinicAlcoSvidet", so renaming a field must not change its key.
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("clinic_alco"),clinic_alco);
					alcho_prznk = jsonArrayCall.getString("clinicAlcoPrznk");
					alcho_svidet = jsonArrayCall.getString("clinicAlcoSvidet");

					smo.kod= jsonArrayCall.getJSONObject("smo").getString("kod");
					smo.name = jsonArrayCall.getJSONObject("smo").getString("name");

					// The key is "dign_osn", which differs from the field name. Unlike hospDiagn
					// below, this object must also carry "caption".
					DIAG_OSN.KOD = jsonArrayCall.getJSONObject("dign_osn").getString("kod");
					DIAG_OSN.MKB = jsonArrayCall.getJSONObject("dign_osn").getString("mkb");
					DIAG_OSN.TXT = jsonArrayCall.getJSONObject("dign_osn").getString("txt");
							DIAG_OSN.CAPTION = jsonArrayCall.getJSONObject("dign_osn").getString("caption");

					allTime.VALUE = jsonArrayCall.getJSONObject("allTime").getString("value");
					allTime.UNIT = jsonArrayCall.getJSONObject("allTime").getString("unit");
					allTime.UNIT2 = jsonArrayCall.getJSONObject("allTime").getString("unit2");
					vzrst.VALUE = jsonArrayCall.getJSONObject("vzrst").getString("value");
					vzrst.UNIT = jsonArrayCall.getJSONObject("vzrst").getString("unit");
					vzrst.UNIT2 = jsonArrayCall.getJSONObject("vzrst").getString("unit2");
					// Key case is mixed in this object: "KOD", "COMM" and "IN_VALUE" are upper
					// case, while "value" is lower case. org.json matches keys exactly.
					povod.KOD = jsonArrayCall.getJSONObject("povod").getString("KOD");
					povod.VALUE = jsonArrayCall.getJSONObject("povod").getString("value");
					povod.COMM = jsonArrayCall.getJSONObject("povod").getString("COMM");
					povod.IN_VALUE = jsonArrayCall.getJSONObject("povod").getString("IN_VALUE");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sostavBrgt"),sostavBrgt);
					// These Sotrudnik objects are filled in place, so each must be non-null before
					// the call. Each JSON object needs ID, ADIS_ID, FIO and PROF.
					kto_prinyal.ID = jsonArrayCall.getJSONObject("kto_prinyal").getString("ID");
					kto_prinyal.ADIS_ID  =   jsonArrayCall.getJSONObject("kto_prinyal").getString("ADIS_ID");
					kto_prinyal.FIO = jsonArrayCall.getJSONObject("kto_prinyal").getString("FIO");
					kto_prinyal.PROF = jsonArrayCall.getJSONObject("kto_prinyal").getString("PROF");
					kto_peredal.ID = jsonArrayCall.getJSONObject("kto_peredal").getString("ID");
					kto_peredal.ADIS_ID  =   jsonArrayCall.getJSONObject("kto_peredal").getString("ADIS_ID");
					kto_peredal.FIO = jsonArrayCall.getJSONObject("kto_peredal").getString("FIO");
					kto_peredal.PROF = jsonArrayCall.getJSONObject("kto_peredal").getString("PROF");
					kto_naznachil.ID = jsonArrayCall.getJSONObject("kto_naznachil").getString("ID");
					kto_naznachil.ADIS_ID  =   jsonArrayCall.getJSONObject("kto_naznachil").getString("ADIS_ID");
					kto_naznachil.FIO = jsonArrayCall.getJSONObject("kto_naznachil").getString("FIO");
					kto_naznachil.PROF = jsonArrayCall.getJSONObject("kto_naznachil").getString("PROF");
	                st_brig.ID = jsonArrayCall.getJSONObject("st_brig").getString("ID");
	                st_brig.ADIS_ID  =   jsonArrayCall.getJSONObject("st_brig").getString("ADIS_ID");
					st_brig.FIO = jsonArrayCall.getJSONObject("st_brig").getString("FIO");
					LogClass.LogToView(new Object(){},"st_brig.FIO = "+st_brig.FIO);
					st_brig.PROF = jsonArrayCall.getJSONObject("st_brig").getString("PROF");
	                pom_1.ID = jsonArrayCall.getJSONObject("pom_1").getString("ID");
					pom_1.ADIS_ID = jsonArrayCall.getJSONObject("pom_1").getString("ADIS_ID");
	                pom_1.FIO = jsonArrayCall.getJSONObject("pom_1").getString("FIO");
	                pom_1.PROF = jsonArrayCall.getJSONObject("pom_1").getString("PROF");
	                pom_2.ID = jsonArrayCall.getJSONObject("pom_2").getString("ID");
					pom_2.ADIS_ID = jsonArrayCall.getJSONObject("pom_2").getString("ADIS_ID");
	                pom_2.FIO = jsonArrayCall.getJSONObject("pom_2").getString("FIO");
	                pom_2.PROF = jsonArrayCall.getJSONObject("pom_2").getString("PROF");
	                voditel.ID = jsonArrayCall.getJSONObject("voditel").getString("ID");
					voditel.ADIS_ID = jsonArrayCall.getJSONObject("voditel").getString("ADIS_ID");
	                voditel.FIO = jsonArrayCall.getJSONObject("voditel").getString("FIO");
	                voditel.PROF = jsonArrayCall.getJSONObject("voditel").getString("PROF");
	                // num_1 to num_4 are derived from the Sotrudnik objects filled just above, so
	                // this block must stay after the st_brig, pom_1, pom_2 and voditel reads. Like
	                // the first block, it runs only when item_id is 1.
	                if (item_id == 1) {
						num_1 = st_brig.getADIS_DATA();
						LogClass.LogToView(new Object(){},"num_1 = "+num_1);

						num_2 = pom_1.getADIS_DATA();
						LogClass.LogToView(new Object(){},"num_2 = "+num_2);
						num_3 = pom_2.getADIS_DATA();
						num_4 = voditel.getADIS_DATA();
					}

					// kto_prinyal_in_STA needs FAM, IMYA, OTCH, DKOD and DNAME in addition to the
					// four keys required of the other Sotrudnik objects.
					kto_prinyal_in_STA.ID = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("ID");
					kto_prinyal_in_STA.ADIS_ID = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("ADIS_ID");
					kto_prinyal_in_STA.FIO = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("FIO");
					kto_prinyal_in_STA.PROF = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("PROF");
					kto_prinyal_in_STA.FAM= jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("FAM");
					kto_prinyal_in_STA.IMYA = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("IMYA");
					kto_prinyal_in_STA.OTCH = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("OTCH");
					kto_prinyal_in_STA.DKOD  =   jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("DKOD");
					kto_prinyal_in_STA.DNAME  =   jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("DNAME");

					// SNILS is the one field of kto_prinyal_in_STA that may be missing or
					// unreadable. The inner catch logs the error and parsing goes on, and SNILS
					// keeps its previous value.
					try {
						kto_prinyal_in_STA.SNILS = jsonArrayCall.getJSONObject("kto_prinyal_in_STA").getString("SNILS");
					} catch (Exception e) {
						LogClass.LogToView(new Object(){},"kto_prinyal_in_STA.SNILS error: "+e);
					}

					hospTime = jsonArrayCall.getString("hospTime");
					hospDiagn.KOD = jsonArrayCall.getJSONObject("hospDiagn").getString("kod");
					hospDiagn.MKB = jsonArrayCall.getJSONObject("hospDiagn").getString("mkb");
					hospDiagn.TXT = jsonArrayCall.getJSONObject("hospDiagn").getString("txt");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("typev110"),typev110);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("povd110"),povd110);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("vid_tr110"),vid_tr110);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("mesto110"),mesto110);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("mesto110_5"),mesto110_5);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("soznanie_5"),soznanie_5);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("osl110"),osl110);



					AnamnezEpid= jsonArrayCall.getString("AnamnezEpid");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("AnamnezAlergoBool"),AnamnezAlergoBool);
					AnamnezAlergo= jsonArrayCall.getString("AnamnezAlergo");
					AnamnezGinekol= jsonArrayCall.getString("AnamnezGinekol");


					// hosp_flag is read with getInt, so it must be numeric, unlike the text fields
					// kod and name.
					rslt.kod=jsonArrayCall.getJSONObject("rslt").getString("kod");
					rslt.name=jsonArrayCall.getJSONObject("rslt").getString("name");
					rslt.hosp_flag=jsonArrayCall.getJSONObject("rslt").getInt("hosp_flag");
					socpol.kod=jsonArrayCall.getJSONObject("socpol").getString("kod");
					socpol.name=jsonArrayCall.getJSONObject("socpol").getString("name");
					region_spr.kod=jsonArrayCall.getJSONObject("region_spr").getString("kod");
					region_spr.name=jsonArrayCall.getJSONObject("region_spr").getString("name");

					typed.kod=jsonArrayCall.getJSONObject("typed").getString("kod");
					typed.name=jsonArrayCall.getJSONObject("typed").getString("name");
					smo.kod=jsonArrayCall.getJSONObject("smo").getString("kod");
					smo.name=jsonArrayCall.getJSONObject("smo").getString("name");
					prich_n_s.kod=jsonArrayCall.getJSONObject("prich_n_s").getString("kod");
					prich_n_s.name=jsonArrayCall.getJSONObject("prich_n_s").getString("name");
					rgsp_value.kod=jsonArrayCall.getJSONObject("rgsp_value").getString("kod");
					rgsp_value.name=jsonArrayCall.getJSONObject("rgsp_value").getString("name");



					przad.kod=jsonArrayCall.getJSONObject("przad").getString("kod");
					przad.name=jsonArrayCall.getJSONObject("przad").getString("name");

					// activ_poly is filled in place and needs every key listed here.
					// autoDetectPolyclinic must be a boolean and countSend must be numeric.
					activ_poly.autoDetectPolyclinic=jsonArrayCall.getJSONObject("activ_poly").getBoolean("autoDetectPolyclinic");
					activ_poly.policlinicCode=jsonArrayCall.getJSONObject("activ_poly").getString("policlinicCode");
					activ_poly.policlinicName=jsonArrayCall.getJSONObject("activ_poly").getString("policlinicName");
					activ_poly.visitDate=jsonArrayCall.getJSONObject("activ_poly").getString("visitDate");
					activ_poly.visitTime=jsonArrayCall.getJSONObject("activ_poly").getString("visitTime");
					activ_poly.sendDateTime=jsonArrayCall.getJSONObject("activ_poly").getString("sendDateTime");
					activ_poly.countSend=jsonArrayCall.getJSONObject("activ_poly").getInt("countSend");
					activ_poly.misId=jsonArrayCall.getJSONObject("activ_poly").getString("misId");
					activ_poly.registrationDate=jsonArrayCall.getJSONObject("activ_poly").getString("registrationDate");
					activ_poly.lpuOid=jsonArrayCall.getJSONObject("activ_poly").getString("lpuOid");
					activ_poly.lpuName=jsonArrayCall.getJSONObject("activ_poly").getString("lpuName");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("inostr"),inostr);
					inostr_country=jsonArrayCall.getString("inostr_country");


					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sogl_hosp"),sogl_hosp);
					osmotr_otkaz_pr=jsonArrayCall.getString("osmotr_otkaz_pr");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sogl_osmotr"),sogl_osmotr);

					hosp_otkaz_pr=jsonArrayCall.getString("hosp_otkaz_pr");


					parsJsonBoolInMap(jsonArrayCall.getJSONArray("obs_sost"),obs_sost);
					obs_sost_opisanie= parsJsonStringValue(jsonArrayCall,"obs_sost_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("poved"),poved);
					poved_opisanie= parsJsonStringValue(jsonArrayCall,"poved_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("soznanie"),soznanie);
					soznanie_opisanie= parsJsonStringValue(jsonArrayCall,"soznanie_opisanie");
					// The score fields are ints, so a non-numeric value throws JSONException and
					// stops the parse at this point.
					soznanie_shkg = jsonArrayCall.getInt("soznanie_shkg");

					shk_rankin = jsonArrayCall.getInt("shk_rankin");
					shk_lams = jsonArrayCall.getInt("shk_lams");
					shk_aspects = jsonArrayCall.getInt("shk_aspects");

					LogClass.LogToView2(new Object(){},"shk_rankin: "+shk_rankin);
					LogClass.LogToView2(new Object(){},"shk_lams: "+shk_lams);
					LogClass.LogToView2(new Object(){},"shk_aspects: "+shk_aspects);

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("zrachki"),zrachki);
					zrachki_opisanie= parsJsonStringValue(jsonArrayCall,"zrachki_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("anizokoria"),anizokoria);
					anizokoria_opisanie= parsJsonStringValue(jsonArrayCall,"anizokoria_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("nistagm"),nistagm);
					nistagm_opisanie= parsJsonStringValue(jsonArrayCall,"nistagm_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("react_svet"),react_svet);
					react_svet_opisanie= parsJsonStringValue(jsonArrayCall,"react_svet_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("meneng_simptomy"),meneng_simptomy);
					meneng_simptomy_opisanie= parsJsonStringValue(jsonArrayCall,"meneng_simptomy_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("ochag_simptomy"),ochag_simptomy);
					ochag_simptomy_opisanie= parsJsonStringValue(jsonArrayCall,"ochag_simptomy_opisanie");

					bolshoy_rodnichok_opisanie= parsJsonStringValue(jsonArrayCall,"bolshoy_rodnichok_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("rigidnost_zat_myshc"),rigidnost_zat_myshc);
					rigidnost_zat_myshc_opisanie= parsJsonStringValue(jsonArrayCall,"rigidnost_zat_myshc_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sindrom_kerniga"),sindrom_kerniga);
					sindrom_kerniga_opisanie= parsJsonStringValue(jsonArrayCall,"sindrom_kerniga_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sindrom_brudzinskogo"),sindrom_brudzinskogo);
					sindrom_brudzinskogo_opisanie= parsJsonStringValue(jsonArrayCall,"sindrom_brudzinskogo_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("sindrom_lessaja"),sindrom_lessaja);
					sindrom_lessaja_opisanie= parsJsonStringValue(jsonArrayCall,"sindrom_lessaja_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("kozn_pokr"),kozn_pokr);
					kozn_pokr_opisanie= parsJsonStringValue(jsonArrayCall,"kozn_pokr_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("akrocianoz"),akrocianoz);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("mramornost"),mramornost);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("oteki"),oteki);
					oteki_local= parsJsonStringValue(jsonArrayCall,"oteki_local");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("syp"),syp);
					syp_local= parsJsonStringValue(jsonArrayCall,"syp_local");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("dyhanie"),dyhanie);
					dyhanie_opisanie= jsonArrayCall.getString("dyhanie_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("hripy"),hripy);
					hripy_opisanie= jsonArrayCall.getString("hripy_opisanie");

					perkussia= jsonArrayCall.getString("perkussia");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("odyshka"),odyshka);

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("tony_srdc"),tony_srdc);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("puls"),puls);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("shum"),shum);
					shum_opisanie= jsonArrayCall.getString("shum_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("yazyk"),yazyk);
					yazyk_opisanie= jsonArrayCall.getString("yazyk_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("jivot"),jivot);
					jivot_opisanie1= jsonArrayCall.getString("jivot_opisanie1");
					jivot_opisanie2= jsonArrayCall.getString("jivot_opisanie2");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("jivot_dyshyt"),jivot_dyshyt);

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("syndrom_r_brush"),syndrom_r_brush);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("pechen"),pechen);
					pechen_opisanie= jsonArrayCall.getString("pechen_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("mocheisp"),mocheisp);
					mocheisp_opisanie= jsonArrayCall.getString("mocheisp_opisanie");

					stul= jsonArrayCall.getString("stul");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("simpt_pokolach"),simpt_pokolach);
					simpt_pokolach_opisanie= jsonArrayCall.getString("simpt_pokolach_opisanie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("narush_cikla"),narush_cikla);
					narush_cikla_opisanie= jsonArrayCall.getString("narush_cikla_opisanie");

					obem_diureza= jsonArrayCall.getString("obem_diureza");
					poslednie_mesyachnye= jsonArrayCall.getString("poslednie_mesyachnye");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("think_pregnant"),think_pregnant);
					srok_pregnant= jsonArrayCall.getString("srok_pregnant");


					vash = jsonArrayCall.getInt("vash");
					harakter_boli= jsonArrayCall.getString("harakter_boli");
					local_boli= jsonArrayCall.getString("local_boli");
					irradiaciya_boli= jsonArrayCall.getString("irradiaciya_boli");
					vremya_uhudsheniya= jsonArrayCall.getString("vremya_uhudsheniya");
					pochemu_uhudshenie= jsonArrayCall.getString("pochemu_uhudshenie");

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("hron_zab"),hron_zab);
					hron_zab_text= jsonArrayCall.getString("hron_zab_text");

					stable_drugs= jsonArrayCall.getString("stable_drugs");
					no_stable_drugs= jsonArrayCall.getBoolean("no_stable_drugs");
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("result_call"),result_call);


					parsJsonBoolInMap(jsonArrayCall.getJSONArray("activ"),activ);
					parsJsonBoolInMap(jsonArrayCall.getJSONArray("dostavka"),dostavka);

					parsJsonBoolInMap(jsonArrayCall.getJSONArray("transport_type"),transport_type);
					transport_sost= jsonArrayCall.getString("transport_sost");


					activ_comment= jsonArrayCall.getString("activ_comment");




					parsJsonBoolInMap(jsonArrayCall.getJSONArray("result110"),result110);




					result110_2_hosp_time= jsonArrayCall.getString("result110_2_hosp_time");
					result110_2_hosp_staff = jsonArrayCall.getString("result110_2_hosp_staff");

					result110_3_hosp= jsonArrayCall.getString("result110_3_hosp");

					result110_3_hosp_time= jsonArrayCall.getString("result110_3_hosp_time");
					result110_3_hosp_staff = jsonArrayCall.getString("result110_3_hosp_staff");

					result110_4_team_time= jsonArrayCall.getString("result110_4_team_time");
					result110_4_team= jsonArrayCall.getString("result110_4_team");

					result110_6_time= jsonArrayCall.getString("result110_6_time");
					result110_6_date= jsonArrayCall.getString("result110_6_date");

					result110_7_time= jsonArrayCall.getString("result110_7_time");
					result110_7_date= jsonArrayCall.getString("result110_7_date");



					parsJsonBoolInMap(jsonArrayCall.getJSONArray("noresult110"),noresult110);


					noresult110_8_time= jsonArrayCall.getString("noresult110_8_time");
					noresult110_8_date= jsonArrayCall.getString("noresult110_8_date");

					noresult110_9_time= jsonArrayCall.getString("noresult110_9_time");
					noresult110_9_address= jsonArrayCall.getString("noresult110_9_address");





					dr_simp= jsonArrayCall.getString("dr_simp");

					local_status= jsonArrayCall.getString("local_status");


					// izm_ob_dan and izm_effekt each read the same sixteen keys from their own
					// nested object. jsonItem is reused for each nested object in turn, including
					// ekg_1 and ekg_2 below.
					JSONObject jsonItem = jsonArrayCall.getJSONObject("izm_ob_dan");
					izm_ob_dan.ad_izm_E = jsonItem.getString("ad_izm_E");
					izm_ob_dan.ad_izm = jsonItem.getString("ad_izm");
					izm_ob_dan.chd_izm_E = jsonItem.getString("chd_izm_E");
					izm_ob_dan.chd_izm = jsonItem.getString("chd_izm");
					izm_ob_dan.chss_izm_E = jsonItem.getString("chss_izm_E");
					izm_ob_dan.chss_izm = jsonItem.getString("chss_izm");
					izm_ob_dan.glukometria_izm_E = jsonItem.getString("glukometria_izm_E");
					izm_ob_dan.glukometria_izm = jsonItem.getString("glukometria_izm");
					izm_ob_dan.pulsoxymetria_izm_E = jsonItem.getString("pulsoxymetria_izm_E");
					izm_ob_dan.pulsoxymetria_izm = jsonItem.getString("pulsoxymetria_izm");
					izm_ob_dan.puls_izm_E = jsonItem.getString("puls_izm_E");
					izm_ob_dan.puls_izm = jsonItem.getString("puls_izm");
					izm_ob_dan.temp_izm_E = jsonItem.getString("temp_izm_E");
					izm_ob_dan.temp_izm = jsonItem.getString("temp_izm");
					izm_ob_dan.ad_rab_izm_E = jsonItem.getString("ad_rab_izm_E");
					izm_ob_dan.ad_rab_izm = jsonItem.getString("ad_rab_izm");


					jsonItem = jsonArrayCall.getJSONObject("izm_effekt");
					izm_effekt.ad_izm_E = jsonItem.getString("ad_izm_E");
					izm_effekt.ad_izm = jsonItem.getString("ad_izm");
					izm_effekt.chd_izm_E = jsonItem.getString("chd_izm_E");
					izm_effekt.chd_izm = jsonItem.getString("chd_izm");
					izm_effekt.chss_izm_E = jsonItem.getString("chss_izm_E");
					izm_effekt.chss_izm = jsonItem.getString("chss_izm");
					izm_effekt.glukometria_izm_E = jsonItem.getString("glukometria_izm_E");
					izm_effekt.glukometria_izm = jsonItem.getString("glukometria_izm");
					izm_effekt.pulsoxymetria_izm_E = jsonItem.getString("pulsoxymetria_izm_E");
					izm_effekt.pulsoxymetria_izm = jsonItem.getString("pulsoxymetria_izm");
					izm_effekt.puls_izm_E = jsonItem.getString("puls_izm_E");
					izm_effekt.puls_izm = jsonItem.getString("puls_izm");
					izm_effekt.temp_izm_E = jsonItem.getString("temp_izm_E");
					izm_effekt.temp_izm = jsonItem.getString("temp_izm");
					izm_effekt.ad_rab_izm_E = jsonItem.getString("ad_rab_izm_E");
					izm_effekt.ad_rab_izm = jsonItem.getString("ad_rab_izm");



					jsonItem = jsonArrayCall.getJSONObject("ekg_1");
					if (jsonItem!=null) {

						ekg_1.DATE = jsonItem.getString("DATE");
						ekg_1.TIME = jsonItem.getString("TIME");
						ekg_1.VALUE = jsonItem.getString("VALUE");
						ekg_1.RITM = jsonItem.getString("RITM");
						ekg_1.EOS = jsonItem.getString("EOS");
						ekg_1.ST = jsonItem.getString("ST");
						ekg_1.CHSS = jsonItem.getString("CHSS");
						ekg_1.ST_value = jsonItem.getString("ST_value");
						ekg_1.P = jsonItem.getString("P");
						ekg_1.PQ = jsonItem.getString("PQ");
						ekg_1.QRS = jsonItem.getString("QRS");
						ekg_1.QT = jsonItem.getString("QT");
						ekg_1.RR = jsonItem.getString("RR");
						ekg_1.T = jsonItem.getString("T");
					}
					jsonItem = jsonArrayCall.getJSONObject("ekg_2");
					if (jsonItem!=null) {
						ekg_2.DATE = jsonItem.getString("DATE");
						ekg_2.TIME = jsonItem.getString("TIME");
						ekg_2.VALUE = jsonItem.getString("VALUE");
						ekg_2.RITM = jsonItem.getString("RITM");
						ekg_2.EOS = jsonItem.getString("EOS");
						ekg_2.ST = jsonItem.getString("ST");
						ekg_2.CHSS = jsonItem.getString("CHSS");
						ekg_2.ST_value = jsonItem.getString("ST_value");
						ekg_2.P = jsonItem.getString("P");
						ekg_2.PQ = jsonItem.getString("PQ");
						ekg_2.QRS = jsonItem.getString("QRS");
						ekg_2.QT = jsonItem.getString("QT");
						ekg_2.RR = jsonItem.getString("RR");
						ekg_2.T = jsonItem.getString("T");
					}

					// Unlike the diagnosis and medicament lists below, filelist is not cleared
					// before this loop, so new entries are added to whatever it already holds.
					// Each entry pairs a File built from file_name with its caption.
					JSONArray f_array=jsonArrayCall.getJSONArray("filelist");

					for (int idx = 0; idx < f_array.length(); idx++) {
						JSONObject jsonItemf =  f_array.getJSONObject(idx);
						filelist.add(new AddedFile(new File(jsonItemf.getString("file_name")),jsonItemf.getString("caption")));

					}

					JSONObject jsonItemSoput = jsonArrayCall.getJSONObject("diagSoput");
					diagSoput.Description = jsonItemSoput.getString("Description");
					JSONArray diagnArray= jsonItemSoput.getJSONArray("Diag_list");
					// Diag_list is cleared before refilling, so a repeated parse replaces it
					// rather than appending. A JSONException mid-loop leaves only the entries read
					// so far. Each entry is a new Diagn read from the upper-case keys KOD, MKB and
					// TXT, unlike the lower-case keys of dign_osn.
					diagSoput.Diag_list.clear();
					for (int idx = 0; idx < diagnArray.length(); idx++) {
						Diagn m_diag=new Diagn();
						m_diag.KOD=diagnArray.getJSONObject(idx).getString("KOD");
						m_diag.MKB=diagnArray.getJSONObject(idx).getString("MKB");
						m_diag.TXT=diagnArray.getJSONObject(idx).getString("TXT");
						diagSoput.Diag_list.add(m_diag);
					}

					JSONObject jsonItemdiagOsl = jsonArrayCall.getJSONObject("diagOsl");
					diagOsl.Description = jsonItemdiagOsl.getString("Description");
					JSONArray diagOslArray= jsonItemdiagOsl.getJSONArray("Diag_list");
					diagOsl.Diag_list.clear();
					for (int idx = 0; idx < diagOslArray.length(); idx++) {
						Diagn m_diag=new Diagn();
						m_diag.KOD=diagOslArray.getJSONObject(idx).getString("KOD");
						m_diag.MKB=diagOslArray.getJSONObject(idx).getString("MKB");
						m_diag.TXT=diagOslArray.getJSONObject(idx).getString("TXT");
						diagOsl.Diag_list.add(m_diag);
					}

					// osl_eff is read from inside the diagOsl object, not from the top level of
					// the call JSON.
					parsJsonBoolInMap(jsonItemdiagOsl.getJSONArray("osl_eff"),osl_eff);


					JSONArray medic_array=jsonArrayCall.getJSONArray("medicaments_call_list");
					// Cleared first so the list holds exactly the entries of this JSON array; the
					// three lists below follow the same rule. If parsing stops partway, the list
					// keeps only the entries added before the failure.
					medicaments_call_list.clear();
					Medics m_medic;
					JSONObject jsonItemMed;
					String sum;
					for (int idx = 0; idx < medic_array.length(); idx++) {
						jsonItemMed =  medic_array.getJSONObject(idx);
						sum=jsonItemMed.getString("sum");
						// Only the integer part of sum is kept before Integer.parseInt. For
						// example, "2.5" splits into "2" and "5" and gives 2, and "3." gives 3.
						// The dot is escaped because String.split takes a regular expression; a
						// bare "." would match every character and leave an empty array. A value
						// like ".5" leaves an empty first part, and a non-numeric value fails the
						// same way. In both cases Integer.parseInt throws NumberFormatException,
						// which the JSONException handler does not catch, so it leaves this
						// method.
						if (sum.contains(".")) {
							String[] parts = sum.split("\\.");
							sum = parts[0];
						}
						m_medic = new Medics(jsonItemMed.getString("kod"), jsonItemMed.getString("global_id"),
								jsonItemMed.getString("name"), Integer.parseInt(sum), jsonItemMed.getString("edizm"),
								jsonItemMed.getString("time_str"), jsonItemMed.getString("injection_type"),
								jsonItemMed.getString("id"),jsonItemMed.getString("caption"),
								jsonItemMed.getString("doza"),jsonItemMed.getString("localiz") );
						m_medic.dozaedizm=jsonItemMed.getString("dozaedizm");
						medicaments_call_list.add(m_medic);

					}
					MedsredstvaCall_comm = jsonArrayCall.getString("MedsredstvaCall_comm");

					medic_array=jsonArrayCall.getJSONArray("operation_call_list");
					operation_call_list.clear();
					for (int idx = 0; idx < medic_array.length(); idx++) {
						jsonItemMed =  medic_array.getJSONObject(idx);
						sum=jsonItemMed.getString("sum");
						if (sum.contains(".")) {
							String[] parts = sum.split("\\.");
							sum = parts[0];
						}
						m_medic = new Medics(jsonItemMed.getString("kod"), jsonItemMed.getString("global_id"),
								jsonItemMed.getString("name"), Integer.parseInt(sum), jsonItemMed.getString("edizm"),
								jsonItemMed.getString("time_str"), jsonItemMed.getString("injection_type"),
								jsonItemMed.getString("id"),jsonItemMed.getString("caption"),
								jsonItemMed.getString("doza"),jsonItemMed.getString("localiz") );
						m_medic.dozaedizm=jsonItemMed.getString("dozaedizm");
						operation_call_list.add(m_medic);

					}

					// The car medicament list uses the same truncation of sum as the call list.
					// For example, "4.0" becomes 4, and an empty or non-numeric integer part
					// throws an uncaught NumberFormatException.
					medic_array=jsonArrayCall.getJSONArray("medicaments_car_list");
					medicaments_car_list.clear();
					for (int idx = 0; idx < medic_array.length(); idx++) {
						jsonItemMed =  medic_array.getJSONObject(idx);
						sum=jsonItemMed.getString("sum");
						if (sum.contains(".")) {
							String[] parts = sum.split("\\.");
							sum = parts[0];
						}
						m_medic = new Medics(jsonItemMed.getString("kod"), jsonItemMed.getString("global_id"),
								jsonItemMed.getString("name"), Integer.parseInt(sum), jsonItemMed.getString("edizm"),
								jsonItemMed.getString("time_str"), jsonItemMed.getString("injection_type"),
								jsonItemMed.getString("id"),jsonItemMed.getString("caption"),
								jsonItemMed.getString("doza"),jsonItemMed.getString("localiz") );
						m_medic.dozaedizm=jsonItemMed.getString("dozaedizm");
						medicaments_car_list.add(m_medic);

					}
					MedsredstvaCar_comm = jsonArrayCall.getString("MedsredstvaCar_comm");

					// The JSON key is "j_rashods", while the list it fills is
					// medicaments_rashod_list. The list is cleared first, like the other lists.
					medic_array=jsonArrayCall.getJSONArray("j_rashods");
					medicaments_rashod_list.clear();
					for (int idx = 0; idx < medic_array.length(); idx++) {
						jsonItemMed =  medic_array.getJSONObject(idx);
						sum=jsonItemMed.getString("sum");
						// The truncated sum stays a String here and goes to the Medics constructor
						// that takes it as text. This list has no Integer.parseInt step, so "2.5"
						// is passed on as "2" and a non-numeric sum does not throw at this point.
						if (sum.contains(".")) {
							String[] parts = sum.split("\\.");
							sum = parts[0];
						}
						m_medic = new Medics(jsonItemMed.getString("kod"), jsonItemMed.getString("global_id"),
								jsonItemMed.getString("name"), sum, jsonItemMed.getString("edizm"),
								jsonItemMed.getString("time_str"), jsonItemMed.getString("injection_type"),
								jsonItemMed.getString("id"),jsonItemMed.getString("caption"),
								jsonItemMed.getString("doza"),jsonItemMed.getString("localiz") );
						m_medic.dozaedizm=jsonItemMed.getString("dozaedizm");
						medicaments_rashod_list.add(m_medic);

					}


					JSONArray operation_array=jsonArrayCall.getJSONArray("operation_car_list");
					operation_car_list.clear();
					for (int idx = 0; idx < operation_array.length(); idx++) {
						jsonItemMed =  operation_array.getJSONObject(idx);
						// Here sum goes to Integer.parseInt as it stands, with no dot stripping.
						// So "1" parses, but "1.0" throws NumberFormatException, which is not
						// caught in this method.
						m_medic = new Medics(jsonItemMed.getString("kod"), jsonItemMed.getString("global_id"),
								jsonItemMed.getString("name"), Integer.parseInt(jsonItemMed.getString("sum")), jsonItemMed.getString("edizm"),
								jsonItemMed.getString("time_str"), jsonItemMed.getString("injection_type"),
								jsonItemMed.getString("id"),jsonItemMed.getString("caption"),
								jsonItemMed.getString("doza"),jsonItemMed.getString("localiz") );
						m_medic.dozaedizm=jsonItemMed.getString("dozaedizm");
						operation_car_list.add(m_medic);

					}




					primechaniya=jsonArrayCall.getString("primechaniya");

					  LogClass.LogToView(new Object(){},"Разобрали JSON из базы данных полностью!!!! " );
				} catch (JSONException e) {
	                 // The exception is logged and swallowed, and this method never rethrows it.
	                 // Other exceptions are not caught here, such as NullPointerException from a
	                 // holder object that is still null, or NumberFormatException from a
	                 // medicament sum.
	                 LogClass.LogToView(new Object(){},"ошибка при разборе JSON: " +e);
					e.printStackTrace();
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


	private static class Element {
		private final String        name;
		private final Map<String, String> attributes = new LinkedHashMap<>();
		private final List<Element> children   = new ArrayList<>();
		private final StringBuilder text       = new StringBuilder();

		
		Element(String name) {
			this.name = name;
		}

		
		String getAttribute(String name) {
			String out = attributes.get(name);

			// A missing attribute reads as "" rather than null.
			return out == null ? "" : out;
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

    /**
     * Fills this object from a 110 XML string. Each top-level П-section is optional. An absent
     * section or child leaves its fields as they were, so calling this on an already filled object
     * merges into it. The exceptions are the lists and maps that are cleared or rebuilt below.
     * Nested objects such as allTime, vzrst, typed, smo, socpol, povod, przad, DIAG_OSN, diagOsl,
     * rslt, rgsp_value, kto_prinyal_in_STA, hospDiagn and activ_poly are written through, never
     * created here, so they must already exist before the call.
     */
    public void parse110Xml_def(String xmlStr) {
        try {
            // If the string cannot be parsed, control goes straight to the catch below, and no
            // field is changed.
            Element root = parse110XmlTree(xmlStr);

            // Атрибуты корня
            NGOD = root.getAttribute("NGOD");
            // NGOD and NUMV are always overwritten from the root, unlike the optional sections
            // below.
            NUMV = root.getAttribute("NUMV");

            // ======== П1. МЕДИЦИНСКИЕ РАБОТНИКИ ========
            Element p1 = get110ChildElement(root, "П1_МЕДИЦИНСКИЕ_РАБОТНИКИ");

            // Without П1 none of the station, brigade or dispatcher fields are touched.
            if (p1 != null) {
                Element smp = get110ChildElement(p1, "СМП");
                if (smp != null) {
                    String v = smp.getAttribute("СМП_КОД");
                    // SMPB is never left null when СМП exists. A null attribute becomes "".
                    SMPB = v == null ? "" : v;
                    STBB = smp.getAttribute("ПОДСТАНЦИЯ_КОД");
                }

                Element brig = get110ChildElement(p1, "БРИГАДА");
                if (brig != null) {
                    NUMB = brig.getAttribute("НОМЕР");
                    // Code and name are joined with a space and trimmed. Code only gives "code",
                    // name only gives "name", and both missing give "".
                    profil = (brig.getAttribute("КОД") + " " +
                            brig.getAttribute("РАСШИФРОВКА")).trim();

                    Element sostav = get110ChildElement(brig, "СОСТАВ_БРИГАДЫ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
                    if (sostav != null) {
                        // parse110Sotrudnik must return a non-null object, because its ADIS data
                        // is read immediately into num_1..num_4 and DSP1/DSP2/DSPP.
                        st_brig = parse110Sotrudnik(sostav, "ОТВЕТСТВЕННЫЙ_РАБОТНИК");
                        num_1 = st_brig.getADIS_DATA();
                        pom_1 = parse110Sotrudnik(sostav, "ВТОРОЙ_РАБОТНИК");
                        num_2 = pom_1.getADIS_DATA();
                        pom_2 = parse110Sotrudnik(sostav, "ТРЕТИЙ_РАБОТНИК");
                        num_3 = pom_2.getADIS_DATA();
                        voditel = parse110Sotrudnik(sostav, "ВОДИТЕЛЬ");
                        num_4 = voditel.getADIS_DATA();
                    }
                }

                Element oper = get110ChildElement(p1, "ОПЕРАТИВНЫЙ_ОТДЕЛ");
                if (oper != null) {
                    // The dispatcher fields DSP1, DSP2 and DSPP mirror the three parsed staff
                    // objects. Both must be updated together.
                    kto_prinyal = parse110Sotrudnik(oper, "ВЫЗОВ_ПРИНЯЛ");
                    DSP1 = kto_prinyal.getADIS_DATA();
                    kto_naznachil = parse110Sotrudnik(oper, "ВЫЗОВ_НАЗНАЧИЛ");
                    DSP2 = kto_naznachil.getADIS_DATA();
                    kto_peredal = parse110Sotrudnik(oper, "ВЫЗОВ_ПЕРЕДАЛ");
                    DSPP = kto_peredal.getADIS_DATA();
                }
            }

            // ======== П4. ВРЕМЯ ========
            Element vrem = get110ChildElement(root, "П4_ВРЕМЯ");
            if (vrem != null) {
                TPRM = parse110Time(vrem, "ПРИЁМА_ВЫЗОВА");
                TPER = parse110Time(vrem, "ПЕРЕДАЧИ_БРИГАДЕ_СМП");
                VYEZ = parse110Time(vrem, "ВЫЕЗДА_НА_ВЫЗОВ");
                PRZD = parse110Time(vrem, "ПРИБЫТИЯ_НА_МЕСТО_ВЫЗОВА");
                TGSP = parse110Time(vrem, "НАЧАЛО_ТРАНСПОРТИРОВКИ");
                TSTA = parse110Time(vrem, "ПРИБЫТИЯ_В_МЕДИЦИНСКУЮ_ОРГАНИЗАЦИЮ");
                TISP = parse110Time(vrem, "ОКОНЧАНИЯ_ВЫЗОВА");
                TVZV = parse110Time(vrem, "ВОЗВРАЩЕНИЯ_НА_СТАНЦИЮ");

                // Затраченное на выполнение вызова время
                Element zatr = get110ChildElement(vrem, "ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА");
                if (zatr != null) {
                    // allTime is only filled here, so it must already exist when
                    // ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА is present.
                    allTime.UNIT = zatr.getAttribute("ТИП");
                    // Значение может быть в формате "93" или "1:33". Берём сырое и,
                    // если в нём есть «:», конвертируем в минуты.
                    String rawTime = (zatr.getTextContent() != null) ? zatr.getTextContent().trim() : "";
                    // ЗАТРАЧЕННОЕ_НА_ВЫПОЛНЕНИЕ_ВЫЗОВА may be plain minutes or hours:minutes.
                    // "1:33" becomes 1 * 60 + 33 = "93", and "93" is kept as is. If either side is
                    // not an integer, for example "1:3a", the raw text is stored unchanged, so
                    // VALUE is not always a number.
                    if (rawTime.contains(":")) {
                        try {
                            String[] parts = rawTime.split(":");
                            int h = Integer.parseInt(parts[0]);
                            int min = Integer.parseInt(parts[1]);
                            allTime.VALUE = String.valueOf(h * 60 + min);
                        } catch (NumberFormatException e) {
                            allTime.VALUE = rawTime;
                        }
                    } else {
                        allTime.VALUE = rawTime;
                    }
                }
            }

            // ======== П5. АДРЕС ВЫЗОВА ========
            Element adrVyz = get110ChildElement(root, "П5_АДРЕС_ВЫЗОВА");
            if (adrVyz != null) {
                calladdress = parse110Address(adrVyz);
                // Дублируем в отдельные поля адреса
                RJON = calladdress.rjon;
                CITY = calladdress.city;
                ULIC = calladdress.ulic;
                DOM = calladdress.dom;
                KVAR = calladdress.kvartira;
                PODZ = calladdress.podezd;
                ETAJ = calladdress.etaj;
                KODP = calladdress.kod_podezd;
                LATI = calladdress.latitude;
                LONG = calladdress.longitude;
            }

            // ======== П6. СВЕДЕНИЯ О БОЛЬНОМ ========
            Element lico = get110ChildElement(root, "П6_СВЕДЕНИЯ_О_БОЛЬНОМ");
            if (lico != null) {
                FAM = get110ChildText(lico, "ФАМИЛИЯ");
                IMYA = get110ChildText(lico, "ИМЯ");
                OTCH = get110ChildText(lico, "ОТЧЕСТВО");
                DATRdot = get110ChildText(lico, "ДАТА_РОЖДЕНИЯ");
                // DATR is derived only from a non-empty birth date, turning "dd.mm.yyyy" into
                // "dd/mm/yyyy". When the date is empty, the previous DATR is kept while DATRdot is
                // overwritten.
                if (!DATRdot.isEmpty())
                    DATR = DATRdot.replace(".", "/");

                var vzr = get110ChildElement(lico, "ВОЗРАСТ");
                if (vzr != null) {
                    // vzrst must already exist. VALUE is the trimmed text and UNIT is the ТИП
                    // attribute.
                    vzrst.VALUE = (vzr.getTextContent() != null) ? vzr.getTextContent().trim() : "";
                    vzrst.UNIT = vzr.getAttribute("ТИП");
                }

                var pol = get110ChildElement(lico, "ПОЛ");
                // POLString keeps the selected text, and POL is the single letter derived from
                // that same text. Both come from one read, so they stay consistent.
                String polTxt = reverse110CheckAttrs(pol);
                POL = getLetterFromPol(polTxt);
                POLString = polTxt;

                KOD2 = get110ChildText(lico, "РЕГИОН_ПРОЖИВАНИЯ");

                // Полный адрес проживания
                Element adrFull = get110ChildElement(lico, "АДРЕС_ПРОЖИВАНИЯ_ПОЛНЫЙ");
                if (adrFull != null)
                    homeaddress = parse110Address(adrFull);

                MestoRab = get110ChildText(lico, "МЕСТО_РАБОТЫ");

                // Документ, удостоверяющий личность
                Element doc = get110ChildElement(lico, "ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ");
                if (doc != null) {
                    // INF5 takes the element's text, and the document type attributes are handled
                    // separately below.
                    INF5 = (doc.getTextContent() != null) ? doc.getTextContent().trim() : "";
                    String t = doc.getAttribute("ТИП");
                    // When КОД is blank but ТИП is filled, ТИП is expected to hold code and name
                    // separated by a space. ТИП "X Y" gives kod "X" and name "Y". Otherwise ТИП is
                    // the code on its own and the name comes from НАЗВАНИЕ.
                    if (doc.getAttribute("КОД").isBlank() && !t.isBlank()) {
                        typed.kod = splitString_Space(t)[0];
                        typed.name = splitString_Space(t)[1];
                    } else {
                        typed.kod = t;
                        typed.name = doc.getAttribute("НАЗВАНИЕ");
                    }
                    // Must run after typed.kod and typed.name are set, because INF2 is derived
                    // from them.
                    INF2 = typed.getStringValue();
                    docKemVydan = doc.getAttribute("КЕМ_ВЫДАН");
                    docKogdaVydan = doc.getAttribute("КОГДА_ВЫДАН");
                }

                // Полис
                var polis = get110ChildElement(lico, "ПОЛИС");
                if (polis != null) {
                    SPOL = (polis.getTextContent() != null) ? polis.getTextContent().trim() : "";
                    // smo must already exist. Only its kod and name are written.
                    smo.kod = polis.getAttribute("СМО_КОД");
                    smo.name = polis.getAttribute("СМО_ИМЯ");
                    polis_date_in = polis.getAttribute("НАЧАЛО");
                    polis_date_out = polis.getAttribute("КОНЕЦ");
                }

                SNILS = get110ChildText(lico, "СНИЛС");
                var polic = get110ChildElement(lico, "ПОЛИКЛИНИКА");
                if (polic != null) {
                    PLNK = (polic.getTextContent() != null) ? polic.getTextContent().trim() : "";
                }

                extid = get110ChildText(lico, "EXTID");
                ferslExtId = get110ChildText(lico, "ФЕРЗЛ");

                Element siao = get110ChildElement(lico, "СОГЛАСИЕ_ПАЦИЕНТА_НА_МЕДИЦИНСКОЕ_ВМЕШАТЕЛЬСТВО");
                if (siao != null) {
                    osmotr_otkaz_pr = (siao.getTextContent() != null) ? siao.getTextContent().trim() : "";
                    sogl_osmotr = parse110CheckToMapArray(siao);
                }

                Element siaoHosp = get110ChildElement(lico, "СОГЛАСИЕ_ПАЦИЕНТА_НА_ТРАНСПОРТИРОВКУ_ДЛЯ_ГОСПИТАЛИЗАЦИИ_В_СТАЦИОНАР");
                if (siaoHosp != null) {
                    hosp_otkaz_pr = (siaoHosp.getTextContent() != null) ? siaoHosp.getTextContent().trim() : "";
                    sogl_hosp = parse110CheckToMapArray(siaoHosp);
                }
                Element pred = get110ChildElement(lico, "ПРЕДСТАВИТЕЛЬ");
                if (pred != null) {
                    String pok = pred.getAttribute("ПОКАЗАТЬ");
                    // Set on every parse that has ПРЕДСТАВИТЕЛЬ. Any value other than a
                    // case-insensitive "TRUE", or an empty one, turns the flag off.
                    representative_enable = (pok != null && pok.equalsIgnoreCase("TRUE"));

                    representative_fam = get110ChildText(pred, "ФАМИЛИЯ");
                    representative_im = get110ChildText(pred, "ИМЯ");
                    representative_ot = get110ChildText(pred, "ОТЧЕСТВО");
                    representative_dr = get110ChildText(pred, "ДАТА_РОЖДЕНИЯ");

                    Element presDoc = get110ChildElement(pred, "ДОКУМЕНТ_УДОСТОВЕРЯЮЩИЙ_ЛИЧНОСТЬ");
                    if (presDoc != null) {
                        representative_docsernum = (presDoc.getTextContent() != null)
                                ? presDoc.getTextContent().trim() : "";
                        representative_dockem = presDoc.getAttribute("КЕМ_ВЫДАН");
                        representative_docdate = presDoc.getAttribute("КОГДА_ВЫДАН");
                    }
                }
            }

            // ======== П7. КТО ВЫЗВАЛ ========
            var ktoVyz = get110ChildElement(root, "П7_КТО_ВЫЗВАЛ");
            if (ktoVyz != null) {
                KTOV = ktoVyz.getAttribute("ВЫЗВАЛ");
                TELF = ktoVyz.getAttribute("ТЕЛЕФОН_ВЫЗЫВАЮЩЕГО");
            }

            // ======== П10. МЕСТО РЕГИСТРАЦИИ ========
            var p10 = get110ChildElement(root, "П10_МЕСТО_РЕГИСТРАЦИИ_БОЛЬНОГО");
            if (p10 != null) {
                RegMesto = reverse110CheckAttrs(p10);
                RegMesto_comm = (p10.getTextContent() != null) ? p10.getTextContent().trim() : "";
            }

            // ======== П11. СОЦИАЛЬНОЕ ПОЛОЖЕНИЕ ========
            var socRoot = get110ChildElement(root, "П11_СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО");
            if (socRoot != null) {
                // socpol must already exist. The foreign-country text and checkboxes come only
                // from the nested СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110.
                socpol.kod = socRoot.getAttribute("КОД");
                socpol.name = socRoot.getAttribute("РАСШИФРОВКА");
                var sp110 = get110ChildElement(socRoot, "СОЦИАЛЬНОЕ_ПОЛОЖЕНИЕ_БОЛЬНОГО_110");
                if (sp110 != null) {
                    inostr_country = (sp110.getTextContent() != null) ? sp110.getTextContent().trim() : "";
                    inostr = parse110CheckToMapArray(sp110);
                }
            }

            // ======== П12. ПОВОД К ВЫЗОВУ ========
            var p12 = get110ChildElement(root, "П12_ПОВОД_К_ВЫЗОВУ");
            if (p12 != null) {
                // povod must already exist. All four attributes are copied as they are.
                povod.KOD = p12.getAttribute("КОД");
                povod.VALUE = p12.getAttribute("РАСШИФРОВКА");
                povod.IN_VALUE = p12.getAttribute("ПОВОД_ВНЕШНЕЙ_СИСТЕМЫ");
                povod.COMM = p12.getAttribute("ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ");

                var povInner = get110ChildElement(p12, "ПОВОД_К_ВЫЗОВУ_110");
                if (povInner != null) povd110 = parse110CheckToMapArray(povInner);
            }

            // П13_ТИП_ВЫЗОВА
            var p13 = get110ChildElement(root, "П13_ТИП_ВЫЗОВА");
            if (p13 != null) {
                // Same code + " " + name composition as profil. An absent П13 leaves POVT
                // unchanged.
                POVT = (p13.getAttribute("КОД") + " " + p13.getAttribute("РАСШИФРОВКА")).trim();
                var typ110 = get110ChildElement(p13, "ТИП_ВЫЗОВА_110");
                if (typ110 != null) typev110 = parse110CheckToMapArray(typ110);
            }

            // П14_КАК_ВЫЗОВ_ПОЛУЧЕН
            var p14 = get110ChildElement(root, "П14_КАК_ВЫЗОВ_ПОЛУЧЕН");
            if (p14 != null) KakPoluchen = p14.getAttribute("РАСШИФРОВКА");

            // П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ
            var p15 = get110ChildElement(root, "П15_ПРИЧИНА_ВЫЕЗДА_С_ОПОЗДАНИЕМ");
            if (p15 != null) {
                // przad must already exist. Its kod and name are always overwritten when П15 is
                // present.
                przad.kod = p15.getAttribute("КОД");
                przad.name = p15.getAttribute("РАСШИФРОВКА");
                String dr = (p15.getTextContent() != null) ? p15.getTextContent().trim() : "";
                // The free-text delay reason replaces the previous one only when non-empty.
                if (!dr.isEmpty()) PrOpozdDrugoe = dr;
            }

            // П16_СОСТАВ_БРИГАДЫ_СМП
            var p16 = get110ChildElement(root, "П16_СОСТАВ_БРИГАДЫ_СМП");
            if (p16 != null) {
                sostavBrgt = parse110CheckToMapArray(p16);
            }

            // П17_МЕСТО_ВЫЗОВА (MapArray Group)
            var p17 = get110ChildElement(root, "П17_МЕСТО_ВЫЗОВА");
            if (p17 != null) {
                // MEST is composed like POVT, and mesto110 is filled only from the nested ГРУППА.
                MEST = (p17.getAttribute("КОД") + " " + p17.getAttribute("РАСШИФРОВКА")).trim();
                Element group = get110ChildElement(p17, "ГРУППА");
                if (group != null) {
                    mesto110 = new MapArray();
                    for (var element : get110ChildElements(group, "ЭЛЕМЕНТ")) {
                        String text = (element.getTextContent() != null) ? element.getTextContent().trim() : "";
                        String bo = element.getAttribute("выбор");
                        // Same convention as the П35 groups: element text is the key and "выбор"
                        // is the value, with "FALSE" when the attribute is null. The map is
                        // rebuilt from scratch only when ГРУППА exists.
                        mesto110.put(text, bo == null ? "FALSE" : bo);
                    }
                }
            }

            // П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ
            var p18 = get110ChildElement(root, "П18_ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ");
            if (p18 != null) {
                // TRAV is composed like POVT.
                TRAV = (p18.getAttribute("КОД") + " " + p18.getAttribute("РАСШИФРОВКА")).trim();
                var pn110 = get110ChildElement(p18, "ПРИЧИНА_НЕСЧАСТНОГО_СЛУЧАЯ_110");
                if (pn110 != null) vid_tr110 = parse110CheckToMapArray(pn110);
            }

            // П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ
            var p19 = get110ChildElement(root, "П19_НАЛИЧИЕ_КЛИНИКИ_ОПЬЯНЕНИЯ");
            if (p19 != null) {
                // The checkbox map and the two text children are read from the same П19 element.
                clinic_alco = parse110CheckToMapArray(p19);
                alcho_prznk = get110ChildText(p19, "ПРИЗНАКИ");
                alcho_svidet = get110ChildText(p19, "ОСМОТР_ПРОИЗВЕДЕН_В_ПРИСУТСТВИИ");
            }

            // П20_ЖАЛОБЫ
            jaloby = get110ChildText(root, "П20_ЖАЛОБЫ");

            // П21_АНАМНЕЗ
            var p21 = get110ChildElement(root, "П21_АНАМНЕЗ");
            if (p21 != null) {
                anamnez = get110ChildText(p21, "ОПИСАНИЕ");
                AnamnezEpid = get110ChildText(p21, "ЭПИДАНАМНЕЗ");
                var allerg = get110ChildElement(p21, "АЛЛЕРГИЯ");
                if (allerg != null) {
                    AnamnezAlergo = (allerg.getTextContent() != null) ? allerg.getTextContent().trim() : "";
                    AnamnezAlergoBool = parse110CheckToMapArray(allerg);
                }
                AnamnezGinekol = get110ChildText(p21, "ГИНЕКОЛОГИЧЕСКИЙ_АНАМНЕЗ");
            }

            // П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ
            var p22 = get110ChildElement(root, "П22_ОБЪЕКТИВНЫЕ_ДАННЫЕ");
            if (p22 != null) {
                // —— Неврологический осмотр
                var neu = get110ChildElement(p22, "НЕВРОЛОГИЧЕСКИЙ_ОСМОТР");
                if (neu != null) {
                    var os = get110ChildElement(neu, "ОБЩЕЕ_СОСТОЯНИЕ");
                    if (os != null) {
                        obs_sost_opisanie = (os.getTextContent() != null) ? os.getTextContent().trim() : "";
                        obs_sost = parse110CheckToMapArray(os);
                    }

                    var pv = get110ChildElement(neu, "ПОВЕДЕНИЕ");
                    if (pv != null) {
                        poved_opisanie = (pv.getTextContent() != null) ? pv.getTextContent().trim() : "";
                        poved = parse110CheckToMapArray(pv);
                    }

                    var sz = get110ChildElement(neu, "СОЗНАНИЕ");
                    if (sz != null) {
                        soznanie_opisanie = (sz.getTextContent() != null) ? sz.getTextContent().trim() : "";
                        soznanie = parse110CheckToMapArray(sz);
                    }

                    // ШКАЛА ГЛАЗГО
                    String shkgStr = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ГЛАЗГО");
                    // Each scale is parsed only when non-empty. Non-numeric text is ignored and
                    // the previous int is kept. Because ints start at 0, an unparsed or absent
                    // score cannot be told apart from a real 0.
                    if (!shkgStr.isEmpty()) {
                        try {
                            soznanie_shkg = Integer.parseInt(shkgStr);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА РЭНКИНА
                    String rsk = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_РЭНКИН");
                    if (!rsk.isEmpty()) {
                        try {
                            shk_rankin = Integer.parseInt(rsk);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА LAMS
                    String lmsStr = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_LAMS");
                    if (!lmsStr.isEmpty()) {
                        try {
                            shk_lams = Integer.parseInt(lmsStr);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ШКАЛА ASPECTS
                    String sasps = get110ChildText(neu, "ОЦЕНКА_СОЗНАНИЯ_ПО_ШКАЛЕ_ASPECTS");
                    if (!sasps.isEmpty()) {
                        try {
                            shk_aspects = Integer.parseInt(sasps);
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // ЗРАЧКИ
                    var zr = get110ChildElement(neu, "ЗРАЧКИ");
                    if (zr != null) {
                        zrachki_opisanie = (zr.getTextContent() != null) ? zr.getTextContent().trim() : "";
                        zrachki = parse110CheckToMapArray(zr);
                    }

                    // АНИЗОКОРИЯ
                    var aniz = get110ChildElement(neu, "АНИЗОКОРИЯ");
                    if (aniz != null) {
                        anizokoria_opisanie = (aniz.getTextContent() != null) ? aniz.getTextContent().trim() : "";
                        anizokoria = parse110CheckToMapArray(aniz);
                    }

                    // НИСТАГМ
                    Element ni = get110ChildElement(neu, "НИСТАГМ");
                    if (ni != null) {
                        nistagm_opisanie = (ni.getTextContent() != null) ? ni.getTextContent().trim() : "";
                        nistagm = parse110CheckToMapArray(ni);
                    }

                    // Реакция на свет
                    Element rn = get110ChildElement(neu, "РЕАКЦИЯ_НА_СВЕТ");
                    if (rn != null) {
                        react_svet_opisanie = (rn.getTextContent() != null) ? rn.getTextContent().trim() : "";
                        react_svet = parse110CheckToMapArray(rn);
                    }

                    // Очаговые симптомы
                    Element och = get110ChildElement(neu, "ОЧАГОВЫЕ_СИМПТОМЫ");
                    if (och != null) {
                        ochag_simptomy_opisanie = (och.getTextContent() != null) ? och.getTextContent().trim() : "";
                        ochag_simptomy = parse110CheckToMapArray(och);
                    }

                    // Большой родничок
                    bolshoy_rodnichok_opisanie = get110ChildText(neu, "БОЛЬШОЙ_РОДНИЧОК_У_ДЕТЕЙ_ДО_ГОДА");
                }

                // —— МЕНИНГЕАЛЬНЫЕ СИМПТОМЫ
                var ms = get110ChildElement(p22, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ");
                if (ms != null) {
                    Element mns = get110ChildElement(ms, "МЕНИНГЕАЛЬНЫЕ_СИМПТОМЫ");
                    if (mns != null) {
                        meneng_simptomy_opisanie = (mns.getTextContent() != null) ? mns.getTextContent().trim() : "";
                        meneng_simptomy = parse110CheckToMapArray(mns);
                    }

                    Element ri = get110ChildElement(ms, "РИГИДНОСТЬ_ЗАТЫЛОЧНЫХ_МЫШЦ");
                    if (ri != null) {
                        rigidnost_zat_myshc_opisanie = (ri.getTextContent() != null) ? ri.getTextContent().trim() : "";
                        rigidnost_zat_myshc = parse110CheckToMapArray(ri);
                    }

                    Element kern = get110ChildElement(ms, "СИНДРОМ_КЕРНИГА");
                    if (kern != null) {
                        sindrom_kerniga_opisanie = (kern.getTextContent() != null) ? kern.getTextContent().trim() : "";
                        sindrom_kerniga = parse110CheckToMapArray(kern);
                    }

                    Element brud = get110ChildElement(ms, "СИНДРОМ_БРУДЗИНСКОГО");
                    if (brud != null) {
                        sindrom_brudzinskogo_opisanie = (brud.getTextContent() != null) ? brud.getTextContent().trim() : "";
                        sindrom_brudzinskogo = parse110CheckToMapArray(brud);
                    }

                    Element less = get110ChildElement(ms, "СИНДРОМ_ЛЕССАЖА");
                    if (less != null) {
                        sindrom_lessaja_opisanie = (less.getTextContent() != null) ? less.getTextContent().trim() : "";
                        sindrom_lessaja = parse110CheckToMapArray(less);
                    }
                }

                // — Кожные покровы
                Element kp = get110ChildElement(p22, "КОЖНЫЕ_ПОКРОВЫ");
                if (kp != null) {
                    Element ocKp = get110ChildElement(kp, "ОЦЕНКА_КОЖНЫХ_ПОКРОВОВ");
                    if (ocKp != null) {
                        kozn_pokr_opisanie = (ocKp.getTextContent() != null) ? ocKp.getTextContent().trim() : "";
                        kozn_pokr = parse110CheckToMapArray(ocKp);
                    }

                    Element ak = get110ChildElement(kp, "АКРОЦИАНОЗ");
                    if (ak != null) akrocianoz = parse110CheckToMapArray(ak);

                    Element mr = get110ChildElement(kp, "МРАМОРНОСТЬ");
                    if (mr != null) mramornost = parse110CheckToMapArray(mr);

                    Element oteki = get110ChildElement(kp, "ОТЕКИ");
                    if (oteki != null) {
                        oteki_local = (oteki.getTextContent() != null) ? oteki.getTextContent().trim() : "";
                        this.oteki = parse110CheckToMapArray(oteki);
                    }

                    Element syp = get110ChildElement(kp, "СЫПЬ");
                    if (syp != null) {
                        syp_local = (syp.getTextContent() != null) ? syp.getTextContent().trim() : "";
                        this.syp = parse110CheckToMapArray(syp);
                    }
                }

                // — Органы дыхания
                var dysh = get110ChildElement(p22, "ОРГАНЫ_СИСТЕМЫ_ДЫХАНИЯ");
                if (dysh != null) {
                    Element d = get110ChildElement(dysh, "ДЫХАНИЕ");
                    if (d != null) {
                        dyhanie_opisanie = (d.getTextContent() != null) ? d.getTextContent().trim() : "";
                        dyhanie = parse110CheckToMapArray(d);
                    }
                    Element hr = get110ChildElement(dysh, "ХРИПЫ");
                    if (hr != null) {
                        hripy_opisanie = (hr.getTextContent() != null) ? hr.getTextContent().trim() : "";
                        hripy = parse110CheckToMapArray(hr);
                    }
                    Element odyshka = get110ChildElement(dysh, "ОДЫШКА");
                    if (odyshka != null) {
                        this.odyshka = parse110CheckToMapArray(odyshka);
                    }
                    perkussia = get110ChildText(dysh, "ПЕРКУССИЯ");
                }

                // — Кровообращение
                Element krov = get110ChildElement(p22, "ОРГАНЫ_СИСТЕМЫ_КРОВООБРАЩЕНИЯ");
                if (krov != null) {
                    Element tr = get110ChildElement(krov, "ТОНЫ_СЕРДЦА");
                    if (tr != null) tony_srdc = parse110CheckToMapArray(tr);
                    Element shum = get110ChildElement(krov, "ШУМ");
                    if (shum != null) {
                        shum_opisanie = (shum.getTextContent() != null) ? shum.getTextContent().trim() : "";
                        this.shum = parse110CheckToMapArray(shum);
                    }
                    Element puls = get110ChildElement(krov, "ПУЛЬС");
                    if (puls != null) this.puls = parse110CheckToMapArray(puls);
                }

                // — Пищеварение
                var dig = get110ChildElement(p22, "ОРГАНЫ_ПИЩЕВАРЕНИЯ");
                if (dig != null) {
                    var jazyk = get110ChildElement(dig, "ЯЗЫК");
                    if (jazyk != null) {
                        yazyk_opisanie = (jazyk.getTextContent() != null) ? jazyk.getTextContent().trim() : "";
                        yazyk = parse110CheckToMapArray(jazyk);
                    }
                    var jb = get110ChildElement(dig, "ЖИВОТ_БОЛЕЗНЕННЫЙ");
                    if (jb != null) {
                        jivot_opisanie1 = (jb.getTextContent() != null) ? jb.getTextContent().trim() : "";
                        jivot_bol = parse110CheckToMapArray(jb);
                    }
                    var jn = get110ChildElement(dig, "ЖИВОТ_НАПРЯЖЕННЫЙ");
                    if (jn != null) {
                        jivot_opisanie2 = (jn.getTextContent() != null) ? jn.getTextContent().trim() : "";
                        jivot_napryaz = parse110CheckToMapArray(jn);
                    }
                    var jv = get110ChildElement(dig, "ЖИВОТ_ВЗДУТ");
                    if (jv != null) jivot_vzdut = parse110CheckToMapArray(jv);

                    var jm = get110ChildElement(dig, "ЖИВОТ_МЯГКИЙ");
                    if (jm != null) jivot_myagk = parse110CheckToMapArray(jm);

                    var js = get110ChildElement(dig, "УЧАСТВУЕТ_В_АКТЕ_ДЫХАНИЯ");
                    if (js != null) jivot_dyshyt = parse110CheckToMapArray(js);

                    var sp = get110ChildElement(dig, "СИМПТОМЫ_РАЗДРАЖЕНИЯ_БРЮШИНЫ");
                    if (sp != null) syndrom_r_brush = parse110CheckToMapArray(sp);

                    var pechen = get110ChildElement(dig, "ПЕЧЕНЬ");
                    if (pechen != null) {
                        pechen_opisanie = (pechen.getTextContent() != null) ? pechen.getTextContent().trim() : "";
                        this.pechen = parse110CheckToMapArray(pechen);
                    }
                    stul = get110ChildText(dig, "СТУЛ");
                }

                // — Органы мочеполовой системы
                var mp = get110ChildElement(p22, "ОРГАНЫ_МОЧЕПОЛОВОЙ_СИСТЕМЫ");
                if (mp != null) {
                    Element mch = get110ChildElement(mp, "МОЧЕИСПУСКАНИЕ");
                    if (mch != null) {
                        mocheisp_opisanie = (mch.getTextContent() != null) ? mch.getTextContent().trim() : "";
                        mocheisp = parse110CheckToMapArray(mch);
                    }
                    obem_diureza = get110ChildText(mp, "ОБЪЕМ_ДИУРЕЗА");
                    Element simp = get110ChildElement(mp, "СИМПТОМ_ПОКОЛАЧИВАНИЯ");
                    if (simp != null) {
                        simpt_pokolach_opisanie = (simp.getTextContent() != null) ? simp.getTextContent().trim() : "";
                        simpt_pokolach = parse110CheckToMapArray(simp);
                    }
                    Element narsh = get110ChildElement(mp, "НАРУШЕНИЯ_МЕНСТРУАЛЬНОГО_ЦИКЛА");
                    if (narsh != null) {
                        narush_cikla_opisanie = (narsh.getTextContent() != null) ? narsh.getTextContent().trim() : "";
                        narush_cikla = parse110CheckToMapArray(narsh);
                    }

                    poslednie_mesyachnye = get110ChildText(mp, "ПОСЛЕДНИЕ_МЕСЯЧНЫЕ");
                    mocheisp_proch_inf = get110ChildText(mp, "ПРОЧАЯ_ИНФОРМАЦИЯ");
                }

                // — Другие симптомы / локальный статус (plain текст)
                dr_simp = get110ChildText(p22, "ДРУГИЕ_СИМПТОМЫ");
                local_status = get110ChildText(p22, "ЛОКАЛЬНЫЙ_СТАТУС");

                // — Измерения (структура)
                Element mis = get110ChildElement(p22, "ИЗМЕРЕНИЯ");
                if (mis != null) {
                    // Measurements are replaced only when ИЗМЕРЕНИЯ exists. The П28 effectiveness
                    // block uses the same parser.
                    izm_ob_dan = parse110Izmerenia(mis);
                }

                // — ЭКГ
                ekg_1 = parse110EKG(get110ChildElement(p22, "ЭКГ_ДО_ОКАЗАНИЯ_ПОМОЩИ"));
                // These calls run even when the element is absent, so parse110EKG then receives
                // null and its result still replaces ekg_1 and ekg_2.
                ekg_2 = parse110EKG(get110ChildElement(p22, "ЭКГ_ПОСЛЕ_ОКАЗАНИЯ_ПОМОЩИ"));
            }

            // П23_ОСНОВНОЙ_ДИАГНОЗ
            var p23 = get110ChildElement(root, "П23_ОСНОВНОЙ_ДИАГНОЗ");
            if (p23 != null) {
                var mkb = get110ChildElement(p23, "ДИАГНОЗ_МКБ10");
                if (mkb != null) {
                    DIAG_OSN.MKB = mkb.getAttribute("КОД");
                    String adis = mkb.getAttribute("АДИС_КОД");
                    // KOD is overwritten only by a non-empty АДИС_КОД. Otherwise the KOD already
                    // held by DIAG_OSN is kept, while MKB and TXT are always replaced when
                    // ДИАГНОЗ_МКБ10 exists.
                    if (adis != null && !adis.isEmpty()) DIAG_OSN.KOD = adis;
                    DIAG_OSN.TXT = mkb.getAttribute("РАСШИФРОВКА");
                }
                // Set whenever П23 exists, even if ДИАГНОЗ_МКБ10 is absent.
                DIAG_OSN.CAPTION = get110ChildText(p23, "ДИАГНОЗ_ОПИСАНИЕ");
                osnDiagDop = get110ChildText(p23, "ДИАГНОЗ_ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ");
                // Must stay after every DIAG_OSN assignment above, because DS1 is built from MKB,
                // KOD, TXT and CAPTION as they stand at this point.
                DS1 = DIAG_OSN.getAdisString();
            }

            // П24_ОСЛОЖНЕНИЕ
            var p24 = get110ChildElement(root, "П24_ОСЛОЖНЕНИЕ");
            if (p24 != null) {
                String code = p24.getAttribute("КОД");
                String txt = p24.getAttribute("РАСШИФРОВКА");
                // A complication line is added only when КОД is non-empty. Its РАСШИФРОВКА alone
                // is never stored as a list entry.
                if (code != null && !code.isEmpty()) {
                    Diagn oslLine = new Diagn(code, txt);
                    // Appended to whatever Diag_list already holds, and this method does not clear
                    // that list.
                    diagOsl.Diag_list.add(oslLine);
                }
                diagOsl.Description = get110ChildText(p24, "ОСЛОЖНЕНИЕ_ОПИСАНИЕ");

                Element osl110n = get110ChildElement(p24, "ОСЛОЖНЕНИЕ_110");
                if (osl110n != null) osl110 = parse110CheckToMapArray(osl110n);
            }

            // П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ
            var p25 = get110ChildElement(root, "П25_ЭФФЕКТИВНОСТЬ_МЕРОПРИЯТИЙ_ПРИ_ОСЛОЖНЕНИИ");
            if (p25 != null) osl_eff = parse110CheckToMapArray(p25);

            // П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА
            var p26 = get110ChildElement(root, "П26_ОКАЗАННАЯ_ПОМОЩЬ_НА_МЕСТЕ_ВЫЗОВА");
            if (p26 != null) {
                // Both lists are emptied only when П26 is present, so reparsing a document with
                // this section does not duplicate entries. Without П26 the lists keep their
                // previous contents.
                medicaments_call_list.clear();
                medicaments_rashod_list.clear();

                // — Медикаменты
                for (var med : get110ChildElements(p26, "МАНИПУЛЯЦИЯ")) {
                    Medics m = new Medics();
                    m.time_str = med.getAttribute("ВРЕМЯ");
                    m.kod = med.getAttribute("КОД");
                    m.name = med.getAttribute("НАЗВАНИЕ");
                    try {
                        // Catches Exception, not only NumberFormatException, so a missing or
                        // non-numeric КОЛИЧЕСТВО leaves sum at the value Medics starts with.
                        m.sum = Integer.parseInt(med.getAttribute("КОЛИЧЕСТВО"));
                    } catch (Exception e) {
                        /* keep 0 if not parsable */
                    }
                    m.edizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ");
                    m.injection_type = med.getAttribute("СПОСОБ_ВВЕДЕНИЯ");
                    m.localiz = med.getAttribute("ЛОКАЛИЗАЦИЯ");
                    m.doza = med.getAttribute("ДОЗА_ЗНАЧЕНИЕ");
                    m.dozaedizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ");
                    m.caption = med.getAttribute("ОПИСАНИЕ");
                    medicaments_call_list.add(m);
                }

                MedsredstvaCall_comm = get110ChildText(p26, "ОПИСАНИЕ"); // если есть такой общий текст

                // — Операции (если есть в этой форме)
                parse110Operations(p26, operation_call_list);

                // — Расходные материалы (если есть)
                var rashod = get110ChildElement(p26, "РАСХОДНЫЕ_МАТЕРИАЛЫ");
                if (rashod != null) {
                    for (var mat : get110ChildElements(rashod, "МАТЕРИАЛ")) {
                        Medics m = new Medics();
                        m.kod = mat.getAttribute("КОД");
                        m.name = mat.getAttribute("НАЗВАНИЕ");
                        // Material quantity is kept as the raw string in sum_S, not parsed into
                        // sum, so values such as fractions pass through unchanged.
                        m.sum_S = mat.getAttribute("КОЛИЧЕСТВО");
                        // Materials have no ОПИСАНИЕ attribute here, so the caption repeats the
                        // name.
                        m.caption = m.name;
                        medicaments_rashod_list.add(m);
                    }
                }
            }

            // П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП
            var p27 = get110ChildElement(root, "П27_ОКАЗАННАЯ_ПОМОЩЬ_В_АВТОМОБИЛЕ_СМП");
            if (p27 != null) {
                // Same rule as for П26: the car list is emptied only when П27 is present.
                medicaments_car_list.clear();
                for (var med : get110ChildElements(p27, "МАНИПУЛЯЦИЯ")) {
                    Medics m = new Medics();
                    m.time_str = med.getAttribute("ВРЕМЯ");
                    m.kod = med.getAttribute("КОД");
                    m.name = med.getAttribute("НАЗВАНИЕ");
                    try {
                        m.sum = Integer.parseInt(med.getAttribute("КОЛИЧЕСТВО"));
                    } catch (Exception e) {
                        /* keep 0 if not parsable */
                    }
                    m.edizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ");
                    m.injection_type = med.getAttribute("СПОСОБ_ВВЕДЕНИЯ");
                    m.localiz = med.getAttribute("ЛОКАЛИЗАЦИЯ");
                    m.doza = med.getAttribute("ДОЗА_ЗНАЧЕНИЕ");
                    m.dozaedizm = med.getAttribute("ЕДИНИЦЫ_ИЗМЕРЕНИЯ_ДОЗЫ");
                    m.caption = med.getAttribute("ОПИСАНИЕ");
                    medicaments_car_list.add(m);
                }

                MedsredstvaCar_comm = get110ChildText(p27, "ОПИСАНИЕ"); // если есть такой общий текст

                // — Операции (если есть в этой форме)
                parse110Operations(p27, operation_car_list);

            }

            // П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ
            var p28 = get110ChildElement(root, "П28_ЭФФЕКТИВНОСТЬ_ПРОВЕДЕННЫХ_МЕРОПРИЯТИЙ");
            if (p28 != null) izm_effekt = parse110Izmerenia(p28);

            // П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ
            var p32 = get110ChildElement(root, "П32_РЕЗУЛЬТАТ_ОКАЗАНИЯ_СКОРОЙ_МЕДИЦИНСКОЙ_ПОМОЩИ");
            if (p32 != null) {
                result_call = parse110CheckToMapArray(p32);
            }

            // ============================ П33/П34 ===========================
            // П33_БОЛЬНОЙ — комментарий + выбранные позиции
            var p33 = get110ChildElement(root, "П33_БОЛЬНОЙ");
            if (p33 != null) {
                activ_comment = (p33.getTextContent() != null) ? p33.getTextContent().trim() : "";
                activ = parse110CheckToMapArray(p33);
            }

            // П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО → доставка + тип транспортировки
            var p34 = get110ChildElement(root, "П34_ТРАНСПОРТИРОВКА_БОЛЬНОГО");
            if (p34 != null) {
                var dost = get110ChildElement(p34, "СПОСОБ_ДОСТАВКИ_БОЛЬНОГО_В_АВТОМОБИЛЬ_СМП");
                if (dost != null) {
                    dostavka = parse110CheckToMapArray(dost);
                }
                var tvv = get110ChildElement(p34, "ТРАНСПОРТИРОВКА_В_АВТОМОБИЛЕ");
                if (tvv != null) {
                    transport_type = parse110CheckToMapArray(tvv);
                }
                transport_sost = get110ChildText(p34, "СОСТОЯНИЕ_ВО_ВРЕМЯ_ТРАНСПОРТИРОВКИ");
            }

            var p35 = get110ChildElement(root, "П35_РЕЗУЛЬТАТ_ВЫЕЗДА");
            if (p35 != null) {
                rslt.kod = p35.getAttribute("КОД");
                rslt.name = p35.getAttribute("РАСШИФРОВКА");
                String tr = p35.getAttribute("ТРАНСПОРТИРОВКА");
                // hosp_flag is only ever raised to 1, on a case-insensitive "TRUE". Any other
                // value leaves the previous flag untouched rather than resetting it to 0.
                if (tr != null && tr.equalsIgnoreCase("TRUE")) {
                    rslt.hosp_flag = 1;
                }
                String rjn = p35.getAttribute("РАЙОН_ГОСПИТАЛИЗАЦИИ");
                // The hospitalisation district code is replaced only by a non-empty value.
                if (rjn != null && !rjn.isEmpty()) rgsp_value.kod = rjn;

                // Читаем группы и собираем выбранные пункты по именам групп
                for (var group : get110ChildElements(p35, "ГРУППА")) {
                    String gname = group.getAttribute("имя");
                    var elements = get110ChildElements(group, "ЭЛЕМЕНТ");

                    // Groups are matched by substring of the "имя" attribute. "Выполненный" is
                    // tested first, so a name containing both words fills result110. Groups
                    // matching neither word are ignored. If several groups match the same word,
                    // the last one read replaces the earlier map.
                    if (gname != null && gname.contains("Выполненный")) {
                        result110 = new MapArray();
                        for (var el : elements) {
                            String kod = (el.getTextContent() != null) ? el.getTextContent().trim() : "";
                            String bo = el.getAttribute("выбор");
                            // Key is the element text and value is the "выбор" attribute, with
                            // "FALSE" standing in when the attribute is null.
                            result110.put(kod, bo == null ? "FALSE" : bo);
                        }
                    } else if (gname != null && gname.contains("Безрезультатный")) {
                        noresult110 = new MapArray();
                        for (var el : elements) {
                            String kod = (el.getTextContent() != null) ? el.getTextContent().trim() : "";
                            String bo = el.getAttribute("выбор");
                            noresult110.put(kod, bo == null ? "FALSE" : bo);
                        }
                    }
                }

                var hospOtdel = get110ChildElement(p35, "ПРИЕМНОЕ_ОТДЕЛЕНИЕ");
                if (hospOtdel != null) {
                    KUDA = (hospOtdel.getTextContent() != null) ? hospOtdel.getTextContent().trim() : "";
                }
                var ktoPrinyal = get110ChildElement(p35, "КТО_ПРИНЯЛ");
                if (ktoPrinyal != null) {
                    // kto_prinyal_in_STA must already exist. Only the listed attributes are
                    // written, and the reception time goes to hospTime instead.
                    kto_prinyal_in_STA.SNILS = ktoPrinyal.getAttribute("СНИЛС");
                    hospTime = ktoPrinyal.getAttribute("ВРЕМЯ_ПРИЕМА_БОЛЬНОГО");
                    kto_prinyal_in_STA.FAM = ktoPrinyal.getAttribute("ФАМИЛИЯ");
                    kto_prinyal_in_STA.IMYA = ktoPrinyal.getAttribute("ИМЯ");
                    kto_prinyal_in_STA.OTCH = ktoPrinyal.getAttribute("ОТЧЕСТВО");
                    kto_prinyal_in_STA.DNAME = ktoPrinyal.getAttribute("ДОЛЖНОСТЬ_РАСШИФРОВКА");
                }
                var diagPriem = get110ChildElement(p35, "ДИАГНОЗ_ПРИЕМНОГО_ОТДЕЛЕНИЯ");
                if (diagPriem != null) {
                    // hospDiagn must already exist. Only MKB and TXT are set here, and its KOD is
                    // left as it was.
                    hospDiagn.MKB = diagPriem.getAttribute("КОД");
                    hospDiagn.TXT = diagPriem.getAttribute("РАСШИФРОВКА");
                }
            }

            var p36 = get110ChildElement(root, "П36_ПРОЧЕЕ");
            if (p36 != null) {
                NCAR = get110ChildText(p36, "МАШИНА");
                KILO = get110ChildText(p36, "КИЛОМЕТРАЖ_ВЫЕЗДА");
                var cm1 = get110ChildElement(p36, "СООБЩЕНИЕ_ПЕРВОЕ");
                if (cm1 != null) {
                    IZV1 = cm1.getAttribute("КОМУ");
                    TIZ1 = cm1.getAttribute("ВРЕМЯ");
                    PRI1 = cm1.getAttribute("ПРИНЯЛ");
                }
                var cm2 = get110ChildElement(p36, "СООБЩЕНИЕ_ВТОРОЕ");
                if (cm2 != null) {
                    IZV2 = cm2.getAttribute("КОМУ");
                    TIZ2 = cm2.getAttribute("ВРЕМЯ");
                    PRI2 = cm2.getAttribute("ПРИНЯЛ");
                }
                INF3 = get110ChildText(p36, "ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_3");
                INF6 = get110ChildText(p36, "ДОПОЛНИТЕЛЬНАЯ_ИНФОРМАЦИЯ_6");
            }

            // ======== П37_ПРИМЕЧАНИЯ ========
            primechaniya = get110ChildText(root, "П37_ПРИМЕЧАНИЯ");


            // ======== П38_ИНТЕГРАЦИИ ========
            var ig = get110ChildElement(root, "П38_ИНТЕГРАЦИИ");
            if (ig != null) {
                var act = get110ChildElement(ig, "АКТИВ");
                if (act != null) {

                    // This block calls isEmpty and contains on get110ChildText results, so it
                    // depends on that helper returning a non-null string.
                    activ_poly.setMisId(get110ChildText(act, "КОД"));

                    String tm = get110ChildText(act, "НАЗНАЧЕН_ВРЕМЯ");
                    activ_poly.setVisitTime(tm);

                    String nz = get110ChildText(act, "НАЗНАЧЕН");
                    // Only the part before the first space is taken as the visit date, so "D T"
                    // gives "D". With no space in НАЗНАЧЕН the visit date is not set at all.
                    if (nz.contains(" ")) activ_poly.setVisitDate(nz.substring(0, nz.indexOf(" ")));
                    String sf = get110ChildText(act, "ПОЛИКЛИНИКА_АВТОМАТИЧЕСКИ");
                    // True only for a case-insensitive "TRUE". Anything else, including an empty
                    // value, sets false.
                    activ_poly.setAutoDetectPolyclinic(sf.equalsIgnoreCase("TRUE"));

                    var ad = get110ChildElement(act, "АДРЕС");
                    if (ad != null) activaddress = parse110Address(ad);
                }
            }

        } catch (Exception e) {
            // Every failure inside the method lands here, including a malformed root and an
            // exception thrown by a helper. Parsing stops at the failing step. Fields assigned
            // before it keep their new values and later ones keep their old values, so the object
            // can be left partly updated. The error is only logged, and the caller gets no signal.
            LogClass.LogToView(new Object() {
            }, "Ошибка при парсинге 110XML: " + e);
        }
    }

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


	/**
	 * Returns age as a value and unit. An empty date returns a Vozrast with all fields empty. The
	 * unit goes from years (at least one full year) to months (two or more) to weeks (more than 13
	 * days) to days.
	 */
	public static Vozrast CalcVozr(String date_Born) {
		final String D_FormaType1 = "dd.MM.yyyy";
		DateTimeFormatter formatter3 = DateTimeFormatter.ofPattern(D_FormaType1);
		Vozrast vozrast = new Vozrast();

		if (date_Born.length() > 0) {
			// A slash-separated date is accepted too: every '/' becomes '.' before parsing, so
			// "05/03/2010" reads like "05.03.2010". Any other shape makes LocalDate.parse throw.
			LocalDate born = LocalDate.parse(date_Born.replace('/', '.'), formatter3);
			LocalDate now = LocalDate.now();

			Period age = Period.between(born, now);
			int age_y = age.getYears();
			if (age_y > 0) {
				// UNIT2 stays empty for years, so getADIS_DATA yields the bare number, e.g. "34",
				// while younger ages get a letter prefix such as "м05".
				vozrast.UNIT = "ЛЕТ";
				vozrast.UNIT2 = "";
				vozrast.VALUE = String.valueOf(age_y);
			} else {
				int age_m = (int) age.toTotalMonths();
				if (age_m >= 2) {
					vozrast.UNIT = "МЕСЯЦЕВ";
					vozrast.UNIT2 = "м";
					vozrast.VALUE = twoIntToString(age_m);
				} else {
					// This branch is reached with fewer than two total months, so it can still be
					// up to about 60 days. 40 days gives weeks "05"; 10 days gives days "10". A
					// birth date after today falls here with a negative count.
					int daysI = (int) ChronoUnit.DAYS.between(born, now);
					int nedel = daysI / 7;
					if (daysI > 13) {
						vozrast.UNIT = "НЕДЕЛЬ";
						vozrast.UNIT2 = "н";
						vozrast.VALUE = twoIntToString(nedel);
					} else {
						vozrast.UNIT = "ДНЕЙ";
						vozrast.UNIT2 = "д";
						vozrast.VALUE = twoIntToString(daysI);
					}
				}
			}
		}
		return vozrast;
	}

	/**
	 * Zero-pads to at least two digits: 5 gives "05", 123 stays "123".
	 */
	static String twoIntToString(int value) {
		return String.format("%02d", value);
	}


	/**
	 * Splits off the first space-separated token. The remainder is the input with every occurrence
	 * of that token plus a space removed: "7 A B" gives {"7", "A B"}. Input without a space
	 * returns the whole string in both slots.
	 */
	String[] splitString_Space (String s_in) {
		String[] s_out1 = s_in.split(" ");
		String s_f = s_out1[0]; 
		String s_s = s_f+" ";
		String String_out =  s_in.replace(s_s, "");

		String[] s_out_return ={"",""};
		s_out_return [0] = s_f;
		s_out_return [1] = String_out;

		return s_out_return;
	}


	String getStringXMArray(String[] s) {
		String XMlines_Ar = "[";
		int count_Ar = s.length;
		for (int i = 0; i < count_Ar; i++) {
			// A separator is added only once something follows the "[", so {"a","b"} gives "[a,
			// b]" and an empty array gives "[]". A leading empty element gets no separator after
			// it.
			if (XMlines_Ar.length() > 1) {
				XMlines_Ar = XMlines_Ar + ", " + s[i];
			} else {
				XMlines_Ar = XMlines_Ar + s[i];
			}
		}
		XMlines_Ar = XMlines_Ar + "]";
		return XMlines_Ar;
	}


	/**
	 * Упаковать все файлы из папки в zip
	 * @param source путь к папке, для всех файлов которой нужно сделать zip
	 * @param destination полный путь zip-файла
	 * @throws Exception
	 */
	public static void zipFolder(String source, String destination) throws Exception
	{

		FileOutputStream fos = new FileOutputStream(destination);
		ZipOutputStream zipOut = new ZipOutputStream(fos);

		// The empty path marks the top level, so every entry name starts with the source folder's
		// own name. A file a.txt in folder out becomes "out/a.txt"; sub/b.txt becomes
		// "out/sub/b.txt".
		addFolderToZip("", source, zipOut);

		zipOut.flush();
		zipOut.close();

	}


	/**
	 * Plain files become an entry named path + "/" + file name. Directories recurse with the same
	 * path, and addFolderToZip then appends their name.
	 */
	private static void addFileToZip(String path, String srcFile, ZipOutputStream zipOut) throws Exception {
		File folder = new File(srcFile);
		if (!folder.isDirectory()) {
			byte[] buffer = new byte[1024];
			FileInputStream fis = new FileInputStream(srcFile);
			// служебный префикс X123/ в имя записи архива не попадает
			zipOut.putNextEntry(new ZipEntry(path.replace("X123/","") + "/" + folder.getName()));
			int length;
			while ((length = fis.read(buffer)) > 0) {
				zipOut.write(buffer, 0, length);
			}

		} else {
			addFolderToZip(path, srcFile, zipOut);
		}
	}


	private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zipOut) throws Exception {
		File folder = new File(srcFolder);

		// File.list() returns null when srcFolder is not an existing directory, and the loop then
		// throws NullPointerException.
		for (String fileName : folder.list()) {
			if (path.equals("")) {
				addFileToZip(folder.getName(), srcFolder + "/" + fileName, zipOut);
			} else {
				addFileToZip(path + "/" + folder.getName(), srcFolder + "/" + fileName, zipOut);
			}
		}
	}


	/**
	 * On any failure the error is logged and the one-byte array {0} is returned instead of a
	 * 16-byte MD5 digest. Callers can tell the two apart by length.
	 */
	private byte[] calculateMD5ofFile(String Source) {
		final String MD5 = "MD5";
		byte[] digest = {0};
		try {
			FileInputStream inputStream = new FileInputStream(Source);
			MessageDigest md = MessageDigest.getInstance(MD5);

			// Create byte array to read data in chunks
			byte[] byteArray = new byte[1024];
			int bytesCount = 0;

			// Read file data and update in message digest
			do {
				// The loop ends at end of stream (-1) and also on a zero-length read.
				bytesCount = inputStream.read(byteArray, 0, 1024);
				if (bytesCount > 0) {
					md.update(byteArray, 0, bytesCount);
				}
			} while (bytesCount > 0);

			// Get the hash's bytes
			digest = md.digest();
		} catch (Exception e) {
			LogClass.LogToView(new Object() {}, "Ошибка при подсчёте МД5: " + e);
		}
		return digest;
	}


	public static String ByteArraytoHexString(byte[] bytes) {
		StringBuilder buff = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF keeps negative bytes to two digits: byte -1 gives "ff" rather than
			// "ffffffff". 10 gives "a", padded below to "0a".
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				buff.append('0');
			}
			buff.append(hex);
		}
		String hash = buff.toString();
		return hash;
	}


	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public void setRabbitSendEvetsListener(rabbitSendEvetsListener eventListener) {
		listener = eventListener;
	}


	public static class Sotrudnik implements Serializable {
		public String FAM;  		// Фамилия
		public String ID;  		// Идентификатор специалиста
		public String SNILS;
		public String IMYA; 		// имя
		public String OTCH;
		public String DKOD;  // код отделения
		public String DNAME;
		public String FIO;  	// ФИО
		public String ADIS_ID; 	 	// код специалиста
		public String PROF; 	// профессия
		public String ADIS_DATA; //ADIS_ID + FIO


		/**
		 * KOD_NAME is "ADIS_ID FIO". It is parsed only when it has more than two non-space
		 * characters; then the SNILS is looked up in the database. Otherwise all fields stay empty
		 * except PROF.
		 */
		public Sotrudnik(String KOD_NAME, String PROF) {
			FIO = "";
			ID = "";
			ADIS_ID = "";
			SNILS = "";
			this.PROF = PROF;
			ADIS_DATA = "";
			FAM = "";
			IMYA = "";
			OTCH = "";
			DKOD = "";
			DNAME = "";

			if (( KOD_NAME.replace(" ", "")).length()>2) {
				setFromADIS_DATA(KOD_NAME);
				setSNILS();
			}
		}

		public Sotrudnik() {
			FIO = "";
			ID = "";
			ADIS_ID = "";
			PROF = "";
			ADIS_DATA = "";
			FAM = "";
			IMYA = "";
			OTCH = "";
			DKOD = "";
			DNAME = "";
			SNILS = "";
		}

		public String getADIS_DATA() {
			ADIS_DATA = ADIS_ID + " " + FIO;
			return ADIS_DATA;
		}

		public void setFromADIS_DATA(String ADIS_DATA) {
			// The first token is the code and the rest is the name: "15 Ivanov I. I." gives
			// ADIS_ID "15", FIO "Ivanov I. I.".
			this.ADIS_ID = ADIS_DATA.split(" ")[0];
			this.FIO = ADIS_DATA.replace(ADIS_ID + " ", "");
		}

		public void setFromADIS_ID(String ktoId) {

			// A null code leaves every field unchanged. SNILS and ID both receive the same
			// getStaffInfoByKod result.
			if (ktoId!=null) {
				this.ADIS_ID = ktoId;
				DatabaseManager db = new DatabaseManager();
				FIO = db.getStaffFIOByKod(ktoId);
				SNILS  = db.getStaffInfoByKod(ADIS_ID);
				ID = db.getStaffInfoByKod(ADIS_ID);
				db.closeDataBaseManager();
			}
		}

		public void setSNILS() {
			DatabaseManager db = new DatabaseManager();
			// Spaces and hyphens are stripped, and the same value goes to both ID and SNILS.
			ID = SNILS = db.getStaffInfoByKod(ADIS_ID).replace(" ","").replace("-","");
			db.closeDataBaseManager();
		}


		public String getFIO() {
			String IO = getIO();
			String FIO;

			if (IO.length()>0) {
				FIO = this.FAM + " " + IO;
			}else{
				FIO = this.FAM;
			}
			return FIO;
		}


		/**
		 * An initial for the first name needs at least two characters, while the patronymic needs
		 * one: IMYA "Ivan", OTCH "P" gives "I. P.", and getFIO then gives "FAM I. P.".
		 */
		public String getIO() {
			String SPEC_IO = "";

			int count_Imya = IMYA.length();
			if (count_Imya > 1) {
				SPEC_IO = IMYA.substring(0, 1) + ".";
			}

			int count_Otch = OTCH.length();
			if (count_Otch > 0) {
				if (SPEC_IO.length() > 1) {
					SPEC_IO = SPEC_IO + " ";
				}
				SPEC_IO = SPEC_IO + OTCH.substring(0, 1) + ".";
			}
			return SPEC_IO;
		}

	}

	//  единицы измерения
	public static class Izmerenia implements Serializable {
		public String temp_izm_E = "°C";                                         // единицы измерения температуры
		public String ad_rab_izm_E = "мм. рт.ст.";                               // единицы измерения рабочего артериального давления
		public String ad_izm_E = "мм. рт.ст.";                                   // единицы измерения артериального давления
		public String puls_izm_E = "ударов в минуту";                            // единицы измерения пульса
		public String chss_izm_E = "в минуту";                                   // единицы измерения частоты сердечных сокращений
		public String chd_izm_E = "в минуту";                                    // единицы измерения частоты дыхания
		public String pulsoxymetria_izm_E = "";                                  // единицы измерения пульсоксиметрии
		public String glukometria_izm_E = "ммоль/л";                             // единицы измерения глюкометрии

		// показания измерений
		public String ad_rab_izm;                                                 // показания рабочего артериального давления
		public String ad_izm;                                                     // показания артериального давления
		public String puls_izm;                                                   // показания пульса
		public String chss_izm;                                                   // показания частоты сердечных сокращений
		public String chd_izm;                                                    // показания частоты дыхания
		public String temp_izm;                                                   // показания температура
		public String pulsoxymetria_izm;                                          // показания пульсоксиметрии
		public String glukometria_izm;                                            // показания глюкометрии

		public Izmerenia() {
			ad_rab_izm = "";
			ad_izm = "";
			puls_izm = "";
			chss_izm = "";
			chd_izm = "";
			temp_izm = "";
			pulsoxymetria_izm = "";
			glukometria_izm = "";
		}

	}

	public static class Diagn implements Serializable {
		public String KOD; // код
		public String MKB; // код МКБ
		public String TXT; // текст диагноза
		public String CAPTION; // фактичское значение диагноза

		public String ADIS_STRING;

		public Diagn(String MKB, String TXT) {
			this.MKB = MKB;
			this.TXT = TXT;
			CAPTION = "";
			KOD = "";
			ADIS_STRING = getAdisString();
		}

		public  Diagn(String KOD, String MKB, String TXT) {
			this.MKB = MKB;
			this.TXT = TXT;
			CAPTION = "";
			this.KOD = KOD;
			ADIS_STRING = getAdisString();
		}

		public Diagn() {
			MKB = "";
			TXT = "";
			KOD = "";
			CAPTION = "";
			ADIS_STRING ="";
		}

		public boolean captionIsTxt() {
			// Compared ignoring case.
			return CAPTION.equalsIgnoreCase(TXT);
		}

		public String getAdisString() {
            String out = "";
            LogClass.LogToView(new Object() {},
                    "this.KOD=" + this.KOD + " this.MKB=" + this.MKB + "  this.TXT=" + this.TXT);
            // Without a KOD the string is empty, so the two-argument constructor always stores "".
            // The code is right-padded to six characters: "I10" gives "I10   " followed by TXT.
            if ((KOD.length() > 0)) {
                String komment = StringUtils.rightPad(KOD, 6, " ");
                out = komment + TXT;
            }
            return out;
		}

	}

	/**
	 * Класс, представляющий адрес вызова
	 */
	public static class Address implements Serializable {
		public String rjon = "";
		public String city = "";
		public String area = "";
		public String city_id = "";
		public String ulic = "";
		public int ulic_id = 0;
		public String dom = "";
		public String korpus = "";
		public String podezd = "";
		public String kod_podezd = "";
		public String etaj = "";
		public String kvartira = "";
		public String komnata = "";
		public String latitude = "";
		public String longitude = "";
		public String fias = "";
		public String kladr = "";
		public boolean isNoADIS = false;
		public String dopInfo = "";//дополнительная информация об адресе


		/**
		 * Заполняет kladr и ulic_id по справочнику улиц (по улице, городу и району)
		 */
		public void  setBySpr() {
			try {
				// Matching runs only for ADIS addresses with district, city and street all filled.
				// Only the district's first word is passed to the lookup.
				if(!isNoADIS && !rjon.isBlank() && !city.isBlank() && !ulic.isBlank()){
					Directory.StretObj stretObj = CallInfo.dir.getStreetByNameCityRj( ulic,city,this.rjon.split(" ")[0]);
					// When the street is not found, kladr and ulic_id keep their previous values.
					// An unset CallInfo.dir throws inside the try and is only logged.
					if (!stretObj.kod.isEmpty()) {
						this.kladr = stretObj.adis_id;
						this.ulic_id = stretObj.spr_id;
					}
				}
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "Exception: " + e);
			}
		}

		public String getAddressString(){
			String out = "";
			try {
				String kv = "";
				if (!this.kvartira.isEmpty()) {
					kv = ", кв. " + this.kvartira;
				}

				String dm = "";
				if (!this.dom.isEmpty()) {
					dm = ", д. " + this.dom;
				}

				String korp = "";
				if (!this.korpus.isEmpty()) {
					korp = " к " + this.korpus;
				}

				String ulc = "";
				if (!this.ulic.isEmpty()) {
					ulc = ", ул. " + this.ulic;
				}

				// Empty parts are left out, but the city is always placed first: "(City, ул. X, д.
				// 5 к 2, кв. 10)".
				out = "(" + this.city + ulc + dm + korp + kv + ")";
			} catch (Exception e) {
				LogClass.LogToView(new Object() {}, "Ошибка при составлении адреса: " + e);
			}
			return out;
		}

		/**
		 * dopInfo is not reset here.
		 */
		public void clear() {
			this.area = "";
			this.rjon = "";
			this.city = "";
			this.city_id = "";
			this.ulic = "";
			this.ulic_id = 0;
			this.dom = "";
			this.korpus = "";
			this.podezd = ""	;
			this.kod_podezd = "";
			this.etaj = "";
			this.kvartira = "";
			this.komnata = "";
			this.latitude = "";
			this.longitude = "";
			this.fias = "";
			this.kladr = "";
			this.isNoADIS = false;
		}

		/**
		 * dopInfo is not copied.
		 */
		public void set(Address value) {
			this.area = value.area;
			this.rjon = value.rjon;
			this.city = value.city;
			this.city_id = value.city_id;
			this.ulic =  value.ulic;
			this.ulic_id = value.ulic_id;
			this.dom = value.dom;
			this.korpus = value.korpus;
			this.podezd = value.podezd;
			this.kod_podezd = value.kod_podezd;
			this.etaj = value.etaj;
			this.kvartira = value.kvartira;
			this.komnata = value.komnata;
			this.latitude = value.latitude;
			this.longitude = value.longitude;
			this.fias = value.fias;
			this.kladr = value.kladr;
			this.isNoADIS = value.isNoADIS;

		}
	}


	public static class Activ implements Serializable {
		String policlinicName = "";//название поликлиники
		String policlinicCode = "";//код поликлиники
		String visitDate = "";//дата визита
		String visitTime = "";//время визита
		String sendDateTime = "";//дата и время отправки
		boolean autoDetectPolyclinic = false; //Автоматически определенная поликлиника
		int countSend = 0; // количество отправок
		String phoneNumber = ""; // номер телефона
		String misId = ""; // идентификатор в МИС
		String registrationDate = ""; // дата регистрации
		String lpuOid = ""; // OID медицинской организации
		String lpuName = ""; // наименование МО

		public String getDateTimeDotToDashT(){
		 	// visitTime is expected as HH:mm; ":00" adds the seconds before conversion.
		 	String out = StringTools.convertDateTimeDotToDashT(visitDate + " " + visitTime + ":00");
		 	return out;
		}

		public String getDateTimeDotToDash(){
			String out = StringTools.convertDateTimeDotToDash(visitDate + " " + visitTime + ":00");
			return out;
		}

		public String getDateSendActivPrint(){
			String out = StringTools.convertDateTimeBigToDT1(this.registrationDate);
			return out;
		}

		public String getPoliclinicName() {
			return policlinicName;
		}

		public void setPoliclinicName(String policlinicName) {
			this.policlinicName = policlinicName;
		}

		public String getPoliclinicCode() {
			return policlinicCode;
		}

		public void setPoliclinicCode(String policlinicCode) {
			this.policlinicCode = policlinicCode;
		}

		public String getVisitDate() {
			return visitDate;
		}

		public void setVisitDate(String visitDate) {
			this.visitDate = visitDate;
		}

		public String getVisitTime() {
			return visitTime;
		}

		public void setVisitTime(String visitTime) {
			this.visitTime = visitTime;
		}

		public String getSendDateTime() {
			return sendDateTime;
		}

		public void setSendDateTime(String sendDateTime) {
			this.sendDateTime = sendDateTime;
		}

		public boolean isAutoDetectPolyclinic() {
			return autoDetectPolyclinic;
		}

		public void setAutoDetectPolyclinic(boolean autoDetectPolyclinic) {
			this.autoDetectPolyclinic = autoDetectPolyclinic;
		}

		public int getCountSend() {
			return countSend;
		}

		public void setCountSend(int countSend) {
			this.countSend = countSend;
		}

		public String getMisId() {
			return misId;
		}

		public void setMisId(String misId) {
			this.misId = misId;
		}

		public String getRegistrationDate() {
			return registrationDate;
		}

		public void setRegistrationDate(String registrationDate) {
			this.registrationDate = registrationDate;
		}

		public String getLpuOid() {
			return lpuOid;
		}

		public void setLpuOid(String lpuOid) {
			this.lpuOid = lpuOid;
		}

		public String getLpuName() {
			return lpuName;
		}

		public void setLpuName(String lpuName) {
			this.lpuName = lpuName;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
	}
}

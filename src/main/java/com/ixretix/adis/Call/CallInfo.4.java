package com.ixretix.adis.Call;

import android.content.Context;
import com.ixretix.adis.Directory;
import com.ixretix.adis.Tools.MapArray;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CallInfo implements Serializable{

	public static Directory dir;
	
	public String NUMV = ""; // Номер поступившего вызова
	public String NGOD = ""; // Год заявки
	public String PRTY = ""; // Приоритет вызова
	public String RJON = ""; // Район (ком)
	public String CITY = ""; // Город заявки
	public String ULIC = ""; // Улица
	public String DOM = "";  // Дом
	public String KVAR = ""; // Квартира
	public String PODZ = ""; // Подъезд
	public String ETAJ = ""; // Этаж
	public String TELF = ""; // Телефон заявителя
	public String MEST = ""; // Место вызова
	public String COMM = ""; // Комментарий к вызову
	public String POVD = ""; // Повод
	public String TPOVD = "";// Текст повода
	public String FAM = "";  // Фамилия заявителя
	public String IMYA = ""; // Имя заявителя
	public String OTCH = ""; // Отчество заявителя
	public String VOZR = ""; // Возраст заявителя
	public String POL = "";  // Пол заявителя
	public String KTOV = ""; // Код смены
	public String POVT = ""; // Повторный вызов
	public String PROF = ""; // Привязка к бригаде
	public String PRFB = ""; // Привязка к бригаде Биограф
	public String DPRM = ""; // Дата/время принятия вызова
	public String TPRM = ""; // Время принятия вызова
	public String TPER = ""; // Время передачи бригаде
	public String VYEZ = ""; // Время выезда бригады
	public String PRZD = ""; // Прибытие на место вызова 
	public String TVZV = ""; // Время возврата в ПСС
	public String TGSP = ""; // Время госпитализации
	public String TSTA = ""; // Время окончания вызова
	public String TISP = ""; // Время исполнения (справка)
	public String KOD1 = ""; // Код подстанции
	public String DS1 = "";  // Диагноз (текст)
	public String DATR = "";
	public String DATRdot = "";
	public String SNILS = "";
	public String DSP2 = ""; // Результат обслуживания вызова (справка) 
	public String NUMB = ""; // Номер бригады
	public String SOST = ""; // Статус вызова
	public String STXT = ""; // Статус вызова (текст)
	public String REZL = ""; // Результат выезда
	public String DS2 = "";  // МКБ диагноз
	public String TRAV = ""; // Характер травмы
	public String ClinicAlco = ""; // Алкогольное опьянение
	public String DSP1 = ""; // Особый случай (справка)
	public String DSPP = ""; // Нет особых случаев (справка)
	public String KUDA = ""; // Куда доставлен
	public String RGSP = ""; // Регион доставки
	public String KAKP = ""; // Как поступил
	public String KILO = ""; // Код линии оператора
	public String PRJN = ""; // Привязка к номеру звонка
	public String PCTY = "";	// Привязка к номеру звонка (город)
	public String PULC = ""; // Привязка к номеру звонка (улица)
	public String PDOM = "";	// Привязка к номеру звонка (дом)
	public String PKVR = "";	// Привязка к номеру звонка (квартира)
	public String KOD2 = ""; // Код страховой компании
	public String PLNK = ""; // Плановый вызов
	public String POLI = ""; // Полис страховой
	public String SPOL = ""; // Серия полиса
	public String INF1 = ""; // Информация 1
	public String INF4 = ""; // Информация 4
	public String INF2 = ""; // Информация 2
	public String INF3 = ""; // Информация 3
	public String INF5 = ""; // Информация 5
	public String INF6 = ""; // Информация 6
	
	public boolean representative_enable;
	public String representative_fam;
	public String representative_im;
	public String representative_ot;
	public String representative_dr;
	public Directory.Typed representative_docktype;
	public String representative_docsernum;
	public String representative_docdate;
	public String representative_dockem;
	
	public String SMPT; // Код повода
	public String STAN; // Код вызова
	public String DOKT; // Код врача
	public String VR51; // Время бригады СМП до 51 вызова
	public String D201; // Диагноз 2
	public String SMPP; // МКБ 2
	public String num_1; // Номер меропр 1 (Мед маневры)
	public String num_2; // Номер меропр 2 (Мед маневры)
	public String num_3; // Номер меропр 3 (Мед маневры)
	public String num_4; // Номер меропр 4 (Мед маневры)
	public String SMPB; // Код диагноза
	public String profil; // Специальность (профиль) бригады
	public String NCAR; // Особые записи вызова (номер, код)
	public String STBR; //Состояние бригады
	public String STBB; //Состояние бригады Биограф
	public String RegMesto; // Типовое место для регистрации бригады
	public boolean regIsNotAdis;
	public String IZV1; //Извещение 1
	public String TIZ1; //Извещение 1_время
	public String PRI1; //Извещение 1_признак
	public String IZV2; //Извещение 2
	public String TIZ2; //Извещение 2_время
	public String PRI2; //Извещение 2_признак
	public String extid; //Внешний идентификатор
	public String ferslExtId; //Внешний идентификатор
	
	String region;
	
	public String ResultCall;
	public Diagn DIAG_OSN;
	public AllTime allTime;
	public Vozrast vzrst;
	public Address homeaddress;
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
	public MapArray soznanie_5;
	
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
	public Directory.Region region_spr;
	public Directory.Socst socpol;
	public Directory.Typed typed;
	public String inostr_country; // Код страны гражданства
	public MapArray inostr;
	
	public MapArray sogl_osmotr;
	public MapArray sogl_hosp;
	public String osmotr_otkaz_pr;
	public String hosp_otkaz_pr;
	public Directory.Smo smo;
	public Directory.Travm prich_n_s; // Код вида травмы
	public Directory.Rajon rgsp_value;
	public Directory.Przad przad;
	
	public String PrOpozd;
	public String PrOpozdDrugoe;
	public String AnamnezEpid;
	public MapArray AnamnezAlergoBool;
	public String AnamnezAlergo;
	public String AnamnezGinekol;
	
	public MapArray obs_sost;
	
	
	public MapArray poved;
	public MapArray soznanie;
	public int shk_rankin = -1;
	public int shk_lams = -1;
	public int shk_aspects = -1;
	public MapArray menin_znak;
	public MapArray zrachki;
	public String zrachki_opisanie;
	public MapArray anizokoria;
	public String anizokoria_opisanie;
	public MapArray nistagm;
	public String nistagm_opisanie;
	public MapArray react_svet;
	public String react_svet_opisanie;
	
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
}

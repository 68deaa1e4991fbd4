package com.ixretix.adis.Call;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.medical_list.Medics;
import java.io.File;
import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one call card as public mutable fields, which parsJsonCall fills in place. String fields
 * with an initializer read as "" before parsing; the others are null, 0 or false until set.
 * Writing an instance with Java serialization requires the type of every non-transient field,
 * including Address, Sotrudnik, MapArray and the Directory types, to be Serializable as well.
 */
public class CallInfo implements Serializable {

		public String obs_sost_opisanie   ;
		public String poved_opisanie   ;
		public String soznanie_opisanie   ;
		public int soznanie_shkg   ;

	   public  String callId = "";
	   public  String NUMV = "";
	   public  String NGOD = "";
	   public  String PRTY = "";
	   public  String RJON = "";
	   public  String CITY = "";
	   public  String ULIC = "";
	   public  String DOM = "";
	   public  String KVAR = "";
	   public  String PODZ = "";
	   public  String ETAJ = "";
	   public  String KODP = "";
	   public  String TELF = "";
	   public  String MEST = "";
	   public  String COMM = "";
	   public  String POVD = "";
	   public  String TPOVD = "";
	   public  String FAM = "";
	   public  String IMYA = "";
	   public  String OTCH = "";
	   public  String VOZR = "";
	   public  String POL = "";
	   public  String KTOV = "";
	   public  String POVT = "";
	   public  String PROF = "";
	   public  String PRFB = "";
	   public  String DPRM = "";
	   public  String TPRM = "";
	   public  String TPER = "";
	   public  String VYEZ = "";
	   public  String PRZD = "";
	   public  String TISP = "";
	   public  String TGSP = "";
	   public  String TSTA = "";
	   public  String DSP2 = "";
	   public  String NUMB = "";
	   public  String SOST = "";
	   public  String KUDA = "";
	   public  String DS1 = "";
	   public  String LONG = "";
	   public  String LATI = "";
	   public  String DATR = "";
	   public  String DATRdot = "";
	   public  String SNILS = "";
	   public  String RGSP = "";
	   public  String REZL = "";
	   public  String DS2 = "";
	   public  String TRAV = "";
	   public  String ClinicAlco = "";
	   public  String DSP1 = "";
	   public  String DSPP = "";
	   public  String KAKP = "";
	   public  String KILO = "";
	   public  String PRJN = "";
	   public  String PCTY = "";
	   public  String PULC = "";
	   public  String PDOM = "";
	   public  String PKVR = "";
	   public  String KOD1 = "";
	   public  String KOD2 = "";
	   public  String PLNK = "";
	   public  String PLNK_ID = "";
	   public  String PLNK_RJON = "";
	   
	   public  String POLI = "";
	   public  String SPOL = "";
	   public  String INF1 = "";
	   public  String INF4 = "";
	   public  String INF2 = "";
	   public  String INF3 = "";
	   public  String INF5 = "";
	   public  String INF6 = "";
	   public  String TVZV = "";
	   
	   public  String osnDiagRLG_ST = "";
	   public  String osnDiagDop = "";
	   
	   public  String polis_date_in = "";
	   public  String polis_date_out = "";

		public boolean representative_enable   ;
	public String representative_fam; 
	public String representative_im; 
	public String representative_ot; 
	public String representative_dr; 
	public Directory.Typed representative_docktype; 
	public String representative_docsernum; 
	public String representative_docdate; 
	public String representative_dockem; 

	   public String num_1;
	   public String num_2;
	   public String num_3;
	   public String num_4;

	   public  String SMPB   ;
	   public  String profil   ;
	   public  String NCAR   ;
	   public  String STBR   ;
	   public  String STBB   ;
	   public  String RegMesto   ;
	   public boolean regIsNotAdis;
	   public  String IZV1   ;
	   public  String TIZ1   ;
	   public  String PRI1   ;
	   public  String IZV2   ;
	   public  String TIZ2   ;
	   public  String PRI2   ;
	   public  String extid   ;
	   public  String ferslExtId   ;
	   public  String ResultCall   ;

	   public  Diagn DIAG_OSN   ;
	   public  AllTime allTime   ;
	   public  Vozrast vzrst   ;
	    
		public  Address homeaddress;
		public  Address calladdress;
		public  Address activaddress;
	    
	   public  String MestoRab   ;
		public String docKemVydan   ;
		public String docKogdaVydan   ;
	   
	   public  Povod povod   ;
	   public  Diagn hospDiagn   ;
	   public String hospTime   ;
	   public  MapArray povd110   ;
	   public  MapArray typev110   ;
	   public  MapArray vid_tr110   ;
	   public  MapArray mesto110   ;
	   public  MapArray mesto110_5   ;
	   public  MapArray osl110   ;
	   public  MapArray soznanie_5   ;
	    
	   public  Sotrudnik kto_prinyal   ;
	   public  Sotrudnik kto_naznachil   ;
	   public  Sotrudnik kto_peredal   ;
	   public  Sotrudnik st_brig   ;
	   public  Sotrudnik pom_1   ;
	   public  Sotrudnik pom_2   ;
	   public  Sotrudnik voditel   ;
	   public  Sotrudnik kto_prinyal_in_STA   ;
	   
	   public String RegMesto_comm   ;
	   public String KakPoluchen   ;
	   public String jaloby   ;
	   public String anamnez   ;

	   public  MapArray sostavBrgt   ;
	   public  String alcho_prznk   ;
	   public  String alcho_svidet   ;
	   
	   public  Directory.Reslt  rslt   ;
	   public  Directory.Region  region_spr   ;
	   public  Directory.Socst  socpol   ;
	   public  Directory.Typed  typed   ;

	    public String inostr_country   ;
	   public  MapArray inostr   ;
	   public  MapArray sogl_osmotr   ;
	   public  MapArray sogl_hosp   ;
	   public  String osmotr_otkaz_pr   ;
	   public  String hosp_otkaz_pr   ;

	   public  Directory.Smo  smo   ;
	   public  Directory.Travm  prich_n_s   ;
	   public  Directory.Rajon  rgsp_value   ;
	   public  Directory.Przad  przad   ;
	   
	   public String PrOpozd   ;

	   public String AnamnezEpid   ;
	   
	   public MapArray AnamnezAlergoBool   ;
	   public String AnamnezAlergo   ;
	   public String AnamnezGinekol   ;
	   
	    public MapArray obs_sost   ;
	   public  MapArray poved   ; 
	   public  MapArray soznanie   ; 

		public int shk_rankin   ;
	public int shk_lams   ;
	public int shk_aspects   ;

	   public  MapArray zrachki   ; 
		public String zrachki_opisanie   ;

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
}

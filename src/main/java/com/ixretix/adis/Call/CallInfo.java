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

/**
 * Per-call record in which every value is a public field, read and written directly by other code.
 * Static fields, including dir and the option arrays, are not part of the serialized form. Every
 * non-null instance field value must itself be serializable for the record to be written out.
 */
public class CallInfo implements Serializable {

    /**
     * Callback taking an operation name and an integer status. One instance is kept in listener.
     */
    public interface rabbitSendEvetsListener {
        void onEvent(String operation, int success);
    }

    public static class Vozrast implements Serializable {
        public String VALUE = "";
        public String UNIT = "";
        public String UNIT2 = "";
        public String ADIS_DATA = "";

        public String getADIS_DATA() {
            // UNIT2 comes first with no separator. The result is also stored back in ADIS_DATA, so
            // that field only matches the parts after this getter has run. Example: UNIT2 "X" and
            // VALUE "12" give "X12".
            ADIS_DATA = UNIT2 + VALUE;
            return ADIS_DATA;
        }
    }

    public static class Povod implements Serializable {
        public String KOD = "";
        public String VALUE = "";
        public String COMM = "";
        public String IN_VALUE = "";
        public String ADIS_DATA = "";

        public Povod() {

        }

        /**
         * COMM is set first, and parsing only writes KOD and VALUE, so the code passed here is
         * kept either way.
         */
        public Povod(String data_string, String ksms_code) {
            COMM = ksms_code;
            setFromADIS_DATA(data_string);
        }

        String getADIS_DATA() {
            // This is the inverse of the long-value branch of setFromADIS_DATA when KOD has three
            // characters: KOD "ABC" and VALUE "text" give "ABC text", which parses back to the
            // same pair.
            ADIS_DATA = KOD + " " + VALUE;
            return ADIS_DATA;
        }

        public void setFromADIS_DATA(String ADIS_DATA) {
            // A null input leaves KOD and VALUE as they were.
            if (ADIS_DATA != null) {
                if (ADIS_DATA.length() > 4) {
                    // KOD is the text before the first space, but VALUE always starts at index 4,
                    // so the format assumes a three-character code followed by one separator.
                    // Example: "ABC text" gives KOD "ABC" and VALUE "text".
                    final String kod_space[] = ADIS_DATA.split(" ");
                    KOD = kod_space[0];
                    VALUE = ADIS_DATA.substring(4);
                } else {
                    // short value holds only the code: look the reason up in the directory
                    Directory.Reason tr = new Directory.Reason();
                    tr.setFromKod(ADIS_DATA);
                    KOD = tr.kod;
                    VALUE = tr.name;
                }
            }
        }
    }

    public static class EKG implements Serializable {
        public List<String> filenames;
        public String DATE = "";
        public String RITM = "";
        public String EOS = "";
        public String ST = "";
        public String ST_value = "";
        public String CHSS = "";
        public String P = "";
        public String PQ = "";
        public String QRS = "";
        public String QT = "";
        public String RR = "";
        public String T = "";
        public String TIME = "";
        public String VALUE = "";

        public EKG() {
            TIME = "";
            VALUE = "";
        }

        public EKG(String T, String V) {
            TIME = T;
            VALUE = V;
        }

        public String DATE_TIME() {
            // Seconds are appended only when both parts are present, so TIME is expected as hours
            // and minutes. With a date set, TIME "14:30" becomes "<DATE> 14:30:00". Without a
            // date, TIME is returned unchanged and without seconds.
            if (DATE.length() > 0 && TIME.length() > 0) return DATE + " " + TIME + ":00";
            return TIME;
        }

        public void addFileName(String FN) {
            filenames.add(FN);
        }
    }

    public static class DiagSoput implements Serializable {
        public List<Diagn> Diag_list = new ArrayList<Diagn>();
        public String Description = "";

        public DiagSoput() {
            Diag_list = new ArrayList<Diagn>();
            Description = "";
        }

        /**
         * Keeps the list passed in rather than a copy, so later changes the caller makes to that
         * list show up here.
         */
        public DiagSoput(List<Diagn> diag_list, String Description) {
            Diag_list = diag_list;
            this.Description = Description;
        }

        public String getNameDescription() {
            String result = "";
            if (Diag_list.size() > 0) {
                for (Diagn diag : Diag_list) {
                    // Entries whose TXT has three characters or fewer are skipped, and the rest
                    // are joined with ", ". An empty list, or one holding only short entries,
                    // gives "".
                    if (diag.TXT.length() > 3) {
                        if (result.equals("")) {
                            result += diag.TXT;
                        } else {
                            result += ", " + diag.TXT;
                        }
                    }
                }
            }
            return result;
        }

    }

    public static class AllTime implements Serializable {
        public String VALUE = "";
        public String UNIT = "";
        public String UNIT2 = "МИН";
        public String FULL_DATA = "";

        public String getFull() {
            // Also overwrites FULL_DATA. UNIT2 starts as a fixed unit label, so VALUE "45" gives
            // "45 " followed by that label unless UNIT2 was changed.
            FULL_DATA = VALUE + " " + UNIT2;
            return FULL_DATA;
        }

        public String getMinHour() {
            String result = "";
            try {
                // VALUE is read as a whole number of minutes. A value that does not parse is
                // logged, and the method then returns "".
                final int value = Integer.parseInt(VALUE);
                if (value > 60) {
                    // Example: 125 gives hour 2 and min 5, so "02:05". Hours are padded but never
                    // cut, so 6000 gives "100:00".
                    int hour = value / 60;
                    int min = value % 60;
                    result = StringUtils.leftPad(hour + "", 2, '0') + ":" + StringUtils.leftPad(min + "", 2, '0');
                } else {
                    // Values of 60 or less are shown as minutes under a zero hour. The original
                    // text is padded here, not the parsed number: "5" gives "00:05".
                    result = "00:" + StringUtils.leftPad(VALUE, 2, '0');
                }
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "getMinHour error: " + e);
            }
            return result;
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
    public boolean representative_enable;
    public String representative_fam;
    public String representative_im;
    public String representative_ot;
    public String representative_dr;
    public Directory.Typed representative_docktype;
    public String representative_docsernum;
    public String representative_docdate;
    public String representative_dockem;
    public String SMPT;
    public String STAN;
    public String DOKT;
    public String VR51;
    public String D201;
    public String SMPP;
    public String num_1;
    public String num_2;
    public String num_3;
    public String num_4;
    public String SMPB;
    public String profil;
    public String NCAR;
    public String STBR;
    public String STBB;
    public String RegMesto;
    public boolean regIsNotAdis;
    public String IZV1;
    public String TIZ1;
    public String PRI1;
    public String IZV2;
    public String TIZ2;
    public String PRI2;
    public String extid;
    public String ferslExtId;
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
    public String inostr_country;
    public MapArray inostr;
    public MapArray sogl_osmotr;
    public MapArray sogl_hosp;
    public String osmotr_otkaz_pr;
    public String hosp_otkaz_pr;
    public Directory.Smo smo;
    public Directory.Travm prich_n_s;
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
    public int shk_rankin;
    public int shk_lams;
    public int shk_aspects;
    public MapArray menin_znak;
    public MapArray zrachki;
    public String zrachki_opisanie;
    public MapArray anizokoria;
    public String anizokoria_opisanie;
    public MapArray nistagm;
    public String nistagm_opisanie;
    public MapArray react_svet;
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
    public MapArray mramornost;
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
}

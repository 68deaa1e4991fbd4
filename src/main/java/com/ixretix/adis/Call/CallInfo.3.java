package com.ixretix.adis.Call;

import com.ixretix.adis.Directory;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.database.model.Calls;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one call's data as string columns plus nested objects and MapArray groups. Because it is
 * Serializable, every non-static field type must be serializable too, or writing an instance
 * throws NotSerializableException.
 */
public class CallInfo implements Serializable {
    /**
     * This field is static, so one Directory is shared by every CallInfo and each constructor call
     * replaces it. Being static, it is also left out when an instance is serialized.
     */
    public static Directory dir;
    /**
     * The empty-string defaults keep these fields non-null only until the constructor copies row
     * values over them.
     */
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
    public String KTOV = "";
    public String POVT = "";
    public String PROF = "";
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
    public String KUDA = "";
    public String DS1 = "";
    public String LONG = "";
    public String LATI = "";
    public String DATR = "";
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
    public String POLI = "";
    public String SPOL = "";
    public String INF1 = "";
    public String INF4 = "";
    public String INF2 = "";
    public String INF3 = "";
    public String INF5 = "";
    public String INF6 = "";
    public String TVZV = "";
    /**
     * This is not read from the Calls row and stays false unless parsJsonCall sets it.
     */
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
    public CallInfo.AllTime allTime = new CallInfo.AllTime();
    public CallInfo.Vozrast vzrst = new CallInfo.Vozrast();
    /**
     * These are three separate Address objects, so editing one address never changes the others.
     */
    public CallInfo.Address homeaddress = new CallInfo.Address();
    public CallInfo.Address calladdress = new CallInfo.Address();
    public CallInfo.Address activaddress = new CallInfo.Address();
    public String MestoRab = "";
    public String docKemVydan = "";
    public String docKogdaVydan = "";
    public CallInfo.Povod povod = new CallInfo.Povod();
    public Diagn hospDiagn = new Diagn();
    public String hospTime = "";
    /**
     * Each MapArray starts as its own empty instance rather than null, so no two fields share a
     * collection.
     */
    public MapArray povd110 = new MapArray();
    public MapArray typev110 = new MapArray();
    public MapArray vid_tr110 = new MapArray();
    public MapArray mesto110 = new MapArray();
    public MapArray mesto110_5 = new MapArray();
    public MapArray osl110 = new MapArray();
    public MapArray soznanie_5 = new MapArray();
    public CallInfo.Sotrudnik kto_prinyal = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik kto_naznachil = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik kto_peredal = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik st_brig = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik pom_1 = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik pom_2 = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik voditel = new CallInfo.Sotrudnik();
    public CallInfo.Sotrudnik kto_prinyal_in_STA = new CallInfo.Sotrudnik();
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
    /**
     * Scores start at -1 rather than 0, so a score of 0 can be told apart from one never filled
     * in. vash is reset to -1 in the constructor the same way.
     */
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
    public MapArray mramornost = new MapArray();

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
        // This is taken from the row, so it may differ from the false set above. to_send and
        // isSaveJsonCallFile are not copied and stay false here.
        this.save = calls.isSave();
        // This must be assigned before parsJsonCall runs below.
        this.json = calls.getJson();
        // This must stay the last statement. It runs after json and every copied field are
        // assigned, so any field it sets replaces the value copied above. Called any earlier, it
        // would see only the empty json from the reset block.
        this.parsJsonCall(0);
    }
}

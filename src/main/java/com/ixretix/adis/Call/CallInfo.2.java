package com.ixretix.adis.Call;

import com.ixretix.adis.Directory;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.medical_list.Medics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so every instance field type must also be Serializable for an instance to be
 * written out. The static dir is never part of that stream.
 */
public class CallInfo implements Serializable {


    /**
     * Each constructor builds Med from the code it is given. Changing MCOD later leaves Med built
     * from the old code until setDirectoryMedsr is called.
     */
    public static class Medsrd  implements Serializable {
        public String MCOD = "";
        public String MKOL = "";
        public String TIME = "";
        public Directory.Medsr Med;

        public Medsrd(String cod){
            MCOD = cod;
            MKOL = "";
            TIME = "";
            Med = new Directory.Medsr(cod);
        }

        /**
         * Same as the single-argument form but also records the quantity. TIME still starts empty.
         */
        public Medsrd(String cod, String kol){
            MCOD = cod;
            MKOL = kol;
            TIME = "";
            Med = new Directory.Medsr(cod);
        }
        /**
         * Leaves MCOD empty and builds Med with no code. Set MCOD and call setDirectoryMedsr
         * before relying on Med.
         */
        public Medsrd(){
            MCOD = "";
            MKOL = "";
            TIME = "";
            Med = new Directory.Medsr();
        }

        /**
         * Call after assigning MCOD so Med matches the current code. It builds a new object each
         * time, so nothing held on the old Med carries over.
         */
        public void setDirectoryMedsr(){
            Med = new Directory.Medsr(MCOD);
        }
    }
    public static class DiagOsl implements Serializable {
        public List<Diagn> Diag_list;
        public String Description = "";
        /**
         * The stored list is the caller's own reference, so later changes to lst show up here. A
         * null lst makes getNameDescription throw.
         */
        public DiagOsl(List<Diagn> lst, String Description){
            Diag_list = new ArrayList<>();
            Diag_list = lst;
            this.Description = Description;
        }
        public DiagOsl(){
            Diag_list = new ArrayList<>();
            Description = "";
            Diag_list = new ArrayList<>();
            Description = "";
        }
        /**
         * Joins the TXT of every entry longer than three characters with ", ". For example, TXT
         * values "A", "Flu fever" and "Cough" give "Flu fever, Cough". The result is an empty
         * string when the list is empty or no entry qualifies. A null entry or a null TXT throws
         * NullPointerException.
         */
        public String getNameDescription(){
            int size = Diag_list.size();
            String BR = "";
            if (size > 0) {
                for (Diagn sops: Diag_list) {
                    // Entries of three characters or fewer are dropped from the text, not just
                    // shortened.
                    if (sops.TXT.length() > 3){
                        // The first kept entry gets no leading separator.
                        if (BR.equals(""))
                            BR = BR + sops.TXT;
                        else
                            BR = BR + ", " + sops.TXT;
                    }
                }
            }
            return BR;
        }
    }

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
    /**
     * Starts false in the constructor.
     */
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

    // Основная диагностика
    public Diagn DIAG_OSN;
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
    // Примечание и json файл

    public static Directory dir;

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
}

package com.ixretix.adis.Call;
import com.ixretix.adis.Directory;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.medical_list.Medics;
import java.io.Serializable;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one call card as public fields. Instances are Java-serializable, so every non-transient
 * field value, MapArray and the Directory entries included, must itself be Serializable. Otherwise
 * writing the object throws NotSerializableException.
 */
public class CallInfo implements Serializable {
    public String obs_sost_opisanie;
    public String poved_opisanie;
    public String soznanie_opisanie;
    public int soznanie_shkg;
    /**
     * These fields start as "", so getJsonValue always writes them unless they have been set to
     * null.
     */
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
    public String LONG = "";
    public String LATI = "";
    public String DATR = "";
    public String DATRdot = "";
    public String SNILS = "";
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
    /**
     * Fields from here on have no initializer. References start as null, booleans as false and
     * ints as 0, and the null ones are omitted from the JSON.
     */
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
    public MapArray zrachki;
    public String zrachki_opisanie;
    public MapArray anizokoria;
    public MapArray nistagm;

    /**
     * Last text passed to parsJSONfromString. getJsonValue neither reads nor updates it, so it can
     * differ from the current field values.
     */
    public String json;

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
}

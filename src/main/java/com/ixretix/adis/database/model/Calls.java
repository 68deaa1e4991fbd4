/*
 * Holds one call record as a Realm persistent object: each non-static field becomes a stored
 * column, and the String id is the primary key. Apart from the constructor, every method is a
 * plain getter or setter with no checks. The no-argument constructor gives most text fields an
 * empty string and the long time field 0, so a fresh instance mostly reads as empty rather than
 * null; SNILS, SMO, ResultCall and json are not assigned and start as null. Callers fill a new
 * instance through the setters, give it a distinct id, and then hand it to Realm. Once the object
 * is managed, the setters write to the database and must run inside a write transaction.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject ties each instance to a Realm row once it is managed. Realm also needs the
 * public no-argument constructor below to build instances, so that constructor has to stay.
 */
public class Calls extends RealmObject {

    /**
     * Realm enforces uniqueness on this column. Because the constructor sets it to "", two new
     * objects stored without a real id collide on the same key. A plain insert of the second one
     * fails on the duplicate key, and an insert-or-update overwrites the first one.
     */
    @PrimaryKey
    String id;
    /**
     * A numeric copy of a time kept next to the DPRM string. Nothing in this class keeps the two
     * in step, so a caller who sets one must set the other too. A value of 0 means only that
     * nothing was set after construction.
     */
    long DPRMlong ;     //время встречи 1495462956000
    String NUMV ;       // Номер вызова;
    String NGOD ;       // Номер года
    String PRTY ;       // Приоритет вызова
    String RJON ;       // Район
    String CITY ;       // Город
    String ULIC ;       // Улица
    String DOM ;        // Дом
    String KVAR ;       // Квартира квартира
    String PODZ ;       // Подъезд
    String ETAJ ;       // Этаж
    String KODP ;       // Код вызова
    String TELF ;       // Телефон
    String MEST ;       // Место
    String COMM ;       // Комментарий к адресу
    String POVD ;       // Повод вызова
    String TPOVD ;       // T Повод вызова
    String FAM ;        // Фамилия
    String IMYA ;       // Имя
    String OTCH ;       // Отчество
    String VOZR ;       // Возраст
    String POL ;        // пол
    String KTOV ;       // Кол вызовов (количество вызовов за год)
    String POVT ;       // Повтор
    String PROF ;       // Профиль
    /**
     * Plain text, with no format enforced here; if ordering by time is needed, the DPRMlong field
     * above is the numeric value to compare.
     */
    String DPRM ;       // Предварительное время приема вызова
    String TPRM ;       //  Время принятия вызова
    String TPER ;       // Время передачи вызова
    String VYEZ ;       // Время выезда
    String PRZD ;       // Время прбытия на место вызова
    String TISP ;       // Время исполнения
    String TGSP ;       // Время госпитализации
    String TSTA ;       // Время становления
    String DSP2 ;
    String NUMB ;       // Номер бригады
    String SOST ;       // Состояние
    String KUDA ;       // Куда госпитализирован
    String DS1 ;        // Диагноз первичный
    /**
     * Longitude and latitude are kept as text, so nothing here checks that they parse as numbers
     * or fall within valid ranges; parsing and range checks belong to the reader.
     */
    String LONG ;       // Долгота
    String LATI ;       // Широта
    String DATR ;       // Дата рождения
    /**
     * Unlike most fields, this one and SMO below are not initialised by the constructor, so on a
     * new object their getters return null, not "".
     */
    String SNILS ;      // СНИЛС
    String SMO ;        // СМО
    String RGSP ;       // Регистрационный номер
    String REZL ;       // Результат лечения
    String DS2 ;        // Диагноз вторичный
    String TRAV ;       // Доставляем в травмопункт
    String ClinicAlco ;
    String DSP1 ;       // Групповой заболевание
    String DSPP ;       // Групповой груп
    String KAKP ;       // Как получен
    String KILO ;       // Киллометраж
    String PRJN ;
    String PCTY ;       // Страна (Регистрация)
    String PULC ;       // улица (Регистрация)
    String PDOM ;       // Дом (регистрация)
    String PKVR ;       // Квартира (регистрация)
    String KOD1 ;
    String KOD2 ;
    String PLNK ;
    String POLI ;
    String SPOL ;
    String INF1 ;
    String INF4 ;
    String INF2 ;
    String INF3 ;
    String INF5 ;
    String INF6 ;
    String TVZV ;
    String num_1;
    String num_2;
    String num_3;
    String num_4;
    String SMPB;
    String team;
    String profil;

    String NCAR;
    String STBR;
    String STBB;
    /**
     * Also skipped by the constructor, so a new object reports null here until setResultCall is
     * called.
     */
    String ResultCall;
    String MestoRab;
    String RegMesto;
    String RegMesto_comm;
    String KakPoluchen;
    String jaloby;
    String anamnez;
    String PrOpozd;

    String SMPT;
    String STAN;
    String DOKT;
    String VR51;
    String D201;
    String SMPP;

    String IZV1;
    String TIZ1;
    String PRI1;
    String IZV2;
    String TIZ2;
    String PRI2;



    /**
     * Free text that this class never parses or rebuilds from the other fields, so its content can
     * drift from them. It starts as null, not "", because the constructor does not touch it.
     */
    String json;
    /**
     * Two independent flags, both false on a new object. No code here sets one from the other, so
     * any rule linking them is up to the callers.
     */
    boolean save;
    boolean to_send;

    /**
     * These six accessors cover two parallel triples, IZV1/TIZ1/PRI1 and IZV2/TIZ2/PRI2, which
     * behave the same way. They sit before the constructor, but nothing depends on that order.
     */
    public String getIZV1() {
        return IZV1;
    }

    public void setIZV1(String IZV1) {
        this.IZV1 = IZV1;
    }

    public String getTIZ1() {
        return TIZ1;
    }

    public void setTIZ1(String TIZ1) {
        this.TIZ1 = TIZ1;
    }

    public String getPRI1() {
        return PRI1;
    }

    public void setPRI1(String PRI1) {
        this.PRI1 = PRI1;
    }

    public String getIZV2() {
        return IZV2;
    }

    public void setIZV2(String IZV2) {
        this.IZV2 = IZV2;
    }

    public String getTIZ2() {
        return TIZ2;
    }

    public void setTIZ2(String TIZ2) {
        this.TIZ2 = TIZ2;
    }

    public String getPRI2() {
        return PRI2;
    }

    public void setPRI2(String PRI2) {
        this.PRI2 = PRI2;
    }

    /**
     * Gives every initialised String a non-null value so callers can compare or concatenate
     * without null checks, except on the four fields this constructor skips. Adding a String field
     * without a line here leaves it null on new objects.
     */
    public Calls() {
        id ="";
        // Zero is the "no time yet" marker; any reader that turns this into a date should treat 0
        // as unset, not as a real instant.
        DPRMlong = 0L; //время встречи 1495462956000
        NUMV ="";       // Номер вызова;
        NGOD ="";       // Номер года
        PRTY ="";       // Приоритет вызова
        RJON ="";       // Район
        CITY ="";       // Город
        ULIC ="";       // Улица
        DOM ="";        // Дом
        KVAR ="";       // Квартира квартира
        PODZ ="";       // Подъезд
        ETAJ ="";       // Этаж
        KODP ="";       // Код вызова
        TELF ="";       // Телефон
        MEST ="";       // Место
        COMM ="";       // Комментарий к адресу
        POVD ="";       // Повод вызова
        TPOVD = "";       // T Повод вызова
        FAM ="";        // Фамилия
        IMYA ="";       // Имя
        OTCH ="";       // Отчество
        VOZR ="";       // Возраст
        POL ="";        // пол
        KTOV ="";       // Кол вызовов (количество вызовов за год)
        POVT ="";       // Повтор
        PROF ="";       // Профиль
        DPRM ="";       // Предварительное время приема вызова
        TPRM ="";       //  Время принятия вызова
        TPER ="";       // Время передачи вызова
        VYEZ ="";       // Время выезда
        PRZD ="";       // Время прбытия на место вызова
        TISP ="";       // Время исполнения
        TGSP ="";       // Время госпитализации
        TSTA ="";       // Время становления
        DSP2 ="";
        NUMB ="";       // Номер бригады
        SOST ="";       // Состояние
        KUDA ="";       // Куда госпитализирован
        DS1 ="";        // Диагноз первичный
        LONG ="";       // Долгота
        LATI ="";       // Широта
        DATR ="";       // Дата рождения
        // SNILS and SMO are declared between DATR and RGSP but are not assigned in this sequence,
        // which is why their getters can return null.
        RGSP ="";       // Регистрационный номер
        REZL ="";       // Результат лечения
        DS2 ="";        // Диагноз вторичный
        TRAV ="";       //Доставляем в травмопункт
        ClinicAlco ="";
        DSP1 ="";       // Групповой заболевание
        DSPP ="";       // Групповой груп
        KAKP ="";       // Как получен
        KILO ="";       // Киллометраж
        PRJN ="";
        PCTY ="";       // Страна (Регистрация)
        PULC ="";       // улица (Регистрация)
        PDOM ="";       // Дом (регистрация)
        PKVR ="";       // Квартира (регистрация)
        KOD1 ="";
        KOD2 ="";
        PLNK ="";
        POLI ="";
        SPOL ="";
        INF1 ="";
        INF4 ="";
        INF2 ="";
        INF3 ="";
        INF5 ="";
        INF6 ="";
        TVZV ="";
        num_1="";
        num_2="";
        num_3="";
        num_4="";
        SMPB="";
        team="";
        profil="";
        NCAR="";
        STBR="";
        STBB="";
        // ResultCall is declared just before MestoRab but is not assigned here, so it keeps the
        // Java default of null.
        MestoRab = "";
        RegMesto = "";
        RegMesto_comm = "";
        KakPoluchen = "";
        jaloby = "";
        anamnez = "";
        PrOpozd = "";
        SMPT = "";
        STAN = "";
        DOKT = "";
        VR51 = "";
        D201 = "";
        SMPP = "";

        IZV1 = "";
        TIZ1 = "";
        PRI1 = "";
        IZV2 = "";
        TIZ2 = "";
        PRI2 = "";

        // json is also not assigned in this constructor. These two flags would be false by the
        // Java default anyway; the explicit lines make the starting state of a new record visible
        // in one place.
        save = false;
        to_send = false;
    }

    /**
     * Each accessor below reads or writes a single field directly. On a managed object, a getter
     * reads the stored value and a setter changes the stored row, so setters must run inside a
     * Realm write transaction or Realm throws.
     */
    public String getNUMV() {
        return NUMV;
    }

    public void setNUMV(String NUMV) {
        this.NUMV = NUMV;
    }

    /**
     * Returns the raw long with no conversion; for example, a record that never had its time set
     * returns 0.
     */
    public long getDPRMlong() {
        return DPRMlong ;
    }

    /**
     * Does not update DPRM, so after a call here the text and numeric times can disagree until
     * setDPRM is also called.
     */
    public void setDPRMlong(long DPRMlong) {
        this.DPRMlong = DPRMlong;
    }

    public String getNGOD() {
        return NGOD;
    }

    public void setNGOD(String NGOD) {
        this.NGOD = NGOD;
    }

    public String getPRTY() {
        return PRTY;
    }

    public void setPRTY(String PRTY) {
        this.PRTY = PRTY;
    }

    public String getRJON() {
        return RJON;
    }

    public void setRJON(String RJON) {
        this.RJON = RJON;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getULIC() {
        return ULIC;
    }

    public void setULIC(String ULIC) {
        this.ULIC = ULIC;
    }

    public String getDOM() {
        return DOM;
    }

    public void setDOM(String DOM) {
        this.DOM = DOM;
    }

    public String getKVAR() {
        return KVAR;
    }

    public void setKVAR(String KVAR) {
        this.KVAR = KVAR;
    }

    public String getPODZ() {
        return PODZ;
    }

    public void setPODZ(String PODZ) {
        this.PODZ = PODZ;
    }

    public String getETAJ() {
        return ETAJ;
    }

    public void setETAJ(String ETAJ) {
        this.ETAJ = ETAJ;
    }

    public String getKODP() {
        return KODP;
    }

    public void setKODP(String KODP) {
        this.KODP = KODP;
    }

    public String getTELF() {
        return TELF;
    }

    public void setTELF(String TELF) {
        this.TELF = TELF;
    }

    public String getMEST() {
        return MEST;
    }

    public void setMEST(String MEST) {
        this.MEST = MEST;
    }

    public String getCOMM() {
        return COMM;
    }

    public void setCOMM(String COMM) {
        this.COMM = COMM;
    }

    public String getPOVD() {
        return POVD;
    }

    public void setPOVD(String POVD) {
        this.POVD = POVD;
    }

    public String getTPOVD() {
        return TPOVD;
    }

    public void setTPOVD(String TPOVD) {
        this.TPOVD = TPOVD;
    }

    public String getFAM() {
        return FAM;
    }

    public void setFAM(String FAM) {
        this.FAM = FAM;
    }

    public String getIMYA() {
        return IMYA;
    }

    public void setIMYA(String IMYA) {
        this.IMYA = IMYA;
    }

    public String getOTCH() {
        return OTCH;
    }

    public void setOTCH(String OTCH) {
        this.OTCH = OTCH;
    }

    public String getVOZR() {
        return VOZR;
    }

    public void setVOZR(String VOZR) {
        this.VOZR = VOZR;
    }

    public String getPOL() {
        return POL;
    }

    public void setPOL(String POL) {
        this.POL = POL;
    }

    public String getKTOV() {
        return KTOV;
    }

    public void setKTOV(String KTOV) {
        this.KTOV = KTOV;
    }

    public String getPOVT() {
        return POVT;
    }

    public void setPOVT(String POVT) {
        this.POVT = POVT;
    }

    public String getPROF() {
        return PROF;
    }

    public void setPROF(String PROF) {
        this.PROF = PROF;
    }

    public String getDPRM() {
        return DPRM;
    }

    public void setDPRM(String DPRM) {
        this.DPRM = DPRM;
    }

    public String getTPRM() {
        return TPRM;
    }

    public void setTPRM(String TPRM) {
        this.TPRM = TPRM;
    }

    public String getTPER() {
        return TPER;
    }

    public void setTPER(String TPER) {
        this.TPER = TPER;
    }

    public String getVYEZ() {
        return VYEZ;
    }

    public void setVYEZ(String VYEZ) {
        this.VYEZ = VYEZ;
    }

    public String getPRZD() {
        return PRZD;
    }

    public void setPRZD(String PRZD) {
        this.PRZD = PRZD;
    }

    public String getTISP() {
        return TISP;
    }

    public void setTISP(String TISP) {
        this.TISP = TISP;
    }

    public String getTGSP() {
        return TGSP;
    }

    public void setTGSP(String TGSP) {
        this.TGSP = TGSP;
    }

    public String getTSTA() {
        return TSTA;
    }

    public void setTSTA(String TSTA) {
        this.TSTA = TSTA;
    }

    public String getDSP2() {
        return DSP2;
    }

    public void setDSP2(String DSP2) {
        this.DSP2 = DSP2;
    }

    public String getNUMB() {
        return NUMB;
    }

    public void setNUMB(String NUMB) {
        this.NUMB = NUMB;
    }

    public String getSOST() {
        return SOST;
    }

    public void setSOST(String SOST) {
        this.SOST = SOST;
    }

    public String getKUDA() {
        return KUDA;
    }

    public void setKUDA(String KUDA) {
        this.KUDA = KUDA;
    }

    public String getDS1() {
        return DS1;
    }

    public void setDS1(String DS1) {
        this.DS1 = DS1;
    }

    /**
     * Returns the longitude text exactly as stored; an empty string means no value was given after
     * construction.
     */
    public String getLONG() {
        return LONG;
    }

    public void setLONG(String LONG) {
        this.LONG = LONG;
    }

    /**
     * Returns the latitude text as stored, with the same empty-string default as the longitude.
     */
    public String getLATI() {
        return LATI;
    }

    public void setLATI(String LATI) {
        this.LATI = LATI;
    }

    public String getDATR() {
        return DATR;
    }

    public void setDATR(String DATR) {
        this.DATR = DATR;
    }

    /**
     * Can return null on an object built with the no-argument constructor that never had setSNILS
     * called, so callers should check before using the value.
     */
    public String getSNILS() {
        return SNILS;
    }

    public void setSNILS(String SNILS) {
        this.SNILS = SNILS;
    }

    /**
     * Can return null for the same reason as getSNILS, because the constructor leaves SMO
     * unassigned.
     */
    public String getSMO() {
        return SMO;
    }

    public void setSMO(String SMO) {
        this.SMO = SMO;
    }

    public String getRGSP() {
        return RGSP;
    }

    public void setRGSP(String RGSP) {
        this.RGSP = RGSP;
    }

    public String getREZL() {
        return REZL;
    }

    public void setREZL(String REZL) {
        this.REZL = REZL;
    }

    public String getDS2() {
        return DS2;
    }

    public void setDS2(String DS2) {
        this.DS2 = DS2;
    }

    public String getTRAV() {
        return TRAV;
    }

    public void setTRAV(String TRAV) {
        this.TRAV = TRAV;
    }

    public String getClinicAlco() {
        return ClinicAlco;
    }

    public void setClinicAlco(String ClinicAlco) {
        this.ClinicAlco = ClinicAlco;
    }

    public String getDSP1() {
        return DSP1;
    }

    public void setDSP1(String DSP1) {
        this.DSP1 = DSP1;
    }

    public String getDSPP() {
        return DSPP;
    }

    public void setDSPP(String DSPP) {
        this.DSPP = DSPP;
    }

    public String getKAKP() {
        return KAKP;
    }

    public void setKAKP(String KAKP) {
        this.KAKP = KAKP;
    }

    public String getKILO() {
        return KILO;
    }

    public void setKILO(String KILO) {
        this.KILO = KILO;
    }

    public String getPRJN() {
        return PRJN;
    }

    public void setPRJN(String PRJN) {
        this.PRJN = PRJN;
    }

    public String getPCTY() {
        return PCTY;
    }

    public void setPCTY(String PCTY) {
        this.PCTY = PCTY;
    }

    public String getPULC() {
        return PULC;
    }

    public void setPULC(String PULC) {
        this.PULC = PULC;
    }

    public String getPDOM() {
        return PDOM;
    }

    public void setPDOM(String PDOM) {
        this.PDOM = PDOM;
    }

    public String getPKVR() {
        return PKVR;
    }

    public void setPKVR(String PKVR) {
        this.PKVR = PKVR;
    }

    public String getKOD1() {
        return KOD1;
    }

    public void setKOD1(String KOD1) {
        this.KOD1 = KOD1;
    }

    public String getKOD2() {
        return KOD2;
    }

    public void setKOD2(String KOD2) {
        this.KOD2 = KOD2;
    }

    public String getPLNK() {
        return PLNK;
    }

    public void setPLNK(String PLNK) {
        this.PLNK = PLNK;
    }

    public String getPOLI() {
        return POLI;
    }

    public void setPOLI(String POLI) {
        this.POLI = POLI;
    }

    public String getSPOL() {
        return SPOL;
    }

    public void setSPOL(String SPOL) {
        this.SPOL = SPOL;
    }

    public String getINF1() {
        return INF1;
    }

    public void setINF1(String INF1) {
        this.INF1 = INF1;
    }

    public String getINF4() {
        return INF4;
    }

    public void setINF4(String INF4) {
        this.INF4 = INF4;
    }

    public String getINF2() {
        return INF2;
    }

    public void setINF2(String INF2) {
        this.INF2 = INF2;
    }

    public String getINF3() {
        return INF3;
    }

    public void setINF3(String INF3) {
        this.INF3 = INF3;
    }

    public String getINF5() {
        return INF5;
    }

    public void setINF5(String INF5) {
        this.INF5 = INF5;
    }

    public String getINF6() {
        return INF6;
    }

    public void setINF6(String INF6) {
        this.INF6 = INF6;
    }

    public String getTVZV() {
        return TVZV;
    }

    public void setTVZV(String TVZV) {
        this.TVZV = TVZV;
    }

    public String getNum_1() {
        return num_1;
    }

    public void setNum_1(String num_1) {
        this.num_1 = num_1;
    }

    public String getNum_2() {
        return num_2;
    }

    public void setNum_2(String num_2) {
        this.num_2 = num_2;
    }

    public String getNum_3() {
        return num_3;
    }

    public void setNum_3(String num_3) {
        this.num_3 = num_3;
    }

    public String getNum_4() {
        return num_4;
    }

    public void setNum_4(String num_4) {
        this.num_4 = num_4;
    }

    public String getSMPB() {
        return SMPB;
    }

    public void setSMPB(String SMPB) {
        this.SMPB = SMPB;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getProfil() {
        return profil;
    }

    public void setProfil(String profil) {
        this.profil = profil;
    }

    public String getNCAR() {
        return NCAR;
    }

    public void setNCAR(String NCAR) {
        this.NCAR = NCAR;
    }

    public String getSTBR() {
        return STBR;
    }

    public void setSTBR(String STBR) {
        this.STBR = STBR;
    }

    public String getSTBB() {
        return STBB;
    }

    public void setSTBB(String STBB) {
        this.STBB = STBB;
    }

    /**
     * Can return null on a fresh object, because the constructor does not initialise ResultCall.
     */
    public String getResultCall() {
        return ResultCall;
    }

    /**
     * The parameter name differs in case from the field, so the bare assignment targets the field
     * without needing this.; the same pattern holds for the other mixed-case setters below.
     */
    public void setResultCall(String resultCall) {
        ResultCall = resultCall;
    }

    public String getMestoRab() {
        return MestoRab;
    }

    public void setMestoRab(String mestoRab) {
        MestoRab = mestoRab;
    }

    public String getRegMesto() {
        return RegMesto;
    }

    public void setRegMesto(String regMesto) {
        RegMesto = regMesto;
    }

    public String getRegMesto_comm() {
        return RegMesto_comm;
    }

    public void setRegMesto_comm(String regMesto_comm) {
        RegMesto_comm = regMesto_comm;
    }

    public String getKakPoluchen() {
        return KakPoluchen;
    }

    public void setKakPoluchen(String kakPoluchen) {
        KakPoluchen = kakPoluchen;
    }

    public String getJaloby() {
        return jaloby;
    }

    public void setJaloby(String jaloby) {
        this.jaloby = jaloby;
    }

    public String getAnamnez() {
        return anamnez;
    }

    public void setAnamnez(String anamnez) {
        this.anamnez = anamnez;
    }

    public String getPrOpozd() {
        return PrOpozd;
    }

    public void setPrOpozd(String prOpozd) {
        PrOpozd = prOpozd;
    }

    /**
     * Returns "" on a new object until setId is called; that value is a valid but shared primary
     * key.
     */
    public String getId() {
        return id;
    }

    /**
     * Must be called before the object is first stored. Realm does not allow the primary key of a
     * managed object to change, so changing it later requires deleting the old row and storing a
     * new object.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null until setJson is called, because the constructor leaves this field unset.
     */
    public String getJson() {
        return json;
    }

    /**
     * Stores the string as given; the other fields are not parsed from it or checked against it.
     */
    public void setJson(String json) {
        this.json = json;
    }

    /**
     * False on a new object; it changes only through setSave.
     */
    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    /**
     * False on a new object; nothing in this class clears or sets it as a side effect of any other
     * setter.
     */
    public boolean isTo_send() {
        return to_send;
    }

    public void setTo_send(boolean to_send) {
        this.to_send = to_send;
    }

    public String getSMPT() {
        return SMPT;
    }

    public void setSMPT(String SMPT) {
        this.SMPT = SMPT;
    }

    public String getSTAN() {
        return STAN;
    }

    public void setSTAN(String STAN) {
        this.STAN = STAN;
    }

    public String getDOKT() {
        return DOKT;
    }

    public void setDOKT(String DOKT) {
        this.DOKT = DOKT;
    }

    public String getVR51() {
        return VR51;
    }

    public void setVR51(String VR51) {
        this.VR51 = VR51;
    }

    public String getD201() {
        return D201;
    }

    /**
     * Same case-differing parameter pattern as setResultCall, so the unqualified D201 on the left
     * is the field.
     */
    public void setD201(String d201) {
        D201 = d201;
    }

    public String getSMPP() {
        return SMPP;
    }

    /**
     * Like every setter in this class, it stores the given reference unchanged, including null,
     * with no trimming or validation.
     */
    public void setSMPP(String SMPP) {
        this.SMPP = SMPP;
    }
}

package com.ixretix.adis.Call;

import android.os.Environment;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Calls;
import com.ixretix.adis.util.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Base64;

public class CallInfo implements Serializable {

    /**
     * Index 0 is the fallback for unknown input. Indexes 1 and 2 are looked up by the sex
     * conversion methods below.
     */
    public static String[] PolArray = {"НЕОПРЕДЕЛЕННЫЙ", "МУЖСКОЙ", "ЖЕНСКИЙ"};

    public String NUMV = "";
    public String NGOD = "";
    public String PRTY = "";

    public String RJON = "";
    public String CITY = "";
    public String ULIC = "";
    public String DOM = "";
    //Номер дома
    public String KVAR = "";
    //Номер квартиры
    public String PODZ = "";
    //Подъезд
    public String ETAJ = "";
    //Этаж
    public String KODP = "";
    public String TELF = "";
    //Телефон
    public String MEST = "";
    //Место вызова
    public String COMM = "";
    //Комментарий
    public String POVD = "";
    //Повод вызова id
    public String TPOVD = "";
    //Повод вызова
    public String FAM = "";
    //Фамилия больного
    public String IMYA = "";
    //Имя больного
    public String OTCH = "";
    //Отчество больного
    public String VOZR = "";
    //Полных лет
    public String POL = "";
    //Пол
    public String KTOV = "";
    public String POVT = "";
    public String PROF = "";
    public String DPRM = "";
    //Дата приема вызова
    public String TPRM = "";
    //Время приема вызова
    public String TPER = "";
    //Время передачи бригаде
    public String VYEZ = "";
    //Время выезда бригады
    public String PRZD = "";
    //Время прибытия на место вызова
    public String TISP = "";
    //Время исполнения
    public String TGSP = "";
    public String TSTA = "";
    public String DSP2 = "";
    public String NUMB = "";
    //Номер бригады
    public String SOST = "";
    //Состояние
    public String KUDA = "";
    public String DS1 = "";
    //Диагноз
    public String LONG = "";
    //Долгота
    public String LATI = "";
    //Широта
    public String DATR = "";
    //Дата рождения
    public String SNILS = "";
    //СНИЛС больного
    public String SMO = "";
    //СМО больного
    public String RGSP = "";
    public String REZL = "";
    //Результат вызова
    public String DS2 = "";
    public String TRAV = "";
    public String ClinicAlco = "";
    //Алкогольное опьянение
    public String DSP1 = "";
    public String DSPP = "";
    public String KAKP = "";
    public String KILO = "";
    //Километраж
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
     * Fields from here on start as null, unlike the empty strings above, and are passed to the
     * record unchanged.
     */
    public String IZV1;
    public String TIZ1;
    public String PRI1;
    public String IZV2;
    public String TIZ2;
    public String PRI2;

    public String DOKT;
    public String SMPP;
    public String SMPT;
    public String STAN;
    public String D201;
    public String VR51;
    public String num_1;
    public String num_2;
    public String num_3;
    public String num_4;
    public String SMPB;
    public String profil;
    public String NCAR;
    public String STBR;
    public String STBB;

    //Дополнительно
    public String RegMesto;

    public String ResultCall;
    public String MestoRab;
    public String RegMesto_comm;
    public String KakPoluchen;
    public String jaloby;
    public String anamnez;
    public String PrOpozd;


    public boolean save;
    public boolean isSaveJsonCallFile;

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
}

/*
 * Loads medicament patterns from two JSON files on external storage, one local and one global, and
 * stores them through DatabaseManager as Realm model objects. The constructor reads both files
 * only when auto is true and kod is non-null; otherwise the JSON strings stay "". readFilePatterns
 * parses the local text under the caller's kod and the global text under "0000", building ids from
 * that code. The getters and updatePattern each open their own DatabaseManager and close it before
 * returning.
 */
package com.ixretix.adis.medical_list;

import android.os.Environment;

import com.udojava.evalex.Expression;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Tools.FileRead;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Submedicament;

import io.realm.RealmList;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicamentPatternManager implements Serializable {

    /**
     * Start as immutable empty lists, so adding to them throws UnsupportedOperationException.
     */
    public List<Medicament> localMedicamentPatternList= Collections.emptyList();
    public List<Medicament> globalMedicamentPatternList=Collections.emptyList();

    String localMedicamentPatternPath="";
    String globalMedicamentPatternPath="";
    String localJSON="";
    String globalJSON="";
    File localMedicamentPattern;
    File globalMedicamentPattern;

    Expression expression;

    public MedicamentPatternManager(boolean auto, String kod) {
        // Apart from this null check, kod is not used here.
        if (auto==true&&kod!=null) {
            localMedicamentPatternPath = Environment.getExternalStorageDirectory() + "/ADISDATA/PATTERNS/mediacament_arm.jat";
            globalMedicamentPatternPath = Environment.getExternalStorageDirectory() + "/ADISDATA/PATTERNS/mediacament_srv.jat";
            localMedicamentPattern = new File(localMedicamentPatternPath);
            globalMedicamentPattern = new File(globalMedicamentPatternPath);

            // Each file is read in its own try, so a failure reading one still lets the other
            // load. A failed read leaves that string as "" and is logged.
            try {
                localJSON = FileRead.getStringFromFile(localMedicamentPattern);
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при чтении локалных шаблонов: " + e);
            }
            try {
                globalJSON = FileRead.getStringFromFile(globalMedicamentPattern);
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при чтении глобальных шаблонов: " + e);
            }
        }
    }

    public String getLocalJSON() {
        return localJSON;
    }

    public void setLocalJSON(String localJSON) {
        this.localJSON = localJSON;
    }

    public String getGlobalJSON() {
        return globalJSON;
    }

    public void setGlobalJSON(String globalJSON) {
        this.globalJSON = globalJSON;
    }

    /**
     * The local patterns are parsed first, under the given kod, and the global ones second, under
     * "0000".
     */
    public void readFilePatterns(String kod){// читает шаблоны
        readJSON(localJSON,kod);
        readJSON(globalJSON,"0000");
    }



    /**
     * Any malformed JSON or missing key aborts the rest of this call, and the error is logged.
     * Submedicaments of elements already processed stay stored, but no medicament is stored
     * because medicaments are written only after the loop. An empty string fails at parsing.
     */
    void readJSON(String JSON,String kod){//разбирает json шаблонов
        List<com.ixretix.adis.database.model.Medicament> medicaments=new ArrayList<>();
        DatabaseManager dbm=null;
        try {
            JSONArray jsonArray = new JSONArray(JSON);
            // Opened only after the text parses as an array. The finally block closes it only if
            // it was opened.
            dbm=new DatabaseManager();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name =jsonObject.getString("medicament_name");
                String id = jsonObject.getString("medicament_id");
                String caption=jsonObject.getString("medicament_caption");
                Double sum =jsonObject.getDouble("medicament_sum");
                int t=jsonObject.getInt("medicament_type");
                String type_str="";
                // A missing or JSON-null injection_type becomes "".
                if (!jsonObject.isNull("injection_type")) {
                    type_str = jsonObject.getString("injection_type");
                }
                String gid=jsonObject.getString("medicament_globalid");
                JSONArray jsonArray_=jsonObject.getJSONArray("submedicaments");



                RealmList<Submedicament> submedicamentList=new RealmList<Submedicament>();

                for (int j = 0; j < jsonArray_.length(); j++) {
                    JSONObject jsonObject_ = jsonArray_.getJSONObject(j);
                    String submedicament_name=jsonObject_.getString("submedicament_name");
                    String submedicament_id=jsonObject_.getString("submedicament_id");
                    String submedicament_sum=jsonObject_.getString("submedicament_sum");

                    String gid_=jsonObject_.getString("submedicament_globalid");
                    String edizm_=jsonObject_.getString("submedicament_unit");

                    // Sub-entries whose name is empty or all spaces are skipped. "  " becomes ""
                    // after removing spaces.
                    if (submedicament_name.replace(" ","").length()>0) {
                        // Composite key. kod "0000", id "5" and name "A" give "ids_0000_5_A".
                        String sid = "ids_" + kod + "_" + submedicament_id + "_" + submedicament_name;

                        Submedicament submedicament=new Submedicament();
                        submedicament.setId(sid);
                        submedicament.setSubmedicament_name(submedicament_name);
                        submedicament.setSubmedicament_id(submedicament_id);
                        submedicament.setSubmedicament_sum(submedicament_sum);
                        submedicament.setSubmedicament_globalid(gid_);
                        submedicament.setSubmedicament_unit(edizm_);
                        submedicamentList.add(submedicament);


                    }
                }

                // Submedicaments are stored for each element before the medicament that references
                // them.
                dbm.addSubmedicament(submedicamentList);

                com.ixretix.adis.database.model.Medicament medicament_=new com.ixretix.adis.database.model.Medicament();
                medicament_.setId("idm_"+kod+"_"+id+"_"+name);
                medicament_.setMedicament_name(name);
                medicament_.setMedicament_id(id);
                medicament_.setMedicament_caption(caption);
                medicament_.setMedicament_type(t);
                medicament_.setInjection_type(type_str);
                medicament_.setMedicament_sum(sum);
                medicament_.setMedicament_globalid(gid);
                medicament_.setSubmedicaments(submedicamentList);

                medicaments.add(medicament_);

            }
            dbm.addMedicaments(medicaments);
        }
        catch (Exception e){
            LogClass.LogToView(new Object() {
            }, "Ошибонька в json "+e);
        }
        finally {
            if (dbm!=null) {
                dbm.closeDataBaseManager();
            }
        }
    }

    /**
     * Concatenates, in order, the local patterns for kod, the global patterns and every
     * submedicament into the list returned for the local patterns.
     */
    public List<Medicament> getAllMedicamets(String kod){
        List medicaments_;
        DatabaseManager dbm=new DatabaseManager();
        medicaments_=dbm.getMedicamentPatternLocal(kod);
        List<Medicament> m_=dbm.getMedicamentPattern();
        List<Medicament> sub_=dbm.getSubmedicamentsall();
        medicaments_.addAll(m_);
        medicaments_.addAll(sub_);
        dbm.closeDataBaseManager();
        return medicaments_;
    }
    public List<SubMedicament> getAllSubMedicamets(){
        List<SubMedicament>medicaments_;
        DatabaseManager dbm=new DatabaseManager();
        medicaments_=dbm.getSubmedicaments();
        dbm.closeDataBaseManager();
        return medicaments_;
    }

    /**
     * Passes the raw JSON strings to the database, global first and then local.
     */
    void updatePattern(){// обновляет шаблоны локально
        DatabaseManager dbm=new DatabaseManager();
        dbm.addMedicamentPattern(getGlobalJSON());
        dbm.addMedicamentPatternLocal(getLocalJSON());
        dbm.closeDataBaseManager();
    }
}

/*
 * Persists and reads the application's reference tables, saved configuration, chat messages,
 * calls, logs and integration messages in a Realm database through a single Realm instance opened
 * when the manager is created. Writes wrap insertOrUpdate or bulk setters in executeTransaction.
 * Reads build a Realm query and either copy fields into Directory value objects, copy rows out
 * with copyFromRealm, or return live RealmResults. Deletions pass their results to removeData,
 * which deletes them in one transaction. A few methods close the shared instance in a finally
 * block, and any later call on this manager then fails, so a caller needs a new manager after
 * them.
 */
package com.ixretix.adis.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.database.model.Calls;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.database.model.Diagn;
import com.ixretix.adis.database.model.Hosp;
import com.ixretix.adis.database.model.HospBedProfil;
import com.ixretix.adis.database.model.Info3;
import com.ixretix.adis.database.model.Izvsn;
import com.ixretix.adis.database.model.LogData;
import com.ixretix.adis.database.model.Medicament;
import com.ixretix.adis.database.model.MedicamentLocal;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.database.model.Mrab;
import com.ixretix.adis.database.model.Przad;
import com.ixretix.adis.database.model.Rajon;
import com.ixretix.adis.database.model.Reason;
import com.ixretix.adis.database.model.Region;
import com.ixretix.adis.database.model.Reslt;
import com.ixretix.adis.database.model.Smo;
import com.ixretix.adis.database.model.Socst;
import com.ixretix.adis.database.model.Sstan;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.database.model.Stret;
import com.ixretix.adis.database.model.Submedicament;
import com.ixretix.adis.database.model.Travm;
import com.ixretix.adis.database.model.Typed;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.medical_list.SubMedicament;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class DatabaseManager {
    /**
     * Opened once per manager through the default configuration. A Realm instance is confined to
     * the thread that opened it, so every method here must run on the thread that constructed the
     * manager. Each instance holds a reference that is released only by closeDataBaseManager.
     */
    Realm realm = Realm.getDefaultInstance();

    public Realm getRealm() {
        return this.realm;
    }

    /**
     * Reports whether closeDataBaseManager, or one of the methods that call it in a finally block,
     * has already closed the shared instance, so a caller can tell whether the manager is still
     * usable.
     */
    public boolean isClose() {
        return this.realm.isClosed();
    }

    /**
     * Closes the shared instance at most once: the null and isClosed checks make repeated calls
     * harmless, because closing an already closed Realm would otherwise throw.
     */
    public void closeDataBaseManager() {
        Realm realm2 = this.realm;
        // The field is read into a local variable once and then checked, so the check and the
        // close act on the same instance.
        if (realm2 != null && !realm2.isClosed()) {
            this.realm.close();
        }
    }

    /**
     * Expects med to be a JSON array whose objects map onto Medicament fields; rows whose primary
     * key already exists are updated and the rest are created. The finally block closes the realm
     * even when parsing fails, so the manager is finished after this call.
     */
    public void addMedicamentPattern(String med) {
        try {
            Realm realm2 = this.realm;
            realm2.executeTransaction(realm -> realm.createOrUpdateAllFromJson(Medicament.class, med));
        } finally {
            // Runs whether or not the transaction succeeded. The manager cannot be used for
            // further queries afterwards, so callers create a new DatabaseManager for any later
            // work.
            closeDataBaseManager();
        }
    }

    /**
     * Same JSON import as addMedicamentPattern but into the MedicamentLocal table. It also closes
     * the shared instance when it returns.
     */
    public void addMedicamentPatternLocal(String med) {
        try {
            Realm realm2 = this.realm;
            realm2.executeTransaction(realm -> realm.createOrUpdateAllFromJson(MedicamentLocal.class, med));
        } finally {
            closeDataBaseManager();
        }
    }

    /**
     * This overload writes m to the Medicament table, because insertOrUpdate stores an object in
     * the table of its own class. It closes the manager afterwards, like the string overload.
     */
    public void addMedicamentPatternLocal(final Medicament m) {
        try {
            Realm realm2 = this.realm;
            realm2.executeTransaction(realm -> realm.insertOrUpdate(m));
        } finally {
            closeDataBaseManager();
        }
    }

    /**
     * Inserts or updates every element by primary key in one transaction; an empty list commits an
     * empty transaction. Unlike the medicament pattern imports, this leaves the realm open.
     */
    public void addSubmedicament(final List<Submedicament> medics) {
        this.realm.executeTransaction(realm -> realm.insertOrUpdate(medics));
    }

    public void addMedicaments(final List<Medicament> medics) {


        this.realm.executeTransaction(realm -> realm.insertOrUpdate(medics));
    }

    public void addMedicamentsLocal(final List<MedicamentLocal> medics) {


        this.realm.executeTransaction(realm -> realm.insertOrUpdate(medics));
    }

    /**
     * Returns the medicaments whose id starts with "idm_0000"; Realm's like treats * as any run of
     * characters. Each row is copied into an unmanaged medical_list Medicament with an empty sixth
     * argument, so the list stays usable after the realm closes.
     */
    public List<com.ixretix.adis.medical_list.Medicament> getMedicamentPattern() {
        List<com.ixretix.adis.medical_list.Medicament> medsList = new ArrayList<>();


        for (Medicament tmp_m : this.realm.where(Medicament.class).like("id", "idm_0000*").findAll()) {
            medsList.add(new com.ixretix.adis.medical_list.Medicament(tmp_m.getMedicament_id(), tmp_m.getMedicament_globalid(), tmp_m.getMedicament_name(), tmp_m.getArray(), tmp_m.getMedicament_sum(), "", tmp_m.getInjection_type(), tmp_m.getId(), tmp_m.getMedicament_caption()));
        }
        return medsList;
    }

    public List<com.ixretix.adis.medical_list.Medicament> getMedicamentPatternLocal() {
        // The not() inverts the like, so this takes every MedicamentLocal row whose id does not
        // start with "idm_0000", the complement of the prefix getMedicamentPattern reads.
        RealmResults<MedicamentLocal> medics_r = this.realm.where(MedicamentLocal.class).not().like("id", "idm_0000*").findAll();
        List<com.ixretix.adis.medical_list.Medicament> arr = new ArrayList<>();
        for (MedicamentLocal m : medics_r) {

            arr.add(new com.ixretix.adis.medical_list.Medicament(m.getMedicament_id(), m.getMedicament_dlobalid(), m.getMedicament_name(), m.getArray(), m.getMedicament_sum(), "", m.getInjection_type(), m.getId(), m.getMedicament_caption()));
        }


        return arr;
    }


    /**
     * Builds a prefix pattern from id and reads it from the Medicament table. For example, id "12"
     * gives "idm_12*", which matches "idm_12" and "idm_125", but not "idm_012".
     */
    public List<com.ixretix.adis.medical_list.Medicament> getMedicamentPatternLocal(String id) {
        List<com.ixretix.adis.medical_list.Medicament> medsList = new ArrayList<>();
        String _id = "idm_" + id + "*";
        for (Medicament tmp_m : this.realm.where(Medicament.class).like("id", _id).findAll()) {
            medsList.add(new com.ixretix.adis.medical_list.Medicament(tmp_m.getMedicament_id(), tmp_m.getMedicament_globalid(), tmp_m.getMedicament_name(), tmp_m.getArray(), tmp_m.getMedicament_sum(), "", tmp_m.getInjection_type(), tmp_m.getId(), tmp_m.getMedicament_caption()));
        }
        return medsList;
    }

    /**
     * Lists every Submedicament whose id does not start with "ids_". Each one is wrapped as a
     * Medics with quantity 0 and empty strings for the fields a submedicament row does not carry;
     * the name is passed in both name slots.
     */
    public ArrayList<Medics> getMedicsAll() {
        ArrayList<Medics> meds = new ArrayList<>();
        for (Submedicament m : this.realm.where(Submedicament.class).not().like("id", "ids_*").findAll()) {
            meds.add(new Medics(m.getSubmedicament_id(), m.getSubmedicament_globalid(), m.getSubmedicament_name(), 0, m.getSubmedicament_unit(), "", "", m.getId(), m.getSubmedicament_name(), "", ""));
        }
        return meds;
    }

    /**
     * Same selection as getMedicsAll, adapted to medical_list Medicament objects with an empty
     * array and a sum of 0.0 for each entry.
     */
    public List<com.ixretix.adis.medical_list.Medicament> getSubmedicamentsall() {
        List<com.ixretix.adis.medical_list.Medicament> meds = new ArrayList<>();

        for (Submedicament m : this.realm.where(Submedicament.class).not().like("id", "ids_*").findAll()) {
            meds.add(new com.ixretix.adis.medical_list.Medicament(m.getSubmedicament_id(), m.getSubmedicament_globalid(), m.getSubmedicament_name(), new ArrayList(), Double.valueOf(0.0), "", "", m.getId(), m.getSubmedicament_name()));


        }
        return meds;
    }

    /**
     * Same "ids_" exclusion as the other submedicament readers, but keeps the stored sum in each
     * SubMedicament.
     */
    public List<SubMedicament> getSubmedicaments() {
        List<SubMedicament> meds = new ArrayList<>();
        for (Submedicament tmp_m : this.realm.where(Submedicament.class).not().like("id", "ids_*").findAll()) {
            meds.add(new SubMedicament(tmp_m.getSubmedicament_name(), tmp_m.getSubmedicament_id(), tmp_m.getSubmedicament_sum(), tmp_m.getSubmedicament_id(), tmp_m.getSubmedicament_globalid()));


        }
        return meds;
    }

    /**
     * Looks up one submedicament by exact id, still excluding ids that start with "ids_". When
     * nothing matches it returns a fresh Medsr whose fields keep their defaults, never null.
     */
    public Directory.Medsr getMedicamentById(String id_search) {
        Directory.Medsr med = new Directory.Medsr();


        RealmResults<Submedicament> result1 = this.realm.where(Submedicament.class).not().like("id", "ids_*").and().equalTo("id", id_search).findAll();


        // The count is taken before first() is read, because first() on empty results throws. This
        // count repeats the findAll query above; both must use the same filters for the guard to
        // hold.
        if (this.realm.where(Submedicament.class).not().like("id", "ids_*").and().equalTo("id", id_search).count() > 0) {
            med.kod = result1.first().getSubmedicament_id();
            med.name = result1.first().getSubmedicament_name();
            med.izm = result1.first().getSubmedicament_unit();
            med.kol = result1.first().getSubmedicament_sum();


        }
        return med;


    }


    //add rajon
    public void addRajons(final List<Rajon> rajonList) {
        // Writes every district in one transaction by primary key, then logs inside the
        // transaction body, so the log line appears only if the insert did not throw.
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(rajonList);
                LogClass.LogToView(new Object() {}, "Записали районы в базу");
            }
        });
    }

    public void addRajon(final Rajon rajon) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(rajon);
            }
        });
    }

    /**
     * Copies code and name of every district into Directory.Rajon objects in query order; the
     * count is not used for the result.
     */
    public ArrayList<Directory.Rajon> getAllRajon() {
        ArrayList<Directory.Rajon> rajons = new ArrayList<>();
        RealmResults<Rajon> result1 = this.realm.where(Rajon.class).findAll();
        final long counter = this.realm.where(Rajon.class).count();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Rajon rajon = new Directory.Rajon();
            Rajon o = (Rajon) it.next();
            rajon.kod = o.getRgsp_id();
            rajon.name = o.getRgsp_name();
            rajons.add(rajon);
        }
        return rajons;
    }

    /**
     * matches() tests the whole string: "12" passes, "12.5", "12a", ".5" and "" do not. A null
     * rgsp_id would throw NullPointerException.
     */
    public ArrayList<Directory.Rajon> getAllRajonOnlyInt() {
        // Same copy as getAllRajon, but keeps only districts whose code is all digits. The callers
        // that later pass a code to Integer.parseInt, such as the street and hospital lookups,
        // rely on this.
        ArrayList<Directory.Rajon> rajons = new ArrayList<>();
        RealmResults<Rajon> result1 = this.realm.where(Rajon.class).findAll();
        final long counter = this.realm.where(Rajon.class).count();
        LogClass.LogToView(new Object() {}, "размер1: " + result1.size());
        LogClass.LogToView(new Object() {}, "размер2: " + counter);

        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Rajon rajon = new Directory.Rajon();
            Rajon o = (Rajon) it.next();
            rajon.kod = o.getRgsp_id();
            rajon.name = o.getRgsp_name();
            if (rajon.kod.matches("\\d+")) {
                rajons.add(rajon);
            }


        }
        return rajons;
    }

    /**
     * Returns an empty Directory.Rajon, not null, when no district has this code. When codes
     * repeat, the first match wins.
     */
    public Directory.Rajon getRajonOnKod(String kod) {
        RealmResults<Rajon> result1 = this.realm.where(Rajon.class).equalTo("rgsp_id", kod).findAll();
        Directory.Rajon rajon = new Directory.Rajon();
        // Guards first() against empty results; the count and findAll must share the same filter.
        if (this.realm.where(Rajon.class).equalTo("rgsp_id", kod).count() > 0) {
            rajon.kod = ((Rajon) result1.first()).getRgsp_id();
            rajon.name = ((Rajon) result1.first()).getRgsp_name();
        }
        return rajon;
    }

    public void addDiagns(final List<Diagn> diagnList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(diagnList);
            }
        });
    }

    public void addDiagn(final Diagn diagn) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(diagn);
            }
        });
    }

    /**
     * Copies all six diagnosis fields for every row. The count is used only in the log line.
     */
    public ArrayList<Directory.Diagn> getAllDiagn() {
        ArrayList<Directory.Diagn> diagns = new ArrayList<>();
        RealmResults<Diagn> result1 = this.realm.where(Diagn.class).findAll();
        final long counter = this.realm.where(Diagn.class).count();
        LogClass.LogToView(new Object() {}, " в списке вот столько диагнозов: " + counter);
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Diagn diagn = new Directory.Diagn();
            Diagn o = (Diagn) it.next();
            diagn.kod = o.getKod();
            diagn.name = o.getName();
            diagn.type = o.getType();
            diagn.mkb = o.getMkb();
            diagn.g_numb = o.getG_numb();
            diagn.g_name = o.getG_name();
            diagns.add(diagn);
        }
        return diagns;
    }

    /**
     * Finds a diagnosis by its code. As with the other *OnKod lookups, a miss yields a blank
     * object, and callers tell found from missing by checking its fields.
     */
    public Directory.Diagn getDiagnOnKod(String kod) {
        RealmResults<Diagn> result1 = this.realm.where(Diagn.class).equalTo("kod", kod).findAll();
        Directory.Diagn diagn = new Directory.Diagn();
        if (this.realm.where(Diagn.class).equalTo("kod", kod).count() > 0) {
            diagn.kod = ((Diagn) result1.first()).getKod();
            diagn.name = ((Diagn) result1.first()).getName();
            diagn.type = ((Diagn) result1.first()).getType();
            diagn.mkb = ((Diagn) result1.first()).getMkb();
            diagn.g_numb = ((Diagn) result1.first()).getG_numb();
            diagn.g_name = ((Diagn) result1.first()).getG_name();
        }
        return diagn;
    }

    /**
     * Same as getDiagnOnKod but matches the mkb field; several diagnoses sharing one mkb value
     * return the first in query order.
     */
    public Directory.Diagn getDiagnOnMKB(String mkb) {
        RealmResults<Diagn> result1 = this.realm.where(Diagn.class).equalTo("mkb", mkb).findAll();
        Directory.Diagn diagn = new Directory.Diagn();
        if (this.realm.where(Diagn.class).equalTo("mkb", mkb).count() > 0) {
            diagn.kod = ((Diagn) result1.first()).getKod();
            diagn.name = ((Diagn) result1.first()).getName();
            diagn.type = ((Diagn) result1.first()).getType();
            diagn.mkb = ((Diagn) result1.first()).getMkb();
            diagn.g_numb = ((Diagn) result1.first()).getG_numb();
            diagn.g_name = ((Diagn) result1.first()).getG_name();
        }
        return diagn;
    }

    /**
     * Stores the hospital list in one transaction, then logs the list size. A null list fails
     * inside the transaction, before the log line is reached.
     */
    public void addHosps(final List<Hosp> hospList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(hospList);
            }
        });
        LogClass.LogToView(new Object() {}, "Сохраняем стационары. Длина списка: " + hospList.size());
    }

    public void addHosp(final Hosp hosp) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(hosp);
            }
        });
    }

    /**
     * Returns every Hosp row of one district, whatever its title prefix, so it covers both sets
     * that getHospByRgsp and getPolyByRgsp split apart.
     */
    public ArrayList<Directory.Hosp> getHospAndPolyByRgsp(String hosp) {
        ArrayList<Directory.Hosp> hosps = new ArrayList<>();
        RealmResults<Hosp> result1 = this.realm.where(Hosp.class).equalTo("rajon_rgsp", hosp).findAll();
        final long counter = this.realm.where(Hosp.class).count();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Hosp h = new Directory.Hosp();
            Hosp o = (Hosp) it.next();
            h.id = o.getId();
            h.name = o.getName();
            h.rajon = o.getRajon_rgsp();
            h.latitude = o.getLatitude();
            h.longitude = o.getLongitude();
            h.global_id = o.getGlobal_id();
            hosps.add(h);
        }
        return hosps;
    }

    /**
     * Merges two sources for district hosp: all Hosp rows of that district, followed by Stret rows
     * whose title starts with "*". hosp must parse as an int for the Stret query, or a
     * NumberFormatException is thrown.
     */
    public ArrayList<Directory.Hosp> getHospAndPolyByRgsp2(String hosp) {
        ArrayList<Directory.Hosp> hosps = new ArrayList<>();
        RealmResults<Hosp> result1 = this.realm.where(Hosp.class).equalTo("rajon_rgsp", hosp).findAll();
        // The district is stored as an integer on Stret but as a string on Hosp, hence the parse;
        // for example "7" matches Hosp.rajon_rgsp "7" and Stret.rajon 7.
        RealmResults<Stret> result2 = this.realm.where(Stret.class).equalTo("rajon", Integer.valueOf(Integer.parseInt(hosp))).beginsWith("title", "*").findAll();
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Hosp h = new Directory.Hosp();
            Hosp o = (Hosp) it.next();
            h.id = o.getId();
            h.name = o.getName();
            h.rajon = o.getRajon_rgsp();
            h.latitude = o.getLatitude();
            h.longitude = o.getLongitude();
            h.global_id = o.getGlobal_id();
            hosps.add(h);
        }
        // Stret rows are mapped onto the same Directory.Hosp shape, so kod becomes id, title
        // becomes name and kladr_id becomes global_id; callers cannot tell the two sources apart
        // by type.
        Iterator it2 = result2.iterator();
        while (it2.hasNext()) {
            Directory.Hosp h2 = new Directory.Hosp();
            Stret o2 = (Stret) it2.next();
            h2.id = o2.getKod();
            h2.name = o2.getTitle();
            h2.rajon = String.valueOf(o2.getRajon());
            h2.latitude = o2.getLatitude();
            h2.longitude = o2.getLongitude();
            h2.global_id = o2.getKladr_id();
            hosps.add(h2);
        }
        return hosps;
    }

    /**
     * Finds the Stret with title huid in district hosp and returns its adis_id, following one refs
     * link when the row points at another record. Returns "" when no row matches.
     */
    public String getHospAdisIdByRgsp(String hosp, String huid) {
        RealmResults<Stret> result = this.realm.where(Stret.class).equalTo("rajon", Integer.valueOf(Integer.parseInt(hosp))).equalTo("title", huid).findAll();
        if (this.realm.where(Stret.class).equalTo("rajon", Integer.valueOf(Integer.parseInt(hosp))).equalTo("title", huid).count() > 0) {
            String refs = ((Stret) result.first()).getRefs();
            // A row refers to itself when refs equals its own spr_id as text. For example, spr_id
            // 15 with refs "15" returns its own adis_id, while refs "22" looks up the row with
            // spr_id 22 in the same district instead.
            if (!refs.equalsIgnoreCase(String.valueOf(((Stret) result.first()).getSpr_id()))) {
                // refs must parse as an int here. Only one hop is followed, even if the target
                // itself refers further.
                return getStretFieldBySprIdAndRjonINDBM(Integer.parseInt(refs), Integer.parseInt(hosp)).getAdis_id();
            }
            return ((Stret) result.first()).getAdis_id();
        }
        return "";
    }

    /**
     * Keeps only Hosp rows whose title starts with "+" in the given district; getPolyByRgsp takes
     * the "*" rows instead.
     */
    public ArrayList<Directory.Hosp> getHospByRgsp(String hosp) {
        ArrayList<Directory.Hosp> hosps = new ArrayList<>();
        RealmResults<Hosp> result1 = this.realm.where(Hosp.class).beginsWith("title", "+").equalTo("rajon_rgsp", hosp).findAll();
        final long counter = this.realm.where(Hosp.class).count();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Hosp h = new Directory.Hosp();
            Hosp o = (Hosp) it.next();
            h.id = o.getId();
            h.name = o.getName();
            h.rajon = o.getRajon_rgsp();
            h.latitude = o.getLatitude();
            h.longitude = o.getLongitude();
            h.global_id = o.getGlobal_id();
            hosps.add(h);
        }
        return hosps;
    }

    /**
     * Counterpart of getHospByRgsp for titles starting with "*". Rows with any other prefix appear
     * in neither list, only in getHospAndPolyByRgsp.
     */
    public ArrayList<Directory.Hosp> getPolyByRgsp(String hosp) {
        ArrayList<Directory.Hosp> hosps = new ArrayList<>();
        RealmResults<Hosp> result1 = this.realm.where(Hosp.class).beginsWith("title", "*").equalTo("rajon_rgsp", hosp).findAll();
        final long counter = this.realm.where(Hosp.class).count();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Hosp h = new Directory.Hosp();
            Hosp o = (Hosp) it.next();
            h.id = o.getId();
            h.name = o.getName();
            h.rajon = o.getRajon_rgsp();
            h.latitude = o.getLatitude();
            h.longitude = o.getLongitude();
            h.global_id = o.getGlobal_id();
            hosps.add(h);
        }
        return hosps;
    }

    public void addReslt(final List<Reslt> resltList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(resltList);
            }
        });
    }

    public void addReslt(final Reslt resl) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(resl);
            }
        });
    }

    /**
     * Copies code, name and hospitalisation flag of every result entry. global_id is not copied
     * here, unlike getResltOnKod.
     */
    public ArrayList<Directory.Reslt> getAllReslt() {
        ArrayList<Directory.Reslt> rgsps = new ArrayList<>();
        RealmResults<Reslt> result1 = this.realm.where(Reslt.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Reslt rgsp = new Directory.Reslt();
            Reslt o = (Reslt) it.next();
            rgsp.kod = o.getKod();
            rgsp.name = o.getName();
            rgsp.hosp_flag = o.getHosp_flag();
            rgsps.add(rgsp);
        }
        return rgsps;
    }

    /**
     * A miss returns a blank Reslt; on a hit, all four fields including global_id are copied.
     */
    public Directory.Reslt getResltOnKod(String kod) {
        RealmResults<Reslt> result1 = this.realm.where(Reslt.class).equalTo("kod", kod).findAll();
        Directory.Reslt reslt = new Directory.Reslt();
        if (this.realm.where(Reslt.class).equalTo("kod", kod).count() > 0) {
            reslt.kod = ((Reslt) result1.first()).getKod();
            reslt.name = ((Reslt) result1.first()).getName();
            reslt.hosp_flag = ((Reslt) result1.first()).getHosp_flag();
            reslt.global_id = ((Reslt) result1.first()).getGlobal_id();
        }
        return reslt;
    }

    /**
     * Despite the parameter name, this overload stores Reason rows, inserting or updating them by
     * primary key.
     */
    public void addReason(final List<Reason> rajonList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(rajonList);
            }
        });
    }

    public void addReason(final Reason reason) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(reason);
            }
        });
    }

    /**
     * Copies code and name of every reason into new Directory objects, so the list does not depend
     * on the realm staying open.
     */
    public ArrayList<Directory.Reason> getAllReasons() {
        ArrayList<Directory.Reason> reasons = new ArrayList<>();
        RealmResults<Reason> result1 = this.realm.where(Reason.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Reason reason = new Directory.Reason();
            Reason o = (Reason) it.next();
            reason.kod = o.getKod();
            reason.name = o.getName();
            reasons.add(reason);
        }
        return reasons;
    }

    public Directory.Reason getReasonOnKod(String kod) {
        RealmResults<Reason> result1 = this.realm.where(Reason.class).equalTo("kod", kod).findAll();
        Directory.Reason reason = new Directory.Reason();
        if (this.realm.where(Reason.class).equalTo("kod", kod).count() > 0) {
            reason.kod = ((Reason) result1.first()).getKod();
            reason.name = ((Reason) result1.first()).getName();
        }
        return reason;
    }

    /**
     * Stores social status rows by primary key; repeating a key overwrites the earlier row rather
     * than adding a duplicate.
     */
    public void addSocst(final List<Socst> SocstList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(SocstList);
            }
        });
    }

    public void addSocst(final Socst socst) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(socst);
            }
        });
    }

    /**
     * Copies code, name and the globsl_id field as spelled on the model.
     */
    public ArrayList<Directory.Socst> getAllSocst() {
        ArrayList<Directory.Socst> list = new ArrayList<>();
        RealmResults<Socst> result1 = this.realm.where(Socst.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Socst n = new Directory.Socst();
            Socst o = (Socst) it.next();
            n.kod = o.getKod();
            n.name = o.getName();
            n.globsl_id = o.getGlobsl_id();
            list.add(n);
        }
        return list;
    }

    /**
     * Stores Info3 rows in one transaction; readers below copy code and name only.
     */
    public void addInfo3(final List<Info3> info3List) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(info3List);
            }
        });
    }

    public void addInfo3(final Info3 info3) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(info3);
            }
        });
    }

    /**
     * Returns all Info3 rows as unmanaged Directory copies in query order.
     */
    public ArrayList<Directory.Info3> getAllInfo3() {
        ArrayList<Directory.Info3> list = new ArrayList<>();
        RealmResults<Info3> result1 = this.realm.where(Info3.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Info3 n = new Directory.Info3();
            Info3 o = (Info3) it.next();
            n.kod = o.getKod();
            n.name = o.getName();
            list.add(n);
        }
        return list;
    }

    /**
     * Blank object on a miss, first match on duplicates, as in the other code lookups.
     */
    public Directory.Info3 getInfo3OnKod(String kod) {
        RealmResults<Info3> result1 = this.realm.where(Info3.class).equalTo("kod", kod).findAll();
        Directory.Info3 info = new Directory.Info3();
        if (this.realm.where(Info3.class).equalTo("kod", kod).count() > 0) {
            info.kod = ((Info3) result1.first()).getKod();
            info.name = ((Info3) result1.first()).getName();
        }
        return info;
    }


    /**
     * Stores trauma rows in one transaction by primary key.
     */
    public void addTravm(final List<Travm> tralist) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(tralist);
            }
        });
    }

    public void addTravm(final Travm trav) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(trav);
            }
        });
    }

    /**
     * Copies code and name for every Travm row; the local names reuse the reason wording but the
     * data is trauma rows.
     */
    public ArrayList<Directory.Travm> getAllTravmt() {
        ArrayList<Directory.Travm> reasons = new ArrayList<>();
        RealmResults<Travm> result1 = this.realm.where(Travm.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Travm reason = new Directory.Travm();
            Travm o = (Travm) it.next();
            reason.kod = o.getKod();
            reason.name = o.getName();
            reasons.add(reason);
        }
        return reasons;
    }

    /**
     * Stores staff rows by primary key. The readers below look staff up by kod or by info.
     */
    public void addStaff(final List<Staff> stafflist) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(stafflist);
            }
        });
    }

    /**
     * Logs the list size before writing, so the size is logged even if the transaction then fails.
     */
    public void addSstan(final List<Sstan> stafflist) {
        LogClass.LogToView2(new Object() {}, "sstanList.size() = " + stafflist.size());
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(stafflist);
            }
        });
    }

    public void addTStaff(final Staff s) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(s);
            }
        });
    }

    /**
     * Returns the info text of the first staff row with this code, or an empty string when none
     * matches, so callers never receive null.
     */
    public String getStaffInfoByKod(String kod) {
        RealmResults<Staff> result1 = this.realm.where(Staff.class).equalTo("kod", kod).findAll();
        if (this.realm.where(Staff.class).equalTo("kod", kod).count() > 0) {
            return ((Staff) result1.first()).getInfo();
        }
        return "";
    }

    /**
     * Unlike the other staff lookups this returns the managed Staff row itself, or null on a miss.
     * The object stays valid only while this manager's realm is open and on its thread.
     */
    public Staff getStaffByInfo(String info) {
        RealmResults<Staff> result1 = this.realm.where(Staff.class).equalTo("info", info).findAll();
        if (this.realm.where(Staff.class).equalTo("info", info).count() > 0) {
            return (Staff) result1.first();
        }
        return null;
    }

    /**
     * Returns the name of the first staff member with this code, or "" when none matches.
     */
    public String getStaffFIOByKod(String kod) {
        RealmResults<Staff> result1 = this.realm.where(Staff.class).equalTo("kod", kod).findAll();
        if (this.realm.where(Staff.class).equalTo("kod", kod).count() > 0) {
            return ((Staff) result1.first()).getName();
        }
        return "";
    }

    /**
     * Stores Typed rows in one transaction by primary key.
     */
    public void addTyped(final List<Typed> typedList) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(typedList);
            }
        });
    }

    public void addTyped(final Typed t) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(t);
            }
        });
    }

    /**
     * Copies code, name and global_id for every Typed row.
     */
    public ArrayList<Directory.Typed> getAllTyped() {
        ArrayList<Directory.Typed> reasons = new ArrayList<>();
        RealmResults<Typed> result1 = this.realm.where(Typed.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Typed reason = new Directory.Typed();
            Typed o = (Typed) it.next();
            reason.kod = o.getKod();
            reason.name = o.getName();
            reason.global_id = o.getGlobal_id();
            reasons.add(reason);
        }
        return reasons;
    }

    /**
     * Only code and name are copied on a hit; global_id stays at its default, unlike getAllTyped.
     */
    public Directory.Typed getTypedOnKod(String kod) {
        RealmResults<Typed> result1 = this.realm.where(Typed.class).equalTo("kod", kod).findAll();
        Directory.Typed type = new Directory.Typed();
        if (this.realm.where(Typed.class).equalTo("kod", kod).count() > 0) {
            type.kod = ((Typed) result1.first()).getKod();
            type.name = ((Typed) result1.first()).getName();
        }
        return type;
    }

    /**
     * Stores Przad rows in one transaction by primary key.
     */
    public void addPrzad(final List<Przad> przad) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(przad);
            }
        });
    }

    public void addPrzad(final Przad p) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(p);
            }
        });
    }

    /**
     * Returns every Przad row as a code and name pair.
     */
    public ArrayList<Directory.Przad> getAllPrzad() {
        ArrayList<Directory.Przad> przads = new ArrayList<>();
        RealmResults<Przad> result1 = this.realm.where(Przad.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Przad przad = new Directory.Przad();
            Przad o = (Przad) it.next();
            przad.kod = o.getKod();
            przad.name = o.getName();
            przads.add(przad);
        }
        return przads;
    }

    /**
     * Blank Przad when the code is absent; otherwise the first match.
     */
    public Directory.Przad getPrzadByKod(String kod) {
        RealmResults<Przad> result1 = this.realm.where(Przad.class).equalTo("kod", kod).findAll();
        Directory.Przad przad = new Directory.Przad();
        if (this.realm.where(Przad.class).equalTo("kod", kod).count() > 0) {
            przad.kod = ((Przad) result1.first()).getKod();
            przad.name = ((Przad) result1.first()).getName();
        }
        return przad;
    }

    /**
     * Stores region rows by primary key.
     */
    public void addRegions(final List<Region> regions) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(regions);
            }
        });
    }

    public void addRegion(final Region r) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(r);
            }
        });
    }

    /**
     * Copies code and name of every region.
     */
    public ArrayList<Directory.Region> getAllRegions() {
        ArrayList<Directory.Region> regions = new ArrayList<>();
        RealmResults<Region> result1 = this.realm.where(Region.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Region region = new Directory.Region();
            Region o = (Region) it.next();
            region.kod = o.getKod();
            region.name = o.getName();
            regions.add(region);
        }
        return regions;
    }

    /**
     * Blank Region on a miss, first match on duplicates.
     */
    public Directory.Region getRegionByKod(String kod) {
        RealmResults<Region> result1 = this.realm.where(Region.class).equalTo("kod", kod).findAll();
        Directory.Region region = new Directory.Region();
        if (this.realm.where(Region.class).equalTo("kod", kod).count() > 0) {
            region.kod = ((Region) result1.first()).getKod();
            region.name = ((Region) result1.first()).getName();
        }
        return region;
    }

    /**
     * Stores hospital bed profile rows by primary key in one transaction.
     */
    public void addHospBedProfils(final List<HospBedProfil> hospbedprofils) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(hospbedprofils);
            }
        });
    }

    public void addHospBedProfil(final HospBedProfil hospbedprofil) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(hospbedprofil);
            }
        });
    }

    /**
     * Note the reversed naming in the loop: o is the new Directory object and hospbedprofil is the
     * database row it copies.
     */
    public ArrayList<Directory.HospBedProfil> getAllHospBedProfil() {
        ArrayList<Directory.HospBedProfil> hospbedprofils = new ArrayList<>();
        RealmResults<HospBedProfil> result1 = this.realm.where(HospBedProfil.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.HospBedProfil o = new Directory.HospBedProfil();
            HospBedProfil hospbedprofil = (HospBedProfil) it.next();
            o.kod = hospbedprofil.getKod();
            o.name = hospbedprofil.getName();
            hospbedprofils.add(o);
        }
        return hospbedprofils;
    }

    /**
     * Returns a blank profile when the code is absent.
     */
    public Directory.HospBedProfil getHospBedProfilOnKod(String kod) {
        RealmResults<HospBedProfil> result1 = this.realm.where(HospBedProfil.class).equalTo("kod", kod).findAll();
        Directory.HospBedProfil o = new Directory.HospBedProfil();
        if (this.realm.where(HospBedProfil.class).equalTo("kod", kod).count() > 0) {
            o.kod = ((HospBedProfil) result1.first()).getKod();
            o.name = ((HospBedProfil) result1.first()).getName();
        }
        return o;
    }

    /**
     * Stores Izvsn rows by primary key.
     */
    public void addIzvsn(final List<Izvsn> izv) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(izv);
            }
        });
    }

    public void addIzvsn(final Izvsn i) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(i);
            }
        });
    }

    /**
     * Copies code and name of every Izvsn row.
     */
    public ArrayList<Directory.Izvsn> getAllIzvsn() {
        ArrayList<Directory.Izvsn> izvsns = new ArrayList<>();
        RealmResults<Izvsn> result1 = this.realm.where(Izvsn.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Izvsn izvsn = new Directory.Izvsn();
            Izvsn o = (Izvsn) it.next();
            izvsn.kod = o.getKod();
            izvsn.name = o.getName();
            izvsns.add(izvsn);
        }
        return izvsns;
    }

    /**
     * Blank Izvsn on a miss, otherwise the first match.
     */
    public Directory.Izvsn getIzvsnOnKod(String kod) {
        RealmResults<Izvsn> result1 = this.realm.where(Izvsn.class).equalTo("kod", kod).findAll();
        Directory.Izvsn izvsn = new Directory.Izvsn();
        if (this.realm.where(Izvsn.class).equalTo("kod", kod).count() > 0) {
            izvsn.kod = ((Izvsn) result1.first()).getKod();
            izvsn.name = ((Izvsn) result1.first()).getName();
        }
        return izvsn;
    }

    /**
     * Stores Mrab rows by primary key.
     */
    public void addMrab(final List<Mrab> mrab) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(mrab);
            }
        });
    }

    public void addMrab(final Mrab m) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(m);
            }
        });
    }

    /**
     * Copies code and name of every Mrab row.
     */
    public ArrayList<Directory.Mrab> getAllMrab() {
        ArrayList<Directory.Mrab> mrabs = new ArrayList<>();
        RealmResults<Mrab> result1 = this.realm.where(Mrab.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Mrab mrab = new Directory.Mrab();
            Mrab o = (Mrab) it.next();
            mrab.kod = o.getKod();
            mrab.name = o.getName();
            mrabs.add(mrab);
        }
        return mrabs;
    }

    /**
     * Blank Mrab on a miss, otherwise the first match.
     */
    public Directory.Mrab getMrabOnKod(String kod) {
        RealmResults<Mrab> result1 = this.realm.where(Mrab.class).equalTo("kod", kod).findAll();
        Directory.Mrab mrab = new Directory.Mrab();
        if (this.realm.where(Mrab.class).equalTo("kod", kod).count() > 0) {
            mrab.kod = ((Mrab) result1.first()).getKod();
            mrab.name = ((Mrab) result1.first()).getName();
        }
        return mrab;
    }

    /**
     * Stores insurer (Smo) rows by primary key.
     */
    public void addSmos(final List<Smo> smo) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(smo);
            }
        });
    }

    public void addSmo(final Smo s) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(s);
            }
        });
    }

    /**
     * Copies code and name of every Smo row.
     */
    public ArrayList<Directory.Smo> getAllSmo() {
        ArrayList<Directory.Smo> smos = new ArrayList<>();
        RealmResults<Smo> result1 = this.realm.where(Smo.class).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.Smo smo = new Directory.Smo();
            Smo o = (Smo) it.next();
            smo.kod = o.getKod();
            smo.name = o.getName();
            smos.add(smo);
        }
        return smos;
    }

    /**
     * Blank Smo on a miss, otherwise the first match.
     */
    public Directory.Smo getSmoOnKod(String kod) {
        RealmResults<Smo> result1 = this.realm.where(Smo.class).equalTo("kod", kod).findAll();
        Directory.Smo smo = new Directory.Smo();
        if (this.realm.where(Smo.class).equalTo("kod", kod).count() > 0) {
            smo.kod = ((Smo) result1.first()).getKod();
            smo.name = ((Smo) result1.first()).getName();
        }
        return smo;
    }

    /**
     * Only code and name are copied; globsl_id stays at its default, unlike getAllSocst.
     */
    public Directory.Socst getSocstOnKod(String kod) {
        RealmResults<Socst> result1 = this.realm.where(Socst.class).equalTo("kod", kod).findAll();
        Directory.Socst socst = new Directory.Socst();
        if (this.realm.where(Socst.class).equalTo("kod", kod).count() > 0) {
            socst.kod = ((Socst) result1.first()).getKod();
            socst.name = ((Socst) result1.first()).getName();
        }
        return socst;
    }

    /**
     * Blank Travm on a miss, otherwise the first match.
     */
    public Directory.Travm getTravmOnKod(String kod) {
        RealmResults<Travm> result1 = this.realm.where(Travm.class).equalTo("kod", kod).findAll();
        Directory.Travm travm = new Directory.Travm();
        if (this.realm.where(Travm.class).equalTo("kod", kod).count() > 0) {
            travm.kod = ((Travm) result1.first()).getKod();
            travm.name = ((Travm) result1.first()).getName();
        }
        return travm;
    }

    /**
     * Needs both the code and the district rj to match. A blank Sstan is returned when either
     * differs.
     */
    public Directory.Sstan getSstanOnKod(String kod, String rj) {
        RealmResults<Sstan> result1 = this.realm.where(Sstan.class).equalTo("kod", kod).and().equalTo("rj", rj).findAll();
        Directory.Sstan sstan = new Directory.Sstan();
        // This one count serves both the log line and the guard before first().
        final long counter = this.realm.where(Sstan.class).equalTo("kod", kod).and().equalTo("rj", rj).count();
        LogClass.LogToView(new Object() {}, " counter = " + counter);
        if (counter > 0) {
            sstan.kod = ((Sstan) result1.first()).getKod();
            sstan.rjn = ((Sstan) result1.first()).getRj();
            sstan.city = ((Sstan) result1.first()).getCity();
            sstan.ulic = ((Sstan) result1.first()).getUlic();
            sstan.dom = ((Sstan) result1.first()).getDom();
            sstan.sect = ((Sstan) result1.first()).getSect();
        }
        return sstan;
    }

    /**
     * Stores street directory rows by primary key; the same table also holds cities, hospitals and
     * other objects, told apart by owner and title prefix.
     */
    public void addStrets(final List<Stret> stret) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(stret);
            }
        });
    }

    public void addStret(final Stret stret) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(stret);
            }
        });
    }

    /**
     * Selects street rows: owner other than "none" and a title that starts with neither "*" nor
     * "+", across all districts.
     */
    public ArrayList<Directory.StretObj> getAllStret() {
        ArrayList<Directory.StretObj> stretobjs = new ArrayList<>();
        // Each not() applies only to the condition right after it, so this reads as owner !=
        // "none" AND title not starting with "*" AND title not starting with "+".
        RealmResults<Stret> result1 = this.realm.where(Stret.class).not().equalTo("owner", "none").not().beginsWith("title", "*").not().beginsWith("title", "+").findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretObj stretobj = new Directory.StretObj();
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobjs.add(stretobj);
        }
        return stretobjs;
    }

    /**
     * Deletes every street directory row of district id in one transaction, whatever its owner or
     * title prefix.
     */
    public void removeRjStret(int id) {
        final RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("rajon", Integer.valueOf(id)).findAll();
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                // The results were queried on this.realm outside the transaction and are deleted
                // inside it; Realm allows this because both use the same instance and thread.
                result1.deleteAllFromRealm();
            }
        });
    }

    /**
     * Cities are the rows with owner "none"; the "*" and "+" titles are excluded as in
     * getAllStret. rajon must parse as an int.
     */
    public ArrayList<Directory.StretCity> getCityOnRjon(String rajon) {
        RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("owner", "none").equalTo("rajon", Integer.valueOf(Integer.parseInt(rajon))).not().beginsWith("title", "*").not().beginsWith("title", "+").findAll();
        ArrayList<Directory.StretCity> stretcitys = new ArrayList<>();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretCity stretcity = new Directory.StretCity();
            Stret o = (Stret) it.next();
            stretcity.kod = o.getKod();
            stretcity.name = o.getTitle();
            stretcity.refs = o.getRefs();
            stretcitys.add(stretcity);
        }
        return stretcitys;
    }

    /**
     * Writes the configuration row by its primary key, so saving again with the same id_key
     * replaces the stored row.
     */
    public void addConfig(final ConfigurationSaved config) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                LogClass.LogToView(new Object() {}, "записываем конфигурацию в базу данных");
                realm.insertOrUpdate(config);
            }
        });
    }

    /**
     * Copies only the country from config into the first stored row. A row must already exist,
     * since findFirst returns null otherwise; getConfig creates one when the table is empty.
     */
    public void setConfigCountry(ConfigurationSaved config) {
        this.realm.executeTransaction(realm -> {
            ConfigurationSaved conf = realm.where(ConfigurationSaved.class).findFirst();
            conf.setCountry(config.getCountry());
        });
    }

    /**
     * Returns the first stored configuration, or creates, stores and returns a new one with id_key
     * 0. On that path the returned object is the unmanaged instance, so later changes to it are
     * not persisted unless it is written again.
     */
    public ConfigurationSaved getConfig() {
        RealmResults<ConfigurationSaved> result1 = this.realm.where(ConfigurationSaved.class).findAll();
        ConfigurationSaved config;
        if (result1.size() > 0) {
            config = (ConfigurationSaved) result1.first();
        } else {
            config = new ConfigurationSaved();
            config.setId_key(0);
            // Being inside getConfig, this write also runs on this manager's realm and thread.
            addConfig(config);
        }
        return config;
    }

    /**
     * Reads through the realm passed in, but a missing row is still written through this manager's
     * own realm by addConfig. Both instances must therefore be usable on the calling thread.
     */
    public ConfigurationSaved getConfig(Realm realm) {
        LogClass.LogToView(new Object() {}, "запрос getConfig");
        RealmResults<ConfigurationSaved> result1 = realm.where(ConfigurationSaved.class).findAll();
        ConfigurationSaved config;
        if (result1.size() > 0) {
            config = (ConfigurationSaved) result1.first();
        } else {
            config = new ConfigurationSaved();
            config.setId_key(0);
            addConfig(config);
        }
        return config;
    }

    /**
     * Builds a plain Configuration from the first stored row, or returns null when the table is
     * empty. Unlike getConfig, it never creates a row, so callers must handle null.
     */
    public Configuration getConfig2() {
        RealmResults<ConfigurationSaved> result1 = this.realm.where(ConfigurationSaved.class).findAll();
        // Remains null unless a row exists; Configuration(0) is only built on the found path.
        Configuration config = null;
        if (result1.size() > 0) {
            config = new Configuration(0);
            config.ADIS_IP = ((ConfigurationSaved) result1.first()).getAdis_ip();
            config.VPN_IP = ((ConfigurationSaved) result1.first()).getVpn_ip();
            config.ADIS_PORT = ((ConfigurationSaved) result1.first()).getAdis_port();
            config.SSMP_NAME = ((ConfigurationSaved) result1.first()).getSSMP_NAME();
            config.SERVICE_HOSP_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_HOSP_ACTIVE();
            config.SERVICE_HOSP_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_HOSP_MSG();
            config.SERVICE_IDENT_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_IDENT_ACTIVE();
            config.SERVICE_IDENT_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_IDENT_MSG();
            config.SERVICE_BED_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_BED_ACTIVE();
            config.SERVICE_BED_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_BED_MSG();
            config.SERVICE_BED_PRFL_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_BED_PRFL_ACTIVE();
            config.SERVICE_BED_PRFL_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_BED_PRFL_MSG();
            config.SERVICE_EMK_PORTAL_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_EMK_PORTAL_ACTIVE();
            config.SERVICE_EMK_PORTAL_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_EMK_PORTAL_MSG();
            config.SERVICE_EMK_SIGNAL_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_EMK_SIGNAL_ACTIVE();
            config.SERVICE_EMK_SIGNAL_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_EMK_SIGNAL_MSG();
            config.SERVICE_EMK_SLUCH_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_EMK_SLUCH_ACTIVE();
            config.SERVICE_EMK_SLUCH_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_EMK_SLUCH_MSG();
            config.SERVICE_PRINT110_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_PRINT110_ACTIVE();
            config.SERVICE_PRINT110_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_PRINT110_MSG();
            config.SERVICE_LOG_ACTIVE = ((ConfigurationSaved) result1.first()).isSERVICE_LOG_ACTIVE();
            config.SERVICE_LOG_MSG = ((ConfigurationSaved) result1.first()).getSERVICE_LOG_MSG();
            config.REST_URL = ((ConfigurationSaved) result1.first()).getREST_URL();
            config.MAP_URL = ((ConfigurationSaved) result1.first()).getMAP_URL();
            config.REGIONOID = ((ConfigurationSaved) result1.first()).getREGIONOID();
            config.LPUID = ((ConfigurationSaved) result1.first()).getLPUID();
            config.DOPCONF = ((ConfigurationSaved) result1.first()).getDOPCONF();
            config.LAT = ((ConfigurationSaved) result1.first()).getLat();
            config.LON = ((ConfigurationSaved) result1.first()).getLon();
            config.HOSP_QUICK_ACCESS = ((ConfigurationSaved) result1.first()).getHosp_quick_access();
            config.LAST_VERSION = ((ConfigurationSaved) result1.first()).getLast_version();
            config.LICENSE = ((ConfigurationSaved) result1.first()).getLicense();
            config.LICENSE_MESSAGE = ((ConfigurationSaved) result1.first()).getLicense_message();
            config.ver_numb = ((ConfigurationSaved) result1.first()).getVer_numb();
            config.ver_code = ((ConfigurationSaved) result1.first()).getVer_code();
            config.rabbit_string = ((ConfigurationSaved) result1.first()).getRabbit_string();
            config.dt_config = ((ConfigurationSaved) result1.first()).getDt_config();
            config.dt_config_dev = ((ConfigurationSaved) result1.first()).getDt_config_dev();
        }
        return config;
    }

    /**
     * True when at least one configuration row exists; callers can check this before getConfig2 to
     * avoid its null result.
     */
    public boolean configIsNotEmpty() {
        RealmResults<ConfigurationSaved> result1 = this.realm.where(ConfigurationSaved.class).findAll();
        result1.size();
        return result1.size() > 0;
    }

    /**
     * Finds one street by exact title and owner in a district, with the same exclusions as
     * getAllStret. It returns a blank StretObj when nothing matches, never null, and rgsp must
     * parse as an int.
     */
    public Directory.StretObj getAllStretByOwnerAndName(String name, String owner, String rgsp) {
        RealmResults<Stret> result1 = this.realm.where(Stret.class).not().equalTo("owner", "none").not().beginsWith("title", "*").not().beginsWith("title", "+").and().equalTo("owner", owner).and().equalTo("title", name).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll();
        LogClass.LogToView(new Object() {}, "");
        Directory.StretObj stretobj = new Directory.StretObj();
        Iterator it = result1.iterator();
        // An if, not a while, so only the first match is copied, with the full set of fields that
        // the list methods leave out.
        if (it.hasNext()) {
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobj.adis_id = o.getAdis_id();
            stretobj.fias_id = o.getFias_id();
            stretobj.kladr_id = o.getKladr_id();
            stretobj.latitude = o.getLatitude();
            stretobj.longitude = o.getLongitude();
            stretobj.rajon = o.getRajon();
            stretobj.spr_id = o.getSpr_id();
        }
        return stretobj;
    }

    /**
     * Lists the streets of one owner in a district, excluding titles that start with "*", "+" or
     * "-". For example, with owner "12" and rgsp "3", only rows with owner "12" and rajon 3 are
     * kept.
     */
    public ArrayList<Directory.StretObj> getAllStretByOwner(String owner, String rgsp) {
        RealmResults<Stret> result1 = this.realm.where(Stret.class).not().equalTo("owner", "none").not().beginsWith("title", "*").not().beginsWith("title", "+").not().beginsWith("title", "-").and().equalTo("owner", owner).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll();
        ArrayList<Directory.StretObj> stretobjs = new ArrayList<>();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretObj stretobj = new Directory.StretObj();
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobjs.add(stretobj);
        }
        return stretobjs;
    }

    /**
     * Returns the adis_id of the first directory row with this title in the district, without any
     * owner or prefix filter. It returns "" when there is no row or the stored id is null.
     */
    public String getStretOdjectOID(String name, String rgsp) {
        final long counter = this.realm.where(Stret.class).equalTo("title", name).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).count();
        RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("title", name).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll();
        String id = "";
        LogClass.LogToView2(new Object() {}, " resultcount=" + counter);
        if (counter > 0) {
            // requireNonNull guards first() returning null; the count check above already ensures
            // at least one row.
            String fn = Objects.requireNonNull(result1.first()).getAdis_id();
            if (fn != null) {
                id = fn;
            }
            LogClass.LogToView2(new Object() {}, "дентификатор объекта в stret: " + fn);
        }
        return id;
    }

    /**
     * Returns the first city, owner "none", with this exact title in the district, or null when
     * there is none. Callers must null-check, unlike the blank-object lookups.
     */
    public Directory.StretCity getCityByName(String name, String rajon) {
        if (this.realm.where(Stret.class).equalTo("owner", "none").not().beginsWith("title", "*").not().beginsWith("title", "+").and().equalTo("title", name).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rajon))).count() > 0) {
            RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("owner", "none").not().beginsWith("title", "*").not().beginsWith("title", "+").and().equalTo("title", name).and().equalTo("rajon", Integer.valueOf(Integer.parseInt(rajon))).findAll();
            LogClass.LogToView(new Object() {}, "");
            Directory.StretCity stretcity = new Directory.StretCity();
            stretcity.kod = ((Stret) result1.first()).getKod();
            stretcity.name = ((Stret) result1.first()).getTitle();
            stretcity.refs = ((Stret) result1.first()).getRefs();
            return stretcity;
        }
        // This lookup signals a miss with null, unlike the street lookups in this file.
        return null;
    }

    public ArrayList<Directory.StretObj> getAllStretHospByRgsp(String rgsp) {


        // The filter depends on view_star_in_hosp, which is read at each call. Every branch keeps
        // titles starting with "+" (and "*" too when the setting is on) and excludes owner
        // "none". rgsp must parse as int.
        RealmQuery<Stret> tmp_rslt = this.realm.where(Stret.class).not().equalTo("owner", "none");
        // For example, a row titled "*Clinic" is returned only when view_star_in_hosp is true,
        // while "+Central" is returned either way. beginGroup and endGroup make the OR bind before
        // the district filter.
        RealmResults<Stret> result1 = MyApplication.getDC().view_star_in_hosp ? tmp_rslt.beginGroup().beginsWith("title", "+").or().beginsWith("title", "*").endGroup().equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll() : tmp_rslt.beginsWith("title", "+").not().beginsWith("title", "*").equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll();
        ArrayList<Directory.StretObj> stretobjs = new ArrayList<>();
        LogClass.LogToView(new Object() {}, "нашли стационары");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretObj stretobj = new Directory.StretObj();
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobjs.add(stretobj);
        }
        return stretobjs;
    }

    /**
     * Across all districts, lists rows whose title starts with "*" and whose owner is not "none".
     * The extra not-"+" filter cannot drop a row that already starts with "*".
     */
    public ArrayList<Directory.StretObj> getAllStretPoly() {
        ArrayList<Directory.StretObj> stretobjs = new ArrayList<>();
        // The title prefix "*" marks the rows that getPolyByRgsp and getHospAndPolyByRgsp2 also
        // treat as their second set.
        RealmResults<Stret> result1 = this.realm.where(Stret.class).not().equalTo("owner", "none").beginsWith("title", "*").not().beginsWith("title", "+").findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretObj stretobj = new Directory.StretObj();
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobjs.add(stretobj);
        }
        return stretobjs;
    }

    /**
     * Same as getAllStretPoly, restricted to one district; rgsp must parse as an int.
     */
    public ArrayList<Directory.StretObj> getAllStretPolyByRgsp(String rgsp) {
        ArrayList<Directory.StretObj> stretobjs = new ArrayList<>();
        RealmResults<Stret> result1 = this.realm.where(Stret.class).not().equalTo("owner", "none").beginsWith("title", "*").not().beginsWith("title", "+").equalTo("rajon", Integer.valueOf(Integer.parseInt(rgsp))).findAll();
        LogClass.LogToView(new Object() {}, "");
        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Directory.StretObj stretobj = new Directory.StretObj();
            Stret o = (Stret) it.next();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobjs.add(stretobj);
        }
        return stretobjs;
    }

    /**
     * Looks up a directory row by kod and copies every field, including title, spr_id and
     * coordinates. When the whole table is empty, it returns a blank StretObj.
     */
    public Directory.StretObj getAllStretPolyById(String id) {

        Directory.StretObj stretobj = new Directory.StretObj();
        // This guard checks that the table has any rows at all, not that a row with this kod
        // exists.
        if (this.realm.where(Stret.class).count() > 0) {

            RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("kod", id).findAll();
            Stret o = result1.first();
            LogClass.LogToView(new Object() {}, "strt.getAdis_id() = " + o.getAdis_id());
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobj.title = o.getTitle();
            stretobj.spr_id = o.getSpr_id();
            stretobj.fias_id = o.getFias_id();
            stretobj.adis_id = o.getAdis_id();
            stretobj.kladr_id = o.getKladr_id();
            stretobj.latitude = o.getLatitude();
            stretobj.longitude = o.getLongitude();
            stretobj.rajon = o.getRajon();
        }


        return stretobj;

    }

    /**
     * Returns the managed Stret with this spr_id in district rjon, for use while the realm is
     * open. When the table is empty it returns an unmanaged new Stret, whose getters yield
     * defaults.
     */
    public Stret getStretFieldBySprIdAndRjonINDBM(int spr_id, int rjon) {
        Stret stret = new Stret();
        if (this.realm.where(Stret.class).count() > 0) {
            RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("spr_id", Integer.valueOf(spr_id)).and().equalTo("rajon", Integer.valueOf(rjon)).findAll();
            LogClass.LogToView(new Object() {}, "");
            stret = result1.first();
        }

        return stret;
    }

    /**
     * Same lookup as getStretFieldBySprIdAndRjonINDBM, but copies the fields into a detached
     * StretObj that outlives the realm.
     */
    public Directory.StretObj getStretFieldBySprIdAndRjon(int spr_id, int rjon) {
        Directory.StretObj stretobj = new Directory.StretObj();
        if (this.realm.where(Stret.class).count() > 0) {
            RealmResults<Stret> result1 = this.realm.where(Stret.class).equalTo("spr_id", Integer.valueOf(spr_id)).and().equalTo("rajon", Integer.valueOf(rjon)).findAll();
            LogClass.LogToView(new Object() {}, "");
            Stret o = result1.first();
            stretobj.kod = o.getKod();
            stretobj.name = o.getTitle();
            stretobj.owner = o.getOwner();
            stretobj.refs = o.getRefs();
            stretobj.title = o.getTitle();
            stretobj.spr_id = o.getSpr_id();
            stretobj.fias_id = o.getFias_id();
            stretobj.adis_id = o.getAdis_id();
            stretobj.kladr_id = o.getKladr_id();
            stretobj.latitude = o.getLatitude();
            stretobj.longitude = o.getLongitude();
            stretobj.rajon = o.getRajon();
        }

        return stretobj;
    }

    /**
     * Inserts or replaces a message by its id, then counts all, unread and read messages for the
     * log. The counts run after the commit, so they include this message.
     */
    public void addMessageToDB(final Messages message) {

        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(message);
            }
        });
        final long counter = this.realm.where(Messages.class).count();
        final long counter_no_read = this.realm.where(Messages.class).equalTo("readed", Boolean.valueOf(false)).count();
        final long counter_read = this.realm.where(Messages.class).equalTo("readed", Boolean.valueOf(true)).count();
        LogClass.LogToView(new Object() {}, "Записали сообщение в базу данных. Всего: " + counter);
        LogClass.LogToView(new Object() {}, "Записали сообщение в базу данных. unreadCount: " + counter_no_read);
        LogClass.LogToView(new Object() {}, "Записали сообщение в базу данных. readCount: " + counter_read);

    }

    /**
     * Deletes the whole conversation of one team, user and contact in a single transaction.
     */
    public void removeAllMessages(String team, String user, String contact) {
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).findAll();
        removeData(result1);
    }

    /**
     * Rebuilds the message primary key from its parts: date 42, team "T1", user "u7" and contact
     * "c9" give "42_T1_u7_c9". The stored ids must follow the same pattern for a match.
     */
    public void removeMessage(final String team, final String user, final String contact, final long date) {
        final String id = date + "_" + team + "_" + user + "_" + contact;
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("id", id).findAll();

        removeData(result1);
    }

    /**
     * Deletes by a ready-made id; a missing id deletes nothing.
     */
    public void removeMessage(String id) {
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("id", id).findAll();

        removeData(result1);

    }


    /**
     * copyFromRealm detaches the messages, so the list can be used after the realm closes, and
     * edits to it are not written back.
     */
    public List<Messages> getMessages(String team, String user, String contact) {
        List<Messages> messages = new ArrayList<>();
        RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).findAll();


        messages.addAll(this.realm.copyFromRealm(result1));
        return messages;
    }

    /**
     * distinct("contact") keeps one row per contact, so each contact name appears once in the
     * returned list.
     */
    public List<String> getContacts(String team, String user) {
        List<String> contacts = new ArrayList<>();

        RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).distinct("contact").findAll();
        RealmResults<Messages> result2 = this.realm.where(Messages.class).findAll();


        for (Messages message : result1) {
            contacts.add(message.getContact());
        }
        return contacts;
    }

    /**
     * Counts the distinct contacts for the team and user, using the same filter as getContacts.
     */
    public long getContactsSize(String team, String user) {
        return this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).distinct("contact").count();
    }

    /**
     * Returns detached copies of the unread messages in one conversation.
     */
    public List<Messages> getNoReadMessages(String team, String user, String contact) {
        List<Messages> messages = new ArrayList<>();
        RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).equalTo("readed", Boolean.valueOf(false)).findAll();

        messages.addAll(this.realm.copyFromRealm(result1));
        return messages;
    }

    /**
     * Counts unread messages in one conversation directly in the database without loading them.
     */
    public long getNoReadMessagesCount(String team, String user, String contact) {
        LogClass.LogToView2(new Object() {}, "team=" + team + "  user=" + user + "   contact=" + contact);
        return this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).equalTo("readed", Boolean.valueOf(false)).count();

    }

    /**
     * Returns the number of unread messages across all contacts of the team and user; the result
     * is the count query on the last line.
     */
    public long getNoReadMessagesAll(String team, String user) {
        List<Messages> messages = new ArrayList<>();
        RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("readed", Boolean.valueOf(false)).findAll();
        messages.addAll(this.realm.copyFromRealm(result1));
        return this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("readed", Boolean.valueOf(false)).count();

    }

    /**
     * Marks every message of the conversation as read in one transaction. The query runs on the
     * transaction's realm, as bulk setters require a write transaction.
     */
    public void setAllMessagesReaded(String team, String user, String contact) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                RealmResults<Messages> messagesl = realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).findAll();
                // setBoolean updates every row in the results at once rather than looping over the
                // objects.
                messagesl.setBoolean("readed", true);
            }
        });
    }

    /**
     * Deletes the messages matching all five fields; two identical texts sent with the same date
     * are both removed.
     */
    public void deleteOneMessagesByContact(String team, String user, String contact, String msg, long date) {
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).equalTo("text", msg).equalTo("date", Long.valueOf(date)).findAll();
        removeData(result1);
    }

    public void deleteMessagesByContact(String team, String user, String contact) {
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).equalTo("team", team).equalTo("user", user).equalTo("contact", contact).findAll();
        removeData(result1);
    }

    /**
     * Deletes every message dated strictly before date; messages at exactly date are kept.
     */
    public void deleteOldMessages(long date) {
        final RealmResults<Messages> result1 = this.realm.where(Messages.class).lessThan("date", date).findAll();
        removeData(result1);
    }


    /**
     * Inserts or replaces one log entry by its primary key.
     */
    public void addLog(LogData ldata) {
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(ldata);
            }
        });
    }

    /**
     * Deletes the log entries with this uid, once they have been handled elsewhere.
     */
    public void removeLogByUID(String uid) {
        final RealmResults<LogData> result = this.realm.where(LogData.class).equalTo("uid", uid).findAll();
        removeData(result);
    }

    /**
     * Returns the managed log rows oldest first by dt. The list holds live objects, so it must not
     * be read after the realm closes.
     */
    public List<LogData> getAllLogs() {
        List<LogData> llist = new ArrayList<>();
        RealmResults<LogData> result = this.realm.where(LogData.class).sort("dt", Sort.ASCENDING).findAll();
        final long counter = this.realm.where(LogData.class).count();
        LogClass.LogToView(new Object() {}, "размер1: " + result.size());
        LogClass.LogToView(new Object() {}, "размер2: " + counter);

        Iterator it = result.iterator();
        while (it.hasNext()) {
            LogData ldata = (LogData) it.next();
            llist.add(ldata);
        }
        return llist;
    }

    /**
     * True when a call with these three values is already stored.
     */
    public boolean countCallIsSaved(String DPRM, String NGOD, String NUMV) {
        return this.realm.where(Calls.class).equalTo("DPRM", DPRM).equalTo("NGOD", NGOD).equalTo("NUMV", NUMV).count() > 0;
    }

    /**
     * Stores the call only if no row has its id, so a call saved earlier is never overwritten
     * here. Use updateCall to replace it.
     */
    public void addFirstCall(final Calls call) {
        // The existence check runs outside the transaction, so it and the insert are not one
        // atomic step.
        if (this.realm.where(Calls.class).equalTo("id", call.getId()).count() == 0) {
            this.realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {
                    realm.insertOrUpdate(call);
                }
            });
        }
    }

    /**
     * Returns live results bound to this manager's realm; they stay valid only while it is open
     * and only on this thread.
     */
    public RealmResults<Calls> getCall(String NGOD, String DPRM) {
        LogClass.LogToView(new Object() {}, "NGOD= " + NGOD + "  |  DPRM = " + DPRM);
        return this.realm.where(Calls.class).equalTo("NGOD", NGOD).equalTo("DPRM", DPRM).findAll();
    }

    /**
     * Matches the team against NUMB and num1 against num_1; the results are live, as in getCall.
     */
    public RealmResults<Calls> getCalls(String team, String num1) {
        LogClass.LogToView(new Object() {}, "team= " + team + "  |  num1 = " + num1);
        return this.realm.where(Calls.class).equalTo("NUMB", team).equalTo("num_1", num1).findAll();
    }

    /**
     * Logs the key fields of every stored call and returns the live results.
     */
    public RealmResults<Calls> getAllCalls() {
        LogClass.LogToView(new Object() {}, "getAllCalls");
        RealmResults<Calls> result = this.realm.where(Calls.class).findAll();
        Iterator it = result.iterator();
        while (it.hasNext()) {
            Calls cl = (Calls) it.next();
            LogClass.LogToView(new Object() {}, "cl.getNGOD()= " + cl.getNGOD() + "  |  cl.getDPRM()= " + cl.getDPRM() + "  |  cl.getNUMV()= " + cl.getNUMV());
        }
        ;
        return result;
    }

    /**
     * Converts every stored integration message of the brigade to the Informator2 type, parsing
     * its date strings back to OffsetDateTime.
     */
    public ArrayList<IntegrationMessage> getIntegrationMessages(int team) {
        ArrayList<IntegrationMessage> messages = convertIntegrationMessages(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).equalTo("BrigadeNumber", team).findAll());


        return messages;
    }

    /**
     * Same as getIntegrationMessages(int), narrowed to one SystemCode.
     */
    public ArrayList<IntegrationMessage> getIntegrationMessages(int team, int SystemCode) {
        LogClass.LogToView(new Object() {}, "team = " + team + " | SystemCode = " + SystemCode);
        return convertIntegrationMessages(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).equalTo("BrigadeNumber", team).equalTo("SystemCode", SystemCode).findAll());
    }


    /**
     * Matches incoming messages (Direction 1) for a brigade, system, hospitalisation place, year
     * and call time. The call time is compared as text, so it must produce exactly the string
     * stored by addIntegrationMessage.
     */
    public ArrayList<IntegrationMessage> getMyIntegrationMessagesWithOID(int team, int SystemCode, String hospitalizationPlaceOid, int year, OffsetDateTime CallDateTime) {
        LogClass.LogToView(new Object() {}, "team = " + team + " | SystemCode = " + SystemCode);


        // OffsetDateTime.toString includes the offset and drops zero seconds. The same instant
        // written with another offset or precision yields a different string and finds nothing.
        String CallDT = CallDateTime.toString();

        LogClass.LogToView2(new Object() {}, "CallDateTime=" + CallDT);

        return convertIntegrationMessages(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).equalTo("BrigadeNumber", team).equalTo("SystemCode", SystemCode).equalTo("HospitalizationPlaceOid", hospitalizationPlaceOid).equalTo("CallDateTime", CallDT).equalTo("YearNumber", year).equalTo("Direction", 1).findAll());
    }

    /**
     * Same match as the WithOID variant, without filtering on the hospitalisation place.
     */
    public ArrayList<IntegrationMessage> getMyIntegrationMessagesWithoutOID(int team, int SystemCode, int year, OffsetDateTime CallDateTime) {
        LogClass.LogToView(new Object() {}, "team = " + team + " | SystemCode = " + SystemCode);

        String CallDT = CallDateTime.toString();

        LogClass.LogToView2(new Object() {}, "CallDateTime=" + CallDT);

        return convertIntegrationMessages(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).equalTo("BrigadeNumber", team).equalTo("SystemCode", SystemCode).equalTo("CallDateTime", CallDT).equalTo("YearNumber", year).equalTo("Direction", 1).findAll());
    }

    /**
     * Counts messages still in State 0 for the brigade and system; setAllIntegrationMessagesReaded
     * moves them to State 1.
     */
    public long getIntegrationMessagesNoRead(int team, int SystemCode) {

        return realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                .equalTo("BrigadeNumber", team)
                .equalTo("SystemCode", SystemCode)
                .equalTo("State", 0).count();

    }

    /**
     * Counts State 0 messages of the brigade across all systems.
     */
    public long getIntegrationMessagesNoReadAll(int team) {

        return realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                .equalTo("BrigadeNumber", team)
                .equalTo("State", 0).count();

    }

    /**
     * Sets State to 1 on every message of the brigade and system in one transaction, which drives
     * the unread counts to zero.
     */
    public void setAllIntegrationMessagesReaded(final int team, final int SystemCode) {

        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                RealmResults<com.ixretix.adis.database.model.IntegrationMessage> messagesl =
                        realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                                .equalTo("BrigadeNumber", team)
                                .equalTo("SystemCode", SystemCode)
                                .findAll();
                messagesl.setInt("State", 1);
            }
        });
    }


    /**
     * Updates Hosp and Rgsp on the message with this Id inside a transaction; when the Id is
     * absent, it only logs and writes nothing.
     */
    public void SetIntegrationMessageHospRgsp(final String uuid, final String Hosp, final String Rgsp) {


        LogClass.LogToView(new Object() {}, "uuid = " + uuid);


        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The lookup uses the transaction's realm, so the setters below run inside the
                // write transaction.
                com.ixretix.adis.database.model.IntegrationMessage message = realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                        .equalTo("Id", uuid).findFirst();

                if (message != null) {
                    message.setRgsp(Rgsp);
                    message.setHosp(Hosp);
                } else {

                    LogClass.LogToView(new Object() {}, "Объект с uuid " + uuid + " не найден");
                }
            }
        });


    }


    /**
     * Returns the message with this Id, converted without its Hosp and Rgsp fields. A missing Id
     * makes first() throw rather than return null.
     */
    public IntegrationMessage getIntegrationMessageFromID(final String uuid) {

        LogClass.LogToView(new Object() {}, "uuid = " + uuid);
        return convertIntegrationMessage(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                .equalTo("Id", uuid).findAll());


    }

    /**
     * Deletes the message with this Id; an unknown Id deletes nothing.
     */
    public void deleteIntegrationMessageFromID(final String uuid) {
        LogClass.LogToView(new Object() {}, "uuid = " + uuid);

        removeData(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class)
                .equalTo("Id", uuid).findAll());
    }

    /**
     * Deletes every integration message of one brigade and system in one transaction.
     */
    public void deleteIntegrationMessageFromSystemAndTeam(int SystemCode, int BrigadeNumber) {
        LogClass.LogToView(new Object() {}, "SystemCode = " + SystemCode + " BrigadeNumber=" + BrigadeNumber);

        removeData(realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).equalTo("BrigadeNumber", BrigadeNumber).equalTo("SystemCode", SystemCode).findAll());

    }

    /**
     * Maps each stored message to the Informator2 type. The two date strings must parse as
     * OffsetDateTime, or a DateTimeParseException stops the whole conversion.
     */
    ArrayList<IntegrationMessage> convertIntegrationMessages(RealmResults<com.ixretix.adis.database.model.IntegrationMessage> result) {
        ArrayList<IntegrationMessage> IntMessages = new ArrayList<>();

        for (com.ixretix.adis.database.model.IntegrationMessage Message1 : result) {
            IntegrationMessage Message = new IntegrationMessage();


            Message.Id = Message1.getId();
            Message.Direction = Message1.getDirection();
            Message.State = Message1.getState();

            Message.Hosp = Message1.getHosp();
            Message.Rgsp = Message1.getRgsp();

            Message.SystemCode = Message1.getSystemCode();
            // The stored text comes from OffsetDateTime.toString in addIntegrationMessage, which
            // parse reads back to an equal value.
            Message.CallDateTime = OffsetDateTime.parse(Message1.getCallDateTime());
            Message.MessageDateTime = OffsetDateTime.parse(Message1.getMessageDateTime());
            Message.DayNumber = Message1.getDayNumber();
            Message.BrigadeNumber = Message1.getBrigadeNumber();
            Message.YearNumber = Message1.getYearNumber();
            Message.SmpCode = Message1.getSmpCode();


            // AdditionalData is stored as a JSON string; it is turned back into objects by the
            // Informator2 class.
            Message.setAdditionalDataFromJSON(Message1.getAdditionalData());


            IntMessages.add(Message);
        }


        return IntMessages;
    }

    /**
     * Converts only the first row of result and copies the same fields as
     * convertIntegrationMessages, except Hosp and Rgsp.
     */
    IntegrationMessage convertIntegrationMessage(RealmResults<com.ixretix.adis.database.model.IntegrationMessage> result) {

        // first() throws on empty results, so callers must pass a non-empty query.
        com.ixretix.adis.database.model.IntegrationMessage Message1 = result.first();


        IntegrationMessage Message = new IntegrationMessage();


        Message.Id = Message1.getId();
        Message.Direction = Message1.getDirection();
        Message.State = Message1.getState();
        Message.SystemCode = Message1.getSystemCode();
        Message.CallDateTime = OffsetDateTime.parse(Message1.getCallDateTime());
        Message.MessageDateTime = OffsetDateTime.parse(Message1.getMessageDateTime());
        Message.DayNumber = Message1.getDayNumber();
        Message.BrigadeNumber = Message1.getBrigadeNumber();
        Message.YearNumber = Message1.getYearNumber();
        Message.SmpCode = Message1.getSmpCode();


        Message.setAdditionalDataFromJSON(Message1.getAdditionalData());

        return Message;
    }

    /**
     * Copies an Informator2 message into the Realm model and inserts or replaces it by Id.
     * MessageDateTime and CallDateTime must be non-null because they are stored as their toString
     * text.
     */
    public void addIntegrationMessage(IntegrationMessage message, boolean generateId) {
        final com.ixretix.adis.database.model.IntegrationMessage ADIS_Message = new com.ixretix.adis.database.model.IntegrationMessage();

        // With generateId, a fresh random UUID becomes the key, so the message is always added as
        // a new row; otherwise message.Id is kept and a matching row is replaced.
        if (generateId) {
            ADIS_Message.setId(UUID.randomUUID().toString());
        } else {
            ADIS_Message.setId(message.Id);
        }


        ADIS_Message.setDirection(message.Direction);
        ADIS_Message.setState(message.State);
        ADIS_Message.setMessageDateTime(message.MessageDateTime.toString());
        ADIS_Message.setBrigadeNumber(message.BrigadeNumber);

        ADIS_Message.setCallDateTime(message.CallDateTime.toString());


        ADIS_Message.setDayNumber(message.DayNumber);
        ADIS_Message.setYearNumber(message.YearNumber);
        ADIS_Message.setSmpCode(message.SmpCode);
        ADIS_Message.setSystemCode(message.SystemCode);
        // Stays empty when serialisation fails, so the row is still saved with empty additional
        // data.
        String AdditionalDataJSON = "";
        try {

            ObjectMapper objectMapper = new ObjectMapper();
            // findAndRegisterModules loads the Jackson modules found on the classpath, such as the
            // java.time support needed for OffsetDateTime values.
            ObjectMapper mapper = objectMapper.findAndRegisterModules();

            // With timestamps disabled, dates inside AdditionalData are written as ISO text
            // instead of numbers.
            mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);


            AdditionalDataJSON = mapper.writeValueAsString(message.AdditionalData);


        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "json is empty | Exception: " + e);
        }

        // Set outside the try, so the row always gets some value, the JSON or "".
        ADIS_Message.setAdditionalData(AdditionalDataJSON);


        // The object is built unmanaged and passed to insertOrUpdate, so the Realm copy is
        // separate from ADIS_Message.
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(ADIS_Message);
            }
        });

        LogClass.LogToView(new Object() {}, "Данные сохранены в БД");


    }

    /**
     * Same as addIntegrationMessage, but also stores the hospitalisation place, Hosp and Rgsp,
     * which getMyIntegrationMessagesWithOID filters on.
     */
    public void addIntegrationMessageWithOID(IntegrationMessage message, String Hosp, String Rgsp, String HospitalizationPlaceOid, boolean generateId) {
        final com.ixretix.adis.database.model.IntegrationMessage ADIS_Message = new com.ixretix.adis.database.model.IntegrationMessage();

        if (generateId) {
            ADIS_Message.setId(UUID.randomUUID().toString());
        } else {
            ADIS_Message.setId(message.Id);
        }

        // These three fields are what distinguishes this variant. Without them,
        // getMyIntegrationMessagesWithOID cannot find the message by place.
        ADIS_Message.setHospitalizationPlaceOid(HospitalizationPlaceOid);
        ADIS_Message.setHosp(Hosp);
        ADIS_Message.setRgsp(Rgsp);
        ADIS_Message.setDirection(message.Direction);
        ADIS_Message.setState(message.State);
        ADIS_Message.setMessageDateTime(message.MessageDateTime.toString());
        ADIS_Message.setBrigadeNumber(message.BrigadeNumber);

        ADIS_Message.setCallDateTime(message.CallDateTime.toString());


        ADIS_Message.setDayNumber(message.DayNumber);
        ADIS_Message.setYearNumber(message.YearNumber);
        ADIS_Message.setSmpCode(message.SmpCode);
        ADIS_Message.setSystemCode(message.SystemCode);
        String AdditionalDataJSON = "";
        try {

            ObjectMapper objectMapper = new ObjectMapper();
            ObjectMapper mapper = objectMapper.findAndRegisterModules();

            mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);


            AdditionalDataJSON = mapper.writeValueAsString(message.AdditionalData);


        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "json is empty | Exception: " + e);
        }

        ADIS_Message.setAdditionalData(AdditionalDataJSON);


        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(ADIS_Message);
            }
        });

        LogClass.LogToView(new Object() {}, "Данные сохранены в БД");


    }


    /**
     * Inserts the call, or replaces the stored row with the same id, in one transaction; the count
     * is not used for the write.
     */
    public void updateCall(Calls call) {
        long sz = 0;

        sz = this.realm.where(Calls.class).equalTo("id", call.getId()).count();

        // insertOrUpdate replaces all fields of an existing row, so fields left unset in call
        // overwrite the stored values.
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                realm.insertOrUpdate(call);
            }
        });
    }


    /**
     * Logs and then deletes every call whose DPRMlong is strictly below dprm; a call exactly at
     * dprm is kept.
     */
    public void removeOldCalls(long dprm) {
        RealmResults<Calls> result = this.realm.where(Calls.class).findAll();
        RealmResults<Calls> result1 = this.realm.where(Calls.class).lessThan("DPRMlong", dprm).findAll();

        Iterator it = result1.iterator();
        while (it.hasNext()) {
            Calls cl = (Calls) it.next();
            LogClass.LogToView(new Object() {}, "cl.getNGOD()= " + cl.getNGOD() + "  |  cl.getDPRM()= " + cl.getDPRM() + "  |  cl.getNUMV()= " + cl.getNUMV() + "  |  DPRMlong=" + cl.getDPRMlong());
        }
        ;


        // Deletes in one transaction; the results were logged before the deletion.
        removeData(result1);
    }

    /**
     * Inserts or replaces the call like updateCall, then closes the realm in finally, so this
     * manager cannot be used after the call.
     */
    public void updateAdisData(Calls call) {
        LogClass.LogToView(new Object() {}, "обновляем данные ");


        try {
            long cnt = this.realm.where(Calls.class).equalTo("id", call.getId()).count();
            LogClass.LogToView(new Object() {}, "------cnt = " + cnt);


            this.realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {

                    realm.insertOrUpdate(call);

                }
            });
        } finally {
            // Runs even when the write throws, so the manager is always finished after
            // updateAdisData.
            closeDataBaseManager();
        }

    }


    /**
     * Narrows the count to int; callers use it to bound the argument of getNLogs.
     */
    public int countLogsRow() {

        return (int) this.realm.where(LogData.class).count();

    }

    /**
     * Returns the z oldest log rows by dt as a live view. z must lie between 0 and countLogsRow(),
     * or subList throws IndexOutOfBoundsException.
     */
    public List<LogData> getNLogs(int z) {


        RealmResults<LogData> result = this.realm.where(LogData.class).sort("dt", Sort.ASCENDING).findAll();
        List<LogData> result2;


        // subList(0, z) is inclusive of 0 and exclusive of z: with five logs and z 3, the three
        // oldest are returned.
        result2 = result.subList(0, z);

        return result2;


    }


    /**
     * Posts a logging task to the main thread's queue; it runs later on that thread, not during
     * this call.
     */
    void inUI() {
        // получим дескриптор основного потока
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // добавляем в очередь основного потока задачу
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // метод всегда выполняется в основном потоке
                LogClass.LogToView(new Object() {}, "Метод работает в основном потоке");
            }
        });
    }

    /**
     * Shared deletion helper: it takes raw results of any model class and deletes them all in one
     * transaction. The results must come from this.realm, since the transaction runs on that
     * instance.
     */
    void removeData(RealmResults res) {

        final RealmResults<Stret> result2 = res;

        // deleteAllFromRealm needs a write transaction; an empty result commits without changes.
        this.realm.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                result2.deleteAllFromRealm();
            }
        });

    }


    /**
     * Each clear method empties one table through removeData in a single transaction; tables can
     * be cleared in any order, since none of these calls depends on another.
     */
    public void clearIzvsnTable() {
        final RealmResults<Izvsn> result = this.realm.where(Izvsn.class).findAll();
        removeData(result);
    }

    public void clearInfo3Table() {
        final RealmResults<Info3> result = this.realm.where(Info3.class).findAll();
        removeData(result);
    }

    public void clearMrabTable() {
        final RealmResults<Mrab> result = this.realm.where(Mrab.class).findAll();
        removeData(result);
    }

    public void clearDiagnTable() {
        final RealmResults<Diagn> result = this.realm.where(Diagn.class).findAll();
        removeData(result);
    }

    public void clearHospTable() {
        final RealmResults<Hosp> result = this.realm.where(Hosp.class).findAll();
        removeData(result);
    }

    public void clearRajonTable() {
        final RealmResults<Rajon> result = this.realm.where(Rajon.class).findAll();
        removeData(result);
    }

    public void clearRegionTable() {
        final RealmResults<Region> result = this.realm.where(Region.class).findAll();
        removeData(result);
    }

    public void clearResltTable() {
        final RealmResults<Reslt> result = this.realm.where(Reslt.class).findAll();
        removeData(result);
    }

    public void clearReasonTable() {
        final RealmResults<Reason> result = this.realm.where(Reason.class).findAll();
        removeData(result);
    }

    public void clearSmoTable() {
        final RealmResults<Smo> result = this.realm.where(Smo.class).findAll();
        removeData(result);
    }

    public void clearSocstTable() {
        final RealmResults<Socst> result = this.realm.where(Socst.class).findAll();
        removeData(result);
    }


    public void clearTravmTable() {
        final RealmResults<Travm> result = this.realm.where(Travm.class).findAll();
        removeData(result);
    }

    public void clearTypedTable() {
        final RealmResults<Typed> result = this.realm.where(Typed.class).findAll();
        removeData(result);
    }

    public void clearMedicamentTable() {
        final RealmResults<Medicament> result = this.realm.where(Medicament.class).findAll();
        removeData(result);
    }

    public void clearMedicamentLocalTable() {
        final RealmResults<MedicamentLocal> result = this.realm.where(MedicamentLocal.class).findAll();
        removeData(result);
    }

    public void clearSubmedicamentTable() {
        final RealmResults<Submedicament> result = this.realm.where(Submedicament.class).findAll();
        removeData(result);
    }

    public void clearStretTable() {
        final RealmResults<Stret> result = this.realm.where(Stret.class).findAll();
        removeData(result);
    }

    /**
     * Removing the configuration row makes getConfig2 return null and makes getConfig create a
     * fresh row with id_key 0.
     */
    public void clearConfigurationtTable() {
        final RealmResults<ConfigurationSaved> result = this.realm.where(ConfigurationSaved.class).findAll();
        removeData(result);
    }

    /**
     * Empties the whole message table for all teams, users and contacts, unlike
     * deleteMessagesByContact.
     */
    public void clearMessageTable() {
        final RealmResults<Messages> result = this.realm.where(Messages.class).findAll();
        removeData(result);
    }


    public void clearStaffTable() {
        final RealmResults<Staff> result = this.realm.where(Staff.class).findAll();
        removeData(result);
    }


    public void clearSstanTable() {
        final RealmResults<Sstan> result = this.realm.where(Sstan.class).findAll();
        removeData(result);
    }

    public void clearclearHospBedProfilTable() {
        final RealmResults<HospBedProfil> result = this.realm.where(HospBedProfil.class).findAll();
        removeData(result);
    }

    public void clearPrzadTable() {
        final RealmResults<Przad> result = this.realm.where(Przad.class).findAll();
        removeData(result);
    }

    /**
     * Deletes every integration message for all brigades and systems, so all unread counts drop to
     * zero.
     */
    public void cleaIntegrationMessage() {
        final RealmResults<com.ixretix.adis.database.model.IntegrationMessage> result = this.realm.where(com.ixretix.adis.database.model.IntegrationMessage.class).findAll();
        removeData(result);
    }
}

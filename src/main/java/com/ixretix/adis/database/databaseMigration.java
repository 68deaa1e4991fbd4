/*
 * Brings a stored Realm schema from any earlier version up to the current one through a chain of
 * version steps. Each step tests oldVersion, changes the schema and then advances oldVersion, so a
 * single call walks through every later step in order. Version 0 builds the whole base set of
 * classes; later steps add classes or fields, and one step removes older ConfigurationSaved
 * fields. Several late steps first check whether a class or field exists, because the version-0
 * step already creates things those steps add and a fresh database passes through all of them.
 */
package com.ixretix.adis.database;

import io.realm.DynamicRealm;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Objects;

import static io.realm.FieldAttribute.PRIMARY_KEY;

/**
 * Realm passes the version found on disk and the version configured in code. Only oldVersion is
 * read here, and it is used as a cursor that each step moves forward.
 */
public class databaseMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Every change goes through this one schema handle. schema.get can only return a class
        // that already exists, so any step that extends a class must run after the step that
        // creates it.
        RealmSchema schema = realm.getSchema();

        // Version 0 defines every base class. In Realm, fields declared with a boxed type such as
        // Double or Boolean may hold null, while fields declared as int, double, long or boolean
        // may not.
        if (oldVersion == 0) {
            // Создание первоначальной схемы БД

            schema.create("Medicament")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("medicament_name", String.class)
                    .addField("medicament_type", int.class)
                    .addField("medicament_caption", String.class)
                    .addField("medicament_globalid", String.class)
                    .addField("medicament_id", String.class)
                    .addField("medicament_sum", Double.class)
                    .addField("injection_type", String.class)
            ;

            // Declared field for field like Medicament, with its own id primary key, so both
            // classes hold the same shape of record.
            schema.create("MedicamentLocal")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("medicament_name", String.class)
                    .addField("medicament_type", int.class)
                    .addField("medicament_caption", String.class)
                    .addField("medicament_globalid", String.class)
                    .addField("medicament_id", String.class)
                    .addField("medicament_sum", Double.class)
                    .addField("injection_type", String.class)
            ;

            // Submedicament is keyed by submedicament_id rather than a field named id, and it
            // stores its sum as a String, whereas medicament_sum is a nullable Double.
            schema.create("Submedicament")
                    .addField("submedicament_name", String.class)
                    .addField("submedicament_globalid", String.class)
                    .addField("submedicament_id", String.class, PRIMARY_KEY)
                    .addField("submedicament_unit", String.class)
                    .addField("submedicament_sum", String.class)
            ;
            // The list links are added only after Submedicament exists, since addRealmListField
            // needs its schema. Medicament and MedicamentLocal both link to the same Submedicament
            // class.
            schema.get("Medicament")
                    .addRealmListField("submedicaments", schema.get("Submedicament"));
            schema.get("MedicamentLocal")
                    .addRealmListField("submedicaments", schema.get("Submedicament"));

            schema.create("Rajon")
                    .addField("rgsp_id", String.class, PRIMARY_KEY)
                    .addField("rgsp_name", String.class)
            ;

            // Diagn and most of the reference tables that follow use a String kod as primary key,
            // so each holds at most one object per kod.
            schema.create("Diagn")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("type", String.class)
                    .addField("mkb", String.class)
                    .addField("g_numb", String.class)
                    .addField("g_name", String.class)
            ;

            // The coordinates are primitive doubles and cannot be null. rajon_rgsp is a plain
            // String, not a Realm link.
            schema.create("Hosp")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("rajon_rgsp", String.class)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("global_id", String.class);

            // hosp_flag is a primitive int, so every Reslt object carries a value for it.
            schema.create("Reslt")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("hosp_flag", int.class)
                    .addField("global_id", String.class);

            schema.create("Reason")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;

            schema.create("Socst")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("global_id", String.class);

            schema.create("Travm")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class);

            schema.create("Typed")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("global_id", String.class);

            schema.create("Region")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;

            schema.create("Smo")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;

            // Izvsn is created here and again in step 11 only when missing, so a database built
            // from version 0 skips step 11's copy.
            schema.create("Izvsn")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;

            // Mrab is created here as well, and step 11 guards its creation in the same way as
            // Izvsn.
            schema.create("Mrab")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;

            //-----------------------------------------------------------

            schema.create("Stret")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("refs", String.class)
                    .addField("owner", String.class)
                    .addField("spr_id", int.class)
                    .addField("fias_id", String.class)
                    .addField("adis_id", String.class)
                    .addField("kladr_id", String.class)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("rajon", int.class)
            ;

            //-----------------------------------------------------------

            schema.create("ConfigurationSaved")
                    .addField("id_key", int.class, PRIMARY_KEY)
                    .addField("country", String.class)
                    .addField("region", String.class)
                    .addField("ssmp_id", String.class)
                    .addField("topography_id", String.class)
                    .addField("adis_ip", String.class)
                    .addField("vpn_ip", String.class)
                    .addField("adis_port", int.class)
                    .addField("identity", boolean.class)
                    .addField("identity_ip", String.class)
                    .addField("identity_port", int.class)
                    .addField("hospitalization", boolean.class)
                    .addField("history", boolean.class)
                    .addField("history_ip", String.class)
                    .addField("history_port", int.class)
                    .addField("last_version", String.class)
                    .addField("rabbit_string", String.class)
                    .addField("lat", Double.class)
                    .addField("lon", String.class)
                    .addField("license", String.class)
                    .addField("license_message", String.class)
                    .addField("debug_sende", boolean.class)
                    .addField("dt_config", long.class)
                    .addField("dt_config_dev", long.class)
                    .addField("ver_numb", String.class)
                    .addField("ver_code", String.class)
                    .addField("pin", String.class)
                    .addField("hosp_quick_access", String.class)
            ;

            // Every LogData field is a String keyed by uid, including the timestamp dt and the
            // on_server marker.
            schema.create("LogData")
                    .addField("uid", String.class, PRIMARY_KEY)
                    .addField("imei", String.class)
                    .addField("region_id", String.class)
                    .addField("ssmp_id", String.class)
                    .addField("team_id", String.class)
                    .addField("team_prof", String.class)
                    .addField("dokt", String.class)
                    .addField("state", String.class)
                    .addField("dt", String.class)
                    .addField("event_route", String.class)
                    .addField("event_type", String.class)
                    .addField("target", String.class)
                    .addField("comm", String.class)
                    .addField("ngod", String.class)
                    .addField("on_server", String.class)
            ;

            // Calls holds almost every field as a nullable String keyed by id; save and to_send
            // are Booleans, which are boxed and so also nullable. SMPT through SMPP are already
            // present here, which is why step 12 checks for SMPT before adding them.
            schema.create("Calls")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("NUMV", String.class)
                    .addField("NGOD", String.class)
                    .addField("PRTY", String.class)
                    .addField("RJON", String.class)
                    .addField("CITY", String.class)
                    .addField("ULIC", String.class)
                    .addField("DOM", String.class)
                    .addField("KVAR", String.class)
                    .addField("PODZ", String.class)
                    .addField("ETAJ", String.class)
                    .addField("KODP", String.class)
                    .addField("TELF", String.class)
                    .addField("MEST", String.class)
                    .addField("COMM", String.class)
                    .addField("POVD", String.class)
                    .addField("TPOVD", String.class)
                    .addField("FAM", String.class)
                    .addField("IMYA", String.class)
                    .addField("OTCH", String.class)
                    .addField("VOZR", String.class)
                    .addField("POL", String.class)
                    .addField("KTOV", String.class)
                    .addField("POVT", String.class)
                    .addField("PROF", String.class)
                    .addField("DPRM", String.class)
                    .addField("TPRM", String.class)
                    .addField("TPER", String.class)
                    .addField("VYEZ", String.class)
                    .addField("PRZD", String.class)
                    .addField("TISP", String.class)
                    .addField("TGSP", String.class)
                    .addField("TSTA", String.class)
                    .addField("DSP2", String.class)
                    .addField("NUMB", String.class)
                    .addField("SOST", String.class)
                    .addField("KUDA", String.class)
                    .addField("DS1", String.class)
                    .addField("LONG", String.class)
                    .addField("LATI", String.class)
                    .addField("DATR", String.class)
                    .addField("SNILS", String.class)
                    .addField("SMO", String.class)
                    .addField("RGSP", String.class)
                    .addField("REZL", String.class)
                    .addField("DS2", String.class)
                    .addField("TRAV", String.class)
                    .addField("ClinicAlco", String.class)
                    .addField("DSP1", String.class)
                    .addField("DSPP", String.class)
                    .addField("KAKP", String.class)
                    .addField("KILO", String.class)
                    .addField("PRJN", String.class)
                    .addField("PCTY", String.class)
                    .addField("PULC", String.class)
                    .addField("PDOM", String.class)
                    .addField("PKVR", String.class)
                    .addField("KOD1", String.class)
                    .addField("KOD2", String.class)
                    .addField("PLNK", String.class)
                    .addField("POLI", String.class)
                    .addField("SPOL", String.class)
                    .addField("INF1", String.class)
                    .addField("INF4", String.class)
                    .addField("INF2", String.class)
                    .addField("INF3", String.class)
                    .addField("INF5", String.class)
                    .addField("INF6", String.class)
                    .addField("TVZV", String.class)
                    .addField("num_1", String.class)
                    .addField("num_", String.class)
                    .addField("num_3", String.class)
                    .addField("num_4", String.class)
                    .addField("SMPB", String.class)
                    .addField("team", String.class)
                    .addField("profil", String.class)
                    .addField("NCAR", String.class)
                    .addField("STBR", String.class)
                    .addField("STBB", String.class)
                    .addField("ResultCall", String.class)
                    .addField("MestoRab", String.class)
                    .addField("RegMesto", String.class)
                    .addField("RegMesto_comm", String.class)
                    .addField("KakPoluchen", String.class)
                    .addField("jaloby", String.class)
                    .addField("anamnez", String.class)
                    .addField("PrOpozd", String.class)
                    .addField("son", String.class)
                    .addField("save", Boolean.class)
                    .addField("json", String.class)
                    .addField("SMPT", String.class)
                    .addField("STAN", String.class)
                    .addField("DOKT", String.class)
                    .addField("VR51", String.class)
                    .addField("D201", String.class)
                    .addField("SMPP", String.class)
                    .addField("to_send", Boolean.class)
                    ;

            // Info3 is also defined here, so step 13 creates it only when absent.
            schema.create("Info3")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class);

            // Defined here with HospitalizationPlaceOid, Hosp and Rgsp already included, so on a
            // fresh database steps 16 and 17 find them and skip.
            schema.create("IntegrationMessage")
                    .addField("Id", String.class, PRIMARY_KEY)
                    .addField("HospitalizationPlaceOid", String.class)
                    .addField("Direction", int.class)
                    .addField("State", int.class)
                    .addField("SmpCode", int.class)
                    .addField("BrigadeNumber", int.class)
                    .addField("DayNumber", int.class)
                    .addField("YearNumber", int.class)
                    .addField("CallDateTime", String.class)
                    .addField("SystemCode", int.class)
                    .addField("MessageDateTime", String.class)
                    .addField("AdditionalData", String.class)
                    .addField("Hosp", String.class)
                    .addField("Rgsp", String.class)
                    ;

// ---------------
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion == 1) {
            // Messages is created only in this step, not in the version-0 block. Since step 0
            // leaves oldVersion at 1, a fresh database still passes through here. The file field
            // is already included, which is why step 14 checks for it.
            schema.create("Messages")
                    .addField("id", String.class, PRIMARY_KEY)
                    .addField("team", String.class)
                    .addField("user", String.class)
                    .addField("text", String.class)
                    .addField("date", long.class)
                    .addField("route", int.class)
                    .addField("contact", String.class)
                    .addField("delivered", boolean.class)
                    .addField("readed", boolean.class)
                    .addField("file", String.class)
                    ;
            // After this the tests switch from "==" to "<=". Starting at 0, step 0 gives 1, this
            // step gives 2, the "<= 3" block gives 3, the "<= 4" block gives 4, and so on, so each
            // block runs exactly once on the way up.
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 3) { // Встречаем обновление версии базы 4
            // A database at 2 or 3 enters here, as does one arriving from the earlier steps. These
            // six Calls fields are added without an existence check, so this step relies on their
            // being absent at versions up to 3.
            schema.get("Calls")
                    .addField("IZV1", String.class)
                    .addField("TIZ1", String.class)
                    .addField("PRI1", String.class)
                    .addField("IZV2", String.class)
                    .addField("TIZ2", String.class)
                    .addField("PRI2", String.class)
            ;
            // Staff is created without a guard, so it must not exist yet at this point.
            schema.create("Staff")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("info", String.class)
                    .addField("passchecksum", String.class)
                    .addField("functions", String.class)
                    .addField("date", String.class)
            ;

            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 4) {
            // HospBedProfil is a simple kod/name lookup table; it is also created unguarded.
            schema.create("HospBedProfil")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class);
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 5) {
            // DPRMlong is a primitive long, so unlike the String date fields of Calls it can never
            // be null.
            schema.get("Calls")
                    .addField("DPRMlong", long.class);
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 6) {
            // Adds a boolean ACTIVE flag and a String MSG text for each service, plus URL and id
            // strings. The same builder chain then removes seven fields that step 0 created:
            // history, hospitalization and identity with their ip and port. The values in removed
            // columns are discarded and are not copied into the new fields.
            schema.get("ConfigurationSaved")
                    .addField("SERVICE_HOSP_ACTIVE", boolean.class)
                    .addField("SERVICE_HOSP_MSG", String.class)
                    .addField("SERVICE_IDENT_ACTIVE", boolean.class)
                    .addField("SERVICE_IDENT_MSG", String.class)
                    .addField("SERVICE_BED_ACTIVE", boolean.class)
                    .addField("SERVICE_BED_MSG", String.class)
                    .addField("SERVICE_BED_PRFL_ACTIVE", boolean.class)
                    .addField("SERVICE_BED_PRFL_MSG", String.class)
                    .addField("SERVICE_EMK_PORTAL_ACTIVE", boolean.class)
                    .addField("SERVICE_EMK_PORTAL_MSG", String.class)
                    .addField("SERVICE_EMK_SIGNAL_ACTIVE", boolean.class)
                    .addField("SERVICE_EMK_SIGNAL_MSG", String.class)
                    .addField("SERVICE_EMK_SLUCH_ACTIVE", boolean.class)
                    .addField("SERVICE_EMK_SLUCH_MSG", String.class)
                    .addField("SERVICE_PRINT110_ACTIVE", boolean.class)
                    .addField("SERVICE_PRINT110_MSG", String.class)
                    .addField("SERVICE_LOG_ACTIVE", boolean.class)
                    .addField("SERVICE_LOG_MSG", String.class)
                    .addField("REST_URL", String.class)
                    .addField("MAP_URL", String.class)
                    .addField("REGIONOID", String.class)
                    .addField("LPUID", String.class)

                    .removeField("history_port")
                    .removeField("history_ip")
                    .removeField("history")
                    .removeField("hospitalization")

                    .removeField("identity_port")
                    .removeField("identity_ip")
                    .removeField("identity");

            // A database at version 6 or below leaves this step at one higher, ready for the "<=
            // 7" test below.
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 7) {
            // SSMP_NAME is added unguarded, so a ConfigurationSaved that already had it would stop
            // the migration here.
            schema.get("ConfigurationSaved")
                    .addField("SSMP_NAME", String.class);
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 8) {
            // DOPCONF is added the same way, as a single nullable String.
            schema.get("ConfigurationSaved")
                    .addField("DOPCONF", String.class);
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 9) {
            // Sstan keeps address parts as separate Strings keyed by kod.
            schema.create("Sstan")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("rj", String.class)
                    .addField("city", String.class)
                    .addField("ulic", String.class)
                    .addField("dom", String.class)
                    .addField("sect", String.class)
            ;
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 10) {
            // Przad is a kod/name lookup table. For example, a database stored at version 10
            // starts here, gets Przad and moves to 11, then runs every remaining block through the
            // "<= 17" one.
            schema.create("Przad")
                    .addField("kod", String.class, PRIMARY_KEY)
                    .addField("name", String.class)
            ;
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 11) {
            // On a database built from version 0, Izvsn and Mrab already exist and both creations
            // are skipped; only a schema that lacks them gets them here.
            if (!schema.contains("Izvsn")) {
                schema.create("Izvsn")
                        .addField("kod", String.class, PRIMARY_KEY)
                        .addField("name", String.class)
                ;
            }
            if (!schema.contains("Mrab")) {
                schema.create("Mrab")
                        .addField("kod", String.class, PRIMARY_KEY)
                        .addField("name", String.class)
                ;
            }
            oldVersion++;
        }
// --------------------------------------------
        if (oldVersion <= 12) {
            // SMPT alone stands for all six fields. If SMPT is present, the other five are assumed
            // present too and none of them is added.
            if (!schema.get("Calls").hasField("SMPT")) {
                schema.get("Calls")
                        .addField("SMPT", String.class)
                        .addField("STAN", String.class)
                        .addField("DOKT", String.class)
                        .addField("VR51", String.class)
                        .addField("D201", String.class)
                        .addField("SMPP", String.class)
                ;
            }
            oldVersion++;
        }
// ---------------------------------------------
        if (oldVersion <= 13) {
            // Guarded because the version-0 step already defines Info3.
            if (!schema.contains("Info3")) {
                schema.create("Info3")
                        .addField("kod", String.class, PRIMARY_KEY)
                        .addField("name", String.class);
            }
            oldVersion++;
        }
// ---------------------------------------------
        if (oldVersion <= 14) {
            // Messages exists by now, because any database below version 2 ran step 1.
            // requireNonNull throws a NullPointerException if the class is missing, which stops
            // the migration.
            if (!Objects.requireNonNull(schema.get("Messages")).hasField("file")) {
                Objects.requireNonNull(schema.get("Messages"))
                        .addField("file", String.class);
            }
            oldVersion++;
        }
// ---------------------------------------------
        if (oldVersion <= 15) {
            // Reason is also part of the version-0 schema, hence the existence check.
            if (!schema.contains("Reason")) {
                schema.create("Reason")
                        .addField("kod", String.class, PRIMARY_KEY)
                        .addField("name", String.class);
            }
            oldVersion++;
        }
// ---------------------------------------------
        if (oldVersion <= 16) {
        // This creation leaves out HospitalizationPlaceOid, Hosp and Rgsp. Step 17 adds them, so a
        // database that gets the class here ends with the same fields as one built in step 0.
        if (!schema.contains("IntegrationMessage")) {
        schema.create("IntegrationMessage")
                .addField("Id", String.class, PRIMARY_KEY)
                .addField("Direction", int.class)
                .addField("State", int.class)
                .addField("SmpCode", int.class)
                .addField("BrigadeNumber", int.class)
                .addField("DayNumber", int.class)
                .addField("YearNumber", int.class)
                .addField("CallDateTime", String.class)
                .addField("SystemCode", int.class)
                .addField("MessageDateTime", String.class)
                .addField("AdditionalData", String.class)
                ;
        }
            oldVersion++;
        }
// ---------------------------------------------
        if (oldVersion <= 17) {
            // Hosp alone stands for the three fields added together. This is the last step, and
            // nothing after it reads oldVersion.
            if (!Objects.requireNonNull(schema.get("IntegrationMessage")).hasField("Hosp")) {
                Objects.requireNonNull(schema.get("IntegrationMessage"))
                        .addField("HospitalizationPlaceOid", String.class)
                        .addField("Hosp", String.class)
                        .addField("Rgsp", String.class)
                        ;
            }
            }
// ---------------------------------------------
    }
}

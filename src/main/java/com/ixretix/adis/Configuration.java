package com.ixretix.adis;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixretix.adis.Call.TimeValidate;
import com.ixretix.adis.Integration.Informator.Hosp;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * Device configuration sent by the config server (MSGC 10) and kept in the ConfigurationSaved row.
 * new Configuration(1) loads the stored row, new Configuration(0) starts empty for writing.
 * DOPCONF is the server's JSON text of additional settings, read as {@link DopConf}.
 */
public class Configuration {

    public String SSMP_NAME = "", ADIS_IP = "", VPN_IP = "", rabbit_string = "", MAP_URL = "", REST_URL = "",
            REGIONOID = "", LPUID = "", HOSP_QUICK_ACCESS = "", DOPCONF = "", LAST_VERSION = "", LICENSE = "",
            LICENSE_MESSAGE = "", ver_numb = "", ver_code = "";
    public int ADIS_PORT;
    public Double LAT = 0d, LON = 0d;
    public long dt_config, dt_config_dev;

    public boolean SERVICE_HOSP_ACTIVE, SERVICE_IDENT_ACTIVE, SERVICE_BED_ACTIVE, SERVICE_BED_PRFL_ACTIVE,
            SERVICE_EMK_PORTAL_ACTIVE, SERVICE_EMK_SIGNAL_ACTIVE, SERVICE_EMK_SLUCH_ACTIVE, SERVICE_PRINT110_ACTIVE,
            SERVICE_LOG_ACTIVE;
    public String SERVICE_HOSP_MSG = "", SERVICE_IDENT_MSG = "", SERVICE_BED_MSG = "", SERVICE_BED_PRFL_MSG = "",
            SERVICE_EMK_PORTAL_MSG = "", SERVICE_EMK_SIGNAL_MSG = "", SERVICE_EMK_SLUCH_MSG = "",
            SERVICE_PRINT110_MSG = "", SERVICE_LOG_MSG = "";

    private DatabaseManager manager;
    private DopConf dopConf;

    public Configuration(int load) {
        if (load == 1) {
            DatabaseManager db = new DatabaseManager();
            Configuration saved = db.getConfig2();
            db.closeDataBaseManager();
            if (saved != null) copyFrom(saved);
        }
    }

    /** OID of the medical organisation: the region's OID and the LPU id, as the call card writes it. */
    public String getMOoid() {
        return REGIONOID + "." + LPUID;
    }

    private void copyFrom(Configuration s) {
        SSMP_NAME = s.SSMP_NAME; ADIS_IP = s.ADIS_IP; VPN_IP = s.VPN_IP; ADIS_PORT = s.ADIS_PORT;
        rabbit_string = s.rabbit_string; MAP_URL = s.MAP_URL; REST_URL = s.REST_URL; REGIONOID = s.REGIONOID;
        LPUID = s.LPUID; HOSP_QUICK_ACCESS = s.HOSP_QUICK_ACCESS; DOPCONF = s.DOPCONF; LAT = s.LAT; LON = s.LON;
        LAST_VERSION = s.LAST_VERSION; LICENSE = s.LICENSE; LICENSE_MESSAGE = s.LICENSE_MESSAGE;
        ver_numb = s.ver_numb; ver_code = s.ver_code; dt_config = s.dt_config; dt_config_dev = s.dt_config_dev;
        SERVICE_HOSP_ACTIVE = s.SERVICE_HOSP_ACTIVE; SERVICE_HOSP_MSG = s.SERVICE_HOSP_MSG;
        SERVICE_IDENT_ACTIVE = s.SERVICE_IDENT_ACTIVE; SERVICE_IDENT_MSG = s.SERVICE_IDENT_MSG;
        SERVICE_BED_ACTIVE = s.SERVICE_BED_ACTIVE; SERVICE_BED_MSG = s.SERVICE_BED_MSG;
        SERVICE_BED_PRFL_ACTIVE = s.SERVICE_BED_PRFL_ACTIVE; SERVICE_BED_PRFL_MSG = s.SERVICE_BED_PRFL_MSG;
        SERVICE_EMK_PORTAL_ACTIVE = s.SERVICE_EMK_PORTAL_ACTIVE; SERVICE_EMK_PORTAL_MSG = s.SERVICE_EMK_PORTAL_MSG;
        SERVICE_EMK_SIGNAL_ACTIVE = s.SERVICE_EMK_SIGNAL_ACTIVE; SERVICE_EMK_SIGNAL_MSG = s.SERVICE_EMK_SIGNAL_MSG;
        SERVICE_EMK_SLUCH_ACTIVE = s.SERVICE_EMK_SLUCH_ACTIVE; SERVICE_EMK_SLUCH_MSG = s.SERVICE_EMK_SLUCH_MSG;
        SERVICE_PRINT110_ACTIVE = s.SERVICE_PRINT110_ACTIVE; SERVICE_PRINT110_MSG = s.SERVICE_PRINT110_MSG;
        SERVICE_LOG_ACTIVE = s.SERVICE_LOG_ACTIVE; SERVICE_LOG_MSG = s.SERVICE_LOG_MSG;
    }

    /** Takes the values of a MSGC 10 reply, in the order IxretixServerSender reads them. */
    public void set(String ssmp_name, String adis_ip, int adis_port, boolean hosp_active, String hosp_msg,
                    boolean ident_active, String ident_msg, boolean bed_active, String bed_msg,
                    boolean bed_prfl_active, String bed_prfl_msg, boolean emk_portal_active, String emk_portal_msg,
                    boolean emk_signal_active, String emk_signal_msg, boolean emk_sluch_active, String emk_sluch_msg,
                    boolean print110_active, String print110_msg, boolean log_active, String log_msg,
                    String rest_url, String map_url, String regionoid, String lpuid, Double lat, Double lon,
                    String hosp_quick_access, String rabbit_string, String dopconf) {
        SSMP_NAME = ssmp_name; ADIS_IP = adis_ip; ADIS_PORT = adis_port;
        SERVICE_HOSP_ACTIVE = hosp_active; SERVICE_HOSP_MSG = hosp_msg;
        SERVICE_IDENT_ACTIVE = ident_active; SERVICE_IDENT_MSG = ident_msg;
        SERVICE_BED_ACTIVE = bed_active; SERVICE_BED_MSG = bed_msg;
        SERVICE_BED_PRFL_ACTIVE = bed_prfl_active; SERVICE_BED_PRFL_MSG = bed_prfl_msg;
        SERVICE_EMK_PORTAL_ACTIVE = emk_portal_active; SERVICE_EMK_PORTAL_MSG = emk_portal_msg;
        SERVICE_EMK_SIGNAL_ACTIVE = emk_signal_active; SERVICE_EMK_SIGNAL_MSG = emk_signal_msg;
        SERVICE_EMK_SLUCH_ACTIVE = emk_sluch_active; SERVICE_EMK_SLUCH_MSG = emk_sluch_msg;
        SERVICE_PRINT110_ACTIVE = print110_active; SERVICE_PRINT110_MSG = print110_msg;
        SERVICE_LOG_ACTIVE = log_active; SERVICE_LOG_MSG = log_msg;
        REST_URL = rest_url; MAP_URL = map_url; REGIONOID = regionoid; LPUID = lpuid; LAT = lat; LON = lon;
        HOSP_QUICK_ACCESS = hosp_quick_access; this.rabbit_string = rabbit_string; DOPCONF = dopconf;
        dopConf = null;
    }

    /** Writes the server's values into the stored row (country, region, SSMP and PIN stay as entered). */
    public void add_to_db() {
        update(row -> {
            row.setSSMP_NAME(SSMP_NAME); row.setAdis_ip(ADIS_IP); row.setVpn_ip(VPN_IP); row.setAdis_port(ADIS_PORT);
            row.setRabbit_string(rabbit_string); row.setMAP_URL(MAP_URL); row.setREST_URL(REST_URL);
            row.setREGIONOID(REGIONOID); row.setLPUID(LPUID); row.setHosp_quick_access(HOSP_QUICK_ACCESS);
            row.setDOPCONF(DOPCONF); row.setLat(LAT); row.setLon(LON);
            row.setSERVICE_HOSP_ACTIVE(SERVICE_HOSP_ACTIVE); row.setSERVICE_HOSP_MSG(SERVICE_HOSP_MSG);
            row.setSERVICE_IDENT_ACTIVE(SERVICE_IDENT_ACTIVE); row.setSERVICE_IDENT_MSG(SERVICE_IDENT_MSG);
            row.setSERVICE_BED_ACTIVE(SERVICE_BED_ACTIVE); row.setSERVICE_BED_MSG(SERVICE_BED_MSG);
            row.setSERVICE_BED_PRFL_ACTIVE(SERVICE_BED_PRFL_ACTIVE); row.setSERVICE_BED_PRFL_MSG(SERVICE_BED_PRFL_MSG);
            row.setSERVICE_EMK_PORTAL_ACTIVE(SERVICE_EMK_PORTAL_ACTIVE); row.setSERVICE_EMK_PORTAL_MSG(SERVICE_EMK_PORTAL_MSG);
            row.setSERVICE_EMK_SIGNAL_ACTIVE(SERVICE_EMK_SIGNAL_ACTIVE); row.setSERVICE_EMK_SIGNAL_MSG(SERVICE_EMK_SIGNAL_MSG);
            row.setSERVICE_EMK_SLUCH_ACTIVE(SERVICE_EMK_SLUCH_ACTIVE); row.setSERVICE_EMK_SLUCH_MSG(SERVICE_EMK_SLUCH_MSG);
            row.setSERVICE_PRINT110_ACTIVE(SERVICE_PRINT110_ACTIVE); row.setSERVICE_PRINT110_MSG(SERVICE_PRINT110_MSG);
            row.setSERVICE_LOG_ACTIVE(SERVICE_LOG_ACTIVE); row.setSERVICE_LOG_MSG(SERVICE_LOG_MSG);
        });
        MyApplication.setConf(this);
    }

    public void addToDB_dt_cfg_dev() {
        dt_config_dev = System.currentTimeMillis();
        update(row -> row.setDt_config_dev(dt_config_dev));
    }

    public void addToDB_dt_config(long dt) {
        dt_config = dt;
        update(row -> row.setDt_config(dt));
    }

    public void SetVersion(String last_version) {
        LAST_VERSION = last_version;
        update(row -> row.setLast_version(last_version));
    }

    public void SetLicense(String license, String message) {
        LICENSE = license;
        LICENSE_MESSAGE = message;
        update(row -> {
            row.setLicense(license);
            row.setLicense_message(message);
        });
    }

    /** VERS of the registration reply: "[hexver.x] version". */
    public void SetVersionAdisServer(String properties, String version) {
        ver_code = properties;
        ver_numb = version;
        update(row -> {
            row.setVer_code(properties);
            row.setVer_numb(version);
        });
    }

    public String GetVersCode() {
        return ver_code == null ? "" : ver_code;
    }

    /** Reads the stored row again. */
    public void RecheckConfig() {
        Configuration saved = manager != null ? manager.getConfig2() : null;
        if (saved != null) copyFrom(saved);
        dopConf = null;
    }

    public void initRealm() {
        manager = new DatabaseManager();
    }

    public void closeRealm() {
        if (manager != null) manager.closeDataBaseManager();
        manager = null;
    }

    private interface RowUpdate {
        void apply(ConfigurationSaved row);
    }

    private void update(RowUpdate u) {
        DatabaseManager db = manager != null ? manager : new DatabaseManager();
        db.getConfig();
        db.getRealm().executeTransaction((Realm realm) -> u.apply(realm.where(ConfigurationSaved.class).findFirst()));
        if (db != manager) db.closeDataBaseManager();
    }

    public DopConf getCurrentDopConf() {
        if (dopConf == null) dopConf = DopConf.parse(DOPCONF);
        return dopConf;
    }

    /** Additional settings from the DOPCONF JSON text; a missing key keeps its default. */
    public static class DopConf {
        public boolean aspects, brudz_s, calcSKG, info3, keringa_s, lams, lesaz_s, meneng_s, mesyachnye, obem_diureza,
                ochag_s, perkussia, rankin, rashod, regidn_s, st_nsi, st_only_num, template, view_star_in_hosp,
                abt_time, call_count_adis, change_team_time, change_tab_save, check110_enable,
                empty_diag, brslt110, mest110, osl110, povd110, rslt110, typev110, vidt110,
                spr_izvsns, spr_mrab, help_description;
        public String ident_address = "", ident_authenticate = "", ident_create = "", ident_search = "",
                ident_ferzl_address = "", ident_type = "", cardio_amqp = "", informator_amqp = "", log_type = "",
                log_connect_data = "";
        public Services services = new Services();
        public SemdConf semdConf = new SemdConf();
        public PrintService printService = new PrintService();
        public Spr spr = new Spr();
        public Files files = new Files();
        public Consultation consultation = new Consultation();
        public HospInform hospInform = new HospInform();
        public TimeValidate timeValidate = new TimeValidate();
        public Nsi nsi = new Nsi();

        private transient JsonObject json = new JsonObject();

        static DopConf parse(String text) {
            DopConf dc = null;
            JsonObject json = null;
            try {
                JsonElement e = JsonParser.parseString(text == null ? "" : text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    dc = new Gson().fromJson(json, DopConf.class);
                }
            } catch (RuntimeException ignore) {
            }
            if (dc == null) dc = new DopConf();
            dc.json = json != null ? json : new JsonObject();
            return dc;
        }

        /** Scores (Rankin, LAMS, ASPECTS) are shown when any of them is enabled. */
        public boolean getShk() {
            return rankin || lams || aspects;
        }

        /** The informator settings of the hospital with this ADIS name (region + hospital), or null. */
        public Hosp checkHospInHospInformator(String adisHospName) {
            for (Hosp hosp : hospInform.hosps) {
                if (hosp.adisHospNames != null && hosp.adisHospNames.contains(adisHospName)) return hosp;
            }
            return null;
        }

        /** A boolean setting by its DOPCONF key; false when absent. */
        public boolean getBoolValue(String key) {
            try {
                return json.has(key) && json.get(key).getAsBoolean();
            } catch (RuntimeException e) {
                return false;
            }
        }

        public static class Services {
            public String activ_address = "", activ_externalSmpId = "", activ_mis = "", activ_mis_id_name = "",
                    activ_sendActiveCall = "", triage_address = "", getsemds_GetDocument = "",
                    getsemds_GetRegistryItem = "";
            public boolean activ_avtoPoly, activ_view, triage_isactiv, getsemds_isactiv;
            public int activ_timeout = 30;
            public Cardiology cardiology = new Cardiology();
            public HospitalizationRules hospitalizationRules = new HospitalizationRules();
            public Telemetry telemetry = new Telemetry();
            public Tracking tracking = new Tracking();
        }

        public static class Cardiology {
            public boolean isActiv, historyIsActiv, ekg_transcriptRequest, ekg_autoTranscriptRequest;
            public String address = "", auth_address = "", auth_auth = "", auth_login = "", auth_password = "",
                    byCallInfo = "", fileByName = "", patientHistory = "", ekg_rabbitQueue = "",
                    ekg_rabbitQueueTest = "", ekg_rabbitQueueListenPrefix = "";
            public int compareCount;
            public EcgNet ecgNet = new EcgNet();
        }

        public static class EcgNet {
            public String address = "", getPeaksAndBounds = "";
        }

        public static class HospitalizationRules {
            public boolean isActiv;
            public String address = "", search = "";
        }

        public static class Telemetry {
            public boolean isActiv;
            public String address = "", apiKey = "";
        }

        public static class Tracking {
            public boolean isActiv;
            public String address = "";
            public long intervalMillis = 60000, fastestIntervalMillis = 30000;
            public float minDistanceMeters = 10, maxAccuracyThresholdMeters = 100;

            public long getIntervalMillis() {
                return intervalMillis;
            }

            public long getFastestIntervalMillis() {
                return fastestIntervalMillis;
            }

            public float getMinDistanceMeters() {
                return minDistanceMeters;
            }

            public float getMaxAccuracyThresholdMeters() {
                return maxAccuracyThresholdMeters;
            }
        }

        public static class SemdConf {
            public boolean semd_run, municipal_auth;
            public String semd_address = "", sign_address = "", draft_address = "", municipal_address = "",
                    municipal_auth_login = "", municipal_auth_pass = "", frmr_address = "", call_list_limit = "",
                    GetCallList = "";
        }

        public static class PrintService {
            public String type = "", address = "", getPrinters = "", printFile = "";
            public boolean p_old;
        }

        public static class Spr {
            public String adistranslater_address = "", adistranslater_getByAdisCodeAndRegion = "",
                    adistranslater_getByRegionAndRgsp = "";
        }

        public static class Files {
            public String sogl_api_address = "", sogl_api_save_file = "";
            public boolean sogl_btn, view_files;
        }

        public static class Consultation {
            public boolean isActive;
            public String[] rsc_hosps = new String[0];
        }

        public static class HospInform {
            public boolean hospInformBtn;
            public String defRabbitQueue = "", rabbitQueueListenPrefix = "";
            public ArrayList<Hosp> hosps = new ArrayList<>();
        }

        public static class Nsi {
            public String template = "";
        }
    }
}

/*
 * Holds one saved application configuration as a Realm-persisted record: connection settings,
 * coordinates, licence and version details, and an on/off flag with a message for each of several
 * services. Callers fill the record through the setters and read it back through the getters. On
 * an object managed by Realm, these accessors are the methods Realm's generated proxy overrides to
 * read and write the stored row. The record is identified by the integer primary key id_key, so
 * each stored configuration needs its own value there. The class holds data only and checks no
 * value it is given.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes every non-static, non-transient field below a persisted column.
 * Realm also needs the implicit public no-argument constructor, so adding a constructor with
 * parameters means keeping a no-argument one as well.
 */
public class ConfigurationSaved extends RealmObject {

    /**
     * The fields from here down to id_key are package-private, so classes outside this package
     * reach them only through the accessors. The SERVICE_ fields and the string fields near the
     * end are public.
     */
    String country;
    String region;
    String ssmp_id;
    String topography_id;
    String adis_ip;
    /**
     * Stored as a primitive int, so a port that was never set reads as 0 rather than null.
     */
    int adis_port;
    String SSMP_NAME;
    String last_version;
    String rabbit_string;
    /**
     * lat and lon are boxed Double, so either may be null when no value was saved; unboxing a null
     * into a primitive double throws NullPointerException.
     */
    Double lat;
    Double lon;
    String license;
    String license_message;
    /**
     * Primitive boolean, so a newly constructed instance starts with false here.
     */
    boolean debug_sende;
    /**
     * dt_config and dt_config_dev are primitive longs that start at 0 when never set; nothing in
     * this class limits their range.
     */
    long dt_config;
    long dt_config_dev;
    String ver_numb;
    String ver_code;
    String pin;
    String vpn_ip;
    String hosp_quick_access;
    @PrimaryKey int id_key;

    /**
     * Each service is described by an ACTIVE flag and a MSG string that are set independently: a
     * false flag does not clear its message. A new instance starts with every flag false and every
     * message null.
     */
    public boolean SERVICE_HOSP_ACTIVE;
    public String SERVICE_HOSP_MSG;

    public boolean SERVICE_IDENT_ACTIVE;
    public String SERVICE_IDENT_MSG;

    public boolean SERVICE_BED_ACTIVE;
    /**
     * The bed service has two flags and two messages, SERVICE_BED_ACTIVE with SERVICE_BED_MSG and
     * SERVICE_BED_PRFL_ACTIVE with SERVICE_BED_PRFL_MSG, declared in a different order from how
     * they pair.
     */
    public boolean SERVICE_BED_PRFL_ACTIVE;
    public String SERVICE_BED_PRFL_MSG;
    public String SERVICE_BED_MSG;

    public boolean SERVICE_EMK_PORTAL_ACTIVE;
    public String SERVICE_EMK_PORTAL_MSG;

    public boolean SERVICE_EMK_SIGNAL_ACTIVE;
    public String SERVICE_EMK_SIGNAL_MSG;

    public boolean SERVICE_EMK_SLUCH_ACTIVE;
    public String SERVICE_EMK_SLUCH_MSG;

    public boolean SERVICE_PRINT110_ACTIVE;
    public String SERVICE_PRINT110_MSG;

    public boolean SERVICE_LOG_ACTIVE;
    public String SERVICE_LOG_MSG;

    /**
     * Each getter returns its field unchanged and each setter assigns without checks, so null
     * strings and any numeric value are kept exactly as given.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSsmp_id() {
        return ssmp_id;
    }

    public void setSsmp_id(String ssmp_id) {
        this.ssmp_id = ssmp_id;
    }

    public String getTopography_id() {
        return topography_id;
    }

    public void setTopography_id(String topography_id) {
        this.topography_id = topography_id;
    }

    public String getAdis_ip() {
        return adis_ip;
    }

    public void setAdis_ip(String adis_ip) {
        this.adis_ip = adis_ip;
    }

    /**
     * No range check applies, so a negative or out-of-range port is stored and returned as given.
     */
    public int getAdis_port() {
        return adis_port;
    }

    public void setAdis_port(int adis_port) {
        this.adis_port = adis_port;
    }

    public String getSSMP_NAME() {
        return SSMP_NAME;
    }

    public void setSSMP_NAME(String SSMP_NAME) {
        this.SSMP_NAME = SSMP_NAME;
    }

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public String getRabbit_string() {
        return rabbit_string;
    }

    public void setRabbit_string(String rabbit_string) {
        this.rabbit_string = rabbit_string;
    }

    /**
     * May return null; callers that need a primitive double must test for null first.
     */
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense_message() {
        return license_message;
    }

    public void setLicense_message(String license_message) {
        this.license_message = license_message;
    }

    public boolean isDebug_sende() {
        return debug_sende;
    }

    public void setDebug_sende(boolean debug_sende) {
        this.debug_sende = debug_sende;
    }

    public long getDt_config() {
        return dt_config;
    }

    public void setDt_config(long dt_config) {
        this.dt_config = dt_config;
    }

    public long getDt_config_dev() {
        return dt_config_dev;
    }

    public void setDt_config_dev(long dt_config_dev) {
        this.dt_config_dev = dt_config_dev;
    }

    public String getVer_numb() {
        return ver_numb;
    }

    public void setVer_numb(String ver_numb) {
        this.ver_numb = ver_numb;
    }

    public String getVer_code() {
        return ver_code;
    }

    public void setVer_code(String ver_code) {
        this.ver_code = ver_code;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getHosp_quick_access() {
        return hosp_quick_access;
    }

    public void setHosp_quick_access(String hosp_quick_access) {
        this.hosp_quick_access = hosp_quick_access;
    }

    /**
     * Reads the primary key that identifies this record in Realm.
     */
    public int getId_key() {
        return id_key;
    }

    /**
     * Only meaningful before the object is stored, since Realm does not allow changing the primary
     * key of a managed object.
     */
    public void setId_key(int id_key) {
        this.id_key = id_key;
    }

    /**
     * vpn_ip is returned and stored as a plain string, with no address format check.
     */
    public String getVpn_ip() {
        return vpn_ip;
    }

    public void setVpn_ip(String vpn_ip) {
        this.vpn_ip = vpn_ip;
    }

    public boolean isSERVICE_HOSP_ACTIVE() {
        return SERVICE_HOSP_ACTIVE;
    }

    public void setSERVICE_HOSP_ACTIVE(boolean SERVICE_HOSP_ACTIVE) {
        this.SERVICE_HOSP_ACTIVE = SERVICE_HOSP_ACTIVE;
    }

    public String getSERVICE_HOSP_MSG() {
        return SERVICE_HOSP_MSG;
    }

    public void setSERVICE_HOSP_MSG(String SERVICE_HOSP_MSG) {
        this.SERVICE_HOSP_MSG = SERVICE_HOSP_MSG;
    }

    public boolean isSERVICE_IDENT_ACTIVE() {
        return SERVICE_IDENT_ACTIVE;
    }

    public void setSERVICE_IDENT_ACTIVE(boolean SERVICE_IDENT_ACTIVE) {
        this.SERVICE_IDENT_ACTIVE = SERVICE_IDENT_ACTIVE;
    }

    public String getSERVICE_IDENT_MSG() {
        return SERVICE_IDENT_MSG;
    }

    public void setSERVICE_IDENT_MSG(String SERVICE_IDENT_MSG) {
        this.SERVICE_IDENT_MSG = SERVICE_IDENT_MSG;
    }

    public boolean isSERVICE_BED_ACTIVE() {
        return SERVICE_BED_ACTIVE;
    }

    public void setSERVICE_BED_ACTIVE(boolean SERVICE_BED_ACTIVE) {
        this.SERVICE_BED_ACTIVE = SERVICE_BED_ACTIVE;
    }

    public boolean isSERVICE_BED_PRFL_ACTIVE() {
        return SERVICE_BED_PRFL_ACTIVE;
    }

    public void setSERVICE_BED_PRFL_ACTIVE(boolean SERVICE_BED_PRFL_ACTIVE) {
        this.SERVICE_BED_PRFL_ACTIVE = SERVICE_BED_PRFL_ACTIVE;
    }

    public String getSERVICE_BED_PRFL_MSG() {
        return SERVICE_BED_PRFL_MSG;
    }

    public void setSERVICE_BED_PRFL_MSG(String SERVICE_BED_PRFL_MSG) {
        this.SERVICE_BED_PRFL_MSG = SERVICE_BED_PRFL_MSG;
    }

    public String getSERVICE_BED_MSG() {
        return SERVICE_BED_MSG;
    }

    public void setSERVICE_BED_MSG(String SERVICE_BED_MSG) {
        this.SERVICE_BED_MSG = SERVICE_BED_MSG;
    }

    public boolean isSERVICE_EMK_PORTAL_ACTIVE() {
        return SERVICE_EMK_PORTAL_ACTIVE;
    }

    public void setSERVICE_EMK_PORTAL_ACTIVE(boolean SERVICE_EMK_PORTAL_ACTIVE) {
        this.SERVICE_EMK_PORTAL_ACTIVE = SERVICE_EMK_PORTAL_ACTIVE;
    }

    public String getSERVICE_EMK_PORTAL_MSG() {
        return SERVICE_EMK_PORTAL_MSG;
    }

    public void setSERVICE_EMK_PORTAL_MSG(String SERVICE_EMK_PORTAL_MSG) {
        this.SERVICE_EMK_PORTAL_MSG = SERVICE_EMK_PORTAL_MSG;
    }

    public boolean isSERVICE_EMK_SIGNAL_ACTIVE() {
        return SERVICE_EMK_SIGNAL_ACTIVE;
    }

    public void setSERVICE_EMK_SIGNAL_ACTIVE(boolean SERVICE_EMK_SIGNAL_ACTIVE) {
        this.SERVICE_EMK_SIGNAL_ACTIVE = SERVICE_EMK_SIGNAL_ACTIVE;
    }

    public String getSERVICE_EMK_SIGNAL_MSG() {
        return SERVICE_EMK_SIGNAL_MSG;
    }

    public void setSERVICE_EMK_SIGNAL_MSG(String SERVICE_EMK_SIGNAL_MSG) {
        this.SERVICE_EMK_SIGNAL_MSG = SERVICE_EMK_SIGNAL_MSG;
    }

    public boolean isSERVICE_EMK_SLUCH_ACTIVE() {
        return SERVICE_EMK_SLUCH_ACTIVE;
    }

    public void setSERVICE_EMK_SLUCH_ACTIVE(boolean SERVICE_EMK_SLUCH_ACTIVE) {
        this.SERVICE_EMK_SLUCH_ACTIVE = SERVICE_EMK_SLUCH_ACTIVE;
    }

    public String getSERVICE_EMK_SLUCH_MSG() {
        return SERVICE_EMK_SLUCH_MSG;
    }

    public void setSERVICE_EMK_SLUCH_MSG(String SERVICE_EMK_SLUCH_MSG) {
        this.SERVICE_EMK_SLUCH_MSG = SERVICE_EMK_SLUCH_MSG;
    }

    public boolean isSERVICE_PRINT110_ACTIVE() {
        return SERVICE_PRINT110_ACTIVE;
    }

    public void setSERVICE_PRINT110_ACTIVE(boolean SERVICE_PRINT110_ACTIVE) {
        this.SERVICE_PRINT110_ACTIVE = SERVICE_PRINT110_ACTIVE;
    }

    public String getSERVICE_PRINT110_MSG() {
        return SERVICE_PRINT110_MSG;
    }

    public void setSERVICE_PRINT110_MSG(String SERVICE_PRINT110_MSG) {
        this.SERVICE_PRINT110_MSG = SERVICE_PRINT110_MSG;
    }

    public boolean isSERVICE_LOG_ACTIVE() {
        return SERVICE_LOG_ACTIVE;
    }

    public void setSERVICE_LOG_ACTIVE(boolean SERVICE_LOG_ACTIVE) {
        this.SERVICE_LOG_ACTIVE = SERVICE_LOG_ACTIVE;
    }

    public String getSERVICE_LOG_MSG() {
        return SERVICE_LOG_MSG;
    }

    public void setSERVICE_LOG_MSG(String SERVICE_LOG_MSG) {
        this.SERVICE_LOG_MSG = SERVICE_LOG_MSG;
    }

    /**
     * Unlike the other String fields, REST_URL, MAP_URL, REGIONOID, LPUID and DOPCONF are
     * initialised to an empty string. A freshly constructed instance therefore returns "" from
     * their getters instead of null. The setters can still store null, so code testing for an
     * unset value must check for both.
     */
    public String REST_URL = "";

    public String getREST_URL() {
        return REST_URL;
    }

    public void setREST_URL(String REST_URL) {
        this.REST_URL = REST_URL;
    }

    public String MAP_URL = "";

    public String getMAP_URL() {
        return MAP_URL;
    }

    public void setMAP_URL(String MAP_URL) {
        this.MAP_URL = MAP_URL;
    }

    /**
     * Same empty-string starting value as REST_URL; setREGIONOID stores whatever string it is
     * given.
     */
    public String REGIONOID = "";

    public String getREGIONOID() {
        return REGIONOID;
    }

    public void setREGIONOID(String REGIONOID) {
        this.REGIONOID = REGIONOID;
    }

    public String LPUID = "";

    public String getLPUID() {
        return LPUID;
    }

    public void setLPUID(String LPUID) {
        this.LPUID = LPUID;
    }

    /**
     * Like the fields just above it, DOPCONF starts as an empty string, and its getter returns the
     * stored text without parsing it.
     */
    public String DOPCONF = "";

    public String getDOPCONF() {
        return DOPCONF;
    }

    public void setDOPCONF(String DOPCONF) {
        this.DOPCONF = DOPCONF;
    }
}

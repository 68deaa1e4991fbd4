/*
 * Realm model for one log entry keyed by the string uid, holding only string fields: imei,
 * region_id, ssmp_id, team_id, team_prof, dokt, state, dt, event_route, event_type, target, comm,
 * ngod and on_server. Every accessor is a bare getter or setter, so the format and meaning of each
 * value rest on the code that fills it.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LogData extends RealmObject {
    /**
     * Unique key per entry; the constructor gives every new entry the same default uid, so each
     * must get its own before storing, or Realm sees two entries with one key.
     */
    @PrimaryKey
    String uid;
    String imei;
    String region_id;
    String ssmp_id;
    String team_id;
    String team_prof;
    String dokt;
    String state;
    String dt;
    String event_route;
    String event_type;
    String target;
    String comm;
    String ngod;
    String on_server;

    /**
     * Sets only the first nine fields, uid through dt, to empty strings; event_route, event_type,
     * target, comm, ngod and on_server stay null.
     */
    public LogData() {
        this.uid = "";
        this.imei = "";
        this.region_id = "";
        this.ssmp_id = "";
        this.team_id = "";
        this.team_prof = "";
        this.dokt = "";
        this.state = "";
        this.dt = "";
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getSsmp_id() {
        return ssmp_id;
    }

    public void setSsmp_id(String ssmp_id) {
        this.ssmp_id = ssmp_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_prof() {
        return team_prof;
    }

    public void setTeam_prof(String team_prof) {
        this.team_prof = team_prof;
    }

    public String getDokt() {
        return dokt;
    }

    public void setDokt(String dokt) {
        this.dokt = dokt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    /**
     * From here on the getters return null on an entry built with the no-argument constructor
     * until the matching setter runs, so readers must handle null.
     */
    public String getEvent_route() {
        return event_route;
    }

    public void setEvent_route(String event_route) {
        this.event_route = event_route;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getNgod() {
        return ngod;
    }

    public void setNgod(String ngod) {
        this.ngod = ngod;
    }

    public String getOn_server() {
        return on_server;
    }

    public void setOn_server(String on_server) {
        this.on_server = on_server;
    }
}

/*
 * Holds one call record as mostly string fields plus a list of linked documents, and derives
 * naming and date values from them. setNumvNgod splits adisId into numv and ngod, and setDprm
 * parses dateReceived into the epoch-millisecond value dprm_lon. getFolderName then combines
 * application settings, the formatted dprm_lon date and ngod. So setDateReceived, setDprm and
 * setNumvNgod must run first, or the name uses the epoch instant and an empty ngod. The document
 * checks look for type codes 1 and 9 and turn a document's status into text through
 * CallListParams.
 */
package com.ixretix.adis.SEMD;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.CallList.CallListParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCard {
    static SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    static SimpleDateFormat dateFormat2  = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
    /**
     * Stays -100 until setCaseStatus assigns a value.
     */
    int caseStatus=-100;
    public String adisId="";
    String numv="";
    String ngod="";
    String dprm="";
    String dateReceived;
    String priority="";
    public String patinetName="";
    String address="";
    String reasonText="";
    String whoCall="";
    String status="";
    String result="";
    String diagnosis="";
    /**
     * Epoch milliseconds parsed from dateReceived; it stays 0 until a parse succeeds, and every
     * date formatter below reads it.
     */
    private long dprm_lon=0;
    CallDocuments[] callDocuments;
    /**
     * Only setDprmNew assigns this, so it stays 0 for the slash-separated date form.
     */
    int year=0;

     /**
      * Joins region, licence SSMP_ID, the yyyy_MM_dd date and ngod with underscores; if
      * setNumvNgod has not run, the name ends with "_".
      */
     public String getFolderName() {
        return  MyApplication.getRabbitRegion()+ "_" + MyApplication.getLicense().SSMP_ID + "_" + getDateForDir() + "_" + ngod;
    }
    public int getYear(){ return  year;}

    public void setNumvNgod() {
        // For "15/342", numv becomes "15" and ngod becomes "342"; extra parts after a second slash
        // are ignored, and "15/" gives a one-element array, so index 1 throws.
        if (adisId.contains("/")) {
            numv=adisId.split("/")[0];
            ngod=adisId.split("/")[1];
        }
    }
    /**
     * dateReceived must be non-null here; a "T" selects the yyyy-MM-dd'T'HH:mm:ss parser, anything
     * else the MM/dd/yyyy HH:mm:ss parser.
     */
    public void setDprm() {
        if(dateReceived.contains("T"))
            setDprmNew();
        else
            setDprmOld();
    }
    /**
     * Input without a space is ignored, and parse errors are swallowed without logging, so
     * dprm_lon and year keep their previous values.
     */
    void setDprmOld() {
        if (dateReceived.contains(" ")) {

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy");
            Date yearn = new Date();
            try {
                yearn = dateFormat1.parse(dateReceived);
                dprm_lon = yearn.getTime();
                getDateDPRM();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Reads the year in the default calendar and time zone.
     */
    public int getYearDPRM(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
    void setDprmNew(){
            // On a parse failure the exception is logged, and dprm_lon and year are left
            // unchanged.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy");
            Date yearn = new Date();
            try {
                yearn = dateFormat1.parse(dateReceived);
                dprm_lon = yearn.getTime();
                getDateDPRM();
                year=getYearDPRM(yearn);
            } catch (Exception e) {
                LogClass.LogToView2(new Object(){},"setDprmNew Exception: "+ e);
            }
    }
    public long getDprm_lon() { return  dprm_lon; }
    /**
     * Each formatter below builds a new SimpleDateFormat per call and renders dprm_lon in the
     * default time zone.
     */
    String getNormDate(){
        SimpleDateFormat dateFormat2  = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return dateFormat2.format(new Date(dprm_lon));
    }
    String getDateForDir(){
        SimpleDateFormat dir = new SimpleDateFormat("yyyy_MM_dd");
        return dir.format(new Date(dprm_lon));
    }
    String  getDateDPRM(){
        SimpleDateFormat dateFormat2  = new SimpleDateFormat("yyMMdd");
        return dateFormat2.format(new Date(dprm_lon));
    }
    /**
     * Returns true if any document has type 1; a null or empty array gives false.
     */
    public boolean check110() {
        boolean res = false;
        if (callDocuments != null && callDocuments.length > 0) {
            for (CallDocuments doc : callDocuments)
                if (doc.type == 1)
                    res = true;
        }
        return res;
    }
    /**
     * Same scan as check110 but for type 9.
     */
    public boolean check114() {
        boolean res = false;
        if (callDocuments != null && callDocuments.length > 0) {
            for (CallDocuments doc : callDocuments)
                if (doc.type == 9)
                    res = true;
        }
        return res;
    }
    /**
     * The loop keeps overwriting res, so the status of the last type-1 document wins; with none,
     * the default text is returned.
     */
    public String get110status() {
        String res="не создан";
        if (callDocuments != null && callDocuments.length > 0) {
            for (CallDocuments doc : callDocuments) {
                if (doc.type == 1) {
                    res = CallListParams.getTextDocStatus(doc.status);
                }
            }

        }
        return  res;
    }
    public String get114status(){
        String res="не создан";
        if(callDocuments!=null&&callDocuments.length>0) {
            for (CallDocuments doc : callDocuments) {
                if (doc.type ==9) {
                 res= CallListParams.getTextDocStatus(doc.status);
                }
            }
        }
        return  res;
    }

    /**
     * Returns def_val when the tag is missing or JSON null; a value that cannot be read as an int
     * is rethrown as an unchecked exception.
     */
    int parsJSONint(JSONObject jsonobj, String tag, int def_val){
        int res=def_val;
        try{
            if ((jsonobj.has(tag)) && (!jsonobj.isNull(tag)))
                res=jsonobj.getInt(tag);
        }
        catch (JSONException ex) { throw new RuntimeException(ex); }
        return  res;
    }
    /**
     * Missing or null tags give ""; read errors are rethrown unchecked, as in parsJSONint.
     */
    String  parsJSONstring(JSONObject jsonobj,String tag){
        String res="";
        try{
            if ((jsonobj.has(tag)) && (!jsonobj.isNull(tag)))
                res=jsonobj.getString(tag);
        }
        catch (JSONException ex) { throw new RuntimeException(ex); }
        return  res;
    }


    /**
     * A linked document with its guid, status code and type code; the type is what the check and
     * status methods match on.
     */
    class CallDocuments{
        String guid;
        int status;
        int type;
    }
    public int getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(int caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getAdisId() {
        return adisId;
    }

    public void setAdisId(String adisId) {
        this.adisId = adisId;
    }

    public String getNumv() {
        return numv;
    }

    public void setNumv(String numv) {
        this.numv = numv;
    }

    public String getNgod() {
        return ngod;
    }

    public void setNgod(String ngod) {
        this.ngod = ngod;
    }

    public String getDprm() {
        return dprm;
    }

    /**
     * This overload only stores the text; it does not parse dateReceived or change dprm_lon.
     */
    public void setDprm(String dprm) {
        this.dprm = dprm;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPatinetName() {
        return patinetName;
    }

    public void setPatinetName(String patinetName) {
        this.patinetName = patinetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public String getWhoCall() {
        return whoCall;
    }

    public void setWhoCall(String whoCall) {
        this.whoCall = whoCall;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDiagnos() {
        return diagnosis;
    }

    public void setDiagnos(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}

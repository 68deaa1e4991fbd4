/*
 * Holds the paging, sorting and filter settings for fetching the call list, and converts between
 * the display labels and numeric ids defined in its nested enums. Setters take a label, find the
 * enum constant with exactly that label and store its id, or store null or a default when no
 * constant matches. Getters reverse the lookup and fall back to a NotCheck or descending label.
 * The whole instance is turned into JSON by Gson with nulls kept, so each field name becomes a
 * key. The page size is read from the app config when an instance is built.
 */
package com.ixretix.adis.SEMD.CallList;

import com.google.gson.GsonBuilder;
import com.ixretix.adis.MyApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class CallListParams {

    /**
     * The constructor replaces these starting values, and every field here, null or not, becomes a
     * key in the output of getJSONString and getJSON.
     */
    int order = 0, orderField = 0;
    String filterExpression="";
    /**
     * These are boxed so that null can mean no filter on that criterion; the constructor and the
     * Default methods store null here.
     */
    Integer filterStatus = 0, documentType = 1, documentStatus = 0;
    int pageIndex = 0;
    int limit = 200;

    //параметры выборки списка вызовов СМП
    public CallListParams() {
        this.order = Orders.desc.getId();
        this.orderField = orderFields.CaseDate.getId();
        this.filterExpression = "";
        this.filterStatus = null;
        this.documentType = null;
        this.documentStatus = null;
        this.pageIndex = 0;
        // The page size comes from the config string call_list_limit: when it is empty the limit
        // stays 100, otherwise it is parsed, so "50" gives 50, and a non-numeric value makes
        // parseInt throw NumberFormatException.
        String condLimit = MyApplication.getDC().semdConf.call_list_limit;
        this.limit = 100;
        if(!condLimit.isEmpty() ) this.limit=Integer.parseInt(condLimit);
    }

    public String getTextCaseStatus(){
        String val = filterStatuses.NotCheck.getVal();
        if(filterStatus!=null) {
            // filterStatus is unboxed for the int comparison, and when no constant has that id the
            // NotCheck label is kept.
            Predicate<filterStatuses> name = r -> r.id == this.filterStatus;
            List<filterStatuses> status = Arrays.stream(filterStatuses.values()).filter(name).collect(Collectors.toList());
            if (!status.isEmpty()) val = status.get(0).getVal();
        }
        return val;
     }
     /**
      * Gives the label for a raw id: 4 gives "утвержден", and 42, which no constant has, gives the
      * NotCheck label.
      */
     public static String getTextCaseStatus(int id){
         String val = filterStatuses.NotCheck.getVal();
         Predicate<filterStatuses> name = r -> r.id == id;
         List<filterStatuses> status = Arrays.stream(filterStatuses.values()).filter(name).collect(Collectors.toList());
         if (!status.isEmpty()) val = status.get(0).getVal();
        return val;
     }

     /**
      * Matches the label exactly, so an unknown label yields 0, the same id NotFound carries, and
      * the two cannot be told apart from the result.
      */
     public static int getCaseStatus(String val){
         Predicate<filterStatuses> name = r -> r.val.equals(val);
         List<filterStatuses> status = Arrays.stream(filterStatuses.values()).filter(name).collect(Collectors.toList());
         int id = 0;
         if (!status.isEmpty()) id = status.get(0).id;
         return id;
     }

     public String getTextDocType(){
        String val = documentTypes.NotCheck.getVal();
        if(documentType!=null) {
            // Objects.equals is used because both the field and the enum ids may be null; when
            // documentType is null the branch is skipped and NotCheck's label is returned.
            Predicate<documentTypes> name = r -> Objects.equals(r.id, documentType);
            List<documentTypes> status = Arrays.stream(documentTypes.values()).filter(name).collect(Collectors.toList());
            if (!status.isEmpty()) val = status.get(0).getVal();
        }
        return val;
    }
    public String getTextDocStatus(){
        String val = documentStatuses.NotCheck.getVal();
        if(documentStatus!=null) {
            Predicate<documentStatuses> name = r -> Objects.equals(r.id, documentStatus);
            List<documentStatuses> status = Arrays.stream(documentStatuses.values()).filter(name).collect(Collectors.toList());
            if (!status.isEmpty()) val = status.get(0).getVal();
        }
        return val;
    }

    public static int getDocStatus(String val){
        Predicate<documentStatuses> name = r -> r.val.equals(val);
        List<documentStatuses> status = Arrays.stream(documentStatuses.values()).filter(name).collect(Collectors.toList());
        // An unknown label returns -1 here, where getCaseStatus returns 0.
        int id = -1;
        if (!status.isEmpty()) id = status.get(0).id;
        return id;
    }
    /**
     * No constant in documentStatuses has id 2, so getTextDocStatus(2) returns the NotCheck label.
     */
    public static String getTextDocStatus(int id){
        String val = documentStatuses.NotCheck.getVal();
        Predicate<documentStatuses> name = r -> Objects.equals(r.id, id);
        List<documentStatuses> status = Arrays.stream(documentStatuses.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) val = status.get(0).getVal();
        return val;
    }

    public String getTextOrder(){
        String val = Orders.desc.getVal();
        // If no constant has the stored order id, the descending label is returned.
        Predicate<Orders> name = r -> Objects.equals(r.getId(), this.order);
        List<Orders> status = Arrays.stream(Orders.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) val = status.get(0).getVal();
        return val;
    }

    public String getTextOrderFields(){
        String val = Orders.desc.getVal();
        Predicate<orderFields> name = r -> Objects.equals(r.getId(), this.orderField);
        List<orderFields> status = Arrays.stream(orderFields.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) val = status.get(0).getVal();
        return val;
    }

    /**
     * The labels are the keys every set and get method matches on, so editing a label changes
     * which input is recognised. Ids run from 0 to 11, with 99 for NotCheck.
     */
    public enum filterStatuses {
        NotFound("не создан", 0),
        InWork("в работе", 1),
        SignedAuthor("подписан автором", 2),
        WaitApprove("на утверждении", 3),
        Approved("утвержден", 4),
        Rejected("возвращен", 5),
        OrgSigned("подписан МО", 6),
        SentToRemd("отправлен в РЭМД", 7),
        RegisteredInRemd("зарегистрирован", 8),
        OnlyPdf("только PDF", 9),
        PaperСarrier("на бумаге", 10),
        Ignored("проигнорирован", 11),
        NotCheck("не выбрано", 99);

        private String val;
        private int id;
        filterStatuses(String val, int id){
            this.val=val;
            this.id = id;}
        public String getVal(){return val;}
        public int getId(){return id;}
    }


    /**
     * The label must match exactly and is case-sensitive, and a null val matches nothing and
     * clears the filter. Choosing "не выбрано" stores 99, not null.
     */
    public void setCaseStatus(String val){
        Predicate<filterStatuses> name = r -> r.val.equals(val);
        List<filterStatuses> status = Arrays.stream(filterStatuses.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) this.filterStatus = status.get(0).id;
        else this.filterStatus = null;
    }


    public enum documentTypes {
        /**
         * NotCheck has a null id, so choosing it through setDocType clears the type filter.
         */
        NotCheck("не выбрано", null), Semd("СЭМД 110/у", 1),
        Semd114("СЭМД 114/у", 9);

        private String val;
        private Integer id;
        documentTypes(String val, Integer id){
            this.val=val;
            this.id = id;}
        public Integer getId(){return id;}
        public String getVal(){return val;}
    }
    /**
     * For example, "СЭМД 114/у" stores 9, and an unmatched label also clears the filter to null.
     */
    public void setDocType(String val){
        Predicate<documentTypes> name = r -> r.val.equals(val);
        List<documentTypes> status = Arrays.stream(documentTypes.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) this.documentType = status.get(0).id;
        else this.documentType = null;
    }

    /**
     * Uses the same ids as the matching filterStatuses constants, but NotCheck has a null id here
     * instead of 99.
     */
    public enum documentStatuses {
        InWork("в работе", 1),
        WaitApprove("на утверждении", 3),
        Approved("утвержден", 4),
        Rejected("возвращен", 5),
        OrgSigned("подписан МО", 6),
        SentToRemd("отправлен в РЭМД", 7),
        RegisteredInRemd("зарегистрирован", 8),
        NotCheck("не выбрано", null);

        private String val;
        private Integer id;
        documentStatuses(String val, Integer id){
            this.val=val;
            this.id = id;
        }

        public String getVal(){return val;}
        public Integer getId(){return id;}
    }

    public void setDocStatus(String val){
        Predicate<documentStatuses> name = r -> r.val.equals(val);
        List<documentStatuses> status = Arrays.stream(documentStatuses.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) this.documentStatus = status.get(0).id;
        else this.documentStatus = null;
    }

    public enum orderFields {
        Ngod("годовой номер", 1),
        CaseDate("дата вызова", 2);
        private String val;
        private int id;
        orderFields(String val, int id){
            this.val=val;
            this.id = id;}
        public String getVal(){return val;}
        public int getId(){return id;}
    }

    public enum Orders {
        asc("по возрастанию",1),
        desc("по убыванию",2);
        private String val;
        private int id;
        Orders(String val, int id){
            this.val=val;
            this.id = id;}
        public String getVal(){return val;}
        public int getId(){return id;}
    }

    /**
     * order is a primitive int, so an unmatched label resets it to descending (id 2) rather than
     * clearing it.
     */
    public void setOrder(String val){
        Predicate<Orders> name = r -> r.val.equals(val);
        List<Orders> status = Arrays.stream(Orders.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) this.order = status.get(0).id;
        else this.order = Orders.desc.getId();
    }

    /**
     * An unmatched label falls back to sorting by CaseDate, id 2.
     */
    public void setOrderFields(String val){
        Predicate<orderFields> name = r -> r.val.equals(val);
        List<orderFields> status = Arrays.stream(orderFields.values()).filter(name).collect(Collectors.toList());
        if (!status.isEmpty()) this.orderField = status.get(0).id;
        else this.orderField = orderFields.CaseDate.getId();
    }

    /**
     * Each criterion is looked up on its own, so an unmatched label clears only its own filter.
     */
    public void setByDocTypeAndStatus(String docType, String docStatus) {
        Predicate<documentStatuses> nameDocStauses = r -> r.val.equals(docStatus);
        List<documentStatuses> docStauses = Arrays.stream(documentStatuses.values()).filter(nameDocStauses).collect(Collectors.toList());
        if (!docStauses.isEmpty()) this.documentStatus = docStauses.get(0).id;
        else this.documentStatus = null;

        Predicate<documentTypes> nameDocTypes = r -> r.val.equals(docType);
        List<documentTypes> docTypes = Arrays.stream(documentTypes.values()).filter(nameDocTypes).collect(Collectors.toList());
        if (!docTypes.isEmpty()) this.documentType = docTypes.get(0).id;
        else this.documentType = null;
    }

    /**
     * Sets all three filters in one call, and an empty string for any argument clears that filter
     * because no constant has an empty label.
     */
    public void setByStatus(String docType, String docStatus, String caseStatus) {

        Predicate<documentStatuses> nameDocStauses = r -> r.val.equals(docStatus);
        List<documentStatuses> docStauses = Arrays.stream(documentStatuses.values()).filter(nameDocStauses).collect(Collectors.toList());
        if (!docStauses.isEmpty()) this.documentStatus = docStauses.get(0).id;
        else this.documentStatus = null;

        Predicate<documentTypes> nameDocTypes = r -> r.val.equals(docType);
        List<documentTypes> docTypes = Arrays.stream(documentTypes.values()).filter(nameDocTypes).collect(Collectors.toList());
        if (!docTypes.isEmpty()) this.documentType = docTypes.get(0).id;
        else this.documentType = null;

        Predicate<filterStatuses> nameCaseStatus = r -> r.val.equals(caseStatus);
        List<filterStatuses> caseStatuses = Arrays.stream(filterStatuses.values()).filter(nameCaseStatus).collect(Collectors.toList());
        if (!caseStatuses.isEmpty()) this.filterStatus = caseStatuses.get(0).id;
        else this.filterStatus = null;
    }

    /**
     * Nulling a filter this way still leaves the key in the JSON, written as null, because
     * serializeNulls is on.
     */
    public void setDocumentTypeDefault(){
        this.documentType = null;
    }
    public void setDocumentStatusDefault(){
        this.documentStatus = null;
    }
    public void setCaseStatusDefault(){
        this.filterStatus = null;
    }

    public String getJSONString() {
        // Gson writes the instance fields only, so the nested enum constants are not part of the
        // output.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
    public JSONObject getJSON(){
        // Converts through a string to get an org.json object; if parsing throws, the empty
        // JSONObject created first is returned.
        String json = new GsonBuilder().serializeNulls().create().toJson(this);
        JSONObject paramsJSON = new JSONObject();
        try
        {
            paramsJSON = new JSONObject(json);
        } catch (Exception ex) {   }
        return paramsJSON;
    }
}

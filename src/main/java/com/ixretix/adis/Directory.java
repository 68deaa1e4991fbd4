/*
 * Gives the rest of the program read and clear access to reference tables held behind
 * DatabaseManager. Each method of Directory opens its own DatabaseManager, runs one or two
 * queries, closes it and returns the rows, sometimes reduced to a String array of names or codes.
 * The nested classes are the row types those queries return. Most of them pair a kod with a name:
 * setFromKod fills the name from the database, and getStringValue or getAdisString build a display
 * string, often padded with StringUtils.rightPad. Street lookups chain through StretCity, whose
 * kod, minus its first four characters, becomes the owner id that street queries use.
 */
package com.ixretix.adis;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.medical_list.Medicament;
import com.ixretix.adis.medical_list.MedicamentPatternManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Directory implements Serializable {
    /**
     * Matching ignores case because the name is lowercased first, so "Diagn" and "DIAGN" both
     * reach clearDiagnTable. A name that matches no case clears nothing, but the manager is still
     * opened, logged for and closed.
     */
    public void clearTable(String table_name) {
        LogClass.LogToView(new Object() {
                           }
                        , "очищаем таблицу " + table_name
        );
        DatabaseManager databaseManager = new DatabaseManager();
        switch (table_name.toLowerCase()) {
            case "przad":
                databaseManager.clearPrzadTable();
                break;
            case "diagn":
                databaseManager.clearDiagnTable();
                break;
            case "reslt":
                databaseManager.clearResltTable();
                break;
            case "medicament":
                databaseManager.clearMedicamentTable();
                break;
            case "medicamentlocal":
                databaseManager.clearMedicamentLocalTable();
                break;
            case "region":
                databaseManager.clearRegionTable();
                break;
            case "socst":
                databaseManager.clearSocstTable();
                break;
            case "typed":
                databaseManager.clearTypedTable();
                break;
            case "configuration":
                databaseManager.clearConfigurationtTable();
                break;
            case "submedicament":
                databaseManager.clearSubmedicamentTable();
                break;
            case "travm":
                databaseManager.clearTravmTable();
                break;
            case "hosp":
                databaseManager.clearHospTable();
                break;
            case "reason":
                databaseManager.clearReasonTable();
                break;
            case "rajon":
                databaseManager.clearRajonTable();
                break;
            case "stret":
                databaseManager.clearStretTable();
                break;
            case "staff":
                databaseManager.clearStaffTable();
                break;
            case "sstan":
                databaseManager.clearSstanTable();
                break;
            case "smo":
                databaseManager.clearSmoTable();
                break;
            case "mrab":
                databaseManager.clearMrabTable();
                break;
            case "izvsn":
                databaseManager.clearIzvsnTable();
                break;
            case "hospbedprofil":
                databaseManager.clearclearHospBedProfilTable();
                break;
            case "messages":
                databaseManager.clearMessageTable();
                break;
            case "info3":
                databaseManager.clearInfo3Table();
                break;
        }
        // Runs after the switch whichever branch was taken, so the manager is closed for matched
        // and unmatched names alike.
        databaseManager.closeDataBaseManager();
    }

    /**
     * Returns the list from getAllPrzad as it is, without copying or filtering.
     */
    public List<Przad> getPrzad() {

        DatabaseManager databaseManager = new DatabaseManager();
        ArrayList<Przad> arr = databaseManager.getAllPrzad();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    /**
     * Keeps only each row's name, in the order getAllPrzad gives. The manager can be closed before
     * the loop because the list is already in memory. An empty table yields a zero-length array.
     */
    public String [] getPrzadStringArrray() {

        DatabaseManager databaseManager = new DatabaseManager();
        List<Przad> arr = databaseManager.getAllPrzad();
        databaseManager.closeDataBaseManager();
        String [] str_arr =new String [arr.size()];
        for (int i=0;i<arr.size();i++){
            str_arr[i] = arr.get(i).name;
        }
        return str_arr;
    }

    public List<Diagn> getDiagn() {
        DatabaseManager databaseManager = new DatabaseManager();
        ArrayList<Diagn> arr = databaseManager.getAllDiagn();
        databaseManager.closeDataBaseManager();
        return arr;
    }

    /**
     * The empty list made first is replaced by the query result, so the caller gets whatever
     * getAllReslt returns.
     */
    public ArrayList<Reslt> getReslt() {
        DatabaseManager databaseManager = new DatabaseManager();
        ArrayList<Reslt> arr = new ArrayList<>();
        arr = databaseManager.getAllReslt();
        databaseManager.closeDataBaseManager();
        return arr;
    }

       public ArrayList<Medsr> getMedsr() {
        ArrayList<Medsr> arr = new ArrayList<>();
        LogClass.LogToView(new Object() {
                           }
                        , "Каким-то чудом мы попали в getMedsr()"
        );
        return arr;
    }
    /**
     * Delegates to MedicamentPatternManager, built with false and the login and then queried with
     * the same login. No DatabaseManager is opened here.
     */
    public  List<Medicament> getMedsrByLogin(String in_login) {
        ArrayList<Medicament> all_list = new ArrayList<>();
        MedicamentPatternManager medicamentPatternManager =new MedicamentPatternManager(false,in_login);
        return medicamentPatternManager.getAllMedicamets(in_login) ;
    }
    /**
     * If any exception is thrown inside the try, it is ignored and the list held at that moment is
     * returned, which is the empty list unless getAllRegions had already returned.
     */
    public ArrayList<Region> getRegions() {
        ArrayList<Region> regions = new ArrayList<>();
        try {
            DatabaseManager databaseManager = new DatabaseManager();
            regions = databaseManager.getAllRegions();
            databaseManager.closeDataBaseManager();
        } catch (Exception e) {
        }
        return regions;
    }

    /**
     * Same pattern as getRegions: any exception is ignored and the empty list made first is
     * returned.
     */
    public ArrayList<Socst> getSocst() {
        ArrayList<Socst> sorsts = new ArrayList<>();
        try {
            DatabaseManager databaseManager = new DatabaseManager();
            sorsts = databaseManager.getAllSocst();
            databaseManager.closeDataBaseManager();
        } catch (Exception e) {
        }
        return sorsts;
    }

    /**
     * Same pattern as getRegions, for getAllTyped.
     */
    public ArrayList<Typed> getTyped() {
        ArrayList<Typed> typeds = new ArrayList<>();
        try {
            DatabaseManager databaseManager = new DatabaseManager();
            typeds = databaseManager.getAllTyped();
            databaseManager.closeDataBaseManager();
        } catch (Exception e) {
        }
        return typeds;
    }

    public ArrayList<Travm> getTravm() {
        ArrayList<Travm> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllTravmt();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    public ArrayList<Rajon> getRajon()
    {
        ArrayList<Rajon> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllRajon();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    /**
     * Differs from getRajon only in the query, getAllRajonOnlyInt instead of getAllRajon.
     */
    public ArrayList<Rajon> getRajon2()
    {
        ArrayList<Rajon> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllRajonOnlyInt();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    /**
     * Uses the same query as getRajon2 and keeps only each kod, in list order. The manager is
     * closed before the copy loop, which is fine because the list is already loaded.
     */
    public String[] getRajonOnlyKod()
    {
        ArrayList<Rajon> arr_on = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr_on = databaseManager.getAllRajonOnlyInt();
        String [] arr = new String[arr_on.size()] ;
        databaseManager.closeDataBaseManager();
        for (int r_i=0;r_i<arr_on.size();r_i++){
            arr [r_i] =arr_on.get(r_i).kod;
        }
        return arr;
    }

    public ArrayList<Region> getRegion()
    {
        ArrayList<Region> arrl= new ArrayList<>();

        return arrl;
    }
    /**
     * Passes the district code straight to getCityOnRjon and returns its list of settlements.
     */
    public ArrayList<StretCity> getStretCity(String rrr) {
        DatabaseManager databaseManager = new DatabaseManager();
        ArrayList<StretCity> arr = databaseManager.getCityOnRjon(rrr);
        databaseManager.closeDataBaseManager();
        return arr;
    }

    /**
     * Drops the first four characters of city_kod and parses the rest as an int, so leading zeros
     * vanish: "12340057" gives "0057", then 57, then "57". A code shorter than four characters, or
     * a non-numeric remainder, throws before any manager is opened. The log line prints city_kod,
     * not owner.
     */
    public ArrayList<StretObj> getStretStreetForOwner(String city_kod, String owner) {
        int city_int = Integer.parseInt(city_kod.substring(4));
        DatabaseManager databaseManager = new DatabaseManager();
        LogClass.LogToView(new Object() {
                           }
                        , "Ищем объекты для которых владелец: " + city_kod
        );
        ArrayList<StretObj> arr = databaseManager.getAllStretByOwner(String.valueOf(city_int), owner);

        databaseManager.closeDataBaseManager();
        return arr;
    }
    public StretObj getStreetByNameCityRj(String ulica, String city, String rajon)
    {
        // Only the first space-separated token of rajon is used to find the city; "5 Name" gives
        // "5".
        StretCity stretCity =new StretCity(city,rajon.split(" ")[0]);
        // Same four-character cut as in getStretStreetForOwner. A city that is not found leaves
        // kod empty, and an empty StretObj is returned without a street lookup.
        if (stretCity.kod.isEmpty()) {
            return new StretObj();
        }
        int city_int = Integer.parseInt(stretCity.kod.substring(4));
        DatabaseManager databaseManager = new DatabaseManager();
        LogClass.LogToView(new Object() {
                           }
                        , "Ищем улицу с названием " + ulica +" в городе: "+city
        );
        // The full rajon string, not its first token, is passed here together with the street name
        // and the owner id taken from the city kod.
        StretObj arr = databaseManager.getAllStretByOwnerAndName(ulica,String.valueOf(city_int),rajon);
        databaseManager.closeDataBaseManager();
        return arr;
    }
    /**
     * Fetches every record returned by getAllStretPoly, with no district filter.
     */
    public ArrayList<StretObj> getStretPoli() {
        DatabaseManager databaseManager = new DatabaseManager();
        LogClass.LogToView(new Object() {
                           }
                        , "Ищем все поликлиники"
        );
        ArrayList<StretObj> arr = databaseManager.getAllStretPoly();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    /**
     * Filters by the district code rrk, passed to getAllStretPolyByRgsp.
     */
    public ArrayList<StretObj> getStretPoliByRjon(String rrk) {
        DatabaseManager databaseManager = new DatabaseManager();
        LogClass.LogToView(new Object() {
                           }
                        , "Ищем все поликлиники по району"
        );
        ArrayList<StretObj> arr = databaseManager.getAllStretPolyByRgsp(rrk);
        databaseManager.closeDataBaseManager();
        return arr;
    }

    /**
     * Same as getStretPoliByRjon but calls getAllStretHospByRgsp.
     */
    public ArrayList<StretObj> getStretHospByRjon(String rrk) {
        DatabaseManager databaseManager = new DatabaseManager();
        LogClass.LogToView(new Object() {
                           }
                        , "Ищем все стационары по району"
        );
        ArrayList<StretObj> arr = databaseManager.getAllStretHospByRgsp(rrk);
        databaseManager.closeDataBaseManager();
        return arr;
    }
    public StretObj getStretObjById(String spr_id){
        // A blank id (empty or whitespace only) skips the database and yields a default StretObj
        // with empty strings and zero numbers.
        if(!spr_id.isBlank()){
            DatabaseManager databaseManager = new DatabaseManager();
            LogClass.LogToView(new Object() {
                               }
                            , "Ищем все запись в улицах по id: "+spr_id
            );
            StretObj arr = databaseManager.getAllStretPolyById(spr_id);
            // refs is compared as text with spr_id. When they differ, the record points at another
            // one, and its adis_id is swapped for that one's. For example, spr_id 120 with refs
            // "45" takes the adis_id of record 45 in the same rajon. Only adis_id is changed; the
            // other fields stay those of the record that was looked up.
            if(!arr.refs.equalsIgnoreCase(String.valueOf(arr.spr_id))){
                LogClass.LogToView2(new Object() {
                                   }
                                , "stretObjs.refs = " + arr.refs+"  ::  stretObjs.spr_id = "+ arr.spr_id);
                LogClass.LogToView(new Object() {
                                   }
                                , "refs не совпадает с spr_id");
                // refs must be numeric here, or Integer.parseInt throws before the manager is
                // closed.
                arr.adis_id =databaseManager.getStretFieldBySprIdAndRjon(Integer.parseInt(arr.refs),arr.rajon).adis_id;
            }
            databaseManager.closeDataBaseManager();
            return arr;
        }
        else {
            return new StretObj();
        }
    }
    public ArrayList<Smo> getSmo(){
        ArrayList<Smo> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllSmo();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    public ArrayList<Mrab> getMrab(){
        ArrayList<Mrab> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllMrab();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    public ArrayList<Izvsn> getIzvsn(){
        ArrayList<Izvsn> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllIzvsn();
        databaseManager.closeDataBaseManager();
        return arr;
    }
    public ArrayList<HospBedProfil> getHospBedProfil(){
        ArrayList<HospBedProfil> arr = new ArrayList<>();
        DatabaseManager databaseManager = new DatabaseManager();
        arr = databaseManager.getAllHospBedProfil();
        databaseManager.closeDataBaseManager();
        return arr;
    }

    /**
     * Single-row lookup by code; whatever getDiagnOnKod returns is passed through unchanged.
     */
    public Diagn getDiagnOnKod(String spr_id) {
        DatabaseManager databaseManager = new DatabaseManager();
        Diagn diagn=databaseManager.getDiagnOnKod(spr_id);
        databaseManager.closeDataBaseManager();
        return diagn;
    }

    /**
     * Keeps only the names of the rows getHospAndPolyByRgsp2 returns for the district, in that
     * order. toArray with a sized array returns a String[] rather than Object[].
     */
    public String[] getHospArray(String rjon){
        DatabaseManager databaseManager = new DatabaseManager();
        ArrayList<Hosp> hospss = databaseManager.getHospAndPolyByRgsp2(rjon);
        ArrayList<String> str_arr =new ArrayList<>() ;
        for (Hosp hosp:
                hospss) {
            str_arr.add(hosp.name);}
        databaseManager.closeDataBaseManager();
        return str_arr.toArray(new String[str_arr.size()]);
    }

    /**
     * The starting empty string is replaced by the query result. Note the argument order: spr_id
     * first, then rajon.
     */
    public String getHospAdisId(String rajon,String spr_id){
        String rrr = "";
        DatabaseManager databaseManager = new DatabaseManager();

          rrr= databaseManager.getStretOdjectOID(spr_id,rajon);
        databaseManager.closeDataBaseManager();
        return rrr;
    }
/**
 * Code and name row. setFromKod fills name from the database, and getStringValue adds the code in
 * front only for small numeric codes.
 */
public static class Przad implements Serializable {
    public String kod = "";
    public String name = "";

    /**
     * "-1" or an empty code resets both fields. Any other code is stored before the lookup, so if
     * the lookup throws, kod keeps the new code while name keeps its old value, and the exception
     * is ignored.
     */
    public void setFromKod(String in_kod) {
        if (!in_kod.equals("-1") && in_kod.length() > 0) {
            this.kod = in_kod;
            try {
                DatabaseManager databaseManager = new DatabaseManager();
                this.name = databaseManager.getPrzadByKod(in_kod).name;
                databaseManager.closeDataBaseManager();
            } catch (Exception e) {
            }

        } else {
            this.kod = "";
            this.name = "";
        }
    }

    public String getStringValue() {
        LogClass.LogToView2(new Object() {
                           }
                        , "======>>> kod =" + this.kod
        );
        LogClass.LogToView2(new Object() {
                           }
                        , "======>>> name =" + this.name
        );
        String tmp = this.name;
        try {
          // The code is prefixed only when it parses below 1000 and the name is longer than two
          // characters. For kod "12" and name "Abc" the result is "12 Abc". For kod "1500" it is
          // just the name. A non-numeric kod throws NumberFormatException, which is caught, so the
          // name alone is returned.
          if (this.kod.length()>0&&Integer.parseInt(this.kod)<1000&&this.name.length()>2){
              tmp = this.kod+" "+this.name;
          }
        } catch (Exception e) {
        }

        return tmp;
    }
}
    /**
     * Code and name row, filled either from a bare code or from a text line that starts with the
     * code.
     */
    public static class Smo implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Unlike Przad, an empty code is not treated as "none": it is stored and looked up. Only
         * "-1" resets the fields. A failed lookup is ignored and leaves the old name.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                try {
                    DatabaseManager databaseManager = new DatabaseManager();
                    this.name = databaseManager.getSmoOnKod(in_kod).name;
                    databaseManager.closeDataBaseManager();
                }catch (Exception e){}

            } else {
                this.kod = "";
                this.name = "";
            }
        }
        /**
         * The text needs more than three non-space characters, or nothing changes. Then the part
         * before the first space becomes kod: "12345 Name" gives "12345". Text that starts with a
         * space gives an empty kod, because split's first token is then "".
         */
        public void setFromADISdata(String data) {
            if (data.replace(" ","").length()>3) {
                this.kod = data.split(" ")[0];
                try {
                    DatabaseManager databaseManager = new DatabaseManager();
                    this.name = databaseManager.getSmoOnKod(this.kod ).name;
                    databaseManager.closeDataBaseManager();
                }catch (Exception e){}

            }
        }
        /**
         * The name is used only if it is longer than two characters. Otherwise just the code is
         * returned. The code is padded to six characters: "123" with "Name" gives "123   Name".
         * rightPad never cuts a longer code.
         */
        public String getStringValue() {
            String tmp= this.kod;
            if (this.name.length() > 2) {
                tmp = StringUtils.rightPad(this.kod, 6, " ") + this.name;
            }
            return tmp;
        }
    }

    public static class Mrab implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Same rule as Smo.setFromKod: only "-1" clears, and lookup errors are ignored.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                try {
                    DatabaseManager databaseManager = new DatabaseManager();
                    this.name = databaseManager.getMrabOnKod(in_kod).name;
                    databaseManager.closeDataBaseManager();
                }catch (Exception e){}

            } else {
                this.kod = "";
                this.name = "";
            }
        }
    }
    public static class Izvsn implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Same rule as Smo.setFromKod, using getIzvsnOnKod.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                try {
                    DatabaseManager databaseManager = new DatabaseManager();
                    this.name = databaseManager.getIzvsnOnKod(in_kod).name;
                    databaseManager.closeDataBaseManager();
                }catch (Exception e){}

            } else {
                this.kod = "";
                this.name = "";
            }
        }
    }
    /**
     * Address record loaded by kod and district, with oid resolved from its street field.
     */
    public static class Sstan implements Serializable {
        public String kod = "";
        public String rjn = "";
        public String city = "";
        public String ulic = "";
        public String dom = "";
        public String sect = "";
        public String oid = "";

        /**
         * Recomputes oid from the current ulic and rjn, so call it after changing either field.
         */
        public void setOID(){
            DatabaseManager databaseManager = new DatabaseManager();
            this.oid = databaseManager.getStretOdjectOID(this.ulic,this.rjn);
            databaseManager.closeDataBaseManager();
        }
        /**
         * One manager serves two queries. First the row for kod and rajon is loaded and its
         * address fields copied. Then oid is resolved from the copied ulic within the same
         * district, so oid always matches the fields just loaded.
         */
        public Sstan(String kod,String rajon) {
            this.kod = kod;
            DatabaseManager databaseManager = new DatabaseManager();
            Sstan stn =databaseManager.getSstanOnKod(kod,rajon);
            this.rjn = rajon;
            this.city =stn.city;
            this.ulic =stn.ulic;
            this.dom =stn.dom;
            this.sect =stn.sect;
            LogClass.LogToView2(new Object() {
                               }
                            , "this.kod="+this.kod +"  this.ulic="+this.ulic
            );
            this.oid = databaseManager.getStretOdjectOID(this.ulic,this.rjn);
            databaseManager.closeDataBaseManager();
        }

        /**
         * Leaves every field as the empty string.
         */
        public Sstan() {

        }


    }
public static class Region implements Serializable {
    public String kod = "";
    public String name = "";

    /**
     * Same rule as Przad.setFromKod: "-1" or empty resets both fields, and a failed lookup keeps
     * the new kod with the old name.
     */
    public void setFromKod(String in_kod) {
        if (!in_kod.equals("-1")&&in_kod.length()>0) {
            this.kod = in_kod;
            try {
                DatabaseManager databaseManager = new DatabaseManager();
                this.name = databaseManager.getRegionByKod(in_kod).name;
                databaseManager.closeDataBaseManager();
            } catch (Exception e) {
            }

        } else {
            this.kod = "";
            this.name = "";
        }
    }


    public String getStringValue() {
        LogClass.LogToView2(new Object() {
                           }
                        , "======>>> kod =" + this.kod
        );
        LogClass.LogToView2(new Object() {
                           }
                        , "======>>> name =" + this.name
        );
        String tmp = this.name;
        try {
            // Same rule as Przad.getStringValue: the code is prefixed only when it is numeric and
            // below 1000 and the name is longer than two characters.
            if (this.kod.length()>0&&Integer.parseInt(this.kod)<1000&&this.name.length()>2){
                tmp = this.kod+" "+this.name;
            }
        } catch (Exception e) {
        }

        return tmp;
    }
}

    /**
     * Being a non-static inner class, each instance needs an enclosing Directory, and its
     * constructor is visible only inside this package.
     */
    public class Kod2 implements Serializable {
        String kod = "";
        String name = "";

        Kod2() {
        }
    }

        /**
         * Street or object record as returned by the street queries. refs is compared with spr_id
         * in getStretObjById, and rajon is the int passed back to getStretFieldBySprIdAndRjon.
         */
        public static class StretObj implements Serializable {
        public String kod = "";
        public String name = "";
        public String refs = "";
        public String owner = "";
        public String title = "";
        public int spr_id = 0;
        public String fias_id = "";
        public String adis_id = "";
        public String kladr_id = "";
        public double latitude = 0;
        public double longitude = 0;
        public int rajon = 0;

    }

    public static class StretCity implements Serializable {
        public String kod = "";
        public String name = "";
        public String refs = "";

        public StretCity() {
        }

        /**
         * Both arguments need at least one non-space character, or all fields stay empty and no
         * manager is opened. The name is stored first and then matched within the district.
         */
        public StretCity(String id, String rajon) {
            if (!id.replace(" ", "").equals("")&&!rajon.replace(" ","").isEmpty()) {
                LogClass.LogToView(new Object() {
                                   }
                                , "Создаем населённый пункт по названию: "+id
                );
                this.name = id;
                DatabaseManager databaseManager = new DatabaseManager();
                StretCity stretCity = databaseManager.getCityByName(name, rajon);

                // When no city is found, name is cleared too, so an empty kod is the only signal
                // callers need to check, as getStreetByNameCityRj does.
                if (stretCity != null) {
                    this.kod = stretCity.kod;
                    this.refs = stretCity.refs;
                } else {
                    this.kod = "";
                    this.name = "";
                    this.refs = "";
                }
                databaseManager.closeDataBaseManager();
            } else {
                this.kod = "";
                this.name = "";
                this.refs = "";
            }
        }


    }

    public static class Rajon implements Serializable {

    public String kod;
    public String name;
    public Rajon() {
        this.kod = "";
        this.name = "";
    }
    public Rajon(String in_kod,String in_name) {
        this.kod = in_kod;
        this.name = in_name;
    }
    /**
     * Unlike most setFromKod methods here, "-1" leaves both fields as they were instead of
     * clearing them.
     */
    public void setFromKod(String in_kod) {
        if (!in_kod.equals("-1")) {
            this.kod = in_kod;
            DatabaseManager databaseManager = new DatabaseManager();
            this.name = databaseManager.getRajonOnKod(in_kod).name;
            databaseManager.closeDataBaseManager();
        }
    }
    /**
     * An empty name yields an empty string. Otherwise the code is padded to four characters: "7"
     * with "Name" gives "7   Name".
     */
    public String getAdisString() {
       String tmp="";
        if (name.length()>0){
            tmp = StringUtils.rightPad(kod, 4, " ")+name;
        }
        return tmp;
    }
}

    public static class Travm implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Only "-1" clears. Any other code, empty included, is queried, and errors are not caught
         * here.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                DatabaseManager databaseManager = new DatabaseManager();
                this.name = databaseManager.getTravmOnKod(in_kod).name;
                databaseManager.closeDataBaseManager();
            } else {
                this.kod = "";
                this.name = "";
            }
        }

        /**
         * The code is padded to three characters: "5" with "Name" gives "5  Name".
         */
        public String getStringValue() {
            return StringUtils.rightPad(this.kod, 3, " ") + this.name;
        }

    }
    public static class HospBedProfil implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Always queries, with no "-1" or empty check, and errors are not caught here.
         */
        public void setFromKod(String in_kod) {

                this.kod = in_kod;
                DatabaseManager databaseManager = new DatabaseManager();
                this.name = databaseManager.getHospBedProfilOnKod(in_kod).name;
                databaseManager.closeDataBaseManager();

        }

        public String getStringValue() {
            // Joins code and name with one space, so two empty fields give " ".
            return this.kod  +" "+ this.name;
        }

    }
    public static class Info3 implements Serializable {
        public String kod = "";
        public String name = "";

        /**
         * Only "-1" clears. Any other code is queried with getInfo3OnKod.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                DatabaseManager databaseManager = new DatabaseManager();
                this.name = databaseManager.getInfo3OnKod(in_kod).name;
                databaseManager.closeDataBaseManager();
            } else {
                this.kod = "";
                this.name = "";
            }
        }

        public String getStringValue() {

            return this.kod  +" "+ this.name;
        }

    }
    /**
     * Row type of getHospAndPolyByRgsp2. getHospArray uses only its name.
     */
    public static class Hosp implements Serializable {
        public String id = "";
        public String name = "";
        public String rajon = "";
        public double latitude = 0;
        public double longitude = 0;
        public String global_id = "";

    }

    public static class Typed implements Serializable {
        public String kod = "";
        public String name = "";
        public String global_id = "";

        /**
         * The code is stored even when empty. An empty code clears name without a query. A lookup
         * error is logged and leaves name unchanged.
         */
        public void setFromKod(String in_kod) {
            LogClass.LogToView(new Object() {
                               }
                            , "setByKod  >>>  kod=" + in_kod
            );
            this.kod = in_kod;
            if (in_kod.isEmpty()) {
                this.name = "";
            } else {
                try {
                    DatabaseManager databaseManager = new DatabaseManager();
                    this.name = databaseManager.getTypedOnKod(in_kod).name;
                    databaseManager.closeDataBaseManager();
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {
                                       }
                                    , "Typed by kod error " + e
                    );

                }
            }
        }

        public String getStringValue() {
            return StringUtils.rightPad(this.kod, 3, " ") + this.name;
        }
    }

    public static class Socst implements Serializable {
        public String kod = "";
        public String name = "";
        public String globsl_id = "";

        /**
         * One lookup fills both name and globsl_id. "-1" clears all three fields.
         */
        public void setFromKod(String in_kod) {
            if (!in_kod.equals("-1")) {
                this.kod = in_kod;
                DatabaseManager databaseManager = new DatabaseManager();
                Socst _tmp = databaseManager.getSocstOnKod(in_kod);
                this.name = _tmp.name;
                this.globsl_id = _tmp.globsl_id;
                databaseManager.closeDataBaseManager();
            } else {
                this.kod = "";
                this.name = "";
                this.globsl_id = "";
            }

        }

        public String getStringValue() {

            return StringUtils.rightPad(this.kod, 3, " ") + this.name;
        }
    }

    public static class Medsr implements Serializable {
        public String kod = "";
        public String name = "";
        public String izm = "";
        public String kol = "";

        public Medsr() {
            this.kod = "";
            this.name = "";
            this.izm = "";
            this.kol = "";
        }

        /**
         * Loads the row with getMedicamentById and copies name, izm and kol from the result. The
         * given code is kept as kod.
         */
        public Medsr(String kod_re) {
            this.kod = kod_re;
            DatabaseManager databaseManager = new DatabaseManager();
            Medsr button = databaseManager.getMedicamentById(kod_re);
            this.name = button.name;
            this.izm = button.izm;
            this.kol = button.kol;
            databaseManager.closeDataBaseManager();

        }
    }


    public static class Reason implements Serializable {
    public String kod = "";
    public String name = "";

    /**
     * Returns an empty string unless both code and name are non-empty. For kod "3" and name "Name"
     * it gives "3 Name".
     */
    public String getStringValue() {
        String tmp = "";

        if (this.kod.length() > 0&&this.name.length()>0) {
            tmp = this.kod + " " + this.name;
        }

        return tmp;
    }

    /**
     * "-1" clears only name and keeps the previous kod.
     */
    public void setFromKod(String in_kod) {
        if (!in_kod.equals("-1")) {
            this.kod = in_kod;
            DatabaseManager databaseManager = new DatabaseManager();
            this.name = databaseManager.getReasonOnKod(in_kod).name;
            databaseManager.closeDataBaseManager();
        } else {
            this.name = "";
        }
    }

    /**
     * Always pads the code to three characters, even when the name is empty.
     */
    public String getAdisString() {
        String tmp = "";

        tmp = StringUtils.rightPad(this.kod, 3, " ") + this.name;

        return tmp;
    }
}

    public static class Reslt implements Serializable {
    public String kod = "";
    public String name = "";
    public int hosp_flag = 0;
    public String global_id = "";

    public String getStringValue() {
        String tmp = "";

        // Same rule as Reason.getStringValue: empty unless both code and name are set.
        if (this.kod.length() > 0&&this.name.length()>0) {
            tmp = this.kod + " " + this.name;
        }

        return tmp;
    }

    /**
     * One lookup fills name, hosp_flag and global_id. "-1" resets those three but keeps the
     * previous kod.
     */
    public void setFromKod(String in_kod) {
        if (!in_kod.equals("-1")) {
            this.kod = in_kod;
            DatabaseManager databaseManager = new DatabaseManager();
            Reslt button = databaseManager.getResltOnKod(in_kod);
            this.name = button.name;
            this.hosp_flag = button.hosp_flag;
            this.global_id = button.global_id;
            databaseManager.closeDataBaseManager();
        } else {
            this.name = "";
            this.hosp_flag = 0;
            this.global_id = "";
        }
    }

    /**
     * Same three-character padding as Reason.getAdisString.
     */
    public String getAdisString() {
        String tmp = "";

        tmp = StringUtils.rightPad(this.kod, 3, " ") + this.name;

        return tmp;
    }
}

    public static class Diagn implements Serializable {
    public String kod = "";
    public String name = "";
    public String type = "";
    public String mkb = "";
    public String adis_string = "";
    public String g_numb = "";
    public String g_name = "";

    public String getStringValue() {
        // The code is padded to six characters: "A01" with "Name" gives "A01   Name".
        return StringUtils.rightPad(this.kod, 6, " ") + this.name;
    }
}
}

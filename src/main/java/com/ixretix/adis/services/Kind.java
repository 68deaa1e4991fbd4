/*
 * Loads the semds.json asset, parses its "records" array into KindSPRItem objects with Gson and
 * answers name lookups by OID. init must run before either getNameFromKind overload, because both
 * iterate the list that readKinds fills.
 */
package com.ixretix.adis.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.LogClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kind {
    String jsonStringValue = "";
    JSONArray kinds;
    List<KindSPRItem> kindSPRItems;
    public Kind(){

    }

    /**
     * Read and parse errors are caught and not passed on to the caller. The reader is closed again
     * in finally, and closing an already closed BufferedReader has no effect.
     */
    public void init(Context context){
        BufferedReader reader=null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("semds.json"), "UTF-8"));
            // read the asset line by line until end of file
            String mLine = "";
            StringBuilder buf=new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is put back after each line.
                buf.append(mLine + "\n");
            }
            reader.close();
            jsonStringValue = buf.toString();

            readKinds();

        } catch (JSONException | IOException e) {
            //и доступ к файлу закрываем в любом случае. даже если он дополнительно упадёт - мы тут уже ничего не сделаем!
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
    void readKinds() throws JSONException {
        JSONObject jObject  = new JSONObject(jsonStringValue);
        // getJSONArray throws JSONException if "records" is missing or is not an array, and init
        // catches that exception.
        kinds = jObject.getJSONArray("records");

        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<ArrayList<KindSPRItem>>(){}.getType();
        // The array is turned back into a string so that Gson can map each record to a KindSPRItem
        // by matching field names to keys.
        kindSPRItems = gson.fromJson(kinds.toString(), listType);
        LogClass.LogToView2(new Object() {}, "kindSPRItems.size = "+kindSPRItems.size());
    }

    /**
     * One record of the asset; Gson matches its fields to JSON keys by name, so renaming a field
     * breaks the mapping.
     */
    class KindSPRItem{
        int ID = 0;
        String OID = "66";
        String TYPE = "108";
        String NAME = "Протокол хирургической операции (PDF/A-1)";
        String LEVEL = "0";
        String PATIENT_INFO = "Обязательны с указанием СНИЛС";
        String SHELF_LIFE = "25 лет";
        String STORAGE_TYPE = "Хранится в МО";
        String EXTENDED_LIFE = "Да";
        String UNLIMITED_LIFE = "Да";
        String MO_SIGN = "Да";
        String FORMAT = "1";
        String START_DATE = "06.04.2021";
        String SHOW_PATIENT = "Нет";
        String IS_ONLINE = "Нет";
        String SERIES_REQUIRED = "Нет";
    }

    /**
     * A linear scan that returns the first record whose OID equals kind, or an empty string when
     * none matches.
     */
    public String getNameFromKind(String kind){
        for (KindSPRItem item: kindSPRItems){
            if (item.OID.equals(kind)){
                return item.NAME;
            }
        }
        return "";
    }

    /**
     * Same lookup, but the code is turned into text first, e.g. 12 is compared as "12".
     */
    public String getNameFromKind(int kind){
        for (KindSPRItem item: kindSPRItems){
            if (item.OID.equals(String.valueOf(kind))){
                return item.NAME;
            }
        }
        return "";
    }
}

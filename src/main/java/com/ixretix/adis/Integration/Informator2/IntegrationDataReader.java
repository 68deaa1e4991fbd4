/*
 * Builds an IntegrationMessage from a JSON string in two passes. First org.json reads SystemCode,
 * then Jackson maps the full text. SystemCode is passed as the type1 attribute, and optionally
 * direction, so that AdditionalDataDeserializer can choose the payload class. Mapping failures are
 * logged and give null, while malformed JSON or a missing SystemCode throws RuntimeException.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixretix.adis.LogClass;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegrationDataReader {
    public static IntegrationMessage getIntegrationData(String s){
        // The initial 2 is always overwritten by getInt, or else the method throws, so it never
        // reaches the reader.
        int sCode = 2;
        IntegrationMessage tmpMessage = null;
        JSONObject t = null;
        try{
            t = new JSONObject(s);
            sCode = t.getInt("SystemCode");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // A new mapper is built on each call, and findAndRegisterModules adds the modules found on
        // the classpath, such as java.time support.
        ObjectMapper om = new ObjectMapper().findAndRegisterModules();
        try {
            tmpMessage =  om.readerFor(IntegrationMessage.class).withAttribute("type1",sCode).readValue(s);
            // Logging dereferences CallDateTime, so a message without it throws here; the catch
            // only logs, and the already assigned message is still returned.
            LogClass.LogToView2(new Object() {}, "is good: " + tmpMessage.CallDateTime.toString());
        } catch (Exception e) {
            LogClass.LogToView2(new Object() {}, "Exception: " +  e);
        }
        return tmpMessage;
    }

    /**
     * Same two passes as the one-argument form, but it also sets direction, so direction 1 selects
     * the My payload classes.
     */
    public static IntegrationMessage getIntegrationData(String s, int direction){
        int sCode = 2;
        IntegrationMessage tmpMessage = null;
        JSONObject t = null;
        try{
            t = new JSONObject(s);
            sCode = t.getInt("SystemCode");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ObjectMapper om = new ObjectMapper().findAndRegisterModules();
        try {
            tmpMessage =  om.readerFor(IntegrationMessage.class).withAttribute("type1",sCode).withAttribute("direction",direction).readValue(s);
            LogClass.LogToView2(new Object() {}, "is good: " + tmpMessage.CallDateTime.toString());
        } catch (Exception e) {
            LogClass.LogToView2(new Object() {}, "Exception: " +  e);
        }
        return tmpMessage;
    }

}

package com.ixretix.adis.Tools;

import android.content.Context;

import com.ixretix.adis.LogClass;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * JSON-части запросов к серверу печати через RabbitMQ (типы 26, 10, 11).
 */
public class JSONManager {
    Context context;
    String teamId = "";

    public JSONManager(Context context) {
        this.context = context;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    JSONObject base() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JSONObject().put("DT", format.format(new Date())).put("TEAM_ID", teamId);
    }

    byte[] bytes(JSONObject json) {
        LogClass.LogToView(new Object() {
        }, "запрос: " + json);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** отправка архива карты вызова */
    public byte[] requesSendFile(String fileName) {
        try {
            return bytes(base().put("FILE_NAME", fileName));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** запрос списка принтеров */
    public byte[] requesPrinterList() {
        try {
            return bytes(base());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** печать отправленного архива на принтере */
    public byte[] requesPrintFile(String printer, String fileName) {
        try {
            return bytes(base().put("PRINTER", printer).put("FILE_NAME", fileName));
        } catch (Exception e) {
            return new byte[0];
        }
    }
}

/*
 * Logging helpers. LogToDB builds a LogData row and stores it through DatabaseManager. The row
 * holds the current time, the device id, team and state values from shared preferences, and region
 * and ssmp id from the saved configuration. printLog builds a caller tag from an anonymous
 * object's class and enclosing method, sends the line to logcat and, when asked, appends it to a
 * per-day file through the synchronized WriteLogToFile. upadate_state_data writes the preference
 * keys that LogToDB reads. The rest are standalone helpers for hex conversion, chunked logcat
 * output and a fixed test line.
 */
package com.ixretix.adis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.database.model.LogData;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class LogClassOld {

    public static final String LOG_TAG = "adis_log";
    public final static boolean ixretix = true;

    /**
     * Any preference key that is missing gives an empty string. An exception from addLog reaches
     * the caller, but the finally block still closes the database manager.
     */
    public static void LogToDB(String event_route, String event_type, String target, String Comment, String on_server) {
        String s_dt;
        // SimpleDateFormat keeps internal state and is not thread-safe, so the shared sdf3 is
        // locked while it formats.
        synchronized (sdf3) { s_dt = sdf3.format(System.currentTimeMillis()); }
        String s_imei = MyApplication.getImei();
        SharedPreferences pref = MyApplication.getstateInfoDataPreferences();
        String s_region_id = "";
        String s_ssmp_id = "";
        String s_team_id = pref.getString("team_id", "");
        String s_team_prof = pref.getString("team_prof", "");
        String s_dokt = pref.getString("num1", "");
        String s_state = pref.getString("state", "");
        String s_ngod = pref.getString("ngod", "");

        // For version 57 and comment "open" this gives "[57] : open".
        String s_comment = "[" + MyApplication.versionNumber + "] : " + Comment;

        ConfigurationSaved cs = null;
        DatabaseManager dm = new DatabaseManager();
        try {
             cs = dm.getConfig();
        }catch (Exception e){
            LogClassOld.LogToView(new Object(){},"ошибка при логировании: "+e);
        }
        if (cs!=null){s_region_id = cs.getRegion();s_ssmp_id=cs.getSsmp_id();}


        String uid = UUID.randomUUID().toString();

        LogData ld = new LogData();
        ld.setUid(uid);
        ld.setImei(s_imei);
        ld.setRegion_id(s_region_id);
        ld.setSsmp_id(s_ssmp_id);
        ld.setTeam_id(s_team_id);
        ld.setTeam_prof(s_team_prof);
        ld.setDokt(s_dokt);
        ld.setState(s_state);
        ld.setDt(s_dt);
        ld.setEvent_route(event_route);
        ld.setEvent_type(event_type);
        ld.setTarget(target);
        ld.setComm(s_comment);
        ld.setNgod(s_ngod);
        ld.setOn_server(on_server);

        try {
            dm.addLog(ld);
        } finally {
            dm.closeDataBaseManager();
        }
    }

    static SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Callers pass an anonymous `new Object(){}` so its class reveals where it was created. For
     * "com.ixretix.adis.MenuDialod$3" the text after the last dot, before "$", gives "MenuDialod",
     * padded to 30 characters.
     */
    static void printLog(Object o, String msg, boolean writefile) {
        String[] dirty_name = o.getClass().getName().split("\\$");
        String[] pkg_name = dirty_name[0].split("\\.");
        String clas_name = StringUtils.rightPad("  ".concat(pkg_name[pkg_name.length - 1]), 30, " ");
        String meth;
        try {
            // getEnclosingMethod returns null for an anonymous class created in a constructor or
            // initializer. The resulting NullPointerException lands in the catch, and the column
            // reads "no".
            meth = StringUtils.rightPad("  ".concat(o.getClass().getEnclosingMethod().getName()), 30, " ");
        } catch (Exception e) {
            meth = StringUtils.rightPad("  no", 30, " ");
        }

        boolean direct = msg.toLowerCase().contains("тревога");

        // Gives "[  Class ...]::>[  method ...]::>[text]", with both name columns padded to 30
        // characters so that lines align.
        String msge = "[".concat(clas_name).concat("]::>[").concat(meth).concat("]::>[").concat(msg).concat("]");

        Log.i(LOG_TAG, msge);

        if (ixretix) {
            if (writefile) {
                WriteLogToFile(msge);
            }
        }
    }

    public static void LogToView(Object o, String msg) {
        // Prefixes ":1: " and also appends to the day file; LogToView2 prefixes ":2: " and writes
        // to logcat only.
        printLog(o, ":1: "+msg, true);
    }
    public static void LogToView2(Object o, String msg) {printLog(o, ":2: "+msg, false);}


    // Записываем данные
    static SimpleDateFormat sdf1 = new SimpleDateFormat("ddMMyyyy");
    static SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss.SSS");
    /**
     * Static synchronized, so writes from several threads are serialized and only one thread at a
     * time uses the shared sdf1 and sdf2. Every exception is caught here, so a failed write loses
     * that line without the caller knowing.
     */
    public static synchronized void WriteLogToFile(String msg) {

        try {

            String name_data = sdf1.format(System.currentTimeMillis());
            // One file per day in FOLDER_LOGS, named by the ddMMyyyy pattern plus "f.aml", opened
            // below in append mode so each call adds one line.
            File LogFile = new File(MyApplication.FOLDER_LOGS.getAbsoluteFile() + "/" + name_data + "f.aml");
            if (!LogFile.exists()) {
                LogFile.createNewFile();
            }

            // Запись данных в файл
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(LogFile, true);
                msg = "[".concat(sdf2.format(System.currentTimeMillis())).concat("]\t[").concat(String.valueOf(MyApplication.versionNumber)).concat("]\t").concat(msg).concat("\n");
                fos.write(msg.getBytes());
                fos.flush();
                fos.close();
            }catch (Exception exception){
                // Reported through LogToView2, whose writefile is false, so a failing write cannot
                // re-enter this method.
                LogClassOld.LogToView2(new Object(){},"Ошибка при сохранении json "+exception);
                exception.printStackTrace();
            } finally {
                if (fos != null) {
                    try { fos.close(); } catch (Exception ignored) { }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the class label as a string, logs under the tag "adis_log_txt", upper-cases the
     * message and never writes to the file.
     */
    public static void LogToView(String Class, String msg) {
        String formatter = StringUtils.rightPad("  ".concat(Class),30," ");
        boolean direct = msg.toLowerCase().contains("тревога");

        Log.i("adis_log_txt", "[".concat(formatter).concat("]::>[").concat(msg.toUpperCase()).concat("]"));
    }



    public static void Test() {
        String formatter = StringUtils.rightPad("-",30,"-");
        String formatter2 = StringUtils.rightPad("-",20,"-");
        Log.i("adis_log", "[".concat(formatter).concat("]::>[").concat(formatter2).concat("]::>[ ТЕСТОВОЕ СООБЩЕНИЕ ]"));
    }

    /**
     * Each byte becomes two upper-case hex digits. Formatter treats a negative byte as unsigned,
     * so {0x0A, (byte) 0xFF} gives "0AFF", and an empty array gives "".
     */
    public static String ToHEX(byte[] arr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : arr) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Reverse of ToHEX: each pair of characters becomes one byte, with the first digit shifted
     * left by 4, so "0AFF" gives {0x0A, (byte) 0xFF}. The input must have even length, because an
     * odd length makes charAt(i + 1) run past the end and throw. A non-hex character yields digit
     * -1 without an exception.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }


    /**
     * Builds the same class column as printLog but pads the method column to 20 characters, writes
     * to logcat only and upper-cases the text.
     */
    public static void LongStringToLog(Object o, String cln) {

        String[] dirty_name = o.getClass().getName().split("\\$");
        String[] pkg_name = dirty_name[0].split("\\.");
        String clas_name = StringUtils.rightPad("  ".concat(pkg_name[pkg_name.length - 1]), 30, " ");
        String meth = "";
        try {
            meth = StringUtils.rightPad("  ".concat(o.getClass().getEnclosingMethod().getName()), 20, " ");
        } catch (Exception e) {
            meth = StringUtils.rightPad("  no", 20, " ");
        }

        // Logcat truncates long lines, so print in 4000-char chunks
        if (cln.length()>4000){
            // Length 9000 gives chunks 0-4000, 4000-8000 and 8000-9000.
            for (int i=0;i<=(cln.length() - 1) / 4000;i++){
                if (((i+1)*4000)>=cln.length()){
                    Log.i("adis_log", "[".concat(clas_name).concat("]::>[").concat(meth).concat("]::>[").concat(cln.substring(i * 4000).toUpperCase()).concat("]"));
                }else{
                    Log.i("adis_log", "[".concat(clas_name.toUpperCase()).concat("]::>[").concat(meth.toUpperCase()).concat("]::>[").concat(cln.substring(i * 4000, ((i + 1) * 4000)).toUpperCase()).concat("]"));
                }
            }
        }
    }

    // team_id", team_prof", num1", state
    public static void upadate_state_data(Context context, String team_id, String team_prof, String num1, String state, String ngod) {
        SharedPreferences pref = context.getSharedPreferences("stateInfoData", Context.MODE_PRIVATE);
        pref.edit().putString("team_id", team_id).apply();
        pref.edit().putString("team_prof", team_prof).apply();
        pref.edit().putString("num1", num1).apply();
        pref.edit().putString("state", state).apply();
        pref.edit().putString("ngod", ngod).apply();
    }


}

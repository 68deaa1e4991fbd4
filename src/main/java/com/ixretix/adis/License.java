/*
 * Builds a snapshot of device and configuration data in public fields at construction, and
 * converts strings to and from gzip bytes. The constructor draws on the last network location, the
 * saved configuration read through DatabaseManager, Build properties and MyApplication. It falls
 * back to empty strings or zero coordinates where a source yields nothing. The decompress variants
 * differ in charset and in whether line breaks survive.
 */
package com.ixretix.adis;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

public class License {

    public String  COUNTRY_ID = "", REGION_ID = "", SSMP_ID = "", DEVICENAME = "", SN = "", ANDROIDVERSION = "",
            IMEI = "", MNC = "", GSM = "", PIN = "";

    public Double   LAT = 0d, LON = 0d;

    LocationManager lm;


    /**
     * A null context leaves lm null, so no location is read and LAT and LON stay 0.
     */
    public License(Context context) {
        Location location = null;
        if (context != null) lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GSM = "";
        try {
            // Exceptions here, such as a SecurityException when location permission is missing,
            // are swallowed and leave location null.
            if (lm != null) location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignore) {
        }



        DatabaseManager db = new DatabaseManager();
        ConfigurationSaved config = db.getConfig();

        // Without a saved configuration the four identifiers become empty strings.
        if (config != null) {
            COUNTRY_ID = config.getCountry();
            REGION_ID = config.getRegion();
            SSMP_ID = config.getSsmp_id();
            PIN = config.getPin();
        } else {
            COUNTRY_ID = "";
            REGION_ID = "";
            SSMP_ID = "";
            PIN = "";
        }
        db.closeDataBaseManager();


        DEVICENAME = Build.MANUFACTURER + " " + Build.MODEL;
        SN = Build.SERIAL;
        ANDROIDVERSION = Build.VERSION.RELEASE;

        IMEI = "-0-";
        IMEI = MyApplication.getImei();
        MNC = "-0-";
        GSM = "no";

        if (location != null) {
            try {
                LON = location.getLongitude();
                LAT = location.getLatitude();
            } catch (Exception l) {
                LON = 0d;
                LAT = 0d;
            }
        }

    }

    /**
     * Encodes with the platform default charset. Closing gos before toByteArray writes the gzip
     * trailer; without it the bytes would not form a complete gzip stream.
     */
    public byte[] compress(String text) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream(text.length());
        GZIPOutputStream gos = new GZIPOutputStream(os);
        gos.write(text.getBytes());
        gos.close();
        byte[] compressed = os.toByteArray();
        os.close();
        return compressed;
    }

    /**
     * Reads inflated bytes 32 at a time and decodes each chunk with the platform default charset.
     */
    public String decompress(byte[] a) throws IOException {
        ByteArrayInputStream bin = new ByteArrayInputStream(a);
        GZIPInputStream gzin = new GZIPInputStream(bin, 32);
        StringBuilder sb = new StringBuilder();
        int size = 0;
        byte[] data = new byte[32];
        while ((size = gzin.read(data)) != -1)
            sb.append(new String(data, 0, size));
        gzin.close();
        bin.close();
        return sb.toString();
    }

    /**
     * readLine drops line terminators, so a text with lines a and b decompresses to ab.
     */
    public String decompress2(byte[] a) throws IOException {
        ByteArrayInputStream bin = new ByteArrayInputStream(a);
        GZIPInputStream gzin = new GZIPInputStream(bin);
        BufferedReader br = new BufferedReader(new InputStreamReader(gzin, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();
        gzin.close();
        bin.close();
        return sb.toString();
    }

    /**
     * Unlike decompress2, reads the whole inflated stream at once and decodes it as UTF-8, so line
     * breaks are kept.
     */
    public static String decompress3(byte[] a) throws IOException {
        ByteArrayInputStream bin = new ByteArrayInputStream(a);
        GZIPInputStream in = new GZIPInputStream(bin);
        byte[] decompressed = IOUtils.toByteArray(in);
        String decompressedStr = new String(decompressed, "UTF-8");
        return decompressedStr;
    }
}

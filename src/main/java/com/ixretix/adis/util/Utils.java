package com.ixretix.adis.util;

import android.util.Base64;

import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.views.CheckView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Общие вспомогательные методы: массивы, контрольные суммы, сжатие.
 */
public class Utils {

    public static boolean arrayContainsInt(int[] array, int value) {
        for (int i : array) {
            if (i == value) return true;
        }
        return false;
    }

    public static boolean intInArray(int value, int[] array) {
        return arrayContainsInt(array, value);
    }

    public static boolean arrayContainsString(String[] array, String value) {
        return searchStringInArray(array, value) >= 0;
    }

    /** индекс строки в массиве или -1 */
    public static int searchStringInArray(String[] array, String value) {
        if (array == null || value == null) return -1;
        for (int i = 0; i < array.length; i++) {
            if (value.equals(array[i])) return i;
        }
        return -1;
    }

    /** отмечает в группе те, что отмечены в map (сравнение заголовков без учёта регистра) */
    public static void checkCeckGroup(MapArray map, CheckView[] group) {
        for (int i = 0; i < map.getArray().size(); i++) {
            String tag = map.getArray().get(i).getKey();
            boolean check = map.getArray().get(i).getValueB();
            for (CheckView c : group)
                if (c.getTag().equalsIgnoreCase(tag))
                    c.setCheck(check);
        }
    }

    /** CRC-16/CCITT-FALSE (полином 0x1021, начальное 0xFFFF) */
    public static int calculateCRC16_int(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) crc = (crc << 1) ^ 0x1021;
                else crc <<= 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /** CRC16 четырьмя шестнадцатеричными цифрами, старший байт первым */
    public static String calculateCRC16(byte[] data) {
        return String.format("%04X", calculateCRC16_int(data));
    }

    /** MD5 файла строкой из 32 шестнадцатеричных цифр, "" при ошибке */
    public static String calculateMD5(String path) {
        try (InputStream is = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] concatenateByteArrays(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** младшие size байт числа, старший байт первым */
    public static byte[] intToByteArray(int value, int size) {
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[size - 1 - i] = (byte) (value >> (8 * i));
        }
        return result;
    }

    public static byte[] compressGZ(String data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        }
        return bos.toByteArray();
    }

    /** раскодирует base64, распаковывает gzip и пишет в файл; "" при успехе, иначе текст ошибки */
    public static String decodeBase64GzipAndSave(String base64, String path) {
        try {
            byte[] gz = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gz));
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            return "";
        } catch (Exception e) {
            return e.toString();
        }
    }
}

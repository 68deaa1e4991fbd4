package com.ixretix.adis.Tools;

/**
 * Подготовка строк для печатных форм и сообщений.
 */
public class DataTools {

    /** убирает по одному пробелу в начале и в конце строки */
    public static String clearFirstLastSpace(String param) {
        if (param == null) return "";
        if (param.length() > 0 && param.charAt(param.length() - 1) == ' ') {
            param = param.substring(0, param.length() - 1);
        }
        if (param.length() > 0 && param.charAt(0) == ' ') {
            param = param.substring(1);
        }
        return param;
    }

    /** значение, а если оно пустое - строка для заполнения от руки */
    public static String get___ifEmpty(String value, String empty) {
        if (value == null || value.trim().isEmpty()) return empty;
        return value;
    }

    /** время "ЧЧ:ММ" в виде "ЧЧ ч. ММ мин." */
    public static String getChMTime(String time) {
        if (time == null || !time.matches("\\d{1,2}:\\d{2}.*")) return "___ ч. ___ мин.";
        String[] hm = time.split(":");
        return hm[0] + " ч. " + hm[1].substring(0, 2) + " мин.";
    }

    /** дата "дд.ММ.гггг" в виде "«дд» ММ гггг г." */
    public static String getDateG(String date) {
        if (date == null || !date.matches("\\d{2}\\.\\d{2}\\.\\d{4}.*")) return "«___» __________ 20___ г.";
        return "«" + date.substring(0, 2) + "» " + date.substring(3, 5) + " " + date.substring(6, 10) + " г.";
    }

    /** несколько пробельных символов подряд заменяет одним пробелом */
    public static String rePlaceSpase(String param) {
        if (param == null) return "";
        return param.replaceAll("\\s+", " ");
    }
}

package com.ixretix.adis.Tools;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Проверки и преобразования строк: СНИЛС, даты, UUID, хеши.
 */
public class StringTools {

    static final Pattern UUID_PATTERN =
            Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    public static boolean isUUID(String value) {
        return value != null && UUID_PATTERN.matcher(value.trim()).matches();
    }

    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** байты шестнадцатеричными цифрами (заглавными), с пробелами между байтами если spaces */
    public static String ToHEX(byte[] bytes, boolean spaces) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (spaces && sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String sha256(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return ToHEX(md.digest(value.getBytes(StandardCharsets.UTF_8)), false).toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    /** добавляет жирную подпись и значение, с переводом строки если newLine */
    public static void boldLabel(SpannableStringBuilder builder, String label, String value, boolean newLine) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(value);
        if (newLine) builder.append("\n");
    }

    /** СНИЛС из 11 цифр в виде "XXX-XXX-XXX YY", иначе "error" */
    public static String checkSNILS(String value) {
        if (value == null) return "error";
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.length() != 11) return "error";
        return digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6, 9) + " " + digits.substring(9);
    }

    /** контрольное число СНИЛС */
    public static boolean checkcumSNILS(String value) {
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.length() != 11) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (digits.charAt(i) - '0') * (9 - i);
        int check = sum % 101;
        if (check == 100) check = 0;
        return check == Integer.parseInt(digits.substring(9));
    }

    /** "дд.ММ.гггг" в "гггг-ММ-дд" */
    public static String convertDateDotToDash(String date) {
        return convert(date, "dd.MM.yyyy", "yyyy-MM-dd");
    }

    /** "дд.ММ.гггг ЧЧ:мм:сс" в "гггг-ММ-дд ЧЧ:мм:сс" */
    public static String convertDateTimeDotToDash(String date) {
        return convert(date, "dd.MM.yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
    }

    /** "дд.ММ.гггг ЧЧ:мм:сс" в "гггг-ММ-ддTЧЧ:мм:сс" */
    public static String convertDateTimeDotToDashT(String date) {
        return convert(date, "dd.MM.yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss");
    }

    /** "гггг-ММ-ддTЧЧ:мм:сс..." в "дд.ММ.гггг ЧЧ:мм" */
    public static String convertDateTimeBigToDT1(String date) {
        if (date == null || date.length() < 19) return date;
        return convert(date.substring(0, 19).replace('T', ' '), "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy HH:mm");
    }

    static String convert(String date, String from, String to) {
        try {
            Date d = new SimpleDateFormat(from).parse(date);
            return new SimpleDateFormat(to).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /** оценка сознания по шкале Глазго */
    public static String getGlazgoString(int value) {
        if (value >= 15) return "ясное сознание";
        if (value >= 13) return "умеренное оглушение";
        if (value >= 11) return "глубокое оглушение";
        if (value >= 8) return "сопор";
        if (value >= 6) return "умеренная кома";
        if (value >= 4) return "глубокая кома";
        return "запредельная кома";
    }
}

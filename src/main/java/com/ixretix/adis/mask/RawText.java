package com.ixretix.adis.mask;

/**
 * Символы, введённые пользователем в MaskedEditText, без символов маски.
 */
public class RawText {
    private String text = "";

    /**
     * Удаляет символы диапазона [start, end).
     */
    public void subtractFromString(Range range) {
        String first = "";
        String last = "";
        if (range.getStart() > 0 && range.getStart() <= text.length()) {
            first = text.substring(0, range.getStart());
        }
        if (range.getEnd() >= 0 && range.getEnd() < text.length()) {
            last = text.substring(range.getEnd());
        }
        text = first + last;
    }

    /**
     * Вставляет newString с позиции start, не давая тексту стать длиннее maxLength.
     * Возвращает число вставленных символов.
     */
    public int addToString(String newString, int start, int maxLength) {
        if (newString == null || newString.isEmpty()) {
            return 0;
        }
        if (start < 0 || start > text.length()) {
            throw new IllegalArgumentException("start " + start + " вне текста длиной " + text.length());
        }
        int count = newString.length();
        if (text.length() + count > maxLength) {
            count = Math.max(0, maxLength - text.length());
            newString = newString.substring(0, count);
        }
        text = text.substring(0, start) + newString + text.substring(start);
        return count;
    }

    public int length() {
        return text.length();
    }

    public char charAt(int position) {
        return text.charAt(position);
    }
}

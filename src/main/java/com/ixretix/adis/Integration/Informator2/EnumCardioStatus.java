/*
 * Maps numeric cardio status codes 1 to 5 to display texts. fromCode finds a constant by a linear
 * scan of values(), and getTextByCode falls back to a fixed unknown-code text.
 */
package com.ixretix.adis.Integration.Informator2;

public enum EnumCardioStatus {
    TEXT_MESSAGE(1, "Текстовое сообщение от кардиопульта"),
    HOSPITALIZATION_NOTIFICATION(2, "Кардиограмма доставлена на сервер"),
    NO_ACTIVE_CLIENTS(3, "Кардиограмма доставлена на АРМ"),
    HOSPITALIZATION_CONFIRMATION(4, "Кардиограмма открыта для просмотра"),
    HOSPITALIZATION_REJECTION(5, "Заключение от специалиста");

    /**
     * Codes are unique among the constants, so the linear lookup can match at most one of them.
     */
    private final int code;
    private final String text;

    EnumCardioStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns the matching constant, or null for any code outside 1 to 5, so callers of this
     * method must null-check.
     */
    public static EnumCardioStatus fromCode(int code) {
        for (EnumCardioStatus status : values()) {
            if (status.getCode() == code) return status;
        }
        return null;
    }

    /**
     * For example, code 5 yields the text of HOSPITALIZATION_REJECTION, while 0 or 6 yields the
     * unknown-code text.
     */
    public static String getTextByCode(int code) {
        EnumCardioStatus status = fromCode(code);
        return status != null ? status.getText() : "Неизвестный код";
    }
}

/*
 * Maps consultation status codes 0 to 3 to display texts. fromCode finds a constant by a linear
 * scan of values(), and getTextByCode falls back to a fixed unknown-code text.
 */
package com.ixretix.adis.Integration.Informator2;

public enum EnumConsultationStatus {

    CONSULTATION_RECIEVED(0, "Уведомление о консультации получено специалистом"),
    CONSULTATION_ACCEPT(1, "По итогам консультации госпиталлизация подверждена"),
    CONSULTATION_REFUSE(2, "По итогам консультации в госпиталлизации отказано"),
    CONSULTATION_IGNOR(3, "Запрос консультации проигнорирован");


    /**
     * Codes here start at 0 and match the declaration order, but lookups go through code, never
     * through ordinal().
     */
    private final int code;
    private final String text;

    EnumConsultationStatus(int code, String text) {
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
     * Returns the matching constant, or null for any code outside 0 to 3, so callers of this
     * method must null-check.
     */
    public static EnumConsultationStatus fromCode(int code) {
        for (EnumConsultationStatus status : values()) {
            if (status.getCode() == code) return status;
        }
        return null;
    }

    /**
     * For example, code 2 yields the text of CONSULTATION_REFUSE, while -1 or 4 yields the
     * unknown-code text.
     */
    public static String getTextByCode(int code) {
        EnumConsultationStatus status = fromCode(code);
        return status != null ? status.getText() : "Неизвестный код";
    }

}

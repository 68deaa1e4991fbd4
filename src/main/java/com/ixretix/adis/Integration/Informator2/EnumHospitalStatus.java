/*
 * Maps hospital status codes 0 to 2 to display texts. fromCode finds a constant by a linear scan
 * of values(), and getTextByCode falls back to a fixed unknown-code text.
 */
package com.ixretix.adis.Integration.Informator2;

public enum EnumHospitalStatus {

    HOSPITALIZATION_CONFIRMATION(1, "Подтверждение госпитализации сотрудником приемного отделения"),
    NOTIFICATION_IGNORED(2, "Уведомление о госпитализации проигнорировано сотрудником приемного отделения"),
    /**
     * NOTIFICATION_RECEIVED is declared last yet has code 0, so ordinal() differs from code and
     * only getCode should be used.
     */
    NOTIFICATION_RECEIVED(0, "Уведомление о госпитализации получено сотрудником приемного отделения");


    private final int code;
    private final String text;

    EnumHospitalStatus(int code, String text) {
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
     * The scan matches on code, not on position, so fromCode(0) returns NOTIFICATION_RECEIVED; any
     * unknown code returns null.
     */
    public static EnumHospitalStatus fromCode(int code) {
        for (EnumHospitalStatus status : values()) {
            if (status.getCode() == code) return status;
        }
        return null;
    }

    /**
     * For example, code 1 yields the confirmation text, while 3 yields the unknown-code text.
     */
    public static String getTextByCode(int code) {
        EnumHospitalStatus status = fromCode(code);
        return status != null ? status.getText() : "Неизвестный код";
    }

}

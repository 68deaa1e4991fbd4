/*
 * Maps SEMD document statuses and employee role names to integer codes by their position in two
 * fixed lists, so each code is simply a list index.
 */
package com.ixretix.adis.SEMD;

import java.util.Arrays;
import java.util.List;

public class Constants {




    /**
     * Order defines the codes, from 0 for "Случай не создан" to 11 for "Проигнорирован", so
     * inserting or reordering entries shifts every later code.
     */
    static List<String> semd_status = Arrays.asList("Случай не создан",
        "В работе",
        "Подписан автором",
        "На утверждении",
        "Утвержден",
        "Возвращен на доработку",
        "Подписан МО",
        "Отправлен в РЭМД",
        "Зарегистрирован",
        "Только PDF",
        "Бумажный носитель",
        "Проигнорирован");

    static List<String> employeeRoles = Arrays.asList("ResponsibleEmployee",
            "SecondEmployee",
            "ThirdEmployee",
            "Driver",
            "WhoCallAccept",
            "WhoCallAssign",
            "WhoCallTransfer",
            "legalAuthenticator"
            , "authenticator"
                    );



    /**
     * A code outside 0..11 throws IndexOutOfBoundsException, while the reverse lookup below
     * returns -1 for any string not in the list.
     */
    static String getStatusByCode(int code)
    {
        return semd_status.get(code);
    }

    static int getCodeByStatus(String param)
    {
        return semd_status.indexOf(param);
    }


    static String getEmployeeRolesByCode(int code)
    {
        return employeeRoles.get(code);
    }
    static int getCodeByEmployeeRolesCode(String param)
    {
        return employeeRoles.indexOf(param);
    }


}

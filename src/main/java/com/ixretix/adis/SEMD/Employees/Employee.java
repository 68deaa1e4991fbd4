package com.ixretix.adis.SEMD.Employees;

/**
 * An employee as the FRMR search returns it (one per {@link Employees}).
 */
public class Employee {
    public String id;
    public String name;
    public String surname;
    public String thirdname;
    public String whenLoaded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getThirdname() {
        return thirdname;
    }

    public String getWhenLoaded() {
        return whenLoaded;
    }

    /** "Surname Name Thirdname", without the parts that are empty. */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{surname, name, thirdname}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        return sb.toString();
    }
}

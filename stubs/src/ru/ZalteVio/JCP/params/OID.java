/*
 * Stand-in of the CSP SDK's object identifier value: a dotted OID string.
 */
package ru.ZalteVio.JCP.params;

public class OID {
    private final String value;

    public OID(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OID && ((OID) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}

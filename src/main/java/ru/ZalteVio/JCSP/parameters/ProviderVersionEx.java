/*
 * Holds the extended provider version record, parsed from a stream as five consecutive
 * little-endian 32-bit fields in the order the fields are declared.
 */
package ru.ZalteVio.JCSP.parameters;

import java.io.InputStream;

public class ProviderVersionEx extends ProviderTools {

    private static final int SIZE = 4;

    private int pkziBuild;
    private int skziBuild;
    private int typeDebRel;
    private int architecture;
    private int os;

    public void read(InputStream inputStream) throws Exception {
        pkziBuild = readInt(inputStream, SIZE);
        skziBuild = readInt(inputStream, SIZE);
        typeDebRel = readInt(inputStream, SIZE);
        architecture = readInt(inputStream, SIZE);
        os = readInt(inputStream, SIZE);
        // Bytes left after the fifth field are rejected, so the input must be exactly 20 bytes;
        // fewer already fail inside readInt.
        if (inputStream.available() != 0)
            throw new Exception("Wrong count of read bytes.");
    }

    public int getPkziBuild() {
        return pkziBuild;
    }

    public int getSkziBuild() {
        return skziBuild;
    }

    public int getTypeDebRel() {
        return typeDebRel;
    }

    public int getArchitecture() {
        return architecture;
    }

    public int getOs() {
        return os;
    }
}

// Stand-in of the token SDK's CK_TOKEN_INFO view: the fixed-width, blank-padded text fields as read.
package ru.ralvitor.pkcs11wrapper.datatype;

import java.nio.charset.StandardCharsets;

import ru.ralvitor.pkcs11jna.RtPkcs11;

public class Pkcs11TokenInfo {
    private final String label, manufacturerId, model, serialNumber;

    public Pkcs11TokenInfo(RtPkcs11.CK_TOKEN_INFO info) {
        label = new String(info.label, StandardCharsets.UTF_8);
        manufacturerId = new String(info.manufacturerID, StandardCharsets.UTF_8);
        model = new String(info.model, StandardCharsets.UTF_8);
        serialNumber = new String(info.serialNumber, StandardCharsets.US_ASCII);
    }

    public CharSequence getLabel() {
        return label;
    }

    public CharSequence getManufacturerId() {
        return manufacturerId;
    }

    public CharSequence getModel() {
        return model;
    }

    public CharSequence getSerialNumber() {
        return serialNumber;
    }
}

// Stand-in of the token SDK's token interface kinds (how a reader reaches its token).
package ru.ralvitor.rttransport;

public enum TokenInterface {
    BLUETOOTH, USB, NFC
}

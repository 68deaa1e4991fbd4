/*
 * Stand-in of the CSP SDK's public key specification: the point as x||y (each little-endian) and its parameters.
 */
package ru.ZalteVio.JCP.Key;

import ru.ZalteVio.JCP.params.AlgIdInterface;

public interface PublicKeyInterface extends KeyInterface {
    byte[] encode();

    AlgIdInterface getParams();
}

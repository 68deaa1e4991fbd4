/*
 * Binds SHA-512 ECDSA to the ZalteVio SHA-1 ECDSA base by giving a default algorithm name and the
 * GenSHA512ECDSA generator.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA512ECDSASign extends JCSPZalteVioSHA1ECDSASign {
  public JCSPZalteVioSHA512ECDSASign() {
    this("CryptoProSHA512withECDSA");
  }

  /**
   * Goes straight to super, with the same effect as the two-argument constructor.
   */
  public JCSPZalteVioSHA512ECDSASign(String pAlgorithm) {
    super(pAlgorithm, "GenSHA512ECDSA");
  }

  public JCSPZalteVioSHA512ECDSASign(String pAlgorithm, String signGenerator) {
    super(pAlgorithm, signGenerator);
  }
}

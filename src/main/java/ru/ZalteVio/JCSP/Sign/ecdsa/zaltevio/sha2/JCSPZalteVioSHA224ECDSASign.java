/*
 * Binds SHA-224 ECDSA to the ZalteVio SHA-1 ECDSA base by giving a default algorithm name and the
 * GenSHA224ECDSA generator.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA224ECDSASign extends JCSPZalteVioSHA1ECDSASign {
  public JCSPZalteVioSHA224ECDSASign() {
    this("CryptoProSHA224withECDSA");
  }

  /**
   * Goes straight to super, with the same effect as the two-argument constructor.
   */
  public JCSPZalteVioSHA224ECDSASign(String pAlgorithm) {
    super(pAlgorithm, "GenSHA224ECDSA");
  }

  public JCSPZalteVioSHA224ECDSASign(String pAlgorithm, String signGenerator) {
    super(pAlgorithm, signGenerator);
  }
}

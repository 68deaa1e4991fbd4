/*
 * Binds SHA-256 ECDSA to the ZalteVio SHA-1 ECDSA base by giving a default algorithm name and the
 * GenSHA256ECDSA generator.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA256ECDSASign extends JCSPZalteVioSHA1ECDSASign {
  public JCSPZalteVioSHA256ECDSASign() {
    this("CryptoProSHA256withECDSA");
  }

  /**
   * Goes straight to super, with the same effect as the two-argument constructor.
   */
  public JCSPZalteVioSHA256ECDSASign(String pAlgorithm) {
    super(pAlgorithm, "GenSHA256ECDSA");
  }

  public JCSPZalteVioSHA256ECDSASign(String pAlgorithm, String signGenerator) {
    super(pAlgorithm, signGenerator);
  }
}

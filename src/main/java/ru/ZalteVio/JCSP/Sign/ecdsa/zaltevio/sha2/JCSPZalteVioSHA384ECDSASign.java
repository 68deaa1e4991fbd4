/*
 * Binds SHA-384 ECDSA to the ZalteVio SHA-1 ECDSA base by giving a default algorithm name and the
 * GenSHA384ECDSA generator.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA384ECDSASign extends JCSPZalteVioSHA1ECDSASign {
  public JCSPZalteVioSHA384ECDSASign() {
    this("CryptoProSHA384withECDSA");
  }

  /**
   * Goes straight to super, with the same effect as the two-argument constructor.
   */
  public JCSPZalteVioSHA384ECDSASign(String pAlgorithm) {
    super(pAlgorithm, "GenSHA384ECDSA");
  }

  public JCSPZalteVioSHA384ECDSASign(String pAlgorithm, String signGenerator) {
    super(pAlgorithm, signGenerator);
  }

}

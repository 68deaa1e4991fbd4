/*
 * Sets up RSA signing with SHA-224 by supplying default names only. The algorithm check and the
 * signature length come unchanged from JCSPZalteVioSHA1RSASign.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioSHA224RSASign
    extends JCSPZalteVioSHA1RSASign {
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioSHA224RSASign() {
    // The inherited check accepts this name, ignoring case, or 1.2.840.113549.1.1.14.
    this("CryptoProSHA224withRSA");
  }

  public JCSPZalteVioSHA224RSASign(String spi_Name) {
    this(spi_Name, "GenSHA224RSA");
  }

  public JCSPZalteVioSHA224RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }
}

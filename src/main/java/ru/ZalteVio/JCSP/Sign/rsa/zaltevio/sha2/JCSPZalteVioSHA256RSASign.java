/*
 * Sets up RSA signing with SHA-256 by supplying default names only. The algorithm check and the
 * signature length come from JCSPZalteVioSHA1RSASign, which this class does not override.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioSHA256RSASign 
    extends JCSPZalteVioSHA1RSASign {
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioSHA256RSASign() {
    // The inherited check accepts this name, ignoring case, or 1.2.840.113549.1.1.11.
    this("CryptoProSHA256withRSA");
  }

  public JCSPZalteVioSHA256RSASign(String spi_Name) {
    this(spi_Name, "GenSHA256RSA");
  }

  public JCSPZalteVioSHA256RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }
}

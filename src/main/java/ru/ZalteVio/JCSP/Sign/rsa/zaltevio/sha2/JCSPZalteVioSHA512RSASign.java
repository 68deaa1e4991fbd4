/*
 * Sets up RSA signing with SHA-512 by supplying default names only. The algorithm check and the
 * signature length come unchanged from JCSPZalteVioSHA1RSASign.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioSHA512RSASign
    extends JCSPZalteVioSHA1RSASign {
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioSHA512RSASign() {
    // The inherited check accepts this name, ignoring case, or 1.2.840.113549.1.1.13.
    this("CryptoProSHA512withRSA");
  }

  public JCSPZalteVioSHA512RSASign(String spi_Name) {
    this(spi_Name, "GenSHA512RSA");
  }

  public JCSPZalteVioSHA512RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }
}

/*
 * Sets up RSA signing with SHA-384 by supplying default names. The no-argument constructor passes
 * this name on, and the chain ends in the base constructor without setting any signature
 * parameter.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioSHA384RSASign
    extends JCSPZalteVioSHA1RSASign {
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioSHA384RSASign() {
    // The inherited check matches this name case-insensitively, and it also accepts
    // 1.2.840.113549.1.1.12.
    this("CryptoProSHA384withRSA");
  }

  public JCSPZalteVioSHA384RSASign(String spi_Name) {
    // Passing only spi_Name keeps GenSHA384RSA. The accepted algorithms come unchanged from
    // JCSPZalteVioSHA1RSASign.
    this(spi_Name, "GenSHA384RSA");
  }

  public JCSPZalteVioSHA384RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }
}

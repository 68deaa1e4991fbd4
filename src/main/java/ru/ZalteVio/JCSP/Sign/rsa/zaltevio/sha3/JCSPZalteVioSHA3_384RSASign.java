/*
 * Sets up RSA signing with SHA3-384 through default names. Unlike the KECCAK classes, it sets no
 * signature parameter and inherits everything else from JCSPZalteVioSHA1RSASign.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha3;

import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioSHA3_384RSASign
    extends JCSPZalteVioSHA1RSASign {
  
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioSHA3_384RSASign() {
    // The inherited check accepts this name, ignoring case, or 2.16.840.1.101.3.4.3.15.
    this("ZalteVioSHA3-384withRSA");
  }

  public JCSPZalteVioSHA3_384RSASign(String spi_Name) {
    this(spi_Name, "GenSHA3-384RSA");
  }

  public JCSPZalteVioSHA3_384RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }
}

/*
 * Sets up RSA signing with KECCAK-512 by giving default names. The algorithm check and signature
 * length are inherited, and the final constructor also sets CRYPT_NOHASHOID.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.keccak;

import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioKeccak512RSASign
    extends JCSPZalteVioSHA1RSASign {
  
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioKeccak512RSASign() {
    this("ZalteVioKECCAK-512withRSA");
  }

  public JCSPZalteVioKeccak512RSASign(String spi_Name) {
    this(spi_Name, "GenKECCAK-512RSA");
  }

  public JCSPZalteVioKeccak512RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
    // This is set after super, so it applies even when both names are given by the caller.
    this.setSignatureParam(SignatureParamsSpec.CRYPT_NOHASHOID);
  }
}

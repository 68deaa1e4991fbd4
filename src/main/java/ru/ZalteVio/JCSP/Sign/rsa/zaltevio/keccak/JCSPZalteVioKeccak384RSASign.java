/*
 * Sets up RSA signing with KECCAK-384. Every constructor reaches the two-argument one, so
 * CRYPT_NOHASHOID is set on each instance after the base has been built.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.keccak;

import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioKeccak384RSASign
    extends JCSPZalteVioSHA1RSASign {
  
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioKeccak384RSASign() {
    // The inherited check lists this name, ignoring case, but gives no dotted identifier for it.
    this("ZalteVioKECCAK-384withRSA");
  }

  public JCSPZalteVioKeccak384RSASign(String spi_Name) {
    this(spi_Name, "GenKECCAK-384RSA");
  }

  public JCSPZalteVioKeccak384RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
    this.setSignatureParam(SignatureParamsSpec.CRYPT_NOHASHOID);
  }
}

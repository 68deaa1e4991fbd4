/*
 * Sets up RSA signing with KECCAK-256 by passing default names down a constructor chain. The last
 * link calls the shared base and then sets CRYPT_NOHASHOID.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.keccak;

import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioKeccak256RSASign
    extends JCSPZalteVioSHA1RSASign {

  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioKeccak256RSASign() {
    // The inherited check accepts only this name for KECCAK-256, matched case-insensitively, with
    // no dotted identifier.
    this("ZalteVioKECCAK-256withRSA");
  }

  public JCSPZalteVioKeccak256RSASign(String spi_Name) {
    this(spi_Name, "GenKECCAK-256RSA");
  }

  public JCSPZalteVioKeccak256RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
    this.setSignatureParam(SignatureParamsSpec.CRYPT_NOHASHOID);
  }

}

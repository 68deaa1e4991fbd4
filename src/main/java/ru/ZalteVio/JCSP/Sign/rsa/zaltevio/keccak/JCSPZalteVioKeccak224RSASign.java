/*
 * Sets up RSA signing with KECCAK-224 under default names. Each constructor ends in the
 * two-argument one, which calls the shared base and then sets the CRYPT_NOHASHOID signature
 * parameter.
 */
package ru.ZalteVio.JCSP.Sign.rsa.zaltevio.keccak;

import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign;

public class JCSPZalteVioKeccak224RSASign
    extends JCSPZalteVioSHA1RSASign {
  
  // ***********************************************************************
  // Constructors
  // ***********************************************************************
  public JCSPZalteVioKeccak224RSASign() {
    this("ZalteVioKECCAK-224withRSA");
  }

  public JCSPZalteVioKeccak224RSASign(String spi_Name) {
    this(spi_Name, "GenKECCAK-224RSA");
  }

  public JCSPZalteVioKeccak224RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
    // This runs after super returns, so the parameter is set whichever constructor the caller
    // picked.
    this.setSignatureParam(SignatureParamsSpec.CRYPT_NOHASHOID);
  }
}

package ru.ZalteVio.JCSP.Sign.rsa.zaltevio;

import ru.ZalteVio.JCSP.Sign.JCSPZalteVioSign;
import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Base for the ZalteVio RSA signature classes here. Subclasses change only the default names, so
 * all of them share the algorithm check below.
 */
public class JCSPZalteVioSHA1RSASign
    extends JCSPZalteVioSign
{
  // ************************************************************************
  // Constructors
  // ************************************************************************
  public JCSPZalteVioSHA1RSASign() {
    // The default chain passes "ZalteVioSHA1withRSA" to the next constructor, which adds
    // "GenSHA1RSA" and calls the base constructor.
    this("CryptoProSHA1withRSA");
  }

  public JCSPZalteVioSHA1RSASign(String spi_Name) {
    this(spi_Name, "GenSHA1RSA");
  }

  public JCSPZalteVioSHA1RSASign(String spi_Name, String gostRSAAlg) {
    super(spi_Name, gostRSAAlg);
  }

  /**
   * Возвращает максимальную длину подписи в байтах.
   *
   * @param length - длина ключа.
   *
   */
  @Override
  protected int getSignatureLength(int length) {
    return JCSPSHA1RSASign.getKeyLength(length);
  }

  /**
   * Проверяет, что алгоритм подписи и алгоритм открытого ключа
   * поддерживаются (RSA с SHA-1, SHA-2, SHA-3 или KECCAK).
   */
  @Override
  protected boolean validateAlgorithms(String tokenAlg, String pubKeyAlg) {
    // pubKeyAlg must be non-null, and tokenAlg is read only once pubKeyAlg is RSA or CP_RSA.
    // Matching ignores case. Every listed hash passes, whichever subclass calls this. KECCAK names
    // have no dotted form.
    return (
      (pubKeyAlg.equalsIgnoreCase("RSA") ||
       pubKeyAlg.equalsIgnoreCase("CP_RSA")) &&
      (tokenAlg.equalsIgnoreCase("CryptoProSHA1withRSA") ||
       tokenAlg.equalsIgnoreCase("1.3.14.3.2.29") ||
       tokenAlg.equalsIgnoreCase("CryptoProSHA224withRSA") ||
       tokenAlg.equalsIgnoreCase("1.2.840.113549.1.1.14") ||
       tokenAlg.equalsIgnoreCase("CryptoProSHA256withRSA") ||
       tokenAlg.equalsIgnoreCase("1.2.840.113549.1.1.11") ||
       tokenAlg.equalsIgnoreCase("CryptoProSHA384withRSA") ||
       tokenAlg.equalsIgnoreCase("1.2.840.113549.1.1.12") ||
       tokenAlg.equalsIgnoreCase("CryptoProSHA512withRSA") ||
       tokenAlg.equalsIgnoreCase("1.2.840.113549.1.1.13") ||

       tokenAlg.equalsIgnoreCase("ZalteVioSHA3-224withRSA") ||
       tokenAlg.equalsIgnoreCase("2.16.840.1.101.3.4.3.13") ||
       tokenAlg.equalsIgnoreCase("ZalteVioSHA3-256withRSA") ||
       tokenAlg.equalsIgnoreCase("2.16.840.1.101.3.4.3.14") ||
       tokenAlg.equalsIgnoreCase("ZalteVioSHA3-384withRSA") ||
       tokenAlg.equalsIgnoreCase("2.16.840.1.101.3.4.3.15") ||
       tokenAlg.equalsIgnoreCase("ZalteVioSHA3-512withRSA") ||
       tokenAlg.equalsIgnoreCase("2.16.840.1.101.3.4.3.16") ||

       tokenAlg.equalsIgnoreCase("ZalteVioKECCAK-224withRSA") ||
       tokenAlg.equalsIgnoreCase("ZalteVioKECCAK-256withRSA") ||
       tokenAlg.equalsIgnoreCase("ZalteVioKECCAK-384withRSA") ||
       tokenAlg.equalsIgnoreCase("ZalteVioKECCAK-512withRSA")

       ));
  }

}

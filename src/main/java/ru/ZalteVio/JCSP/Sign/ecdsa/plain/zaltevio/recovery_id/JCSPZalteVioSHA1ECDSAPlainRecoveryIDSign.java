/*
 * Builds a recovery-ID variant of the ZalteVio plain ECDSA signature and keeps the parent's
 * engine-algorithm check unchanged.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.plain.zaltevio.recovery_id;

import ru.ZalteVio.JCSP.Sign.ecdsa.plain.zaltevio.JCSPZalteVioSHA1ECDSAPlainSign;

public class JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign extends  JCSPZalteVioSHA1ECDSAPlainSign {
    public JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign() {
        this("ZalteVioSHA1withPLAIN-ECDSA-RecoveryID", "GenSHA1ECDSA");
    }

    protected JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
        // Runs after the parent constructor, including its a(8) call.
        b(256);
    }
}

/*
 * Interface for a SignatureTimeStamp that also takes extra hash data, complete certificate and
 * revocation references, and signature timestamp detail elements.
 */
package ru.ZalteVio.XAdES;

import java.util.List;

import org.w3c.dom.Element;

import ru.ZalteVio.XAdES.exception.XAdESException;

public interface SigAndRefsTimeStamp extends SignatureTimeStamp {
    /**
     * Of these setters, only this one declares XAdESException.
     */
    void setAdditionalHashData(List<HashDataInfo> list) throws XAdESException;

    void setCompleteCertificateReferences(CertificateReferences certificateReferences);

    void setCompleteRevocationReferences(RevocationReferences revocationReferences);

    void setSignatureTimestampsDetailsElements(List<Element> list);
}

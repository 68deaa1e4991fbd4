package com.ixretix.adis.SEMD.Case;

/**
 * One document of a SEMD case as the municipal server lists it (Gson model). authorSignId holds zeros
 * ("00000000-…") while the author has not signed.
 */
public class Document {
    String guid;
    String kind;
    int type;
    int status;
    String authorSignId = "";
    String documentName;

    public String getGuid() {
        return guid;
    }

    public String getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public String getAuthorSignId() {
        return authorSignId == null ? "" : authorSignId;
    }

    public String getDocumentName() {
        return documentName;
    }
}

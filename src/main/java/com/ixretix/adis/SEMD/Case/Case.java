package com.ixretix.adis.SEMD.Case;

import java.util.ArrayList;
import java.util.List;

/**
 * A SEMD case of the municipal server (Gson model of the answer's content): status 1 "в работе",
 * 9 "только PDF", 10 "на бумаге".
 */
public class Case {
    String guid;
    int status;
    List<Document> documents = new ArrayList<>();

    public String getGuid() {
        return guid;
    }

    public int getStatus() {
        return status;
    }

    public List<Document> getDocuments() {
        return documents == null ? new ArrayList<>() : documents;
    }
}

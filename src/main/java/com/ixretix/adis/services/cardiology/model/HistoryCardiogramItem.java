/*
 * Groups the cardiogram items that belong to one transfer call, as a plain holder without mapping
 * annotations; either member may be null.
 */
package com.ixretix.adis.services.cardiology.model;

import java.util.List;

public class HistoryCardiogramItem {

    private TransferCall transferCall;
    private List<CardiogramItem> cardiograms;

    public TransferCall getTransferCall() {
        return transferCall;
    }

    public void setTransferCall(TransferCall transferCall) {
        this.transferCall = transferCall;
    }

    public List<CardiogramItem> getCardiograms() {
        return cardiograms;
    }

    public void setCardiograms(List<CardiogramItem> cardiograms) {
        this.cardiograms = cardiograms;
    }
}

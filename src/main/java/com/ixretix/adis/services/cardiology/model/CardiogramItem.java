/*
 * Groups one cardiogram with its list of conclusions and its analysis characterization. It has no
 * mapping annotations, so property names follow the accessors. Any of the three members may be
 * null when the source omits it.
 */
package com.ixretix.adis.services.cardiology.model;

import java.util.List;

public class CardiogramItem {

    private Cardiogram cardiogram;
    /**
     * Null when absent, not an empty list.
     */
    private List<Conclusion> conclusions;
    private CardiogramCharacterization cardiogramCharacterization;

    public Cardiogram getCardiogram() {
        return cardiogram;
    }

    public void setCardiogram(Cardiogram cardiogram) {
        this.cardiogram = cardiogram;
    }

    public List<Conclusion> getConclusions() {
        return conclusions;
    }

    public void setConclusions(List<Conclusion> conclusions) {
        this.conclusions = conclusions;
    }

    public CardiogramCharacterization getCardiogramCharacterization() {
        return cardiogramCharacterization;
    }

    public void setCardiogramCharacterization(CardiogramCharacterization cardiogramCharacterization) {
        this.cardiogramCharacterization = cardiogramCharacterization;
    }
}

/*
 * Holds two LiveData strings, a selected item and an event, that observers of this ViewModel can
 * share. getSelectedItem/select and getTab1data/setTab1data read and write the same selectedItem,
 * so a write through either pair reaches observers of both. setValue must be called on the main
 * thread.
 */
package com.ixretix.adis.edcf_Fragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class Tab8ViewModel extends ViewModel {

    private final MutableLiveData<String> selectedItem = new MutableLiveData<String>();
    private final MutableLiveData<String> event = new MutableLiveData<String>();

    public LiveData<String> getSelectedItem() {
        return selectedItem;
    }

    public void select(String item) {
        selectedItem.setValue(item);
    }

    public LiveData<String> getTab1data() {
        return selectedItem;
    }

    public void setTab1data(String item) {
        selectedItem.setValue(item);
    }

    public LiveData<String> getEvent() {
        return event;
    }

    public void setEvent(String item) {
        event.setValue(item);
    }
}

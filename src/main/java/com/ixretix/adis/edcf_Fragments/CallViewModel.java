/*
 * Holds four independent String LiveData channels (a selected item, an event and two tab-data
 * values) in a ViewModel, so fragments that fetch it through the same owner share one instance.
 * Each setter uses setValue, so it must be called on the main thread, and each observer gets the
 * latest value.
 */
package com.ixretix.adis.edcf_Fragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CallViewModel extends ViewModel {
    private final MutableLiveData<String> selectedItem = new MutableLiveData<String>();
    private final MutableLiveData<String> event = new MutableLiveData<>();

    private final MutableLiveData<String> selectedTab1 = new MutableLiveData<String>();
    private final MutableLiveData<String> selectedTab = new MutableLiveData<String>();


    public LiveData<String> getSelectedItem() {
        return selectedItem;
    }
    /**
     * The tab3 fragment observes this channel and treats each value as a call JSON to parse into
     * its form.
     */
    public void select(String json) {
        selectedItem.setValue(json);
    }

    public LiveData<String> getTab1data() {
        return selectedTab1;
    }
    public void setTab1data(String json) {
        selectedTab1.setValue(json);
    }

    public LiveData<String> getTabData() {
        return selectedTab;
    }
    public void setTabData(String json) {
        selectedTab.setValue(json);
    }


    public LiveData<String> getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event.setValue(event);
    }
}

/*
 * Shares the session token, staff id and author workplace between observers through LiveData;
 * setters use setValue, so Android requires them on the main thread.
 */
package com.ixretix.adis.SEMD.CallList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixretix.adis.SEMD.Employees.Workplace;

public class CallListViewModel extends ViewModel {

    private final MutableLiveData<String> token = new MutableLiveData<>();
    private final MutableLiveData<String> staffId = new MutableLiveData<>();
    private final MutableLiveData<Workplace> authorWorkplace = new MutableLiveData<>();

    public void selectAuthorWorkplace(Workplace data) {
        authorWorkplace.setValue(data);
    }
    /**
     * The MutableLiveData is returned as LiveData, so observers cannot change the value.
     */
    public LiveData<Workplace> getAuthorWorkplace() {
        return authorWorkplace;
    }
    public void selectToken(String data) {
        token.setValue(data);
    }
    public LiveData<String> getToken() {
        return token;
    }
    public void selectStaffId(String data) {
        staffId.setValue(data);
    }
    public LiveData<String> getStaffId() {
        return staffId;
    }
}

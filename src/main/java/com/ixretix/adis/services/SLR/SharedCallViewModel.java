/*
 * Holds one CallInfo in LiveData, shared by SLRActivity and its tab fragments.
 */
package com.ixretix.adis.services.SLR;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixretix.adis.Call.CallInfo;

public class SharedCallViewModel extends ViewModel {
    private final MutableLiveData<CallInfo> callInfoLiveData = new MutableLiveData<>();

    // Инициализация данных, если они ещё не заданы
    public void init(CallInfo initialData) {
        // The first non-null value wins. Later calls, including those after the activity is
        // recreated, leave the stored call alone, and passing null keeps it empty.
        if (callInfoLiveData.getValue() == null) {
            callInfoLiveData.setValue(initialData);
        }
    }

    // Геттер для LiveData
    public LiveData<CallInfo> getCallInfo() {
        return callInfoLiveData;
    }

    // Для обновления внутренних полей объекта
    public void notifyDataChanged() {
        CallInfo currentInfo = callInfoLiveData.getValue();
        // Setting the same reference again still sends it to every active observer. Code that
        // changes CallInfo fields in place calls this so the UI re-reads them, and like any
        // setValue it must run on the main thread.
        callInfoLiveData.setValue(currentInfo); // Триггерим обновление
    }

    public void setCallInfo(CallInfo callInfo){
        // Unlike init, this replaces the stored value without any check, and null is allowed.
        callInfoLiveData.setValue(callInfo);
    }
}

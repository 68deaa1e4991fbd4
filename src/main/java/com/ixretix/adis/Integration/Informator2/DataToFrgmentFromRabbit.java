/*
 * ViewModel that lets a background thread hand an integer to UI observers through LiveData.
 */
package com.ixretix.adis.Integration.Informator2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DataToFrgmentFromRabbit extends ViewModel {
    private MutableLiveData<Integer> data = new MutableLiveData<>();
    public void postData(Integer someData) {
        // postValue may be called off the main thread, and observers receive the value later on
        // it; several posts made before that dispatch collapse to the last one.
        data.postValue(someData); // Вызывает onChanged()
    }
    /**
     * Exposes the read-only LiveData type so that observers cannot post.
     */
    public LiveData<Integer> getData() {
        return data;
    }
}

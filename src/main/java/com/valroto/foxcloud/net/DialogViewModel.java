/*
 * Both LiveData start empty; CallbackNext treats an empty or zero multiRequest as no batch.
 */
package com.valroto.foxcloud.net;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Loading state shared by a screen and the requests it sends. showProgressData is true while the
 * loading indicator should show; multiRequest counts the requests of a batch still outstanding, so
 * the indicator ends only when the last one has answered.
 */
public class DialogViewModel extends ViewModel {

    public MutableLiveData<Integer> multiRequest = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressData = new MutableLiveData<>();

    /**
     * Announces how many requests the next batch sends; each CallbackNext that finishes counts one
     * down.
     */
    public void setMultiRequest(int count) {
        // setValue works only on the main thread. Set the count before the batch's answers are
        // handled, or the first answer closes the indicator early.
        multiRequest.setValue(count);
    }
}

/*
 * Every response passes through the main thread, where the batch counter and loading flag are
 * updated before the subclass sees it. Subclasses only decide what success and failure mean.
 */
package com.valroto.foxcloud.net;

import android.os.Handler;
import android.os.Looper;

import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Retrofit callback. A 2xx reply whose envelope has errno 0 goes to onSuccessful; a
 * reply with another errno or HTTP status goes to onFail with the Response (its body holds the
 * server's errno and msg when there is one); a call that got no reply goes to onFail with the
 * Throwable and a null Response. Before either, the request is counted off the DialogViewModel:
 * the batch counter goes down by one, and the loading indicator is closed once nothing of the
 * batch is outstanding.
 */
public abstract class CallbackNext<T> implements Callback<T> {

    private final DialogViewModel mDialogViewModel;
    /**
     * Built on the main looper, so posting to it works from any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CallbackNext(DialogViewModel dialogViewModel) {
        this.mDialogViewModel = dialogViewModel;
    }

    public abstract void onSuccessful(Call<T> call, T response);

    /**
     * Without an override a failure is only logged.
     */
    protected void onFail(Call<T> call, Throwable t, Response<T> response) {
        Utils.printNetOnFailLog(t, response);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit hands results to the main thread on Android only; the view models write
        // LiveData, so other platforms are brought to the main thread here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onResponse(call, response));
            return;
        }
        // The request is counted off before the handlers run, so a handler that starts a follow-up
        // request and shows loading again is not closed straight after.
        requestFinished();
        T body = response.body();
        // On a non-2xx reply Retrofit leaves body null, so such replies fail here. Bodies that are
        // not BaseResponse, such as Places replies, pass on any 2xx reply that has a body.
        boolean ok = response.isSuccessful() && body != null
                && (!(body instanceof BaseResponse) || ((BaseResponse<?>) body).getErrno() == 0);
        if (ok) {
            onSuccessful(call, body);
        } else {
            onFail(call, null, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onFailure(call, t));
            return;
        }
        requestFinished();
        onFail(call, t, null);
    }

    /**
     * Closes the loading indicator of this request's screen.
     */
    protected void dismissLoading() {
        if (mDialogViewModel != null) {
            // Callers must be on the main thread, as setValue requires.
            mDialogViewModel.showProgressData.setValue(false);
        }
    }

    private void requestFinished() {
        if (mDialogViewModel == null) {
            return;
        }
        // Example: after setMultiRequest(3), the first two answers leave 2 and then 1 and return
        // early; the third leaves 0 and closes the indicator. With no count set, or once it is 0,
        // every answer closes it.
        Integer pending = mDialogViewModel.multiRequest.getValue();
        if (pending != null && pending > 0) {
            mDialogViewModel.multiRequest.setValue(--pending);
            if (pending > 0) {
                return;
            }
        }
        dismissLoading();
    }
}

/*
 * Sends a self-test request built from a caller-supplied parameter map through the token-bearing
 * Retrofit client, then publishes the server's reply to a LiveData. selfTest starts the
 * asynchronous call and returns at once. The anonymous CallbackNext either hands failures to a
 * utility logger or, when the reply carries a payload, posts the whole response to pdfResult.
 */
package com.valroto.foxcloud.ui.viewModel.main.selftest;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class SelftestApTwoViewModel extends MyBaseViewModel {
    /**
     * Holds the full BaseResponse, not just its payload. It starts with no value and changes only
     * when a reply arrives with a non-null result.
     */
    public MutableLiveData<BaseResponse<PdfResultModel>> pdfResult = new MutableLiveData<>();

    public SelftestApTwoViewModel(Application application, Context context) {
        super(application, context);
    }


    public void selfTest(Map<String, Object> parmasMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .selfTest(parmasMap)
                .enqueue(new CallbackNext<BaseResponse<PdfResultModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PdfResultModel>> call, Throwable t, Response<BaseResponse<PdfResultModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PdfResultModel>> call, BaseResponse<PdfResultModel> result) {
                        // A reply without a payload is dropped here, so observers keep whatever
                        // value they last received.
                        if (null == result.getResult()) {
                            return;
                        }

                        pdfResult.setValue(result);
                    }
                });
    }
}

/*
 * Performs the same self-test request as the access-point variant: the caller's parameter map goes
 * to DeviceApi.selfTest through the token client. Failures are passed to Utils.toastNetOnFailLog,
 * and replies that carry a result are pushed, still wrapped in BaseResponse, into pdfResult for
 * observers.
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

public class SelftestBleTwoViewModel extends MyBaseViewModel {
    /**
     * Receives the complete response wrapper. It has no value until the first reply with a
     * non-null result and is never cleared on failure.
     */
    public MutableLiveData<BaseResponse<PdfResultModel>> pdfResult = new MutableLiveData<>();

    public SelftestBleTwoViewModel(Application application, Context context) {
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
                        // An empty payload returns early, so the previous pdfResult survives a
                        // reply that holds nothing.
                        if (null == result.getResult()) {
                            return;
                        }

                        pdfResult.setValue(result);
                    }
                });
    }
}

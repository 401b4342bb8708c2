/*
 * Loads the plant flow detail for one serial number and exposes the reply to the diagram screen
 * through emsDetail. A reply whose result is null never reaches emsDetail, and neither does a
 * failure, which goes to a Utils helper instead.
 */
package com.valroto.foxcloud.ui.viewModel.main.ems;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.ems.EmsDetailModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class EmsSystemDiagramViewModel extends MyBaseViewModel {

    /**
     * Written only by plantFlowParallelDetail, with the whole response, so observers can read
     * other response fields besides the result.
     */
    public MutableLiveData<BaseResponse<EmsDetailModel>> emsDetail = new MutableLiveData<>();

    public EmsSystemDiagramViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Sends sn to DeviceApi.plantFlowParallelDetail unchanged; the dialog view model goes only to
     * CallbackNext.
     */
    public void plantFlowParallelDetail(String sn, DialogViewModel dialogViewModel) {
        Call<BaseResponse<EmsDetailModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .plantFlowParallelDetail(sn);

        call.enqueue(new CallbackNext<BaseResponse<EmsDetailModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<EmsDetailModel>> call, Throwable throwable, Response<BaseResponse<EmsDetailModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsDetailModel>> call, BaseResponse<EmsDetailModel> response) {
                // A null result leaves emsDetail at its previous value, so the diagram keeps
                // showing older data or none at all.
                if(response.getResult() == null) return;
                emsDetail.setValue(response);
            }
        });
    }
}

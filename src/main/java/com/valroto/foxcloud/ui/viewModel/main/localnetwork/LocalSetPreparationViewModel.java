/*
 * Fetches protocol and series data for the local-network setup through three independent DeviceApi
 * requests made with HttpRetrofitClient, not the HttpRetrofitClientToken client the EMS view
 * models use. Each reply's result, unwrapped from BaseResponse, goes into its own LiveData field,
 * and a null result is dropped, so observers then see no change. Failures go only to
 * Utils.printNetOnFailLog and set no field. The three calls share no state, so they may run in any
 * order or at the same time.
 */
package com.valroto.foxcloud.ui.viewModel.main.localnetwork;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.selftest.DeviceCommonRequest;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsRequest;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class LocalSetPreparationViewModel extends MyBaseViewModel {

    /**
     * Written only by deviceSeries with the bare list; a null list is never stored, but an empty
     * one is.
     */
    public MutableLiveData<List<String>> seriesList = new MutableLiveData<>();
    /**
     * Written only by deviceCommonProtocols; it holds a single ProtocolsBean, not a whole
     * DeviceProtocolsModel.
     */
    public MutableLiveData<DeviceProtocolsModel.ProtocolsBean> protocolsBean = new MutableLiveData<>();
    /**
     * Written only by deviceProtocols, with the full model taken out of the response.
     */
    public MutableLiveData<DeviceProtocolsModel> protocols = new MutableLiveData<>();

    public LocalSetPreparationViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Wraps the serial number in a new DeviceCommonRequest, so callers pass a plain string rather
     * than building the request body.
     */
    public void deviceCommonProtocols(String sn, DialogViewModel dialogViewModel) {
        Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> call = HttpRetrofitClient
                .getInstance()
                .create(DeviceApi.class)
                .deviceCommonProtocols(new DeviceCommonRequest(sn));

        call.enqueue(new CallbackNext<BaseResponse<DeviceProtocolsModel.ProtocolsBean>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> call, Throwable throwable, Response<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> call, BaseResponse<DeviceProtocolsModel.ProtocolsBean> response) {
                if (response.getResult() == null) return;
                // setValue is safe here because Retrofit's default Android callback executor runs
                // onSuccessful on the main thread.
                protocolsBean.setValue(response.getResult());
            }
        });
    }

    /**
     * Unlike deviceCommonProtocols, it takes a request the caller has already built and sends it
     * unchanged.
     */
    public void deviceProtocols(DeviceProtocolsRequest request, DialogViewModel dialogViewModel) {
        Call<BaseResponse<DeviceProtocolsModel>> call = HttpRetrofitClient
                .getInstance()
                .create(DeviceApi.class)
                .deviceProtocols(request);

        call.enqueue(new CallbackNext<BaseResponse<DeviceProtocolsModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<DeviceProtocolsModel>> call, Throwable throwable, Response<BaseResponse<DeviceProtocolsModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceProtocolsModel>> call, BaseResponse<DeviceProtocolsModel> response) {
                // A null result ends the callback here, and protocols keeps whatever value it held
                // before.
                if (response.getResult() == null) return;
                protocols.setValue(response.getResult());
            }
        });
    }

    /**
     * Takes no arguments, so every call asks for the same series list.
     */
    public void deviceSeries(DialogViewModel dialogViewModel) {
        Call<BaseResponse<List<String>>> call = HttpRetrofitClient
                .getInstance()
                .create(DeviceApi.class)
                .deviceSeries();

        call.enqueue(new CallbackNext<BaseResponse<List<String>>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<List<String>>> call, Throwable throwable, Response<BaseResponse<List<String>>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<List<String>>> call, BaseResponse<List<String>> response) {
                if (response.getResult() == null) return;
                seriesList.setValue(response.getResult());
            }
        });
    }
}

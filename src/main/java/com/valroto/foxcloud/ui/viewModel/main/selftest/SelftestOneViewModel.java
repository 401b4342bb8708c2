/*
 * Fetches the self-test protocol information for one device serial and exposes it as LiveData.
 * deviceCommonProtocols wraps the serial in a DeviceCommonRequest and enqueues the call on the
 * token client's DeviceApi. The callback either hands failures to a utility logger or publishes
 * replies that carry a result to protocols.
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
import com.valroto.foxcloud.net.model.selftest.DeviceCommonRequest;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class SelftestOneViewModel extends MyBaseViewModel {
    /**
     * Receives the whole BaseResponse wrapping a ProtocolsBean. It has no value until the first
     * reply with a non-null result.
     */
    public MutableLiveData<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> protocols = new MutableLiveData<>();

    public SelftestOneViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 获取自检标准文档链接信息
     *
     * @param sn2Show
     * @param dialogViewModel
     */
    public void deviceCommonProtocols(String sn2Show, DialogViewModel dialogViewModel) {
        // The call runs asynchronously, so this method returns before protocols changes. The
        // dialogViewModel is only passed on to CallbackNext.
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .deviceCommonProtocols(new DeviceCommonRequest(sn2Show))
                .enqueue(new CallbackNext<BaseResponse<DeviceProtocolsModel.ProtocolsBean>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> call, Throwable t, Response<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> call, BaseResponse<DeviceProtocolsModel.ProtocolsBean> result) {
                        // An empty result is ignored, leaving any earlier protocols value in
                        // place.
                        if (null == result.getResult()) {
                            return;
                        }
                        protocols.setValue(result);
                    }
                });
    }
}

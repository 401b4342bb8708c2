/*
 * Loads the module section of a device's detail and renames modules for a detail screen. It does
 * this with asynchronous DeviceApi calls made through the token client. Results are published to
 * two LiveData fields, and a failure is only logged, leaving both fields unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewModuleDetailViewModel extends MyBaseViewModel {
//    设备详情中的模块信息
    public MutableLiveData<DeviceDetailModel.Module> module = new MutableLiveData<>() ;
//    设备自定义名字
    public MutableLiveData<String> moduleName = new MutableLiveData<>();

    public void deviceCustomEdit(Map body, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(body).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> data) {
                // The new name comes from the request body rather than the response; without a
                // "name" entry null is published, and a non-String value makes the cast throw.
                String postName = (String) body.get("name");
                moduleName.setValue(postName);
            }
        });
    }
//  获取设备详情
    public void queryDeviceDetail(String plantID, String deviceSN, DialogViewModel dialogViewModel){

        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(plantID,deviceSN).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> baseResponse) {

                // A null result is ignored, so module keeps whatever it last held.
                if (baseResponse.getResult() == null ) return;

                // Only getModule() of the detail is kept; the other sections of the response are
                // discarded.
                module.setValue(baseResponse.getResult().getModule());
            }
        });
    }


    public OverviewModuleDetailViewModel(Application application, Context context) {
        super(application,context);
    }


}

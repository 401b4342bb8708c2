/*
 * Fetches and holds the data for a micro-storage device detail screen. Each request goes through
 * the token-bearing Retrofit client built from DeviceApi and is enqueued asynchronously. Each
 * successful response lands in one of the public LiveData fields, which the screen observes, while
 * a failed call only logs and leaves every field as it was. The raw and report history queries
 * share plantHistory, so observers see whichever answer arrives last. A rename publishes the name
 * it sent rather than anything returned by the server.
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
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewMicroStorageDetailViewModel extends MyBaseViewModel {
    /**
     * Starts explicitly at null and stays null until queryDeviceDetail succeeds with a non-null
     * result.
     */
    public MutableLiveData<DeviceDetailModel.MicroStorage> microStorage = new MutableLiveData<>(null) ;
    //时间轴增减
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(
            new MutableLiveData<>(true),
            new MutableLiveData<>(false),
            new MutableLiveData<>(""),
            new MutableLiveData<>(1)
    ));
    //历史数据
    public MutableLiveData<PlantHistoryModel> plantHistory =   new MutableLiveData<>() ;
    //用户自定义名字
    public MutableLiveData<String> deviceName = new MutableLiveData<>();

//    设备自定义名字
    public void deviceCustomEdit(Map body, DialogViewModel dialogViewModel){
        // Sends body unchanged; it must hold a "name" entry for the success handler below to
        // publish a useful value.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(body).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                // A failure is only logged; deviceName keeps its previous value.
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> data) {
                // The name is taken from the request body, not the response, so the field shows
                // what was sent; a missing "name" key publishes null, and a non-String value makes
                // this cast throw.
                String postName = (String) body.get("name");
                // setValue delivers to active observers straight away, unlike the postValue used
                // by the history queries below.
                deviceName.setValue(postName);
            }
        });
    }

    public OverviewMicroStorageDetailViewModel(Application application, Context context) {
        super(application,context);
    }

    /**
     * 获取设备详情
     * plantId:电站id
     * sn:设备SN
     * dialogViewModel:控制加载圈的开启关闭
     */
    public void queryDeviceDetail(String plantId, String sn, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(plantId,sn).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> baseResponse) {
                // A response with a null result is ignored, leaving microStorage at its previous
                // value, which is null on the first load.
                if (baseResponse.getResult() == null ) return;
                // Only the micro-storage section of the device detail is kept; the rest of
                // DeviceDetailModel is dropped.
                microStorage.setValue(baseResponse.getResult().getMicroStorage());
            }
        });
    }
    /**
     * 获取设备的历史数据统计 原始数据
     * body:请求参数
     * dialogViewModel:控制加载圈的开启关闭
     */
    public void queryDeviceHistoryRaw(Map body, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(body).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                if (baseResponse.getResult() == null ) return;
                // postValue hands the value to the main thread; if several posts happen before it
                // runs, only the last one is delivered.
                plantHistory.postValue(baseResponse.getResult());
            }
        });

    }
    /**
     * 获取设备的历史数据统计 报告数据
     * body:请求参数
     * dialogViewModel:控制加载圈的开启关闭
     */
    public void queryDeviceHistoryReport(Map body, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryReport(body).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }
            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                if (baseResponse.getResult() == null ) return;
                // Writes into the same plantHistory as queryDeviceHistoryRaw, so observers cannot
                // tell a raw result from a report result; calling both leaves whichever completed
                // last.
                plantHistory.postValue(baseResponse.getResult());
            }
        });

    }


}

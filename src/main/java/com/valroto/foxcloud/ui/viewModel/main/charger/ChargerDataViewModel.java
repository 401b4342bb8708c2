/*
 * Holds the state of a charger history screen. Both query methods build a ChargerApi from the
 * shared HttpRetrofitClientToken instance, send the caller's map unchanged and return at once.
 * Their callbacks later write into the same plantHistory LiveData, so observers cannot tell which
 * query produced a value. The remaining LiveData fields only carry screen state and start with
 * defined values.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChargerDataViewModel extends MyBaseViewModel {

    /**
     * 通用的 字符串
     * */
    public MutableLiveData<String> stringData = new MutableLiveData<>();


    /**
     * 页数
     * */
    public MutableLiveData<Integer> pageNumber = new MutableLiveData<>(1);


    /**
     * 历史数据
     * */
    public MutableLiveData<PlantHistoryModel> plantHistory = new MutableLiveData<>();


    /**
     * Passes both arguments straight to MyBaseViewModel and does nothing else.
     */
    public ChargerDataViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 查询设备导出数据的分钟 日 年 总 数据
     */
    public void queryDeviceHistoryRaw(Map map, DialogViewModel dialogViewModel) {
        // A fresh ChargerApi proxy and call are made on every invocation, so repeated calls run in
        // parallel and each reply overwrites plantHistory when it lands.
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                getDeviceHistoryRaw(map).
                enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // On failure plantHistory is not touched, so observers keep whatever
                        // history they last received.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                        // A reply without a result is dropped rather than posted as null, so
                        // observers never have to null-check the history model.
                        if (response.getResult() == null) return;
                        // postValue can be called from any thread; if two replies are posted
                        // before the main thread runs, observers only see the later one.
                        plantHistory.postValue(response.getResult());
                    }
                });
    }

    //充电报告 查询
    public void queryDeviceHistoryReport(Map map, DialogViewModel dialogViewModel) {
        // Same flow as queryDeviceHistoryRaw, but through getDeviceHistoryReport; both feed
        // plantHistory, so issuing one right after the other leaves the slower reply's data on
        // screen.
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                getDeviceHistoryReport(map).
                enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                        if (response.getResult() == null) return;
                        plantHistory.postValue(response.getResult());
                    }
                });
    }


//boolean

    public MutableLiveData<Boolean> toggleOne = new MutableLiveData<>(false);
    /**
     * Both toggles start as false, so an observer attached before any change still gets a value on
     * subscription.
     */
    public MutableLiveData<Boolean> toggleTwo = new MutableLiveData<>(false);

}

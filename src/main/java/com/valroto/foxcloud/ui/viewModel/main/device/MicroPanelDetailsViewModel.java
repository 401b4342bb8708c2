/*
 * Loads trend data for a micro inverter panel from a caller-built query map, and keeps it
 * alongside a time-navigation model for the panel details screen. The only request is enqueued
 * through the HttpRetrofitClientToken DeviceApi client, and a non-null result is written to
 * panelHistory with setValue.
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
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

// 微逆面板详情界面
public class MicroPanelDetailsViewModel extends MyBaseViewModel {
    /**
     * Begins as a TimeIncreaseReduceModel built from four LiveData values: true, false, an empty
     * string and 1. Their meaning lives in that model's own code, and nothing in this class
     * changes them.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(
            new TimeIncreaseReduceModel(
                    new MutableLiveData<>(true),
                    new MutableLiveData<>(false),
                    new MutableLiveData<>(""),
                    new MutableLiveData<>(1)
            )
    );
    // 面板信息的趋势图数据
    public MutableLiveData<PlantHistoryModel> panelHistory = new MutableLiveData<>();

    public MicroPanelDetailsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * The map is forwarded unchanged, so the caller supplies every query key. A failure is toasted
     * and leaves panelHistory as it was.
     */
    public void getMicroDevicePanelHistoryRaw(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getMicroDevicePanelHistoryRaw(map)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                        // Null results are skipped, keeping the previous chart data. The write
                        // uses setValue, so it relies on Retrofit running this callback on the
                        // main thread.
                        if (response.getResult() != null)
                            panelHistory.setValue(response.getResult());
                    }
                });
    }
}

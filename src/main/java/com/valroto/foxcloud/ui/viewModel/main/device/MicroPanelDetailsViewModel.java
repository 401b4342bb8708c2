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

import unnamed.ObservableValue;

// 微逆面板详情界面
public class MicroPanelDetailsViewModel extends MyBaseViewModel {
    /**
     * Starts with a fully built model, so observers can read its four inner values before any
     * query is made instead of meeting a null model.
     */
    public ObservableValue<TimeIncreaseReduceModel> timeIncreaseReduce = new ObservableValue<>(
            new TimeIncreaseReduceModel(
                    new ObservableValue<>(true),
                    new ObservableValue<>(false),
                    new ObservableValue<>(""),
                    new ObservableValue<>(1)
            )
    );
    // 面板信息的趋势图数据
    public ObservableValue<PlantHistoryModel> panelHistory = new ObservableValue<>();

    public MicroPanelDetailsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * The map is passed to the API unchanged, so callers must build the query keys. A null result
     * leaves panelHistory as it was, and a failure only shows a toast.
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
                        if (response.getResult() != null)
                            panelHistory.setValue(response.getResult());
                    }
                });
    }
}

/*
 * Supplies an EMS detail screen with the EMS part of the device detail, its history and its system
 * settings, each fetched by one asynchronous Retrofit call through the token client. Results land
 * in LiveData fields that the screen observes: the detail and settings arrive through setValue,
 * and history arrives through postValue. Every failure in this class is only logged, never shown
 * as a toast. A success whose result is null publishes nothing, so each field keeps its last
 * value.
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
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewEmsDetailViewModel extends MyBaseViewModel {
    public OverviewEmsDetailViewModel(Application application, Context context) {
        super(application, context);
    }
    /**
     * Receives getEms() of the returned detail, without a further null check on that part.
     */
    public MutableLiveData<DeviceDetailModel.EMS> emsDetail = new MutableLiveData<>();
    /**
     * Starts as a non-null model whose nested LiveData already hold values; this class does not
     * change it afterwards.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    /**
     * Shared by the raw and report history queries, so whichever response arrives later overwrites
     * the other.
     */
    public MutableLiveData<PlantHistoryModel> emsHistory = new MutableLiveData<>();
    public MutableLiveData<EmsSettingModel> emsSetting = new MutableLiveData<>();
    /**
     * 查询详情
     */
    public void queryDeviceDetail(String sn, String customParam,DialogViewModel dialogViewModel) {
        // Only the EMS part of the returned detail is published; the rest of the detail is
        // discarded.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(sn, customParam).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                emsDetail.setValue(response.getResult().getEms());
            }
        });
    }
    /**
     * 查询ems历史raw
     */
    public void queryEmsHistoryRaw(Map param, DialogViewModel dialogViewModel) {
        // postValue hands the update to the main thread, so observers see it after this callback
        // returns. Two posts made before that handoff collapse into the last one.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getEmsHistoryRaw(param).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                emsHistory.postValue(response.getResult());
            }

        });
    }
    /**
     * Works like the raw query but uses the report endpoint; param is passed through unchanged.
     */
    public void queryEmsHistoryReport(Map param, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getEmsHistoryReport(param).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                emsHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Requests the EMS system settings for station stationId and device deviceSn. A non-null
     * result is stored in emsSetting through setValue.
     */
    public void getGeneratorSetting(String stationId, String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).emsSettingSystemGet(stationId, deviceSn).enqueue(new CallbackNext<BaseResponse<EmsSettingModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<EmsSettingModel>> call, Throwable t, Response<BaseResponse<EmsSettingModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsSettingModel>> call, BaseResponse<EmsSettingModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                emsSetting.setValue(response.getResult());
            }

        });
    }
}

/*
 * Holds the state for a gateway detail screen. Each query sends a Retrofit request through the
 * shared HttpRetrofitClientToken instance and, when the reply carries a result, stores it in one
 * of the public LiveData fields that the view observes. Failures are only logged, so the fields
 * keep their earlier values. queryGatewayHistoryRaw and queryGatewayHistoryReport both write the
 * history field, so the view sees whichever reply arrived last.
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
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewGatewayDetailViewModel extends MyBaseViewModel {
  public MutableLiveData<RailModuleDeviceDetailModel> gatewayDetail = new MutableLiveData<>();
  /**
   * Starts out holding a model built from four separate LiveData parts (true, false, empty text,
   * 1), so the view can bind to each part before any request has run. No method in this class
   * replaces it.
   */
  public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
  /**
   * Written by both history queries. It holds the result of whichever one was delivered last.
   */
  public MutableLiveData<PlantHistoryModel> history = new MutableLiveData<>();

  public OverviewGatewayDetailViewModel(Application application, Context context) {
    super(application, context);
  }

  /**
   * Fetches detail for one serial number. dialogViewModel is only handed to CallbackNext. The call
   * is asynchronous, so callers must observe gatewayDetail rather than read it after this returns.
   */
  public void queryGatewayDetail(String deviceSN, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceDetail(deviceSN).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceDetailModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<RailModuleDeviceDetailModel>> call, Throwable t, Response<BaseResponse<RailModuleDeviceDetailModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<RailModuleDeviceDetailModel>> call, BaseResponse<RailModuleDeviceDetailModel> response) {
        // A reply without a result is dropped rather than stored as null, so observers keep the
        // previous detail and get no notification.
        if (response.getResult() == null)
          return;
        // setValue notifies observers at once and is only allowed on the main thread, where
        // Retrofit's Android callbacks normally arrive.
        gatewayDetail.setValue(response.getResult());
      }
    });
  }

  /**
   * params is forwarded unchanged to the raw-history endpoint, and nothing here checks its keys.
   */
  public void queryGatewayHistoryRaw(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
        if (response.getResult() == null)
          return;
        // postValue hands the value to the main thread. If a raw reply and a report reply are both
        // posted before it runs, only the later one reaches observers.
        history.postValue(response.getResult());
      }
    });
  }

  /**
   * Same flow as the raw query, but against the report endpoint. Calling one after the other
   * overwrites the first result in history.
   */
  public void queryGatewayHistoryReport(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
        if (response.getResult() == null)
          return;
        history.postValue(response.getResult());
      }
    });
  }
}

/*
 * Backs a heat pump detail screen with two kinds of HeatPumpApi calls. The reads (getDeviceIndex,
 * getDeviceArgs, getDeviceMore) store only a non-null result in their LiveData and log failures.
 * The writes (button, mode, eco, temperature) publish the whole BaseResponse envelope to a
 * matching result field on both success and failure, so the view watches one field to learn how
 * each command ended. Every method takes its request parameters as an untyped Map and forwards it
 * unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.model.heatPump.DeviceMoreInfoModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewHeatPumpDetailViewModel extends MyBaseViewModel {
  /**
   * Filled by getDeviceIndex. It stays null until the first reply that has a result.
   */
  public MutableLiveData<HeatPumpDeviceModel> heatPumpDevice = new MutableLiveData<>();
  /**
   * Filled by getDeviceArgs, under the same null-until-loaded rule as heatPumpDevice.
   */
  public MutableLiveData<HeatPumpArgsModel> deviceArgs = new MutableLiveData<>();
  /**
   * Carries the full response envelope rather than just its result, so an observer can inspect how
   * the last setDeviceButton call ended. tempResult, modeResult and ecoResult work the same way
   * for their commands.
   */
  public MutableLiveData<BaseResponse<Object>> buttonResult = new MutableLiveData<>();
  /**
   * Filled by getDeviceMore, and null until that returns a result.
   */
  public MutableLiveData<DeviceMoreInfoModel> deviceMore = new MutableLiveData<>();
  public MutableLiveData<BaseResponse<Object>> tempResult = new MutableLiveData<>();
  public MutableLiveData<BaseResponse<Object>> modeResult = new MutableLiveData<>();
  public MutableLiveData<BaseResponse<Object>> ecoResult = new MutableLiveData<>();

  public OverviewHeatPumpDetailViewModel(Application application, Context context) {
    super(application, context);
  }

  /**
   * The request runs asynchronously through enqueue, so this returns before heatPumpDevice
   * changes.
   */
  public void getDeviceIndex(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceIndex(params).enqueue(new CallbackNext<BaseResponse<HeatPumpDeviceModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<HeatPumpDeviceModel>> call, Throwable t, Response<BaseResponse<HeatPumpDeviceModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<HeatPumpDeviceModel>> call, BaseResponse<HeatPumpDeviceModel> response) {
        // Null results are ignored, leaving the earlier value in place and sending no
        // notification.
        if (response.getResult() == null)
          return;
        heatPumpDevice.setValue(response.getResult());
      }
    });
  }

  /**
   * Same read pattern as getDeviceIndex, feeding deviceArgs.
   */
  public void getDeviceArgs(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceArgs(params).enqueue(new CallbackNext<BaseResponse<HeatPumpArgsModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<HeatPumpArgsModel>> call, Throwable t, Response<BaseResponse<HeatPumpArgsModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<HeatPumpArgsModel>> call, BaseResponse<HeatPumpArgsModel> response) {
        if (response.getResult() == null)
          return;
        deviceArgs.setValue(response.getResult());
      }
    });
  }

  /**
   * Sends a button command and reports the outcome through buttonResult only. Nothing here
   * re-reads device state afterwards.
   */
  public void setDeviceButton(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceButton(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        // On failure, the body of the response handed to onFail is published into the same field
        // as on success. Observers must cope with whatever that body holds, including null when
        // Retrofit has no parsed body.
        buttonResult.setValue(response.body());
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        // The success path publishes the envelope unfiltered, even when its result is null, unlike
        // the read methods.
        buttonResult.setValue(response);
      }
    });
  }

  /**
   * Mode command, with the same success and failure publishing as setDeviceButton, into
   * modeResult.
   */
  public void setDeviceMode(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceMode(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        modeResult.setValue(response.body());
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        modeResult.setValue(response);
      }
    });
  }

  /**
   * Eco command, following the same pattern, into ecoResult.
   */
  public void setDeviceEco(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceEco(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        ecoResult.setValue(response.body());
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        ecoResult.setValue(response);
      }
    });
  }

  /**
   * Temperature command, following the same pattern, into tempResult.
   */
  public void setDeviceTemp(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceTemp(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        tempResult.setValue(response.body());
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        tempResult.setValue(response);
      }
    });
  }

  /**
   * Read call for extra device information, which skips null results and logs failures like
   * getDeviceIndex.
   */
  public void getDeviceMore(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceMore(params).enqueue(new CallbackNext<BaseResponse<DeviceMoreInfoModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<DeviceMoreInfoModel>> call, Throwable t, Response<BaseResponse<DeviceMoreInfoModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<DeviceMoreInfoModel>> call, BaseResponse<DeviceMoreInfoModel> response) {
        if (response.getResult() == null)
          return;
        deviceMore.setValue(response.getResult());
      }
    });
  }
}

/*
 * Holds the state for a micro-inverter detail screen and follows the same flow as the inverter
 * screen. The constructor fills microDevice with a ready-made object; queryDeviceDetail replaces
 * it with the MicroDevice section of the shared detail reply. Both history queries use the same
 * device history endpoints as the inverter screen and write one history field. deviceCustomEdit
 * echoes an accepted name from the request map.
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
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewMicroDetailViewModel extends MyBaseViewModel {
  /**
   * Never null after construction; each successful detail query swaps in a new object.
   */
  public MutableLiveData<DeviceDetailModel.MicroDevice> microDevice;
  public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce;
  public MutableLiveData<PlantHistoryModel> history;
  public MutableLiveData<String> name;

  public OverviewMicroDetailViewModel(Application application, Context context) {
    super(application, context);
    // Same starting values as the inverter Device ("--" Values in W and kW), plus three extra
    // arguments: null, false and an empty ArrayList. List-bound views therefore start with zero
    // rows rather than a null list.
    microDevice = new MutableLiveData<>(new DeviceDetailModel.MicroDevice("", "", "", 3, 2, "", "xx-xx", "", "0", false, new Value("--", "W"), new Value("--", "W"), 1, new Value("--", "kW"), new Value("--", "kW"), "", null, false, new ArrayList<>()));

    // Four separate LiveData parts (true, false, empty text, 1); nothing in this class reassigns
    // the holder.
    timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    history = new MutableLiveData<>();
    name = new MutableLiveData<>();
  }

  /**
   * Uses the shared detail endpoint and keeps only the micro-device section of the reply.
   */
  public void queryDeviceDetail(String deviceSN, String plantId, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(deviceSN, plantId).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> response) {
        if (response.getResult() == null)
          return;
        // Stores whatever getMicroDevice returns. Other sections of the reply are discarded.
        microDevice.setValue(response.getResult().getMicroDevice());
      }
    });
  }

  /**
   * Despite the name, this calls the same getDeviceHistoryRaw endpoint as the inverter screen. The
   * params contents decide what is returned.
   */
  public void queryMicroDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
        if (response.getResult() == null)
          return;
        // Posted rather than set. Two replies posted before the main thread runs leave only the
        // later one.
        history.postValue(response.getResult());
      }
    });
  }

  /**
   * Report counterpart using getDeviceHistoryReport; it overwrites whatever the raw query last
   * stored in history.
   */
  public void queryMicroDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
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

  /**
   * Rename request. Only a successful reply changes name.
   */
  public void deviceCustomEdit(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        // The value is read back from the request map. For example, {"name": "East roof"} sets
        // name to "East roof", and a missing key sets null.
        name.setValue((String) params.get("name"));
      }
    });
  }
}

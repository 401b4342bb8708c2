/*
 * Holds the state for an inverter detail screen. The constructor fills device with a ready-made
 * object so bindings have values before any request. queryDeviceDetail replaces that object with
 * the Device section of the server reply. Two history queries share the history field, and
 * deviceCustomEdit echoes an accepted rename into name. Every request is asynchronous, and
 * failures are only logged.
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

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OverviewInverterDetailViewModel extends MyBaseViewModel {
  /**
   * Never null after construction. A successful detail query swaps in a whole new object rather
   * than editing fields.
   */
  public MutableLiveData<DeviceDetailModel.Device> device;
  /**
   * Four independently observable parts; no method here replaces the holder.
   */
  public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce;
  public MutableLiveData<PlantHistoryModel> history;
  public MutableLiveData<String> name;

  public OverviewInverterDetailViewModel(Application application, Context context) {
    super(application, context);
    // The initial Device shows "--" with units W and kW in its Value fields, so views bound to it
    // render text before queryDeviceDetail returns.
    device = new MutableLiveData<>(new DeviceDetailModel.Device("", "", "", 3, 2, "", "xx-xx", "", "0", false, new Value("--", "W"), new Value("--", "W"), 1, new Value("--", "kW"), new Value("--", "kW"), ""));

    // Built with the same starting parts as in the gateway screen: true, false, empty text and 1.
    timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    history = new MutableLiveData<>();
    name = new MutableLiveData<>();
  }

  /**
   * Fetches the detail for one serial number and plant, keeping only its Device section.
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
        // Replaces the initial object. If getDevice returns null, observers receive null.
        device.setValue(response.getResult().getDevice());
      }
    });
  }

  /**
   * Raw history for the device. params is passed straight to the endpoint.
   */
  public void queryDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
        if (response.getResult() == null)
          return;
        // postValue delivers on the main thread. When raw and report replies race, only the last
        // posted value is kept.
        history.postValue(response.getResult());
      }
    });
  }

  /**
   * Report variant that writes the same history field, so a later call overwrites an earlier one's
   * result.
   */
  public void queryDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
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
   * Rename request. On failure, name keeps its previous value.
   */
  public void deviceCustomEdit(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        // Copies the submitted "name" entry, not anything from the reply. A missing key sets null,
        // and a non-String value throws ClassCastException.
        name.setValue((String) params.get("name"));
      }
    });
  }
}

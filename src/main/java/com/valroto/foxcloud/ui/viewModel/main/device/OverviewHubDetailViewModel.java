/*
 * Loads a hub's detail and renames it. queryDeviceDetail fetches the general device detail for a
 * serial number and plant and keeps only its hub part. deviceCustomEdit sends an edit request and,
 * once it succeeds, copies the submitted name into customName so the view can update without
 * fetching again.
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

public class OverviewHubDetailViewModel extends MyBaseViewModel {
  public MutableLiveData<DeviceDetailModel.Hub> hub = new MutableLiveData<>();
  public MutableLiveData<String> customName = new MutableLiveData<>();

  public OverviewHubDetailViewModel(Application application, Context context) {
    super(application, context);
  }

  /**
   * Uses the same detail endpoint as the other device screens; plantId is passed alongside the
   * serial number.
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
        // Only the Hub section of the reply is kept. hub receives whatever getHub returns,
        // including null.
        hub.setValue(response.getResult().getHub());
      }
    });
  }

  /**
   * Failure only logs, so customName is left untouched.
   */
  public void deviceCustomEdit(Map params, DialogViewModel dialogViewModel) {
    HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
      @Override
      protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
        Utils.printNetOnFailLog(t, response);
      }

      @Override
      public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
        // The name comes from the request map, not the reply. With params {"name": "Roof"},
        // customName becomes "Roof"; a map without that key yields null, and a non-String value
        // throws ClassCastException.
        customName.setValue((String) params.get("name"));
      }
    });
  }
}

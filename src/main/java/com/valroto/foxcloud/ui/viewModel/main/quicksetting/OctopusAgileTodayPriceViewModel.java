/*
 * Fetches device Octopus rate data through the token-based Retrofit client and publishes it in
 * octopusRate for the screen to observe. A call to deviceOctopusRate only enqueues the request,
 * and the result arrives later in onSuccessful. Failures are passed to Utils.toastNetOnFailLog and
 * leave octopusRate untouched.
 */
package com.valroto.foxcloud.ui.viewModel.main.quicksetting;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateRequest;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OctopusAgileTodayPriceViewModel extends MyBaseViewModel {
    public OctopusAgileTodayPriceViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Keeps the last rate that was fetched successfully. It holds null until the first good
     * response, and it keeps its old value after a failure or an empty result.
     */
    public MutableLiveData<DeviceOctopusRateModel> octopusRate = new MutableLiveData<>();

    public void deviceOctopusRate(DeviceOctopusRateRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceOctopusRate(request).enqueue(new CallbackNext<BaseResponse<DeviceOctopusRateModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceOctopusRateModel>> call, Throwable t, Response<BaseResponse<DeviceOctopusRateModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceOctopusRateModel>> call, BaseResponse<DeviceOctopusRateModel> response) {
                // A null result is dropped instead of set, so observers never get notified with
                // null.
                if (response.getResult() == null) return;
                octopusRate.setValue(response.getResult());
            }
        });
    }
}

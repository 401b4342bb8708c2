/*
 * Loads three independent battery views for one device serial through BatteryApi: real-time
 * readings, health, and expected life. Each getter enqueues its own request and, on success,
 * stores the non-null result in its matching LiveData. A null result or a failure leaves that
 * LiveData as it was, and failures are passed to Utils.toastNetOnFailLog. The calls share no state
 * and can be issued in any order. Results are stored with setValue, which dispatches to observers
 * immediately and relies on the callback running on the main thread.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.model.battery.BatteryExpectedLifeModel;
import com.valroto.foxcloud.net.model.battery.BatteryHealthModel;
import com.valroto.foxcloud.net.model.battery.BatteryRealtimeModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class BatteryDetailsViewModel extends MyBaseViewModel {
    /**
     * Each of the three holders starts empty, so observers see nothing until the first successful
     * request of that kind.
     */
    public MutableLiveData<BatteryRealtimeModel> realtimeLiveData = new MutableLiveData<>();
    public MutableLiveData<BatteryHealthModel> healthLiveData = new MutableLiveData<>();
    public MutableLiveData<BatteryExpectedLifeModel> expectedLifeLiveData = new MutableLiveData<>();

    public BatteryDetailsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Fetches the expected-life model for deviceSn. dialogViewModel is handed to CallbackNext
     * along with the request.
     */
    public void getExpectedLife(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(BatteryApi.class)
                .getExpectedLife(deviceSn)
                .enqueue(new CallbackNext<BaseResponse<BatteryExpectedLifeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryExpectedLifeModel>> call, Throwable t, Response<BaseResponse<BatteryExpectedLifeModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryExpectedLifeModel>> call, BaseResponse<BatteryExpectedLifeModel> baseResponse) {
                        if (baseResponse.getResult() == null) return;
                        // setValue, unlike postValue, delivers the new value before this method
                        // returns, and must be called on the main thread.
                        expectedLifeLiveData.setValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Fetches the health model for deviceSn and stores a non-null result in healthLiveData.
     */
    public void getHealth(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(BatteryApi.class)
                .getHealth(deviceSn)
                .enqueue(new CallbackNext<BaseResponse<BatteryHealthModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryHealthModel>> call, Throwable t, Response<BaseResponse<BatteryHealthModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryHealthModel>> call, BaseResponse<BatteryHealthModel> baseResponse) {
                        // An empty health result is skipped so the previous reading stays visible.
                        if (baseResponse.getResult() == null) return;
                        healthLiveData.setValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Calls BatteryApi.getRealtime for deviceSn. Repeating the call refreshes realtimeLiveData
     * with the newest non-null reply.
     */
    public void getRealTime(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(BatteryApi.class)
                .getRealtime(deviceSn)
                .enqueue(new CallbackNext<BaseResponse<BatteryRealtimeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryRealtimeModel>> call, Throwable t, Response<BaseResponse<BatteryRealtimeModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryRealtimeModel>> call, BaseResponse<BatteryRealtimeModel> baseResponse) {
                        if (baseResponse.getResult() == null) return;
                        // The stored object is the same instance the response holds; nothing is
                        // copied or transformed before observers receive it.
                        BatteryRealtimeModel batteryRealtimeModel = baseResponse.getResult();

                        realtimeLiveData.setValue(batteryRealtimeModel);
                    }
                });
    }
}

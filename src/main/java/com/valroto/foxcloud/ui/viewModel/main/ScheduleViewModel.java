/*
 * Loads the daily schedule through HeatPumpApi and exposes only its unwrapped result in
 * scheduleDaily. getScheduleDaily returns immediately, and the LiveData changes later, only when
 * the call succeeds with a non-null result.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ScheduleViewModel extends MyBaseViewModel {

    /**
     * Null until the first successful load; later failures or empty answers keep the last
     * schedule.
     */
    public MutableLiveData<ScheduleDailyModel> scheduleDaily = new MutableLiveData<>();

    public ScheduleViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getScheduleDaily(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getScheduleDaily(map)
                .enqueue(new CallbackNext<BaseResponse<ScheduleDailyModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<ScheduleDailyModel>> call, Throwable t, Response<BaseResponse<ScheduleDailyModel>> response) {
                        // Errors are logged, not shown, so the user keeps seeing the old schedule
                        // with no message.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ScheduleDailyModel>> call, BaseResponse<ScheduleDailyModel> response) {
                        // Skipping a null result keeps observers from ever receiving a null
                        // schedule after a real one.
                        if (response.getResult() == null) return;
                        // setValue must run on the main thread, so this relies on CallbackNext
                        // calling onSuccessful there.
                        scheduleDaily.setValue(response.getResult());
                    }
                });
    }
}

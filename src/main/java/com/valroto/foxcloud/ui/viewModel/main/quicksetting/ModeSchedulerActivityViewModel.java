/*
 * Drives the mode-scheduler screen: it reads the device schedule, saves a schedule, sends an
 * Octopus switch request, and works out which of three modes the device is in. statusScheduler
 * turns the server's two flags into the integer held by mode, while getScheduler fills scheduler
 * with the schedule itself. The two write calls only toast on success and publish nothing, so the
 * screen must re-read the status or the schedule to show a change. Every call goes through the
 * token Retrofit client, with the caller's DialogViewModel handed to CallbackNext.
 */
package com.valroto.foxcloud.ui.viewModel.main.quicksetting;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class ModeSchedulerActivityViewModel extends MyBaseViewModel {
    // 0 self-use, 1 manual, 2 octopus
    public MutableLiveData<Integer> mode = new MutableLiveData<>(0);
    /**
     * Holds the last non-null schedule from getScheduler; statusScheduler never touches it.
     */
    public MutableLiveData<DeviceSchedulerModel> scheduler = new MutableLiveData<>();

    public ModeSchedulerActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void deviceOctopusSwitch(Map<String, Object> map, DialogViewModel dialog) {
        // The map is forwarded unchanged and mode is not updated here, so statusScheduler has to
        // run afterwards for the screen to show the new mode.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceOctopusSwitch(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Success shows R.string.success and ignores the response body.
                        ToastUtils.showShort(R.string.success);
                    }
                });
    }

    public void getScheduler(String sn, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSchedulerGet(sn)
                .enqueue(new CallbackNext<BaseResponse<DeviceSchedulerModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceSchedulerModel>> call, Throwable e, Response<BaseResponse<DeviceSchedulerModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceSchedulerModel>> call, BaseResponse<DeviceSchedulerModel> response) {
                        if (response.getResult() == null) return;
                        scheduler.setValue(response.getResult());
                    }
                });
    }

    public void setScheduler(Map<String, Object> map, DialogViewModel dialog) {
        // Writes a schedule map; scheduler keeps its old value until getScheduler runs again.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSchedulerSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        ToastUtils.showShort(R.string.success);
                    }
                });
    }

    /**
     * mode starts at 0, so until this call succeeds with a result the screen shows mode 0 whatever
     * the device is set to.
     */
    public void statusScheduler(String sn, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getSchedulerStatus(sn)
                .enqueue(new CallbackNext<BaseResponse<SchedulerModeModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<SchedulerModeModel>> call, Throwable e, Response<BaseResponse<SchedulerModeModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SchedulerModeModel>> call, BaseResponse<SchedulerModeModel> response) {
                        SchedulerModeModel model = response.getResult();
                        // A null result leaves mode at its previous value.
                        if (model == null) return;
                        // Manual is checked first and wins: isManual true and isOctopusEnable true
                        // gives 1, false and true gives 2, and false and false gives 0.
                        if (model.isManual()) {
                            mode.setValue(1);
                        } else if (model.isOctopusEnable()) {
                            mode.setValue(2);
                        } else {
                            mode.setValue(0);
                        }
                    }
                });
    }
}

/*
 * Serves the Octopus Agile fragment: it reads and saves the device's Octopus schedule, fetches
 * rates for a request, and reads and saves the general device schedule. The read calls unwrap
 * their result into octopusSchedule, rate or scheduler. The Octopus schedule save publishes its
 * whole response, success or failure, into setScheduleResult, while the general schedule save only
 * shows a toast. The Octopus calls take typed request objects and the general scheduler takes a
 * map, so there are two separate save paths and the caller picks which to use. No call depends on
 * another having run first.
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
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusGetScheduleModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateRequest;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusSetScheduleRequest;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class OctopusAgileFragmentViewModel extends MyBaseViewModel {
    /**
     * Last non-null Octopus schedule; failures and empty results leave it unchanged.
     */
    public MutableLiveData<DeviceOctopusGetScheduleModel> octopusSchedule = new MutableLiveData<>();
    /**
     * Null after a failure with no response or an unreadable body; otherwise it holds the server's
     * envelope, which the observer must check itself.
     */
    public MutableLiveData<BaseResponse> setScheduleResult = new MutableLiveData<>();
    /**
     * Only written with a non-null result of deviceOctopusRate.
     */
    public MutableLiveData<DeviceOctopusRateModel> rate = new MutableLiveData<>();
    /**
     * Filled by this class's getScheduler, separately from the same-named fields in the activity
     * view models; each instance holds its own value.
     */
    public MutableLiveData<DeviceSchedulerModel> scheduler = new MutableLiveData<>();

    public OctopusAgileFragmentViewModel(Application application, Context context) {
        super(application, context);
    }

    public void deviceGetOctopusSchedule(String sn, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceGetOctopusSchedule(sn)
                .enqueue(new CallbackNext<BaseResponse<DeviceOctopusGetScheduleModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceOctopusGetScheduleModel>> call, Throwable e, Response<BaseResponse<DeviceOctopusGetScheduleModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceOctopusGetScheduleModel>> call, BaseResponse<DeviceOctopusGetScheduleModel> response) {
                        // A null result is dropped, so an earlier schedule stays on screen.
                        if (response.getResult() == null) return;
                        octopusSchedule.setValue(response.getResult());
                    }
                });
    }

    public void deviceSetOctopusSchedule(DeviceOctopusSetScheduleRequest request, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSetOctopusSchedule(request)
                .enqueue(new CallbackNext<BaseResponse>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse> call, Throwable e, Response<BaseResponse> response) {
                        // CallbackNext's own failure handling runs before the result is published,
                        // instead of Utils.toastNetOnFailLog.
                        super.onFail(call, e, response);
                        // no response on network errors
                        setScheduleResult.setValue(response != null ? response.body() : null);

                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse> call, BaseResponse response) {
                        // The whole envelope is published rather than its result, so observers get
                        // the same type on success and failure.
                        setScheduleResult.setValue(response);
                    }
                });
    }

    /** The day's Agile rates of the device's tariff, for the region's rate sheet (rate). */
    public void deviceOctopusRate(DeviceOctopusRateRequest request, DialogViewModel dialog) {
        // The caller builds the whole request; this method adds nothing to it before sending.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceOctopusRate(request)
                .enqueue(new CallbackNext<BaseResponse<DeviceOctopusRateModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceOctopusRateModel>> call, Throwable e, Response<BaseResponse<DeviceOctopusRateModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceOctopusRateModel>> call, BaseResponse<DeviceOctopusRateModel> response) {
                        // A null result keeps the previous rate, so anything bound to rate goes on
                        // showing the last fetched values.
                        if (response.getResult() == null) return;
                        rate.setValue(response.getResult());
                    }
                });
    }

    public void getScheduler(String sn, DialogViewModel dialog) {
        // Same request as ModeSchedulerActivityViewModel.getScheduler, but the result lands in
        // this class's own scheduler field.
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
        // Success only toasts and scheduler is not refreshed, so getScheduler has to run again to
        // show the saved schedule.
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
}

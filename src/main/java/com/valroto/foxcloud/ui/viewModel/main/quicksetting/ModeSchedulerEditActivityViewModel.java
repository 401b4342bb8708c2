/*
 * Backs the schedule edit screen: getScheduler loads the device schedule by serial number into
 * scheduler, and setScheduler saves an edited schedule map. A successful save closes the current
 * activity through AppManager instead of publishing a result. Because of this, the screen has
 * nothing to observe for the save and only binds to scheduler.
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
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.base.AppManager;

public class ModeSchedulerEditActivityViewModel extends MyBaseViewModel {
    /**
     * Set only from a successful getScheduler with a non-null result; a save does not refresh it.
     */
    public MutableLiveData<DeviceSchedulerModel> scheduler = new MutableLiveData<>();

    public ModeSchedulerEditActivityViewModel(Application application, Context context) {
        super(application, context);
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
                        // Empty results are dropped, so a form bound to scheduler keeps whatever
                        // it held before.
                        if (response.getResult() == null) return;
                        scheduler.setValue(response.getResult());
                    }
                });
    }

    public void setScheduler(Map<String, Object> map, DialogViewModel dialog) {
        // The map goes straight to deviceSchedulerSet, so any checks on its contents must happen
        // before this call.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSchedulerSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Success shows a toast and then calls AppManager.finishActivity().
                        // Failure only shows a toast and leaves the edit screen open for another
                        // attempt.
                        ToastUtils.showShort("Update success");
                        AppManager.getInstance().finishActivity();
                    }
                });
    }
}

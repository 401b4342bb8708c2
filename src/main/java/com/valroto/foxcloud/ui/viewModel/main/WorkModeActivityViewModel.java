/*
 * Manages a work mode screen. It loads the available modes and current settings, and writes a
 * chosen mode back through either DeviceApi or USApi. A mode change is tracked with two integer
 * LiveData fields, where -1 means none. Both set methods clear pendingMode when their callback
 * runs, and on failure they first copy its value into previousMode. Success shows a toast. Loads
 * drop null results and toast failures.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.device.WorkModeListModel;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class WorkModeActivityViewModel extends MyBaseViewModel {

    /**
     * Filled by getWorkModeList; it stays without a value until the first non-null result.
     */
    public MutableLiveData<WorkModeListModel> workModeList;
    /**
     * Holds the latest settings from getUsSettingGetModel.
     */
    public MutableLiveData<USSettingGetModel> usSetting;
    /**
     * Starts at -1 and changes only in a set failure callback, where it takes pendingMode's value.
     */
    public MutableLiveData<Integer> previousMode;
    /**
     * -1 means no change is in flight. Both set callbacks reset it to -1 whatever the outcome.
     */
    public MutableLiveData<Integer> pendingMode;

    /**
     * Created with false so observers get a defined value at once; no method here changes it.
     */
    public MutableLiveData<Boolean> loading;

    public WorkModeActivityViewModel(Application application, Context ctx) {
        super(application, ctx);
        // These -1 starting values match what the set callbacks write back, so -1 means idle both
        // before and after a request.
        previousMode = new MutableLiveData<>(-1);
        pendingMode = new MutableLiveData<>(-1);
        loading = new MutableLiveData<>(false);
        workModeList = new MutableLiveData<>();
        usSetting = new MutableLiveData<>();
    }

    /**
     * sn is passed straight to getWorkModeList. A null result keeps the old list and does not
     * notify observers.
     */
    public void getWorkModeList(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getWorkModeList(sn)
                .enqueue(new CallbackNext<BaseResponse<WorkModeListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<WorkModeListModel>> call, Throwable t, Response<BaseResponse<WorkModeListModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WorkModeListModel>> call, BaseResponse<WorkModeListModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        workModeList.setValue(response.getResult());
                    }

                });
    }

    /**
     * The raw Map is passed unchanged to setWorkModeList; its keys and values are not checked
     * here.
     */
    public void setWorkModeList(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).setWorkModeList(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // The order matters: previousMode must read pendingMode before it is
                        // reset. For example, if pendingMode is 2 when the call fails,
                        // previousMode becomes 2 and pendingMode -1; swapping the lines would
                        // store -1.
                        previousMode.setValue(pendingMode.getValue());
                        pendingMode.setValue(-1);
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call,
                                             BaseResponse<Object> response) {
                        // Success shows a toast but leaves previousMode untouched, so it keeps
                        // whatever an earlier failure put there.
                        ToastUtils.showShort(R.string.success);
                        pendingMode.setValue(-1);
                    }

                });
    }

    /**
     * Same flow as getWorkModeList, but through USApi.getSettingGet, filling usSetting.
     */
    public void getUsSettingGetModel(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).getSettingGet(map)
                .enqueue(new CallbackNext<BaseResponse<USSettingGetModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<USSettingGetModel>> call, Throwable t, Response<BaseResponse<USSettingGetModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<USSettingGetModel>> call, BaseResponse<USSettingGetModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        usSetting.setValue(response.getResult());
                    }
                });
    }

    /**
     * Mirrors setWorkModeList through USApi.setSettingSet, with the same pendingMode and
     * previousMode handling.
     */
    public void setUsSettingSet(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).setSettingSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // Same order as in setWorkModeList. If pendingMode was still -1 when the
                        // call failed, previousMode also becomes -1.
                        previousMode.setValue(pendingMode.getValue());
                        pendingMode.setValue(-1);
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        ToastUtils.showShort(R.string.success);
                        pendingMode.setValue(-1);
                    }
                });
    }

}

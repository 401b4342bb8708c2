/*
 * Backs the EMS settings screens: each public method sends one DeviceApi request and, on success,
 * stores the reply in one LiveData field, except setGeneratorSetting, which only shows a toast.
 * The requests are independent and no method reads another's field, so screens may call them in
 * any order. A failure reaches a Utils helper and leaves every field untouched, so an observer
 * cannot tell a failed request from one still in flight. Four of the read methods also drop
 * replies whose result is null, and for those the observer likewise sees no change.
 */
package com.valroto.foxcloud.ui.viewModel.main.ems;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;
import com.valroto.foxcloud.net.model.ems.AddressAssignModel;
import com.valroto.foxcloud.net.model.ems.EmsRateModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingListModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

/**
 * Every method here starts one asynchronous Retrofit request through DeviceApi and returns at
 * once. The result arrives later in the matching MutableLiveData, so callers must observe the
 * field rather than expect a return value.
 */
public class EmsSettingViewModel extends MyBaseViewModel {

    /**
     * Written only by emsSettingGet, with the whole response, and only when its result is
     * non-null.
     */
    public MutableLiveData<BaseResponse<EmsSettingListModel>> emsSettingList = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<AddressAssignModel>> addressAssign = new MutableLiveData<>();
    /**
     * Receives every successful addressAssignSet reply, including one with a null result, so
     * observers should check getResult() before using it.
     */
    public MutableLiveData<BaseResponse<Object>> addressAssignResult = new MutableLiveData<>();
    /**
     * Written only by emsRateGet through postValue, and only when the reply carries a non-null
     * result.
     */
    public MutableLiveData<BaseResponse<EmsRateModel>> emsRate = new MutableLiveData<>();
    /**
     * Receives every successful emsRateSet reply unfiltered, whatever its result holds.
     */
    public MutableLiveData<BaseResponse<Object>> emsRateSetResult = new MutableLiveData<>();
    /**
     * Receives every successful emsSettingDevice reply unfiltered.
     */
    public MutableLiveData<BaseResponse<Object>> emsSettingDeviceResult = new MutableLiveData<>();
    /**
     * Receives every successful emsSettingReset reply unfiltered.
     */
    public MutableLiveData<BaseResponse<Object>> emsSettingResetResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<Object>> genericResult = new MutableLiveData<>();
    /**
     * Holds the bare EmsSettingModel taken out of the response, unlike the other fields, so
     * observers get nothing else from the BaseResponse around it.
     */
    public MutableLiveData<EmsSettingModel> emsSystemSetting = new MutableLiveData<>();
    /**
     * Written only by emsSettingSystemGetUI, with the whole response, when its result is non-null.
     */
    public MutableLiveData<BaseResponse<EMSSettingUiModel>> emsSystemSettingUi = new MutableLiveData<>();

    public EmsSettingViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Hands the caller's raw map to DeviceApi.addressAssignSet unchanged; nothing here checks its
     * keys or values, so the map must already hold what the endpoint expects.
     */
    public void addressAssignSet(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<Object>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .addressAssignSet(map);

        // The dialog view model goes only to CallbackNext; this class does not use it in any other
        // way.
        call.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                // Nothing is posted on failure, so an observer of addressAssignResult receives no
                // value for this call.
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // postValue hands the value to the main thread; if two replies are posted before
                // it runs, observers see only the last one.
                addressAssignResult.postValue(response);
            }
        });
    }

    public void emsRateGet(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<EmsRateModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsRateGet(map);

        call.enqueue(new CallbackNext<BaseResponse<EmsRateModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<EmsRateModel>> call, Throwable throwable, Response<BaseResponse<EmsRateModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsRateModel>> call, BaseResponse<EmsRateModel> response) {
                // A null result ends the callback here, so emsRate keeps its previous value and
                // observers get no notification.
                if (response.getResult() == null) return;
                emsRate.postValue(response);
            }
        });
    }

    public void emsRateSet(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<Object>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsRateSet(map);

        call.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                // As with the other setters, a failed call leaves emsRateSetResult unchanged.
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                emsRateSetResult.postValue(response);
            }
        });
    }

    /**
     * Sends the map to DeviceApi.emsSettingDevice as given and publishes the reply through
     * emsSettingDeviceResult.
     */
    public void emsSettingDevice(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<Object>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsSettingDevice(map);

        call.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                emsSettingDeviceResult.postValue(response);
            }
        });
    }

    /**
     * Takes only the serial number, passed to DeviceApi.emsSettingGet as is; no map is built.
     */
    public void emsSettingGet(String sn, DialogViewModel dialogViewModel) {
        Call<BaseResponse<EmsSettingListModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsSettingGet(sn);

        call.enqueue(new CallbackNext<BaseResponse<EmsSettingListModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<EmsSettingListModel>> call, Throwable throwable, Response<BaseResponse<EmsSettingListModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsSettingListModel>> call, BaseResponse<EmsSettingListModel> response) {
                if (response.getResult() == null) return;
                // setValue notifies observers at once but must run on the main thread, which is
                // where Retrofit's default Android callback executor delivers enqueue callbacks.
                emsSettingList.setValue(response);
            }
        });
    }

    /**
     * Sends the map to DeviceApi.emsSettingReset as given; any reply that reaches onSuccessful is
     * posted, whatever its result.
     */
    public void emsSettingReset(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<Object>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsSettingReset(map);

        call.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                emsSettingResetResult.postValue(response);
            }
        });
    }

    /**
     * Passes sn and device straight through as the two request arguments; either one may be null
     * or empty, since nothing here checks them.
     */
    public void emsSettingSystemGet(String sn, String device, DialogViewModel dialogViewModel) {
        Call<BaseResponse<EmsSettingModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsSettingSystemGet(sn, device);

        call.enqueue(new CallbackNext<BaseResponse<EmsSettingModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<EmsSettingModel>> call, Throwable throwable, Response<BaseResponse<EmsSettingModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsSettingModel>> call, BaseResponse<EmsSettingModel> response) {
                // With a null result the previous EmsSettingModel stays in emsSystemSetting and
                // observers are not called.
                if(response.getResult() == null) return;
                // Only the result is stored, so the reply's other fields are dropped at this
                // point.
                emsSystemSetting.setValue(response.getResult());
            }
        });
    }

    /**
     * Same request shape as emsSettingSystemGet but calls the UI endpoint and keeps the whole
     * response in emsSystemSettingUi.
     */
    public void emsSettingSystemGetUI(String sn, String device, DialogViewModel dialogViewModel) {
        Call<BaseResponse<EMSSettingUiModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .emsSettingSystemGetUI(sn, device);

        call.enqueue(new CallbackNext<BaseResponse<EMSSettingUiModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<EMSSettingUiModel>> call, Throwable throwable, Response<BaseResponse<EMSSettingUiModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EMSSettingUiModel>> call, BaseResponse<EMSSettingUiModel> response) {
                if(response.getResult() == null) return;
                emsSystemSettingUi.setValue(response);
            }
        });
    }

    /**
     * Publishes to no field: success shows a fixed toast and failure goes to
     * Utils.printNetOnFailLog, so a caller has no LiveData to observe for the outcome.
     */
    public void setGeneratorSetting(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<Object>> call = HttpRetrofitClientToken
                .getInstance()
                .create(DeviceApi.class)
                .setEMSGenSetting(map);

        call.enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // The toast runs for every reply that reaches onSuccessful, without looking at the
                // response contents.
                ToastUtils.showShort(R.string.prompt_edit_succeed);
            }
        });
    }
}

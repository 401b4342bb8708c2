/*
 * Loads and edits a device's EMS generator settings. Two read methods fetch the setting values and
 * the screen layout for a serial number and a variables string, a third fetches live generator
 * readings, and setGeneratorSetting submits a map of changes. All four enqueue asynchronous
 * DeviceApi calls through HttpRetrofitClientToken. The read methods store results with setValue,
 * which LiveData accepts only on the main thread, so they rely on Retrofit delivering Android
 * enqueue callbacks there. Results with a null payload are skipped, so each field keeps its
 * previous value.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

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
import com.valroto.foxcloud.net.model.ems.EmsGenRealTimeModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class GeneratorInfoActivityViewModel extends MyBaseViewModel {
    /**
     * Public and never assigned in this class. Each method takes its own serialNumber parameter,
     * which shadows this field.
     */
    public String serialNumber;

    public GeneratorInfoActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Holds the layout model from emsSettingSystemGetUI.
     */
    public MutableLiveData<EMSSettingUiModel> emsSettingUiResult = new MutableLiveData<>();
    /**
     * Holds the setting values from emsSettingSystemGet.
     */
    public MutableLiveData<EmsSettingModel> emsSettingResult = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData but built as a SingleLiveEvent, so code holding this field sees
     * only the base type.
     */
    public MutableLiveData<EmsGenRealTimeModel> generatorRealTimeResult = new SingleLiveEvent<>();

    /**
     * Reads the values named by variables for serialNumber into emsSettingResult. A failure is
     * toasted through toastNetOnFailLog and stores nothing.
     */
    public void emsSettingSystemGet(String serialNumber, String variables, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .emsSettingSystemGet(serialNumber, variables)
                .enqueue(new CallbackNext<BaseResponse<EmsSettingModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EmsSettingModel>> call, Throwable t, Response<BaseResponse<EmsSettingModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EmsSettingModel>> call, BaseResponse<EmsSettingModel> response) {
                        if (response.getResult() == null) return;
                        emsSettingResult.setValue(response.getResult());
                    }
                });
    }

    /**
     * Has the same shape as emsSettingSystemGet, but fetches the layout model into
     * emsSettingUiResult.
     */
    public void emsSettingSystemGetUI(String serialNumber, String variables, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .emsSettingSystemGetUI(serialNumber, variables)
                .enqueue(new CallbackNext<BaseResponse<EMSSettingUiModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EMSSettingUiModel>> call, Throwable t, Response<BaseResponse<EMSSettingUiModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EMSSettingUiModel>> call, BaseResponse<EMSSettingUiModel> response) {
                        if (response.getResult() == null) return;
                        emsSettingUiResult.setValue(response.getResult());
                    }
                });
    }

    /**
     * Fetches live generator data. A failure is only passed to printNetOnFailLog, with no toast,
     * and the field keeps its last reading.
     */
    public void getGeneratorRealTime(String serialNumber, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getEMSGenRealTime(serialNumber)
                .enqueue(new CallbackNext<BaseResponse<EmsGenRealTimeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EmsGenRealTimeModel>> call, Throwable t, Response<BaseResponse<EmsGenRealTimeModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EmsGenRealTimeModel>> call, BaseResponse<EmsGenRealTimeModel> response) {
                        if (response.getResult() == null) return;
                        generatorRealTimeResult.setValue(response.getResult());
                    }
                });
    }

    /**
     * Submits the map unchanged and updates no LiveData. Success only shows the
     * prompt_edit_succeed toast, and failure is only logged, so the screen's displayed values stay
     * as they were until a read method runs again.
     */
    public void setGeneratorSetting(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .setEMSGenSetting(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        ToastUtils.showShort(R.string.prompt_edit_succeed);
                    }
                });
    }
}

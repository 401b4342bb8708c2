package com.valroto.foxcloud.ui.viewModel.main.workmode;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.PeakShavingModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.base.AppManager;

public class PeakShavingActivityViewModel extends MyBaseViewModel {
    public MutableLiveData<PeakShavingModel>peakShaving=new MutableLiveData<>();
    /**
     * These are the values shown before the first load: import limit "0.0" and SOC threshold 0.
     */
    public MutableLiveData<String>importLimit =new MutableLiveData<>("0.0");
    public MutableLiveData<Integer>thresholdSoc=new MutableLiveData<>(0);
    public PeakShavingActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getPeakShaving(String type,String variables,String deviceSN,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getPeakShaving(type,variables,deviceSN).enqueue(new CallbackNext<BaseResponse<PeakShavingModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PeakShavingModel>> call, Throwable t, Response<BaseResponse<PeakShavingModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PeakShavingModel>> call, BaseResponse<PeakShavingModel> response) {
                PeakShavingModel peakShavingModel=response.getResult();
                if (peakShavingModel!=null){
                    peakShaving.setValue(peakShavingModel);
                    // Both settings are read by key from the values map. The import limit stays
                    // the string as returned, and the SOC threshold is parsed as a number and
                    // cut to a whole one, so "20" and "20.0" become 20; an empty or missing one
                    // leaves null, which the seek bar shows as 0.
                    importLimit.setValue(peakShavingModel.getValues().get("peak_shaving_set__import_limit"));
                    String threshold = peakShavingModel.getValues().get("peak_shaving_set__thresholdsoc");
                    thresholdSoc.setValue(TextUtils.isEmpty(threshold) ? null : (int) Float.parseFloat(threshold));
                }
            }
        });
    }

    /**
     * On success the current activity on AppManager is closed. On failure the screen stays open
     * after the toast.
     */
    public void setPeakShaving(Map map,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).setPeakShaving(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                AppManager.getInstance().finishActivity();
            }
        });
    }
}

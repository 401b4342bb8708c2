/*
 * Reads and writes one group of device settings through USApi, using a request map for both calls.
 * getUsSettingGetModel publishes the fetched settings to usSetting. setUsSettingSet only shows a
 * success toast and leaves usSetting untouched, so the screen shows saved values only after
 * another read.
 */
package com.valroto.foxcloud.ui.viewModel.main.workmode;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class SelfPowerActivityViewModel extends MyBaseViewModel {
    /**
     * Null until the first read returns a result.
     */
    public MutableLiveData<USSettingGetModel>usSetting=new MutableLiveData<>();


    public SelfPowerActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * A reply without a result leaves usSetting at its previous value; failures are toasted.
     */
    public void getUsSettingGetModel(Map map, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(USApi.class).getSettingGet(map).enqueue(new CallbackNext<BaseResponse<USSettingGetModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<USSettingGetModel>> call, Throwable t, Response<BaseResponse<USSettingGetModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<USSettingGetModel>> call, BaseResponse<USSettingGetModel> response) {
                if (response.getResult()!=null){
                    usSetting.setValue(response.getResult());
                }
            }
        });
    }

    /**
     * The map is passed through unchanged; the success toast appears for any successful reply,
     * with or without a result.
     */
    public void setUsSettingSet(Map map,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(USApi.class).setSettingSet(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                ToastUtils.showShort(R.string.success);
            }
        });
    }
}

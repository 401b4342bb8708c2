/*
 * Backs the login screen with three network calls whose results land in LiveData. userLogin and
 * versionCheck go through HttpRetrofitClient, while timeZones goes through
 * HttpRetrofitClientToken. Login and time-zone results are kept as whole BaseResponse objects, so
 * observers read the result and status themselves. The version check stores only the unwrapped
 * model.
 */
package com.valroto.foxcloud.ui.viewModel.login;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.LoginModel;
import com.valroto.foxcloud.net.model.TimezonesModel;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends MyBaseViewModel {

    /**
     * These observable fields start non-null (0, false, "123", 0), so bound views never read null
     * from them.
     */
    public ObservableField<Double> doubleField = new ObservableField<>(0D);
    public ObservableField<Boolean> boolField = new ObservableField<>(false);
    public ObservableField<String> stringField = new ObservableField<>("123");
    public ObservableField<Integer> intField = new ObservableField<>(0);
    public MutableLiveData<VersionModel> versionInfo = new MutableLiveData<>();

    //登录结果
    private MutableLiveData<BaseResponse<LoginModel>> loginResult = new MutableLiveData<>();

    //时区结果
    private MutableLiveData<BaseResponse<TimezonesModel>> timeZonesResult = new MutableLiveData<>();

    public LoginViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Returns the mutable holder itself, so callers can observe it and also set it.
     */
    public MutableLiveData<BaseResponse<LoginModel>> getmLogin() {
        return loginResult;
    }

    public MutableLiveData<BaseResponse<TimezonesModel>> getmTimeZones() {
        return timeZonesResult;
    }

    /**
     * 获取时区
     */
    public void timeZones(String timezone, DialogViewModel dialog) {
        // No onFail override is given, so failures get only CallbackNext's own handling. A success
        // with a null result posts nothing.
        HttpRetrofitClientToken.getInstance().create(UserService.class).timeZones(timezone).enqueue(new CallbackNext<BaseResponse<TimezonesModel>>(dialog) {
            @Override
            public void onSuccessful(Call<BaseResponse<TimezonesModel>> call, BaseResponse<TimezonesModel> response) {
                if (response.getResult() == null) return;
                timeZonesResult.setValue(response);
            }
        });
    }

    /**
     * 登录
     */
    public void userLogin(Map map, DialogViewModel dialog) {
        // The raw Map is passed as is to userLogin. The whole response is stored with no null
        // check on its result, so the observer must handle error codes.
        HttpRetrofitClient.getInstance().create(UserService.class).userLogin(map).enqueue(new CallbackNext<BaseResponse<LoginModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<LoginModel>> call, Throwable t, Response<BaseResponse<LoginModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<LoginModel>> call, BaseResponse<LoginModel> response) {
                loginResult.setValue(response);
            }
        });
    }

    /**
     * 版本检查
     */
    public void versionCheck(DialogViewModel dialog) {
        // Failures are only logged, so versionInfo stays unset and observers receive nothing.
        HttpRetrofitClient.getInstance().create(UserService.class).versionCheck().enqueue(new CallbackNext<BaseResponse<VersionModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<VersionModel>> call, Throwable t, Response<BaseResponse<VersionModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<VersionModel>> call, BaseResponse<VersionModel> response) {
                if (response.getResult() == null) return;
                versionInfo.setValue(response.getResult());
            }
        });
    }

}

/*
 * Handles owner registration in two steps. sendCaptcha requests a verification code and records
 * the outcome in captchaSent, and userRegister submits the registration and then navigates onward.
 * Nothing here links the two calls, so any required order between them is left to the caller.
 * Failures in either call go to Utils.toastNetOnFailLog, but only sendCaptcha also records the
 * failure in a flag.
 */
package com.valroto.foxcloud.ui.viewModel.main.register;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.login.StepThreeActivity;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.SPUtils;

public class OwnerRegistrationViewModel extends MyBaseViewModel {
    public OwnerRegistrationViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * False after a failed send and true after a successful one; null until the first request
     * finishes.
     */
    public MutableLiveData<Boolean> captchaSent = new MutableLiveData<>();

    public void sendCaptcha(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).sendCaptcha(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                // Recorded with postValue, which can be called from any thread and takes effect on
                // the main thread afterwards.
                captchaSent.postValue(false);
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                captchaSent.postValue(true);
                ToastUtils.showShort(R.string.prompt_send_captcha_succeed);
            }
        });
    }

    public void userRegister(Map map, DialogViewModel dialogViewModel) {
        //注册
        HttpRetrofitClientToken.getInstance().create(UserService.class).userRegister(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Success is judged from the callback alone; the response body is not
                        // checked.
                        ToastUtils.showShort(R.string.prompt_register_succeed);
                        {
                            // An absent "first_open_app" preference reads as the default -1 and
                            // leads to StepThreeActivity. Otherwise the login screen opens, with
                            // the application instance as its context.
                            if (SPUtils.getInstance().getInt("first_open_app", -1) == -1) {
                                startActivity(StepThreeActivity.class);
                            } else {
                                LoginActivity.launcher(MyApp.getInstance());
                            }
                        }
                    }
                });
    }
}

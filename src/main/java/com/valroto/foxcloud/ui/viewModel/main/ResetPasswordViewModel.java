/*
 * Drives the password-reset screen with two UserService calls. sendCaptcha reports its outcome
 * through captchaSent and a toast. resetPassword shows a success toast and then opens the login
 * screen, without publishing anything. Both methods show failures as toasts through Utils and
 * return before the server answers.
 */
package com.valroto.foxcloud.ui.viewModel.main;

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
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class ResetPasswordViewModel extends MyBaseViewModel {

    /**
     * Null until the first captcha request finishes, then true after a success and false after a
     * failure. Observers can therefore tell a request that was never made from one that failed.
     */
    public MutableLiveData<Boolean> captchaSent = new MutableLiveData<>();

    public ResetPasswordViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Submits the reset with the caller's map; success is signalled only through the toast and the
     * screen change, not through LiveData.
     */
    public void resetPassword(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .resetPassword(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        ToastUtils.showShort(R.string.prompt_update_succeed);
                        // The login screen is opened with the application instance from MyApp,
                        // since this ViewModel holds no Activity.
                        LoginActivity.launcher(MyApp.getInstance());
                    }
                });
    }

    public void sendCaptcha(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .sendCaptcha(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // Posting false matters: without it, a true left from an earlier send
                        // would remain, and the screen would act as if this send had succeeded.
                        captchaSent.postValue(false);
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // postValue works whatever thread CallbackNext uses, and two quick posts
                        // collapse into the last one.
                        captchaSent.postValue(true);
                        ToastUtils.showShort(R.string.prompt_send_captcha_succeed);
                    }
                });
    }

}

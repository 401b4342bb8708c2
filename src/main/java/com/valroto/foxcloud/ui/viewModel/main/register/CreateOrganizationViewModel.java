/*
 * Submits a user registration and, on success, moves the user on based on a stored preference.
 * userRegister enqueues the request with the caller's map. The response body is never read, so any
 * successful callback counts as registered. Failures go to Utils.toastNetOnFailLog and cause no
 * navigation.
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
import me.goldze.mvvmhabit.utils.SPUtils;

public class CreateOrganizationViewModel extends MyBaseViewModel {
    public CreateOrganizationViewModel(Application application, Context context) {
        super(application, context);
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
                        ToastUtils.showShort(R.string.prompt_register_succeed);
                        // getInt returns the default -1 when "first_open_app" has never been
                        // saved. A missing key, or a stored -1, therefore leads to
                        // StepThreeActivity, and any other stored number leads to the login
                        // screen.
                        if (SPUtils.getInstance().getInt("first_open_app", -1) == -1) {
                            startActivity(StepThreeActivity.class);
                        } else {
                            // The login screen is launched with the application instance as its
                            // context, not an activity.
                            LoginActivity.launcher(MyApp.getInstance());
                        }
                    }
                });
    }
}

/*
 * Handles the two captcha steps of installer registration. sendCaptcha requests a code and
 * checkCaptcha verifies one, and each reports its outcome in a Boolean LiveData. Both post false
 * on failure and true on success, so observers get a result either way.
 */
package com.valroto.foxcloud.ui.viewModel.main.register;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class InstallerRegistrationViewModel extends MyBaseViewModel {
    public InstallerRegistrationViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * True after a send succeeds and false after it fails; null until the first request finishes.
     */
    public MutableLiveData<Boolean> captchaSent = new MutableLiveData<>();
    /**
     * Set the same way by checkCaptcha. No toast is shown on a successful check, so the screen has
     * to react to this value itself.
     */
    public MutableLiveData<Boolean> captchaChecked = new MutableLiveData<>();

    public void sendCaptcha(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).sendCaptcha(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                // postValue applies the flag on the main thread later, so observers may get it
                // after the failure handler has run.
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

    /**
     * The map is passed through unchanged; this class does not check that a code was entered.
     */
    public void checkCaptcha(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).checkCaptcha(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                captchaChecked.postValue(false);
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                captchaChecked.postValue(true);
            }
        });
    }
}

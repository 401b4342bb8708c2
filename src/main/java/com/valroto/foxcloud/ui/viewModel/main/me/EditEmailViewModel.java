/*
 * Drives an email-change screen: sendCaptcha requests a verification code and editUserInfo submits
 * the new details, both through the token-carrying client. Results arrive only through captchaSent
 * and emailEdited, and each call shows a toast with either a success message or the error. Nothing
 * in this class ties the two calls together or enforces their order; the caller's maps carry
 * whatever the server expects.
 */
package com.valroto.foxcloud.ui.viewModel.main.me;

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

public class EditEmailViewModel extends MyBaseViewModel {
    public MutableLiveData<Boolean> captchaSent = new MutableLiveData<>();
    /**
     * Starts false and turns true only after a successful edit, which also shows the
     * prompt_edit_succeed toast; a failure sets it back to false.
     */
    public MutableLiveData<Boolean> emailEdited = new MutableLiveData<>(false);

    public EditEmailViewModel(Application application, Context context) {
        super(application, context);
    }

    public void editUserInfo(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.editUserInfo(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // The error toast and the reset to false happen in the same callback, so
                        // observers see the flag change right after the message appears.
                        Utils.toastNetOnFailLog(t, response);
                        emailEdited.setValue(false);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        ToastUtils.showShort(R.string.prompt_edit_succeed);
                        emailEdited.setValue(true);
                    }
                });
    }

    /**
     * Requests a verification code with the caller's map; the result lands in captchaSent and a
     * toast reports success or the error.
     */
    public void sendCaptcha(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.sendCaptcha(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // postValue queues the update for the main thread, whereas the
                        // editUserInfo callbacks use setValue, which must itself run on the main
                        // thread.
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
}

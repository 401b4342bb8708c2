/*
 * Submits a password change through the token-carrying client and reports the outcome as a Boolean
 * in passwordChanged. changePassword passes the caller's map unchanged, sets true on success and
 * false on failure, and on failure also hands the error to Utils.toastNetOnFailLog.
 */
package com.valroto.foxcloud.ui.viewModel.main.me;

import android.app.Application;
import android.content.Context;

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
import androidx.lifecycle.MutableLiveData;

public class ChangePasswordViewModel extends MyBaseViewModel {

    /**
     * Has no initial value, so observers receive nothing until the first call completes one way or
     * the other.
     */
    public MutableLiveData<Boolean> passwordChanged = new MutableLiveData<>();

    public ChangePasswordViewModel(Application application, Context context) {
        super(application, context);
    }

    public void changePassword(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.changePassword(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // Publishing false on failure gives observers a result for every completed
                        // call, not just successful ones.
                        passwordChanged.setValue(false);
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        passwordChanged.setValue(true);
                    }
                });
    }


}

/*
 * Serves a settings screen with three token-authenticated calls: reading carbon information,
 * toggling a carbon transform setting, and cancelling the account. Each method queues one request
 * and, on success, writes one LiveData field; on failure it only hands the error to
 * Utils.toastNetOnFailLog and leaves every field unchanged. The toggle publishes the caller's
 * intended state rather than anything from the response, so observers learn the new value only
 * once the server accepts it.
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
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class SystemSettingsViewModel extends MyBaseViewModel {

    /**
     * Starts false and only ever moves to true; nothing here resets it after a cancellation.
     */
    public MutableLiveData<Boolean> accountCancelled = new MutableLiveData<>(false);
    public MutableLiveData<CarbonInfoModel> carbonInfo = new MutableLiveData<>();
    /**
     * No initial value; it holds the last checked state the server accepted.
     */
    public MutableLiveData<Boolean> carbonTransform = new MutableLiveData<>();

    public SystemSettingsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * onePage is passed straight to the service call and not kept anywhere.
     */
    public void getCarbonInfo(boolean onePage, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.getCarbonInfo(onePage)
                .enqueue(new CallbackNext<BaseResponse<CarbonInfoModel>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<CarbonInfoModel>> call, Throwable t,
                                          Response<BaseResponse<CarbonInfoModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<CarbonInfoModel>> call, BaseResponse<CarbonInfoModel> response) {
                        // A success envelope with no result is skipped, so carbonInfo never
                        // becomes null through this path.
                        if (response.getResult() == null)
                            return;
                        carbonInfo.setValue(response.getResult());
                    }
                });
    }

    /**
     * map is the request body; checked is not sent by this method but captured for the callback.
     * For example, turning the switch on calls with checked true, and carbonTransform becomes true
     * only after the server reports success.
     */
    public void setCarbonTransform(Map map, boolean checked, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.setCarbonTransform(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        // On failure carbonTransform keeps its previous value, so it never reports
                        // a state the server rejected.
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        carbonTransform.setValue(checked);
                    }
                });
    }

    /**
     * Cancels the account with the caller's map; success sets accountCancelled to true, and a
     * failure only shows the error.
     */
    public void userCancel(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.userCancel(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        accountCancelled.setValue(true);
                    }
                });
    }
}

/*
 * Fetches version information from the server without a login token and exposes it to the screen.
 * versionCheck builds a UserService from the plain HttpRetrofitClient and queues the request. The
 * success callback stores a non-null result in version, while failures are only logged, so version
 * keeps its previous value.
 */
package com.valroto.foxcloud.ui.viewModel.main.me;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class AboutViewModel extends MyBaseViewModel {

    /**
     * Starts empty and holds null until the first successful check that carries a result;
     * observers receive each later result too.
     */
    public MutableLiveData<VersionModel> version = new MutableLiveData<>();

    public AboutViewModel(Application application, Context context) {
        super(application, context);
    }

    public void versionCheck(DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClient.getInstance().create(UserService.class);
        userService.versionCheck()
                .enqueue(new CallbackNext<BaseResponse<VersionModel>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<VersionModel>> call, Throwable t, Response<BaseResponse<VersionModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<VersionModel>> call, BaseResponse<VersionModel> response) {
                        // A success envelope without a result is ignored rather than pushed to
                        // observers as null.
                        if (response.getResult() == null)
                            return;
                        version.setValue(response.getResult());
                    }
                });
    }


}

/*
 * Runs one module check through PlantApi and exposes each successful reply through
 * moduleCheckResult, which callers can also reach through getmModuleCheck. Every successful reply
 * is stored, even one with a null result, so observers must check it themselves. A failure goes to
 * a Utils helper and leaves the field unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.localnetwork;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.ModuleCheckModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class MeshSetNewViewModel extends MyBaseViewModel {

    public MutableLiveData<BaseResponse<ModuleCheckModel>> moduleCheckResult = new MutableLiveData<>();

    public MeshSetNewViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Returns the same object as the public field, so observing either one gives the same updates.
     */
    public MutableLiveData<BaseResponse<ModuleCheckModel>> getmModuleCheck() {
        return moduleCheckResult;
    }

    /**
     * Passes the caller's map unchanged to PlantApi.moduleCheck; no keys are added or checked
     * here.
     */
    public void moduleCheck(Map map, DialogViewModel dialogViewModel) {
        Call<BaseResponse<ModuleCheckModel>> call = HttpRetrofitClientToken
                .getInstance()
                .create(PlantApi.class)
                .moduleCheck(map);

        call.enqueue(new CallbackNext<BaseResponse<ModuleCheckModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<ModuleCheckModel>> call, Throwable throwable, Response<BaseResponse<ModuleCheckModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<ModuleCheckModel>> call, BaseResponse<ModuleCheckModel> response) {
                // Unlike the EMS read methods, the reply is stored without a null-result check.
                moduleCheckResult.setValue(response);
            }
        });
    }
}

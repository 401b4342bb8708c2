/*
 * Asks the user service to generate an invite code and exposes it through inviteCode. codeGenerate
 * passes the caller's map straight through as the request parameters and enqueues the call. On
 * success it stores a non-null result; failures go to Utils.toastNetOnFailLog and leave inviteCode
 * unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.register;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.register.InviteCodeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class AgentInviteViewModel extends MyBaseViewModel {
    public AgentInviteViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Holds the most recent invite code. Observers see a new value only after a successful call
     * with a non-null result.
     */
    public MutableLiveData<InviteCodeModel> inviteCode = new MutableLiveData<>();

    public void codeGenerate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).codeGenerate(map).enqueue(new CallbackNext<BaseResponse<InviteCodeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<InviteCodeModel>> call, Throwable t, Response<BaseResponse<InviteCodeModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<InviteCodeModel>> call, BaseResponse<InviteCodeModel> response) {
                if (response.getResult() == null) return;
                // postValue can be called from any thread and applies the value on the main thread
                // later, so reading the value right after this may still return the old code.
                inviteCode.postValue(response.getResult());
            }
        });
    }
}

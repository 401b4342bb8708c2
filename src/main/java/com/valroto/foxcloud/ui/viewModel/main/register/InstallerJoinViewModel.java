/*
 * Backs a join screen with three independent requests to the user service: looking up the
 * AgentInfoModel for a code, joining an organization, and registering a user. getCodeInfo
 * publishes the lookup result through agentInfo. joinOrganization and userRegister only show a
 * success toast, and userRegister then navigates based on the "first_open_app" preference. Nothing
 * in this class ties the calls together, so any order the screen needs, such as looking up a code
 * before joining, is up to the caller. Every failure goes to Utils.toastNetOnFailLog.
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
import com.valroto.foxcloud.net.model.register.AgentInfoModel;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.login.StepThreeActivity;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.SPUtils;

public class InstallerJoinViewModel extends MyBaseViewModel {
    public InstallerJoinViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Keeps its previous value when a lookup fails or returns a null result, so an earlier agent
     * can stay visible after a failed lookup of a new code.
     */
    public MutableLiveData<AgentInfoModel> agentInfo = new MutableLiveData<>();

    /**
     * The code goes to codeInfo exactly as given; no trimming or empty check happens here.
     */
    public void getCodeInfo(String code, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).codeInfo(code).enqueue(new CallbackNext<BaseResponse<AgentInfoModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<AgentInfoModel>> call, Throwable t, Response<BaseResponse<AgentInfoModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<AgentInfoModel>> call, BaseResponse<AgentInfoModel> response) {
                if (response.getResult() != null) agentInfo.setValue(response.getResult());
            }
        });
    }

    public void joinOrganization(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).joinOrganization(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The response body is ignored and nothing is published, so this toast is
                        // the only sign of success.
                        ToastUtils.showShort(R.string.prompt_join_organization_succeed);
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
                        ToastUtils.showShort(R.string.prompt_register_succeed);
                        // A missing "first_open_app" entry reads as -1 and sends the user to
                        // StepThreeActivity; any other stored value opens the login screen.
                        if (SPUtils.getInstance().getInt("first_open_app", -1) == -1) {
                            startActivity(StepThreeActivity.class);
                        } else {
                            LoginActivity.launcher(MyApp.getInstance());
                        }
                    }
                });
    }
}

/*
 * Requests the remaining backup energy from the US API and publishes the result to
 * backupRemaining. The call runs asynchronously through a token-backed Retrofit client, with a
 * CallbackNext bound to the caller's DialogViewModel. The caller builds the full parameter map.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class BackUpRemainingActivityViewModel extends MyBaseViewModel {
    public MutableLiveData<BackupRemainingModel> backupRemaining = new MutableLiveData<>();

    public BackUpRemainingActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getBackupEnergy(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(USApi.class)
                .getBackupEnergy(map)

                .enqueue(new CallbackNext<BaseResponse<BackupRemainingModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BackupRemainingModel>> call, Throwable e, Response<BaseResponse<BackupRemainingModel>> response) {

                        // A failure goes to toastNetOnFailLog rather than the print variant the
                        // other view models use, and backupRemaining keeps its previous value.
                        Utils.toastNetOnFailLog(e, response);

                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BackupRemainingModel>> call, BaseResponse<BackupRemainingModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        // postValue hands the value to the main thread; if several values are
                        // posted before it runs, observers see only the last. A null result never
                        // reaches this line.
                        backupRemaining.postValue(response.getResult());
                    }
                });
    }
}

package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds state for the main screen: the plant list, the selected plant and the version check
 * result.
 */
public class MainViewModel extends MyBaseViewModel {
    /**
     * The list is final, so callers change its contents in place rather than replacing it, and
     * every holder of the reference sees the changes.
     */
    public final List<PlantDropListModel.PlantBean> plantList = new ArrayList<>();
    /**
     * The overview tabs refill the same list under this name.
     */
    public final List<PlantDropListModel.PlantBean> plantDropList = plantList;
    /**
     * Starts as false, so observers have a value before anything sets it.
     */
    public MutableLiveData<Boolean> booleanState = new MutableLiveData<>(false);
    /**
     * The plant tab raises this flag when plants were added or deleted; the overview tabs read
     * and clear it under the other name when they are shown again.
     */
    public final MutableLiveData<Boolean> plantListChanged = booleanState;
    public final MutableLiveData<Boolean> needRefresh = booleanState;
    public MutableLiveData<VersionModel> versionInfo = new MutableLiveData<>();
    /**
     * The plant chosen last in the plant or the device tab; each tab follows the other's choice.
     */
    public PlantDropListModel.PlantBean currentPlant;

    public MainViewModel(Application application, Context context) {
        super(application, context);
    }

    public void versionCheck(DialogViewModel viewModel) {
        // Uses HttpRetrofitClient, not the HttpRetrofitClientToken used by the other view models
        // here.
        HttpRetrofitClient
                .getInstance()
                .create(UserService.class)
                .versionCheck()
                .enqueue(new CallbackNext<BaseResponse<VersionModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<VersionModel>> call, Throwable e, Response<BaseResponse<VersionModel>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<VersionModel>> call, BaseResponse<VersionModel> response) {
                        // A missing result leaves versionInfo unchanged, so observers are never
                        // told that no version came back.
                        if (response.getResult() == null) {
                            return;
                        }
                        versionInfo.setValue(response.getResult());
                    }
                });
    }
}

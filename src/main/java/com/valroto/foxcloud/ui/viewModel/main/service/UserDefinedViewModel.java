/*
 * Lists the user's data report templates and deletes one by position, exposing the list and the
 * position of the last deletion as LiveData for a screen to observe. Both calls go through
 * ServiceApi with a CallbackNext built from the caller's DialogViewModel, and failures are passed
 * to Utils.toastNetOnFailLog. Deleting never changes dataReportTemplateList; it only reports an
 * index through deletedIndex.
 */
package com.valroto.foxcloud.ui.viewModel.main.service;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ServiceApi;
import com.valroto.foxcloud.net.model.service.DataReportTemplateListModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class UserDefinedViewModel extends MyBaseViewModel {
    public MutableLiveData<DataReportTemplateListModel> dataReportTemplateList = new MutableLiveData<>();

    /**
     * Starts at -1, the same value written on failure, so -1 means there is no successful deletion
     * to apply; any other value is the caller's index, never checked against the size of the list.
     */
    public MutableLiveData<Integer> deletedIndex = new MutableLiveData<>(-1);

    public UserDefinedViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * deleteIndex is carried through to deletedIndex only on success: deleting the row at 2 sets
     * 2, while a failure sets -1. LiveData notifies even when the same value is set again, so two
     * successful deletes at index 2 both reach the observer.
     */
    public void deleteDataReportTemplate(Map map, int deleteIndex, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .deleteDataReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                        deletedIndex.setValue(-1);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The success toast is shown for any successful reply, whatever the
                        // response holds, and before deletedIndex changes.
                        ToastUtils.showShort(R.string.prompt_delete_succeed);
                        deletedIndex.setValue(deleteIndex);
                    }
                });
    }

    public void getDataReportTemplateList(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getDataReportTemplateList()
                .enqueue(new CallbackNext<BaseResponse<DataReportTemplateListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DataReportTemplateListModel>> call, Throwable t, Response<BaseResponse<DataReportTemplateListModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DataReportTemplateListModel>> call, BaseResponse<DataReportTemplateListModel> response) {
                        // A success with no result is ignored, so dataReportTemplateList keeps the
                        // previous list and observers are not notified.
                        if (response.getResult() == null) {
                            return;
                        }
                        dataReportTemplateList.setValue(response.getResult());
                    }
                });
    }

}

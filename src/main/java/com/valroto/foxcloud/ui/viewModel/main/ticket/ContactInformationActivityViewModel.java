/*
 * Fetches the contact page data with one tokened request and hands it to the screen through two
 * LiveData fields. getContactInfo enqueues the call; on success it publishes the head block and
 * the region list, then saves the head block's five text fields to SPUtils. A reply with no result
 * leaves both fields as they were, and a failure only produces a toast through Utils.
 */
package com.valroto.foxcloud.ui.viewModel.main.ticket;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.ticket.ContactInfoModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Loads the contact screen data and also writes the head block into SPUtils under
 * head_info_* keys, where it can be read without repeating this request.
 */
public class ContactInformationActivityViewModel extends MyBaseViewModel {
    /**
     * Starts with an empty HeadInfo rather than null, so observers and bindings have an object to
     * read before the request returns; regionInfos has no such default and stays null until the
     * first result.
     */
    public MutableLiveData<ContactInfoModel.HeadInfo>headInfo=new MutableLiveData<>(new ContactInfoModel.HeadInfo());
    public MutableLiveData<List<ContactInfoModel.RegionInfo>>regionInfos=new MutableLiveData<>();

    public ContactInformationActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getContactInfo(DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).getContactInfo().enqueue(new CallbackNext<BaseResponse<ContactInfoModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<ContactInfoModel>> call, Throwable t, Response<BaseResponse<ContactInfoModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<ContactInfoModel>> call, BaseResponse<ContactInfoModel> response) {
                if (response.getResult()==null){
                    return;
                }
                ContactInfoModel.HeadInfo headInfo1=response.getResult().getHeadInfo();

                headInfo.setValue(headInfo1);
                regionInfos.setValue(response.getResult().getRegionInfo());
                // Each put replaces the value stored under the same key, so the stored block
                // matches the last reply that carried a result.
                SPUtils.getInstance().put("head_info_name",headInfo1.getName());
                SPUtils.getInstance().put("head_info_address",headInfo1.getAddress());
                SPUtils.getInstance().put("head_info_general_phone",headInfo1.getGeneralPhone());
                SPUtils.getInstance().put("head_info_sales_phone",headInfo1.getSalesPhone());
                SPUtils.getInstance().put("head_info_link",headInfo1.getLink());
            }
        });
    }

}

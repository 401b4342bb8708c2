/*
 * Backs the support ticket form: it loads the user profile, the plant drop-down list and the
 * devices of a chosen plant, uploads an attachment and submits the ticket. Each method enqueues
 * one tokened Retrofit call and, when a result comes back, replaces the matching LiveData field
 * that the screen observes. No method reads another's field, so the caller sets the order, for
 * example taking a plant from plantDropList before passing its id to queryDeviceOverview. Lookup
 * failures go to printNetOnFailLog, while failures of the upload and of ticket creation go to
 * toastNetOnFailLog.
 */
package com.valroto.foxcloud.ui.viewModel.main.ticket;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.device.TicketDeviceListModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.ticket.TicketAttachmentModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class SupportActivityViewModel extends MyBaseViewModel {
    /**
     * userInfo starts with an empty UserInfoModel so the form can bind before getUserInfo returns;
     * the other three fields start null.
     */
    public MutableLiveData<UserInfoModel>userInfo=new MutableLiveData<>(new UserInfoModel());
    public MutableLiveData<PlantDropListModel>plantDropList=new MutableLiveData<>();
    public MutableLiveData<List<TicketDeviceListModel>>deviceList=new MutableLiveData<>();
    public MutableLiveData<TicketAttachmentModel>attachment=new MutableLiveData<>();


    public SupportActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * The map is sent as given and no field is updated; the success toast is shown on any
     * successful reply, even one without a result.
     */
    public void createTicket(Map map,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).createTicket(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                ToastUtils.showShort(R.string.success);
            }
        });
    }


    public void getUserInfo(DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).getUserInfo().enqueue(new CallbackNext<BaseResponse<UserInfoModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<UserInfoModel>> call, Throwable t, Response<BaseResponse<UserInfoModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<UserInfoModel>> call, BaseResponse<UserInfoModel> response) {
                if (response.getResult()==null){
                    return;
                }
                userInfo.setValue(response.getResult());
            }
        });
    }

    /**
     * The devices for the given plant id replace deviceList as a whole; a reply without a result
     * keeps the devices of the previously queried plant.
     */
    public void queryDeviceOverview(String plantid,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).getTicketPlantDeviceList(plantid).enqueue(new CallbackNext<BaseResponse<List<TicketDeviceListModel>>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<List<TicketDeviceListModel>>> call, Throwable t, Response<BaseResponse<List<TicketDeviceListModel>>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<List<TicketDeviceListModel>>> call, BaseResponse<List<TicketDeviceListModel>> response) {
                if (response.getResult()==null){
                    return;
                }
                deviceList.setValue(response.getResult());
            }
        });
    }


    /**
     * The three paging arguments go straight to PlantApi and the reply replaces plantDropList, so
     * loading page 2 replaces page 1 instead of appending to it.
     */
    public void queryPlantDropList(boolean isGerReal, int currentPage, int pageSize,boolean b,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).getPlantDropList(isGerReal,currentPage,pageSize).enqueue(new CallbackNext<BaseResponse<PlantDropListModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantDropListModel>> call, Throwable t, Response<BaseResponse<PlantDropListModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantDropListModel>> call, BaseResponse<PlantDropListModel> response) {
                if (response.getResult()==null){
                    return;
                }
                plantDropList.setValue(response.getResult());
            }
        });
    }

    /**
     * Sends one multipart request with the file under the part name attachment plus two text
     * parts, md5 and useFor. The declared checked exceptions reach the caller while the parts are
     * being built, before the call is enqueued.
     */
    public void uploadAttachment(String screenShotUrl,String contentType,String useFor,DialogViewModel dialogViewModel) throws NoSuchAlgorithmException, IOException {

        File file=new File(screenShotUrl);
        // The md5 text comes from Md5Util applied to the screenShotUrl argument and travels as its
        // own form field next to the file.
        RequestBody requestBodyMD5=RequestBody.create(MediaType.parse("multipart/form-data"), Md5Util.getMD5(screenShotUrl));

        RequestBody body = RequestBody.create(MediaType.parse(contentType),file);
        // The file name sent is the last path segment, so screenShotUrl /sdcard/Pictures/shot.png
        // is uploaded as shot.png, with the MIME type given in contentType.
        MultipartBody.Part part=MultipartBody.Part.createFormData("attachment",file.getName(),body);

        RequestBody useForBody = RequestBody.create(MediaType.parse("multipart/form-data"), useFor);

        // The map keys become the form field names of the two text parts.
        Map<String,RequestBody> map=new HashMap<>();
        map.put("md5",requestBodyMD5);
        map.put("useFor",useForBody);

        HttpRetrofitClientToken.getInstance().create(UserService.class).ticketAttachmentUpload(part, map).enqueue(new CallbackNext<BaseResponse<TicketAttachmentModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<TicketAttachmentModel>> call, Throwable t, Response<BaseResponse<TicketAttachmentModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<TicketAttachmentModel>> call, BaseResponse<TicketAttachmentModel> response) {
                if (response.getResult()==null){
                    return;
                }
                // The screen reads the uploaded attachment from this field; each new upload with a
                // result replaces the previous one.
                attachment.setValue(response.getResult());
            }

        });



    }
}

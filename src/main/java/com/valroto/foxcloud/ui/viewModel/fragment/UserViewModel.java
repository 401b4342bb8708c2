/*
 * Holds the signed-in user's profile state for a screen and fills it from three asynchronous
 * UserService calls made through HttpRetrofitClientToken. getUserInfo replaces the whole userInfo
 * model. attachmentUpload uploads an image and writes the returned file ID into headImgId and into
 * the model already held. userLogOut only flips logOutResult to true. Each call hands the caller's
 * DialogViewModel to CallbackNext, and every result arrives later in a callback, never in the
 * calling method.
 */
package com.valroto.foxcloud.ui.viewModel.fragment;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.user.UserAttachmentPicModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class UserViewModel extends MyBaseViewModel {
    /**
     * Stays empty until an upload callback succeeds, so reading it straight after attachmentUpload
     * returns still gives the earlier value.
     */
    public String headImgId = "";
    /**
     * Starts with an empty model rather than null, so the getValue().setHeadImg call in the upload
     * callback has an object to change even if getUserInfo has not finished.
     */
    public MutableLiveData<UserInfoModel> userInfo = new MutableLiveData<>(new UserInfoModel());
    /**
     * Starts false and is only ever set to true here, so an observer attached after a successful
     * logout still sees true.
     */
    public MutableLiveData<Boolean> logOutResult = new MutableLiveData<>(false);

    public UserViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * type must be a media type string; MediaType.parse returns null for one it cannot parse. If
     * Md5Util.getMD5 throws, the exception reaches the caller and nothing is enqueued.
     */
    public void attachmentUpload(String filePath, String type, DialogViewModel dialog) throws NoSuchAlgorithmException, IOException {
        File file = new File(filePath);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Md5Util.getMD5(filePath));
        RequestBody headImg = RequestBody.create(MediaType.parse(type), file);

        //创建MultipartBody.Part
        MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", file.getName(), headImg);
        // The image goes in the "attachment" form part and the digest in the token part, in that
        // order, to userIconUpload.
        HttpRetrofitClientToken.getInstance().create(UserService.class).userIconUpload(body, token)
                .enqueue(new CallbackNext<BaseResponse<UserAttachmentPicModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<UserAttachmentPicModel>> call, Throwable t, Response<BaseResponse<UserAttachmentPicModel>> response) {
                        Utils.printNetOnFailLog(t,response);
                    }

                    // A response with a null result is ignored, so headImgId and the model keep
                    // their previous values.
                    @Override
                    public void onSuccessful(Call<BaseResponse<UserAttachmentPicModel>> call, BaseResponse<UserAttachmentPicModel> response) {
                        if (response.getResult() == null) return;
                        headImgId = response.getResult().getFileID();
                        if (!TextUtils.isEmpty(headImgId)) {
                            // Changes the held model in place instead of calling setValue, so
                            // LiveData observers get no new emission; the new ID is only seen by
                            // code that later reads getValue().
                            userInfo.getValue().setHeadImg(headImgId);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).getUserInfo().enqueue(new CallbackNext<BaseResponse<UserInfoModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<UserInfoModel>> call, Throwable t, Response<BaseResponse<UserInfoModel>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            // Replaces the model wholesale, so a head image ID set earlier by attachmentUpload is
            // lost unless the server's copy already has it.
            @Override
            public void onSuccessful(Call<BaseResponse<UserInfoModel>> call, BaseResponse<UserInfoModel> response) {
                if (response.getResult() == null) return;
                userInfo.setValue(response.getResult());

            }
        });
    }

    /**
     * 退出当前账号
     */
    public void userLogOut(DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(UserService.class).userLogOut().enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(t,response);
            }

            // Any successful response counts, with no check of its result or body fields.
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                logOutResult.setValue(true);
            }
        });
    }
}

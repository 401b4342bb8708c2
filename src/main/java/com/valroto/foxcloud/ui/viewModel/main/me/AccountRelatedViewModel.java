/*
 * Backs account screens that upload a picture, edit user details and request a captcha, each
 * through a service built from the token-carrying HttpRetrofitClientToken. Every method queues one
 * asynchronous call and reports only through its LiveData field, so callers observe
 * uploadedFilePath, userInfoEdited or captchaSent rather than reading a return value. The three
 * calls share no state and need no fixed order; each passes the caller's DialogViewModel on to
 * CallbackNext.
 */
package com.valroto.foxcloud.ui.viewModel.main.me;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.user.UserAttachmentPicModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class AccountRelatedViewModel extends MyBaseViewModel {
    /**
     * Set only when an upload succeeds with a non-empty path; a failed or empty upload leaves the
     * last value in place.
     */
    public MutableLiveData<String> uploadedFilePath = new MutableLiveData<>();
    /**
     * Starts false so observers have a defined value before any edit; it becomes true on success
     * and false again on failure.
     */
    public MutableLiveData<Boolean> userInfoEdited = new MutableLiveData<>(false);
    /**
     * No initial value; written with postValue, so the update is queued for observers on the main
     * thread whichever thread the callback runs on.
     */
    public MutableLiveData<Boolean> captchaSent = new MutableLiveData<>();

    public AccountRelatedViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Sends the file at filePath as the attachment part together with its MD5 digest as a second
     * part. Any checked exception reaches the caller before the request is queued, and then no
     * LiveData field changes.
     */
    public void attachmentUpload(String filePath, String mediaType,
                                 DialogViewModel dialogVM) throws NoSuchAlgorithmException, IOException {
        File multipartFile = new File(filePath);
        // The digest travels as its own request body, separate from the file bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), Md5Util.getMD5(filePath));
        // mediaType is the file's content type as the caller gives it; OkHttp reads the file when
        // the body is written, not at this point.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), multipartFile);
        // 在添加part中添加filename
        MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", multipartFile.getName(), fileBody);
        UserService userService = HttpRetrofitClientToken.getInstance()
                .create(UserService.class);

        userService.userIconUpload(part, requestBody)
                .enqueue(new CallbackNext<BaseResponse<UserAttachmentPicModel>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<UserAttachmentPicModel>> call, Throwable t,
                                          Response<BaseResponse<UserAttachmentPicModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<UserAttachmentPicModel>> call, BaseResponse<UserAttachmentPicModel> response) {
                        if (response.getResult() == null)
                            return;
                        // A null or empty file path counts as no result and is not published.
                        if (!TextUtils.isEmpty(response.getResult().getFilePath())) {
                            uploadedFilePath.setValue(response.getResult().getFilePath());
                        }
                    }
                });
    }

    /**
     * Posts the caller's map of fields unchanged; the outcome reaches observers only through
     * userInfoEdited.
     */
    public void editUserInfo(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.editUserInfo(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(t, response);
                        // Resetting to false lets an observer tell a failed edit from a success
                        // even after an earlier edit set true.
                        userInfoEdited.setValue(false);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        userInfoEdited.setValue(true);
                    }
                });
    }

    /**
     * Requests a captcha with the caller's map; success also shows a short toast, while failure
     * hands the error to Utils.toastNetOnFailLog.
     */
    public void sendCaptcha(Map map, DialogViewModel dialogVM) {
        UserService userService = HttpRetrofitClientToken.getInstance().create(UserService.class);
        userService.sendCaptcha(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t,
                                          Response<BaseResponse<Object>> response) {
                        captchaSent.postValue(false);
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        captchaSent.postValue(true);
                        ToastUtils.showShort(R.string.prompt_send_captcha_succeed);
                    }
                });
    }

}

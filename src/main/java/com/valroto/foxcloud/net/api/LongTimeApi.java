package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 接口 - 长超时接口
 */
public interface LongTimeApi {

    /**
     * 微逆 - 智能识别
     */
    @Multipart
    @POST("/dew/v0/plant/micro/recognize")
    Call<BaseResponse<MicroRecognizeList>> plantMicroRecognize(@Part MultipartBody.Part imageFile);
}

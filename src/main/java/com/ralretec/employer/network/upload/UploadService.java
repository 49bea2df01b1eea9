/*
 * Retrofit service for multipart POST uploads against the host tagged HOST_COMMON, each returning
 * an Rx Observable of NetWordResult.
 */
package com.ralretec.employer.network.upload;

import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.framwork.NetWordResult;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

@Host(host = "HOST_COMMON")
public interface UploadService {

    //单个上传
    @POST("/v1/upload/single")
    Observable<NetWordResult> uploadSingle(@Body MultipartBody body);

    //多个上传
    @POST("/v1/upload/multi")
    Observable<NetWordResult> uploadMulti(@Body MultipartBody body);

    /**
     * Sends the multipart body to the user profile endpoint instead of an upload path; the
     * response arrives in the same NetWordResult shape.
     */
    @POST("/v1/user/profile")
    Observable<NetWordResult> upLoadHeadPic(@Body MultipartBody body);
}

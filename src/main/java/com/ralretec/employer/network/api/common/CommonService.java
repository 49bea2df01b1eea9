/*
 * Retrofit interface with two endpoint-agnostic calls. get sends a query map and post sends a
 * prebuilt body, each to a path chosen per call through @Url, and each answers with an Observable
 * of NetWordResult.
 */
package com.ralretec.employer.network.api.common;

import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.framwork.NetWordResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 基础服务的通用接口：路径由 CommonApiRequest 给出，以 "/" 开头，从主机根路径解析。
 */
@Host(host = "HOST_COMMON")
public interface CommonService {

    @GET
    Observable<NetWordResult> get(@Url String path, @QueryMap Map<String, Object> query);

    @POST
    Observable<NetWordResult> post(@Url String path, @Body RequestBody body);
}

/*
 * Declares the server endpoints as a Retrofit interface, where each method maps one path to an
 * RxJava Observable of NetWordResult that Retrofit builds when the method is called. GET endpoints
 * take a @QueryMap, whose entries become query-string pairs, while POST endpoints take a
 * ready-made OkHttp RequestBody that is sent as the request body. ServiceApi picks a method here
 * by tag and builds the argument type that method expects.
 */
package com.ralretec.employer.network.api.service;

import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.framwork.NetWordResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The host key is given by the Host annotation, not by a base URL in this interface;
 * ServiceApiRequest carries the same key.
 */
@Host(host = "HOST_SERVICE")
public interface Service {
    /**
     * Paths start with a slash, so Retrofit resolves them against the root of the base URL and
     * drops any path segment the base URL has.
     */
    @GET("/certification-personal-info")
    Observable<NetWordResult> id_card(@QueryMap Map<String, Object> map);

    /**
     * The caller builds the body, and Retrofit sends it unchanged with whatever content type that
     * RequestBody carries.
     */
    @POST("/login")
    Observable<NetWordResult> login(@Body RequestBody body);

    @POST("/register")
    Observable<NetWordResult> register(@Body RequestBody body);

    @POST("/certification-personal")
    Observable<NetWordResult> auth2(@Body RequestBody body);

    @GET("/certification-company-size")
    Observable<NetWordResult> company_size(@QueryMap Map<String, Object> map);

    @GET("/certification-company-info")
    Observable<NetWordResult> company_info(@QueryMap Map<String, Object> map);

    @POST("/certification-company-notice")
    Observable<NetWordResult> company_notice(@Body RequestBody body);

    /**
     * ServiceApi fills this body with RequestBodyUtil.createFormRequestBody, while every other
     * POST endpoint gets createMapRequestBody.
     */
    @POST("/certification-company-perfect")
    Observable<NetWordResult> company_perfect(@Body RequestBody body);

    @POST("/certification-company")
    Observable<NetWordResult> company(@Body RequestBody body);

    @GET("/employer-label-industry")
    Observable<NetWordResult> industry_label(@QueryMap Map<String, Object> map);

    @GET("/employer-label-company-types")
    Observable<NetWordResult> company_type(@QueryMap Map<String, Object> map);

    @GET("/employer-label-job-types")
    Observable<NetWordResult> job_type(@QueryMap Map<String, Object> map);

    /**
     * Removal is a POST with a body, not an HTTP DELETE, so its parameters travel in the request
     * body.
     */
    @POST("/employer-label-job-types-del")
    Observable<NetWordResult> job_type_del(@Body RequestBody body);

    @POST("/employer-label-industry-add")
    Observable<NetWordResult> industry_add(@Body RequestBody body);

    @POST("/employer-label-company-types-add")
    Observable<NetWordResult> company_add(@Body RequestBody body);

    @POST("/employer-label-job-types-add")
    Observable<NetWordResult> job_add(@Body RequestBody body);

    @POST("/employer-mission-reference-price")
    Observable<NetWordResult> reference_price(@Body RequestBody body);

    @GET("/employer-appeal-auth-number")
    Observable<NetWordResult> appeal_auth_number(@QueryMap Map<String, Object> map);

    @POST("/app-open-log")
    Observable<NetWordResult> open_log(@Body RequestBody body);

    @POST("/employer-cancel")
    Observable<NetWordResult> company_cancel(@Body RequestBody body);

    @GET("/customer-msg-logs")
    Observable<NetWordResult> msg_log(@QueryMap Map<String, Object> map);

    @GET("/recruit-msg-logs")
    Observable<NetWordResult> recruit_msg_log(@QueryMap Map<String, Object> map);

    /**
     * This is the only path here with a second segment, and it is still resolved from the host
     * root.
     */
    @GET("/chat/index")
    Observable<NetWordResult> chat_index(@QueryMap Map<String, Object> map);

    @POST("/customer-msg-send")
    Observable<NetWordResult> msg_send(@Body RequestBody body);

    @POST("/customer-msg-read")
    Observable<NetWordResult> msg_read(@Body RequestBody body);

    @POST("/customer-msg-delete")
    Observable<NetWordResult> msg_clear(@Body RequestBody body);

    @POST("/recruit-send-check")
    Observable<NetWordResult> send_check(@Body RequestBody body);

    @GET("/employer-auth-staff-salaries")
    Observable<NetWordResult> cardReviewList(@QueryMap Map<String, Object> map);

    @GET("/transfer-config")
    Observable<NetWordResult> transfer_config(@QueryMap Map<String, Object> map);

    @GET("/transfer-users")
    Observable<NetWordResult> transfer_users(@QueryMap Map<String, Object> map);


}

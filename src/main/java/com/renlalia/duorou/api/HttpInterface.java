/*
 * Declares the server's remote calls as Retrofit methods, each returning an RxJava Observable that
 * performs its request when subscribed. Retrofit builds the implementation from these annotations,
 * so every Field name is the exact form key the server receives. Only getCode is decoded into
 * CommonResult; the rest hand back raw ResponseBody for callers to parse.
 */
package com.renlalia.duorou.api;

import com.renlalia.duorou.entity.CommonResult;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the API; each path is the method name, sent as a form POST.
 */
public interface HttpInterface {
    /**
     * Set once at interface initialisation from the duorou.api.url system property, else the
     * localhost default, which ends with a slash as Retrofit requires for relative paths.
     */
    String URL = System.getProperty("duorou.api.url", "http://localhost:8080/");

    /**
     * Because this returns CommonResult rather than ResponseBody, the Retrofit instance needs a
     * converter able to produce that type.
     */
    @FormUrlEncoded
    @POST("getCode")
    Observable<CommonResult> getCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> login(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("changeHeader")
    Observable<ResponseBody> changeHeader(@Field("nickname") String nickname, @Field("userId") String userId, @Field("header") String header);

    @FormUrlEncoded
    @POST("getList")
    Observable<ResponseBody> getList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getDetail")
    Observable<ResponseBody> getDetail(@Field("id") String id, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("collect")
    Observable<ResponseBody> collect(@Field("userId") String userId, @Field("productId") String productId);

    @FormUrlEncoded
    @POST("getCollectList")
    Observable<ResponseBody> getCollectList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("sendComment")
    Observable<ResponseBody> sendComment(@Field("userId") String userId, @Field("productId") String productId, @Field("content") String content);

    @FormUrlEncoded
    @POST("getCommentList")
    Observable<ResponseBody> getCommentList(@Field("userId") String userId, @Field("productId") String productId);

    @FormUrlEncoded
    @POST("getCoins")
    Observable<ResponseBody> getCoins(@Field("unionid") String unionid);

    /**
     * Every value, including timestamp, points and sign, travels as a string and is sent exactly
     * as the caller supplies it.
     */
    @FormUrlEncoded
    @POST("addCoins")
    Observable<ResponseBody> addCoins(@Field("adType") String adType, @Field("adPlatform") String adPlatform, @Field("timestamp") String timestamp,
                                      @Field("points") String points, @Field("unionid") String unionid, @Field("sign") String sign);
}

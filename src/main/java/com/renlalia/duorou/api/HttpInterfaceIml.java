/*
 * Static facade over the HTTP interface, used to make login, content, comment, collection and coin
 * requests. The first request builds the Retrofit proxy for HttpInterface.URL through ApiManager
 * and caches it in a static field, and every later call reuses it. Each method passes its
 * arguments unchanged to the matching interface method and applies the RxHelper.httpRusult()
 * transformer to the returned Observable.
 */
package com.renlalia.duorou.api;

import com.renlalia.duorou.entity.CommonResult;
import com.renlalia.duorou.util.rx.RxHelper;

import okhttp3.ResponseBody;

import rx.Observable;

public class HttpInterfaceIml {

    /**
     * Null until the first getService call, then shared by every request method for the life of
     * the class.
     */
    private static HttpInterface service;
    private static String pageNum = "20";

    /**
     * Every public method reaches the network through this lazy getter, so callers never need to
     * set anything up beforehand.
     */
    private static HttpInterface getService() {
        if (service == null) {
            service = ApiManager.getInstance().configRetrofit(HttpInterface.class, HttpInterface.URL);
        }
        return service;
    }

    /**
     * Unlike the other methods, this one yields a typed CommonResult rather than a raw
     * ResponseBody that the caller must parse.
     */
    public static Observable<CommonResult> getCode(String phone,String type) {
        return getService().getCode(phone,type).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> login(String phone) {
        return getService().login(phone).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> changeHeader(String nickname,String userId,String url) {
        return getService().changeHeader(nickname,userId,url).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> getList(String userId) {
        return getService().getList(userId).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> getDetail(String id,String userId) {
        return getService().getDetail(id,userId).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> collect(String userId,String productId) {
        return getService().collect(userId,productId).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> getCollectList(String userId) {
        return getService().getCollectList(userId).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> sendComment(String userId,String productId,String content) {
        return getService().sendComment(userId,productId,content).compose(RxHelper.httpRusult());
    }
    public static Observable<ResponseBody> getCommentList(String userId,String productId) {
        return getService().getCommentList(userId,productId).compose(RxHelper.httpRusult());
    }

    public static Observable<ResponseBody> getCoins(String unionid) {
        return getService().getCoins(unionid).compose(RxHelper.httpRusult());
    }

    /**
     * The six strings are forwarded in order, and the sign value is passed through exactly as the
     * caller supplies it.
     */
    public static Observable<ResponseBody> addCoins(String adType,String adPlatform,String measureTime,String points,String unionid,String sign) {
        return getService().addCoins(adType,adPlatform,measureTime,points,unionid,sign).compose(RxHelper.httpRusult());
    }
}

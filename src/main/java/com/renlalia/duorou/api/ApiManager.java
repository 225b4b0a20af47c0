/*
 * Creates Retrofit service proxies from one lazily built shared instance; every proxy, whatever
 * its base URL, sends its calls through the same OkHttpClient.
 */
package com.renlalia.duorou.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services: OkHttp, fastjson converter, RxJava 1 call adapter.
 */
public class ApiManager {
    private static ApiManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * A new Retrofit is built on every call, so keep the returned proxy; Retrofit rejects a
     * baseUrl whose path does not end in a slash.
     */
    public <T> T configRetrofit(Class<T> service, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}

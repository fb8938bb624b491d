/*
 * Builds and keeps one Retrofit service for the lottery API, backed by an OkHttp client that sends
 * every call through EncryptInterceptor and uses 13-second connect and read timeouts. The base URL
 * is the application's stored value when it is non-empty and parses as an HTTP URL. Otherwise a
 * fixed default is used, and an unparseable stored value is cleared. getKey hands the interceptor
 * one shared AES key. The key is made on first use and the shown code never replaces it, so
 * requests and responses are handled with the same key.
 */
package com.cp99.tz01.lottery.api;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.util.CryptoUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient instance;
    /**
     * Static, so rebuild() does not touch it and a rebuilt service keeps encrypting with the same
     * key.
     */
    private static String cachedKey;
    private LotteryApi api;

    private ApiClient() {
        createService();
    }

    /**
     * Lazy singleton; synchronized so two threads calling at once cannot each construct an
     * instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private void createService() {
        String baseUrl;
        // A stored value that is empty or fails HttpUrl.parse falls back to the default. Clearing
        // a bad value means the next createService takes the empty branch directly.
        if(!TextUtils.isEmpty(LotteryApplication.getBaseUrl())){
            if(HttpUrl.parse(LotteryApplication.getBaseUrl()) != null) {
                baseUrl = LotteryApplication.getBaseUrl();
            } else {
                baseUrl = "https://api.service.example:6869";
                LotteryApplication.setBaseUrl("");
            }
        } else {
            baseUrl = "https://api.service.example:6869";
        }
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        //请求前后加密拦截
        httpClientBuilder.addInterceptor(new EncryptInterceptor());
        //增加超时时间为13秒
        httpClientBuilder.connectTimeout(13, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(13, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        // Replaces api each time, so anyone still holding an older LotteryApi keeps using the
        // older client and base URL.
        api = retrofit.create(LotteryApi.class);
    }

    /**
     * The constructor already fills api, so the null branch is only a fallback.
     */
    public LotteryApi getApi() {
        if(api == null){
            createService();
        }
        return api;
    }

    /**
     * Builds a new client and service from the current stored base URL, for example after that
     * value has been changed.
     */
    public void rebuild() {
        createService();
    }

    /**
     * Locks on ApiClient.class, the same monitor static synchronized getInstance uses, so key
     * creation and instance creation never run at the same time.
     */
    public String getKey() {
        synchronized (ApiClient.class) {
            if (TextUtils.isEmpty(cachedKey)) {
                cachedKey = CryptoUtils.generateRandomKey();
            }
            return cachedKey;
        }
    }

}

/*
 * Builds two Retrofit instances over one shared OkHttpClient, each lazily on its first request and
 * then cached, and hands out ApiService implementations from them. getService uses the main base
 * URL, and getIsokService uses the one isok needs.
 */
package com.ixvafen.zhangduo.network;

import com.ixvafen.zhangduo.Const.Const;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {
    /**
     * Shared by both instances, so timeouts set in either getter apply to every request.
     */
    private static OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
    public static Retrofit retrofit;
    // 分期开关接口在另一台服务器上，需单独的Retrofit实例
    private static Retrofit retrofitIsok;
    public static  ApiService getService() {
        if (retrofit == null) {
            //超时时间设置
            client.setReadTimeout(20L, TimeUnit.MINUTES);    //读写超时设置
            client.setWriteTimeout(30L, TimeUnit.MINUTES);
            retrofit= new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // Runs on every call, so each caller gets a fresh proxy built from the cached instance.
        return retrofit.create(ApiService.class);
    }
    public static ApiService getIsokService() {
        if (retrofitIsok == null) {
            //超时时间设置
            client.setReadTimeout(20L, TimeUnit.MINUTES);    //读写超时设置
            client.setWriteTimeout(30L, TimeUnit.MINUTES);
            retrofitIsok= new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL_ISok)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofitIsok.create(ApiService.class);
    }
}

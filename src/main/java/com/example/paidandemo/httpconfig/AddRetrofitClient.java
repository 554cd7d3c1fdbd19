package com.example.paidandemo.httpconfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求客户端（BaseActivity.createAdd 所用，单独的 baseUrl），baseUrl 为 Constants.IP。
 */
public class AddRetrofitClient {

    private static volatile AddRetrofitClient instance;
    private final Retrofit retrofit;

    private AddRetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.IP)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static AddRetrofitClient getInstance() {
        if (instance == null) {
            synchronized (AddRetrofitClient.class) {
                if (instance == null) {
                    instance = new AddRetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}

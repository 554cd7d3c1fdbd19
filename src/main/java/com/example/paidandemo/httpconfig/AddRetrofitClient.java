/*
 * An eager singleton whose getRetrofit asks RetrofitClient for its Retrofit on every call, holding
 * no client of its own.
 */
package com.example.paidandemo.httpconfig;

import retrofit2.Retrofit;

/**
 * BaseActivity.createAdd 所用的客户端：与 RetrofitClient 同一个 baseUrl（Constants.IP），共用它的 Retrofit。
 */
public class AddRetrofitClient {

    private static final AddRetrofitClient instance = new AddRetrofitClient();

    public static AddRetrofitClient getInstance() {
        return instance;
    }

    public Retrofit getRetrofit() {
        return RetrofitClient.getInstance().getRetrofit();
    }
}

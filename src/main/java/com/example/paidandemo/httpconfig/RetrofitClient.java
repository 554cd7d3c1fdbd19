/*
 * Lazily builds one Retrofit instance, shared by the whole process, aimed at Constants.IP. It
 * converts bodies with Gson and lets service methods return RxJava2 Observables. Service
 * interfaces are created from getRetrofit().
 */
package com.example.paidandemo.httpconfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求客户端，baseUrl 为 Constants.IP。
 */
public class RetrofitClient {

    /**
     * volatile ensures other threads see a fully constructed client once they read a non-null
     * reference in getInstance.
     */
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // Connect waits up to 15 s and reads and writes up to 30 s; a timeout surfaces as
        // SocketTimeoutException, which ExceptionHandler maps to TIMEOUT_ERROR.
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

    public static RetrofitClient getInstance() {
        if (instance == null) {
            // Second null check under the lock stops two threads that both saw null from each
            // building a client.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}

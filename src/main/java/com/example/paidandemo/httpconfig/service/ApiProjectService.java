package com.example.paidandemo.httpconfig.service;

import com.example.paidandemo.bean.WechatBean;
import com.example.paidandemo.httpconfig.BaseJson;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 工程订单按金额支付
 */
public interface ApiProjectService {

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("project/WeChatPayByAmount")
    Observable<BaseJson<WechatBean>> WeChatPayByAmount(@FieldMap Map<String, String> map);

    /**
     * 支付宝支付，返回订单信息串
     */
    @FormUrlEncoded
    @POST("project/aliPayByAmount")
    Observable<BaseJson<String>> aliPayByAmount(@FieldMap Map<String, String> map);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("project/walletPayByAmount")
    Observable<BaseJson<String>> walletPayByAmount(@FieldMap Map<String, String> map);
}

package com.example.paidandemo.httpconfig.service;

import com.example.paidandemo.httpconfig.BaseJson;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 钱包
 */
public interface ApiMoneyService {

    /**
     * 提现到支付宝
     */
    @FormUrlEncoded
    @POST("money/withdrawAliMoneyV2")
    Observable<BaseJson<String>> withdrawAliMoneyV2(@FieldMap Map<String, String> map);
}

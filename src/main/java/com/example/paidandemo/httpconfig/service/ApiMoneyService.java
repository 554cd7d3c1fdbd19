package com.example.paidandemo.httpconfig.service;

import com.example.paidandemo.bean.RechargeRecordBean;
import com.example.paidandemo.bean.WithdrawalsRecordBean;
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
     * 申请发票
     */
    @FormUrlEncoded
    @POST("money/applyInvoice")
    Observable<BaseJson<Object>> applyInvoice(@FieldMap Map<String, String> map);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("money/findRechargeRecordList")
    Observable<BaseJson<RechargeRecordBean>> findRechargeRecordList(@FieldMap Map<String, String> map);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("money/findWithdrawalsRecordList")
    Observable<BaseJson<WithdrawalsRecordBean>> findWithdrawalsRecordList(@FieldMap Map<String, String> map);

    /**
     * 提现到支付宝
     */
    @FormUrlEncoded
    @POST("money/withdrawAliMoneyV2")
    Observable<BaseJson<String>> withdrawAliMoneyV2(@FieldMap Map<String, String> map);
}

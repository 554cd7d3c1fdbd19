package com.example.paidandemo.httpconfig.service;

import com.example.paidandemo.bean.ListRecruitment;
import com.example.paidandemo.httpconfig.BaseJson;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 招聘信息
 */
public interface ApiRecruitmentService {

    /**
     * 发布招聘
     */
    @FormUrlEncoded
    @POST("recruitment/addRecruitmrntList")
    Observable<BaseJson<String>> addRecruitmrntList(@FieldMap Map<String, String> map);

    /**
     * 删除招聘
     */
    @FormUrlEncoded
    @POST("recruitment/delRecruitmrntList")
    Observable<BaseJson<Object>> delRecruitmrntList(@FieldMap Map<String, String> map);

    /**
     * 招聘列表
     */
    @FormUrlEncoded
    @POST("recruitment/findRecruitmrntList")
    Observable<BaseJson<ListRecruitment>> findRecruitmrntList(@FieldMap Map<String, String> map);

    /**
     * 我发布的招聘
     */
    @FormUrlEncoded
    @POST("recruitment/findRecruitmrntListByUserId")
    Observable<BaseJson<ListRecruitment>> findRecruitmrntListByUserId(@FieldMap Map<String, String> map);

    /**
     * 修改招聘
     */
    @FormUrlEncoded
    @POST("recruitment/updateRecruitmrntList")
    Observable<BaseJson<String>> updateRecruitmrntList(@FieldMap Map<String, String> map);
}

package com.example.paidandemo.httpconfig.service;

import com.example.paidandemo.bean.ListAdminConfig;
import com.example.paidandemo.httpconfig.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * 后台配置项（招聘工种、工作经验）
 */
public interface ApiAdminConfigService {

    /**
     * 招聘工种列表
     */
    @POST("admin/findRecruitmentCraftList")
    Observable<BaseJson<ListAdminConfig>> findRecruitmentCraftList();

    /**
     * 工作经验列表
     */
    @POST("admin/findWorkExperienceList")
    Observable<BaseJson<ListAdminConfig>> findWorkExperienceList();
}

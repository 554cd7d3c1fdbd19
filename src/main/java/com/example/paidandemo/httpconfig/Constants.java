/*
 * Shared settings for the network and chat layers. It holds the server roots: IP is the Retrofit
 * base URL and the download prefix, and the others are prefixes for images, the chat server and
 * the agreement pages. It also holds the location permission list and the paging and countdown
 * timings. The status codes 200 and 401–411 are meant to be compared with BaseJson.getCode.
 * ExceptionHandler's own local codes sit in the 1000 range, apart from these.
 */
package com.example.paidandemo.httpconfig;

import android.Manifest;

/**
 * 常量。所有地址都指向本机上的替代服务器（见 stubs/server）。
 */
public class Constants {

    /** 接口服务器根地址（RetrofitClient 与 AddRetrofitClient 的 baseUrl），也是下载文件的前缀 */
    public static final String IP = "http://127.0.0.1:8085/";
    /** 图片前缀（便民图片） */
    public static final String IP2 = "http://127.0.0.1:8085/images/";
    /** 即时通讯根地址，WebSocket 地址为 ws://127.0.0.1:8086/imserver/android */
    public static final String IP3 = "http://127.0.0.1:8086/";
    /** 图片前缀，接在服务器返回的相对路径前 */
    public static final String IP4 = "http://127.0.0.1:8085/images/";
    /** 协议页面，后接 "/user.html"、"/privacy.html" */
    public static final String IP7 = "http://127.0.0.1:8085/agreement";

    /** 微信开放平台 AppID（占位） */
    public static final String APP_ID = "wx0000000000000000";

    /**
     * Log tag under which ExceptionHandler.handleException writes each error it converts.
     */
    public static final String TAG = "paidandemo";

    /** 定位所需权限（各处只申请 ACCESS_FINE_LOCATION） */
    public static final String[] needPermissions1 = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** 每页条数 */
    public static final int PageSize = 10;
    /** 验证码倒计时总时长（毫秒） */
    public static final long TOTAL_TIME = 60 * 1000;
    /** 倒计时间隔（毫秒） */
    public static final long INTERVAL_TIME = 1000;
    /** 下拉刷新收起延时（毫秒） */
    public static final int TIME = 1000;
    /** 选择工程类别后的返回码 */
    public static final int RESULT_CODE = 100;

    /** 请求成功 */
    public static final int SUCCESS = 200;
    /** 登录失效，需重新登录 */
    public static final int RELOGIN = 401;
    /** 用户失败（不提示） */
    public static final int USER_FAIL = 402;
    /** 版本错误 */
    public static final int VERSION_ERROR = 403;
    /** 注册验证码错误 */
    public static final int REGISTER_CODE_ERROR = 410;
    /** 找回密码验证码错误 */
    public static final int FORGET_PASSWORD_ERROR = 411;
}

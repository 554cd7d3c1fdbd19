package com.example.paidandemo.utils;

import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Exchanges a one-tap sign-in token with the server, blocking; run it off the main thread.
 */
public class MockRequest {

    /**
     * The mobile number the server gives for the token, or its message when it refuses, or the
     * error when it cannot be reached.
     */
    public static String getPhoneNumber(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        try {
            BaseJson<LoginBean> json = AddRetrofitClient.getInstance().getRetrofit()
                    .create(ApiJavaService.class).login(map).blockingFirst();
            if (json.getCode() == Constants.SUCCESS && json.getData() != null && json.getData().getUser() != null) {
                return json.getData().getUser().getMobile();
            }
            return json.getMsg();
        } catch (RuntimeException e) {
            return String.valueOf(e.getMessage());
        }
    }
}

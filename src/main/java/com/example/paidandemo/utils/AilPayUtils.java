/*
 * Holds the Alipay app ID and PID as constants and builds TARGET_ID once, when the class is
 * loaded, by appending PID and APPID to a 14-digit timestamp.
 */
package com.example.paidandemo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AilPayUtils {

      //支付宝开放平台->应用管理->公钥管理  查看应用APPID
       public static final String APPID = "YOUR_ALIPAY_APP_ID";

    //支付宝开放平台->单击“应用管理”->选择已配置的应用 单击“支付宝账号授权绑定”->“支付宝账号授权绑定”详情页面左上角处获取PID
       public static final String PID = "YOUR_ALIPAY_PID";

    //时间戳 + PID + APPID
    public static final String TARGET_ID = getDataTime();


    /**
     * The timestamp comes from the clock at class load, so TARGET_ID stays fixed for the whole
     * process, e.g. "yyyyMMddHHmmss" digits + PID + APPID in that order.
     */
    private static String getDataTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String format = df.format(date);
        String format1 = format+ PID + APPID;

        return format1;
    }
}

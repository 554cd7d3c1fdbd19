/*
 * wake sends a SendAuth request through the SDK api held by MyApplication; the SDK later delivers
 * the answer to this Activity as an intent. handle passes each intent, from onCreate or
 * onNewIntent, to api.handleIntent, which calls onReq or onResp. onResp acts only on auth
 * responses: success saves the code and opens WeChatLoginActivity, cancel, denial and other errors
 * show a toast, and every response finishes the Activity.
 */
package com.example.paidandemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.activity.login.WeChatLoginActivity;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：wake() 拉起微信授权；微信带着授权结果回到这里，授权码存入 "Wechatcode"，
 * 再由 WeChatLoginActivity 换取登录信息。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 拉起微信授权登录。MyApplication 已创建并注册了 api。
     */
    public static void wake() {
        // A null api or a missing client ends here with a toast, and no request is sent.
        if (MyApplication.api == null || !MyApplication.api.isWXAppInstalled()) {
            ToastUtils.showToast(MyApplication.getContext(), "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Sent with the request and returned by the SDK in the response.
        req.state = "paidandemo_wx_login";
        MyApplication.api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this Activity instance receives a later answer.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent that is not WeChat's answer leaves nothing to wait for.
        if (MyApplication.api == null || !MyApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from the other app are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip the switch and only finish the Activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // WeChatLoginActivity reads the code back from SPUtils under the same key.
                    SPUtils.put(this, "Wechatcode", ((SendAuth.Resp) resp).code);
                    // Started before finish below, so the login screen takes over as this one
                    // closes.
                    startActivity(new Intent(this, WeChatLoginActivity.class));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(this, "取消登录");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(this, "拒绝授权");
                    break;
                default:
                    ToastUtils.showToast(this, "登录失败");
                    break;
            }
        }
        // Reached for every response, so this Activity never stays on screen after an answer.
        finish();
    }
}

/*
 * Configures the one-tap phone-number login page through a PhoneNumberAuthHelper. The helper,
 * activity and context all come from BaseUIConfig through the constructor. configAuthPage first
 * clears earlier registrations and then registers a full-screen XML layout whose buttons leave for
 * other login routes. It adds a small phone icon built by initNumberLogoView, then sets the page's
 * texts, colors, sizes, privacy links, animations and orientation in one AuthUIConfig.
 */
package com.example.paidandemo.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.paidandemo.AppUtils;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.AlipayLoginActivity;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomXmlConfig extends BaseUIConfig {

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
    }

    /**
     * Rebuilds the whole page setup on the inherited mAuthHelper. The two remove calls run first,
     * so a repeated call starts with no XML layout or custom views still registered from before.
     */
    @Override
    public void configAuthPage() {
        // 移除所有自定义View
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // Sensor portrait allows upright and upside-down portrait. Only when the device runs API
        // 26 exactly is it replaced by BEHIND, which takes the orientation of the activity
        // underneath. The chosen value is applied at the very end through setScreenOrientation.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The layout activity_custom_full_port covers the page. Its click handlers are attached in
        // onViewCreated, after the SDK has created the layout's views, so the ids tv_switch,
        // login_alipay and login_wechat are looked up in that layout.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts LoginActivity with request code 1002, closes the one-tap
                                // page, then finishes the host activity as well.
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivityForResult(intent, 1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                        findViewById(R.id.login_alipay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(mContext, "支付宝登录", Toast.LENGTH_SHORT).show();
                                // Same launch and request code as the switch button but with
                                // AlipayLoginActivity, and here the host activity is left running.
                                Intent intent = new Intent(mActivity, AlipayLoginActivity.class);
                                mActivity.startActivityForResult(intent, 1002);
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.login_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls WXEntryActivity.wake() and closes the one-tap page; the
                                // host activity is not finished.
                                WXEntryActivity.wake();
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }


                })
                .build());

        // Registers the icon from initNumberLogoView as a custom view under the key number_logo,
        // attached with root view id 2.
        mAuthHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                .setView(initNumberLogoView())
                .setRootViewId(2)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {

                    }
                }).build());

        // Both privacy links are formed by appending /user.html and /privacy.html to
        // Constants.IP7. The checkbox is shown but starts unticked, while the button text says a
        // tap accepts the agreements. The names in_activity, out_activity, login_btn_bg,
        // page_background_color and mytel_app_launcher are passed as strings naming resources, so
        // renaming such a resource means editing the string here too.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setPrivacyTextSize(10)
                //设置一条协议的文字
                .setAppPrivacyOne("《注册协议》", Constants.IP7+"/user.html")
                //设置第二条协议的文字
                .setAppPrivacyTwo("《隐私协议》", Constants.IP7+"/privacy.html")
                //设置协议的颜色  前面颜色是协议意外的文字  后面颜色是协议文字颜色
                .setAppPrivacyColor(Color.parseColor("#676767"), Color.parseColor("#1678FF"))

                .setNavHidden(true)        //导航栏是否显示

                .setLogoHidden(true)      //logo图标是否显示
                .setSloganHidden(true)     //品牌标是否显示
                .setSwitchAccHidden(true)  //顶部一键登录右边的切换账户按钮是否显示
                .setPrivacyState(false)  //默认勾选协议checkbox状态


                //底部checkbox是否隐藏
                .setCheckboxHidden(false)
                .setLightColor(true)

                .setLogBtnBackgroundPath("login_btn_bg") //登录按钮的图片 自己设定resource


                //登录按钮宽高  注意事项是 请一定按照正常比例设定 宽高设定过大或者过小 都会产生文字显示不全或者是用户体验不好
                .setLogBtnTextSize(20) //字体大小
                .setLogBtnText("同意协议并一键登录") //登录按钮上的文本内容
                .setLogBtnHeight(50)   //登录按钮的高度
                .setLogBtnWidth(280)   //登录按钮的宽度

                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//透明statusBar

                .setWebNavTextSize(20)
                .setNumberSize(20)
                .setNumberColor(Color.BLACK)
                //跳转新页面的时候默认是右侧进入左侧退出动画 想自定义动画的话 setAuthPageActIn  进入动画   setAuthPageActOut 退出动画  需要自己设定的动画一起配置
                .setAuthPageActIn("in_activity", "out_activity")//跳转动画
                .setAuthPageActOut("in_activity", "out_activity")//登录页面退出时的动画
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")


                .setPageBackgroundPath("page_background_color")  //设置背景图

                .setLogoImgPath("mytel_app_launcher")


                .setScreenOrientation(screenOrientation)
                .create());
    }
    /**
     * Builds the phone icon for number_logo: a 19 by 27 dp image, stretched to exactly that box by
     * FIT_XY, shifted right by a 100 dp left margin. Each dp value goes through AppUtils.dp2px
     * before being used as a pixel size in the RelativeLayout parameters.
     */
    private ImageView initNumberLogoView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.phone);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 19), AppUtils.dp2px(mContext, 27));
        params.setMargins(AppUtils.dp2px(mContext, 100), 0, 0, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

}

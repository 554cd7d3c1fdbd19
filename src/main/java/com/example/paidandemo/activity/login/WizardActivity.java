/*
 * Drives the first screens of the app: a privacy consent dialog, a three-page swipe guide and the
 * hand-off to the login screen. onCreate calls startPrivateView, which shows the dialog until the
 * user has agreed once. Agreeing records consent in the "privacy_policy" preferences and calls
 * showGuideOrLogin; declining closes the activity. showGuideOrLogin waits 300 ms. It then builds
 * the guide on the first launch recorded in "app_start", or goes straight to login. init builds
 * the guide's pages, dots and finish button in a fixed order, because each step uses what earlier
 * steps created.
 */
package com.example.paidandemo.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.privat.WebViewActivity1;
import com.example.paidandemo.activity.login.privat.WebViewActivity2;
import com.example.paidandemo.adapter.WizardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 引导页
 */
public class WizardActivity extends AppCompatActivity {
    /**
     * Null until myInitView runs, which only happens on the guide path.
     */
    private ViewPager mViewPager;//引导页 viewpager
    private LinearLayout llDots;
    /**
     * Holds the three inflated slide pages. The adapter, the dots and the finish button all read
     * it, so it must be filled first.
     */
    private List<View> viewList; // 存放引导页滑页list
    /**
     * Created on the main thread, so the delayed runnable also runs there and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        startPrivateView(this);
    }

    /**
     * 主要执行程序
     */
    private void init() {
        // Order matters. The page list must exist before the adapter, button and dots use it. The
        // pager and dot container must be found before the adapter and page listener are attached.
        myInitData();
        myInitView();
        mInitAdapter();
        mInitButton();
        mInitDots();
        mInitListener();
    }

    private void showGuideOrLogin() {
        // 取得SharedPreferences的Editor对象，这里利用Context的getSharedPreferences方法
        // 次方法，第一个参数为保存在/data/data/包名目录下的文件名，第二个参数指定操作模式，这里采用的是私有操作模式，即只允许被创建的程序操作。
        final SharedPreferences sp = getSharedPreferences("app_start",
                MODE_PRIVATE);
        // 取得Editor对象的boolean型数值，没有则默认为true
        final boolean isFirstLoading = sp.getBoolean("isFirstLoding", true);
        // 短暂延时实现启动页的停留
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 根据isFirstLoding是否为true来判断，跳转到引导页or登录页
                if (isFirstLoading == true) {
                    // The flag is cleared before the guide is built, so the guide appears only on
                    // the first launch that gets this far, even if the user leaves it midway.
                    SharedPreferences.Editor editor = sp.edit();// 取得Editor对象支持修改数值操作
                    editor.putBoolean("isFirstLoding", false);// 置为false的话，下次将不会进入
                    editor.commit(); // 修改完数值别忘了调用commit方法提交数值
                    init();
                } else {
                    // Finishing keeps the wizard off the back stack, so pressing back on login
                    // does not return here.
                    startActivity(new Intent(WizardActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 300);
    }

    private void mInitListener() {
        // 实现滑动时设置当前点为实心
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one filled dot, at the selected page index, which runs from 0 to
                // 2.
                setCurrentDot(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 实现当前点颜色变化
     */
    private void setCurrentDot(int i) {
        // Every dot gets the plain drawable except the one at index i. Selecting page 1 gives
        // plain, filled, plain.
        for (int j = 0; j < llDots.getChildCount(); j++) {
            if (j == i) {
                ((ImageView) llDots.getChildAt(i))
                        .setBackgroundResource(R.drawable.page_now);
            } else {
                ((ImageView) llDots.getChildAt(j))
                        .setBackgroundResource(R.drawable.page);
            }
        }
    }

    /**
     * 初始化小圆点
     */
    private void mInitDots() {
        // One dot per page, added in page order so a dot's index matches its page's index.
        for (int i = 0; i < viewList.size(); i++) {
            llDots.addView(getImageView());
        }
        // 设置小圆点选中状态
        ((ImageView) llDots.getChildAt(0)).setBackgroundResource(R.drawable.page_now);
    }

    private ImageView getImageView() {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is in pixels and sets the gap between neighbouring dots.
        layoutParams.rightMargin = 30;
        imageView.setBackgroundResource(R.drawable.page);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * 初始化完成按钮
     */
    private void mInitButton() {
        // Index 2 is the third and last slide, which holds the finish button; get throws if fewer
        // than three pages were added.
        View view = viewList.get(2);
        Button toastBtn = view.findViewById(R.id.btn_toast);
        toastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as a returning user: open login and close the wizard.
                startActivity(new Intent(WizardActivity.this, LoginActivity.class));
                finish();//关闭引导页
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void mInitAdapter() {
        WizardAdapter adapter = new WizardAdapter(viewList);
        mViewPager.setAdapter(adapter);
    }

    /**
     * 初始化滑页数据
     */
    private void myInitData() {
        viewList = new ArrayList<>();
        viewList.add(getView(R.layout.activity_slide1));
        viewList.add(getView(R.layout.activity_slide2));
        viewList.add(getView(R.layout.activity_slide3));

    }

    private View getView(int id) {
        // Inflated without a parent, so the page is not attached here and its root's layout
        // attributes are not applied.
        return LayoutInflater.from(this).inflate(id, null);
    }

    /**
     * 初始化view
     */
    private void myInitView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_wizard);
        llDots = (LinearLayout) findViewById(R.id.ll_dots);

    }


    /**
     * 隐私政策
     */
    public void startPrivateView(final Activity activity) {
        // Uses a separate preference file from "app_start", so consent and the first-launch guide
        // are tracked independently.
        final SharedPreferences sp = activity.getSharedPreferences("privacy_policy", MODE_PRIVATE);
        final boolean isfisrstopen = sp.getBoolean("isPrivacyPolicy", true);
        // The default of true means a fresh install always sees the dialog.
        if (isfisrstopen == true) {
            showPrivacyView(sp, activity);
        } else {
            showGuideOrLogin();
        }
    }

    /**
     * 显示隐私政策对话框
     */
    private void showPrivacyView(final SharedPreferences sp, final Activity activity) {
        // The anonymous dialog's onCreate runs on its first show, after the content view below is
        // set, so initListener can find the buttons in its window.
        Dialog dialog = new Dialog(activity) {
            private TextView textView;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                initListener();//监听事件
            }

            private void initListener() {
                Window window = getWindow();
                // Opens WebViewActivity2 without dismissing the dialog; the privacy link below
                // does the same with WebViewActivity1.
                window.findViewById(R.id.tv_registration_agreement).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 注册协议
                         */
                        activity.startActivity(new Intent(activity, WebViewActivity2.class));
                    }
                });
                window.findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐私政策
                        activity.startActivity(new Intent(activity, WebViewActivity1.class));
                    }
                });
                window.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不同意
                        dismiss();
                        // Declining saves nothing, so the dialog appears again on the next launch.
                        activity.finish();
                    }
                });
                window.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 同意跳转
                         */
                        SharedPreferences.Editor editor = sp.edit();
                        // Consent is saved before moving on, so later launches skip the dialog.
                        editor.putBoolean("isPrivacyPolicy", false);
                        editor.commit();
                        dismiss();
                        // Continues with the same delayed guide-or-login step that a returning
                        // user gets.
                        WizardActivity.this.showGuideOrLogin();
                    }
                });
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }
        };
        // Must come before show, because the listeners set in onCreate look the views up in this
        // content.
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the back key and outside taps do not close it; the user has to agree
        // or decline.
        dialog.setCancelable(false);
        dialog.show();
    }
}

/*
 * Launch screen that reads a first-run flag from the "app_start" preferences and forwards to
 * WizardActivity on first run or OneKeyLoginActivity otherwise, closing itself either way.
 */
package com.example.paidandemo.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;

public class AppStartActivity extends AppCompatActivity {
    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;
    private boolean isclick = true;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stert_app);
        ButterKnife.bind(this);


        openNextScreen();

    }
    private void openNextScreen() {
        //获得我们的share
        final SharedPreferences sp = this.getSharedPreferences("app_start",
                Context.MODE_PRIVATE);
        //获得相应的值，来判断应用时候第一次开启。
        final boolean isFirstLoading = sp.getBoolean("isFirstLoding", true);

        // A zero delay still defers the switch until after onCreate returns, running it on a later
        // pass of the main thread's message loop.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (isFirstLoading) {//显示引导页
                    // WizardActivity clears the flag once its guide is shown, so a declined
                    // privacy dialog brings it back on the next launch.
                    Intent intent = new Intent(AppStartActivity.this, WizardActivity.class);
                    startActivity(intent);

                } else { //显示一键登陆界面
                    Intent intent = new Intent(AppStartActivity.this, OneKeyLoginActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the launch screen from the back stack so Back does not return
                // to it.
                finish();

            }

        }, 0);
    }

}

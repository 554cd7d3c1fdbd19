/*
 * Static dialog helpers. bigImageLoader shows a bitmap full size in a borderless dialog that
 * closes when tapped. showSettingDialog inflates a confirm layout and uses an int tag to pick the
 * buttons, the text, what the confirm button does and how the back key behaves. In the tag 1 and
 * tag 3 paths, the "uid" preference is cleared, every activity is finished and the login screen is
 * opened.
 */
package com.example.paidandemo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.manager.AppManager;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class DialogUtils {

    public static void bigImageLoader(Bitmap bit){
        // The dialog is owned by the activity that ReflectionUtils.getActivity() returns, while
        // the ImageView uses the application context.
        final Dialog bigImage = new Dialog(ReflectionUtils.getActivity());
        ImageView imageView = new ImageView(MyApplication.getContext());
        imageView.setImageBitmap(bit);
        bigImage.setContentView(imageView);
        // The transparent window background leaves only the bitmap visible.
        bigImage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bigImage.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bigImage.cancel();
            }
        });
    }


    /**
     * Tag 1 logs out. Tag 2 opens this app's system settings page. Tag 3 forces a re-login with a
     * single button. Tag 4 shows a single "去绑定" button. Any other tag only shows the message and
     * dismisses on either button.
     */
    public static void showSettingDialog(final Activity activity, final int tag, String strings) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_logout, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        TextView tv_line = (TextView) inflate.findViewById(R.id.tv_line);
        content.setText(strings);
        // Tags 3 and 4 hide both the cancel button and its divider line, so confirm is the only
        // way out apart from the back key.
        if (tag == 3||tag == 4) {
            cancel.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        }
        if (tag == 4) {
            sure.setText("去绑定");
        }
        if (tag == 2) {
            sure.setText(activity.getString(R.string.go_setting));
        }

        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 1 posts the "logout" event and clears uid before finishing the activities,
                // then starts the login screen from the same activity.
                if (tag == 1) {
                    EventBusHelper.post("logout");
                    SPUtils.put(activity, "uid", "");
                    AppManager.getAppManager().finishAllActivity();
                    activity.startActivity(new Intent(activity,OneKeyLoginActivity.class));//退出之后跳转到登陆页面
                } else if (tag == 2) {
                    SettingUtil.showInstalledAppDetails(activity, activity.getPackageName());
                } else if (tag == 3) {
                    // Unlike tag 1, tag 3 starts the login screen before finishing all activities
                    // and then sets the relogin value to 4.
                    SPUtils.put(activity, "uid", "");
                    activity.startActivity(new Intent(activity,OneKeyLoginActivity.class));//退出之后跳转到登陆页面
                    AppManager.getAppManager().finishAllActivity();
                    MyApplication.setRelgoin(4);
                }
                // The dialog is dismissed after any tag's action, including tags with no action.
                dialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The content view is set before the window attributes are read and changed.
        dialog.setContentView(inflate);

        WindowManager.LayoutParams params = window.getAttributes();
        double width = activity.getResources().getDisplayMetrics().widthPixels;
        // The dialog is 70% of the screen width, e.g. 1080 px wide gives (int)756.0 = 756 px.
        params.width = (int) (width * 0.7);
        window.setAttributes(params);

        // With outside taps disabled, only the buttons and the back key can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
// 监听浮层返回键处理
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back with tag 3 sends the user to the home screen and tag 4 finishes the calling
                // activity, and both consume the key. For other tags, returning false lets the
                // dialog's normal back handling cancel it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (tag == 3) {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addCategory(Intent.CATEGORY_HOME);
                        activity.startActivity(home);
                        return true;
                    }
                    if (tag == 4){
                        activity.finish();
                        return true;
                    }

                }
                return false;
            }
        });
    }


    public void httpLogout(final Activity context) {
    }
}

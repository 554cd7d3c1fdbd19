/*
 * Checks the profile editor and the publisher's own order list in Robolectric against the backend.
 * profile fetches the user bean over the API and passes it as the "bean" extra, so reopening after
 * a save shows what the server stored rather than what is still on screen. The profile test walks
 * the form's validations one at a time, sets a date through the dialog's number wheels, uploads an
 * avatar once storage and camera permissions are granted, saves and reopens. The orders test
 * deletes by long press and confirm, and expects an order in progress to be refused.
 */
package com.example.paidandemo.project;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.me.UserDataActivity;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.fragment.me.RoadworkListFragment;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile (UserDataActivity, as the drawer header opens it) and my published orders (PublishActivity's 我的工地). */
public class ProfileAndMyOrdersTest extends ScreenTest {

    /** MainActivity hands UserDataActivity the bean its findMyUserByUserId call loaded. */
    private UserDataActivity profile(String uid) {
        // blockingFirst waits on the test thread for the response; getData is the bean handed to
        // the screen.
        PersonDataBean bean = AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class)
                .findMyUserByUserId(Collections.singletonMap("id", uid)).blockingFirst().getData();
        return launch(UserDataActivity.class, new Intent().putExtra("bean", bean)).get();
    }

    /**
     * The toast is read straight after the tap, so whichever rule fails first decides the message.
     */
    private static void submitExpecting(Activity a, String message) {
        click(a, R.id.submit_tv);
        assertEquals(message, toast());
    }

    @Test
    public void editsTheProfileWithANewAvatar() throws IOException {
        session("1");
        UserDataActivity a = profile("1");
        assertEquals("13800000000", text(a, R.id.mobile_et));
        assertEquals("张经理", text(a, R.id.et_name));
        assertEquals("1985-06-01", text(a, R.id.tv_chny_time));
        assertTrue(((CheckBox) a.findViewById(R.id.sex_yes_ck)).isChecked());

        // Each bad field is fixed before the next submit, so every toast tests one rule: a
        // 10-character card number, a blank name, then no sex ticked.
        type(a, R.id.et_card, "4101051990");
        submitExpecting(a, "身份证号格式有误");
        type(a, R.id.et_card, "11010519491231002X");
        type(a, R.id.et_name, " ");
        submitExpecting(a, "请输入昵称");
        type(a, R.id.et_name, "张总");
        // sex_yes_ck came checked from the bean, so this click leaves neither box ticked.
        click(a, R.id.sex_yes_ck);
        submitExpecting(a, "请选择性别");
        click(a, R.id.sex_no_ck);
        click(a, R.id.ll_chny_time);
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels are found by searching the dialog for its first NumberPicker and taking its
        // parent; the loop sets its first three children as year, month and day, and month 5 shows
        // up as 05.
        ViewGroup wheels = (ViewGroup) wheel(date.getWindow().getDecorView()).getParent();
        int[] ymd = {1990, 5, 20};
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(ymd[i]);
        }
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "1990-05-20".equals(text(a, R.id.tv_chny_time)));

        // Without storage permission the tap only shows the permission toast and starts an
        // activity, which is read here so it is not left queued for later checks.
        click(a, R.id.ll_head_image);
        assertEquals("请开通【写外部存储器】权限", toast());
        Shadows.shadowOf(a).getNextStartedActivity();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView head = a.findViewById(R.id.head_iv);
        // The avatar is captured only once loaded, so the later wait compares the new picture with
        // the bean's one and not with null.
        idleUntil(() -> head.getDrawable() != null);
        Drawable before = head.getDrawable();
        click(a, R.id.ll_head_image);
        pickImage(a, 100);
        // The uploaded photo replaces the avatar shown.
        idleUntil(() -> head.getDrawable() != null && head.getDrawable() != before);
        // Saving finishes the activity; the toast is read after isFinishing has turned true.
        click(a, R.id.submit_tv);
        idleUntil(a::isFinishing);
        assertEquals("保存成功", toast());

        UserDataActivity again = profile("1");
        assertEquals("张总", text(again, R.id.et_name));
        assertEquals("11010519491231002X", text(again, R.id.et_card));
        assertEquals("1990-05-20", text(again, R.id.tv_chny_time));
        assertTrue(((CheckBox) again.findViewById(R.id.sex_no_ck)).isChecked());
        PersonDataBean saved = (PersonDataBean) again.getIntent().getSerializableExtra("bean");
        // A stored path starting with upload/ shows the photo reached the server; the path itself
        // is the failure message.
        assertTrue(saved.getAvatar(), saved.getAvatar().startsWith("upload/"));
    }

    /**
     * Depth-first search that returns the first NumberPicker under v, or null; a view that is not
     * a ViewGroup ends the loop at once through the instanceof check in its condition.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * The wait needs rows as well as the fragment, so a user with no published orders would never
     * pass it.
     */
    private RecyclerView myOrders(String uid) {
        session(uid);
        FragmentActivity a = launch(PublishActivity.class, new Intent()).get();
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof RoadworkListFragment) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && rows(list[0]) > 0;
        });
        return list[0];
    }

    /**
     * A long press opens the delete confirmation, whose confirm is pressed without checking its
     * text.
     */
    private static void delete(RecyclerView list, int position) {
        row(list, position).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_exit_confirm).performClick();
    }

    @Test
    public void deletesAnOpenOrderButNotOneInProgress() {
        RecyclerView list = myOrders("1");
        // User 1 has two published orders: the open one at position 1 is deleted, then the one at
        // position 0, which is in progress, is tried.
        assertEquals(2, rows(list));
        assertEquals("金水区小区光缆熔接，约200芯。", text(row(list, 1), R.id.tv_content));
        delete(list, 1);
        idleUntil(() -> rows(list) == 1);

        delete(list, 0);
        // The refusal arrives asynchronously; the row stays, and a fresh list shows that only the
        // in-progress order remains on the server.
        idleUntil(() -> "订单进行中，不能删除".equals(toast()));
        assertEquals(1, rows(list));

        RecyclerView again = myOrders("1");
        assertEquals(1, rows(again));
        assertEquals("中原区基站配套管道施工。", text(row(again, 0), R.id.tv_content));
    }
}

package com.example.paidandemo.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.project.ProjectDesActivity;
import com.example.paidandemo.activity.project.ReleaseOrderaActivity;
import com.example.paidandemo.utils.SPUtils;
import com.lqr.imagepicker.bean.ImageItem;
import com.lqr.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shared steps of the project and team screen tests; every screen opened here is destroyed after the test. */
abstract class ScreenTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished with the test's state
            }
        }
    }

    private ActivityController<ReleaseOrderaActivity> release;

    /** MainActivity's extras once the map has located the user in 金水区 with 光缆熔接 (craftType "1") chosen. */
    ReleaseOrderaActivity startRelease(String uid) {
        session(uid);
        release = launch(ReleaseOrderaActivity.class, new Intent()
                .putExtra("strAdress", "河南省郑州市金水区花园路100号").putExtra("strProvince", "河南省")
                .putExtra("strCity", "郑州市").putExtra("strDistrict", "金水区").putExtra("craftType", "1"));
        ReleaseOrderaActivity a = release.get();
        idleUntil(() -> "光缆熔接".equals(text(a, R.id.tv_name)));
        return a;
    }

    /** The description goes through ProjectDesActivity, which stores it for the form's onResume. */
    void describe(ReleaseOrderaActivity a, String description) {
        click(a, R.id.tv_project_des);
        Activity des = open(a);
        assertTrue(des instanceof ProjectDesActivity);
        release.pause();
        type(des, R.id.et_content, description);
        Shadows.shadowOf(des).clickMenuItem(R.id.item_preservation);
        assertTrue(des.isFinishing());
        release.resume();
    }

    /** Publishes an order without a quote: the server keeps it, the payment pop-up does not come. */
    void publishUnpaid(String uid, String description) {
        ReleaseOrderaActivity a = startRelease(uid);
        describe(a, description);
        click(a, R.id.paidan_tv);
        idleUntil(() -> "请输入工程报价".equals(toast()));
    }

    /** Stores the session as the sign-in screens do (uid, type, name, mobile of the server's users). */
    static void session(String uid) {
        signIn(uid);
        String[][] users = {{"张经理", "13800000000"}, {"李师傅", "13900000000"}, {"王工", "13700000000"}};
        String[] u = users[Integer.parseInt(uid) - 1];
        SPUtils.put(MyApplication.getContext(), "type", uid.equals("1") ? "1" : "2");
        SPUtils.put(MyApplication.getContext(), "nickName", u[0]);
        SPUtils.put(MyApplication.getContext(), "mobile", u[1]);
    }

    <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        intent.setClass(MyApplication.getContext(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    Activity open(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs a screen started for a result: act on it, then its result goes back to the caller. */
    Activity openForResult(Activity from, java.util.function.Consumer<Activity> act) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", started);
        Activity picker = open(from);
        act.accept(picker);
        Shadows.shadowOf(from).callOnActivityResult(started.requestCode,
                Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Answers the image picker the screen started (request code 100) as its user picks one photo. */
    static void pickImage(Activity a, int requestCode) throws IOException {
        Intent pick = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(f.getName(), f.getPath()));
        Shadows.shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow popup() {
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a pop-up other than the given one to show, and returns its content. */
    static View nextPopup(PopupWindow before) {
        idleUntil(() -> popup() != null && popup() != before && popup().isShowing());
        return popup().getContentView();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at the position (lays the list out when it has not been). */
    static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            h = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, h);
        return h.itemView;
    }
}

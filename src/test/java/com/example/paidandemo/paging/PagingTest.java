package com.example.paidandemo.paging;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.recruitment.RecruitmentActivity;
import com.example.paidandemo.httpconfig.RetrofitClient;
import com.example.paidandemo.httpconfig.service.ApiRecruitmentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Paging of the project list (RoadworkTeamActivity): a pull-up loads the next page, and a category
 * filter after it starts the list again from page 1. A pull-down lets a list that has ended load more again.
 */
public class PagingTest extends AppTest {

    /** Publishes an open order in 郑州市 as company user 1 would, by a form POST to the backend. */
    private static void addOrder(String craftId, String desc) throws Exception {
        String form = "uid=1&craftId=" + craftId + "&province_id=410000&city_id=410100&district_id=410103"
                + "&contact_name=" + URLEncoder.encode("张经理", "UTF-8") + "&contact_mobile=13800000000"
                + "&desc=" + URLEncoder.encode(desc, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api/addOrder").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The descriptions on the list's rows, top to bottom. */
    private static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pullingUpAddsTheNextPageAndAFilterAfterItShowsOnlyItsRows() throws Exception {
        // Oldest first: one 管道工程 order, then 20 光缆工程 ones; with the data's own order that is
        // 22 open orders, so pages 1 and 2 hold only the 光缆 ones, newest first.
        addOrder("2", "管道开挖一段");
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            addOrder("1", "光缆熔接第" + i + "段");
            expected.add(0, "光缆熔接第" + i + "段");
        }
        signIn("2");
        ActivityController<RoadworkTeamActivity> c = Robolectric.buildActivity(RoadworkTeamActivity.class, new Intent()).setup();
        Activity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView_1);
        idleUntil(() -> rows(list) == 10 && list.canScrollVertically(1));

        // Fling the list to its end: the footer loads page 2.
        list.scrollBy(0, 1000000);
        idleUntil(() -> rows(list) > 10);
        idleUntilAnswered();
        assertEquals(expected, shown(list));

        // Back on the list (from a project's page, say), it starts again from page 1, each row once.
        c.pause().resume();
        idleUntilAnswered();
        assertEquals(10, rows(list));
        idleUntil(() -> list.canScrollVertically(1));
        list.scrollBy(0, 1000000);
        idleUntil(() -> rows(list) > 10);
        idleUntilAnswered();
        assertEquals(expected, shown(list));

        // Now on page 2, pick 管道工程 and confirm: its one order replaces the rows shown.
        click(a, R.id.filtrate_iv_1);
        RecyclerView categories = popup().getContentView().findViewById(R.id.rv_left_filtrate);
        idleUntil(() -> rows(categories) == 4);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, categories.getMeasuredHeight());
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> rows(list) != 20);
        assertEquals(Collections.singletonList("管道开挖一段"), shown(list));
    }

    @Test
    public void aPullDownAfterTheListsEndLetsItLoadMoreAgain() {
        signIn("2");
        post(10);
        Activity a = start(RecruitmentActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The screen asks for page 1 twice (on start and on resume). A scroll loads more once the rows are laid out
        // and the footer is back out of sight.
        idleUntilAnswered();
        idleUntil(() -> rows(list) == 10 && list.canScrollVertically(1));
        list.scrollBy(0, 1000000);
        idleUntil(() -> rows(list) == 11 && list.getTranslationY() == 0 && list.canScrollVertically(1));
        // Its page 3 is empty: the list has come to its end.
        list.scrollBy(0, 1000000);
        idleUntilAnswered();

        post(10);
        list.scrollBy(0, -1000000);
        drag(a.findViewById(R.id.refreshLayout), 2000);
        idleUntil(() -> rows(list) == 10 && list.getTranslationY() == 0 && list.canScrollVertically(1));
        list.scrollBy(0, 1000000);
        idleUntil(() -> rows(list) == 20);
    }

    /** Publishes recruitment notices in 郑州市 as user 2, through the app's own service. */
    private static void post(int count) {
        Map<String, String> notice = new HashMap<>();
        notice.put("uid", "2");
        notice.put("recruitmentCraftId", "2");
        notice.put("workExperienceId", "3");
        notice.put("cityName", "郑州市");
        notice.put("relationName", "李师傅");
        notice.put("relationMobile", "13900000000");
        notice.put("work_content", "线路巡检。");
        notice.put("work_wage", "6000");
        for (int i = 0; i < count; i++) {
            RetrofitClient.getInstance().getRetrofit().create(ApiRecruitmentService.class).addRecruitmrntList(notice).blockingFirst();
        }
    }

    /** A finger put down in the middle of the view and moved by dy pixels, then lifted. */
    private static void drag(View view, int dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moved = {0, Math.signum(dy) * 100, dy, dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], x, y + moved[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}

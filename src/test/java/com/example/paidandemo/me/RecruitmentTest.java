/*
 * Exercises the recruitment screens against the test server's data, in which user 1 has one notice
 * for a 熔接工 in 郑州市. Each test signs in, finds rows by a text they show, clicks inside them, and
 * checks toasts and row texts; one test also checks the stored record. The city picker is a
 * separate activity, and its result is passed back to the list by hand.
 */
package com.example.paidandemo.me;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.recruitment.PublishRecruitmentActivity;
import com.example.paidandemo.activity.recruitment.RecruitmentActivity;
import com.example.paidandemo.fragment.me.RecruitmentListFragment;
import com.example.paidandemo.view.ExitRoomDialog;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitment notices: the list by city, publishing, and editing and deleting one's own. */
public class RecruitmentTest extends MeTest {

    /** Picks the city in the city picker that the list opens, and hands it back. */
    private static void pickCity(Activity list, String city) {
        // The list starts the picker for a result. After a city is clicked, the picker's result
        // intent is handed back through answer. If the city is not in the list, nothing is
        // clicked.
        click(list, R.id.iv_address);
        Activity picker = next(list);
        ListView cities = picker.findViewById(R.id.lv_city);
        for (int i = 0; i < cities.getCount(); i++) {
            if (city.equals(cities.getItemAtPosition(i))) {
                cities.performItemClick(null, i, i);
                break;
            }
        }
        answer(list, shadowOf(picker).getResultIntent());
    }

    @Test
    public void listShowsTheNoticesOfThePickedCity() {
        signIn("2");
        Activity list = start(RecruitmentActivity.class);
        View notice = row(decor(list), R.id.recyclerView, "熔接工");
        // The row shows the wage with a /月 suffix, the city, the experience and the poster's name.
        assertTrue(texts(notice).containsAll(Arrays.asList("8000/月", "郑州市", "3年以上", "张经理")));
        click(notice, R.id.rl_relation_chat);
        // Chat opens a conversation with the notice's poster, user 1.
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("fromId"));

        // Picking 北京市 removes the notice and picking 郑州市 brings it back, so the list is filtered
        // by the picked city.
        pickCity(list, "北京市");
        idleUntil(() -> !texts(list).contains("熔接工"));
        pickCity(list, "郑州市");
        idleUntil(() -> texts(list).contains("熔接工"));
    }

    @Test
    public void publishedNoticeAppearsInTheList() {
        signIn("2");
        Activity list = start(RecruitmentActivity.class);
        click(list, R.id.iv_publish);
        Activity publish = next(list);
        type(publish, R.id.et_name, "李师傅");
        type(publish, R.id.et_mobile, "13900000000");
        // Craft and experience are chosen by tapping rows in the two tag lists. The area comes
        // from the area picker's first entry.
        row(decor(publish), R.id.recyclerView1, "线路工").performClick();
        row(decor(publish), R.id.recyclerView2, "1年以上").performClick();
        String area = pickArea(publish, R.id.rl_adress, R.id.tv_city);
        type(publish, R.id.et_wage, "6000");
        type(publish, R.id.et_content, "架空线路施工");
        click(publish, R.id.pulish_tv);
        idleUntil(publish::isFinishing);
        assertEquals("发布成功", toast());

        Activity again = start(RecruitmentActivity.class);
        View notice = row(decor(again), R.id.recyclerView, "线路工");
        // The new notice's row shows the picked area text and every value entered.
        assertTrue(texts(notice).containsAll(Arrays.asList("6000/月", "1年以上", area, "李师傅", "架空线路施工")));
    }

    @Test
    public void publishAsksForCraftPlaceExperienceAndWageInTurn() {
        signIn("2");
        Activity publish = start(PublishRecruitmentActivity.class);
        type(publish, R.id.et_name, "李师傅");
        type(publish, R.id.et_mobile, "13900000000");
        // Each submit shows the first missing item: craft, then place, then experience. A wage of
        // 0 is refused, and then the requirements are asked for. The screen never closes.
        click(publish, R.id.pulish_tv);
        assertEquals("请选择招聘工种", toast());
        row(decor(publish), R.id.recyclerView1, "线路工").performClick();
        click(publish, R.id.pulish_tv);
        assertEquals("请选择工作地点", toast());
        pickArea(publish, R.id.rl_adress, R.id.tv_city);
        click(publish, R.id.pulish_tv);
        assertEquals("请选择工作经验", toast());
        row(decor(publish), R.id.recyclerView2, "1年以上").performClick();
        type(publish, R.id.et_wage, "0");
        click(publish, R.id.pulish_tv);
        assertEquals("工资输入有误，请重新输入", toast());
        type(publish, R.id.et_wage, "6000");
        click(publish, R.id.pulish_tv);
        assertEquals("请输入工作要求", toast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void myNoticeIsEditedInPlace() {
        signIn("1");
        Activity mine = start(PublishActivity.class);
        click(row(fragment(mine, RecruitmentListFragment.class), R.id.recyclerView, "熔接工"), R.id.ll_update);
        Activity edit = next(mine);
        // The edit screen is prefilled from the notice, and its craft tag carries the blue
        // background.
        assertEquals("8000", text(edit, R.id.et_wage));
        assertEquals("郑州市", text(edit, R.id.tv_city));
        View craft = row(decor(edit), R.id.recyclerView1, "熔接工").findViewById(R.id.rl_item_line);
        assertEquals(R.drawable.bg_tag_blue, shadowOf(craft.getBackground()).getCreatedFromResId());
        type(edit, R.id.et_wage, "9000");
        click(edit, R.id.pulish_tv);
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", toast());

        Activity list = start(RecruitmentActivity.class);
        View notice = row(decor(list), R.id.recyclerView, "9000/月");
        assertTrue(texts(notice).containsAll(Arrays.asList("熔接工", "3年以上", "郑州市")));
        // Changing only the wage keeps a single notice.
        assertEquals(1, rows(decor(list), R.id.recyclerView));
        JsonObject kept = stored("recruitments", 1);
        // The stored province, city and district ids stay as they were, though the form shows only
        // the city.
        assertEquals("410000", kept.get("provinceId").getAsString());
        assertEquals("410100", kept.get("cityId").getAsString());
        assertEquals("410103", kept.get("districtId").getAsString());
    }

    @Test
    public void myNoticeDeletedAfterConfirmLeavesTheList() {
        signIn("1");
        Activity mine = start(PublishActivity.class);
        View list = fragment(mine, RecruitmentListFragment.class);
        row(list, R.id.recyclerView, "熔接工").performLongClick();
        ((ExitRoomDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
        // The wait lasts until the adapter is empty after the confirmed delete.
        idleUntil(() -> rows(list, R.id.recyclerView) == 0);

        Activity all = start(RecruitmentActivity.class);
        MultiStateView state = all.findViewById(R.id.stateView);
        // Waiting until the list is no longer loading keeps a loading screen from passing the
        // check by showing nothing.
        idleUntil(() -> state.getViewState() != MultiStateView.VIEW_STATE_LOADING);
        assertFalse(texts(all).contains("熔接工"));
    }
}

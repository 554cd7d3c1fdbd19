/*
 * Checks the construction-team list and a team's details against the server's seeded teams.
 * teams(city) launches ConstructionTeamActivity as the order form's team picker does and waits
 * until loading ends, so empty and filled cities can both be checked. The first test filters the
 * list with the category pop-up and opens a row's details. The second checks the details fields,
 * the call button before and after CALL_PHONE is granted, and the chat button for another user and
 * for the team's own user.
 */
package com.example.paidandemo.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.team.ConstructionTeamActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDetailsActivity;
import com.example.paidandemo.im.chat.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Construction teams: the list by city and category (ConstructionTeamActivity) and a team's details. */
public class TeamListTest extends ScreenTest {

    /** As ReleaseOrderaActivity's team picker starts it, with the city its address picker chose. */
    private RecyclerView teams(String city) {
        Activity a = launch(ConstructionTeamActivity.class, new Intent()
                .putExtra("tag", "select").putExtra("ids", "").putExtra("city", city)).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // This waits for any state other than loading, empty included, so a city with no teams
        // returns at once with zero rows.
        idleUntil(() -> ((com.kennyc.view.MultiStateView) a.findViewById(R.id.stateView)).getViewState()
                != com.kennyc.view.MultiStateView.VIEW_STATE_LOADING);
        return list;
    }

    @Test
    public void listsTeamsOfTheCityAndFiltersThemByCategory() {
        session("1");
        assertEquals(0, rows(teams("洛阳市")));
        RecyclerView list = teams("郑州市");
        assertEquals(2, rows(list));
        assertEquals("李师傅熔接队", text(row(list, 0), R.id.name_tv));
        assertEquals("光缆熔接", text(row(list, 0), R.id.cost_name_tv));
        // The first row's cost shows the craft and its price per core, 15/芯.
        assertEquals("15/芯", text(row(list, 0), R.id.jds_tv));

        Activity a = (Activity) list.getContext();
        click(a, R.id.filtrate_iv_1);
        // filtrate_iv_1 shows a pop-up whose left list holds the server's four categories. Row 2
        // is chosen and tv_dialog_wancheng applies it, leaving one team.
        RecyclerView categories = popup().getContentView().findViewById(R.id.rv_left_filtrate);
        idleUntil(() -> rows(categories) == 4);
        row(categories, 2).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> rows(list) == 1);
        assertEquals("王工基站施工队", text(row(list, 0), R.id.name_tv));

        row(list, 0).performClick();
        Activity details = open(a);
        // A row opens details with the team's id and the flag "construction".
        assertEquals("2", details.getIntent().getStringExtra("id"));
        assertEquals("construction", details.getIntent().getStringExtra("flag"));
    }

    @Test
    public void detailsShowTheTeamAndOfferCallAndChat() {
        session("1");
        Activity d = launch(ConstructionTeamDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("flag", "construction")).get();
        idleUntil(() -> "李师傅熔接队".equals(text(d, R.id.tv_name)));
        assertEquals("光缆工程 | 管道工程", text(d, R.id.tv_skill_type));
        assertEquals("光缆熔接15/芯", text(d, R.id.tv_fee));
        assertEquals("河南省郑州市金水区,河南省郑州市惠济区", text(d, R.id.tv_address));
        assertEquals("80%", text(d, R.id.tv_settlement_method));
        assertEquals("是", text(d, R.id.tv_catagory_buy));
        assertEquals("6", text(d, R.id.tv_member_num));
        assertEquals("12", text(d, R.id.tv_order_num));

        click(d, R.id.ll_team_detail_phone);
        // Without CALL_PHONE the tap only toasts and asks for the permission, which Robolectric
        // records as a started REQUEST_PERMISSIONS intent.
        assertEquals("请开通【拨打电话】权限", toast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(d).getNextStartedActivity().getAction());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d, R.id.ll_team_detail_phone);
        Intent call = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the call goes to the team owner's mobile, which is user 2's
        // number in session.
        assertEquals("tel:13900000000", call.getDataString());

        click(d, R.id.layout_chat);
        Intent chat = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // fromId is the team owner's user id, 2.
        assertEquals("2", chat.getStringExtra("fromId"));
        assertEquals("0", chat.getStringExtra("chatType"));

        // The session changes while the screen stays open, so the owner now taps chat on their own
        // team and is refused.
        session("2");
        click(d, R.id.layout_chat);
        assertEquals("您不能与自己聊天", toast());
        assertNull(nextName(d));
    }
}

/*
 * Drives the project list and the order tabs through an order's life as two users, in Robolectric
 * against the backend data the tests start from. roadwork and orders each set the session user,
 * launch a screen with an empty Intent, and return its RecyclerView once the state view has left
 * its loading state, so row counts are read after a finished request. tab finds an OrderFragment
 * by its "type" argument, and confirmDialog and progress answer the two kinds of confirmation that
 * rows raise. Each test then checks toasts, started activities and row counts after every step.
 */
package com.example.paidandemo.project;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.project.OrderActivity;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.fragment.project.OrderFragment;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The project list (RoadworkTeamActivity: open orders, by category, accepting) and the order tabs
 * (OrderActivity's four OrderFragments: 待开工, 进行中, 待结算, 已完成) through an order's life.
 */
public class OrderFlowTest extends ScreenTest {

    /** As MainActivity's 接单专区 starts it: no extras. */
    private RecyclerView roadwork(String uid) {
        // The user is set before the activity is built, so its first requests already run as uid.
        session(uid);
        Activity a = launch(RoadworkTeamActivity.class, new Intent()).get();
        RecyclerView list = a.findViewById(R.id.recyclerView_1);
        // Waits on the state view rather than on rows: an empty result ends in the error state
        // with zero rows, which a row condition could not tell apart from a list still loading.
        idleUntil(() -> state(a.findViewById(R.id.stateView_1)) != MultiStateView.VIEW_STATE_LOADING);
        return list;
    }

    /**
     * The cast requires the id to name a MultiStateView; the result is one of its VIEW_STATE_
     * constants.
     */
    private static int state(View stateView) {
        return ((MultiStateView) stateView).getViewState();
    }

    /** The list of the tab ("1" to "4") once it has loaded. */
    private RecyclerView tab(Activity orders, String type) {
        // A one-element array lets the lambda hand back the view it finds, since a lambda cannot
        // assign a local variable.
        View[] root = new View[1];
        idleUntil(() -> {
            // The search repeats on every poll, so a fragment added or given its view after launch
            // returns is still found; until then root[0] stays null and the wait goes on.
            for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFragment && type.equals(f.getArguments().getString("type"))) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null && state(root[0].findViewById(R.id.stateView)) != MultiStateView.VIEW_STATE_LOADING;
        });
        return root[0].findViewById(R.id.recyclerView);
    }

    /**
     * Each call opens a fresh OrderActivity as uid, so the list reflects the server's current
     * state and not a list already on screen.
     */
    private RecyclerView orders(String uid, String type) {
        session(uid);
        return tab(launch(OrderActivity.class, new Intent()).get(), type);
    }

    /**
     * The dialog's text is checked before its confirm is pressed, so a confirm meant for one
     * question cannot silently answer another.
     */
    private static void confirmDialog(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((android.widget.TextView) d.findViewById(R.id.tv_exit_message)).getText().toString());
        d.findViewById(R.id.tv_exit_confirm).performClick();
    }

    /** Taps the row's progress button; its pop-up asks, 确定 sends the next status. */
    private static void progress(RecyclerView list, String button, String question) {
        // Only the first row is used; its button label shows which stage the order is in before
        // the tap.
        View row = row(list, 0);
        assertEquals(button, text(row, R.id.tv_jiedan_ok));
        // The pop-up showing before the tap is passed to nextPopup, so the question is read from
        // the pop-up this tap opens and not from an older one.
        PopupWindow before = popup();
        row.findViewById(R.id.rl_relationt_con_pro).performClick();
        View pop = nextPopup(before);
        assertEquals(question, text(pop, R.id.tv_content));
        pop.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void aTeamFiltersByCategoryAcceptsAnOrderAndStartsIt() {
        RecyclerView list = roadwork("2");
        // Before any filter, user 2 is expected to see exactly one open order.
        assertEquals(1, rows(list));
        Activity a = (Activity) list.getContext();
        click(a, R.id.filtrate_iv_1);
        RecyclerView categories = popup().getContentView().findViewById(R.id.rv_left_filtrate);
        idleUntil(() -> rows(categories) == 4);
        // The second category is expected to have no open orders, so the list ends in the error
        // state instead of content.
        row(categories, 1).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> state(a.findViewById(R.id.stateView_1)) == MultiStateView.VIEW_STATE_ERROR);

        click(a, R.id.filtrate_iv_1);
        RecyclerView again = popup().getContentView().findViewById(R.id.rv_left_filtrate);
        idleUntil(() -> rows(again) == 4);
        // The first category brings the one order back, labelled 光缆工程.
        row(again, 0).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> state(a.findViewById(R.id.stateView_1)) == MultiStateView.VIEW_STATE_CONTENT);
        assertEquals("金水区小区光缆熔接，约200芯。", text(row(list, 0), R.id.tv_content));
        assertEquals("光缆工程", text(row(list, 0), R.id.category_ids_text));

        // Accepting starts OrderActivity; the toast is read only after that start has been seen.
        row(list, 0).findViewById(R.id.ll_jiedan).performClick();
        idleUntil(() -> OrderActivity.class.getName().equals(nextName(a)));
        assertEquals("接单成功！", toast());

        // open(a) returns the OrderActivity just started; tab "1" should now hold the accepted
        // order with its cancel and confirm buttons visible.
        RecyclerView waiting = tab(open(a), "1");
        assertEquals(1, rows(waiting));
        View row = row(waiting, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_cexiao_to).getVisibility());
        row.findViewById(R.id.tv_to_ok).performClick();
        confirmDialog("您确定要确认施工吗?");
        idleUntil(() -> rows(waiting) == 0);

        // A fresh 进行中 tab for user 2 is expected to hold two rows, the second showing 1 as its
        // builder id.
        RecyclerView running = orders("2", "2");
        assertEquals(2, rows(running));
        assertEquals("1", text(row(running, 1), R.id.tv_builder_id));
    }

    @Test
    public void aRowsPhoneAndChatReachThePublisher() {
        RecyclerView list = roadwork("2");
        Activity a = (Activity) list.getContext();
        // On another user's order the chat entry is visible, and its tap starts
        // ConversationActivity with the publisher's id, 1, as fromId.
        View chat = row(list, 0).findViewById(R.id.Relayout_chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        Intent conversation = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertEquals("1", conversation.getStringExtra("fromId"));

        // CALL_PHONE is granted before the tap, so the row is expected to start ACTION_CALL with
        // the publisher's number as a tel: URI.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, 0).findViewById(R.id.Relayout_phone).performClick();
        Intent call = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }

    @Test
    public void theTakerFinishesAndThePublisherConfirms() {
        RecyclerView running = orders("2", "2");
        // The taker marks the work done from 进行中, which moves the row on to 待结算.
        progress(running, "确认完工", "确认此订单已完工吗？");
        idleUntil(() -> rows(running) == 0);

        RecyclerView settling = orders("2", "3");
        // For the taker, tapping the same button on a 待结算 row is expected only to show the 提醒结算
        // toast.
        row(settling, 0).findViewById(R.id.rl_relationt_con_pro).performClick();
        assertEquals("提醒结算", toast());

        RecyclerView toConfirm = orders("1", "3");
        // The publisher, user 1, confirms from its own 待结算 tab; the order then shows on 已完成 with 2
        // as builder id.
        progress(toConfirm, "确认已完工", "确认此订单已完成吗？");
        idleUntil(() -> rows(toConfirm) == 0);
        RecyclerView done = orders("1", "4");
        assertEquals("2", text(row(done, 0), R.id.tv_builder_id));
    }

    @Test
    public void theTakerWithdrawsAndThePublisherRevokes() {
        RecyclerView list = roadwork("2");
        row(list, 0).findViewById(R.id.ll_jiedan).performClick();
        idleUntil(() -> "接单成功！".equals(toast()));
        RecyclerView waiting = orders("2", "1");
        // The taker withdraws from 待开工, and the order appears again on the open project list.
        row(waiting, 0).findViewById(R.id.tv_to_cexiao).performClick();
        confirmDialog("您确定要撤销施工吗?");
        idleUntil(() -> rows(waiting) == 0);
        assertEquals(1, rows(roadwork("2")));

        RecyclerView mine = orders("1", "1");
        View row = row(mine, 0);
        // On the publisher's 待开工 tab the order shows no taker; revoking it there leaves user 2
        // with no open order to see.
        assertEquals("未有人接单", text(row, R.id.tv_jiedan_people));
        row.findViewById(R.id.ll_cexiao_form).performClick();
        confirmDialog("您确定要撤销吗?");
        idleUntil(() -> rows(mine) == 0);
        assertEquals(0, rows(roadwork("2")));
    }

    @Test
    public void onlyOthersOrdersAndOnlyTeamsMayBeAccepted() {
        // With this extra order user 1 sees two rows: accepting row 1 is refused as user 1's own
        // order and starts nothing.
        publishUnpaid("2", "李师傅发布的熔接工程");
        RecyclerView list = roadwork("1");
        assertEquals(2, rows(list));
        Activity a = (Activity) list.getContext();
        row(list, 1).findViewById(R.id.ll_jiedan).performClick();
        assertEquals("您不能接自己发布项目", toast());
        assertNull(nextName(a));

        // Row 0 is someone else's, but user 1 is not a team yet, so the tap leads to
        // ConstructionNewTeamDataActivity instead.
        row(list, 0).findViewById(R.id.ll_jiedan).performClick();
        assertEquals("您还未成为通信人无法接单", toast());
        assertEquals(ConstructionNewTeamDataActivity.class.getName(), nextName(a));

        // With no uid stored, as before signing in, every order is someone else's.
        signIn("");
        // Launched directly instead of through roadwork, which would call session and replace the
        // empty uid just stored.
        RecyclerView signedOut = launch(RoadworkTeamActivity.class, new Intent()).get().findViewById(R.id.recyclerView_1);
        idleUntil(() -> rows(signedOut) == 2);
        row(signedOut, 1).findViewById(R.id.ll_jiedan).performClick();
        assertEquals("您还未成为通信人无法接单", toast());
    }
}

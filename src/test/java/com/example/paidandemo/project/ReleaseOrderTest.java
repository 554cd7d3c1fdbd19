/*
 * Publishes project orders through ReleaseOrderaActivity and pays the quote in Robolectric.
 * publish types the quote, taps 派单 and ticks a payment method in the pop-up that opens;
 * payWithPassword goes on from the wallet choice to the password pop-up and types the password,
 * after which the tests expect payment to proceed with no further tap. The tests cover the full
 * flow with skill and team choices ending on RoadworkTeamActivity, each refusal in its order, a
 * user with no balance, and the WeChat, Alipay and skill-picker paths.
 */
package com.example.paidandemo.project;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.project.ReleaseOrderaActivity;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.project.SkillAndProjectFabuActivity;
import com.example.paidandemo.activity.team.ConstructionTeamActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDetailsActivity;
import com.example.paidandemo.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing a project order (ReleaseOrderaActivity) as MainActivity starts it, and paying the quote. */
public class ReleaseOrderTest extends ScreenTest {

    /** Publishes with the quote and opens the payment pop-up with the given method ticked. */
    private View publish(ReleaseOrderaActivity a, String money, int method) {
        type(a, R.id.et_money, money);
        // The pop-up showing before 派单 is passed to nextPopup, so the payment pop-up is the one
        // returned.
        PopupWindow before = popup();
        click(a, R.id.paidan_tv);
        View pay = nextPopup(before);
        pay.findViewById(method).performClick();
        return pay;
    }

    private View payWithPassword(ReleaseOrderaActivity a, String money, String password) {
        // img_ck is the wallet choice here; confirming it opens the password pop-up.
        View pay = publish(a, money, R.id.img_ck);
        PopupWindow before = popup();
        pay.findViewById(R.id.img_sure).performClick();
        View pass = nextPopup(before);
        // The password pop-up repeats the quote as ￥ plus the typed text, so "300" gives ￥300;
        // money must match exactly what was typed.
        assertEquals("￥" + money, text(pass, R.id.tv_pass_money));
        type(pass, R.id.et_pass, password);
        return pay;
    }

    @Test
    public void publishesWithSkillTeamAndDescriptionThenPaysFromTheWallet() {
        // The form is expected to open with user 1's address and contact name already filled in.
        ReleaseOrderaActivity a = startRelease("1");
        assertEquals("河南省郑州市金水区花园路100号", text(a, R.id.tv_project_area));
        assertEquals("张经理", text(a, R.id.et_name));

        describe(a, "金水区小区光缆熔接，约300芯");
        assertEquals("金水区小区光缆熔接，约300芯", text(a, R.id.tv_project_des));

        click(a, R.id.ll_project_type);
        // openForResult runs the block on the skill picker started from the form; ticking row 1
        // and confirming should finish it and return 光缆敷设.
        Activity skills = openForResult(a, p -> {
            assertTrue(p instanceof SkillAndProjectFabuActivity);
            RecyclerView list = p.findViewById(R.id.recyclerView);
            idleUntil(() -> rows(list) == 2);
            row(list, 1).findViewById(R.id.ck).performClick();
            click(p, R.id.iv_ok);
        });
        assertTrue(skills.isFinishing());
        assertEquals("光缆敷设", text(a, R.id.tv_project_type));

        // The team: from the list (select mode) to its details, whose 选择 hands it back by EventBus.
        click(a, R.id.ll_project_select);
        Activity teams = open(a);
        assertTrue(teams instanceof ConstructionTeamActivity);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(list) == 2);
        row(list, 0).performClick();
        Activity details = open(teams);
        assertTrue(details instanceof ConstructionTeamDetailsActivity);
        idleUntil(() -> "李师傅熔接队".equals(text(details, R.id.tv_name)));
        click(details, R.id.sure_tv);
        // Choosing the team finishes both the details and the list, leaving its name on the form.
        assertTrue(details.isFinishing() && teams.isFinishing());
        assertEquals("李师傅熔接队", text(a, R.id.tv_team));

        // User 1's wallet shows 5000.00, enough for 300; the right password leads on to
        // RoadworkTeamActivity and finishes the form.
        View pay = payWithPassword(a, "300", "123456");
        assertEquals("余额支付： 5000.00", text(pay, R.id.tv_yue));
        idleUntil(() -> RoadworkTeamActivity.class.getName().equals(nextName(a)));
        assertEquals("支付成功", toast());
        assertTrue(a.isFinishing());

        // The order list of the next screen shows the new order, paid, in 郑州市 金水区.
        Activity roadwork = open(a);
        RecyclerView orders = roadwork.findViewById(R.id.recyclerView_1);
        // The new order is expected at row 0, its quote shown with two decimals as ￥ 300.00.
        idleUntil(() -> rows(orders) == 2);
        View first = row(orders, 0);
        assertEquals("金水区小区光缆熔接，约300芯", text(first, R.id.tv_content));
        assertEquals("￥ 300.00", text(first, R.id.tv_roadwoek_money));
        assertEquals("郑州市金水区", text(first, R.id.tv_address));
        assertEquals("光缆敷设", text(first, R.id.category_ids_text));
    }

    @Test
    public void refusesMissingDescriptionQuoteMethodBalanceAndWrongPassword() {
        ReleaseOrderaActivity a = startRelease("1");
        // Each missing field stops before any pop-up opens, so popup() stays null; the description
        // is checked first, then the quote.
        click(a, R.id.paidan_tv);
        assertEquals("请填写工程简介", toast());
        assertNull(popup());

        describe(a, "管道开挖");
        click(a, R.id.paidan_tv);
        idleUntil(() -> "请输入工程报价".equals(toast()));
        assertNull(popup());

        // 9000 is more than the 5000.00 balance, so confirming keeps the pop-up open with a toast;
        // it is dismissed so the next publish opens a fresh one.
        View pay = publish(a, "9000", R.id.img_ck);
        pay.findViewById(R.id.img_sure).performClick();
        assertEquals("余额不足，请充值", toast());
        assertTrue(popup().isShowing());
        popup().dismiss();

        // The refusal arrives asynchronously, hence the wait; afterwards the form is still open
        // and nothing has been started.
        payWithPassword(a, "200", "654321");
        idleUntil(() -> "支付密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(nextName(a));
    }

    @Test
    public void paymentChoicesWithoutMethodOrBalance() {
        // User 3 has no balance: confirming with no method asks for one, and ticking the wallet
        // reports the zero balance, shown as 0.00.
        ReleaseOrderaActivity a = startRelease("3");
        describe(a, "铁塔安装");
        type(a, R.id.et_money, "100");
        PopupWindow before = popup();
        click(a, R.id.paidan_tv);
        View pay = nextPopup(before);
        pay.findViewById(R.id.img_sure).performClick();
        assertEquals("请选择支付方式！", toast());
        pay.findViewById(R.id.img_ck).performClick();
        assertEquals("余额为零，请充值后使用", toast());
        assertEquals("余额支付： 0.00", text(pay, R.id.tv_yue));
    }

    @Test
    public void wechatPaymentHandsTheServerOrderToWechatAndCloses() {
        ReleaseOrderaActivity a = startRelease("1");
        describe(a, "资料整理");
        View pay = publish(a, "120", R.id.img_wechat);
        pay.findViewById(R.id.img_sure).performClick();
        // The form closes once the order is handed on, and the test expects "4" stored under
        // wechat_type.
        idleUntil(a::isFinishing);
        assertEquals("4", SPUtils.get(MyApplication.getContext(), "wechat_type", ""));
    }

    @Test
    public void alipayPaymentRunsTheAlipayOrderAndCloses() {
        ReleaseOrderaActivity a = startRelease("1");
        describe(a, "光缆熔接");
        View pay = publish(a, "80", R.id.img_zhifubao);
        pay.findViewById(R.id.img_sure).performClick();
        idleUntil(a::isFinishing);
        // No Alipay app is installed, so the SDK reports the payment as not made.
        assertEquals("支付失败！", toast());
    }

    @Test
    public void skillPickerTakesAtMostThreeCategoriesAndNeedsASkill() {
        session("1");
        // Started with the tag "select"; confirming before anything is chosen is refused with
        // 请选择类型.
        Activity p = launch(SkillAndProjectFabuActivity.class, new android.content.Intent().putExtra("tag", "select")).get();
        RecyclerView left = p.findViewById(R.id.rv_left);
        idleUntil(() -> rows(left) == 4);
        click(p, R.id.iv_ok);
        assertEquals("请选择类型", toast());
        // The limit toast comes on the third of these clicks; skill row 0, 铁塔安装, is then ticked so
        // confirming succeeds.
        row(left, 1).performClick();
        row(left, 2).performClick();
        row(left, 3).performClick();
        assertEquals("只能同时选择三种分类", toast());
        RecyclerView skills = p.findViewById(R.id.recyclerView);
        assertEquals("铁塔安装", text(row(skills, 0), R.id.tv_title));
        row(skills, 0).findViewById(R.id.ck).performClick();
        click(p, R.id.iv_ok);
        assertTrue(p.isFinishing());
        // The chosen ids come back as one string in the result's "ids" extra, "31" in this case.
        assertEquals("31", Shadows.shadowOf(p).getResultIntent().getStringExtra("ids"));
    }
}

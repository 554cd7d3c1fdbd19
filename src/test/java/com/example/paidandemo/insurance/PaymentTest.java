package com.example.paidandemo.insurance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.adress.AddressListActivity;
import com.example.paidandemo.activity.me.MyGuaranteeActivity;
import com.example.paidandemo.activity.me.MyWalletActivity;
import com.example.paidandemo.activity.me.PayOrderActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.activity.pay.ObligationActivity;
import com.example.paidandemo.activity.pay.PaymentActivity;
import com.example.paidandemo.activity.taohuo.BianMinDetailsActivity;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.example.paidandemo.fragment.order.PayOrderFragment;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The payment flow: SureOrderActivity (wallet with the pay password, Alipay, WeChat, the default
 * address), the order list by state (PayOrderActivity / PayOrderFragment) with ObligationActivity
 * (ship, confirm receipt, cancel) and PaymentActivity, and the user's insurance orders.
 */
public class PaymentTest extends AppTest {

    /** Sets up server state as another client would: a form POST to the backend, answering its data. */
    private static String post(String path, String... kv) throws Exception {
        // kv alternates names and values. Values are URL-encoded and names are not, and an odd
        // count throws on the missing last value.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole body at once. Only the data member is
        // returned, as JSON text, so a string value keeps its quotes.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject().get("data").toString();
        }
    }

    /** User 1's insured people for product 1 (25.50), as BaoxianPersonageDetailsActivity records them. */
    private static String insuranceInformation() throws Exception {
        // Records one person for product 1 at 25.5 and strips the quotes from the returned data,
        // so the id fits into an extra or form field as plain text.
        return post("api/addInsuranceInformation", "type", "1", "people_number", "1", "insurance_id", "1",
                "money", "25.5", "information", "[{\"parentId\":1,\"name\":\"赵一\",\"phone\":\"13600000001\",\"idCard\":\"11010519491231002X\"}]")
                .replace("\"", "");
    }

    /** SureOrderActivity for an insurance order, with the extras the insurance screens send. */
    private static SureOrderActivity insuranceCheckout(String uid, String money) throws Exception {
        String id = insuranceInformation();
        // The product detail comes from the same backend, deserialized into the FalvDetailsBean
        // that the insurance screens pass along.
        FalvDetailsBean bean = new Gson().fromJson(post("api/findInsureDetail", "id", "1"), FalvDetailsBean.class);
        signIn(uid);
        SureOrderActivity sure = start(SureOrderActivity.class, new Intent().putExtra("orderType", 2).putExtra("id", id)
                .putExtra("falvDetailsBean", bean).putExtra("money", money));
        // The checkout is returned only once the wallet label shows a balance.
        idleUntil(() -> text(sure, R.id.tv_yue).startsWith("余额支付： "));
        return sure;
    }

    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * r3 is the wallet option, and tv_sure opens the password popup. The tests press nothing after
     * setting the text, so entering the password is what submits it.
     */
    private static void payByWallet(Activity sure, String password) {
        click(sure, R.id.r3);
        click(sure, R.id.tv_sure);
        ((EditText) popup().getContentView().findViewById(R.id.et_pass)).setText(password);
    }

    /**
     * Signs the given user in again and opens the wallet. It waits until the balance text contains
     * a decimal point.
     */
    private static String balance(String uid) {
        signIn(uid);
        Activity wallet = start(MyWalletActivity.class);
        idleUntil(() -> text(wallet, R.id.tv_balance).contains("."));
        return text(wallet, R.id.tv_balance);
    }

    private static void confirmDialog() {
        ((ExitRoomDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
    }

    /** The list of one state tab ("1" to pay … "4" completed), once it has loaded with count orders. */
    private static RecyclerView tab(FragmentActivity orders, String type, int count) {
        // Each PayOrderFragment's arguments carry its tab type. A tab counts as loaded when its
        // state view has left loading and both the adapter and the laid-out rows equal count, so
        // count 0 checks an empty tab.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayOrderFragment && type.equals(f.getArguments().getString("type"))) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                MultiStateView state = f.getView().findViewById(R.id.stateView);
                idleUntil(() -> state.getViewState() != MultiStateView.VIEW_STATE_LOADING
                        && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
                return rv;
            }
        }
        // Fails the test when the orders screen holds no fragment for that type.
        throw new AssertionError("no tab " + type);
    }

    private static FragmentActivity orders(String uid) {
        signIn(uid);
        return start(PayOrderActivity.class);
    }

    @Test
    public void walletPaysAnInsuranceOrderWithThePayPassword() throws Exception {
        // A paid market order of the same user, which "my insurance" must leave out.
        post("api/walletPay", "uid", "1", "payPwd", "123456", "orderType", "1", "infoId", "1", "adressId", "1");
        // After the market payment, the checkout shows 2200.00. Paying 25.50 here then leaves
        // 2200.00 − 25.50 = 2174.50.
        SureOrderActivity sure = insuranceCheckout("1", "25.5");
        assertEquals("余额支付： 2200.00", text(sure, R.id.tv_yue));
        assertTrue(texts(sure).contains("施工人员意外险"));
        payByWallet(sure, "123456");
        idleUntil(sure::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        assertEquals("2174.50", balance("1"));
        Activity mine = start(MyGuaranteeActivity.class);
        RecyclerView rv = mine.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() > 0);
        // Only the insurance order appears under my guarantees, and it also lands in the completed
        // tab 4.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(tab(orders("1"), "4", 1)).contains("施工人员意外险"));
    }

    @Test
    public void walletRefusesWrongPasswordMissingPasswordAndShortBalance() throws Exception {
        // User 2 cannot cover 900, so a toast appears and no password popup opens.
        SureOrderActivity poor = insuranceCheckout("2", "900");
        click(poor, R.id.r3);
        click(poor, R.id.tv_sure);
        assertEquals("余额不足请请充值", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        // User 3 has no pay password and is sent to the screen for setting one.
        SureOrderActivity noPassword = insuranceCheckout("3", "25.5");
        click(noPassword, R.id.r3);
        click(noPassword, R.id.tv_sure);
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(PayPasActivity.class.getName(), nextName(noPassword));

        SureOrderActivity sure = insuranceCheckout("1", "25.5");
        // A wrong password keeps the checkout open, leaves the balance at 5000.00, and adds
        // nothing to the unpaid tab 1.
        payByWallet(sure, "654321");
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sure.isFinishing());
        assertEquals("5000.00", balance("1"));
        tab(orders("1"), "1", 0);
    }

    /** SureOrderActivity for a market item, opened from the item's detail screen. */
    private static Activity itemCheckout(String uid, int item) {
        signIn(uid);
        Activity detail = start(BianMinDetailsActivity.class, new Intent().putExtra("id", item));
        // The buy tap happens only after the item detail has been answered.
        idleUntilAnswered();
        click(detail, R.id.layout_buy);
        return next(detail);
    }

    @Test
    public void alipayAndWechatAnswerTheirPayDataAndLeaveTheOrderUnpaid() {
        Activity sure = itemCheckout("1", 1);
        // The default address arrives after the screen opens, so the test waits for it before
        // reading the name.
        idleUntil(() -> text(sure, R.id.tv_address).length() > 0);
        assertEquals("张经理", text(sure, R.id.tv_name));
        assertEquals("河南省郑州市金水区花园路100号", text(sure, R.id.tv_address));
        click(sure, R.id.tv_sure);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

        click(sure, R.id.r2);
        click(sure, R.id.tv_sure);
        // The WeChat option is checked only through the wechat_type preference becoming "2".
        idleUntil(() -> "2".equals(SPUtils.get(sure, "wechat_type", "")));

        click(sure, R.id.r1);
        click(sure, R.id.tv_sure);
        // The Alipay option ends with the failure toast and the orders screen. There the order
        // waits in tab 1 with its pay button, and the balance stays untouched.
        idleUntil(() -> nextName(sure) != null);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        FragmentActivity orders = (FragmentActivity) next(sure);
        assertTrue(orders instanceof PayOrderActivity);
        RecyclerView unpaid = tab(orders, "1", 1);
        assertTrue(texts(unpaid).contains("九成新光纤熔接机"));
        assertTrue(texts(unpaid).contains("去支付"));
        assertEquals("5000.00", balance("1"));
    }

    @Test
    public void marketOrderWithoutDefaultAddressAsksForOne() {
        Activity sure = itemCheckout("2", 2);
        // User 2 has no default address. The empty-address view shows, the address block is gone,
        // and paying leads to the address list.
        idleUntil(() -> sure.findViewById(R.id.rl_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sure.findViewById(R.id.layout_address).getVisibility());
        click(sure, R.id.r2);
        click(sure, R.id.tv_sure);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(AddressListActivity.class.getName(), nextName(sure));
    }

    @Test
    public void sellerShipsAndBuyerConfirmsReceipt() throws Exception {
        // User 1 buys item 1 by wallet, so seller user 2 finds it in the to-ship tab 2.
        post("api/walletPay", "uid", "1", "payPwd", "123456", "orderType", "1", "infoId", "1", "adressId", "1");
        FragmentActivity seller = orders("2");
        RecyclerView toShip = tab(seller, "2", 1);
        assertTrue(texts(toShip).contains("发货"));
        toShip.getChildAt(0).performClick();
        Activity detail = next(seller);
        assertTrue(detail instanceof ObligationActivity);
        assertTrue(texts(detail).contains("河南省郑州市金水区花园路100号"));
        click(detail, R.id.tv_payorder_deliver);
        confirmDialog();
        // Confirming without a tracking number is refused. Once the number and courier are filled
        // in, shipping succeeds and the screen finishes.
        assertEquals("请输入快递编号！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.ed_exp_id)).setText("SF1000");
        ((EditText) detail.findViewById(R.id.ed_exp_name)).setText("顺丰");
        click(detail, R.id.tv_payorder_deliver);
        confirmDialog();
        idleUntil(detail::isFinishing);
        assertEquals("发货成功！", ShadowToast.getTextOfLatestToast());

        RecyclerView toReceive = tab(orders("1"), "3", 1);
        // The buyer confirms receipt from tab 3. The order leaves that tab and shows in tab 4 with
        // its delete action, and the seller's balance then reads 3600.00.
        toReceive.getChildAt(0).findViewById(R.id.tv_payorder_ok).performClick();
        confirmDialog();
        idleUntil(() -> toReceive.getAdapter().getItemCount() == 0);
        assertTrue(texts(tab(orders("1"), "4", 1)).contains("删除订单"));
        assertEquals("3600.00", balance("2"));
    }

    @Test
    public void unpaidMarketOrderShowsItsItemAndPaysByWallet() throws Exception {
        // WeChatPay records the order unpaid, so its pay button leads through the order detail to
        // PaymentActivity.
        post("api/WeChatPay", "uid", "1", "orderType", "1", "infoId", "1", "adressId", "1");
        FragmentActivity orders = orders("1");
        tab(orders, "1", 1).getChildAt(0).findViewById(R.id.tv_payorder_pay).performClick();
        Activity detail = next(orders);
        click(detail, R.id.tv_payorder_pay);

        Activity pay = next(detail);
        assertTrue(pay instanceof PaymentActivity);
        assertEquals("张经理", text(pay, R.id.tv_name));
        assertEquals("河南省郑州市金水区花园路100号", text(pay, R.id.tv_address));
        assertEquals("九成新光纤熔接机", text(pay, R.id.tv_tittle));
        assertEquals("￥2800.00", text(pay, R.id.tv_info_money));
        payByWallet(pay, "123456");
        idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying the 2800.00 item from 5000.00 leaves 2200.00.
        assertEquals("2200.00", balance("1"));
    }

    @Test
    public void myGuaranteesLeaveOutAnUnpaidInsuranceOrder() throws Exception {
        // Each insuranceInformation call records a fresh set of people. One order is left unpaid
        // through aliPay and the other is paid by wallet, and only the paid one may be listed.
        post("api/aliPay", "uid", "1", "orderType", "2", "information_id", insuranceInformation());
        post("api/walletPay", "uid", "1", "payPwd", "123456", "orderType", "2", "information_id", insuranceInformation());
        signIn("1");
        Activity mine = start(MyGuaranteeActivity.class);
        RecyclerView rv = mine.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void unpaidOrderGoesToPaymentAndCanBeCancelled() throws Exception {
        post("api/WeChatPay", "uid", "1", "orderType", "2", "information_id", insuranceInformation());
        FragmentActivity orders = orders("1");
        tab(orders, "1", 1).getChildAt(0).findViewById(R.id.tv_payorder_pay).performClick();
        Activity detail = next(orders);
        assertEquals("待付款", text(detail, R.id.toolbar_title));
        assertTrue(texts(detail).contains("￥25.50"));
        click(detail, R.id.tv_payorder_pay);

        Activity pay = next(detail);
        assertTrue(pay instanceof PaymentActivity);
        assertTrue(texts(pay).contains("施工人员意外险"));
        assertTrue(texts(pay).contains("￥25.50"));
        click(pay, R.id.tv_sure);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.r1);
        click(pay, R.id.tv_sure);
        // The Alipay attempt ends in the failure toast, and the order stays in the unpaid tab.
        idleUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        tab(orders("1"), "1", 1);

        // Cancelling from the detail screen, still open underneath, must finish it and empty the
        // unpaid tab.
        click(detail, R.id.tv_payorder_cencel);
        confirmDialog();
        idleUntil(detail::isFinishing);
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        tab(orders("1"), "1", 0);
    }
}

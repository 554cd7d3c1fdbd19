/*
 * Exercises the wallet screens against the test server's accounts, in which user 1 has 5000.00 and
 * the pay password 123456 and user 3 has no pay password. The withdrawal screen is often started
 * directly with the balance and a payPwd flag as extras, the ones the wallet passes to it. The pay
 * password is typed into the latest popup. Results are checked through toasts, the screens started
 * and the balance shown when a wallet screen opens or resumes.
 */
package com.example.paidandemo.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.MyWalletActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.wallet.TransferActivity;
import com.example.paidandemo.activity.wallet.WithdrawalActivity;
import com.example.paidandemo.fragment.other.ChargeRecordFragment;
import com.example.paidandemo.fragment.other.WithdrawalsRecordFragment;
import com.example.paidandemo.utils.SPUtils;
import com.google.android.material.navigation.NavigationView;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet: balance, withdrawal with the pay password, its records, invoices, setting a pay password, and transfers. */
public class WalletTest extends MeTest {

    /**
     * The controller is kept so the same wallet can be resumed after a withdrawal closes.
     */
    private static ActivityController<MyWalletActivity> wallet() {
        return controller(MyWalletActivity.class);
    }

    private static void balanceIs(Activity wallet, String money) {
        idleUntil(() -> text(wallet, R.id.tv_balance).equals(money));
    }

    /**
     * payPwd is the text "true" or "false" and tells the screen whether a pay password is set.
     * money is the balance it checks against.
     */
    private static Activity withdrawal(String money, String payPwd) {
        return start(WithdrawalActivity.class, new Intent().putExtra("money", money).putExtra("payPwd", payPwd));
    }

    private static void withdraw(Activity withdrawal, String money) {
        type(withdrawal, R.id.et_money, money);
        click(withdrawal, R.id.withdrawal_tv);
    }

    @Test
    public void withdrawalWithPayPasswordLowersTheBalance() {
        signIn("1");
        ActivityController<MyWalletActivity> controller = wallet();
        Activity wallet = controller.get();
        // Withdrawing 100 with the right password lowers 5000.00 to 4900.00, which the resumed
        // wallet then shows.
        balanceIs(wallet, "5000.00");
        click(wallet, R.id.tv_withdrawal);
        Activity withdrawal = next(wallet);
        assertEquals("5000.00", text(withdrawal, R.id.tv_balance));
        withdraw(withdrawal, "100");
        payPassword("123456");
        idleUntil(withdrawal::isFinishing);
        assertEquals("发起提现成功！", toast());

        controller.pause().resume();
        balanceIs(wallet, "4900.00");
    }

    @Test
    public void withdrawalRefusesBadAmountsAndAWrongPassword() {
        signIn("1");
        Activity withdrawal = withdrawal("5000.00", "true");
        // An empty field and a lone dot both count as no amount. 5000.01 exceeds the 5000.00
        // balance, and 0.5 is below the 1 yuan minimum.
        withdraw(withdrawal, "");
        assertEquals("请输入金额", toast());
        withdraw(withdrawal, ".");
        assertEquals("请输入金额", toast());
        withdraw(withdrawal, "5000.01");
        assertEquals("提现金额不能大于余额", toast());
        withdraw(withdrawal, "0.5");
        assertEquals("提现金额不能少于1元", toast());
        withdraw(withdrawal, "100");
        // A wrong password closes the screen with an error and leaves the balance unchanged.
        payPassword("000000");
        idleUntil(withdrawal::isFinishing);
        assertEquals("支付密码错误", toast());
        balanceIs(wallet().get(), "5000.00");

        // With payPwd "false", the amount is not checked against the password at all. The screen
        // sends the user to PayPasActivity and closes.
        Activity noPassword = withdrawal("100", "false");
        withdraw(noPassword, "50");
        assertEquals("请设置支付密码", toast());
        assertEquals(PayPasActivity.class.getName(), nextName(noPassword));
        assertTrue(noPassword.isFinishing());
    }

    @Test
    public void walletAsksForAPayPasswordUntilOneIsSet() {
        signIn("3");
        ActivityController<MainActivity> controller = controller(MainActivity.class);
        MainActivity main = controller.get();
        // The mobile appears in SPUtils once the main screen has loaded the signed-in user, so the
        // drawer acts on that user's data.
        idleUntil(() -> "13700000000".equals(SPUtils.get(main, "mobile", "")));
        openWallet(main);
        Activity pas = next(main);
        assertTrue(pas instanceof PayPasActivity);
        // The password must be six digits, and both fields must match.
        setPassword(pas, "12345", "12345");
        assertEquals("请输入6位数字支付密码", toast());
        setPassword(pas, "654321", "654320");
        assertEquals("两次输入的密码不一致", toast());
        setPassword(pas, "654321", "654321");
        idleUntil(pas::isFinishing);
        assertEquals("支付密码设置成功", toast());

        // Blanking the stored mobile lets the wait below tell when the resumed screen has fetched
        // the user again, now with a pay password set.
        SPUtils.put(main, "mobile", "");
        controller.pause().resume();
        idleUntil(() -> "13700000000".equals(SPUtils.get(main, "mobile", "")));
        openWallet(main);
        Activity wallet = next(main);
        assertTrue(wallet instanceof MyWalletActivity);
        balanceIs(wallet, "0.00");
        click(wallet, R.id.tv_withdrawal);
        // Once a password is set, the wallet opens instead of PayPasActivity and passes payPwd
        // "true" on to withdrawal.
        assertEquals("true", next(wallet).getIntent().getStringExtra("payPwd"));
    }

    @Test
    public void transferPaysTheInstalmentFromTheBalance() {
        signIn("1");
        Activity transfer = start(TransferActivity.class,
                new Intent().putExtra("id", "2").putExtra("tag", "company").putExtra("type", "35"));
        assertEquals("支付尾款", text(transfer, R.id.tv_transfer_kind));
        click(transfer, R.id.tv_transfer_sure);
        assertEquals("请输入金额", toast());
        type(transfer, R.id.et_transfer_money, "500");
        click(transfer, R.id.tv_transfer_sure);
        payPassword("000000");
        // A wrong password keeps the transfer screen open, so the same amount can be paid again.
        idleUntil(() -> "支付密码错误".equals(toast()));
        assertFalse(transfer.isFinishing());
        click(transfer, R.id.tv_transfer_sure);
        payPassword("123456");
        idleUntil(transfer::isFinishing);
        assertEquals("支付成功", toast());

        // Paying 500 takes user 1 from 5000.00 to 4500.00, and user 2's wallet then shows 1300.00.
        balanceIs(wallet().get(), "4500.00");
        signIn("2");
        balanceIs(wallet().get(), "1300.00");
    }

    @Test
    public void withdrawalShowsInTheRecordsAndNoChargesShowTheEmptyView() {
        signIn("2");
        Activity withdrawal = withdrawal("800.00", "true");
        withdraw(withdrawal, "300");
        payPassword("123456");
        idleUntil(withdrawal::isFinishing);

        Activity wallet = wallet().get();
        // The 300 withdrawal is listed as under review. User 2 has no charges, so the charge tab
        // ends in its empty state.
        View row = row(fragment(wallet, WithdrawalsRecordFragment.class), R.id.recyclerView, "300.00");
        assertTrue(texts(row).contains("审核中"));
        MultiStateView charges = fragment(wallet, ChargeRecordFragment.class).findViewById(R.id.stateView);
        idleUntil(() -> charges.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }

    @Test
    public void invoiceApplicationMarksTheChargeRecord() {
        signIn("1");
        Activity wallet = wallet().get();
        View row = row(fragment(wallet, ChargeRecordFragment.class), R.id.recyclerView, "2000.00");
        click(row, R.id.apply_tv);
        Activity invoice = next(wallet);
        // The invoice screen shows the record's amount, 2000.00.
        assertEquals("开票金额：￥2000.00", text(invoice, R.id.tv_invoice_money));
        type(invoice, R.id.et_invoice_title, "郑州示例通信工程有限公司");
        type(invoice, R.id.et_invoice_email, "finance@example.com");
        click(invoice, R.id.tv_invoice_submit);
        idleUntil(invoice::isFinishing);
        assertEquals("发票申请已提交", toast());

        Activity again = wallet().get();
        View invoiced = row(fragment(again, ChargeRecordFragment.class), R.id.recyclerView, "2000.00");
        // After the application, the record is marked as invoiced, and its apply button starts
        // nothing more.
        assertTrue(texts(invoiced).contains("已申请发票"));
        click(invoiced, R.id.apply_tv);
        assertNull(nextName(again));
    }

    private static void openWallet(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's nav_home item opens PayPasActivity for a user without a pay password and
        // the wallet otherwise.
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        idle();
    }

    private static void setPassword(Activity pas, String pwd, String again) {
        type(pas, R.id.et_pay_pwd, pwd);
        type(pas, R.id.et_confirm_pay_pwd, again);
        click(pas, R.id.tv_submit);
    }
}

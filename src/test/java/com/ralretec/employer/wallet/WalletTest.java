/*
 * Wallet tests under Robolectric. Each run starts from Device.fresh with a certified boss that
 * Boss.certified logs in. The tests cover recharge by each pay way, withdrawal, binding and
 * unbinding a bank card, offline recharge with a receipt, the ledger screens, applying to release
 * frozen funds, and signing the credit agreement. Each drives the screens as a user does, then
 * checks both what is shown and what the backend stored. Backend-side events such as paid orders,
 * reviews and signing are triggered through the backend helpers.
 */
package com.ralretec.employer.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.backend.Wallet;
import com.ralretec.employer.orders.Kit;
import com.ralretec.employer.ui.activity.ActiveApplyActivity;
import com.ralretec.employer.ui.activity.BindCardSecondActivity;
import com.ralretec.employer.ui.activity.OfflinePayActivity;
import com.ralretec.employer.ui.activity.OpenXinYongAccountActivity;
import com.ralretec.employer.ui.activity.XieYiStatusActivity;
import com.ralretec.employer.ui.activity.CancleCardSecondActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.PayOrInComeActivity;
import com.ralretec.employer.ui.activity.PayResultActivity;
import com.ralretec.employer.ui.activity.RechargeActivity;
import com.ralretec.employer.ui.activity.RevenueAndExpenditureListActivity;
import com.ralretec.employer.ui.activity.WithdrawActivity;
import com.ralretec.employer.widget.PasswordEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Replaced in every setUp, so no test sees another's changes to this account.
     */
    private Store.User boss;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Boss.certified("13900000001");
    }

    @Test
    public void rechargeByAlipayEndsOnFailureAndLeavesBalance() {
        // MainActivity is launched first so the recharge screen opens over it.
        Device.launch(MainActivity.class);
        RechargeActivity recharge = Device.launch(RechargeActivity.class);
        // The recharge button stays disabled until a pay way and an amount are given.
        assertFalse(recharge.findViewById(R.id.btn_recharge).isEnabled());
        Boss.click(recharge, R.id.ll_pay_way);
        // The pay-way dialog is kept in a variable so both taps land on the same dialog.
        Dialog way = Device.dialog();
        Boss.click(Boss.top(way), R.id.ll_ali_pay);
        Boss.click(Boss.top(way), R.id.btn_commit);
        // An amount field: letters typed on the keyboard do not go in.
        EditText money = recharge.findViewById(R.id.et_money);
        money.requestFocus();
        // A letter key sent to the focused amount field leaves it empty.
        money.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("", money.getText().toString());
        money.setText("100");
        Boss.click(recharge, R.id.btn_recharge);
        Dialog confirm = Device.dialog();
        // The confirm dialog for an amount of 100 shows ￥0.60.
        assertTrue(Device.texts(Boss.top(confirm)).contains("￥0.60"));
        Boss.click(Boss.top(confirm), R.id.tv_sure);

        // The Alipay attempt ends by finishing the recharge screen and opening the result screen
        // with 支付失败.
        Device.waitUntil("the pay result", () -> recharge.isFinishing());
        PayResultActivity result = Device.follow(PayResultActivity.class);
        assertTrue(Device.texts(result).contains("支付失败"));
        List<JSONObject> orders = Boss.rows("recharges", boss);
        assertEquals(1, orders.size());
        assertEquals("待支付", orders.get(0).getString("status"));
        // The order stays 待支付 and the balance stays at 0, so a failed payment credits nothing.
        assertEquals(0.0, Boss.balance(boss), 0.001);
    }

    @Test
    public void rechargeByWechatReportsNoWechatAndStaysUnpaid() {
        Device.launch(MainActivity.class);
        RechargeActivity recharge = Device.launch(RechargeActivity.class);
        Boss.click(recharge, R.id.ll_pay_way);
        Boss.click(Boss.top(Device.dialog()), R.id.ll_wx_pay);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("100");
        Boss.click(recharge, R.id.btn_recharge);
        Boss.click(Boss.top(Device.dialog()), R.id.tv_sure);
        // The WeChat path stops at the toast saying WeChat is missing, and no screen change
        // follows.
        Device.waitUntil("the WeChat answer", () -> "未安装微信客户端".equals(Boss.toast()));
        assertEquals("待支付", Boss.rows("recharges", boss).get(0).getString("status"));
        assertEquals(0.0, Boss.balance(boss), 0.001);
    }

    @Test
    public void withdrawalBelowMinimumIsRefusedAndValidOneLowersBalanceByAmountAndFee() throws Exception {
        synchronized (Store.class) {
            // A stored bank card lets the card option be chosen below.
            boss.put("bank_card", "6222 **** **** 0001");
        }
        Boss.credit(boss, "1000");
        // credit of 1000 leaves 994.0, the starting balance for every later check in this test.
        assertEquals(994.0, Boss.balance(boss), 0.001);
        WithdrawActivity withdraw = Device.launch(WithdrawActivity.class);
        Device.waitUntil("the balance", () -> Device.texts(withdraw).toString().contains("994.00"));
        Boss.click(withdraw, R.id.ll_wx);
        Device.tap(Boss.top(Device.dialog()), "现在绑定");
        // Choosing WeChat and then 现在绑定 only shows a toast asking for the WeChat app.
        assertEquals("请先安装微信客户端", Boss.toast());
        Boss.click(withdraw, R.id.ll_card);
        EditText amount = withdraw.findViewById(R.id.et_amount);
        amount.setText("5");
        Boss.click(withdraw, R.id.btn_withdraw);
        // 5 is under the 10 元 minimum, so the withdrawal is refused before any password and the
        // balance stays 994.0.
        assertEquals("提现金额不得少于10元", Boss.toast());
        assertEquals(994.0, Boss.balance(boss), 0.001);

        amount.setText("100");
        Boss.click(withdraw, R.id.btn_withdraw);
        Dialog pwd = Device.dialog();
        // For 100 the password dialog shows a fee of 2.00.
        assertTrue(Device.texts(Boss.top(pwd)).toString().contains("扣除手续费2.00元"));
        ((PasswordEditText) Boss.top(pwd).findViewById(R.id.passwordEdt)).setText("654321");
        // settle lets the password check be sent before the test waits for its answer dialog.
        Device.settle();
        Device.waitUntil("the wrong-password notice", () -> Device.dialog() != null && Device.texts(Boss.top(Device.dialog())).toString().contains("支付密码错误"));
        assertEquals(994.0, Boss.balance(boss), 0.001);
        // 重试 reopens the password entry, which the next line fills with the right password.
        Device.tap(Boss.top(Device.dialog()), "重试");
        ((PasswordEditText) Boss.top(Device.dialog()).findViewById(R.id.passwordEdt)).setText("123456");
        Device.waitUntil("the withdrawal", () -> withdraw.isFinishing());
        assertEquals("请等待审核通过", Boss.toast());
        // The correct password brings the balance from 994.0 to 894.0.
        assertEquals(894.0, Boss.balance(boss), 0.001);

        // ACCOUNT_LIST_TYPE 2 opens the list these assertions read as withdrawals.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), RevenueAndExpenditureListActivity.class).putExtra("ACCOUNT_LIST_TYPE", 2);
        RevenueAndExpenditureListActivity withdrawals = Device.launch(RevenueAndExpenditureListActivity.class, list);
        Device.waitUntil("the withdrawal row", () -> Device.texts(withdrawals).contains("-100.00"));
        assertTrue(Device.texts(withdrawals).contains("提现到银行卡"));
        assertTrue(Device.texts(withdrawals).contains("审核中"));
    }

    @Test
    public void bankCardIsBoundWithItsSmsCodeAndUnbound() {
        // Starts at the bind screen's second step with phone and card number already filled.
        // Opening it sends the SMS code.
        Intent second = new Intent(RuntimeEnvironment.getApplication(), BindCardSecondActivity.class)
                .putExtra("phone", "13900000001").putExtra("cardNum", "6222000012345678").putExtra("jump_type", 1);
        BindCardSecondActivity bind = Device.launch(BindCardSecondActivity.class, second);
        Device.waitUntil("the code", () -> Backend.lastSmsCode("13900000001") != null);
        EditText code = bind.findViewById(R.id.et_code_num);
        // Chooses a code that surely differs from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        code.setText("0000".equals(Backend.lastSmsCode("13900000001")) ? "1111" : "0000");
        Boss.click(bind, R.id.btn_submit);
        Device.waitUntil("the refusal", () -> "验证码错误".equals(Boss.toast()));
        // The wrong code leaves has_bind at 0.
        assertEquals(0, boss.getIntValue("has_bind"));
        code.setText(Backend.lastSmsCode("13900000001"));
        Boss.click(bind, R.id.btn_submit);
        Device.waitUntil("the binding", () -> bind.isFinishing());
        assertEquals(1, boss.getIntValue("has_bind"));
        // Binding stores the full card number under card_no.
        assertEquals("6222000012345678", boss.getString("card_no"));

        // Logs in again before the unbind screen, which sends its own code when it opens.
        Device.login("13900000001");
        CancleCardSecondActivity unbind = Device.launch(CancleCardSecondActivity.class);
        Device.waitUntil("the unbind code", () -> "验证码发送成功".equals(Boss.toast()));
        ((EditText) unbind.findViewById(R.id.et_code_num)).setText(Backend.lastSmsCode("13900000001"));
        Boss.click(unbind, R.id.btn_submit);
        Device.waitUntil("the unbinding", () -> unbind.isFinishing());
        assertEquals("银行卡解绑成功", Boss.toast());
        assertEquals(0, boss.getIntValue("has_bind"));
        // Unbinding sets has_bind to 0 and bank_card to an empty string.
        assertEquals("", boss.getString("bank_card"));
    }

    /** A code asked for again once the first ran out is an unbind code too, so it unbinds the card. */
    @Test
    public void aResentCodeUnbindsTheBankCard() {
        // Seeds a bound card directly in the backend, without using the bind screen.
        synchronized (Store.class) {
            boss.put("card_no", "6222000012345678");
            boss.put("bank_card", "6222********5678");
            boss.put("has_bind", 1);
        }
        Device.login("13900000001");
        CancleCardSecondActivity unbind = Device.launch(CancleCardSecondActivity.class);
        Device.waitUntil("the unbind code", () -> "验证码发送成功".equals(Boss.toast()));
        // Idles the main looper 61 seconds so the first code's wait has run out and the code
        // button works again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Clearing toasts lets the next wait see only the toast for the second code, not the
        // first.
        ShadowToast.reset();
        Boss.click(unbind, R.id.tv_get_code);
        // A confirm dialog comes before the code is sent, as on the login screen.
        Device.tap(Device.dialogView(), "确定");
        Device.waitUntil("the second code", () -> "验证码发送成功".equals(Boss.toast()));
        ((EditText) unbind.findViewById(R.id.et_code_num)).setText(Backend.lastSmsCode("13900000001"));
        Boss.click(unbind, R.id.btn_submit);
        Device.waitUntil("the unbinding", () -> unbind.isFinishing());
        assertEquals("", boss.getString("bank_card"));
    }

    /** Opens the Me tab as a user does. */
    private MeTab me() {
        MainActivity main = Device.launch(MainActivity.class);
        Device.tap(main.getWindow().getDecorView(), "我的");
        Device.waitUntil("my info", () -> Device.texts(main).contains("雇主0001"));
        return new MeTab(main);
    }

    /**
     * Wraps main after me has loaded the Me tab, so the tests reach its views through this object.
     */
    static class MeTab {
        final MainActivity main;

        MeTab(MainActivity main) {
            this.main = main;
        }
    }

    @Test
    public void offlineTransferWithReceiptIsPendingUntilReviewed() throws Exception {
        MeTab me = me();
        Boss.click(me.main, R.id.tv_recharge);
        RechargeActivity recharge = Device.follow(RechargeActivity.class);
        Boss.click(recharge, R.id.ll_pay_way);
        Boss.click(Boss.top(Device.dialog()), R.id.ll_offline_pay);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("500");
        Boss.click(recharge, R.id.btn_recharge);
        Boss.click(Boss.top(Device.dialog()), R.id.tv_sure);
        OfflinePayActivity offline = Device.follow(OfflinePayActivity.class);
        Device.waitUntil("the receiving account", () -> Device.texts(offline).toString().contains("收款账号"));

        Boss.click(offline, R.id.btn_sutmit);
        // Submitting without a receipt is refused by toast and creates no recharge row.
        assertEquals("请选择充值凭证", Boss.toast());
        assertTrue(Boss.rows("recharges", boss).isEmpty());

        // Writes a small JPEG into the app's cache folder to stand as the chosen receipt.
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(receipt.getAbsolutePath())));
        // onActivityResult is called directly through reflection, with the picked path under
        // EXTRA_SELECTED_PHOTOS as the photo picker would return it.
        Method result = OfflinePayActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(offline, 110, Activity.RESULT_OK, picked);
        Boss.click(offline, R.id.btn_sutmit);
        Device.waitUntil("the submission", () -> offline.isFinishing());
        assertEquals("充值完成", Boss.toast());
        JSONObject pending = Boss.rows("recharges", boss).get(0);
        assertEquals("审核中", pending.getString("status"));
        assertEquals(1, pending.getJSONArray("cert_imgs").size());
        // The submitted recharge waits in 审核中 with one image attached, and the balance stays 0
        // until review.
        assertEquals(0.0, Boss.balance(boss), 0.001);

        Intent list = new Intent(RuntimeEnvironment.getApplication(), RevenueAndExpenditureListActivity.class).putExtra("ACCOUNT_LIST_TYPE", 1);
        RevenueAndExpenditureListActivity recharges = Device.launch(RevenueAndExpenditureListActivity.class, list);
        Device.waitUntil("the pending recharge", () -> Device.texts(recharges).contains("审核中"));
        // Approval credits the full 500, while credit of 1000 gave 994.0, so the two paths must
        // not be mixed up in amounts.
        Wallet.reviewOffline(pending.getIntValue("id"), true);
        assertEquals(500.0, Boss.balance(boss), 0.001);
    }

    /**
     * The ledger lists recharges and the order side's movements: an order paid from the balance, an approved 补工资;
     * the tabbed ledger's 工资 tab only the wage lines.
     */
    @Test
    @Config(qualifiers = Kit.SCREEN)
    public void ledgerListsRechargeOrderPaymentAndReissuedWage() throws Exception {
        // Sets up the ledger lines: a recharge, then an order paid from the balance. A worker then
        // joins, punches in and out, and is settled in full. His 40 元 reissue appeal is passed
        // through the employer API.
        Boss.credit(boss, "1000");
        int mid = Kit.postOrder(Kit.site(boss), 1, 20, 1);
        Kit.payOrder(boss, mid);
        int oid = Kit.days(mid).get(0).getIntValue("id");
        int worker = Orders.workerId("13700000001");
        Orders.workerJoins(oid, worker);
        Orders.workerPunchesIn(oid, worker);
        Orders.workerPunchesOut(oid, worker, 8);
        assertEquals(200, Kit.call("POST", "/employer/v1/settlement/full", new JSONObject().fluentPut("oid", oid)).getIntValue("status_code"));
        int appeal = Orders.workerAppeals(oid, worker, 40, "加班", "", "");
        JSONObject pass = new JSONObject().fluentPut("appeal_id", appeal).fluentPut("result", "pass");
        assertEquals(200, Kit.call("POST", "/employer/v1/reissue-salary/deal", pass).getIntValue("status_code"));
        // The ledger shows the payment as a signed two-decimal amount, so a paid_total of 200.0
        // becomes -200.00.
        String paid = String.format("-%.2f", Boss.rows("orders", boss).get(0).getDoubleValue("paid_total"));

        MeTab me = me();
        Boss.click(me.main, R.id.tv_income_detail);
        RevenueAndExpenditureListActivity ledger = Device.follow(RevenueAndExpenditureListActivity.class);
        // The recharge line shows what credit left, +994.00, not the 1000 sent.
        Device.waitUntil("the recharge line", () -> Device.texts(ledger).contains("+994.00"));
        assertTrue(Device.texts(ledger).containsAll(Arrays.asList("充值", "订单支付", paid, "补发工资", "-40.00")));
        // Certification text must not leak into the ledger.
        assertFalse(Device.texts(ledger).contains("身份证反面"));

        // The tabbed ledger: the 工资 tab lists only the wage lines.
        PayOrInComeActivity tabs = Device.launch(PayOrInComeActivity.class);
        // The fragment whose ACCOUNT_LIST_TYPE is 11 is the 工资 tab. get throws if no fragment has
        // that type.
        android.view.View wages = tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("ACCOUNT_LIST_TYPE") == 11).findFirst().get().getView();
        // The wage tab lists the reissued wage but not the order payment.
        Device.waitUntil("the wage lines", () -> Device.texts(wages).contains("补发工资"));
        assertFalse(Device.texts(wages).contains("订单支付"));
    }

    @Test
    public void frozenFundsCanBeAppliedForOnce() throws Exception {
        Boss.credit(boss, "1000");
        // Freezes 300 of the credited 994.
        Wallet.freeze(boss, "300");
        MeTab me = me();
        Device.waitUntil("the frozen amount", () -> Device.texts(me.main).contains("300.00"));
        Boss.click(me.main, R.id.tv_active);
        ActiveApplyActivity apply = Device.follow(ActiveApplyActivity.class);
        Device.waitUntil("the frozen funds", () -> Device.texts(apply).contains("300.00"));
        Boss.click(apply, R.id.btn_apply);
        Device.waitUntil("the application", () -> apply.isFinishing());
        assertEquals("申请已提交，请等待审核", Boss.toast());
        // An accepted application sets balance_frost_status to 2.
        assertEquals(2, boss.getIntValue("balance_frost_status"));

        ActiveApplyActivity again = Device.launch(ActiveApplyActivity.class);
        Boss.click(again, R.id.btn_apply);
        // While that application is pending, a second one from a fresh screen is refused by toast.
        Device.waitUntil("the refusal", () -> "您的资金激活申请正在审核中".equals(Boss.toast()));
        Wallet.reviewFrost(boss, true);
        // After approval the balance reads 994.0, the amount credit left.
        assertEquals(994.0, Boss.balance(boss), 0.001);
    }

    @Test
    public void creditAccountIsSignedAndItsStatusShown() {
        synchronized (Store.class) {
            // Sets ailipay_open so the credit account section offers 申请额度.
            boss.put("ailipay_open", 1);
        }
        MeTab me = me();
        // tv_right reveals the credit account entry checked just below.
        Boss.click(me.main, R.id.tv_right);
        android.widget.TextView apply = me.main.findViewById(R.id.tv_xinyongaccount_used);
        assertTrue(apply.isShown() && apply.isEnabled() && "申请额度".contentEquals(apply.getText()));
        Boss.click(me.main, R.id.tv_xinyongaccount_used);
        OpenXinYongAccountActivity open = Device.follow(OpenXinYongAccountActivity.class);
        Boss.click(open, R.id.btn_submit);
        // Submitting creates an agreement row and shows a dialog holding a signing link that
        // contains credit_sign.
        Device.waitUntil("the signing link", () -> Device.dialog() != null && Device.texts(Boss.top(Device.dialog())).toString().contains("credit_sign"));
        JSONObject agreement = Boss.rows("agreements", boss).get(0);
        assertEquals("待签约", agreement.getString("status_text"));
        // 复制链接 → 完成 starts the 120 s wait; reloading 我的 during it keeps the one countdown and the button disabled.
        Boss.click(Boss.top(Device.dialog()), R.id.tv_cancle);
        Boss.click(Boss.top(Device.dialog()), R.id.tv_sure);
        Device.tap(me.main.getWindow().getDecorView(), "我的");
        Device.settle();
        // Reloading the Me tab keeps the single countdown: the button reads 120 and is disabled.
        assertTrue("再次申请(120)".contentEquals(apply.getText()) && !apply.isEnabled());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three idle seconds move it to 117. After 120 more it has run out, and the button reads
        // 申请额度 and is enabled again.
        assertEquals("再次申请(117)", apply.getText().toString());
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertTrue("申请额度".contentEquals(apply.getText()) && apply.isEnabled());

        // The backend marks the agreement signed, so the status screen shows 已签约 and the agreement
        // number.
        Wallet.agreementSigned(boss);
        XieYiStatusActivity status = Device.launch(XieYiStatusActivity.class);
        Device.waitUntil("the agreement", () -> Device.texts(status).contains("协议状态：已签约"));
        assertTrue(Device.texts(status).contains("协议编号：" + agreement.getString("agreement_no")));
        Boss.click(status, R.id.tv_applyCancleYue);
        Boss.click(Boss.top(Device.dialog()), R.id.tv_sure);
        Device.waitUntil("the relief notice", () -> Device.texts(status).contains("协议状态：解约审核中"));
        // Asking to end the agreement shows 解约审核中, and the row's status field becomes 5.
        assertEquals(5, agreement.getIntValue("status"));
    }
}

package com.ralretec.employer.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.backend.Wallet;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderInfoActivity;
import com.ralretec.employer.ui.activity.RechargeActivity;
import com.ralretec.employer.ui.activity.XieYiStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying for an order from the wallet, behind the payment password and the balance check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class PayOrderTest {
    private Store.User boss;
    private int mid;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        // Two people for one day at 20 元/h, 08:00~17:00: wages 360, fee 20, cover 4, VAT 22.8, surcharge 2.28.
        mid = Kit.postOrder(Kit.site(boss), 2, 20, 1);
    }

    @Test
    public void payingFromTheBalanceMarksTheOrderPaid() {
        Kit.credit(boss, 500);   // only test code puts money in the wallet
        Kit.start();
        OrderInfoActivity pay = open();
        Kit.click(pay, R.id.btn_pay);
        View dialog = Device.dialogView();
        assertTrue(Kit.shows(dialog, "(余额500.00元)"));
        ((EditText) dialog.findViewById(R.id.passwordEdt)).setText(Kit.PAY_PASSWORD);
        Kit.await("the payment", () -> Kit.showsDialog("支付成功"));

        assertEquals(2, Kit.row("orders", mid).getIntValue("status"));
        assertEquals(500 - 409.08, Kit.balance(boss), 0.001);
        assertEquals(2, Kit.days(mid).get(0).getIntValue("status"));   // 匹配中: workers can take it now
        Device.tap(Device.dialogView(), "查看订单");
        assertTrue(pay.isFinishing());
        // 我的 shows what the open day holds and the service fee in it, and nothing once the day is refunded.
        assertEquals("订单交易中金额 409.08元，服务费 20.00元", dealing());
        Kit.call("POST", "/employer/v1/order/refund", JSONObject.parseObject("{\"oid\":" + Kit.days(mid).get(0).getIntValue("id") + "}"));
        assertEquals("订单交易中金额 0.00元，服务费 0.00元", dealing());
    }

    private static String dealing() {
        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_me);
        Kit.await("the account", () -> Kit.text(main, R.id.tv_dealing).contains("元，"));
        return Kit.text(main, R.id.tv_dealing);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTooLittleBalanceLeadsToRecharge() {
        Kit.credit(boss, 500);
        Kit.start();
        OrderInfoActivity pay = open();

        // A wrong payment password: the server refuses, nothing is paid, the app offers a retry.
        Kit.click(pay, R.id.btn_pay);
        ((EditText) Device.dialogView().findViewById(R.id.passwordEdt)).setText("000000");
        Kit.await("the refusal", () -> Kit.showsDialog("支付密码错误"));
        assertTrue(Kit.showsDialog("重试"));
        assertEquals(1, Kit.row("orders", mid).getIntValue("status"));
        assertEquals(500, Kit.balance(boss), 0.001);
        Device.tap(Device.dialogView(), "重试");
        Kit.pass();

        // The money was spent elsewhere meanwhile: the server's balance check refuses and offers recharge.
        Kit.credit(boss, -400);
        ((EditText) Device.dialogView().findViewById(R.id.passwordEdt)).setText(Kit.PAY_PASSWORD);
        Kit.await("the balance refusal", () -> Kit.showsDialog("余额不足"));
        assertEquals(1, Kit.row("orders", mid).getIntValue("status"));
        assertEquals(100, Kit.balance(boss), 0.001);
        Device.tap(Device.dialogView(), "确定");
        Kit.next(RechargeActivity.class);
    }

    @Test
    public void anEmptyWalletCannotBeChosenAndSendsToRecharge() {
        Kit.start();
        OrderInfoActivity pay = open();
        Kit.click(pay, R.id.btn_pay);
        View dialog = Device.dialogView();
        assertTrue(Kit.shows(dialog, "余额不足支付该订单"));
        dialog.findViewById(R.id.vg_myAccount).performClick();
        Kit.next(RechargeActivity.class);
        assertEquals(1, Kit.row("orders", mid).getIntValue("status"));
    }

    @Test
    public void tooLittleBalanceLeavesTheWalletUnchosen() {
        Kit.start();
        Kit.click(open(), R.id.btn_pay);
        TextView check = Device.dialogView().findViewById(R.id.tv_myaccountCheckUsed);
        assertEquals("去充值", check.getText().toString());
    }

    /**
     * With too little balance, 信用账户 is the one way chosen; the order's two days are paid from credit,
     * which freezes the price the dialog showed for it and leaves the balance and its ledger alone, so 解约 is refused.
     * A refund and a cancel release the days' frozen sums, what the refunded day used is spent from the credit, and
     * 解约 then goes to review.
     */
    @Test
    public void payingFromCreditFreezesItsPriceUntilTheDaysCloseThenReliefIsReviewed() {
        Kit.credit(boss, 100);
        synchronized (Store.class) {
            boss.put("ailipay_open", 1);
        }
        Kit.call("POST", "/employer/v1/agreement/sign", null);
        Wallet.agreementSigned(boss);
        mid = Kit.postOrder(Kit.site(boss), 2, 20, 2);
        Kit.start();
        OrderInfoActivity pay = open("￥818.16");
        Kit.click(pay, R.id.btn_pay);
        View dialog = Device.dialogView();
        dialog.findViewById(R.id.vg_xinYongAccount).performClick();
        // The credit price taxes the wages alone: 720 + 40 + 8 + 43.2 + 4.32.
        assertEquals("￥815.52", ((android.widget.TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        ((EditText) dialog.findViewById(R.id.passwordEdt)).setText(Kit.PAY_PASSWORD);
        Kit.await("the payment", () -> Kit.showsDialog("支付成功"));
        assertEquals(100, Kit.balance(boss), 0.001);
        assertTrue(Store.get().where("ledger", r -> r.getIntValue("uid") == boss.id() && "订单支付".equals(r.getString("type"))).isEmpty());
        JSONObject agreement = Store.get().where("agreements", a -> a.getIntValue("uid") == boss.id()).get(0);
        assertEquals(815.52, agreement.getDoubleValue("forzen_amount"), 0.001);
        relieve("您还有进行中的信用订单，暂不能解约");
        assertEquals(1, agreement.getIntValue("status"));

        // A worker took the first day: its refund spends his service fee, cover and their tax (12.66) from the credit.
        int first = Kit.days(mid).get(0).getIntValue("id");
        Orders.workerJoins(first, Orders.workerId("13700000001"));
        Kit.call("POST", "/employer/v1/order/refund", JSONObject.parseObject("{\"oid\":" + first + "}"));
        assertEquals(407.76, agreement.getDoubleValue("forzen_amount"), 0.001);
        JSONObject p = new JSONObject();
        p.put("mid", mid);
        Kit.call("POST", "/employer/v1/order/cancel", p);
        assertEquals(0, agreement.getDoubleValue("forzen_amount"), 0.001);
        assertEquals(50000 - 12.66, agreement.getDoubleValue("available_amount"), 0.001);
        assertEquals(100, Kit.balance(boss), 0.001);
        relieve("成功提交解约申请");
        assertEquals("解约审核中", agreement.getString("status_text"));
    }

    private void relieve(String answer) {
        XieYiStatusActivity status = Device.launch(XieYiStatusActivity.class);
        Kit.await("the agreement", () -> Kit.shows(Kit.root(status), "协议状态：已签约"));
        Kit.click(status, R.id.tv_applyCancleYue);
        Device.click(Device.dialogView().findViewById(R.id.tv_sure));
        Kit.await("the answer", () -> Kit.showsDialog(answer));
    }

    private OrderInfoActivity open() {
        return open("￥409.08");
    }

    private OrderInfoActivity open(String price) {
        IntentManager.intentToOrderInfoActivity(mid, 1);
        OrderInfoActivity pay = Kit.next(OrderInfoActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The total in 元 with at most two decimals (the VAT surcharge rate is a float, so the raw sum runs on).
        Kit.await("the order's fees", () -> Kit.text(pay, R.id.tv_price).equals(price));
        return pay;
    }
}

/*
 * Helpers shared by the wallet and plan tests. certified makes a phone's account fully certified
 * with payment password 123456 in the backend, logs it in, and sets the app's cached company as
 * certified. credit posts a recharge to the local backend over HTTP with that account's token,
 * then marks the newest recharge paid, as the payment service would. The remaining helpers read
 * rows and balances under the Store lock and click views by id.
 */
package com.ralretec.employer.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Certification;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.backend.Wallet;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.util.UserUtil;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Test helpers for the wallet and plan tests: a certified company's boss, money put in by the payment service, taps by id. */
public final class Boss {
    private Boss() {
    }

    /** Logs in a boss whose personal and company certification passed and who set the payment password 123456. */
    public static Store.User certified(String phone) {
        // All backend edits happen under the Store lock, the same lock every read here takes.
        synchronized (Store.class) {
            Store.User u = Store.get().byPhone(phone);
            // An existing seeded user is reused, so calling this twice for one phone changes the
            // same account.
            if (u == null) u = Store.get().newUser(phone);
            u.put("real_name", "张三");
            u.put("has_certification_p", 1);
            u.put("has_certification_c", 1);
            u.put("has_pay_password", 1);
            u.put("pay_password", "123456");
            // The company row is added only when none exists, so repeated calls never duplicate
            // it.
            if (Certification.company(u) == null) {
                Store.get().insert("companies", JSON.parseObject("{\"uid\":" + u.id() + ",\"name\":\"测试公司\",\"i_id\":1,"
                        + "\"ct_id\":1,\"jt_ids\":\"1\",\"certification_c_status\":1,\"has_notice\":1}"));
            }
        }
        // Login runs after the lock is released, once the account already looks certified.
        Store.User u = Device.login(phone);
        // The app's cached company info is set to certified status 1, so certified screens open
        // without first loading it.
        CompanyInfo company = new CompanyInfo();
        company.setCertification_c_status(1);
        UserUtil.getInstance().setCompanyInfo(company);
        return u;
    }

    /** Recharges through the backend as the app does, then the payment service reports the order paid. */
    public static void credit(Store.User u, String money) throws Exception {
        String token;
        synchronized (Store.class) {
            // The token is found by identity, so u must be the same object the backend holds. It
            // stays null when u has no session.
            token = null;
            for (java.util.Map.Entry<String, Store.User> e : Store.get().tokens.entrySet()) if (e.getValue() == u) token = e.getKey();
        }
        // The request goes to the backend's own local port, through the same recharge endpoint the
        // app calls.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.HTTP_PORT + "/v1/recharge/pay").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.setRequestProperty("authorization", "Bearer " + token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"money\":" + money + ",\"pay_way\":4}").getBytes(StandardCharsets.UTF_8));
        }
        // A status other than 200 fails the test before any order is looked up.
        assertTrue(http.getResponseCode() == 200);
        http.getInputStream().close();
        // The newest recharge row is the one just created, so its order number is the one reported
        // paid. WalletTest expects a credit of 1000 to leave a balance of 994.0.
        List<JSONObject> orders = rows("recharges", u);
        Wallet.paymentArrived(orders.get(orders.size() - 1).getString("order_no"));
    }

    public static List<JSONObject> rows(String table, Store.User u) {
        synchronized (Store.class) {
            // Rows are matched by uid, so this only fits tables that carry one.
            return Store.get().where(table, r -> r.getIntValue("uid") == u.id());
        }
    }

    public static double balance(Store.User u) {
        synchronized (Store.class) {
            // The balance is read under the lock so a backend update cannot be half-seen.
            return u.getDoubleValue("balance");
        }
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Taps the view with this id, a second after the last tap (the app drops taps closer than that). */
    public static void click(View root, int id) {
        // findViewById searches the given root and its descendants, so a dialog's decor view works
        // as root too.
        View v = root.findViewById(id);
        assertTrue("no view " + id, v != null);
        Device.click(v);
    }

    public static View top(Dialog d) {
        return d.getWindow().getDecorView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

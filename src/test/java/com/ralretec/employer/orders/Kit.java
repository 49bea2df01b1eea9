package com.ralretec.employer.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.PaySalaryActivity;
import com.ralretec.employer.util.UserUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Set-up for the order tests and the safety-fence test: a certified employer (what the certification review leaves
 * in the store), a work site, orders posted and paid through the backend's own paths, and a few screen helpers.
 */
public final class Kit {
    static final String BOSS = "13911112222";
    static final String PAY_PASSWORD = "135790";
    /** A tall screen, so that whole lists are laid out. */
    public static final String SCREEN = "w400dp-h2400dp";

    private Kit() {
    }

    /** Logs in an employer whose personal and company certification passed and who has a payment password. */
    public static Store.User certifiedBoss() {
        Store.User u;
        synchronized (Store.class) {
            u = Store.get().byPhone(BOSS);
            if (u == null) u = Store.get().newUser(BOSS);
            u.put("has_certification_p", 1);
            u.put("has_certification_c", 1);
            u.put("real_name", "王老板");
            u.put("company", "星工坊测试有限公司");
            u.put("has_pay_password", 1);
            u.put("pay_password", PAY_PASSWORD);
            JSONObject company = new JSONObject(true);
            company.put("uid", u.id());
            company.put("name", "星工坊测试有限公司");
            company.put("certification_c_status", 1);
            company.put("has_notice", 1);
            Store.get().insert("companies", company);
        }
        Device.login(BOSS);
        return u;
    }

    /** A work site of the employer, as the site screen saves it. */
    public static int site(Store.User u) {
        synchronized (Store.class) {
            JSONObject s = JSON.parseObject("{\"name\":\"滨江仓库\",\"linkman\":\"李经理\",\"linkman_position\":\"主管\","
                    + "\"mobile\":\"13922223333\",\"location_address\":\"物联网街仓库\",\"address\":\"3号门\",\"province\":\"浙江省\","
                    + "\"city\":\"杭州市\",\"area\":\"滨江区\",\"lat\":\"30.19\",\"lon\":\"120.20\",\"is_default\":1,\"is_deleted\":0,"
                    + "\"imgs\":[{\"id\":1,\"url\":\"http://127.0.0.1:18080/files/site.jpg\",\"order\":1}]}");
            s.put("uid", u.id());
            return Store.get().insert("work_sites", s).getIntValue("id");
        }
    }

    static void credit(Store.User u, double money) {
        synchronized (Store.class) {
            u.put("balance", u.getDoubleValue("balance") + money);
        }
    }

    static double balance(Store.User u) {
        synchronized (Store.class) {
            return u.getDoubleValue("balance");
        }
    }

    /** A temporary order posted through the backend: today, 08:00~17:00, the given head count and hourly wage. */
    public static int postOrder(int siteId, int number, double price, int days) {
        JSONObject p = new JSONObject(true);
        p.put("type", 1);
        p.put("address_id", siteId);
        p.put("title", "");
        p.put("gender", 0);
        p.put("age_s", 18);
        p.put("age_e", 50);
        p.put("number", String.valueOf(number));
        p.put("price", String.valueOf(price));
        p.put("payment_type", 1);
        JSONArray dates = new JSONArray();
        dates.add(LocalDate.now().toString());
        dates.add(LocalDate.now().plusDays(days - 1).toString());
        p.put("work_date", dates);
        p.put("time_type", 1);
        p.put("need_insurance", "1");
        p.put("contents", "仓库分拣打包");
        p.put("work_time", JSON.parseArray("[\"08:00~17:00\"]"));
        p.put("rest_type", 2);
        p.put("rest_time", new JSONArray());
        JSONObject job = jobType("普工");
        p.put("i_id", job.getIntValue("i_id"));
        p.put("ct_id", job.getIntValue("ct_id"));
        p.put("jt_id", String.valueOf(job.getIntValue("id")));
        p.put("other_contents", "");
        return call("POST", "/employer/v1/order/commit", p).getIntValue("data");
    }

    /** A job type of the stand-in's lists (the certification module holds them). */
    static JSONObject jobType(String name) {
        synchronized (Store.class) {
            for (JSONObject r : Store.get().table("job_types")) if (name.equals(r.getString("name"))) return r;
        }
        throw new AssertionError("no job type " + name);
    }

    /** Pays every unpaid day of an order from the balance, crediting what it costs first (the balance is as before). */
    public static void payOrder(Store.User u, int mid) {
        JSONObject info = call("GET", "/employer/v1/order/pay-info?mid=" + mid, null).getJSONObject("data");
        int days = info.getJSONArray("days").getIntValue(0);
        JSONObject p = new JSONObject(true);
        p.put("pay_strategy", "6");
        p.put("mid", String.valueOf(mid));
        p.put("days", days);
        p.put("trade_type", 6);
        p.put("pay_password", u.getString("pay_password"));
        double before = balance(u);
        credit(u, 10000);
        JSONObject r = call("POST", "/v1/order/pay", p);
        assertEquals(r.toJSONString(), 200, r.getIntValue("status_code"));
        synchronized (Store.class) {
            u.put("balance", before);   // as if exactly the price had been put in first
        }
    }

    /** The day orders (oids) of an order, first date first. */
    public static List<JSONObject> days(int mid) {
        synchronized (Store.class) {
            return Store.get().where("order_days", d -> d.getIntValue("mid") == mid);
        }
    }

    /** What the stand-in holds about a worker on an order day. */
    public static JSONObject onDay(int oid, int workerId) {
        synchronized (Store.class) {
            for (JSONObject w : Store.get().table("order_workers")) {
                if (w.getIntValue("oid") == oid && w.getIntValue("uid") == workerId) return w;
            }
        }
        throw new AssertionError("worker " + workerId + " not on day " + oid);
    }

    static boolean isTalent(int bossId, int workerId) {
        synchronized (Store.class) {
            return !Store.get().where("talents", t -> t.getIntValue("boss_id") == bossId && t.getIntValue("user_id") == workerId).isEmpty();
        }
    }

    public static JSONObject row(String table, int id) {
        synchronized (Store.class) {
            return Store.get().find(table, id);
        }
    }

    /** A call to the backend as the logged-in app makes it. */
    public static JSONObject call(String method, String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.HTTP_PORT + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("authorization", "Bearer " + UserUtil.getInstance().getToken());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- screen helpers

    /** Starts the app on its main screen, as after log-in, and waits for the app configuration it loads. */
    public static com.ralretec.employer.ui.activity.MainActivity start() {
        com.ralretec.employer.ui.activity.MainActivity main = Device.launch(com.ralretec.employer.ui.activity.MainActivity.class);
        await("the app configuration", () -> com.ralretec.employer.MainApplication.getInstance().getConfig().getTransfer() != null
                && UserUtil.getInstance().getUserInfoBean() != null && UserUtil.getInstance().getSystemConfigBean() != null);
        return main;
    }

    /** Waits for the condition while requests finish and the clock moves on, so posted work and layout passes run. */
    public static void await(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets requests finish and the clock move on a little (layout passes, short delays). */
    static void pass() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Many buttons drop a tap that comes within a second of the one before (DoubleClickUtil), as a user's would. */
    static void spaceTaps() {
        Device.spaceTaps(1050);
    }

    static void spaceTaps(long gap) {
        Device.spaceTaps(gap);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), v != null);
        assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " is disabled", v.isEnabled());
        spaceTaps();
        v.performClick();
        pass();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        Device.settle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a child view (by id) of the list row showing this text. */
    public static void tapInRow(RecyclerView list, String rowText, int childId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Device.texts(row).stream().anyMatch(t -> t.contains(rowText))) {
                View child = row.findViewById(childId);
                assertTrue("row has no such child", child != null);
                spaceTaps();
                child.performClick();
                pass();
                return;
            }
        }
        throw new AssertionError("no row shows " + rowText);
    }

    /** The rows a list holds (not counting its empty view). */
    static int rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Every visible view under root. */
    static List<View> all(View root) {
        List<View> out = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return Device.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    public static boolean showsDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /** Closes the new-user guide a screen shows over itself on a first visit, as the user would. */
    public static void closeGuide(Activity a) {
        while (shows(root(a), "下一步") && shows(root(a), "不再提示")) Device.tap(root(a), "下一步");
        if (shows(root(a), "不再提示")) Device.tap(root(a), "我知道了");
        pass();
    }

    /** Brings a screen back to the front after the one opened over it closed (pause, then resume). */
    static void back(Activity a) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        pass();
    }

    /**
     * Answers a fire tap's confirm dialog, then dismisses the worker on the salary screen it opens (dismiss mode)
     * with this reason.
     */
    public static void dismissOnSalaryScreen(String name, String reason) {
        Device.tap(Device.dialogView(), "确定");
        PaySalaryActivity fire = next(PaySalaryActivity.class);
        await("the settlement", () -> text(fire, R.id.tv_employee_name).equals(name));
        type(fire, R.id.et_reason, reason);
        click(fire, R.id.btn_commit);
        Device.tap(Device.dialogView(), "确定");
        await("fired", () -> fire.isFinishing());
    }

    /** Waits until the app asks for this activity, then starts it as the system would. */
    public static <T extends Activity> T next(Class<T> cls) {
        await(cls.getSimpleName() + " to be opened", () -> {
            Intent i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && cls.getName().equals(i.getComponent().getClassName());
        });
        return Device.follow(cls);
    }
}

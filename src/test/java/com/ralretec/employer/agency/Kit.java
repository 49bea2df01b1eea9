package com.ralretec.employer.agency;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.backend.ServicePlans;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

import org.robolectric.shadows.ShadowToast;


import java.util.List;


import static org.junit.Assert.assertNotNull;

/** Test helpers for the agency tests: a certified employer with or without a plan, taps as a user makes them. */
final class Kit {
    private Kit() {
    }

    /**
     * Logs in an employer whose personal and company certification passed (or not); with a plan, the cheapest
     * one bought, its payment reported by the payment service.
     */
    static Store.User employer(String phone, boolean certified, boolean plan) {
        Store.User u;
        synchronized (Store.class) {
            u = Store.get().byPhone(phone);
            if (u == null) u = Store.get().newUser(phone);
            u.put("has_certification_p", certified ? 1 : 0);
            u.put("has_certification_c", certified ? 1 : 0);
            if (plan) {
                // a purchase of the first plan, as the app's payment request leaves it; its payment then arrives
                JSONObject product = Store.get().find("plans", 1);
                JSONObject p = new JSONObject(true);
                p.putAll(product);
                p.remove("id");
                p.put("order_no", "FW-agency-" + u.id());
                p.put("uid", u.id());
                p.put("plan_id", 1);
                p.put("paid", 0);
                Store.get().insert("purchases", p);
            }
        }
        if (plan) ServicePlans.paymentArrived("FW-agency-" + u.id());
        return Device.login(phone);
    }

    /** The main screen after consent, its start-up pop-ups closed. */
    static MainActivity main() {
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
        MainActivity main = Device.launch(MainActivity.class);
        Device.dismissDialogs();
        return main;
    }

    /** A work site of the employer, as the work-site screen saves it. */
    static void site(Store.User u) {
        synchronized (Store.class) {
            JSONObject s = JSON.parseObject("{\"name\":\"滨江仓库\",\"linkman\":\"李经理\",\"linkman_position\":\"主管\","
                    + "\"mobile\":\"13922223333\",\"location_address\":\"物联网街仓库\",\"address\":\"3号门\",\"province\":\"浙江省\","
                    + "\"city\":\"杭州市\",\"area\":\"滨江区\",\"lat\":\"30.19\",\"lon\":\"120.20\",\"is_default\":1,\"is_deleted\":0,"
                    + "\"imgs\":[{\"id\":1,\"url\":\"http://127.0.0.1:18080/files/site.jpg\",\"order\":1}]}");
            s.put("uid", u.id());
            Store.get().insert("work_sites", s);
        }
    }

    /** Forgets the screens the app started so far (the main screen's own start-up requests). */
    static void drain() {
        while (Device.nextStarted() != null) {
        }
    }

    /** Opens the screen of this class the app started last, skipping others. */
    static <T extends Activity> T open(Class<T> screen) {
        for (Intent started = Device.nextStarted(); started != null; started = Device.nextStarted()) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                return Device.launch(screen, started);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    static List<JSONObject> rows(String table, Store.User u) {
        synchronized (Store.class) {
            return Store.get().where(table, r -> r.getIntValue("uid") == u.id());
        }
    }

    /** Taps the view showing this text (or the row holding it), a second after the last tap as the app requires. */
    static void tap(View root, String text) {
        View shown = Device.find(root, text);
        assertNotNull("no view shows " + text + " in " + Device.texts(root), shown);
        View target = shown;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        tap(target.hasOnClickListeners() ? target : shown);
    }

    static void tap(View view) {
        Device.click(view);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

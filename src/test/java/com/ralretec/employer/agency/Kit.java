package com.ralretec.employer.agency;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Test helpers for the agency tests: a certified employer with or without a plan, taps as a user makes them. */
final class Kit {
    private Kit() {
    }

    /**
     * Logs in an employer whose personal and company certification passed; with a plan, one bought and paid
     * for 30 days from today (a row as the plans module keeps it).
     */
    static Store.User employer(String phone, boolean certified, boolean plan) {
        synchronized (Store.class) {
            Store.User u = Store.get().byPhone(phone);
            if (u == null) u = Store.get().newUser(phone);
            u.put("has_certification_p", certified ? 1 : 0);
            u.put("has_certification_c", certified ? 1 : 0);
            if (plan) {
                JSONObject p = new JSONObject(true);
                p.put("uid", u.id());
                p.put("name", "基础版");
                p.put("paid", 1);
                p.put("replaced", 0);
                p.put("start_time", LocalDate.now().toString());
                p.put("end_time", LocalDate.now().plusDays(30).toString());
                Store.get().insert("purchases", p);
            }
        }
        return Device.login(phone);
    }

    /** The main screen after consent, its start-up pop-ups closed. */
    static MainActivity main() {
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
        MainActivity main = Device.launch(MainActivity.class);
        Device.dismissDialogs();
        return main;
    }

    static List<JSONObject> rows(String table, Store.User u) {
        synchronized (Store.class) {
            return Store.get().where(table, r -> r.getIntValue("uid") == u.id());
        }
    }

    private static long lastTap;

    /** Taps the view showing this text (or the row holding it), a second after the last tap as the app requires. */
    static void tap(View root, String text) {
        View shown = find(root, text);
        assertNotNull("no view shows " + text + " in " + Device.texts(root), shown);
        View target = shown;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        tap(target.hasOnClickListeners() ? target : shown);
    }

    static void tap(View view) {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        view.performClick();
        Device.settle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View dialogView() {
        Dialog d = Device.dialog();
        assertNotNull("no dialog is showing", d);
        return d.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

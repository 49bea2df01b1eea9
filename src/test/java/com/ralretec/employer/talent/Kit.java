package com.ralretec.employer.talent;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/** Test helpers for the talent, props, invitation, feedback and transfer tests. */
final class Kit {
    /** The seeded employer with a talent pool, blacklist, followers, props and invitations. */
    static final String BOSS = "13600000016";

    private Kit() {
    }

    static MainActivity meTab() {
        Device.login(BOSS);
        MainActivity main = Device.launch(MainActivity.class);
        Device.dismissDialogs();
        tap(main, "我的");
        return main;
    }

    /** Taps the text a second after the last tap (the app drops taps closer than that). */
    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        Device.spaceTaps(1050);
        Device.tap(root, text);
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + id, v != null);
        Device.click(v);
    }

    /** Taps the list row that shows this text. */
    static void tapRow(Activity a, String text) {
        View v = Device.find(a.getWindow().getDecorView(), text);
        assertTrue("no row shows " + text, v != null);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Device.click(v);
    }

    static View top(Dialog d) {
        return d.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean shows(Activity a, String part) {
        for (String t : Device.texts(a)) if (t.contains(part)) return true;
        return false;
    }

    static List<JSONObject> rows(String table, Predicate<JSONObject> test) {
        synchronized (Store.class) {
            return Store.get().where(table, test);
        }
    }

    static Store.User user(String phone) {
        synchronized (Store.class) {
            return Store.get().byPhone(phone);
        }
    }
}

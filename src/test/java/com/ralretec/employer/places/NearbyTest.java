/*
 * Checks the nearby job-seeker list on a position's detail screen: who shows around the device and
 * in what order, the filter dialog for gender, age and distance, the name search, and each row's
 * résumé and chat links. openNearbyTab logs in, launches PositionDetailActivity for position 1,
 * clicks the third tab item and keeps the NearbyListFragment's view in list. shown() keeps only
 * texts that are one of the six seeker names, in screen order, so assertions ignore every other
 * label. filter drives the dialog for gender and ages; the Ningbo test overrides the location that
 * setUp sets, and tearDown clears it.
 */
package com.ralretec.employer.places;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.chat.Chats;
import com.ralretec.employer.ui.activity.CharImActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;
import com.ralretec.employer.ui.activity.UserResumeActivity;
import com.ralretec.employer.ui.fragment.NearbyListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NearbyTest {
    /**
     * Around the Hangzhou location four of these six show; around the Ningbo one, two.
     */
    private static final List<String> SEEKERS = Arrays.asList("张伟", "李娜", "王强", "赵敏", "陈刚", "刘洋");
    private View list;
    private PositionDetailActivity screen;

    @Before
    public void setUp() {
        Device.fresh();
        System.setProperty("amap.location", "30.2741,120.1636");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    private void openNearbyTab() {
        Device.login("13700000033");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra("position_id", 1).putExtra("position_state", 0);
        screen = Device.launch(PositionDetailActivity.class, intent);
        screen.findViewById(R.id.rl_item_3).performClick();
        Device.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // list is what shown(), filter and the row lookups all search, so it must be set
            // before any of them runs.
            if (f instanceof NearbyListFragment) list = f.getView();
        }
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        // A name found in two text views would be counted twice, so the size checks rely on each
        // row showing its name once.
        for (String text : Device.texts(list)) if (SEEKERS.contains(text)) out.add(text);
        return out;
    }

    private void filter(String gender, String minAge, String maxAge) {
        Device.tap(list, "筛选");
        // The dialog's decor view is searched so taps and findViewById reach the dialog's own
        // views rather than the list's.
        View dialog = Device.dialog().getWindow().getDecorView();
        Device.tap(dialog, gender);
        ((EditText) dialog.findViewById(R.id.ed_min_age)).setText(minAge);
        ((EditText) dialog.findViewById(R.id.ed_max_age)).setText(maxAge);
        Device.tap(dialog, "确定");
    }

    @Test
    public void nearbyListShowsSeekersAroundTheDeviceAndFiltersByGenderAndAge() {
        openNearbyTab();
        Device.waitUntil("nearby seekers", () -> shown().size() == 4);
        // 李娜 comes before 张伟, unlike the SEEKERS order, so this asserts the list's own ordering.
        assertEquals(Arrays.asList("李娜", "张伟", "王强", "赵敏"), shown());

        filter("男", "", "");
        Device.waitUntil("men only", () -> shown().equals(Arrays.asList("张伟", "王强")));

        // Expects only 李娜, so gender 女 and the 20–30 range apply together, replacing the earlier 男
        // filter.
        filter("女", "20", "30");
        Device.waitUntil("women of 20 to 30", () -> shown().equals(Arrays.asList("李娜")));
    }

    @Test
    public void distanceAndNameNarrowTheList() {
        openNearbyTab();
        Device.waitUntil("nearby seekers", () -> shown().size() == 4);
        Device.tap(list, "筛选");
        View dialog = Device.dialog().getWindow().getDecorView();
        // The 3 km option drops 赵敏, leaving three of the four.
        Device.tap(dialog, "3公里内");
        Device.tap(dialog, "确定");
        Device.waitUntil("within 3 km", () -> shown().equals(Arrays.asList("李娜", "张伟", "王强")));

        ((EditText) list.findViewById(R.id.et_search)).setText("王");
        Device.waitUntil("name search", () -> shown().equals(Arrays.asList("王强")));
    }

    /** Near Ningbo each row opens its own résumé, and its 发消息 reaches that person. */
    @Test
    public void eachRowOpensItsOwnResumeAndChat() {
        // Set before the tab opens so the list is fetched around the new point; tearDown clears it
        // as usual.
        System.setProperty("amap.location", "29.8660,121.5505");
        openNearbyTab();
        Device.waitUntil("nearby seekers", () -> shown().size() == 2);
        Chats.main();
        for (String name : shown()) {
            Chats.row(list, name).findViewById(R.id.tv_read_resume).performClick();
            UserResumeActivity resume = Device.follow(UserResumeActivity.class);
            // Each wait checks that résumé's own name, so a screen still showing the previous
            // person would not pass.
            Device.waitUntil("the resume of " + name, () -> name.equals(((TextView) resume.findViewById(R.id.tv_name)).getText().toString()));
        }
        Chats.row(list, "陈刚").findViewById(R.id.tv_send_msg).performClick();
        Chats.send(Device.follow(CharImActivity.class), "明天有活，来吗");
        List<JSONObject> sent = Store.get().table("im_messages");
        Device.waitUntil("the message", () -> !sent.isEmpty());
        // The message's peer id must resolve to the worker record of the person whose row was
        // tapped.
        assertEquals("陈刚", Store.get().find("workers", sent.get(0).getIntValue("peer")).getString("real_name"));
    }
}

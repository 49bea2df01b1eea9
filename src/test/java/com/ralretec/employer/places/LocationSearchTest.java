/*
 * Exercises the place picker that the new work-site form opens: places around the fixed device
 * location, keyword tips, and how choosing a place fills the form. openPicker logs in, grants
 * location, launches the form with BUILD_TYPE 0, clicks its location row and follows the picker;
 * it stores the form in a field so tests can read its fields after the picker closes. names,
 * tapRow and type read and drive the picker's lists by each row's tv_name and settle after each
 * action so asynchronous results land. The tall h2000dp screen lets more rows be attached at once,
 * since the helpers only see RecyclerView children.
 */
package com.ralretec.employer.places;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.ui.activity.BuildNewOrderActivity;
import com.ralretec.employer.ui.activity.LocationSearchActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LocationSearchTest {
    @Before
    public void setUp() {
        Device.fresh();
        System.setProperty("amap.location", "30.2741,120.1636");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    /** The new work-site form, and the picker its location row opens. */
    private LocationSearchActivity openPicker() {
        Device.login("13700000019");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The form is kept in a field because the picker's result lands in it and the tests read
        // its fields after the picker finishes.
        form = Device.launch(BuildNewOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuildNewOrderActivity.class).putExtra("BUILD_TYPE", 0));
        form.findViewById(R.id.rl_location).performClick();
        Device.settle();
        return Device.follow(LocationSearchActivity.class);
    }

    private BuildNewOrderActivity form;

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a tv_name, such as the no-result message, are skipped, so names can be
            // empty while the list still shows text.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static void tapRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) {
                list.getChildAt(i).performClick();
                Device.settle();
                return;
            }
        }
        // Listing the names shown tells a missing row apart from an empty list.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private static void type(LocationSearchActivity picker, String text) {
        EditText search = picker.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText(text);
        Device.settle();
    }

    @Test
    public void pickingAPlaceByKeywordFillsTheWorkSiteForm() {
        LocationSearchActivity picker = openPicker();
        RecyclerView nearby = picker.findViewById(R.id.rv_poi);
        // equals checks the exact order as well as the three names.
        Device.waitUntil("places around the device", () -> names(nearby).equals(Arrays.asList("武林广场", "浙江展览馆", "杭州大厦")));

        type(picker, "杭州大厦");
        RecyclerView tips = picker.findViewById(R.id.rv_search_poi);
        Device.waitUntil("tips", () -> names(tips).equals(Arrays.asList("杭州大厦")));
        assertTrue(Device.texts(tips).contains("浙江省杭州市拱墅区武林广场1号"));
        // Choosing a tip re-centres the nearby list on it, so the expected list then starts with
        // 杭州大厦.
        tapRow(tips, "杭州大厦");
        Device.waitUntil("places around the tip", () -> names(nearby).equals(Arrays.asList("杭州大厦", "武林广场")));

        tapRow(nearby, "杭州大厦");
        Device.waitUntil("picker closed", picker::isFinishing);
        // The chosen place fills three fields: its name, and the tip's address split in two, e.g.
        // 浙江省杭州市拱墅区武林广场1号 becomes 浙江省杭州市拱墅区 and 武林广场1号.
        assertEquals("杭州大厦", ((TextView) form.findViewById(R.id.et_location)).getText().toString());
        assertEquals("浙江省杭州市拱墅区", ((TextView) form.findViewById(R.id.et_address)).getText().toString());
        assertEquals("武林广场1号", ((TextView) form.findViewById(R.id.et_detail_address)).getText().toString());
    }

    @Test
    public void aKeywordWithNoMatchShowsAnEmptyList() {
        LocationSearchActivity picker = openPicker();
        type(picker, "火星基地");
        RecyclerView tips = picker.findViewById(R.id.rv_search_poi);
        Device.waitUntil("no-result text", () -> Device.texts(tips).contains("搜索不到结果，请换个词"));
        // The no-result message has no tv_name, so the row count from names stays 0 even though
        // texts found it.
        assertEquals(0, names(tips).size());
        // An empty search leaves the picker open rather than returning to the form.
        assertTrue(!picker.isFinishing());
    }
}

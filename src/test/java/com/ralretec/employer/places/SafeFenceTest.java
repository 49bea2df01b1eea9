package com.ralretec.employer.places;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.RangleDefailActivity;
import com.ralretec.employer.ui.activity.SafeRangleActivity;
import com.ralretec.employer.ui.fragment.RangleDefailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SafeFenceTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** The fence of the seeded employer's running order, as the order list opens it. */
    private SafeRangleActivity openFence() {
        return openFenceAs("13900000049");
    }

    private SafeRangleActivity openFenceAs(String phone) {
        Device.login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeRangleActivity.class)
                .putExtra("oid", 1).putExtra("childOrderStatus", 4);
        return Device.launch(SafeRangleActivity.class, intent);
    }

    private static List<String> rows(RangleDefailActivity screen, int tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = fragment(screen, tab).mRecyclerList;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Device.texts(list.getChildAt(i));
            if (texts.size() > 1) out.add(texts.get(texts.indexOf("解雇") + 2));
        }
        return out;
    }

    private static RangleDefailFragment fragment(RangleDefailActivity screen, int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RangleDefailFragment && f.getArguments().getInt("index") == tab) return (RangleDefailFragment) f;
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void fenceShowsWhoIsInsideAndOutsideAndFiringRemovesAWorker() {
        SafeRangleActivity fence = openFence();
        Device.waitUntil("fence counts", () -> Device.texts(fence).contains("2人"));
        List<String> texts = Device.texts(fence);
        assertEquals(Arrays.asList("工作区域内", "2人", "工作区域外", "1人", "未在岗", "1人"), texts.subList(texts.indexOf("工作区域内"), texts.indexOf("工作区域内") + 6));
        AMap map = ((MapView) fence.findViewById(R.id.map)).getMap();
        Device.waitUntil("fence circle", () -> map.getCircles().size() == 1);
        Circle circle = map.getCircles().get(0);
        assertEquals(500, circle.getRadius(), 0);
        assertEquals(30.2741, circle.getCenter().latitude, 1e-9);
        List<String> marked = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) marked.add(m.getTitle());
        assertEquals("the worker who has not clocked in has no marker", Arrays.asList("张伟", "李娜", "王强"), marked);

        fence.findViewById(R.id.vg_rangleDefail).performClick();
        RangleDefailActivity detail = Device.follow(RangleDefailActivity.class);
        Device.waitUntil("inside tab", () -> rows(detail, 1).size() == 2);
        assertEquals(Arrays.asList("张伟", "李娜"), rows(detail, 1));
        assertTrue(Device.texts(detail).contains("工作区域内(2)"));
        assertTrue(Device.texts(detail).contains("工作区域外(1)"));

        RecyclerView list = fragment(detail, 1).mRecyclerList;
        list.getChildAt(1).findViewById(R.id.vg_jiegu).performClick();
        View dialog = Device.dialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_inputBlack)).setText("多次脱岗");
        Device.tap(dialog, "确定");
        Device.waitUntil("dismissed", () -> "解雇成功".equals(ShadowToast.getTextOfLatestToast()));
        Device.settle();
        assertEquals(Arrays.asList("张伟"), rows(detail, 1));

        JSONObject member = Store.get().find("enclosures", 1).getJSONArray("members").getJSONObject(1);
        assertEquals(1, member.getIntValue("has_dismiss"));
        assertEquals("多次脱岗", member.getString("dismiss_reason"));
    }

    @Test
    public void anotherEmployerCannotSeeTheFence() {
        SafeRangleActivity fence = openFenceAs("13700000049");
        Device.waitUntil("refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Device.texts(fence).contains("2人"));
        assertTrue(((MapView) fence.findViewById(R.id.map)).getMap().getCircles().isEmpty());
    }
}

/*
 * Drives the app's main screen in Robolectric with a logged-in user and a fixed device location,
 * then checks which worker markers the map shows and what the stored open log records. setUp
 * resets the device and sets the location property before any activity starts; tearDown clears it
 * so later test classes do not inherit it. The titles helper collects marker titles, so the test
 * can wait and assert on names alone.
 */
package com.ralretec.employer.places;

import android.Manifest;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    @Before
    public void setUp() {
        Device.fresh();
        // The device stands at 武林广场, Hangzhou.
        System.setProperty("amap.location", "30.2741,120.1636");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    @Test
    public void homeMapShowsTheWorkersNearTheDeviceAndReportsWhereTheAppOpened() {
        Store.User user = Device.login("13700000013");
        // Granted before the launch, because the open-log check at the end expects the device's
        // coordinates to be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Device.launch(MainActivity.class);
        AMap map = ((TextureMapView) main.findViewById(R.id.map)).getMap();

        // Markers arrive asynchronously, so the test waits for one known name before reading the
        // whole list.
        Device.waitUntil("worker markers", () -> titles(map).contains("张伟"));
        List<String> titles = titles(map);
        assertTrue(titles.toString(), titles.contains("李娜") && titles.contains("王强") && titles.contains("赵敏"));
        assertTrue("workers in Ningbo stay off the Hangzhou map", !titles.contains("陈刚") && !titles.contains("刘洋"));

        Marker zhang = null;
        // Keeps the last marker titled 张伟; the wait above has already seen that title on the map.
        for (Marker m : map.getMapScreenMarkers()) if ("张伟".equals(m.getTitle())) zhang = m;
        map.clickMarker(zhang);
        assertTrue(Device.texts(map.getInfoWindow()).contains("张伟"));

        List<JSONObject> logs = Store.get().table("open_logs");
        // Exactly one row: a single launch must log one opening.
        assertEquals(1, logs.size());
        assertEquals(user.id(), logs.get(0).getIntValue("uid"));
        // Compared as strings, so the stored values must match the property's text exactly.
        assertEquals("30.2741", logs.get(0).getString("lat"));
        assertEquals("120.1636", logs.get(0).getString("lon"));
    }

    private static List<String> titles(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) out.add(m.getTitle());
        return out;
    }
}

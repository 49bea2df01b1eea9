package com.ralretec.employer;

import android.app.Dialog;

import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMainWithFourTabs() {
        SplashActivity splash = Device.launch(SplashActivity.class);
        Dialog consent = Device.dialog();
        assertNotNull(consent);
        assertTrue(Device.texts(consent.getWindow().getDecorView()).contains("个人信息保护指引"));
        Device.tap(consent.getWindow().getDecorView(), "同意");
        assertTrue(splash.isFinishing());
        MainActivity main = Device.follow(MainActivity.class);
        for (String tab : new String[]{"首页", "订单", "发现", "我的"}) {
            assertTrue(tab, Device.texts(main).contains(tab));
        }
    }
}

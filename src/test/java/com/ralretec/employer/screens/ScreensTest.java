package com.ralretec.employer.screens;

import com.ralretec.employer.Device;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void aboutUsOpensThroughTheRouteTable() {
        IntentManager.intentToAboutUsActivity();
        AboutUsActivity about = Device.follow(AboutUsActivity.class);
        assertTrue(Device.texts(about).toString(), Device.texts(about).contains("历史版本"));
    }
}

/*
 * Checks the props screen from the Me tab. The badge count, the owned coupons and the use history
 * must match the seeded data. 去使用 must close the screen and leave Home selected in the main tab
 * bar.
 */
package com.ralretec.employer.talent;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.ui.activity.DaoJuActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PropsTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** Me → 道具库 lists the coupons owned and their use history; 去使用 goes back to Home. */
    @Test
    public void propsListWhatIsOwnedAndUsedAndUseGoesHome() {
        MainActivity main = Kit.meTab();
        TextView badge = main.findViewById(R.id.tv_daojuku_salary_count);
        // The badge is filled asynchronously, so the test waits for "3", which matches the 数量：3
        // shown for the owned coupon.
        Device.waitUntil("the props badge", () -> "3".equals(badge.getText().toString()));
        Kit.click(main, R.id.rl_daojuku);
        DaoJuActivity props = Device.follow(DaoJuActivity.class);
        Device.waitUntil("the owned props", () -> Device.texts(props).contains("道具：摇人券"));
        assertTrue(Device.texts(props).contains("数量：3"));

        Kit.tap(props, "使用历史");
        Device.waitUntil("the use history", () -> Device.texts(props).contains("新用户注册赠送"));
        assertTrue(Device.texts(props).contains("+5"));
        // frequency counts exact matches, so two separate 订单抵扣服务费 entries must be listed.
        assertEquals(2, java.util.Collections.frequency(Device.texts(props), "订单抵扣服务费"));
        assertFalse(Device.texts(props).contains("身份证反面"));

        Kit.tap(props, "道具库");
        Kit.tap(props, "去使用");
        // 去使用 finishes the props screen at once; the check on the radio group proves main switched
        // to its Home tab.
        assertTrue(props.isFinishing());
        assertEquals(R.id.tab_change_home, ((RadioGroup) main.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
    }
}

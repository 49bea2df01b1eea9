/*
 * Checks a talent-pool worker's name card. From the Me tab the pool screen opens; 名片 opens that
 * worker's card with phone, gender, active area, rating and the first skills. 更多 then opens a
 * screen that lists every skill, including those the card leaves off.
 */
package com.ralretec.employer.talent;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.ui.activity.FirmFeelActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.NameCardActivity;
import com.ralretec.employer.ui.activity.NameCardMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NameCardTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** A talent-pool worker's 名片 shows the card and its first skills; 更多 lists every skill level. */
    @Test
    public void nameCardShowsTheWorkerAndSkillsAndMoreListsAllLevels() {
        MainActivity main = Kit.meTab();
        // ll_newFuction is the Me-tab entry that leads to the talent pool screen.
        Kit.click(main, R.id.ll_newFuction);
        FirmFeelActivity feel = Device.follow(FirmFeelActivity.class);
        Device.waitUntil("the talent pool", () -> Kit.shows(feel, "李娜"));
        Kit.tap(feel, "名片");
        NameCardActivity card = Device.follow(NameCardActivity.class);
        // The card loads its data after opening, so the test waits for the worker's name first.
        Device.waitUntil("the card", () -> Device.texts(card).contains("李娜"));
        List<String> shown = Device.texts(card);
        assertTrue(shown.toString(), shown.contains("13800000002 | 女"));
        assertTrue(shown.contains("活跃工作位置：杭州市上城区湖滨街道"));
        assertTrue(shown.contains("好评如潮"));
        assertTrue(shown.contains("服务员"));
        assertTrue(shown.contains("迎宾"));
        // This skill is seeded beyond the first four, so it must not be on the card but must be on
        // the 更多 screen.
        assertFalse("only the first four skills on the card", shown.contains("点餐员"));

        // vg_more is the 更多 control on the card.
        Kit.click(card, R.id.vg_more);
        NameCardMoreActivity more = Device.follow(NameCardMoreActivity.class);
        Device.waitUntil("every skill", () -> Device.texts(more).contains("点餐员"));
        assertTrue(Device.texts(more).contains("传菜员"));
    }
}

/*
 * Checks the employer's talent screens from the Me tab. The first test removes a worker from the
 * pool, unblocks one on the blacklist and unblocks one on the offline blacklist. After each step
 * it confirms both the screen and the matching backend table. The second test lists followers by
 * name but shows only a count for those who blocked the employer.
 */
package com.ralretec.employer.talent;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.FirmFeelActivity;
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
public class TalentPoolTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** Me → 人才库 lists and removes workers, by the temporary identity and by the offline one. */
    @Test
    public void talentPoolAndBlacklistListAndRemoveWorkersByEitherIdentity() {
        MainActivity main = Kit.meTab();
        // The Me tab shows the seeded pool count of 2 and blacklist count of 1; both are loaded
        // asynchronously.
        Device.waitUntil("the counts", () -> Device.texts(main).contains("2人") && Device.texts(main).contains("1人"));
        Kit.click(main, R.id.ll_newFuction);
        FirmFeelActivity feel = Device.follow(FirmFeelActivity.class);
        Device.waitUntil("the talent pool", () -> Kit.shows(feel, "李娜"));
        assertTrue(Device.texts(feel).toString(), Kit.shows(feel, "张伟"));
        // 2/50 is the pool size over its limit, 2 being the seeded workers.
        assertTrue(Device.texts(feel).contains("人才库数量限制：2/50"));

        // 移出库 acts on the first row found with that text. The confirm dialog must be accepted
        // before the row goes.
        Kit.tap(feel, "移出库");
        Kit.tap(Kit.top(Device.dialog()), "确定");
        Device.waitUntil("the pool without 李娜", () -> !Kit.shows(feel, "李娜"));
        Store.User boss = Kit.user(Kit.BOSS);
        // The pool drops from 2 rows to 1 for this employer.
        assertEquals(1, Kit.rows("talents", t -> t.getIntValue("boss_id") == boss.id()).size());

        Kit.tap(feel, "黑名单");
        Device.waitUntil("the blacklist", () -> Kit.shows(feel, "王强"));
        Kit.tap(feel, "取消拉黑");
        Kit.tap(Kit.top(Device.dialog()), "确定");
        Device.waitUntil("an empty blacklist", () -> !Kit.shows(feel, "王强"));
        assertTrue(Kit.rows("blacklist", t -> t.getIntValue("boss_id") == boss.id()).isEmpty());

        // rl_item_2 switches to the offline list, where rows show name and gender together.
        Kit.click(feel, R.id.rl_item_2);
        Device.waitUntil("the offline blacklist", () -> Kit.shows(feel, "周梅 | 女"));
        Kit.tap(feel, "取消拉黑");
        Kit.tap(Kit.top(Device.dialog()), "确定");
        Device.waitUntil("an empty offline blacklist", () -> !Kit.shows(feel, "周梅"));
        // Rows with operation 2 are gone for this employer while those with operation 1 remain, so
        // the unblock deleted only the one kind.
        assertTrue(Kit.rows("relations", r -> r.getIntValue("uid") == boss.id() && r.getIntValue("operation") == 2).isEmpty());
        assertFalse(Kit.rows("relations", r -> r.getIntValue("uid") == boss.id() && r.getIntValue("operation") == 1).isEmpty());
    }

    /** 被关注 lists the workers following the employer; 被拉黑 tells only how many blocked him, not who. */
    @Test
    public void followersAreListedButWhoBlockedTheEmployerIsOnlyCounted() {
        Kit.meTab();
        FirmFeelActivity feel = Device.launch(FirmFeelActivity.class);
        Kit.tap(feel, "被关注");
        Device.waitUntil("the followers", () -> Kit.shows(feel, "赵敏") && Kit.shows(feel, "陈刚"));
        assertTrue(Device.texts(feel).contains("共有2位员工关注了您"));

        Kit.tap(feel, "被拉黑");
        Device.waitUntil("the count of blockers", () -> Device.texts(feel).contains("共有1位员工拉黑了您"));
        // The seeded blocker's name must not appear anywhere; only the count does.
        assertFalse(Kit.shows(feel, "刘洋"));
    }
}

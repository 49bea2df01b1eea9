/*
 * Covers order templates. setUp posts an order for 3 people at 22 an hour and cancels it through
 * the backend, so it shows under the order list's cancelled tab. The first test saves it as a
 * template from that row, then opens the quick-order form, uses the template and checks every
 * field it fills, with the dates left for the user. The second saves the template through the
 * collect endpoint and deletes it from the template list, checking that both the templates table
 * and the order's template flag are cleared.
 */
package com.ralretec.employer.orders;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderFastActivity;
import com.ralretec.employer.ui.activity.OrderModelListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An order saved as a template from the order list fills the quick-order form when reused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class TemplateTest {
    private Store.User boss;
    private int site;
    private int mid;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        site = Kit.site(boss);
        // 3 people at 22 an hour, the values the template later puts into et_num and et_money.
        mid = Kit.postOrder(site, 3, 22, 1);
        JSONObject p = new JSONObject();
        p.put("mid", mid);
        Kit.call("POST", "/employer/v1/order/cancel", p);
    }

    @Test
    public void aSavedTemplateFillsTheQuickOrderForm() {
        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        ViewPager pager = OrderListTest.pager(main);
        // Index 4 of the order list's pager is the cancelled tab, where the order from setUp is
        // the only row.
        pager.setCurrentItem(4);
        RecyclerView cancelled = OrderListTest.list(pager, 4);
        Kit.await("the cancelled order", () -> Kit.rows(cancelled) == 1);
        Kit.tapInRow(cancelled, "已取消", R.id.btn_shoucang);
        Kit.await("saved", () -> Kit.showsDialog("收藏成功"));
        Device.tap(Device.dialogView(), "我知道了");
        Kit.pass();
        // The Store's templates table gains exactly one row for the saved order.
        assertEquals(1, templates().size());
        Kit.await("the row to stop offering 收藏", () -> !Kit.shows(cancelled, "收藏"));

        IntentManager.intentToOrderFastActivity(0, site);
        OrderFastActivity form = Kit.next(OrderFastActivity.class);
        Kit.await("the work site", () -> Kit.text(form, R.id.tv_address).contains("物联网街仓库"));
        // The form's 发单模版 entry opens the template list.
        Device.tap(Kit.root(form), "发单模版");
        OrderModelListActivity models = Kit.next(OrderModelListActivity.class);
        RecyclerView list = models.findViewById(R.id.base_recycler_view);
        Kit.await("the template", () -> Kit.rows(list) == 1);
        assertTrue(Kit.shows(list, "22.0元/小时"));
        Kit.tapInRow(list, "22.0元/小时", R.id.btn_use);
        // Using a template closes the list and returns to the same form.
        assertTrue(models.isFinishing());

        assertEquals("普工", Kit.text(form, R.id.tv_gongzhong));
        assertEquals("3", Kit.text(form, R.id.et_num));
        // The wage comes back as a decimal string, 22.0, not the 22 the order was posted with.
        assertEquals("22.0", Kit.text(form, R.id.et_money));
        assertEquals("08:00~17:00", Kit.text(form, R.id.tv_time));
        assertEquals("18~50", Kit.text(form, R.id.tv_age));
        assertEquals("仓库分拣打包", Kit.text(form, R.id.ed_zhiwei));
        // A template carries no dates: they are picked again before sending.
        assertEquals("", Kit.text(form, R.id.tv_date));
        // With every other field filled, only the empty date keeps the send button disabled.
        assertFalse(form.findViewById(R.id.btn_save_use).isEnabled());
        QuickOrderTest.pickToday(form);
        assertTrue(form.findViewById(R.id.btn_save_use).isEnabled());
    }

    @Test
    public void aDeletedTemplateLeavesTheList() {
        Kit.start();
        JSONObject p = new JSONObject();
        p.put("mid", mid);
        // Saves the template by calling the same backend the 收藏 button reaches, skipping the list
        // UI.
        assertEquals(200, Kit.call("POST", "/employer/v1/bill/collect", p).getIntValue("status_code"));
        IntentManager.intentToOrderModelListActivity();
        OrderModelListActivity models = Kit.next(OrderModelListActivity.class);
        RecyclerView list = models.findViewById(R.id.base_recycler_view);
        Kit.await("the template", () -> Kit.rows(list) == 1);
        Kit.tapInRow(list, "22.0元/小时", R.id.btn_delete);
        Device.tap(Device.dialogView(), "确定");
        Kit.await("deleted", () -> Kit.rows(list) == 0);
        assertTrue(templates().isEmpty());
        // Deleting the template also resets the order's is_collect_template flag to 0.
        assertEquals(0, Kit.row("orders", mid).getIntValue("is_collect_template"));
    }

    /**
     * Reads the templates table under the Store lock, as all Store reads here do.
     */
    private static java.util.List<JSONObject> templates() {
        synchronized (Store.class) {
            return Store.get().table("templates");
        }
    }
}

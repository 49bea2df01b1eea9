/*
 * Drives the feedback flow under Robolectric as the seeded employer. The Me tab opens the form. An
 * empty submit is refused by toast, and the form stays open with no row written. A typed submit
 * with a chosen type closes the form and stores one row for the employer. After Talent.reply, the
 * records list and the detail screen show that reply. setUp calls Device.fresh so each run starts
 * from the same seeded device and backend.
 */
package com.ralretec.employer.talent;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Talent;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuiActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuiDefailActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuisActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** Me → 意见反馈 refuses an empty text in place, sends a typed one; the platform's reply shows in the records. */
    @Test
    public void feedbackIsSentAndItsReplyReadAndEmptyFeedbackIsRefused() {
        MainActivity main = Kit.meTab();
        Kit.tap(main, "意见反馈");
        YiJianFanKuiActivity form = Device.follow(YiJianFanKuiActivity.class);
        Kit.click(form, R.id.btn_submit);
        assertEquals("请输入反馈内容", Kit.toast());
        assertFalse(form.isFinishing());
        // The predicate accepts every row, so this proves the refused submit wrote nothing to the
        // feedbacks table at all, from anyone.
        assertTrue(Kit.rows("feedbacks", f -> true).isEmpty());

        Kit.tap(form, "使用问题");
        ((EditText) form.findViewById(R.id.et_content)).setText("选择工作地点时地图加载很慢");
        Kit.click(form, R.id.btn_submit);
        // The form finishes only once the send is done, so the toast and the table are read after
        // this wait and not before.
        Device.waitUntil("the feedback sent", form::isFinishing);
        assertEquals("感谢您的反馈", Kit.toast());
        List<JSONObject> sent = Kit.rows("feedbacks", f -> f.getIntValue("uid") == Kit.user(Kit.BOSS).id());
        assertEquals(1, sent.size());
        assertEquals("使用问题", sent.get(0).getString("type_text"));

        // The reply is written straight into the backend by id. Reopening the form from main then
        // makes the records screen load the row with its reply already there.
        Talent.reply(sent.get(0).getIntValue("id"), "已优化地图加载，请更新到最新版本");
        Kit.tap(main, "意见反馈");
        YiJianFanKuiActivity again = Device.follow(YiJianFanKuiActivity.class);
        Kit.tap(again, "反馈记录");
        YiJianFanKuisActivity records = Device.follow(YiJianFanKuisActivity.class);
        Device.waitUntil("the record", () -> Device.texts(records).contains("选择工作地点时地图加载很慢"));
        assertTrue(Device.texts(records).contains("已回复"));
        Kit.tapRow(records, "选择工作地点时地图加载很慢");
        YiJianFanKuiDefailActivity detail = Device.follow(YiJianFanKuiDefailActivity.class);
        assertTrue(Device.texts(detail).contains("回复：已优化地图加载，请更新到最新版本"));
    }
}

/*
 * One Robolectric test of the occupation picker opened for a result from the home screen. It
 * searches and picks a search result, creates an occupation in CreateNewWorkTypeActivity, then
 * picks it from the user's own list. The result comes back as a serialized TagBean under
 * "tagBean", and the Store's labels table must hold exactly one row for the user.
 */
package com.ralretec.employer.certification;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.ui.activity.CheckZhiYeActivity;
import com.ralretec.employer.ui.activity.CreateNewWorkTypeActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OccupationTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void occupationIsFoundBySearchOrCreatedAndPicked() {
        Store.User user = Steps.login("13800000021");
        MainActivity main = Steps.main();
        IntentManager.intentToCheckZhiYeActivity(main);
        // openForResult returns the controller, so the nested create screen's result can be
        // delivered back into this screen later.
        ActivityController<CheckZhiYeActivity> screen = Steps.openForResult(main, CheckZhiYeActivity.class);
        CheckZhiYeActivity zhiye = screen.get();
        assertTrue(Device.texts(zhiye.findViewById(R.id.fl_keyword)).contains("搬运工"));

        Steps.tap(zhiye.findViewById(R.id.tv_search));
        EditText search = zhiye.findViewById(R.id.et_search);
        search.setText("保");
        // Sends the keyboard's action to the search field, which starts the search without a tap.
        search.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        Device.waitUntil("results", () -> Device.texts(zhiye.findViewById(R.id.fl_tab_search)).size() > 0);
        // Both matches must be listed, in this exact order.
        assertEquals("[保洁, 保安]", Device.texts(zhiye.findViewById(R.id.fl_tab_search)).toString());
        Steps.tap(zhiye.findViewById(R.id.fl_tab_search), "保安");
        // Picking a search result closes the search fragment and returns to the list.
        assertFalse(zhiye.getSupportFragmentManager().findFragmentByTag("SearchZhiYeFragment").isVisible());

        Steps.tap(zhiye.findViewById(R.id.tv_creatNewWorkType));
        Intent created = Steps.forResult(screen, CreateNewWorkTypeActivity.class, create -> {
            // The create button stays disabled until a name is typed.
            assertFalse(create.findViewById(R.id.tv_creatNewWorkType).isEnabled());
            ((EditText) create.findViewById(R.id.tv_zhiye)).setText("钢筋工");
            Steps.tap(create.findViewById(R.id.tv_creatNewWorkType));
        });
        // The create screen returns the new occupation as a TagBean under the same "tagBean" key
        // the picker uses.
        assertEquals("钢筋工", ((TagBean) created.getSerializableExtra("tagBean")).getName());
        // back on the list, the user's own occupations are loaded again
        Device.waitUntil("own occupations", () -> Device.texts(zhiye.findViewById(R.id.fl_tab_nearUsed)).contains("钢筋工"));

        Steps.tap(zhiye.findViewById(R.id.fl_tab_nearUsed), "钢筋工");
        Steps.tap(zhiye.getWindow().getDecorView(), "确定");
        // Confirming finishes the picker and sets its result intent, read through its shadow
        // below.
        assertTrue(zhiye.isFinishing());
        TagBean picked = (TagBean) org.robolectric.Shadows.shadowOf(zhiye).getResultIntent().getSerializableExtra("tagBean");
        assertEquals("钢筋工", picked.getName());
        synchronized (Store.class) {
            // Exactly one label row for the user: the one created above. Picking it again added no
            // second row.
            assertEquals(1, Store.get().where("labels", r -> r.getIntValue("uid") == user.id()).size());
        }
    }
}

/*
 * Drives the work-site screens from adding to deleting. The first test starts from the empty site
 * list, fills the contact fields, answers the map picker with a posted place, adds a picture
 * through the gallery and saves, then checks the Store's row. It then edits the contact name from
 * the list and deletes the site from its edit screen. The second test shows that the form stays
 * disabled without a picture and that a 7-digit phone is refused with a toast, leaving nothing
 * saved. pickPlace and addPicture stand in for the map and the gallery, and sites() reads only
 * rows not marked deleted.
 */
package com.ralretec.employer.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.ui.activity.BuildNewOrderActivity;
import com.ralretec.employer.ui.activity.CompanyListActivity;
import com.ralretec.employer.util.eventbus.EventBusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An employer's work sites (用工企业): added with address and picture, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class WorkSiteTest {
    private Store.User boss;

    @Before
    public void setUp() {
        // Each test starts from a reset device with a certified employer and no work sites.
        Device.fresh();
        boss = Kit.certifiedBoss();
        // The user has allowed file access, which the photo panel asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aWorkSiteIsSavedEditedAndDeleted() throws Exception {
        Kit.start();
        IntentManager.intentToCompanyListActivity(0);
        CompanyListActivity sites = Kit.next(CompanyListActivity.class);
        // With no sites the add button carries its empty-list label.
        Kit.await("the empty list", () -> Kit.text(sites, R.id.btn_add_company).equals("点击添加用工地点"));

        Kit.click(sites, R.id.btn_add_company);
        BuildNewOrderActivity form = Kit.next(BuildNewOrderActivity.class);
        Kit.type(form, R.id.et_linkman, "李经理");
        Kit.type(form, R.id.et_linkman_position, "主管");
        Kit.type(form, R.id.et_phone, "13922223333");
        pickPlace();
        addPicture(form);
        assertTrue(form.findViewById(R.id.btn_save_use).isEnabled());
        Kit.click(form, R.id.btn_save_use);
        Kit.await("saved", () -> form.isFinishing());
        List<JSONObject> saved = sites();
        assertEquals(1, saved.size());
        JSONObject site = saved.get(0);
        // location_address, province and address come from the place posted by pickPlace, whose
        // detail address 3号门 is stored as address.
        assertEquals("物联网街仓库", site.getString("location_address"));
        assertEquals("浙江省", site.getString("province"));
        assertEquals("3号门", site.getString("address"));
        assertEquals("李经理", site.getString("linkman"));
        assertEquals(1, site.getJSONArray("imgs").size());
        // The picture was uploaded, and the site keeps its URL under the local backend's files
        // path.
        assertTrue(site.getJSONArray("imgs").getJSONObject(0).getString("url").startsWith("http://127.0.0.1:18080/files/"));

        // Back on the list, which reloads when shown again, the site shows and can be edited.
        Kit.back(sites);
        RecyclerView list = sites.findViewById(R.id.base_recycler_view);
        Kit.await("the saved site", () -> Kit.rows(list) == 1 && Kit.shows(list, "李经理(主管)"));
        Kit.tapInRow(list, "李经理(主管)", R.id.btn_edit);
        BuildNewOrderActivity edit = Kit.next(BuildNewOrderActivity.class);
        Kit.await("the site's details", () -> Kit.text(edit, R.id.et_linkman).equals("李经理"));
        Kit.type(edit, R.id.et_linkman, "张主任");
        Kit.click(edit, R.id.btn_save_use);
        Kit.await("edited", () -> edit.isFinishing());
        assertEquals("张主任", sites().get(0).getString("linkman"));
        Kit.back(sites);
        Kit.await("the edited site", () -> Kit.shows(list, "张主任(主管)"));
        // Editing the contact keeps the one picture already on the site.
        assertEquals(1, sites().get(0).getJSONArray("imgs").size());

        // The edit screen deletes it.
        IntentManager.intentToBuildNewOrderActivity(site.getIntValue("id"));
        BuildNewOrderActivity delete = Kit.next(BuildNewOrderActivity.class);
        Kit.await("the site's details", () -> Kit.text(delete, R.id.et_linkman).equals("张主任"));
        // A guide overlay is closed first so the tap reaches the 删除 button.
        Kit.closeGuide(delete);
        Device.tap(Kit.root(delete), "删除");
        Device.tap(Device.dialogView(), "确定");
        Kit.await("deleted", () -> delete.isFinishing());
        // sites() skips rows with is_deleted set, so an empty result means the site was marked
        // deleted.
        assertTrue(sites().isEmpty());
    }

    @Test
    public void aSiteWithAWrongPhoneNumberIsRefusedInPlace() throws Exception {
        Kit.start();
        IntentManager.intentToBuildNewOrderActivity(0);
        BuildNewOrderActivity form = Kit.next(BuildNewOrderActivity.class);
        Kit.type(form, R.id.et_linkman, "李经理");
        Kit.type(form, R.id.et_linkman_position, "主管");
        // Only 7 digits, while the toast below asks for 11.
        Kit.type(form, R.id.et_phone, "1392222");
        pickPlace();
        // Without a picture the form cannot be sent at all.
        assertFalse(form.findViewById(R.id.btn_save_use).isEnabled());
        addPicture(form);
        Kit.click(form, R.id.btn_save_use);
        // The phone is checked only when the form is sent, so the refusal is a toast and the form
        // stays open.
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(sites().isEmpty());
    }

    /** The map picker's answer (the location screen posts the place it picked). */
    private static void pickPlace() {
        // Fills every field the form reads from the map picker: place name, province, city,
        // district, detail address and coordinates.
        LocationBean place = new LocationBean();
        place.setLocation("物联网街仓库");
        place.setProvince("浙江省");
        place.setCity("杭州市");
        place.setArea("滨江区");
        place.setDefailAddress("3号门");
        place.setLat(30.19);
        place.setLon(120.20);
        // The form takes the place from this event key, then Kit.pass lets it handle the event.
        EventBusManager.post("EVENT_KEY_LOCATION_SEARCH", place);
        Kit.pass();
    }

    /** Picks a picture of the device's storage through the photo panel's gallery. */
    private static void addPicture(Activity form) throws Exception {
        // Writes a real 64×40 JPEG with a filled rectangle into the app's cache directory, so
        // there is a file for the upload to read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(8, 8, 30, 20);
        ImageIO.write(image, "jpg", file);
        RecyclerView pics = form.findViewById(R.id.recy_pics);
        Kit.pass();
        Kit.spaceTaps(2050);   // the add button takes one tap per two seconds
        // The last child of the picture list is the add button, with its tap target at
        // iv_category.
        pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.iv_category).performClick();
        Kit.pass();
        Kit.spaceTaps();
        Device.tap(Device.dialogView(), "从相册选择");
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // Skips any other activities started for a result until the gallery's; if none is the
        // gallery, picker ends null and the assertion fails.
        while (picker != null && !picker.intent.getComponent().getClassName().endsWith("BGAPhotoPickerActivity")) {
            picker = shadowOf(form).getNextStartedActivityForResult();
        }
        assertTrue("the gallery was not opened", picker != null);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        // Answers the gallery as if the user chose the one file, under the key the photo panel
        // reads.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        Kit.pass();
    }

    private static List<JSONObject> sites() {
        synchronized (Store.class) {
            // Rows with is_deleted set count as gone, so only live sites are returned.
            return Store.get().where("work_sites", s -> s.getIntValue("is_deleted") == 0);
        }
    }
}

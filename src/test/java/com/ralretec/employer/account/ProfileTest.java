/*
 * Robolectric tests that edits made on My Info reach the backend user and show again after the
 * screens are reopened. One test covers nickname and avatar; the other covers the company summary.
 * Setup logs in, declines the certification prompt the home tab raises, and moves to Me.
 * openMyInfo enters My Info from the Me header and waits for the phone number to appear. The
 * avatar is a generated solid-green JPEG returned as the photo picker's result, and showsPicked
 * tells it from a placeholder by its centre pixel.
 */
package com.ralretec.employer.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.CompanyProfileActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.MyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The backend's record of the logged-in user, read to confirm each saved field.
     */
    private Store.User user;
    /**
     * Kept as a controller so tests can bring Me back to the front after My Info closes.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        Device.fresh();
        user = Device.login("13800138000");
        main = Ui.main();
        // The home tab asks an uncertified user to certify once its company info arrives (500 ms after start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The prompt is polled because it waits on the company info answer; idleFor only moves the
        // clock past the 500 ms delay.
        Device.waitUntil("the certification prompt", () -> Device.dialog() != null
                && Device.texts(Device.dialogView()).contains("需完成认证"));
        Ui.tap(Device.dialogView(), "暂不认证");
        Ui.meTab(main.get());
    }

    private MyInfoActivity openMyInfo() {
        Ui.tap(main.get(), R.id.toolbar_layout);
        MyInfoActivity info = Device.follow(MyInfoActivity.class);
        // The phone number showing means My Info has loaded the user, so callers read its fields
        // only after that.
        Device.waitUntil("my info", () -> Device.texts(info).contains("13800138000"));
        return info;
    }

    @Test
    public void newNicknameAndAvatarAreSavedAndShownAfterReopening() throws IOException {
        MyInfoActivity info = openMyInfo();
        Ui.tap(info, R.id.rl_nickname);
        ((EditText) Device.dialog().findViewById(R.id.et_name)).setText("老王劳务");
        Ui.tap(Device.dialogView(), "确定");
        Device.waitUntil("the nickname", () -> "老王劳务".equals(Ui.text(info, R.id.tv_nickname)));

        // The storage permission is granted through the shadow application before the picture menu
        // is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Ui.tap(info, R.id.rl_my_head_pic);
        Ui.tap(Device.dialogView(), "从相册选择");
        // The gallery choice starts the photo picker for a result; the test answers with that same
        // intent and the selected-photos list extra.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo().getAbsolutePath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        Device.waitUntil("the avatar upload", () -> user.getString("head_img").startsWith("http://"));

        // Closes My Info and brings main back to the front, as after a back press, so Me shows the
        // new nickname.
        info.finish();
        Ui.resume(main);
        assertTrue(Device.texts(main.get()).contains("老王劳务"));
        MyInfoActivity reopened = openMyInfo();
        assertEquals("老王劳务", Ui.text(reopened, R.id.tv_nickname));
        assertEquals("老王劳务", user.getString("nick_name"));
        // The picked picture is fetched from the address the server gave and shown on My Info and on Me.
        Device.waitUntil("the avatar on my info", () -> showsPicked(reopened.findViewById(R.id.iv_my_head_pic)));
        Device.waitUntil("the avatar on me", () -> showsPicked(main.get().findViewById(R.id.iv_head)));
    }

    @Test
    public void companySummaryIsSavedAndShownAfterReopening() {
        MyInfoActivity info = openMyInfo();
        Ui.tap(info, R.id.rl_companyprofile);
        CompanyProfileActivity profile = Device.follow(CompanyProfileActivity.class);
        Ui.type(profile, R.id.et_applyContent, "长期承接仓储分拣、装卸用工");
        Ui.tap(profile.getWindow().getDecorView(), "保存");
        Device.waitUntil("the save", profile::isFinishing);
        Ui.waitForToast("提交成功");
        assertEquals("长期承接仓储分拣、装卸用工", user.getString("summary"));

        info.finish();
        Ui.resume(main);
        MyInfoActivity reopened = openMyInfo();
        assertEquals("长期承接仓储分拣、装卸用工", Ui.text(reopened, R.id.tv_content));
    }

    /** Whether the picture view shows the picked (green) picture rather than its placeholder. */
    private static boolean showsPicked(ImageView view) {
        // Anything that is not a bitmap, including no picture at all, counts as not showing the
        // pick.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the centre pixel. JPEG compression can shift pure green (0, 255, 0) slightly, so
        // the check allows a margin: red and blue under 60, green over 190.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) < 60 && Color.green(c) > 190 && Color.blue(c) < 60;
    }

    /**
     * Writes a 64×64 all-green JPEG at quality 90 into the app's cache directory, replacing any
     * earlier picked.jpg, and returns that file for the picker result.
     */
    private static File photo() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}

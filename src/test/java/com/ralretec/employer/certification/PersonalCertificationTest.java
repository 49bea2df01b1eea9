/*
 * Robolectric tests of personal real-name certification, reached from the Me tab's withdrawal
 * button. ID-card photos are picked: the front from the gallery, the back with the ID-card camera.
 * They are then sent, checked in the Store's person_certs row and its stored files, and reviewed
 * through Certification.approvePerson or rejectPerson. After a refusal the server-held pictures
 * count as already picked, but a picture that failed to load is refused with a toast until it is
 * taken again.
 */
package com.ralretec.employer.certification;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Certification;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.Certification2Activity;
import com.ralretec.employer.ui.activity.CommitSuccessActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalCertificationTest {
    @Before
    public void setUp() {
        Device.fresh();
        // Both sides are picked through the camera or gallery, so their access is allowed before
        // every test.
        Steps.allowCameraAndFiles();
    }

    /** Me → 提现 without real-name certification opens the ID-card screen. */
    private static Certification2Activity openFromMe(MainActivity main) {
        // Without certification, tapping withdraw on the Me tab starts the ID-card screen instead
        // of a withdrawal.
        Steps.tap(main.findViewById(R.id.tab_change_me));
        Steps.tap(main.findViewById(R.id.tv_draw_money));
        return Steps.open(Certification2Activity.class);
    }

    /** Both sides picked (front from the gallery, back with the ID-card camera) and sent. */
    private static void submitBothSides(Certification2Activity screen) throws Exception {
        // Front and back go through different pickers, so both picking paths are exercised before
        // sending.
        Steps.tap(screen.findViewById(R.id.img_front));
        Steps.pickFromGallery(screen, Device.photo("front.jpg"));
        Steps.tap(screen.findViewById(R.id.img_back));
        Steps.shootIdCard(screen, Device.photo("back.jpg"));
        Steps.tap(screen.findViewById(R.id.btn_commit));
    }

    private static JSONObject certification(Store.User user) {
        synchronized (Store.class) {
            // Takes the first row for the user. It fails with an exception if nothing was sent
            // yet.
            return Store.get().where("person_certs", r -> r.getIntValue("uid") == user.id()).get(0);
        }
    }

    @Test
    public void idCardPhotosAreSentFromMeAndReviewed() throws Exception {
        Store.User user = Steps.login("13800000001");
        MainActivity main = Steps.main();
        Certification2Activity screen = openFromMe(main);
        assertTrue(Device.texts(screen).contains("未认证，请上传身份证正反面照片"));

        Steps.tap(screen.findViewById(R.id.img_front));
        Steps.pickFromGallery(screen, Device.photo("front.jpg"));
        // Picking the front hides its hint text.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_front).getVisibility());
        // one side missing: the commit button stays off
        assertFalse(screen.findViewById(R.id.btn_commit).isEnabled());

        Steps.tap(screen.findViewById(R.id.img_back));
        Steps.shootIdCard(screen, Device.photo("back.jpg"));
        assertTrue(screen.findViewById(R.id.btn_commit).isEnabled());
        Steps.tap(screen.findViewById(R.id.btn_commit));
        Device.waitUntil("sent", screen::isFinishing);
        // Success is a separate screen started after the ID-card screen finishes.
        CommitSuccessActivity done = Steps.open(CommitSuccessActivity.class);
        assertTrue(Device.texts(done).contains("认证结果，会以APP内消息通知您"));

        JSONObject sent = certification(user);
        assertEquals(Certification.P_REVIEWING, sent.getIntValue("status"));
        synchronized (Store.class) {
            // Each picture URL must point to bytes the Store holds under the URL's path part, so
            // both uploads reached the server.
            assertNotNull(Store.get().files.get(sent.getString("front_img").replace("http://127.0.0.1:18080", "")));
            assertNotNull(Store.get().files.get(sent.getString("back_img").replace("http://127.0.0.1:18080", "")));
        }

        Certification2Activity again = openFromMe(main);
        assertTrue(Device.texts(again).contains("审核中..."));
        // Opened again during review, the screen shows the stored pictures with their reload hint.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_front_reload).getVisibility());

        Certification.approvePerson(user.id(), "张三", "110101199003074514");
        // The route argument 1 opens the screen for an already certified user, which shows no
        // status line and offers no commit.
        IntentManager.intentToCertification2Activity(1);
        Certification2Activity certified = Steps.open(Certification2Activity.class);
        assertEquals(View.GONE, certified.findViewById(R.id.tv_status).getVisibility());
        assertFalse(certified.findViewById(R.id.btn_commit).isEnabled());
        // Approval sets has_certification_p to 1 and copies the real name into the user record.
        assertEquals(1, user.getIntValue("has_certification_p"));
        assertEquals("张三", user.getString("real_name"));
    }

    @Test
    public void refusedCertificationShowsItsReasonAndCanBeSentAgain() throws Exception {
        Store.User user = Steps.login("13800000002");
        MainActivity main = Steps.main();
        submitBothSides(openFromMe(main));
        Certification.rejectPerson(user.id(), "身份证照片模糊，请重新上传");
        synchronized (Store.class) {   // the back the server holds no longer loads
            Store.get().files.remove(certification(user).getString("back_img").replace("http://127.0.0.1:18080", ""));
        }

        Certification2Activity refused = openFromMe(main);
        // The refusal reason is shown as sent by the reviewer.
        assertTrue(Device.texts(refused).contains("身份证照片模糊，请重新上传"));
        // the pictures held by the server count: sending them again needs no new pick
        assertTrue(refused.findViewById(R.id.btn_commit).isEnabled());
        // but one that has not loaded is not sent: its placeholder is no ID card
        Steps.tap(refused.findViewById(R.id.btn_commit));
        // Lets the asynchronous check finish, so the toast has been posted before it is read.
        Device.settle();
        assertEquals("身份证照片未加载完成，请稍后再试或重新上传", ShadowToast.getTextOfLatestToast());
        // The refused send started nothing on the server: the status stays refused.
        assertEquals(Certification.P_REFUSED, certification(user).getIntValue("status"));
        Steps.tap(refused.findViewById(R.id.img_back));
        Steps.shootIdCard(refused, Device.photo("back2.jpg"));
        Steps.tap(refused.findViewById(R.id.btn_commit));
        Device.waitUntil("sent again", refused::isFinishing);
        assertEquals(Certification.P_REVIEWING, certification(user).getIntValue("status"));
        // Sending again goes back to review, and has_certification_p stays 0 until approval.
        assertEquals(0, user.getIntValue("has_certification_p"));
    }
}

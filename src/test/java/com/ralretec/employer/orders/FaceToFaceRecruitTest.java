/*
 * Drives the on-site recruiting screen against the local backend and reads its QR code by decoding
 * the image shown, then compares the result with the link that href builds. The first test posts
 * and pays two orders and switches from the newer order to the older one through the order-code
 * dialog. It then saves and shares the code as a picture, and opens manual entry. The second test
 * edits the employer's certification fields in the Store and checks that the screen is gated. Each
 * test starts from Device.fresh and the employer that setUp certifies and logs in.
 */
package com.ralretec.employer.orders;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralretec.employer.Constants;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.Certification2Activity;
import com.ralretec.employer.ui.activity.FaceToFaceRecruitActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderFastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The on-site recruiting QR code of a chosen order, shown to job seekers and shared as a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class FaceToFaceRecruitTest {
    /**
     * The logged-in employer; its id selects the employer's rows in the companies table in the
     * certification test.
     */
    private Store.User boss;

    @Before
    public void setUp() {
        // Runs before certifiedBoss, which writes the user and company into the Store and logs in.
        Device.fresh();
        boss = Kit.certifiedBoss();
    }

    @Test
    public void theQrCodeOfAChosenOrderIsMadeAndSaved() {
        int site = Kit.site(boss);
        // The first order needs 3 workers at 20 an hour over 2 days, today and tomorrow, because
        // postOrder ends on today plus days - 1.
        int first = Kit.postOrder(site, 3, 20, 2);
        Kit.payOrder(boss, first);
        int firstDay = Kit.days(first).get(0).getIntValue("id");
        // One worker on the first day makes this order read 1 of 3, so its row can be told apart
        // from the second order's 0 of 2.
        Orders.workerJoins(firstDay, Orders.workerId("13700000001"));
        // Posted and paid last; the await below expects its 0/2 progress, so it is the order the
        // screen opens on.
        int second = Kit.postOrder(site, 2, 25, 1);
        Kit.payOrder(boss, second);

        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        Kit.click(main, R.id.tv_face_to_face);
        FaceToFaceRecruitActivity qr = Kit.next(FaceToFaceRecruitActivity.class);
        Kit.await("the newest order", () -> Kit.text(qr, R.id.progress).equals("已匹配0/2人"));
        // The code links to the second order and the id of its first day.
        assertEquals(href(second, Kit.days(second).get(0).getIntValue("id")), decode(qr));

        Kit.click(qr, R.id.order_code);
        RecyclerView orders = Device.dialogView().findViewById(R.id.base_recycler_view);
        Kit.await("the orders", () -> Kit.rows(orders) == 2);
        Kit.pass();
        Kit.spaceTaps();
        // Only the row showing the first order's 1/3 progress is clicked.
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (Kit.shows(orders.getChildAt(i), "已匹配1/3人")) orders.getChildAt(i).performClick();
        }
        Kit.pass();
        assertEquals("已匹配1/3人", Kit.text(qr, R.id.progress));
        // The first order spans two days, so the work-date line ends with the two-day count.
        assertTrue(Kit.text(qr, R.id.work_data).endsWith("(共2天)"));
        assertEquals(href(first, firstDay), decode(qr));

        // Shared as a picture saved on the storage the user let the app manage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Sharing runs with the storage permission granted above; the saved file and the started
        // chooser are checked next.
        Device.tap(Kit.root(qr), "分享订单");
        File saved = new File(Constants.updateFilePath + "orderQr.jpeg");
        // length() is 0 for a missing file, so this checks that the picture was written.
        assertTrue(saved.length() > 0);
        Intent chooser = Device.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an image intent rather than text.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Device.tap(Kit.root(qr), "手动录入");
        Kit.next(OrderFastActivity.class);
    }

    /** The screen needs the company certification passed (not under review) and the personal one. */
    @Test
    public void onSiteRecruitingNeedsBothCertifications() {
        // The fields are changed under the Store class lock, which the Kit helpers also take.
        synchronized (Store.class) {
            for (com.alibaba.fastjson.JSONObject c : Store.get().where("companies", c -> c.getIntValue("uid") == boss.id())) {
                c.put("certification_c_status", 2);
            }
            boss.put("has_certification_p", 0);
        }
        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        Kit.click(main, R.id.tv_face_to_face);
        // With the company under review, a dialog is shown and no screen is started.
        assertTrue(Kit.showsDialog("企业认证正在审核中"));
        assertEquals(null, Device.nextStarted());
        Device.dismissDialogs();

        synchronized (Store.class) {
            // With the company passed but personal certification still cleared, the tap leads to
            // Certification2Activity instead.
            for (com.alibaba.fastjson.JSONObject c : Store.get().where("companies", c -> c.getIntValue("uid") == boss.id())) {
                c.put("certification_c_status", 1);
            }
        }
        MainActivity again = Kit.start();
        Kit.click(again, R.id.tab_change_order);
        Kit.click(again, R.id.tv_face_to_face);
        Kit.next(Certification2Activity.class);
    }

    /**
     * mid is the order id and oid the id of one of its days; the code must encode exactly this
     * link.
     */
    private static String href(int mid, int oid) {
        return "http://127.0.0.1:18080/h5/face_to_face.html?mid=" + mid + "&oid=" + oid;
    }

    /** Reads the QR code the screen shows, as a job seeker's phone would. */
    private static String decode(FaceToFaceRecruitActivity qr) {
        // This expects iv_code to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // getPixels fills ARGB ints row by row with a stride of the width, which is the layout
        // RGBLuminanceSource reads.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // A missing or unreadable code fails the test, with the ZXing exception as the cause.
            throw new AssertionError(e);
        }
    }
}

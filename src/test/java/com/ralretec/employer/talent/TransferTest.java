/*
 * Checks the switch that sends the employer to the new app. transfer flips both keys of the
 * transfer block in the backend's app config while holding the Store lock. With the switch on,
 * opening the order form finishes it and opens the transfer screen. Ticking the box enables the
 * button, the account is recorded as moved, and confirming the dialog saves the downloaded package
 * and starts an install intent. With the switch off, the form stays and nothing else starts. An
 * account already marked as moved gets only the download, plus the service box and the back
 * control.
 */
package com.ralretec.employer.talent;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.ChatActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderFastActivity;
import com.ralretec.employer.ui.activity.ServiceUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import update.UpdateAppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** The operator's switch for the move to the new app (the stand-in's app config). */
    private static void transfer(int on) {
        // The Store lock keeps the backend from reading the config while both flags change.
        synchronized (Store.class) {
            JSONObject t = ((JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer");
            // Both keys take the same value, 1 or 0, so the two switches are always on or off
            // together.
            t.put("transfer", on);
            t.put("boss_order", on);
        }
    }

    /**
     * With the transfer switch on, posting an order leads to the transfer screen, which moves the account
     * and downloads the new app from the stand-in; with it off, the order form stays.
     */
    @Test
    public void transferSwitchSendsOrderPostingToTheTransferScreenWhichMovesTheAccountAndDownloads() throws Exception {
        transfer(1);
        Store.User boss = Device.login(Kit.BOSS);
        Device.launch(MainActivity.class);
        Device.dismissDialogs();
        // Opening the form through IntentManager is the same path the app uses to post an order.
        IntentManager.intentToOrderFastActivity(0, 0);
        OrderFastActivity order = Device.follow(OrderFastActivity.class);
        // With the switch on, the order form finishes itself as soon as it opens.
        assertTrue(order.isFinishing());
        ServiceUpdateActivity update = Device.follow(ServiceUpdateActivity.class);
        Device.waitUntil("the transfer offer", () -> Device.texts(update).contains("一键转移并下载"));
        // The button stays disabled until the agreement box is ticked.
        assertFalse(update.findViewById(R.id.ll_btn).isEnabled());
        Kit.click(update, R.id.mCheckBox);
        assertTrue(((CheckBox) update.findViewById(R.id.mCheckBox)).isChecked());
        Kit.click(update, R.id.ll_btn);
        UpdateAppActivity download = Device.follow(UpdateAppActivity.class);
        // The move is written by the backend asynchronously, so the test polls for this employer's
        // row in transfers.
        Device.waitUntil("the account moved", () -> !Kit.rows("transfers", r -> r.getIntValue("uid") == boss.id()).isEmpty());
        ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download screen finishes once the file is saved.
        Device.waitUntil("the download", download::isFinishing);
        // listFiles returns null if the folder is missing, hence the assertNotNull before the
        // length check.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "teprinciple").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("ryz_boss_"));
        // The saved file must hold exactly the bytes the backend served, read back as UTF-8.
        assertEquals("stand-in package of the new employer app", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        // The package MIME type shows the finished download hands the file to the installer.
        assertEquals("application/vnd.android.package-archive", Device.nextStarted().getType());

        // Turning the switch off in the same test proves the redirect depends on the flag and not
        // on the earlier move.
        transfer(0);
        Device.launch(MainActivity.class);
        IntentManager.intentToOrderFastActivity(0, 0);
        OrderFastActivity stays = Device.follow(OrderFastActivity.class);
        assertFalse(stays.isFinishing());
        // No intent was started, so the form did not send the employer anywhere.
        assertNull(Device.nextStarted());
    }

    /** A moved account is offered only the download (from Home's 仁易招 icon, shown while the switch is on), or 返回. */
    @Test
    public void aMovedAccountIsOfferedOnlyTheDownload() {
        transfer(1);
        Store.User boss = Device.login(Kit.BOSS);
        synchronized (Store.class) {
            // Marks the account as moved directly in the backend, without going through the
            // transfer screen.
            boss.put("transferred", 1);
        }
        MainActivity main = Device.launch(MainActivity.class);
        Device.dismissDialogs();
        // The icon is shown only while the switch is on, and only after main has loaded the
        // config.
        Device.waitUntil("the new-app icon", () -> main.findViewById(R.id.img_ryz).isShown());
        Kit.click(main, R.id.img_ryz);
        ServiceUpdateActivity update = Device.follow(ServiceUpdateActivity.class);
        Device.waitUntil("the download offer", () -> Device.texts(update).contains("去下载"));
        // For a moved account the button is enabled without the agreement box.
        assertTrue(update.findViewById(R.id.ll_btn).isEnabled());
        Kit.click(update, R.id.ll_btn);
        Device.follow(UpdateAppActivity.class);
        // Only the download is offered, so no new transfer row may be written.
        assertTrue(Kit.rows("transfers", r -> true).isEmpty());
        // 联系客服's box shows its two lines and a close: the phone line dials, 在线客服 opens the service chat.
        Kit.click(update, R.id.tv_kefu);
        android.view.View box = Device.dialogView();
        assertTrue(Device.texts(box).containsAll(java.util.Arrays.asList("电话客服", "400-800-0000", "在线客服")));
        // A height above zero means each line and the close control were laid out, not just
        // present.
        for (int id : new int[]{R.id.ll_phone, R.id.ll_im, R.id.img_close}) assertTrue(box.findViewById(id).getHeight() > 0);
        Device.click(box.findViewById(R.id.ll_phone));
        assertEquals("tel:400-800-0000", Device.nextStarted().getData().toString());
        Device.click(box.findViewById(R.id.ll_im));
        assertEquals(ChatActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        Device.click(box.findViewById(R.id.img_close));
        // img_close dismisses the box, leaving no open dialog.
        assertNull(Device.dialog());
        // 返回 shows on the screen and closes it.
        android.view.View back = update.findViewById(R.id.rl_back);
        // The back area must be laid out and show 返回 before its click is tested.
        assertTrue(back.getHeight() > 0 && Device.find(back, "返回") != null);
        Kit.click(update, R.id.rl_back);
        assertTrue(update.isFinishing());
    }
}

/*
 * Checks the invite screens under Robolectric against the seeded employer. One test reads the
 * code, the reward totals, the per-level counts and the invitee rows, then opens one invitee's
 * second-level list. The other registers a new account with the employer's code through the login
 * screen, then logs back in as the employer to see that account among the invitees. register is
 * the shared helper that walks the login form and then logs the new account out.
 */
package com.ralretec.employer.talent;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.ui.activity.Certification2Activity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.InviteGiftActivity;
import com.ralretec.employer.ui.activity.InviteGiftDetailActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The h1600dp qualifier gives a tall screen, so the RecyclerView lays out enough rows for the
 * later texts to be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InviteTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** Home → 邀请有礼 shows the invite code, rewards and invited users; one of them opens his own invitees. */
    @Test
    public void inviteScreenShowsCodeRewardsAndInviteesAndTheSecondLevel() {
        Device.login(Kit.BOSS);
        MainActivity main = Device.launch(MainActivity.class);
        Device.dismissDialogs();
        Kit.click(main, R.id.btn_invite);
        InviteGiftActivity invite = Device.follow(InviteGiftActivity.class);
        // The lists load asynchronously, so the test waits for the first invitee's masked phone
        // before it reads any text.
        Device.waitUntil("the invitees", () -> Device.texts(invite).contains("136****0101"));
        List<String> shown = Device.texts(invite);
        // Passing the full text list as the message shows everything on screen if the code is
        // missing.
        assertTrue(shown.toString(), shown.contains(Kit.user(Kit.BOSS).getString("invite_code")));
        assertTrue(shown.contains("17.0 元"));
        assertTrue(shown.contains("一级邀请 2 人"));
        assertTrue(shown.contains("二级邀请 1 人"));
        assertTrue(shown.contains("136****0102"));
        assertTrue(shown.contains("10.0 元"));

        // tapRow climbs from the matching text to the view directly under the RecyclerView and
        // clicks that whole row.
        Kit.tapRow(invite, "136****0101");
        InviteGiftDetailActivity detail = Device.follow(InviteGiftDetailActivity.class);
        Device.waitUntil("the second level", () -> Device.texts(detail).contains("136****0201"));
        assertTrue(Device.texts(detail).toString(), Device.texts(detail).contains("共邀请1人"));
        assertTrue(Device.texts(detail).contains("2.0 元"));
    }

    /** Invitees are the accounts registered with the code: a friend registering with it joins the list, dated today, with no reward yet. */
    @Test
    public void aFriendRegisteringWithTheCodeJoinsTheInvitees() {
        // Nobody is logged in yet, so the registration below creates the new account from a cold
        // start.
        Device.launch(MainActivity.class);
        Device.dismissDialogs();
        register("13600000777", Kit.user(Kit.BOSS).getString("invite_code"));

        Device.login(Kit.BOSS);
        InviteGiftActivity invite = Device.launch(InviteGiftActivity.class);
        Device.waitUntil("the new invitee", () -> Device.texts(invite).contains("136****0777"));
        // The seeded first-level count of 2 becomes 3 once the new account exists. Its reward
        // reads 0.0 元.
        assertTrue(Device.texts(invite).contains("一级邀请 3 人"));
        assertTrue(Device.texts(invite).contains("0.0 元"));
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so some shown text must begin with
        // today's date.
        assertTrue(Device.texts(invite).stream().anyMatch(t -> t.startsWith(LocalDate.now().toString())));
    }

    /**
     * Fills the login form as a new user would: phone, requested SMS code, invite code and the
     * agreement box. It submits, waits for the certification screen, then logs out so the caller
     * can log in as someone else.
     */
    private static void register(String phone, String inviteCode) {
        LoginActivity login = Device.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        Kit.click(login, R.id.tv_get_code);
        // Asking for a code opens a confirm dialog; the code is sent only after its 确定 is tapped.
        Kit.tap(Kit.top(Device.dialog()), "确定");
        // The code reaches the backend asynchronously. The wait polls until one is recorded for
        // this phone, and settle lets the screen finish its pending work before the form is
        // filled.
        Device.waitUntil("the code", () -> Backend.lastSmsCode(phone) != null);
        Device.settle();
        ((EditText) login.findViewById(R.id.et_code_num)).setText(Backend.lastSmsCode(phone));
        ((EditText) login.findViewById(R.id.et_invite_code)).setText(inviteCode);
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        Kit.click(login, R.id.btn_commit);
        Device.follow(Certification2Activity.class);
        // Logging out here leaves the next Device.login to start from no session.
        com.ralretec.employer.util.UserUtil.getInstance().logout();
    }
}

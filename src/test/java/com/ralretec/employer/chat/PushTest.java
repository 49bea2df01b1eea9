package com.ralretec.employer.chat;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Chat;
import com.ralretec.employer.backend.SocketChat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.jpush.OpenClickActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Before
    public void setUp() {
        Device.fresh();
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
    }


    /** Tapping a pushed notification goes through the receiver and the splash into MainActivity. */
    private MainActivity openNotification(String extras) {
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), extras);
        Device.follow(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Device.follow(MainActivity.class);
    }

    /** Opening a pushed notice lands on the Discover tab, for the account the push alias names. */
    @Test
    public void openingAPushedNoticeLandsOnTheDiscoverTab() {
        Store.User me = Device.login("13800000069");
        MainActivity main = openNotification("{\"type\":101,\"order_id\":0,\"order_status\":0}");
        assertEquals("employer_" + me.id(), JPushInterface.getAlias());
        assertEquals(R.id.tab_change_discover, ((RadioGroup) main.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertTrue(Chats.shows(main, "通知"));
        assertTrue(Chats.shows(main, "求职者"));
    }

    /** Logged out, the same notification opens the main screen without switching to Discover. */
    @Test
    public void loggedOutThePushStaysOffTheDiscoverTab() {
        MainActivity main = openNotification("{\"type\":101}");
        assertNotEquals(R.id.tab_change_discover, ((RadioGroup) main.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertFalse(Chats.shows(main, "求职者"));
    }

    /** A tap whose push channel hands over no payload still opens the main screen. */
    @Test
    public void aTapWithoutPayloadStillOpensTheMainScreen() {
        Device.launch(OpenClickActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Device.follow(MainActivity.class);
    }

    /** A notification that arrives refreshes the Discover badge (notices plus unread chats) from the server and the 通知 list; the badge keeps it when Main comes back. */
    @Test
    public void anArrivingPushRefreshesTheDiscoverBadge() {
        Store.User me = Device.login("13800000069");
        SocketChat.seekerSays(5001, me.id(), "老板您好，还招人吗");
        ActivityController<MainActivity> controller = Chats.mainController();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_unReadNum);
        Device.waitUntil("the badge to show the unread chat", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        Chat.notify(me.id(), "职位审核通过", "您发布的职位已上架", JSONObject.parseObject("{\"type\":101,\"id\":9}"));
        JPushInterface.notificationArrives(RuntimeEnvironment.getApplication(), "{\"type\":101,\"order_id\":0,\"order_status\":0}");
        Device.waitUntil("the badge to add the new notice", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        // The server's count, the push's other writer, gives the same number should its answer come last.
        main.getPresenter().getNewMsgCount();
        Device.settle();

        controller.pause().stop().restart().start().resume();
        Device.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        Device.tap(main.getWindow().getDecorView(), "发现");
        Chats.layout(main.getWindow().getDecorView());
        assertTrue(Chats.shows(main, "职位审核通过"));
    }
}

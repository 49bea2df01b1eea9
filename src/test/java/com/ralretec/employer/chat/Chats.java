package com.ralretec.employer.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralretec.employer.Device;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.util.UserUtil;

import java.lang.reflect.Field;

/** Helpers for the chat tests: a device whose sockets start anew, and the main screen with its IM socket up. */
final class Chats {
    private Chats() {
    }

    /** Device.fresh, plus what a new process would have: no socket singletons, and the first-resume work still to do. */
    static void fresh() {
        Device.fresh();
        try {
            Field f = ChatImRoomSocket.class.getDeclaredField("mGoldPriceSocket");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UserUtil.getInstance().setIs_init_jpunch(false);
    }

    /** MainActivity after the consent was given, once both sockets are connected. */
    static MainActivity main() {
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
        MainActivity main = Device.launch(MainActivity.class);
        Device.waitUntil("the sockets to connect", () -> ChatImRoomSocket.getInstance().isConnected() && ChatRoomSocket.getInstance().isConnected());
        Device.settle();
        return main;
    }

    static boolean shows(Activity a, String text) {
        return Device.texts(a).contains(text);
    }

    /** Lets every RecyclerView under root lay out its rows (Robolectric draws no frames by itself). */
    static void layout(View root) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layout(((ViewGroup) root).getChildAt(i));
        }
    }
}

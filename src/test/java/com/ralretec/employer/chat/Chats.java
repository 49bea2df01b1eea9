package com.ralretec.employer.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertTrue;

/** Helpers for the chat tests: a device whose sockets start anew, and the main screen with its IM socket up. */
public final class Chats {
    private Chats() {
    }

    /** MainActivity after the consent was given, once both sockets are connected. */
    public static MainActivity main() {
        return mainController().get();
    }

    /** The same, with its controller so a test can bring it back to the front. */
    static ActivityController<MainActivity> mainController() {
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitUntil("the sockets to connect", () -> ChatImRoomSocket.getInstance().isConnected() && ChatRoomSocket.getInstance().isConnected());
        Device.settle();
        return main;
    }

    static boolean shows(Activity a, String text) {
        return Device.texts(a).contains(text);
    }

    /** Lets every RecyclerView under root lay out its rows (Robolectric draws no frames by itself). */
    public static void layout(View root) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layout(((ViewGroup) root).getChildAt(i));
        }
    }

    /** The list row (the RecyclerView child) that shows this text. */
    public static View row(View root, String text) {
        layout(root);
        View v = Device.find(root, text);
        assertTrue("no row shows " + text + " in " + Device.texts(root), v != null);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String text) {
        row(root, text).performClick();
        Device.settle();
    }

    static XhsEmoticonsKeyBoard keyboard(Activity a) {
        return (XhsEmoticonsKeyBoard) a.findViewById(R.id.ek_bar);
    }

    /** Types the text into the chat input and taps send. */
    public static void send(Activity a, String text) {
        keyboard(a).getEtChat().setText(text);
        keyboard(a).getBtnSend().performClick();
        Device.settle();
    }

    /** Opens the chat's function panel and taps the function with this name. */
    static void function(Activity a, String name) {
        keyboard(a).getViewFuctionBtn().performClick();
        GridView grid = findGrid(keyboard(a));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) item.findViewById(R.id.tv_app_name)).getText().toString())) {
                grid.performItemClick(item, i, i);
                Device.settle();
                return;
            }
        }
        throw new AssertionError("no function " + name);
    }

    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }
}

package com.ralretec.employer.positions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralretec.employer.Device;
import com.ralretec.employer.widget.MyProgressdialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Acting on a screen as a finger would: a tap lands on the clickable view under the text. */
public final class Screen {
    private Screen() {
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The root of the dialog shown last that still shows (loading spinners aside). */
    public static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !(d instanceof MyProgressdialog)) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog is showing");
    }

    /** Taps the visible text, or the clickable view holding it. */
    public static void tap(View root, String text) {
        View v = Device.find(root, text);
        assertNotNull("no view shows " + text + " in " + Device.texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        assertTrue("view " + id + " is hidden", v.isShown());
        click(v);
    }

    /** A finger takes a moment between taps: the app drops taps within a second of the last one. */
    public static void click(View v) {
        Device.click(v);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean shows(View root, String text) {
        return Device.find(root, text) != null;
    }
}

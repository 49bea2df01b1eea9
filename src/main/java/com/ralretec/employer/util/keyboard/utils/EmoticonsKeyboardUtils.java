package com.ralretec.employer.util.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft-keyboard helpers of the chat input.
 */
public final class EmoticonsKeyboardUtils {

    /**
     * Height of the function panel while the real keyboard height is not known, in dp.
     */
    private static final int DEF_KEYBOARD_HEIGHT_DP = 250;

    private EmoticonsKeyboardUtils() {
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the keyboard of the activity's focused view (or of its window when nothing has focus).
     */
    public static void closeSoftKeyboard(Context context) {
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        closeSoftKeyboard(view);
    }

    /**
     * @return default keyboard height in pixels
     */
    public static int getDefKeyboardHeight(Context context) {
        return (int) (DEF_KEYBOARD_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Keeps one shared toast for text or a caller's view and a second, vertically centered toast with
 * its own layout, in static fields built on the application context, so repeated calls reuse the
 * same Toast objects instead of creating one per message. customView records whether the shared
 * toast was built from a view, which decides whether show(CharSequence) can reuse it.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;

/**
 * 全局唯一Toast，避免重复显示的问题
 */
public class ToastUtil {

    private static Toast toast;
    private static boolean customView;

    /**
     * 显示文本提示
     * @param resId 文本的资源id
     */
    public static void show(int resId){
        show(MainApplication.getInstance().getResources().getString(resId));
    }

    /**
     * 显示文本提示
     * @param text 文本
     */
    public static void show(CharSequence text){
        // Toast.setText only works on toasts made by makeText, so a toast holding a custom view is
        // replaced by a new text toast.
        if (toast == null || customView) {
            toast = Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT);
            customView = false;
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * 可以自定义视图
     */
    public static void show(View view){
        // The view is used only when no toast exists yet; otherwise the existing shared toast is
        // shown again unchanged.
        if (toast == null) {
            toast = new Toast(MainApplication.getInstance());
            customView = true;
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    private static Toast toast2;
    private static TextView tvMessage;
    public static void showCenter(CharSequence text) {
        Context context = MainApplication.getInstance();
        // Inflated once; tvMessage keeps the layout's text view so later calls only change its
        // text.
        if (toast2 == null) {
            toast2 = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            tvMessage = (TextView) view.findViewById(R.id.tv_toast_message);
            toast2.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast2.setView(view);
            toast2.setDuration(Toast.LENGTH_SHORT);
        }
        tvMessage.setText(text);
        toast2.show();
    }
}

/*
 * Shows an informational AlertDialog with a title, info icon, an OK button and a grey, scrollable
 * body whose links are detected and made tappable. Each call to show builds a new dialog from the
 * stored context.
 */
package com.ralretec.employer.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * 通知对话框类
 */

public class DownloadProgressDialog {

    private Context context;

    public DownloadProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建文本
     */
    private ScrollView getTextView(String text) {
        // Wrapping in a ScrollView lets long text scroll within the dialog.
        ScrollView scrollView = new ScrollView(context);
        TextView textView = new TextView(context);

        //识别文本中的链接
        SpannableString msp = new SpannableString(text);

        // Linkify turns recognised web URLs, email addresses and phone numbers into spans; the
        // movement method set below is what makes them respond to taps.
        Linkify.addLinks(msp, Linkify.ALL);

        //设置TextView的内容
        textView.setText(msp);
        textView.setTextColor(context.getResources().getColor(R.color.text_color_999999));
        //设置为可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        //设置一些内容间距
        scrollView.setPadding(50, 10, 30, 20);
        // The padding set above is in raw pixels (left 50, top 10, right 30, bottom 20), so its
        // visual size varies with screen density.
        scrollView.addView(textView);
        return scrollView;
    }

    //提供给外面调用的方法
    public void show(String title, String text) {
        ScrollView scrollView = getTextView(text);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setView(scrollView);
        builder.create().show();
    }
}

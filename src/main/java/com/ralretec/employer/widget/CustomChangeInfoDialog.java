/*
 * Centred dialog that the constructor builds from widget_dialog_change_info at 80% of the screen
 * width. The caller then fills the two texts and sets a listener through chained setters before
 * showing it. Taps on the action view and the cancel view both land in the one onClick, which
 * tells them apart by view id. Only the action view reaches the listener, and it does so after
 * dismiss.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Shows a profile value (the title) with one action under it (the content) and a cancel button.
 * Tapping the action closes the dialog and calls the listener.
 */
public class CustomChangeInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * Found once in initview from the inflated layout; the setters write straight into these
     * views.
     */
    private TextView tv_title, tv_content, tv_cancle;
    private OnItemClickListener listener;

    public CustomChangeInfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_change_info, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the display width in pixels, truncated to an int. For example, a
        // 1080 px wide screen gives 1080 * 0.8 = 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        // Only the action view and the cancel view get this click handler; the title only displays
        // text.
        tv_content.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    /**
     * Returns this so that calls can be chained, e.g. new CustomChangeInfoDialog(ctx,
     * style).setTitle(a).setContent(b).setListener(l), followed by show().
     */
    public CustomChangeInfoDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public CustomChangeInfoDialog setContent(String content) {
        tv_content.setText(content);
        return this;
    }

    public CustomChangeInfoDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content:
                // The dialog is dismissed first and the listener is called after it. With no
                // listener set, a tap on the action view only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onItemClick();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}

/*
 * A centered confirm dialog with a title, a content text and two buttons, sized to 80 percent of
 * the app screen width. The chained setters keep text in fields, and show() pushes it into the
 * views. A missing title, cancel or confirm text hides that view, and a missing cancel or confirm
 * also hides the divider between the buttons. A button tap optionally dismisses the dialog, then
 * calls the listener's matching method.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralretec.employer.R;

public class ApplyCancleYueDialog extends Dialog implements View.OnClickListener {
    private OnItemClickListener listener;
    /**
     * When false, button taps only notify the listener and the caller must dismiss.
     */
    private boolean clickDismiss = true;
    private TextView tv_title, tv_content, tv_cancle, tv_sure;
    private View v_center_divider;
    private String title;
    /**
     * Kept as a SpannableString so clickable spans reach show(), where link handling is switched
     * on.
     */
    private SpannableString content;
    private String cancle;
    private String sure;

    public ApplyCancleYueDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public ApplyCancleYueDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The views must exist before any setter runs, since several setters write to them
        // directly.
        initview(context);
    }

    public ApplyCancleYueDialog setSureEnable(boolean enable) {
        // Also turns off cancel-on-touch-outside, and nothing turns it back on, so
        // setSureEnable(true) still leaves touch-outside disabled.
        setCanceledOnTouchOutside(false);
        tv_sure.setEnabled(enable);
        // Disabled shows grey text, enabled shows the blue accent color.
        tv_sure.setTextColor(getContext().getResources().getColor(!enable ? R.color.text_color_666666 : R.color.common_color_1e8dff));
        return this;
    }

    private void initview(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_applycancle, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Width is 80 percent of the app screen width, e.g. 864 px on a 1080 px wide screen; the
        // cast truncates any fraction.
        lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.8);   // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        tv_title = inflate.findViewById(R.id.tv_title);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_sure = inflate.findViewById(R.id.tv_sure);
        v_center_divider = inflate.findViewById(R.id.v_center_divider);
        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Writes straight into the views and keeps the values in the fields, which show() applies
     * again.
     */
    public ApplyCancleYueDialog setContentText(String title, String content, String cancle, String sure) {
        this.title = title;
        // Empty or null content is stored as null, which show() turns into empty text.
        this.content = TextUtils.isEmpty(content) ? null : new SpannableString(content);
        this.cancle = cancle;
        this.sure = sure;
        if (TextUtils.isEmpty(title)) {
            // Views hidden here stay GONE; nothing in this class sets them VISIBLE again.
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(content);
        }
        tv_cancle.setText(cancle);
        tv_sure.setText(sure);
        return this;
    }

    /**
     * A String overload beside Dialog's own setTitle methods; it only stores the text for show()
     * and never touches the window title.
     */
    public ApplyCancleYueDialog setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    public ApplyCancleYueDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public ApplyCancleYueDialog setContent(@NonNull String content) {
        setContent(new SpannableString(content));
        return this;
    }

    public ApplyCancleYueDialog setContent(@NonNull SpannableString content) {
        // Stored only; the view changes at show().
        this.content = content;
        return this;
    }

    public ApplyCancleYueDialog setCancle(@NonNull String cancle) {
        this.cancle = cancle;
        return this;
    }

    public ApplyCancleYueDialog setSure(@NonNull String sure) {
        this.sure = sure;
        // Unlike the other single setters, this one also updates the button at once.
        if (tv_sure != null) tv_sure.setText(sure);
        return this;
    }

    public ApplyCancleYueDialog setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
        return this;
    }

    @Override
    public void show() {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (content != null) {
            // Needed for ClickableSpan taps in the content to fire; the highlight color tints a
            // pressed link.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setHighlightColor(Color.parseColor("#ff67a4ff"));
            tv_content.setText(content);
        } else {
            tv_content.setText("");
        }
        if (!TextUtils.isEmpty(cancle)) {
            tv_cancle.setText(cancle);
        } else {
            tv_cancle.setVisibility(View.GONE);
            // With only one button left, the divider between the buttons is hidden too.
            v_center_divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setText(sure);
        } else {
            tv_sure.setVisibility(View.GONE);
            v_center_divider.setVisibility(View.GONE);
        }
        // Called after the views are filled, so the dialog appears with its final text.
        super.show();
    }

    public ApplyCancleYueDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // Dismissal comes before the callback, so onCancle or onSure runs with the dialog
                // already dismissed.
                if (clickDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onCancle();
                }
                break;
            case R.id.tv_sure:
                if (clickDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onCancle();

        void onSure();
    }
}

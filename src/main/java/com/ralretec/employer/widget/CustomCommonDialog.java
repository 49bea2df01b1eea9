/*
 * Builds a centered dialog with a title, a content text and two buttons, cancel and sure, set up
 * through chainable setters. Values are kept in fields and applied by show(). show() hides the
 * title or a button when its text is empty and makes it visible again when its text is not. A
 * click dismisses the dialog first when clickDismiss is true, then calls onCancle or onSure on the
 * listener if one is set.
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

public class CustomCommonDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title, tv_content, tv_cancle, tv_sure;
    private String title;
    private SpannableString content;
    private String cancle, sure;
    private boolean clickDismiss = true;
    private OnItemClickListener listener;

    public CustomCommonDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public CustomCommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

 
    /**
     * Enables or disables the sure button and switches its text between the white color resource
     * and another one; outside touches stop cancelling the dialog from then on.
     */
    public CustomCommonDialog setSureEnable(boolean enable) {
        setCanceledOnTouchOutside(false);
        tv_sure.setEnabled(enable);
        tv_sure.setTextColor(getContext().getResources().getColor(enable ? R.color.white : R.color.text_color_666666));
        return this;
    }

    /**
     * Called from the constructor, so the view fields exist before any setter runs. The window is
     * centered, 80% of the app screen width, and wraps its content height.
     */
    private void initview(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) ((ScreenUtils.getAppScreenWidth()) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        tv_title = inflate.findViewById(R.id.tv_title);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_sure = inflate.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Writes straight to the views and keeps the values in the fields, which show() applies again.
     */
    public  CustomCommonDialog setContentText(String title,String content,String cancle,String sure){
        this.title = title;

        // An empty title hides the title view, and show() keeps it hidden because the stored title
        // is also empty.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else{

            tv_title.setText(title);

        }

        // When content is empty the view is hidden and the content field keeps whatever value it
        // held before.
        if(TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }else{

            // All spaces and line breaks are removed before display, so "Pay now\nor later"
            // becomes "Paynoworlater"; the stripped text is also stored for show().
            content = content.replace(" ", "");
            content = content.replace("\n", "");
            tv_content.setText(content);
            this.content = new SpannableString(content);
        }


        tv_cancle.setText(cancle);
        tv_sure.setText(sure);
        this.cancle = cancle;
        this.sure = sure;
        return this;
    }

    public CustomCommonDialog setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    public CustomCommonDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public CustomCommonDialog setContent(@NonNull String content) {
        setContent(new SpannableString(content));
        return this;
    }

    /**
     * Only stored; show() sets it on the view together with link handling.
     */
    public CustomCommonDialog setContent(@NonNull SpannableString content) {
        this.content = content;
        return this;
    }

    public CustomCommonDialog setCancle(@NonNull String cancle) {
        this.cancle = cancle;
        return this;
    }

    /**
     * Unlike setCancle, this also writes the label into the view at once.
     */
    public CustomCommonDialog setSure(@NonNull String sure) {
        this.sure = sure;
        if (tv_sure != null)
            tv_sure.setText(sure);

        return this;
    }

    public CustomCommonDialog setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
        return this;
    }

    @Override
    public void show() {
        // An empty value hides the view; a non-empty value makes it visible again.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Non-null content gets LinkMovementMethod so clickable spans react to taps, and a
        // highlight color for the pressed span; the content view's visibility is not changed here.
        if (content != null) {
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setHighlightColor(Color.parseColor("#ff67a4ff"));
            tv_content.setText(content);
        } else {
            tv_content.setText("");
        }

        if (!TextUtils.isEmpty(cancle)) {
            tv_cancle.setVisibility(View.VISIBLE);
            tv_cancle.setText(cancle);
        } else {
            tv_cancle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(sure);
        } else {
            tv_sure.setVisibility(View.GONE);
        }

        super.show();
    }

    public CustomCommonDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both cases dismiss first when clickDismiss is true, then call the listener, and skip the
        // callback if no listener is set.
        switch (v.getId()) {
            case R.id.tv_cancle:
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

    /**
     * Callbacks for the two buttons, called from onClick after the optional dismiss.
     */
    public interface OnItemClickListener {
        void onCancle();
        void onSure();
    }

}

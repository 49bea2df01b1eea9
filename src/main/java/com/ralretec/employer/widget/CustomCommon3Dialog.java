/*
 * Builds a centered dialog with a title, a content text and three buttons (cancel, center and
 * sure), set up through chainable setters that each return the dialog. Most setters only store
 * their value in a field. show() copies those fields into the views, hides the title or any button
 * whose text is empty, and then displays the window. A button click first dismisses the dialog
 * when clickDismiss is true, then calls the matching method of the registered listener, so texts
 * and the listener should be set before show().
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

public class CustomCommon3Dialog extends Dialog implements View.OnClickListener {

    private TextView tv_title, tv_content, tv_cancle, tv_sure,tv_center;
    private String title;
    private SpannableString content;
    private String cancle, sure,center;
    /**
     * When true, each button click dismisses the dialog before the listener runs; when false the
     * dialog stays open and the listener decides what happens.
     */
    private boolean clickDismiss = true;
    private OnItemClickListener listener;

    public CustomCommon3Dialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public CustomCommon3Dialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

 
    /**
     * Enables or disables the sure button and picks one color resource for the enabled state and
     * another for the disabled state; it also turns off cancel-on-outside-touch, and nothing here
     * turns it back on.
     */
    public CustomCommon3Dialog setSureEnable(boolean enable) {
        setCanceledOnTouchOutside(false);
        tv_sure.setEnabled(enable);
        tv_sure.setTextColor(getContext().getResources().getColor(enable ? R.color.common_color_1e8dff : R.color.text_color_666666));
        return this;
    }

    /**
     * Runs from the constructor, so every view field is set before any setter can use it. The
     * window is centered, 80% of the app screen width (a 1080 px wide screen gives (int)(1080 *
     * 0.8) = 864 px) and as tall as its content.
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
        tv_center = inflate.findViewById(R.id.tv_center);
        // The center button is made visible here; show() hides it again when the stored center
        // text is empty.
        tv_center.setVisibility(View.VISIBLE);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_center.setOnClickListener(this);
    }

    /**
     * Writes straight to the views and also stores the fields. show() runs afterwards and reapplies
     * the fields, which take precedence.
     */
    public  CustomCommon3Dialog setContentText(String title,String content,String cancle,String sure, String center){
        this.title = title;
        // An empty or null content is stored as null, which makes show() clear the content text
        // instead of setting it.
        this.content = TextUtils.isEmpty(content) ? null : new SpannableString(content);
        this.cancle = cancle;
        this.sure = sure;
        this.center = center;

        // For setContentText("", "Delete?", "No", "Yes", "") the title is hidden here, and show()
        // later hides the center button because its stored text is empty.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else{

            tv_title.setText(title);

        }

        if(TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }else{

            tv_content.setText(content);
        }


        tv_cancle.setText(cancle);
        tv_sure.setText(sure);
        tv_center.setText(center);

        return this;
    }

    /**
     * setTitle, setContent and setCancle only store their value, which reaches the view when
     * show() runs.
     */
    public CustomCommon3Dialog setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    public CustomCommon3Dialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    /**
     * Wraps the plain string so both overloads feed the same field that show() reads.
     */
    public CustomCommon3Dialog setContent(@NonNull String content) {
        setContent(new SpannableString(content));
        return this;
    }

    public CustomCommon3Dialog setContent(@NonNull SpannableString content) {
        this.content = content;
        return this;
    }

    public CustomCommon3Dialog setCancle(@NonNull String cancle) {
        this.cancle = cancle;
        return this;
    }

    /**
     * Also writes the view at once, so the new label appears even on a dialog that is already
     * showing.
     */
    public CustomCommon3Dialog setSure(@NonNull String sure) {
        this.sure = sure;
        if (tv_sure != null)
            tv_sure.setText(sure);

        return this;
    }
    public CustomCommon3Dialog setCenter(@NonNull String center) {
        this.center = center;
        if (tv_center != null)
            tv_center.setText(center);

        return this;
    }
    public CustomCommon3Dialog setClickDismiss(boolean clickDismiss) {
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

        // A non-null content gets LinkMovementMethod so clickable spans inside the SpannableString
        // respond to taps, plus a highlight color for the pressed span.
        if (content != null) {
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
        }

        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setText(sure);
        } else {
            tv_sure.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(center)) {
            tv_center.setText(center);
        } else {
            tv_center.setVisibility(View.GONE);
        }

        super.show();
    }

    public CustomCommon3Dialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each case calls dismiss() first when clickDismiss is true and only then notifies the
        // listener; a null listener just skips the callback.
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (clickDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onCancle();
                }
                break;

            case R.id.tv_center:
                if (clickDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onCenter();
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
     * Implemented by callers to react to the three buttons; the methods map to tv_cancle,
     * tv_center and tv_sure in onClick.
     */
    public interface OnItemClickListener {
        void onCancle();
        void onCenter();
        void onSure();
    }

}

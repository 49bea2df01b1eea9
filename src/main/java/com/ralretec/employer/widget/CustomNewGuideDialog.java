/*
 * Shows a centered two-button guide dialog on its own layout, with a content text and cancel and
 * sure buttons but no title view. Text reaches the views through setContentText, which writes them
 * directly; show() adds nothing before displaying the window. Outside touches do not cancel it
 * because initview turns that off. A click dismisses first when clickDismiss is true and then
 * calls the listener's onCancle or onSure.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralretec.employer.R;

public class CustomNewGuideDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content, tv_cancle, tv_sure;
    private SpannableString content;
    private String cancle, sure;
    private boolean clickDismiss = true;
    private OnItemClickListener listener;

    public CustomNewGuideDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public CustomNewGuideDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

    /**
     * Toggles the sure button and picks one color resource when enabled and another when disabled;
     * it leaves outside-touch handling alone, which initview already set to off.
     */
    public CustomNewGuideDialog setSureEnable(boolean enable) {

        tv_sure.setEnabled(enable);
        tv_sure.setTextColor(getContext().getResources().getColor(enable ? R.color.common_color_1e8dff : R.color.text_color_666666));

        return this;
    }

    /**
     * Called from the constructor, so the content and button views exist before setContentText or
     * setSureEnable use them. The window is 80% of the app screen width (720 px gives 576 px) and
     * wraps its content height.
     */
    private void initview(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_newguide_layout, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) ((ScreenUtils.getAppScreenWidth()) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        tv_content = inflate.findViewById(R.id.tv_content);
        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_sure = inflate.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * An empty or null content hides the content view, and nothing here sets it visible again; the
     * two labels are written to the buttons as given.
     */
    public  CustomNewGuideDialog setContentText(String title,String content,String cancle,String sure){



        if(TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }else{

            tv_content.setText(content);
        }


        tv_cancle.setText(cancle);
        tv_sure.setText(sure);
        return this;
    }


    public CustomNewGuideDialog setTitle(@NonNull String title) {
        return this;
    }

    public CustomNewGuideDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public CustomNewGuideDialog setContent(@NonNull String content) {
        setContent(new SpannableString(content));
        return this;
    }

    public CustomNewGuideDialog setContent(@NonNull SpannableString content) {
        this.content = content;
        return this;
    }

    public CustomNewGuideDialog setCancle(@NonNull String cancle) {
        this.cancle = cancle;
        return this;
    }

    public CustomNewGuideDialog setSure(@NonNull String sure) {
        this.sure = sure;
        return this;
    }

    public CustomNewGuideDialog setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public CustomNewGuideDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each button dismisses first when clickDismiss is true, then notifies the listener; with no
     * listener the click only dismisses.
     */
    @Override
    public void onClick(View v) {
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
     * Implemented by the caller to handle the two buttons; each method runs after the optional
     * dismiss.
     */
    public interface OnItemClickListener {
        void onCancle();

        void onSure();
    }

}

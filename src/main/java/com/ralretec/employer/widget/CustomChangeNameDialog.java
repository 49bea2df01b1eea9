/*
 * Centred text-input dialog, 80% of the screen width, with a title, a clear icon and up to two
 * buttons. Most setters only store values. setContentText also writes the views at once, and
 * setInputNum applies its length limit at once. show() then applies the stored title, hint, text
 * and button labels, hiding the title or a button whose value is empty. Both buttons hide the
 * keyboard, dismiss when clickDismiss is true, and call the listener, passing the current text on
 * confirm.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ScreenUtil;

public class CustomChangeNameDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title, tv_cancle, tv_sure;
    private EditText et_name;
    private ImageView iv_delete;
    private View v_center_divider;
    private OnItemClickListener listener;
    /**
     * Held until show(). A null or empty title, cancle or sure hides that view there, while an
     * empty hint or content leaves the field as it is.
     */
    private String title, cancle, sure, hint, content;
    private boolean clickDismiss =true;  //  按钮是否点击后直接消失弹框

    public CustomChangeNameDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_change_name_layout, null);
        setContentView(v);
        //点击外部消失
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        tv_title = v.findViewById(R.id.tv_title);
        tv_cancle = v.findViewById(R.id.tv_cancle);
        tv_sure = v.findViewById(R.id.tv_sure);
        v_center_divider = v.findViewById(R.id.v_center_divider);
        et_name = v.findViewById(R.id.et_name);
        iv_delete = v.findViewById(R.id.iv_delete);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. INVISIBLE rather than GONE
                // keeps its space, so the field does not shift as text comes and goes.
                if (et_name.getText().toString().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Follows the earlier setCanceledOnTouchOutside(true), and the later call wins, so taps
        // outside do not close this dialog.
        setCanceledOnTouchOutside(false);
    }



    /**
     * Writes to the views at once and stores the values. The show() method then reapplies the
     * stored fields, so whichever setter was called last takes precedence.
     */
    public CustomChangeNameDialog setContentText(String title, String cancle, String sure) {
        this.title = title;
        this.cancle = cancle;
        this.sure = sure;
        // An empty title hides the view here. A non-empty title sets the text but does not make an
        // already hidden view visible again.
        if (TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setText(title);
        }
        tv_cancle.setText(cancle);
        tv_sure.setText(sure);
        return this;
    }

    public CustomChangeNameDialog setContent(@NonNull String content){
        this.content = content;
        return this;
    }
    public CustomChangeNameDialog setTitle(@NonNull String title){
        this.title = title;
        return this;
    }
    public CustomChangeNameDialog setEditHint(@NonNull String hint){
        this.hint = hint;
        return this;
    }
    public CustomChangeNameDialog setCancle(@NonNull String cancle){
        this.cancle = cancle;
        return this;
    }
    public CustomChangeNameDialog setSure(@NonNull String sure){
        this.sure = sure;
        return this;
    }

    /**
     * Replaces any existing input filters with one length limit. With 10, typing or pasting stops
     * at ten characters.
     */
    public CustomChangeNameDialog setInputNum(@NonNull int maxLength){
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public CustomChangeNameDialog setClickDismiss(boolean clickDismiss) {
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
        // Setting content fires the text watcher, so a non-empty content also shows the clear
        // icon.
        if (!TextUtils.isEmpty(hint)) {
            et_name.setHint(hint);
        }
        if (!TextUtils.isEmpty(content)) {
            et_name.setText(content);
        }
        // The divider between the buttons is hidden when either button is missing, so a single
        // remaining button has no divider beside it.
        if (!TextUtils.isEmpty(cancle)) {
            tv_cancle.setText(cancle);
        } else {
            tv_cancle.setVisibility(View.GONE);
            v_center_divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setText(sure);
        } else {
            tv_sure.setVisibility(View.GONE);
            v_center_divider.setVisibility(View.GONE);
        }
        super.show();
    }

    public CustomChangeNameDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which hides the clear icon again.
                et_name.setText("");
                break;
            case R.id.tv_cancle:
                KeyboardUtils.hideSoftInput(et_name);
                // With clickDismiss false, the dialog stays open and only the listener runs, so
                // the caller decides when to close it.
                if (clickDismiss) dismiss();
                if (listener != null) listener.onCancle();
                break;
            case R.id.tv_sure:
                KeyboardUtils.hideSoftInput(et_name);
                if (clickDismiss) dismiss();
                // The text is read after dismiss. Dismissing does not clear the field, so the
                // typed value is still passed.
                if (listener != null) listener.onSure(et_name.getText().toString());
                break;
        }
    }


    public interface OnItemClickListener {
        void onSure(String content);

        void onCancle();
    }

}

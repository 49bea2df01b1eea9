/*
 * A labelled selection row built from layout XML. The attribute-set constructor reads the
 * view_select styleable and inflates view_select into this LinearLayout. It then applies the
 * label, hint, initial value, background colour, row height, gravity, text sizes and the right
 * icon's visibility. The value is shown in a TextView, which callers fill through setContent or
 * reach through getEditText.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

public class ViewSelect extends LinearLayout {
    private TextView tv_lable;
    private TextView et_content;
    private LinearLayout ll_content;
    private ImageView img_right_icon;

    /**
     * Inflates nothing; the setters and getters need the attribute-set constructor to have run.
     */
    public ViewSelect(Context context) {
        super(context);

    }

    public ViewSelect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_select);//这里的declare—style是定义在values中的
        // Indices must match each attribute's position in the view_select styleable array. A
        // missing height or icon attribute defaults to 0, and both text sizes default to 14.
        String label = typedArray.getString(6);
        String content = typedArray.getString(1);
        String hint = typedArray.getString(3);
        int content_gravity = typedArray.getInt(2, Gravity.LEFT);
        String bg_color = typedArray.getString(0);
        int bg_height = typedArray.getInteger(5, 0);
        int label_textSize = typedArray.getInteger(7, 14);
        int content_textSize = typedArray.getInteger(4, 14);

        int icon_visibility = typedArray.getInteger(8, 0);
        typedArray.recycle();
        View view = View.inflate(context, R.layout.view_select, this);
        ll_content = view.findViewById(R.id.ll_content);
        tv_lable = view.findViewById(R.id.tv_lable);
        et_content = view.findViewById(R.id.et_content);
        img_right_icon = view.findViewById(R.id.img_right_icon);
        if (!(label == null || label.equals(""))) {
            tv_lable.setText(label);
        }
        if (!(hint == null || hint.equals(""))) {
            et_content.setHint(hint);
        }
        if (!(content == null || content.equals(""))) {
            et_content.setText(content);
        }
        if (bg_color != null)
            ll_content.setBackgroundColor(Color.parseColor(bg_color));
        // A height of 0 keeps the layout's own height. Any other value is taken as dp, so 48
        // becomes 96 px at density 2.0. The cast assumes ll_content's parent is a LinearLayout.
        if (bg_height != 0) {
            LinearLayout.LayoutParams params = (LayoutParams) ll_content.getLayoutParams();
            params.height = dp2px(bg_height);
            ll_content.setLayoutParams(params);
        }

        et_content.setGravity(content_gravity);
        tv_lable.setTextSize(label_textSize);
        et_content.setTextSize(content_textSize);
        // The raw integer goes straight to setVisibility: 0 shows the icon, 4 hides it but keeps
        // its space, and 8 removes it.
        img_right_icon.setVisibility(icon_visibility);
    }

    public void setLable(String s) {
        tv_lable.setText(s);
    }

    public void setContent(String content) {
        et_content.setText(content);
    }


    public String getContent() {
        return et_content.getText().toString();
    }


    public TextView getEditText() {
        return et_content;
    }

    /**
     * applyDimension returns a float and the cast truncates it, so 0.5 dp at density 3.0 gives 1
     * px rather than 1.5.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


}

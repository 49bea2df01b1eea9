/*
 * A labelled text-entry row built from layout XML. The attribute-set constructor reads the
 * view_input styleable and inflates view_input into this LinearLayout. It then applies the label,
 * hint, initial text, tv_guige text, background colour, length cap, gravity, input type and text
 * sizes. Callers then set or read the field through the accessors, or take the EditText itself.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

public class ViewInput extends LinearLayout {
    private TextView tv_lable;
    private EditText et_content;
    private TextView tv_guige;
    private LinearLayout ll_content;

    /**
     * Inflates nothing and leaves the child fields unset; the accessors below rely on the
     * attribute-set constructor having run.
     */
    public ViewInput(Context context) {
        super(context);

    }

    public ViewInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_input);//这里的declare—style是定义在values中的
        // Attributes are read by index, so each number must match that attribute's position in the
        // view_input styleable array. The defaults are input type 1 (plain text), 800 characters,
        // left gravity, and size 14 for both texts.
        String bg_color = typedArray.getString(0);
        String lable = typedArray.getString(8);
        String conent = typedArray.getString(1);
        String hint_content = typedArray.getString(3);
        String guige = typedArray.getString(7);
        int content_inputType = typedArray.getInt(4, 1);
        int content_maxLength = typedArray.getInteger(5, 800);
        int content_gravity = typedArray.getInt(2, Gravity.LEFT);
        int lable_textSize = typedArray.getInteger(9, 14);
        int content_textSize = typedArray.getInteger(6, 14);
        typedArray.recycle();
        View view = View.inflate(context, R.layout.view_input, this);
        tv_lable = view.findViewById(R.id.tv_lable);
        et_content = view.findViewById(R.id.et_content);
        tv_guige = view.findViewById(R.id.tv_guige);
        ll_content = view.findViewById(R.id.ll_content);
        // A null or empty attribute skips the setter, leaving whatever the inflated layout already
        // holds.
        if (!(lable == null || lable.equals(""))) {
            tv_lable.setText(lable);
        }
        if (!(hint_content == null || hint_content.equals(""))) {
            et_content.setHint(hint_content);
        }
        if (!(conent == null || conent.equals(""))) {
            et_content.setText(conent);
        }
        if (!(guige == null || guige.equals(""))) {
            tv_guige.setText(guige);
        }
        // Color.parseColor throws IllegalArgumentException if the attribute isn't a colour string
        // such as #RRGGBB.
        if (bg_color != null)
            ll_content.setBackgroundColor(Color.parseColor(bg_color));
        // Replaces any filters the layout gave et_content with the single length cap.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(content_maxLength)});
        et_content.setGravity(content_gravity);
        et_content.setInputType(content_inputType);
        // The single-argument setTextSize reads the number as sp.
        tv_lable.setTextSize(lable_textSize);
        et_content.setTextSize(content_textSize);


    }

    public void setLable(String s) {
        tv_lable.setText(s);
    }

    public void setContent(String content) {
        et_content.setText(content);
    }

    public void setEdEnableInput(boolean b) {
        et_content.setEnabled(b);
    }

    public String getContent() {
        return et_content.getText().toString();
    }

    public EditText getEditTextView() {
        return et_content;
    }


}

package com.ralretec.employer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView whose left drawable and text are centred together as one block, e.g. an icon button
 * "+ 添加企业" spanning the full width.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawableLeft() != null) {
            // The block is moved to the centre in onDraw, so it is laid out from the start.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    private Drawable getDrawableLeft() {
        Drawable drawable = getCompoundDrawables()[0];
        return drawable != null ? drawable : getCompoundDrawablesRelative()[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getDrawableLeft();
        if (drawableLeft != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.translate(free / 2, 0);
        }
        super.onDraw(canvas);
    }
}

/*
 * Borderless numeric EditText whose own text is hidden: onDraw paints one outer rectangle split
 * into six cells, with one dot for each digit typed. A length filter caps the input at
 * PASSWORD_LENGTH. onTextChanged redraws the view and tells the listener when the length reaches
 * six. deletePassword lets a keypad outside the view remove digits. onMeasure keeps the cells
 * square by setting the height to width / 6 unless the layout fixes the height.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Six-digit pay-password input drawn as six boxes, one dot per entered digit. When the sixth digit
 * is entered the PasswordFullListener gets the whole password.
 */
public class PasswordEditText extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private PasswordFullListener mListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#222222"));

        // Numeric password input. With the cursor hidden, long press disabled and the background
        // cleared, only what onDraw paints is visible.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter rejects a seventh character, so the text never holds more than six digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        this.mListener = listener;
    }

    /**
     * Removes the last entered digit.
     */
    public void deletePassword() {
        String text = getText().toString();
        if (text.length() > 0) {
            // setText goes through onTextChanged, so the view redraws with one dot fewer. The
            // selection is then moved to the new end: for example, "1234" becomes "123" with the
            // cursor at 3.
            setText(text.substring(0, text.length() - 1));
            setSelection(text.length() - 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes unless the layout fixes the height.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            // For example, a measured width of 600 px gives a height of 100 px, so each of the six
            // cells is 100 x 100.
            setMeasuredDimension(width, width / PASSWORD_LENGTH);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves exactly six digits, including setText with a
        // full-length value; nothing is sent when the text drops below six.
        if (text.length() == PASSWORD_LENGTH && mListener != null) {
            mListener.passwordFull(text.toString());
        }
    }

    /**
     * super.onDraw is not called, so the EditText's own text, hint and cursor are never painted;
     * only the boxes and dots show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // border inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        // The cell width is the view width less one stroke, divided by six. With a 601 px view and
        // a 1 px stroke, (601 - 1) / 6 = 100, so the inner lines sit at x = 100.5, 200.5 and so on
        // up to 500.5.
        float boxWidth = (getWidth() - mBorderPaint.getStrokeWidth()) / PASSWORD_LENGTH;
        float height = getHeight();

        mRect.set(half, half, getWidth() - half, height - half);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, height - half, mBorderPaint);
        }

        int length = getText().length();
        // The dot radius is an eighth of the smaller of the cell width and the height; for
        // example, 100 x 100 cells give a radius of 12.5 px.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            // Each dot sits at the centre of its cell: cell i is centred at half + boxWidth * i +
            // boxWidth / 2.
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, height / 2, radius, mDotPaint);
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}

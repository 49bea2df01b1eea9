/*
 * Draws a horizontal progress pill: the setters store counts and invalidate, and onDraw paints the
 * full track, then the same rounded rect cut short at the filled fraction.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar: a grey track filled in blue by currentCount / maxCount (e.g. 42 of 100
 * fills 42% of the width).
 */
public class ProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMaxCount = 100f;
    private float mCurrentCount;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E6E6E6"));
        mProgressPaint.setColor(Color.parseColor("#1E8DFF"));
    }

    public void setMaxCount(float maxCount) {
        this.mMaxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.mCurrentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        // Width follows the parent's spec; height defaults to 6dp unless the spec fixes or caps
        // it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the height as corner radius gives fully round ends.
        float radius = height / 2;

        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);

        // A zero or negative max is never divided by, and zero progress draws no fill.
        if (mMaxCount > 0 && mCurrentCount > 0) {
            // Capped at 1, so 150 of 100 fills the track and never overflows it.
            float fraction = Math.min(mCurrentCount / mMaxCount, 1f);
            // Reuses mRect from the track and moves only its right edge.
            mRect.right = getPaddingLeft() + width * fraction;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}

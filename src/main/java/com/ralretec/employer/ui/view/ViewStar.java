/*
 * Draws five stars from one reused path. onMeasure asks for the 12dp default row, and onDraw
 * recomputes the star size from the actual bounds. For each star it draws the grey shape, then
 * clips a left-aligned slice of the same path and draws it in the fill colour.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five-star rating display, filled in part for fractions (4.25 fills four stars and a quarter of
 * the fifth). Stars are 12dp by default and scale to the room the layout gives.
 */
public class ViewStar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpacing;
    private float mRating;

    public ViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (12 * density);
        mStarSpacing = (int) (3 * density);
        mEmptyPaint.setColor(Color.parseColor("#E2E2E2"));
        mFillPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setRating(float rating) {
        // Clamps to 0..5, so 7 draws five full stars and -1 draws none.
        this.mRating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5*24 + 4*6 = 144px plus padding.
        int width = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getStarSize();
        float step = size + mStarSpacing;
        // Centres the stars vertically when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * step;
            buildStar(left, top, size);
            canvas.drawPath(mStarPath, mEmptyPaint);

            // This star's share of the rating: with 4.25, stars 0 to 3 get 1 and star 4 gets 0.25.
            float fill = Math.min(Math.max(mRating - i, 0), 1);
            if (fill > 0) {
                // The clip lasts only until restoreToCount, so it does not cut the stars drawn
                // after it.
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Star edge length: the largest that fits five stars into the view.
     */
    private float getStarSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarSpacing) / (float) STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Spacing and padding can exceed a small view and make byWidth negative; the size is
        // clamped to 0 then.
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    /**
     * Five-pointed star inside the square (left, top, size).
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        // The lower points sit about 0.81 of the radius below the centre, while the top point is a
        // full radius above it, so shifting down 5% evens the top and bottom margins.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up, alternate between outer tips on
            // even indices and inner notches at 40% of the radius on odd ones.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}

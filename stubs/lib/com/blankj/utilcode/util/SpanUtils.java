// Stand-in for Blankj AndroidUtilCode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece. Each append starts a piece, and the setters that follow style
 * that piece only; create() puts the result into the TextView.
 */
public final class SpanUtils {
    public static final int ALIGN_CENTER = 2;
    /**
     * This constant is private in this stub, unlike the library, where the bottom alignment is a
     * public constant, so callers here must pass 0 directly.
     */
    private static final int ALIGN_BOTTOM = 0;

    private static final int UNSET = -1;

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private boolean mHasClickSpan;

    private int mStart = UNSET;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private int mFontSize = UNSET;
    private boolean mFontSizeIsDp;
    private boolean mBold;
    private boolean mUnderline;
    private ClickableSpan mClickSpan;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(@NonNull CharSequence text) {
        apply();
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        return appendLine("");
    }

    public SpanUtils appendLine(@NonNull CharSequence text) {
        apply();
        mStart = mBuilder.length();
        mBuilder.append(text).append('\n');
        return this;
    }

    /** align: 0 bottom, 2 (ALIGN_CENTER) centred on the line, anything else on the baseline. */
    public SpanUtils appendImage(@DrawableRes int resourceId, int align) {
        apply();
        Drawable drawable = ContextCompat.getDrawable(mTextView.getContext(), resourceId);
        mStart = mBuilder.length();
        mBuilder.append('\uFFFC');
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The library also has a top alignment, value 3; this stub has no such case and draws
            // it on the baseline.
            ImageSpan span = align == ALIGN_CENTER ? new CenterImageSpan(drawable)
                    : new ImageSpan(drawable, align == ALIGN_BOTTOM
                    ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE);
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    /** Size in px. */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /** Size in dp when isDp, else in px. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        mFontSize = size;
        mFontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setBold() {
        mBold = true;
        return this;
    }

    public SpanUtils setUnderline() {
        mUnderline = true;
        return this;
    }

    public SpanUtils setClickSpan(@NonNull ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        if (mTextView != null) {
            if (mHasClickSpan) {
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    /** Styles the current piece with the settings made since it was appended. */
    private void apply() {
        int end = mBuilder.length();
        if (mStart != UNSET && mStart < end) {
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (mHasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), mStart, end, flag);
            }
            if (mFontSize != UNSET) {
                mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), mStart, end, flag);
            }
            if (mBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, end, flag);
            }
            if (mUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), mStart, end, flag);
            }
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, mStart, end, flag);
                mHasClickSpan = true;
            }
        }
        mStart = UNSET;
        mHasForegroundColor = false;
        mFontSize = UNSET;
        mFontSizeIsDp = false;
        mBold = false;
        mUnderline = false;
        mClickSpan = null;
    }

    /** Draws the image centred between the line's top and bottom. */
    private static class CenterImageSpan extends ImageSpan {
        CenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}

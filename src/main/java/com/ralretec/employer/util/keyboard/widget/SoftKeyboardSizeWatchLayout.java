package com.ralretec.employer.util.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the soft keyboard: on each layout pass the visible part of the window is compared with
 * the whole window; a hidden part of more than a quarter of it is taken as the keyboard. Listeners
 * hear OnSoftPop(height) when it comes up or changes height, and OnSoftClose() when it goes.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    private final List<OnResizeListener> mListeners = new ArrayList<>();
    private boolean mIsSoftKeyboardPop;
    private int mKeyboardHeight;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View rootView = getRootView();
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int hidden = rootView.getHeight() - visible.bottom;
                boolean pop = hidden > rootView.getHeight() / 4;
                if (pop) {
                    if (!mIsSoftKeyboardPop || hidden != mKeyboardHeight) {
                        mIsSoftKeyboardPop = true;
                        mKeyboardHeight = hidden;
                        for (OnResizeListener listener : mListeners) {
                            listener.OnSoftPop(hidden);
                        }
                    }
                } else if (mIsSoftKeyboardPop) {
                    mIsSoftKeyboardPop = false;
                    for (OnResizeListener listener : mListeners) {
                        listener.OnSoftClose();
                    }
                }
            }
        });
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    public void addOnResizeListener(OnResizeListener listener) {
        mListeners.add(listener);
    }

    public interface OnResizeListener {
        /**
         * @param height keyboard height in pixels
         */
        void OnSoftPop(int height);

        void OnSoftClose();
    }
}

package com.ralretec.employer.util.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function panel under the chat input. It takes the place of the soft keyboard, so its height
 * follows the last keyboard height reported through updateHeight().
 */
public class FuncLayout extends LinearLayout {

    private final List<OnFuncKeyBoardListener> mListeners = new ArrayList<>();
    private int mHeight;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = EmoticonsKeyboardUtils.getDefKeyboardHeight(context);
    }

    public void addFuncView(View view) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        mListeners.add(listener);
    }

    /**
     * @param height keyboard height in pixels, used the next time the panel opens
     */
    public void updateHeight(int height) {
        mHeight = height;
    }

    /**
     * Opens the panel at the keyboard height, or closes it to no height.
     */
    public void setVisibility(boolean visible) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (visible) {
            setVisibility(VISIBLE);
            params.height = mHeight;
            for (OnFuncKeyBoardListener listener : mListeners) {
                listener.OnFuncPop(mHeight);
            }
        } else {
            setVisibility(GONE);
            params.height = 0;
            for (OnFuncKeyBoardListener listener : mListeners) {
                listener.OnFuncClose();
            }
        }
        setLayoutParams(params);
    }

    public interface OnFuncKeyBoardListener {
        /**
         * @param height panel height in pixels
         */
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}

package com.ralretec.employer.widget.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralretec.employer.widget.CustomBottomDialog;

/**
 * Bottom panel over an activity. Every showPanel() builds the content again with
 * onCreateContentView() and shows it from onShow(), so subclasses fill the content in onShow()
 * before calling super.
 */
public abstract class BasePanel {

    protected Context mContext;
    /**
     * True when the soft keyboard is up as the panel opens; it is closed first.
     */
    private boolean mIsSoftInputShow;
    private CustomBottomDialog mDialog;

    public BasePanel(Activity activity) {
        this(activity, false);
    }

    public BasePanel(Activity activity, boolean isSoftInputShow) {
        this.mContext = activity;
        this.mIsSoftInputShow = isSoftInputShow;
    }

    protected abstract View onCreateContentView();

    public void showPanel() {
        mDialog = new CustomBottomDialog(mContext, onCreateContentView());
        onShow();
    }

    protected void onShow() {
        if (mIsSoftInputShow) {
            View focus = ((Activity) mContext).getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        mDialog.show();
    }

    public void hidePanel() {
        mDialog.dismiss();
    }
}

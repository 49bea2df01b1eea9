package com.ralretec.employer.widget.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup placed relative to an anchor view. Built with Builder.build(activity, contentView)
 * .createPopupWindow(); it wraps its content, is focusable and closes on a touch outside.
 * <p>
 * showAtAnchorView(anchor, vertGravity, horizGravity):
 * vertGravity 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned;
 * horizGravity 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
 */
public class SmartPopupWindow extends PopupWindow {

    private final View mContentView;

    private SmartPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContentView = contentView;
        // A background is what lets touches outside reach the window and dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = mContentView.getMeasuredWidth();
        int popupHeight = mContentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // Offsets from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        int y;
        switch (vertGravity) {
            case 1:
                y = -(anchorHeight + popupHeight);
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchorHeight;
                break;
            case 4:
                y = -popupHeight;
                break;
            default:
                y = -(anchorHeight + popupHeight) / 2;
                break;
        }
        int x;
        switch (horizGravity) {
            case 1:
                x = -popupWidth;
                break;
            case 2:
                x = anchorWidth;
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchorWidth - popupWidth;
                break;
            default:
                x = (anchorWidth - popupWidth) / 2;
                break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public static class Builder {
        private final View mContentView;

        private Builder(View contentView) {
            this.mContentView = contentView;
        }

        /**
         * @param activity the screen the popup shows over (its window is taken from the anchor)
         */
        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        public SmartPopupWindow createPopupWindow() {
            return new SmartPopupWindow(mContentView);
        }
    }
}

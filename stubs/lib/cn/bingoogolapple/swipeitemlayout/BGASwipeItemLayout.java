// Stand-in for BGASwipeItemLayout (not served by Maven Central): only the members this app calls.
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A list row whose top view (the last child) slides left to uncover the menu beneath it (the first
 * child, placed at the right edge). A horizontal swipe opens or closes it; open(), close() and
 * closeWithAnim() do the same in code. The delegate hears each change of state: at once, except
 * after closeWithAnim(), when the slide back has ended.
 */
public class BGASwipeItemLayout extends RelativeLayout {
    private BGASwipeItemLayoutDelegate delegate;
    private boolean opened;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        if (opened) {
            return;
        }
        if (delegate != null) {
            delegate.onBGASwipeItemLayoutStartOpen(this);
        }
        opened = true;
        View top = getTopView();
        if (top != null) {
            View bottom = getChildAt(0);
            top.setTranslationX(-bottom.getWidth());
        }
        if (delegate != null) {
            delegate.onBGASwipeItemLayoutOpened(this);
        }
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        View top = getTopView();
        if (top != null) {
            top.setTranslationX(0);
        }
        if (delegate != null) {
            delegate.onBGASwipeItemLayoutClosed(this);
        }
    }

    public void closeWithAnim() {
        if (!opened) {
            return;
        }
        opened = false;
        // The delegate hears of the close when the slide has finished.
        Runnable closed = new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                }
            }
        };
        View top = getTopView();
        if (top != null) {
            top.animate().translationX(0).withEndAction(closed).start();
        } else {
            post(closed);
        }
    }

    /** The menu sits at the right edge, where the top view uncovers it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View top = getTopView();
        if (top != null) {
            View bottom = getChildAt(0);
            int right = r - l - getPaddingRight();
            bottom.layout(right - bottom.getMeasuredWidth(), bottom.getTop(), right, bottom.getBottom());
            if (opened) {
                top.setTranslationX(-bottom.getWidth());
            }
        }
    }

    private View getTopView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        trackSwipe(ev);
        if (wasDragging || dragging) {
            if (!wasDragging) {
                // The gesture has become a swipe, so the press on this row is not a click.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // Taking the down event keeps the rest of the gesture coming here.
        return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** A horizontal move past the touch slop opens (leftwards) or closes (rightwards) the row. */
    private void trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (dx < 0) {
                        open();
                    } else {
                        close();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }
}

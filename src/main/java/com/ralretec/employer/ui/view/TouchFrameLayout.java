/*
 * A FrameLayout that watches touches on their way to its children and marks a gesture as an upward
 * swipe. When that gesture ends, it tells the IMoveBack listener once. Events are always passed on
 * unchanged to normal dispatch.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchFrameLayout extends FrameLayout {
    public TouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean isMoveUp = false;//默认下滑
    private int startY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            //按下
            case MotionEvent.ACTION_DOWN:
                isMoveUp = false;
                // The down position is the reference point for every later move in the same
                // gesture.
                startY = (int) event.getY();
                break;

            //移动
            case MotionEvent.ACTION_MOVE:
                int endY = (int) event.getY();
                //上滑和下滑判定的阈值
                if (startY - endY > 10) {
                    isMoveUp = true;//上滑
                } else {
                    isMoveUp = false;//下滑
                }
                break;
            default:
                // Any action other than down or move, such as up or cancel, ends the check. The
                // listener gets true only if the last move was upward, and the flag is then reset.
                if (isMoveUp && mIMsgNotifation != null) {
                    mIMsgNotifation.moveBack(true);
                }
                isMoveUp = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    public IMoveBack mIMsgNotifation;

    public void setIMoveBack(IMoveBack mIMsgNotifation) {
        this.mIMsgNotifation = mIMsgNotifation;
    }

    //list的滑动状态回调
    public interface IMoveBack {
        void moveBack(boolean motionType);
    }


}

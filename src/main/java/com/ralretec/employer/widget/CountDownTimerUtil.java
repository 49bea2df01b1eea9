/*
 * Drives a TextView as a countdown button. While ticking with tag 0, it makes the view unclickable
 * and shows the remaining seconds in the given color. On finish or setCancle, it makes the view
 * clickable again and shows the retry label in a fixed blue.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil extends CountDownTimer {
    private TextView textView;
    String color="#999999";
    int tag = 0;
    Context context;
    /**
     *
     * @param context
     * @param textView    该CountDownTimer用于控制TextView
     * @param millisInFuture    倒计时的时间
     * @param countDownInterval    显示时间的间隔
     * @param tag 0显示剩余时间
     */
    public CountDownTimerUtil(Context context, TextView textView, long millisInFuture, long countDownInterval, String color, int tag) {
        super(millisInFuture, countDownInterval);
        this.textView=textView;
        this.color=color;
        this.tag=tag;
        this.context=context;
    }

    /**
     * This constructor keeps color "#999999" and tag 0 and leaves context null.
     */
    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView=textView;
    }
    /**
     * The timer is cancelled first so no later onTick overwrites the reset label.
     */
    public void setCancle(){
        this.cancel();
        textView.setClickable(true);
        textView.setText("重新获取");
        textView.setTextColor(Color.parseColor("#0087ff"));
    }
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(Color.parseColor(color));
        if (tag==0){
            textView.setClickable(false);
            // Integer division floors the seconds, so 59999 ms shows 59. With a nonzero tag,
            // onTick only sets the color.
            textView.setText("("+millisUntilFinished / 1000+"秒)");
        }
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新获取");
        textView.setTextColor(Color.parseColor("#0087ff"));

    }

}

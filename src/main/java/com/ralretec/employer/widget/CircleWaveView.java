/*
 * Stacks three CircleView rings and starts them one after another so their waves are spaced apart.
 * start() starts the first ring at once and posts the other two on their own Handlers, one and two
 * intervals later. pause() cancels the pending starts and stops all three rings. Detaching cancels
 * only the pending starts.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralretec.employer.R;

public class CircleWaveView extends RelativeLayout {

    CircleView circleview1;
    CircleView circleview2;
    CircleView circleview3;

    public CircleWaveView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        circle2Handler=new Handler();
        circle3Handler=new Handler();
        startCircle2 = new StartCircle2Task() ;
        startCircle3 = new StartCircle3Task() ;
        View view = LayoutInflater.from(context).inflate(R.layout.wave_circle_view, null);
        circleview1 = (CircleView) view.findViewById(R.id.circleview1);
        circleview2 = (CircleView) view.findViewById(R.id.circleview2);
        circleview3 = (CircleView) view.findViewById(R.id.circleview3);
        addView(view);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 将W分成三等分，第一个波由小到大，第二个波刚好与第一个波相切
     */
    private StartCircle2Task startCircle2 ;
    private StartCircle3Task startCircle3 ;
    Handler circle2Handler;
    Handler circle3Handler;
    int intervalTime;
    /**
     * The delay is one third of a ring cycle: (maxRadius-50)/4 steps of 50 ms, divided by 3. For
     * maxRadius 250 that is 50 steps, 2500/3 = 833 ms, so the second ring starts at 833 ms and the
     * third at 1666 ms. A result of 0 or less falls back to 1600.
     */
    public void start(){
        // circleview1 reports -1 until its window has gained focus. Then w is -51 / 4 = -12.75,
        // and (int)w * 50 / 3 = -200, which falls back to 1600 ms.
        float radius = circleview1.getMaxRadius();
        float w = radius-50;
        w /=4;
        // The cast truncates before the multiply: maxRadius 200 gives 37.5, then 37, then 1850 / 3
        // = 616 ms.
        intervalTime = (int)w *50/3;
        intervalTime = intervalTime<=0 ? 1600 : intervalTime;

        circleview1.start();
        circle2Handler.postDelayed(startCircle2, intervalTime *1);
        circle3Handler.postDelayed(startCircle3, intervalTime *2);
    }
    /**
     * Each task is created once in init, so removeCallbacks can cancel exactly the posted
     * instance.
     */
    class StartCircle2Task  implements Runnable{
        @Override
        public void run() {
            circleview2.start();
        }
    }
    class StartCircle3Task implements Runnable{
        @Override
        public void run() {
            circleview3.start();
        }
    }

    public void pause(){
        circle2Handler.removeCallbacks(startCircle2);
        circle3Handler.removeCallbacks(startCircle3);
        circleview1.stop();
        circleview2.stop();
        circleview3.stop();
    }

    /**
     * The rings stop themselves in their own onDetachedFromWindow, so only the pending delayed
     * starts are removed here.
     */
    @Override
    protected void onDetachedFromWindow() {
        circle2Handler.removeCallbacks(startCircle2);
        circle3Handler.removeCallbacks(startCircle3);
        super.onDetachedFromWindow();
    }
}

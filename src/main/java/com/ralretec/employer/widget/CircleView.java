/*
 * Draws one ring that grows outward from a center point and fades as it grows. A Runnable on
 * ThreadUtils' cached pool adds 4 to floatRadius every 50 ms and posts a redraw, wrapping back to
 * centerRadius once the radius passes maxRadius. The center and maxRadius (half the shorter side)
 * are computed in init() when the window gains focus. Losing focus or detaching from the window
 * stops the loop. started and worker are volatile because the loop reads them off the UI thread.
 */
package com.ralretec.employer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;

public class CircleView extends View {
	private float centerRadius = 50;// 圆点和波纹最小时的半径
	private float maxRadius = -1;// 波纹最大半径，获得焦点时按宽高计算
	private Paint mLinePaint;
	private Paint mSolidPaint;
	private float mWidth;
	private float mHeight;
	private volatile boolean started = false;
	private volatile Thread worker;// 当前运行动画循环的线程
	private int waveColor = Color.parseColor("#999999");// 波纹颜色
	private int waveInterval = 100;// 波纹间隔距离，波纹大小
	private float centerX;
	private float centerY;// 圆点给X和Y坐标
	private boolean centerAlign = true;
	private boolean fillCircle = false;
	private float bottomMargin = 0;// 当圆点不在中心对齐时有效
	private float floatRadius;// 初始波纹半径

	/**
	 * The worker check means that when start() runs a new loop before an old one has seen started
	 * go false, the old loop sees a different worker and exits, so only one loop advances the
	 * radius.
	 */
	private Runnable thread = new Runnable() {
		@Override
		public void run() {
			Thread current = Thread.currentThread();
			worker = current;
			while (started && worker == current) {
				floatRadius += 4;
				// With maxRadius 250 the radius goes 50, 54, … 250, then 254 exceeds it and resets
				// to 50, about 51 steps of 50 ms per cycle.
				if (floatRadius > maxRadius) {// 波纹半径超过最大半径，则回到初始半径均匀向外扩展
					floatRadius = centerRadius;
				}
				postInvalidate();// 在子线程中请求重绘
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initView();
	}

	public CircleView(Context context) {
		this(context, null);
	}

	private void initView() {
		mLinePaint = new Paint();
		mSolidPaint = new Paint();
	}

	/**
	 * This reads getWidth() and getHeight(), so it gives useful values only after layout; it runs
	 * on each window focus gain.
	 */
	private void init() {
		mWidth = getWidth();
		mHeight = getHeight();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(4);
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setColor(waveColor);
		if(fillCircle){
			mSolidPaint.setStyle(Paint.Style.STROKE);
			mSolidPaint.setStrokeWidth(waveInterval);
			mSolidPaint.setColor(Color.RED);
		}

		centerX = mWidth / 2;// X轴居中
		if (centerAlign) {// Y轴居中
			centerY = mHeight / 2;
		} else {// Y轴靠底
			centerY = mHeight - bottomMargin;
		}
		// A 600 x 400 view gives maxRadius 200.
		if (mWidth >= mHeight) {// 如果宽大于高h则使用最大半径为高度的一半
			maxRadius = mHeight / 2;
		} else {// 否则取宽度的一半
			maxRadius = mWidth / 2;
		}
		floatRadius = centerRadius;// 更新初始波纹半径
	}

	/**
	 * This does nothing while already running, and stop() only clears the flag, so the loop ends
	 * at its next check.
	 */
	public void start() {
		if (!started) {
			started = true;
			ThreadUtils.getCachedPool().execute(thread); // 开启子线程
		}
	}

	public void stop() {
		if (started) {
			started = false;
			// The radius is reset and a redraw requested; onDraw returns early while started is
			// false, so the ring is cleared.
			floatRadius = centerRadius;// 设置初始波纹半径
			postInvalidate();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(maxRadius<=0 || !started)
			return;
		//根据波纹大小计算波纹透明度
		int alpha=(int) ((1-floatRadius/maxRadius)*255);
		//首先绘制内部填充圆
		if(fillCircle) {
			// The fill uses a quarter of the ring's alpha, so 127 becomes 31. Its radius is inset
			// by half the stroke width so the wide stroke's outer edge meets the ring.
			mSolidPaint.setAlpha(alpha>>2);
			canvas.drawCircle(centerX, centerY, floatRadius-waveInterval/2, mSolidPaint);
		}
		//绘制外圆线
		mLinePaint.setAlpha(alpha);
		// The ring alpha is (1 - floatRadius/maxRadius) * 255, so radius 100 of a maximum of 200
		// gives 127 and the ring fades toward 0 at the edge.
		canvas.drawCircle(centerX, centerY, floatRadius, mLinePaint);// 画波纹
	}
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Each focus gain recomputes the geometry and also resets floatRadius to centerRadius.
		if (hasWindowFocus) {
			init();
		} else {
			stop();
		}
	}

	public float getMaxRadius() {
		return maxRadius;
	}

	/**
	 * A value set here is overwritten by init() on the next window focus gain.
	 */
	public void setMaxRadius(float maxRadius) {
		this.maxRadius = maxRadius;
	}

	/**
	 * Color, interval and alignment are read only by init(), so changes take effect at the next
	 * focus gain.
	 */
	public void setWaveColor(int waveColor) {
		this.waveColor = waveColor;
	}

	public void setWaveInterval(int waveInterval) {
		this.waveInterval = waveInterval;
	}

	public void setCenterAlign(boolean centerAlign) {
		this.centerAlign = centerAlign;
	}

}

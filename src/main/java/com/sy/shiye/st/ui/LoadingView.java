/*
 * Loading ring: a faint full circle with a white quarter arc whose start angle follows progress,
 * or a full white circle in other modes. start() marks the view as running and launches a daemon
 * thread over a LoadingViewTicker for this view; setRunning(false) only clears the flag.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 载入时转动的环形动画，由LoadingViewTicker线程推进进度
 */
public class LoadingView extends View {

	final Handler handler = new LoadingViewHandler(this);
	/**
	 * Volatile, so a change made on one thread is seen at once by the other threads that read it.
	 */
	volatile boolean running = false;
	float progress = 0.0F;
	float maxProgress = 100.0F;
	int interval = 50;
	private int loadingMode = 1;
	private final Paint paint = new Paint();
	private final RectF oval = new RectF();

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 回到起始状态 */
	public void prepare() {
		progress = 0.0F;
		// The paint gets its stroke style only here, so the circles are drawn as outlines once
		// prepare has run.
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		invalidate();
	}

	/** 启动转动线程；已在转动时不再重复启动 */
	public void start() {
		if (running) {
			return;
		}
		running = true;
		Thread thread = new Thread(new LoadingViewTicker(this));
		thread.setDaemon(true);
		thread.start();
	}

	public void setRunning(boolean running) {
		if (running) {
			start();
		} else {
			this.running = false;
		}
	}

	/** 1: 转动的弧线；其他: 整圆 */
	public void setLoadingMode(int mode) {
		this.loadingMode = mode;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = 3 * getResources().getDisplayMetrics().density;
		// Example: a 100x100 view at density 2 has a 6 px stroke and a radius of 44.
		float radius = Math.min(getWidth(), getHeight()) / 2.0F - stroke;
		float cx = getWidth() / 2.0F;
		float cy = getHeight() / 2.0F;
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.argb(60, 255, 255, 255));
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(Color.WHITE);
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		if (loadingMode == 1) {
			// Angles run clockwise from three o'clock, so progress 25 of 100 starts the arc at 90
			// degrees, at the bottom.
			canvas.drawArc(oval, 360 * progress / maxProgress, 90, false, paint);
		} else {
			canvas.drawCircle(cx, cy, radius, paint);
		}
	}
}

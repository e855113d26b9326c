/*
 * Thin bar of ten equal blue segments whose alpha comes from levels; setRunning(true) starts a
 * daemon LoopBarScroller thread over this view only when it is not already running.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

/**
 * 标题栏下方循环滚动的细进度条：十段深浅不同的色块，由LoopBarScroller逐步右移
 */
public class LoopBarView extends View {

	final Handler handler = new LoopBarViewHandler(this);
	volatile boolean running = false;
	int[] levels = new int[10];
	private final Paint paint = new Paint();

	public LoopBarView(Context context) {
		super(context);
		reset();
	}

	/** 色块回到初始排列 */
	public void reset() {
		for (int i = 0; i < levels.length; i++) {
			levels[i] = i + 1;
		}
		// postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
		postInvalidate();
	}

	public void setRunning(boolean running) {
		if (running && !this.running) {
			this.running = true;
			Thread thread = new Thread(new LoopBarScroller(this));
			thread.setDaemon(true);
			thread.start();
		} else if (!running) {
			this.running = false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth() / (float) levels.length;
		for (int i = 0; i < levels.length; i++) {
			// Alpha is 25 times the level, so the reset levels 1 to 10 give 25 up to 250, faintest
			// on the left; a 300 px width makes each segment 30 px.
			paint.setColor(Color.argb(25 * levels[i], 51, 153, 255));
			canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), paint);
		}
	}
}

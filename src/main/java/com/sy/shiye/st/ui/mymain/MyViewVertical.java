/*
 * A view like MyView but scaled to its own height: it draws one bitmap with the width following
 * the bitmap's ratio and on start3 reveals it with one of six effects. start3 runs a
 * VerticalAnimationRunnable thread that raises progress and posts messages to
 * VerticalRedrawHandler, which invalidates the view. Each onDraw turns progress into a clip or
 * alpha. load must be called first; it reads the bitmap and asks for a redraw.
 */
package com.sy.shiye.st.ui.mymain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.sy.shiye.st.R;

public class MyViewVertical extends BaseView {

	/**
	 * Read from getHeight on every draw.
	 */
	private int height;
	
	private Bitmap bitmap;
	/**
	 * Views started after this view's last frame; not assigned in this class.
	 */
	protected BaseView[] children;
	private int resId = -1;

	private float stepWidth = -1;
	private float stepHeight = -1;
	
	/**
	 * 分成多少步，越多越平滑
	 */
	private float stepCount;
	/**
	 * 每步之间停顿多少
	 */
	float frameDelay;
	/**
	 * 所要经历的frame数
	 */
	float frameLimit = -1;
	/**
	 * 进度累加
	 */
	float progress;
	boolean running, finished;
	/**
	 * Not assigned in this class, so effect 5 fades in from 0.
	 */
	private float startAlpha;

	@SuppressLint("HandlerLeak")
	Handler handler = new VerticalRedrawHandler(this);

	public MyViewVertical(Context context) {
		super(context);
		initDefaults();
	}

	/**
	 * 40 frames about 24 ms apart, roughly 960 ms per animation plus drawing time.
	 */
	private void initDefaults() {
		stepCount = 40;
		frameDelay = 24;
	}

	public MyViewVertical(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
	}

	public MyViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	@Override
	public final void load() {
		resId = R.drawable.cloud_red;
		// The cast requires the resource to be a BitmapDrawable, otherwise ClassCastException is
		// thrown.
		bitmap = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.cloud_red)).getBitmap();

		// postInvalidate may be called from any thread and makes the new bitmap appear.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		height = getHeight();
		// 获取bitmap后改变自己大小
		if (bitmap != null) {
			ViewGroup.LayoutParams params = getLayoutParams();
			// Width follows the bitmap's ratio in integer arithmetic: height 100 with a 200x100
			// bitmap gives 100*200/100 = 200.
			params.width = height
					* bitmap.getWidth()
					/ bitmap.getHeight();
			params.height = height;
			setLayoutParams(params);
		}

		if (bitmap != null) {

			// running is cleared only by VerticalAnimationRunnable and only when it starts at
			// least one child.
			if (running) {// 播放动画
				
				// With the 200 px width above and 40 steps this is 5 px per frame.
				if (stepWidth == -1)// 获得原始步伐
					stepWidth = height
							* bitmap.getWidth()
							/ bitmap.getHeight()
							/ stepCount;
				
				// Height 100 over 40 steps gives 2.5 px per frame.
				if (stepHeight == -1)
					stepHeight = height
							/ stepCount;

				{ // 清除画布
					Paint mPaint = new Paint();
					mPaint.setAntiAlias(true);
					mPaint.setColor(Color.TRANSPARENT);
					Rect rect = new Rect(0, 0, height
							* bitmap.getWidth()
							/ bitmap.getHeight(), height);
					canvas.drawRect(rect, mPaint);
				}
				
					
				Paint mPaint = new Paint();
				
				mPaint.setAntiAlias(true);
					// Effects use the same numbering as MyView; any other value draws the full
					// bitmap each frame.
					if (effect == 1) {
						canvas.clipRect(new RectF(0, 0, progress * stepWidth,
								height), Region.Op.INTERSECT);
					} else if (effect == 2) {
						canvas.clipRect(new RectF(height
								* bitmap.getWidth()
								/ bitmap.getHeight()
								- progress
								* stepWidth, 0, height
								* bitmap.getWidth()
								/ bitmap.getHeight(), height),
								Region.Op.INTERSECT);
					} else if (effect == 3) {// 底部上移
						// The clip top is height - progress*2.5, e.g. 100 - 20*2.5 = 50 at
						// progress 20.
						canvas.clipRect(new RectF(0, height - progress
								* stepHeight, height
								* bitmap.getWidth()
								/ bitmap.getHeight(), height), Region.Op.INTERSECT);
					} else if (effect == 4) {// 上部下移
					
						canvas.clipRect(new RectF(0, 0, height
								* bitmap.getWidth()
								/ bitmap.getHeight(), progress
								* stepHeight), Region.Op.INTERSECT);
						
					} else if (effect == 5) {
						// With startAlpha 0 this gives progress*6.25 for 40 steps, kept between 0
						// and 255.
						if (progress * ((250 - startAlpha) / stepCount) <= 255)
							if (startAlpha + progress * ((250 - startAlpha) / stepCount) > 0)
							   mPaint.setAlpha((int) (startAlpha + progress * ((250 - startAlpha) / stepCount)));
						   else
		    					mPaint.setAlpha(0);	
						else
							mPaint.setAlpha(255);

					} else if (effect == 6) {//渐隐
						// Drops from 250 by 6.25 per frame for 40 steps; below zero it is set to
						// 0.
						if (250 - progress * (250/ stepCount) >= 0)
						   mPaint.setAlpha((int) (250 - progress * (250/ stepCount)));
						else 
						   mPaint.setAlpha(0);
					}

					canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
							bitmap.getHeight()), new Rect(0, 0, bitmap
							.getWidth()
							* height
							/ bitmap.getHeight(), height), mPaint);
				
			} else {
				
				canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
						bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth()
						* height
						/ bitmap.getHeight(), height), null);
				
			}

		}
	}

	

	@Override
	public final void start3(int effect) {
		
		running = true;
		this.effect = effect;
		if (frameLimit == -1)
			frameLimit = stepCount;
		Runnable runnable = new VerticalAnimationRunnable(this);
		// Each call starts a new thread; progress is not reset, so a repeat call posts no frames.
		new Thread(runnable).start();
	
	}
	

}

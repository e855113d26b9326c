/*
 * A view that draws one bitmap scaled to its own width, keeping the aspect ratio, and on start3
 * reveals it with one of six effects. start3 runs an AnimationRunnable thread that raises progress
 * and posts messages to RedrawHandler, which invalidates the view on the thread that built it.
 * Each onDraw turns progress into a clip rectangle or an alpha value. load must run first, since
 * with no bitmap onDraw draws nothing. children, running, finished, frameDelay and frameLimit are
 * package-visible for the runnable.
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
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.BitmapUtil2;

public class MyView extends BaseView {

	/**
	 * Views the runnable starts after this view's last frame; not assigned in this class, so it
	 * stays null unless set from elsewhere.
	 */
	protected BaseView[] children;
	private Bitmap bitmap;
	private int resId = -1;
	
	
	private int width;
	/**
	 * -1 means not yet computed; onDraw fills it on the first running frame from the width at that
	 * time.
	 */
	private float stepWidth = -1;
	/**
	 * 每步展开的高度
	 */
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

	private Context context;
	boolean running, finished;
	/**
	 * Not assigned in this class, so it stays 0 and effect 5 fades in from alpha 0.
	 */
	private float startAlpha;

	@SuppressLint("HandlerLeak")
	Handler handler = new RedrawHandler(this);

	public MyView(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}
	/**
	 * 40 frames about 24 ms apart: one animation takes roughly 40*24 = 960 ms plus drawing time.
	 */
	private void initDefaults() {
		stepCount = 40;
		frameDelay = 24;
	}
	public MyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initDefaults();
	}
	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDefaults();
	}
	@Override
	public final void load(){
		resId = R.drawable.cloud_red;
		// load does not request a redraw, so the bitmap shows on the next draw pass.
		bitmap = BitmapUtil2.readBitmap(context, R.drawable.cloud_red);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getWidth();
		//获取bitmap后改变自己大小
		if(bitmap!=null)
		{
			// Height follows the bitmap's ratio in integer arithmetic: width 300 with a 200x100
			// bitmap gives 300*100/200 = 150.
			ViewGroup.LayoutParams params = getLayoutParams();
			
			params.width = width;
			params.height = width
			    * bitmap.getHeight()
			    / bitmap.getWidth();
			setLayoutParams(params);
		}
		if (bitmap != null) {

			
			// running is cleared only by AnimationRunnable and only when children is set;
			// otherwise the view stays in this branch with progress past frameLimit, which shows
			// the whole image.
			if (running) {//播放动画
				
				// Both steps are fixed on the first running frame; later size changes do not
				// update them.
				if (stepWidth == -1){//获得原始步伐
					stepWidth = width
						    / stepCount;
				}
				if (stepHeight == -1){//获得原始步伐
					stepHeight = width
							* bitmap.getHeight()
							/ bitmap.getWidth()
						    / stepCount;
				}
				Rect rect;
				Rect rect2;
				{ // 清除画布
					Paint mPaint = new Paint();
					mPaint.setAntiAlias(true);
					mPaint.setColor(Color.TRANSPARENT);
					rect = new Rect(0, 0, width, width
							* bitmap.getHeight()
							/ bitmap.getWidth());
					canvas.drawRect(rect, mPaint);
				}
				rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				rect2 = new Rect(0, 0, width, width
						* bitmap.getHeight()
						/ bitmap.getWidth());
				Paint mPaint = new Paint();
				mPaint.setAntiAlias(true);
				// 1 reveals left to right, 2 right to left, 3 bottom up, 4 top down, 5 fades in, 6
				// fades out; any other value draws the full bitmap every frame.
				switch (effect) {

				case 1:
					// The clip widens by stepWidth each frame: width 300 and 40 steps give 7.5 px,
					// so progress 20 shows the left 150 px.
					canvas.clipRect(new RectF(0, 0, progress * stepWidth,
							width
							* bitmap.getHeight()
							/ bitmap.getWidth()),
							Region.Op.INTERSECT);
					break;

				case 2:
					// Same widths counted from the right edge: at progress 20 the clip spans
					// 150..300.
					canvas.clipRect(new RectF(width
							- progress * stepWidth, 0, width,
							width
							* bitmap.getHeight()
							/ bitmap.getWidth()),
							Region.Op.INTERSECT);
					break;

				case 3://由下到上
					// The clip top moves up stepHeight per frame from the scaled height: a height
					// of 150 gives 3.75 px per frame.
					canvas.clipRect(new RectF(0, width
							* bitmap.getHeight()
							/ bitmap.getWidth() - progress
							* stepHeight, width, width
							* bitmap.getHeight()
							/ bitmap.getWidth()), Region.Op.INTERSECT);
					break;

				case 4://由上到下
					canvas.clipRect(new RectF(0, 0, width, progress
							* stepHeight), Region.Op.INTERSECT);
					
					break;
				case 5:
					// With startAlpha 0 the alpha is progress*250/stepCount, e.g. 20*6.25 = 125;
					// the guards keep it between 0 and 255.
					if (progress * ((250 - startAlpha) / stepCount) <= 255)
						
						if (startAlpha + progress * ((250 - startAlpha) / stepCount) > 0)
							mPaint.setAlpha((int) (startAlpha + progress * ((250 - startAlpha) / stepCount)));
						else
	        					mPaint.setAlpha(0);	

					else
						mPaint.setAlpha(255);

					break;
					
				case 6:
					// Drops from 250 by 250/stepCount per frame: progress 8 with 40 steps gives
					// 200; below zero it is set to 0.
					if (250 - progress * (250/ stepCount) >= 0)
					mPaint.setAlpha((int) (250 - progress * (250/ stepCount)));
					else 
					   mPaint.setAlpha(0);
					break;
					
				}

				// rect is the whole source bitmap and rect2 the scaled target, so the effects
				// limit only which part shows and how opaque it is.
				canvas.drawBitmap(bitmap, rect, rect2, mPaint);
				
			} else {//执行静态图片操作
				Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap
						.getHeight());
				Rect rect2 = new Rect(0, 0, width, width
						* bitmap.getHeight()
						/ bitmap.getWidth());
				canvas.drawBitmap(bitmap, rect, rect2, null);
			}
		}
	}
	

	@Override
	public final void start3(int effect) {
	
		
		
		// Set before the thread starts so the first posted redraw already uses the new effect.
		running = true;
		this.effect = effect;
		// progress is not reset here, so a second start3 on the same view begins past frameLimit
		// and posts no frames.
		if (frameLimit == -1)
			frameLimit = stepCount;
		Runnable runnable = new AnimationRunnable(this);
		// Each call starts a new thread; threads from repeated calls share one progress counter.
		new Thread(runnable).start();

		
	}
	

}

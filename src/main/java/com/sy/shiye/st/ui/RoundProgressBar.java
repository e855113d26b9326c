package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：按 进度/最大值 画出弧线，中间显示百分比
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint();
	private final RectF oval = new RectF();
	private float max = 100.0F;
	private float progress = 0.0F;
	private String progressText = "";

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMax(float max) {
		this.max = max;
		postInvalidate();
	}

	/** 进度为数字字符串，如"45.5" */
	public void setProgress(String value) {
		this.progress = Float.parseFloat(value);
		this.progressText = value + "%";
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float density = getResources().getDisplayMetrics().density;
		float roundWidth = 5 * density;
		float centre = Math.min(getWidth(), getHeight()) / 2.0F;
		float radius = centre - roundWidth / 2;

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(centre, centre, radius, paint);

		oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
		paint.setColor(Color.parseColor("#f25b4b"));
		float sweep = max > 0 ? 360 * Math.min(progress, max) / max : 0;
		canvas.drawArc(oval, -90, sweep, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(radius / 2);
		float textWidth = paint.measureText(progressText);
		canvas.drawText(progressText, centre - textWidth / 2, centre + paint.getTextSize() / 3, paint);
	}
}

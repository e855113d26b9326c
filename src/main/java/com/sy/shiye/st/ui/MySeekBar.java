/*
 * SeekBar that draws a text value in white, centred over the thumb, after the normal drawing; an
 * empty value draws nothing extra.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 滑块上显示当前取值的SeekBar
 */
public class MySeekBar extends SeekBar {

	private final Paint textPaint = new Paint();
	private String value = "";

	public MySeekBar(Context context) {
		super(context);
		init();
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// 12 multiplied by density gives a fixed 12 dp that ignores the user's font scale.
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	/** 滑块上显示的文字 */
	public void SetValue(String value) {
		this.value = value == null ? "" : value;
		invalidate();
	}

	/** 换成指定的滑块图片 */
	public void resetThumDrawable(Context context, int drawableId) {
		setThumb(context.getResources().getDrawable(drawableId));
		setThumbOffset(0);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getThumb() == null || value.length() == 0) {
			return;
		}
		Rect bounds = getThumb().getBounds();
		// Thumb bounds are relative to the track area, so left padding minus thumb offset, and top
		// padding, are added to reach view coordinates.
		float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
		// Subtracting half of ascent plus descent centres the text: an ascent of -11 and a descent
		// of 3 put the baseline 4 px below the thumb centre.
		float y = getPaddingTop() + bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
		canvas.drawText(value, x, y, textPaint);
	}
}

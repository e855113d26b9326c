/*
 * Side index of 27 entries, "#" and then A to Z, each given an equal slice of the height. A touch
 * maps its y to a slice and highlights it. When the slice changes, the touch passes its letter to
 * the StringCallback and shows it in the overlay; a release or cancel clears both.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：触摸到的字母通过回调传出
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint paint = new Paint();
	private StringCallback letterChangedListener;
	private TextView overlay;
	/**
	 * Index of the highlighted entry, or -1 when there is none.
	 */
	private int choose = -1;

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		float singleHeight = height / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.GRAY);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			// The text fits both the slice and the width; the baseline sits at the bottom of each
			// slice, so with a height of 540 each slice is 20 px and entry i ends at 20 * (i + 1).
			paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
			float x = width / 2.0f - paint.measureText(LETTERS[i]) / 2.0f;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// With height 540, y = 45 gives 2.25, truncated to 2, which is "B"; the cast truncates
		// toward zero, so a y less than 20 px above the top still gives 0, "#".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			if (overlay != null) {
				overlay.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (letterChangedListener != null) {
					letterChangedListener.onText(LETTERS[index]);
				}
				if (overlay != null) {
					overlay.setText(LETTERS[index]);
					overlay.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		// Every touch is consumed here and super is never called, so onTouchEvent and any click
		// handling never run.
		return true;
	}

	public void setOnLetterChangedListener(StringCallback listener) {
		this.letterChangedListener = listener;
	}

	/** 触摸时在该TextView中显示当前字母 */
	public void setOverlay(TextView overlay) {
		this.overlay = overlay;
	}
}

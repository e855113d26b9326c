/*
 * Draws the strings of a StringWheelAdapter as a vertical column, with the selected item centred
 * between two grey lines, and lets the user drag the column to change the selection. Each move
 * adds to scrollOffset. Whenever the offset passes a whole row, currentItem shifts and the offset
 * drops by that many rows. On release, the leftover offset is rounded to the nearest row. Every
 * change of currentItem goes through setCurrent, which clamps the index and notifies the
 * registered listeners. Row height and text size come from initItems, which onMeasure runs if
 * nothing has set them yet.
 */
package com.sy.shiye.st.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.adapter.StringWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，松手后对齐到最近的一项，中间一行为当前项
 */
public class WheelDialogView extends View {

	/**
	 * The view asks for this many rows of height: with 40dp rows at density 2 that is 5 × 80 = 400
	 * px, before the parent's spec is applied.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private final Paint paint = new Paint();
	private final List changingListeners = new ArrayList();
	private StringWheelAdapter adapter;
	private int currentItem = 0;
	private float itemHeight;
	/**
	 * Drag in pixels not yet turned into whole items; after each move it lies strictly between
	 * -itemHeight and itemHeight, and release resets it to 0.
	 */
	private float scrollOffset = 0;
	private float lastY;

	public WheelDialogView(Context context) {
		super(context);
	}

	public WheelDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelDialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAdapter(StringWheelAdapter adapter) {
		this.adapter = adapter;
	}

	/** 按字号算出每行高度 */
	public void initItems() {
		float density = getResources().getDisplayMetrics().density;
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * density);
		// Text is 18dp and rows are 40dp, both scaled by density, so at density 2 they are 36 px
		// and 80 px.
		itemHeight = 40 * density;
	}

	/** 回到第一项 */
	public void resetSelection() {
		// Listeners are not notified of this change, and nothing is redrawn until refreshView or
		// another invalidate.
		currentItem = 0;
		scrollOffset = 0;
	}

	public void refreshView() {
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An itemHeight of 0 means initItems has not run.
		if (itemHeight == 0) {
			initItems();
		}
		int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || itemHeight == 0) {
			return;
		}
		float centerY = getHeight() / 2.0f;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			// Each item sits whole rows from the centre, moved by the pending drag: with
			// itemHeight 80, currentItem 3 and scrollOffset 20, item 4 is drawn at centerY + 100.
			float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
			if (y < -itemHeight || y > getHeight() + itemHeight) {
				continue;
			}
			paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
			// Subtracting half of ascent plus descent centres the glyphs vertically on y.
			canvas.drawText(adapter.getItem(i), getWidth() / 2.0f,
					y - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are still consumed when there is nothing to scroll.
		if (adapter == null || adapter.getItemsCount() == 0 || itemHeight == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// The cast truncates toward zero: with itemHeight 80, an offset of 170 gives 2 steps
			// and leaves 10, while -50 gives 0.
			int steps = (int) (scrollOffset / itemHeight);
			if (steps != 0) {
				// A downward drag gives a positive offset and moves toward earlier items, hence
				// the subtraction.
				setCurrent(currentItem - steps);
				scrollOffset -= steps * itemHeight;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Rounding snaps to the nearest item: a leftover 45 of 80 moves one item back, and 35
			// stays put.
			int step = Math.round(scrollOffset / itemHeight);
			scrollOffset = 0;
			setCurrent(currentItem - step);
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	private void setCurrent(int index) {
		// Clamped to 0 through count-1, so a drag past either end stops at the first or last item;
		// listeners fire only when the index really changes.
		int newItem = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
		if (newItem != currentItem) {
			int oldItem = currentItem;
			currentItem = newItem;
			for (int i = 0; i < changingListeners.size(); i++) {
				((OnWheelChangedListener) changingListeners.get(i)).onChanged(this, oldItem, newItem);
			}
		}
	}
}

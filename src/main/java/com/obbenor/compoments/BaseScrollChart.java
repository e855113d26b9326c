/*
 * Horizontal scroll view base for charts that turns touch input into a running horizontal offset
 * and into tap or long-press callbacks. onTouch records the down position and time. On move it
 * adds each horizontal step over 8 pixels to translateCount and requests a redraw. On up it calls
 * longClickStuff or clickStuff when the finger stayed within 7 pixels. Subclasses use the
 * protected axis bounds, paddings, labels and translateCount, and getTouchColoumn subtracts that
 * offset to map taps to columns.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.obbenor.datalib.ClickStuff;
import com.obbenor.datalib.LongClickStuff;

import java.util.List;

public class BaseScrollChart extends HorizontalScrollView implements View.OnTouchListener {
	/**
	 * lastTouch is the x of the last accepted move, translateX the latest step, and translateCount
	 * the sum of all steps; nothing in this class resets it.
	 */
	protected float lastTouch, translateX, translateCount;

	protected float ymax, ymin, xmax, xmin;

	protected float topPadding, leftPadding, rightPadding, bottomPadding;

	protected float xLabelSize;

	protected List labels;
	private float lastTouchY;
	private boolean isScroll;
	protected float clickX, clickY;
	private long startTouch;
	private ClickStuff clickStuff;
	private LongClickStuff longClickStuff;
	protected int xLabelColor;

	public BaseScrollChart(Context context) {
		super(context);
		// The view listens to its own touches, so onTouch below handles both scrolling and clicks.
		setOnTouchListener(this);
	}

	public BaseScrollChart(Context context, float ymax, float ymin, float xmax, float xmin, float bottomPadding) {

		// Chaining to the one-argument constructor installs the touch listener before the bounds
		// are stored.
		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.bottomPadding = bottomPadding;

	}

	public void render(float left, float top, float width, float height, Canvas canvas) {

	}

	public float[] getXYbyData(float x, float y, float left, float top, float width, float height, float maxValue,
			float minValue, float xmax, float xmin) {
		return null;
	}

	public void setParams(float ymax, float ymin, float xmax, float xmin, float bottomPadding) {
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.bottomPadding = bottomPadding;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Down stores the scroll anchor, the click origin and the start time used to tell a
			// long press from a tap.
			lastTouch = event.getX();
			lastTouchY = event.getY();
			clickX = event.getX();
			clickY = event.getY();
			startTouch = System.currentTimeMillis();

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// A vertical drift over 25 pixels before any horizontal scroll has begun lets the
			// parent intercept the gesture, and lastTouchY moves so the next check is relative to
			// this point.
			if (Math.abs(event.getY() - lastTouchY) > 25 && !isScroll) {
				isScroll = false;

				getParent().requestDisallowInterceptTouchEvent(false);
				lastTouchY = event.getY();
			} else if (Math.abs(event.getX() - lastTouch) > 8) {
				getParent().requestDisallowInterceptTouchEvent(true);
				float thisTouch = event.getX();
				translateX = thisTouch - lastTouch;
				translateCount += translateX;
				lastTouch = thisTouch;
				isScroll = true;
				postInvalidate();

			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			getParent().requestDisallowInterceptTouchEvent(true);
			// An up counts as a click only within 7 pixels of the down point on both axes. A press
			// held over 1000 ms goes to longClickStuff when it is set; otherwise clickStuff, if
			// set, receives the event. Each handler is first given the point and then called with
			// no arguments.
			if ((Math.abs(event.getY() - clickY) < 7 && Math.abs(event.getX() - clickX) < 7)) {
				if (System.currentTimeMillis() - startTouch > 1000 && longClickStuff != null) {
					longClickStuff.dostuff(event.getX(), event.getY());
					longClickStuff.dostuff();
				} else if (clickStuff != null) {
					clickStuff.dostuff(event.getX(), event.getY());
					clickStuff.dostuff();

				}
			}

		} else {
			// Cancel and other actions clear the scroll flag and let the parent intercept again.
			isScroll = false;
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		// Returning true consumes every event, so the rest of the gesture keeps arriving here.
		return true;
	}

	public ClickStuff getClickStuff() {
		return clickStuff;
	}

	public void setClickStuff(ClickStuff clickStuff) {
		this.clickStuff = clickStuff;
	}

	public LongClickStuff getLongClickStuff() {
		return longClickStuff;
	}

	public void setLongClickStuff(LongClickStuff longClickStuff) {
		this.longClickStuff = longClickStuff;
	}

	/**
	 * This overload takes float arguments and only stores these fields; it does not change the
	 * view's own padding.
	 */
	public void setPadding(float leftPadding, float topPadding, float rightPadding, float bottomPadding) {
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		this.topPadding = topPadding;
		this.bottomPadding = bottomPadding;

	}

	public float getLeftPadding() {
		return leftPadding;
	}

	public float getTopPadding() {
		return topPadding;
	}

	public float getRightPadding() {
		return rightPadding;
	}

	public float getBottomPadding() {
		return bottomPadding;
	}

	/*
	 * 根据坐标获得第几节，
	 */
	public int getTouchID(float clickedX, float clickedY, float width, float cellHeight, int count) {
		int id;
		// Maps a tap to a row. x must lie strictly between 0 and width, and clickedY / cellHeight,
		// truncated, must be below count. Example: y 130 with cellHeight 50 gives row 2, and -1
		// means no row.
		if (clickedX > 0 && clickedX < width) {
			if ((id = (int) (clickedY / cellHeight)) < count)
				return id;
		}
		return -1;
	}

	/*
	 * 根据坐标获得第几柱，
	 */
	public int getTouchColoumn(float clickedX, float clickedY, float cellWidth, float height, int count) {
		int id;
		// Removing the accumulated scroll measures the tap in chart coordinates. Example: a tap at
		// x 40 after translateCount -200 becomes 240, which is column 4 with cellWidth 60 when
		// count is above 4.
		clickedX -= translateCount;
		System.out.println("translateCount" + translateCount);
		// Returns -1 for taps left of the chart start, outside 0..height vertically, or past the
		// last column.
		if (clickedX >= 0 && clickedY > 0 && clickedY < height) {
			if ((id = (int) (clickedX / cellWidth)) < count) {

				return id;

			}
		}

		return -1;
	}

	public float getxLabelSize() {
		return xLabelSize;
	}

	public void setxLabelSize(float xLabelSize) {
		this.xLabelSize = xLabelSize;

	}

	public List getLabels() {
		return labels;
	}

	public void setLabels(List labels) {
		this.labels = labels;
	}

	public int getxLabelColor() {
		return xLabelColor;
	}

	public void setxLabelColor(int xLabelColor) {
		this.xLabelColor = xLabelColor;
	}
}

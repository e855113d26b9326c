/*
 * Base for charts that scroll vertically by dragging, built on a HorizontalScrollView. onTouch
 * adds each vertical drag step to translateCount and posts a redraw, and subclasses overriding the
 * empty render can read that offset with the stored axis bounds and paddings. The constructor does
 * not register the listener, so onTouch runs only after a caller passes this view to
 * setOnTouchListener.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class BaseScrollVerticalChart extends HorizontalScrollView implements View.OnTouchListener {
	/**
	 * translateY holds only the latest step, while translateCount sums every step and is never
	 * reset here.
	 */
	protected float lastTouch, translateY, translateCount;

	protected float ymax, ymin, xmax, xmin;

	protected float leftPadding, bottomPadding;

	protected boolean canTouch = true;

	public BaseScrollVerticalChart(Context context) {
		super(context);

	}

	public BaseScrollVerticalChart(Context context, float ymax, float ymin, float xmax, float xmin, float leftpadding) {

		// Chains to the base constructor; bottomPadding stays 0 with this constructor.
		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding = leftpadding;

	}

	public BaseScrollVerticalChart(Context context, float ymax, float ymin, float xmax, float xmin, float leftpadding, float bottompadding) {

		this(context);
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding = leftpadding;
		this.bottomPadding = bottompadding;

	}

	public void render(float left, float top, float width, float height, Canvas canvas) {

	}

	/**
	 * Replaces all four bounds and both paddings in one call.
	 */
	public void setParams(float ymax, float ymin, float xmax, float xmin, float leftpadding, float bottompadding) {
		this.xmax = xmax;
		this.xmin = xmin;
		this.ymax = ymax;
		this.ymin = ymin;
		this.leftPadding = leftpadding;
		this.bottomPadding = bottompadding;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Down takes the gesture from the parent and sets the anchor for the first move.
				this.getParent().requestDisallowInterceptTouchEvent(true);
				lastTouch = event.getY();

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				this.getParent().requestDisallowInterceptTouchEvent(true);

				// Every move is applied, however small. Example: lastTouch 300 and y 290 give
				// translateY -10, so translateCount drops by 10.
				float thisTouch = event.getY();
				translateY = thisTouch - lastTouch;
				translateCount += translateY;
				lastTouch = thisTouch;

				this.postInvalidate();

			} else {
				// Up, cancel and other actions let the parent intercept again.
				this.getParent().requestDisallowInterceptTouchEvent(false);
			}

		} catch (IllegalArgumentException e) {
			// The exception is printed and the event is still reported as consumed.
			e.printStackTrace();
		}
		return true;
	}

}

/*
 * Custom view that fills the largest circle fitting its measured size, centered, in one settable
 * color that defaults to blue.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView  extends View{
	private int color=Color.BLUE;
	private int viewWidth;
	private int viewHeight;
	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	
	}
	
	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}

	public CircleView(Context context) {
		super(context);
	
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		viewWidth = this.getMeasuredWidth();
		viewHeight = this.getMeasuredHeight();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		// Radius is half the smaller side: a 300x200 view gets center (150,100) and radius 100,
		// with integer division dropping odd halves.
		if (viewWidth < viewHeight) {
			canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2,
					paint);
		} else {
			canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewHeight / 2,
					paint);
		}
	
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		// Only stores the color; it appears on the next draw.
		this.color = color;
	}
	
}

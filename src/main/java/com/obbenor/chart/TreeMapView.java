package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obbenor.datalib.DataRect;
import com.obbenor.datalib.RectCell;
import com.obbenor.utils.CalcSquarified;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>TreeMap视图.</p>
 */
public class TreeMapView extends View {
	
	/**
	 * Stays null until setDataSets runs, and onDraw draws nothing until then.
	 */
	private List<RectCell> cells;
	private int viewWidth;
	private int viewHeight;
	private List<DataRect> dataSets;
	private float totalValue = 0f;
	private int[] colors = { Color.parseColor("#2abff3"),
			Color.parseColor("#c6b8b6"), Color.parseColor("#f3a113"),
			Color.parseColor("#d84d32"), Color.parseColor("#c3b886"),
			Color.parseColor("#f4a1a3"), Color.parseColor("#d84f32") };

	public TreeMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TreeMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TreeMapView(Context contxt) {
		super(contxt);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The measured size is stored, and the drawn rectangles are scaled to it, the layout
		// covering 6 by 4 cell units.
		viewWidth = this.getMeasuredWidth();
		viewHeight = this.getMeasuredHeight();
		Paint eraser = new Paint();
		eraser.setAntiAlias(true);
		float width, height;
		for (int i = 0; cells != null && i < cells.size(); i++) {
			RectCell cell = cells.get(i);
			// Cell i takes colors[i % colors.length], so the colours repeat after seven cells.
			eraser.setColor(colors[i % colors.length]);
			width = viewWidth / 6f;
			height = viewHeight / 4f;
			float left = width * cell.getStartX();
			float top = height * cell.getStartY();
			float right = width * cell.getStartX() + width * cell.getWidth();
			float bottom = height * cell.getStartY() + height
					* cell.getHeight();
			canvas.drawRect(new RectF(left, top, right, bottom), eraser);
		}
	}

	public List<DataRect> getDataSets() {
		return dataSets;
	}

	public void setDataSets(List<DataRect> dataSets) {
		this.dataSets = dataSets;
		// Sorts the caller's list in place.
		Collections.sort(dataSets, new DataRect.ComparatorRect());
		// CalcSquarified.cells is a static list shared by every caller. It is emptied before each
		// run, and cells then takes a copy of that list.
		CalcSquarified.cells.clear();
		DataRect rects[] = new DataRect[dataSets.size()];
		// Reset so that repeated calls do not add to the previous total.
		totalValue = 0;
		for (int i = 0; i < dataSets.size(); i++) {
			rects[i] = dataSets.get(i);
			totalValue += dataSets.get(i).getValue();
		}
		CalcSquarified.squarified(6, 4, 0, 0, rects); 
		cells = new ArrayList<RectCell>(CalcSquarified.cells);
		for (RectCell c : cells)
			Log.i("chart",c.toString());
	}
}

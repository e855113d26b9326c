/*
 * Draws horizontal bars in rows down the view, placing each row by its y value times a fixed step,
 * and scrolls the canvas vertically when the last row falls below the view. setDatasets takes a
 * list of DataBar arrays. It also replaces the per-position label flags with an all-false array
 * sized to the first array, so setIsShowLabels must come after it for labels to appear. onDraw
 * registers the view as its own touch listener while canTouch is set, then calls render with the
 * view's local bounds. render reads translateCount, clamps it, translates the canvas when content
 * overflows, then draws bars, bar labels and y-axis labels, reusing barPaint for all three.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarChartCanVerticalScroll extends BaseScrollVerticalChart {
	public static final int LEFT = 0; // 横坐标（y轴）标签在左边
	public static final int TOP = 1;   // 横坐标（y轴）标签在上边
	private Paint barPaint;
	private Paint labelPaint;
	/**
	 * Vertical gap between rows; each row advances barHeight + barMinPadding pixels, 130 with the
	 * defaults.
	 */
	private float barMinPadding;
	/**
	 * Holds DataBar[] arrays; all arrays draw into the same rows, each bar placed by its own y
	 * value.
	 */
	private List datasets;
	private int labelColor;
	private boolean defaultPadding;
	private boolean showZeroY;
	private Paint zeroYPaint;
	private List labels;
	private List yLabels;
	/**
	 * Thickness in pixels of each drawn bar, measured down from its row top.
	 */
	private float barHeight;
	private int barLabelColor;
	private int axisLableColor;// 默认,blue
	private int axisLabelSize;// px
	private int barLabelSize;// px
	/**
	 * Label visibility by bar position within each array; null means every bar label is shown.
	 */
	private boolean[] isShowLabels;
	/**
	 * Not set in initDefaultParams, so it starts at 0, the LEFT layout; values other than LEFT and
	 * TOP draw no y-axis labels.
	 */
	private int axisLabelType;// y轴标签默认在左边

	public BarChartCanVerticalScroll(Context parentView) {
		super(parentView);
		initDefaultParams();

	}

	public BarChartCanVerticalScroll(Context parentView, float xmin, float ymin, float xmax,
			float ymax, float lefttPadding) {
		super(parentView, xmin, ymin, xmax, ymax, lefttPadding);

		initDefaultParams();
	}

	private void initDefaultParams() {
		barPaint = new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);

		// 坐标点的标签
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		barMinPadding= 80f ;
		datasets = new ArrayList();
		labelColor = Color.rgb(85, 92, 92);

		defaultPadding = true;
		barHeight = 50;
		showZeroY = false;
		zeroYPaint = new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
		axisLabelSize = 25;// px
		barLabelSize = 25;// px
		labels = new ArrayList();
		yLabels = new ArrayList();
		barLabelColor = Color.rgb(11, 84, 115);
		axisLableColor = Color.BLUE;// 默认,blue
	}

	@Override
	public void render(float startX, float startY, float width, float height,
			Canvas canvas) {
		// Positive offsets are reset to zero, so content can only be moved up from its resting
		// position, never pushed down.
		if (translateCount >= 0) {
			translateCount = 0;
		}
		// Nothing is drawn for a null or empty list or an empty first or last array. The last-bar
		// lookups below index the final array, so that array must not be empty either.
		if (datasets == null || datasets.size() == 0
				|| ((DataBar[]) (datasets.get(0))).length == 0
				|| ((DataBar[]) (datasets.get(datasets.size()-1))).length == 0)
			return;

		// 最后一个bar超出可见高度时，按滑动距离平移画布
		float[] pointscreen=getXYbyData(startX,startY,width,height,height,startY,startX,startY,0,((DataBar[])(datasets.get(datasets.size()-1)))[((DataBar[])(datasets.get(datasets.size()-1))).length-1].getYvalue());
		// Only the y from the call above is used, and it ignores the range arguments: it is startY
		// + step × y. E.g. y = 9, step 130, barHeight 50 and startY 0 put the last bar's bottom at
		// 1220, past a 1000px view, so the canvas is translated; when content fits, no translation
		// happens.
		if (pointscreen[1]+this.barHeight>(height-startY)) {
			// Caps the upward travel so the last row's trailing gap ends flush with the view
			// bottom.
			if(Math.abs(translateCount)>=getScreenTranslate( startX, startY, width, height)){
				translateCount=-getScreenTranslate( startX, startY, width, height);
			}
			canvas.translate(0, translateCount);
		}

		// Metrics come from barPaint at barLabelSize, the paint and size used for bar labels.
		barPaint.setTextSize(barLabelSize);
		// Read once before the loop; the baseline below subtracts (bottom + top) / 2 from the
		// bar's mid-height to center the text, e.g. top −23 and bottom 6 put the baseline 8.5px
		// below the middle.
		Paint.FontMetricsInt fontMetrics = barPaint.getFontMetricsInt();
		// 画出各个bar
		for (Iterator itr = datasets.iterator(); itr.hasNext();) {
			DataBar[] linevs = (DataBar[]) itr.next();
			for (int i = 0; i < linevs.length; i++) {
				// 每个bar的颜色
				barPaint.setColor(linevs[i].getBarColor());
				pointscreen = getXYbyData(startX, startY, width, 
						height, this.ymax, this.ymin, this.xmax, this.xmin,
						linevs[i].getXvalue(), linevs[i].getYvalue());
				// The bar spans from the screen x of data value 0 to the bar's own x, and from its
				// row top down barHeight pixels.
				float[] bar0 = getXYbyData(startX, startY, width,
						height, this.ymax, this.ymin, this.xmax, this.xmin, 0f,
						0f);
				canvas.drawRect(bar0[0], pointscreen[1], pointscreen[0],
						pointscreen[1] + this.barHeight, barPaint);

				// Color, size and alignment are set again for every bar because the same paint was
				// just given the bar's own color.
				barPaint.setColor(barLabelColor);
				barPaint.setTextSize(barLabelSize);
				barPaint.setTextAlign(Paint.Align.LEFT);
				// Indexed by the bar's position i in each array. The same flags apply to every
				// dataset; positions beyond the array's end count as hidden.
				if(isShowLabels==null||(i<isShowLabels.length&&isShowLabels[i])){//isShowLabels==null时,默认都显示标签
				canvas.drawText(
						linevs[i].getLabel(),
						pointscreen[0],
						pointscreen[1] + this.barHeight / 2
								- (fontMetrics.bottom + fontMetrics.top) / 2f,  
						barPaint); 
				
				}
			}
		}
		// 画出y轴的label
		for (Iterator itr = yLabels.iterator(); itr.hasNext();) {
			DataTxtLabel txtlable = (DataTxtLabel) itr.next();
			switch (axisLabelType) {
			case LEFT:
				// With xmin at 0 this x is startX + leftPadding, so subtracting half of
				// leftPadding centers the text in the left padding strip; the baseline sits at the
				// row's mid-height without font correction.
				pointscreen = getXYbyData(startX, startY, width, height,
						this.ymax, this.ymin, this.xmax, this.xmin,
						0, txtlable.getValue());
				barPaint.setColor(axisLableColor);
				barPaint.setTextSize(axisLabelSize);
				barPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(txtlable.getLabel(), pointscreen[0]
						- leftPadding / 2f, pointscreen[1] + this.barHeight / 2,
						barPaint);
				break;
			case TOP:
				pointscreen = getXYbyData(startX, startY, width, height,
						this.ymax, this.ymin, this.xmax, this.xmin,
						0, txtlable.getValue());
				barPaint.setColor(axisLableColor);
				barPaint.setTextSize(axisLabelSize);
				barPaint.setTextAlign(Paint.Align.LEFT);
				// Text starts at the axis x with its baseline barMinPadding × 0.1 above the row
				// top, 8px at the default padding of 80.
				canvas.drawText(txtlable.getLabel(), pointscreen[0],
						pointscreen[1]-barMinPadding*0.1f, barPaint);
				break;
			default:
				break;
			}
		}
	}
	
	
	/**
	 * 超过height时，返回当前屏幕向上平移时的最大值（用于bar显示在手机屏幕上）
	 */
	private float getScreenTranslate(float startX, float startY, float width,
			float height) {
		
		// Equals (y + 1) × step minus the visible height, with y from the last bar of the last
		// array; e.g. y = 9, step 130, height 1000 and startY 0 give 1300 − 1000 = 300px of upward
		// travel.
		return ((DataBar[]) (datasets.get(datasets.size()-1)))[((DataBar[]) (datasets.get(datasets.size()-1))).length-1].getYvalue()*(this.barHeight+barMinPadding)+(barHeight+barMinPadding)-(height-startY);
	}

	/**
	 * 根据data的坐标点（x,y）映射到屏幕的像素点(x1,y1)
	 * 
	 * @param startX
	 * @param startY
	 * @param width
	 * @param height
	 * @param ymax2
	 * @param ymin2
	 * @param xmax2
	 * @param xmin2
	 * @param x
	 * @param y
	 */
	private float[] getXYbyData(float startX, float startY, float width,
			float height, float ymax2, float ymin2, float xmax2, float xmin2,
			float x, float y) {
		float[] xyResult = { 0, 0 };

		// Maps [xmin, xmax] linearly onto startX + leftPadding up to width; e.g. leftPadding 100,
		// width 600, range 0..100 and x = 50 give 350. Equal xmax and xmin divide by zero.
		xyResult[0] = startX + leftPadding + (x - xmin2) * (width - (startX + leftPadding)) / (xmax2 - xmin2);
		// The row index times the step, so y = 2 with the default step lands 260px below startY.
		xyResult[1] = startY + (barHeight+barMinPadding)* y;
		return xyResult;
	}

	public Paint getBarPaint() {
		return barPaint;
	}

	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}

	public float getBarMinPadding() {
		return barMinPadding;
	}

	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		
		defaultPadding = false;
	}
	
	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public List getDatasets() {
		return datasets;
	}

	public void setDatasets(List datasets) {
		this.datasets = datasets;
		// Replacing the datasets discards earlier flags; the new array is all false, so no bar
		// label is drawn until flags are set. A null list gives a zero-length array, which also
		// hides every label.
		isShowLabels=new boolean[datasets==null||datasets.size()<=0?0:((DataBar[])datasets.get(0)).length];
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		// Pushes the color onto the current labelPaint only; a paint passed to setLabelPaint
		// afterwards does not receive it.
		labelPaint.setColor(labelColor);
	}

	public boolean isDefaultPadding() {
		return defaultPadding;
	}

	public void setDefaultPadding(boolean defaultPadding) {
		this.defaultPadding = defaultPadding;
	}
	
	public boolean isShowZeroY() {
		return showZeroY;
	}

	public void setShowZeroY(boolean showZeroY) {
		this.showZeroY = showZeroY;
	}

	public Paint getZeroYPaint() {
		return zeroYPaint;
	}

	public void setZeroYPaint(Paint zeroYPaint) {
		this.zeroYPaint = zeroYPaint;
	}

	public List getLabels() {
		return labels;
	}

	public void setLabels(List labels) {
		this.labels = labels;
	}

	public List getyLabels() {
		return yLabels;
	}

	public void setyLabels(List yLabels) {
		this.yLabels = yLabels;
	}

	public float getBarHeight() {
		return barHeight;
	}

	public void setBarHeight(float barHeight) {
		this.barHeight = barHeight;
	}

	public int getBarLabelColor() {
		return barLabelColor;
	}

	public void setBarLabelColor(int barLabelColor) {
		this.barLabelColor = barLabelColor;
	}

	public int getAxisLableColor() {
		return axisLableColor;
	}

	public void setAxisLableColor(int axisLableColor) {
		this.axisLableColor = axisLableColor;
	}

	public int getAxisLabelSize() {
		return axisLabelSize;
	}

	public void setAxisLabelSize(int axisLabelSize) {
		this.axisLabelSize = axisLabelSize;
	}

	public int getBarLabelSize() {
		return barLabelSize;
	}

	public void setBarLabelSize(int barLabelSize) {
		this.barLabelSize = barLabelSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float height = this.getHeight();
		float top = this.getTop();
		// Registration repeats on every draw while canTouch is true; turning canTouch off does not
		// remove a listener already set.
		if(canTouch){
	        // 支持图表的滑动特性
			this.setOnTouchListener(this);
			
		} 

		// Passes the view's local origin and its width and height as sizes.
		render(0 , 0, getWidth(),getHeight(), canvas);
	}

	public boolean[] getIsShowLabels() {
		return isShowLabels;
	}

	public void setIsShowLabels(boolean[] isShowLabels) {
		this.isShowLabels = isShowLabels;
	}

	public int getAxisLabelType() {
		return axisLabelType;
	}

	public void setAxisLabelType(int axisLableType) {
		this.axisLabelType = axisLableType;
	}

	/**
	 * Read in onDraw, so the change takes effect on the next draw.
	 */
	public void setCanTouch(boolean b) {
		this.canTouch=b;
		
	}
}

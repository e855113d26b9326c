/*
 * Draws a back-to-back horizontal bar chart around a vertical center line. Bars from
 * datasets.get(0) grow leftwards and bars from datasets.get(1) grow rightwards. Each bar sits in a
 * row set by its y value and extends in proportion to its x value. datasets holds List<DataBar[]>
 * entries; render reads only the first two, and setDatasets sizes showLabelByIndex from the first
 * array. Each DataBar supplies its bar color and optional path effect. Labels are drawn beside bar
 * ends when that side's flag is set, and row spacing comes from setBarMinPadding or is derived in
 * render.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.List;

public class BothBarChart extends BaseChart {
	private float barMinPadding;// bar之间的间隔
	private Paint labelPaint;// 标题文字画笔
	private Paint barLeftLabelPaint,barRightLabelPaint;// 标题文字画笔
	private Paint barPaint = new Paint();// bar画笔
	private List datasets;// 数据集
	private int barLeftLabelSize,barRightLabelSize;// 标题文字大小
	private int labelColor;
	private int barLeftLabelColor,barRightLabelColor;
	/**
	 * While true, render recomputes barMinPadding on every call.
	 */
	private boolean defaultPadding;
	private boolean showZeroY;
	private Paint zeroYPaint;
	private int lineColor;
	private float lineWidth;
	private Paint linePaint;
	private boolean[] showLabelByIndex;// 第几个的label是否需要显示
	private boolean leftShowLabels = false,rightShowLabels = false;

	public BothBarChart() {
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);
		labelPaint = new Paint();
		barLeftLabelPaint = new Paint();
		barRightLabelPaint = new Paint();
		barRightLabelPaint.setAntiAlias(true);
		barLeftLabelPaint.setAntiAlias(true);
		labelPaint.setAntiAlias(true);
		barMinPadding = 10;
		datasets = new ArrayList();
		this.labelColor = Color.rgb(11, 84, 115);
		this.barRightLabelColor =Color.rgb(11, 84, 115);
		this.barLeftLabelColor = Color.rgb(11, 84, 115);
		defaultPadding = true;
		showZeroY = false;
		zeroYPaint = new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
		lineWidth = 2;
		lineColor = Color.BLUE;
		linePaint = new Paint();
		linePaint.setColor(lineColor);
	}

	@Override
	public void render(float left, float top, float right, float bottom, float ymax, float ymin, float xmax, float xmin, Canvas canvas) {

		// Derived padding needs more than two entries. total counts them and is multiplied by the
		// length of the first DataBar array. Example: width 600, 3 entries, arrays of 4 and xmax -
		// xmin 8 give 600 / (12 + 4) * 0.5 = 18.75.
		if (defaultPadding&& datasets.size()>2) {
			int total = 0;
			total = datasets.size();
			barMinPadding = ((right - left) / (((DataBar[]) ((List) datasets.get(0)).get(0)).length * total + (xmax-xmin) / 2)) * 0.5f;
		
		}
		// Width and color are applied again on each render, so setLineWidth and setLineColor take
		// effect.
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setColor(lineColor);
		float centerLine = (right - left)  / 2 + left;
		canvas.drawLine(centerLine, top, centerLine, bottom, linePaint);
		// The area height is split into ymax rows, and the gap is subtracted to give the bar
		// height; row centers lie at top + (gap + height) * y. Example: height 400, ymax 8 and gap
		// 10 give 40-pixel bars, with row 2 at top + 100.
		float barunitheight = ((bottom - top) / ymax) - barMinPadding;
		int setNum = 0;
			// setNum stays 0, so this loop draws only the left-hand set.
			for (DataBar[] primitivearray : (List<DataBar[]>) datasets.get(setNum)) {
				for (int i = 0; i < primitivearray.length; i++) {
					barPaint.setColor(primitivearray[i].getBarColor());
					if (primitivearray[i].getEff() != null) {
						barPaint.setStyle(Paint.Style.STROKE);
						barPaint.setPathEffect(primitivearray[i].getEff());
					} else {
						barPaint.setStyle(Paint.Style.FILL);
						barPaint.setPathEffect(null);
					}
					// With a negative xmin every bar and label is skipped, after the paint has
					// already been configured.
					if (xmin < 0f)
						continue;
					float rightlinePath = primitivearray[i].getXvalue();
					float yLevel = primitivearray[i].getYvalue();
					// The bar start moves from the center toward left in proportion to x over half
					// of xmax. Example: center 300, left 0, xmax 10 and x 2.5 give 300 - 150 =
					// 150.
					float currentleft=centerLine + rightlinePath * (left - centerLine) / (xmax / 2);
					// Bars are drawn only when x exceeds xmin. The top edge sits 20 pixels above
					// the symmetric half height, and the right edge stops half a line width left
					// of center.
					if (xmin < primitivearray[i].getXvalue()) {
						canvas.drawRect(currentleft, top + (barMinPadding + barunitheight) * yLevel - barunitheight / 2 - 20, centerLine - lineWidth/2,top + (barMinPadding + barunitheight) * yLevel + barunitheight / 2, barPaint);
				
					}

					barLeftLabelPaint.setTextAlign(Paint.Align.LEFT);
					barLeftLabelPaint.setColor(barLeftLabelColor);
					// The label is measured and drawn with labelPaint, so its color follows
					// setLabelColor.
					Paint.FontMetricsInt fontPara = labelPaint.getFontMetricsInt();
					Rect rect = new Rect();
					labelPaint.getTextBounds(primitivearray[i].getLabel(), 0, primitivearray[i].getLabel().length(), rect);
					// The label ends 10 pixels left of the bar start. Its baseline is 20 pixels
					// above the row center plus half the font height.
					if (leftShowLabels)
						canvas.drawText(primitivearray[i].getLabel(), currentleft - rect.width() - 10, top + (barMinPadding + barunitheight) * yLevel - barunitheight / 2 - 20 + barunitheight / 2 + (fontPara.bottom - fontPara.top) / 2, labelPaint);
				}
			}
			for (DataBar[] primitivearray : (List<DataBar[]>) datasets.get(1)) {
				for (int i = 0; i < primitivearray.length; i++) {
					barPaint.setColor(primitivearray[i].getBarColor());
					if (primitivearray[i].getEff() != null) {
						barPaint.setStyle(Paint.Style.STROKE);
						barPaint.setPathEffect(primitivearray[i].getEff());
					} else {
						barPaint.setStyle(Paint.Style.FILL);
						barPaint.setPathEffect(null);
					}
					if (xmin < 0f)
						continue;
					float rightlinePath = primitivearray[i].getXvalue();
					float yLevel = primitivearray[i].getYvalue();
					// Mirrors the left case: the bar end moves from center + lineWidth toward
					// right. Example: center 300, lineWidth 2, right 600, xmax 10 and x 5 give 302
					// + 298 = 600.
					float currentright=centerLine+lineWidth - (centerLine + lineWidth - right) / (xmax / 2) * rightlinePath;

					if (xmin < primitivearray[i].getXvalue()) {
						// Right bars start half a line width past the center, mirroring the left
						// gap.
						canvas.drawRect(centerLine + lineWidth/2, top + (barMinPadding + barunitheight) * yLevel - barunitheight / 2 - 20, currentright, top + (barMinPadding + barunitheight) * yLevel + barunitheight / 2, barPaint);
	
					}

					barRightLabelPaint.setTextAlign(Paint.Align.LEFT);
					barRightLabelPaint.setColor(barRightLabelColor);
					Paint.FontMetricsInt fontPara = labelPaint.getFontMetricsInt();
					Rect rect = new Rect();
					labelPaint.getTextBounds(primitivearray[i].getLabel(), 0, primitivearray[i].getLabel().length(), rect);
					// Right labels start 10 pixels past the bar end.
					if (rightShowLabels)
						canvas.drawText(primitivearray[i].getLabel(), currentright + 10, top + (barMinPadding + barunitheight) * yLevel - barunitheight / 2 - 20 + barunitheight / 2 + (fontPara.bottom - fontPara.top) / 2, labelPaint);
					
				}

			}
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	/**
	 * @return the barPaint
	 */
	public Paint getBarPaint() {
		return barPaint;
	}

	/**
	 * @param barPaint
	 *            the barPaint to set
	 */
	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}

	/**
	 * @return the barMinPadding
	 */
	public float getBarMinPadding() {
		return barMinPadding;
	}

	/**
	 * @param barMinPadding
	 *            the barMinPadding to set
	 */
	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		// Setting the gap explicitly turns off the derived padding in render.
		defaultPadding = false;
	}

	/**
	 * @return the labelPaint
	 */
	public Paint getLabelPaint() {
		return labelPaint;
	}

	/**
	 * @param labelPaint
	 *            the labelPaint to set
	 */
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public List getDatasets() {
		return datasets;
	}

	public void setDatasets(List datasets) {
		// A null or empty list gives zero flags. Otherwise the first entry must hold at least one
		// array, and that array's length sets the flag count.
		showLabelByIndex = new boolean[datasets != null && datasets.size() > 0 ? ((DataBar[])((List)datasets.get(0)).get(0)).length : 0];
		this.datasets = datasets;
	}

	public void setShowLabelByIndex(int i, boolean show) {
		// Out-of-range indexes are ignored.
		if (i >= 0 && i < showLabelByIndex.length)
			showLabelByIndex[i] = show;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		// The paint is updated right away because render draws the bar labels with labelPaint.
		labelPaint.setColor(labelColor);
	}

	public int getBarLeftLabelColor() {
		return barLeftLabelColor;
	}
	public void setBarLeftLabelColor(int barLeftLabelColor) {
		this.barLeftLabelColor = barLeftLabelColor;
		barLeftLabelPaint.setColor(barLeftLabelColor);
	}
	public int getBarRightLabelColor() {
		return barRightLabelColor;
	}
	public void setBarRightLabelColor(int barRightLabelColor) {
		this.barRightLabelColor = barRightLabelColor;
		barRightLabelPaint.setColor(barRightLabelColor);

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

	public void setLeftLableSize(int size) {
		barLeftLabelSize = size;
		// Only this side's paint gets the size.
		barLeftLabelPaint.setTextSize(size);

	}
	public void setRightLableSize(int size) {
		barRightLabelSize = size;
		barRightLabelPaint.setTextSize(size);

	}
	public void setRightShowLables(boolean show) {
		// render checks this flag before drawing labels for datasets.get(1).
		this.rightShowLabels = show;
	}
	public void setLeftShowLables(boolean show) {
		// render checks this flag before drawing labels for datasets.get(0).
		this.leftShowLabels = show;
	}
}

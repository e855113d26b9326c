/*
 * Draws a bubble chart in which each DataBobble is a circle placed by its x and y values and sized
 * by its value. A bubble can also carry a pointer label above it and its value text at its center.
 * render first scans the data for the value range, then maps values linearly to radii between
 * minCirRadius and maxCirRadius. disPlayAnimation runs a background thread that raises
 * animationProgress and asks the given view to redraw. render reveals one bubble per ten steps of
 * that counter and fades the newest one in.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.obbenor.datalib.DataBobble;

import java.util.ArrayList;
import java.util.List;

public class BobbleChart extends BaseChart {
	/**
	 * Holds DataBobble elements; render casts each one.
	 */
	private List dataSets = new ArrayList();
	/**
	 * Radius bounds in pixels: the smallest value gets minCirRadius and the largest gets
	 * maxCirRadius.
	 */
	private float maxCirRadius = 5, minCirRadius = 2;
	private Paint cirfPaint = new Paint();
	/**
	 * Pixels of radius per unit of value; render recomputes it, so a value from setUnitValue lasts
	 * only until the next render.
	 */
	private float unitValue;
	private float labelArrow, maxValue, minValue;
	private int labelColor;
	private int labelSize;
	private boolean displayValue, displayLabel;
	/**
	 * animationProgress counts from 0 up to animationEnd; the animation thread writes it and
	 * render reads it.
	 */
	int animationProgress, animationEnd;
	private boolean animating;
	private int visibleCount;
	public BobbleChart() {
		cirfPaint.setAntiAlias(true);
	}

	@Override
	public void render(float left, float top, float right, float bottom, float ymax, float ymin, float xmax, float xmin, Canvas canvas) {

		// The range starts at 0, so it always includes zero: values 3..8 give the range 0..8. If
		// every value is 0, the divisor below is 0 and unitValue comes out infinite or NaN by
		// float division.
		maxValue = 0;
		minValue = 0;
		for (Object dataSet : dataSets) {
			DataBobble dataBobble = (DataBobble) dataSet;
			if (dataBobble.getValue() > maxValue) {
				maxValue = dataBobble.getValue();
			}
			if (dataBobble.getValue() < minValue) {
				minValue = dataBobble.getValue();
			}
		}
		// Example with radii 5 and 2 and values 0..6: unitValue is 3 / 6 = 0.5, so a value of 4
		// gets a radius of 2 + 0.5 * 4 = 4.
		unitValue = (maxCirRadius - minCirRadius) / (maxValue - minValue);
		labelArrow = 5;
		// Insetting by the largest radius keeps bubbles at the data extremes inside the given
		// rectangle.
		left = left + maxCirRadius;
		right = right - maxCirRadius;
		top = top + maxCirRadius;
		bottom = bottom - maxCirRadius;
		// During animation one bubble appears per ten progress steps, so progress 37 shows 3
		// bubbles.
		if (animating)
			visibleCount = animationProgress / 10;
		else
			visibleCount = dataSets.size();
		for (int i = 0; i < visibleCount; i++) {
			DataBobble data = (DataBobble) dataSets.get(i);
			float[] xy = new float[2];
			// Linear mapping. The y term multiplies by top - bottom, which is negative, so larger
			// y values sit higher on screen. Example: ymin 0, ymax 10 and yValue 5 land halfway
			// between bottom and top.
			xy[0] = ((data.getxValue() - xmin) * (right - left)) / (xmax - xmin) + left;
			xy[1] = ((data.getyValue() - ymin) * (top - bottom)) / (ymax - ymin) + bottom;
			cirfPaint.setColor(data.getColor());
			// Over its ten reveal steps the newest bubble's alpha rises from 25 to 160 as progress
			// % 10 runs from 0 to 9; the other bubbles use 175.
			if (i == visibleCount - 1 && animating)
				cirfPaint.setAlpha(25 + animationProgress % 10 * 15);
			else
				cirfPaint.setAlpha(175);
			canvas.drawCircle(xy[0], xy[1], minCirRadius + unitValue * (data.getValue() - minValue), cirfPaint);
			cirfPaint.setTextSize(labelSize);
			Paint.FontMetricsInt fontPara = cirfPaint.getFontMetricsInt();

			// Font-metric top is negative, so leading - top gives a positive text height that
			// sizes the label box.
			float labelHei = fontPara.leading - fontPara.top;
			if (displayLabel) {
				// Null or blank labels skip both the label box and the value text.
				if (data.getLabel() != null && !data.getLabel().trim().equals("")) {
					cirfPaint.setTextSize(labelSize);
					cirfPaint.setTextAlign(Paint.Align.CENTER);
					float lwidth = cirfPaint.measureText(data.getLabel());
					// Builds a triangle pointing down at the top of the circle, labelArrow pixels
					// high and twice that wide, drawn in the bubble color. The rounded box above
					// it is padded by one text height on each side of the text.
					Path thebarpath = new Path();
					thebarpath.moveTo(xy[0], xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)));
					thebarpath.lineTo(xy[0] - labelArrow, xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)) - labelArrow);
					thebarpath.lineTo(xy[0] + labelArrow, xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)) - labelArrow);

					canvas.drawPath(thebarpath, cirfPaint);
					canvas.drawRoundRect(new RectF(xy[0] - lwidth / 2 - labelHei, xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)) - labelArrow - 1.2f * labelHei, xy[0] + lwidth / 2 + labelHei, xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)) - labelArrow * 0.95f), 5, 5, cirfPaint);
					// setColor also replaces the alpha, so the alpha is set again after the switch
					// to the text color.
					cirfPaint.setColor(labelColor);
					if (i == visibleCount - 1 && animating)
						cirfPaint.setAlpha(30 + animationProgress % 10 * 25);
					else
						cirfPaint.setAlpha(255);
					canvas.drawText(data.getLabel(), xy[0], xy[1] - (minCirRadius + unitValue * (data.getValue() - minValue)) - labelArrow - 0.3f * labelHei, cirfPaint);

				}
			}
			// Value text is centered on the bubble but drawn only when the bubble also has a
			// non-blank label.
			if (displayValue) {
				if (data.getLabel() != null && !data.getLabel().trim().equals("")) {
					cirfPaint.setColor(labelColor);
					cirfPaint.setTextAlign(Paint.Align.CENTER);
					cirfPaint.setTextSize(labelSize);
					if (i == visibleCount - 1 && animating)
						cirfPaint.setAlpha(30 + animationProgress % 10 * 25);
					else
						cirfPaint.setAlpha(255);
					canvas.drawText(data.getValue() + "", xy[0], xy[1] + labelHei * 0.3f, cirfPaint);
				}
			}

		}
	}

	public List getDataSets() {
		return dataSets;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}

	public float getMaxCirRadius() {
		return maxCirRadius;
	}

	public void setCirRadius(float maxCirRadius, float minCirRadius) {
		this.maxCirRadius = maxCirRadius;
		this.minCirRadius = minCirRadius;
	}

	public Paint getCirfPaint() {
		return cirfPaint;
	}

	public void setCirfPaint(Paint cirfPaint) {
		this.cirfPaint = cirfPaint;
	}

	public void setUnitValue(float unitValue) {
		this.unitValue = unitValue;
	}

	public float getLabelArrow() {
		return labelArrow;
	}

	public void setLabelArrow(float labelArrow) {
		this.labelArrow = labelArrow;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public int getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public boolean isDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(boolean displayValue) {
		this.displayValue = displayValue;
	}

	public boolean isDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(boolean displayLabel) {
		this.displayLabel = displayLabel;
	}
	
	public void disPlayAnimation(final View view,final int dur){
		// The end is set to ten steps per item plus nine, so the last bubble finishes fading. Each
		// step sleeps dur ms, so 4 items at 20 ms take about (40 + 9) * 20 = 980 ms.
		animating = true;
		animationProgress = 0;
		animationEnd = dataSets.size()*10+9;
		new Thread(new Runnable(){
			@Override
			public void run() {
				while(animationProgress<animationEnd){
					animationProgress++;
					view.postInvalidate();
					try {
						Thread.sleep(dur);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// When the loop ends, animating clears and a final redraw shows every bubble at
				// its normal alpha.
				animating = false;
				view.postInvalidate();
			}
		}).start();

	}
}

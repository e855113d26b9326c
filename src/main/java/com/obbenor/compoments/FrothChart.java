/*
 * Draws a bubble chart. Each DataFroth in the list becomes a circle placed by its x and y inside
 * the plot box and sized by its value, with an optional pointer-and-box label above it and the
 * value text at its centre. render recomputes the value range and the radius scale on every call,
 * then draws the first visibleCount points. disPlayAnimation runs a background thread that
 * advances animProgress and requests redraws, so render reveals the points one by one while the
 * newest one fades in. The volatile fields are the state shared between that thread and the
 * drawing thread.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.obbenor.datalib.DataFroth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FrothChart extends BaseChart{
	/**
	 * Raw list expected to hold only DataFroth items; render casts every element, so any other
	 * type fails with ClassCastException.
	 */
	private List dataSets = new ArrayList();
	private float maxValue;
	private float minValue;
	/**
	 * Radius bounds in pixels: the largest value gets maxCirRadius and the smallest gets
	 * minCirRadius, and maxCirRadius also insets the plot box.
	 */
	private float maxCirRadius = 5;
	private float minCirRadius = 2;
	private Paint cirfPaint = new Paint();
	private float scale;
	private float labelArrow;
	private int labelColor;
	private boolean displayValue;
	private boolean displayLabel;
	
	public FrothChart(){
		super();
		cirfPaint.setAntiAlias(true);
	}
	
	@Override
	public void render(float left, float top, float right, float bottom, float yMaxValue,
			float yMinValuem,float xMaxValue,float xMinValue,Canvas canvas) {
		// The range starts at 0 rather than at the first value, so minValue is never above 0 and
		// maxValue is never below 0; for values {10, 40} the range is 0..40.
		maxValue = 0;
		minValue = 0;
		for (Iterator<DataFroth> iterator = dataSets.iterator(); iterator
				.hasNext();) {
			DataFroth dataFroth = iterator.next();
			if(dataFroth.getValue() > maxValue){
				maxValue = dataFroth.getValue();
			}
			if(dataFroth.getValue() < minValue){
				minValue = dataFroth.getValue();
			}
		}
		// Pixels of radius per unit of value. With radii 5 and 2 and a range of 0..40 the scale is
		// 3/40 = 0.075, so a value of 10 gets radius 2 + 0.075*10 = 2.75. Equal max and min give
		// 0, so every bubble gets minCirRadius.
		scale = maxValue == minValue ? 0 : (maxCirRadius - minCirRadius)/(maxValue - minValue);
		labelArrow = 5;
		
		// Inset the plot box by the largest radius so that a bubble on the edge stays inside. y is
		// flipped, with yMin mapped to the bottom edge.
		float axisOffSetX = left + maxCirRadius;
		float axisEndX = right - maxCirRadius;
		float axisEndY = top + maxCirRadius;
		float axisOffsetY = bottom - maxCirRadius;
		
		// each data point takes ten animation steps
		if(animating){
			// With animMax at size*10+9, animProgress/10 never exceeds the list size.
			visibleCount = animProgress/10;
		}else{
			visibleCount = dataSets.size();
		}
		for (int i=0;i<visibleCount;i++) {
			DataFroth dataFroth = (DataFroth) dataSets.get(i);
			// Linear map from data units to pixels: with left 0, right 110 and radius 5 the axis
			// runs from 5 to 105, so x = 5 on a 0..10 range lands at 55. xMaxValue must differ
			// from xMinValue.
			float xValue = (dataFroth.getxValue() - xMinValue)*(axisEndX-axisOffSetX)/(xMaxValue-xMinValue) + axisOffSetX;
			// Same map for y, but axisEndY is the top edge, so larger y values are drawn higher.
			float yValue = (dataFroth.getyValue() - yMinValuem)*(axisEndY-axisOffsetY)/(yMaxValue-yMinValuem) + axisOffsetY;
			cirfPaint.setColor(dataFroth.getColor());
			// The newest visible point fades in over its ten steps: alpha goes 25, 40, ... up to
			// 160 as animProgress%10 runs from 0 to 9. Settled points use 175.
			if(i == visibleCount - 1 && animating){
				cirfPaint.setAlpha(25 + (animProgress%10)*15);
			}else{
				cirfPaint.setAlpha(175);
			}
			canvas.drawCircle(xValue, yValue, minCirRadius + scale*(dataFroth.getValue() - minValue), cirfPaint);
			// Text height comes from the paint's current text size. It is used to stack the label
			// box above the bubble and to centre the value text.
			Paint.FontMetricsInt fm = cirfPaint.getFontMetricsInt();
			float txtHeight = fm.bottom - fm.top;
			// A label is drawn only when labels are enabled and the label has non-whitespace text.
			if(displayLabel && dataFroth.getLabel()!=null && !dataFroth.getLabel().trim().equals("")){
				// Small triangle with its tip on the bubble's top edge and its base labelArrow
				// pixels higher, pointing down at the bubble.
				Path path = new Path();
				path.moveTo(xValue, yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue)));
				path.lineTo(xValue-labelArrow, yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue)) - labelArrow);
				path.lineTo(xValue+labelArrow, yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue)) - labelArrow);
				canvas.drawPath(path, cirfPaint);
				//绘制文本框
				RectF rect = new RectF(xValue - cirfPaint.measureText(dataFroth.getLabel())/2,
						yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue)) - labelArrow - 1.2f*txtHeight,
						xValue + cirfPaint.measureText(dataFroth.getLabel())/2,
						yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue)) - labelArrow*0.95f);
				// The box spans the measured label width and about 1.2 text heights, sits just
				// above the triangle and is filled in the bubble colour.
				canvas.drawRoundRect(rect, 5, 5, cirfPaint);
				//绘制文字
				cirfPaint.setColor(labelColor);
				// The colour switches to labelColor and the CENTER alignment stays on the shared
				// paint; the next point resets the colour at the top of the loop.
				cirfPaint.setTextAlign(Paint.Align.CENTER);
				// Text fades faster than the bubble: 30 plus 25 per step reaches 255 at step 9.
				if(i == visibleCount - 1 && animating){
					cirfPaint.setAlpha(30+(animProgress%10)*25);
				}else{
					cirfPaint.setAlpha(255);
				}
				canvas.drawText(dataFroth.getLabel(), xValue, yValue - (minCirRadius + scale*(dataFroth.getValue() - minValue))
						-labelArrow - 0.3f*txtHeight, cirfPaint);
			}
			// The value text uses the same non-blank-label test, so a point with no label shows no
			// value even when displayValue is set.
			if(displayValue && dataFroth.getLabel()!=null && !dataFroth.getLabel().trim().equals("")){
				cirfPaint.setColor(labelColor);
				cirfPaint.setTextAlign(Paint.Align.CENTER);
				if(i == visibleCount - 1 && animating){
					cirfPaint.setAlpha(30+(animProgress%10)*25);
				}else{
					cirfPaint.setAlpha(255);
				}
				// The baseline sits 0.3 text heights below the centre, so the centred text lands
				// roughly in the middle of the bubble.
				canvas.drawText("" + dataFroth.getValue(), xValue, 0.3f*txtHeight + yValue, cirfPaint);
			}
		}
		
	}

	public List getDataSets() {
		return dataSets;
	}

	/**
	 * Keeps the caller's list by reference. It is read on each render, and by disPlayAnimation for
	 * its step count.
	 */
	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}

	public float getMaxCirRadius() {
		return maxCirRadius;
	}
	
	/**
	 * Sets both radius bounds; they take effect at the next render through the scale and the plot
	 * inset.
	 */
	public void setCirRadius(float maxRadius,float minRadius){
		this.maxCirRadius = maxRadius;
		this.minCirRadius = minRadius;
	}

	public Paint getCirfPaint() {
		return cirfPaint;
	}

	public void setCirfPaint(Paint cirfPaint) {
		this.cirfPaint = cirfPaint;
	}

	public void setUnitValue(float scale) {
		this.scale = scale;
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
	
	/**
	 * Animation state written by the animation thread and read by render. animProgress counts
	 * steps and visibleCount is how many points render draws.
	 */
	volatile int animProgress;
	int animMax;
	private volatile boolean animating;
	private volatile int visibleCount;
	
	/**
	 * Restarts from step 0 and starts a new thread that adds one step every milliSecond ms and
	 * requests a redraw, until animProgress reaches size*10+9; 3 points take 39 steps. An
	 * interrupt only prints the trace, and the loop goes on. At the end animating is cleared, and
	 * a last redraw shows every point at the settled alpha.
	 */
	public void disPlayAnimation(final View view, final int milliSecond) {
		animProgress = 0;
		animating = true;
		animMax = dataSets.size()*10+9;
		new Thread(new Runnable() {
			public void run() {
				while (animProgress < animMax) {
					try {
						Thread.sleep(milliSecond);
						animProgress++;
						if (visibleCount < animProgress / 10) {
							visibleCount = animProgress / 10;
							view.postInvalidate();
						} else {
							view.postInvalidate();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				animating = false;
				view.postInvalidate();
			}
		}).start();
	}
}

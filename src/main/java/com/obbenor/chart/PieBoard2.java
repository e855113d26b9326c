/*
 * Draws a pie chart as an Android view: onDraw sums the values of the DataPie list, turns that
 * total into degrees per unit, and draws one sector per item clockwise from startAngle, each
 * followed by an optional dot, leader line and text label. pieSize, differentType, the label
 * colours and the per-item label flags shape the drawing. startAngle is advanced in place during
 * the loop and put back at the end. Each point from MathHelper's shared instance is read with
 * getPosX and getPosY right after the calcArcEndPointXY call that produced it.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 第2种饼图
 * 
 * 
 */
public class PieBoard2 extends View {
	/**
	 * 画板宽度
	 */
	private int boardWidth;
	/**
	 * 画板高度
	 */
	private int boardHeight;
	/**
	 * 画饼时的起始角度
	 */
	private float startAngle = -90;
	/**
	 * 饼图大小
	 */
	private float pieSize = 3;
	/**
	 * 元素集合
	 */
	private List dataSets = new ArrayList();
	/**
	 * 画线画字笔
	 */
	private Paint labelPaint = new Paint();
	/**
	 * 单位角度
	 */
	private float unitAngle;
	/**
	 * 标签线上的圆点大小
	 */
	private float annPointSize;
	/**
	 * 顶部的调整角度
	 */
	private float topAdjustment;
	/**
	 * 是否显示图例
	 */
	private boolean[] showLabels;
	/**
	 * 是否画扇面和镂空图像
	 */
	private boolean differentType;
	/**
	 * 扇子外面的线的颜色
	 */
	private int labelLineColor;
	/**
	 * 线条上的文本颜色
	 */
	private int labelColor;

	/**
	 * Only the label paint is prepared here; each sector gets its own Paint in onDraw, and the
	 * white set here is replaced by labelLineColor and labelColor before the label paint draws
	 * anything.
	 */
	public PieBoard2(Context context, AttributeSet attrs) {
		super(context, attrs);
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.WHITE);
		annPointSize = 5;
	}

	/**
	 * If the width given in the xml is wrap_content,the measured width value forced into boardWidth
	 */
	public int getBoardWidth() {
		return boardWidth;
	}

	/**
	 * onDraw overwrites boardWidth with the measured width on every draw, so a value set here
	 * lasts only until the next draw; the same holds for boardHeight.
	 */
	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}

	/**
	 * If the height given in the xml is wrap_content,the measured height value forced into boardHeight
	 */
	public int getBoardHeight() {
		return boardHeight;
	}

	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boardWidth = this.getMeasuredWidth();
		boardHeight = this.getMeasuredHeight();

		// 计算数据的总和
		float rawTotal = 0;
		for (DataPie data : (List<DataPie>) dataSets) {
			rawTotal += data.getValue();
		}
		// Degrees per unit of value: values summing to 200 give 1.8, so an item of 50 sweeps 90
		// degrees, and all sweeps together add up to 360.
		unitAngle = 360 / rawTotal;
		// 饼的位置
		float left = boardWidth / 2 - boardWidth / 5 * pieSize;
		float top = boardHeight / 2 - boardWidth / 5 * pieSize;
		float right = boardWidth / 2 + boardWidth / 5 * pieSize;
		float bottom = boardHeight / 2 + boardWidth / 5 * pieSize;
		RectF rf = new RectF(left, top, right, bottom);

		// 每次重绘都从同一个起始角度开始
		float initialAngle = startAngle;
		for (int i = 0; i < dataSets.size(); i++) {
			DataPie data = (DataPie) dataSets.get(i);
			Paint pp = new Paint();
			pp.setColor(data.getColor());
			pp.setAntiAlias(true);
			// 扇面或者镂空类型图表
			if (differentType && ((DataPie) dataSets.get(i)).getRadiusRate() != 0) {
				// With differentType on and a non-zero radiusRate, the sector gets its own square
				// scaled by that rate around the same centre, so a rate of 0.5 draws it at half
				// the pie radius, while its leader line still uses the full radius.
				RectF rate = new RectF(boardWidth / 2 - boardWidth / 5 * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate(), boardHeight / 2 - boardWidth / 5 * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate(), boardWidth / 2 + boardWidth / 5 * pieSize
						* ((DataPie) dataSets.get(i)).getRadiusRate(), boardHeight / 2 + boardWidth / 5 * pieSize * ((DataPie) dataSets.get(i)).getRadiusRate());
				canvas.drawArc(rate, startAngle, data.getValue() * unitAngle, true, pp);
			} else {
				canvas.drawArc(rf, startAngle, data.getValue() * unitAngle, true, pp);
			}

			// From here startAngle marks the end of the sector just drawn, which is why the middle
			// angle below is startAngle minus half the sweep.
			startAngle += data.getValue() * unitAngle;
			// 画sector上指向label的指引线
			if ((this.showLabels == null || this.showLabels[i])) {
				// showLabels is null until setDataSets runs, and then every label is drawn; after
				// it, only indexes switched on by setShowLabelByIndex are. The dot sits at two
				// thirds of the pie radius and the line runs out to 1.1 times it.
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, boardWidth / 5 * pieSize / 3 * 2, startAngle - data.getValue() * unitAngle / 2);
				float throughPointX = MathHelper.getInstance().getPosX();
				float throughPointY = MathHelper.getInstance().getPosY();

				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, boardWidth / 5 * pieSize * 1.1f, startAngle - data.getValue() * unitAngle / 2);
				float targetPointX = MathHelper.getInstance().getPosX();
				float targetPointY = MathHelper.getInstance().getPosY();

				labelPaint.setColor(labelLineColor);
				canvas.drawCircle(throughPointX, throughPointY, annPointSize, labelPaint);
				canvas.drawLine(throughPointX, throughPointY, targetPointX, targetPointY, labelPaint);

				// 判断label在右半轴还是左半轴，以便画在不同的方向!
				float midAngle = ((startAngle - data.getValue() * unitAngle / 2) % 360 + 360) % 360;
				// midAngle is normalised into [0, 360): a middle angle of -45 becomes (-45 % 360 +
				// 360) % 360 = 315, which takes this right-hand branch.
				if (midAngle < 90 || midAngle > 270) {
					// A horizontal tick of boardWidth / 40 extends the leader outward and the text
					// starts one pixel past it, left-aligned so it grows away from the pie; the
					// other branch mirrors this.
					canvas.drawLine(targetPointX, targetPointY, targetPointX + boardWidth / 40, targetPointY, labelPaint);

					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Paint.Align.LEFT);
					canvas.drawText(data.getLabel(), +boardWidth / 40 + targetPointX + 1, targetPointY, labelPaint);
				} else {
					canvas.drawLine(targetPointX, targetPointY, targetPointX - boardWidth / 40, targetPointY, labelPaint);

					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(data.getLabel(), -boardWidth / 40 + targetPointX - 1, targetPointY, labelPaint);
				}
			}
		}
		// Putting the angle back keeps the advances made in the loop from piling up across
		// redraws.
		startAngle = initialAngle;

	}

	public float getPieSize() {
		return pieSize;
	}

	public void setPieSize(float pieSize) {
		this.pieSize = pieSize;
	}

	public List getDataSets() {
		return dataSets;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
		// A new list always gets a fresh all-false flag array of its size, hiding every label
		// until it is switched on by index.
		this.showLabels = new boolean[dataSets.size()];
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	/**
	 * onDraw recomputes unitAngle from the data, replacing this value at the next draw.
	 */
	public void setUnitAngle(float unitAngle) {
		this.unitAngle = unitAngle;
	}

	public float getAnnPointSize() {
		return annPointSize;
	}

	public void setAnnPointSize(float annPointSize) {
		this.annPointSize = annPointSize;
	}

	public float getTopAdjustment() {
		return topAdjustment;
	}

	public void setTopAdjustment(float topAdjustment) {
		this.topAdjustment = topAdjustment;
	}

	public void setShowLabelByIndex(int index, boolean isShow) {
		// Indexes outside the flag array are ignored.
		if (index >= 0 && index < showLabels.length) {
			this.showLabels[index] = isShow;
		}
	}

	public boolean isDifferentType() {
		return differentType;
	}

	public void setDifferentType(boolean differentType) {
		this.differentType = differentType;
	}

	public int getLabelLineColor() {
		return labelLineColor;
	}

	public void setLabelLineColor(int labelLineColor) {
		this.labelLineColor = labelLineColor;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}
}

/*
 * Draws a radar chart as an Android view: each DataRadar item owns one spoke, spaced angleStep
 * degrees apart starting at -90, and its rate scales the spoke length to place a vertex of the
 * inner data polygon. onDraw sizes the chart from the measured board, then draws in order the
 * outer polygon, the data polygon, an optional outer circle, optional spokes with tick polygons or
 * circles, and last a dot and text label at the end of every spoke. angleStep is derived only in
 * setDataSets, so the list is expected to arrive through that setter. Every point comes from
 * MathHelper's shared instance and is read back right after each calcArcEndPointXY call.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataRadar;
import com.obbenor.utils.MathHelper;

import java.util.List;

/**
 * 二维雷达图（蜘蛛）
 * 
 * 
 */
public class RadarBoard extends View {

	/**
	 * 画板宽度
	 */
	private int boardWidth;
	/**
	 * 画板高度
	 */
	private int boardHeight;
	/**
	 * 元素集合
	 */
	private List dataSets;
	/**
	 * 雷达图半径
	 */
	private int radius;
	/**
	 * 雷达图外面圆环的画笔
	 */
	private Paint outPaint;
	/**
	 * 雷达图内部图形的画笔
	 */
	private Paint innerPaint;
	/**
	 * 雷达图外面圆环上表示点的画笔
	 */
	private Paint outPointPaint;
	/**
	 * 雷达图外面圆环上表示点的大小
	 */
	private float outPointRadius;
	/**
	 * 雷达图外面文字标签的画笔
	 */
	private Paint labelPaint;
	/**
	 * 每个元素之间的角度步长
	 */
	private float angleStep;
	/**
	 * 刻度画笔
	 */
	private Paint tickPaint;
	/**
	 * 是否显示刻度
	 */
	private boolean showTick;
	/**
	 * 刻度分为的段数
	 */
	private int tickCount = 4;
	/**
	 * 是否显示外面大圈
	 */
	private boolean showOutCircle;
	/**
	 * 是否显示最外面的线
	 */
	private boolean showOutLine = true;
	/**
	 * 刻度的画法
	 */
	private int tickType;

	/**
	 * Default paints: the outline and data polygon are blue and yellow strokes, labels are black
	 * at text size 25, and ticks are black strokes; each can be swapped through its setter.
	 */
	public RadarBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		outPaint = new Paint();
		outPaint.setAntiAlias(true);
		outPaint.setColor(Color.BLUE);
		outPaint.setStyle(Style.STROKE);

		innerPaint = new Paint();
		innerPaint.setAntiAlias(true);
		innerPaint.setStyle(Style.STROKE);
		innerPaint.setColor(Color.YELLOW);

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setTextSize(25f);

		outPointPaint = new Paint();
		outPointPaint.setAntiAlias(true);
		outPointPaint.setColor(Color.BLACK);
		outPointRadius = 5;

		tickPaint = new Paint();
		tickPaint.setAntiAlias(true);
		tickPaint.setColor(Color.BLACK);
		tickPaint.setStyle(Style.STROKE);
	}

	/**
	 * If the width given in the xml is wrap_content,the measured width value forced into boardWidth
	 */
	public int getBoardWidth() {
		return boardWidth;
	}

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
		// The radius is a third of the shorter side with integer division, so a 600 by 400 board
		// gives 400 / 3 = 133; it is recomputed on every draw, replacing any value from setRadius.
		if (boardHeight < boardWidth) {
			radius = boardHeight / 3 * 1;
		} else {
			radius = boardWidth / 3 * 1;
		}
		// With no data nothing is drawn, though the radius above has already been updated.
		if (null == dataSets || dataSets.size() <= 0) {
			return;
		}
		// op collects the outer polygon and ip the data polygon in a single pass over the items.
		Path op = new Path();
		Path ip = new Path();

		for (int i = 0; i < dataSets.size(); i++) {

			DataRadar data = (DataRadar) dataSets.get(i);

			// 最外面的圈
			if (this.showOutLine) {
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius, -90 + angleStep * i);
				float posX = MathHelper.getInstance().getPosX();
				float posY = MathHelper.getInstance().getPosY();
				// The first vertex starts the path, middle ones extend it, and the last also adds
				// a segment back to the point at -90, the first vertex's angle, to close the
				// outline.
				if (i == 0) {
					op.moveTo(posX, posY);
				} else if (i == dataSets.size() - 1) {
					op.lineTo(posX, posY);
					// 把路径连接到起点，设置出封闭路径
					MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius, -90);
					op.lineTo(MathHelper.getInstance().getPosX(), MathHelper.getInstance().getPosY());
				} else {
					op.lineTo(posX, posY);
				}
			}

			// 内部的真实圈
			MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, data.getRate() * radius, -90 + angleStep * i);
			float posX = MathHelper.getInstance().getPosX();
			float posY = MathHelper.getInstance().getPosY();
			if (i == 0) {
				ip.moveTo(posX, posY);
			} else if (i == dataSets.size() - 1) {
				ip.lineTo(posX, posY);
				// 把路径连接到起点，设置出封闭路径
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, ((DataRadar) dataSets.get(0)).getRate() * radius, -90);
				ip.lineTo(MathHelper.getInstance().getPosX(), MathHelper.getInstance().getPosY());
			} else {
				ip.lineTo(posX, posY);
			}

		}
		// When showOutLine is off the outline path is still drawn, but it holds no segments.
		canvas.drawPath(op, outPaint);
		canvas.drawPath(ip, innerPaint);

		// 画最外面的圆圈
		if (showOutCircle)
			canvas.drawCircle(boardWidth / 2, boardHeight / 2, radius, outPaint);

		// 画刻度线
		if (showTick) {
			// A spoke runs from the centre to each outer vertex.
			for (int i = 0; i < dataSets.size(); i++) {
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius, -90 + angleStep * i);
				float posX = MathHelper.getInstance().getPosX();
				float posY = MathHelper.getInstance().getPosY();
				canvas.drawLine(boardWidth / 2, boardHeight / 2, posX, posY, tickPaint);
			}

			// tickType picks the ring shape drawn between the spokes.
			switch (tickType) {
				case 0:
					// { Default
					Path tpath = new Path();
					// Rings sit at radius / tickCount * j for j from tickCount - 1 down to 1,
					// using integer division: radius 133 with tickCount 4 gives a step of 33, so
					// rings at 99, 66 and 33; the outermost ring is the outline itself.
					for (int j = tickCount - 1; j > 0; j--) {

						for (int i = 0; i < dataSets.size(); i++) {

							// 刻度圈
							MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius / tickCount * j, -90 + angleStep * i);
							float posX = MathHelper.getInstance().getPosX();
							float posY = MathHelper.getInstance().getPosY();
							if (i == 0) {
								tpath.moveTo(posX, posY);
							} else if (i == dataSets.size() - 1) {
								tpath.lineTo(posX, posY);
								// 把路径连接到起点，设置出封闭路径
								MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius / tickCount * j, -90);
								tpath.lineTo(MathHelper.getInstance().getPosX(), MathHelper.getInstance().getPosY());
							} else {
								tpath.lineTo(posX, posY);
							}

						}
						canvas.drawPath(tpath, tickPaint);
					}
					break;
				// } Default
				case 1:
					// { Circle
					for (int j = tickCount - 1; j > 0; j--) {
						// Same radii as the polygon rings, drawn as circles.
						canvas.drawCircle(boardWidth / 2, boardHeight / 2, radius / tickCount * j, tickPaint);
					}
					break;
				// } Circle
				default:
			}
		}

		// Dots and labels come last so they sit on top of the polygons and ticks.
		for (int i = 0; i < dataSets.size(); i++) {
			DataRadar data = (DataRadar) dataSets.get(i);
			MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, radius, -90 + angleStep * i);
			float posX = MathHelper.getInstance().getPosX();
			float posY = MathHelper.getInstance().getPosY();
			canvas.drawCircle(posX, posY, outPointRadius, outPointPaint);
			// The spoke angle a = -90 + angleStep * i runs from -90 to below 270. [-90, -45] and
			// [225, 270] centre the text above the dot, (-45, 45] starts it to the right, the next
			// test in effect covers (45, 135] and centres it 1.5 text sizes lower, and the rest,
			// (135, 225), ends it to the left. With 5 items the angles -90, -18, 54, 126 and 198
			// land above, right, below, below and left.
			if (-90 + angleStep * i >= -90 && -90 + angleStep * i <= -45 || -90 + angleStep * i >= 225 && -90 + angleStep * i <= 270) {
				labelPaint.setTextAlign(Align.CENTER);
				canvas.drawText(data.getItemLable(), posX, posY - labelPaint.getTextSize() / 2, labelPaint);
			} else if (-90 + angleStep * i > -45 && -90 + angleStep * i <= 45) {
				labelPaint.setTextAlign(Align.LEFT);
				canvas.drawText(data.getItemLable(), posX + labelPaint.getTextSize() / 2, posY, labelPaint);
			} else if (-90 + angleStep * i > -45 && -90 + angleStep * i <= 135) {
				labelPaint.setTextAlign(Align.CENTER);
				canvas.drawText(data.getItemLable(), posX, posY + labelPaint.getTextSize() * 1.5f, labelPaint);
			} else {
				labelPaint.setTextAlign(Align.RIGHT);
				canvas.drawText(data.getItemLable(), posX - labelPaint.getTextSize() / 2, posY, labelPaint);
			}
		}
	}

	public List getDataSets() {
		return dataSets;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
		// An empty list keeps the previous angleStep. 360 / size is float division: 5 items give
		// 72 and 7 give about 51.43.
		if (this.dataSets.size() > 0)
			angleStep = 360f / this.dataSets.size();
	}

	public int getRadius() {
		return radius;
	}

	/**
	 * onDraw derives the radius from the board size, replacing this value at the next draw.
	 */
	public void setRadius(int radius) {
		this.radius = radius;
	}

	public Paint getOutPaint() {
		return outPaint;
	}

	public void setOutPaint(Paint outPaint) {
		this.outPaint = outPaint;
	}

	public Paint getInnerPaint() {
		return innerPaint;
	}

	public void setInnerPaint(Paint innerPaint) {
		this.innerPaint = innerPaint;
	}

	public Paint getOutPointPaint() {
		return outPointPaint;
	}

	public void setOutPointPaint(Paint outPointPaint) {
		this.outPointPaint = outPointPaint;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public float getOutPointRadius() {
		return outPointRadius;
	}

	public void setOutPointRadius(float outPointRadius) {
		this.outPointRadius = outPointRadius;
	}

	public boolean isShowTick() {
		return showTick;
	}

	public void setShowTick(boolean showTick) {
		this.showTick = showTick;
	}

	public Paint getTickPaint() {
		return tickPaint;
	}

	public void setTickPaint(Paint tickPaint) {
		this.tickPaint = tickPaint;
	}

	public int getTickCount() {
		return tickCount;
	}

	/**
	 * Used as the divisor for the tick radii, and read only when showTick is on.
	 */
	public void setTickCount(int tickCount) {
		this.tickCount = tickCount;
	}

	public boolean isShowOutCircle() {
		return showOutCircle;
	}

	public void setShowOutCircle(boolean showOutCircle) {
		this.showOutCircle = showOutCircle;
	}

	public boolean isShowOutLine() {
		return showOutLine;
	}

	public void setShowOutLine(boolean showOutLine) {
		this.showOutLine = showOutLine;
	}

	public int getTickType() {
		return tickType;
	}

	/**
	 * Any value other than 0 or 1 leaves the ticks as bare spokes.
	 */
	public void setTickType(int shapeType) {
		this.tickType = shapeType;
	}
}

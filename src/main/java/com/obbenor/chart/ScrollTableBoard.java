/*
 * Draws a fixed column of title cells, one row per TableTitleCell in leftCells, each cellHeight
 * tall and cellWidth wide, stacked from the top. Every row gets a background fill, a stripe along
 * its bottom edge when splitColors holds a colour for that row index, a border, and one or two
 * centred lines of text. All settings come from setters, mostly called by ScrollTableBaseBoard,
 * and are read again on each onDraw.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.TableTitleCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可滚动图所属版面
 */
public class ScrollTableBoard extends View {

	private float boardWidth;// 总宽度
	private float boardHeight;// 总高度

	private List charts;// BaseScrollChart
	private List leftCells;// list<TableTitleCell>

	private float cellWidth;// 单元格宽度
	private float cellHeight;// 单元格高度

	private HashMap splitColors;// k,v k:Integer第几个单元格 v:Integer splitColor

	private int splitHeight;// 底部hSplitLine高度

	/**
	 * This constructor creates charts, leftCells and splitColors, and onDraw needs all three.
	 * The four-argument constructor sets them too.
	 */
	public ScrollTableBoard(Context context, AttributeSet attrs) {
		// Unlike the four-argument constructor, this one leaves cellWidth and cellHeight at 0, so
		// rows have no size until setCellWidth and setCellHeight are called.
		super(context, attrs);

		charts = new ArrayList();
		leftCells = new ArrayList();
		splitColors = new HashMap();
	}

	public ScrollTableBoard(Context context, AttributeSet attrs,
			float boardWidth, float boardHeight) {

		super(context, attrs);
		this.boardWidth = boardWidth;
		this.boardHeight = boardHeight;

		charts = new ArrayList();
		leftCells = new ArrayList();
		cellWidth = 100;
		cellHeight = 50;

		splitColors = new HashMap();
	}

	public float getBoardWidth() {
		return boardWidth;
	}

	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
	}

	public float getBoardHeight() {
		return boardHeight;
	}

	public void setBoardHeight(float boardHeight) {
		this.boardHeight = boardHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Empties charts before every draw, so the list holds only charts added since the last
		// onDraw.
		clear(canvas);

		// 画出表格 &填充背景色 &画文字
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		for (int i = 0; i < leftCells.size(); i++) {
			TableTitleCell tableTitleCell = (TableTitleCell) leftCells.get(i);
			// 填充背景色
			paint.setStyle(Style.FILL);
			paint.setColor(tableTitleCell.getBgColor());
			canvas.drawRect(0, i * cellHeight, cellWidth, (i + 1) * cellHeight,
					paint);

			int splitColor = 0;
			// The int index is boxed to Integer for the lookup, matching the keys stored by
			// setSplitColor. With cellHeight 50 and splitHeight 4, row 2 gets a stripe from 146 to
			// 150.
			if (splitColors.containsKey(i)) {
				splitColor = (Integer) splitColors.get(i);

				paint.setColor(splitColor);
				paint.setStyle(Style.FILL);
				canvas.drawRect(0, (i + 1) * cellHeight - splitHeight,
						cellWidth, (i + 1) * cellHeight, paint);
			}
			// 画出表格
			paint.setStrokeWidth(tableTitleCell.getRectWidth());
			paint.setColor(tableTitleCell.getRectColor());
			paint.setStyle(Style.STROKE);
			canvas.drawRect(0, i * cellHeight, cellWidth, (i + 1) * cellHeight,
					paint);

			FontMetricsInt fm;
			int fontTotalHeight;
			float offY;
			// 画文字
			fm = paint.getFontMetricsInt();// 文字的属性对象
			fontTotalHeight = fm.bottom - fm.top;
			offY = fontTotalHeight / 2;

			// Two lines sit around the row centre: with cellHeight 50, row 2 has its centre at
			// 125, and with offY 10 the label baseline falls at 120 and the second line at 140; a
			// lone label sits at 135.
			if (tableTitleCell.getSlabel() != null
					&& !tableTitleCell.getSlabel().equals("")) {
				paint.setTextSize(tableTitleCell.getLabelSize());
				paint.setColor(tableTitleCell.getLabelColor());
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(tableTitleCell.getLabel(), cellWidth / 2,
						i * cellHeight + cellHeight / 2 - offY / 2, paint);
				// 画第二行
				paint.setTextSize(tableTitleCell.getSlabelSize());
				paint.setColor(tableTitleCell.getSlabelColor());
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(tableTitleCell.getSlabel(), cellWidth / 2,
						i * cellHeight + cellHeight / 2 + offY / 2 * 3, paint);
			} else {
				paint.setTextSize(tableTitleCell.getLabelSize());
				paint.setColor(tableTitleCell.getLabelColor());
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(tableTitleCell.getLabel(), cellWidth / 2,
						i * cellHeight + cellHeight / 2 + offY, paint);
			}
		}
	}

	public void clear(Canvas canvas) {

		charts.clear();

	}

	public void addChart(BaseScrollChart chart) {
		charts.add(chart);
	}

	public List getCharts() {
		return charts;
	}

	public void setCharts(List charts) {
		this.charts = charts;
	}

	public List getLeftCells() {
		return leftCells;
	}

	public void setLeftCells(List leftCells) {
		this.leftCells = leftCells;
	}

	public float getCellWidth() {
		return cellWidth;
	}

	public void setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
	}

	public float getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(float cellHeight) {
		this.cellHeight = cellHeight;
	}

	public int getSplitHeight() {
		return splitHeight;
	}

	public void setSplitHeight(int splitHeight) {
		this.splitHeight = splitHeight;
	}

	public void setSplitColor(Integer key, Integer splitColor) {
		// Keys are row indexes counted from 0; a repeated key replaces the earlier colour.
		splitColors.put(key, splitColor);
	}

}

/*
 * Hosts a scrollable chart beside a column of row titles drawn by a ScrollTableBoard. Cell size,
 * title cells and split settings are stored here and passed on to the table board, which is only
 * attached when addChart adds it at index 1 after the chart. onLayout then gives every child the
 * full bounds of this view.
 */
package com.obbenor.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BaseScrollChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScrollTableBaseBoard extends ViewGroup {

	private float boardWidth;// 总宽度
	private float boardHeight;// 总高度
	/**
	 * Entries must be TableTitleCell, since the table board casts each one when drawing.
	 */
	private List leftTitleCells = new ArrayList();// list<TableTitleCell>

	private float cellWidth = 100;// 单元格宽度
	private float cellHeight = 50;// 单元格高度

	private ScrollTableBoard tableBoard;

	private HashMap splitColors = new HashMap();
	private int splitHeight;

	public ScrollTableBaseBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		tableBoard = new ScrollTableBoard(context, null, boardWidth, boardHeight);
	}

	public float getBoardWidth() {
		return boardWidth;
	}

	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
		tableBoard.setBoardWidth(boardWidth);
	}

	public float getBoardHeight() {
		return boardHeight;
	}

	public void setBoardHeight(float boardHeight) {
		// 表格板高度由单元格高度和行数决定，参数不使用
		float tableHeight = this.cellHeight * leftTitleCells.size();
		tableBoard.setBoardHeight(tableHeight);
	}

	public List getLeftTitleCells() {
		return leftTitleCells;
	}

	public void setLeftTitleCells(List leftTitleCells) {
		this.leftTitleCells = leftTitleCells;
		tableBoard.setLeftCells(leftTitleCells);
	}

	public float getCellWidth() {
		return cellWidth;
	}

	public void setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
		tableBoard.setCellWidth(cellWidth);

	}

	public float getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(float cellHeight) {
		this.cellHeight = cellHeight;
		tableBoard.setCellHeight(cellHeight);
	}

	public void addChart(BaseScrollChart chart) {
		// The chart gets the cellWidth current at this call as its left padding; a later
		// setCellWidth does not update it. The table board is attached on every call, so addChart
		// can run only once: a second call makes addView throw because the board already has a
		// parent.
		chart.setPadding(cellWidth, 0, 0, 0);
		addView(chart);
		addView(tableBoard, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		boardWidth = r - l;
		boardHeight = b - t;
		tableBoard.setBoardWidth(boardWidth);
		tableBoard.setBoardHeight(boardHeight);

		// Nothing is laid out before addChart has added a child.
		if (this.getChildAt(0) != null) {
			int chi = 0;
			View chart = getChildAt(chi);
			chart.layout(0, 0, r - l, b - t);
			chart.postInvalidate();

			for (chi = 1; chi < this.getChildCount(); chi++) {
				chart = getChildAt(chi);
				chart.layout(0, 0, (int) boardWidth, (int) boardHeight);
				chart.postInvalidate();
			}
		}
	}

	public int getSplitHeight() {
		return splitHeight;
	}

	public void setSplitHeight(int splitHeight) {
		this.splitHeight = splitHeight;
		tableBoard.setSplitHeight(splitHeight);
	}

	public void setSplitColor(Integer idx, Integer splitColor) {
		splitColors.put(idx, splitColor);
		// 设置table板中idx单元格底部hSplitLine高度分割线颜色为splitColor
		tableBoard.setSplitColor(idx, splitColor);
	}

	@Override
	public void postInvalidateDelayed(long delayMilliseconds) {
		super.postInvalidateDelayed(delayMilliseconds);
		// Forwarded so the title column repaints along with this group when a delayed redraw is
		// requested.
		tableBoard.postInvalidateDelayed(delayMilliseconds);
	}

}

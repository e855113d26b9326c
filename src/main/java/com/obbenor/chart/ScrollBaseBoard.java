/*
 * Lays out a scrollable chart area with a left and a right vertical axis and one horizontal axis,
 * drawn by a ScrollAxisBoard that sits as child 0 and fills the whole view. Each setter stores its
 * value here and, except for the x label list and bottom padding, passes it on to that axis board,
 * so the two copies stay in step only when changes go through these setters. Charts handed to
 * addChart are set up from the current axis ranges and x label settings and appended after the
 * axis board. onLayout then stretches the axis board over the full bounds and places every chart
 * between the left and right label columns.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 可滚动图所属版面
 */
public class ScrollBaseBoard extends ViewGroup {

	private float bottomPadding;
	private float boardWidth;// 总宽度
	private float boardHeight;// 总高度
	private String leftYAnnotation = "";// 左边Y轴注释
	private String rightYAnnotation = "";// 右边Y轴注释
	private String xAnnotation = "";// X轴注释

	/**
	 * Besides the axis board, onLayout uses this width to inset the charts, half of it on the left
	 * and all of it on the right, and addChart adds it into each chart's bottom offset.
	 */
	private float axisWidth = 5;// 轴宽度
	private boolean displayLeftYAxis = true;// 是否显示左边Y轴
	private int leftYAxisColor = Color.rgb(0x3b, 0xbe, 0xf2);// 左边Y轴颜色
	/**
	 * Multiplied by 1.1 in onLayout to find the left edge of every chart.
	 */
	private int leftLabelPadding = 25;// 左边标签和图的padding

	/**
	 * One of the three terms that addChart sums into each chart's bottom offset.
	 */
	private float annotationSize = 30; // 轴名称宽度或者高度

	private float leftYAxisTopCir = 5;// 左轴的上面预留的空间
	private float leftYAxisMax = 180;// 左边y轴最大值
	private float leftYAxisMin = 0;// 左边y轴最小值
	private float leftLabelTxtSize = 15;// 左边Y轴标签文字大小
	/**
	 * Raw List, so nothing checks what a caller stores here; the constructor fills it with four
	 * DataTxtLabel entries built from 10/"10" up to 40/"40".
	 */
	private List leftYTextLabel = new ArrayList();// 左边Y轴标签文字
	private int leftYlabelColor = Color.GRAY;// 左边Y轴标签颜色

	private boolean displayRightYAxis = true;// 是否显示右边Y轴
	private int rightYAxisColor = Color.rgb(0x3b, 0xbe, 0xf2);// 右边Y轴颜色
	/**
	 * Multiplied by 1.1 in onLayout to find the right edge of every chart.
	 */
	private int rightLabelPadding = 30;// 右边标签和图的padding

	private float rightYAxisTopCir = 5;// 右轴的上面预留的空间
	private float rightYAxisMax = 10;// 右边y轴最大值
	private float rightYAxisMin = 0;// 右边y轴最小值
	private float rightLabelTxtSize = 15;// 右边Y轴标签文字大小
	private List rightYTextLabel = new ArrayList();// 右边Y轴标签文字
	private int rightYlabelColor = Color.GRAY;// 右边Y轴标签颜色

	private int xAxisColor = Color.rgb(0x3b, 0xbe, 0xf2);// x轴颜色
	/**
	 * Set to 0 and 10 by the constructor and handed to each chart by addChart together with the
	 * chosen y range.
	 */
	private int xMin, xMax;// x轴最小值和最大值
	private int xlabelColor = Color.rgb(0x3b, 0xbe, 0xf2);// x轴标签颜色
	private float xLabelTxtSize = 15;// x轴标签文字大小
	/**
	 * Handed to each chart by addChart; setxTxtLabel only stores it and does not pass it to the
	 * axis board.
	 */
	private List xTxtLabel = new ArrayList();// x轴标签文字 DataTxtLabel

	/**
	 * Created and added at index 0 by the constructor; onLayout treats child 0 as this board and
	 * gives it the full bounds.
	 */
	private ScrollAxisBoard axisBoard;// 轴盘

	public ScrollBaseBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These defaults are kept only in this object; the constructor does not pass them to
		// axisBoard, so the axis board sees a value only after the matching setter is called.
		DataTxtLabel dataTxtLabel = new DataTxtLabel(10, "10");
		leftYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(20, "20");
		leftYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(30, "30");
		leftYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(40, "40");
		leftYTextLabel.add(dataTxtLabel);

		leftYlabelColor = Color.GRAY;

		rightYAxisMax = 10;
		rightYAxisMin = 0;
		rightLabelTxtSize = 15;
		rightYTextLabel = new ArrayList();
		dataTxtLabel = new DataTxtLabel(1, "10%");
		rightYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(2, "20%");
		rightYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(3, "30%");
		rightYTextLabel.add(dataTxtLabel);
		dataTxtLabel = new DataTxtLabel(4, "40%");
		rightYTextLabel.add(dataTxtLabel);
		rightYlabelColor = Color.GRAY;

		xMin = 0;
		xMax = 10;

		xlabelColor = Color.rgb(0x3b, 0xbe, 0xf2);

		xLabelTxtSize = 15;
		xTxtLabel = new ArrayList();

		// boardWidth and boardHeight are still 0 here; onLayout supplies the real size on every
		// pass. Index 0 with MATCH_PARENT makes this the first child, so views added later by
		// addChart draw above it.
		axisBoard = new ScrollAxisBoard(context, null, boardWidth, boardHeight);
		addView(axisBoard, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public float getBoardWidth() {
		return boardWidth;
	}

	/**
	 * The next onLayout overwrites this with the view's actual width.
	 */
	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
		axisBoard.setBoardWidth(boardWidth);
	}

	public float getBoardHeight() {
		return boardHeight;
	}

	public void setBoardHeight(float boardHeight) {
		this.boardHeight = boardHeight;
		axisBoard.setBoardHeight(boardHeight);
	}

	public float getLeftYAxisMax() {
		return leftYAxisMax;
	}

	public void setLeftYAxisMax(float leftYAxisMax) {
		this.leftYAxisMax = leftYAxisMax;
		axisBoard.setLeftYAxisMax(leftYAxisMax);
	}

	public float getLeftYAxisMin() {
		return leftYAxisMin;
	}

	public void setLeftYAxisMin(float leftYAxisMin) {
		this.leftYAxisMin = leftYAxisMin;
		axisBoard.setLeftYAxisMin(leftYAxisMin);
	}

	public float getRightYAxisMax() {
		return rightYAxisMax;
	}

	public void setRightYAxisMax(float rightYAxisMax) {
		this.rightYAxisMax = rightYAxisMax;
		axisBoard.setRightYAxisMax(rightYAxisMax);
	}

	public float getRightYAxisMin() {
		return rightYAxisMin;
	}

	public void setRightYAxisMin(float rightYAxisMin) {
		this.rightYAxisMin = rightYAxisMin;
		axisBoard.setRightYAxisMin(rightYAxisMin);
	}

	public int getLeftYAxisColor() {
		return leftYAxisColor;
	}

	public void setLeftYAxisColor(int leftYAxisColor) {
		this.leftYAxisColor = leftYAxisColor;
		axisBoard.setLeftYAxisColor(leftYAxisColor);
	}

	public int getRightYAxisColor() {
		return rightYAxisColor;
	}

	public void setRightYAxisColor(int rightYAxisColor) {
		this.rightYAxisColor = rightYAxisColor;
		axisBoard.setRightYAxisColor(rightYAxisColor);
	}

	public int getLeftYlabelColor() {
		return leftYlabelColor;
	}

	public void setLeftYlabelColor(int leftYlabelColor) {
		this.leftYlabelColor = leftYlabelColor;
		axisBoard.setLeftYlabelColor(leftYlabelColor);
	}

	public int getRightYlabelColor() {
		return rightYlabelColor;
	}

	public void setRightYlabelColor(int rightYlabelColor) {
		this.rightYlabelColor = rightYlabelColor;
		axisBoard.setRightYlabelColor(rightYlabelColor);
	}

	public boolean isDisplayLeftYAxis() {
		return displayLeftYAxis;
	}

	public void setDisplayLeftYAxis(boolean displayLeftYAxis) {
		this.displayLeftYAxis = displayLeftYAxis;
		axisBoard.setDisplayLeftYAxis(displayLeftYAxis);
	}

	public boolean isDisplayRightYAxis() {
		return displayRightYAxis;
	}

	public void setDisplayRightYAxis(boolean displayRightYAxis) {
		this.displayRightYAxis = displayRightYAxis;
		axisBoard.setDisplayRightYAxis(displayRightYAxis);
	}

	public int getLeftLabelPadding() {
		return leftLabelPadding;
	}

	public void setLeftLabelPadding(int leftLabelPadding) {
		this.leftLabelPadding = leftLabelPadding;
		axisBoard.setLeftLabelPadding(leftLabelPadding);
	}

	public int getRightLabelPadding() {
		return rightLabelPadding;
	}

	public void setRightLabelPadding(int rightLabelPadding) {
		this.rightLabelPadding = rightLabelPadding;
		axisBoard.setRightLabelPadding(rightLabelPadding);
	}

	public float getLeftLabelTxtSize() {
		return leftLabelTxtSize;
	}

	public void setLeftLabelTxtSize(float leftLabelTxtSize) {
		this.leftLabelTxtSize = leftLabelTxtSize;
		axisBoard.setLeftLabelTxtSize(leftLabelTxtSize);
	}

	public float getRightLabelTxtSize() {
		return rightLabelTxtSize;
	}

	public void setRightLabelTxtSize(float rightLabelTxtSize) {
		this.rightLabelTxtSize = rightLabelTxtSize;
		axisBoard.setRightLabelTxtSize(rightLabelTxtSize);
	}

	public float getxLabelTxtSize() {
		return xLabelTxtSize;
	}

	public void setxLabelTxtSize(float xLabelTxtSize) {
		this.xLabelTxtSize = xLabelTxtSize;
		axisBoard.setxLabelTxtSize(xLabelTxtSize);
	}

	public float getLeftYAxisTopCir() {
		return leftYAxisTopCir;
	}

	public void setLeftYAxisTopCir(float leftYAxisTopCir) {
		this.leftYAxisTopCir = leftYAxisTopCir;
		axisBoard.setLeftYAxisTopCir(leftYAxisTopCir);
	}

	public float getRightYAxisTopCir() {
		return rightYAxisTopCir;
	}

	public void setRightYAxisTopCir(float rightYAxisTopCir) {
		this.rightYAxisTopCir = rightYAxisTopCir;
		axisBoard.setRightYAxisTopCir(rightYAxisTopCir);
	}

	public float getAnnotationSize() {
		return annotationSize;
	}

	public void setAnnotationSize(float annotationSize) {
		this.annotationSize = annotationSize;
		axisBoard.setAnnotationSize(annotationSize);
	}

	public float getAxisWidth() {
		return axisWidth;
	}

	public void setAxisWidth(float axisWidth) {
		this.axisWidth = axisWidth;
		axisBoard.setAxisWidth(axisWidth);
	}

	public int getxAxisColor() {
		return xAxisColor;
	}

	public void setxAxisColor(int xAxisColor) {
		this.xAxisColor = xAxisColor;
		axisBoard.setxAxisColor(xAxisColor);
	}

	public int getXlabelColor() {
		return xlabelColor;
	}

	public void setXlabelColor(int xlabelColor) {
		this.xlabelColor = xlabelColor;
		axisBoard.setXlabelColor(xlabelColor);
	}

	public int getxMin() {
		return xMin;
	}

	public void setxMin(int xMin) {
		this.xMin = xMin;
		axisBoard.setxMin(xMin);
	}

	public int getxMax() {
		return xMax;
	}

	public void setxMax(int xMax) {
		this.xMax = xMax;
		axisBoard.setxMax(xMax);
	}

	public List getLeftYTextLabel() {
		return leftYTextLabel;
	}

	public void setLeftYTextLabel(List leftYTextLabel) {
		this.leftYTextLabel = leftYTextLabel;
		axisBoard.setLeftYTextLabel(leftYTextLabel);
	}

	public List getRightYTextLabel() {
		return rightYTextLabel;
	}

	public void setRightYTextLabel(List rightYTextLabel) {
		this.rightYTextLabel = rightYTextLabel;
		axisBoard.setRightYTextLabel(rightYTextLabel);
	}

	public List getxTxtLabel() {
		return xTxtLabel;
	}

	/**
	 * Charts already added keep the list they were given in addChart; only charts added after this
	 * call receive the new one.
	 */
	public void setxTxtLabel(List xTxtLabel) {
		this.xTxtLabel = xTxtLabel;
	}

	public String getLeftYAnnotation() {
		return leftYAnnotation;
	}

	public void setLeftYAnnotation(String leftYAnnotation) {
		this.leftYAnnotation = leftYAnnotation;
		axisBoard.setLeftYAnnotation(leftYAnnotation);
	}

	public String getRightYAnnotation() {
		return rightYAnnotation;
	}

	public void setRightYAnnotation(String rightYAnnotation) {
		this.rightYAnnotation = rightYAnnotation;
		axisBoard.setRightYAnnotation(rightYAnnotation);
	}

	public String getxAnnotation() {
		return xAnnotation;
	}

	public void setxAnnotation(String xAnnotation) {
		this.xAnnotation = xAnnotation;
		axisBoard.setxAnnotation(xAnnotation);
	}

	/**
	 * 添加图
	 * 
	 * @param chart
	 * @param i
	 *            0表示左边Y轴，1表示右边Y轴
	 */
	public void addChart(BaseScrollChart chart, int i) {
		// Any value of i other than 0 selects the right axis range. The last argument is the same
		// in both branches, the sum of x label size, annotation size and axis width: with defaults
		// 15 + 30 + 5 = 50.
		if (i == 0) {
			chart.setParams(leftYAxisMax, leftYAxisMin, xMax, xMin,
					xLabelTxtSize + annotationSize + axisWidth);
		} else {
			chart.setParams(rightYAxisMax, rightYAxisMin, xMax, xMin,
					xLabelTxtSize + annotationSize + axisWidth);
		}
		// All chart settings are read at call time; later changes through the setters reach the
		// axis board but not charts that were already added.
		chart.setxLabelSize(xLabelTxtSize);
		chart.setLabels(xTxtLabel);
		chart.setxLabelColor(xlabelColor);
		// Appended after the axis board, so its index is at least 1 and onLayout gives it the
		// inset bounds.
		addView(chart);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The layout bounds replace any size set through setBoardWidth or setBoardHeight and are
		// pushed to the axis board before it is laid out.
		boardWidth = r - l;
		boardHeight = b - t;
		axisBoard.setBoardWidth(boardWidth);
		axisBoard.setBoardHeight(boardHeight);

		int chi = 0;
		// Child 0 is the axis board added by the constructor, so it is present here; it covers the
		// whole view.
		View chart = getChildAt(chi);
		chart.layout(0, 0, r - l, b - t);
		// Queues a redraw so the child repaints at its new bounds.
		chart.postInvalidate();

		for (chi = 1; chi < this.getChildCount(); chi++) {
			chart = getChildAt(chi);
			// Charts are inset between the axis labels. With defaults the left edge is 27.5 +
			// 2.5 = 30 and the right edge is width - 33 - 5 = width - 38, both truncated to int.
			chart.layout(
					(int) (1.1f * leftLabelPadding + 0.5f * axisWidth), 0,
					(int) ((r - l) - 1.1f * rightLabelPadding - axisWidth), b - t);
			chart.postInvalidate();
		}
	}

	public float getBottomPadding() {
		return bottomPadding;
	}

	public void setBottomPadding(float bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

}

/*
 * Hosts a chart's axis layer and the charts drawn over it. Every setter stores its value here and
 * then forwards it to the ScrollAxisBoard that the constructor adds at child index 0, so the two
 * stay in step. addChart hands a chart either the left or the right Y range, the shared x range
 * and offsets derived from axis width, padding and text sizes, then appends it as a child.
 * onLayout gives child 0 the whole area and places every later child in one inset rectangle
 * computed from the same fields, so size changes take effect at the next layout pass.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BarChartCanVerticalScroll;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class ScrollVerticalBaseBoard extends ViewGroup{
	/**
	 * Overwritten with r-l on every onLayout pass (boardHeight with b-t), so values from the
	 * setters last only until the next layout; both are still 0 when the constructor builds the
	 * axis board.
	 */
	private float boardWidth;
	private float boardHeight;
	//图表想关的属性
	
	private ScrollAxisBoard axisBoard;
	//说明
	private String leftYAnnotation="";
	private String rightYAnnotation="";
	private String xAnnotation="";
	//坐标轴粗细
	private float axisWidth=5;
	
	//左侧Y坐标是否显示
	private boolean displayLeftYAxis=true;
	//左侧Y坐标轴的颜色
	private int leftYAxisColor=Color.rgb(59, 190, 242);
	//左侧Y坐标轴上标签的padding
	private float leftLabelPadding=25;
	
	/**
	 * Besides going to the axis board, this sets the chart insets: the top edge sits
	 * annotationSize+axisWidth/2 down and the bottom edge annotationSize+xLabelTxtSize+axisWidth/2
	 * up.
	 */
	private float annotationSize=30;
	/**
	 * Like rightYAxisTopCir, this is only stored and forwarded; nothing in this class reads it.
	 */
	private float leftYAxisTopCir=5;
	
	//右侧Y坐标轴是否显示
	private boolean displayRightYAxis=true;
	//右侧Y坐标轴的颜色
	private int rightYAxisColor=Color.rgb(59, 190, 242);
	//右侧Y坐标轴上标签的padding
	private int rightLabelPadding=30;
	private float rightYAxisTopCir=5;
	
	//左侧Y坐标轴的最大最小值
	private float leftYAxisMax=180;
	//左侧Y坐标轴的最小值
	private float leftYAxisMin=0;
	
	/**
	 * Forwarded only; unlike xLabelTxtSize it takes no part in the chart insets.
	 */
	private float leftLabelTxtSize=15;
	//Y轴上文本标签集合
	private List leftYTextLabel=new ArrayList();
	//Y轴上文本颜色
	private int leftYlabelColor=Color.GRAY;
	
	//右侧Y坐标轴的最大最小值
	private float rightYAxisMax=10;
	//右侧Y坐标轴的最小值
	private float rightYAxisMin=0;
	
	//右侧y轴标签字体大小
	private float rightLabelTxtSize=15;
	//Y轴上文本标签集合
	private List rightYTextLabel=new ArrayList();
	//Y轴上文本颜色
	private int rightYlabelColor=Color.GRAY;
	//x坐标颜色
	private int xAxisColor=Color.rgb(59, 190, 242);
	//x坐标轴最小值
	private int xMin=0;
	//x坐标轴最大值
	private int xMax=10;
	
	/**
	 * x坐标轴上文本字体大小
	 */
	
	private float xLabelTxtSize=15;
	/**
	 * x坐标轴上文本颜色
	 */
	private int xlabelColor=Color.rgb(59, 190, 242);
	
	//x坐标轴上文本标签集合
	private List xTxtLabel=new ArrayList();

	public float getBoardWidth() {
		return boardWidth;
	}

	/**
	 * Each setter updates the field first and then the axis board, which exists as soon as the
	 * constructor returns.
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

	/**
	 * addChart copies the Y ranges into a chart only when it is added, so later range changes
	 * reach the axis board but not charts already added.
	 */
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

	public float getLeftLabelPadding() {
		return leftLabelPadding;
	}

	/**
	 * Takes an int although the field and getter are float, so only whole paddings can be set
	 * here.
	 */
	public void setLeftLabelPadding(int leftLabelPadding) {
		this.leftLabelPadding = leftLabelPadding;
		axisBoard.setLeftLabelPadding(leftLabelPadding);
	}

	public int getRightLabelPadding() {
		return rightLabelPadding;
	}

	/**
	 * onLayout scales this by 1.1 to pull in the charts' right edge: the default 30 gives 33.
	 */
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

	/**
	 * addChart reads this only when a chart is added, but onLayout reads it on every pass, so
	 * earlier charts get the new insets yet keep their old offsets.
	 */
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

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List getLeftYTextLabel() {
		return leftYTextLabel;
	}

	/**
	 * Keeps the caller's list object and passes that same reference to the axis board.
	 */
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

	public void setxTxtLabel(List xTxtLabel) {
		this.xTxtLabel = xTxtLabel;
		axisBoard.setxTxtLabel(xTxtLabel);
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
	 * 添加图表的方法
	 * @param chart
	 * @param index 为0时使用左侧Y轴参数，否则使用右侧Y轴参数
	 */
	public void addChart(BarChartCanVerticalScroll chart,int index)
	{
		// With defaults the left case offsets by 2.5 and the right case by 5+25*1.1=32.5; the last
		// argument is 5+(30+15)=50 either way, and both cases share xMax and xMin.
		if (index==0) {
			chart.setParams(leftYAxisMax, leftYAxisMin, xMax, xMin, axisWidth/2, axisWidth+(annotationSize+xLabelTxtSize));
		}else
		{
			chart.setParams(rightYAxisMax, rightYAxisMin, xMax, xMin, axisWidth+leftLabelPadding*1.1f, axisWidth+(annotationSize+xLabelTxtSize));
		}
		// Appended after the axis board, so it draws above it and onLayout gives it the inset
		// rectangle rather than the full area.
		addView(chart,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	
	}

	/**
	 * Seeds four sample labels on each side, then creates the axis board last.
	 */
	public ScrollVerticalBaseBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		DataTxtLabel ly1=new DataTxtLabel(10, "10");
		leftYTextLabel.add(ly1);
		DataTxtLabel ly2=new DataTxtLabel(20, "20");
		leftYTextLabel.add(ly2);
		DataTxtLabel ly3=new DataTxtLabel(30, "30");
		leftYTextLabel.add(ly3);
		DataTxtLabel ly4=new DataTxtLabel(40, "40");
		leftYTextLabel.add(ly4);
		
		rightYTextLabel=new ArrayList();
		DataTxtLabel yt1=new DataTxtLabel(1, "10%");
		rightYTextLabel.add(yt1);
		DataTxtLabel yt2=new DataTxtLabel(2, "20%");
		rightYTextLabel.add(yt2);
		DataTxtLabel yt3=new DataTxtLabel(3, "30%");
		rightYTextLabel.add(yt3);
		DataTxtLabel yt4=new DataTxtLabel(4, "40%");
		rightYTextLabel.add(yt4);
		
		// The label lists filled above are not passed here; they reach the axis board only through
		// setLeftYTextLabel and setRightYTextLabel.
		axisBoard=new ScrollAxisBoard(context, null, boardWidth, boardHeight);
		// Inserted at index 0 so onLayout finds it first; addChart always appends after it.
		addView(axisBoard,0,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Size comes from the bounds difference, so it is in this view's own pixels wherever the
		// parent places it.
		boardWidth=r-l;
		boardHeight=b-t;
		axisBoard.setBoardWidth(boardWidth);
		axisBoard.setBoardHeight(boardHeight);
		
		// Child 0 is the axis board and fills the whole view from 0,0.
		View child1=getChildAt(0);
		child1.layout(0, 0, r-l, b-t);
		child1.postInvalidate();
		// Every chart gets the same rectangle. With defaults on a 400x300 board: left
		// (int)(2.5+25)=27, top (int)(30+2.5)=32, right (int)(400-33-2.5)=364, bottom
		// (int)(300-47.5)=252; the casts truncate.
		for (int i=1;i<this.getChildCount();i++) {
			View child=getChildAt(i);
			child.layout((int)(axisWidth/2+leftLabelPadding), (int)(annotationSize+axisWidth/2), (int)(boardWidth-rightLabelPadding*1.1f-axisWidth/2), (int)(boardHeight-(annotationSize+xLabelTxtSize+axisWidth/2)));
			child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// Queues a redraw with the new bounds; postInvalidate may be called from any thread.
			child.postInvalidate();
		}
	
	}
	
	
}

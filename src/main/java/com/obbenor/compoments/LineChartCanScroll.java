/*
 * Draws a line chart of DataPoint values inside a scrollable chart area provided by
 * BaseScrollChart. render drops points outside the xmin..xmax, ymin..ymax range and maps each kept
 * point to pixels through getXYbyData, using baseAxisChart's when it is set and this class's own
 * otherwise. From those points it builds three results: a float array for Canvas.drawLines, a
 * closed Path for the optional gradient under the line, and a list of coordinates for the point
 * markers and labels. Setters change only fields and paints, so their effect appears on the next
 * render.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.obbenor.datalib.DataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class LineChartCanScroll extends BaseScrollChart {
	private Paint linePaint;
	private Paint labelPaint;
	private Paint gridPaint;
	
	/**
	 * Pixels per x unit, used by getXYbyData; initDefaultParams sets it to 10, and the
	 * constructor's unitpadding argument is passed only to the superclass.
	 */
	private float unitPadding;//像素值
	private float lineWidth;
	private int lineColor;
	private int labelColor;
	private int pointInColor;//内部填充色
    private int alphaValue;//阴影透明度
	/**
	 * -1 means use lineColor: render overwrites it with lineColor the first time it draws a type 0
	 * or 1 point, so a later setLineColor no longer changes the markers. Color.WHITE is also -1 as
	 * an int, so choosing white is handled the same way.
	 */
	private int pointColor=-1;//外圈色
	private int underLineFromColor=Color.BLUE;
	private int underLineToColor=Color.WHITE;
	private int pointSize;
	private boolean displayUnderLineShadow;//是否显示折线下方的阴影
	private boolean isShowLabel;
	/**
	 * Raw list; render casts every element to DataPoint.
	 */
	private List dataSets;//数据列表
	private Paint pointPaint;
	/**
	 * When non-null, render asks this chart to map data to pixels instead of calling this class's
	 * getXYbyData.
	 */
	private BaseScrollChart baseAxisChart;//X坐标轴实现
	private boolean disPlayGrid;//是否显示坐标轴网格



	public LineChartCanScroll(Context context) {
		super(context);

		initDefaultParams();
		
	}

	public LineChartCanScroll(Context context, float leftVpadding,
			float rightVpadding, float topHpadding, float bottomHpadding,float unitpadding) {
		super(context, leftVpadding, rightVpadding, topHpadding, bottomHpadding,unitpadding);

		initDefaultParams();
	}

	/**
	 * Keeps lineWidth and lineColor in step with linePaint; pointColor, alphaValue and the boolean
	 * flags keep their field defaults (-1, 0, false).
	 */
	private void initDefaultParams() {
		linePaint=new Paint();
		linePaint.setAntiAlias(true);
		lineWidth=2;
		lineColor=Color.BLUE;
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setStyle(Paint.Style.FILL);
		pointSize=3;
		
		pointPaint=new Paint();
		pointPaint.setAntiAlias(true);
		
		dataSets=new ArrayList();
		
		labelPaint=new Paint();
		labelPaint.setAntiAlias(true);
		
		gridPaint=new Paint();
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(Color.GRAY);
		gridPaint.setStrokeWidth(1);
		
		pointInColor=Color.WHITE;
		labelColor=Color.rgb(85, 92, 92);
		unitPadding=10;
		
		
	}
	/**
	 * Draws a 10-pixel grid inset by 10 + lineWidth from each edge; render passes chartWidth and
	 * chartHeight as right and bottom. With left=0, right=50 and lineWidth=2, vertical lines fall
	 * at x=12, 22 and 32, because the loop stops below 50-2-10=38.
	 */
	private void drawGrid(Canvas canvas, float left,float right,float top,float bottom ){

        for (float x = left + 10 + lineWidth; x < right -lineWidth-10; x = x + 10) {
            canvas.drawLine(x, top+lineWidth, x, bottom-lineWidth, gridPaint);
        }

        for (float y = top + 10 + lineWidth; y < bottom -lineWidth-10; y = y + 10) {
            canvas.drawLine(left+lineWidth, y, right-lineWidth, y, gridPaint);
        }
    }

	public int getPointSize() {
		return pointSize;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	public Paint getLinePaint() {
		return linePaint;
	}

	/**
	 * Replacing the paint does not update lineWidth or lineColor; setLineWidth and setLineColor
	 * write into whichever paint is current.
	 */
	public void setLinePaint(Paint linePaint) {
		this.linePaint = linePaint;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
		linePaint.setStrokeWidth(lineWidth);
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
		linePaint.setColor(lineColor);
	}

	public List getDataSets() {
		return dataSets;
	}

	/**
	 * Stores the given list itself, not a copy; its elements must be DataPoint or render throws
	 * ClassCastException.
	 */
	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}
	@Override
	public void render(float left,float top,float chartWidth,float chartHeight,Canvas canvas) {
		
		if(disPlayGrid){
			
			drawGrid(canvas, left, chartWidth, top, chartHeight);
		}
		
		// linePointsList holds x,y floats for drawLines, which reads four values per segment;
		// shadowPath outlines the area under the line; pointList and keptList stay index-aligned,
		// so marker j and its DataPoint match.
		Vector linePointsList=new Vector();
		Path shadowPath=new Path();
		float[] xyList;
		ArrayList pointList=new ArrayList();
		ArrayList keptList=new ArrayList();
		// Points outside the xmin..xmax, ymin..ymax box are skipped. The first branch is taken for
		// the first kept point; the middle or last branch is picked by i's place in dataSets.
		for(int i=0;i<dataSets.size();i++){
			// Bounds are inclusive, so a point lying exactly on xmin or ymax is kept.
			if(((DataPoint)dataSets.get(i)).getXvalue()<this.xmin||((DataPoint)dataSets.get(i)).getXvalue()>this.xmax
					||((DataPoint)dataSets.get(i)).getYvalue()<this.ymin||((DataPoint)dataSets.get(i)).getYvalue()>this.ymax)
			{
				continue;
			}else{
			keptList.add(dataSets.get(i));
			if(this.baseAxisChart!=null){
			// First kept point: the shadow path starts on the bottom edge (chartHeight) directly
			// below it and rises to the point.
			if(pointList.isEmpty()){
			xyList=this.baseAxisChart.getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
			linePointsList.add(xyList[0]);
			linePointsList.add(xyList[1]);
			shadowPath.moveTo(xyList[0], chartHeight);
			shadowPath.lineTo(xyList[0],xyList[1]);
			pointList.add(xyList);
			}else if(i<dataSets.size()-1&&i>0){
				xyList=this.baseAxisChart.getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
				linePointsList.add(xyList[0]);
				linePointsList.add(xyList[1]);
				linePointsList.add(xyList[0]);
				linePointsList.add(xyList[1]);
				shadowPath.lineTo(xyList[0],xyList[1]);
				pointList.add(xyList);
			}
			else{
				xyList=this.baseAxisChart.getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
				linePointsList.add(xyList[0]);
				linePointsList.add(xyList[1]);
				shadowPath.lineTo(xyList[0],xyList[1]);
				shadowPath.lineTo(xyList[0],chartHeight);
				shadowPath.lineTo(this.baseAxisChart.getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(),((DataPoint)dataSets.get(0)).getYvalue())[0],chartHeight);
				pointList.add(xyList);
			}
			}else
			{
				// Same three cases as above, but using this class's own getXYbyData.
				if(pointList.isEmpty()){
					xyList=getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
					linePointsList.add(xyList[0]);
					linePointsList.add(xyList[1]);
					shadowPath.moveTo(xyList[0], chartHeight);
					shadowPath.lineTo(xyList[0],xyList[1]);
					pointList.add(xyList);
				}else if(i<dataSets.size()-1&&i>0){
					xyList=getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
					linePointsList.add(xyList[0]);
					linePointsList.add(xyList[1]);
					linePointsList.add(xyList[0]);
					linePointsList.add(xyList[1]);
					shadowPath.lineTo(xyList[0],xyList[1]);
					pointList.add(xyList);
				}else{
				xyList=getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(), ((DataPoint)dataSets.get(i)).getYvalue());
				linePointsList.add(xyList[0]);
				linePointsList.add(xyList[1]);
				shadowPath.lineTo(xyList[0],xyList[1]);
				shadowPath.lineTo(xyList[0],chartHeight);
				shadowPath.lineTo(getXYbyData(left, top, chartWidth, chartHeight, ymax, ymin, xmax, xmin, ((DataPoint)dataSets.get(i)).getXvalue(),((DataPoint)dataSets.get(0)).getYvalue())[0],chartHeight);
				pointList.add(xyList);	
				}
			}
			}
		}
		linePaint.setStyle(Paint.Style.FILL);
		// Unboxes the Float values into the primitive array that drawLines needs.
		float[] pointArray=new float[linePointsList.size()];
		for(int i=0;i<linePointsList.size();i++){
			pointArray[i]=(Float)linePointsList.get(i);
		}
		//底面渐变显示
		if(this.displayUnderLineShadow){
			Paint mPaint=new Paint();
			mPaint.setAntiAlias(true);
		    // Vertical gradient from underLineFromColor at top to underLineToColor at chartHeight;
		    // x is fixed at 0, so the colour changes only with y.
		    Shader mShader = new LinearGradient(0, top, 0, chartHeight,
		            new int[] {underLineFromColor,underLineToColor},
		            null,
		            Shader.TileMode.MIRROR);    //一个材质,打造出一个线性梯度沿著一条线。
			// alphaValue (0-255, default 0) scales the gradient's opacity; with the default of 0
			// the fill is fully transparent.
			mPaint.setAlpha(alphaValue);
			mPaint.setShader(mShader);
			canvas.drawPath(shadowPath, mPaint);
		}
		//画折线
		
		canvas.drawLines(pointArray,linePaint);
		//画折线的点
		for(int j=0;j<pointList.size();j++){
			float[] points=(float[])pointList.get(j);
			// type selects the marker: 0 fills with pointInColor and then outlines in pointColor,
			// 1 fills with pointColor, and 2 or any other value draws no marker.
			switch(((DataPoint)keptList.get(j)).getType()){
			//画空心点
			case 0:
				pointPaint.setStyle(Paint.Style.FILL);
				pointPaint.setColor(pointInColor);
				canvas.drawCircle(points[0],points[1],pointSize,pointPaint);
				pointPaint.setStyle(Paint.Style.STROKE);
				if(pointColor==-1){
					pointColor=lineColor;
				}
				pointPaint.setColor(pointColor);
				canvas.drawCircle(points[0],points[1],pointSize,pointPaint);
				break;
			//画实心点
			case 1:
				pointPaint.setStyle(Paint.Style.FILL);
				if(pointColor==-1){
					pointColor=lineColor;
				}
				pointPaint.setColor(pointColor);
				canvas.drawCircle(points[0],points[1],pointSize,pointPaint);
				break;
				
			case 2:
				pointPaint.setStyle(Paint.Style.STROKE);
				break;
			}
			// The label is centred on the point's x, with its baseline raised by half the font's
			// line height (integer division of fm.bottom-fm.top).
			if(this.isShowLabel){
			labelPaint.setColor(labelColor);
	    	labelPaint.setTextAlign(Paint.Align.CENTER);
	    	Paint.FontMetricsInt fm=labelPaint.getFontMetricsInt();
	    	canvas.drawText(((DataPoint)keptList.get(j)).getLabel(), points[0],points[1]-(fm.bottom-fm.top)/2, labelPaint);	
		}
		}
				
		
		}
	/**
	 * Maps a data value to pixels: y runs linearly from bottom=chartHeight-bottomPadding at ymin
	 * to top at ymax; x is xValue*unitPadding, ignoring left and xmin, or 0 when xValue is 0.5 or
	 * less. With top=20, chartHeight=220, bottomPadding=20, ymin=0 and ymax=100, the point (3, 50)
	 * maps to x=30, y=200+50*(20-200)/100=110. If ymax equals ymin, the float division gives
	 * infinity or NaN.
	 */
	@Override
	public float[] getXYbyData(float left,float top,float chartWidth,float chartHeight,float ymax,float ymin,float xmax,float xmin,float xValue,float yValue){
		float bottom=chartHeight-bottomPadding;
		if(xValue>0.5f){
		return new float[]{xValue*unitPadding,bottom+(yValue-ymin)*(top-bottom)/(ymax-ymin)};
		}else
			return new float[]{0,bottom+(yValue-ymin)*(top-bottom)/(ymax-ymin)};
	}
	public boolean isDisplayUnderLineShadow() {
		return displayUnderLineShadow;
	}

	public void setDisplayUnderLineShadow(boolean displayUnderLineShadow) {
		this.displayUnderLineShadow = displayUnderLineShadow;
	}

	
	public int getUnderLineFromColor() {
		return underLineFromColor;
	}

	public void setUnderLineFromColor(int underLineFromColor) {
		this.underLineFromColor = underLineFromColor;
	}

	public int getUnderLineToColor() {
		return underLineToColor;
	}

	public void setUnderLineToColor(int underLineToColor) {
		this.underLineToColor = underLineToColor;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public Paint getGridPaint() {
		return gridPaint;
	}

	public void setGridPaint(Paint gridPaint) {
		this.gridPaint = gridPaint;
	}

	public boolean isDisPlayGrid() {
		return disPlayGrid;
	}

	public void setDisPlayGrid(boolean disPlayGrid) {
		this.disPlayGrid = disPlayGrid;
	}

	

	public int getPointInColor() {
		return pointInColor;
	}

	public void setPointInColor(int pointInColor) {
		this.pointInColor = pointInColor;
	}

	public int getAlphaValue() {
		return alphaValue;
	}

	public void setAlphaValue(int alphaValue) {
		this.alphaValue = alphaValue;
	}

	public boolean isShowLabel() {
		return isShowLabel;
	}

	public void setShowLabel(boolean isShowLabel) {
		this.isShowLabel = isShowLabel;
	}

	public int getPointColor() {
		return pointColor;
	}

	public void setPointColor(int pointColor) {
		this.pointColor = pointColor;
	}
	
	
}

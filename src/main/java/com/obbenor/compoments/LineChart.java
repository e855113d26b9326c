package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import com.obbenor.datalib.ColorLnked;
import com.obbenor.datalib.DataPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/***
 * 折线图
 * 支持动画效果
 * 网格
 *
 */
public class LineChart extends BaseChart {
	private List	dataSets;					//x坐标为浮点数类型的数据集
	private float	lineWidth;					//折线宽度
	private int		lineColor;					//折线颜色
	/**
	 * Start point (x, y) of the mark line, in data units.
	 */
	private float[]	markLineX;					//用于添加自定义标记线
	/**
	 * End point (x, y) of the mark line, in data units.
	 */
	private float[]	markLineY;					//用于添加自定义标记线
	private Paint	markLinePaint;				//自定义标记线画笔
	private Paint	markPointPaint;				//自定义点画笔
	private int		markLineStyle	= 0;		//0-直线，1-虚线
	private float	markLineWidth;				//自定义标记线的宽度
	private int		markLineColor;				//自定义标记线的颜色

	private Paint	linePaint		= new Paint();			//线画笔

	private float	animationSpeed;				//动画速度，由后续参数确定
	private boolean	animating;					//是否启动动画
	private Paint	pointPaint;					//点类型
	private int		pointSize;					//点的大小
	private Paint	labelPaint;					//label画笔
	private Paint	gridPaint;					//网格画笔
	private Paint	hvLinePaint;				//水平和垂直线画笔
	private int		labelColor;					//label显示颜色
	private int		underLineFromColor	= 0xFF0000FF;		//阴影线渐变开始色(不透明)
	private int		underLineToColor	= 0xFFFFFFFF;		//阴影线渐变终止色(不透明)
	private boolean	displayUnderLineShadow;		//是否显示线下渐变色
	private boolean	displayGrid;				//显示网格
	private boolean	showColorLnked;				//是否显示背景色联动
	private List	colorLnkedDatas;			//背景色联动状列
	private int		pointInColor;				//点内部填充色
	private int		alphaValue;					//阴影透明度
	private boolean	showLabel;					//是否显示label
	/**
	 * -1 is resolved to lineColor on the first draw in render.
	 */
	private int		pointColor			= -1;	//点边框色，默认和线相同
	/**
	 * Advanced by the disPlayAnimation thread and read by render.
	 */
	int				animationStep;				//当前动画帧
	int				animationSteps		= 80;	//多少帧
	/**
	 * -1 means no crosshair.
	 */
	private int		hvLineIndex			= -1;	//十字线索引
	private List	markPoints;					//自定义点列表
	private int		horSplitGrid;				//水平方向网格数
	private int		verSplitGrid;				//垂直方向网格数

	/** 构造方法
	 * 
	 */
	public LineChart() {
		linePaint.setAntiAlias( true );
		lineWidth = 2;
		lineColor = 0xFF0000FF;
		linePaint.setColor( lineColor );
		linePaint.setStrokeWidth( lineWidth );
		linePaint.setStyle( Style.FILL );

		markLineColor = 0xFF0000FF;
		markLineWidth = 2;
		this.markLinePaint = new Paint();
		markLinePaint.setAntiAlias( true );
		this.markPointPaint = new Paint();
		markPointPaint.setAntiAlias( true );

		this.pointSize = 3;
		pointPaint = new Paint();
		pointPaint.setAntiAlias( true );

		dataSets = new ArrayList();

		labelPaint = new Paint();
		labelPaint.setAntiAlias( true );

		gridPaint = new Paint();
		gridPaint.setAntiAlias( true );
		gridPaint.setColor( Color.GRAY );
		gridPaint.setStrokeWidth( 1 );

		pointInColor = Color.WHITE;
		labelColor = Color.rgb( 85, 92, 92 );
		hvLinePaint = new Paint();
		hvLinePaint.setAntiAlias( true );
		hvLinePaint.setColor( Color.RED );
		hvLinePaint.setStrokeWidth( 2 );
		markPoints = new ArrayList();
	}

	/**
	 * 实现网格显示
	 * 
	 * @param canvas
	 * @param xStart
	 * @param xEnd
	 * @param yStart
	 * @param yEnd
	 */
	private void drawGrid(Canvas canvas, float xStart, float xEnd, float yStart, float yEnd) {
		// A split count divides the span evenly; width 300 and 3 splits give lines at 0, 100 and
		// 200. The loop stops short of xEnd - lineWidth, so the edge line at xEnd is drawn
		// separately. Counts are expected to be zero or positive.
		if(verSplitGrid != 0) {
			float wDelta = (xEnd - xStart) / verSplitGrid;
			for(float i = xStart; i <= xEnd - lineWidth; i += wDelta) {
				canvas.drawLine( i, yStart + lineWidth, i, yEnd - lineWidth, gridPaint );
			}
			canvas.drawLine( xEnd, yStart + lineWidth, xEnd, yEnd - lineWidth, gridPaint );
		} else {
			// Without a split count, lines fall every 10 px and no edge line is forced.
			for(float i = xStart; i <= xEnd - lineWidth; i += 10) {
				canvas.drawLine( i, yStart + lineWidth, i, yEnd - lineWidth, gridPaint );
			}
		}

		if(horSplitGrid != 0) {
			float hDelta = (yEnd - yStart) / horSplitGrid;
			for(float j = yStart; j <= yEnd - lineWidth; j += hDelta) {
				canvas.drawLine( xStart + lineWidth, j, xEnd - lineWidth, j, gridPaint );
			}
			canvas.drawLine( xStart + lineWidth, yEnd, xEnd - lineWidth, yEnd, gridPaint );
		} else {
			for(float j = yStart; j <= yEnd - lineWidth; j += 10) {
				canvas.drawLine( xStart + lineWidth, j, xEnd - lineWidth, j, gridPaint );
			}
		}
	}

	/**
	 * @return 点大小
	 */
	public int getPointSize() {
		return pointSize;
	}

	/**
	 * @param 点大小
	 */
	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	/**
	 * @return the linePaint
	 */
	public Paint getLinePaint() {
		return linePaint;
	}

	/**
	 * @param linePaint
	 *            the linePaint to set
	 */
	public void setLinePaint(Paint linePaint) {
		// A paint given here does not pick up lineWidth or lineColor until setLineWidth or
		// setLineColor is called again.
		this.linePaint = linePaint;
	}

	/**
	 * @return the lineWidth
	 */
	public float getLineWidth() {
		return lineWidth;
	}

	/**
	 * @param lineWidth
	 *            the lineWidth to set
	 */
	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
		linePaint.setStrokeWidth( lineWidth );
	}

	/**
	 * @return the lineColor
	 */
	public int getLineColor() {
		return lineColor;
	}

	/**
	 * @param lineColor
	 *            the lineColor to set
	 */
	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
		linePaint.setColor( lineColor );
	}

	/**
	 * @return the dataSets
	 */
	public List getDataSets() {
		return dataSets;
	}

	/**
	 * @param dataSets
	 *            the dataSets to set
	 */
	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}

	@Override
	public void render(float xStart, float yStart, float xEnd, float yEnd, float startValueY, float endValueY, float startValueX, float endValuex, Canvas canvas) {

		// Each band covers its startY..endY in data units across the full plot width. Only the y
		// of the mapping is used, so x is passed as 0. Bands are drawn first so the grid and line
		// sit on top.
		if(showColorLnked && (colorLnkedDatas != null) && (colorLnkedDatas.size() > 0)) {
			for(Iterator iterator = colorLnkedDatas.iterator(); iterator.hasNext();) {
				ColorLnked colorLnked = (ColorLnked)iterator.next();
				float startPosition = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, 0, colorLnked.getStartY() )[1];
				float endPosition = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, 0, colorLnked.getEndY() )[1];
				Paint paint = new Paint();
				paint.setAntiAlias( true );
				paint.setColor( colorLnked.getColor() );
				// The top edge is endPosition, so this expects getEndY above getStartY, since that
				// maps to the smaller screen y.
				RectF oval = new RectF( xStart, endPosition, xEnd, startPosition );// 设置个新的长方形
				canvas.drawRect( oval, paint );

				paint = new Paint();
				paint.setAntiAlias( true );
				paint.setColor( colorLnked.getLabelColor() );
				paint.setTextSize( colorLnked.getLabelSize() );
				paint.setTextAlign( Align.LEFT );
				FontMetricsInt fm = paint.getFontMetricsInt();
				canvas.drawText( colorLnked.getLabel(), xStart + 2, startPosition + (endPosition - startPosition) / 2f + (fm.bottom - fm.top) / 2, paint );
			}
		}

		if(displayGrid) {
			drawGrid( canvas, xStart, xEnd, yStart, yEnd );
		}

		if(animating) {
			animationSpeed = (xEnd - xStart) / animationSteps * 2;
			// Decelerating reveal. With speed v = 2 * width / steps, xStopValue = v*t -
			// (v/steps)*t²/2 reaches exactly the full width at t == steps. Example: width 400 and
			// 80 steps give v 10, so step 40 reveals 300 px and step 80 reveals 400.
			float xStopValue = animationSpeed * animationStep - 0.5f * (animationSpeed / animationSteps) * animationStep * animationStep;
			// No save/restore surrounds these clips, so the narrowed clip stays in force for
			// everything drawn later in this call, including labels, the crosshair and marks.
			canvas.clipRect( xStart, yStart, xStart + xStopValue, yEnd, Region.Op.INTERSECT );

			Paint paint = new Paint();
			paint.setAntiAlias( true );
			paint.setColor( 0 );
			RectF oval = new RectF( xStart, yStart, xEnd, yEnd );// 设置个新的长方形
			canvas.drawRect( oval, paint );
			canvas.clipRect( xStart, yStart, xEnd, yEnd );
		}
		Vector pointsOfLines = new Vector();
		Path fillPath = new Path();
		List cps = new ArrayList();
		List cpPoints = new ArrayList();
		for(int i = 0; i < dataSets.size(); i++) {
			if((((DataPoint)dataSets.get( i )).getXvalue() >= endValuex) && (((DataPoint)dataSets.get( i )).getXvalue() <= startValueX) && (((DataPoint)dataSets.get( i )).getYvalue() >= endValueY)
					&& (((DataPoint)dataSets.get( i )).getYvalue() <= startValueY)) {
				// mapping to screen coordinates
				float[] position = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, ((DataPoint)dataSets.get( i )).getXvalue(),
						((DataPoint)dataSets.get( i )).getYvalue() );
				// drawLines takes every four floats as a separate segment. The first point drawn is
				// therefore added once, interior points twice (the end of one segment and the start
				// of the next), and the last point once. The fill path starts on the yEnd baseline
				// under the first point drawn.
				if(cps.isEmpty()) {
					pointsOfLines.add( position[0] );
					pointsOfLines.add( position[1] );
					fillPath.moveTo( position[0], yEnd );
					fillPath.lineTo( position[0], position[1] );
					cps.add( position );
					cpPoints.add( dataSets.get( i ) );
				} else if((i < (dataSets.size() - 1)) && (i > 0)) {
					pointsOfLines.add( position[0] );
					pointsOfLines.add( position[1] );
					pointsOfLines.add( position[0] );
					pointsOfLines.add( position[1] );
					fillPath.lineTo( position[0], position[1] );
					cps.add( position );
					cpPoints.add( dataSets.get( i ) );
				} else if(i == (dataSets.size() - 1)) {
					pointsOfLines.add( position[0] );
					pointsOfLines.add( position[1] );
					// Closes the shadow area back down to the yEnd baseline under the last point.
					fillPath.lineTo( position[0], position[1] );
					fillPath.lineTo( position[0], yEnd );
					fillPath.lineTo( mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, ((DataPoint)dataSets.get( i )).getXvalue(),
							((DataPoint)dataSets.get( 0 )).getYvalue() )[0], yEnd );
					cps.add( position );
					cpPoints.add( dataSets.get( i ) );
				}
			}
		}
		linePaint.setStyle( Style.FILL );
		float[] pts = new float[pointsOfLines.size()];
		for(int i = 0; i < pointsOfLines.size(); i++) {
			pts[i] = (Float)pointsOfLines.get( i );
		}
		canvas.drawLines( pts, linePaint );

		for(int i = 0; i < dataSets.size(); i++) {
			if((((DataPoint)dataSets.get( i )).getXvalue() >= endValuex) && (((DataPoint)dataSets.get( i )).getXvalue() <= startValueX) && (((DataPoint)dataSets.get( i )).getYvalue() >= endValueY)
					&& (((DataPoint)dataSets.get( i )).getYvalue() <= startValueY)) {
				// mapping to screen coordinates
				float[] position = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, ((DataPoint)dataSets.get( i )).getXvalue(),
						((DataPoint)dataSets.get( i )).getYvalue() );
				// Type 0 draws a ring filled with pointInColor, type 1 a solid dot, and type 2 or
				// any other value draws no marker.
				switch (((DataPoint)dataSets.get( i )).getType()) {
				case 0:
					pointPaint.setStyle( Style.FILL );
					pointPaint.setColor( pointInColor );
					canvas.drawCircle( position[0], position[1], pointSize, pointPaint );
					pointPaint.setStyle( Style.STROKE );
					// -1 means follow the line colour. The first draw overwrites it with
					// lineColor, so a later setLineColor no longer changes the point outline. -1
					// is also opaque white, so opaque white cannot be chosen as a point colour.
					if(pointColor == -1) pointColor = lineColor;
					pointPaint.setColor( pointColor );
					canvas.drawCircle( position[0], position[1], pointSize, pointPaint );
					break;
				case 1:
					pointPaint.setStyle( Style.FILL );
					if(pointColor == -1) pointColor = lineColor;
					pointPaint.setColor( pointColor );
					canvas.drawCircle( position[0], position[1], pointSize, pointPaint );
					break;
				case 2:
					pointPaint.setStyle( Style.STROKE );
					break;
				}
			}
		}
		// 显示阴影
		if(this.displayUnderLineShadow) {
			Paint paint = new Paint();
			paint.setAntiAlias( true );
			LinearGradient lg = new LinearGradient( 0, yStart, 0, yEnd, new int[] {
					underLineFromColor, underLineToColor
			}, null, Shader.TileMode.MIRROR );
			// alphaValue defaults to 0, so the shadow stays fully transparent until setAlphaValue
			// is called. It is drawn after the line and points, so it lies over them.
			paint.setAlpha( alphaValue );
			paint.setShader( lg );
			canvas.drawPath( fillPath, paint );
		}

		// 显示label
		for(int i = 0; i < cps.size(); i++) {
			float[] pos = (float[])cps.get( i );
			// Point labels appear only when no animation runs or once it has reached its last
			// frame. The baseline sits half a text height above the point.
			if((!animating || (animationStep >= animationSteps)) && showLabel) {
				labelPaint.setColor( labelColor );
				labelPaint.setTextAlign( Align.CENTER );
				FontMetricsInt fm = labelPaint.getFontMetricsInt();
				canvas.drawText( ((DataPoint)cpPoints.get( i )).getLabel(), pos[0], pos[1] - (fm.bottom - fm.top) / 2, labelPaint );
			}
		}
		// The vertical line sits at the x value of the point at hvLineIndex. An index outside
		// dataSets throws on get, and the catch then skips the crosshair.
		if(hvLineIndex != -1) {
			try {
				float[] verticalStart = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, ((DataPoint)dataSets.get( hvLineIndex )).getXvalue(), endValueY );
				float[] verticalEnd = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, ((DataPoint)dataSets.get( hvLineIndex )).getXvalue(), startValueY );
				canvas.drawLine( verticalStart[0], verticalStart[1], verticalEnd[0], verticalEnd[1], hvLinePaint );
				float[] horizontalStart = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, endValuex, ((DataPoint)dataSets.get( hvLineIndex ))
						.getYvalue() );
				float[] horizontalEnd = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, startValueX, ((DataPoint)dataSets.get( hvLineIndex ))
						.getYvalue() );
				canvas.drawLine( horizontalStart[0], horizontalStart[1], horizontalEnd[0], horizontalEnd[1], hvLinePaint );
			} catch (Exception e) {
			}
		}
		// markLineX holds the start point (x, y) and markLineY the end point, both in data units.
		// Arrays shorter than two elements throw, and the catch skips the line.
		if((markLineX != null) && (markLineY != null)) {
			try {
				if(markLineStyle == 1) {
					// Draws 5 px dashes with 5 px gaps at phase 1. A solid style clears the effect
					// again.
					DashPathEffect mEffects = new DashPathEffect( new float[] {
							5, 5, 5, 5
					}, 1 );
					markLinePaint.setPathEffect( mEffects );
				} else {
					markLinePaint.setPathEffect( null );
				}
				markLinePaint.setAntiAlias( true );
				markLinePaint.setStyle( Style.STROKE );
				markLinePaint.setColor( markLineColor );
				markLinePaint.setStrokeWidth( markLineWidth );
				float[] lineStartPosition = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, markLineX[0], markLineX[1] );
				float[] lineEndPosition = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, markLineY[0], markLineY[1] );

				Path markLinePath = new Path();
				markLinePath.moveTo( lineStartPosition[0], lineStartPosition[1] );
				markLinePath.lineTo( lineEndPosition[0], lineEndPosition[1] );
				canvas.drawPath( markLinePath, markLinePaint );
			} catch (Exception e) {
			}
		}
		if(markPoints.size() > 0) {
			for(Iterator iterator = markPoints.iterator(); iterator.hasNext();) {
				// Each entry is a map built by addMarkPoint. A null labelSize, labelColor or
				// position fails on unboxing, and nothing here catches it.
				HashMap params = (HashMap)iterator.next();
				DataPoint pt = (DataPoint)params.get( "point" );
				markPointPaint.setColor( (Integer)params.get( "labelColor" ) );
				float[] position = mapToPixel( xStart, yStart, xEnd, yEnd, startValueY, endValueY, startValueX, endValuex, pt.getXvalue(), pt.getYvalue() );
				canvas.drawPoint( position[0], position[1], markPointPaint );
				markPointPaint.setTextAlign( (Align)params.get( "align" ) );
				markPointPaint.setTextSize( (Float)params.get( "labelSize" ) );
				FontMetricsInt fm = markPointPaint.getFontMetricsInt();
				Integer pos = (Integer)params.get( "position" );
				// Position 3 puts the baseline two thirds of a text height below the point, 4 puts
				// it just above the point, and any other value puts it one third of a text height
				// above.
				if(pos == 3) {
					canvas.drawText( pt.getLabel() != null ? pt.getLabel() : "", position[0], position[1] + 2 * ((fm.bottom - fm.top) / 3), markPointPaint );
				} else if(pos == 4) {
					canvas.drawText( pt.getLabel() != null ? pt.getLabel() : "", position[0], position[1] - 0.5f, markPointPaint );
				} else {
					canvas.drawText( pt.getLabel() != null ? pt.getLabel() : "", position[0], position[1] - 1 * ((fm.bottom - fm.top) / 3), markPointPaint );
				}
			}
		}

	}

	/***
	 * 设置十字线索引
	 * 如果形参在索引范围内，返回索引处的数据点，否则返回null
	 * 
	 * @param index
	 * @return
	 */
	public DataPoint showHVLine(int index) {
		// The index is stored even when out of range, and -1 turns the crosshair off.
		hvLineIndex = index;
		if((index >= 0) && (index < dataSets.size())) return (DataPoint)dataSets.get( index );
		return null;
	}

	/** 坐标变换
	 *
	 * @param xStart	屏幕坐标左上角x
	 * @param yStart	屏幕坐标左上角y
	 * @param xEnd		屏幕坐标右下角x
	 * @param yEnd		屏幕坐标右下角y
	 * @param startValueY	数据坐标纵坐标最大数值
	 * @param endValueY		数据坐标纵坐标最小数值
	 * @param startValueX	数据坐标横坐标最大数值
	 * @param endValuex 数据坐标横坐标最小数值
	 * @param xValue	数据点横坐标数值
	 * @param yValue	数据点纵坐标数值
	 * @return	数组下标0：横坐标  下标1：纵坐标
	 */
	private static float[] mapToPixel(float xStart, float yStart, float xEnd, float yEnd, float startValueY, float endValueY, float startValueX,
			float endValuex, float xValue, float yValue) {
		// Linear map from data to screen. x runs from endValuex at xStart to startValueX at xEnd,
		// and y is flipped so endValueY lands on yEnd (bottom) and startValueY on yStart. Example:
		// xStart 0, xEnd 100, endValuex 0, startValueX 10 and xValue 5 give pixX 50. Equal start
		// and end values divide by zero in float math, which yields Infinity or NaN rather than an
		// exception.
		float pixX = xStart + (xValue - endValuex) * (xEnd - xStart) / (startValueX - endValuex);
		float pixY = yEnd + (yValue - endValueY) * (yStart - yEnd) / (startValueY - endValueY);
		return new float[] {
				pixX, pixY
		};
	}

	/**
	 * @return the displayUnderLineShadow
	 */
	public boolean isDisplayUnderLineShadow() {
		return displayUnderLineShadow;
	}

	/**
	 * @param displayUnderLineShadow
	 *            the displayUnderLineShadow to set
	 */
	public void setDisplayUnderLineShadow(boolean displayUnderLineShadow) {
		this.displayUnderLineShadow = displayUnderLineShadow;
	}

	/**
	 * @return the underLineFromColor
	 */
	public int getUnderLineFromColor() {
		return underLineFromColor;
	}

	/**
	 * @param underLineFromColor
	 *            the underLineFromColor to set
	 */
	public void setUnderLineFromColor(int underLineFromColor) {
		this.underLineFromColor = underLineFromColor;
	}

	/**
	 * @return the underLineToColor
	 */
	public int getUnderLineToColor() {
		return underLineToColor;
	}

	/**
	 * @param underLineToColor
	 *            the underLineToColor to set
	 */
	public void setUnderLineToColor(int underLineToColor) {
		this.underLineToColor = underLineToColor;
	}

	/**
	 * @return the labelColor
	 */
	public int getLabelColor() {
		return labelColor;
	}

	/**
	 * @param labelColor
	 *            the labelColor to set
	 */
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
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

	/**
	 * @return the gridPaint
	 */
	public Paint getGridPaint() {
		return gridPaint;
	}

	/**
	 * @param gridPaint
	 *            the gridPaint to set
	 */
	public void setGridPaint(Paint gridPaint) {
		this.gridPaint = gridPaint;
	}

	/**
	 * @return the displayGrid
	 */
	public boolean isDisPlayGrid() {
		return displayGrid;
	}

	/**
	 * @param displayGrid
	 *            the displayGrid to set
	 */
	public void setDisPlayGrid(boolean displayGrid) {
		this.displayGrid = displayGrid;
	}

	/**
	 * @return the pointInColor
	 */
	public int getPointInColor() {
		return pointInColor;
	}

	/**
	 * @param pointInColor
	 *            the pointInColor to set
	 */
	public void setPointInColor(int pointInColor) {
		this.pointInColor = pointInColor;
	}

	/**
	 * @return the alphaValue
	 */
	public int getAlphaValue() {
		return alphaValue;
	}

	/**
	 * @param alphaValue
	 *            the alphaValue to set
	 */
	public void setAlphaValue(int alphaValue) {
		this.alphaValue = alphaValue;
	}

	/**
	 * @return the showLabel
	 */
	public boolean isShowLabel() {
		return showLabel;
	}

	/**
	 * @param showLabel
	 *            the showLabel to set
	 */
	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	/**
	 * @return the pointColor
	 */
	public int getPointColor() {
		return pointColor;
	}

	/**
	 * @param pointColor
	 *            the pointColor to set
	 */
	public void setPointColor(int pointColor) {
		this.pointColor = pointColor;
	}

	/**
	 * @param interval 帧之间的时间间隔
	 */
	public void disPlayAnimation(final View view, final int interval) {
		// Frames are advanced on a background thread, and postInvalidate is the View call meant
		// for non-UI threads. interval is in milliseconds, as Thread.sleep takes. animationStep
		// starts again from 0, so every call plays the whole animation.
		animating = true;
		animationStep = 0;
		Thread thread = new Thread( new Runnable() {
			public void run() {
				while(animationStep < animationSteps) {
					animationStep++ ;
					view.postInvalidate();
					try {
						Thread.sleep( interval );
					} catch (InterruptedException e) {
						// An interrupt is only logged, and the loop keeps stepping.
						e.printStackTrace();
					}
				}
			}
		} );
		thread.start();
	}

	/**
	 * @return the colorLnkedDatas
	 */
	public List getColorLnkedDatas() {
		return colorLnkedDatas;
	}

	/**
	 * @param colorLnkedDatas
	 *            the colorLnkedDatas to set
	 */
	public void setColorLnkedDatas(List colorLnkedDatas) {
		this.colorLnkedDatas = colorLnkedDatas;
	}

	/**
	 * @return the showColorLnked
	 */
	public boolean isShowColorLnked() {
		return showColorLnked;
	}

	/**
	 * @param showColorLnked
	 *            the showColorLnked to set
	 */
	public void setShowColorLnked(boolean showColorLnked) {
		this.showColorLnked = showColorLnked;
	}

	/***
	 * 采用二分查找按照横坐标值查找数据集中最接近的点
	 * 
	 * @param key 折线图中的横坐标值
	 * @return 最接近的点的横坐标值
	 */
	public float binarysearchKey(float key) {
		DataPoint.ComparatorUser cu = new DataPoint.ComparatorUser();
		// Sorts dataSets in place with DataPoint.ComparatorUser, so the list that render draws is
		// reordered too. An empty list makes the lookups below throw.
		Collections.sort( dataSets, cu );
		if(key > ((DataPoint)dataSets.get( dataSets.size() - 1 )).getXvalue())
			return ((DataPoint)dataSets.get( dataSets.size() - 1 )).getXvalue();
		else if(key < ((DataPoint)dataSets.get( 0 )).getXvalue())
			return ((DataPoint)dataSets.get( 0 )).getXvalue();
		else {
			int low = 0;
			int high = dataSets.size() - 1;
			// Narrows low..high until they are adjacent. The sec check ends the loop at span 1,
			// because with high == low + 1 and key above midV, low = mid leaves the bounds
			// unchanged.
			while(low != high) {
				int mid = (high + low) / 2;
				int sec = high - low;
				float midV = ((DataPoint)dataSets.get( mid )).getXvalue();
				if(key == midV) {
					// An exact hit on mid returns its x value.
					return midV;
				} else if(key > midV) {
					low = mid;
				} else {
					high = mid;
				}
				if(sec <= 1) {
					break;
				}
			}
			float highV = ((DataPoint)dataSets.get( high )).getXvalue();
			float lowV = ((DataPoint)dataSets.get( low )).getXvalue();
			// Picks the nearer bound, and ties go to lowV. Example: with x values 0, 10, 20, 30
			// and key 12 the search ends at 10 and 20; |20 - 12| = 8 is not under 5, so 10 is
			// returned. Key 16 returns 20.
			if(Math.abs( (highV - lowV) / 2f ) > Math.abs( highV - key )) {
				return highV;
			} else {
				return lowV;
			}
		}
	}

	/**
	 * 添加自定义直线
	 * 
	 * @param markLineX 起点坐标
	 * @param markLineY 结束点坐标
	 * @param style 0-直线，1-虚线
	 * @param width 宽度
	 * @param color 颜色
	 */
	public void addMarkLine(float[] markLineX, float[] markLineY, int style, float width, int color) {
		this.markLineX = markLineX;
		this.markLineY = markLineY;
		this.markLineStyle = style;
		this.markLineWidth = width;
		this.markLineColor = color;
	}

	/**
	 * @return the markLinePaint
	 */
	public Paint getMarkLinePaint() {
		return markLinePaint;
	}

	/**
	 * @param markLinePaint the markLinePaint to set
	 */
	public void setMarkLinePaint(Paint markLinePaint) {
		this.markLinePaint = markLinePaint;
	}

	public int getHorSplitGrid() {
		return horSplitGrid;
	}

	public void setHorSplitGrid(int horSplitGrid) {
		this.horSplitGrid = horSplitGrid;
	}

	public int getVerSplitGrid() {
		return verSplitGrid;
	}

	public void setVerSplitGrid(int verSplitGrid) {
		this.verSplitGrid = verSplitGrid;
	}

	/**
	 * @return the hVLinePaint
	 */
	public Paint getHVLinePaint() {
		return hvLinePaint;
	}

	/**
	 * @param linePaint the hVLinePaint to set
	 */
	public void setHVLinePaint(Paint linePaint) {
		hvLinePaint = linePaint;
	}

	/***
	 * 在指定点的位置添加mark
	 * @param labelSize
	 * @param labelColor
	 * @param dataPoint
	 * @param align
	 * @param position 3 - 正下方
	 */
	public void addMarkPoint(Float labelSize, Integer labelColor, DataPoint dataPoint, Align align, Integer position) {
		HashMap param = new HashMap();
		param.put( "labelSize", labelSize );
		param.put( "labelColor", labelColor );
		param.put( "point", dataPoint );
		param.put( "align", align );
		param.put( "position", position );
		markPoints.add( param );
	}
}

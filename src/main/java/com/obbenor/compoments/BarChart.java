/*
 * Draws DataBar groups into a pixel rectangle of a canvas. render maps each bar's x and y through
 * mapToCanvas, centres a group on its x value and splits the group's width evenly among its bars.
 * With a non-negative Y minimum, bars stand on that minimum; otherwise they grow up or down from
 * y=0. disPlayAnimation runs a thread that advances animationFrame and invalidates a view, while
 * render reads that frame to grow a clip and hold back labels.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.View;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有动画效果的柱状图
 */

public class BarChart extends BaseChart {
	
	/**
	 * Shared by all bars: render resets its colour, style and path effect for each bar, so the
	 * FILL branch must also clear a dashed effect left by an earlier bar.
	 */
	private Paint barPaint;
	//柱形条最小间隔
	private float barMinPadding;
	//标签画笔
	private Paint labelPaint;
	//动画效果帧数
	int animationFrameCount=80;
	//当前动画帧
	int animationFrame;
	//数据集
	private List datasets;
	//是否应用动画
	private boolean animating;
	private int labelColor;
	//是否使用默认空隙
	private boolean defaultPadding;
	//是否显示Y值对应的点
	private boolean showTopPoint;
	//点的画笔
	private Paint topPointPaint;
	/**
	 * Starts at 0, which is Color.TRANSPARENT, and topCirRadius also starts at 0, so top circles
	 * stay invisible until both are set.
	 */
	private int topPointColor;
	//y轴值是为0的提示线
	private boolean showZeroY;
	private Paint zeroYPaint;
	//动画效果量纲
	private float animationScale;
	//顶部圆的半径
	private float topCirRadius;
	//是否显示标签值
	private boolean[] showLabelFlags;
	//单组柱形图是否显示标签值
	private boolean showLabel;
	//柱条占每格宽度的比例，为0时按间隔计算
	private float pointWidth;
	
	public BarChart() {
		super();
		barPaint=new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);
		labelPaint=new Paint();
		labelPaint.setAntiAlias(true);
		barMinPadding=10;
		datasets=new ArrayList();
		labelColor=Color.rgb(85, 92, 92);
		defaultPadding=true;
		showTopPoint=false;
		topPointPaint=new Paint();
		topPointPaint.setAntiAlias(true);
		topPointPaint.setStyle(Paint.Style.FILL);
		showZeroY=false;
		zeroYPaint=new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
		
	}
	
	/**
	 * The leftY values give the vertical range; the rightY values serve as the horizontal x range
	 * in every mapToCanvas call.
	 */
	@Override
	public void render(float left, float top, float right, float bottom,
			float leftYMaxValue, float leftYMinValue, float rightYMaxValue,
			float rightYMinValue,
			Canvas canvas) {
		canvas.save();
		if (animating) {
			// The scale is twice the height per frame, so the revealed height s*f-0.5*(s/N)*f*f
			// slows as it grows and equals the full height exactly at f=N. Example: height 400 and
			// N=80 give s=10; frame 40 reveals 300, frame 80 reveals 400.
			animationScale=(bottom-top)/animationFrameCount*2;
			canvas.clipRect(left, bottom-(animationScale*animationFrame-0.5f*(animationScale/animationFrameCount)*animationFrame*animationFrame), right, bottom, Region.Op.INTERSECT);
			
			Paint eraser=new Paint();
			eraser.setAntiAlias(true);
			eraser.setColor(Color.TRANSPARENT);
			canvas.drawRect(new RectF(left, top, right, bottom), eraser);
		}
		canvas.clipRect(left, top, right, bottom);
		topPointPaint.setColor(topPointColor);
		//如果需要使用默认间隔
		if (defaultPadding&&datasets.size()>2) {
			// Only more than two groups trigger this. Example: width 300, four one-bar groups and
			// an x range of 10 give 300/(1*4+5)*0.5, about 16.7.
			int w=datasets.size();
			//如果是多条柱状图
			barMinPadding=(right-left)/(((DataBar[])datasets.get(0)).length*w+(rightYMaxValue-rightYMinValue)/2)*0.5f;
		}
		// Overrides any earlier gap, so pointWidth is the share of each x unit given to bars:
		// width 300, x range 10 and pointWidth 0.6 give a 12 pixel gap and 18 pixels per group.
		if (pointWidth>0) {
			barMinPadding=(right-left)/(rightYMaxValue-rightYMinValue)*(1-pointWidth);
		}
		//处理是否应该绘制y=0
		if (showZeroY&&leftYMinValue<0) {
			
			float[] zroYStart=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, rightYMinValue, 0);
			
			float[] zroYEnd=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, rightYMaxValue, 0);
			if (zroYEnd[0]<right) {
				zroYEnd[0]=right;
			}
			canvas.drawLine(zroYStart[0], zroYStart[1], zroYEnd[0], zroYEnd[1], zeroYPaint);
		}
		
		//每组柱形条占用的宽度
		float perBarPadding=(right-left)/(rightYMaxValue-rightYMinValue)-barMinPadding;
		// Bar i starts at centre-perBarPadding/2+i*rectEveryWidth: 18 pixels over three bars gives
		// 6 each, so a centre of 150 yields bars at 141, 147 and 153.
		for (DataBar[] item:(List<DataBar[]>)datasets) {
			float rectEveryWidth=perBarPadding/item.length;
			for (int i=0;i<item.length;i++) {
				if (item[i]==null) {
					Log.i("item是空", "第"+i+"个是NULL");
					continue;
				}
				barPaint.setColor(item[i].getBarColor());
				//如果需要虚线
				if (item[i].getEff()!=null) {
					barPaint.setStyle(Paint.Style.STROKE);
					barPaint.setPathEffect(item[i].getEff());
				}else
				{
					barPaint.setStyle(Paint.Style.FILL);
					barPaint.setPathEffect(null);
				}
				//如果y中为正值
					if (leftYMinValue>=0f) {
						// Bars stand on the Y minimum and are drawn only when their value exceeds
						// it; the label is drawn either way.
						float[] top2=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, item[i].getXvalue(), item[i].getYvalue());
						float[] bom2=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, item[i].getXvalue(),leftYMinValue);
						//设置柱形条开始x位置
						top2[0]=top2[0]-perBarPadding/2+i*rectEveryWidth;
						if (leftYMinValue<item[i].getYvalue()) {
								
								canvas.drawRect(top2[0], top2[1], top2[0]+rectEveryWidth, bom2[1], barPaint);
								if (showTopPoint) {
									//绘制顶端的圆
									canvas.drawCircle(top2[0]+rectEveryWidth/2, top2[1], topCirRadius, topPointPaint);
								}
								
						}
						
						labelPaint.setTextAlign(Paint.Align.CENTER);
						//设置标签颜色
						labelPaint.setColor(labelColor);
						//获取文本参数
						Paint.FontMetricsInt fm=labelPaint.getFontMetricsInt();
						//动画未结束前不显示标签
						if (animating&&animationFrame<animationFrameCount) {
							// The label is the last step for a bar, so skipping here keeps the
							// bar; labels show from frame animationFrameCount on.
							continue;
						}
						// Null flags, before any setDatasets call, show every label; otherwise the
						// flag for position i within the group decides.
						if (showLabelFlags==null||showLabelFlags[i]) {
							
							canvas.drawText(item[i].getLabel(), top2[0]+rectEveryWidth/2, top2[1]-(fm.bottom-fm.top)/2, labelPaint);
						}
					}else
					{
						//y=0对应的位置
						float[] rightY=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, item[i].getXvalue(), 0f);
						
						if (item[i].getYvalue()>=0) {
							float[] topR=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, item[i].getXvalue(), item[i].getYvalue());
							topR[0]=topR[0]-perBarPadding/2+i*rectEveryWidth;
							canvas.drawRect(topR[0], topR[1], topR[0]+rectEveryWidth, rightY[1], barPaint);
							if (showTopPoint) {
								canvas.drawCircle(topR[0]+rectEveryWidth/2, topR[1], topCirRadius, topPointPaint);
							}
							
							//设置标签颜色
							labelPaint.setColor(labelColor);
							labelPaint.setTextAlign(Paint.Align.CENTER);
							//获取文本参数
							Paint.FontMetricsInt fm=labelPaint.getFontMetricsInt();
							//动画未结束前不显示标签
							if (animating&&animationFrame<animationFrameCount) {
								continue;
							}
							
							if (showLabelFlags==null||showLabelFlags[i]) {
								canvas.drawText(item[i].getLabel(), topR[0]+rectEveryWidth/2, topR[1]-(fm.bottom-fm.top)/2, labelPaint);
							}
							
						}else
						{
							//＜0的情况
							float[] botR=mapToCanvas(left, top, right, bottom, leftYMaxValue, leftYMinValue, rightYMaxValue, rightYMinValue, item[i].getXvalue(), Math.abs(item[i].getYvalue()));
							// botR maps |y|, so its distance above the zero row is the bar length,
							// which is reused below the row: a zero row at 200 and |y| at 150 give
							// a bar from 200 to 250.
							botR[0]=botR[0]-perBarPadding/2+i*rectEveryWidth;
							canvas.drawRect(botR[0], rightY[1], botR[0]+rectEveryWidth, rightY[1]+Math.abs(rightY[1]-botR[1]), barPaint);
							if (showTopPoint) {
								canvas.drawCircle(botR[0]+rectEveryWidth/2, rightY[1], topCirRadius, topPointPaint);
							}
							
							labelPaint.setTextAlign(Paint.Align.CENTER);
							//设置标签颜色
							labelPaint.setColor(labelColor);
							//获取文本参数
							Paint.FontMetricsInt fm=labelPaint.getFontMetricsInt();
							//动画未结束前不显示标签
							if (animating&&animationFrame<animationFrameCount) {
								continue;
							}
							
							if (showLabelFlags==null||showLabelFlags[i]) {
								// zero+(zero-botR) is the bar's lower edge, so the label sits one
								// text height below it: 250 plus the text height in the example
								// above.
								canvas.drawText(item[i].getLabel(),botR[0]+rectEveryWidth/2 , rightY[1]-botR[1]+rightY[1]+(fm.bottom-fm.top), labelPaint);
							}
						
						}
					
					}
				
			}
		}
		
		// Drops both clips, restoring the state saved at the start.
		canvas.restore();
		
	}
	
	/**
	 * Linear map of x from rightYMinValue..rightYMaxValue onto left..right, and of y from
	 * leftYMinValue..leftYMaxValue onto bottom..top, because screen y grows downward. Example:
	 * rectangle 0,0,100,200 with ranges 0..10 and 0..100 puts (5,25) at (50,150). Equal max and
	 * min divide by zero.
	 */
	private static float[] mapToCanvas(float left,float top,float right,float bottom,float leftYMaxValue
			,float leftYMinValue,float rightYMaxValue,float rightYMinValue,float x,float y) {
		return new float[] {
			//将值映射到坐标系
			(x-rightYMinValue)*(right-left)/(rightYMaxValue-rightYMinValue)+left,
			(y-leftYMinValue)*(top-bottom)/(leftYMaxValue-leftYMinValue)+bottom
		};
	}
	

	
	public Paint getBarPaint() {
		return barPaint;
	}
	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}
	public float getBarMinPadding() {
		return barMinPadding;
	}
	/**
	 * Turning defaultPadding off keeps this gap unless pointWidth is positive.
	 */
	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		defaultPadding=false;
	}
	
	public Paint getLabelPaint() {
		return labelPaint;
	}
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}
	
	public List getDatasets() {
		return datasets;
	}
	/**
	 * Every element must be a DataBar[], because render casts it. The flags get one false entry
	 * per position in the first group, so labels stay hidden until turned on; null or empty input
	 * gives a zero-length array.
	 */
	public void setDatasets(List datasets) {
		if (datasets!=null&&datasets.size()>0) {
			showLabelFlags=new boolean[((DataBar[])datasets.get(0)).length];
		}else
		{
			showLabelFlags=new boolean[0];
		}
		this.datasets = datasets;
	}
	
	
	/**
	 * 单组柱形图的数据，每个DataBar为一格
	 */
	public void setDataSets(List bars) {
		// Wraps each bar in a one-bar group, so the single flag at index 0 rules every label; the
		// stored showLabel is reapplied because setDatasets rebuilt the flags.
		List groups=new ArrayList();
		for (Object bar:bars) {
			groups.add(new DataBar[] {(DataBar) bar});
		}
		setDatasets(groups);
		setShowLabel(showLabel);
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel=showLabel;
		if (showLabelFlags!=null) {
			for (int i=0;i<showLabelFlags.length;i++) {
				showLabelFlags[i]=showLabel;
			}
		}
	}

	public void setPointWidth(float pointWidth) {
		this.pointWidth=pointWidth;
	}

	public void setShowLabelByIndex(int index,boolean show)
	{
		if (showLabelFlags!=null&&index>=0&&index<showLabelFlags.length) {
			showLabelFlags[index]=show;
		}
	}
	
	public boolean getShowLabelTypeIndex(int index)
	{
		if (index>=0&&index<showLabelFlags.length) {
			return showLabelFlags[index];
		}
		return false;
	}
	
	public int getLabelColor() {
		return labelColor;
	}
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		labelPaint.setColor(Color.rgb(85, 92, 92));
	}
	public boolean isDefaultPadding() {
		return defaultPadding;
	}
	public void setDefaultPadding(boolean defaultPadding) {
		this.defaultPadding = defaultPadding;
	}
	public boolean isShowZeroY() {
		return showZeroY;
	}
	public void setShowZeroY(boolean showZeroY) {
		this.showZeroY = showZeroY;
	}
	public Paint getZeroYPaint() {
		return zeroYPaint;
	}
	public void setZeroYPaint(Paint zeroYPaint) {
		this.zeroYPaint = zeroYPaint;
	}
	public boolean isShowTopPoint() {
		return showTopPoint;
	}
	public void setShowTopPoint(boolean showTopPoint) {
		this.showTopPoint = showTopPoint;
	}
	public Paint getTopPointPaint() {
		return topPointPaint;
	}
	public void setTopPointPaint(Paint topPointPaint) {
		this.topPointPaint = topPointPaint;
	}
	public float getTopCirRadius() {
		return topCirRadius;
	}
	public void setTopCirRadius(float topCirRadius) {
		this.topCirRadius = topCirRadius;
	}
	public int getTopPointColor() {
		return topPointColor;
	}
	public void setTopPointColor(int topPointColor) {
		this.topPointColor = topPointColor;
	}
	/**
	 * 柱状图的动画效果
	 * @param target
	 * @param frameRate
	 */
	public void disPlayAnimation(final View target,int frameRate) {
		animating=true;
		Thread t =new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (animating) {
					// Runs 81 frames, 0 through animationFrameCount, each after 3000/80 ms, which
					// integer division makes 37, about 3 s in all.
					for (animationFrame=0;animationFrame<=animationFrameCount;animationFrame++) {
						try {
							Thread.sleep((int)(3000/animationFrameCount));
							target.postInvalidate();
						} catch (InterruptedException e) {
							
							e.printStackTrace();
						}
						
					}
					// Set after the last frame is posted, which ends the clip and the label
					// hold-back.
					animating=false;
					
				}
			}
		});
		
		t.start();
	
	}
	

}

/*
 * Draws a horizontally scrollable bar chart on an Android view. onDraw passes the view bounds to
 * render, which clamps the inherited scroll offset translateCount using getScreenTranslate and
 * shifts the canvas. render then draws an optional zero line, the bars with their value labels and
 * top dots, and finally the x-axis captions. Every position comes from getXYbyData, which gives
 * each x-value one slot as wide as two barMinPadding plus one barWidth per entry of the first
 * DataBar array. setDatasets must run before setIsShowLabels, because it replaces the label
 * visibility array.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarChartCanScroll extends BaseScrollChart
{

	public static final int LEFT = 0;
	public static final int RIGHTT = 0;
	private Paint barPaint;// 柱画笔
	private Paint labelPaint;// label画笔
	private Paint zeroYPaint;//画zero Y线画笔
	/**
	 * Gap kept on each side of every slot; with the default 10 and barWidth 25, two bars per slot
	 * give a slot width of 2*10+2*25 = 70.
	 */
	private float barMinPadding;
	/**
	 * Raw list whose elements are cast to DataBar[] everywhere; the first array's length sets the
	 * slot width and the bar count per slot for every array.
	 */
	private List datasets;// 柱的数据
	private int labelColor;// label颜色
	private boolean defaultPadding;
	private Paint topPointPaint;//top圆点画笔
	private boolean showZeroY;//是否显示zeroY
	private float barWidth;
	private boolean isShowTopPoint;//是否显示bar顶部圆点
	private float topCirRadius;//顶部圆点半径
	private int topPointColor;//top 圆点颜色
	/**
	 * Label visibility by bar index; null shows every label, while setDatasets fills it with
	 * false, so labels stay hidden until switched on.
	 */
	private boolean[] isShowLabels;
	/**
	 * Angle in degrees for x-axis captions; any non-zero value also draws each caption on one
	 * line, right aligned.
	 */
	private float rotateAngle=0;
	/**
	 * Width budget for wrapping unrotated captions, counted by splitStrToArray with wide
	 * characters as two units.
	 */
	private int splitLenght=20;

	public BarChartCanScroll(Context context) {
		super(context);
		initDefaultParams();
	}

	public BarChartCanScroll(Context context, float left, float top, float right, float bottom, float padding) {
		super(context, left, top, right, bottom, padding);
		initDefaultParams();
	}

	@Override
	public void render(float _left, float _top, float _right, float _bottom, Canvas canvas) {
		// set topPointPaint color
		topPointPaint.setColor(topPointColor);
		// Nothing is drawn, not even the x captions, when there is no data or the first array is
		// empty.
		if (datasets == null || datasets.size() == 0
				|| ((DataBar[]) datasets.get(0)).length == 0) {
			return;
		}
		
		// Width of one slot: the bars of an array side by side plus padding on both sides.
		float lastDataWidth=2*barMinPadding+((DataBar[]) datasets.get(0)).length*barWidth;
		// A positive result means the content runs past the right edge, so translateCount is held
		// between minus that overflow and 0; with an overflow of 300, an offset of -450 becomes
		// -300 and 20 becomes 0. Otherwise the chart fits and the offset is reset.
		if (getScreenTranslate(_left, _top, _right, _bottom, barWidth, lastDataWidth)>0) {
			
			
			if (translateCount >=0) translateCount=0;
			if (Math.abs(translateCount)>=getScreenTranslate(_left, _top, _right, _bottom, barWidth, lastDataWidth)) {
				translateCount=-getScreenTranslate(_left, _top, _right, _bottom, barWidth, lastDataWidth);
			}
		}else {
			translateCount=0;
		}
        // Every later drawing call in this pass, including the zero line and the captions, is
        // shifted by the scroll offset.
        canvas.translate(translateCount, 0);

		
		// The zero line only appears when negative values are on the scale; it runs from x 0 to
		// the end of the last slot, or at least to _right.
		if (showZeroY&&ymin<0) {
			float[] start=getXYbyData( _left,  _top,  _right,  _bottom, ymax,ymin,xmax, xmin,xmin,0);
			float[] end=getXYbyData( _left,  _top,  _right,  _bottom, ymax,ymin,xmax, xmin,((DataBar[])datasets.get(datasets.size()-1))[((DataBar[]) datasets.get(0)).length-1].getXvalue(),0);
			if (end[0]<_right) end[0]=_right;
            canvas.drawLine(0, start[1], end[0]+lastDataWidth/2+barMinPadding, end[1], zeroYPaint);
		}
		for (Iterator it = datasets.iterator(); it.hasNext();) {
			DataBar[] line = (DataBar[]) it.next();
			for (int i = 0; i < line.length; i++) {
				
			   // barPaint is shared by all bars, so style and path effect are reset for each one;
			   // without the else branch a dashed outline would carry over to later filled bars.
			   barPaint.setColor(line[i].getBarColor());
			   if (line[i].getEff()!=null) {
				   barPaint.setStyle(Paint.Style.STROKE);
				   barPaint.setPathEffect(line[i].getEff());
				   
			   }else{
				   barPaint.setStyle(Paint.Style.FILL);
				   barPaint.setPathEffect(null);
			   }
				 
				// With no negative range, bars grow up from the y of ymin.
				if (ymin>=0) {//y值均为正
					float[] top = getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, line[i].getXvalue(),
							line[i].getYvalue());
					float[] bottom = getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, line[i].getXvalue(),
							ymin);
					// Shifts from the slot center to the left edge of bar i: with a slot width of
					// 70, barWidth 25 and a center of 45, bar 0 spans 10 to 35 and bar 1 spans 35
					// to 60.
					top[0] = top[0]-lastDataWidth/2+i*barWidth;
					// A value equal to ymin would give a zero-height bar, so neither the bar nor
					// its dot is drawn, though the label still is.
					if (ymin<line[i].getYvalue()) {
						canvas.drawRect(top[0], top[1],top[0]+barWidth, bottom[1], barPaint);
						if (isShowTopPoint) {
							canvas.drawCircle(top[0]+barWidth / 2, top[1], topCirRadius, topPointPaint);
						}
					}
					
					
					labelPaint.setTextAlign(Paint.Align.CENTER);
					Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
					labelPaint.setColor(labelColor);
					// isShowLabels is indexed by position within the array, so it must be at least
					// as long as every array drawn.
					if (isShowLabels==null||isShowLabels[i]) {
						// The baseline sits half a text height above the bar top.
						canvas.drawText(line[i].getLabel(), top[0]+barWidth / 2, top[1] - (fontMetrics.bottom - fontMetrics.top) / 2,labelPaint); // 画label
					}
					
				}else {
					//y值为0处的坐标
					float[] zeroPoint = getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, line[i].getXvalue(),
							0);
					// Positive values rise from the zero line; negative ones hang below it.
					if (line[i].getYvalue()>=0) {
						float[] barVal = getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, line[i].getXvalue(),
								line[i].getYvalue());
						barVal[0] = barVal[0]-lastDataWidth/2+i*barWidth;
						canvas.drawRect(barVal[0], barVal[1],barVal[0]+barWidth, zeroPoint[1], barPaint);
						if (isShowTopPoint) {
							canvas.drawCircle(barVal[0]+barWidth / 2, barVal[1], topCirRadius, topPointPaint);
						}
						
						
						labelPaint.setColor(labelColor);
						labelPaint.setTextAlign(Paint.Align.CENTER);
						Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
						if (isShowLabels==null||isShowLabels[i]) {//绘制label
							canvas.drawText(line[i].getLabel(), barVal[0]+barWidth / 2, barVal[1] - (fontMetrics.bottom - fontMetrics.top) / 2,labelPaint); // 画label
						}
						
					}else {//y值为负值
						// The y of the absolute value is used because the map is linear: the
						// distance from zero to |v| equals the distance from zero to v, so the
						// rect below zero gets the mirrored height.
						float[] barVal = getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, line[i].getXvalue(),
								Math.abs(line[i].getYvalue()));//绝对值
						barVal[0] = barVal[0]-lastDataWidth/2+i*barWidth;
						canvas.drawRect(barVal[0], zeroPoint[1],barVal[0]+barWidth,zeroPoint[1]+Math.abs(zeroPoint[1]-barVal[1]), barPaint);
						if (isShowTopPoint) {
							// For negative values the dot sits on the zero line rather than at the
							// bar's far end.
							canvas.drawCircle(barVal[0]+barWidth / 2, zeroPoint[1], topCirRadius, topPointPaint);
						}
						
						labelPaint.setColor(labelColor);
						labelPaint.setTextAlign(Paint.Align.CENTER);
						Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
						if (isShowLabels==null||isShowLabels[i]) {
							// The label baseline is one text height below the bar's lower end.
							canvas.drawText(line[i].getLabel(), barVal[0]+barWidth / 2, zeroPoint[1]+(zeroPoint[1]-barVal[1]) + (fontMetrics.bottom - fontMetrics.top) ,labelPaint); // 画label
						}
					}
					
				}
				
			}

		}
		
		// Right alignment makes rotated captions end at their anchor point.
		if (rotateAngle!=0) {
			labelPaint.setTextAlign(Paint.Align.RIGHT);
		}else {
			labelPaint.setTextAlign(Paint.Align.CENTER);
		}
		
		// labelPaint is shared with the bar labels, so the x label size set here stays on it and
		// is used for bar labels on later passes.
		labelPaint.setColor(xLabelColor);
        labelPaint.setTextSize(xLabelSize);
		Paint.FontMetricsInt fontXMetrics = labelPaint.getFontMetricsInt();
		
		int datasetLenght=0;
		if (datasets!=null&&datasets.size()>0) {
			datasetLenght=((DataBar[]) datasets.get(0)).length;
		}
		for (int i = 0; i < labels.size(); i++) {
			DataTxtLabel txtLabel = (DataTxtLabel) labels.get(i);
			
			float[] txtLabelFlost=getXYbyData(_left, _top, _right, _bottom, ymax, ymin, xmax, xmin, txtLabel.getValue(),
					ymin);
			// Moves the anchor from the slot center to the middle of the bar group: a center of
			// 45, a slot of 70 and two bars of 25 give 45-35+25 = 35, midway between 10 and 60.
			txtLabelFlost[0]=txtLabelFlost[0]-lastDataWidth/2+barWidth*datasetLenght/2;

			
			// Rotates around the caption anchor, one text height below the ymin line; the matching
			// rotate back keeps later captions unrotated.
			canvas.rotate(rotateAngle, txtLabelFlost[0], txtLabelFlost[1]+(fontXMetrics.bottom - fontXMetrics.top));
			if (rotateAngle!=0) {
				String caption = txtLabel.getLabel()==null?"":txtLabel.getLabel();
				canvas.drawText(caption, txtLabelFlost[0], txtLabelFlost[1]+(fontXMetrics.bottom - fontXMetrics.top), labelPaint); // 画label

			}else{
				// Unrotated captions wrap into lines of splitLenght width units, each line one
				// text height lower than the last.
				String[] strings = splitStrToArray(txtLabel.getLabel()==null?"":txtLabel.getLabel(), splitLenght);
				for (int j = 0; j < strings.length; j++) {
					canvas.drawText(strings[j], txtLabelFlost[0], txtLabelFlost[1]+(fontXMetrics.bottom - fontXMetrics.top)+(fontXMetrics.bottom - fontXMetrics.top)*j, labelPaint); // 画label

				}
			}
			canvas.rotate(-rotateAngle, txtLabelFlost[0], txtLabelFlost[1]+(fontXMetrics.bottom - fontXMetrics.top));

			
		}
		
		
	}

	/**
	 * Returns how far the right end of the content lies past the view's right edge: the x of the
	 * last slot's center, plus half a slot and one more barMinPadding, minus getRight()-_left. The
	 * last array must have at least as many entries as the first, since its element is picked by
	 * the first array's length.
	 */
	private float getScreenTranslate(float _left, float _top, float _right, float _bottom, float itemWidth,
			float lastDataWidth) {
		//平移结尾处的屏幕偏移量
		float[] endData=getXYbyData( _left,  _top,  _right, _bottom,
				 ymax,ymin,xmax, xmin,((DataBar[])datasets.get(datasets.size()-1))[((DataBar[]) datasets.get(0)).length-1].getXvalue(),0);
		float getTranslateOnScreen=endData[0]+lastDataWidth/2+barMinPadding+_left-getRight();
		
		return getTranslateOnScreen;
	}

	/**
	 * Defaults shared by both constructors; labels and xLabelColor are inherited fields that are
	 * set here.
	 */
	private void initDefaultParams() {
		barPaint = new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		barMinPadding = 10;
		datasets = new ArrayList();
		labelColor = Color.rgb(85, 92, 92);
		defaultPadding = true;
		barWidth = 25;
		topPointPaint = new Paint();
		topPointPaint.setAntiAlias(true);
		topPointPaint.setStyle(Paint.Style.FILL);
		showZeroY=false;
		zeroYPaint= new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
		labels= new ArrayList();
		xLabelColor=Color.BLUE;

	}

	//barMinPadding ((DataBar[]) datasets.get(0)).length一起计算
	// xValue 取得同样的xValue,但是datasets中有多组数据,以第一组数据为准
	@Override
	public float[] getXYbyData(float _left, float _top, float _right, float _bottom, float ymax,float ymin, float xmax, float xmin,
			float xValue, float yValue) {
		// The plot bottom is raised by bottomPadding, leaving room for the x captions.
		float bottom1=_bottom-bottomPadding;
		float[] xy = null;		
		// x-values are 1-based slots: xValue 1 maps to barMinPadding plus half a slot, and each
		// step adds one slot width, so with a slot width of 70 the values 1 and 2 land at 45 and
		// 115. Anything at or below 0.5 goes to x 0, and the given bounds never affect x.
		if ((xValue > 0.5)) {
			float onedata=2*barMinPadding+((DataBar[]) datasets.get(0)).length*barWidth;
			float times=xValue-0.5f;
            xy = new float[2];
			xy[0] = barMinPadding + onedata*times;
			// Linear y map: ymin lands on bottom1 and ymax on _top, so ymax must differ from ymin.
			xy[1] = bottom1 + (yValue - ymin) * (_top - bottom1)
					/ (ymax - ymin);
		}else{
            xy = new float[2];
			xy[0] = 0;
			xy[1] = bottom1 + (yValue - ymin) * (_top - bottom1)
					/ (ymax - ymin);
		}

		return xy;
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

	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		// Marks the padding as set explicitly.
		defaultPadding = false;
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

	public void setDatasets(List datasets) {
		this.datasets = datasets;
		// Replaces any earlier visibility array with an all-false one sized to the first array,
		// hiding every bar label; call setIsShowLabels afterwards to show them.
		isShowLabels=new boolean[datasets==null||datasets.size()<=0?0:((DataBar[])datasets.get(0)).length];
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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int allHeigth = getHeight();
		int zeroYIn = getTop();
		// The x bounds are getLeft() and getRight(), and getScreenTranslate combines _left with
		// getRight() into the view width; y runs from 0 to getHeight().
		render(getLeft(), 0, getRight(), getHeight(), canvas);
	}

	public float getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(float barWidth) {
		this.barWidth = barWidth;
	}

	public boolean[] getIsShowLabels() {
		return isShowLabels;
	}

	public void setIsShowLabels(int i,boolean isshow) {
		// Requires setDatasets or the array setter to have run first, and i must be below the
		// array's length.
		this.isShowLabels[i] = isshow;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}

	public void setRotateAngle(float rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	public void setBottomPadding(float bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

	public boolean isShowTopPoint() {
		return isShowTopPoint;
	}

	public void setShowTopPoint(boolean isShowTopPoint) {
		this.isShowTopPoint = isShowTopPoint;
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
	 * The next setDatasets call replaces this array again.
	 */
	public void setIsShowLabels(boolean[] isShowLabels) {
		this.isShowLabels = isShowLabels;
	}

	
	/** 
	 * 按长度来切割文字 
	 *  
	 * @param baseText 
	 *            将要被切割的文字 
	 * @param splitLength 
	 *            切割的长度(注意：中文文字占2个长度) 
	 * @return 文字数组 
	 */  
	 public static String[] splitStrToArray(String baseText, int splitLength) {  
	    // 创建缓存对象  
	    StringBuffer bufText = new StringBuffer("");  
	    // 将基本文字转换成char数组  
	    char[] charArray = baseText.toCharArray();  
	    // 循环变量  
	    int currentLength = 0;  
	    // 循环基本文字  
	    for (int i = 0; i < charArray.length; i++) {  
	        // 判断字符长度  
	        boolean isDoubleWidth = true;  
	  
	        // 判断当前的基本文字是否为全角  
	        if (charArray[i] <= 255)  
	        {  
	            // 半角  
	            currentLength += 1;  
	            // With splitLength 4, "abcdef" reaches 5 units at 'e', so a marker goes before it
	            // and the count restarts at 1, giving "abcd " and " ef". Pieces keep the spaces
	            // around the marker, an empty string gives one empty piece, and a '^' already in
	            // the text also splits it.
	            isDoubleWidth = false;  
	        }  
	        else  
	        {  
	            // 全角  
	            currentLength += 2;  
	            isDoubleWidth = true;  
	        }  
	  
	        // 判断循环变长是否超过了切割长度  
	        if (currentLength >= (splitLength + 1)) {  
	            // 超过则追加"^"字符用于分割  
	            bufText.append(" ^ ");  
	            // 重置循环变量为当前字符的长度 半角 1 全角 2  
	            currentLength = isDoubleWidth ? 2 : 1;  
	        }  
	        // 追加文字  
	        bufText.append(charArray[i]);  
	    }  
	    // 开始分割字符  
	    return bufText.toString().split("\\^");  
	 }

	public int getSplitLenght() {
		return splitLenght;
	}

	/**
	 * Only read for unrotated captions in render.
	 */
	public void setSplitLenght(int splitLenght) {
		this.splitLenght = splitLenght;
	}

	//设置起始位置,以便重新加载
	public void setBeginPosition(int toPosition) {
		// Position 0 jumps to the far end by setting the offset to minus the overflow; any other
		// value returns to the start. A negative overflow gives a positive offset, which render
		// then resets to 0.
		if (toPosition==0&&datasets!=null&&datasets.size()>0) {
			float lastDataWidth=2*barMinPadding+((DataBar[]) datasets.get(0)).length*barWidth;
			translateCount=-getScreenTranslate(getLeft(), getTop(), getRight(), getBottom(), barWidth, lastDataWidth);

		}else{
			translateCount=0;
		}
		
	}

	
}

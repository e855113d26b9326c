/*
 * Draws a candlestick chart on an Android Canvas for a window of showMax DataKLine entries that
 * starts at startIndex, plus an optional crosshair at one chosen entry. setDatasets puts the
 * window on the newest entries. translateKLine scrolls the window and returns the price range it
 * shows, and binarysearchKey maps an x-axis position back to a data index. render maps every price
 * through toPixel and stores unitWidth, which getUnitWidth then returns.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.obbenor.datalib.DataKLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KLineChat extends BaseChart {
	/**
	 * Raw list; each element is cast to DataKLine when read.
	 */
	private List datasets;
	private Paint  hvPaint;	 
	/**
	 * Absolute index into datasets for the crosshair entry.
	 */
	private int hvIndex = -1;
	private int upColor;//实体阳线颜色
	private int downColor;//阴线线颜色
	private int showMax;
	private int startIndex;//显示数组的初始索引值
	/**
	 * Pixels per x-axis unit, recomputed on each render call.
	 */
	private float unitWidth;

	
	public KLineChat(int showMax)
	{
		this.showMax = showMax;
		datasets=new ArrayList<>();
		hvPaint = new Paint();
		hvPaint.setAntiAlias(true);
		hvPaint.setColor(Color.RED);		 
		hvPaint.setStrokeWidth(2);
		this.upColor = Color.GREEN;
		this.downColor = Color.RED;
	}
 
	
	/**
	 * 渲染蜡烛图
	 * @param left 左边界
	 * @param top 上边界
	 * @param right 右边界
	 * @param bottom 下边界
	 * @param yAxisMaxValue y轴最大值
	 * @param yAxisMinValue y轴最小值
	 * @param xAxisUintCount x轴单位数量
	 * @param xAxisMinValue x轴最小值
	 * @param canvas 画布
	 */	
	@Override
	public void render(float left, float top,float right,float bottom,float yAxisMaxValue,float yAxisMinValue,float xAxisUintCount,float xAxisMinValue,Canvas canvas)
	{
		int lenght = showMax;
		// For example, 600 px across 30 units from a minimum of 0 gives 20 px per unit.
		unitWidth = (right-left)/(xAxisUintCount-xAxisMinValue);
		// The bound is inclusive, so up to showMax + 1 candles are drawn, and the loop stops early
		// at the end of the data.
		for(int i = 0;i <= lenght;i++)
		{
			if(startIndex + i >= datasets.size()){
				break;
			}
			DataKLine barEntry = (DataKLine)datasets.get(startIndex + i);
			
			// Candle i sits at x-axis position i + 1, so the first candle is one unit right of
			// position 0.
			float[] temp = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,i+1, barEntry.getMaxPrice());
			float[] temp2= toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,i+1, barEntry.getMinPrice());
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// When open equals close, the color comes from comparing the close with getLastPrice
			// instead.
			if(barEntry.getClosePrice()==barEntry.getOpenPrice()){
				if(barEntry.getClosePrice()>barEntry.getLastPrice()){
					paint.setColor(upColor);
				}else{
					paint.setColor(downColor);
				}
			}else  if(barEntry.getClosePrice()>barEntry.getOpenPrice()){
				paint.setColor(upColor);
			}else{
				paint.setColor(downColor);
			}
			// The wick runs vertically from the high price to the low price.
			canvas.drawLine(temp[0], temp[1], temp[0], temp2[1], paint);
 
			float[] tempOutst = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,i+1, barEntry.getOpenPrice() );
			float[] tempOutend = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,i+1,barEntry.getClosePrice());
		   
			 //收盘价>开盘价，说明是阳线
			if(barEntry.getClosePrice()>barEntry.getOpenPrice()){
				// Equal pixel heights would make a zero-height rectangle, so a horizontal line
				// stands in for the body.
				if (tempOutend[1] == tempOutst[1]) {
					canvas.drawLine(tempOutst[0] - unitWidth / 3, tempOutend[1], tempOutst[0] + unitWidth / 3, tempOutend[1], paint);
				}else{
					// Higher prices map to smaller y, so the close is the top edge of a rising
					// body and the open is the bottom; the body spans two thirds of a unit,
					// centred on the wick.
					canvas.drawRect(new RectF(tempOutst[0] - unitWidth / 3, tempOutend[1], tempOutst[0] + unitWidth / 3, tempOutst[1]), paint);
				}
			}else{
 
				if (tempOutend[1] == tempOutst[1]) {
					canvas.drawLine(tempOutst[0] - unitWidth / 3, tempOutend[1], tempOutst[0] + unitWidth / 3, tempOutend[1], paint);
				}else{
					canvas.drawRect(new RectF(tempOutst[0] - unitWidth / 3, tempOutst[1], tempOutst[0] + unitWidth / 3, tempOutend[1]), paint);
				}
			}
		}
		// -1 hides the crosshair, and so does any other index that is out of range.
		if(hvIndex>=0 && hvIndex<datasets.size()){
			try{
				// The vertical line spans the whole y-axis range at the entry's position inside
				// the window, found by subtracting startIndex.
				float[] hvup = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue, hvIndex+1-startIndex,yAxisMinValue);
                float[] hvdown = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,hvIndex+1-startIndex,yAxisMaxValue);
				canvas.drawLine(hvup[0], hvup[1], hvdown[0], hvdown[1],hvPaint);
				// Passing left as right makes toPixel return the left edge for x, so the
				// horizontal line at the close price runs across the full width.
				float[] hvLeftup = toPixel(left,top,left,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,  xAxisMinValue, ((DataKLine)datasets.get(hvIndex)).getClosePrice());
				float[] hvRightdown = toPixel(left,top,right,bottom,yAxisMaxValue,yAxisMinValue,xAxisUintCount,xAxisMinValue,xAxisUintCount, ((DataKLine)datasets.get(hvIndex)).getClosePrice());
				canvas.drawLine(hvLeftup[0], hvLeftup[1], hvRightdown[0], hvRightdown[1],hvPaint);
			}catch (Exception e){ }
		}
	}
 
 /**
  * Sets the crosshair entry shown on the next render and returns it, or returns null when idx is
  * out of range, in which case no crosshair is drawn.
  */
 public  DataKLine showHVLine(int idx){
	 hvIndex = idx;
	 if (hvIndex>=0&&hvIndex<datasets.size()){
		 return (DataKLine) datasets.get(hvIndex);
	 }
	return  null;
 }
	/**
	 * 将传递进来的数值{xi,yi}映射为图上的坐标
	 * @param	xi	需要转换的x值{相对于list中的索引(默认从0开始)}
	 * @param	yi	需要转换的y值{该位置的实际数值}
	 * @return 	xyi [0] =  x坐标值 , xyi[1] = y坐标值
	 */	
	private static float[] toPixel(float left, float top,float right,float bottom,float yAxisMaxValue,float yAxisMinValue,float xAxisUintCount,float xAxisMinValue,float xi,float yi){
		 
		// Linear map: left 0, right 100, x range 0 to 10 and xi 3 give x 30; bottom 200, top 0, y
		// range 10 to 20 and yi 15 give y 100.
		float [] xyi={0,0};
		xyi[0] = left + (right-left )* (xi - xAxisMinValue)/(xAxisUintCount- xAxisMinValue) ;//左边距离+ 单位个数*单位宽度*(当前值-x轴最小的) 是线的终止点坐标
		xyi[1] = bottom + (top  - bottom)* (yi - yAxisMinValue)/(yAxisMaxValue - yAxisMinValue);// bottom 是底部  最小价格*单位高度（当前价格-最小价格）是线的终止点坐标
		return xyi;	
	}

	public List getDatasets() {
		return datasets;
	}

	public void setDatasets(List datasets) {
		this.datasets = datasets;
		// Shows the newest entries: 100 entries with showMax 30 give startIndex 70, and fewer
		// entries than showMax give 0.
		startIndex = datasets.size() - showMax;
		if(startIndex < 0)
			startIndex = 0;
	}	
	
	/**
	 * 移动图形
	 * @param offset 移动的数据个数
	 * @return 当前显示范围内的最高价和最低价
	 */
	public float[] translateKLine(int offset)
	{
		float xy[] = new float[2];
		startIndex += offset;
		// The upper clamp runs first, so with fewer entries than showMax the lower clamp leaves
		// startIndex at 0.
		if(startIndex > (datasets.size() - showMax))
			startIndex = datasets.size() - showMax;
		if(startIndex < 0)
			startIndex = 0;
		int endIndex = Math.min(startIndex + showMax, datasets.size());
		
		List temp = new ArrayList();
		// endIndex is exclusive, so this window has at most showMax entries, one fewer than render
		// can draw.
		for(int i = startIndex;i < endIndex;i++)
			temp.add((DataKLine) datasets.get(i));
		
		// The sorts reorder only this copy; the first entry after each sort supplies the returned
		// high and low.
		Collections.sort(temp, new DataKLine.ComparatorMAXValue());
		xy[0] = ((DataKLine)temp.get(0)).getMaxPrice();
		
		Collections.sort(temp, new DataKLine.ComparatorMINValue());
		xy[1] = ((DataKLine)temp.get(0)).getMinPrice();
		
		return xy;
	}


	public float getUnitWidth() {
		return unitWidth;
	}

	public void setUnitWidth(float unitWidth) {
		this.unitWidth = unitWidth;
	}

	/**
	 * 二分查找。在K线数据中
	 * @param x x轴上的位置
	 * @return 最接近的数据索引
	 */
	public float binarysearchKey(float x)
	{
		// This sorts the shared datasets list in place, which can change the order that later
		// index lookups see.
		Collections.sort(datasets, new DataKLine.ComparatorXValue());

		// Positions at or past the last slot, or below 0, clamp to the window's last or first
		// index.
		if(x >= (showMax-1))
			return (startIndex + showMax - 1);
		else if(x < 0)
			return startIndex;

		float y;
		int low = 0,high = showMax;
		int mid = 0;
		boolean condition = false;
		do
		{
			mid = (high + low) / 2;
			// The test is taken before low or high moves, so the loop runs once more after the gap
			// narrows to one.
			condition = ((high - low) > 1)?true:false;
			if(x == mid)
				return (startIndex + mid);

			if (x > mid)
				low = mid;
			else if (x < mid)
				high = mid;

		} while (condition);

		// Picks the nearer end: with showMax 10 and x 3.7 the loop ends at low 3 and high 4, and
		// 0.5 > 0.3 gives startIndex + 4; x 3.2 gives startIndex + 3, and a tie at 3.5 goes to
		// low.
		if(Math.abs(((high - low) / 2.0f)) > Math.abs(high - x))
			y = (high + startIndex);
		else
			y = (low + startIndex);
		return y;
	}

	public int getStartIndex() {
		return startIndex;
	}

	/**
	 * Stored as given, without the clamping that setDatasets and translateKLine apply.
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getShowMax() {
		return showMax;
	}

	public void setShowMax(int showMax) {
		this.showMax = showMax;
	}

	public int getUpColor() {
		return upColor;
	}

	public void setUpColor(int upColor) {
		this.upColor = upColor;
	}

	public int getDownColor() {
		return downColor;
	}

	public void setDownColor(int downColor) {
		this.downColor = downColor;
	}
 
}

/*
 * Tracks a finger on the chart and draws a crosshair. On each press or drag it maps the touch x to
 * a candle index through the trend board and the first line chart. It then draws a vertical line
 * on the second line chart and a horizontal line at that candle's close on the panel's base line,
 * and posts message 10 with the candle's prices and date to the panel's handler. On release it
 * empties both line sets and posts message 11. The index is 1-based, matching the candle x
 * positions set by KLineLoadTask, and selectedIndex (the candle count) bounds which touches get
 * drawn.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

final class ChartTouchListener implements View.OnTouchListener
{

	/**
	 * Only references are kept, so each touch reads the lists as they are at that moment, after
	 * the load tasks have refilled them.
	 */
	ChartTouchListener(StockChartPanel stockChartPanel_, LineChart lineChart3, List list3Data,
			LineChart lineChart2, List list2Data)
	{
		this.chart = stockChartPanel_;
		this.klineChart = lineChart3;
		this.labels = list3Data;
		this.volumeChart = lineChart2;
		this.klineData = list2Data;
	}

	/**
	 * Returning true consumes the gesture. If ACTION_DOWN returns false, Android delivers no
	 * further MOVE or UP events of that gesture to this listener. Actions other than down, move
	 * and up return false.
	 */
	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean checkTab = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			int index = 0;
            try {
            	// Any exception in the lookup becomes index 0, which counts as a miss. A press
            	// that resolves to 0 returns false and draws nothing.
            	index = (int)this.klineChart.binarysearchKey(
						this.chart.trendBoard.getXYdataByTouch(event.getX()));
			} catch (Exception ex) {index = 0;}
			if (index == 0)
			{
				checkTab = false;
			} else
			{
				// A touch past the last loaded candle still consumes the event but leaves the
				// current crosshair unchanged.
				if (index <= this.chart.selectedIndex)
				{
					// vertical cursor line at the touched position
					final List list2Data = new ArrayList();
					// The top end sits one twentieth above the last axis label and the bottom end
					// at the first label. For example, labels 0 and 40 give a line from y 0 up to
					// 42.
					list2Data.add(new DataPoint("", index, ((DataTxtLabel) this.labels
							.get(this.labels.size() - 1)).getValue()
							+ ((DataTxtLabel) this.labels.get(this.labels.size() - 1)).getValue()/20,2));
					list2Data.add(new DataPoint("", index, ((DataTxtLabel) this.labels
							.get(0)).getValue(),2));
					this.volumeChart.setDataSets(list2Data); 
					 
					// horizontal line at the touched close price
					final List list5Data = new ArrayList();
					this.chart.baseLine.setAlphaValue(0);
					
					// Candle positions start at 1, so the touched candle is klineData.get(index -
					// 1). The size check keeps that call in range and falls back to y 0. The line
					// spans x 0 to 60.
					list5Data.add(new DataPoint("", 0, index<=this.klineData.size()?((DataKLine) this.klineData
							.get(index - 1)).getClosePrice(): 0,2));
					list5Data.add(new DataPoint("", 60, index<=this.klineData.size()?((DataKLine) this.klineData
							.get(index - 1)).getClosePrice():0,2));
					this.chart.baseLine.setDataSets(list5Data);
					 
					final Message msg = Message.obtain();
					final Bundle b = new Bundle();
					// monthDataMap uses the same 1-based key and holds the previous close stored
					// by KLineLoadTask, while entries is read at the raw index.
					b.putString("lastPrice",(String)chart.monthDataMap.get(index));
					b.putString("close", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getClosePrice())).toString():"");
					b.putString("open", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getOpenPrice())).toString():"");
					b.putString("max", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getMaxPrice())).toString():"");
					b.putString("min", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getMinPrice())).toString():"");
					b.putString("time", (String)this.chart.entries.get(index));
					msg.setData(b);
					msg.what = 10;
					// The handler gets the bundle about 10 ms later. postInvalidate schedules a
					// redraw of both boards without drawing here.
					this.chart.handler.sendMessageDelayed(msg, 10L);
					this.chart.klineBoard.postInvalidate();
					this.chart.trendBoard.postInvalidate();
				}
				checkTab = true; 
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// These are the same steps as ACTION_DOWN, so dragging moves the crosshair. A change
			// to one branch needs the same change in the other.
			int index = 0;
			try {
				index = (int)this.klineChart.binarysearchKey(
						this.chart.trendBoard.getXYdataByTouch(event.getX()));
			} catch (Exception ex) {index = 0;}
			if (index == 0)
			{
				checkTab = false;
			} else
			{
				if (index <= this.chart.selectedIndex)
				{
					final List list2Data = new ArrayList();
					list2Data.add(new DataPoint("", index, ((DataTxtLabel) this.labels
							.get(this.labels.size() - 1)).getValue()
							+ ((DataTxtLabel) this.labels.get(this.labels.size() - 1)).getValue()/20,2));
					list2Data.add(new DataPoint("", index, ((DataTxtLabel) this.labels
							.get(0)).getValue(),2));
					this.volumeChart.setDataSets(list2Data); 
					 
					final List list5Data = new ArrayList();
					this.chart.baseLine.setAlphaValue(0);
					
					list5Data.add(new DataPoint("", 0, index<=this.klineData.size()?((DataKLine) this.klineData
							.get(index - 1)).getClosePrice(): 0,2));
					list5Data.add(new DataPoint("", 60, index<=this.klineData.size()?((DataKLine) this.klineData
							.get(index - 1)).getClosePrice():0,2));
					this.chart.baseLine.setDataSets(list5Data);
					 
					final Message msg = Message.obtain();
					final Bundle b = new Bundle();
					b.putString("lastPrice",(String)chart.monthDataMap.get(index));
					b.putString("close", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getClosePrice())).toString():"");
					b.putString("open", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getOpenPrice())).toString():"");
					b.putString("max", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getMaxPrice())).toString():"");
					b.putString("min", index<=this.klineData.size()? new StringBuilder(
							String.valueOf(((DataKLine) this.klineData.get(index - 1))
									.getMinPrice())).toString():"");
					b.putString("time", (String)this.chart.entries.get(index));
					msg.setData(b);
					msg.what = 10;
					this.chart.handler.sendMessageDelayed(msg, 10L);
					this.chart.klineBoard.postInvalidate();
					this.chart.trendBoard.postInvalidate();
				}
				checkTab = true;
				
			}
		}
		 else if (event.getAction() == MotionEvent.ACTION_UP) {
			// clear the cursor lines
			List<DataPoint> list2Data = new ArrayList<DataPoint>();
			this.volumeChart.setDataSets(list2Data); 
			List<DataPoint> list5Data = new ArrayList<DataPoint>();
			this.chart.baseLine.setDataSets(list5Data);
			final Message msg = Message.obtain();
			msg.what = 11;
			this.chart.handler.sendMessageDelayed(msg, 10L);
			this.chart.trendBoard.postInvalidate();
			this.chart.klineBoard.postInvalidate();
			checkTab = true;
		}
		return checkTab;
	}

	/**
	 * This is the panel whose boards, base line, handler and maps are shared with the load tasks
	 * that fill them.
	 */
	final StockChartPanel chart;
	/**
	 * These are the price chart's axis labels. Only the first and last are read, to size the
	 * vertical line.
	 */
	private final List labels;
	private final LineChart klineChart;
	/**
	 * These are candles with 1-based x positions, read here by index - 1.
	 */
	private final List klineData;
	private final LineChart volumeChart;
	
}

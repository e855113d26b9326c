/*
 * Drives a crosshair over the indicator charts from touch events. On down or move, the touch x is
 * mapped through owner.timeLineBoard and klineChart.binarysearchKey to a bar index. A vertical
 * two-point line is set on trendChart, and a horizontal line at that bar's close price is set on
 * owner.overlayChart. A message with what 10, carrying the bar's prices, cached value and date, is
 * posted to owner.handler. On up, both lines are cleared and message 11 is posted; after each
 * update both boards are asked to redraw.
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

final class TouchHandler implements View.OnTouchListener {

	final StockIndicatorView owner;
	private final LineChart klineChart;
	private final List<DataTxtLabel> labels;
	private final LineChart trendChart;
	private final List klines;
	
	TouchHandler(StockIndicatorView owner, final LineChart klineChart,
			final List<DataTxtLabel> labels, final LineChart trendChart,
			final List klines) {

		this.owner = owner;
		this.klineChart = klineChart;
		this.labels = labels;
		this.trendChart = trendChart;
		this.klines = klines;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int index=0;
			
			try{
				// A failed lookup leaves index at 0. Index 0 is never a bar, because bar n reads
				// klines.get(n - 1), so the touch is not consumed.
				index = (int) klineChart
						.binarysearchKey(owner.timeLineBoard.getXYdataByTouch(event.getX()));
			}catch(Exception ex){
				
			}
			if (index == 0) {
				return false;
			}
			
			// Touches right of klineCount are consumed but draw nothing, so the crosshair stays
			// on the last drawn bar.
			if (index > owner.klineCount) {
				return true;
			}

			List<DataPoint> p = new ArrayList<DataPoint>();

			// The vertical line runs from the first label's value up to the last label's value
			// plus one twentieth, e.g. a last label of 80 gives a top of 84. labels must not be
			// empty.
			float getValue = labels.get(labels.size() - 1).getValue()
					+ labels.get(labels.size() - 1).getValue()/ 20;

			DataPoint d1 = new DataPoint("", index, getValue, 2);
			p.add(d1);

			DataPoint d2 = new DataPoint("", index, labels.get(0).getValue(),
					2);
			p.add(d2);

			trendChart.setDataSets(p);

			p = new ArrayList<DataPoint>();
			owner.overlayChart.setAlphaValue(0);
			float getValue1 = 0;
			// When index is past the end of klines, the close stays 0 and the horizontal line is
			// drawn at 0.
			if(index<=klines.size())
				getValue1 = ((DataKLine)klines.get(index -1)).getClosePrice();
			DataPoint d3 = new DataPoint("", 0, getValue1, 2);
			p.add(d3);

			float getValue2 = 0;
			if(index<=klines.size())
				getValue2 = ((DataKLine)klines.get(index -1)).getClosePrice();

			// x 0 and 60 stretch the horizontal line across the chart; 60 is also the last
			// labelled index that the load tasks use.
			DataPoint d4 = new DataPoint("", (float) 60, getValue2,
					2);
			p.add(d4);

			owner.overlayChart.setDataSets(p);

			Message m = Message.obtain();
			Bundle b = new Bundle();
			// lastPrice comes from owner.volumeCache keyed by bar index. The price fields are
			// empty strings past the end of klines, and time needs index to be within pointList.
			b.putString("lastPrice", owner.volumeCache.get(index));
			b.putString("close", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getClosePrice():"");
			b.putString("open", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getOpenPrice():"");
			b.putString("max", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getMaxPrice():"");
			b.putString("min", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getMinPrice():"");
			b.putString("time",owner.pointList.get(index));
			
			m.setData(b);
			m.what = 10;
			// The 10 ms delay hands the readout update to owner.handler instead of doing it inside
			// the touch callback.
			owner.handler.sendMessageDelayed(m, 10);

			owner.klineBoard.postInvalidate(); // 重绘迷你k线图

			owner.timeLineBoard.postInvalidate(); // 重绘分时线图
			
			return true;

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Mirrors the down branch so the crosshair follows the finger; a change to one branch
			// must be made in the other as well.
			int index = 0;
			try{
				index = (int) klineChart
						.binarysearchKey(owner.timeLineBoard.getXYdataByTouch(event.getX()));
			}catch(Exception ex){
				
			}
			if (index == 0) {
				return false;
			}
			
			if (index > owner.klineCount) {
				return true;
			}

			List<DataPoint> p = new ArrayList<DataPoint>();

			float getValue = labels.get(labels.size() - 1).getValue()
					+ labels.get(labels.size() - 1).getValue()
					/ 20;

			DataPoint d1 = new DataPoint("", index, getValue, 2);
			p.add(d1);

			DataPoint d2 = new DataPoint("", index, labels.get(0).getValue(),
					2);
			p.add(d2);

			trendChart.setDataSets(p);

			p = new ArrayList<DataPoint>();
			owner.overlayChart.setAlphaValue(0);
			float getValue1 = 0;
			if(index<=klines.size())
				getValue1 = ((DataKLine)klines.get(index -1)).getClosePrice();

			DataPoint d3 = new DataPoint("", 0, getValue1, 2);
			p.add(d3);

			float getValue2 = 0;
			if(index<=klines.size())
				getValue2 = ((DataKLine)klines.get(index -1)).getClosePrice();

			DataPoint d4 = new DataPoint("", (float) 60, getValue2,
					2);
			p.add(d4);

			owner.overlayChart.setDataSets(p);

			Message m = Message.obtain();
			Bundle b = new Bundle();
			b.putString("lastPrice", owner.volumeCache.get(index));
			b.putString("close", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getClosePrice():"");
			b.putString("open", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getOpenPrice():"");
			b.putString("max", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getMaxPrice():"");
			b.putString("min", index<=klines.size()?""+((DataKLine)klines.get(index -1)).getMinPrice():"");
			b.putString("time",owner.pointList.get(index));
			
			m.setData(b);
			m.what = 10;
			owner.handler.sendMessageDelayed(m, 10);

			owner.klineBoard.postInvalidate(); // 重绘迷你k线图
			owner.timeLineBoard.postInvalidate(); // 重绘分时线图

			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Empty data sets remove both crosshair lines, and message 11 is posted with no data
			// in place of 10.
			List<DataPoint> p = new ArrayList<DataPoint>();
			trendChart.setDataSets(p);

			p = new ArrayList<DataPoint>();
			owner.overlayChart.setDataSets(p);

			Message m = Message.obtain();
			m.what = 11;
			owner.handler.sendMessageDelayed(m, 10);

			owner.timeLineBoard.postInvalidate(); // 重绘分时线图
			owner.klineBoard.postInvalidate(); // 重绘迷你k线图

			return true;
		}

		// Other actions, including ACTION_CANCEL, return false and leave the crosshair as it was.
		return false;
	}

}

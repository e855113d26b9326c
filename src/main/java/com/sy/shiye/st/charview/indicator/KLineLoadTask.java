/*
 * Parses daily candles from a JSON reply in the background, then draws the candlestick and trend
 * boards with them on the UI thread. The background step also writes the price range, the candle
 * count (selectedIndex) and the previous-close map onto the panel. ChartTouchListener later reads
 * these by 1-based candle index. Three other per-candle maps are cleared here and not refilled.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class KLineLoadTask extends AsyncTask
{
	private final JSONObject json;
	private final BaseActivity activity;

	KLineLoadTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	/**
	 * A number that fails to parse aborts the load and returns null. onPostExecute then throws on
	 * its first lookup inside its try, prints it and draws nothing.
	 */
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return this.loadKLineData();
		} catch (NumberFormatException exception)
		{
			return null;
		}
	}

	protected final void onPostExecute(Object result)
	{
		HashMap map = (HashMap) result;
		super.onPostExecute(map);

		try
		{
			// The candlestick board is drawn and the three labels are set before the trend board.
			// Both boards receive the same axis labels and candles.
			StockChartPanel.drawKLineBoard(this.chart, this.activity, (ArrayList) map.get("list_data4"),
					(List) map.get("list_data5"));
			this.chart.label1.setText(new StringBuilder("MA5 ").append(this.chart.chartTitle).toString());
			this.chart.label2.setText("MA10  " + this.chart.periodTitle);
			this.chart.label3.setText("MA30  " + this.chart.unitTitle);
			StockChartPanel.drawTrendBoard(this.chart, this.activity, (List) map.get("list_data1"),
					(ArrayList) map.get("list_data4"), (List) map.get("list_data5"));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}

	}

	private HashMap loadKLineData()
	{
		
		final JSONObject day_kline = JsonHelper.getJsonObject(this.json,
				"day_kline");
		// min_price and max_price must parse, or the NumberFormatException ends the whole load.
		this.chart.minPrice = Double.parseDouble(JsonHelper
				.getStringOrEmpty(day_kline, "min_price"));
		this.chart.maxPrice = Double.parseDouble(JsonHelper
				.getStringOrEmpty(day_kline, "max_price"));
		String currentValue;

		final List array = JsonListMapper.toMapList(new String[] {
				"last_price", "open_price", "high_price", "low_price",
				"volume", "trade_date", "pre_close_price" }, new String[] {
				"last_price", "open_price", "high_price", "low_price",
				"volume", "trade_date", "pre_close_price" }, JsonHelper
				.getJsonArray(day_kline, "content"));

		final ArrayList indicators = new ArrayList();
		final ArrayList indicators1 = new ArrayList();
		final List list1Data = new ArrayList();
		final List list5Data = new ArrayList();
		this.chart.volumeDataMap.clear();
		this.chart.indexDataMap.clear();
		this.chart.extraDataMap.clear();
		this.chart.monthDataMap.clear();
		StockChartPanel.setDefaultPointCount(this.chart);
		// selectedIndex holds the number of candles and also bounds touch handling in
		// ChartTouchListener.
		this.chart.selectedIndex = array.size();
		for (int i = 0; i < this.chart.selectedIndex; i++) {
			HashMap mapList = (HashMap) array.get(i);
			currentValue = (String) mapList.get("trade_date");
			 
            // In the returned label list, the first and last rows get blank labels. Interior rows
            // get dates every n/4 rows when there are more than 30 rows, otherwise every n/2, and
            // the final two rows are skipped. For example, 60 rows give a step of 15 and dated
            // labels at x 16, 31 and 46.
            if (i == 0 || i == array.size() - 1) {
				indicators.add(new DataTxtLabel((float) i + 1, ""));
					indicators1.add(new DataTxtLabel((float) i + 1, currentValue));
        	} else {
        		// date labels spaced by a quarter of the range, or by half for short ranges
        		if (array.size()>30) {
                	if (!CommonUtils.isEmpty(currentValue)&& (i< array.size()-2 ) && i%(array.size()/4)==0) {
        					indicators.add(new DataTxtLabel((float) i+1, currentValue));
        					indicators1.add(new DataTxtLabel((float) i+1, ""));
        				}
                	} else {
                	if (!CommonUtils.isEmpty(currentValue) && (i< array.size()-2 ) && i%(array.size()/2)==0) {
        					indicators.add(new DataTxtLabel((float) i+1, currentValue));
        					indicators1.add(new DataTxtLabel((float) i+1, ""));
        				} 
                }
        	}
			  // Candle x is i + 1, so positions start at 1. The date is cut to its first 10
			  // characters.
			  list5Data.add(new DataKLine(Float
					  .parseFloat((String) mapList.get("open_price")), Float
					  .parseFloat((String) mapList.get("last_price")), Float
					  .parseFloat((String) mapList.get("high_price")), Float
					  .parseFloat((String) mapList.get("low_price")), i+1,
					  currentValue.substring(0, 10), Float
					  .parseFloat((String) mapList
					  .get("pre_close_price"))));
 
			  // The trend series is built from each day's low price.
			  list1Data.add(new DataPoint("", i + 1,
					  Float.parseFloat((String) mapList
					  .get("low_price")), 2));
			  try {
				  // The key is i + 1 to match the candle x, so a touch index finds the same day's
				  // previous close.
				  this.chart.monthDataMap.put((i+1),(String)mapList.get("pre_close_price"));
			  } catch(Exception ex){
			  }
		}
		final HashMap response = new HashMap();

		response.put("list_data1", list1Data);
		response.put("list_data4", indicators);
		response.put("list_data5", list5Data);
		return response;
	}

	final StockChartPanel chart;
}

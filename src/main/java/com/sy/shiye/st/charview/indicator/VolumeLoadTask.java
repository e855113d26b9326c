/*
 * Builds the volume bar board. The background step reads the daily rows, scales each volume into a
 * display unit and colours each bar by whether the day closed above its open. onPostExecute then
 * passes the bars and two date labels to StockChartPanel.drawVolumeBoard. This task also writes
 * the price range, volume range and unit onto the panel, and clears three maps that IndexLoadTask
 * fills.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class VolumeLoadTask extends AsyncTask
{
	private final JSONObject json;
	private final BaseActivity activity;

	VolumeLoadTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		return this.loadVolumeData();
	}

	protected final void onPostExecute(Object result)
	{
		HashMap map = (HashMap) result;
		super.onPostExecute(map);

		try
		{
			StockChartPanel.drawVolumeBoard(this.chart, this.activity,
					(List) map.get("list_data1"),
					(ArrayList) map.get("list_data2"));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private HashMap loadVolumeData()
	{
		
		final JSONObject day_kline = JsonHelper.getJsonObject(this.json,
				"day_kline");
		try
		{
			// A bad price range is only printed here, so the panel keeps its previous minPrice and
			// maxPrice.
			this.chart.minPrice = Double.parseDouble(JsonHelper
					.getStringOrEmpty(day_kline, "min_price"));
			this.chart.maxPrice = Double.parseDouble(JsonHelper
					.getStringOrEmpty(day_kline, "max_price"));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		final String currentValue = JsonHelper.getStringOrEmpty(day_kline,
				"min_volume");
		final String maxValue = JsonHelper.getStringOrEmpty(day_kline,
				"max_volume");
		final List array = JsonListMapper.toMapList(new String[] {
				"last_price", "open_price", "high_price", "low_price",
				"volume", "trade_date" }, new String[] { "last_price",
				"open_price", "high_price", "low_price", "volume",
				"trade_date" }, JsonHelper.getJsonArray(day_kline, "content"));

		// divisor that scales raw volumes to the display unit
		double divide = 1;
		try
		{
			// The result is read as scaled max, scaled min, unit text and divisor. If the call or
			// any parse fails, divide stays 1 and raw volumes are drawn against the panel's
			// earlier range and unit.
			final String[] showVolume = ChartUtils
					.splitAmountWithUnit(
							Double.parseDouble(maxValue),
							Double.parseDouble(currentValue));
			this.chart.maxVolume = Double.parseDouble(showVolume[0]);
			this.chart.minVolume = Double.parseDouble(showVolume[1]);
			this.chart.volumeUnit = showVolume[2];
			divide = Double.parseDouble(showVolume[3]);
		} catch (Exception exception)
		{
		}

		final ArrayList indicators = new ArrayList();
		final List list2Data = new ArrayList();
		this.chart.klineDataMap.clear();
		this.chart.minuteDataMap.clear();
		this.chart.weekDataMap.clear();
		int i = 0;
		for (final int count = array.size(); i < count; i++) {
			HashMap mapList = (HashMap) array.get(i);
			final String currentValue1 = (String) mapList.get("trade_date");
			// Only the first and last dates are labelled, at the 0-based row index, while bars sit
			// at i + 1.
			if (i == 0 || i == array.size() - 1) {
				indicators.add(new DataTxtLabel(i, currentValue1));
			}
		
			DataBar[] bar = new DataBar[1];
			double vol =0.0;
			try
			{
				// An empty volume gives a zero-height bar. For example, a volume of 2500000 with a
				// divisor of 10000 gives a bar of 250, labelled by
				// DecimalRounding.toOneDecimalString.
				if (!CommonUtils.isEmpty((String) mapList.get("volume")))
					vol = Double.parseDouble((String) mapList.get("volume"))
							/ divide;
				// A day whose open is at or above its close uses chart_sell, and only a close
				// above the open uses chart_buy.
				if (Double.parseDouble((String) mapList.get("open_price")) >= Double
						.parseDouble((String) mapList.get("last_price")))
				{
					bar[0] = new DataBar(
							i+1,
							(float) vol,
							this.activity.getResources().getColor(
									R.color.chart_sell), 
							DecimalRounding.toOneDecimalString(vol));
				} else
				{
					bar[0] = new DataBar(
							i+1,
							(float) vol,
							this.activity.getResources().getColor(
									R.color.chart_buy),
							DecimalRounding.toOneDecimalString(vol));
				}

				// Each item is a one-element DataBar array. A row whose prices fail to parse is
				// printed and skipped, leaving a gap at its x.
				list2Data.add(bar);
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}

		}
		final HashMap response = new HashMap();
		response.put("list_data1", list2Data);
		response.put("list_data2", indicators);
		return response;
	}

	final StockChartPanel chart;
}

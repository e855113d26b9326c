package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Decompresses the gzip text under data.data into chart.timeJson and builds, for
 * ChartRefreshCallback, the candles, close points, date labels and colored volume bars of its
 * "day_kline". chart.entries gets the trade dates after an empty entry 0, so a date's index is
 * its 1-based x, which the indicator tasks match by. Marks "isData" when there is no day K-line.
 * The raw "data" entry is always removed before the result is passed on.
 */
final class KLineResponseParser2 implements MapTransformer
{
	private final BaseActivity activity;

	KLineResponseParser2(StockChartPanel stockChartPanel_, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.activity = activity;
	}

	public final HashMap transform(HashMap result)
	{
		try
		{
			final String data = JsonHelper.getStringOrEmpty(
					(JSONObject) result.get("data"), "data");
			this.chart.timeJson = new JSONObject(ZipFileUtils.gunzip(data));
			final JSONObject day_kline = JsonHelper.getJsonObject(this.chart.timeJson, "day_kline");
			if (day_kline == null)
			{
				result.put("isData", "isData");
			} else
			{
				this.build(day_kline, result);
			}
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		result.remove("data");
		return result;
	}

	private void build(JSONObject day_kline, HashMap result)
	{
		this.chart.minPrice = Double.parseDouble(JsonHelper
				.getStringOrEmpty(day_kline, "min_price"));
		this.chart.maxPrice = Double.parseDouble(JsonHelper
				.getStringOrEmpty(day_kline, "max_price"));
		// divisor that scales raw volumes to the display unit
		double divide = 1;
		try
		{
			final String[] showVolume = ChartUtils.splitAmountWithUnit(
					Double.parseDouble(JsonHelper.getStringOrEmpty(day_kline, "max_volume")),
					Double.parseDouble(JsonHelper.getStringOrEmpty(day_kline, "min_volume")));
			this.chart.maxVolume = Double.parseDouble(showVolume[0]);
			this.chart.minVolume = Double.parseDouble(showVolume[1]);
			this.chart.volumeUnit = showVolume[2];
			divide = Double.parseDouble(showVolume[3]);
		} catch (Exception exception)
		{
		}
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
		final List barDatas = new ArrayList();
		this.chart.entries = new ArrayList();
		this.chart.entries.add("");
		this.chart.volumeDataMap.clear();
		this.chart.indexDataMap.clear();
		this.chart.extraDataMap.clear();
		this.chart.monthDataMap.clear();
		StockChartPanel.setDefaultPointCount(this.chart);
		this.chart.selectedIndex = array.size();
		for (int i = 0; i < this.chart.selectedIndex; i++) {
			HashMap mapList = (HashMap) array.get(i);
			final String date = ((String) mapList.get("trade_date")).substring(0, 10);
			this.chart.entries.add(date);
			// First and last rows are dated on the volume board only; inner rows on the k-line
			// board, spaced by a quarter of the range, or by half for short ranges.
			if (i == 0 || i == array.size() - 1) {
				indicators.add(new DataTxtLabel((float) i + 1, ""));
				indicators1.add(new DataTxtLabel((float) i + 1, date));
			} else if (i < array.size() - 2
					&& i % (array.size() / (array.size() > 30 ? 4 : 2)) == 0) {
				indicators.add(new DataTxtLabel((float) i + 1, date));
				indicators1.add(new DataTxtLabel((float) i + 1, ""));
			}
			double vol = 0.0;
			if (!CommonUtils.isEmpty((String) mapList.get("volume")))
				vol = Double.parseDouble((String) mapList.get("volume")) / divide;
			final double open = Double.parseDouble((String) mapList.get("open_price"));
			final double close = Double.parseDouble((String) mapList.get("last_price"));
			barDatas.add(new DataBar[] { new DataBar(i + 1, (float) vol, this.activity.getResources().getColor(
					open >= close ? R.color.chart_sell : R.color.chart_buy), DecimalRounding.toOneDecimalString(vol)) });
			list5Data.add(new DataKLine((float) open, (float) close, Float
					.parseFloat((String) mapList.get("high_price")), Float
					.parseFloat((String) mapList.get("low_price")), i + 1, date, Float
					.parseFloat((String) mapList.get("pre_close_price"))));
			list1Data.add(new DataPoint("", i + 1, (float) close, 2));
			// monthDataMap holds pre-close prices by 1-based x for the touch listener.
			this.chart.monthDataMap.put((i + 1), (String) mapList.get("pre_close_price"));
		}
		result.put("list_data1", list1Data);
		result.put("list_data4", indicators);
		result.put("list_data5", list5Data);
		result.put("barDatas", barDatas);
		result.put("xTxtLabels2", indicators1);
	}

	final StockChartPanel chart;
}

package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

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

/**
 * Builds the BIAS line, in percent, against the dates in chart.entries and draws the BIAS board.
 */
final class KdjByFlagParseTask extends AsyncTask
{
	final StockChartPanel chart;
	private final JSONObject json;
	private final BaseActivity activity;

	KdjByFlagParseTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		JSONObject index = JsonHelper.getJsonObject(this.json, "index");
		String[] keys = { "bias", "trade_date" };
		List series = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(index, "index_series"));
		HashMap byDate = new HashMap();
		for (int i = 0; i < series.size(); i++) {
			HashMap row = (HashMap) series.get(i);
			byDate.put(row.get("trade_date"), row);
		}
		ArrayList labels = new ArrayList();
		List first = new ArrayList();
		List second = new ArrayList();
		this.chart.klineDataMap.clear();
		this.chart.minuteDataMap.clear();
		if (this.chart.entries != null && this.chart.entries.size() > 0) {
			int[] marks = { 1, 15, 30, 45, 60 };
			for (int m = 0; m < marks.length; m++) {
				if (this.chart.entries.size() > marks[m]) {
					labels.add(new DataTxtLabel((float) marks[m], (String) this.chart.entries.get(marks[m])));
				}
			}
			for (int i = 0; i < this.chart.entries.size(); i++) {
				HashMap row = (HashMap) byDate.get(this.chart.entries.get(i));
				if (row == null) {
					continue;
				}
				for (int k = 0; k < keys.length - 1; k++) {
					String value = (String) row.get(keys[k]);
					if (!CommonUtils.isEmpty(value)) {
						(k == 0 ? first : second).add(new DataPoint("", i, Float.parseFloat(value) * 100, 2));
						(k == 0 ? this.chart.klineDataMap : this.chart.minuteDataMap).put(i, value);
					}
				}
			}
		}
		HashMap result = new HashMap();
		result.put("list_data1", first);
		result.put("list_data2", second);
		result.put("list_data3", labels);
		try {
			JSONObject extreme = JsonHelper.getJsonObject(index, "index_extreme");
			double max = -Double.MAX_VALUE;
			double min = Double.MAX_VALUE;
			for (int k = 0; k < keys.length - 1; k++) {
				JSONObject bounds = JsonHelper.getJsonObject(extreme, keys[k]);
				max = Math.max(max, Double.parseDouble(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(bounds, "max_value"), "index_value")));
				min = Math.min(min, Double.parseDouble(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(bounds, "min_value"), "index_value")));
			}
			result.put("max", Double.valueOf(max * 100));
			result.put("min", Double.valueOf(min * 100));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	protected final void onPostExecute(Object result)
	{
		HashMap map = (HashMap) result;
		super.onPostExecute(map);
		try
		{
			StockChartPanel.drawBiasBoard(this.chart, this.activity, (List) map.get("list_data1"), (ArrayList) map.get("list_data3"),
					((Double) map.get("max")).doubleValue(), ((Double) map.get("min")).doubleValue());
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}

/*
 * Off the UI thread, matches index series rows to the trade dates already in chart.entries and
 * turns them into point lists, x labels and bounds; then draws the ASI board from them on the UI
 * thread. parseSeries also clears and refills chart.klineDataMap and chart.minuteDataMap while it
 * runs. Without chart.entries, it returns empty lists.
 */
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
 * Builds the ASI and ASIT lines against the dates in chart.entries and draws the ASI board.
 */
final class BollByFlagParseTask extends AsyncTask
{
	final StockChartPanel chart;
	private final JSONObject json;
	private final BaseActivity activity;

	BollByFlagParseTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		return parseSeries(this.chart, this.json, new String[] { "asi", "asit", "trade_date" }, 1.0F);
	}

	/**
	 * Shared by the ASI, BIAS and WR tasks: one point list per series key (all keys but the last,
	 * trade_date), placed at the index of its date in chart.entries and multiplied by scale, plus
	 * the x labels and the bounds over all series.
	 */
	static HashMap parseSeries(StockChartPanel chart, JSONObject json, String[] keys, float scale)
	{
		JSONObject index = JsonHelper.getJsonObject(json, "index");
		List series = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(index, "index_series"));
		HashMap byDate = new HashMap();
		for (int i = 0; i < series.size(); i++) {
			HashMap row = (HashMap) series.get(i);
			// Rows are keyed by their full trade_date string, so a date matches an entry only if
			// both use the same format; when a date repeats, the last row wins.
			byDate.put(row.get("trade_date"), row);
		}
		ArrayList labels = new ArrayList();
		List first = new ArrayList();
		List second = new ArrayList();
		chart.klineDataMap.clear();
		chart.minuteDataMap.clear();
		if (chart.entries != null && chart.entries.size() > 0) {
			// Labels go only at the indexes that exist; for example, with 40 entries only 1, 15
			// and 30 get labels, each showing the date stored at that index.
			int[] marks = { 1, 15, 30, 45, 60 };
			for (int m = 0; m < marks.length; m++) {
				if (chart.entries.size() > marks[m]) {
					labels.add(new DataTxtLabel((float) marks[m], (String) chart.entries.get(marks[m])));
				}
			}
			for (int i = 0; i < chart.entries.size(); i++) {
				HashMap row = (HashMap) byDate.get(chart.entries.get(i));
				// A date with no indicator row leaves a gap: no point is added there, but x is
				// still the entry index.
				if (row == null) {
					continue;
				}
				for (int k = 0; k < keys.length - 1; k++) {
					String value = (String) row.get(keys[k]);
					// Empty values are skipped for each key separately; the raw string is kept
					// under the same x, the first key in klineDataMap and the later keys in
					// minuteDataMap.
					if (!CommonUtils.isEmpty(value)) {
						(k == 0 ? first : second).add(new DataPoint("", i, Float.parseFloat(value) * scale, 2));
						(k == 0 ? chart.klineDataMap : chart.minuteDataMap).put(i, value);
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
			// Starting from the widest possible bounds means the first key's values always replace
			// them; for example, an asi max of 120 and an asit max of 95 give a max of 120.
			double max = -Double.MAX_VALUE;
			double min = Double.MAX_VALUE;
			for (int k = 0; k < keys.length - 1; k++) {
				JSONObject bounds = JsonHelper.getJsonObject(extreme, keys[k]);
				max = Math.max(max, Double.parseDouble(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(bounds, "max_value"), "index_value")));
				min = Math.min(min, Double.parseDouble(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(bounds, "min_value"), "index_value")));
			}
			result.put("max", Double.valueOf(max * scale));
			result.put("min", Double.valueOf(min * scale));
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
			StockChartPanel.drawAsiBoard(this.chart, this.activity, (List) map.get("list_data1"), (List) map.get("list_data2"),
					(ArrayList) map.get("list_data3"), ((Double) map.get("max")).doubleValue(), ((Double) map.get("min")).doubleValue());
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}

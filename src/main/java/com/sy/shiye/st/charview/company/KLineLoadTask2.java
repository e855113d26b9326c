/*
 * Background loader for a stock chart's volume pane. On a worker thread it reads min and max price
 * and volume bounds and one map per row of kLineList. From these it builds date labels, two
 * average-volume point lists and one coloured volume bar per row, refilling the host's caches 1–3
 * along the way. On the UI thread the four lists are handed to StockChartPanel2.drawVolumeChart.
 * The caches filled here are the ones the touch handler reads by 1-based candle key.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

/**
 * A KLineLoadTask is engaged to load data for K line chart asynchronously.
 */
final class KLineLoadTask2 extends AsyncTask {
	final StockChartPanel2 host;
	private final JSONObject data;
	private final BaseActivity activity;

	/**
	 * Construct a K line chart loader with data passed in as parameter.
	 */
	KLineLoadTask2(final StockChartPanel2 panel, final JSONObject data, final BaseActivity activity) {
		host = panel;
		this.data = data;
		this.activity = activity;
	}

	/**
	 * Runs on the UI thread after.<code>doInBackground(Params...)</code> returns.
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		// doInBackground always returns the map built by loadChartData, so this cast holds unless
		// that call threw.
		final HashMap res = (HashMap) result;
		super.onPostExecute(res);
		try {
			// The list keys match those written at the end of loadChartData; a drawing failure is
			// printed, not rethrown.
			StockChartPanel2.drawVolumeChart(host, activity, (List)res.get("list_data1"), (ArrayList)res.get("list_data2"),
				(List)res.get("list_data3"), (List)res.get("list_data4"));
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Override this method to perform a computation on a background thread. The specified parameters are the parameters
	 * passed to <code>execute</code> by the caller of this task.
	 */
	@Override
	protected final Object doInBackground(final Object... params) {
		return loadChartData();
	}

	/**
	 * Load the data and return.<br>
	 * You should not call this method directly.It should be invoked in doInBackground(Object...).
	 */
	private HashMap loadChartData() {
		final JSONObject d = JsonHelper.getJsonObject(data, "kLineListInfo");
		// getStringOrEmpty returns a string, and Double.parseDouble throws NumberFormatException
		// on an empty one, so a missing bound aborts the whole load.
		host.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(d, "minvalue"));
		host.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(d, "maxvalue"));
		final String min_quan = JsonHelper.getStringOrEmpty(d, "minquanvalue");
		final String max_quan = JsonHelper.getStringOrEmpty(d, "maxquanvalue");
		final List<HashMap> list1 = JsonListMapper.toMapList(
			new String[] { "avgTenValue", "avgThirtyValue",
				"avgFiveValue", "currPrice", "lastPrice", "openPrice",
				"maxPrice", "minPrice", "volume", "reportTime",
				"avgFiveVolume", "avgTenVolume" },
			new String[] { "avgTenValue", "avgThirtyValue",
				"avgFiveValue", "currPrice", "lastPrice", "openPrice",
				"maxPrice", "minPrice", "volume", "reportTime",
				"avgFiveVolume", "avgTenVolume" },
			JsonHelper.getJsonArray(d, "kLineList"));

		final ArrayList<DataTxtLabel> list2 = new ArrayList<DataTxtLabel>();
		final List<DataPoint> list3 = new ArrayList<DataPoint>();
		final List<DataPoint> list4 = new ArrayList<DataPoint>();
		final List<DataBar[]> list_data1 = new ArrayList<DataBar[]>();

		// Caches 1–3 are emptied before refilling so keys from a previous load do not linger; this
		// loader puts nothing into cache 3.
		host.dataCache1.clear();
		host.dataCache2.clear();
		host.dataCache3.clear();
		for (int i = 0, size = list1.size(); i < size; i++) {
			final HashMap map = list1.get(i);
			if (!CommonUtils.isEmpty((String) map.get("lastPrice"))) {
				map.get("lastPrice");
			}
			final String reportTime = (String) map.get("reportTime");
			// Only the first and last rows get an x-axis label, taken as the first 10 characters
			// of reportTime; a shorter string throws and aborts the load.
			if (i == 0 || i == list1.size() - 1) {
				list2.add(new DataTxtLabel(i, reportTime.substring(0, 10)));
			}

			// n divides every volume figure, and it stays 1 if the unit split fails; for example,
			// n = 100 turns a volume of 2500 into 25.
			double n = 1.0d;
			try {
				// The split depends only on the max and min volume strings, so each pass yields
				// the same bounds, unit and divisor.
				final String[] ary = ChartUtils.splitAmountWithUnit(Double.parseDouble(max_quan),
					Double.parseDouble(min_quan));
				host.maxVolume = Double.parseDouble(ary[0]);
				host.minVolume = Double.parseDouble(ary[1]);
				host.volumeUnit = ary[2];
				n = Double.parseDouble(ary[3]);
			} catch (final Exception ex) {
			}

			// Empty or zero averages are skipped, which leaves gaps in the line and no cache entry
			// for that key.
			if (!CommonUtils.isEmpty((String) map.get("avgFiveVolume"))
				&& Float.parseFloat((String) map.get("avgFiveVolume")) != 0) {
				// Points and cache keys use i + 1, making them 1-based to match the touch
				// handler's lookups.
				list3.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) map.get("avgFiveVolume")) / n),
					2));
				host.dataCache1.put(i + 1, Float.parseFloat((String) map.get("avgFiveVolume")) / n + "");
			}
			if (!CommonUtils.isEmpty((String) map.get("avgTenVolume"))
				&& Float.parseFloat((String) map.get("avgTenVolume")) != 0) {
				list4.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) map.get("avgTenVolume")) / n), 2));
				host.dataCache2.put(i + 1, Float.parseFloat((String) map.get("avgTenVolume")) / n + "");
			}
			// An empty volume gives a zero-height bar rather than skipping the row.
			final double d1 = CommonUtils.isEmpty((String) map.get("volume")) ? 0d
				: Double.parseDouble((String) map.get("volume")) / n;
			DataBar[] bars = new DataBar[1];
			try {
				// A row whose current price is at or above its last price gets the attention
				// colour, otherwise green; if either price fails to parse, that row gets no bar,
				// though the other bars keep their own x of i + 1.
				if (Double.parseDouble((String) map.get("currPrice")) >= Double.parseDouble((String) map
					.get("lastPrice"))) {
					bars[0] = new DataBar(i + 1, (float) d1, activity.getResources().getColor(
						R.color.attention_text_color),
						DecimalRounding.toOneDecimalString(d1));
				} else {
					bars[0] = new DataBar(i + 1, (float) d1, activity.getResources().getColor(
						R.color.graphgreen),
						DecimalRounding.toOneDecimalString(d1));
				}
				list_data1.add(bars);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// These four keys are what onPostExecute reads back.
		HashMap map1 = new HashMap();
		map1.put("list_data1", list_data1);
		map1.put("list_data2", list2);
		map1.put("list_data3", list3);
		map1.put("list_data4", list4);
		return map1;
	}
}

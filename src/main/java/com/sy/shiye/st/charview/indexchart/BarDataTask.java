/*
 * Turns a JSON string into bar chart data on a background thread and then draws it on the UI
 * thread. loadBars reads the axis bounds, the source label and one list of rows from the JSON. It
 * builds one single-element DataBar array and one growth-rate point per row, and writes the
 * bounds, unit, dates and growth points straight into fields of the owning BarChartView.
 * onPostExecute then passes the bars to BarChartView.drawCharts, which can read those owner
 * fields, sends message 0 to the handler and shows the source label. The owner fields must
 * therefore be filled by loadBars before drawCharts runs, which AsyncTask's ordering guarantees.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class BarDataTask extends AsyncTask<String, Void, List<DataBar[]>> {
	private final BaseActivity activity;

	private final Handler handler;

	BarDataTask(BarChartView owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List<DataBar[]> doInBackground(String... params) {
		return loadBars(params);
	}

	@Override
	protected final void onPostExecute(List<DataBar[]> result) {
		super.onPostExecute(result);
		// A null result means the JSON or a row's numbers failed to parse, so nothing is drawn and
		// the handler gets no message.
		if (result != null) {
			BarChartView.drawCharts(owner, result, activity);
			handler.sendEmptyMessage(0);
			TextView tx = (TextView) owner.rootView
					.findViewById(R.id.textViewSrc);
			tx.setText(owner.yearLabel);
			if (owner.nightMode == 1)
				tx.setTextColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
		}
	}

	private List<DataBar[]> loadBars(String[] args) {
		List<DataBar[]> values = null;
		try {
			JSONObject focusJson = new JSONObject(args[0]);
			// Failures here are only logged and parsing goes on. A bound that fails leaves the
			// owner field as it was, and it also skips the later assignments, including yearLabel.
			try {
				owner.leftMax = Double.parseDouble(JsonHelper
						.getStringOrEmpty(focusJson, "maxvalue"));
				owner.leftMin = Double.parseDouble(JsonHelper
						.getStringOrEmpty(focusJson, "minvalue"));
				owner.rightMax = Double.parseDouble(JsonHelper
						.getStringOrEmpty(focusJson, "maxratiovalue"));
				owner.rightMin = Double.parseDouble(JsonHelper
						.getStringOrEmpty(focusJson, "minratiovalue"));
				owner.yearLabel = JsonHelper.getStringOrEmpty(focusJson,
						"source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List<Map<String, String>> lists = null;
			// Both branches map value, rate and reportTime to value, rate and fdTime, and differ
			// only in the JSON array they read.
			if (owner.chartType == 3) {
				lists = JsonListMapper.toMapList(new String[] { "value", "rate",
						"reportTime" }, new String[] { "value", "rate",
						"fdTime" }, JsonHelper.getJsonArray(focusJson,
						"taxRevenceList"));
			} else {
				lists = JsonListMapper
						.toMapList(new String[] { "value", "rate", "reportTime" },
								new String[] { "value", "rate", "fdTime" },
								JsonHelper.getJsonArray(focusJson,
										"currencyReservesIndexList"));
			}

			// An empty or missing row list still returns an empty, non-null list, so onPostExecute
			// runs its drawing path with no bars.
			values = new ArrayList<DataBar[]>();
			if (lists != null && lists.size() != 0) {
				owner.dates = new ArrayList<String>();
				owner.axisIndex = lists.size();
				// Indices 0 to 3 of the result are used as the rescaled max, the rescaled min, the
				// unit label and the divisor. For example, with a divisor of 1000 a raw value of
				// 2500 becomes a bar height of 2.5.
				String[] info = ChartUtils.splitAmountWithUnit(owner.leftMax,
						owner.leftMin);
				double unit = Double.parseDouble(info[3]);
				owner.leftMax = Double.parseDouble(info[0]);
				owner.leftMin = Double.parseDouble(info[1]);
				owner.unit = info[2];
				owner.growthData = new ArrayList<DataPoint>();
				for (int i = 0; i < lists.size(); i++) {
					DataBar[] bbbb = new DataBar[1];
					Map<String, String> map = lists.get(i);
					double rate = Double.parseDouble(map.get("rate"));
					double data = Double.parseDouble(map.get("value")) / unit;
					// Only the last row gets text: its growth point is labelled with the rate and
					// "%", and its bar with the scaled value. All other points and bars get an
					// empty label, so just the latest figure is annotated.
					if (i == 0) {

						owner.growthData.add(new DataPoint("", i + 1,
								(float) rate, 0));
						bbbb[0] = new DataBar(
								i + 1,
								(float) data,
								ChartUtils.getSkinColorId(activity, "_twozl_bar1"),
								"");
					} else if (i == lists.size() - 1) {
						owner.growthData.add(new DataPoint(DecimalRounding
								.toOneDecimalString(rate) + "%", i + 1,
								(float) rate, 0));
						bbbb[0] = new DataBar(
								i + 1,
								(float) data,
								ChartUtils.getSkinColorId(activity, "_twozl_bar1"),
								owner.chartType == 3 ? (DecimalRounding
										.toOneDecimalString(data) + "%")
										: DecimalRounding
												.toOneDecimalString(data));
					} else {
						owner.growthData.add(new DataPoint("", i + 1,
								(float) rate, 0));
						bbbb[0] = new DataBar(
								i + 1,
								(float) data,
								ChartUtils.getSkinColorId(activity, "_twozl_bar1"),
								"");
					}
					// One date label per row. The row index and row count are passed so the helper
					// can choose which positions get a label.
					owner.dates.add(ChartUtils.makeSampledYearMonthLabel(
							map.get("fdTime"), i, 1, lists.size()));
					values.add(bbbb);
				}
			}

		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			values = null;
		}
		return values;
	}

	final BarChartView owner;
}

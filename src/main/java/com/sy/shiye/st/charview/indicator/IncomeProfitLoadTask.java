/*
 * Parses the income and profit JSON on a background thread into groups of two bars per report
 * period, then draws them on the UI thread. While parsing, it writes unitName, the value range,
 * unitSuffix, groupCount and labelList straight onto the panel. onPostExecute reads those fields
 * through drawCharts. A null result, from a parse error or an empty detail list, leaves the board
 * invisible and sends no message.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class IncomeProfitLoadTask extends AsyncTask {
	final IncomeProfitPanel panel;
	private final BaseActivity activity;
	private final Handler handler;

	IncomeProfitLoadTask(IncomeProfitPanel panel, BaseActivity activity, Handler handler) {
		this.panel = panel;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on the AsyncTask worker thread; params[0] is the JSON string the panel passed to
		// execute.
		return this.parseIncomeProfit((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread, after doInBackground has finished writing the panel fields.
		List barGroups = (List) result;
		super.onPostExecute(barGroups);
		if (barGroups != null) {
			IncomeProfitPanel.drawCharts(this.panel, barGroups, this.activity);
			// Tells the owner's handler, with what 0, that the chart is ready.
			this.handler.sendEmptyMessage(0);
			this.panel.titleView.setText(this.panel.unitName);
		}

	}

	private List parseIncomeProfit(String... params) {
		try {
			JSONObject root = new JSONObject(params[0]);
			// Kept on the panel and shown as the title once drawing is done.
			this.panel.unitName = JsonHelper.getStringOrEmpty(root, "source");
			JSONObject listObject = JsonHelper.getJsonObject(root, "yjxx_list");

			// Any failure while reading the range is only logged. maxValue and minValue keep their
			// earlier values, 0 on first load, and parsing goes on.
			try {
				JSONObject range = JsonHelper.getJsonObject(listObject, "range");
				JSONObject incomeRange = JsonHelper.getJsonObject(range, "net_income");
				JSONObject revenueRange = JsonHelper.getJsonObject(range, "revenue");
				String incomeMax = JsonHelper.getStringOrEmpty(incomeRange, "max");
				String revenueMax = JsonHelper.getStringOrEmpty(revenueRange, "max");
				String incomeMin = JsonHelper.getStringOrEmpty(incomeRange, "min");
				String revenueMin = JsonHelper.getStringOrEmpty(revenueRange, "min");
				// Takes the widest range over both series. For example, net_income max 12 and
				// revenue max 30 give 30.
				this.panel.maxValue = Math.max(Double.parseDouble(incomeMax), Double.parseDouble(revenueMax));
				this.panel.minValue = Math.min(Double.parseDouble(incomeMin), Double.parseDouble(revenueMin));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Maps the net_income key to "income" and the revenue key to "profit". bars[1] below
			// reads "income" and bars[0] reads "profit".
			List rows = JsonListMapper.toMapList(new String[] { "net_income", "revenue", "end_date" },
					new String[] { "income", "profit", "reportTime" }, JsonHelper.getJsonArray(listObject, "detail"));
			if (rows != null && rows.size() != 0) {
				this.panel.labelList = new ArrayList<>();
				List barGroups;
				barGroups = new ArrayList();
				this.panel.groupCount = rows.size();
				// [0] scaled max, [1] scaled min, [2] unit suffix, [3] divisor
				String[] scaled;
				// Both range ends are multiplied by 1e6 before being split into a scaled value and
				// a unit. Element [3] is the divisor that every bar value is later divided by, so
				// bars and axis share one unit.
				scaled = ChartUtils.splitAmountWithUnit(this.panel.maxValue * 1.0E6D, this.panel.minValue * 1.0E6D);
				double divisor = Double.parseDouble(scaled[3]);
				this.panel.maxValue = Double.parseDouble(scaled[0]);
				this.panel.minValue = Double.parseDouble(scaled[1]);
				this.panel.unitSuffix = scaled[2];
				int rowCount = rows.size();

				for (int index = 0; index < rowCount; ++index) {
					DataBar[] bars = new DataBar[2];
					HashMap row = (HashMap) rows.get(index);
					// An empty cell gives a bar of height 0.
					double value = 0.0D;
					if (!CommonUtils.isEmpty((String) row.get("income"))) {
						// For example, with a divisor of 1e8 a value of 250 becomes 250e6 / 1e8 =
						// 2.5.
						value = Double.parseDouble((String) row.get("income")) * 1.0E6D / divisor;
					}

					bars[1] = new DataBar(index + 1, (float) value,
							ChartUtils.getSkinColorId(this.activity, "_twobar2"),
							DecimalRounding.toOneDecimalString(value));
					// value must be reset in both branches, because it still holds the previous
					// series' number.
					if (!CommonUtils.isEmpty((String) row.get("profit"))) {
						value = Double.parseDouble((String) row.get("profit")) * 1.0E6D / divisor;
					} else {
						value = 0.0D;
					}

					bars[0] = new DataBar(index + 1, (float) value,
							ChartUtils.getSkinColorId(this.activity, "_twobar1"),
							DecimalRounding.toOneDecimalString(value));
					// Group positions start at 1, matching the groupCount + 1 columns that
					// drawCharts sets up.
					String reportTime = (String) row.get("reportTime");
					// The label is the first four characters of reportTime, or all of it when it
					// is shorter.
					String year = reportTime.substring(0, Math.min(4, reportTime.length()));
					DataTxtLabel label = new DataTxtLabel(index + 1, year);
					this.panel.labelList.add(label);
					barGroups.add(bars);
				}

				return barGroups;
			}

			return null;
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			return null;
		}
	}
}

/*
 * Turns a cash flow JSON string into two percentage series for LineChartView, off the main thread.
 * doInBackground runs on a worker thread and writes the axis bounds, unit text, year labels and
 * row count straight into the owner's fields. onPostExecute then runs on the main thread, hands
 * the two series to LineChartView.bindChartData, sends message 0 to the handler and puts
 * owner.unit in the title. A null result, from bad JSON or an empty list, skips all three steps.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that parses the cash flow JSON into two series of
 * percentage data points (cash debt rate and cash total debt rate).
 */
final class CashFlowDataLoader extends AsyncTask {

	private final Handler handler;

	final com.sy.shiye.st.charview.company.chart.LineChartView owner;

	private final com.sy.shiye.st.activity.BaseActivity activity;

	CashFlowDataLoader(final com.sy.shiye.st.charview.company.chart.LineChartView owner,
			final com.sy.shiye.st.activity.BaseActivity activity, final Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return parseCashFlow((String[]) params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final List data = (List) result;
		super.onPostExecute(data);
		if (data != null) {
			LineChartView.bindChartData(owner, data, activity);
			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.unit);
		}
	}

	private List parseCashFlow(final String... params) {
		try {
			final JSONObject json = new JSONObject(params[0]);
			try {
				// The three fields are set in order inside one try, so a failure on maxvalue also
				// leaves minValue and unit unset; owner.unit receives the JSON source value.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
				owner.unit = JsonHelper.getStringOrEmpty(json, "source");
			} catch (final Exception e) {
				e.printStackTrace();
			}
			final List records = JsonListMapper.toMapList(new String[] {
					"cashDebtRate", "cashTotalDebtRate", "reportTime" }, new String[] {
					"cashDebtRate", "cashTotalDebtRate", "reportTime" },
					JsonHelper.getJsonArray(json, "cashFlowList"));
			if (records == null || records.size() == 0) {
				return null;
			}
			owner.points = new ArrayList();
			owner.mode2 = records.size();
			final List topLevel = new ArrayList();
			final List cashSeries = new ArrayList();
			final List totalSeries = new ArrayList();
			for (int i = 0; i < records.size(); i++) {
				final HashMap rowData = (HashMap) records.get(i);
				// Each row gets a year label even if its rates fail to parse below, so points can
				// end up longer than the two series.
				owner.points.add(ChartUtils.makeYearLabel((String) rowData
						.get("reportTime"), i, records.size(), 0.5));
				final double cashDebt;
				final double totalCashDebt;
				try {
					// Rates arrive as fractions and are scaled to percent: a cashDebtRate of
					// "0.25" gives 25.0. The point is plotted at x = i + 0.5, so row 0 sits at
					// 0.5, and is labelled with DecimalRounding.toOneDecimalString's text plus
					// "%".
					cashDebt = 100d
							* Double.parseDouble((String) rowData.get("cashDebtRate"));
					totalCashDebt = 100d
							* Double.parseDouble((String) rowData.get("cashTotalDebtRate"));
				} catch (final RuntimeException e) {
					e.printStackTrace();
					// A row that fails either parse adds no point to either series, which keeps
					// the two series the same length.
					continue;
				}
				cashSeries.add(new DataPoint(new StringBuilder().append(
						DecimalRounding.toOneDecimalString(cashDebt))
						.append("%").toString(),
						(float) (i + 0.5), (float) cashDebt, 1));
				totalSeries
						.add(new DataPoint(
								new StringBuilder(String.valueOf(
										DecimalRounding.toOneDecimalString(totalCashDebt))).append(
										"%").toString(), (float) (i + 0.5), (float) totalCashDebt,
								1));
			}
			// Order matters to the caller: index 0 is the cash debt series and index 1 the total
			// debt series.
			topLevel.add(cashSeries);
			topLevel.add(totalSeries);
			return topLevel;
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}

/*
 * Parses two JSON documents off the main thread into data for FlowDebtChartView: one DataBar pair
 * per report row for the bars and one DataPoint per row for the line. doInBackground writes the
 * bounds, unit, labels, count, source and line points straight into the owner, and the returned
 * list holds only the bar pairs. onPostExecute then calls commitData, sends message 0 to the
 * handler and shows owner.source as the title.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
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
 * Background task that loads flow asset and flow debt data from JSON,
 * builds two-color bar series and an interest coverage line series.
 */
final class FlowDebtDataLoader extends AsyncTask {

	private final Handler handler;

	final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner;

	private final com.sy.shiye.st.activity.BaseActivity activity;

	FlowDebtDataLoader(final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner,
			final com.sy.shiye.st.activity.BaseActivity activity, final Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return parseRepayJson((String[]) params);
	}

	/**
	 * Unparseable JSON or an unusable lineList yields null and skips the chart; an empty list,
	 * from no repayment rows, still reaches commitData.
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		final List data = (List) result;
		super.onPostExecute(data);
		if (data == null) {
			return;
		}
		FlowDebtChartView.commitData(owner, data, activity);
		handler.sendEmptyMessage(0);
		owner.titleView.setText(owner.source);
	}

	private List parseRepayJson(final String... params) {
		try {
			// params[0] is the repayment JSON and params[1] the interest JSON; if either fails to
			// parse, the method returns null.
			final JSONObject repayJson = new JSONObject(params[0]);
			final JSONObject interestJson = new JSONObject(params[1]);
			try {
				// These values are parsed in order inside one try, so the first failure leaves the
				// later bounds and source unset.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(repayJson, "maxFlow"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(repayJson, "minFlow"));
				owner.maxAccrual = Double.parseDouble(JsonHelper.getStringOrEmpty(interestJson,
						"maxAccrual"));
				owner.minAccrual = Double.parseDouble(JsonHelper.getStringOrEmpty(interestJson,
						"minAccrual"));
				owner.source = JsonHelper.getStringOrEmpty(repayJson, "source");
			} catch (final Exception e) {
				e.printStackTrace();
			}
			final List repayRecords = JsonListMapper.toMapList(new String[] { "flowAssets",
					"flowDebt", "reportTime" }, new String[] { "flowAssets", "flowDebt",
					"reportTime" }, JsonHelper.getJsonArray(repayJson, "repayList"));
			final List lineRecords = JsonListMapper.toMapList(new String[] { "accrual" },
					new String[] { "accrual" }, JsonHelper.getJsonArray(interestJson, "lineList"));
			final List barData = new ArrayList();

			if (repayRecords != null && repayRecords.size() != 0) {
				owner.labels = new ArrayList();
				owner.count = repayRecords.size();
				// splitAmountWithUnit returns the scaled max, scaled min, unit text and divisor at
				// indexes 0 to 3. The max and min fields are replaced by the scaled values.
				final String[] unitInfo = ChartUtils.splitAmountWithUnit(owner.maxValue,
						owner.minValue);
				final double divisor = Double.parseDouble(unitInfo[3]);
				owner.maxValue = Double.parseDouble(unitInfo[0]);
				owner.minValue = Double.parseDouble(unitInfo[1]);
				owner.unit = unitInfo[2];
				owner.linePoints = new ArrayList();
				for (int i = 0; i < repayRecords.size(); i++) {
					final DataBar[] bars = new DataBar[2];
					final HashMap repayRow = (HashMap) repayRecords.get(i);
					// Raw amounts are divided by that divisor: with a divisor of 10000, a
					// flowAssets of "250000" plots as 25.0.
					final double flowAssets = Double
							.parseDouble((String) repayRow.get("flowAssets")) / divisor;
					final double flowDebt = Double.parseDouble((String) repayRow.get("flowDebt"))
							/ divisor;
					// x is i + 1, so the first row sits at 1. Index 0 of the pair is flowAssets in
					// _twozl_bar1 and index 1 is flowDebt in _twozl_bar2, which are the indexes
					// the bar toggle listeners address.
					bars[0] = new DataBar(
							i + 1,
							(float) flowAssets,
							ChartUtils.getSkinColorId(activity, "_twozl_bar1"),
							DecimalRounding.toOneDecimalString(flowAssets));
					bars[1] = new DataBar(
							i + 1,
							(float) flowDebt,
							ChartUtils.getSkinColorId(activity, "_twozl_bar2"),
							DecimalRounding.toOneDecimalString(flowDebt));
					owner.labels.add(ChartUtils.makeYearLabel((String) repayRow.get("reportTime"),
							i, repayRecords.size(), 1.0));
					barData.add(bars);
					final double accrual;
					try {
						// lineList is read at the same index as repayList, so it must have at
						// least as many rows. A shorter or absent list, or an accrual that does
						// not parse, turns the whole result into null.
						final HashMap lineRow = (HashMap) lineRecords.get(i);
						accrual = Double.parseDouble((String) lineRow.get("accrual"));
					} catch (final RuntimeException e) {
						e.printStackTrace();
						return null;
					}
					// The accrual is plotted unscaled at the same x as its bar pair.
					owner.linePoints.add(new DataPoint(DecimalRounding
							.toOneDecimalString(accrual), i + 1, (float) accrual, 1));
				}
			}
			return barData;
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}

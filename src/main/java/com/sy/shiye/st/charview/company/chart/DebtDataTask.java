/*
 * Parses cash-flow JSON in the background for a CashFlowComboView, producing one bar per period
 * plus a matching line point in owner.lineValues. chartType picks the JSON keys and list: 1 reads
 * cashList with fund assets and a cash-flow ratio. 2 reads threeYearCashList with year labels, and
 * any other value reads fiveQuarterCashList with quarter labels. Axis bounds, unit, item count,
 * labels and source are written onto the owner during parsing. onPostExecute then passes the bar
 * list to applyComboData, sends message 0 and shows the source.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DebtDataTask extends AsyncTask {
	private final Handler handler;
	final CashFlowComboView owner;
	private final BaseActivity activity;

	DebtDataTask(CashFlowComboView chartView, BaseActivity activity2, Handler handler2) {
		super();
		owner = chartView;
		activity = activity2;
		handler = handler2;
	}

	protected final Object doInBackground(Object params[]) {
		return parseData((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// The result is null only after a parse failure. An empty list still reaches
		// applyChartData.
		if (list != null) {
			CashFlowComboView.applyComboData(owner, list, activity);
			handler.sendEmptyMessage(0);
			owner.sourceLabel.setText(owner.source);

		}
	}

	/**
	 * Returns a list of one-element DataBar arrays, one per period. It returns an empty list when
	 * the chosen JSON array maps to nothing, or null when the text is not JSON or any period holds
	 * a non-numeric value.
	 */
	private List parseData(String... args) {
		List data = null;
		try {
			JSONObject json = new JSONObject(args[0]);
			// The bounds are parsed in their own try. A bound that does not parse as a number is
			// logged, and that field and every later one in this block, source included, keep
			// their previous values; the periods are still read.
			try {
				if (owner.chartType == 1) {
					owner.maxValue = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "maxfund"));
					owner.minValue = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "minfund"));
					// maxrate is stored in paddingLow and minrate in paddingHigh, in that order;
					// for other types maxprofitcash and minprofitcash fill the same pair.
					owner.paddingLow = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "maxrate"));
					owner.paddingHigh = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "minrate"));
				} else {
					owner.maxValue = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "maxfundflow"));
					owner.minValue = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "minfundflow"));
					owner.paddingLow = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "maxprofitcash"));
					owner.paddingHigh = Double.parseDouble(JsonHelper
							.getStringOrEmpty(json, "minprofitcash"));
				}
				owner.source = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (owner.chartType == 1) {
				String keyArr[] = { "fundAssets", "cashFlowRate", "reportTime" };
				String valArr[] = { "fundAssets", "cashFlowRate", "reportTime" };
				JSONArray jarr = JsonHelper.getJsonArray(json, "cashList");

				List dataList = JsonListMapper.toMapList(keyArr, valArr, jarr);
				data = new ArrayList();
				// When the mapped list is null or empty, data stays an empty list rather than
				// null, and xLabels, itemCount, unit and the bounds are left unscaled.
				if (dataList == null || dataList.size() == 0) {

				} else {
					owner.xLabels = new ArrayList();
					owner.itemCount = dataList.size();
					// The fund bounds become axis bounds, a unit and a divisor. Each bar is
					// divided by that divisor, so with a divisor of 10000 a fund value of 2500000
					// draws as 250.0.
					String values[] = ChartUtils.splitAmountWithUnit(
							owner.maxValue, owner.minValue);
					double factor = Double.parseDouble(values[3]);
					owner.maxValue = Double.parseDouble(values[0]);
					owner.minValue = Double.parseDouble(values[1]);
					owner.unit = values[2];
					// The rate bounds are raised to percent only here, matching the 100-times
					// ratio used for each line point.
					owner.paddingLow *= 100D;
					owner.paddingHigh *= 100D;
					owner.lineValues = new ArrayList();
					for (int i = 0; i < dataList.size(); i++) {
						DataBar dataBars[] = new DataBar[1];
						HashMap hashmap = (HashMap) dataList.get(i);
						// The ratio is scaled to percent, so "0.123" becomes 12.3 with the label
						// "12.3%". An entry without numeric fundAssets and cashFlowRate fails the
						// whole parse.
						double flowRate = 100D * Double.parseDouble((String) hashmap
								.get("cashFlowRate"));
						DataPoint dp2 = new DataPoint(
								(new StringBuilder())
										.append(DecimalRounding
												.toOneDecimalString(flowRate))
										.append("%").toString(), i + 1,
								(float) flowRate, 1);
						owner.lineValues.add(dp2);
						double fundAssets = Double.parseDouble((String) hashmap
								.get("fundAssets"));
						double currentValue = fundAssets / factor;

						// Bars and points share x = i + 1, so the first period sits at 1, and the
						// label made for index i lines up with it.
						dataBars[0] = new DataBar(
								i + 1,
								(float) currentValue,
								ChartUtils.getSkinColorId(activity,
										"_onezl_bar1"), DecimalRounding
										.toOneDecimalString(currentValue));
						owner.xLabels.add(ChartUtils.makeYearLabel(
								(String) hashmap.get("reportTime"), i,
								dataList.size(), 1.0d));
						data.add(dataBars);
					}

				}

			} else if (owner.chartType == 2) {
				String keyArr[] = { "netCashFlow", "operatingCashIncome",
						"endDate" };
				String valArr[] = { "netCashFlow", "operatingCashIncome",
						"endDate" };
				JSONArray jarr = JsonHelper.getJsonArray(json, "threeYearCashList");
				List dataList = JsonListMapper.toMapList(keyArr, valArr,
						jarr);
				data = new ArrayList();
				if (dataList == null || dataList.size() == 0) {

				} else {
					owner.xLabels = new ArrayList();
					owner.itemCount = dataList.size();
					String values[] = ChartUtils.splitAmountWithUnit(
							owner.maxValue, owner.minValue);
					double factor = Double.parseDouble(values[3]);
					owner.maxValue = Double.parseDouble(values[0]);
					owner.minValue = Double.parseDouble(values[1]);
					owner.unit = values[2];
					owner.lineValues = new ArrayList();
					for (int i = 0; i < dataList.size(); i++) {
						DataBar dataBars[] = new DataBar[1];
						HashMap hashmap = (HashMap) dataList.get(i);
						// Here operatingCashIncome is used as read, without the 100 factor, both
						// for the point and its percent label, and the rate bounds are not
						// rescaled.
						double operatingCashIncome = Double
								.parseDouble((String) hashmap
										.get("operatingCashIncome"));
						DataPoint dp2 = new DataPoint(
								(new StringBuilder())
										.append(DecimalRounding
												.toOneDecimalString(operatingCashIncome))
										.append("%").toString(), i + 1,
								(float) operatingCashIncome, 1);
						owner.lineValues.add(dp2);
						double netCashFlow = Double.parseDouble((String) hashmap
								.get("netCashFlow"));
						double currentValue = netCashFlow / factor;
						dataBars[0] = new DataBar(
								i + 1,
								(float) currentValue,
								ChartUtils.getSkinColorId(activity,
										"_onezl_bar1"), DecimalRounding
										.toOneDecimalString(currentValue));
						owner.xLabels.add(ChartUtils.makeYearLabel(
								(String) hashmap.get("endDate"), i,
								dataList.size(), 1.0d));
						data.add(dataBars);
					}

				}
			} else {
				String keyArr[] = { "netCashFlow", "operatingCashIncome",
						"endDate" };
				String valArr[] = { "netCashFlow", "operatingCashIncome",
						"endDate" };
				// The same steps as chartType 2, but from the five-quarter list, with labels from
				// makeQuarterLabel.
				JSONArray jarr = JsonHelper.getJsonArray(json, "fiveQuarterCashList");
				List dataList = JsonListMapper.toMapList(keyArr, valArr,
						jarr);
				data = new ArrayList();
				if (dataList == null || dataList.size() == 0) {

				} else {
					owner.xLabels = new ArrayList();
					owner.itemCount = dataList.size();
					String values[] = ChartUtils.splitAmountWithUnit(
							owner.maxValue, owner.minValue);
					double factor = Double.parseDouble(values[3]);
					owner.maxValue = Double.parseDouble(values[0]);
					owner.minValue = Double.parseDouble(values[1]);
					owner.unit = values[2];
					owner.lineValues = new ArrayList();
					for (int i = 0; i < dataList.size(); i++) {
						DataBar dataBars[] = new DataBar[1];
						HashMap hashmap = (HashMap) dataList.get(i);
						double operatingCashIncome = Double
								.parseDouble((String) hashmap
										.get("operatingCashIncome"));
						DataPoint dp2 = new DataPoint(
								(new StringBuilder())
										.append(DecimalRounding
												.toOneDecimalString(operatingCashIncome))
										.append("%").toString(), i + 1,
								(float) operatingCashIncome, 1);
						owner.lineValues.add(dp2);
						double netCashFlow = Double.parseDouble((String) hashmap
								.get("netCashFlow"));
						double currentValue = netCashFlow / factor;
						dataBars[0] = new DataBar(
								i + 1,
								(float) currentValue,
								ChartUtils.getSkinColorId(activity,
										"_onezl_bar1"), DecimalRounding
										.toOneDecimalString(currentValue));
						owner.xLabels.add(ChartUtils.makeQuarterLabel(
								(String) hashmap.get("endDate"), i, 1.0d));

						data.add(dataBars);
					}

				}

			}

		} catch (Exception e) {
			// Any failure from JSON parsing or a period value discards the partial list. Owner
			// fields written before the failure keep their new values.
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}

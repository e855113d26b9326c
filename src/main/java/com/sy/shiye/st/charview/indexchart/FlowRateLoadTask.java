/*
 * Parses a JSON money-supply payload off the UI thread into one series of chart points. Then, on
 * the UI thread, it hands that series to MoneySupplyView for drawing and fills in the unit label.
 * parseFlowRates writes maxRatio, minRatio, unit, dataList and startIndex straight into the shared
 * MoneySupplyView during the background step, and onPostExecute reads them afterwards. chartType
 * decides which JSON array is read and which points get value labels.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FlowRateLoadTask extends AsyncTask {
	private final BaseActivity activity;
	final MoneySupplyView chart;

	FlowRateLoadTask(MoneySupplyView moneySupplyView, BaseActivity activity) {
		this.chart = moneySupplyView;
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... paramsArray) {
		// The cast needs execute to have been given a String array. Only its first element is
		// parsed.
		return this.parseFlowRates((String[]) paramsArray);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List resultList = (List) result;
		super.onPostExecute(resultList);

		// A null result comes from a JSON error or from an empty or missing list. In that case
		// nothing is drawn and the unit label is left untouched.
		if (resultList != null) {
			MoneySupplyView.drawChart(this.chart, resultList, activity);
			// 显示单位
			TextView unitLabel = (TextView) this.chart.view
					.findViewById(R.id.yFlowUnitText);
			unitLabel.setText(this.chart.unit);

			// 处理夜间模式
			if (this.chart.themeMode == 1) {
				unitLabel.setTextColor(activity.getResources().getColor(
						R.color.deep_gray));
			}
		}
	}

	private List parseFlowRates(String... args) {
		List parsedFlowRateList = null;

		try {
			JSONObject json = new JSONObject(args[0]);

			// The three header values share one try block. If maxvalue fails to parse, minRatio
			// and unit are also left unchanged, but the series below is still built.
			try {
				chart.maxRatio = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "maxvalue"));

				chart.minRatio = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "minvalue"));

				chart.unit = JsonHelper.getStringOrEmpty(json, "source");

			} catch (Exception e) {
				e.printStackTrace();
			}

			JSONArray flowListJsonArray;

			// chartType 2 reads flowMoneyList and any other value reads newCreditYoYList. Both are
			// mapped to the same rate and fdTime keys that the loop reads.
			if (chart.chartType == 2) {
				flowListJsonArray = JsonHelper.getJsonArray(json,
						"flowMoneyList");
				parsedFlowRateList = JsonListMapper.toMapList(
						new String[] { "rate", "reportTime" }, new String[] {
								"rate", "fdTime" }, flowListJsonArray);
			} else {
				flowListJsonArray = JsonHelper.getJsonArray(json,
						"newCreditYoYList");
				parsedFlowRateList = JsonListMapper.toMapList(
						new String[] { "rate", "reportTime" }, new String[] {
								"rate", "fdTime" }, flowListJsonArray);
			}

			if (parsedFlowRateList == null
					|| parsedFlowRateList.size() == 0)
				return null;

			chart.dataList = new ArrayList();
			// startIndex is set to the point count, for example 12 for twelve rows.
			chart.startIndex = parsedFlowRateList.size();
			List moneySupplyList = new ArrayList();

			for (int i = 0; i < parsedFlowRateList.size(); ++i){

				HashMap monthValue = (HashMap) parsedFlowRateList.get(i);
				// A missing or empty rate is plotted as 0.
				double rate = 0;
				
				if (!CommonUtils.isEmpty((String) monthValue.get("rate")))
					rate = Double.parseDouble((String) monthValue.get("rate"));

				// In chartType 2, every point carries a label: the DecimalRounding text of its
				// rate followed by %. The labels for this type come from makeOddYearMonthLabel.
				if (chart.chartType == 2) {

					// 将日期标签添加到数组List中
					chart.dataList.add(ChartUtils.makeOddYearMonthLabel(
							(String) monthValue.get("fdTime"), i));

					// Each x is i + 0.5, so the point for row 3 sits at 3.5.
					if (i == 0) {
						moneySupplyList
								.add(new DataPoint(DecimalRounding.toOneDecimalString(rate) + "%",
										i + 0.50f, (float) rate,
										0));
					} else if (i == parsedFlowRateList.size() - 1) {
						moneySupplyList
								.add(new DataPoint(DecimalRounding.toOneDecimalString(rate) + "%",
										i + 0.50f, (float) rate,
										0));
					} else {
						moneySupplyList
								.add(new DataPoint(DecimalRounding.toOneDecimalString(rate) + "%",
										i + 0.50f, (float) rate,
										0));
					}

				} else {
					// For other chart types, the month labels come from the sampled label helper.
					// Only the final row gets a value label; all earlier points get an empty
					// string.
					chart.dataList.add(ChartUtils.makeSampledYearMonthLabel(
							(String) monthValue.get("fdTime"), i, 1,
							parsedFlowRateList.size()));

					// 只在最后一个点显示数值
					if (i == 0)
						moneySupplyList.add(new DataPoint("", i + 0.50f,
								(float) rate, 0));
					else if (i == parsedFlowRateList.size() - 1)
						moneySupplyList.add(new DataPoint(DecimalRounding.toOneDecimalString(rate)+ "%", i + 0.50f,
								(float) rate, 0));
					else
						moneySupplyList.add(new DataPoint("", i + 0.50f,
								(float) rate, 0));

				}
			}

			return moneySupplyList;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}

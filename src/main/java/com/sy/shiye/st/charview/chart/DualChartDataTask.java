/*
 * Parses the dual chart's JSON off the main thread and hands the result to
 * DualChartView.populateChart. doInBackground writes the axis ranges, units, source, x labels,
 * line points and board width straight into the view's fields. It returns one single-bar array per
 * data row. onPostExecute runs on the main thread, builds the chart from those fields and the
 * list, and shows the source text. A null result, from bad JSON or an empty indexList, leaves the
 * view untouched.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

final class DualChartDataTask extends AsyncTask<String, Integer, List> {
	final DualChartView chartView;
	private final BaseActivity activity;

	DualChartDataTask(DualChartView dualChartView, BaseActivity activity) {
		this.chartView = dualChartView;
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return parseData(params);
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);

		// Null means there is nothing to draw, so the board stays invisible.
		if (result != null) {
			DualChartView.populateChart(this.chartView, result, this.activity);
			this.chartView.sourceText.setText(this.chartView.source);
		}
	}

	private List parseData(String... params) {
		try {
			JSONObject jsonData = new JSONObject(params[0]);
			// These parses share one try. If any value is missing or not a number, the remaining
			// assignments, including source, are skipped and keep their earlier values.
			try {
				chartView.maxQuantity = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "maxvaluequan"));
				chartView.minQuantity = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "minvaluequan"));
				chartView.maxPrice = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "maxvalue"));
				chartView.minPrice = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "minvalue"));
				chartView.source = JsonHelper
						.getStringOrEmpty(jsonData, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List dataList = JsonListMapper.toMapList(
					new String[] { "lastPrice", "quantity", "reportTime" },
					new String[] { "lastPrice", "quantity", "reportTime" },
					JsonHelper.getJsonArray(jsonData, "indexList"));
			List<DataBar[]> lineBarsList = new ArrayList<DataBar[]>();

			if (dataList == null || dataList.size() == 0)
				return null;
			chartView.barLabels = new ArrayList<Object>();
			chartView.linePoints = new ArrayList<Object>();
			// This is one more slot than there are points, because bars and line points sit at x =
			// i + 1. So 20 rows fill positions 1 to 20 of 21.
			chartView.boardState = dataList.size() + 1;
			// The quantity and price ranges are rescaled separately. Element 3 of the returned
			// array is the divisor applied to every raw value below, elements 0 and 1 are the new
			// axis bounds, and element 2 is the unit text.
			String[] reValues = ChartUtils.splitAmountWithUnit(
					chartView.maxQuantity, chartView.minQuantity);
			double reSale = Double.parseDouble(reValues[3]);
			chartView.maxQuantity = Double.parseDouble(reValues[0]);
			chartView.minQuantity = Double.parseDouble(reValues[1]);
			chartView.unitLeft = reValues[2];
			reValues = ChartUtils.splitAmountWithUnit(chartView.maxPrice,
					chartView.minPrice);
			double reSale1 = Double.parseDouble(reValues[3]);
			chartView.maxPrice = Double.parseDouble(reValues[0]);
			chartView.minPrice = Double.parseDouble(reValues[1]);
			chartView.unitRight = reValues[2];

			for (int i = 0; i < dataList.size(); i++) {
				DataBar[] bars = new DataBar[1];
				HashMap<String, String> data = (HashMap<String, String>) dataList
						.get(i);
				// An empty quantity or price counts as zero. If the divisor were "10000", a
				// quantity of "150000" would become a bar of 15.0.
				String quantityStr = "0";
				if (!CommonUtils.isEmpty((String) data.get("quantity")))
					quantityStr = (String) data.get("quantity");
				double quantityValue = Double.parseDouble(quantityStr)
						/ reSale;
				String priceStr = "0";
				if (!CommonUtils.isEmpty((String) data.get("lastPrice")))
					priceStr = (String) data.get("lastPrice");
				double priceValue = Double.parseDouble(priceStr) / reSale1;
				bars[0] = new DataBar(i + 1, (float) quantityValue,
						ChartUtils.getSkinColorId(activity, "_onezl_bar1"),
						DecimalRounding
								.toOneDecimalString(quantityValue));

				// Only odd rows get an x label, so rows 1, 3 and 5 are labelled and the axis text
				// is halved.
				if (i % 2 != 0)
					chartView.barLabels.add(ChartUtils.makeMonthDayLabel(data
							.get("reportTime"), i));
				chartView.linePoints
						.add(new DataPoint(
								DecimalRounding.toOneDecimalString(priceValue),
								i + 1, (float) priceValue, 1));
				lineBarsList.add(bars);
			}

			return lineBarsList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Parses the margin chart JSON on a background thread. It stores the range, unit, source text,
 * point count and x labels in MarginChartView and returns the line points. onPostExecute then
 * builds the chart and shows the source text, recoloured in display mode 1. A null result, from
 * invalid JSON or an empty scList, leaves the chart hidden.
 */
package com.sy.shiye.st.charview.chart;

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

import org.json.JSONException;
import org.json.JSONObject;

final class MarginDataTask extends AsyncTask<String, Integer, List> {
	final MarginChartView chartView;
	private final BaseActivity activity;

	MarginDataTask(MarginChartView marginChartView, BaseActivity activity) {
		this.chartView = marginChartView;
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return parseData(params);
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);
		if (result != null) {
			MarginChartView.populateChart(this.chartView, result, this.activity);
			TextView sourceView = (TextView) this.chartView.rootView
					.findViewById(R.id.ddd_piechart_source_text);
			sourceView.setText(this.chartView.sourceText);

			if (this.chartView.displayMode == 1)
				sourceView.setTextColor(this.activity.getResources().getColor(
						R.color.hot_wind_d));
		}
	}

	private List parseData(String... params) {
		try {
			JSONObject jsonData = new JSONObject(params[0]);
			// One try covers all three fields, so a missing or non-numeric maxvalue also leaves
			// minValue and sourceText unset.
			try {
				chartView.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "maxvalue"));
				chartView.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonData, "minvalue"));

				chartView.sourceText = JsonHelper
						.getStringOrEmpty(jsonData, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List dataList = JsonListMapper.toMapList(
					new String[] { "rzye", "date" },
					new String[] { "rzye", "date" },
					JsonHelper.getJsonArray(jsonData, "scList"));
			if (dataList == null || dataList.size() == 0)
				return null;
			chartView.dataList = new ArrayList<Object>();
			// count also becomes the board's slot total in populateChart.
			chartView.count = dataList.size();
			List<DataPoint> lineDataSets = new ArrayList<DataPoint>();
			String[] reValues = ChartUtils.splitAmountWithUnit(
					chartView.maxValue, chartView.minValue);
			// Every raw rzye is divided by this divisor and then by 10, the same two steps applied
			// to the bounds, so points and axis stay on one scale. With divisor "10000", an rzye
			// of "250000" plots at 2.5.
			double reSale = Double.parseDouble(reValues[3]);
			chartView.maxValue = Double.parseDouble(reValues[0]) / 10;
			chartView.minValue = Double.parseDouble(reValues[1]) / 10;
			chartView.unit = reValues[2];
			for (int i = 0; i < chartView.count; i++) {
				HashMap<String, String> data = (HashMap<String, String>) dataList
						.get(i);
				// Only odd points get a date label, which halves the axis text.
				if (i % 2 != 0)
					chartView.dataList.add(ChartUtils.makeDateLabel(
							data.get("date"), i));
				double value = 0.0;
				// An empty rzye plots at zero.
				if (!CommonUtils.isEmpty((String) data.get("rzye")))
					value = Double.parseDouble(data.get("rzye")) / reSale / 10;
				lineDataSets
						.add(new DataPoint(DecimalRounding
								.toTwoDecimalString(value), (float) (i + 0.5),
								(float) value, 0));
			}

			return lineDataSets;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

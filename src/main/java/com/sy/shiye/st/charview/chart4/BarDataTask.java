/*
 * Parses a BarChartCard's JSON on a background thread, then builds a styled BarChart on the UI
 * thread. parseData writes range, source, unit, labels and count straight into the card's fields
 * and returns one DataBar pair per report period. onPostExecute reads those fields back to set the
 * axis title and Y labels, shows the board and messages the handler. A null result, from a parse
 * failure or an empty list, leaves the board hidden and sends no message.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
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

final class BarDataTask extends AsyncTask {
	
	final BarChartCard owner;
	private final BaseActivity activity;
	private final Handler handler;

	BarDataTask(BarChartCard chart, BaseActivity baseActivity, Handler handler) {
		this.owner = chart;
		this.activity = baseActivity;
		this.handler = handler;
	}

	@Override
	protected Object doInBackground(Object... param) {
		String data = (String) param[0];
		return parseData(data);
	}

	@Override
	protected void onPostExecute(Object result) {
		// This runs on the UI thread after parseData, so the card fields written in the background
		// are read here.
		List data = (List) result;
		super.onPostExecute(data);
		if (data != null) {
			final BarChartCard card = owner;
			String label = "金额";
			// When splitAmountWithUnit gives a unit U, the axis title becomes 金额(U); when the unit
			// is empty, the plain title is kept.
			if (!CommonUtils.isEmpty(card.unit)) {
				label = "金额(" + card.unit + ")";
			}
			// Bars sit at x = 1 through count, and the board is given count + 1 columns.
			ChartUtils.applyThickBoardStyle(activity, card.board, card.count + 1, label, "", "",
					card.labels);
			card.barChart=new BarChart();
			card.barChart.setDatasets(data);
			card.barChart.setShowZeroY(true);
			card.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			card.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
			card.barChart.setShowLabelByIndex(0, true);
			card.barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
			// Style 1 switches the zero line and the labels to white; any other style draws them
			// in content_bg.
			if (card.style == 1) {
				card.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.text_white));
				card.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.text_white));
				card.barChart.setLabelColor(activity.getResources().getColor(R.color.text_white));
			} else {
				card.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.content_bg));
				card.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.content_bg));
			}

			ChartUtils.setYAxisLabels(activity, card.maxValue, card.minValue, card.count,
					card.board, false, false, 0.0d, 0.0d, false, false);
			card.board.addChart(card.barChart, 0);
			card.board.setVisibility(View.VISIBLE);
			card.board.postInvalidate();
			// Tells the creator's handler, with what 0, that the chart is attached; on failure it
			// is never sent.
			handler.sendEmptyMessage(0);
			TextView tvSource = (TextView) owner.rootView.findViewById(R.id.tv_source);
			tvSource.setText(owner.source);
			if (owner.style == 1) {
				tvSource.setTextColor(activity.getResources().getColor(R.color.text_white));
			}
		}
	}

	private List<DataBar[]> parseData(String data) {
		try {
			JSONArray array = null;
			JSONObject json = new JSONObject(data);
			try {
				// If maxvalue fails to parse, minvalue and source are skipped too and keep their
				// earlier values. The catch keeps that failure from stopping the list parse below.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			array = JsonHelper.getJsonArray(json, "assetsList");
			String[] keys = { "income", "profit", "reportTime" };
			String[] defaultKeys = { "income", "profit", "reportTime" };
			List<HashMap<String, String>> list = JsonListMapper.toMapList(keys, defaultKeys, array);

			// An empty or missing list returns null before labels or count are touched.
			if (list == null || list.size() == 0) {
				return null;
			} else {
				owner.labels = new ArrayList<Object>();
			}
			List<DataBar[]> data2 = new ArrayList<DataBar[]>();
			owner.count = list.size();
			// [0] max, [1] min, [2] unit label, [3] divisor for the raw amounts
			String[] results = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
			// Every raw amount is divided by this value. For example, with a divisor of 10000, an
			// income of 123456 plots at 12.3456 and gets a one-decimal label.
			double base1 = Double.parseDouble(results[3]);
			// The range fields are replaced by their scaled forms, so the Y axis set in
			// onPostExecute matches the bar heights.
			owner.maxValue = Double.parseDouble(results[0]);
			owner.minValue = Double.parseDouble(results[1]);
			owner.unit = results[2];
			for (int i = 0; i < list.size(); i++) {
				// Each period gives one pair: index 0 is income in the _twobar1 colour and index 1
				// is profit in _twobar2, both at x = i + 1.
				DataBar[] point = new DataBar[2];
				HashMap<String, String> map = list.get(i);
				double value = Double.parseDouble(map.get("income")) / base1;
				point[0] = new DataBar(i + 1, (float)value, ChartUtils
						.getSkinColorId(activity, "_twobar1"), DecimalRounding.toOneDecimalString(value));

				value = Double.parseDouble(map.get("profit")) / base1;
				point[1] = new DataBar(i + 1, (float)value, ChartUtils
						.getSkinColorId(activity, "_twobar2"), DecimalRounding.toOneDecimalString(value));
				owner.labels.add(ChartUtils.makeYearLabel(map.get("reportTime"), i, list.size(), 1d));
				data2.add(point);
			}
			return data2;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}
}

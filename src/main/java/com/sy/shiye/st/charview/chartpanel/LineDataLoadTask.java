/*
 * Turns the ROA and ROAA JSON into two lists of percent DataPoints and draws them as two line
 * charts on the owning LineChartPanel. doInBackground parses on a worker thread and writes labels,
 * series, count, bounds and source into the owner's fields. onPostExecute runs on the UI thread,
 * builds and styles both LineCharts, sets a percent Y axis and shows the board. A null result
 * leaves the board hidden.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

import org.json.JSONException;
import org.json.JSONObject;

/** 数据处理 **/
final class LineDataLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final LineChartPanel owner;

	LineDataLoadTask(LineChartPanel owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// execute is given a String array, so the varargs array can be cast back to String[].
		String[] jsonArr = (String[]) params;
		return this.parseLineData(jsonArr);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List dataset = (List) result;
		super.onPostExecute(dataset);
		// A null result means nothing to draw, so the board stays invisible.
		if (dataset != null) {
			// The board gets count columns, one per period, and a fixed axis title.
			ChartUtils.applyThickBoardStyle(activity, this.owner.board,
					this.owner.count, "\u767e\u5206\u6bd4", "", "", this.owner.labels);
			// 初始化数据
			this.owner.roaChart = new LineChart();
			this.owner.roaChart.setLineColor(ChartUtils.getSkinColorId(activity,
					"_linec1"));
			this.owner.roaChart.setPointSize((int) (7 * AppConfig
					.getThirdScreenWidth()));
			this.owner.roaChart
					.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.roaChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			this.owner.roaChart.setDisPlayGrid(true);
			this.owner.roaChart.getGridPaint().setColor(
					ChartUtils.getSkinColorId(activity, "_one_gridc"));
			// Index 0 of the parsed result is the ROA point list and index 1 the ROAA list.
			this.owner.roaChart.setDataSets((List) dataset.get(0));
			this.owner.roaChart.getGridPaint().setStrokeWidth(
					2 * AppConfig.getThirdScreenWidth());
			this.owner.roaChart.setPointInColor(activity.getResources().getColor(
					R.color.white));
			// ROA labels start visible to match roaState = 2 and the active first button.
			this.owner.roaChart.setShowLabel(true);
			// 设置数据
			this.owner.roaaChart = new LineChart();
			this.owner.roaaChart.setPointSize((int) (7 * AppConfig
					.getThirdScreenWidth()));
			this.owner.roaaChart
					.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.roaaChart.setLineColor(ChartUtils.getSkinColorId(activity,
					"_linec2"));
			this.owner.roaaChart.setPointInColor(activity.getResources().getColor(
					R.color.white));
			this.owner.roaaChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			this.owner.roaaChart.setDataSets((List) dataset.get(1));
			if (this.owner.theme == 1) {
				this.owner.roaChart.setLabelColor(activity.getResources().getColor(
						R.color.two_white_text_color));
				this.owner.roaaChart.setLabelColor(activity.getResources().getColor(
						R.color.two_white_text_color));
				// In theme 1 the ROA grid is dimmed to alpha 30 out of 255.
				this.owner.roaChart.getGridPaint().setAlpha(30);
			}
			this.owner.board.addChart(this.owner.roaChart, 0);
			this.owner.board.addChart(this.owner.roaaChart, 0);
			// 乘以一定的比例以形成一个空间
			double rmaxValue = this.owner.maxValue > 0 ? this.owner.maxValue * 105d
					: this.owner.maxValue * 95d;
			double rminValue = this.owner.minValue * 100d;
			// Bounds are ratios, so they are scaled to percent; the top is multiplied by 105 when
			// positive and 95 otherwise, both raising it, e.g. 0.012 becomes 1.26 and -0.01
			// becomes -0.95, while the bottom is only multiplied by 100.
			ChartUtils.setYAxisLabels(activity, rmaxValue, rminValue,
					this.owner.count, this.owner.board, true, false, 0.0d, 0.0d, true, false);

			this.owner.board.setVisibility(View.VISIBLE);
			this.owner.board.postInvalidate();
			// source may be empty if the JSON had none, leaving the title blank.
			this.owner.titleView.setText(this.owner.source);

			if (this.owner.theme == 1)
				this.owner.titleView.setTextColor(activity.getResources().getColor(
						R.color.two_white_text_color));
		}
	}

	/**
	 * 数据转化
	 * 
	 * @return 折线数据集
	 */
	private List parseLineData(String... params) {
		List amountList = null;
		JSONObject json;
		try {
			// A malformed JSON string throws here and ends in the catch below with a null result.
			json = new JSONObject(params[0]);

			try {
				// A missing or non-numeric bound is only logged; the field keeps its earlier value
				// and the list is still parsed.
				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "maxvalue"));
				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(json, "minvalue"));
				this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each roaAndRoaaList element becomes a HashMap keyed by the same JSON names, with
			// String values.
			amountList = JsonListMapper.toMapList(new String[] { "roa",
					"roaa", "reportTime" },
					new String[] { "roa", "roaa", "reportTime" },
					JsonHelper.getJsonArray(json, "roaAndRoaaList"));
			// An absent or empty list returns null, so onPostExecute skips drawing.
			if (amountList == null || amountList.size() == 0) {
				amountList = null;
				return amountList;
			}
			this.owner.labels = new ArrayList();
			this.owner.series = new ArrayList();

			this.owner.count = amountList.size();

			// The result holds the ROA list at index 0 and the ROAA list at index 1, the order
			// onPostExecute reads them in.
			List dataset = new ArrayList();
			List roaData = new ArrayList();
			List roaaData = new ArrayList();
			for (int i = 0; i < amountList.size(); i++) {
				HashMap map = (HashMap) amountList.get(i);
				// The 0.5 offset matches the points placed at x = i + 0.5.
				this.owner.labels.add(ChartUtils.makeYearLabel(
						(String) map.get("reportTime"), i, amountList.size(),
						0.5d));

				double roaValue = 0;
				double roaaValue = 0;

				// An empty value plots as 0 instead of failing; a ratio of 0.0123 becomes 1.23 and
				// is labelled with one decimal plus a percent sign.
				if (!CommonUtils.isEmpty((String) map.get("roa")))
					roaValue = Double.parseDouble((String) map.get("roa")) * 100;
				if (!CommonUtils.isEmpty((String) map.get("roaa")))
					roaaValue = Double.parseDouble((String) map.get("roaa")) * 100;
				// Points sit at x = i + 0.5, half a step inside the count columns the board is
				// given.
				roaData.add(new DataPoint(DecimalRounding
						.toOneDecimalString(roaValue) + "%", i + 0.5f,
						(float) roaValue, 1));
				roaaData.add(new DataPoint(DecimalRounding
						.toOneDecimalString(roaaValue) + "%", i + 0.5f,
						(float) roaaValue, 1));

				dataset.add(roaData);
				dataset.add(roaaData);
			}
			return dataset;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

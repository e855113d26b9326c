/*
 * Loads the two-axis bar-and-line chart of a CompanyBarLineChart off the UI thread. doInBackground
 * takes two JSON strings, bar data then line data. parseData writes scaled bounds, unit, source, x
 * labels, xCount and line points straight into the owner's fields and returns the bar data sets.
 * Because AsyncTask runs onPostExecute on the UI thread after doInBackground finishes,
 * onPostExecute can read those fields to style the board, build the BarChart and LineChart, set
 * both Y axes, and then send message 0 to the handler. chartType 2 reads inventory lists with
 * quarter labels; any other value reads bill lists with year labels.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

final class ChartDataTask extends AsyncTask {
	final CompanyBarLineChart owner;

	private final BaseActivity activity;
	private final Handler handler;

	ChartDataTask(CompanyBarLineChart owner, BaseActivity activity,
			Handler handler2) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler2;
	}

	@Override
	protected final Object doInBackground(Object[] params) {

		// Only the first two parameters are used: index 0 is the bar JSON and index 1 the line
		// JSON. Passing fewer than two makes arraycopy throw.
		String[] data = new String[2];
		System.arraycopy(params, 0, data, 0, data.length);
		return parseData(data);
	}

	@Override
	protected final void onPostExecute(Object dataSets) {

		List<DataBar[]> data = (List) dataSets;
		super.onPostExecute(data);
		// A null result, from a JSON error or an empty bill rate line, leaves the board untouched
		// and the handler is not notified.
		if (data != null) // 添加轴标签
		{
			// 1.绘制图表板
			ChartUtils.applyThickBoardStyle(this.activity, owner.chart,
					owner.xCount, "金额"
							+ (CommonUtils.isEmpty(this.owner.unit) ? ""
									: ("(" + this.owner.unit + ")")), "百分比",
					"", owner.barLabels);

			// 2.绘制条形图

			owner.barChart = new BarChart();
			owner.barChart.setDatasets(data);
			// chartType 2 spaces bars with a minimum padding of 50 scaled units; every other type
			// uses 80.
			if (owner.chartType == 2) {
				owner.barChart
						.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
			} else {
				owner.barChart
						.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
			}
			owner.barChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());
			owner.barChart.setShowLabelByIndex(0, true);
			owner.barChart.getZeroYPaint().setStrokeWidth(
					5 * AppConfig.getThirdScreenWidth());
			// 3.绘制曲线
			owner.lineChart = new LineChart();

			owner.lineChart
					.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity,
					"_onezl_bar2"));
			owner.lineChart.setLineWidth((5 * AppConfig.getThirdScreenWidth()));
			owner.lineChart.getLabelPaint().setTextSize(
					30 * AppConfig.getThirdScreenWidth());

			owner.lineChart.setDataSets(owner.lineData);

			owner.lineChart.setPointInColor(activity.getResources().getColor(
					R.color.white));
			// Only type 1 sets the day-time title colour on the bar paints and on both charts'
			// label colours; otherwise only the bar chart's paints get
			// color_level_five_label_text.
			if (this.owner.type == 1) {
				owner.barChart.getZeroYPaint().setColor(
						activity.getResources()
								.getColor(R.color.color_daytime_title));
				owner.barChart.getLabelPaint().setColor(
						activity.getResources()
								.getColor(R.color.color_daytime_title));
				owner.barChart.setLabelColor(activity.getResources().getColor(
						R.color.color_daytime_title));
				owner.lineChart.setLabelColor(activity.getResources()
						.getColor(R.color.color_daytime_title));
			} else {
				owner.barChart.getZeroYPaint().setColor(
						activity.getResources().getColor(
								R.color.color_level_five_label_text));
				owner.barChart.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.color_level_five_label_text)); // 标签的颜色
			}
			// 4.绘制左右Y轴标签
			ChartUtils.setYAxisLabels(
					activity,
					owner.leftMax > 0 ? owner.leftMax * 1.05
							: owner.leftMax * 0.95, owner.leftMin, owner.xCount,
					owner.chart, false, true,
					owner.rightMax > 0 ? owner.rightMax * 105.0
							: owner.rightMax * 95.0,
					owner.rightMin * 100, false, true);
			// Before this step the left top bound was widened by 5% (200 becomes 210, -200 becomes
			// -190). The right bounds were turned from fractions into percent, e.g. max 0.3
			// becomes 31.5 and min 0.1 becomes 10. The bar chart goes in slot 0 and the line in
			// slot 1.
			owner.chart.addChart(owner.barChart, 0);
			owner.chart.addChart(owner.lineChart, 1);
			owner.chart.setVisibility(View.VISIBLE);
			owner.chart.postInvalidate();
			// The handler gets message 0 only after the board is populated and visible; the title
			// text is set afterwards from source.
			this.handler.sendEmptyMessage(0);
			// 5.标题
			owner.titleText.setText(this.owner.source);
		}
	}

	private List parseData(String... data) {
		try {
			// If either string fails to parse as a JSON object, a JSONException is thrown and
			// caught below, and parseData returns null.
			JSONObject jsonObject = new JSONObject(data[0]);
			JSONObject jsonLine = new JSONObject(data[1]);

			owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");

			if (owner.chartType == 2) { // 存货/流动资产
				// If one bound fails to parse, it and every later bound in this block keep their
				// previous values, which start at 0.0.
				try {
					owner.leftMax = Double.parseDouble(JsonHelper
							.getStringOrEmpty(jsonObject, "maxvalue"));
					owner.leftMin = Double.parseDouble(JsonHelper
							.getStringOrEmpty(jsonObject, "minvalue"));

					owner.rightMax = Double.parseDouble(JsonHelper
							.getStringOrEmpty(jsonLine, "maxvalue"));

					owner.rightMin = Double.parseDouble(JsonHelper
							.getStringOrEmpty(jsonLine, "minvalue"));

				} catch (Exception e) {
					e.printStackTrace();
				}

				JSONArray theBarData_JsonArray = JsonHelper.getJsonArray(
						jsonObject, "fiveQuarterList");

				List theBarData = JsonListMapper.toMapList(new String[] {
						"inventory", "reportTime" }, new String[] {
						"inventory", "reportTime" }, theBarData_JsonArray);

				JSONArray theLineData_JsonArray = JsonHelper.getJsonArray(
						jsonLine, "fiveQuarterLine");

				List theLineData = JsonListMapper.toMapList(
						new String[] { "inventoryRate" }, new String[] { "inventoryRate" },
						theLineData_JsonArray);

				List list = new ArrayList();
				// An empty or missing inventory list returns an empty list rather than null, so
				// onPostExecute still styles and shows an empty board.
				if (theBarData != null && theBarData.size() != 0) {
					int i;
					// i is the bar count and xCount is one more: five quarters give xCount 6, with
					// bars at x positions 1 to 5.
					int j = (i = theBarData.size()) + 1;
					owner.barLabels = new ArrayList();
					owner.xCount = j;

					owner.lineData = new ArrayList();

					String leftMax = String.valueOf(owner.leftMax);
					String leftMin = String.valueOf(owner.leftMin);
					// The result of splitAmountWithUnit is read as scaled max, scaled min, unit
					// text and divisor, in that order.
					String[] titleAndScaleArray = ChartUtils
							.splitAmountWithUnit(Double.valueOf(leftMax)
									.doubleValue(), Double.valueOf(leftMin)
									.doubleValue());
					double scale = Double.parseDouble(titleAndScaleArray[3]);
					owner.leftMax = Double.parseDouble(titleAndScaleArray[0]);
					owner.leftMin = Double.parseDouble(titleAndScaleArray[1]);
					owner.unit = titleAndScaleArray[2];

					for (j = 0; j < i; j++) {
						DataBar[] bars = new DataBar[1];

						HashMap map = (HashMap) theBarData.get(j);
						String label1 = (String) map.get("inventory");
						double value1 = Double.valueOf(label1).doubleValue();
						// Raw amounts are divided by the same divisor as the bounds, so with a
						// divisor of 10000 an amount of 250000 plots at 25.0.
						value1 /= scale;
						bars[0] = new DataBar(j + 1, (float) value1,
								ChartUtils.getSkinColorId(activity,
										"_onezl_bar1"), DecimalRounding
										.toOneDecimalString(value1));
						String reportDate = (String) map.get("reportTime");
						DataTxtLabel theLabel = ChartUtils.makeQuarterLabel(
								reportDate, j, 1.0);
						owner.barLabels.add(theLabel);

						list.add(bars);
						// Line entries are read by bar index. A bar without a matching
						// fiveQuarterLine entry gets no line point.
						if (theLineData == null || j >= theLineData.size()) {
							continue;
						}
						map = (HashMap) theLineData.get(j);
						String label2 = (String) map.get("inventoryRate");
						double value2 = Double.valueOf(label2).doubleValue();
						// Rates arrive as fractions and are turned into percent, so 0.123 plots at
						// 12.3. Its label is the DecimalRounding.toOneDecimalString text plus "%".
						value2 *= 100;
						DataPoint dataPoint = new DataPoint(DecimalRounding
								.toOneDecimalString(value2) + "%", j + 1,
								(float) value2, 1);
						owner.lineData.add(dataPoint);

					}

				}
				return list;
			}

			// The non-inventory branch parses the bounds the same way but reads billList and
			// billRateLine.
			try {

				owner.leftMax = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxvalue"));
				owner.leftMin = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minvalue"));

				owner.rightMax = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonLine, "maxvalue"));

				owner.rightMin = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonLine, "minvalue"));

			} catch (Exception e) {
				e.printStackTrace();
			}

			JSONArray theBarData_JsonArray = JsonHelper.getJsonArray(jsonObject,
					"billList");

			List theBarData = JsonListMapper.toMapList(new String[] {
					"billCollect", "reportTime" }, new String[] {
					"billCollect", "reportTime" }, theBarData_JsonArray);

			// 获取曲线
			JSONArray theLineData_JsonArray = JsonHelper.getJsonArray(jsonLine,
					"billRateLine");

			List theLineData = JsonListMapper.toMapList(
					new String[] { "billCollectRate" }, new String[] {
							"billCollectRate",

					}, theLineData_JsonArray);

			List list = new ArrayList();
			// xCount is again the bar count plus one. Labels come from makeYearLabel, which also
			// receives the total count.
			if (theBarData != null && theBarData.size() != 0) {
				int i = theBarData.size();
				int j = i + 1;
				owner.barLabels = new ArrayList();
				owner.xCount = j;
				// 获取标题和刻度
				String leftMax = String.valueOf(owner.leftMax);
				String leftMin = String.valueOf(owner.leftMin);
				String[] titleAndScaleArray = ChartUtils
						.splitAmountWithUnit(Double.valueOf(leftMax)
								.doubleValue(), Double.valueOf(leftMin)
								.doubleValue());
				double scale = Double.parseDouble(titleAndScaleArray[3]);
				owner.leftMax = Double.parseDouble(titleAndScaleArray[0]);
				owner.leftMin = Double.parseDouble(titleAndScaleArray[1]);
				owner.unit = titleAndScaleArray[2];
				for (j = 0; j < i; j++) {
					DataBar[] bars = new DataBar[1];

					HashMap map = (HashMap) theBarData.get(j);
					String label1 = (String) map.get("billCollect");
					double value1 = Double.valueOf(label1).doubleValue();
					value1 /= scale;

					bars[0] = new DataBar(j + 1, (float) value1,
							ChartUtils.getSkinColorId(activity, "_onezl_bar1"),
							DecimalRounding.toOneDecimalString(value1));
					String reportDate = (String) map.get("reportTime");
					DataTxtLabel theLabel = ChartUtils.makeYearLabel(reportDate, j,
							theBarData.size(), 1.0);
					owner.barLabels.add(theLabel);

					list.add(bars);

				}
			}

			// Line points follow billRateLine's own length, not the bar count. The bar list is
			// returned only when this list has entries; otherwise the method falls through to
			// null.
			if (theLineData != null && theLineData.size() != 0) {
				owner.lineData = new ArrayList();
				for (int j = 0; j < theLineData.size(); j++) {
					HashMap map = (HashMap) theLineData.get(j);
					String label1 = (String) map.get("billCollectRate");
					double value1 = Double.valueOf(label1).doubleValue();
					value1 *= 100;
					DataPoint dataPoint = new DataPoint(DecimalRounding
							.toOneDecimalString(value1) + "%", j + 1,
							(float) value1, 1);
					owner.lineData.add(dataPoint);
				}
				return list;
			}

		} catch (JSONException e) {
			// A JSON error is only printed; the null return makes onPostExecute skip drawing.
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Loads the import and export totals in two steps that share the owner's fields. parseTotals runs
 * on a background thread and turns the JSON into one DataBar per month, while also writing the
 * owner's bounds, unit, source text, x labels and the two growth point lists. onPostExecute then
 * runs on the UI thread and builds a bar chart and two line charts from those fields. It sets both
 * y axes, shows the board and sends message 0 to the parent handler.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

final class ImportExportLoadTask extends AsyncTask {
	private final BaseActivity ctx;
	private final Handler parent;
	final ImportExportChartView owner;

	ImportExportLoadTask(ImportExportChartView panelView, BaseActivity ctx,
			Handler handler) {
		this.owner = panelView;
		this.ctx = ctx;
		parent = handler;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		// Only the first string given to execute is parsed.
		return parseTotals((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List inportAndExportData = (List) result;
		super.onPostExecute(inportAndExportData);
		// An empty total list still returns a non-null empty list, so setup runs anyway. Only
		// malformed JSON or unreadable totals return null.
		if (inportAndExportData != null) {
			BaseBoard board = owner.board;
			// One more label than categories, e.g. 12 months give 13.
			int yLabelCount = owner.categoryCount + 1;
			// The left axis title gets the unit in parentheses only when parseTotals set one.
			String unit = CommonUtils.isEmpty(owner.unit) ? "金额"
					: ("金额(" + owner.unit + ")");
			List xLabels = owner.xLabels;
			int theme = owner.theme;
			ChartUtils.applyThickBoardStyle(ctx, board, yLabelCount, unit,
					"百分比", "", xLabels);

			owner.barChart = new BarChart();

			// Each dataset entry is a one-element DataBar array built in parseTotals.
			owner.barChart.setDatasets(inportAndExportData);
			owner.barChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 30.0F);
			owner.barChart.setBarMinPadding(AppConfig
					.getThirdScreenWidth() * 20.0F);
			// Labels of dataset 0 start shown, matching barLabelState 2.
			owner.barChart.setShowLabelByIndex(0, true);
			owner.barChart.setShowZeroY(true);
			owner.barChart.getZeroYPaint().setStrokeWidth(
					AppConfig.getThirdScreenWidth() * 5.0F);
			owner.barChart.getZeroYPaint().setColor(
					ctx.getResources().getColor(2131427384));

			owner.exportGrowthChart = new LineChart();
			owner.exportGrowthChart
					.setPointSize((int) (AppConfig
							.getThirdScreenWidth() * 7.0F));
			owner.exportGrowthChart.setLineWidth(AppConfig
					.getThirdScreenWidth() * 5.0F);
			// Line colours use skin keys _twozl_bar2 and _twozl_bar3, the same as legend rows 1
			// and 2.
			owner.exportGrowthChart.setLineColor(ChartUtils.getSkinColorId(
					ctx, "_twozl_bar2"));
			owner.exportGrowthChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 30.0F);
			owner.exportGrowthChart.setDataSets(owner.exportGrowthPoints);
			owner.exportGrowthChart.setPointInColor(ctx.getResources()
					.getColor(2131427361));

			owner.importGrowthChart = new LineChart();
			owner.importGrowthChart
					.setPointSize((int) (AppConfig
							.getThirdScreenWidth() * 7.0F));
			owner.importGrowthChart.setLineWidth(AppConfig
					.getThirdScreenWidth() * 5.0F);
			owner.importGrowthChart.setLineColor(ChartUtils.getSkinColorId(
					ctx, "_twozl_bar3"));
			owner.importGrowthChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 30.0F);
			owner.importGrowthChart.setDataSets(owner.importGrowthPoints);
			owner.importGrowthChart.setPointInColor(ctx.getResources()
					.getColor(2131427361));

			// Theme 1 replaces the zero-line colour set above.
			if (owner.theme == 1) {
				owner.barChart.getZeroYPaint().setColor(
						ctx.getResources().getColor(2131427330));
				owner.barChart.getLabelPaint().setColor(
						ctx.getResources().getColor(2131427330));
				owner.barChart.setLabelColor(ctx.getResources().getColor(
						2131427330));
				owner.exportGrowthChart.setLabelColor(ctx.getResources()
						.getColor(2131427330));
				owner.importGrowthChart.setLabelColor(ctx.getResources()
						.getColor(2131427330));
			} else {
				owner.barChart.getZeroYPaint().setColor(
						ctx.getResources().getColor(2131427384));
				owner.barChart.getLabelPaint().setColor(
						ctx.getResources().getColor(2131427384));
			}

			// Pads each range. Max is scaled by 1.2. A positive min is scaled by 0.8, otherwise by
			// 1.2. E.g. max 50, min 10 gives 60 and 8, and min -10 gives -12. The ratio axis
			// follows the same rule, but a non-positive ratio max is scaled by 0.8. maxValue and
			// minValue are already in the unit chosen in
			// parseTotals.
			ChartUtils.setYAxisLabels(ctx, owner.maxValue * 1.2D,
					owner.minValue > 0.0D ? owner.minValue * 0.8D
							: owner.minValue * 1.2D, owner.categoryCount, board,
					false, true, owner.maxRatioValue > 0.0D ? owner.maxRatioValue * 1.2D
							: owner.maxRatioValue * 0.8D,
					owner.minRatioValue > 0.0D ? owner.minRatioValue * 0.8D
							: owner.minRatioValue * 1.2D, false, true);

			// The bar chart goes on axis 0 and both growth lines on axis 1, matching the legend's
			// left-axis and right-axis marks.
			board.addChart(owner.barChart, 0);
			board.addChart(owner.exportGrowthChart, 1);
			board.addChart(owner.importGrowthChart, 1);
			board.setVisibility(View.VISIBLE);
			board.postInvalidate();
			// Sent only after the board is visible and a redraw is queued.
			parent.sendEmptyMessage(0);

			TextView textView = (TextView) owner.rootView.findViewById(2131165342);
			textView.setText(owner.sourceText);
			if (owner.theme == 1){
				textView.setTextColor(ctx.getResources().getColor(2131427330));
			}				
		}
	}

	private List parseTotals(String... jsonArray) {
		List result = null;
		try {
			JSONObject root = new JSONObject(jsonArray[0]);
			// A single try covers all five fields, so a failure on one skips the rest and leaves
			// earlier values (0 and null on first load), while the list is still read.
			try {
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "minvalue"));
				owner.maxRatioValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "maxratiovalue"));
				owner.minRatioValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "minratiovalue"));
				owner.sourceText = JsonHelper
						.getStringOrEmpty(root, "source");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			JSONArray totalArray = JsonHelper.getJsonArray(root,
					"importAndExportTotal");

			// The rows are then read by the second set of names: money2End, money1YoYGrowth,
			// money2YoYGrowth and fdTime.
			List totalList = JsonListMapper.toMapList(new String[] {
					"total", "yoyGrowth", "rate", "reportTime" }, new String[] {
					"money2End", "money1YoYGrowth", "money2YoYGrowth",
					"fdTime" }, totalArray);
			result = new ArrayList();
			// With no rows the result stays an empty list, and xLabels, unit and the point lists
			// keep their previous values.
			if ((totalList != null) && (totalList.size() != 0)) {
				owner.xLabels = new ArrayList();
				owner.categoryCount = totalList.size();
				// The code takes scaled max and min from entries 0 and 1, the unit from 2 and the
				// divisor from 3. With a divisor of 10000, a total of 250000 becomes a bar of 25.
				String[] maxMin = ChartUtils.splitAmountWithUnit(
						owner.maxValue, owner.minValue);
				double factor = Double.parseDouble(maxMin[3]);
				owner.maxValue = Double.parseDouble(maxMin[0]);
				owner.minValue = Double.parseDouble(maxMin[1]);
				owner.unit = maxMin[2];
				// New lists on each load, so a reload does not append to old points.
				owner.exportGrowthPoints = new ArrayList();
				owner.importGrowthPoints = new ArrayList();
				for (int i = 0; i < totalList.size(); i++) {
					DataBar[] subResult = new DataBar[1];
					HashMap map = (HashMap) totalList.get(i);

					// There is no empty check here, so a missing or non-numeric value makes
					// parseDouble throw, and the outer catch returns null for the whole list.
					double export = Double.parseDouble((String) map
							.get("money1YoYGrowth"));
					double import_ = Double.parseDouble((String) map
							.get("money2YoYGrowth"));
					double total = Double.parseDouble((String) map
							.get("money2End")) / factor;

					// Bars and points sit at x = i + 1, so the first month is at 1. Only the last
					// month gets labels: its total and both growth rates. With a single month the
					// i == 0 branch wins and nothing is labelled.
					if (i == 0) {
						/* 左边是空白的分类(柱形图) */
						owner.exportGrowthPoints.add(new DataPoint("", i + 1,
								(float) export, 0));
						owner.importGrowthPoints.add(new DataPoint("", i + 1,
								(float) import_, 0));
						DataBar bar = new DataBar(i + 1, (float) total,
								ChartUtils.getSkinColorId(ctx, "_twozl_bar1"),
								"");
						subResult[0] = bar;
					} else if (i == totalList.size() - 1) {
						/* 右边是非空白的分类(柱形图) */
						owner.exportGrowthPoints.add(new DataPoint(
								DecimalRounding.toOneDecimalString(export)
										+ "%", i + 1, (float) export, 0));
						owner.importGrowthPoints.add(new DataPoint(
								DecimalRounding.toOneDecimalString(import_)
										+ "%", i + 1, (float) import_, 0));
						DataBar bar = new DataBar(i + 1, (float) total,
								ChartUtils.getSkinColorId(ctx, "_twozl_bar1"),
								DecimalRounding.toOneDecimalString(total));
						subResult[0] = bar;
					} else {
						/* 中间是空白的分类(柱形图) */
						DataBar bar = new DataBar(i + 1, (float) total,
								ChartUtils.getSkinColorId(ctx, "_twozl_bar1"),
								"");
						subResult[0] = bar;
						owner.exportGrowthPoints.add(new DataPoint("", i + 1,
								(float) export, 0));
						owner.importGrowthPoints.add(new DataPoint("", i + 1,
								(float) import_, 0));
					}
					owner.xLabels.add(ChartUtils.makeSampledYearMonthLabel(
							(String) map.get("fdTime"), i, 1.0, totalList.size()));
					result.add(subResult);
				}
			}
		} catch (Exception e) {
			// Any exception, JSON or numeric, sets the result to null so onPostExecute draws
			// nothing.
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}

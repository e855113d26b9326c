/*
 * Parses the rate JSON on a background thread into three lists of points, one each for selling,
 * management and finance. Parsing also writes maxValue, minValue, source, xLabels and quarterCount
 * straight onto the owning CostRateView. Back on the UI thread, onPostExecute builds and styles
 * three LineChart objects from those lists and adds them to the board. It then sets the y axis
 * from the stored extremes, makes the board visible, sends handler message 0 and sets the title
 * text to source.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LineDataLoader extends AsyncTask {
	final CostRateView owner;
	private final Handler handler;
	private final BaseActivity activity;

	LineDataLoader(CostRateView owner, BaseActivity context,
			Handler handler) {
		this.owner = owner;
		this.activity = context;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The constructor passes a String[] to execute, and Java uses it directly as the varargs
		// array, so this cast succeeds.
		return parseLineData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List dataList = (List) result;
		super.onPostExecute(dataList);
		// A null result means parsing failed or the list was empty. The board then stays
		// invisible, no handler message is sent and the title is left unchanged.
		if (dataList != null) {

			// quarterCount and xLabels read here were set during parsing, before this method runs.
			ChartUtils.applyThickBoardStyle(activity, this.owner.chart,
					this.owner.quarterCount, "百分比", "", "",
					this.owner.xLabels);

			 this.owner.sellChart = new LineChart();
			 // Index 0 is selling, 1 management and 2 finance, matching the order in which
			 // parseLineData fills finalList.
			 this.owner.sellChart.setDataSets((List)dataList.get(0));
			this.owner.sellChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.sellChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
			this.owner. sellChart.setDisPlayGrid(true);
			this.owner.sellChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
			this.owner.sellChart.getGridPaint().setStrokeWidth(2);
			this.owner.sellChart.setPointSize((int)(7 * AppConfig.getThirdScreenWidth()));
			this.owner.sellChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			 this.owner.sellChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
			this.owner.sellChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			// Only the selling labels start visible, which agrees with sellState starting at 2.
			this.owner. sellChart.setShowLabel(true);

			 this.owner. manageChart = new LineChart();
			 this.owner.manageChart.setDataSets((List)dataList.get(1));
			this.owner.manageChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
			this.owner.manageChart.setPointSize((int) (7* AppConfig.getThirdScreenWidth()));
			this.owner.manageChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			 this.owner.manageChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
			this.owner.manageChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());

			 this.owner.financeChart = new LineChart();
			this.owner. financeChart.setDataSets((List)dataList.get(2));
			this.owner.financeChart.setLineWidth(5);
			this.owner.financeChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec3"));
			this.owner.financeChart.setPointSize((int) (7* AppConfig.getThirdScreenWidth()));
			this.owner.financeChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			 this.owner.financeChart.setPointInColor(this.activity.getResources().getColor(R.color.white));
			 this.owner.financeChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			if( owner.theme ==1 ){
				this.owner.sellChart.setLabelColor(activity.getResources().getColor(R.color.lightbluefont));
				this.owner.manageChart.setLabelColor(activity.getResources().getColor(R.color.lightbluefont));
				this.owner.financeChart.setLabelColor(activity.getResources().getColor(R.color.lightbluefont));
				 this.owner.sellChart .getGridPaint().setAlpha(30);
			}
			
			this.owner.chart.addChart(this.owner.sellChart, 0);
			 this.owner.chart.addChart(this.owner.manageChart, 0);
			 this.owner.chart.addChart(this.owner.financeChart, 0);
			// The stored extremes are fractions, so they are scaled to percent to match the
			// plotted values. For example, maxvalue 0.25 becomes 25.
			ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue * 100,
					this.owner.minValue * 100, this.owner.quarterCount, this.owner.chart,
					true, false, 0, 0, true, false);

			this.owner. chart.setVisibility(View.VISIBLE);

			this.owner.chart.postInvalidate();

			// The message is sent only after the board is visible and invalidated.
			this.handler.sendEmptyMessage(0);
			this.owner.titleView.setText(this.owner.source);
		}
	}

	private List parseLineData(String... dataUrl) {
		try {
			// dataUrl[0] is JSON object text holding maxvalue, minvalue, source and the
			// fiveQuarterLineList array.
			JSONObject jsonArray = new JSONObject(dataUrl[0]);

			// The inner try lets a bad extreme skip the remaining fields without aborting the
			// parse. If maxvalue fails to parse, minvalue and source are not read, and maxValue,
			// minValue and source keep their previous values.
			try {
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jsonArray, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jsonArray, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(jsonArray, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			List<HashMap<String, String>> list = JsonListMapper
					.toMapList(
							new String[] { "sellCostRate", "manageCostRate",
									"financeCostRate", "reportTime" },
							new String[] { "sellCostRate", "manageCostRate",
									"financeCostRate", "reportTime" },
							JsonHelper.getJsonArray(jsonArray,
									"fiveQuarterLineList"));
			// A missing or empty quarter list returns null, which onPostExecute treats as no data.
			if (list == null || list.size() == 0) {
				return null;
			}
			owner.xLabels = new ArrayList();
			// quarterCount is the number of quarter rows, which sets how many x slots the board
			// style and y axis get.
			owner.quarterCount = list.size();

			List finalList = new ArrayList();
			List sellList = new ArrayList();
			List manageList = new ArrayList();
			List financeList = new ArrayList();

			for (int i = 0; i < list.size(); i++) {

				HashMap map = (HashMap) list.get(i);

				owner.xLabels.add(ChartUtils.makeQuarterLabel(
						(String) map.get("reportTime"), i, 0.5));

				// Rates arrive as fractions and are scaled to percent. For example, "0.0834"
				// becomes 8.34, and the point sits at x = i + 0.5, so row 2 sits at 2.5, centered
				// in its quarter slot. The label is the rounding helper's text plus "%".
				double sell = Double.parseDouble((String) map
						.get("sellCostRate")) * 100;
				double manage = Double.parseDouble((String) map
						.get("manageCostRate")) * 100;
				double finance = Double.parseDouble((String) map
						.get("financeCostRate")) * 100;

				sellList.add(new DataPoint(DecimalRounding
						.toOneDecimalString(sell)
						+ "%", (float) (i + 0.5), (float) sell, 1));
				manageList.add(new DataPoint(DecimalRounding
						.toOneDecimalString(manage)
						+ "%", (float) (i + 0.5), (float) manage, 1));

				financeList.add(new DataPoint(DecimalRounding
						.toOneDecimalString(finance)
						+ "%", (float) (i + 0.5), (float) finance, 1));

			}
			finalList.add(sellList);
			finalList.add(manageList);
			finalList.add(financeList);
			return finalList;
		} catch (JSONException exception) {
			exception.printStackTrace();
		} catch (NumberFormatException exception) {
			exception.printStackTrace();
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		}

		return null;
	}

}

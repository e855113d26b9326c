/*
 * Parses cost-structure JSON off the UI thread, then builds a five-bar percentage chart on the
 * owning RatioBarView's board. parseCostStructure writes source, percentTexts, minRatio and
 * maxRatio onto the owner and returns x labels and bar groups in a map. onPostExecute reads those
 * owner fields to style the chart and set the Y range, then shows the board and signals the
 * handler. A null result leaves the board invisible and sends no message.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CostStructureTask extends AsyncTask {

	final RatioBarView owner;
	private final BaseActivity activity;
	private final Handler handler;

	CostStructureTask(RatioBarView ratioBarView,BaseActivity baseActivity,Handler handler) {
		this.owner = ratioBarView;
		this.activity = baseActivity;
		this.handler = handler;
	}

	/**
	 * execute is called with a String[], so the varargs array arrives as that String[] and the
	 * cast holds.
	 */
	protected final Object doInBackground(Object [] params) {
		return parseCostStructure((String[]) params);
	}

	/**
	 * Runs on the UI thread after doInBackground; a null map means parsing failed or there was no
	 * detail entry, so nothing is drawn.
	 */
	protected final void onPostExecute(Object result) {
		HashMap res = (HashMap) result;
		super.onPostExecute(res);
		if (res != null) {
			List datasets = (ArrayList) res.get("list_data2");
			List datax = (ArrayList) res.get("list_data1");
			BaseBoard board = this.owner.board;

			int threeColor = this.owner.nightMode;
			// The x labels passed here come from list_data1, whose positions 1 to 5 match the
			// DataBar x values.
			ChartUtils.applyThickBoardStyle(this.activity, board, 6, "百分比(%)", "", "", datax);
			this.owner.chart = new BarChart();
			this.owner.chart.setDatasets(datasets);
			this.owner.chart.setShowZeroY(true);
			this.owner.chart.getLabelPaint().setTextSize(
					30.0F * AppConfig.getThirdScreenWidth());
			this.owner.chart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
			this.owner.chart.setShowLabelByIndex(0, true);
			this.owner.chart.getZeroYPaint().setStrokeWidth(
					5.0F * AppConfig.getThirdScreenWidth());
			// In night mode the bar labels also get setLabelColor; in day mode only the paints are
			// set.
			if (this.owner.nightMode == 1) {
				this.owner.chart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(R.color.NightTextColor));
				this.owner.chart.getLabelPaint().setColor(
						this.activity.getResources().getColor(R.color.NightTextColor));
				this.owner.chart.setLabelColor(this.activity.getResources()
						.getColor(R.color.NightTextColor));
			} else {
				this.owner.chart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(R.color.black));
				this.owner.chart.getLabelPaint().setColor(
						this.activity.getResources().getColor(R.color.black));
			}
			// Both limits are widened away from the data. Example: maxRatio 60 gives a top of 63;
			// minRatio 10 gives a bottom of 8, and minRatio -5 gives -6.
			ChartUtils.setYAxisLabels(
					this.activity,
					1.05 * this.owner.maxRatio,
					this.owner.minRatio > 0.0 ? 0.8 * this.owner.minRatio : 1.2 * this.owner.minRatio,
					6,this.owner.board, true, false, 0.0, 0.0, false, false);
			this.owner.board.setSplitLenght(8);
			this.owner.board.addChart(this.owner.chart, 0);
			this.owner.board.setVisibility(View.VISIBLE);
			this.owner.board.postInvalidate();
			// Sent only after the board has been made visible, so a message with what 0 means the
			// chart is in place.
			this.handler.sendEmptyMessage(0);
			this.owner.titleView.setText(this.owner.source);
		}
	}

	/**
	 * Returns null on any exception, including a field that doesn't parse as a number, or when the
	 * first detail entry is missing or empty.
	 */
	private HashMap parseCostStructure(String... params) {
		try {

			JSONObject json = new JSONObject(params[0]);

			// Written from the background thread and read later in onPostExecute to fill the
			// title.
			this.owner.source = JsonHelper.getStringOrEmpty(json, "source");

			JSONObject costObj = JsonHelper.getJsonObject(json,
					"lately_cost_structure");
			JSONArray jsonArr = JsonHelper.getJsonArray(costObj, "detail");

			// Only the first element of lately_cost_structure.detail is used.
			JSONObject restObj = JsonHelper.getJsonObjectAt(jsonArr, 0);
			if (restObj == null || restObj.length() == 0) {
				return null;
			}
			double costWithDe = Double.parseDouble(JsonHelper
					.getStringOrEmpty(restObj, "cost_with_deprecate"));
			double rdExpens = Double.parseDouble(JsonHelper.getStringOrEmpty(
					restObj, "rd_expense"));
			double sgaExpense = Double.parseDouble(JsonHelper
					.getStringOrEmpty(restObj, "sga_expense"));
			double advertising = Double.parseDouble(JsonHelper
					.getStringOrEmpty(restObj, "advertising"));
			double finanExpense = Double.parseDouble(JsonHelper
					.getStringOrEmpty(restObj, "finance_expense"));
			// Absolute values make the denominator non-negative, while each bar keeps its own
			// sign. Example: 60, 10, 20, 5 and -5 give totalFin 100 and bars of 60, 10, 20, 5 and
			// -5 percent. If all five are zero, every ratio is NaN.
			double total = Math.abs(costWithDe) + Math.abs(rdExpens)
					+ Math.abs(sgaExpense) + Math.abs(advertising);
			double totalFin = total + Math.abs(finanExpense);
			HashMap map = new HashMap();
			List list1 = new ArrayList();
			list1.add(new DataTxtLabel(1.0F, "成本含折旧"));
			list1.add(new DataTxtLabel(2.0F, "研发费用"));
			list1.add(new DataTxtLabel(3.0F, "销售管理费用"));
			list1.add(new DataTxtLabel(4.0F, "广告费用"));
			list1.add(new DataTxtLabel(5.0F, "财务费用"));
			List list2 = new ArrayList();
			List data1 = new ArrayList();
			// Holds the same two-decimal strings used as the bar labels, in bar order.
			this.owner.percentTexts = new String[5];
			// Each group holds one bar, and its colour index matches its position 0 to 4 in
			// owner.colors.
			DataBar[] groups1 = { new DataBar(1.0F,
					(float) (costWithDe / totalFin * 100), this.owner.colors[0],
					DecimalRounding.toTwoDecimalString(costWithDe / totalFin * 100)) };
			DataBar[] groups2 = { new DataBar(2.0F, (float) (rdExpens
					/ totalFin * 100), this.owner.colors[1], DecimalRounding
					.toTwoDecimalString(rdExpens / totalFin * 100)) };

			DataBar[] groups3 = { new DataBar(3.0F, (float) (sgaExpense
					/ totalFin * 100), this.owner.colors[2], DecimalRounding
					.toTwoDecimalString(sgaExpense / totalFin * 100)) };

			DataBar[] groups4 = { new DataBar(4.0F, (float) (advertising
					/ totalFin * 100), this.owner.colors[3], DecimalRounding
					.toTwoDecimalString(advertising / totalFin * 100)) };

			DataBar[] groups5 = { new DataBar(5.0F, (float) (finanExpense
					/ totalFin * 100), this.owner.colors[4], DecimalRounding
					.toTwoDecimalString(finanExpense / totalFin * 100)) };
			list2.add(groups1);
			list2.add(groups2);
			list2.add(groups3);
			list2.add(groups4);
			list2.add(groups5);
			this.owner.percentTexts[0] = DecimalRounding
					.toTwoDecimalString(costWithDe / totalFin * 100);
			this.owner.percentTexts[1] = DecimalRounding
					.toTwoDecimalString(rdExpens / totalFin * 100);
			this.owner.percentTexts[2] = DecimalRounding
					.toTwoDecimalString(sgaExpense / totalFin * 100);
			this.owner.percentTexts[3] = DecimalRounding
					.toTwoDecimalString(advertising / totalFin * 100);
			this.owner.percentTexts[4] = DecimalRounding
					.toTwoDecimalString(finanExpense / totalFin * 100);
			map.put("list_data1", list1);
			map.put("list_data2", list2);
			data1.add(Double.valueOf(costWithDe / totalFin * 100));
			data1.add(Double.valueOf(rdExpens / totalFin * 100));
			data1.add(Double.valueOf(sgaExpense / totalFin * 100));
			data1.add(Double.valueOf(advertising / totalFin * 100));
			data1.add(Double.valueOf(finanExpense / totalFin * 100));
			// Sorting ascending puts the smallest ratio first and the largest last; data1 serves
			// only to find these two bounds.
			Collections.sort(data1, new DoubleComparator(this));
			this.owner.maxRatio = ((Double) data1.get(data1.size() - 1)) .doubleValue();
			this.owner.minRatio = ((Double) data1.get(0)).doubleValue();
			return map;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

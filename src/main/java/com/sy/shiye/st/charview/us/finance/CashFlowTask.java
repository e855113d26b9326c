/*
 * Turns five-year free cash flow JSON into one bar per reporting period for CashFlowView.
 * parseCashFlow runs in the background and writes source, count, labels, unit and the scaled range
 * onto the owner. onPostExecute then runs on the main thread: it styles the owner's board, pads
 * the y range and adds a BarChart at layer 0. It then reveals the board, signals the handler with
 * 0 and sets the title to the source.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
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

final class CashFlowTask extends AsyncTask{
	final CashFlowView owner;
	
	private final BaseActivity activity;
	private final Handler handler;

	CashFlowTask(CashFlowView caller, BaseActivity activity, Handler handler){
		owner = caller;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseCashFlow((String[])params);
	}
	
	@Override
	protected final void onPostExecute(Object param) {
		List data = (List) param;
		super.onPostExecute(data);
		if (data != null) {
			BaseBoard chartBoard = owner.chartBoard;
			// Bars sit at positions 1 through count, so the axis needs one extra slot: five
			// periods give six.
			int pointCount = owner.count + 1;
			// The left axis caption gets the unit in parentheses only when unit is non-empty.
			String leftYAnnotation = CommonUtils.isEmpty(owner.unit) ? "\u91D1\u989D" : "\u91D1\u989D("+((CashFlowView) owner).unit + ")";
			String rightYAnnotation = "";
			String xAnnotation = "";
			List labels = owner.labels;
			int type = owner.themeMode;
			ChartUtils.applyThickBoardStyle(activity, chartBoard, pointCount, leftYAnnotation, rightYAnnotation, xAnnotation, labels);
			BarChart barChart = new BarChart();
			barChart.setDatasets(data);
			barChart.setShowZeroY(true);
			barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			barChart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
			barChart.setShowLabelByIndex(0, true);
			barChart.getZeroYPaint().setStrokeWidth(AppConfig.getThirdScreenWidth() * 5);
		
			if (owner.themeMode == 1) {
				barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.white));
				barChart.setLabelColor(activity.getResources().getColor(R.color.white));
			} else {
				barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chartview_zeroline_color));
			}
	
			// Both bounds get headroom: a positive max grows by 10% and a negative one shrinks by
			// 10%, while a negative min drops by 30% and a positive one by 20%. A max of 50 and a
			// min of -20 become 55 and -26.
			double maxValue = owner.maxValue > 0.0D ? 1.1D * owner.maxValue : 0.9D * owner.maxValue;
			double minValue = owner.minValue < 0.0D ? 1.3D * owner.minValue : 0.8D * owner.minValue;
			int count = owner.count;
			boolean flag = false;
			boolean flag2 = false;
			double offsetBottom = 0.0D;
			double offsetV = 0.0D;
			boolean flagPercent = false;
			boolean flagKM = false;
			ChartUtils.setYAxisLabels(activity, maxValue, minValue, count, chartBoard, flag, flag2, offsetBottom, offsetV, flagPercent, flagKM);
			owner.barChart = barChart;
			chartBoard.addChart(barChart, 0);
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();
			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.dataSource);
		}
	}

	private List parseCashFlow(String... params) {
		try {
			JSONObject json = new JSONObject(params[0]);
			owner.dataSource = JsonHelper.getStringOrEmpty(json, "source");
			JSONObject elem = JsonHelper.getJsonObject(json, "five_year_cash_flow");

			// If the range block or its numbers are missing, the error is logged and the owner's
			// maxValue and minValue keep their prior values, 0 on a new view.
			try {
				JSONObject rangeObj = JsonHelper.getJsonObject(elem, "range");
				JSONObject freeCashFlow = JsonHelper.getJsonObject(rangeObj, "free_cash_flow");
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(freeCashFlow, "max"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(freeCashFlow, "min"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String[] from = new String[] { "free_cash_flow", "end_date" };
			String[] to = new String[] { "netCashFlow", "reportTime" };

			JSONArray array = JsonHelper.getJsonArray(elem, "detail");
			List list = JsonListMapper.toMapList(from, to, array);

			if (list == null || list.size() == 0) {
				return null;
			}

			owner.labels = new ArrayList();
			List result = new ArrayList(); // one DataBar[] per entry

			owner.count = list.size();

			DataBar[] bars;
			HashMap item;
			// The range, scaled by 1,000,000, is split into max, min, unit and divisor. Each bar's
			// value is then amount*1,000,000/divisor, so with a divisor of 1,000,000 an amount of
			// 12.5 plots as 12.5.
			String[] flags = ChartUtils.splitAmountWithUnit((owner.maxValue * 1000000.0D), owner.minValue * 1000000.0D);
			double mut = Double.parseDouble(flags[3]);
			owner.maxValue = Double.parseDouble(flags[0]);
			owner.minValue = Double.parseDouble(flags[1]);
			owner.unit = flags[2];

			for (int i = 0; i < owner.count; i++) {
				// Every period adds an array even when it holds no bar, keeping result indexes
				// aligned with labels and positions.
				bars = new DataBar[1];

				item = (HashMap) list.get(i);

				// 获取每项对应值，无值不append值标签
				if (!CommonUtils.isEmpty((String) item.get("netCashFlow"))) {
					// A non-empty netCashFlow must parse as a number, or the exception escapes the
					// JSONException handler.
					double value = Double.parseDouble((String) item.get("netCashFlow")) * 1000000.0D / mut;
					DataBar bar = new DataBar(i + 1, (float) value, ChartUtils.getSkinColorId(activity, "_onebar"), DecimalRounding.toOneDecimalString(value));

					bars[0] = bar;
				}

				// label
				DataTxtLabel label = new DataTxtLabel(i + 1, ((String) item.get("reportTime")).substring(0, 4));
				owner.labels.add(label);

				result.add(bars);
			}

			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}

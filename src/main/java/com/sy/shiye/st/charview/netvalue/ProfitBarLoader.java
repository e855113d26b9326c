/*
 * Parses the income and net-profit JSON on a background thread and builds the two-series bar chart
 * on the UI thread. doInBackground calls parseBars, which writes maxValue, minValue, source, unit,
 * dataCount and xLabels into the page as side effects and returns one DataBar[2] per report
 * period. onPostExecute then reads those fields to style the board, size the Y axis, attach the
 * chart and signal the handler. A null result leaves the board invisible and sends no message.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：收入和净利润柱状图
 */
final class ProfitBarLoader extends AsyncTask {
	ProfitBarLoader(ProfitBarView netProfitPage, BaseActivity activity, Handler handler) {
		this.page = netProfitPage;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(
			Object... status) {
		// execute is given a String[] holding the JSON at index 0, and that array arrives here as
		// the varargs array, so the cast back to String[] holds.
		return parseBars((String[]) status);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<DataBar[]> datas = (List) result;
		super.onPostExecute(datas);
		if (datas != null) {
			BaseBoard chartBoard = page.chartBoard;
			// Bars stand at x = 1..dataCount, so the board gets one more tick than there are
			// periods, e.g. 5 ticks for 4 periods.
			int TickCount = page.dataCount + 1;
			// The unit chosen during parsing goes in parentheses after the title; an empty unit
			// leaves just 金额.
			String LeftYLabelName = CommonUtils
					.isEmpty(page.unit) ? "金额"
					: ("金额(" + page.unit + ")");
			List BottomXTextLabels = page.xLabels;
			int nightMode = page.nightMode;
			ChartUtils.applyThickBoardStyle(this.activity, chartBoard,
					TickCount, LeftYLabelName, "", "", BottomXTextLabels);
			// A new BarChart is stored on the page, so the legend toggle listeners act on this
			// instance.
			page.barChart = new BarChart();
			page.barChart.setDatasets(datas);
			page.barChart.setShowZeroY(true);
			page.barChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 30.0F);
			page.barChart
					.setBarMinPadding(AppConfig.getThirdScreenWidth() * 50.0F);
			// Only series 0 is switched on here, matching the initial incomeState of 2 and the
			// shown icon on the income legend button.
			page.barChart.setShowLabelByIndex(0, true);
			page.barChart.getZeroYPaint().setStrokeWidth(
					AppConfig.getThirdScreenWidth() * 5.0F);
			if (page.nightMode == 1) {
				page.barChart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(R.color.night_text2));
				page.barChart.getLabelPaint().setColor(
						this.activity.getResources().getColor(R.color.night_text2));
				page.barChart.setLabelColor(this.activity
						.getResources().getColor(R.color.night_text2));
			} else {
				page.barChart.getZeroYPaint().setColor(
						this.activity.getResources().getColor(R.color.day_text3));
				page.barChart.getLabelPaint().setColor(
						this.activity.getResources().getColor(R.color.day_text3));
			}
			// The requested top is 20% above the scaled maximum (a max of 50 gives 60), leaving
			// room above the tallest bar; the minimum is passed unchanged.
			ChartUtils.setYAxisLabels(this.activity,
					page.maxValue * 1.2D,
					page.minValue,
					page.dataCount, chartBoard, false, false,
					0.0D, 0.0D, false, false);
			chartBoard.addChart(page.barChart, 0);
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();
			// Message 0 tells the caller's handler that the chart is ready; it is sent only after
			// a successful parse.
			this.handler.sendEmptyMessage(0);
			TextView chartNotesLable = (TextView) page.rootView
					.findViewById(R.id.chartNotesLable);
			chartNotesLable.setText(page.source);
			if (page.nightMode == 1) {
				chartNotesLable.setTextColor(this.activity.getResources()
						.getColor(R.color.night_text2));
			}
		}
	}

	/**
	 * Runs off the UI thread and writes the page fields directly; onPostExecute reads them only
	 * after this returns. Any JSONException or RuntimeException, such as a missing or non-numeric
	 * income or profit (parseDouble throws on null and on bad text), discards all rows and returns
	 * null.
	 */
	private List parseBars(String... jsonData) {
		try {
			// maxvalue
			// minvalue
			// assetsList: income收入 profit净利润 reportTime日期
			JSONObject jo = new JSONObject(jsonData[0]);
			// The bounds and source have their own try, so a failure here is only logged. The
			// fields keep what they held (0.0 and null on a fresh page), and row parsing
			// continues.
			try {
				page.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "maxvalue"));
				page.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "minvalue"));
				page.source = JsonHelper.getStringOrEmpty(jo, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] fields = { "income", "profit", "reportTime" };
			String[] mapStrings = { "income", "profit", "reportTime" };
			List datas = JsonListMapper.toMapList(fields, mapStrings,
					JsonHelper.getJsonArray(jo, "assetsList"));
			// A missing or empty assetsList yields null, and the board stays hidden.
			if ((datas == null) || (datas.size() == 0)) {
				return null;
			}
			page.xLabels = new ArrayList<>();
			List barsList = new ArrayList<DataBar[]>();
			page.dataCount = datas.size();
			// The result array holds the scaled max, scaled min, unit name and divisor at indexes
			// 0 to 3. Every row value below is divided by that same divisor, so bars, labels and
			// axis share one unit.
			String[] maxMinUnit = ChartUtils.splitAmountWithUnit(page.maxValue,
					page.minValue);
			double unitValue = Double.parseDouble(maxMinUnit[3]);
			page.maxValue = Double.parseDouble(maxMinUnit[0]);
			page.minValue = Double.parseDouble(maxMinUnit[1]);
			page.unit = maxMinUnit[2];

			for (int i = 0; i < datas.size(); i++) {
				DataBar[] bars = new DataBar[2];
				HashMap rowData = (HashMap) datas.get(i);

				double income = Double
						.parseDouble((String) rowData.get("income")) / unitValue;
				// Both bars of period i share x = i + 1 and carry their scaled value to one
				// decimal as label text. Colours come from the skin keys _twobar1 and _twobar2,
				// the same keys ProfitBarView uses for the legend dots.
				bars[0] = new DataBar(i + 1, (float) income, ChartUtils
						.getSkinColorId(this.activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(income));
				double profit = Double
						.parseDouble((String) rowData.get("profit")) / unitValue;
				bars[1] = new DataBar(i + 1, (float) profit, ChartUtils
						.getSkinColorId(this.activity, "_twobar2"),
						DecimalRounding.toOneDecimalString(profit));
				page.xLabels.add(ChartUtils.makeYearLabel(
						(String) rowData.get("reportTime"), i, datas.size(),
						1.0D));
				barsList.add(bars);
			}
			return barsList;
		} catch (JSONException | RuntimeException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	final ProfitBarView page;
	
	private final BaseActivity activity;
	private final Handler handler;

}

/*
 * Parses the profit-ranking JSON on a background thread into one bar per entry and builds a
 * horizontally scrolling bar chart on the UI thread. parseProfitList stores the bounds, unit,
 * source, dataCount and x labels on the page and returns DataBar[1] rows. onPostExecute uses them
 * to style the board, compute Y divisions, attach the chart with StockClickListener and notify the
 * handler with message 0. A null result leaves the board hidden.
 */
package com.sy.shiye.st.charview.netvalue;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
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
 * 描述：盈利榜 
 */
final class ProfitListLoader extends AsyncTask {
	ProfitListLoader(ProfitListView profitListPage, BaseActivity activity, Handler handler) {
		this.page = profitListPage;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(
			Object... status) {
		// The String[] given to execute is passed through as the varargs array, so this cast
		// holds.
		return parseProfitList((String[]) status);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<DataBar[]> datas = (List) result;
		super.onPostExecute(datas);
		if (datas != null) {
			ScrollBaseBoard chartBoard = page.chartBoard;
			// Bars stand at x = 1.4..dataCount + 0.4, so the board uses one more tick than there
			// are entries.
			int TickCount = page.dataCount + 1;
			String LeftYLabelName = CommonUtils
					.isEmpty(page.unit) ? "金额"
					: ("金额(" + page.unit + ")");
			int nightMode = page.nightMode;
			ChartUtils.applyScrollBoardStyle(this.activity, chartBoard,
					TickCount, LeftYLabelName, "");
			BarChartCanScroll barChart = new BarChartCanScroll(
					this.activity);
			barChart.setDatasets(datas);
			barChart.setShowZeroY(true);
			barChart
					.setBarWidth(AppConfig.getThirdScreenWidth() * 90.0F);
			barChart
					.setBarMinPadding(AppConfig.getThirdScreenWidth() * 80.0F);
			// X labels are set on the board rather than on the chart, one per bar at the bar's own
			// x.
			chartBoard.setxTxtLabel(page.xLabels);
			barChart.setIsShowLabels(0, true);
			barChart.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 26.0F);
			barChart.getZeroYPaint().setStrokeWidth(
					AppConfig.getThirdScreenWidth() * 5.0F);
			barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.day_text3));
			if (page.nightMode == 1) {
				barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.night_text2));
				barChart.getLabelPaint().setColor(
						this.activity.getResources().getColor(R.color.night_text2));
				barChart.setxLabelColor(this.activity.getResources()
						.getColor(R.color.night_text2));
				barChart.setLabelColor(this.activity.getResources()
						.getColor(R.color.night_text2));
			} else {
				barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.day_text3));
				barChart.getLabelPaint().setColor(this.activity.getResources().getColor(R.color.day_text3));
				barChart.setxLabelColor(this.activity.getResources()
						.getColor(R.color.day_text2));
			}
			// Tapping the chart opens the security detail page for the view's stockName.
			barChart.setClickStuff(new StockClickListener(page, this.activity));

			// The bounds are widened before dividing: 20% above the max, and below either 20%
			// further from zero for a negative min or 80% of a non-negative min. For example, max
			// 60 and min -90 give 72 and -108.
			List YLabels = DivisionGetter.getDivision(
					page.maxValue * 1.2D,
					page.minValue < 0.0D ? 
						page.minValue * 1.2D
						: page.minValue * 0.8D, "");
			// The board range takes the last division as its top and the first as its bottom; a
			// null or empty list leaves the range as it was.
			if ((YLabels != null) && (YLabels.size() != 0)) {
				chartBoard
						.setLeftYAxisMax(((DataTxtLabel) YLabels
								.get(YLabels.size() - 1)).getValue());
				chartBoard
						.setLeftYAxisMin(((DataTxtLabel) YLabels.get(0))
								.getValue());
			}
			chartBoard.setLeftYTextLabel(YLabels);

			chartBoard.addChart(barChart, 0);
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();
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
	 * 设置盈利榜数据
	 */
	private List parseProfitList(String... jsonData) {
		// Runs off the UI thread and writes the page fields directly. Bad JSON, a non-numeric
		// value or a missing one (parseDouble throws NullPointerException on null) discards all
		// rows and returns null; other runtime exceptions are not caught here.
		try {
			// maxvalue
			// minvalue
			// profitList: name value
			JSONObject jo = new JSONObject(jsonData[0]);
			// A failure here is only logged; the bounds keep their previous values, 0.0 on a fresh
			// page.
			try {
				page.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "maxvalue"));
				page.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(
						jo, "minvalue"));
				page.source = JsonHelper.getStringOrEmpty(jo, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] fields = { "name", "value" };
			String[] mapStrings = { "name", "value" };
			List datas = JsonListMapper.toMapList(fields, mapStrings,
					JsonHelper.getJsonArray(jo, "profitList"));
			if ((datas == null) || (datas.size() == 0)) {
				return null;
			}
			page.xLabels = new ArrayList<DataTxtLabel>();
			page.valueLabels = new ArrayList<DataTxtLabel>();
			List barsList = new ArrayList<DataBar[]>();
			// When even the max is negative, the top is reset to two thirds of |min| so the axis
			// still reaches above zero; e.g. max -10 and min -90 give a max of 60.
			if (page.maxValue < 0.0D) {
				if (Math.abs(page.maxValue) * 2.0D < Math.abs(page.minValue)) {
					page.maxValue = (Math.abs(page.minValue) - Math
							.abs(page.maxValue));
				}
				page.maxValue = (Math.abs(page.minValue) / 3.0D * 2.0D);
			}
			// Indexes 0 to 3 hold the scaled max, scaled min, unit name and divisor; each value
			// below is divided by that divisor.
			String[] maxMinUnit = ChartUtils.splitAmountWithUnit(page.maxValue,
					page.minValue);
			double unitValue = Double.parseDouble(maxMinUnit[3]);
			page.maxValue = Double.parseDouble(maxMinUnit[0]);
			page.minValue = Double.parseDouble(maxMinUnit[1]);
			page.unit = maxMinUnit[2];
			page.dataCount = datas.size();
			for (int i = 0; i < datas.size(); i++) {
				DataBar[] bars = new DataBar[1];
				HashMap rowData = (HashMap) datas.get(i);
				double value = Double
						.parseDouble((String) rowData.get("value")) / unitValue;
				// The bar and its x label both use i + 1.4 cast to float, so label 0 sits under
				// bar 0 at 1.4, label 1 at 2.4, and so on. Every bar uses the single skin key
				// _pz_tc1.
				bars[0] = new DataBar((float) (i + 1.4), (float) value,
						ChartUtils.getSkinColorId(this.activity, "_pz_tc1"),
						DecimalRounding.toOneDecimalString(value));
				DataTxtLabel xLabel = new DataTxtLabel((float) (i + 1.4),
						(String) rowData.get("name"));
				page.xLabels.add(xLabel);
				barsList.add(bars);
			}
			return barsList;
		} catch (JSONException | NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	final ProfitListView page;
	
	private final BaseActivity activity;
	private final Handler handler;

}

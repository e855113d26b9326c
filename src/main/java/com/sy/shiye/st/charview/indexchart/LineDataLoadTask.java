/*
 * Turns a JSON payload into three parallel point series, then, on the UI thread, builds one
 * LineChart per series on the owning LineChartPanel's board. parseData runs in the background and
 * writes maxValue, minValue, sourceText, labels, extraList and dataCount into the panel.
 * onPostExecute then reads those values to style the board, set the y axis and show the board.
 * After the board becomes visible, it sends message 0 through the given Handler. A null parse
 * result skips all drawing, so the board stays hidden.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LineDataLoadTask extends AsyncTask {
	final LineChartPanel owner;
	private final BaseActivity activity;
	private final Handler handler;

	LineDataLoadTask( LineChartPanel lineChartPanel, BaseActivity activity, Handler handler) {
		this.owner = lineChartPanel;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... jsonStr) {
		// LineChartPanel calls execute with a String array, so the varargs array can be cast. Only
		// its first element is used.
		return this.parseData((String[]) jsonStr);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List lineData = (List) result;
		super.onPostExecute(lineData);

		if (lineData != null) {
			BaseBoard chartBoard = this.owner.chartBoard;
			// realDataCnt is the row count written by parseData, for example 24 for 24 rows. It
			// sets the number of slots on the board and on the y axis.
			int realDataCnt = this.owner.dataCount;

			ChartUtils.applyThickBoardStyle(this.activity, this.owner.chartBoard,
					realDataCnt, "百分比", "", "", this.owner.labels);

			// 第一个指标
			this.owner.firstChart = new LineChart();
			// The three series are taken by position, in the order parseData adds them.
			this.owner.firstChart.setDataSets((List) lineData.get(0));
			// setLineWidth is called again below with the same value, and that later call is the
			// one that stays.
			this.owner.firstChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.firstChart.setLineColor(ChartUtils.getSkinColorId(
					activity, "_linec" + 1));

			// 显示网格
			this.owner.firstChart.setDisPlayGrid(true);

			this.owner.firstChart.getGridPaint().setColor(
					ChartUtils.getSkinColorId(activity, "_one_gridc"));
			this.owner.firstChart.getGridPaint().setStrokeWidth(2f);
			this.owner.firstChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			this.owner.firstChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.firstChart.setPointInColor(activity.getResources()
					.getColor(R.color.white));
			this.owner.firstChart.getLabelPaint().setTextSize(15 * 2 * AppConfig.getThirdScreenWidth());
			// Only the first series starts with labels shown, matching firstToggle = 2 and the
			// selected first legend button.
			this.owner.firstChart.setShowLabel(true);
			
			// 第二个指标
			this.owner.secondChart = new LineChart();
			this.owner.secondChart.setDataSets((List) lineData.get(1));
			this.owner.secondChart.setLineColor(ChartUtils.getSkinColorId(
					activity, "_linec2"));

			this.owner.secondChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			this.owner.secondChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.secondChart.setPointInColor(activity.getResources()
					.getColor(R.color.white));
			this.owner.secondChart.getLabelPaint().setTextSize(15 * 2 * AppConfig.getThirdScreenWidth());

			// 第三个指标
			this.owner.thirdChart = new LineChart();
			this.owner.thirdChart.setDataSets((List) lineData.get(2));
			// This unscaled width is replaced by the scaled width set a few lines below.
			this.owner.thirdChart.setLineWidth(5);
			this.owner.thirdChart.setLineColor(ChartUtils.getSkinColorId(
					activity, "_linec3"));
			this.owner.thirdChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			this.owner.thirdChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			this.owner.thirdChart.setPointInColor(activity.getResources()
					.getColor(R.color.white));
			this.owner.thirdChart.getLabelPaint().setTextSize(15 * 2 * AppConfig.getThirdScreenWidth());
			
			// 处理夜间主题
			if (this.owner.darkMode == 1) {
				this.owner.firstChart.setLabelColor(this.activity.getResources()
						.getColor(R.color.deep_gray));

				this.owner.secondChart.setLabelColor(this.activity
						.getResources().getColor(R.color.deep_gray));

				this.owner.thirdChart.setLabelColor(this.activity.getResources()
						.getColor(R.color.deep_gray));

				this.owner.firstChart.getGridPaint().setAlpha(30);
			}

			chartBoard.addChart(this.owner.firstChart, 0);
			chartBoard.addChart(this.owner.secondChart, 0);
			chartBoard.addChart(this.owner.thirdChart, 0);

			// The top of the axis is maxValue times 1.2, so a maxvalue of 10 gives a top of 12.
			// The bottom stays at minValue.
			ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue * 1.2,
					this.owner.minValue, realDataCnt, chartBoard, true, false,
					0, 0, true, false);

			// The board was kept invisible until now, so it is shown only with charts and axis
			// labels already attached.
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();

			// 发送加载完成消息
			this.handler.sendEmptyMessage(0);

			// The unit text is the payload's source field, stored in sourceText by parseData.
			TextView unitLabel = (TextView) this.owner.rootView
					.findViewById(R.id.yFlowUnitText);
			unitLabel.setText(this.owner.sourceText);

			if (owner.darkMode == 1) {
				unitLabel.setTextColor(this.activity.getResources().getColor(R.color.deep_gray));
			}
		}

	}

	private List parseData(String... args) {

		String str = args[0];

		JSONObject rate3MonthsJson = null;
		List rate3MonthsList = null;

		try {
			rate3MonthsJson = new JSONObject(str);

			// The header fields share one try block. A bad maxvalue also leaves minValue and
			// sourceText unset, while the series are still parsed.
			try {
				this.owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(rate3MonthsJson, "maxvalue"));

				this.owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(rate3MonthsJson, "minvalue"));

				this.owner.sourceText = JsonHelper.getStringOrEmpty(
						rate3MonthsJson, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			JSONArray mall = JsonHelper.getJsonArray(rate3MonthsJson,
					"baseCurrencyIndexList");

			// JsonListMapper gets two parallel key arrays. The loop below reads rate, value, index
			// and fdTime from each resulting map.
			String[] keysAtrr = new String[] { "rate", "value", "index",
					"reportTime" };
			String[] valusAttr = new String[] { "rate", "value", "index",
					"fdTime" };
			rate3MonthsList = JsonListMapper.toMapList(keysAtrr, valusAttr, mall);

			// Returning here leaves labels, extraList and dataCount as they were; only the header
			// values may already have been written.
			if (rate3MonthsList == null || rate3MonthsList.size() == 0)
				return null;

			this.owner.labels = new ArrayList();
			this.owner.extraList = new ArrayList();
			this.owner.dataCount = rate3MonthsList.size();

			List moneySupplyList = new ArrayList();

			List val1 = new ArrayList();
			List val2 = new ArrayList();
			List val3 = new ArrayList();

			// Each row adds one point to each of the three series at x = i + 0.5 (row 2 lands at
			// 2.5) and one sampled month label to owner.labels.
			for (int i = 0; i < rate3MonthsList.size(); ++i) {
				HashMap m = (HashMap) rate3MonthsList.get(i);
				// 把制定月份加入采样的标签值
				this.owner.labels.add(ChartUtils.makeSampledYearMonthLabel(
						(String) m.get("fdTime"), i, 1, rate3MonthsList.size()));

				// 第一个指标值
				double value1 = Double.parseDouble((String) m.get("rate"));
				// 第二个指标值
				double value2 = Double.parseDouble((String) m.get("value"));
				// 第三个指标值
				double value3 = Double.parseDouble((String) m.get("index"));

				// With a single row, the i == 0 case is taken first, so that lone point gets no
				// value label.
				if (i == 0) {
					// 第一个点
					// 不显示标签
					val1.add(new DataPoint("", (i + 0.50f), (float) value1,
							0));

					val2.add(new DataPoint("", (i + 0.50f), (float) value2,
							0));

					val3.add(new DataPoint("", (i + 0.50f), (float) value3,
							0));
				} else if (i == rate3MonthsList.size() - 1) {
					// 最后一个点 显示标签
					val1.add(new DataPoint(DecimalRounding.toOneDecimalString(value1)+"%", (i + 0.50f), (float) value1,
							0));

					val2.add(new DataPoint(DecimalRounding.toOneDecimalString(value2)+"%", (i + 0.50f), (float) value2,
							0));

					val3.add(new DataPoint(DecimalRounding.toOneDecimalString(value3)+"%", (i + 0.50f), (float) value3,
							0));
					
				} else {
					// 中间的点
					// 不显示
					val1.add(new DataPoint("", (i + 0.50f), (float) value1,
							0));

					val2.add(new DataPoint("", (i + 0.50f), (float) value2,
							0));

					val3.add(new DataPoint("", (i + 0.50f), (float) value3,
							0));
				}
			}

			// The order added here decides which series firstChart, secondChart and thirdChart
			// receive.
			moneySupplyList.add(val1);
			moneySupplyList.add(val2);
			moneySupplyList.add(val3);

			return moneySupplyList;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

}

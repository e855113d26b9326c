/*
 * Turns debt-to-asset JSON into a percentage line chart for AssetDebtRatioView, choosing a yearly
 * or quarterly block by the owner's periodType. parseDebtRatio runs in the background, records
 * source, range, count and axis labels on the owner, and returns one DataPoint per period that has
 * a numeric rate. onPostExecute then runs on the main thread: it styles the board, builds and
 * colours a LineChart with grid and under-line shading, and sets the y labels. It then attaches
 * the chart to the owner and board, reveals the board and signals the handler.
 */
package com.sy.shiye.st.charview.us.finance;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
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

final class DebtRatioTask extends AsyncTask {
	final AssetDebtRatioView owner;

	private final BaseActivity activity;
	private final Handler handler;

	DebtRatioTask(AssetDebtRatioView caller, BaseActivity activity, Handler handler) {
		owner = caller;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseDebtRatio((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object param) {
		List data = (List) param;
		super.onPostExecute(data);
		if (data != null) {
			BaseBoard chartBoard = owner.chartBoard;
			// Points sit at i+0.5, so count slots cover them: five periods put points at 0.5
			// through 4.5 on a five-slot axis.
			int pointCount = owner.count;
			String leftYAnnotation = "\u767e\u5206\u6BD4(%)";
			String rightYAnnotation = "";
			String xAnnotation = "";
			List labels = owner.labels;
			int type = owner.themeMode;
			ChartUtils.applyThickBoardStyle(activity, chartBoard, pointCount, leftYAnnotation, rightYAnnotation,
					xAnnotation, labels);
			LineChart lineChart = new LineChart();
			List dataSets = data;
			lineChart.setDataSets(dataSets);
			int lineColor = ChartUtils.getSkinColorId(activity, "_linec1");
			lineChart.setLineColor(lineColor);
			Paint labelPaint = lineChart.getLabelPaint();
			float textSize = 30.0F * AppConfig.getThirdScreenWidth();
			labelPaint.setTextSize(textSize);
			int gridColor = ChartUtils.getSkinColorId(activity, "_one_gridc");
			lineChart.getGridPaint().setColor(gridColor);
			lineChart.getGridPaint().setStrokeWidth(2.0F);
			int pointSize = (int) (7.0F * AppConfig.getThirdScreenWidth());
			lineChart.setPointSize(pointSize);
			float lineWidth = 5.0F * AppConfig.getThirdScreenWidth();
			lineChart.setLineWidth(lineWidth);
			lineChart.setDisPlayGrid(true);
			lineChart.setDisplayUnderLineShadow(true);
			lineChart.setAlphaValue(100);
			int colorFrom = ChartUtils.getSkinColorId(activity, "_one_shdowc1");
			lineChart.setUnderLineFromColor(colorFrom);
			int colorTo = ChartUtils.getSkinColorId(activity, "_one_shdowc2");
			lineChart.setUnderLineToColor(colorTo);
			lineChart.setShowLabel(true);
			int pointColor = activity.getResources().getColor(R.color.chart_bar_color);
			lineChart.setPointInColor(pointColor);
			// Theme 1 uses white labels and fades the grid to alpha 30.
			if (owner.themeMode == 1) {
				int labelColor = activity.getResources().getColor(R.color.white);
				lineChart.setLabelColor(labelColor);
				lineChart.getGridPaint().setAlpha(30);
			}
			// Only the top gets 5% headroom, so a max of 60 becomes 63 while the min is used as
			// given.
			double maxValue = 1.05D * owner.maxValue;
			double minValue = owner.minValue;
			int count = owner.count;
			boolean flag = true;
			boolean flag2 = false;
			double offsetBottom = 0.0D;
			double offsetV = 0.0D;
			boolean flagPercent = true;
			boolean flagKM = false;
			ChartUtils.setYAxisLabels(activity, maxValue, minValue, count,
					chartBoard, flag, flag2, offsetBottom, offsetV, flagPercent,
					flagKM);
			// DebtRatioToggleListener switches labels on this stored chart.
			owner.lineChart = lineChart;
			chartBoard.addChart(lineChart, 0);
			chartBoard.setVisibility(View.VISIBLE);
			chartBoard.postInvalidate();
			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.dataSource);
		}
	}

	private List parseDebtRatio(String... json) {
		try {
			JSONObject elem = new JSONObject(json[0]);
			owner.dataSource = JsonHelper.getStringOrEmpty(elem, "source");

			JSONObject periodObject = null;
			if (owner.periodType == 2) {
				periodObject = JsonHelper.getJsonObject(elem, "five_year_asset"); // 五年
			} else {
				periodObject = JsonHelper.getJsonObject(elem, "five_quarter_asset"); // 五季度
			}

			// A missing or non-numeric range is logged and leaves the owner's previous max and
			// min, which start at 0.
			try {
				JSONObject rangeObject = JsonHelper.getJsonObject(periodObject, "range");
				JSONObject debtObject = JsonHelper.getJsonObject(rangeObject, "debt_to_asset");
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(debtObject, "max"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(debtObject, "min"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			String[] from = new String[] { "debt_to_asset", "end_date", "quarterly_indicator" };
			String[] to = new String[] { "liabilitiesRate", "reportTime", "quarterly_indicator" };
			// quarterly_indicator keeps its own name and is used only for quarterly labels.
			List list = JsonListMapper.toMapList(from, to, JsonHelper.getJsonArray(periodObject, "detail"));

			if (list == null || list.size() == 0) {
				return null;
			}

			owner.labels = new ArrayList();
			// count is the number of records, not of points, so a skipped rate still reserves its
			// slot on the axis.
			owner.count = list.size();
			List dataSets = new ArrayList();

			for (int i = 0; i < owner.count; i++) {
				HashMap info = (HashMap) list.get(i);
				if (owner.periodType == 2) { // 五年
					DataTxtLabel y = new DataTxtLabel((float) ((double) i + 0.5D), ((String) info.get("reportTime")).substring(0, 4));
					owner.labels.add(y);
				} else { // 五季度
					// Quarterly labels are the first four characters of reportTime, then Q, then
					// the indicator; reportTime must have at least four characters.
					DataTxtLabel x = new DataTxtLabel((float) ((double) i + 0.5D), ((String) info.get("reportTime")).substring(0, 4) + "Q"
									+ (String) info.get("quarterly_indicator"));
					owner.labels.add(x);
				}

				// An entry without a numeric liabilitiesRate gets no point; its label is still
				// added.
				double value;
				try {
					value = Double.parseDouble((String) info.get("liabilitiesRate"));
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
				// The rate is plotted unscaled, with its rounded text as the point label; the last
				// argument is 1 for every point.
				DataPoint point = new DataPoint(DecimalRounding.toOneDecimalString(value), (float) ((double) i + 0.5D), (float) value, 1);

				dataSets.add(point);
			}

			// The list holds DataPoint objects directly, unlike the bar tasks, which return one
			// array per period. It is still returned, empty, when no rate parses.
			return dataSets;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Builds a bar chart of holdings per report period synchronously. The board starts invisible, is
 * filled with scaled bars, quarter labels and y-axis labels, and becomes visible only once all of
 * that has succeeded. Any parse or drawing error leaves the board hidden and logs the exception,
 * while the source line below it still shows if it was read first.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

import org.json.JSONObject;

/**
 * 机构持股量柱状图，每个报告期一根柱子。
 */
public final class InstitutionHoldingChartView {
	private final LinearLayout rootView;
	final BaseBoard board;

	public InstitutionHoldingChartView(BaseActivity activity, String data) {
		rootView = new LinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		board = new BaseBoard(activity, null);
		board.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				activity.screenHeight / 11 * 4));
		board.setVisibility(View.INVISIBLE);
		rootView.addView(board);
		TextView sourceView = new TextView(activity);
		sourceView.setTextColor(activity.getResources().getColor(R.color.main_common_gray));
		rootView.addView(sourceView);
		try {
			JSONObject json = new JSONObject(data);
			sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
			List rows = JsonListMapper.toMapList(new String[] { "holding", "reportTime" },
					new String[] { "holding", "reportTime" }, JsonHelper.getJsonArray(json, "list"));
			String[] scaled = ChartUtils.splitAmountWithUnit(Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue")),
					Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue")));
			// Every holding is divided by the same unit divisor; an empty scaled[2] gives the
			// plain axis title without a unit in brackets.
			double divisor = Double.parseDouble(scaled[3]);
			List labels = new ArrayList();
			List bars = new ArrayList();
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				double value = Double.parseDouble((String) row.get("holding")) / divisor;
				bars.add(new DataBar[] { new DataBar(i + 1, (float) value, ChartUtils.getSkinColorId(activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(value)) });
				labels.add(ChartUtils.makeQuarterLabel((String) row.get("reportTime"), i, 1));
			}
			// One more x slot than there are rows, since the bars sit at 1 through n.
			ChartUtils.applyDefaultBoardStyle(activity, board, rows.size() + 1,
					scaled[2].length() == 0 ? "股数" : "股数(" + scaled[2] + ")", "", "", labels);
			BarChart barChart = new BarChart();
			barChart.setDatasets(bars);
			barChart.setShowZeroY(true);
			barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
			barChart.setShowLabelByIndex(0, true);
			// The top of the y axis is 1.2 times the scaled max, so a max of 50 gives an axis top
			// of 60.
			ChartUtils.setYAxisLabels(activity, 1.2D * Double.parseDouble(scaled[0]), Double.parseDouble(scaled[1]),
					rows.size(), board, false, false, 0.0D, 0.0D, false, false);
			board.addChart(barChart, 0);
			board.setVisibility(View.VISIBLE);
			board.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final View getView() {
		return rootView;
	}
}

/*
 * Shows a bubble chart with P/E on the x axis and ROE on the y axis, one bubble per stock built
 * from its P/E, ROE and market value. The constructor inflates the layout, hides the board and
 * starts a PeRoeLoadTask. That task parses the JSON, fills the ROE and P/E bounds, the source text
 * and the current-stock rows, then calls drawChart with the other stocks' bubbles. drawChart
 * styles the board, widens the bounds into axis divisions, adds the current stock as a labelled
 * bubble and reveals the board.
 */
package com.sy.shiye.st.charview.indicator;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BobbleChart;
import com.obbenor.datalib.DataBobble;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PeRoeBobbleView {
	View view;
	BaseBoard board;
	/**
	 * A value of 1 selects the red colour scheme here and in PeRoeLoadTask; any other value uses
	 * the third_board colours.
	 */
	int chartType;
	String source;
	/**
	 * PeRoeLoadTask sets these bounds before it calls drawChart; they stay 0 if parsing fails
	 * first.
	 */
	double roeMin, roeMax, peMin, peMax;
	/**
	 * Holds the rows that match the current stock. Only the first one is drawn.
	 */
	List stocks;

	public final View getView() {
		return view;
	}

	public PeRoeBobbleView(BaseActivity act, String json, Handler handler, String stockCode) {
		view = LayoutInflater.from(act).inflate(R.layout.activity_usstock_detail_bobblechart,
				null);
		board = (BaseBoard) view.findViewById(R.id.usstock_detail_bobble_chart_board);
		// The board stays hidden until drawChart finishes, which happens even when parsing fails.
		board.setVisibility(View.GONE);

		stocks = new ArrayList();

		new PeRoeLoadTask(this, act, stockCode, handler).execute(new String[] { json });
	}

	// configures the board and draws the bubbles; the current stock is appended with its label
	@SuppressWarnings("unchecked")
	void drawChart(BaseActivity activity, List result) {
		BobbleChart chart = new BobbleChart();

		board.setAxisWidth(7*AppConfig.getThirdScreenWidth());
		board.setDisplayLeftYAxis(true);
		board.setLeftLabelPadding((int)(120*AppConfig.getThirdScreenWidth()));
		board.setRightLabelPadding((int)(60*AppConfig.getThirdScreenWidth()));
		board.setAnnotationSize(50*AppConfig.getThirdScreenWidth());
		board.setLeftYAxisTopCir(10*AppConfig.getThirdScreenWidth());
		board.setRightYAxisTopCir(10*AppConfig.getThirdScreenWidth());
		board.setLeftLabelTxtSize(20*AppConfig.getThirdScreenWidth());
		board.setLeftLabelTxtSize(30*AppConfig.getThirdScreenWidth());
		board.setRightLabelTxtSize(30*AppConfig.getThirdScreenWidth());
		board.setxLabelTxtSize(30*AppConfig.getThirdScreenWidth());
		board.setDisplayRightYAxis(false);
		if (chartType == 1) {
			board.setLeftYAxisColor(activity.getResources().getColor(
					R.color.stockDetail_redbg_color));
			board.setLeftYlabelColor(activity.getResources().getColor(
					R.color.stockDetail_redbg_color));
			board.setxAxisColor(activity.getResources().getColor(
					R.color.stockDetail_redbg_color));
			board.setXlabelColor(activity.getResources().getColor(
					R.color.stockDetail_redbg_color));
			board.setLeftYAnnotationColor(activity.getResources().getColor(
					R.color.stockDetail_redbg_color));
		} else {
			board.setLeftYAxisColor(activity.getResources().getColor(
					R.color.third_board_alchart1));
			board.setLeftYlabelColor(activity.getResources().getColor(
					R.color.third_board_textcolor));
			board.setxAxisColor(activity.getResources().getColor(
					R.color.third_board_alchart1));
			board.setXlabelColor(activity.getResources().getColor(
					R.color.third_board_textcolor));
			board.setLeftYAnnotationColor(activity.getResources().getColor(
					R.color.third_board_textcolor));
		}
		double left1 = 0, right1 = 0, left2 = 0, right2 = 0;
		// Each bound moves away from the data whatever its sign. ROE uses 10%: a max of 20 becomes
		// 22, a max of -2 becomes -1.8, a min of 5 becomes 4.5 and a min of -5 becomes -5.5. P/E
		// uses 5%.
		if (roeMax > 0) {
			left1 = roeMax * 1.1;
		} else {
			left1 = roeMax * 0.9;
		}
		if (roeMin > 0) {
			right1 = roeMin * 0.9;
		} else {
			right1 = roeMin * 1.1;
		}

		if (peMax > 0) {
			left2 = peMax * 1.05;
		} else {
			left2 = peMax * 0.95;
		}
		if (peMin > 0) {
			right2 = peMin * 0.95;
		} else {
			right2 = peMin * 1.05;
		}
		// The code treats the first returned label as the axis minimum and the last as the
		// maximum.
		List leftTxtYLabels = DivisionGetter.getDivision(left1, right1, "%");
		
		List xAxis = DivisionGetter.getDivision(left2, right2, "");
		if (xAxis != null) {
			// The x bounds are truncated to whole numbers before they are set.
			board.setxMin((int) ((DataTxtLabel) xAxis.get(0)).getValue());
			board.setxMax((int) ((DataTxtLabel) xAxis.get(xAxis.size() - 1)).getValue());
			board.setxTxtLabel(xAxis);
		}
		if (leftTxtYLabels != null) {

			board.setLeftYAxisMax(((DataTxtLabel) leftTxtYLabels.get(leftTxtYLabels
					.size() - 1)).getValue());
			board.setLeftYAxisMin(((DataTxtLabel) leftTxtYLabels.get(0)).getValue());

		}
		// This is set even when leftTxtYLabels is null.
		board.setLeftYTextLabel(leftTxtYLabels);
		board.setLeftYAnnotation("净资产收益率(LTM)");
		board.setxAnnotation("市盈率(LTM)");
		board.getCharts().clear();

		try {
			// The first current-stock row becomes a bubble labelled with its code and its market
			// value times 1,000,000, formatted, in the _pp_tc1 colour. A parse error is printed,
			// and the chart is drawn without that bubble.
			if (stocks.size() != 0) {

				result.add(new DataBobble(
						(float) Double.parseDouble((String) ((HashMap) stocks
								.get(0)).get("pe")), (float) Double
								.parseDouble((String) ((HashMap) stocks
										.get(0)).get("roe")),
						DecimalRounding
								.toOneDecimalFloat(Double
										.parseDouble((String) ((HashMap) stocks
												.get(0)).get("marketValue"))),
						((String) ((HashMap) stocks.get(0)).get("code"))
								+ " "
								+ ChartUtils
										.formatLargeNumber(String
												.valueOf(Double
														.parseDouble((String) ((HashMap) stocks
																.get(0)).get("marketValue")) * 1000000)),
						ChartUtils.getSkinColorId(activity, "_pp_tc1")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		chart.setLabelSize((int)(30*AppConfig.getThirdScreenWidth()));
		chart.setDataSets(result);

		chart.setDisplayLabel(true);
		chart.setDisplayValue(false);
		chart.setLabelArrow(2);
		chart.setLabelColor(activity.getResources().getColor(R.color.stockDetail_redbg_color));
		chart.setCirRadius(60*AppConfig.getThirdScreenWidth(), 30*AppConfig.getThirdScreenWidth());
		board.setBgColor(Color.WHITE);
		board.addChart(chart, 0);

		board.setVisibility(View.VISIBLE);
		board.postInvalidate();
	}
}

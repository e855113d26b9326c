/*
 * Builds a chart panel that shows two bar series and one line from a pair of JSON documents. The
 * constructor inflates the layout, hides the board and wires three legend toggles, then starts a
 * FlowDebtDataLoader. The loader fills the package-private fields (bounds, labels, count, unit,
 * line points) and calls commitData on the main thread. commitData creates the BarChart and
 * LineChart, styles them, sets both y axes and reveals the board, and the toggle listeners then
 * flip barState, barSecondState and lineState against those charts.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

/**
 * The flow asset and flow debt chart for a company.
 */
public final class FlowDebtChartView {

	BaseBoard chartBoard;

	private View view;

	LineChart lineChart;

	BarChart barChart;

	TextView titleView;

	private LinearLayout legendLayout;

	/**
	 * Label state per series, 1 hidden and 2 shown; the first bar series starts shown, matching
	 * commitData and its checked legend button.
	 */
	int barState = 2;

	int barSecondState = 1;

	int lineState = 1;

	/**
	 * mode 1 selects the alternative text and axis colors in buildLayout and commitData.
	 */
	int mode;

	List labels;

	double maxValue;

	double maxAccrual;

	/**
	 * Number of report rows, set by the loader and passed to the board and axis setup in
	 * commitData.
	 */
	int count = 0;

	double minAccrual;

	double minValue;

	List linePoints;

	/**
	 * unit comes from ChartUtils.splitAmountWithUnit and goes into the left axis title; source is
	 * the text shown in the title view.
	 */
	String unit = "";

	String source;

	public final View getView() {
		return view;
	}

	public FlowDebtChartView(final BaseActivity activity, final String flowJson,
			final Handler handler) {
		// The layout must exist first, because the loader's onPostExecute writes to titleView and
		// chartBoard.
		buildLayout(activity);
		try {
			new com.sy.shiye.st.charview.company.chart.FlowDebtDataLoader(this, activity, handler)
					.execute(new String[] { flowJson.split("@")[0], flowJson.split("@")[1] });
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void buildLayout(final BaseActivity activity) {
		final LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.finance_chartview, null);
		chartBoard = (BaseBoard) view.findViewById(R.id.linesurface);
		chartBoard.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout) view.findViewById(R.id.linesreference);
		titleView = (TextView) view.findViewById(R.id.chartTitle);
		if (mode == 1) {
			titleView.setTextColor(activity.getResources().getColor(2131427330));
		}
		// The color keys _twozl_bar1 to _twozl_bar3 are the same keys the loader and commitData
		// use for the two bars and the line, so each legend dot matches its series.
		for (int i = 0; i < 3; i++) {
			final View legendView = inflater.inflate(R.layout.unify_legend_item, null);
			final ImageButton toggle = (ImageButton) legendView.findViewById(R.id.linearrow);
			final CircleView colorPoint = (CircleView) legendView.findViewById(R.id.linepoint);
			colorPoint.setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar" + (i + 1)));
			final TextView label = (TextView) legendView.findViewById(R.id.linetext);
			if (mode == 1) {
				label.setTextColor(activity.getResources().getColor(2131427330));
			}
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			// Only the first toggle starts checked, in line with the initial label states in the
			// fields.
			if (i == 0) {
				label.setText("流动资产(左轴)");
				toggle.setImageResource(R.drawable.duigou_p);
				toggle.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.FlowBarToggleListener(
						this, toggle));
			} else if (i == 1) {
				toggle.setImageResource(R.drawable.duigou);
				label.setText("流动负债(左轴)");
				toggle.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.FlowBarSecondToggleListener(
						this, toggle));
			} else {
				toggle.setImageResource(R.drawable.duigou);
				label.setText("利息覆盖倍数(右轴)");
				toggle.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.FlowLineToggleListener(
						this, toggle));
			}
			legendLayout.addView(legendView);
		}
		// Both the legend container and the title get listeners that return true for every event,
		// so touches there are swallowed.
		legendLayout.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.NoOpLegendTouchListener(this));
		final TextView title = (TextView) view.findViewById(R.id.chartTitle);
		title.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.NoOpTitleTouchListener(this));
	}

	/**
	 * Builds the bar and line charts from the loaded data and shows them on
	 * the board.
	 */
	static void commitData(final FlowDebtChartView chartView, final List data,
			final BaseActivity activity) {
		// The left title appends the unit in brackets when there is one: unit "U" gives "金额(U)",
		// and an empty unit gives just "金额".
		ChartUtils.applyThickBoardStyle(
				activity,
				chartView.chartBoard,
				chartView.count + 1,
				CommonUtils.isEmpty(chartView.unit) ? "金额" : ("金额" + "(" + chartView.unit + ")"),
				"倍数", "", chartView.labels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(data);
		chartView.barChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
		chartView.barChart.setBarMinPadding(50.0f * AppConfig.getThirdScreenWidth());
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
		chartView.lineChart = new LineChart();
		chartView.lineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
		chartView.lineChart.setLineWidth(5.0f * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));
		chartView.lineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setDataSets(chartView.linePoints);
		chartView.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
		if (chartView.mode == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427330));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427330));
			chartView.barChart
					.setLabelColor(activity.getResources().getColor(2131427330));
			chartView.lineChart.setLabelColor(activity.getResources().getColor(
					2131427330));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}
		// The left axis top is padded by sign: maxValue 200 becomes 210 and -200 becomes -190, and
		// its bottom is fixed at 0.0. The right axis top comes from maxAccrual, so 5 becomes 6 and
		// -5 becomes -4; minAccrual passes through unchanged.
		ChartUtils.setYAxisLabels(activity,
				chartView.maxValue > 0.0 ? (1.05d * chartView.maxValue)
						: (0.95d * chartView.maxValue), 0.0, chartView.count, chartView.chartBoard,
				false, true,
				chartView.maxAccrual < 0.0 ? (0.8d * chartView.maxAccrual) : (1.2d * chartView.maxAccrual),
				chartView.minAccrual, false, false);
		// Bars go in layer 0 and the line in layer 1, then the board is shown and redrawn.
		chartView.chartBoard.addChart(chartView.barChart, 0);
		chartView.chartBoard.addChart(chartView.lineChart, 1);
		chartView.chartBoard.setVisibility(View.VISIBLE);
		chartView.chartBoard.postInvalidate();
	}

}

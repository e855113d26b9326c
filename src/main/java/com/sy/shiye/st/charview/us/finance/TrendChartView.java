/*
 * Builds a working-capital trend view: a board showing a bar chart on the left axis and a line
 * chart on the right axis, plus two toggle buttons. The constructor inflates the layout with the
 * board hidden, then starts a WorkingCapitalLoadTask with the raw JSON. drawChart reads barValues,
 * lineValues, the left and right bounds, unitSuffix, precision and nightMode from the view, so
 * these must be set before it runs. The toggle listeners flip barState and lineState and redraw
 * the board.
 */
package com.sy.shiye.st.charview.us.finance;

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

public final class TrendChartView {

	LineChart lineChart;
	BarChart barChart;
	BaseBoard board;
	View rootView;
	List barValues;
	List lineValues;
	String unit;
	private LinearLayout buttonContainer;
	TextView titleView;
	/**
	 * Both states start at 1. Each release of the matching button moves the state between 1 and 2.
	 */
	int barState = 1;

	int lineState = 1;
	int nightMode;

	double leftMin;
	double leftMax;
	double rightMin;
	double rightMax;
	String unitSuffix = "";
	/**
	 * Used as the precision argument for both the board style and the Y-axis labels.
	 */
	int precision = 0;

	public final View getRootView() {
		return this.rootView;
	}

	/**
	 * The layout is built before the load task starts, so the board and title already exist when
	 * the task is given this view.
	 */
	public TrendChartView(BaseActivity activity, String result) {
		buildLayout(activity);
		new WorkingCapitalLoadTask(this, activity).execute(new String[] { result });
	}

	private void buildLayout(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);

		this.rootView = inflater.inflate(R.layout.c3chart, null);
		this.board = ((BaseBoard) this.rootView.findViewById(R.id.board));
		this.buttonContainer = ((LinearLayout) this.rootView
				.findViewById(R.id.ll_button_container));
		this.titleView = ((TextView) this.rootView.findViewById(R.id.et_date));
		if (this.nightMode == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(R.color.NightTextColor));
		}
		this.board.setVisibility(View.INVISIBLE);
		// Index 0 builds the bar toggle and index 1 the line toggle. Their circle colours come
		// from _onezl_bar1 and _onezl_bar2, and the line chart uses _onezl_bar2 too.
		for (int i = 0; i < 2; i++) {

			View view = inflater.inflate(R.layout.chart_button, null);
			ImageButton imgBtn = (ImageButton) view.findViewById(R.id.ib_chart);
			CircleView cirView = (CircleView) view.findViewById(R.id.circle_view);
			cirView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));

			TextView txtView = (TextView) view.findViewById(R.id.tv_chart);
			if (this.nightMode == 1) {
				txtView.setTextColor(activity.getResources().getColor(R.color.NightTextColor));
			}

			if (i == 0) {
				txtView.setText("运营资金(左轴)");
				// The bar button starts with the btn_1 icon, the one that BarToggleListener pairs
				// with labels shown. drawChart enables labels on bar index 0.
				imgBtn.setImageResource(R.drawable.btn_1);
				imgBtn.setOnTouchListener(new BarToggleListener(this,imgBtn));

			} else {
				imgBtn.setImageResource(R.drawable.btn_n1);
				txtView.setText("运营资金周转率(右轴)");
				imgBtn.setOnTouchListener(new LineToggleListener(this,imgBtn));

			}
			this.buttonContainer.addView(view);
		}
	}

	// Builds the bar chart (left axis) and line chart (right axis) once the data is loaded.
	static void drawChart(TrendChartView chartView, List datasets, BaseActivity activity) {
		// The bars come from the datasets argument and the line from chartView.lineValues.
		BaseBoard board = chartView.board;
		int precision = chartView.precision;
		// An empty suffix gives the plain title 金额; a suffix X gives 金额(X).
		String title = CommonUtils.isEmpty(chartView.unitSuffix) ? "金额" : "金额(" + chartView.unitSuffix + ")";
		List labels = chartView.barValues;
		int nightMode = chartView.nightMode;
		ChartUtils.applyThickBoardStyle(activity, board, precision, title, "百分比(%)", "", labels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(datasets);
		chartView.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.setShowZeroY(true);
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.getZeroYPaint().setStrokeWidth(
				5.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.getZeroYPaint().setColor(
				activity.getResources().getColor(R.color.black));
		chartView.lineChart = new LineChart();
		chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
		chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		// Must run after lineValues is set, because the line takes its data from it here.
		chartView.lineChart.setDataSets(chartView.lineValues);
		if (chartView.nightMode == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.NightTextColor));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.NightTextColor));
			chartView.barChart.setLabelColor(activity.getResources()
					.getColor(R.color.NightTextColor));
			chartView.lineChart.setLabelColor(activity.getResources()
					.getColor(R.color.NightTextColor));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.black));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.black));
		}
		chartView.lineChart.setPointInColor(activity.getResources().getColor(R.color.point_inner));
		// The left top is pushed upward for either sign: 100 becomes 105 and -100 becomes -95. The
		// right top is always 1.05 * rightMax. Both minimums are passed unchanged.
		ChartUtils.setYAxisLabels(
				activity,
				chartView.leftMax > 0.0 ? 1.05 * chartView.leftMax : 0.95 * chartView.leftMax,
				chartView.leftMin,
				chartView.precision, chartView.board, false, true,
				1.05 * chartView.rightMax, chartView.rightMin, false, false);
		// The bar chart is added at index 0 and the line chart at index 1.
		chartView.board.addChart(chartView.barChart, 0);
		chartView.board.addChart(chartView.lineChart, 1);
		// The board has been invisible since buildLayout and appears only once both charts are
		// attached.
		chartView.board.setVisibility(View.VISIBLE);
		chartView.board.postInvalidate();
	}
}

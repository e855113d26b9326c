/*
 * Builds a combined board that plots trading volume as bars on the left axis and amount as a line
 * on the right. A two-entry legend has buttons that toggle each series' value labels. The
 * constructor inflates the layout and legend and keeps the board invisible. load starts a
 * DualChartDataTask, which fills the range, unit, label and point fields and then calls
 * populateChart on the main thread; that method creates both charts, sets the axes and shows the
 * board. The toggle listeners read and write barToggleState and lineToggleState, and they need
 * barChart and lineChart, which exist only after populateChart.
 */
package com.sy.shiye.st.charview.chart;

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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

final public class DualChartView {
	private View rootView;
	private LinearLayout legendContainer;

	BaseBoard chartBoard;
	LineChart lineChart;
	BarChart barChart;
	TextView sourceText;
	String source;
	/**
	 * Number of x slots on the board, set by the data task to the row count plus one.
	 */
	int boardState = 0;
	/**
	 * Toggle states use 1 for labels hidden and 2 for labels shown. Bars start at 2 and the line
	 * starts at 1, matching the initial open and close button images.
	 */
	int barToggleState = 2;
	int lineToggleState = 1;
	List barLabels;
	List linePoints;
	/**
	 * Set only at the end of populateChart, so isLoaded stays false when the data was empty or
	 * could not be parsed.
	 */
	boolean loaded;
	
	int displayMode;
	protected String unitLeft;
	protected String unitRight;
	double maxQuantity;
	double minQuantity;
	double maxPrice;
	double minPrice;

	public DualChartView(BaseActivity baseActivity) {
		this.init(baseActivity);
	}

	public View getView() {
		return this.rootView;
	}

	private void init(BaseActivity baseActivity) {
		LayoutInflater inflater = LayoutInflater.from(baseActivity);
		this.rootView = inflater
				.inflate(R.layout.ddd_java_chart_dual_board, null);

		this.chartBoard = (BaseBoard) this.rootView
				.findViewById(R.id.java_barchart);
		this.legendContainer = ((LinearLayout) this.rootView
				.findViewById(R.id.chart_legend_container));

		// The board stays hidden until populateChart has data, so an empty frame is not shown.
		this.chartBoard.setVisibility(View.INVISIBLE);

		this.sourceText = ((TextView) this.rootView
				.findViewById(R.id.ddd_piechart_source_text));
		
		if (this.displayMode == 1)
			this.sourceText.setTextColor(baseActivity.getResources().getColor
					(R.color.hot_wind_d));

		// j = 0 makes the volume legend, tied to skin colour _onezl_bar1 and BarToggleListener. j
		// = 1 makes the amount legend, tied to _onezl_bar2 and LineToggleListener; _onezl_bar2 is
		// the same colour key the line uses.
		for (int j = 0; j < 2; j++) {
			View view = inflater.inflate(
					R.layout.ddd_java_chart_double_legend, null);
			ImageButton display = (ImageButton) view
					.findViewById(R.id.legend_toggle_button);
			CircleView circleView = (CircleView) view
					.findViewById(R.id.legend_color_mark_img);
			circleView.setColor(ChartUtils.getSkinColorId(baseActivity,
					"_onezl_bar" + (j + 1)));
			TextView legendText = (TextView) view.findViewById(R.id.legendtext);
			legendText.setTextColor(baseActivity.getResources().getColor(
					R.color.barchart_legend));
			
			if (this.displayMode == 1)
				legendText.setTextColor(baseActivity.getResources().getColor
						(R.color.hot_wind_d));
			
			display.setFocusable(true);
			display.setFocusableInTouchMode(true);
			display.requestFocus();
			display.requestFocusFromTouch();
			if (0 == j)
				legendText.setText("成交量(左轴)");
			else
				legendText.setText("成交额(右轴)");

			if (0 == j) {
				display.setImageResource(R.drawable.chart_leg_toggle_open);
				display.setOnTouchListener(new BarToggleListener(this, display));
			} else {
				display.setImageResource(R.drawable.chart_leg_toggle_close);
				display.setOnTouchListener(new LineToggleListener(this, display));
			}

			this.legendContainer.addView(view);
		}
	}

	// Builds the volume bar chart and the amount line chart, then shows the board
	static void populateChart(DualChartView chartView, List dataSets,
			BaseActivity baseActivity) {
		// An empty unit gives the plain axis title. Otherwise the unit from the data task is
		// wrapped in brackets before the closing word.
		String leftUnit = CommonUtils.isEmpty(chartView.unitLeft) ? "股"
				: "(" + chartView.unitLeft + ")股";
		String rightUnit = CommonUtils.isEmpty(chartView.unitRight) ? "亿元"
				: "(" + chartView.unitRight + "亿)元";
		ChartUtils.applyDefaultBoardStyle(baseActivity, chartView.chartBoard,
				chartView.boardState, leftUnit, rightUnit, "",
				chartView.barLabels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(dataSets);
		chartView.barChart.setBarMinPadding(30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.getZeroYPaint().setStrokeWidth(
				5.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.getZeroYPaint().setColor(
				baseActivity.getResources().getColor(2131427384));
		// Index 0 labels start on, matching barToggleState's initial value of 2.
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.setShowZeroY(true);
		chartView.lineChart = new LineChart();
		chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(
				baseActivity, "_onezl_bar2"));
		chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setDataSets(chartView.linePoints);
		chartView.lineChart.setPointInColor(baseActivity.getResources()
				.getColor(2131427361));
		if (chartView.displayMode == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					baseActivity.getResources().getColor(R.color.hot_wind_d));
			chartView.barChart.getLabelPaint().setColor(
					baseActivity.getResources().getColor(R.color.hot_wind_d));
			chartView.barChart.setLabelColor(baseActivity.getResources()
					.getColor(R.color.hot_wind_d));
			chartView.lineChart.setLabelColor(baseActivity.getResources()
					.getColor(R.color.hot_wind_d));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					baseActivity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					baseActivity.getResources().getColor(2131427384));
		}
		// The left axis gets the rescaled quantity range and the right axis gets the rescaled
		// price range, both computed by the data task.
		ChartUtils.setYAxisLabels(baseActivity, chartView.maxQuantity,
				chartView.minQuantity, chartView.boardState,
				chartView.chartBoard, false, true, chartView.maxPrice,
				chartView.minPrice, false, false);
		// Bars are added at position 0 and the line at position 1 on the same board.
		chartView.chartBoard.addChart(chartView.barChart, 0);
		chartView.chartBoard.addChart(chartView.lineChart, 1);
		chartView.chartBoard.setVisibility(View.VISIBLE);
		chartView.chartBoard.postInvalidate();
		chartView.loaded = true;
	}

	/**
	 * Each call starts a new task, which replaces the parsed fields and, once finished, creates
	 * new chart objects.
	 */
	public final void load(BaseActivity baseActivity, String jsonData) {
		new DualChartDataTask(this, baseActivity).execute(new String[] {
			jsonData });
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

}

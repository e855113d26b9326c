/*
 * Shows the margin financing balance as a single shaded line chart, with one legend entry whose
 * button toggles the point labels. The constructor inflates the layout and legend, keeps the board
 * hidden and immediately starts a MarginDataTask on the given JSON. That task fills count,
 * dataList, the value range and sourceText, then calls populateChart on the main thread.
 * populateChart builds the line, sets the y axis and shows the board.
 */
package com.sy.shiye.st.charview.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class MarginChartView {
	View rootView;
	private LinearLayout legendContainer;
	BaseBoard chartBoard;
	LineChart lineChart;
	/**
	 * 1 means labels are hidden and 2 means they are shown. It starts at 2 to match the open image
	 * and the labels that populateChart enables.
	 */
	int labelState = 2;
	int count = 0; // 折线点总数
	/**
	 * Holds the x-axis labels, one for every odd point, not the raw rows.
	 */
	List dataList;
	/**
	 * Axis bounds, already divided by the data task's scale divisor and then by 10.
	 */
	double maxValue;
	double minValue;
	String sourceText;
	String unit = "";
	int displayMode;

	public MarginChartView(BaseActivity baseActivity, String jsonData) {
		super();
		LayoutInflater inflater = LayoutInflater.from(baseActivity);
		this.rootView = inflater
				.inflate(R.layout.ddd_java_chart_dual_board, null);

		this.chartBoard = (BaseBoard) this.rootView
				.findViewById(R.id.java_barchart);
		this.chartBoard.setVisibility(View.INVISIBLE);

		this.legendContainer = ((LinearLayout) this.rootView
				.findViewById(R.id.chart_legend_container));

		View view = inflater.inflate(R.layout.ddd_java_chart_double_legend,
				null);
		ImageButton display = (ImageButton) view
				.findViewById(R.id.legend_toggle_button);
		CircleView circleView = (CircleView) view
				.findViewById(R.id.legend_color_mark_img);
		circleView.setColor(ChartUtils.getSkinColorId(baseActivity, "_linec1"));
		TextView legendText = (TextView) view.findViewById(R.id.legendtext);
		legendText.setTextColor(baseActivity.getResources().getColor(
				R.color.barchart_legend));

		if (displayMode == 1)
			legendText.setTextColor(baseActivity.getResources().getColor(
					R.color.hot_wind_d));

		display.setFocusable(true);
		display.setFocusableInTouchMode(true);
		display.requestFocus();
		display.requestFocusFromTouch();
		display.setImageResource(R.drawable.chart_leg_toggle_open);
		legendText.setText("融资融券余额");

		display.setOnTouchListener(new MarginToggleListener(this, display));

		this.legendContainer.addView(view);

		new MarginDataTask(this, baseActivity).execute(new String[] { jsonData });
	}

	public View getView() {
		return this.rootView;
	}

	// Builds the line chart from the parsed points and shows the board
	static void populateChart(MarginChartView chartView, List dataSets,
			BaseActivity baseActivity) {
		// count sets the number of x slots and dataList supplies the odd-point labels. The unit
		// title is fixed.
		ChartUtils.applyDefaultBoardStyle(baseActivity, chartView.chartBoard,
				chartView.count, "(万亿)元", "", "", chartView.dataList);
		chartView.lineChart = new LineChart();
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(
				baseActivity, "_linec1"));
		chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setDisPlayGrid(true);
		chartView.lineChart.setDisplayUnderLineShadow(true);
		chartView.lineChart.setAlphaValue(100);
		chartView.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(
				baseActivity, "_one_shdowc1"));
		chartView.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(
				baseActivity, "_one_shdowc2"));
		chartView.lineChart.getGridPaint().setColor(
				ChartUtils.getSkinColorId(baseActivity, "_one_gridc"));
		// Points sit at x = i + 0.5, so each one is centred in its slot across count slots.
		chartView.lineChart.setDataSets(dataSets);
		chartView.lineChart.getGridPaint().setStrokeWidth(
				2.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setPointInColor(baseActivity.getResources()
				.getColor(2131427361));
		// displayMode 1 recolours the labels with hot_wind_d and lowers the grid alpha to 30.
		if (chartView.displayMode == 1) {
			chartView.lineChart.setLabelColor(baseActivity.getResources()
					.getColor(R.color.hot_wind_d));
			chartView.lineChart.getGridPaint().setAlpha(30);
		}
		chartView.lineChart.setShowLabel(true);
		chartView.chartBoard.addChart(chartView.lineChart, 0);
		// The y range is widened around the data. With max 2.0 and min 1.5, the axis runs from 1.2
		// to 2.1, leaving room below and above the line.
		ChartUtils.setYAxisLabels(baseActivity, 1.05 * chartView.maxValue,
				0.8 * chartView.minValue, chartView.count,
				chartView.chartBoard, true, false, 0.0, 0.0, false, false);
		chartView.chartBoard.setVisibility(View.VISIBLE);
		chartView.chartBoard.postInvalidate();
	}
}

/*
 * Builds a chart card that holds a BaseBoard and a two-row legend, then fills the board with a bar
 * chart once data arrives. The constructor inflates the views first, so the board exists but stays
 * invisible, and then starts a BarDataTask with the raw string. drawChart reads the panel's
 * xCount, unit, labels, max, min and type, so those must be set before it runs; it then builds the
 * BarChart and reveals the board. The two legend buttons share the panel's fields with their touch
 * listeners, which flip label display for bar series 0 and 1.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class BarChartPanel {
	View view;
	BaseBoard chart;
	private LinearLayout buttonContainer;
	List labels;
	int xCount = 0;
	double max;
	double min;
	String unit = "";
	String source;
	int type;
	/**
	 * 2 matches the first button's starting chart_invest1 image and drawChart turning series 0
	 * labels on; BarChartLabelTouchListener flips it between 2 and 1.
	 */
	int barToggleState = 2;
	/**
	 * 1 matches the second button's starting chart_invest2 image; SecondBarChartLabelTouchListener
	 * flips it for series 1.
	 */
	int secondBarToggleState = 1;
	BarChart barChart;
	TextView titleText;

	public BarChartPanel(BaseActivity activity, String str,
			final Handler handler, int type) {

		this.type = type;
		buildViews(activity);

		BarDataTask task = new BarDataTask(this, type, activity, handler);
		task.execute(new String[] { str });

	}

	public final View getView() {
		return this.view;
	}

	private void buildViews(final BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.view_chart_with_two_splines, null);
		chart = (BaseBoard) view.findViewById(R.id.mainchart_chart_mchart);
		// Stays hidden until drawChart has added the bar chart and set it visible.
		chart.setVisibility(View.INVISIBLE);
		buttonContainer = (LinearLayout) view
				.findViewById(R.id.mainchart_chart_bt_container);
		titleText = (TextView) view.findViewById(R.id.mainchart_chart_item_name);
		if (type == 1) {
			titleText.setTextColor(activity.getResources().getColor(
					R.color.color_daytime_title));
		}
		int expectedButtonSize = 2;
		for (int i = 0; i < expectedButtonSize; i++) {
			View row = inflater.inflate(R.layout.view_chart_item_layout, null);

			ImageButton button = (ImageButton) row
					.findViewById(R.id.common_view_chart_item_mg);
			CircleView circleView = (CircleView) row
					.findViewById(R.id.charts_view_chartitem_circview);

			// The dot colour key is built per row: row 0 asks for "_twobar1" and row 1 for
			// "_twobar2".
			circleView.setColor(ChartUtils.getSkinColorId(activity, "_two"
					+ "bar" + (i + 1)));
			TextView labelTextView = (TextView) row
					.findViewById(R.id.charts_view_chartitem_chartname);

			if (type == 1) {
				labelTextView.setTextColor(activity.getResources().getColor(
						R.color.color_daytime_title));
			}
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();

			// Row 0 is the revenue legend tied to series 0 and row 1 the net-profit legend tied to
			// series 1, matching the indices the two listeners pass to setShowLabelByIndex.
			if (i == 0) {
				labelTextView.setText("收入");
				button.setImageResource(R.drawable.chart_invest1);
				button.setOnTouchListener(new BarChartLabelTouchListener(this,
						button));
			} else {
				labelTextView.setText("净利润");
				button.setImageResource(R.drawable.chart_invest2);
				button.setOnTouchListener(new SecondBarChartLabelTouchListener(
						this, button));
			}
			buttonContainer.addView(row);
		}
	}

	// Draws the bar chart with the parsed data sets and shows the board
	static void drawChart(BarChartPanel panel, BaseActivity activity,
			List data) {
		// The left axis title is "金额" alone when unit is empty, otherwise the unit in brackets,
		// e.g. unit "万" gives "金额(万)".
		ChartUtils.applyThickBoardStyle(activity, panel.chart, panel.xCount,
				CommonUtils.isEmpty(panel.unit) ? "金额" : "金额(" + panel.unit
						+ ")", "", "", panel.labels);
		panel.barChart = new BarChart();
		panel.barChart.setDatasets(data);
		// Padding, text size and stroke width are all multiples of
		// AppConfig.getThirdScreenWidth(), so they scale together with that factor.
		panel.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
		panel.barChart.setShowZeroY(true);
		panel.barChart.getLabelPaint().setTextSize(
				30 * AppConfig.getThirdScreenWidth());
		panel.barChart.getZeroYPaint().setStrokeWidth(
				5 * AppConfig.getThirdScreenWidth());
		if (panel.type == 1) {
			panel.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(
							R.color.color_daytime_title));
			panel.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(
							R.color.color_daytime_title));
		} else {
			panel.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427366));
			panel.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(
							R.color.color_level_five_label_text));
		}
		panel.barChart.setShowLabelByIndex(0, true);
		// The lower bound is pushed below min on either sign: 50 becomes 40, -50 becomes -60, and
		// 0 stays 0.
		ChartUtils.setYAxisLabels(activity, panel.max,
				panel.min > 0.0 ? 0.8 * panel.min : 1.2 * panel.min,
				panel.xCount, panel.chart, false, false, 0.0, 0.0, false,
				false);
		panel.chart.addChart(panel.barChart, 0);
		panel.chart.setVisibility(View.VISIBLE);
		panel.chart.postInvalidate();
	}

}

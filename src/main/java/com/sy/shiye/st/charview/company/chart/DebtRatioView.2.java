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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ScreenUtils;

import java.util.List;

/**
 * 债务结构
 * 
 */
public final class DebtRatioView {
	private View rootView;
	int style;

	/**
	 * The debt chart pairs two debt bar series on the left axis with a D/E line on the right axis.
	 */
	public DebtRatioView(BaseActivity activity, String s, Handler handler) {
		initViews(activity);
		try {
			// The input must have the form "a@b". Without an '@', s1[1] throws, the catch below
			// swallows it, no task starts and the chart stays hidden.
			String s1[] = s.split("@");
			new DebtLoadTask(this, activity, handler).execute(new String[] {
					s1[0], s1[1] });
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private LinearLayout buttonContainer;

	double minValue;
	double maxValue;
	String source;
	TextView titleView;
	BaseBoard chart;
	BarChart barChart;
	LineChart lineChart;
	String unit ="";

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.chart_layout, null);
		chart = (BaseBoard) rootView.findViewById(R.id.chartView);
		// 4 is View.INVISIBLE. The chart is shown once data is applied.
		chart.setVisibility(4);
		buttonContainer = (LinearLayout) rootView
				.findViewById(R.id.btnContainer);
		titleView = (TextView) rootView.findViewById(R.id.info);

		// There are three legend entries, two for the bar series and one for the line. The line
		// colour reuses "_twozl_bar3" so the third circle matches it.
		for (int i = 0; i < 3; i++) {
			View item = inflater.inflate(R.layout.labelview, null);
			ImageButton toggle = (ImageButton) item
					.findViewById(R.id.labelBtn);
			CircleView circleView = (CircleView) item
					.findViewById(R.id.labelCircle);
			circleView.setColor(ChartUtils.getSkinColorId(activity,
					"_twozl_bar" + (i + 1)));
			TextView text = (TextView) item.findViewById(R.id.labelText);
			// When reached from the constructor, style is still 0, so this branch does not run
			// there.
			if (style == 1)
				text.setTextColor(activity.getResources().getColor(
						R.color.white_gray));
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			// The first toggle starts up, matching labelMode 2 and setShowLabelByIndex(0, true) in
			// applyChartData.
			if (i == 0) {
				text.setText("长期债务(左轴)");
				toggle.setImageResource(R.drawable.btn_lift_up);
				toggle.setOnTouchListener(new LineIndexLabelTouchListener(this,
						toggle));
			} else if (i == 1) {
				toggle.setImageResource(R.drawable.btn_lift_down);
				text.setText("短期债务(左轴)");
				toggle.setOnTouchListener(new DebtRatioBarToggleListener(this,
						toggle));
			} else {
				toggle.setImageResource(R.drawable.btn_lift_down);
				text.setText("债务资本比D/E(右轴)");
				toggle.setOnTouchListener(new DebtLabelToggleListener(this,
						toggle));
			}
			buttonContainer.addView(item);

		}

	}
	double minRate;
	double maxRate;
	int index = 0;
	List labels;
	List lineData;
	int labelMode = 2;
	int flag = 1;
	int flag2 = 1;

	public final View getView() {
		return rootView;
	}

	// Builds the debt bar chart and the D/E line chart and shows them on the board
	static void applyChartData(DebtRatioView chartView, List list,
			BaseActivity activity) {
		// The unit suffix is added only when unit is non-empty. Its "" default avoids an empty
		// "()" in the title.
		String leftTitle = CommonUtils.isEmpty(chartView.unit) ? "金额"
				: "金额(" + chartView.unit + ")";
		ChartUtils.initBoard(activity, chartView.chart, chartView.index + 1,
				leftTitle, "百分比", "", chartView.labels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(list);
		chartView.barChart.getLabelPaint().setTextSize(
				30.0F * ScreenUtils.getScale());
		chartView.barChart.setBarMinPadding(30.0F * ScreenUtils.getScale());
		chartView.barChart.setShowZeroY(true);
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.getZeroYPaint().setStrokeWidth(
				5.0F * ScreenUtils.getScale());
		chartView.lineChart = new LineChart();
		chartView.lineChart.setPointSize((int) (7.0F * ScreenUtils.getScale()));
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity,
				"_twozl_bar3"));
		chartView.lineChart.setLineWidth(5.0F * ScreenUtils.getScale());
		chartView.lineChart.getLabelPaint().setTextSize(
				30.0F * ScreenUtils.getScale());
		chartView.lineChart.setPointInColor(activity.getResources().getColor(
				2131427361));
		if (chartView.style == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.setLabelColor(activity.getResources().getColor(
					R.color.white_gray));
			chartView.lineChart.setLabelColor(activity.getResources().getColor(
					R.color.white_gray));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}
		chartView.lineChart.setDataSets(chartView.lineData);
		// Rates are ratios scaled by 100 for the percent right axis. A maxRate of 0.35 becomes 35.
		ChartUtils.setAxisRange(activity, chartView.maxValue,
				chartView.minValue, chartView.index, chartView.chart, false,
				true, 100.0 * chartView.maxRate, 100.0 * chartView.minRate,
				false, true);
		// Bars go in at index 0 and the line at index 1 of the same board, sharing its x
		// positions.
		chartView.chart.addChart(chartView.barChart, 0);
		chartView.chart.addChart(chartView.lineChart, 1);
		chartView.chart.setVisibility(View.VISIBLE);
		chartView.chart.postInvalidate();
	}

}

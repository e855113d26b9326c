/*
 * Builds a turnover-days bar chart panel. The constructor inflates the layout with a hidden board
 * and three legend items, then starts an OperationDataTask on the given JSON text. applyChartData
 * builds the BarChart from a list of data sets, sizes the y axis from maxValue and minValue, and
 * makes the board visible. The legend buttons reach barChart, labelMode and chart through package
 * fields.
 */
package com.sy.shiye.st.charview.company;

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

import java.util.List;

/**
 * 营运能力图
 * 
 */
public final class TurnoverChartView {
	private View rootView;

	// 样式 0 白 1黑
	int style;

	public TurnoverChartView(BaseActivity activity, String s, Handler handler) {
		initViews(activity);
		// The JSON text goes to the task as its single parameter.
		new OperationDataTask(this, activity, handler).execute(new String[] { s });
	}

	private LinearLayout buttonContainer;
	private static final int BAR_COUNT = 3;

	double maxValue;
	double minValue;
	TextView titleView;
	String source;
	BaseBoard chart;
	BarChart barChart;

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.chart_layout, null);
		chart = (BaseBoard) rootView.findViewById(R.id.chartView);
		// The board stays hidden until applyChartData sets it visible, so no empty board shows
		// while loading.
		chart.setVisibility(View.INVISIBLE);
		buttonContainer = (LinearLayout) rootView
				.findViewById(R.id.btnContainer);
		titleView = (TextView) rootView.findViewById(R.id.info);
		if (style == 1)
			titleView.setTextColor(activity.getResources().getColor(
					R.color.white_gray));

		// Each legend dot gets its color from a skin key built from the index, giving _threebar1
		// to _threebar3.
		for (int i = 0; i < BAR_COUNT; i++) {
			View item = inflater.inflate(R.layout.labelview, null);
			ImageButton toggle = (ImageButton) item
					.findViewById(R.id.labelBtn);
			CircleView cv = (CircleView) item.findViewById(R.id.labelCircle);
			cv.setColor(ChartUtils.getSkinColorId(activity, "_threebar"
					+ (i + 1)));
			TextView text = (TextView) item.findViewById(R.id.labelText);
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			if (style == 1)
				text.setTextColor(activity.getResources().getColor(
						R.color.white_gray));
			// Only item 0 starts with the up icon, matching labelMode 2 and the series 0 labels
			// that applyChartData turns on; items 1 and 2 start down.
			if (i == 0) {
				text.setText("存货周转天数");
				toggle.setImageResource(R.drawable.btn_lift_up);
				toggle.setOnTouchListener(new ToggleLabelTouchListener(this,
						toggle));
			} else if (i == 1) {
				text.setText("应收账款周转天数");
				toggle.setImageResource(R.drawable.btn_lift_down);
				toggle.setOnTouchListener(new Label1ToggleListener(this, toggle));
			} else {
				toggle.setImageResource(R.drawable.btn_lift_down);
				text.setText("总资产周转天数");
				toggle.setOnTouchListener(new Label2ToggleListener(this, toggle));
			}

			buttonContainer.addView(item);
		}
		buttonContainer.setOnTouchListener(new TouchConsumerOne(this));
		titleView.setOnTouchListener(new TouchConsumerTwo(this));
	}

	int chartIndex = 0;
	List labels;
	/**
	 * The value 2 means series 0 labels are shown; ToggleLabelTouchListener flips it between 1 and
	 * 2.
	 */
	int labelMode = 2;
	int flag = 1;
	int spareCount = 1;

	public final View getView() {
		return rootView;
	}

	// Builds the bar chart from the loaded data sets and shows it on the board
	static void applyChartData(TurnoverChartView chartView, List list,
			BaseActivity activity) {
		ChartUtils.applyDefaultBoardStyle(activity, chartView.chart,
				chartView.chartIndex + 1, "周转天数", "", "", chartView.labels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(list);
		// Text size, bar padding and zero-line width are multiplied by
		// AppConfig.getThirdScreenWidth(), so the 30 here becomes a screen-scaled size.
		chartView.barChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.getZeroYPaint().setStrokeWidth(
				5.0F * AppConfig.getThirdScreenWidth());
		if (chartView.style == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.setLabelColor(activity.getResources().getColor(
					R.color.white_gray));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}
		// The axis top gets 5% headroom over the data maximum, so maxValue 200 gives an axis up to
		// 210 and leaves room above the tallest bar.
		ChartUtils.setYAxisLabels(activity, 1.05 * chartView.maxValue,
				chartView.minValue, chartView.chartIndex, chartView.chart,
				false, false, 0.0, 0.0, false, false);
		// The board is shown only once the chart and axis are in place, and postInvalidate then
		// schedules the redraw.
		chartView.chart.addChart(chartView.barChart, 0);
		chartView.chart.setVisibility(View.VISIBLE);
		chartView.chart.postInvalidate();
	}

}

/*
 * Shows one bar chart panel with two ratio series for a company. The constructor inflates the
 * layout, hides the board and wires two legend toggles, then starts an EbitdaLoadTask with the
 * JSON string. commitData takes the loaded bar data together with the bounds, labels and count
 * held in the fields, creates the BarChart, styles it, sets its y axis and reveals the board.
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

import java.util.List;

/**
 * The interest coverage ratio chart for a company, with and without
 * capital expenditure deducted.
 */
public final class InterestChartView {

	BaseBoard chartBoard;

	private View view;

	BarChart barChart;

	TextView titleView;

	private LinearLayout legendLayout;

	/**
	 * Label state of bar index 0, where 2 means shown, to match commitData and the first legend
	 * button's checked image; barSecondState starts hidden.
	 */
	int barState = 2;

	int barSecondState = 1;

	int mode;

	double maxValue;

	List labels;

	int count = 0;

	double minValue;

	String source;

	public final View getView() {
		return view;
	}

	public InterestChartView(final BaseActivity activity, final String interestJson,
			final Handler handler) {
		// The layout is built before the task starts, so the board and title view exist when the
		// results come back.
		buildLayout(activity);
		new com.sy.shiye.st.charview.company.chart.EbitdaLoadTask(this, activity, handler)
				.execute(new String[] { interestJson });
	}

	private void buildLayout(final BaseActivity activity) {
		final LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.finance_chartview, null);
		chartBoard = (BaseBoard) view.findViewById(R.id.linesurface);
		legendLayout = (LinearLayout) view.findViewById(R.id.linesreference);
		chartBoard.setVisibility(View.INVISIBLE);
		titleView = (TextView) view.findViewById(R.id.chartTitle);
		if (mode == 1) {
			titleView.setTextColor(activity.getResources().getColor(2131427330));
		}
		for (int i = 0; i < 2; i++) {
			final View legendView = inflater.inflate(R.layout.unify_legend_item, null);
			final ImageButton toggle = (ImageButton) legendView.findViewById(R.id.linearrow);
			final CircleView colorPoint = (CircleView) legendView.findViewById(R.id.linepoint);
			// Legend dot colors come from the skin keys _twobar1 and _twobar2, one per series.
			colorPoint.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));
			final TextView label = (TextView) legendView.findViewById(R.id.linetext);
			if (mode == 1) {
				label.setTextColor(activity.getResources().getColor(2131427330));
			}
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			// The first toggle starts checked and drives bar index 0 through
			// InterestToggleListener; the second starts unchecked and uses CfLabelToggleListener.
			if (i == 0) {
				toggle.setImageResource(R.drawable.duigou_p);
				label.setText("利息覆盖倍数");
				toggle.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.InterestToggleListener(this,
						toggle));
			} else {
				toggle.setImageResource(R.drawable.duigou);
				label.setText("扣减资本开支的利息保障倍数");
				toggle.setOnTouchListener(new com.sy.shiye.st.charview.company.chart.CfLabelToggleListener(this,
						toggle));
			}
			legendLayout.addView(legendView);
		}
	}

	/**
	 * Builds the bar chart from the loaded data and shows it on the board.
	 */
	static void commitData(final InterestChartView chartView, final List data,
			final BaseActivity activity) {
		// count + 1 and labels are passed to the board setup; the left title is "倍数" and the other
		// two titles are empty.
		ChartUtils.applyThickBoardStyle(activity, chartView.chartBoard, chartView.count + 1,
				"倍数", "", "", chartView.labels);
		chartView.barChart = new BarChart();
		chartView.barChart.setDatasets(data);
		chartView.barChart.setShowZeroY(true);
		chartView.barChart.setBarMinPadding(50.0f * AppConfig.getThirdScreenWidth());
		chartView.barChart.getZeroYPaint().setStrokeWidth(5.0f * AppConfig.getThirdScreenWidth());
		chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427364));
		chartView.barChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
		chartView.barChart.setShowLabelByIndex(0, true);
		// mode 1 switches the zero line, the label paint and the label colors to one resource;
		// otherwise the zero line and label paint use another.
		if (chartView.mode == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427330));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427330));
			chartView.barChart.setLabelColor(activity.getResources().getColor(2131427330));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}
		// Both bounds are padded by sign: maxValue 10 becomes 10.5 and -10 becomes -9.5, while
		// minValue 2 becomes 1.6 and -2 becomes -2.4. The right axis arguments are 0.0.
		ChartUtils.setYAxisLabels(activity,
				chartView.maxValue > 0.0 ? (1.05d * chartView.maxValue) : (0.95d * chartView.maxValue),
				chartView.minValue > 0.0 ? (0.8d * chartView.minValue) : (1.2d * chartView.minValue),
				chartView.count, chartView.chartBoard, true, false, 0.0, 0.0, false, false);
		// The bar chart takes layer 0, then the board is shown and redrawn.
		chartView.chartBoard.addChart(chartView.barChart, 0);
		chartView.chartBoard.setVisibility(View.VISIBLE);
		chartView.chartBoard.postInvalidate();
	}

}

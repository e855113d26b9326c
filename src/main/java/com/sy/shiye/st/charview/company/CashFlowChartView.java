/*
 * Builds a card that plots a cash bar series against the left axis and a ratio line against the
 * right axis. The constructor inflates the layout with the board hidden, adds two switch rows, and
 * then starts a FundDataLoader with the stock string. applyCashFlowData is the step that creates
 * both charts, sets both axes and makes the board visible. The toggle listeners share barState and
 * lineState with this class and read barChart and lineChart, which stay null until that step runs.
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
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class CashFlowChartView {
	String unit = "";
	int nightMode;
	private View view;
	private LinearLayout container;
	BarChart barChart;
	List labels;
	BaseBoard board;
	List lineData;
	LineChart lineChart;
	TextView titleView;
	/**
	 * maxValue and minValue bound the left amount axis. maxRatio and minRatio are multiplied by
	 * 100 before they reach the right axis, which carries the percent title.
	 */
	double maxValue, minValue, maxRatio, minRatio;
	/**
	 * count is passed as count + 1 to the board style and as count to the axis labels.
	 */
	int count;
	String source;

	public CashFlowChartView(BaseActivity activity, String stock,
			Handler handler) {
		initViews(activity);
		FundDataLoader task = new FundDataLoader(this, activity, handler);
		task.execute(new String[] { stock });
	}

	public View getView() {
		return view;
	}

	/**
	 * barState 2 matches the first switch starting on and the bar labels that applyCashFlowData
	 * enables. lineState 1 matches the second switch starting off.
	 */
	int barState = 2;
	int lineState = 1;

	private void initViews(BaseActivity activity) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.company_fundbar_layout, null);
		board = (BaseBoard) view.findViewById(R.id.baseboard);
		board.setVisibility(View.INVISIBLE);
		container = (LinearLayout) view.findViewById(R.id.container);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		if (nightMode == 1) {
			titleView.setTextColor(activity.getResources().getColor(
					R.color.darkTheText));
		}

		// The row at index 0 drives the bar labels and the row at index 1 drives the line labels.
		// Each row's dot takes skin colour _onezl_bar1 or _onezl_bar2, and the second matches the
		// line colour that applyCashFlowData sets.
		for (int i = 0; i < 2; i++) {
			View toggleView = inflater.inflate(R.layout.toggle_item, null);
			ImageButton button = (ImageButton) toggleView
					.findViewById(R.id.img_toggle);
			CircleView circleView = (CircleView) toggleView
					.findViewById(R.id.circle);
			circleView.setColor(ChartUtils.getSkinColorId(activity,
					"_onezl_bar" + (i + 1)));
			TextView tv_content = (TextView) toggleView
					.findViewById(R.id.tv_content);
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();
			if (nightMode == 1) {
				tv_content.setTextColor(activity.getResources().getColor(
						R.color.darkTheText));
			}
			if (i == 0) {
				tv_content.setText("现金及现金等价物(左轴)");
				button.setImageResource(R.drawable.switch_on_normal);
				button.setOnTouchListener(new CashBarToggleListener(this,
						button));
			} else {
				button.setImageResource(R.drawable.switch_off_normal);
				tv_content.setText("现金比率(右轴)");
				button
						.setOnTouchListener(new CashLineToggleListener(
								this, button));
			}
			container.addView(toggleView);
		}

		// The container and the title both return true for every touch, so taps on them are
		// consumed there and do not reach the parents' touch handling.
		container.setOnTouchListener(new ConsumeTouchListener(this));
		((TextView) view.findViewById(R.id.tv_title)).setOnTouchListener(
				new PassThroughTouchListener(this));
	}

	// Builds the bar and line charts from the loaded data and shows them on the board
	static void applyCashFlowData(CashFlowChartView owner, List dataSets,
			BaseActivity activity) {
		// The left-axis title has the unit in parentheses when one was set, and otherwise it is
		// the plain amount title. The second title is the percent one for the right axis.
		ChartUtils.applyThickBoardStyle(activity, owner.board, owner.count + 1,
				CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit
						+ ")", "百分比", "", owner.labels);
		owner.barChart = new BarChart();
		owner.barChart.setDatasets(dataSets);
		owner.barChart.getLabelPaint().setTextSize(
				30 * AppConfig.getThirdScreenWidth());
		owner.barChart.setBarMinPadding(80 * AppConfig.getThirdScreenWidth());
		// The first series starts with its labels shown, in line with barState 2.
		owner.barChart.setShowLabelByIndex(0, true);
		owner.barChart.getZeroYPaint().setStrokeWidth(
				5 * AppConfig.getThirdScreenWidth());
		owner.lineChart = new LineChart();
		owner.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
		owner.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
		owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity,
				"_onezl_bar2"));
		owner.lineChart.getLabelPaint().setTextSize(
				30 * AppConfig.getThirdScreenWidth());
		owner.lineChart.setDataSets(owner.lineData);
		owner.lineChart.setPointInColor(activity.getResources().getColor(
				2131427361));
		// The left axis gets the amount range and the right axis gets the ratio range times 100.
		// For example, ratios of 0.35 and 0.05 give bounds of 35 and 5.
		ChartUtils.setYAxisLabels(activity, owner.maxValue, owner.minValue,
				owner.count, owner.board, false, true, 100.0 * owner.maxRatio,
				100.0 * owner.minRatio, false, true);
		// In night mode, the label colours of both charts are set to the dark-theme text colour.
		// Otherwise only the bar chart's zero line and label paint are coloured.
		if (owner.nightMode == 1) {
			owner.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.darkTheText));
			owner.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.darkTheText));
			owner.barChart.setLabelColor(activity.getResources().getColor(
					R.color.darkTheText));
			owner.lineChart.setLabelColor(activity.getResources().getColor(
					R.color.darkTheText));
		} else {
			owner.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.lightTheText));
			owner.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.lightTheText));
		}
		// The board becomes visible only here, after the bar chart is added at index 0 and the
		// line chart at index 1.
		owner.board.addChart(owner.barChart, 0);
		owner.board.addChart(owner.lineChart, 1);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}

}

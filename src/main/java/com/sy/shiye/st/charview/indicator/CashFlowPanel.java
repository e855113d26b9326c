/*
 * Shows cash flow data as one bar series against the left axis and a ratio line against the right
 * axis. The constructor inflates the layout and two legend toggles straight away, then starts a
 * load task with the JSON. That task fills the panel's package-private fields and calls
 * drawCharts, which builds both charts and only then makes the board visible. The toggle listeners
 * read and write the same fields, so a tap before loading finishes meets null charts and is
 * ignored.
 */
package com.sy.shiye.st.charview.indicator;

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
 * Panel with amounts as bars and a ratio line on a second axis. The data is filled in later by
 * ReportLoadTask.
 */
public final class CashFlowPanel {
	private View rootView;
	private LinearLayout barContainer;
	/**
	 * When this is 1, titles and legend labels use the light text colour.
	 */
	int darkTheme;
	TextView titleView;
	BarChart barChart;
	BaseBoard chartBoard;
	LineChart lineChart;
	/**
	 * X-axis labels, handed to the board style in drawCharts.
	 */
	List labelList;
	/**
	 * Number of data groups; drawCharts gives the board one more column than this.
	 */
	int groupCount = 0;
	/**
	 * 2 means bar labels are shown. It starts at 2 to match the checked first legend image and
	 * setShowLabelByIndex(0, true) in drawCharts.
	 */
	int barLabelShown = 2;
	/**
	 * 1 means line labels are hidden, matching the unchecked image on the second legend item.
	 */
	int lineLabelShown = 1;
	String unitName;
	/**
	 * Left empty, the left axis title has no unit in brackets.
	 */
	String unitSuffix = "";
	double maxValue;
	double minValue;
	/**
	 * Range of the ratio line; drawCharts passes the maximum raised by 5 percent.
	 */
	double maxRatio;
	double minRatio;
	/**
	 * Datasets for the line chart.
	 */
	List ratioList;

	/**
	 * The view is built before the task starts, so getView works straight away while the data is
	 * still loading.
	 */
	public CashFlowPanel(BaseActivity activity, String json, Handler handler) {
		this.buildView(activity);
		(new ReportLoadTask(this, activity, handler)).execute(new String[] { json });
	}

	public final View getView() {
		// Returned at once after construction; the chart board inside stays invisible until
		// drawCharts runs.
		return this.rootView;
	}

	private void buildView(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.rootView = inflater.inflate(R.layout.panel_with_sharbeitem, null);
		this.chartBoard = (BaseBoard) this.rootView.findViewById(R.id.chart_board);
		// The board stays invisible until drawCharts has added both charts.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.barContainer = (LinearLayout) this.rootView.findViewById(R.id.hs_bar_container);
		this.titleView = (TextView) this.rootView.findViewById(R.id.title_label);
		if (this.darkTheme == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
		}

		// Builds exactly two legend items: index 0 controls the bars and index 1 the ratio line.
		// Their colour keys "_onezl_bar1" and "_onezl_bar2" match the colour that drawCharts gives
		// the line.
		for (int index = 0; index < 2; ++index) {
			View item = inflater.inflate(R.layout.board_select_item, null);
			ImageButton cta = (ImageButton) item.findViewById(R.id.cta);
			CircleView colorView = (CircleView) item.findViewById(R.id.sc_color);
			colorView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (index + 1)));
			TextView label = (TextView) item.findViewById(R.id.sc_label);
			cta.setFocusable(true);
			cta.setFocusableInTouchMode(true);
			cta.requestFocus();
			cta.requestFocusFromTouch();
			if (this.darkTheme == 1) {
				label.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			}

			// The bar item starts checked because bar labels are on by default; the line item
			// starts unchecked.
			if (index == 0) {
				label.setText("\u73b0\u91d1\u53ca\u73b0\u91d1\u7b49\u4ef7\u7269(\u5de6\u8f74)");
				cta.setImageResource(R.drawable.stock_report_checkbox1);
				cta.setOnTouchListener(new CashFlowBarToggleListener(this, cta));
			} else {
				cta.setImageResource(R.drawable.stock_report_checkbox);
				label.setText("\u73b0\u91d1\u6bd4\u7387(\u53f3\u8f74)");
				cta.setOnTouchListener(new CashFlowLineToggleListener(this, cta));
			}

			this.barContainer.addView(item);
		}

		// Consumes every touch that lands on the container itself, so those touches go no further
		// than this view.
		this.barContainer.setOnTouchListener(new CashFlowTouchBlocker(this));
		TextView title = (TextView) this.rootView.findViewById(R.id.title_label);
		title.setOnTouchListener(new ConsumingTouchListener(this));
	}

	// Builds the bar chart (left axis) and the ratio line chart (right axis) and shows the board.
	static void drawCharts(CashFlowPanel panel, List barGroups, BaseActivity activity) {
		BaseBoard board = panel.chartBoard;
		// For example, 5 groups give the board 6 columns.
		int columnCount = panel.groupCount + 1;
		String yTitle;
		// With the suffix "X" the title becomes the amount word followed by "(X)"; without one it
		// is the amount word alone.
		if (CommonUtils.isEmpty(panel.unitSuffix)) {
			yTitle = "\u91d1\u989d";
		} else {
			yTitle = "\u91d1\u989d(" + panel.unitSuffix + ")";
		}

		List labels = panel.labelList;
		int darkTheme = panel.darkTheme;
		// Unlike the income panel, this passes a second axis title for the ratio line.
		ChartUtils.applyThickBoardStyle(activity, board, columnCount, yTitle, "\u767e\u5206\u6bd4(%)", "", labels);
		panel.barChart = new BarChart();
		panel.barChart.setDatasets(barGroups);
		panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		panel.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
		// Turns on bar series 0 labels so they agree with barLabelShown starting at 2.
		panel.barChart.setShowLabelByIndex(0, true);
		panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
		panel.lineChart = new LineChart();
		panel.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		panel.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
		panel.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		// ratioList must have been filled by the load step before this call.
		panel.lineChart.setDataSets(panel.ratioList);
		panel.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
		// The ratio maximum is raised by 5 percent, so a maxRatio of 40 is passed as 42.
		ChartUtils.setYAxisLabels(activity, panel.maxValue, panel.minValue, panel.groupCount, panel.chartBoard,
				false, true, 1.05D * panel.maxRatio, panel.minRatio, false, false);
		// In the dark theme the title, every legend label and the labels of both charts use the
		// light text colour.
		if (panel.darkTheme == 1) {
			panel.titleView.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			for (int index = 0; index < panel.barContainer.getChildCount(); ++index) {
				TextView label = (TextView) panel.barContainer.getChildAt(index).findViewById(R.id.sc_label);
				label.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			}
			panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			panel.barChart.setLabelColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			panel.lineChart.setLabelColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
		} else {
			panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.baseBoardAroundColor));
			panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.baseBoardAroundColor));
		}

		// The bars go in slot 0 and the line in slot 1. The board only becomes visible after both
		// have been added.
		panel.chartBoard.addChart(panel.barChart, 0);
		panel.chartBoard.addChart(panel.lineChart, 1);
		panel.chartBoard.setVisibility(View.VISIBLE);
		panel.chartBoard.postInvalidate();
	}
}

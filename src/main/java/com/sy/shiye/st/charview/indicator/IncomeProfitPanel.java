/*
 * Shows two bar series per report period for income and profit. The constructor inflates the
 * layout with two legend toggles, then starts IncomeProfitLoadTask. That task fills labelList,
 * groupCount, the value range, unitSuffix and unitName, and calls drawCharts on the UI thread.
 * drawCharts creates barChart and only then shows the board. Each toggle listener is bound to one
 * series index and does nothing while barChart is still null.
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
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class IncomeProfitPanel {
	/**
	 * Package-private because IncomeProfitToggleListener also invalidates it after a toggle.
	 */
	View rootView;
	private LinearLayout barContainer;
	/**
	 * A value of 1 selects the light text colour.
	 */
	int darkTheme;
	TextView titleView;
	BarChart barChart;
	BaseBoard chartBoard;
	List labelList;
	/**
	 * Number of report periods; drawCharts uses one more than this as the column count.
	 */
	int groupCount = 0;
	/**
	 * Set by the load task, first raw and then rescaled to the unit in unitSuffix; these values
	 * set the y-axis range.
	 */
	double maxValue;
	double minValue;
	/**
	 * Written during parsing and put into titleView after drawing.
	 */
	String unitName;
	/**
	 * With an empty suffix the y-axis title carries no unit.
	 */
	String unitSuffix = "";

	/**
	 * The view exists before the task runs, so callers can add getView() to a layout at once.
	 */
	public IncomeProfitPanel(BaseActivity activity, String json, Handler handler) {
		this.buildView(activity);
		(new IncomeProfitLoadTask(this, activity, handler)).execute(new String[] { json });
	}

	public final View getView() {
		return this.rootView;
	}

	private void buildView(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.rootView = inflater.inflate(R.layout.panel_with_sharbeitem, null);
		this.chartBoard = (BaseBoard) this.rootView.findViewById(R.id.chart_board);
		// The board stays invisible until drawCharts has filled it, so empty axes are never
		// shown.
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.barContainer = (LinearLayout) this.rootView.findViewById(R.id.hs_bar_container);
		this.titleView = (TextView) this.rootView.findViewById(R.id.title_label);
		if (this.darkTheme == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
		}

		View item;
		// Builds the two legend toggles. The item index equals the bar series index it controls,
		// so item 0 starts checked to match series 0 labels being shown in drawCharts.
		for (int index = 0; index < 2; ++index) {
			item = inflater.inflate(R.layout.board_select_item, null);
			ImageButton cta = (ImageButton) item.findViewById(R.id.cta);
			CircleView colorView = (CircleView) item.findViewById(R.id.sc_color);
			colorView.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (index + 1)));
			TextView label = (TextView) item.findViewById(R.id.sc_label);
			cta.setFocusable(true);
			cta.setFocusableInTouchMode(true);
			cta.requestFocus();
			cta.requestFocusFromTouch();
			if (this.darkTheme == 1) {
				label.setTextColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			}

			// Item 0 starts checked because drawCharts turns on series 0 labels; item 1 starts
			// unchecked.
			if (index == 0) {
				label.setText("\u6536\u5165");
				cta.setImageResource(R.drawable.stock_report_checkbox1);
			} else {
				label.setText("\u51c0\u5229\u6da6");
				cta.setImageResource(R.drawable.stock_report_checkbox);
			}

			// Each listener keeps its own index, so it toggles only the series that its legend
			// item shows.
			cta.setOnTouchListener(new IncomeProfitToggleListener(this, index, cta));
			this.barContainer.addView(item);
			// Runs on each pass, so the listener set on the last pass is the one that stays. Both
			// are the same kind of blocker, which consumes every touch on the container.
			this.barContainer.setOnTouchListener(new IncomeProfitTouchBlocker(this));
		}

	}

	// Builds the bar chart from the loaded bar groups and shows the board.
	static void drawCharts(IncomeProfitPanel panel, List barGroups, BaseActivity activity) {
		BaseBoard board = panel.chartBoard;
		// For example, 4 periods give 5 columns.
		int columnCount = panel.groupCount + 1;
		String yTitle;
		if (CommonUtils.isEmpty(panel.unitSuffix)) {
			yTitle = "\u91d1\u989d";
		} else {
			yTitle = "\u91d1\u989d(" + panel.unitSuffix + ")";
		}

		List labels = panel.labelList;
		int darkTheme = panel.darkTheme;
		// The right-axis title is empty because this panel has only one axis.
		ChartUtils.applyThickBoardStyle(activity, board, columnCount, yTitle, "", "", labels);
		panel.barChart = new BarChart();
		panel.barChart.setDatasets(barGroups);
		// Draws the zero baseline, so negative profit bars can be read against it.
		panel.barChart.setShowZeroY(true);
		panel.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		panel.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
		// Series 0 labels start visible, matching the checked first legend item.
		panel.barChart.setShowLabelByIndex(0, true);
		panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
		// The dark theme uses the light text colour for the zero line and labels; otherwise both
		// use the board's surrounding colour.
		if (panel.darkTheme == 1) {
			panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
			panel.barChart.setLabelColor(activity.getResources().getColor(R.color.pc_new_light_text_color));
		} else {
			panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.baseBoardAroundColor));
			panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.baseBoardAroundColor));
		}

		// The second-axis flag is false and its range 0..0, so only the left axis gets labels.
		ChartUtils.setYAxisLabels(activity, panel.maxValue, panel.minValue, panel.groupCount,
				panel.chartBoard, false, false, 0.0D, 0.0D, false, false);
		// The board becomes visible only after the chart has been added, so empty axes never show.
		panel.chartBoard.addChart(panel.barChart, 0);
		panel.chartBoard.setVisibility(View.VISIBLE);
		panel.chartBoard.postInvalidate();
	}
}

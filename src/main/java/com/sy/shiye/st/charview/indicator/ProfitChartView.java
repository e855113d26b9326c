/*
 * Builds a two-line percentage chart of gross margin and net margin. initViews inflates the
 * layout, a hidden board and two legend entries, and the constructor then starts a ProfitChartTask
 * with the given string. buildProfitChart reads the package fields digits, dataLabels, maxValue,
 * minValue and mode, so they must be filled before it runs. It then creates both LineCharts from
 * the first two elements of its list and makes the board visible. Each legend button gets a
 * ToggleTouchListener that flips its line's value labels, while the legend container and footer
 * label get listeners that swallow touches.
 */
package com.sy.shiye.st.charview.indicator;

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

public final class ProfitChartView {
	/**
	 * Decimal places passed to both the board style and the y-axis labels.
	 */
	int digits = 0;
	View rootView;
	String source;
	/**
	 * When 1, value labels and legend text are drawn white and the gross grid is made faint.
	 */
	int mode;
	/**
	 * Both stay null until buildProfitChart runs, which is why ToggleTouchListener checks them
	 * before use.
	 */
	LineChart grossChart, netChart;
	BaseBoard board;
	List dataLabels;
	/**
	 * Y-axis range handed to ChartUtils.setYAxisLabels; the top is stretched by 5% there.
	 */
	double maxValue, minValue;
	private LinearLayout legendContainer;

	public ProfitChartView(BaseActivity activity, String s) {
		// initViews runs first so board and legendContainer exist before the task is started.
		initViews(activity);
		new ProfitChartTask(this, activity).execute(new String[] { s });
	}

	public final View getView() {
		return rootView;
	}

	private void initViews(BaseActivity activity) {
		LayoutInflater layoutinflater = LayoutInflater.from(activity);
		rootView = layoutinflater.inflate(R.layout.profit_chart_view, null);
		board = (BaseBoard) rootView.findViewById(R.id.baseBoard);
		// Kept invisible until buildProfitChart fills the board, so an empty axis is never shown.
		board.setVisibility(View.INVISIBLE);
		legendContainer = (LinearLayout) rootView
				.findViewById(R.id.legendContainer);
		// Index 0 is the gross-margin entry and 1 the net-margin entry; the skin key _linec1 or
		// _linec2 is the same one buildProfitChart uses for each line, so every legend dot matches
		// its line's color.
		for (int i = 0; i < 2; i++) {
			View legendItem = layoutinflater.inflate(R.layout.legendboard, null);
			ImageButton button = (ImageButton) legendItem
					.findViewById(R.id.im_tofile);
			((CircleView) legendItem.findViewById(R.id.cv_legend))
					.setColor(ChartUtils.getSkinColorId(activity, "_linec"
							+ (i + 1)));
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();
			
			TextView label = (TextView)legendItem.findViewById(R.id.tv_legend);
			if(mode == 1)
			{
				label.setTextColor(activity.getResources().getColor(R.color.white));
			}
			// The down icon is the one ToggleTouchListener shows while labels are on and the up
			// icon while they are off; gross starts with labels on in buildProfitChart.
			if (i == 0) {
				button.setImageResource(R.drawable.btn_down_sub_received);
				label.setText("毛利率");
			} else {
				button.setImageResource(R.drawable.btn_up_sub_received);
				
				label.setText("净利率");
			}
			// The index tells the listener which of the two charts to toggle.
			button.setOnTouchListener(new ToggleTouchListener(this, i, button));
			legendContainer.addView(legendItem);
		}

		legendContainer.setOnTouchListener(new BoardTouchListener(this));
		TextView last = (TextView)rootView.findViewById(R.id.tv_barchart_footer);
		last.setOnTouchListener(new LabelTouchListener(this));

	}

	// Builds the gross and net margin lines from the loaded data and shows the board.
	static void buildProfitChart(ProfitChartView chartView, List list, BaseActivity activity) {
		ChartUtils.applyDefaultBoardStyle(activity, chartView.board, chartView.digits, "百分比(%)", "", "",
				chartView.dataLabels);
		chartView.grossChart = new LineChart();
		chartView.grossChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		// Sizes scale with AppConfig.getThirdScreenWidth(); a factor of 1.5 gives a point size of
		// 10 (7 × 1.5 = 10.5, cut by the int cast) and a line width of 7.5.
		chartView.grossChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.grossChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.grossChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		chartView.grossChart.setDisPlayGrid(true);
		chartView.grossChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		// Element 0 of the list is the gross series and element 1 the net series; a list with
		// fewer than two elements throws IndexOutOfBoundsException.
		chartView.grossChart.setDataSets((List) list.get(0));
		chartView.grossChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		chartView.grossChart.setPointInColor(activity.getResources().getColor(2131427361));
		chartView.grossChart.setShowLabel(true);
		chartView.netChart = new LineChart();
		chartView.netChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.netChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.netChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		chartView.netChart.setPointInColor(activity.getResources().getColor(2131427361));
		chartView.netChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		chartView.netChart.setDataSets((List) list.get(1));
		if (chartView.mode == 1) {
			chartView.netChart.setLabelColor(activity.getResources().getColor(R.color.white));
			chartView.grossChart.setLabelColor(activity.getResources().getColor(R.color.white));
			// Alpha 30 out of 255 keeps the gross grid faint in mode 1.
			chartView.grossChart.getGridPaint().setAlpha(30);
			// Legend text was already colored in initViews, so it is repainted white here for mode
			// 1.
			for (int i = 0; i < chartView.legendContainer.getChildCount(); i++) {
				((TextView) chartView.legendContainer.getChildAt(i).findViewById(R.id.tv_legend))
						.setTextColor(activity.getResources().getColor(R.color.white));
			}
		}
		chartView.board.addChart(chartView.grossChart, 0);
		chartView.board.addChart(chartView.netChart, 0);
		// The axis top is 1.05 times the largest value, so 40 becomes 42 and the highest point
		// keeps some headroom.
		ChartUtils.setYAxisLabels(activity, 1.05 * chartView.maxValue, chartView.minValue,
				chartView.digits, chartView.board, true, false, 0.0, 0.0, false, false);
		chartView.board.setVisibility(View.VISIBLE);
		chartView.board.postInvalidate();
	}

}

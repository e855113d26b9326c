/*
 * Builds a two-line growth-rate chart panel. The constructor stores chartType, builds the views
 * and starts a GrowthRateLoadTask on the JSON. That task parses in the background and calls
 * showChart on the UI thread. chartType 3 selects a different JSON array and a different label for
 * the second button. The task writes the bounds, dates, dataCount and source here. The toggle
 * listeners flip firstToggleState, secondToggleState and each chart's labels. Touch blockers on
 * the button row and the title consume their touches.
 */
package com.sy.shiye.st.charview.indexchart;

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

public final class RateChartPanel {

	/**
	 * Inflated in initViews; the load task and the toggles look up views in it and invalidate it.
	 */
	View rootView;
	int nightMode;
	private LinearLayout buttonContainer;
	/**
	 * Set by the load task from maxvalue and minvalue; showChart uses 1.2 × maxValue as the axis
	 * top and minValue as the bottom.
	 */
	double maxValue;
	double minValue;
	List dates;
	/**
	 * One per data row, and the X slot count for the board and the Y axis setup.
	 */
	int dataCount = 0;
	/**
	 * Null until showChart runs, so the first toggle checks it before use.
	 */
	LineChart firstChart;
	LineChart secondChart;
	/**
	 * 图表的抬头，未使用，固定为空串
	 */
	private String title = "";
	BaseBoard chartBoard;
	/**
	 * 图1标签的当前状态，1为隐藏，2为显示
	 */
	int firstToggleState = 2;
	/**
	 * 图2标签的当前状态，1为隐藏，2为显示
	 */
	int secondToggleState = 1;
	String source;
	/**
	 * A value of 3 picks gdpAndIncomeRateList and the income label; any other value picks
	 * gdpAndFixedRateList.
	 */
	int chartType;

	public RateChartPanel(BaseActivity activity, String json, int type) {
		// This must be set before initViews, which picks the second button's text from it, and
		// before the task reads it.
		this.chartType = type;
		initViews(activity);
		new GrowthRateLoadTask(this, activity).execute(new String[] { json });
	}

	/**
	 * Inflates the layout and hides the board until data arrives. Adds two label buttons whose
	 * colour dots use the skin keys _linec1 and _linec2, the same keys showChart gives the two
	 * lines.
	 */
	private void initViews(BaseActivity context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		this.rootView = inflater.inflate(R.layout.rate_chart_panel, null);

		this.chartBoard = ((BaseBoard) this.rootView
				.findViewById(R.id.ratechartview));
		this.chartBoard.setVisibility(View.INVISIBLE);
		this.buttonContainer = ((LinearLayout) this.rootView
				.findViewById(R.id.ratechartbuttoncontainer));
		// Pass 0 builds the first series button, checked with labels shown; pass 1 builds the
		// second, unchecked to match secondToggleState 1.
		for (int i = 0; i < 2; i++) {
			View buttonItem = inflater.inflate(
					R.layout.charview_label_button_item, null);
			ImageButton imageButton = ((ImageButton) buttonItem
					.findViewById(R.id.charviewbutton));
			CircleView circleView = ((CircleView) buttonItem
					.findViewById(R.id.imagecoler));
			circleView.setColor(ChartUtils.getSkinColorId(context,
					"_linec" + (i + 1)));
			// Each button is made focusable in touch mode and then requests focus.
			imageButton.setFocusable(true);
			imageButton.setFocusableInTouchMode(true);
			imageButton.requestFocus();
			imageButton.requestFocusFromTouch();

			TextView textView = ((TextView) buttonItem
					.findViewById(R.id.buttontext));
			if (this.nightMode == 1)
				textView.setTextColor(context.getResources().getColor(
						R.color.night_maintextcolor));
			if (i == 0) {
				imageButton.setImageResource(R.drawable.one_checkbox_selected);
				textView.setText("GDP累计同比增速");
				imageButton.setOnTouchListener(new ToggleFirstLabelListener(
						this, imageButton));
			} else {
				// The second button starts unchecked, which matches secondToggleState 1 and keeps
				// the first tap of its listener setting the state to 2.
				imageButton
						.setImageResource(R.drawable.one_checkbox_normal);
				if (this.chartType == 3)
					textView.setText("财政收入累计同比增速");
				else
					textView.setText("固定资产投资累计同比增速");
				ToggleSecondLabelButtonListener listener = new ToggleSecondLabelButtonListener(
						this, imageButton);
				imageButton.setOnTouchListener(listener);
			}
			this.buttonContainer.addView(buttonItem);
		}
		// The blockers consume touches on the row and the title so those touches do nothing; the
		// buttons keep their own listeners.
		this.buttonContainer.setOnTouchListener(new LayoutTouchBlocker(this));
		TextView textView = (TextView) this.rootView
				.findViewById(R.id.gdpChartTitle);
		textView.setOnTouchListener(new TitleTouchBlocker(this));
	}

	public final View getRootView() {
		return rootView;
	}

	/**
	 * 用解析出的两组数据建立两条曲线并显示图表
	 */
	static void showChart(RateChartPanel panel, List list, BaseActivity activity) {
		// The board style with dataCount slots and the dates as X labels is applied before the
		// lines are added.
		ChartUtils.applyThickBoardStyle(activity, panel.chartBoard,
				panel.dataCount, "百分比", "", "", panel.dates);
		panel.firstChart = new LineChart();
		panel.firstChart.setLineColor(ChartUtils.getSkinColorId(activity,
				"_linec1"));
		panel.firstChart.setPointSize((int) (7F * AppConfig
				.getThirdScreenWidth()));
		panel.firstChart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
		panel.firstChart.getLabelPaint().setTextSize(
				30F * AppConfig.getThirdScreenWidth());
		panel.firstChart.setDisPlayGrid(true);
		panel.firstChart.getGridPaint().setColor(
				ChartUtils.getSkinColorId(activity, "_one_gridc"));
		// The load task fixes the series order: index 0 (yoyGrowth) goes to firstChart and index 1
		// (rate) to secondChart.
		List olist = (List) list.get(0);
		panel.firstChart.setDataSets(olist);
		panel.firstChart.getGridPaint().setStrokeWidth(
				2F * AppConfig.getThirdScreenWidth());
		panel.firstChart.setPointInColor(activity.getResources().getColor(
				R.color.chartinnerpointcolor));
		panel.firstChart.setShowLabel(true);
		panel.secondChart = new LineChart();
		panel.secondChart.setPointSize((int) (7F * AppConfig
				.getThirdScreenWidth()));
		panel.secondChart.setLineWidth(5F * AppConfig
				.getThirdScreenWidth());
		panel.secondChart.setLineColor(ChartUtils.getSkinColorId(activity,
				"_linec2"));
		panel.secondChart.setPointInColor(activity.getResources().getColor(
				R.color.chartinnerpointcolor));
		panel.secondChart.getLabelPaint().setTextSize(
				30F * AppConfig.getThirdScreenWidth());
		panel.secondChart.setDataSets((List) list.get(1));
		// Both lines are added to the board before the Y axis is set from the bounds.
		panel.chartBoard.addChart(panel.firstChart, 0);
		panel.chartBoard.addChart(panel.secondChart, 0);
		// Only the top is padded: for a max of 10 and a min of -2 the axis runs from -2 to 12.
		double d1 = 1.2D * panel.maxValue;
		double d2 = panel.minValue;
		int yaxislen = panel.dataCount;
		BaseBoard chartboar = panel.chartBoard;
		ChartUtils.setYAxisLabels(activity, d1, d2, yaxislen, chartboar, true, false,
				0.0D, 0.0D, true, false);
		// Night mode recolours both lines' labels but dims only the first chart's grid, since only
		// firstChart had setDisPlayGrid(true).
		if (panel.nightMode == 1) {
			panel.firstChart.setLabelColor(activity.getResources()
					.getColor(R.color.night_maintextcolor));
			panel.secondChart.setLabelColor(activity.getResources()
					.getColor(R.color.night_maintextcolor));
			panel.firstChart.getGridPaint().setAlpha(30);
		}
		// The board is shown only after both lines and the axis exist.
		panel.chartBoard.setVisibility(View.VISIBLE);
		panel.chartBoard.postInvalidate();
	}

}

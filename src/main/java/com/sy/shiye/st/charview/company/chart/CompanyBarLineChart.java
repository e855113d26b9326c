/*
 * Sets up a chart card with a BaseBoard and a two-row legend: a bar series on the left axis and a
 * ratio line on the right axis. The constructor builds the views, with the board hidden, then
 * splits its string at "@" and hands the two halves to a ChartDataTask, which fills this object's
 * fields and reveals the board. The legend buttons' listeners flip barToggleState and
 * lineToggleState to show or hide the bar and line labels.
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
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class CompanyBarLineChart {
	View view;
	BaseBoard chart;
	private LinearLayout buttonContainer;
	List barLabels;
	List lineData;
	int xCount = 0;
	double leftMax;
	double leftMin;
	double rightMax;
	double rightMin;
	String unit = "";
	/**
	 * 2 matches ChartDataTask turning bar series 0 labels on and the first button's chart_invest1
	 * image. lineToggleState's 1 matches the second button's chart_invest2 image.
	 */
	int barToggleState = 2;
	int lineToggleState = 1;
	BarChart barChart;
	LineChart lineChart;
	String source;
	TextView titleText;
	int type;
	int chartType;

	public CompanyBarLineChart(BaseActivity activity, String str,
			final Handler handler, int chartType) {
		this.chartType = chartType;
		buildViews(activity);

		try {

			// Expects "barJson@lineJson". Without an "@" the index 1 lookup throws; the exception
			// is caught and printed, no task starts, and the board stays invisible.
			String barData = str.split("@")[0];
			String lineData = str.split("@")[1];

			ChartDataTask task = new ChartDataTask(this, activity, handler);
			task.execute(new String[] { barData, lineData });

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final View getView() {
		return this.view;
	}

	private void buildViews(final BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.view_chart_with_two_splines, null);
		chart = (BaseBoard) view.findViewById(R.id.mainchart_chart_mchart);
		buttonContainer = (LinearLayout) view
				.findViewById(R.id.mainchart_chart_bt_container);
		titleText = (TextView) view.findViewById(R.id.mainchart_chart_item_name);
		if (type == 1) {
			titleText.setTextColor(activity.getResources().getColor(
					R.color.color_daytime_title));
		}
		chart.setVisibility(View.INVISIBLE);

		int expectedButtonSize = 2;
		for (int i = 0; i < expectedButtonSize; i++) {
			View buttonLabel = inflater.inflate(
					R.layout.view_chart_item_layout, null);

			ImageButton button = (ImageButton) buttonLabel
					.findViewById(R.id.common_view_chart_item_mg);
			CircleView circleView = (CircleView) buttonLabel
					.findViewById(R.id.charts_view_chartitem_circview);

			// The dot colours use "_onezl_bar1" and "_onezl_bar2", the same keys ChartDataTask
			// uses for the bars and the line.
			circleView.setColor(ChartUtils.getSkinColorId(activity, "_onezl_"
					+ "bar" + (i + 1)));
			TextView labelText = (TextView) buttonLabel
					.findViewById(R.id.charts_view_chartitem_chartname);

			if (type == 1) {
				labelText.setTextColor(activity.getResources().getColor(
						R.color.color_daytime_title));
			}
			button.setFocusable(true);
			button.setFocusableInTouchMode(true);
			button.requestFocus();
			button.requestFocusFromTouch();

			// chartType 2 labels the pair as inventory and inventory to current assets; other
			// values label them as receivables and receivables to revenue (LTM).
			if (i == 0) {
				if (chartType == 2) { // 存货/流动资产
					labelText.setText("存货(左轴)");
				} else {
					labelText.setText("应收账款(左轴)");
				}
				button.setImageResource(R.drawable.chart_invest1);
				button.setOnTouchListener(new BarLabelTouchListener(this,
						button));

			} else {
				button.setImageResource(R.drawable.chart_invest2);

				if (chartType == 2) { // 存货/流动资产
					labelText.setText("存货/流动资产(右轴)");
				} else {
					labelText.setText("应收账款/收入(LTM)(右轴)");
				}

				button.setOnTouchListener(new LineLabelTouchListener(this,
						button));
			}
			buttonContainer.addView(buttonLabel);
		}
	}

}

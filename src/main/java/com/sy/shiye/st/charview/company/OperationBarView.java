/*
 * Builds a card with one bar chart holding two series, fed by an IncomeProfitTask that the
 * constructor starts with the given JSON string. Construction inflates the layout with the board
 * hidden and adds two switch rows. applyIncomeProfitData, which is called from the task's
 * onPostExecute, creates the chart, sets the left axis and makes the board visible. The two toggle
 * listeners share firstState, secondState and barChart with this class.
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
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class OperationBarView {
	private LinearLayout container;
	int count = 0;
	String unit = "";
	int nightMode;
	TextView titleView;
	View view;
	BarChart barChart;
	BaseBoard board;
	List labels;
	/**
	 * These first hold the raw range from the JSON, and the task then replaces them with the
	 * values scaled by the chosen unit.
	 */
	double maxValue, minValue;
	String source;

	public OperationBarView(BaseActivity activity, String params,
			Handler handle) {
		initViews(activity);
		IncomeProfitTask task = new IncomeProfitTask(this, activity, handle);
		task.execute(new String[] { params });
	}

	/**
	 * firstState 2 matches series 0 starting with its labels on and its switch on. secondState 1
	 * matches series 1 starting with its switch off.
	 */
	int firstState = 2, secondState = 1;

	public View getView() {
		return view;
	}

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

		// Row 0 gets FirstBarToggleListener and row 1 gets SecondBarToggleListener. The dot
		// colours use _twobar1 and _twobar2, the same skin keys the task uses for the bars, so
		// each dot matches its series.
		for (int i = 0; i < 2; i++) {
			View toggleView = inflater.inflate(R.layout.toggle_item, null);
			ImageButton button = (ImageButton) toggleView
					.findViewById(R.id.img_toggle);
			CircleView circleView = (CircleView) toggleView
					.findViewById(R.id.circle);
			circleView.setColor(ChartUtils.getSkinColorId(activity, "_twobar"
					+ (i + 1)));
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
				tv_content.setText("收入");
				button.setImageResource(R.drawable.switch_on_normal);
				button.setOnTouchListener(new FirstBarToggleListener(this,
						button));
			} else {
				tv_content.setText("净利润");
				button.setOnTouchListener(new SecondBarToggleListener(this, button));
				button.setImageResource(R.drawable.switch_off_normal);
			}
			container.addView(toggleView);
		}
	}

	// Builds the bar chart from the loaded data and shows it on the board
	static void applyIncomeProfitData(OperationBarView owner, List dataSets,
			BaseActivity activity) {
		// The left-axis title carries the unit when one is set. The other two titles are empty
		// because this card has no second axis.
		ChartUtils.applyThickBoardStyle(activity, owner.board, owner.count + 1,
				CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit
						+ ")", "", "", owner.labels);
		owner.barChart = new BarChart();
		owner.barChart.setDatasets(dataSets);
		owner.barChart.setShowZeroY(true);
		owner.barChart.getLabelPaint().setTextSize(
				30 * AppConfig.getThirdScreenWidth());
		owner.barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
		// Series 0 starts with its labels shown, matching firstState 2.
		owner.barChart.setShowLabelByIndex(0, true);
		owner.barChart.getZeroYPaint().setStrokeWidth(
				5*AppConfig.getThirdScreenWidth());
		// In night mode the bar label colour is also set; in day mode only the paints are
		// recoloured.
		if (owner.nightMode == 1) {
			owner.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.darkTheText));
			owner.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.darkTheText));
			owner.barChart.setLabelColor(activity.getResources().getColor(
					R.color.darkTheText));
		} else {
			owner.barChart.getZeroYPaint()
					.setColor(
							activity.getResources().getColor(
									R.color.lightTheText));
			owner.barChart.getLabelPaint()
					.setColor(
							activity.getResources().getColor(
									R.color.lightTheText));
		}
		// Unlike the cash card, this call passes no ratio range: both second bounds are 0, and
		// false stands where the cash card passes true.
		ChartUtils.setYAxisLabels(activity, owner.maxValue, owner.minValue, owner.count,
				owner.board, false, false, 0, 0, false, false);
		// The single bar chart goes in at index 0, and only then is the board shown.
		owner.board.addChart(owner.barChart, 0);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}

}

/*
 * Shows a turnover-ratio bar chart with a three-row legend, filled once TurnoverLoadTask has
 * processed the response. The constructor inflates the layout, keeps the board hidden, adds the
 * three legend rows with their toggle listeners and then starts the task. setDataSets styles the
 * board and builds a fresh BarChart from the list. It sets the y axis from 0 to 1.05 × maxValue,
 * adds the chart and makes the board visible. The l1 to l3 flags and barChart are shared with the
 * toggle listeners, and barChart stays null until setDataSets runs.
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

import java.util.List;

/**
 * 营运能力
 */
public final class TurnoverPanel {
	private LinearLayout legendLayout;
	/**
	 * A value of 1 switches the text and zero-line colors to the night color.
	 */
	int theme;
	BaseBoard board;
	List labels;
	/**
	 * setDataSets reads labels and maxValue, so both must be set before it runs.
	 */
	double maxValue;
	double minValue;
	String unitSuffix;
	/**** 图表区域 */
	BarChart barChart;
	TextView sourceView;

	int seriesIndex = 0;
	/*** 3条柱状图是否显示 */
	int l1 = 2;
	/**
	 * The flags use 1 and 2: ToggleBarListener treats an l1 of 2 as shown with its box checked,
	 * and 1 as hidden. Only l1 starts at 2, matching the checked first legend row and label 0
	 * shown in setDataSets.
	 */
	int l2 = 1;
	int l3 = 1;

	private View view;

	public TurnoverPanel(BaseActivity activity, String result, Handler handler) {
		super();
		initViews(activity);
		// Started after initViews, so the board and sourceView exist when the results are applied.
		TurnoverLoadTask mIndicatorTask = new TurnoverLoadTask(this, activity, handler);
		mIndicatorTask.execute(new String[] { result });
	}

	private final void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.view = inflater.inflate(R.layout.finance_chartview, null);

		board = (BaseBoard) view.findViewById(R.id.indicator_board);
		// Hidden until setDataSets has added a chart.
		board.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout) view.findViewById(R.id.legendLayout);

		sourceView = (TextView) view.findViewById(R.id.money_source);
		if (theme == 1) {
			sourceView.setTextColor(activity.getResources().getColor(R.color.common_display_definitions_item_color_night));
		}
		for (int i = 0; i < 3; i++) { // add legend label
			View legend = inflater.inflate(R.layout.common_indicator_chart_legend, null);
			ImageButton ib = (ImageButton) legend.findViewById(R.id.common_indicator_chart_legend_douiv);
			CircleView calloutIv = (CircleView) legend
					.findViewById(R.id.common_indicator_chart_legend_callout_layoutIv);
			calloutIv.setColor(ChartUtils.getSkinColorId(activity, "_threebar" + (i + 1)));
			TextView titleTv = (TextView) legend.findViewById(R.id.common_indicator_chart_legend_titletv);
			ib.setFocusable(true);
			ib.setFocusableInTouchMode(true);
			ib.requestFocus();
			ib.requestFocusFromTouch();
			if (theme == 1) {
				titleTv.setTextColor(activity.getResources().getColor(
						R.color.common_display_definitions_item_color_night));
			}
			if (i == 0) {
				titleTv.setText("存货周转率");
				ib.setImageResource(R.drawable.dy_checbok_selected);
				ib.setOnTouchListener(new ToggleBarListener(this, ib));
			} else if (i == 1) {
				titleTv.setText("应收账款周转率");
				ib.setImageResource(R.drawable.dy_checbok_selectednull);
				ib.setOnTouchListener(new InventoryToggleListener(this, ib));
			} else {
				ib.setImageResource(R.drawable.dy_checbok_selectednull);
				titleTv.setText("资产周转率");
				ib.setOnTouchListener(new ReceivableToggleListener(this, ib));
			}
			legendLayout.addView(legend);
		}
		legendLayout.setOnTouchListener(new TurnoverBoardTouchBlocker(this));
		TextView dw = (TextView) view.findViewById(R.id.money_source);
		dw.setOnTouchListener(new TurnoverTitleTouchBlocker(this));
	}

	public final View getView() {
		return view;
	}

	/**
	 * Each call replaces barChart, and ToggleBarListener only acts once barChart is non-null.
	 */
	void setDataSets(List list, BaseActivity activity) {
		ChartUtils.applyDefaultBoardStyle(activity, board, seriesIndex + 1, "资产周转率(%)", "", "", labels);
		barChart = new BarChart();
		barChart.setDatasets(list);
		barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
		barChart.setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
		barChart.setShowLabelByIndex(0, true);
		barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
		if (theme == 1) {
			barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.common_display_definitions_item_color_night));
			barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.common_display_definitions_item_color_night));
			barChart.setLabelColor(activity.getResources().getColor(R.color.common_display_definitions_item_color_night));
		} else {
			barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
			barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
		}
		// The top of the y axis is 5% above maxValue for headroom; for example, 8.0 gives 8.4. The
		// bottom is fixed at 0.
		ChartUtils.setYAxisLabels(activity, 1.05 * maxValue, 0.0, seriesIndex + 1, board, true, false, 0.0, 0.0,
				false, false);
		board.addChart(barChart, 0);
		board.setVisibility(View.VISIBLE);
		board.postInvalidate();
	}
}

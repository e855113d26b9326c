/*
 * Builds a two-series view: bars on the left axis and a line on the right axis, with a two-item
 * legend whose texts depend on chartType. The constructor records the styles and chartType, builds
 * the layout and legend, then starts DebtDataTask with the JSON text. applyComboData reads fields
 * that must already be filled (itemCount, unit, xLabels, maxValue, minValue, paddingLow,
 * paddingHigh, lineValues), creates both charts and shows the board. The legend icons use the skin
 * colors "_onezl_bar1" and "_onezl_bar2"; the second is also given to the line.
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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class CashFlowComboView {
	int type;
	BaseBoard board;
	private View root;
	private LinearLayout legendLayout;
	BarChart barChart;
	LineChart lineChart;
	List xLabels;
	String source;
	int itemCount;
	double maxValue;
	double minValue;
	int barStyle;
	int lineStyle;
	int chartType;
	TextView sourceLabel;
	double paddingLow;
	double paddingHigh;
	List lineValues;
	String unit;

	public CashFlowComboView(BaseActivity activity, String jsonData,
			Handler handler, int dataType) {
		this.itemCount = 0;
		this.unit = "";
		this.barStyle = 2;
		this.lineStyle = 1;
		// chartType must be set before initLegend, which picks the legend texts from it: 1 gives
		// one pair of labels and any other value gives the other pair.
		this.chartType = dataType;
		this.initLegend(activity);
		// Started after initLegend, so root and board exist before the task runs.
		new DebtDataTask(this, activity, handler)
				.execute(new String[] { jsonData });
	}

	public final View getView() {
		return this.root;
	}

	private void initLegend(BaseActivity activity) {
		LayoutInflater activityInflater = LayoutInflater.from(activity);
		this.root = activityInflater.inflate(R.layout.finance_chartview, null);
		this.board = ((BaseBoard) this.root.findViewById(2131165528));
		this.board.setVisibility(View.INVISIBLE);
		this.legendLayout = ((LinearLayout) this.root
				.findViewById(2131165527));

		this.sourceLabel = ((TextView) this.root.findViewById(2131165342));
		if (this.type == 1) {
			this.sourceLabel.setTextColor(activity
					.getResources().getColor(2131427330));
		}
		// Exactly two legend items are built. k selects the skin color suffix (1 or 2) and which
		// listener is attached.
		int k = 0;
		while (k < 2) {
			View childView = activityInflater.inflate(R.layout.unify_legend_item, null);
			ImageButton labelBtn = (ImageButton) childView.findViewById(2131165551);
			CircleView iconView = (CircleView) childView.findViewById(2131165549);
			// k + 1 gives the keys "_onezl_bar1" and "_onezl_bar2". The second matches the line
			// color set in applyComboData.
			iconView.setColor(ChartUtils.getSkinColorId(activity,
					(new StringBuilder("_onezl_bar")).append(k + 1).toString()));
			TextView labelName = (TextView) childView.findViewById(2131165550);

			if (this.type == 1) {
				labelName.setTextColor(activity
						.getResources().getColor(2131427330));
			}
			labelBtn.setFocusable(true);
			labelBtn.setFocusableInTouchMode(true);
			labelBtn.requestFocus();
			labelBtn.requestFocusFromTouch();

			// Item 0 labels the left-axis series and starts with the checked image duigou_p. Item
			// 1 labels the right-axis series and starts with duigou.
			if (k == 0) {
				if (this.chartType == 1) {
					labelName.setText("现金及现金等价物(左轴)");
				} else {
					labelName.setText("经营活动现金流净额(左轴)");
				}
				labelBtn.setImageResource(R.drawable.duigou_p);
				labelBtn
						.setOnTouchListener(new LabelToggleListener(this,
								labelBtn));
			} else {
				labelBtn.setImageResource(R.drawable.duigou);
				if (this.chartType == 1) {
					labelName.setText("现金比率(右轴)");
				} else {
					labelName.setText("营业收入现金含量(右轴)");
				}
				labelBtn.setOnTouchListener(new PanelToggleListener(this,
						labelBtn));
			}
			this.legendLayout.addView(childView);
			k++;
		}

		this.legendLayout.setOnTouchListener(new ConsumeTouchListener2(this));
		((TextView) this.root.findViewById(2131165342))
				.setOnTouchListener(new ConsumeTouchListener(this));
	}

	// Builds the bar chart (left axis) and line chart (right axis) and shows them on the board.
	static void applyComboData(CashFlowComboView owner, List datasets, BaseActivity activity) {
		BaseBoard board = owner.board;
		// The board gets one more slot than there are items; for example, 5 items give 6.
		int count = owner.itemCount + 1;
		// An empty unit leaves the plain left-axis title; otherwise the unit is appended in
		// parentheses.
		String leftTitle = CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")";
		List labels = owner.xLabels;
		ChartUtils.applyThickBoardStyle(activity, board, count, leftTitle, "百分比", "", labels);
		owner.barChart = new BarChart();
		owner.barChart.setDatasets(datasets);
		owner.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		// chartType 3 gets a smaller minimum bar gap: 50 instead of 80, both scaled by screen
		// width.
		if (owner.chartType == 3) {
			owner.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
		} else {
			owner.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
		}
		owner.barChart.setShowZeroY(true);
		owner.barChart.setShowLabelByIndex(0, true);
		owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.lineChart = new LineChart();
		owner.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
		owner.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		// lineValues must be filled before this call, because the line takes its data from it and
		// not from datasets.
		owner.lineChart.setDataSets(owner.lineValues);
		owner.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
		// Type 1 puts the zero line and both charts' labels in one color. Other types recolor only
		// the bar chart's zero line and label paint.
		if (owner.type == 1) {
			owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
			owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
			owner.barChart.setLabelColor(activity.getResources().getColor(2131427330));
			owner.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
		} else {
			owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
			owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
		}
		// The lower bound is widened away from the data. A negative min is scaled by 1.2 (-10
		// gives -12) and a positive one by 0.8 (10 gives 8). The max is passed unchanged, and
		// paddingLow and paddingHigh go to ChartUtils.
		ChartUtils.setYAxisLabels(activity, owner.maxValue,
				owner.minValue < 0.0 ? 1.2 * owner.minValue : 0.8 * owner.minValue, owner.itemCount,
				owner.board, false, true, owner.paddingLow, owner.paddingHigh, false, true);
		// The bar chart goes in at index 0 and the line at index 1.
		owner.board.addChart(owner.barChart, 0);
		owner.board.addChart(owner.lineChart, 1);
		// Made visible only once both charts are added, then redrawn with postInvalidate.
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}
}

/*
 * Shows two ratio lines on one board with a two-entry legend. indicatorType 1, 2 or 3 selects the
 * legend names, such as ROA and ROAA, and any other value sets no text. The constructor stores
 * indicatorType, builds the views with the board hidden, and starts MultiSeriesLoadTask with the
 * raw data. drawCharts then builds both LineCharts from a two-element list and shows the board.
 * firstLineChart and firstLineState are shared with FirstLineToggleListener.
 */
package com.sy.shiye.st.charview.finance;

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

public final class RatioChartView {
	/**
	 * Read by drawCharts and passed to ChartUtils.applyDefaultBoardStyle along with the board.
	 */
	@SuppressWarnings("rawtypes")
	List dataList;
	/**
	 * Unit index passed to ChartUtils for both the board style and the y-axis labels.
	 */
	int unit = 0;
	private LinearLayout buttonContainer;
	TextView titleView;
	LineChart firstLineChart;
	LineChart secondLineChart;
	View rootView;
	BaseBoard chartBoard;
	double maxValue, minValue;
	int nightMode;
	String source;
	private String label = "";
	/**
	 * 2 means the first line's labels are shown with the checked icon and 1 that they are hidden;
	 * FirstLineToggleListener flips it.
	 */
	int firstLineState = 2;
	int flag = 1;
	int indicatorType;// the type of the indicator

	public RatioChartView(BaseActivity activity, String originalData, int indicatorType) {
		// indicatorType is stored before initViews because the legend text is chosen from it.
		this.indicatorType = indicatorType;
		initViews(activity);
		new MultiSeriesLoadTask(this, activity).execute(new String[]{originalData});
	}

	public final View getView() {
		return rootView;
	}

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.finance_chartview, null);
		chartBoard = (BaseBoard) rootView.findViewById(R.id.chart_panel);
		chartBoard.setVisibility(View.INVISIBLE);
		buttonContainer = ((LinearLayout) rootView.findViewById(R.id.trend_control));
		titleView = (TextView) rootView.findViewById(R.id.statement_title);
		if (nightMode == 1) {
			titleView.setTextColor(((BaseActivity) activity).getResources().getColor(2131427330));
		}
		// one legend button per line
		for (int label = 0; label < 2; label++) {
			View buttonSlot = inflater.inflate(R.layout.unify_legend_item, null);
			ImageButton visibilityButton = (ImageButton) buttonSlot.findViewById(R.id.line_visibility);
			((CircleView) buttonSlot.findViewById(R.id.line_image))
					.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (label + 1)));
			visibilityButton.setFocusable(true);
			visibilityButton.setFocusableInTouchMode(true);
			visibilityButton.requestFocus();
			visibilityButton.requestFocusFromTouch();
			TextView labelView = (TextView) buttonSlot.findViewById(R.id.line_txt);
			if (nightMode == 1) {
				labelView.setTextColor(activity.getResources().getColor(2131427330));
			}
			// The first entry starts checked and gets FirstLineToggleListener; the second starts
			// unchecked and gets LabelToggleListener.
			if (label == 0) {
				visibilityButton.setImageResource(R.drawable.duigou_p);
				switch (indicatorType) {
					case 1:
						labelView.setText("ROA");
						break;
					case 2:
						labelView.setText("ROE");
						break;
					case 3:
						labelView.setText("净利差");
						break;
					default:
						break;
				}
				visibilityButton.setOnTouchListener(new FirstLineToggleListener(this, visibilityButton));
			} else {
				visibilityButton.setImageResource(R.drawable.duigou);
				switch (indicatorType) {
					case 1:
						labelView.setText("ROAA");
						break;
					case 2:
						labelView.setText("ROAE");
						break;
					case 3:
						labelView.setText("净利息收益率");
						break;
					default:
						break;
				}
				visibilityButton.setOnTouchListener(new LabelToggleListener(this, visibilityButton));
			}
			buttonContainer.addView(buttonSlot);
		}
		((LinearLayout) rootView.findViewById(R.id.trend_control)).setOnTouchListener(new ConsumeTouchListener(this));
		(rootView.findViewById(R.id.statement_title)).setOnTouchListener(new SwallowTouchListener(this));


	}

	/**
	 * list must hold the first line's datasets at index 0 and the second line's at index 1. Both
	 * charts are added at position 0, the second after the first. Only the first chart is set to
	 * draw a grid, which is why night mode dims only that grid paint, to alpha 30.
	 */
	static void drawCharts(RatioChartView view, List list, BaseActivity activity) {
		ChartUtils.applyDefaultBoardStyle(activity, view.chartBoard, view.unit, "百分比", "", "", view.dataList);
		view.firstLineChart = new LineChart();
		view.firstLineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		view.firstLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		view.firstLineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		view.firstLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		view.firstLineChart.setDisPlayGrid(true);
		view.firstLineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		view.firstLineChart.setDataSets((List) list.get(0));
		view.firstLineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		view.firstLineChart.setPointInColor(activity.getResources().getColor(2131427361));
		view.firstLineChart.setShowLabel(true);
		view.secondLineChart = new LineChart();
		view.secondLineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		view.secondLineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		view.secondLineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		view.secondLineChart.setPointInColor(activity.getResources().getColor(2131427361));
		view.secondLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		if (view.nightMode == 1) {
			view.firstLineChart.setLabelColor(activity.getResources().getColor(2131427330));
			view.secondLineChart.setLabelColor(activity.getResources().getColor(2131427330));
			view.firstLineChart.getGridPaint().setAlpha(30);
		}
		view.secondLineChart.setDataSets((List) list.get(1));
		view.chartBoard.addChart(view.firstLineChart, 0);
		view.chartBoard.addChart(view.secondLineChart, 0);
		// ratios are shown in percent, the upper bound with 5% headroom
		ChartUtils.setYAxisLabels(activity,
				view.maxValue > 0.0 ? 105.0 * view.maxValue : 95.0 * view.maxValue, 100.0 * view.minValue,
				view.unit, view.chartBoard, true, false, 0.0, 0.0, true, false);
		// How the bound above works out: a max of 0.2 and a min of 0.05 become 21 and 5. A
		// negative max such as -0.1 becomes -9.5, which still leaves 5% room above -10.
		view.chartBoard.setVisibility(View.VISIBLE);
		view.chartBoard.postInvalidate();
	}

}

/*
 * Builds a chart view from a board, hidden until data arrives, and a legend with two toggle items,
 * then starts CpiPpiLoadTask on the given data string. populateCharts later builds two line charts
 * from the parsed series, sets the Y axis from maxValue and minValue, and shows the board. The
 * package-private fields are shared with the two toggle listeners, which set the label states and
 * redraw the board.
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

import java.util.List;

public final class DualIndexView {
	View rootView;
	private LinearLayout container;
	private String label;
	double maxValue;
	double minValue;
	String source;
	int style;
	int indexType;
	LineChart firstChart;
	LineChart secondChart;
	BaseBoard board;
	int pointCount = 0;
	List dataPoints;
	int firstLabelState;
	int secondLabelState;
	public DualIndexView(BaseActivity activity, String data, int source) {
		pointCount = 0;
		label = "";
		// indexType is set before buildViews because the legend texts depend on it. The first line
		// starts with labels shown (state 2) and the second with labels hidden (state 1).
		firstLabelState = 2;
		secondLabelState = 1;
		indexType = source;
		buildViews(activity);

		// The task is started only after the root view, board and legend are built.
		new CpiPpiLoadTask(this, activity).execute(new String[] {
			data
		});
		return;
	}

	public final View getRootView() {
		return rootView;
	}

	private void buildViews(BaseActivity activity) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		rootView = layoutInflater.inflate(R.layout.finance_chartview, null);
		board = (BaseBoard)rootView.findViewById(0x7f070158);
		board.setVisibility(View.INVISIBLE);
		container = (LinearLayout)rootView.findViewById(0x7f070157);

		// Index 0 is the first line and index 1 the second. Each item's dot takes skin colour
		// _linec1 or _linec2, its button shows the image for that line's starting label state, and
		// its listener toggles that line's labels.
		for (int series_idx = 0; series_idx < 2;
			 series_idx++) {
			View legend_item = layoutInflater.inflate(R.layout.unify_legend_item,
					null);
			ImageButton toggle_button = (ImageButton)legend_item.findViewById(0x7f07016f);
			CircleView color_indicator = (CircleView)legend_item.findViewById(0x7f07016d);
			color_indicator.setColor(ChartUtils.getSkinColorId(activity, (new StringBuilder("_linec")).append(series_idx + 1).toString()));
			toggle_button.setFocusable(true);
			toggle_button.setFocusableInTouchMode(true);
			toggle_button.requestFocus();
			toggle_button.requestFocusFromTouch();
			TextView label_view = (TextView)legend_item.findViewById(0x7f07016e);
			if(style == 1)
				label_view.setTextColor(activity.getResources().getColor(0x7f0b0002));
			if(series_idx == 0) {
				toggle_button.setImageResource(R.drawable.duigou_p);
				// indexType 1 selects one pair of fixed legend texts, and any other value selects
				// the other pair.
				if(indexType == 1)
					label_view.setText("CPI\u6708\u5EA6\u540C\u6BD4\u589E\u957F\u7387");
				else
					label_view.setText("\u51FA\u53E3\u4EF7\u683C\u5546\u54C1\u6307\u6570");
				toggle_button.setOnTouchListener(new DualIndexFirstToggleListener(this, toggle_button));
			} else {
				toggle_button.setImageResource(R.drawable.duigou);
				if(indexType == 1)
					label_view.setText("PPI\u6708\u5EA6\u540C\u6BD4\u589E\u957F\u7387");
				else
					label_view.setText("\u8FDB\u53E3\u4EF7\u683C\u5546\u54C1\u6307\u6570");
				toggle_button.setOnTouchListener(new DualIndexSecondToggleListener(this, toggle_button));
			}
			container.addView(legend_item);
		}

		container.setOnTouchListener(new DualIndexTouchListener(this));
	}

	// series holds the data sets of the first and the second line
	static void populateCharts(DualIndexView view, List series, BaseActivity activity) {
		// series must hold at least two lists: index 0 feeds the first chart and index 1 the
		// second. Label visibility comes from the current states, so toggles pressed before data
		// arrived still apply. The board's unit label is fixed text for indexType 1 and empty
		// otherwise.
		String unitLabel = view.indexType == 1 ? "\u767E\u5206\u6BD4" : "";
		ChartUtils.applyThickBoardStyle(activity, view.board, view.pointCount, unitLabel, "", "", view.dataPoints);
		view.firstChart = new LineChart();
		view.firstChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		view.firstChart.setPointSize((int)(7F * com.sy.shiye.st.util.AppConfig.getThirdScreenWidth()));
		view.firstChart.setLineWidth(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 5F);
		view.firstChart.getLabelPaint().setTextSize(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 30F);
		// Only the first chart draws the grid.
		view.firstChart.setDisPlayGrid(true);
		view.firstChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		view.firstChart.setDataSets((List)series.get(0));
		view.firstChart.getGridPaint().setStrokeWidth(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 2.0F);
		view.firstChart.setPointInColor(activity.getResources().getColor(0x7f0b0021));
		view.firstChart.setShowLabel(view.firstLabelState == 2);
		view.secondChart = new LineChart();
		view.secondChart.setPointSize((int)(7F * com.sy.shiye.st.util.AppConfig.getThirdScreenWidth()));
		view.secondChart.setLineWidth(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 5F);
		view.secondChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		view.secondChart.setPointInColor(activity.getResources().getColor(0x7f0b0021));
		view.secondChart.getLabelPaint().setTextSize(com.sy.shiye.st.util.AppConfig.getThirdScreenWidth() * 30F);
		view.secondChart.setDataSets((List)series.get(1));
		view.secondChart.setShowLabel(view.secondLabelState == 2);
		view.board.addChart(view.firstChart, 0);
		view.board.addChart(view.secondChart, 0);
		// Only the top is padded here: max 5 becomes 6 and max -5 becomes -4, while min stays as
		// read.
		ChartUtils.setYAxisLabels(activity, view.maxValue > 0.0D ? 1.2 * view.maxValue : 0.8 * view.maxValue,
				view.minValue, view.pointCount, view.board, true, false, 0.0D, 0.0D, true, false);
		if(view.style == 1) {
			view.firstChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
			view.secondChart.setLabelColor(activity.getResources().getColor(0x7f0b0002));
			view.firstChart.getGridPaint().setAlpha(30);
		}
		// The board stays hidden from build time until both charts and the Y axis are in place.
		view.board.setVisibility(View.VISIBLE);
		view.board.postInvalidate();
	}

}

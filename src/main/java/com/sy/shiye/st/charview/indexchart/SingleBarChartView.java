/*
 * Shows a single bar chart. The constructor inflates the layout, hides the board and legend, and
 * starts PriceBarTask with the JSON. showChart then styles the board from the view's fields,
 * builds the bar chart from the given list, sets the y axis and makes the board visible, so those
 * fields must be filled before it is called.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class SingleBarChartView {
	BaseBoard board;
	double maxValue;
	double minValue;
	List xLabels;
	String sourceText;
	View rootView;
	int categoryCount = 0;
	String unit = "";
	BarChart barChart;
	int mode;
	int theme;

	public SingleBarChartView(BaseActivity ctx, String jsonData, Handler handler, int chartType) {
		mode = chartType;
		LayoutInflater inflater = LayoutInflater.from(ctx);
		rootView = inflater.inflate(R.layout.finance_chartview, null);
		board = (BaseBoard) rootView.findViewById(2131165528);
		// The board stays invisible until showChart draws it, and the legend layout is hidden.
		board.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout) rootView.findViewById(2131165527);
		legendLayout.setVisibility(View.GONE);
		new PriceBarTask(this, ctx, handler).execute(new String[] { jsonData });
	}

	public final View getRootView() {
		return rootView;
	}

	/* 用加载好的柱形数据绘制图表 */
	static void showChart(SingleBarChartView view, List list, BaseActivity ctx) {
		BaseBoard board = view.board;
		// One y label more than categories, e.g. 6 bars give 7.
		int yLabelCount = view.categoryCount + 1;
		List xLabels = view.xLabels;
		int theme = view.theme;
		// No axis titles are set for this chart.
		ChartUtils.applyThickBoardStyle(ctx, board, yLabelCount, "", "", "", xLabels);
		view.barChart = new BarChart();
		view.barChart.setDatasets(list);
		view.barChart.setShowZeroY(true);
		view.barChart.getLabelPaint().setTextSize(
				AppConfig.getThirdScreenWidth() * 30.0F);
		view.barChart.setBarMinPadding(AppConfig
				.getThirdScreenWidth() * 20.0F);
		view.barChart.setShowLabelByIndex(0, true);
		view.barChart.getZeroYPaint().setStrokeWidth(
				AppConfig.getThirdScreenWidth() * 5.0F);
		// Theme 1 uses the alternative colour for the zero line and labels; other themes share one
		// colour.
		if (view.theme == 1) {
			view.barChart.getZeroYPaint().setColor(
					ctx.getResources().getColor(2131427330));
			view.barChart.getLabelPaint().setColor(
					ctx.getResources().getColor(2131427330));
			view.barChart.setLabelColor(ctx.getResources().getColor(
					2131427330));
		} else {
			view.barChart.getZeroYPaint().setColor(
					ctx.getResources().getColor(2131427384));
			view.barChart.getLabelPaint().setColor(
					ctx.getResources().getColor(2131427384));
		}
		// A positive max is kept and a non-positive one is scaled by 0.95, so -20 gives -19. A
		// positive min is scaled by 0.9 and any other min by 1.05, so 10 gives 9 and -10 gives
		// -10.5.
		ChartUtils.setYAxisLabels(ctx, view.maxValue > 0.0D ? view.maxValue
				: view.maxValue * 0.95D,
				view.minValue > 0.0D ? view.minValue * 0.9D
						: view.minValue * 1.05D, view.categoryCount, view.board,
				false, false, 0.0D, 0.0D, false, false);
		view.board.addChart(view.barChart, 0);
		view.board.setVisibility(View.VISIBLE);
		view.board.postInvalidate();
	}

	private LinearLayout legendLayout;
}

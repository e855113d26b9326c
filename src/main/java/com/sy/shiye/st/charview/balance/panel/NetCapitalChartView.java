/*
 * Shows net capital as one bar per report period. The constructor inflates the shared single-chart
 * layout, hides the board and the prompt container, and starts NetCapitalDataTask. That task
 * parses the JSON, sets count, unit, bounds, labels and source text on this object, and hands the
 * bars to populateChart. populateChart styles the board, builds the BarChart, sets the y axis, and
 * only then makes the board visible and asks for a redraw.
 */
package com.sy.shiye.st.charview.balance.panel;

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
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

/**
 * 风险检测的净资本柱状图 <br>
 * 使用方式： new NetCapitalChartView(activity, json, handler)
 */
public final class NetCapitalChartView {

	/**
	 * 业务数据行数。
	 */
	int count = 0;

	/**
	 * 金额单位，用于坐标轴标题。
	 */
	String unit = "";

	/**
	 * 为1时使用夜间配色显示文字。
	 */
	int themeMode;

	/**
	 * 数据最大值。
	 */
	double maxValue;

	/**
	 * 数据最小值。
	 */
	double minValue;

	/**
	 * 业务数据年份。
	 */
	List labels;

	/**
	 * 数据来源文本。
	 */
	String sourceText;

	/**
	 * 柱状图控制台,barChart==null，说明还没有加载数据。
	 */
	BarChart barChart;

	/**
	 * 提示按钮的容器
	 */
	private LinearLayout container;

	/**
	 * 柱状图的背景面板
	 */
	BaseBoard board;

	/**
	 * 根View，方便访问父View。
	 */
	View rootView;

	/**
	 * 构造函数，创建背景，触发数据加载。
	 * 
	 * @param activity
	 *            父Activity。
	 * @param json
	 *            业务数据。
	 * @param handler
	 *            数据加载后，通知父View刷新。
	 */
	public NetCapitalChartView(BaseActivity activity, String json,
			Handler handler) {

		// 创建背景图。
		LayoutInflater factory = LayoutInflater.from(activity);
		rootView = factory.inflate(R.layout.singlechartlayout, null);

		board = (BaseBoard) rootView.findViewById(R.id.board);
		// The board is hidden until populateChart runs, so no empty axes appear while the data
		// loads.
		board.setVisibility(View.INVISIBLE);

		// 隐藏提示按钮的容器。
		container = (LinearLayout) rootView.findViewById(R.id.container);
		// This chart has one series and no prompt buttons, so the container is removed from layout
		// altogether.
		container.setVisibility(View.GONE);

		// 触发异步加载。
		new NetCapitalDataTask(this, activity, handler).execute(new String[] { json });
	}

	/**
	 * @return the rootView
	 */
	public final View getRootView() {
		return rootView;
	}

	/**
	 * 供异步加载使用，完成柱状图的填充数据等。
	 */
	static void populateChart(NetCapitalChartView owner, List datas,
			BaseActivity activity) {

		// 设置背景图。
		ChartUtils.applyThickBoardStyle(activity, owner.board,
				owner.count + 1,
				CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")", "",
				"", owner.labels);

		// 柱状图展现的数据。
		owner.barChart = new BarChart();
		// The board above is styled with count + 1 columns, while the y axis below uses count. The
		// axis title is 金额, with the unit appended in brackets when one was found, for example
		// 金额(万) for unit 万.
		owner.barChart.setDatasets(datas);
		owner.barChart.setShowZeroY(true);
		owner.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
		// Value labels are turned on for series index 0. Each bar group holds a single bar, so
		// that series is the only one.
		owner.barChart.setShowLabelByIndex(0, true);
		owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
		// Night mode tints the zero line and the value labels with night_textcolor. Otherwise both
		// use a fixed colour resource id.
		if (owner.themeMode == 1) {
			owner.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.night_textcolor));
			owner.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.night_textcolor));
			owner.barChart.setLabelColor(activity.getResources().getColor(
					R.color.night_textcolor));
		} else {
			owner.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			owner.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}

		// 设置坐标系。不填入x轴刻度，底下年份不显示。
		ChartUtils.setYAxisLabels(activity, 1.05 * owner.maxValue,
				owner.minValue, owner.count, owner.board, false, false,
				0.0D, 0.0D, false, false);
		// The axis is set before the chart is added, with its top at 1.05 × maxValue. maxValue is
		// already in the chosen unit, so 200 gives a top of 210.
		owner.board.addChart(owner.barChart, 0);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}

}

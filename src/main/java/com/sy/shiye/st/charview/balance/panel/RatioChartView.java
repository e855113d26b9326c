/*
 * Draws one percentage line for profit margin, ROE or ROA, as chosen by type. The constructor
 * inflates the single-chart layout, hides the board and the prompt container, and starts
 * RatioDataTask. That task parses the JSON into count, bounds, labels, source text and a list of
 * points on this object. populateChart then styles the board, configures a LineChart with shading
 * and a grid, sets the y axis and shows the board.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 盈利能力-利润率、ROE、ROA 折线图。
 */
public final class RatioChartView {

	/**
	 * 业务数据行数。
	 */
	int count = 0;

	/**
	 * 折线图为百分比，不需要单位。
	 */
	private String unit = "";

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
	 * 图表类型： 1：利润率 2：ROE 3：ROA
	 */
	int type;

	/**
	 * 折线图的背景面板
	 */
	BaseBoard board;

	/**
	 * 折线图控制台,lineChart=null表示还没有加载数据。
	 */
	LineChart lineChart;

	/**
	 * 提示按钮的容器
	 */
	private LinearLayout container;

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
	 * @param type
	 *            图表类型
	 */
	public RatioChartView(BaseActivity activity, String json, int type) {
		// type must be set before the task starts, because RatioDataTask uses it to pick the JSON
		// list and to decide whether values are scaled by 100.
		this.type = type;

		// 创建背景图。
		LayoutInflater factory = LayoutInflater.from(activity);
		rootView = factory.inflate(R.layout.singlechartlayout, null);

		board = (BaseBoard) rootView.findViewById(R.id.board);
		// The board stays hidden until populateChart has drawn data.
		board.setVisibility(View.INVISIBLE);

		// 隐藏提示按钮的容器。
		container = (LinearLayout) rootView.findViewById(R.id.container);
		// A single line needs no prompt buttons, so the container takes no space.
		container.setVisibility(View.GONE);

		// 触发异步加载。
		new RatioDataTask(this, activity).execute(new String[] { json });

	}

	/**
	 * @return the rootView
	 */
	public final View getRootView() {
		return rootView;
	}

	/**
	 * 供异步加载使用，完成折线图的填充数据等。
	 */
	static void populateChart(RatioChartView owner, List lineDatas,
			BaseActivity activity) {

		// 设置背景图。
		ChartUtils.applyThickBoardStyle(activity, owner.board, owner.count,
				"百分比", owner.unit, "", owner.labels);

		// 折线图表现的数据。
		owner.lineChart = new LineChart();
		owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.lineChart
				.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		// The area under the line is shaded from the _one_shdowc1 colour to the _one_shdowc2
		// colour, at alpha 100.
		owner.lineChart.setDisplayUnderLineShadow(true);
		owner.lineChart.setAlphaValue(100);
		owner.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
		owner.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
		owner.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		owner.lineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.lineChart.setDisPlayGrid(true);
		// In night mode the labels use night_textcolor and the grid is dimmed to alpha 30.
		if (owner.themeMode == 1) {
			owner.lineChart.setLabelColor(activity.getResources().getColor(
					R.color.night_textcolor));
			owner.lineChart.getGridPaint().setAlpha(30);
		}
		owner.lineChart.setDataSets(lineDatas);
		owner.lineChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.lineChart.setPointInColor(activity.getResources().getColor(
				R.color.white));
		owner.lineChart.setShowLabel(true);

		// The line is added before the axis is set. The axis top is 1.05 × maxValue for a positive
		// maximum and 0.95 × maxValue otherwise, so it always sits above the maximum: 20 gives 21
		// and -10 gives -9.5.
		owner.board.addChart(owner.lineChart, 0);

		// 设置坐标系。
		ChartUtils.setYAxisLabels(activity,
				(owner.maxValue > 0.0D ? 1.05D * owner.maxValue : 0.95D * owner.maxValue),
				owner.minValue, owner.count, owner.board, true, false,
				0.0D, 0.0D, true, false);
		owner.board.setVisibility(View.VISIBLE);
		owner.board.postInvalidate();
	}

}

/*
 * Shows the flow ratio and speed ratio as two line charts on one BaseBoard, with a legend button
 * for each line that turns its value labels on and off. The constructor inflates the layout with
 * the board hidden and starts a FlowRateLoadTask. When parsing succeeds, the task calls
 * applyRateData on the UI thread, which builds both lines from the fields the task filled in and
 * shows the board. The listeners and applyRateData share flowChart, speedChart, chartBoard and the
 * two label states.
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
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

/**
 * 流动比率 + 速动比率
 * 
 */

public final class RateChartView {
	/**
	 * 最大值
	 */
	double maxValue;
	/**
	 * 最小值
	 */
	double minValue;
	/**
	 * 数据项个数
	 */
	int count = 0;

	/**
	 * 根视图
	 */
	private View rootView;
	/**
	 * X轴数据
	 */
	List labels;
	/**
	 * 主图表视图
	 */
	LineChart flowChart;
	/**
	 * 主图表视图
	 */
	LineChart speedChart;
	/**
	 * 图表中显示数据来源文字视图
	 */
	TextView sourceText;
	/**
	 * 图例容器
	 */
	private LinearLayout legendContainer;

	/**
	 * 图表视图
	 */
	BaseBoard chartBoard;

	/**
	 * 数据来源描述文字
	 */
	String source;
	/**
	 * 图表整体背景风格
	 */
	int nightMode;
	/**
	 * 是否在图表中显示Label
	 */
	int flowLabelState = 2;
	/**
	 * State 2 means labels are shown and 1 means hidden. The starting values match applyRateData,
	 * which shows flow labels and hides speed labels, and the pchd_y1 and pchd_n1 icons set in
	 * initViews.
	 */
	int speedLabelState = 1;

	/**
	 * jsonResponse is parsed in the background; until it finishes, the board stays invisible and
	 * flowChart and speedChart are null.
	 */
	public RateChartView(BaseActivity activity, String jsonResponse, Handler handler) {
		initViews(activity);
		/**
		 * 加载数据
		 */
		new FlowRateLoadTask(this, activity, handler).execute(new String[] { jsonResponse });
	}

	public final View getRootView() {
		return rootView;
	}

	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.cf_chart_view, null);

		chartBoard = (BaseBoard) rootView.findViewById(R.id.circleboardView);

		legendContainer = (LinearLayout) rootView.findViewById(R.id.container);

		// 数据加载完成前隐藏图表
		chartBoard.setVisibility(View.INVISIBLE);

		sourceText = (TextView) rootView.findViewById(R.id.source);
		if (this.nightMode == 1) {
			sourceText.setTextColor(activity.getResources().getColor(R.color.barchart_label));
		}

		// Entry 0 is the flow line with colour "_linec1" and entry 1 is the speed line with
		// "_linec2", the same colours applyRateData gives each line.
		for (int i = 0; i < 2; i++) {
			View legend = inflater.inflate(R.layout.show_two_chart_label_layout, null);

			ImageButton labelToggle = (ImageButton) legend.findViewById(R.id.labelToggle);

			/**
			 * 图例对应的样式颜色
			 */
			((CircleView) legend.findViewById(R.id.value)).setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));

			/**
			 * 设置图例描述文字和样式
			 */
			TextView labelText = (TextView) legend.findViewById(R.id.percent);
			if (this.nightMode == 1) {
				labelText.setTextColor(activity.getResources().getColor(R.color.barchart_label));
			}

			labelToggle.setFocusable(true);
			labelToggle.setFocusableInTouchMode(true);
			labelToggle.requestFocus();
			labelToggle.requestFocusFromTouch();

			/**
			 * 设置第一个折线图的图例
			 */
			if (i == 0) {
				labelToggle.setImageResource(R.drawable.pchd_y1);
				labelText.setText("流动比率");
				labelToggle.setOnTouchListener(new FlowRateToggleListener(this, labelToggle));
			}/**
			 * 设置第二个折线图的图例
			 */
			else {
				labelToggle.setImageResource(R.drawable.pchd_n1);
				labelText.setText("速动比率");
				labelToggle.setOnTouchListener(new SpeedRateToggleListener(this, labelToggle));
			}

			legendContainer.addView(legend);
		}
	}

	/**
	 * 加载流动比率和速动比率数据
	 */
	static void applyRateData(RateChartView that, List data, BaseActivity activity) {
		// data must hold the flow points at 0 and the speed points at 1. count sets the number of
		// x slots and labels gives their text.
		ChartUtils.applyThickBoardStyle(activity, that.chartBoard, that.count, "比率", "", "", that.labels);

		that.flowChart = new LineChart();

		that.flowChart.setDataSets((List) data.get(0));

		that.flowChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));

		/*
		 * 设置线上label字体大小
		 */
		that.flowChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());

		/**
		 * 是否绘制线条间的经纬线
		 */
		that.flowChart.setDisPlayGrid(true);

		/*
		 * 设置线条间的经纬线颜色
		 */
		that.flowChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));

		/*
		 * 设置线条间的经纬线宽度
		 */
		that.flowChart.getGridPaint().setStrokeWidth(2f);

		/*
		 * 设置线的顶点大小、线宽和顶点内部颜色
		 */
		that.flowChart.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
		that.flowChart.setLineWidth(5f * AppConfig.getThirdScreenWidth());
		that.flowChart.setPointInColor(activity.getResources().getColor(R.color.kaihuishu_status));

		// Flow labels start shown, matching flowLabelState 2.
		that.flowChart.setShowLabel(true);

		that.speedChart = new LineChart();

		that.speedChart.setDataSets((List) data.get(1));

		that.speedChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));

		/*
		 * 设置线上label字体大小
		 */
		that.speedChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
		/*
		 * 设置线的顶点大小、线宽和顶点内部颜色
		 */
		that.speedChart.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
		that.speedChart.setLineWidth(5f * AppConfig.getThirdScreenWidth());
		that.speedChart.setPointInColor(activity.getResources().getColor(R.color.kaihuishu_status));

		// Speed labels start hidden, matching speedLabelState 1.
		that.speedChart.setShowLabel(false);

		if (that.nightMode == 1) {
			that.flowChart.setLabelColor(activity.getResources().getColor(R.color.barchart_label));
			that.speedChart.setLabelColor(activity.getResources().getColor(R.color.barchart_label));
			// In mode 1 the flow grid alpha drops to 30 out of 255.
			that.flowChart.getGridPaint().setAlpha(30);
		}

		/**
		 * 设置Y轴
		 */
		ChartUtils.setYAxisLabels(activity, that.maxValue * 1.1, that.minValue, that.count, that.chartBoard, true, false, 0, 0, false, false);

		// The Y axis above is set with maxValue times 1.1, leaving 10% headroom; a maxValue of 2.0
		// gives an axis top of 2.2. Both lines go on layer 0, speed after flow.
		that.chartBoard.addChart(that.flowChart, 0);
		that.chartBoard.addChart(that.speedChart, 0);

		that.chartBoard.setVisibility(View.VISIBLE);

		/**
		 * 重新绘制表格
		 */
		that.chartBoard.postInvalidate();
	}
}

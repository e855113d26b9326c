/*
 * Draws debt bars and a debt-to-equity line on one BaseBoard, with legend buttons that switch
 * series labels on and off. A constructor inflates a layout with the board hidden and starts a
 * DebtLoadTask on the JSON. On a background thread the task fills the package-private fields:
 * ranges, unit, labels, index, lineData and source. On the UI thread it then calls applyChartData,
 * which builds the bar and line charts from those fields and shows the board. The toggle listeners
 * share flag2, lineChart, barChart and chart with this view, so these must hold the built charts
 * before labels can be switched.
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
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 负债总额（柱形图） + 资产负债率（区域图）
 * 
 */

public class DebtRatioView {
	/**
	 * 最大值
	 */
	double maxValue;
	/**
	 * 最小值
	 */
	double minValue;
	/**
	 * 最大资产负债率
	 */
	double maxRate;
	/**
	 * 最小资产负债率
	 */
	double minRate;

	/**
	 * 数据项个数
	 */
	int index;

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
	LineChart lineChart;
	/**
	 * 图表中显示数据来源文字视图
	 */
	TextView titleView;
	/**
	 * 图例容器
	 */
	private LinearLayout labelContainer;
	/**
	 * 图表视图
	 */
	BaseBoard chart;

	/**
	 * 数据来源描述文字
	 */
	String source;
	/**
	 * Ratio line points in percent, with x running from 1; filled by DebtLoadTask.
	 */
	List lineData;
	/**
	 * Unit text from ChartUtils.splitAmountWithUnit; when it is non-empty, applyChartData adds it
	 * to the left axis title.
	 */
	String unit;
	/**
	 * 图表整体背景风格
	 */
	int style;
	/**
	 * 是否在图表中显示Label
	 */
	int flag2 = 1;
	private LinearLayout buttonContainer;
	/**
	 * One BarChart that holds both debt series as DataBar pairs; built in applyChartData.
	 */
	BarChart barChart;
	int labelMode = 2;
	int flag = 1;

	/**
	 * Uses the two-legend cf_line_chart_view layout and loads from two separate strings: debt JSON
	 * first, then rate JSON.
	 */
	public DebtRatioView(BaseActivity activity, List settings, String jsonResponse1, String jsonResponse2, int index, Handler handler) {
		architecture(activity, settings, 0);
		/**
		 * 加载数据
		 */
		new DebtLoadTask(this, activity, handler).execute(new String[] { jsonResponse1, jsonResponse2 });
	}

	/**
	 * Takes both responses joined by "@" in one string, for example "{...}@{...}", and uses the
	 * chart_layout layout with three legend items.
	 */
	public DebtRatioView(BaseActivity activity, String s, Handler handler) {
		initViews(activity);
		try {
			// With no "@" the read of s1[1] throws; the exception is printed, no task starts and
			// the board stays hidden.
			String s1[] = s.split("@");
			new DebtLoadTask(this, activity, handler).execute(new String[] {
					s1[0], s1[1] });
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public final View getRootView() {
		return rootView;
	}

	/**
	 * Inflates cf_line_chart_view with two legend entries. index builds the colour keys, so the 0
	 * passed in gives "_twobar11" and "_twobar12".
	 */
	private void architecture(BaseActivity activity, List settings, int index) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		this.style = 0;
		rootView = inflater.inflate(R.layout.cf_line_chart_view, null);

		chart = ((BaseBoard) rootView.findViewById(R.id.circleboardView));

		labelContainer = ((LinearLayout) rootView.findViewById(R.id.container));

		chart.setVisibility(View.INVISIBLE);

		titleView = ((TextView) rootView.findViewById(R.id.source));
		if (this.style == 1) {
			titleView.setTextColor(activity.getResources().getColor(R.color.barchart_label));
		}

		if (settings != null && !settings.isEmpty()) {
			titleView.setText((String) settings.get(0));
		}

		// Entry 0 is a fixed, disabled legend for the debt total. Entry 1 toggles the ratio line
		// labels through DebtLabelToggleListener.
		for (int i = 0; i < 2; i++) {
			View legend = inflater.inflate(R.layout.show_two_chart_label_layout, null);

			ImageButton clickButton = (ImageButton) legend.findViewById(R.id.labelToggle);

			((CircleView) legend.findViewById(R.id.value)).setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (index + 1) + "" + (i + 1)));

			TextView title = (TextView) legend.findViewById(R.id.percent);

			if (this.style == 1) {
				title.setTextColor(activity.getResources().getColor(R.color.circle_chart_label));
			}

			clickButton.setFocusable(true);
			clickButton.setFocusableInTouchMode(true);
			clickButton.requestFocus();
			clickButton.requestFocusFromTouch();
			/**
			 * 设置第一个图例不可点击
			 */
			if (i == 0) {
				title.setText("负债总额");
				clickButton.setClickable(false);
				clickButton.setEnabled(false);
			}
			/**
			 * 设置第二个图例的点击事件
			 */
			else {
				clickButton.setImageResource(R.drawable.pchd_y1);
				title.setText("资产负债率");
				clickButton.setOnTouchListener(new DebtLabelToggleListener(this, clickButton));
			}

			labelContainer.addView(legend);
		}
	}

	/**
	 * Inflates chart_layout with a row of three legend items: long-term debt, short-term debt and
	 * the D/E ratio. Their colours use the keys "_twozl_bar1" to "_twozl_bar3", the same keys
	 * DebtLoadTask gives the two bar series and applyChartData gives the line.
	 */
	private void initViews(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.chart_layout, null);
		chart = (BaseBoard) rootView.findViewById(R.id.chartView);
		// The chart is shown once data is applied.
		chart.setVisibility(View.INVISIBLE);
		buttonContainer = (LinearLayout) rootView
				.findViewById(R.id.btnContainer);
		titleView = (TextView) rootView.findViewById(R.id.info);

		for (int i = 0; i < 3; i++) {
			View item = inflater.inflate(R.layout.labelview, null);
			ImageButton toggle = (ImageButton) item
					.findViewById(R.id.labelBtn);
			CircleView circleView = (CircleView) item
					.findViewById(R.id.labelCircle);
			circleView.setColor(ChartUtils.getSkinColorId(activity,
					"_twozl_bar" + (i + 1)));
			TextView text = (TextView) item.findViewById(R.id.labelText);
			if (style == 1)
				text.setTextColor(activity.getResources().getColor(
						R.color.white_gray));
			toggle.setFocusable(true);
			toggle.setFocusableInTouchMode(true);
			toggle.requestFocus();
			toggle.requestFocusFromTouch();
			// Each item gets its own touch listener. Only the third, DebtLabelToggleListener, acts
			// on the ratio line's labels.
			if (i == 0) {
				text.setText("长期债务(左轴)");
				toggle.setImageResource(R.drawable.btn_lift_up);
				toggle.setOnTouchListener(new LineIndexLabelTouchListener(this,
						toggle));
			} else if (i == 1) {
				toggle.setImageResource(R.drawable.btn_lift_down);
				text.setText("短期债务(左轴)");
				toggle.setOnTouchListener(new DebtRatioBarToggleListener(this,
						toggle));
			} else {
				// The third item drives flag2 and lineChart, so the line chart must be built
				// before its labels can be toggled.
				toggle.setImageResource(R.drawable.btn_lift_down);
				text.setText("债务资本比D/E(右轴)");
				toggle.setOnTouchListener(new DebtLabelToggleListener(this,
						toggle));
			}
			buttonContainer.addView(item);

		}

	}

	/**
	 * 加载资产负债率数据
	 */
	public static void applyDebtData(DebtRatioView that, List chartData, BaseActivity activity) {

		// Looks up the board again by circleboardView, the id used in the cf_line_chart_view
		// layout, and shows it before the charts are added.
		that.chart = ((BaseBoard) that.rootView.findViewById(R.id.circleboardView));
		that.chart.setVisibility(View.VISIBLE);

		ChartUtils.applyThickBoardStyle(activity, that.chart, that.index, "负债", "亿元", that.unit, that.labels);
		// Builds one BarChart per bar slot. Slot i of each period's DataBar pair is read for the
		// first index periods, so chartData must hold at least index pairs or get(j) throws.
		for (int i = 0; i < 2; i++) {
			BarChart barChart = new BarChart();

			/**
			 * 设置图表的数据集合
			 */
			List dataRows = new ArrayList();
			for (int j = 0; j < that.index; j++) {
				// 添加数据到当前点的Y轴数据集合中
				DataBar oneRowDataPoint = ((DataBar[]) (chartData.get(j)))[i];
				dataRows.add(oneRowDataPoint);
			}

			/**
			 * 默认隐藏第一个柱形图的文字
			 */
			if (i == 0) {
				barChart.setShowLabel(false);
			} else {
				barChart.setShowLabel(true);
			}

			// Point width 0.45 and the label text size scaled by AppConfig.getThirdScreenWidth()
			// are shared by both bar series. Each bar chart is added on layer 2.
			barChart.setPointWidth(0.45f);
			barChart.getLabelPaint().setTextSize(25f * AppConfig.getThirdScreenWidth());
			/**
			 * 设置线上label字体颜色
			 */
			barChart.setLabelColor(activity.getResources().getColor(R.color.barchart_label));
			barChart.setDataSets(dataRows);

			that.chart.addChart(barChart, 2);
		}

		that.lineChart = new LineChart();
		that.lineChart.setDataSets(that.lineData);
		/**
		 * 设置线条颜色
		 */
		that.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec3"));
		/**
		 * 设置线上label字体大小
		 */
		that.lineChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
		if (that.style == 1) {
			that.lineChart.setLabelColor(activity.getResources().getColor(R.color.barchart_label));
		}
		that.lineChart.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
		that.lineChart.setLineWidth(5f * AppConfig.getThirdScreenWidth());
		that.lineChart.setPointInColor(activity.getResources().getColor(R.color.kaihuishu_status));

		that.lineChart.setShowLabel(true);

		/**
		 * 设置Y轴
		 */
		ChartUtils.setYAxisLabels(activity, that.minValue, that.maxValue, that.index, that.chart, false, true, 100.0 * that.minRate, 100.0 * that.maxRate, false, true);
		// The ratio line goes on layer 1. The rate bounds in the Y-axis call above were multiplied
		// by 100 to match the percent values in lineData, so a minRate of 0.3 becomes 30.
		that.chart.addChart(that.lineChart, 1);

		/**
		 * 重新绘制表格
		 */
		that.chart.postInvalidate();
	}

	public final View getView() {
		return rootView;
	}

	// Builds the debt bar chart and the D/E line chart and shows them on the board
	static void applyChartData(DebtRatioView chartView, List list,
			BaseActivity activity) {
		// For example, a unit of "万" gives the title "金额(万)", and an empty unit gives just "金额".
		String leftTitle = CommonUtils.isEmpty(chartView.unit) ? "金额"
				: "金额(" + chartView.unit + ")";
		// The slot count passed is index + 1, one more than the number of periods, whose bars sit
		// at x 1 to index.
		ChartUtils.applyDefaultBoardStyle(activity, chartView.chart, chartView.index + 1,
				leftTitle, "百分比", "", chartView.labels);
		chartView.barChart = new BarChart();
		// list holds one DataBar pair per period, as DebtLoadTask builds it. Labels start on for
		// bar slot 0 only.
		chartView.barChart.setDatasets(list);
		chartView.barChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.setBarMinPadding(30.0F * AppConfig.getThirdScreenWidth());
		chartView.barChart.setShowZeroY(true);
		chartView.barChart.setShowLabelByIndex(0, true);
		chartView.barChart.getZeroYPaint().setStrokeWidth(
				5.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart = new LineChart();
		chartView.lineChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		chartView.lineChart.setLineColor(ChartUtils.getSkinColorId(activity,
				"_twozl_bar3"));
		chartView.lineChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.getLabelPaint().setTextSize(
				30.0F * AppConfig.getThirdScreenWidth());
		chartView.lineChart.setPointInColor(activity.getResources().getColor(
				2131427361));
		// Style 1 turns the zero line, bar labels and line labels white_gray. Any other style
		// colours only the zero line and the bar label paint.
		if (chartView.style == 1) {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(R.color.white_gray));
			chartView.barChart.setLabelColor(activity.getResources().getColor(
					R.color.white_gray));
			chartView.lineChart.setLabelColor(activity.getResources().getColor(
					R.color.white_gray));
		} else {
			chartView.barChart.getZeroYPaint().setColor(
					activity.getResources().getColor(2131427384));
			chartView.barChart.getLabelPaint().setColor(
					activity.getResources().getColor(2131427384));
		}
		chartView.lineChart.setDataSets(chartView.lineData);
		// Rate bounds are multiplied by 100 so the right axis uses the same percent scale as
		// lineData's y values.
		ChartUtils.setYAxisLabels(activity, chartView.maxValue,
				chartView.minValue, chartView.index, chartView.chart, false,
				true, 100.0 * chartView.maxRate, 100.0 * chartView.minRate,
				false, true);
		// Bars go on layer 0 and the line on layer 1; only then is the board shown and redrawn.
		chartView.chart.addChart(chartView.barChart, 0);
		chartView.chart.addChart(chartView.lineChart, 1);
		chartView.chart.setVisibility(View.VISIBLE);
		chartView.chart.postInvalidate();
	}
}

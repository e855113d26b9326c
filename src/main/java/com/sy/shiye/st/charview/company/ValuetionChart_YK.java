/*
 * Shows a stock's monthly K-line chart with three colored lines, plus a volume chart with bars and
 * two of the same-colored lines under it. initView inflates and hides the layout, builds the
 * volume board in code and colors the three legend dots. initData starts an async request with the
 * fragment's stock code and hands the reply to a result handler and a parser. The static helpers
 * take the fragment explicitly. dayCount, the price range, the volume range and unit must be
 * filled before drawKLineBoard and drawVolumeBoard run. drawVolumeBoard finally makes the whole
 * view visible.
 */
package com.sy.shiye.st.charview.company;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class ValuetionChart_YK extends BaseFragment {

	/**
	 * Inflated root; stays GONE from initView until drawVolumeBoard finishes, so a half-drawn
	 * chart is never shown.
	 */
	View rootView;

	BaseBoard mainBoard;
	BaseBoard volumeBoard;

	RelativeLayout volumeContainer;
	private RelativeLayout mainContainer;
	/** 记录每个屏的天数 */
	int dayCount = 0;
	/**
	 * Price and volume ranges read by the draw helpers to scale both vertical axes; they must hold
	 * the loaded data's values before drawing.
	 */
	double maxPrice, minPrice, maxVolume, minVolume;
	boolean dataLoaded;

	/**
	 * Volume unit text, shown in parentheses after the top volume label, e.g. "500.00(unit)".
	 */
	String unit;
	/**
	 * Read only inside initView, so it must be set before the view is created to change the legend
	 * text color.
	 */
	private int colorMode;

	/**
	 * Sets no arguments, so the caller must supply a Bundle with "stockCode" before initData runs,
	 * or getArguments() returns null.
	 */
	public static ValuetionChart_YK newInstance() {
		return new ValuetionChart_YK();
	}

	TextView legendLabel1;
	TextView legendLabel2;
	TextView legendLabel3;
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so the layout's own root params are ignored; the container
		// height is set explicitly below instead.
		rootView = inflater.inflate(R.layout.fragment_chart_yk,null);

		mainBoard = (BaseBoard) rootView.findViewById(R.id.kline_chat);
		volumeContainer = (RelativeLayout) rootView.findViewById(R.id.volumeContainer);
		rootView.setVisibility(View.GONE);// 首先隐藏主图

		// Built in code rather than from the layout; drawVolumeBoard attaches it to
		// volumeContainer.
		volumeBoard = new BaseBoard(mContext, null);
		mainContainer = (RelativeLayout) rootView.findViewById(R.id.kline_chat_container);
		// Main chart height is about 3.5/11 of the screen height; the volume board fills whatever
		// volumeContainer gets.
		mainContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mContext.screenHeight/11*3.5)));
		volumeBoard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 根据实际需求调整图型大小
		

		View mChildView = rootView;
		View first = (View) mChildView.findViewById(R.id.square1);
		CircleView circle1 = (CircleView) first;
		legendLabel1 = (TextView) mChildView.findViewById(R.id.halo_month_label1);
		View second = (View) mChildView
				.findViewById(R.id.square2);
		CircleView circle2 = (CircleView) second;
		legendLabel2 = (TextView) mChildView.findViewById(R.id.halo_month_label2);

		View third = (View) mChildView.findViewById(R.id.square3);
		CircleView circle3 = (CircleView) third;
		legendLabel3 = (TextView) mChildView.findViewById(R.id.halo_month_label3);

		// Dot colors match the green, yellow and red line colors used in the draw helpers, so
		// legend entry n pairs with line n.
		circle1.setColor(mContext.getResources().getColor(R.color.chart_green));
		circle2.setColor(mContext.getResources().getColor(R.color.chart_yellow));
		circle3.setColor(mContext.getResources().getColor(R.color.chart_red));

		if (colorMode == 1) {
			
			legendLabel1.setTextColor(mContext.getResources().getColor(R.color.deep_dark_gray));
			legendLabel2.setTextColor(mContext.getResources().getColor(R.color.deep_dark_gray));
			legendLabel3.setTextColor(mContext.getResources().getColor(R.color.deep_dark_gray));
			
		}

		return rootView;
	}

	@Override
	protected void initData() {

		String stockCode = getArguments().getString("stockCode");

		// Request asks for the stock's code with factorFlag "0" and zipFlag "1"; the handler and
		// parser both receive this fragment so the reply can reach its fields.
		new JSONObjectAsyncTasker(mContext, UrlConstants.kLineByMonthUrl, new YkChartResultHandler(this), new YkKLineDataParser(this), true).execute(RequestParamUtil
				.toMap(new String[] { "code", "factorFlag", "zipFlag" }, new String[] { stockCode, "0", "1" }));

	}

	/** 每屏显示 60 天 */
	static void useSixtyDays(ValuetionChart_YK fragment) {
		// The draw helpers set xMax to dayCount + 1, so this must run before drawing or both
		// boards get an x range of 0 to 1.
		fragment.dayCount = 60;
	}

	static void markDataLoaded(ValuetionChart_YK fragment) {
		fragment.dataLoaded = true;
	}

	/** 绘制 K 线主图及三条均线 */
	static void drawKLineBoard(ValuetionChart_YK fragment, BaseActivity activity, List firstLine, List secondLine,
			List thirdLine, ArrayList xLabels, List kLineData) {
		fragment.mainBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setDisplayLeftYAxis(true);
		fragment.mainBoard.setLeftLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
		fragment.mainBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxMin(0);
		// With dayCount 60 the x range is 0..61, which matches the 61 passed to addMarkLines and
		// the last mark position below.
		fragment.mainBoard.setxMax(fragment.dayCount + 1);
		fragment.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.mainBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.mainBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setDisplayRightYAxis(false);
		fragment.mainBoard.setRightLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
		fragment.mainBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxTxtLabel(xLabels);
		fragment.mainBoard.setLeftYAnnotation("");
		fragment.mainBoard.setRightYAnnotation("");
		fragment.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.mainBoard.setxAnnotation("");
		fragment.mainBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setLeftLableType(1);

		// 纵轴分四段，只在最上方显示价格
		double step = (fragment.maxPrice - fragment.minPrice) / 4.0;
		List<DataTxtLabel> yLabels = new ArrayList<>();
		List<Float> yPositions = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			yLabels.add(i == 4 ? new DataTxtLabel((float) (fragment.minPrice + i * step),
					DecimalRounding.toTwoDecimalString(fragment.minPrice + i * step))
					: new DataTxtLabel((float) (fragment.minPrice + i * step), ""));
			yPositions.add(Float.valueOf((float) (fragment.minPrice + i * step)));
		}
		// Axis bounds come from the first and last label as floats, so they equal minPrice and
		// maxPrice after float narrowing.
		float maxValue = yLabels.get(yLabels.size() - 1).getValue();
		float minValue = yLabels.get(0).getValue();
		fragment.mainBoard.setLeftYAxisMax(maxValue);
		fragment.mainBoard.setLeftYAxisMin(minValue);

		// Vertical grid lines every 15 units, with the last at 61 so it sits on the right edge of
		// the 0..61 x range.
		List<Float> xPositions = new ArrayList<>();
		xPositions.add(Float.valueOf(15.0F));
		xPositions.add(Float.valueOf(30.0F));
		xPositions.add(Float.valueOf(45.0F));
		xPositions.add(Float.valueOf(61.0F));
		ChartUtils.addMarkLines(xPositions, yPositions, 61, maxValue, minValue,
				fragment.mContext.getResources().getColor(R.color.chart_axis_gray), fragment.mainBoard, true);
		fragment.mainBoard.setLeftYTextLabel(yLabels);

		// Fixed at 60 units, matching the sixty-day dayCount.
		KLineChat kLineChat = new KLineChat(60);
		kLineChat.setDownColor(fragment.mContext.getResources().getColor(R.color.kline_down));
		kLineChat.setUpColor(fragment.mContext.getResources().getColor(R.color.kline_up));
		kLineChat.setDatasets(kLineData);
		kLineChat.setUnitWidth(15.0F);

		LineChart firstLineChart = new LineChart();
		// Adds two text marks on the first line chart at x 0, left aligned: one for the axis
		// minimum and one for the maximum, each with two-decimal text.
		firstLineChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(),
				fragment.mContext.getResources().getColor(R.color.chart_label_gray),
				new DataPoint(DecimalRounding.toTwoDecimalString(minValue), 0.0F, minValue, 2), Paint.Align.LEFT, 4);
		firstLineChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(),
				fragment.mContext.getResources().getColor(R.color.chart_label_gray),
				new DataPoint(DecimalRounding.toTwoDecimalString(maxValue), 0.0F, maxValue, 2), Paint.Align.LEFT, 3);
		firstLineChart.setLineColor(activity.getResources().getColor(R.color.chart_green));
		firstLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLineChart.setDataSets(firstLine);

		LineChart secondLineChart = new LineChart();
		secondLineChart.setLineColor(activity.getResources().getColor(R.color.chart_yellow));
		secondLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLineChart.setDataSets(secondLine);

		LineChart thirdLineChart = new LineChart();
		thirdLineChart.setLineColor(activity.getResources().getColor(R.color.chart_red));
		thirdLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdLineChart.setDataSets(thirdLine);

		// All four charts go on layer 0 in this order: candles, then green, yellow and red lines.
		fragment.mainBoard.addChart(kLineChat, 0);
		fragment.mainBoard.addChart(firstLineChart, 0);
		fragment.mainBoard.addChart(secondLineChart, 0);
		fragment.mainBoard.addChart(thirdLineChart, 0);
		// Makes the volume area visible now. The user still sees nothing until drawVolumeBoard
		// shows rootView.
		fragment.volumeContainer.setVisibility(View.VISIBLE);
		// postInvalidate queues a redraw.
		fragment.mainBoard.postInvalidate();
	}

	/** 绘制成交量副图并显示整个视图 */
	static void drawVolumeBoard(ValuetionChart_YK fragment, BaseActivity activity, List barData, ArrayList xLabels,
			List firstLine, List secondLine) {
		// Mostly the same styling as the main board but with a thicker axis, smaller annotation
		// size and wider label padding.
		fragment.volumeBoard.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setDisplayLeftYAxis(true);
		fragment.volumeBoard.setLeftLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
		fragment.volumeBoard.setAnnotationSize(15.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setxMin(0);
		fragment.volumeBoard.setxMax(fragment.dayCount + 1);
		fragment.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.volumeBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.volumeBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.volumeBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis_gray));
		fragment.volumeBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_gray));
		fragment.volumeBoard.setDisplayRightYAxis(false);
		fragment.volumeBoard.setRightLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
		fragment.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setxTxtLabel(xLabels);
		fragment.volumeBoard.setLeftYAnnotation("");
		fragment.volumeBoard.setRightYAnnotation("");
		fragment.volumeBoard.setxAnnotation("");
		fragment.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());

		BarChart barChart = new BarChart();
		barChart.setDatasets(barData);
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());

		LineChart firstLineChart = new LineChart();
		firstLineChart.setLineColor(activity.getResources().getColor(R.color.chart_green));
		firstLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLineChart.setDataSets(firstLine);

		LineChart secondLineChart = new LineChart();
		secondLineChart.setLineColor(activity.getResources().getColor(R.color.chart_yellow));
		secondLineChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLineChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLineChart.setDataSets(secondLine);

		// 纵轴只标出 0 和最大成交量（带单位）
		List<DataTxtLabel> yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) fragment.maxVolume,
				new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalString(fragment.maxVolume))).append("(")
						.append(fragment.unit).append(")").toString()));
		fragment.volumeBoard.setLeftYTextLabel(yLabels);
		fragment.volumeBoard.setLeftLableType(1);
		// Adds 10% of the volume spread as headroom above the tallest bar, e.g. max 500, min 100
		// gives an axis top of 540. The axis always starts at 0, not at minVolume.
		fragment.volumeBoard.setLeftYAxisMax(
				(float) (fragment.maxVolume + (fragment.maxVolume - fragment.minVolume) / 10.0));
		fragment.volumeBoard.setLeftYAxisMin(0.0F);
		fragment.volumeBoard.addChart(barChart, 0);
		fragment.volumeBoard.addChart(firstLineChart, 0);
		fragment.volumeBoard.addChart(secondLineChart, 0);
		fragment.volumeBoard.postInvalidate();
		// Clearing first detaches volumeBoard if an earlier call already added it. Android throws
		// if a view that still has a parent is added again.
		fragment.volumeContainer.removeAllViews();
		fragment.volumeContainer.addView(fragment.volumeBoard);
		// Last step, so the whole chart appears only after both boards are configured.
		fragment.rootView.setVisibility(View.VISIBLE);
	}

}

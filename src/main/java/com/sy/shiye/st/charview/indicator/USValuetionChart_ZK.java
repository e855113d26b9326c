/*
 * Fragment that requests daily K-line data for a US stock code and draws it as a candlestick chart
 * on a board from the layout, plus a bar chart on a second board built in code. initView creates
 * the views and hides the root, and initData starts the request with the code from the fragment
 * arguments. The static draw helpers read the fragment's fields, so maxPrice, minPrice,
 * maxBarValue, minBarValue, unitLabel, chartMode and pointCount must be set before they run, and
 * both helpers must follow initView. drawBarChart swaps the second board into chartContainer and
 * is the only step that makes the root visible.
 */
package com.sy.shiye.st.charview.indicator;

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
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class USValuetionChart_ZK extends  BaseFragment {


	/**
	 * The fragment is returned with no arguments; the caller must attach arguments holding
	 * "stockCode" before initData runs, since initData reads them directly.
	 */
	public static USValuetionChart_ZK newInstance (){
		return new USValuetionChart_ZK();
	}

	
	View rootView;
	private RelativeLayout headerLayout;
	/**
	 * primaryBoard comes from the layout and holds the K-line. secondaryBoard is built in code and
	 * only enters the view tree when drawBarChart adds it to chartContainer.
	 */
	BaseBoard primaryBoard;
	BaseBoard secondaryBoard;

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.us_valuetion_chart_zk, null);

		primaryBoard = (BaseBoard) rootView.findViewById(R.id.chart_primary_board);
		chartContainer = (RelativeLayout) rootView.findViewById(R.id.chart_container);
		// The root stays GONE until drawBarChart ends by setting it VISIBLE, so neither chart
		// shows before the bar chart is drawn.
		rootView.setVisibility(View.GONE);
		
		secondaryBoard = new BaseBoard(mContext, null);
		
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.chart_header);
		// The header height is 3.5/11 of the screen height; for example, a screen 1100 pixels high
		// gives 350.
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (mContext.screenHeight / 11 * 3.5)));
		
		// A match-parent size lets the board fill chartContainer once drawBarChart adds it there.
		secondaryBoard.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		View chartSwitch = rootView;
		CircleView circle1 = (CircleView) chartSwitch
				.findViewById(R.id.chart_switch_circle_1);
		TextView txt1 = (TextView) chartSwitch.findViewById(R.id.chart_switch_txt_1);
		CircleView circle2 = (CircleView) chartSwitch
				.findViewById(R.id.chart_switch_circle_2);
		TextView txt2 = (TextView) chartSwitch.findViewById(R.id.chart_switch_txt_2);
		CircleView circle3 = (CircleView) chartSwitch
				.findViewById(R.id.chart_switch_circle_3);
		TextView txt3 = (TextView) chartSwitch.findViewById(R.id.chart_switch_txt_3);
		
		// The three switch circles and their labels are hidden and take no
		// space.
		circle1.setVisibility(View.GONE);
		circle2.setVisibility(View.GONE);
		circle3.setVisibility(View.GONE);
		txt1.setVisibility(View.GONE);
		txt2.setVisibility(View.GONE);
		txt3.setVisibility(View.GONE);

		
		return rootView;
	}
	
	/**
	 * maxPrice and minPrice bound the K-line y axis; maxBarValue and minBarValue bound the bar y
	 * axis.
	 */
	double maxPrice, minPrice;
	double maxBarValue, minBarValue;
	/**
	 * Unit text that drawBarChart places in brackets after the top bar-axis label.
	 */
	String unitLabel;
	/**
	 * Value 1 gives the bar board night colours; any other value uses the day colours.
	 */
	int chartMode;
	/**
	 * Stays zero until applyDefaultPointCount sets it to 60. Both boards use pointCount + 1 as x
	 * max, so 60 points give an x range of 0 to 61.
	 */
	int pointCount = 0;
	RelativeLayout chartContainer;
	boolean dataLoaded;

	static void applyDefaultPointCount(USValuetionChart_ZK fragment) {
		fragment.pointCount = 60;
	}

	static void markDataLoaded(USValuetionChart_ZK fragment) {
		fragment.dataLoaded = true;
	}
	
	@Override
	protected void initData() {
		// Sends the user id from the USER_INFO/USER_ID preference, the code, and the flags "1",
		// "2" and "1" for factorFlag, changeKLineFlag and zipFlag. The result goes to
		// ValuationSuccessCallback or ValuationFailureCallback, both bound to this fragment.
		String code = getArguments().getString("stockCode");
		new JSONObjectAsyncTasker(mContext, UrlConstants.usStockDayKLineUrl,
				new ValuationSuccessCallback(USValuetionChart_ZK.this), new ValuationFailureCallback(
						USValuetionChart_ZK.this), true).execute(RequestParamUtil
				.toMap(new String[] { "userId", "code", "factorFlag", "changeKLineFlag",
						"zipFlag" }, new String[] {
						SharedPrefsUtil.getString2(mContext.getApplicationContext(),
								"USER_INFO", "USER_ID"), code, "1", "2", "1" }));
	}

	// Draws the K-line chart with its price grid on the primary board
	static void drawKLineChart(USValuetionChart_ZK fragment, BaseActivity activity,
			ArrayList xLabels, List kLineData) {
		// Every size here is multiplied by AppConfig.getThirdScreenWidth(), so strokes, padding
		// and text scale with the screen.
		fragment.primaryBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setDisplayLeftYAxis(true);
		fragment.primaryBoard.setLeftLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
		fragment.primaryBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setxMin(0);
		fragment.primaryBoard.setxMax(fragment.pointCount + 1);
		fragment.primaryBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		fragment.primaryBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		fragment.primaryBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		fragment.primaryBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setDisplayRightYAxis(false);
		fragment.primaryBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		fragment.primaryBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setxTxtLabel(xLabels);
		fragment.primaryBoard.setLeftYAnnotation("");
		fragment.primaryBoard.setRightYAnnotation("");
		fragment.primaryBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		fragment.primaryBoard.setxAnnotation("");
		fragment.primaryBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.primaryBoard.setLeftLableType(1);
		// Splits the price range into four equal steps, giving five grid values: min 10 and max 30
		// give a step of 5 and the values 10, 15, 20, 25 and 30. If maxPrice equals minPrice, all
		// five values coincide.
		double step = (fragment.maxPrice - fragment.minPrice) / 4.0;
		List yLabels = new ArrayList<>();
		List gridValues = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			// These labels carry empty text; the two printed prices come from the mark points
			// added below.
			yLabels.add(new DataTxtLabel((float) (fragment.minPrice + i * step), ""));
			gridValues.add(Float.valueOf((float) (fragment.minPrice + i * step)));
		}
		float topValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float bottomValue = ((DataTxtLabel) yLabels.get(0)).getValue();
		// The axis ends exactly at the lowest and highest grid values, with no headroom above the
		// top.
		fragment.primaryBoard.setLeftYAxisMax(topValue);
		fragment.primaryBoard.setLeftYAxisMin(bottomValue);
		List xGridValues = new ArrayList<>();
		// Vertical grid lines at 15, 30, 45 and 61 split 60 points into quarters. The last one
		// sits at 61 to meet the x max of pointCount + 1 when pointCount is 60.
		xGridValues.add(Float.valueOf(15.0F));
		xGridValues.add(Float.valueOf(30.0F));
		xGridValues.add(Float.valueOf(45.0F));
		xGridValues.add(Float.valueOf(61.0F));
		ChartUtils.addMarkLines(xGridValues, gridValues, 61, topValue, bottomValue,
				fragment.mContext.getResources().getColor(2131427384), fragment.primaryBoard, true);
		fragment.primaryBoard.setLeftYTextLabel(yLabels);
		// The fixed count of 60 matches the value applyDefaultPointCount gives pointCount.
		KLineChat kLineChat = new KLineChat(60);
		kLineChat.setDownColor(fragment.mContext.getResources().getColor(2131427817));
		kLineChat.setUpColor(fragment.mContext.getResources().getColor(2131427816));
		kLineChat.setDatasets(kLineData);
		kLineChat.setUnitWidth(15.0F);
		LineChart markChart = new LineChart();
		// Two mark points at x 0, left aligned, print the bottom and top prices to two decimals in
		// place of the empty y labels.
		markChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
				new DataPoint(DecimalRounding.toTwoDecimalString(bottomValue), 0.0F, bottomValue, 2), Paint.Align.LEFT, 4);
		markChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
				new DataPoint(DecimalRounding.toTwoDecimalString(topValue), 0.0F, topValue, 2), Paint.Align.LEFT, 3);
		fragment.primaryBoard.addChart(kLineChat, 0);
		fragment.primaryBoard.addChart(markChart, 0);
		// Only the container is shown here; rootView becomes visible only in drawBarChart.
		fragment.chartContainer.setVisibility(View.VISIBLE);
		fragment.primaryBoard.postInvalidate();
	}

	// Draws the bar chart on the secondary board and shows it in the container
	static void drawBarChart(USValuetionChart_ZK fragment, BaseActivity activity,
			List barData, ArrayList xLabels) {
		fragment.secondaryBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		fragment.secondaryBoard.setDisplayLeftYAxis(true);
		fragment.secondaryBoard.setLeftLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
		fragment.secondaryBoard.setAnnotationSize(15.0F * AppConfig.getThirdScreenWidth());
		fragment.secondaryBoard.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
		fragment.secondaryBoard.setxMin(0);
		fragment.secondaryBoard.setxMax(fragment.pointCount + 1);
		// In mode 1 every axis, label and annotation colour is the night text colour. Otherwise
		// axes take one colour and text takes another.
		if (fragment.chartMode == 1) {
			fragment.secondaryBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setRightYAxisColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setRightYlabelColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setxAxisColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setXlabelColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.color_item_text_night));
			fragment.secondaryBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.color_item_text_night));
		} else {
			fragment.secondaryBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
			fragment.secondaryBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
			fragment.secondaryBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
			fragment.secondaryBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
			fragment.secondaryBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
			fragment.secondaryBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
			fragment.secondaryBoard.setxAxisColor(activity.getResources().getColor(2131427384));
			fragment.secondaryBoard.setXlabelColor(activity.getResources().getColor(2131427414));
			fragment.secondaryBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		}
		fragment.secondaryBoard.setDisplayRightYAxis(false);
		fragment.secondaryBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		fragment.secondaryBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
		fragment.secondaryBoard.setxTxtLabel(xLabels);
		fragment.secondaryBoard.setLeftYAnnotation("");
		fragment.secondaryBoard.setRightYAnnotation("");
		fragment.secondaryBoard.setxAnnotation("");
		fragment.secondaryBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.secondaryBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.secondaryBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		BarChart barChart = new BarChart();
		barChart.setDatasets(barData);
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		// The axis has only two labels, 0 and the maximum; the maximum is shown to two decimals
		// followed by the unit in brackets.
		yLabels.add(new DataTxtLabel((float) fragment.maxBarValue,
				DecimalRounding.toTwoDecimalString(fragment.maxBarValue) + "(" + fragment.unitLabel + ")"));
		fragment.secondaryBoard.setLeftYTextLabel(yLabels);
		fragment.secondaryBoard.setLeftLableType(1);
		// Adds a tenth of the bar range above the maximum: max 200 and min 50 give an axis max of
		// 215. The axis always starts at 0, whatever minBarValue is.
		fragment.secondaryBoard.setLeftYAxisMax((float) (fragment.maxBarValue
				+ (fragment.maxBarValue - fragment.minBarValue) / 10.0));
		fragment.secondaryBoard.setLeftYAxisMin(0.0F);
		fragment.secondaryBoard.addChart(barChart, 0);
		fragment.secondaryBoard.postInvalidate();
		// Clearing first lets repeated calls re-add secondaryBoard, because Android throws
		// IllegalStateException when a view that still has a parent is added. It also leaves the
		// secondary board as the container's only child.
		fragment.chartContainer.removeAllViews();
		fragment.chartContainer.addView(fragment.secondaryBoard);
		// The root is revealed last, after both boards are configured, so the first frame shown is
		// complete.
		fragment.rootView.setVisibility(View.VISIBLE);
	}
	
}

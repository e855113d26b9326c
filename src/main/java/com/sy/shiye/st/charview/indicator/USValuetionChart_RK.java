/*
 * Shows a candlestick price chart above a volume bar chart for one stock code. initView inflates
 * the layout, hides the root view and the legend views, and builds a second BaseBoard for volume
 * in code. initData sends an async K-line request and passes this fragment to both its success and
 * error callbacks. The static helpers take the fragment as a parameter and work on its
 * package-private fields: pointCount, the price and volume bounds, the unit and themeMode must be
 * set before drawKLineChart and drawVolumeChart read them. The root view becomes visible only when
 * drawVolumeChart finishes.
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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class USValuetionChart_RK extends BaseFragment {
	/**
	 * Inflated root, set to GONE in initView; drawVolumeChart is the only place that makes it
	 * VISIBLE again.
	 */
	View rootView;

	/**
	 * Returns a fragment with no arguments Bundle, but initData reads "stockCode" from
	 * getArguments(), so the caller must attach a Bundle holding that key before the data loads.
	 */
	public static USValuetionChart_RK newInstance(){
		return new USValuetionChart_RK();
	}

	/**
	 * drawKLineChart only makes this visible; drawVolumeChart empties it and puts volumeBoard in
	 * it.
	 */
	RelativeLayout chartContainer;
	private RelativeLayout headerLayout;
	/**
	 * mainBoard comes from the layout and holds the candles; volumeBoard has no parent until
	 * drawVolumeChart adds it to chartContainer.
	 */
	BaseBoard mainBoard;
	BaseBoard volumeBoard;

	/**
	 * Defaults to 0. The draw methods use the single-color scheme only when this is exactly 1;
	 * every other value gets the second scheme.
	 */
	int themeMode;
	/**
	 * Stays 0 until initPointCount runs; both boards use pointCount + 1 as their x maximum, so
	 * drawing earlier gives an x range of 0 to 1.
	 */
	int pointCount = 0;
	boolean dataLoaded;

	/**
	 * The draw methods read these directly for axis ranges and labels, so they must hold the
	 * current data before either draw method is called.
	 */
	double minPrice;
	double maxPrice;
	double minVolume;
	double maxVolume;
	String volumeUnit;

	/**
	 * With 60 points the x axis runs from 0 to 61, which matches the mark-line position 61 and the
	 * 60 passed to KLineChat in drawKLineChart.
	 */
	static void initPointCount(USValuetionChart_RK fragment) {
		fragment.pointCount = 60;
	}

	/**
	 * No method of this class sets it back to false.
	 */
	static void markDataLoaded(USValuetionChart_RK fragment) {
		fragment.dataLoaded = true;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent drops the layout root's XML layout params; the header below
		// gets explicit params instead.
		rootView =inflater.inflate(R.layout.item_detail_chart, null);
		mainBoard = (BaseBoard) rootView.findViewById(R.id.main_board);
		chartContainer = (RelativeLayout)rootView.findViewById(R.id.linearlayout_chartcontainer);
		rootView.setVisibility(View.GONE);
		// Gets a null AttributeSet and MATCH_PARENT params so that it fills chartContainer once it
		// is added there.
		volumeBoard =new BaseBoard(mContext,null);
		headerLayout =(RelativeLayout)rootView.findViewById(R.id.item_detail_chart_relative_layout);
		// Header height is 3.5/11 of the screen height; for example, 1100 gives 350.
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(mContext.screenHeight/11*3.5)));
		volumeBoard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		CircleView legendCircleView=(CircleView) rootView.findViewById(R.id.legend_circle);
		TextView legendValueTextView=(TextView) rootView.findViewById(R.id.legend_close);
		CircleView legendCircleView1=(CircleView) rootView.findViewById(R.id.legend_bench_circle);
		TextView legendValueTextView1=(TextView) rootView.findViewById(R.id.legend_bench_close);
		CircleView legendAreaCircleView=(CircleView) rootView.findViewById(R.id.legend_circle_punchanges);
		TextView legendAreaValueTextView=(TextView) rootView.findViewById(R.id.legend_close_punchanges);
		// the legend is not used by this chart
		legendCircleView.setVisibility(View.GONE);
		legendCircleView1.setVisibility(View.GONE);
		legendAreaCircleView.setVisibility(View.GONE);

		legendValueTextView.setVisibility(View.GONE);
		legendValueTextView1.setVisibility(View.GONE);
		legendAreaValueTextView.setVisibility(View.GONE);

		return rootView;
	}

	@Override
	protected void initData() {
		// getArguments() is null when no Bundle was set, and this call then throws a
		// NullPointerException.
		String stockCode = getArguments().getString("stockCode");
		// Keys and values pair by position: userId comes from the USER_INFO prefs, code from the
		// arguments, and factorFlag, changeKLineFlag and zipFlag are each "1".
		new JSONObjectAsyncTasker(mContext,UrlConstants.usStockDayKLineUrl,new USValuetionChartRkCallback(this),new USValuetionChartRkErrorCallback(this),true).execute(RequestParamUtil.toMap(new String[]{"userId","code","factorFlag","changeKLineFlag","zipFlag"}, new String[]{SharedPrefsUtil.getString2(mContext.getApplicationContext(),"USER_INFO","USER_ID"),stockCode,"1","1","1"}));
	}

	/**
	 * Styles mainBoard, turns minPrice..maxPrice into five y levels, adds mark lines, the candle
	 * chart and a min/max marker chart, then requests a redraw. Every size is a base number times
	 * AppConfig.getThirdScreenWidth(), so it scales with the screen.
	 */
	static void drawKLineChart(USValuetionChart_RK fragment, BaseActivity activity, ArrayList xLabels, List kLinePoints) {
		fragment.mainBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setDisplayLeftYAxis(true);
		fragment.mainBoard.setLeftLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
		fragment.mainBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxMin(0);
		// Leaves one spare unit after the last candle; with pointCount 60 the range is 0 to 61.
		fragment.mainBoard.setxMax(fragment.pointCount + 1);
		// Theme 1 uses one color resource for every axis, label and annotation. The other branch
		// uses separate resources for axis lines and for text, and also sets the right-axis top
		// inset.
		if (fragment.themeMode == 1) {
			fragment.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setLeftYAxisColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setRightYAxisColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setLeftYlabelColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setRightYlabelColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setxAxisColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setXlabelColor(activity.getResources().getColor(2131427330));
			fragment.mainBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427330));
		} else {
			fragment.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
			fragment.mainBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
			fragment.mainBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
			fragment.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
			fragment.mainBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
			fragment.mainBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
			fragment.mainBoard.setxAxisColor(activity.getResources().getColor(2131427384));
			fragment.mainBoard.setXlabelColor(activity.getResources().getColor(2131427414));
			fragment.mainBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		}
		fragment.mainBoard.setDisplayRightYAxis(false);
		fragment.mainBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		fragment.mainBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxTxtLabel(xLabels);
		fragment.mainBoard.setLeftYAnnotation("");
		fragment.mainBoard.setRightYAnnotation("");
		fragment.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		fragment.mainBoard.setxAnnotation("");
		fragment.mainBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.mainBoard.setLeftLableType(1);
		// five evenly spaced y labels between the lowest and highest price
		double step = (fragment.maxPrice - fragment.minPrice) / 4.0;
		List yLabels = new ArrayList<>();
		List yValues = new ArrayList<>();
		// With minPrice 10 and maxPrice 30, step is 5 and the loop yields 10, 15, 20, 25 and 30.
		// The labels have empty text, and the same values go to yValues for the mark lines. Equal
		// bounds give five identical levels.
		for (int i = 0; i < 5; i++) {
			yLabels.add(new DataTxtLabel((float) (fragment.minPrice + i * step), ""));
			yValues.add(Float.valueOf((float) (fragment.minPrice + i * step)));
		}
		// The bounds are read back from the first and last labels, so the axis spans exactly the
		// labelled range (minPrice and maxPrice after float rounding).
		float yMax = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float yMin = ((DataTxtLabel) yLabels.get(0)).getValue();
		fragment.mainBoard.setLeftYAxisMax(yMax);
		fragment.mainBoard.setLeftYAxisMin(yMin);
		// 15, 30 and 45 split a 60-point window into quarters, and 61 is that window's x maximum.
		// These values are fixed, so they line up only when pointCount is 60.
		List xPositions = new ArrayList<>();
		xPositions.add(Float.valueOf(15.0F));
		xPositions.add(Float.valueOf(30.0F));
		xPositions.add(Float.valueOf(45.0F));
		xPositions.add(Float.valueOf(61.0F));
		ChartUtils.addMarkLines(xPositions, yValues, 61, yMax, yMin,
				fragment.mContext.getResources().getColor(2131427384), fragment.mainBoard, true);
		fragment.mainBoard.setLeftYTextLabel(yLabels);
		// Sized for 60 units, matching the pointCount that initPointCount sets; up and down
		// candles get separate colors.
		KLineChat kLineChat = new KLineChat(60);
		kLineChat.setDownColor(fragment.mContext.getResources().getColor(2131427817));
		kLineChat.setUpColor(fragment.mContext.getResources().getColor(2131427816));
		kLineChat.setDatasets(kLinePoints);
		kLineChat.setUnitWidth(15.0F);
		// Because the y labels have empty text, these two left-aligned marks supply the only
		// printed price values: yMin and yMax as two-decimal strings.
		LineChart markChart = new LineChart();
		markChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
				new DataPoint(DecimalRounding.toTwoDecimalString(yMin), 0.0F, yMin, 2), Paint.Align.LEFT, 4);
		markChart.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
				new DataPoint(DecimalRounding.toTwoDecimalString(yMax), 0.0F, yMax, 2), Paint.Align.LEFT, 3);
		fragment.mainBoard.addChart(kLineChat, 0);
		fragment.mainBoard.addChart(markChart, 0);
		// The container shows from this point, but the root view stays GONE until drawVolumeChart
		// runs.
		fragment.chartContainer.setVisibility(View.VISIBLE);
		fragment.mainBoard.postInvalidate();
	}

	/**
	 * Styles volumeBoard much like the price board, draws barPoints against a two-label y axis,
	 * then moves volumeBoard into chartContainer and reveals the root view. This is the call that
	 * makes the whole fragment visible.
	 */
	static void drawVolumeChart(USValuetionChart_RK fragment, BaseActivity activity, List barPoints, ArrayList xLabels) {
		fragment.volumeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setDisplayLeftYAxis(true);
		fragment.volumeBoard.setLeftLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
		fragment.volumeBoard.setAnnotationSize(15.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
		fragment.volumeBoard.setxMin(0);
		// Uses the same x range as mainBoard so that bars line up under the candles.
		fragment.volumeBoard.setxMax(fragment.pointCount + 1);
		if (fragment.themeMode == 1) {
			fragment.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427330));
			fragment.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427330));
		} else {
			fragment.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
			fragment.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
			fragment.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
			fragment.volumeBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
			fragment.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
			fragment.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
			fragment.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427384));
			fragment.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427414));
			fragment.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		}
		fragment.volumeBoard.setDisplayRightYAxis(false);
		fragment.volumeBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		fragment.volumeBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 5.0F);
		fragment.volumeBoard.setxTxtLabel(xLabels);
		fragment.volumeBoard.setLeftYAnnotation("");
		fragment.volumeBoard.setRightYAnnotation("");
		fragment.volumeBoard.setxAnnotation("");
		fragment.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		fragment.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		BarChart barChart = new BarChart();
		barChart.setDatasets(barPoints);
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		List yLabels = new ArrayList<>();
		// The axis has only two labels: 0 and maxVolume. The top label is maxVolume's two-decimal
		// text with volumeUnit appended in parentheses.
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) fragment.maxVolume,
				String.valueOf(DecimalRounding.toTwoDecimalString(fragment.maxVolume)) + "(" + fragment.volumeUnit + ")"));
		fragment.volumeBoard.setLeftYTextLabel(yLabels);
		fragment.volumeBoard.setLeftLableType(1);
		// The top gets a tenth of the volume range as headroom; maxVolume 100 and minVolume 20
		// give 108. The bottom is pinned at 0 instead of minVolume, so bar heights stay
		// proportional to volume.
		fragment.volumeBoard.setLeftYAxisMax((float) (fragment.maxVolume + (fragment.maxVolume - fragment.minVolume) / 10.0));
		fragment.volumeBoard.setLeftYAxisMin(0.0F);
		fragment.volumeBoard.addChart(barChart, 0);
		fragment.volumeBoard.postInvalidate();
		// Clearing the container first lets a repeat draw add volumeBoard again; adding a view
		// that still has a parent throws IllegalStateException.
		fragment.chartContainer.removeAllViews();
		fragment.chartContainer.addView(fragment.volumeBoard);
		fragment.rootView.setVisibility(View.VISIBLE);
	}
}

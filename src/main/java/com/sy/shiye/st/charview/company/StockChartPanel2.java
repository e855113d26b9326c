/*
 * Builds and fills a stock chart view for one stock code: a price K-line board and a second price
 * board come from the inflated layout, and seven indicator boards (volume, MACD, BOLL, KDJ, ASI,
 * BIAS and WR) are created in code and swapped one at a time into a container. Data requests go
 * out through JSONObjectAsyncTasker to one of two endpoints, each carrying the stock code,
 * factorFlag and a zipFlag of "1". The static parse methods pass each response to a task object,
 * and the static draw methods take prepared point lists and configure one board. Draw methods read
 * shared fields such as pointCount, colorTheme, the price and volume extremes and volumeUnit, so
 * those must be set before a draw runs. The root view stays invisible until an indicator draw puts
 * its board in the container and shows it.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The draw methods call view setters directly, and Android requires that to happen on the UI
 * thread. Only postInvalidate here is callable from any thread.
 */
public final class StockChartPanel2 {

	/**
	 * Sent as the "code" parameter in every request. It is fixed at construction and set before
	 * initViews and loadQuote run.
	 */
	private String stockCode;
	
	/**
	 * Inflated from kline_view in initViews and returned by getView. It is hidden at first and
	 * made visible by each indicator draw method.
	 */
	View rootView;

	/**
	 * klineBoard comes from the layout. The other seven are built in code with a null attribute
	 * set and appear only when their draw method adds them to chartContainer, replacing the
	 * previous board.
	 */
	BaseBoard klineBoard, volumeBoard, macdBoard, bollBoard, kdjBoard, asiBoard,biasBoard,wrBoard;
	
	Handler uiHandler;

	/**
	 * Ten tab labels looked up by resource name in initViews. Only indexes 0 to 2 start visible,
	 * and each label carries a click listener built with its own index.
	 */
	TextView[] conditionLabels;
	
	/**
	 * Paired with the first legend circle, which initViews colors red to match the first line
	 * chart in the draw methods.
	 */
	TextView legendText1;

	/**
	 * Paired with the second legend circle, colored balck like the second line chart in the draw
	 * methods.
	 */
	TextView legendText2;
	
	/**
	 * Paired with the third legend circle, colored forestgreen like the third line chart in the
	 * draw methods.
	 */
	TextView legendText3;
	
	/**
	 * First circle of a second legend set whose ids carry "net". The whole set is colored in the
	 * same order as the first set but hidden with GONE in initViews.
	 */
	CircleView secondLegendCircle;
	
	TextView legendText4;
	
	CircleView thirdLegendCircle;
	
	TextView legendText5;
	
	CircleView fourthLegendCircle;
	
	TextView legendText6;

	/**
	 * Read only by drawKLineChart. The value 1 gives every axis, label and annotation one color
	 * resource. Any other value, including the default 0, uses one color for the axis lines and
	 * another for the labels and annotations.
	 */
	int colorTheme;
	
	/**
	 * Defaults to 0, and applyDefaultPointCount sets it to 60. The K-line, time, volume and MACD
	 * boards use pointCount + 1 as xMax, so with 60 they span 0 to 61. That matches the fixed xMax
	 * of 61 on the BOLL, KDJ, ASI, BIAS and WR boards.
	 */
	int pointCount = 0;

	int flag = 0;

	int candleCount = 0;
	
	/**
	 * Found in the layout by the kline_volume_board id. drawTimeChart draws three same-colored
	 * price lines on it and attaches a touch listener. The volume indicator uses the separate
	 * volumeBoard.
	 */
	BaseBoard timeBoard;

	/**
	 * Created again on every drawKLineChart call, with alpha 0 so it starts invisible. It is kept
	 * in a field so the current K-line overlay stays reachable after the draw returns.
	 */
	LineChart overlayLine;

	/**
	 * Field initializers run before this body, so factorFlag and category are already "0" when
	 * loadQuote builds its request. initViews runs first so the views and the seven caches exist
	 * before the first request is issued.
	 */
	public StockChartPanel2(BaseActivity context, String stockCode, Handler uiHandler) {
		this.uiHandler = uiHandler;
		this.stockCode = stockCode;
		initViews(context);
		loadQuote(context);
	}

	/**
	 * Static helper that takes the panel explicitly, like the other static methods here. It must
	 * run before any draw that uses pointCount; otherwise those boards get an xMax of 1 from the
	 * default 0.
	 */
	static void applyDefaultPointCount(StockChartPanel2 panel) {
		panel.pointCount = 60;
	}

	/**
	 * Returns the root view built in the constructor. It can be added to a hierarchy at once but
	 * stays invisible until an indicator draw shows it.
	 */
	public final View getView() {
		return rootView;
	}
	
	/**
	 * After any indicator draw, this holds only that draw's board, because each such draw calls
	 * removeAllViews before addView.
	 */
	RelativeLayout chartContainer;
	
	/**
	 * Looks up the layout views and creates the seven code-built boards. It then colors and hides
	 * the legend parts, wires the ten tabs and allocates the seven data caches. The constructor
	 * calls it once, before the first request.
	 */
	private void initViews(BaseActivity context) {

		// Inflated with a null parent, so the layout root's own layout parameters are not applied
		// until the caller attaches rootView to a parent.
		rootView = LayoutInflater.from(context).inflate(R.layout.kline_view, null);
		// INVISIBLE keeps the view's space in layout while hiding it. The indicator draw methods
		// switch it to VISIBLE once a board is placed.
		rootView.setVisibility(View.INVISIBLE);

		// The two layout boards are reused across draws. Each draw clears their chart lists
		// instead of creating new boards.
		klineBoard = (BaseBoard) rootView.findViewById(R.id.kline_kline_board);
		timeBoard = (BaseBoard) rootView.findViewById(R.id.kline_volume_board);
		chartContainer = (RelativeLayout) rootView.findViewById(R.id.layout);
		
		// These boards are given a null AttributeSet because they are not in the layout. They only
		// appear once a draw method adds one to chartContainer.
		volumeBoard = new BaseBoard(context, null);
		macdBoard = new BaseBoard(context, null);
		bollBoard = new BaseBoard(context, null);
		kdjBoard = new BaseBoard(context, null);
		asiBoard = new BaseBoard(context, null);
		biasBoard = new BaseBoard(context, null);
		wrBoard = new BaseBoard(context, null);

		// The first legend circle is a local variable; only its color is set here, and it is not
		// kept on the panel.
		CircleView firstLegendCircle = (CircleView) rootView.findViewById(R.id.kline_circle_1);
		legendText1 = (TextView) rootView.findViewById(R.id.kline_text_1);

		CircleView kdjk_circle = (CircleView) rootView.findViewById(R.id.kline_circle_2);
		legendText2 = (TextView) rootView.findViewById(R.id.kline_text_2);

		CircleView kdjd_circle = (CircleView) rootView.findViewById(R.id.kline_circle_3);
		legendText3 = (TextView) rootView.findViewById(R.id.kline_text_3);

		// The three colors follow the order of the line charts in the draw methods (red, balck,
		// forestgreen), so each legend circle matches its line.
		firstLegendCircle.setColor(context.getResources().getColor(R.color.red));
		kdjk_circle.setColor(context.getResources().getColor(R.color.balck));
		kdjd_circle.setColor(context.getResources().getColor(R.color.forestgreen));
		
		// The second legend set is stored in fields so its visibility can be changed after
		// construction.
		secondLegendCircle = (CircleView) rootView.findViewById(R.id.kline_circle_net_1);
		legendText4 = (TextView) rootView.findViewById(R.id.kline_text_net_1);

		thirdLegendCircle = (CircleView) rootView.findViewById(R.id.kline_circle_net_2);
		legendText5 = (TextView) rootView.findViewById(R.id.kline_text_net_2);

		fourthLegendCircle = (CircleView) rootView.findViewById(R.id.kline_circle_net_3);
		legendText6 = (TextView) rootView.findViewById(R.id.kline_text_net_3);
		
		// The second legend set gets the same color order as the first set.
		secondLegendCircle.setColor(context.getResources().getColor(R.color.red));
		thirdLegendCircle.setColor(context.getResources().getColor(R.color.balck));
		fourthLegendCircle.setColor(context.getResources().getColor(R.color.forestgreen));
		
		// All six parts of the second legend start GONE, so they take no space until something
		// shows them.
		legendText4.setVisibility(View.GONE);
		legendText5.setVisibility(View.GONE);
		legendText6.setVisibility(View.GONE);
		secondLegendCircle.setVisibility(View.GONE);
		thirdLegendCircle.setVisibility(View.GONE);
		fourthLegendCircle.setVisibility(View.GONE);
		
		// Ten tabs, looked up by the name kline_coditiontv plus the index, so the layout must
		// define kline_coditiontv0 through kline_coditiontv9. getIdentifier returns 0 for an
		// unknown name, findViewById then gives null, and the next call on that label would throw.
		conditionLabels = new TextView[10];
		for (int i = 0; i < conditionLabels.length; i++) {
			conditionLabels[i] = (TextView) rootView.findViewById(context.getResources().getIdentifier(
					"kline_coditiontv" + i, "id", context.getPackageName()));
			// Indexes 3 to 9 are hidden with GONE, so only the first three tabs show initially.
			if (i>2) {
				conditionLabels[i].setVisibility(View.GONE);
			}
			// Each listener receives the panel, its own tab index and the activity. The index is
			// copied into a fresh local on each pass, so every tab keeps its own value.
			final int k = i;
			final BaseActivity activity = context;
			conditionLabels[i].setOnClickListener(new IndicatorTabClickListener(this, k, activity));		
		}
		

		// Tabs 1 and 3 get the skin color looked up by the _ipo_ps_toptc key. Tab 3 is already
		// hidden at this point, so its color shows only once something makes it visible.
		conditionLabels[1].setTextColor(ChartUtils.getSkinColorId(context, "_ipo_ps_toptc"));
		conditionLabels[3].setTextColor(ChartUtils.getSkinColorId(context, "_ipo_ps_toptc"));
		
		// The caches are allocated here rather than at declaration. They are non-null by the time
		// loadQuote issues the first request.
		dataCache1 = new HashMap<>();
		dataCache2 = new HashMap<>();
		dataCache3 = new HashMap<>();
		dataCache5 = new HashMap<>();
		dataCache6 = new HashMap<>();
		dataCache7 = new HashMap<>();
		dataCache4 = new HashMap<>();
	}

	/**
	 * Rebuilds the price board from prepared lists: kLineData feeds the candle chart, and the
	 * three line lists are drawn over it in red, balck and forestgreen. The y range comes from
	 * panel.minPrice and panel.maxPrice, so both must be set first. xLabels become the x-axis
	 * text. Unlike the indicator draws, it does not touch chartContainer or rootView visibility.
	 */
	static void drawKLineChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			List thirdLine, ArrayList xLabels, List kLineData) {
		// Sizes are scaled by AppConfig.getThirdScreenWidth, so axis widths, paddings and text
		// sizes follow the screen width.
		panel.klineBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setDisplayLeftYAxis(true);
		panel.klineBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.klineBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setxMin(0);
		// x runs from 0 to pointCount + 1: with pointCount 60 that is 0 to 61.
		panel.klineBoard.setxMax(panel.pointCount + 1);
		panel.klineBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setDisplayRightYAxis(false);
		panel.klineBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.klineBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setxTxtLabel(xLabels);
		panel.klineBoard.setLeftYAnnotation("");
		panel.klineBoard.setRightYAnnotation("");
		panel.klineBoard.setxAnnotation("");
		panel.klineBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.klineBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		// Theme 1 uses a single color resource for labels, annotations and axis lines. Otherwise
		// the axis lines share one color and the labels and annotations another.
		if (panel.colorTheme == 1) {
			panel.klineBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setLeftYlabelColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setRightYlabelColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setxAxisColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setXlabelColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setLeftYAxisColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setRightYAxisColor(activity.getResources().getColor(2131427330));
			panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427330));
		} else {
			panel.klineBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
			panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
			panel.klineBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
			panel.klineBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
			panel.klineBoard.setxAxisColor(activity.getResources().getColor(2131427384));
			panel.klineBoard.setXlabelColor(activity.getResources().getColor(2131427414));
			panel.klineBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
			panel.klineBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
			panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		}
		// five evenly spaced price labels between the lowest and highest price
		double step = (panel.maxPrice - panel.minPrice) / 4.0;
		// Worked example: minPrice 10 and maxPrice 14 give a step of 1 and labels 10, 11, 12, 13
		// and 14, each text rounded to two decimals. When min equals max the step is 0 and all
		// five labels carry the same value.
		List yLabels = new ArrayList<>();
		// Same five values as the labels, boxed as Float. They are passed to
		// ChartUtils.addMarkLines together with the vertical x positions.
		List gridValues = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step),
					DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
			gridValues.add(Float.valueOf((float) (panel.minPrice + i * step)));
		}
		// Clearing drops every chart left from an earlier draw on this reused board. It comes
		// before addMarkLines and the addChart calls below, so anything they attach survives.
		panel.klineBoard.getCharts().clear();
		// Top and bottom are read back from the float label values rather than from the doubles,
		// so they match the labels exactly.
		float topValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float bottomValue = ((DataTxtLabel) yLabels.get(0)).getValue();
		// The axis top sits one fortieth above the highest label: a top label of 14 gives 14 +
		// 0.35 = 14.35. The bottom is the lowest label with no margin, so the lowest price sits on
		// the axis.
		panel.klineBoard.setLeftYAxisMax(topValue / 40.0F + topValue);
		panel.klineBoard.setLeftYAxisMin(bottomValue);
		// Vertical positions 15, 30, 45 and 61 split the 0 to 61 x range into roughly equal
		// quarters. addMarkLines is given 61 as the x extent no matter what pointCount is.
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(61.0F));
		ChartUtils.addMarkLines(verticalLines, gridValues, 61, topValue, bottomValue,
				activity.getResources().getColor(2131427384), panel.klineBoard, true);
		panel.klineBoard.setLeftYTextLabel(yLabels);
		// The candle chart takes its up and down colors from two color resources and a fixed unit
		// width of 15.
		KLineChat kLineChat = new KLineChat(60);
		kLineChat.setDownColor(activity.getResources().getColor(2131427817));
		kLineChat.setUpColor(activity.getResources().getColor(2131427816));
		kLineChat.setDatasets(kLineData);
		kLineChat.setUnitWidth(15.0F);
		// The three overlay lines share width and label size and differ only in color and data, in
		// legend order.
		LineChart firstChart = new LineChart();
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		LineChart secondChart = new LineChart();
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		LineChart thirdChart = new LineChart();
		thirdChart.setLineColor(activity.getResources().getColor(R.color.forestgreen));
		thirdChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setDataSets(thirdLine);
		panel.klineBoard.addChart(kLineChat, 0);
		panel.klineBoard.addChart(firstChart, 0);
		panel.klineBoard.addChart(secondChart, 0);
		panel.klineBoard.addChart(thirdChart, 0);
		// A fresh overlay replaces the previous one in the field each time, and the old one was
		// already dropped by the clear above.
		panel.overlayLine = new LineChart();
		panel.klineBoard.addChart(panel.overlayLine, 0);
		panel.overlayLine.setLineColor(activity.getResources().getColor(2131427690));
		panel.overlayLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		// Alpha 0 keeps the overlay invisible until its alpha is changed.
		panel.overlayLine.setAlphaValue(0);
		// postInvalidate schedules a redraw and may be called from any thread.
		panel.klineBoard.postInvalidate();
	}

	/**
	 * Rebuilds timeBoard from the same price extremes as drawKLineChart, with three lines in one
	 * shared color and no candles. It then installs a touch listener that receives the three line
	 * charts, an invisible touch line, the y labels and touchData.
	 */
	static void drawTimeChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			List thirdLine, ArrayList xLabels, List touchData) {
		panel.timeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		// The left axis line is hidden here, unlike on the K-line board, though labels are still
		// set below.
		panel.timeBoard.setDisplayLeftYAxis(false);
		panel.timeBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.timeBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		panel.timeBoard.setxMin(0);
		panel.timeBoard.setxMax(panel.pointCount + 1);
		panel.timeBoard.setDisplayRightYAxis(false);
		panel.timeBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.timeBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.timeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.timeBoard.setxTxtLabel(xLabels);
		panel.timeBoard.setLeftYAnnotation("");
		panel.timeBoard.setRightYAnnotation("");
		panel.timeBoard.setxAnnotation("");
		panel.timeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.timeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.timeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		// Every axis, label and annotation color on this board uses one resource, regardless of
		// colorTheme.
		panel.timeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setRightYlabelColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setxAxisColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setXlabelColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setRightYAxisColor(activity.getResources().getColor(2131427339));
		panel.timeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
		// Same five-step labels as drawKLineChart: minPrice 10 and maxPrice 14 give 10 to 14 in
		// steps of 1.
		double step = (panel.maxPrice - panel.minPrice) / 4.0;
		List yLabels = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step),
					DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
		}
		float topValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float bottomValue = ((DataTxtLabel) yLabels.get(0)).getValue();
		// The top margin here is one twentieth: a top label of 14 gives 14 + 0.7 = 14.7.
		panel.timeBoard.setLeftYAxisMax(topValue + topValue / 20.0F);
		panel.timeBoard.setLeftYAxisMin(bottomValue);
		// Cleared after the axis settings but before any chart is added, so the previous lines and
		// the previous touch line are dropped.
		panel.timeBoard.getCharts().clear();
		panel.timeBoard.setLeftYTextLabel(yLabels);
		LineChart firstChart = new LineChart();
		firstChart.setLineColor(activity.getResources().getColor(2131427339));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		LineChart secondChart = new LineChart();
		secondChart.setLineColor(activity.getResources().getColor(2131427339));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		LineChart thirdChart = new LineChart();
		thirdChart.setLineColor(activity.getResources().getColor(2131427339));
		thirdChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setDataSets(thirdLine);
		panel.timeBoard.addChart(firstChart, 0);
		panel.timeBoard.addChart(secondChart, 0);
		panel.timeBoard.addChart(thirdChart, 0);
		// touchLine starts with alpha 0, so it is hidden until changed. It is handed to the touch
		// listener rather than stored on the panel.
		LineChart touchLine = new LineChart();
		panel.timeBoard.addChart(touchLine, 0);
		touchLine.setLineColor(activity.getResources().getColor(2131427690));
		touchLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		touchLine.setAlphaValue(0);
		panel.timeBoard.postInvalidate();
		// setOnTouchListener replaces any earlier listener, so after each draw the board reacts
		// only with this draw's charts, labels and touchData.
		panel.timeBoard.setOnTouchListener(new ChartTouchListener3(panel, firstChart, secondChart, thirdChart,
				touchLine, yLabels, touchData));
	}

	/**
	 * Draws bars from barData with two line overlays on volumeBoard, scaled from panel.maxVolume
	 * and panel.minVolume. It then swaps volumeBoard into chartContainer and shows rootView.
	 * xLabels become the x-axis text.
	 */
	static void drawVolumeChart(StockChartPanel2 panel, BaseActivity activity, List barData, ArrayList xLabels,
			List firstLine, List secondLine) {
		panel.volumeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setDisplayLeftYAxis(true);
		panel.volumeBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.volumeBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setxMin(0);
		panel.volumeBoard.setxMax(panel.pointCount + 1);
		panel.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setDisplayRightYAxis(false);
		panel.volumeBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setxTxtLabel(xLabels);
		// The left annotation is a fixed label, with volumeUnit appended in parentheses when
		// CommonUtils.isEmpty reports it as not empty.
		panel.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(panel.volumeUnit) ? "\u6210\u4ea4\u91cf"
				: "\u6210\u4ea4\u91cf(" + panel.volumeUnit + ")");
		panel.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setRightYAnnotation("");
		panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.volumeBoard.setxAnnotation("");
		panel.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		BarChart barChart = new BarChart();
		barChart.setDatasets(barData);
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		LineChart firstChart = new LineChart();
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		LineChart secondChart = new LineChart();
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		// Only two labels: 0 and maxVolume rounded to two decimals.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) panel.maxVolume, DecimalRounding.toTwoDecimalString(panel.maxVolume)));
		panel.volumeBoard.setLeftYTextLabel(yLabels);
		// The axis runs from 0 to maxVolume plus a tenth of the volume range: maxVolume 100 and
		// minVolume 20 give 100 + 8 = 108. When both are equal, the top is just maxVolume.
		panel.volumeBoard.setLeftYAxisMax((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0));
		panel.volumeBoard.setLeftYAxisMin(0.0F);
		// Cleared after labels and limits are set but before mark lines and charts are attached,
		// so those survive.
		panel.volumeBoard.getCharts().clear();
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		// Quarter points between minVolume and the padded top. With 100 and 20 the padded top is
		// 108 and the span 88, so the values are 42, 64, 86 and 108. They start from minVolume
		// even though the axis starts from 0.
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
				- panel.minVolume) / 4.0 + panel.minVolume)));
		gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
				- panel.minVolume) / 2.0 + panel.minVolume)));
		gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
				- panel.minVolume) / 4.0 * 3.0 + panel.minVolume)));
		gridValues.add(Float.valueOf((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0)));
		// Here the x extent given to addMarkLines is pointCount, and the vertical positions end at
		// 60 rather than 61 as on the K-line board.
		ChartUtils.addMarkLines(verticalLines, gridValues, panel.pointCount,
				panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0, panel.minVolume,
				activity.getResources().getColor(2131427723), panel.volumeBoard, false);
		panel.volumeBoard.addChart(barChart, 0);
		panel.volumeBoard.addChart(firstChart, 0);
		panel.volumeBoard.addChart(secondChart, 0);
		panel.volumeBoard.postInvalidate();
		// removeAllViews then addView leaves volumeBoard as the container's only child, replacing
		// whichever indicator board was shown before.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.volumeBoard);
		// Makes the whole panel visible. The K-line and time draws never change visibility
		// themselves.
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws three lines on bollBoard, using the caller's max and min as the y extremes, then swaps
	 * the board into chartContainer. The x range is fixed at 0 to 61 rather than derived from
	 * pointCount.
	 */
	static void drawBollChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			List thirdLine, ArrayList xLabels, double max, double min) {
		panel.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setDisplayLeftYAxis(true);
		panel.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setxMin(0);
		panel.bollBoard.setxMax(61);
		panel.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setDisplayRightYAxis(false);
		panel.bollBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.bollBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.bollBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setxTxtLabel(xLabels);
		panel.bollBoard.setLeftYAnnotation("BOLL(26,2)");
		panel.bollBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setRightYAnnotation("");
		panel.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.bollBoard.setxAnnotation("");
		panel.bollBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.bollBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		// All three lines also get a point size and an inner point color, unlike the overlays on
		// the K-line board.
		LineChart firstChart = new LineChart();
		firstChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		firstChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondChart = new LineChart();
		secondChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		secondChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart thirdChart = new LineChart();
		thirdChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		thirdChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setLineColor(activity.getResources().getColor(R.color.forestgreen));
		thirdChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setDataSets(thirdLine);
		thirdChart.setPointInColor(activity.getResources().getColor(2131427361));
		// Two labels, at min and max, rounded to two decimals.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		panel.bollBoard.setLeftYTextLabel(yLabels);
		// The axis top adds a tenth of the range: max 12 and min 2 give 12 + 1 = 13. The bottom is
		// min with no margin.
		panel.bollBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
		panel.bollBoard.setLeftYAxisMin((float) min);
		panel.bollBoard.getCharts().clear();
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		// Quarter points from min to the padded top. With 12 and 2 the span is 11, giving 4.75,
		// 7.5, 10.25 and 13.
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
		gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
		// An x extent of 60 with vertical positions at 15, 30, 45 and 60 gives exact quarters.
		ChartUtils.addMarkLines(verticalLines, gridValues, 60, (max - min) / 10.0 + max, min,
				activity.getResources().getColor(2131427723), panel.bollBoard, true);
		panel.bollBoard.addChart(firstChart, 0);
		panel.bollBoard.addChart(secondChart, 0);
		panel.bollBoard.addChart(thirdChart, 0);
		// Replaces whatever board was in the container with bollBoard before it is invalidated.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.bollBoard);
		panel.bollBoard.postInvalidate();
		// rootView is also invalidated here, unlike in the other indicator draws.
		panel.rootView.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Same layout and scaling as drawBollChart, but on kdjBoard with its own annotation. The three
	 * lines use the legend colors red, balck and forestgreen, and the caller supplies max and min.
	 */
	static void drawKdjChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			List thirdLine, ArrayList xLabels, double max, double min) {
		panel.kdjBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setDisplayLeftYAxis(true);
		panel.kdjBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.kdjBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setxMin(0);
		panel.kdjBoard.setxMax(61);
		panel.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setDisplayRightYAxis(false);
		panel.kdjBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.kdjBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.kdjBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setxTxtLabel(xLabels);
		panel.kdjBoard.setLeftYAnnotation("KDJ(9, 3, 3)");
		panel.kdjBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setRightYAnnotation("");
		panel.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.kdjBoard.setxAnnotation("");
		panel.kdjBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.kdjBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart firstChart = new LineChart();
		firstChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		firstChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondChart = new LineChart();
		secondChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		secondChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart thirdChart = new LineChart();
		thirdChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		thirdChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setLineColor(activity.getResources().getColor(R.color.forestgreen));
		thirdChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdChart.setDataSets(thirdLine);
		thirdChart.setPointInColor(activity.getResources().getColor(2131427361));
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		panel.kdjBoard.setLeftYTextLabel(yLabels);
		// Worked example: max 100 and min 0 give an axis top of 110 and grid values 27.5, 55, 82.5
		// and 110.
		panel.kdjBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
		panel.kdjBoard.setLeftYAxisMin((float) min);
		panel.kdjBoard.getCharts().clear();
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
		gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
		ChartUtils.addMarkLines(verticalLines, gridValues, 60, (max - min) / 10.0 + max, min,
				activity.getResources().getColor(2131427723), panel.kdjBoard, true);
		panel.kdjBoard.addChart(firstChart, 0);
		panel.kdjBoard.addChart(secondChart, 0);
		panel.kdjBoard.addChart(thirdChart, 0);
		// Replaces whatever board was in the container with kdjBoard.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.kdjBoard);
		panel.kdjBoard.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Two-line version of the BOLL and KDJ layout on asiBoard. It keeps the same fixed 0 to 61 x
	 * range, the same tenth-of-range top margin and quarter grid values, but has no third line.
	 */
	static void drawAsiChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			ArrayList xLabels, double max, double min) {
		panel.asiBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setDisplayLeftYAxis(true);
		panel.asiBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.asiBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setxMin(0);
		panel.asiBoard.setxMax(61);
		panel.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setDisplayRightYAxis(false);
		panel.asiBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.asiBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.asiBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setxTxtLabel(xLabels);
		panel.asiBoard.setLeftYAnnotation("ASI(1,6)");
		panel.asiBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setRightYAnnotation("");
		panel.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.asiBoard.setxAnnotation("");
		panel.asiBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.asiBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart firstChart = new LineChart();
		firstChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		firstChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondChart = new LineChart();
		secondChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		secondChart.setPointInColor(activity.getResources().getColor(2131427361));
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		panel.asiBoard.setLeftYTextLabel(yLabels);
		// Worked example: max 50 and min -10 span 60, so the top is 56 and the grid values are
		// 6.5, 23, 39.5 and 56.
		panel.asiBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
		panel.asiBoard.setLeftYAxisMin((float) min);
		panel.asiBoard.getCharts().clear();
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
		gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
		ChartUtils.addMarkLines(verticalLines, gridValues, 60, (max - min) / 10.0 + max, min,
				activity.getResources().getColor(2131427723), panel.asiBoard, true);
		// Only two charts are added, matching the first two legend colors, red and balck.
		panel.asiBoard.addChart(firstChart, 0);
		panel.asiBoard.addChart(secondChart, 0);
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.asiBoard);
		panel.asiBoard.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws one line on biasBoard with four horizontal reference lines, each built as a two-point
	 * LineChart from x 0 to 60. The y range uses the caller's max and min with a tenth-of-range
	 * top margin, while the labels mix min with fixed values.
	 */
	static void drawBiasChart(StockChartPanel2 panel, BaseActivity activity, List biasLine, ArrayList xLabels,
			double max, double min) {
		panel.biasBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setDisplayLeftYAxis(true);
		panel.biasBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.biasBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setxMin(0);
		panel.biasBoard.setxMax(61);
		panel.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setDisplayRightYAxis(false);
		panel.biasBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.biasBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.biasBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setxTxtLabel(xLabels);
		panel.biasBoard.setLeftYAnnotation("%BiAS(12)");
		panel.biasBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setRightYAnnotation("");
		panel.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.biasBoard.setxAnnotation("");
		panel.biasBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.biasBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart biasChart = new LineChart();
		biasChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		biasChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		biasChart.setLineColor(activity.getResources().getColor(R.color.red));
		biasChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		biasChart.setDataSets(biasLine);
		biasChart.setPointInColor(activity.getResources().getColor(2131427361));
		// Labels are min, 0, -6 and 12, added in that order. max itself gets no label.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel(-6.0F, "-6"));
		yLabels.add(new DataTxtLabel(12.0F, "12"));
		panel.biasBoard.setLeftYTextLabel(yLabels);
		// Worked example: max 15 and min -8 span 23, so the axis runs from -8 to 17.3. The fixed
		// lines at -6 and 12 fall inside the plot only when this range covers them.
		panel.biasBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
		panel.biasBoard.setLeftYAxisMin((float) min);
		// Cleared before the reference lines and the bias line are added, so the previous draw's
		// lines are dropped.
		panel.biasBoard.getCharts().clear();
		// horizontal reference lines at 0, -6, 12 and the top of the axis
		List zeroPoints = new ArrayList<>();
		// Each reference line is two points at the same y, one at x 0 and one at x 60. It uses the
		// same color resource that the other draws pass to addMarkLines.
		zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
		zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
		LineChart zeroLine = new LineChart();
		zeroLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		zeroLine.setLineColor(activity.getResources().getColor(2131427723));
		zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		zeroLine.setDataSets(zeroPoints);
		List lowerPoints = new ArrayList<>();
		lowerPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
		lowerPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
		LineChart lowerLine = new LineChart();
		lowerLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		lowerLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		lowerLine.setLineColor(activity.getResources().getColor(2131427723));
		lowerLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		lowerLine.setDataSets(lowerPoints);
		List upperPoints = new ArrayList<>();
		upperPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
		upperPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
		LineChart upperLine = new LineChart();
		upperLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		upperLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		upperLine.setLineColor(activity.getResources().getColor(2131427723));
		upperLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		upperLine.setDataSets(upperPoints);
		List topPoints = new ArrayList<>();
		// The top line sits at the padded axis maximum, so it traces the upper edge of the plot.
		topPoints.add(new DataPoint("", 0.0F, (float) ((max - min) / 10.0 + max), 2));
		topPoints.add(new DataPoint("", 60.0F, (float) ((max - min) / 10.0 + max), 2));
		LineChart topLine = new LineChart();
		topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		topLine.setLineColor(activity.getResources().getColor(2131427723));
		topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		topLine.setDataSets(topPoints);
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		// Grid values are null here. The horizontal references come from the four LineCharts built
		// above, and only the x positions 15, 30, 45 and 60 are passed.
		ChartUtils.addMarkLines(verticalLines, null, 60, (max - min) / 10.0 + max, min,
				activity.getResources().getColor(2131427723), panel.biasBoard, false);
		panel.biasBoard.addChart(zeroLine, 0);
		panel.biasBoard.addChart(lowerLine, 0);
		panel.biasBoard.addChart(upperLine, 0);
		panel.biasBoard.addChart(topLine, 0);
		panel.biasBoard.addChart(biasChart, 0);
		// Replaces whatever board was in the container with biasBoard.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.biasBoard);
		panel.biasBoard.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws one line on wrBoard against a fixed 0 to 110 scale that ignores the data's own range.
	 * It adds horizontal lines at 20, 50, 80 and 110, and builds four vertical lines here directly
	 * instead of through ChartUtils.addMarkLines.
	 */
	static void drawWrChart(StockChartPanel2 panel, BaseActivity activity, List wrLine, ArrayList xLabels) {
		panel.wrBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setDisplayLeftYAxis(true);
		panel.wrBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.wrBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setxMin(0);
		panel.wrBoard.setxMax(61);
		panel.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setDisplayRightYAxis(false);
		panel.wrBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setLeftLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.wrBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.wrBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setxTxtLabel(xLabels);
		panel.wrBoard.setLeftYAnnotation("WR(30)");
		panel.wrBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setRightYAnnotation("");
		panel.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.wrBoard.setxAnnotation("");
		panel.wrBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.wrBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart wrChart = new LineChart();
		wrChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		wrChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		wrChart.setLineColor(activity.getResources().getColor(R.color.red));
		wrChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		wrChart.setDataSets(wrLine);
		wrChart.setPointInColor(activity.getResources().getColor(2131427361));
		// Fixed labels 0, 20, 50, 80 and 100. The axis top of 110 gets a line but no label.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel(20.0F, "20"));
		yLabels.add(new DataTxtLabel(50.0F, "50"));
		yLabels.add(new DataTxtLabel(80.0F, "80"));
		yLabels.add(new DataTxtLabel(100.0F, "100"));
		panel.wrBoard.setLeftYTextLabel(yLabels);
		// Values outside 0 to 110 fall beyond the axis limits; nothing here clamps them.
		panel.wrBoard.setLeftYAxisMax(110.0F);
		panel.wrBoard.setLeftYAxisMin(0.0F);
		// Cleared before the vertical lines are added, since those are ordinary charts on this
		// board.
		panel.wrBoard.getCharts().clear();
		// horizontal reference lines at 20, 50, 80 and 110
		List line20Points = new ArrayList<>();
		line20Points.add(new DataPoint("", 0.0F, 20.0F, 2));
		line20Points.add(new DataPoint("", 60.0F, 20.0F, 2));
		LineChart line20 = new LineChart();
		line20.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		// The 20 line is thinner, 1 scaled unit wide against 2 for the other reference lines.
		line20.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
		line20.setLineColor(activity.getResources().getColor(2131427723));
		line20.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		line20.setDataSets(line20Points);
		List line50Points = new ArrayList<>();
		line50Points.add(new DataPoint("", 0.0F, 50.0F, 2));
		line50Points.add(new DataPoint("", 60.0F, 50.0F, 2));
		LineChart line50 = new LineChart();
		line50.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		line50.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		line50.setLineColor(activity.getResources().getColor(2131427723));
		line50.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		line50.setDataSets(line50Points);
		List line80Points = new ArrayList<>();
		line80Points.add(new DataPoint("", 0.0F, 80.0F, 2));
		line80Points.add(new DataPoint("", 60.0F, 80.0F, 2));
		LineChart line80 = new LineChart();
		line80.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		line80.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		line80.setLineColor(activity.getResources().getColor(2131427723));
		line80.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		line80.setDataSets(line80Points);
		List line110Points = new ArrayList<>();
		line110Points.add(new DataPoint("", 0.0F, 110.0F, 2));
		line110Points.add(new DataPoint("", 60.0F, 110.0F, 2));
		LineChart line110 = new LineChart();
		line110.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		line110.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		line110.setLineColor(activity.getResources().getColor(2131427723));
		line110.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		line110.setDataSets(line110Points);
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		// Each vertical line runs from y 110 down to 0 at x 15, 30, 45 or 60, in the same color as
		// the horizontal references.
		for (int i = 0; i < verticalLines.size(); i++) {
			List verticalPoints = new ArrayList<>();
			LineChart verticalLine = new LineChart();
			verticalPoints.add(new DataPoint("", ((Float) verticalLines.get(i)).floatValue(), 110.0F, 2));
			verticalPoints.add(new DataPoint("", ((Float) verticalLines.get(i)).floatValue(), 0.0F, 2));
			verticalLine.setLineColor(activity.getResources().getColor(2131427723));
			verticalLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
			verticalLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			verticalLine.setDataSets(verticalPoints);
			panel.wrBoard.addChart(verticalLine, 0);
		}
		panel.wrBoard.addChart(line20, 0);
		panel.wrBoard.addChart(line50, 0);
		panel.wrBoard.addChart(line80, 0);
		panel.wrBoard.addChart(line110, 0);
		panel.wrBoard.addChart(wrChart, 0);
		// Replaces whatever board was in the container with wrBoard.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.wrBoard);
		panel.wrBoard.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws a bar series and two lines on macdBoard with the caller's max and min. Unlike the
	 * other boards that take explicit ranges, its x range and mark-line extent come from
	 * pointCount. It also adds a zero-level label and a line from ChartUtils.createWideLine sized
	 * by pointCount.
	 */
	static void drawMacdChart(StockChartPanel2 panel, BaseActivity activity, List firstLine, List secondLine,
			List barData, ArrayList xLabels, double max, double min) {
		panel.macdBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setDisplayLeftYAxis(true);
		panel.macdBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		panel.macdBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setxMin(0);
		panel.macdBoard.setxMax(panel.pointCount + 1);
		panel.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setDisplayRightYAxis(false);
		panel.macdBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		panel.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		panel.macdBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		panel.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		panel.macdBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setxTxtLabel(xLabels);
		panel.macdBoard.setLeftYAnnotation("MACD(26, 12, 9)");
		panel.macdBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setRightYAnnotation("");
		panel.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		panel.macdBoard.setxAnnotation("");
		panel.macdBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		panel.macdBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		BarChart barChart = new BarChart();
		barChart.setDatasets(barData);
		// Bar minimum padding is set only here, not on the volume bars.
		barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		LineChart firstChart = new LineChart();
		firstChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstChart.setLineColor(activity.getResources().getColor(R.color.red));
		firstChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstChart.setDataSets(firstLine);
		firstChart.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondChart = new LineChart();
		secondChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondChart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondChart.setLineColor(activity.getResources().getColor(R.color.balck));
		secondChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondChart.setDataSets(secondLine);
		secondChart.setPointInColor(activity.getResources().getColor(2131427361));
		// Labels are min, 0 and max. A further empty-text label at 0 is appended after the mark
		// lines.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
		panel.macdBoard.setLeftYTextLabel(yLabels);
		// Worked example: max 2 and min -1 span 3, so the axis runs from -1 to 2.3 and the grid
		// values are -0.175, 0.65, 1.475 and 2.3.
		panel.macdBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
		panel.macdBoard.setLeftYAxisMin((float) min);
		panel.macdBoard.getCharts().clear();
		List verticalLines = new ArrayList<>();
		verticalLines.add(Float.valueOf(15.0F));
		verticalLines.add(Float.valueOf(30.0F));
		verticalLines.add(Float.valueOf(45.0F));
		verticalLines.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
		gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
		gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
		// With pointCount 60 this extent matches the fixed 60 used by the BOLL, KDJ and ASI
		// boards.
		ChartUtils.addMarkLines(verticalLines, gridValues, panel.pointCount, (max - min) / 10.0 + max, min,
				activity.getResources().getColor(2131427723), panel.macdBoard, true);
		// Adds to the list returned by getLeftYTextLabel after setLeftYTextLabel, giving a second
		// label at 0 with empty text.
		panel.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
		// createWideLine receives pointCount and the activity. Its line is added before the bars
		// and the two lines.
		panel.macdBoard.addChart(ChartUtils.createWideLine(panel.pointCount, activity), 0);
		panel.macdBoard.addChart(barChart, 0);
		panel.macdBoard.addChart(firstChart, 0);
		panel.macdBoard.addChart(secondChart, 0);
		// Replaces whatever board was in the container with macdBoard.
		panel.chartContainer.removeAllViews();
		panel.chartContainer.addView(panel.macdBoard);
		panel.macdBoard.postInvalidate();
		panel.rootView.setVisibility(View.VISIBLE);
	}

	int chartMode = 1;
	
	/**
	 * Sent as the "category" parameter by every techDayIndexUrl request and by
	 * loadCategorySnapshot. It defaults to "0".
	 */
	String category = "0";
	
	/**
	 * Starts false; set by markReady and read by isReady.
	 */
	private boolean ready;

	/**
	 * Requests kLineByWeekUrl with code, factorFlag and zipFlag "1", and no category or flag. The
	 * constructor calls it once. MaResultCallback2 and KLineDataCallback each receive this panel
	 * and the activity.
	 */
	public final void loadQuote(final BaseActivity context) {

		new JSONObjectAsyncTasker(context, UrlConstants.kLineByWeekUrl, new MaResultCallback2(this, context), new KLineDataCallback(this, context), true)
			.execute(RequestParamUtil.toMap(new String[]{"code","factorFlag","zipFlag"}, new String[]{stockCode,factorFlag,"1"}));
	
	}
	
	/**
	 * Default "0", sent as factorFlag by every request. Being a field initializer, it is already
	 * set when the constructor's loadQuote runs.
	 */
	String factorFlag = "0";
	int pageSize = 3;
	/**
	 * Sends the shared category field, plus the caller's classify value as "flag", to
	 * techDayIndexUrl. ErrorCodeCallback2 gets the panel and the activity, and FirstJsonParser
	 * gets the panel.
	 */
	public final void loadCategory(final BaseActivity context, String classify) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new ErrorCodeCallback2(this, context), new FirstJsonParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category",
				"flag","zipFlag"},new String[] {stockCode,factorFlag,category,classify,"1"}));
		
	}

	/**
	 * Starts a MacdDataTask2 with the panel, the response object and the activity, passing an
	 * empty Void array.
	 */
	static void parseCategoryResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new MacdDataTask2(panel, object, activity).execute(new Void[0]);
	}
	
	/**
	 * Same parameters and endpoint as loadQuote, but the result goes to ReloadRetryCallback and
	 * ReloadResponseParser instead.
	 */
	public final void loadSnapshot(BaseActivity context) {
		new JSONObjectAsyncTasker(context,UrlConstants.kLineByWeekUrl , new ReloadRetryCallback(this, context), new ReloadResponseParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","zipFlag"},new String[] {stockCode,factorFlag,"1"}));
	
	}

	/**
	 * Starts a KLineLoadTask2 with the panel, the response and the activity.
	 */
	static void parseSnapshotResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new KLineLoadTask2(panel, object, activity).execute(new Void[0]);
	}

	/**
	 * Sends category and the caller's flag to techDayIndexUrl. SecondErrorCodeCallback and
	 * SecondJsonParser handle the result.
	 */
	public final void loadFlag(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new SecondErrorCodeCallback(this, context), new SecondJsonParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
		
	}

	/**
	 * Starts a BollDataTask2 with the panel, the response and the activity.
	 */
	static void parseFlagResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new BollDataTask2(panel, object, activity).execute(new Void[0]);
	}
	
	/**
	 * Sends category and flag to techDayIndexUrl, with KdjReloadCallback and KdjResponseParser2
	 * handling the result.
	 */
	public final void loadCategoryFlag(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new KdjReloadCallback(this, context), new KdjResponseParser2(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
	
	}

	/**
	 * Starts a KdjDataTask2 with the panel, the response and the activity.
	 */
	static void parseKdjResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new KdjDataTask2(panel, object, activity).execute(new Void[0]);
	}

	/**
	 * Unlike loadQuote and loadSnapshot, this kLineByWeekUrl request also carries category and
	 * flag. KLineRetryCallback and KLineResponseParser handle the result.
	 */
	public final void loadCategorySnapshot(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.kLineByWeekUrl, new KLineRetryCallback(this, context), new KLineResponseParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
	
	}
	
	
	/**
	 * Sends category and flag to techDayIndexUrl, with ErrorCodeCallback and ResponseParser3
	 * handling the result.
	 */
	public final void loadRange(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new ErrorCodeCallback(this, context), new ResponseParser3(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
		
	}

	/**
	 * Starts an AsiDataTask with the panel, the response and the activity.
	 */
	static void parseRangeResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new AsiDataTask(panel, object, activity).execute(new Void[0]);
	}
	
	/**
	 * Sends category and flag to techDayIndexUrl, with AsiResultCallback and AsiResponseParser
	 * handling the result.
	 */
	public final void loadPeriod(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new AsiResultCallback(this, context), new AsiResponseParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
		
	}

	/**
	 * Starts a BiasDataTask2 with the panel, the response and the activity.
	 */
	static void parseAsiResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new BiasDataTask2(panel, object, activity).execute(new Void[0]);
	}
	
	/**
	 * Sends category and flag to techDayIndexUrl, with BiasResultCallback and BiasResponseParser
	 * handling the result.
	 */
	public final void loadTrend(final BaseActivity context, String flag) {
		new JSONObjectAsyncTasker(context,UrlConstants.techDayIndexUrl, new BiasResultCallback(this, context), new BiasResponseParser(this), true).execute(RequestParamUtil.toMap(new String[] { "code","factorFlag","category","flag","zipFlag"},new String[] {stockCode,factorFlag,category,flag,"1"}));
		
	}

	/**
	 * Starts a WrDataTask2 with the panel, the response and the activity.
	 */
	static void parseBiasResult(StockChartPanel2 panel, BaseActivity activity, JSONObject object) {
		new WrDataTask2(panel, object, activity).execute(new Void[0]);
	}
	
	/**
	 * Seven caches allocated in initViews, so they are non-null from construction on. They are raw
	 * HashMaps, so key and value types are not checked at compile time.
	 */
	HashMap dataCache1, dataCache2,dataCache3, dataCache4, dataCache5, dataCache6, dataCache7;

	/**
	 * Only cachedJson7 has an explicit null initializer, but the other six are null by default as
	 * well, so all seven start null.
	 */
	JSONObject cachedJson1, cachedJson2, cachedJson3, cachedJson4, cachedJson5, cachedJson6, cachedJson7 = null;

	List quoteList;

	/**
	 * maxPrice and minPrice set the five price labels in drawKLineChart and drawTimeChart;
	 * maxVolume and minVolume set the volume axis and grid. All four are 0.0 until assigned, which
	 * gives those boards a zero-height range.
	 */
	double maxPrice, minPrice, maxVolume, minVolume;

	/**
	 * volumeUnit is appended to the volume board's left annotation when it is not empty.
	 */
	String firstLabel, secondLabel, thirdLabel, volumeUnit;

	/**
	 * Returns the flag set by markReady; it is false until then.
	 */
	public final boolean isReady() {
		return ready;
	}

	/**
	 * One-way switch that sets ready to true; nothing here sets it back to false.
	 */
	public final void markReady() {
		ready = true;
	}

}

/*
 * Builds a stock chart screen from one inflated layout. The candlestick board and the time-line
 * board live in that layout, and seven indicator boards are created in code; one indicator board
 * at a time is placed in a shared container. Load methods start JSONObjectAsyncTasker requests
 * whose callback and parser objects receive this instance. The static parse methods hand a JSON
 * result to a background task together with the same instance. The static draw methods take
 * prepared point and label lists and read the shared range fields (maxPrice, minPrice, maxVolume,
 * minVolume, volumeUnit, klineCount) as they stand at call time; each indicator draw clears its
 * board, adds grid and series charts, swaps the board into the container and makes the root view
 * visible.
 */
package com.sy.shiye.st.charview.indicator;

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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Stock detail view with a K-line board, a time-line board and switchable
 * indicator boards (volume, MACD, BOLL, KDJ, ASI, BIAS, WR).
 */
public final class StockIndicatorView {

	// Legend views
	CircleView ma10Dot;
	CircleView ma30Dot;

	List<String> pointList;

	// Condition tab TextViews
	TextView[] conditionTextViews;

	// Overlay chart on the K-line board
	LineChart overlayChart;

	/**
	 * Per-indicator maps created empty in initViews and not otherwise read or written by this
	 * class. Because they are package-private, helper objects in this package that are given this
	 * instance can reach them. volumeCache is the only one with declared Integer-to-String types;
	 * the rest are raw maps.
	 */
	HashMap tradeCache;
	HashMap klineCache;
	HashMap macdCache;
	HashMap<Integer, String> volumeCache;
	HashMap bollCache;
	HashMap kdjCache;
	HashMap wrCache;
	String marketName;
	String exchangeCode;
	String stockName;

	/**
	 * The candlestick board. timeLineBoard below also comes from the layout, while the other seven
	 * boards are built in initViews and have no parent view until a draw method adds one to
	 * boardContainer.
	 */
	BaseBoard klineBoard;
	BaseBoard volumeBoard;
	BaseBoard macdBoard;
	BaseBoard bollBoard;
	BaseBoard kdjBoard;
	BaseBoard asiBoard;
	BaseBoard biasBoard;
	BaseBoard wrBoard;
	BaseBoard timeLineBoard;

	// Container that holds the currently shown indicator board
	RelativeLayout boardContainer;
	/**
	 * Root of the inflated layout and the value getView returns. It starts INVISIBLE, and each
	 * indicator draw method sets it VISIBLE.
	 */
	View rootView;

	// Candlestick chart range values
	double maxPrice;
	/**
	 * With maxPrice above, bounds both price boards: the draw methods split the gap between the
	 * two into four equal steps for five Y labels. If neither has been set, the default of 0 for
	 * both gives five labels all at value 0.
	 */
	double minPrice;
	/**
	 * maxVolume and minVolume set the volume board's scale. Its Y axis runs from 0 to maxVolume
	 * plus a tenth of (maxVolume - minVolume), and its four grid values are quarters of the
	 * distance from minVolume to that top.
	 */
	double maxVolume;
	double minVolume;
	/**
	 * Appended in parentheses to the volume board's left annotation when CommonUtils.isEmpty
	 * reports it non-empty; otherwise the annotation carries only its fixed text.
	 */
	String volumeUnit;

	// Whether data has been loaded already
	private boolean dataLoaded;

	/**
	 * The three legend texts here and the three MA labels below are found in initViews and set
	 * GONE there.
	 */
	TextView legendText1;
	TextView legendText2;
	TextView legendText3;
	TextView ma5Label;
	TextView ma10Label;
	TextView ma30Label;
	CircleView ma5Dot;

	/**
	 * Number of columns the candlestick, time-line, volume and MACD boards span. They use
	 * klineCount + 1 as xMax, and volume and MACD also pass it to their grid and wide-line
	 * helpers. It starts at 0, giving those boards xMax 1, and within this class only
	 * setKlineCountToMax changes it, to 60.
	 */
	int klineCount = 0;
	int pointCount = 0;
	/**
	 * Sent as the factorFlag parameter in every request this class builds, so a change affects the
	 * next load call and not data already drawn.
	 */
	String factorFlag = "1";
	/**
	 * Sent as the category parameter by the indicator loads that post to techDayIndexUrl.
	 * loadKLine, reloadKLine and loadAsiData do not send it.
	 */
	String category = "0";
	int klineType = 1;
	int subType = 3;

	// Raw JSON data for different types
	JSONObject klineJson = null;
	/**
	 * Like klineJson above, these response slots start null and no method in this class assigns
	 * them. Being package-private, they can be filled by helpers holding this instance.
	 */
	JSONObject trendJson = null;
	JSONObject volumeJson = null;
	JSONObject bollJson = null;
	JSONObject kdjJson = null;
	JSONObject asiJson = null;
	JSONObject wrJson = null;

	// Handler for main thread callbacks
	Handler handler;
	/**
	 * Stock code sent as the code parameter of every request this class builds; it is fixed at
	 * construction.
	 */
	private String stockCode;

	/**
	 * Stores the handler and the stock code first, because loadKLine reads stockCode when it
	 * builds its request parameters. initViews runs before the request starts so that the boards,
	 * container and root view already exist when the callback and parser objects receive this
	 * instance. The view returned by getView stays invisible until an indicator board is drawn.
	 */
	public StockIndicatorView(BaseActivity activity, String stockCode, Handler handler) {
		this.handler = handler;
		this.stockCode = stockCode;
		initViews(activity);
		loadKLine(activity);
	}

	// Shows the full 60-point range
	static void setKlineCountToMax(StockIndicatorView owner) {
		// With 60 here, the boards that use klineCount + 1 get xMax 61, the same fixed xMax used
		// by the BOLL, KDJ, ASI, BIAS and WR boards. The volume and MACD grids then also get the
		// same 60 columns that those boards pass to addMarkLines.
		owner.klineCount = 60;
	}

	/**
	 * Returns the same root instance on every call. It was inflated without a parent, so the
	 * caller decides where it goes.
	 */
	public final View getView() {
		return rootView;
	}

	private void initViews(BaseActivity activity) {
		// Inflating with a null root means no parent layout params are applied here; the container
		// that later receives getView decides the layout.
		rootView = LayoutInflater.from(activity).inflate(R.layout.kline_chartview2, null);
		// The view keeps its layout space but stays hidden until one of the indicator draw
		// methods makes it VISIBLE. The K-line and time-line draws alone do
		// not reveal it.
		rootView.setVisibility(View.INVISIBLE);
		// Each lookup is cast straight to its expected type, so each id must name a view of that
		// type in this layout or construction fails. The indicator boards below are built with a
		// null AttributeSet and take their whole configuration from the draw methods.
		klineBoard = (BaseBoard) rootView.findViewById(2131166324);
		timeLineBoard = (BaseBoard) rootView.findViewById(2131166332);
		boardContainer = (RelativeLayout) rootView.findViewById(2131166331);
		volumeBoard = new BaseBoard(activity, null);
		macdBoard = new BaseBoard(activity, null);
		bollBoard = new BaseBoard(activity, null);
		kdjBoard = new BaseBoard(activity, null);
		asiBoard = new BaseBoard(activity, null);
		biasBoard = new BaseBoard(activity, null);
		wrBoard = new BaseBoard(activity, null);
		// The legend dots are held only in locals: they are colored and hidden here and are not
		// reachable after initViews returns.
		CircleView legendDot1 = (CircleView) rootView.findViewById(2131165989);
		legendText1 = (TextView) rootView.findViewById(2131165990);
		CircleView legendDot2 = (CircleView) rootView.findViewById(2131165991);
		legendText2 = (TextView) rootView.findViewById(2131165992);
		CircleView legendDot3 = (CircleView) rootView.findViewById(2131165993);
		legendText3 = (TextView) rootView.findViewById(2131165994);
		// The same three color resources, in the same order, color the first, second and third
		// series lines in the indicator draw methods, so each dot matches its line.
		legendDot1.setColor(activity.getResources().getColor(2131427702));
		legendDot2.setColor(activity.getResources().getColor(2131427703));
		legendDot3.setColor(activity.getResources().getColor(2131427704));
		ma5Dot = (CircleView) rootView.findViewById(2131166325);
		ma5Label = (TextView) rootView.findViewById(2131166326);
		ma10Dot = (CircleView) rootView.findViewById(2131166327);
		ma10Label = (TextView) rootView.findViewById(2131166328);
		ma30Dot = (CircleView) rootView.findViewById(2131166329);
		ma30Label = (TextView) rootView.findViewById(2131166330);
		// The MA dots reuse that color order, from first to third.
		ma5Dot.setColor(activity.getResources().getColor(2131427702));
		ma10Dot.setColor(activity.getResources().getColor(2131427703));
		ma30Dot.setColor(activity.getResources().getColor(2131427704));
		// These start texts end in a "--" placeholder. The labels are hidden right after this, so
		// the texts show only if something later makes the labels visible.
		ma5Label.setText("5\u65e5\u5e73\u5747 -- ");
		ma10Label.setText("10\u65e5\u5e73\u5747 -- ");
		ma30Label.setText("MA30 -- ");
		// All MA labels, legend texts and legend dots start removed from layout,
		// and no shown code brings them back.
		ma30Label.setVisibility(View.GONE);
		ma5Label.setVisibility(View.GONE);
		ma10Label.setVisibility(View.GONE);
		ma5Dot.setVisibility(View.GONE);
		ma10Dot.setVisibility(View.GONE);
		ma30Dot.setVisibility(View.GONE);
		legendText3.setVisibility(View.GONE);
		legendText1.setVisibility(View.GONE);
		legendText2.setVisibility(View.GONE);
		legendDot1.setVisibility(View.GONE);
		legendDot2.setVisibility(View.GONE);
		legendDot3.setVisibility(View.GONE);
		// Ten tab TextViews are resolved by name, kline_coditiontv0 to kline_coditiontv9, through
		// getIdentifier. Each name must exist in the layout, because the result is dereferenced
		// without a null check.
		conditionTextViews = new TextView[10];
		for (int i = 0; i < conditionTextViews.length; i++) {
			conditionTextViews[i] = (TextView) rootView.findViewById(activity.getResources()
					.getIdentifier("kline_coditiontv" + i, "id", activity.getPackageName()));
			// Only tabs 0 and 1 stay visible. Tabs 2 to 9 are hidden but still get a click
			// listener below.
			if (i > 1) {
				conditionTextViews[i].setVisibility(View.GONE);
			}
			// Each listener holds this view, the tab index and the activity, so the index passed
			// here is what tells the listener which tab was tapped.
			conditionTextViews[i].setOnClickListener(new IndicatorTabListener(this, i, activity));
		}
		// Tabs 1 and 3 take the skin color looked up under "_ipo_ps_toptc". Tab 3 is hidden, so on
		// screen only tab 1 shows it.
		conditionTextViews[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		conditionTextViews[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		// The caches are created last; nothing earlier in initViews uses them.
		tradeCache = new HashMap<>();
		klineCache = new HashMap<>();
		macdCache = new HashMap<>();
		bollCache = new HashMap<>();
		kdjCache = new HashMap<>();
		wrCache = new HashMap<>();
		volumeCache = new HashMap<>();
	}

	/**
	 * Rebuilds the candlestick board from scratch. It applies axis styling, five evenly spaced
	 * price labels from minPrice to maxPrice, grid mark lines, the candle chart and a transparent
	 * overlay line stored in overlayChart. xLabels goes directly to the board and candles becomes
	 * the KLineChat dataset. Unlike the indicator draws, it does not touch boardContainer or the
	 * root view's visibility.
	 */
	static void drawKLineBoard(StockIndicatorView owner, BaseActivity activity, ArrayList xLabels, List candles) {
		// Every size below is multiplied by AppConfig.getThirdScreenWidth(), so the numbers are in unscaled
		// units.
		owner.klineBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setDisplayLeftYAxis(true);
		owner.klineBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.klineBoard.setAnnotationSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setxMin(0);
		// xMax is one past klineCount: with klineCount 60 the axis runs from 0 to 61, and with the
		// default 0 it runs from 0 to 1.
		owner.klineBoard.setxMax(owner.klineCount + 1);
		owner.klineBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setDisplayRightYAxis(false);
		owner.klineBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.klineBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setxTxtLabel(xLabels);
		owner.klineBoard.setLeftYAnnotation("");
		owner.klineBoard.setRightYAnnotation("");
		owner.klineBoard.setxAnnotation("");
		owner.klineBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.klineBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.klineBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.klineBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.klineBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.klineBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.klineBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.klineBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		// Four equal steps give five labels that include both ends. For example, minPrice 12 and
		// maxPrice 20 give step 2 and labels 12, 14, 16, 18 and 20, each also recorded as a grid
		// value. If maxPrice equals minPrice, the step is 0 and all five labels share one value.
		double step = (owner.maxPrice - owner.minPrice) / 4.0;
		List yLabels = new ArrayList<>();
		List gridValues = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			yLabels.add(new DataTxtLabel((float) (owner.minPrice + i * step),
					DecimalRounding.toTwoDecimalString(owner.minPrice + i * step)));
			gridValues.add(Float.valueOf((float) (owner.minPrice + i * step)));
		}
		// The chart list is cleared before addMarkLines receives the board and before the candle
		// and overlay charts are added. Whatever those calls attach is therefore what remains
		// after a redraw.
		owner.klineBoard.getCharts().clear();
		// The axis bounds are read back from the float label values, so they match the labels
		// exactly rather than the double fields.
		float maxLabelValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float minLabelValue = ((DataTxtLabel) yLabels.get(0)).getValue();
		// Adds one eightieth of the top label as headroom: a top label of 20 gives an axis maximum
		// of 20.25. The minimum sits exactly on the lowest label.
		owner.klineBoard.setLeftYAxisMax(maxLabelValue / 80.0F + maxLabelValue);
		owner.klineBoard.setLeftYAxisMin(minLabelValue);
		List gridPositions = new ArrayList<>();
		// Grid x positions are 15, 30, 45 and 61. This board ends its last position at 61 and
		// passes 61 as the column count, while the indicator boards use 60.
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(61.0F));
		// Receives the four x positions, the five price values, column count 61, the label bounds
		// and a color. The final flag is true, as on the BOLL, KDJ, ASI and MACD boards, where the
		// volume and BIAS boards pass false.
		ChartUtils.addMarkLines(gridPositions, gridValues, 61, maxLabelValue, minLabelValue,
				activity.getResources().getColor(2131427384), owner.klineBoard, true);
		owner.klineBoard.setLeftYTextLabel(yLabels);
		// The candle chart is sized for 60 entries with a unit width of 15, independent of
		// klineCount.
		KLineChat kLineChart = new KLineChat(60);
		kLineChart.setDownColor(activity.getResources().getColor(2131427817));
		kLineChart.setUpColor(activity.getResources().getColor(2131427816));
		kLineChart.setDatasets(candles);
		kLineChart.setUnitWidth(15.0F);
		owner.klineBoard.addChart(kLineChart, 0);
		// The overlay line is created with no data and alpha 0, and it is kept in overlayChart so
		// other holders of this instance can reach it. Each call replaces it with a fresh chart.
		owner.overlayChart = new LineChart();
		owner.overlayChart.setLineColor(activity.getResources().getColor(2131427690));
		owner.overlayChart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.overlayChart.setAlphaValue(0);
		owner.klineBoard.addChart(owner.overlayChart, 0);
		// postInvalidate queues a redraw and may be called off the UI thread.
		owner.klineBoard.postInvalidate();
	}

	/**
	 * Rebuilds the time-line board. It uses five price labels like the candlestick board but a
	 * twentieth of headroom, a visible trend line from points, and an empty transparent cursor
	 * line. A TouchHandler receives both lines, the labels and touchData. Every color on this
	 * board comes from one resource, and the method does not change boardContainer or root
	 * visibility.
	 */
	static void drawTimeLineBoard(StockIndicatorView owner, BaseActivity activity, List points, ArrayList xLabels,
			List touchData) {
		owner.timeLineBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		// The left Y axis line is hidden, but the left labels set below are still supplied to the
		// board.
		owner.timeLineBoard.setDisplayLeftYAxis(false);
		owner.timeLineBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.timeLineBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setxMin(0);
		owner.timeLineBoard.setxMax(owner.klineCount + 1);
		owner.timeLineBoard.setDisplayRightYAxis(false);
		owner.timeLineBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.timeLineBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setxTxtLabel(xLabels);
		owner.timeLineBoard.setLeftYAnnotation("");
		owner.timeLineBoard.setRightYAnnotation("");
		owner.timeLineBoard.setxAnnotation("");
		owner.timeLineBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.timeLineBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setLeftYlabelColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setRightYlabelColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setxAxisColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setXlabelColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setLeftYAxisColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setRightYAxisColor(activity.getResources().getColor(2131427339));
		owner.timeLineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
		// Uses the same four-step split as the candlestick board: minPrice 12 and maxPrice 20 give
		// labels 12 to 20 in steps of 2. No grid values are collected because this board gets no
		// mark lines.
		double step = (owner.maxPrice - owner.minPrice) / 4.0;
		List yLabels = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			yLabels.add(new DataTxtLabel((float) (owner.minPrice + i * step),
					DecimalRounding.toTwoDecimalString(owner.minPrice + i * step)));
		}
		float maxLabelValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
		float minLabelValue = ((DataTxtLabel) yLabels.get(0)).getValue();
		// Headroom here is a twentieth of the top label: a top label of 20 gives an axis maximum
		// of 21, against 20.25 on the candlestick board.
		owner.timeLineBoard.setLeftYAxisMax(maxLabelValue + maxLabelValue / 20.0F);
		owner.timeLineBoard.setLeftYAxisMin(minLabelValue);
		// Clearing comes after axis setup and before both line charts are added, so each call
		// leaves exactly the trend line and the cursor line on the board.
		owner.timeLineBoard.getCharts().clear();
		owner.timeLineBoard.setLeftYTextLabel(yLabels);
		LineChart trendLine = new LineChart();
		trendLine.setLineColor(activity.getResources().getColor(2131427339));
		trendLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		trendLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		trendLine.setDataSets(points);
		owner.timeLineBoard.addChart(trendLine, 0);
		// The cursor line is added before its color and width are set; those settings still apply
		// because the board holds the same object. It starts with alpha 0 and no data and is
		// handed to the TouchHandler below along with the trend line.
		LineChart cursorLine = new LineChart();
		owner.timeLineBoard.addChart(cursorLine, 0);
		cursorLine.setLineColor(activity.getResources().getColor(2131427690));
		cursorLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		cursorLine.setAlphaValue(0);
		owner.timeLineBoard.postInvalidate();
		// The touch listener is installed last, once both charts exist. A later call replaces it,
		// so the handler always refers to the line objects from the latest draw.
		owner.timeLineBoard.setOnTouchListener(new TouchHandler(owner, trendLine, yLabels, cursorLine, touchData));
	}

	/**
	 * Draws the volume board and makes it the container's only child. bars become a BarChart, the
	 * left annotation includes volumeUnit when it is set, labels sit at 0 and maxVolume, and the
	 * grid covers klineCount columns. The range comes from the maxVolume and minVolume fields, not
	 * from parameters.
	 */
	static void drawVolumeBoard(StockIndicatorView owner, BaseActivity activity, List bars, ArrayList xLabels) {
		owner.volumeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setDisplayLeftYAxis(true);
		owner.volumeBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.volumeBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setxMin(0);
		owner.volumeBoard.setxMax(owner.klineCount + 1);
		owner.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setDisplayRightYAxis(false);
		owner.volumeBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setxTxtLabel(xLabels);
		// CommonUtils.isEmpty chooses between the bare annotation and one with the unit appended
		// in parentheses.
		owner.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(owner.volumeUnit) ? "\u6210\u4ea4\u91cf"
				: "\u6210\u4ea4\u91cf(" + owner.volumeUnit + ")");
		owner.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setRightYAnnotation("");
		owner.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.volumeBoard.setxAnnotation("");
		owner.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		// The bar chart and the labels are prepared before the chart list is cleared. The bar
		// chart is only added to the board after the clear, so it survives it.
		BarChart barChart = new BarChart();
		barChart.setDatasets(bars);
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		List yLabels = new ArrayList<>();
		// There are only two labels, at 0 and at maxVolume, with maxVolume formatted by
		// DecimalRounding.toTwoDecimalString.
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) owner.maxVolume, DecimalRounding.toTwoDecimalString(owner.maxVolume)));
		owner.volumeBoard.setLeftYTextLabel(yLabels);
		// The axis tops out a tenth of the volume span above maxVolume and starts at 0 whatever
		// minVolume is. For example, maxVolume 500 and minVolume 100 give span 400 and an axis top
		// of 540.
		owner.volumeBoard.setLeftYAxisMax((float) (owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0));
		owner.volumeBoard.setLeftYAxisMin(0.0F);
		owner.volumeBoard.getCharts().clear();
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		// Grid values are quarters of the distance from minVolume to the axis top, offset by
		// minVolume. With maxVolume 500 and minVolume 100, the top is 540 and the distance 440,
		// giving 210, 320, 430 and 540.
		gridValues.add(Float.valueOf((float) ((owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0
				- owner.minVolume) / 4.0 + owner.minVolume)));
		gridValues.add(Float.valueOf((float) ((owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0
				- owner.minVolume) / 2.0 + owner.minVolume)));
		gridValues.add(Float.valueOf((float) ((owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0
				- owner.minVolume) / 4.0 * 3.0 + owner.minVolume)));
		gridValues.add(Float.valueOf((float) (owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0)));
		// Passes klineCount as the column count so the volume grid follows the candlestick width,
		// and passes false as the final flag.
		ChartUtils.addMarkLines(gridPositions, gridValues, owner.klineCount,
				owner.maxVolume + (owner.maxVolume - owner.minVolume) / 10.0, owner.minVolume,
				activity.getResources().getColor(2131427723), owner.volumeBoard, false);
		owner.volumeBoard.addChart(barChart, 0);
		owner.volumeBoard.postInvalidate();
		// Removing all children first keeps a single board in the container. It also detaches this
		// board if it is already shown, which matters because addView throws when a view still has
		// a parent; redrawing the same indicator therefore works.
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.volumeBoard);
		// This makes the whole root visible, including the candlestick and time-line boards.
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the BOLL board from three caller-supplied series and the caller's maxValue and
	 * minValue, then swaps it into the container. Unlike the volume and MACD boards, it uses a
	 * fixed 61-unit x axis and 60 grid columns, so klineCount has no effect here.
	 */
	static void drawBollBoard(StockIndicatorView owner, BaseActivity activity, List firstValues, List secondValues,
			List thirdValues, ArrayList xLabels, double maxValue, double minValue) {
		owner.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setDisplayLeftYAxis(true);
		owner.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setxMin(0);
		owner.bollBoard.setxMax(61);
		owner.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setDisplayRightYAxis(false);
		owner.bollBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.bollBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.bollBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setxTxtLabel(xLabels);
		owner.bollBoard.setLeftYAnnotation("BOLL(26,2)");
		owner.bollBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setRightYAnnotation("");
		owner.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.bollBoard.setxAnnotation("");
		owner.bollBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.bollBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		// The three lines share point size, width, label text size and inner point color. They
		// differ only in line color, from first to third, in the same order as the legend dots.
		LineChart firstLine = new LineChart();
		firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLine.setLineColor(activity.getResources().getColor(2131427702));
		firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLine.setDataSets(firstValues);
		firstLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondLine = new LineChart();
		secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLine.setLineColor(activity.getResources().getColor(2131427703));
		secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLine.setDataSets(secondValues);
		secondLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart thirdLine = new LineChart();
		thirdLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdLine.setLineColor(activity.getResources().getColor(2131427704));
		thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdLine.setDataSets(thirdValues);
		thirdLine.setPointInColor(activity.getResources().getColor(2131427361));
		// Labels appear only at minValue and maxValue, both formatted by
		// DecimalRounding.toTwoDecimalString.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
		yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
		owner.bollBoard.setLeftYTextLabel(yLabels);
		// Headroom is a tenth of the span above maxValue. For example, maxValue 30 and minValue 10
		// give span 20 and an axis running from 10 to 32.
		owner.bollBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
		owner.bollBoard.setLeftYAxisMin((float) minValue);
		owner.bollBoard.getCharts().clear();
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		// Grid values are quarters of 1.1 times the span, offset by minValue. With maxValue 30 and
		// minValue 10, 1.1 times the span is 22, giving 15.5, 21, 26.5 and 32; the last equals the
		// axis top.
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
				+ minValue)));
		gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
		ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
				activity.getResources().getColor(2131427723), owner.bollBoard, true);
		// The series are added after the clear and the mark lines, in first, second, third order.
		owner.bollBoard.addChart(firstLine, 0);
		owner.bollBoard.addChart(secondLine, 0);
		owner.bollBoard.addChart(thirdLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.bollBoard);
		owner.bollBoard.postInvalidate();
		// Here both the board and the root are invalidated, where the other indicator draws
		// invalidate only their board.
		owner.rootView.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Follows the BOLL layout with its own annotation: three series, labels at minValue and
	 * maxValue, a tenth of headroom, a fixed 61-unit x axis and 60 grid columns.
	 */
	static void drawKdjBoard(StockIndicatorView owner, BaseActivity activity, List firstValues, List secondValues,
			List thirdValues, ArrayList xLabels, double maxValue, double minValue) {
		owner.kdjBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setDisplayLeftYAxis(true);
		owner.kdjBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.kdjBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setxMin(0);
		owner.kdjBoard.setxMax(61);
		owner.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setDisplayRightYAxis(false);
		owner.kdjBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.kdjBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.kdjBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setxTxtLabel(xLabels);
		owner.kdjBoard.setLeftYAnnotation("KDJ(9, 3, 3)");
		owner.kdjBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setRightYAnnotation("");
		owner.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.kdjBoard.setxAnnotation("");
		owner.kdjBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.kdjBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart firstLine = new LineChart();
		firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLine.setLineColor(activity.getResources().getColor(2131427702));
		firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLine.setDataSets(firstValues);
		firstLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondLine = new LineChart();
		secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLine.setLineColor(activity.getResources().getColor(2131427703));
		secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLine.setDataSets(secondValues);
		secondLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart thirdLine = new LineChart();
		thirdLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		thirdLine.setLineColor(activity.getResources().getColor(2131427704));
		thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		thirdLine.setDataSets(thirdValues);
		thirdLine.setPointInColor(activity.getResources().getColor(2131427361));
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
		yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
		owner.kdjBoard.setLeftYTextLabel(yLabels);
		// For example, maxValue 100 and minValue 0 give an axis top of 110, and the grid values
		// below become 27.5, 55, 82.5 and 110.
		owner.kdjBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
		owner.kdjBoard.setLeftYAxisMin((float) minValue);
		owner.kdjBoard.getCharts().clear();
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
				+ minValue)));
		gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
		ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
				activity.getResources().getColor(2131427723), owner.kdjBoard, true);
		// Series go in after the mark lines; only the board is invalidated before the root turns
		// visible.
		owner.kdjBoard.addChart(firstLine, 0);
		owner.kdjBoard.addChart(secondLine, 0);
		owner.kdjBoard.addChart(thirdLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.kdjBoard);
		owner.kdjBoard.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Same scheme as BOLL and KDJ but with two series, in the first and second line colors, on the
	 * fixed 61-unit x axis.
	 */
	static void drawAsiBoard(StockIndicatorView owner, BaseActivity activity, List firstValues, List secondValues,
			ArrayList xLabels, double maxValue, double minValue) {
		owner.asiBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setDisplayLeftYAxis(true);
		owner.asiBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.asiBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setxMin(0);
		owner.asiBoard.setxMax(61);
		owner.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setDisplayRightYAxis(false);
		owner.asiBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.asiBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.asiBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setxTxtLabel(xLabels);
		owner.asiBoard.setLeftYAnnotation("ASI(1,6)");
		owner.asiBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setRightYAnnotation("");
		owner.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.asiBoard.setxAnnotation("");
		owner.asiBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.asiBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart firstLine = new LineChart();
		firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLine.setLineColor(activity.getResources().getColor(2131427702));
		firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLine.setDataSets(firstValues);
		firstLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondLine = new LineChart();
		secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLine.setLineColor(activity.getResources().getColor(2131427703));
		secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLine.setDataSets(secondValues);
		secondLine.setPointInColor(activity.getResources().getColor(2131427361));
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
		yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
		owner.asiBoard.setLeftYTextLabel(yLabels);
		// For example, maxValue 50 and minValue -10 give span 60, an axis top of 56, and grid
		// values below of 6.5, 23, 39.5 and 56.
		owner.asiBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
		owner.asiBoard.setLeftYAxisMin((float) minValue);
		owner.asiBoard.getCharts().clear();
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
				+ minValue)));
		gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
		ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
				activity.getResources().getColor(2131427723), owner.asiBoard, true);
		// The two series go in after the mark lines, first then second.
		owner.asiBoard.addChart(firstLine, 0);
		owner.asiBoard.addChart(secondLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.asiBoard);
		owner.asiBoard.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the BIAS board. It has one data line, fixed horizontal reference lines at 0, -6 and
	 * 12, a line at the axis top, and grid marks from addMarkLines with no grid values. The axis
	 * bounds still come from maxValue and minValue, so each fixed level lies inside the plot only
	 * when that range covers it.
	 */
	static void drawBiasBoard(StockIndicatorView owner, BaseActivity activity, List values, ArrayList xLabels,
			double maxValue, double minValue) {
		owner.biasBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setDisplayLeftYAxis(true);
		owner.biasBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.biasBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setxMin(0);
		owner.biasBoard.setxMax(61);
		owner.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setDisplayRightYAxis(false);
		owner.biasBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.biasBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.biasBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setxTxtLabel(xLabels);
		owner.biasBoard.setLeftYAnnotation("%BiAS(12)");
		owner.biasBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setRightYAnnotation("");
		owner.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.biasBoard.setxAnnotation("");
		owner.biasBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.biasBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart biasLine = new LineChart();
		biasLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		biasLine.setLineColor(activity.getResources().getColor(2131427702));
		biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		biasLine.setDataSets(values);
		biasLine.setPointInColor(activity.getResources().getColor(2131427361));
		// The labels are minValue plus fixed marks at 0, -6 and 12, in that order; there is no
		// label at maxValue.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel(-6.0F, "-6"));
		yLabels.add(new DataTxtLabel(12.0F, "12"));
		owner.biasBoard.setLeftYTextLabel(yLabels);
		// For example, maxValue 10 and minValue -8 give span 18 and an axis top of 11.8. The 12
		// level then lies above the top, while 0 and -6 lie inside.
		owner.biasBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
		owner.biasBoard.setLeftYAxisMin((float) minValue);
		owner.biasBoard.getCharts().clear();
		// Each reference line is a two-point LineChart from x 0 to x 60 at a constant y, drawn in
		// the grid color at a width of 2 units.
		List zeroPoints = new ArrayList<>();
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
		// The top line follows the computed axis top, so it moves with the data range while the
		// other three levels stay fixed.
		List topPoints = new ArrayList<>();
		topPoints.add(new DataPoint("", 0.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
		topPoints.add(new DataPoint("", 60.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
		LineChart topLine = new LineChart();
		topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		topLine.setLineColor(activity.getResources().getColor(2131427723));
		topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		topLine.setDataSets(topPoints);
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		// Grid values are null here, unlike on the other indicator boards, and the final flag is
		// false.
		ChartUtils.addMarkLines(gridPositions, null, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
				activity.getResources().getColor(2131427723), owner.biasBoard, false);
		// The reference lines go in before the data line, which is added last.
		owner.biasBoard.addChart(zeroLine, 0);
		owner.biasBoard.addChart(lowerLine, 0);
		owner.biasBoard.addChart(upperLine, 0);
		owner.biasBoard.addChart(topLine, 0);
		owner.biasBoard.addChart(biasLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.biasBoard);
		owner.biasBoard.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the WR board on a fixed 0 to 110 scale that does not depend on the data range. Labels
	 * sit at 0, 20, 50, 80 and 100, horizontal lines at 20, 50, 80 and 110, and four vertical grid
	 * lines are built in a loop instead of through addMarkLines. The data line goes in last.
	 */
	static void drawWrBoard(StockIndicatorView owner, BaseActivity activity, List values, ArrayList xLabels) {
		owner.wrBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setDisplayLeftYAxis(true);
		owner.wrBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.wrBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setxMin(0);
		owner.wrBoard.setxMax(61);
		owner.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setDisplayRightYAxis(false);
		owner.wrBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setLeftLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.wrBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.wrBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setxTxtLabel(xLabels);
		owner.wrBoard.setLeftYAnnotation("WR(30)");
		owner.wrBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setRightYAnnotation("");
		owner.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.wrBoard.setxAnnotation("");
		owner.wrBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.wrBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		LineChart wrLine = new LineChart();
		wrLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		wrLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		wrLine.setLineColor(activity.getResources().getColor(2131427702));
		wrLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		wrLine.setDataSets(values);
		wrLine.setPointInColor(activity.getResources().getColor(2131427361));
		// The labels and the axis bounds are fixed; of the inputs, only values and xLabels reach
		// this board.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel(20.0F, "20"));
		yLabels.add(new DataTxtLabel(50.0F, "50"));
		yLabels.add(new DataTxtLabel(80.0F, "80"));
		yLabels.add(new DataTxtLabel(100.0F, "100"));
		owner.wrBoard.setLeftYTextLabel(yLabels);
		owner.wrBoard.setLeftYAxisMax(110.0F);
		owner.wrBoard.setLeftYAxisMin(0.0F);
		owner.wrBoard.getCharts().clear();
		List lowPoints = new ArrayList<>();
		lowPoints.add(new DataPoint("", 0.0F, 20.0F, 2));
		lowPoints.add(new DataPoint("", 60.0F, 20.0F, 2));
		LineChart lowLine = new LineChart();
		lowLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		// The 20 line uses half the width of the 50, 80 and 110 lines.
		lowLine.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
		lowLine.setLineColor(activity.getResources().getColor(2131427723));
		lowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		lowLine.setDataSets(lowPoints);
		List midPoints = new ArrayList<>();
		midPoints.add(new DataPoint("", 0.0F, 50.0F, 2));
		midPoints.add(new DataPoint("", 60.0F, 50.0F, 2));
		LineChart midLine = new LineChart();
		midLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		midLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		midLine.setLineColor(activity.getResources().getColor(2131427723));
		midLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		midLine.setDataSets(midPoints);
		List highPoints = new ArrayList<>();
		highPoints.add(new DataPoint("", 0.0F, 80.0F, 2));
		highPoints.add(new DataPoint("", 60.0F, 80.0F, 2));
		LineChart highLine = new LineChart();
		highLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		highLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		highLine.setLineColor(activity.getResources().getColor(2131427723));
		highLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		highLine.setDataSets(highPoints);
		List topPoints = new ArrayList<>();
		topPoints.add(new DataPoint("", 0.0F, 110.0F, 2));
		topPoints.add(new DataPoint("", 60.0F, 110.0F, 2));
		LineChart topLine = new LineChart();
		topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
		topLine.setLineColor(activity.getResources().getColor(2131427723));
		topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		topLine.setDataSets(topPoints);
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		// Vertical grid lines across the full 0..110 range
		for (int i = 0; i < gridPositions.size(); i++) {
			List gridPoints = new ArrayList<>();
			LineChart gridLine = new LineChart();
			// Each vertical line is two points at the same x, from y 110 down to 0, so the grid
			// spans the whole fixed axis at x 15, 30, 45 and 60.
			gridPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 110.0F, 2));
			gridPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 0.0F, 2));
			gridLine.setLineColor(activity.getResources().getColor(2131427723));
			gridLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
			gridLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			gridLine.setDataSets(gridPoints);
			owner.wrBoard.addChart(gridLine, 0);
		}
		// The horizontal lines go in after the vertical grid, and the data line goes in last of
		// all.
		owner.wrBoard.addChart(lowLine, 0);
		owner.wrBoard.addChart(midLine, 0);
		owner.wrBoard.addChart(highLine, 0);
		owner.wrBoard.addChart(topLine, 0);
		owner.wrBoard.addChart(wrLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.wrBoard);
		owner.wrBoard.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the MACD board: a bar series, two lines, labels at minValue, 0 and maxValue, a grid
	 * over klineCount columns, and a wide line from ChartUtils.createWideLine. Unlike the other
	 * boards with caller-supplied ranges, its x axis follows klineCount + 1.
	 */
	static void drawMacdBoard(StockIndicatorView owner, BaseActivity activity, List firstValues, List secondValues,
			List bars, ArrayList xLabels, double maxValue, double minValue) {
		owner.macdBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setDisplayLeftYAxis(true);
		owner.macdBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
		owner.macdBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setxMin(0);
		owner.macdBoard.setxMax(owner.klineCount + 1);
		owner.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setDisplayRightYAxis(false);
		owner.macdBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
		owner.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		owner.macdBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
		owner.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		owner.macdBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setxTxtLabel(xLabels);
		owner.macdBoard.setLeftYAnnotation("MACD(26, 12, 9)");
		owner.macdBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setRightYAnnotation("");
		owner.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
		owner.macdBoard.setxAnnotation("");
		owner.macdBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
		owner.macdBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
		BarChart barChart = new BarChart();
		barChart.setDatasets(bars);
		// Only the MACD bars set a minimum bar padding; the volume bars keep the BarChart default.
		barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
		barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		LineChart firstLine = new LineChart();
		firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		firstLine.setLineColor(activity.getResources().getColor(2131427702));
		firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		firstLine.setDataSets(firstValues);
		firstLine.setPointInColor(activity.getResources().getColor(2131427361));
		LineChart secondLine = new LineChart();
		secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		secondLine.setLineColor(activity.getResources().getColor(2131427703));
		secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		secondLine.setDataSets(secondValues);
		secondLine.setPointInColor(activity.getResources().getColor(2131427361));
		// There are three labels, at minValue, 0 and maxValue, so the zero level is labelled
		// whatever the range.
		List yLabels = new ArrayList<>();
		yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
		yLabels.add(new DataTxtLabel(0.0F, "0"));
		yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
		owner.macdBoard.setLeftYTextLabel(yLabels);
		// For example, maxValue 2 and minValue -1 give span 3 and an axis top of 2.3. The grid
		// values below become -0.175, 0.65, 1.475 and 2.3.
		owner.macdBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
		owner.macdBoard.setLeftYAxisMin((float) minValue);
		owner.macdBoard.getCharts().clear();
		List gridPositions = new ArrayList<>();
		gridPositions.add(Float.valueOf(15.0F));
		gridPositions.add(Float.valueOf(30.0F));
		gridPositions.add(Float.valueOf(45.0F));
		gridPositions.add(Float.valueOf(60.0F));
		List gridValues = new ArrayList<>();
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
		gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
				+ minValue)));
		gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
		ChartUtils.addMarkLines(gridPositions, gridValues, owner.klineCount, (maxValue - minValue) / 10.0 + maxValue,
				minValue, activity.getResources().getColor(2131427723), owner.macdBoard, true);
		// After the mark lines are added, an empty-text label at 0 is appended to the list the
		// board returns from getLeftYTextLabel.
		owner.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
		// The wide line from createWideLine, sized by klineCount, goes in first, then the bars,
		// then the two lines.
		owner.macdBoard.addChart(ChartUtils.createWideLine(owner.klineCount, activity), 0);
		owner.macdBoard.addChart(barChart, 0);
		owner.macdBoard.addChart(firstLine, 0);
		owner.macdBoard.addChart(secondLine, 0);
		owner.boardContainer.removeAllViews();
		owner.boardContainer.addView(owner.macdBoard);
		owner.macdBoard.postInvalidate();
		owner.rootView.setVisibility(View.VISIBLE);
	}

	/**
	 * Requests daily K-line data with the stock code, factorFlag, the user id read through
	 * SharedPrefsUtil under USER_INFO and USER_ID, changeKLineFlag 3 and zipFlag 1. The key and
	 * value arrays are written in matching order, so a new parameter needs an entry at the same
	 * position in both. KlineUpdateCallback and KlineParser both receive this instance and the
	 * activity.
	 */
	public final void loadKLine(BaseActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.usStockDayKLineUrl, new KlineUpdateCallback(this, activity),
				new KlineParser(this, activity), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "userId",
				"changeKLineFlag", "zipFlag"},
				new String[]{stockCode, factorFlag,
				SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), "3", "1"})});
	}

	/**
	 * Posts to techDayIndexUrl with code, factorFlag, category, the caller's flag and zipFlag 1.
	 * The callback gets this instance and the activity, and the parser gets this instance.
	 */
	public final void loadVolumeData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new RetryOnErrorKdj(this, activity),
				new ResponseParserKdj(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Wraps the owner, the result and the activity in an AsiLoadTask and runs it with an empty
	 * argument array.
	 */
	static void parseVolumeData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new AsiLoadTask(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the same techDayIndexUrl parameter set as the other indicator loads, with BollCallback
	 * and BollParser receiving this instance.
	 */
	public final void loadBollData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new BollCallback(this, activity),
				new BollParser(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Starts a BollLoadTask holding the owner, the result and the activity, with no execute
	 * arguments.
	 */
	static void parseBollData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new BollLoadTask(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the shared indicator parameter set, with KdjRetryListener and KdjResponseParser
	 * holding this instance.
	 */
	public final void loadKdjData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new KdjRetryListener(this, activity),
				new KdjResponseParser(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Starts an IndexLoadTask2 with the owner, the result and the activity, with no execute
	 * arguments.
	 */
	static void parseKdjData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new IndexLoadTask2(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the same URL and parameters as loadKLine, but KLineRetryCallback2 receives the
	 * activity while KLineResponseParser3 receives only this instance.
	 */
	public final void reloadKLine(BaseActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.usStockDayKLineUrl, new KLineRetryCallback2(this, activity),
				new KLineResponseParser3(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "userId",
				"changeKLineFlag", "zipFlag"},
				new String[]{stockCode, factorFlag,
				SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), "3", "1"})});
	}

	/**
	 * Unlike the other indicator loads, posts to kLineByDayUrl with only code, factorFlag and
	 * zipFlag 1. It takes no flag argument and does not send category.
	 */
	public final void loadAsiData(BaseActivity activity) {
		new JSONObjectAsyncTasker(activity, UrlConstants.kLineByDayUrl, new IndexRetryCallback2(this, activity),
				new IndexResponseParser2(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "zipFlag"},
				new String[]{stockCode, factorFlag, "1"})});
	}

	/**
	 * Starts a VolumeLoadTask2 with the owner, the result and the activity, with no execute
	 * arguments.
	 */
	static void parseAsiData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new VolumeLoadTask2(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the shared techDayIndexUrl parameter set, with RetryOnErrorAsi and ResponseParserAsi
	 * holding this instance.
	 */
	public final void loadBiasData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new RetryOnErrorAsi(this, activity),
				new ResponseParserAsi(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Starts a BiasLoadTask with the owner, the result and the activity, with no execute
	 * arguments.
	 */
	static void parseBiasData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new BiasLoadTask(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the shared techDayIndexUrl parameter set, with RetryOnErrorWr and ResponseParserWr
	 * holding this instance.
	 */
	public final void loadWrData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new RetryOnErrorWr(this, activity),
				new ResponseParserWr(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Starts a WrLoadTask with the owner, the result and the activity, with no execute arguments.
	 */
	static void parseWrData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new WrLoadTask(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Sends the shared techDayIndexUrl parameter set, with DifDeaCallback and DifDeaParser holding
	 * this instance.
	 */
	public final void loadMacdData(BaseActivity activity, String flag) {
		new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new DifDeaCallback(this, activity),
				new DifDeaParser(this), true)
				.execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category",
				"flag", "zipFlag"}, new String[]{this.stockCode, factorFlag, category, flag, "1"})});
	}

	/**
	 * Starts a MacdTask with the owner, the result and the activity, with no execute arguments.
	 */
	static void parseMacdData(StockIndicatorView owner, BaseActivity activity, JSONObject result) {
		new MacdTask(owner, result, activity).execute(new Void[0]);
	}

	/**
	 * Reports the flag that markDataLoaded sets. No method in this class clears it, so once true
	 * it stays true for this instance.
	 */
	public final boolean isDataLoaded() {
		return dataLoaded;
	}

	/**
	 * Only sets the flag; no loading or drawing happens here.
	 */
	public final void markDataLoaded() {
		dataLoaded = true;
	}
}

/*
 * Builds and redraws a stock chart panel. It has a candlestick board with three overlay lines, a
 * trend board, and one indicator board at a time (volume, MACD, BOLL, KDJ, ASI, BIAS or WR) placed
 * in a shared container. The constructor inflates the layout, creates the boards and empty caches,
 * then starts the first K-line request. Each request method posts stock parameters through
 * JSONObjectAsyncTasker with a callback and parser built on this panel. The static handle methods
 * pass a JSON response to a task, and the static draw methods read panel fields, rebuild a board's
 * charts and repaint it.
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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The drawing helpers are static and take the panel as their first argument, and most fields are
 * package-private. The listeners, parsers and tasks built here are each given this panel, and the
 * draw methods read its fields: pointCount, highPrice, lowPrice, maxVolume, minVolume, volumeUnit
 * and colorTheme.
 */
public final class StockChartPanel {
   
    /**
     * Sets the x range of the K-line, trend, volume and MACD boards, whose xMax is pointCount + 1.
     * At the initial 0 those boards span only 0..1; after setFullPointCount they span 0..61, the
     * same span the BOLL, KDJ, ASI, BIAS and WR boards hard-code.
     */
    int pointCount;
    int selectedTab;
    /**
     * Sent as the code parameter of every request below and read at call time. Nothing in this
     * class changes it after the constructor stores it.
     */
    private String stockCode;
    /**
     * Inflated in initViews and set INVISIBLE there. Within this class, only the indicator draw
     * methods (volume, BOLL, KDJ, ASI, BIAS, WR, MACD) make it VISIBLE, so drawing only the K-line
     * or trend board leaves the panel hidden.
     */
    View rootView;
    
    /**
     * Taken from the inflated layout together with trendBoard, whereas the seven indicator boards
     * below are constructed in code with null attributes.
     */
    BaseBoard klineBoard;
    BaseBoard trendBoard; // 分时走势图
    BaseBoard volumeBoard; // 成交量图
    BaseBoard macdBoard; // macd指标图
    BaseBoard bollBoard; // boll指标图
    BaseBoard kdjBoard; // kdj指标图
    BaseBoard asiBoard; // asi指标图
    BaseBoard biasBoard; // bias指标图
    BaseBoard wrBoard; // wr指标图
    
    /**
     * Holds at most one indicator board at a time, because each indicator draw method calls
     * removeAllViews before adding its own board.
     */
    RelativeLayout boardContainer; // 图表的父容器
    List dataList;
    
    /**
     * Sent as factorFlag on every request; the constructor starts it at "0" and each request reads
     * the current value.
     */
    String factorFlag;
    /**
     * The constructor starts this at 1; the methods shown do not read it.
     */
    int periodType;
    
    /**
     * All seven caches are created empty in initViews, so they are non-null once the constructor
     * has returned.
     */
    HashMap klineCache;
    HashMap volumeCache;
    HashMap maCache;
    HashMap bollCache;
    HashMap kdjCache;
    HashMap macdCache;
    HashMap indicatorCache;
    
    /**
     * Filled in initViews with ten views looked up by name. Tabs 0 to 2 are visible and tabs 3 to
     * 9 are GONE, but every tab gets its own click listener.
     */
    TextView[] conditionTabs; // 最上层tab的按钮集合
    /**
     * Header labels paired with three header dots whose colours come from the same resources as
     * the first three K-line overlay lines.
     */
    TextView headerLabel1;
    TextView headerLabel2;
    TextView headerLabel3;
    /**
     * The price range behind the five y labels of the K-line and trend boards, so it must be set
     * before drawKLine or drawTrendBoard. No method in this class assigns it. If both values are
     * still 0, the step is 0 and all five labels carry the same value.
     */
    double highPrice;
    double lowPrice;
    /**
     * Bounds for the volume board. The axis top is maxVolume plus a tenth of the range, and the
     * bottom is always 0.
     */
    double maxVolume;
    double minVolume;
    /**
     * When non-empty according to CommonUtils.isEmpty, drawVolume appends it in parentheses to the
     * volume axis caption.
     */
    String volumeUnit;
    /**
     * A one-way flag: markReady sets it, and no method in this class clears it.
     */
    private boolean ready;
    
    
    JSONObject klineJson;
    JSONObject volumeJson;
    JSONObject maJson;
    JSONObject bollJson;
    JSONObject kdjJson;
    JSONObject macdJson;
    JSONObject indicatorJson;
    
    Handler handler;
    int displayMode;
    /**
     * Sent as the category parameter by requestBoll and by every techDayIndexUrl request; the
     * constructor starts it at "0".
     */
    String category;
    String indexType;
    String klineType;
    String flag;
    
    /**
     * The legend dots and labels start GONE in initViews, and the methods shown never make them
     * visible again. Their colours come from the same three resources as the header dots.
     */
    CircleView legendDot1;
    CircleView legendDot2;
    CircleView legendDot3;
    
    TextView legendLabel1;
    TextView legendLabel2;
    TextView legendLabel3;
    
    /**
     * Replaced on each drawKLine call by a new transparent LineChart, which is the last chart
     * added to the K-line board. The field always points at the instance from the latest draw.
     */
    LineChart hiddenLine;
    
    /**
     * Chooses the K-line axis and label colours. The value 1 selects one resource set, and any
     * other value, including the default 0, selects the other.
     */
    int colorTheme;
    
    
   
    /**
     * The field defaults are assigned first and pointCount stays 0, so any board drawn before
     * setFullPointCount gets an x span of 0..1.
     */
    public StockChartPanel(final BaseActivity activity, String stockCode, Handler handler) {
        pointCount = 0;
        displayMode = 0x3;
        selectedTab = 0;
        factorFlag = "0";
        category = "0";
        klineJson = null;
        volumeJson = null;
        maJson = null;
        bollJson = null;
        kdjJson = null;
        macdJson = null;
        indicatorJson = null;
        periodType = 1;
        this.handler = handler;
        this.stockCode = stockCode;
        // initViews must run before loadKLine. The listener and parser created by loadKLine are
        // given this panel, and the panel's boards, tabs and caches are still null until initViews
        // has built them.
        initViews(activity);
        loadKLine(activity);
    }

    /**
     * Sets pointCount to 60, which gives the K-line, trend, volume and MACD boards an x span of
     * 0..61. That matches the fixed span of the other indicator boards and the 60 slots of the
     * KLineChat in drawKLine. The new value applies only to boards drawn afterwards; a board drawn
     * earlier keeps its old span until it is drawn again.
     */
    static void setFullPointCount(StockChartPanel panel) {
        panel.pointCount = 60;
    }
    
	/**
	 * Returns the inflated root, which has no parent yet. It stays INVISIBLE until one of the
	 * indicator draw methods runs.
	 */
	public final View getRootView() {
		return this.rootView;
	}

	// 初始化界面
    private void initViews(final BaseActivity context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.stock_trend_info_layout, null);
        // The root stays hidden while no data has been drawn; see the rootView field for which
        // calls reveal it.
        rootView.setVisibility(View.INVISIBLE);
        // These two casts assume the layout declares BaseBoard views under these ids. A layout
        // with a different view type here makes the cast throw.
        klineBoard = (BaseBoard) rootView.findViewById(R.id.kline_view);
        trendBoard = (BaseBoard) rootView.findViewById(R.id.trend_vw);
        boardContainer = (RelativeLayout) rootView.findViewById(R.id.multi_zb_container);
        // The indicator boards have no parent until a draw method adds one to boardContainer. Each
        // is reused on every redraw rather than created again.
        volumeBoard = new BaseBoard(context, null);
        macdBoard = new BaseBoard(context, null);
        bollBoard = new BaseBoard(context, null);
        kdjBoard = new BaseBoard(context, null);
        asiBoard = new BaseBoard(context, null);
        biasBoard = new BaseBoard(context, null);
        wrBoard = new BaseBoard(context, null);
        // The three header dots are local variables: only their colour is set, and they are not
        // kept as fields.
        final CircleView dot1 = (CircleView) rootView.findViewById(R.id.head_cricleiv_1);
        headerLabel1 = (TextView) rootView.findViewById(R.id.head_tv_1);
        final CircleView dot2 = (CircleView) rootView.findViewById(R.id.head_cricleiv_2);
        headerLabel2 = (TextView) rootView.findViewById(R.id.head_tv_2);
        final CircleView dot3 = (CircleView) rootView.findViewById(R.id.head_cricleiv_3);
        headerLabel3 = (TextView) rootView.findViewById(R.id.head_tv_3);
        // The same colour resources are used for line1, line2 and line3 in drawKLine, so each
        // header dot matches one overlay line.
        dot1.setColor(context.getResources().getColor(2131427702));
        dot2.setColor(context.getResources().getColor(2131427703));
        dot3.setColor(context.getResources().getColor(2131427704));
        legendDot1 = (CircleView) rootView.findViewById(R.id.math_cricleiv_1);
        legendLabel1 = (TextView) rootView.findViewById(R.id.math_tv_1);
        legendDot2 = (CircleView) rootView.findViewById(R.id.math_cricleiv_2);
        legendLabel2 = (TextView) rootView.findViewById(R.id.math_tv_2);
        legendDot3 = (CircleView) rootView.findViewById(R.id.math_cricleiv_3);
        legendLabel3 = (TextView) rootView.findViewById(R.id.math_tv_3);
        
        // The legend dots repeat the header colours, so both rows use the same colour for the same
        // line.
        legendDot1.setColor(context.getResources().getColor(2131427702));
        legendDot2.setColor(context.getResources().getColor(2131427703));
        legendDot3.setColor(context.getResources().getColor(2131427704));
        
        // All six legend views start hidden, and no method in this class shows them again.
        legendLabel1.setVisibility(View.GONE);
        legendLabel2.setVisibility(View.GONE);
        legendLabel3.setVisibility(View.GONE);
        legendDot1.setVisibility(View.GONE);
        legendDot2.setVisibility(View.GONE);
        legendDot3.setVisibility(View.GONE);
        
        // The tab ids are looked up by name, kline_coditiontv0 through kline_coditiontv9, so all
        // ten must exist in this layout. For a missing name getIdentifier yields 0 and
        // findViewById returns null, so the very next call on that tab throws.
        conditionTabs = new TextView[10];
        for (int i = 0; i < conditionTabs.length; i++) {
            conditionTabs[i] = (TextView) rootView
            		.findViewById(context.getResources()
                    .getIdentifier("kline_coditiontv" + i, "id",
                            context.getPackageName()));
            // Only indexes 0, 1 and 2 stay visible. The hidden tabs still receive listeners in the
            // next step.
            if(i > 2) {
                conditionTabs[i].setVisibility(View.GONE);
            }
            // Each TabClickListener2 receives this panel, its own index i and the activity, so a
            // click can be mapped back to its tab position.
            conditionTabs[i].setOnClickListener(new TabClickListener2(
            		this, i, context));
        }
        // Tabs 1 and 3 take the colour that ChartUtils.getSkinColorId returns for this key, while
        // the other tabs keep the colour from the layout.
        conditionTabs[1].setTextColor(ChartUtils.getSkinColorId(context, "_ipo_ps_toptc"));
        conditionTabs[3].setTextColor(ChartUtils.getSkinColorId(context, "_ipo_ps_toptc"));
        // Each cache starts as an empty raw HashMap.
        klineCache = new HashMap();
        volumeCache = new HashMap();
        maCache = new HashMap();
        kdjCache = new HashMap();
        macdCache = new HashMap();
        indicatorCache = new HashMap();
        bollCache = new HashMap();
    }

    // 绘制K线图及三条均线
    static void drawKLine(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            List lineData3, ArrayList xLabels, List candleData) {
        // Every pixel size below is a base value multiplied by AppConfig.getThirdScreenWidth(), so
        // the board scales with the screen. The method reads highPrice, lowPrice, pointCount and
        // colorTheme from the panel. lineData1 to lineData3 feed the three overlays, candleData
        // feeds the candles and xLabels labels the x axis.
        panel.klineBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setDisplayLeftYAxis(true);
        panel.klineBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.klineBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setxMin(0);
        // xMax is pointCount + 1: it is 61 after setFullPointCount, but only 1 while pointCount is
        // still 0.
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
        // colorTheme 1 uses a single colour resource for the axes, labels and annotations. Any
        // other value uses one resource for the text and another for the axis lines.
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
        // Five labels split the price range into four equal steps. For example, with lowPrice 8
        // and highPrice 12 the step is 1, giving labels at 8, 9, 10, 11 and 12, each with text
        // from DecimalRounding.toTwoDecimalString. gridValues collects the same five values as
        // floats.
        double step = (panel.highPrice - panel.lowPrice) / 4.0;
        List yLabels = new ArrayList<>();
        List gridValues = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.lowPrice + i * step),
                    DecimalRounding.toTwoDecimalString(panel.lowPrice + i * step)));
            gridValues.add(Float.valueOf((float) (panel.lowPrice + i * step)));
        }
        // The chart list is cleared before addMarkLines and the addChart calls below, so each call
        // replaces the previous charts instead of stacking new ones on top of them.
        panel.klineBoard.getCharts().clear();
        // The axis top is the top label plus a fortieth of that label's own value, so a top label
        // of 12 gives 12.3 and leaves headroom above it. The bottom sits exactly on the lowest
        // label.
        float maxLabel = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float minLabel = ((DataTxtLabel) yLabels.get(0)).getValue();
        panel.klineBoard.setLeftYAxisMax(maxLabel / 40.0F + maxLabel);
        panel.klineBoard.setLeftYAxisMin(minLabel);
        // The vertical mark positions here are 15, 30, 45 and 61, with 61 passed as the count.
        // They are handed to ChartUtils.addMarkLines together with the five price values and the
        // axis top and bottom.
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(61.0F));
        ChartUtils.addMarkLines(gridPositions, gridValues, 61, maxLabel, minLabel,
                activity.getResources().getColor(2131427384), panel.klineBoard, true);
        panel.klineBoard.setLeftYTextLabel(yLabels);
        // The candle chart is built for 60 slots no matter what pointCount is, and its up and down
        // colours come from two separate resources.
        KLineChat candleChart = new KLineChat(60);
        candleChart.setDownColor(activity.getResources().getColor(2131427817));
        candleChart.setUpColor(activity.getResources().getColor(2131427816));
        candleChart.setDatasets(candleData);
        // Unlike the other sizes in this method, the candle unit width is a plain 15 and is not
        // multiplied by the screen factor.
        candleChart.setUnitWidth(15.0F);
        // The three overlay lines reuse the header dot colours, and each gets its own data list.
        LineChart line1 = new LineChart();
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        LineChart line2 = new LineChart();
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        LineChart line3 = new LineChart();
        line3.setLineColor(activity.getResources().getColor(2131427704));
        line3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line3.setDataSets(lineData3);
        // The candles are added first, then the three overlay lines, all with the same second
        // argument of 0.
        panel.klineBoard.addChart(candleChart, 0);
        panel.klineBoard.addChart(line1, 0);
        panel.klineBoard.addChart(line2, 0);
        panel.klineBoard.addChart(line3, 0);
        // 透明的辅助线
        panel.hiddenLine = new LineChart();
        // The helper line created just above is stored on the panel, unlike the local lines, so
        // the current instance stays reachable after this method returns. It is added after the
        // overlays, and an alpha of 0 keeps it invisible.
        panel.klineBoard.addChart(panel.hiddenLine, 0);
        panel.hiddenLine.setLineColor(activity.getResources().getColor(2131427690));
        panel.hiddenLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        panel.hiddenLine.setAlphaValue(0);
        // Only a repaint is scheduled here. This method neither touches boardContainer nor changes
        // rootView's visibility.
        panel.klineBoard.postInvalidate();
    }

    /**
     * Mirrors drawKLine's axis setup with some differences: the left axis is hidden, one colour
     * resource is used for every axis, label and line, there is no theme switch and no mark lines
     * are added. A touch listener is then installed, built from the charts created in this call.
     */
    static void drawTrendBoard(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            List lineData3, ArrayList xLabels, List touchData) {
        panel.trendBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setDisplayLeftYAxis(false);
        panel.trendBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.trendBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setxMin(0);
        panel.trendBoard.setxMax(panel.pointCount + 1);
        panel.trendBoard.setDisplayRightYAxis(false);
        panel.trendBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        panel.trendBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setxTxtLabel(xLabels);
        panel.trendBoard.setLeftYAnnotation("");
        panel.trendBoard.setRightYAnnotation("");
        panel.trendBoard.setxAnnotation("");
        panel.trendBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.trendBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // A single colour resource is used for all axis parts here, so colorTheme has no effect on
        // this board.
        panel.trendBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setLeftYlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setxAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setXlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setLeftYAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        // Uses the same five-label split as drawKLine, but the axis top adds a twentieth of the
        // top label instead of a fortieth: a top label of 12 gives 12.6.
        double step = (panel.highPrice - panel.lowPrice) / 4.0;
        List yLabels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.lowPrice + i * step),
                    DecimalRounding.toTwoDecimalString(panel.lowPrice + i * step)));
        }
        float maxLabel = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float minLabel = ((DataTxtLabel) yLabels.get(0)).getValue();
        panel.trendBoard.setLeftYAxisMax(maxLabel + maxLabel / 20.0F);
        panel.trendBoard.setLeftYAxisMin(minLabel);
        // The chart list is cleared before the new lines are added, so a repeated call replaces
        // the old lines instead of adding to them.
        panel.trendBoard.getCharts().clear();
        panel.trendBoard.setLeftYTextLabel(yLabels);
        LineChart line1 = new LineChart();
        line1.setLineColor(activity.getResources().getColor(2131427339));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        LineChart line2 = new LineChart();
        line2.setLineColor(activity.getResources().getColor(2131427339));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        LineChart line3 = new LineChart();
        line3.setLineColor(activity.getResources().getColor(2131427339));
        line3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line3.setDataSets(lineData3);
        // All three lines share one colour, so on this board they can be told apart only by their
        // data.
        panel.trendBoard.addChart(line1, 0);
        panel.trendBoard.addChart(line2, 0);
        panel.trendBoard.addChart(line3, 0);
        // The cursor line starts with alpha 0 and is passed to ChartTouchListener2 together with
        // the three lines, yLabels and touchData. Touches on the trend board therefore work with
        // the objects built in this call.
        LineChart cursorLine = new LineChart();
        panel.trendBoard.addChart(cursorLine, 0);
        cursorLine.setLineColor(activity.getResources().getColor(2131427690));
        cursorLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        cursorLine.setAlphaValue(0);
        panel.trendBoard.postInvalidate();
        // setOnTouchListener replaces any earlier listener, so after a redraw touches refer only
        // to the newest lines.
        panel.trendBoard.setOnTouchListener(
                new ChartTouchListener2(panel, line1, line2, line3, cursorLine, yLabels, touchData));
    }

    /**
     * Draws bars from barData plus two lines, and scales the y axis from maxVolume and minVolume.
     * The volume board is then swapped into boardContainer and rootView is made visible, so this
     * call both redraws and reveals the panel.
     */
    static void drawVolume(StockChartPanel panel, BaseActivity activity, List barData, ArrayList xLabels,
            List lineData1, List lineData2) {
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
        // The caption is a fixed text on its own when volumeUnit is empty, or that text followed
        // by the unit in parentheses, for example "(…)" around the value of volumeUnit.
        panel.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(panel.volumeUnit) ? "\u6210\u4ea4\u91cf"
                : "\u6210\u4ea4\u91cf(" + panel.volumeUnit + ")");
        panel.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.volumeBoard.setRightYAnnotation("");
        panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.volumeBoard.setxAnnotation("");
        panel.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // No colour is set on the bar chart here, so the bars keep BarChart's own defaults.
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart line1 = new LineChart();
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        LineChart line2 = new LineChart();
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        // The volume board gets only two y labels: 0 and maxVolume, the latter formatted with
        // DecimalRounding.toTwoDecimalString.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) panel.maxVolume, DecimalRounding.toTwoDecimalString(panel.maxVolume)));
        panel.volumeBoard.setLeftYTextLabel(yLabels);
        // The axis runs from 0 to maxVolume plus a tenth of (maxVolume − minVolume). For example,
        // maxVolume 1000 and minVolume 200 give a top of 1080.
        panel.volumeBoard.setLeftYAxisMax((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0));
        panel.volumeBoard.setLeftYAxisMin(0.0F);
        // The chart list is cleared after the labels are set but before the mark lines and the bar
        // and line charts are added, so each redraw starts from an empty list.
        panel.volumeBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // The grid values sit at a quarter, a half, three quarters and the whole of the span from
        // minVolume to the padded top. With the numbers above: (1080 − 200) / 4 + 200 = 420, then
        // 640, 860 and 1080.
        List gridValues = new ArrayList<>();
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 4.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 2.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 4.0 * 3.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0)));
        // The mark-line count follows pointCount, so it changes after setFullPointCount. The final
        // flag is false here, whereas drawKLine and the BOLL, KDJ, ASI and MACD boards pass true.
        ChartUtils.addMarkLines(gridPositions, gridValues, panel.pointCount,
                panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0, panel.minVolume,
                activity.getResources().getColor(2131427723), panel.volumeBoard, false);
        panel.volumeBoard.addChart(barChart, 0);
        panel.volumeBoard.addChart(line1, 0);
        panel.volumeBoard.addChart(line2, 0);
        panel.volumeBoard.postInvalidate();
        // The container is emptied first, which removes whichever indicator board was shown before
        // and leaves only the volume board.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.volumeBoard);
        // This call reveals the whole panel, including the K-line board, whether or not drawKLine
        // has run yet.
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * The bounds come in as maxValue and minValue instead of panel fields. The x span is fixed at
     * 0..61, so pointCount does not affect this board.
     */
    static void drawBoll(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            List lineData3, ArrayList xLabels, double maxValue, double minValue) {
        panel.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setDisplayLeftYAxis(true);
        panel.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setxMin(0);
        // The fixed 61 matches pointCount + 1 only after setFullPointCount.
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
        // Each BOLL line gets a point size and an inner point colour, which the K-line overlays do
        // not set.
        LineChart line1 = new LineChart();
        line1.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        line1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line2 = new LineChart();
        line2.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        line2.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line3 = new LineChart();
        line3.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line3.setLineColor(activity.getResources().getColor(2131427704));
        line3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line3.setDataSets(lineData3);
        line3.setPointInColor(activity.getResources().getColor(2131427361));
        // Only two labels, minValue and maxValue, are placed on the axis.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.bollBoard.setLeftYTextLabel(yLabels);
        // The axis top is maxValue plus a tenth of the range, and the bottom is exactly minValue.
        // For example, max 10 and min 2 give a top of 10.8 and a bottom of 2.
        panel.bollBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.bollBoard.setLeftYAxisMin((float) minValue);
        panel.bollBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        // The grid values are a quarter, a half, three quarters and the whole of the padded span
        // above minValue. With max 10 and min 2 the span is 0.8 + 10 − 2 = 8.8, giving 8.8 / 4 + 2
        // = 4.2, then 6.4, 8.6 and 10.8.
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
        gridValues.add(Float.valueOf(
                (float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0 + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        // The mark-line count is fixed at 60 here and does not depend on pointCount.
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
                activity.getResources().getColor(2131427723), panel.bollBoard, true);
        panel.bollBoard.addChart(line1, 0);
        panel.bollBoard.addChart(line2, 0);
        panel.bollBoard.addChart(line3, 0);
        // Putting the BOLL board in the container removes whichever indicator board was showing
        // before.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.bollBoard);
        panel.bollBoard.postInvalidate();
        // Besides the board itself, the root view is asked to repaint before it is made visible.
        panel.rootView.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same steps as drawBoll but on the KDJ board, with its own fixed caption and
     * three lines: a fixed x span of 0..61, two bound labels, a padded top and four grid values.
     */
    static void drawKdj(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            List lineData3, ArrayList xLabels, double maxValue, double minValue) {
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
        LineChart line1 = new LineChart();
        line1.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        line1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line2 = new LineChart();
        line2.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        line2.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line3 = new LineChart();
        line3.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line3.setLineColor(activity.getResources().getColor(2131427704));
        line3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line3.setDataSets(lineData3);
        line3.setPointInColor(activity.getResources().getColor(2131427361));
        // As on the BOLL board, only the lower and upper bounds are labelled.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.kdjBoard.setLeftYTextLabel(yLabels);
        // For example, max 100 and min 0 give an axis from 0 to 110.
        panel.kdjBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.kdjBoard.setLeftYAxisMin((float) minValue);
        panel.kdjBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        // With max 100 and min 0 the padded span is 110, so the grid values come out as 27.5, 55,
        // 82.5 and 110.
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
        gridValues.add(Float.valueOf(
                (float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0 + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        // The count passed here is fixed at 60, like on the BOLL board.
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
                activity.getResources().getColor(2131427723), panel.kdjBoard, true);
        panel.kdjBoard.addChart(line1, 0);
        panel.kdjBoard.addChart(line2, 0);
        panel.kdjBoard.addChart(line3, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.kdjBoard);
        panel.kdjBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same axis, label and grid rules as drawBoll, but draws only two lines, so lineData1
     * and lineData2 are the whole series input.
     */
    static void drawAsi(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            ArrayList xLabels, double maxValue, double minValue) {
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
        LineChart line1 = new LineChart();
        line1.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        line1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line2 = new LineChart();
        line2.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        line2.setPointInColor(activity.getResources().getColor(2131427361));
        // Two labels only, at the lower and upper bounds.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.asiBoard.setLeftYTextLabel(yLabels);
        // When the range crosses zero, for example max 5 and min −5, the top becomes 5 + 10 / 10 =
        // 6.
        panel.asiBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.asiBoard.setLeftYAxisMin((float) minValue);
        panel.asiBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        // With max 5 and min −5 the padded span is 1 + 10 = 11, giving 11 / 4 − 5 = −2.25, then
        // 0.5, 3.25 and 6.
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
        gridValues.add(Float.valueOf(
                (float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0 + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
                activity.getResources().getColor(2131427723), panel.asiBoard, true);
        panel.asiBoard.addChart(line1, 0);
        panel.asiBoard.addChart(line2, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.asiBoard);
        panel.asiBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws a single data line plus four fixed horizontal reference lines, at 0, −6, 12 and the
     * padded top. Each reference line spans x 0 to 60 on a 0..61 axis.
     */
    static void drawBias(StockChartPanel panel, BaseActivity activity, List lineData, ArrayList xLabels,
            double maxValue, double minValue) {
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
        LineChart biasLine = new LineChart();
        biasLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        biasLine.setLineColor(activity.getResources().getColor(2131427702));
        biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        biasLine.setDataSets(lineData);
        biasLine.setPointInColor(activity.getResources().getColor(2131427361));
        // The labels are minValue followed by the fixed values 0, −6 and 12, added in that order.
        // maxValue gets no label of its own.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(-6.0F, "-6"));
        yLabels.add(new DataTxtLabel(12.0F, "12"));
        panel.biasBoard.setLeftYTextLabel(yLabels);
        // The axis runs from minValue to maxValue plus a tenth of the range. For example, max 15
        // and min −10 give −10 to 17.5, which contains all three fixed lines. If minValue is above
        // −6 or the padded top is below 12, those lines fall outside the axis range.
        panel.biasBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.biasBoard.setLeftYAxisMin((float) minValue);
        panel.biasBoard.getCharts().clear();
        // 0、-6、12 及顶部的水平参考线
        List zeroPoints = new ArrayList<>();
        // Each reference line is just two points, at x 0 and x 60, sharing one y value.
        zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
        zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
        LineChart zeroLine = new LineChart();
        zeroLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setLineColor(activity.getResources().getColor(2131427723));
        zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setDataSets(zeroPoints);
        List lowerPoints = new ArrayList<>();
        lowerPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
        lowerPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
        LineChart lowerLine = new LineChart();
        lowerLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        lowerLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setLineColor(activity.getResources().getColor(2131427723));
        lowerLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setDataSets(lowerPoints);
        List upperPoints = new ArrayList<>();
        upperPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
        upperPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
        LineChart upperLine = new LineChart();
        upperLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        upperLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        upperLine.setLineColor(activity.getResources().getColor(2131427723));
        upperLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        upperLine.setDataSets(upperPoints);
        List topPoints = new ArrayList<>();
        // The top line sits at the same padded value that setLeftYAxisMax uses, so it traces the
        // axis ceiling.
        topPoints.add(new DataPoint("", 0.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
        topPoints.add(new DataPoint("", 60.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // This call passes null for the values list and false for the flag. The horizontal lines
        // on this board come from the four LineCharts instead.
        ChartUtils.addMarkLines(gridPositions, null, 60, (maxValue - minValue) / 10.0 + maxValue, minValue,
                activity.getResources().getColor(2131427723), panel.biasBoard, false);
        // The reference lines are added before biasLine, so the data line is the last chart added.
        panel.biasBoard.addChart(zeroLine, 0);
        panel.biasBoard.addChart(lowerLine, 0);
        panel.biasBoard.addChart(upperLine, 0);
        panel.biasBoard.addChart(topLine, 0);
        panel.biasBoard.addChart(biasLine, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.biasBoard);
        panel.biasBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses a fixed 0..110 axis, so no bounds are passed in. The vertical grid lines are built as
     * LineCharts in this method instead of through ChartUtils.addMarkLines.
     */
    static void drawWr(StockChartPanel panel, BaseActivity activity, List lineData, ArrayList xLabels) {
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
        LineChart wrLine = new LineChart();
        wrLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        wrLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        wrLine.setLineColor(activity.getResources().getColor(2131427702));
        wrLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        wrLine.setDataSets(lineData);
        wrLine.setPointInColor(activity.getResources().getColor(2131427361));
        // The labels sit at 0, 20, 50, 80 and 100, and the axis ends at 110, which leaves room
        // above the last label.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(20.0F, "20"));
        yLabels.add(new DataTxtLabel(50.0F, "50"));
        yLabels.add(new DataTxtLabel(80.0F, "80"));
        yLabels.add(new DataTxtLabel(100.0F, "100"));
        panel.wrBoard.setLeftYTextLabel(yLabels);
        // The fixed range means that WR values outside 0..110 in lineData fall outside the axis.
        panel.wrBoard.setLeftYAxisMax(110.0F);
        panel.wrBoard.setLeftYAxisMin(0.0F);
        panel.wrBoard.getCharts().clear();
        // 20、50、80 及顶部的水平参考线
        List points20 = new ArrayList<>();
        points20.add(new DataPoint("", 0.0F, 20.0F, 2));
        points20.add(new DataPoint("", 60.0F, 20.0F, 2));
        LineChart line20 = new LineChart();
        line20.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        // The line at 20 is 1 unit thick times the screen factor, half the width of the 50, 80 and
        // top lines.
        line20.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
        line20.setLineColor(activity.getResources().getColor(2131427723));
        line20.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line20.setDataSets(points20);
        List points50 = new ArrayList<>();
        points50.add(new DataPoint("", 0.0F, 50.0F, 2));
        points50.add(new DataPoint("", 60.0F, 50.0F, 2));
        LineChart line50 = new LineChart();
        line50.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line50.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line50.setLineColor(activity.getResources().getColor(2131427723));
        line50.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line50.setDataSets(points50);
        List points80 = new ArrayList<>();
        points80.add(new DataPoint("", 0.0F, 80.0F, 2));
        points80.add(new DataPoint("", 60.0F, 80.0F, 2));
        LineChart line80 = new LineChart();
        line80.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line80.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line80.setLineColor(activity.getResources().getColor(2131427723));
        line80.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line80.setDataSets(points80);
        List topPoints = new ArrayList<>();
        topPoints.add(new DataPoint("", 0.0F, 110.0F, 2));
        topPoints.add(new DataPoint("", 60.0F, 110.0F, 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        // These positions drive the loop below: four vertical lines at x 15, 30, 45 and 60.
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // 竖直网格线
        for (int i = 0; i < gridPositions.size(); i++) {
            // Each position yields a two-point line from y 110 down to 0. The vertical lines are
            // added right after the clear, before any horizontal line.
            List verticalPoints = new ArrayList<>();
            LineChart verticalLine = new LineChart();
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 110.0F, 2));
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 0.0F, 2));
            verticalLine.setLineColor(activity.getResources().getColor(2131427723));
            verticalLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
            verticalLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            verticalLine.setDataSets(verticalPoints);
            panel.wrBoard.addChart(verticalLine, 0);
        }
        // The horizontal lines at 20, 50, 80 and 110 follow the vertical ones.
        panel.wrBoard.addChart(line20, 0);
        panel.wrBoard.addChart(line50, 0);
        panel.wrBoard.addChart(line80, 0);
        panel.wrBoard.addChart(topLine, 0);
        // The WR data line is added last, after all the grid and reference lines.
        panel.wrBoard.addChart(wrLine, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.wrBoard);
        panel.wrBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws bars from barData and two lines, and adds labels at minValue, 0 and maxValue plus a
     * line from ChartUtils.createWideLine. Unlike BOLL, KDJ, ASI and BIAS, its x span and
     * mark-line count follow pointCount.
     */
    static void drawMacd(StockChartPanel panel, BaseActivity activity, List lineData1, List lineData2,
            List barData, ArrayList xLabels, double maxValue, double minValue) {
        panel.macdBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setDisplayLeftYAxis(true);
        panel.macdBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.macdBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setxMin(0);
        // This depends on pointCount, so a MACD board drawn before setFullPointCount spans only
        // 0..1.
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
        // The bar chart gets a minimum padding scaled by the screen factor, which the volume bars
        // do not set.
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart line1 = new LineChart();
        line1.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line1.setLineColor(activity.getResources().getColor(2131427702));
        line1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line1.setDataSets(lineData1);
        line1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart line2 = new LineChart();
        line2.setPointSize((int) (3.0F * AppConfig.getThirdScreenWidth()));
        line2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        line2.setLineColor(activity.getResources().getColor(2131427703));
        line2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line2.setDataSets(lineData2);
        line2.setPointInColor(activity.getResources().getColor(2131427361));
        // The zero label sits between the two bounds, so zero is marked whenever it lies in the
        // range.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.macdBoard.setLeftYTextLabel(yLabels);
        panel.macdBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.macdBoard.setLeftYAxisMin((float) minValue);
        panel.macdBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
        gridValues.add(Float.valueOf(
                (float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0 + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        // The padded top and the grid values follow the same rule as drawBoll, but the count
        // passed here is pointCount instead of 60.
        ChartUtils.addMarkLines(gridPositions, gridValues, panel.pointCount, (maxValue - minValue) / 10.0 + maxValue,
                minValue, activity.getResources().getColor(2131427723), panel.macdBoard, true);
        // After addMarkLines, one more label is appended at value 0 with empty text to the list
        // the board currently returns.
        panel.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
        // The line from createWideLine is sized by pointCount and is added before the bars and the
        // two lines.
        panel.macdBoard.addChart(ChartUtils.createWideLine(panel.pointCount, activity), 0);
        panel.macdBoard.addChart(barChart, 0);
        panel.macdBoard.addChart(line1, 0);
        panel.macdBoard.addChart(line2, 0);
        // The MACD board replaces whatever indicator board was in the container before.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.macdBoard);
        panel.macdBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Posts code, factorFlag and zipFlag "1" to kLineByMonthUrl. MaChartListener and
     * KLineDataParser are both built with this panel and the activity. The current field values
     * are read at call time, so a repeated call uses any factorFlag set since.
     */
    public final void loadKLine(final BaseActivity activity) {
        new JSONObjectAsyncTasker(activity, UrlConstants.kLineByMonthUrl, new MaChartListener(
        		this, activity),new KLineDataParser(this, activity), true).
        execute(new HashMap[] {
                RequestParamUtil.toMap(new String[] { "code",
                        "factorFlag", "zipFlag" }, new String[] {
                        stockCode, factorFlag, "1" }) });
    }
    
    
    
    /**
     * Posts code, factorFlag, category, the caller's flagg and zipFlag "1" to techDayIndexUrl. The
     * callback WrResultListener and the parser WrDataParser are both given this panel. Keys and
     * values are passed as two parallel arrays to RequestParamUtil.toMap, so an added key needs
     * its value at the same index.
     */
    public final void requestTrend(final BaseActivity activity, String flagg) {
        (new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new WrResultListener(
        		this, activity), new WrDataParser(this),
                true)).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
                "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                stockCode, factorFlag, category, flagg, "1" }) });
    }

    /**
     * Wraps the response in a new WrChartTask together with the panel and activity, and starts it
     * with an empty Void argument array.
     */
    static void handleTrendResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new WrChartTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Sends the same five parameters as requestTrend to techDayIndexUrl, but the response goes to
     * BollReloadCallback and BollResponseParser, both built with this panel.
     */
    public final void requestVolume(final BaseActivity activity, String flagg) {
    	 (new JSONObjectAsyncTasker(activity,
                 UrlConstants.techDayIndexUrl, new BollReloadCallback(
                 		this, activity),
                 new BollResponseParser(this), true)).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
                        "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                        stockCode, factorFlag, category, flagg, "1" }) });
    }

    /**
     * Hands the response to a new BollDataTask, which also receives the panel and activity, and
     * starts it.
     */
    static void handleVolumeResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new BollDataTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Sends the shared five parameters to techDayIndexUrl, with KdjRetryCallback2 and
     * KdjDataParser as the callback and parser.
     */
    public final void requestMacd(final BaseActivity activity, String flagg){
    	 (new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new KdjRetryCallback2(
    			 this, activity),
                 new KdjDataParser(this), true)).execute(new HashMap[] {  RequestParamUtil.toMap(new String[] {
                        "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                        stockCode, factorFlag, category, flagg, "1" }) });
    }

    /**
     * Starts a new MacdDataTask on the response, passing the panel and activity along with it.
     */
    static void handleMacdResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new MacdDataTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Unlike the other flag-taking requests, this one posts to kLineByMonthUrl, but it still
     * includes category and the caller's flagg. MaRetryCallback and MaDataParser handle the
     * response.
     */
    public final void requestBoll(final BaseActivity activity, String flagg){
    	 (new JSONObjectAsyncTasker(activity, UrlConstants.kLineByMonthUrl, new MaRetryCallback(
    			 this, activity),new MaDataParser(
    					 this), true)).execute(new HashMap[] {  RequestParamUtil.toMap(new String[] {
                        "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                        stockCode, factorFlag, category, flagg, "1" }) });
    }
    
    /**
     * Sends the same three parameters as loadKLine to the same URL, but ErrorCodeHandler3 and
     * ResponseParser2 handle the response instead.
     */
    public final void loadMaData(final BaseActivity activity) {
        (new JSONObjectAsyncTasker(activity,
                UrlConstants.kLineByMonthUrl,
                new ErrorCodeHandler3(this, activity),
                new ResponseParser2(this), true)).execute(new HashMap[] { RequestParamUtil
                .toMap(new String[] {
                        "code",
                        "factorFlag" , "zipFlag" }, new String[] {
                        stockCode,
                        factorFlag , "1" }) });
    }

    /**
     * Starts a new MaLoadTask on the response with the panel and activity.
     */
    static void handleMaResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new MaLoadTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Posts the shared five parameters to techDayIndexUrl, with PrimaryRetryCallback and
     * PrimaryPayloadParser, both built with this panel.
     */
    public final void requestKdj(final BaseActivity activity, String flagg) {
        (new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new PrimaryRetryCallback(
        		this, activity), new PrimaryPayloadParser(
        		this), true)).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
                "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
        		stockCode, factorFlag, category, flagg, "1" })  });
    }

    /**
     * Starts a new KdjDataTask on the response with the panel and activity.
     */
    static void handleKdjResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new KdjDataTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Posts the shared five parameters to techDayIndexUrl, with SecondaryRetryCallback2 and
     * SecondaryPayloadParser.
     */
    public final void requestAsi(final BaseActivity activity, String flagg) {
        (new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new SecondaryRetryCallback2(
                this, activity), new SecondaryPayloadParser(
                this), true)).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
                "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                stockCode, factorFlag, category, flagg, "1" })  });
    }

    /**
     * Starts a new IndicatorLoadTask on the response with the panel and activity.
     */
    static void handleAsiResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new IndicatorLoadTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Posts the shared five parameters to techDayIndexUrl, with BiasResultListener and
     * BiasDataParser2, each built with this panel.
     */
    public final void requestBias(final BaseActivity activity, String flagg) {
        (new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new BiasResultListener(this, activity), new BiasDataParser2(this), true)).execute(new HashMap[] {
                RequestParamUtil.toMap(new String[] {
                "code", "factorFlag", "category", "flag", "zipFlag" }, new String[] {
                stockCode, factorFlag, category, flagg, "1" })});
    }

    /**
     * Starts a new BiasChartTask on the response with the panel and activity.
     */
    static void handleBiasResponse(StockChartPanel panel, BaseActivity activity, JSONObject response) {
        new BiasChartTask(panel, response, activity).execute(new Void[0]);
    }
    
    /**
     * Returns false until markReady has been called, and true from then on.
     */
    public final boolean isReady() {
        return ready;
    }
    
    /**
     * Sets the flag that isReady reports. Calling it again has no further effect.
     */
    public final void markReady() {
        ready = true;
    }

}

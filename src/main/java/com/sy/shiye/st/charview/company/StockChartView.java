/*
 * Builds a stock chart view for one stock code. The constructor inflates a layout, wires ten tab
 * texts and sends a K-line request, with callback and parser objects that receive this instance.
 * Static draw methods take point lists that are already prepared and set up one BaseBoard each: a
 * price board and a second price-scaled board from the layout, plus seven boards made in code, of
 * which boardContainer shows one at a time. Shared fields such as highPrice, lowPrice, highVolume,
 * lowVolume, volumeUnit and dataCount must be set before the draw method that reads them. The load
 * methods send further requests, each with its own callback and parser pair, and each static parse
 * method starts a separate background task on a result object.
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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The draw and parse entry points are static and take the instance as their first argument, so
 * they read and write its package-private fields directly. The only instance methods are the
 * constructor, initViews, getRootView, the load and reload methods, isReady and setReady.
 */
public final class StockChartView {
    /**
     * Sent as the "code" parameter of every request built in this class. It is set once in the
     * constructor and has no setter here.
     */
    private String stockCode;
    View rootView;
    /**
     * Slot that holds one indicator board at a time. Each of the seven indicator draw methods
     * first empties it with removeAllViews and then adds its own board.
     */
    RelativeLayout boardContainer;
    /**
     * Both come from the inflated layout. mainBoard carries candles, three overlay lines and the
     * hidden transparentChart. subBoard carries three lines on the same price scale, plus a touch
     * listener.
     */
    BaseBoard mainBoard;
    BaseBoard subBoard;
    /**
     * Kept as a field, unlike the hidden marker line of drawSubChart, which makes it reachable
     * outside drawMainChart. Every drawMainChart call replaces it with a new LineChart.
     */
    LineChart transparentChart;
    /**
     * initViews builds these seven boards with a null attribute set, and each stays detached until
     * its draw method adds it to boardContainer. The same instance is reused on every draw, and
     * its chart list is cleared each time before new charts go in.
     */
    BaseBoard volumeBoard;
    BaseBoard macdBoard;
    BaseBoard bollBoard;
    BaseBoard kdjBoard;
    BaseBoard asiBoard;
    BaseBoard biasBoard;
    BaseBoard wrBoard;
    List itemList;
    /**
     * Number of x-axis slots for mainBoard, subBoard, volumeBoard and macdBoard, whose xMax is
     * dataCount + 1. It stays 0 until setDefaultDataCount sets 60, after which those boards span x
     * from 0 to 61.
     */
    int dataCount = 0;
    int lastSelected = 0;
    /**
     * Legend dots and value texts come from the layout. initViews colours the dots and hides all
     * six with GONE, and no method in this class shows them again.
     */
    CircleView legendDot1;
    TextView legendValue1;
    CircleView legendDot2;
    TextView legendValue2;
    CircleView legendDot3;
    TextView legendValue3;
    /**
     * Legend label texts that sit beside the three dots coloured in initViews. Those dots are
     * local variables there and are not stored.
     */
    TextView legendLabel1;
    TextView legendLabel2;
    TextView legendLabel3;
    /**
     * Starts false and is set to true by setReady. No method here resets it, so once set, isReady
     * reports true for the rest of the instance's life.
     */
    private boolean ready;
    /**
     * Read each time a request map is built, so a change affects only requests sent afterwards.
     * Every request in this class sends it as "factorFlag".
     */
    String factorFlag = "0";
    /**
     * Sent as "category" by the period-based load methods and by loadKLineByFlag. The constructor
     * and reloadKLine leave it out of their request maps.
     */
    String category = "0";
    int unitType = 1;
    int defaultTab = 3;
    /**
     * Ten tab texts, filled by index 0 to 9 in initViews. Each one's index is given to its
     * TabClickListener.
     */
    TextView[] conditionTextViews;
    JSONObject dailyData = null;
    JSONObject weeklyData = null;
    JSONObject monthlyData = null;
    JSONObject minuteData = null;
    JSONObject fiveMinuteData = null;
    JSONObject indexData = null;
    JSONObject extraData = null;
    /**
     * This map and cacheM through cacheR below start empty in initViews. The constructor always
     * runs initViews, so they are non-null by the time the constructor returns.
     */
    HashMap cacheL;
    String extraS;
    String extraT;
    String extraU;
    HashMap cacheO;
    HashMap cacheR;
    HashMap cacheQ;
    HashMap cacheP;
    HashMap cacheN;
    HashMap cacheM;
    Handler uiHandler;
    /**
     * Price range that drawMainChart and drawSubChart read to space their five axis labels. Both
     * default to 0.0, so drawing before they are set gives five labels that all have value 0.
     */
    double highPrice;
    double lowPrice;
    /**
     * Volume range used by drawVolumeChart for its top label and axis headroom. lowVolume also
     * offsets the grid values there.
     */
    double highVolume;
    double lowVolume;
    /**
     * Added in parentheses to the volume axis annotation when CommonUtils.isEmpty reports it as
     * non-empty.
     */
    String volumeUnit;

    /**
     * Callers can take the view from getRootView at once. initViews leaves it INVISIBLE, and
     * within this class only the indicator draw methods make it VISIBLE. The K-line request sent
     * here completes asynchronously.
     */
    public StockChartView(BaseActivity activity, String stockCode, Handler handler) {
        this.uiHandler = handler;
        this.stockCode = stockCode;
        // Views and caches are created before the request is sent, so response handling that
        // starts later finds them in place.
        this.initViews(activity);

        // This first load sends only code, factorFlag and zipFlag "1" to kLineByDayUrl, with no
        // category or flag. reloadKLine sends the same map but pairs it with a different callback
        // and parser.
        new JSONObjectAsyncTasker(activity, UrlConstants.kLineByDayUrl, new MaResultCallback(this, activity), new KLineDataProcessor(this, activity), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, "1"})});
    }

    /**
     * Sets the x-axis slot count to 60. The draw methods read dataCount at draw time, so this must
     * run before them to get the 0 to 61 range.
     */
    static void setDefaultDataCount(StockChartView chartView) {
        chartView.dataCount = 60;
    }

    /**
     * Returns the inflated root. It can be attached to a parent before any data arrives, because
     * it starts INVISIBLE.
     */
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Inflates kline_chartview with a null parent, so the root's layout params are not applied
     * until a caller attaches it. It then looks up child views by numeric id, creates the seven
     * indicator boards, sets up legends and tabs, and creates the empty caches.
     */
    private void initViews(BaseActivity activity) {
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.kline_chartview, null);
        this.rootView.setVisibility(View.INVISIBLE);
        // The inflated layout must hold mainBoard, subBoard and boardContainer under these ids.
        // Otherwise findViewById returns null, and the first draw call that touches them fails.
        this.mainBoard = (BaseBoard) this.rootView.findViewById(2131166324);
        this.subBoard = (BaseBoard) this.rootView.findViewById(2131166332);
        this.boardContainer = (RelativeLayout) this.rootView.findViewById(2131166331);
        // No layout params are set on these boards, so boardContainer.addView later gives each one
        // the container's default params.
        this.volumeBoard = new BaseBoard(activity, null);
        this.macdBoard = new BaseBoard(activity, null);
        this.bollBoard = new BaseBoard(activity, null);
        this.kdjBoard = new BaseBoard(activity, null);
        this.asiBoard = new BaseBoard(activity, null);
        this.biasBoard = new BaseBoard(activity, null);
        this.wrBoard = new BaseBoard(activity, null);
        // These three dots are local and are only coloured here. The stored legendDot fields below
        // get the same three colour resources.
        CircleView dot1 = (CircleView) this.rootView.findViewById(2131165989);
        this.legendLabel1 = (TextView) this.rootView.findViewById(2131165990);
        CircleView dot2 = (CircleView) this.rootView.findViewById(2131165991);
        this.legendLabel2 = (TextView) this.rootView.findViewById(2131165992);
        CircleView dot3 = (CircleView) this.rootView.findViewById(2131165993);
        this.legendLabel3 = (TextView) this.rootView.findViewById(2131165994);
        // These three colour resources are the ones drawMainChart gives to firstLine, secondLine
        // and thirdLine, so each dot matches one overlay line on the price board.
        dot1.setColor(activity.getResources().getColor(2131427702));
        dot2.setColor(activity.getResources().getColor(2131427703));
        dot3.setColor(activity.getResources().getColor(2131427704));
        this.legendDot1 = (CircleView) this.rootView.findViewById(2131166325);
        this.legendValue1 = (TextView) this.rootView.findViewById(2131166326);
        this.legendDot2 = (CircleView) this.rootView.findViewById(2131166327);
        this.legendValue2 = (TextView) this.rootView.findViewById(2131166328);
        this.legendDot3 = (CircleView) this.rootView.findViewById(2131166329);
        this.legendValue3 = (TextView) this.rootView.findViewById(2131166330);
        this.legendDot1.setColor(activity.getResources().getColor(2131427702));
        this.legendDot2.setColor(activity.getResources().getColor(2131427703));
        this.legendDot3.setColor(activity.getResources().getColor(2131427704));
        // Value texts and their dots start hidden with GONE, which also removes the space they
        // take in the layout.
        this.legendValue1.setVisibility(View.GONE);
        this.legendValue2.setVisibility(View.GONE);
        this.legendValue3.setVisibility(View.GONE);
        this.legendDot1.setVisibility(View.GONE);
        this.legendDot2.setVisibility(View.GONE);
        this.legendDot3.setVisibility(View.GONE);
        // Ids are looked up by name rather than as constants. kline_coditiontv0 to
        // kline_coditiontv9 must all exist in the layout; otherwise getIdentifier returns 0,
        // findViewById gives null and setOnClickListener throws.
        this.conditionTextViews = new TextView[10];
        for (int i = 0; i < this.conditionTextViews.length; i++) {
            this.conditionTextViews[i] = (TextView) this.rootView.findViewById(activity.getResources().getIdentifier("kline_coditiontv" + i, "id", activity.getPackageName()));
            // Each listener receives this instance, its tab index and the activity. The index is
            // the loop variable's value at the moment the listener is built.
            this.conditionTextViews[i].setOnClickListener(new TabClickListener(this, i, activity));
        }
        // Tabs 1 and 3 start in the skin colour that ChartUtils.getSkinColorId looks up. The other
        // eight keep the colour from the layout.
        this.conditionTextViews[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        this.conditionTextViews[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
        this.cacheL = new HashMap();
        this.cacheM = new HashMap();
        this.cacheN = new HashMap();
        this.cacheP = new HashMap();
        this.cacheQ = new HashMap();
        this.cacheR = new HashMap();
        this.cacheO = new HashMap();
    }

    /**
     * Draws the price board: five evenly spaced labels from lowPrice to highPrice, grid marks,
     * candles from kLineData, three coloured lines and a fully transparent line. It reads
     * dataCount, highPrice and lowPrice, so these must be set first. Each call rebuilds the
     * board's chart list. Unlike the indicator methods, it does not change the root's visibility.
     */
    static void drawMainChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, List thirdLineData, ArrayList xLabels, List kLineData) {
        // Every size below is a base number times AppConfig.getThirdScreenWidth(). For example, a
        // base of 3 with a factor of 2 gives an axis width of 6.
        chartView.mainBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setDisplayLeftYAxis(true);
        chartView.mainBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.mainBoard.setAnnotationSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setxMin(0);
        // With dataCount 60 this spans x from 0 to 61, which leaves one slot to the right of x =
        // 60.
        chartView.mainBoard.setxMax(chartView.dataCount + 1);
        chartView.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setDisplayRightYAxis(false);
        chartView.mainBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.mainBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setxTxtLabel(xLabels);
        chartView.mainBoard.setLeftYAnnotation("");
        chartView.mainBoard.setRightYAnnotation("");
        chartView.mainBoard.setxAnnotation("");
        // This size, 23 times the factor, replaces the 25 set above, because the setters apply in
        // the order they are called.
        chartView.mainBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.mainBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // Label and annotation texts share one colour resource, and the axes use another. The
        // numbers are resource ids resolved through getResources().getColor.
        chartView.mainBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.mainBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.mainBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.mainBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.mainBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.mainBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.mainBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        // five evenly spaced price labels between the low and the high
        double step = (chartView.highPrice - chartView.lowPrice) / 4.0;
        // Worked example: lowPrice 10 and highPrice 12 give step 0.5, so labels and grid values
        // are 10, 10.5, 11, 11.5 and 12. If the two prices are equal, step is 0 and all five share
        // one value.
        List yLabels = new ArrayList();
        List gridValues = new ArrayList();
        for (int i = 0; i < 5; i++) {
            // Each label keeps a float value for placement and a text from
            // DecimalRounding.toTwoDecimalString of the same double, so the drawn text and the
            // placement come from one sum.
            yLabels.add(new DataTxtLabel((float) (chartView.lowPrice + i * step), DecimalRounding.toTwoDecimalString(chartView.lowPrice + i * step)));
            gridValues.add(Float.valueOf((float) (chartView.lowPrice + i * step)));
        }
        // Clearing happens before addMarkLines and the addChart calls, which all receive this
        // board, so only what this call adds is left. Moving the clear lower would wipe whatever
        // those calls had added.
        chartView.mainBoard.getCharts().clear();
        // These are read back from the float labels, so they carry the rounding of the float cast
        // rather than the exact doubles.
        float maxValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float minValue = ((DataTxtLabel) yLabels.get(0)).getValue();
        // The axis top is maxValue plus one eightieth of itself, so a maxValue of 12 gives 12.15.
        // The headroom is proportional to maxValue itself, not to the price range.
        chartView.mainBoard.setLeftYAxisMax(maxValue / 80.0F + maxValue);
        chartView.mainBoard.setLeftYAxisMin(minValue);
        // Positions 15, 30, 45 and 61 go to addMarkLines together with the five label values, 61,
        // maxValue, minValue, a colour and this board.
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(61.0F));
        ChartUtils.addMarkLines(gridPositions, gridValues, 61, maxValue, minValue, activity.getResources().getColor(2131427384), chartView.mainBoard, true);
        chartView.mainBoard.setLeftYTextLabel(yLabels);
        // Candles take kLineData as given. The constructor argument 60 and the unit width 15 are
        // fixed numbers, not derived from dataCount.
        KLineChat kLineChart = new KLineChat(60);
        kLineChart.setDownColor(activity.getResources().getColor(2131427817));
        kLineChart.setUpColor(activity.getResources().getColor(2131427816));
        kLineChart.setDatasets(kLineData);
        kLineChart.setUnitWidth(15.0F);
        LineChart firstLine = new LineChart();
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        LineChart secondLine = new LineChart();
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        LineChart thirdLine = new LineChart();
        thirdLine.setLineColor(activity.getResources().getColor(2131427704));
        thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setDataSets(thirdLineData);
        // Charts are added in a fixed order: candles, the three lines, then the transparent line.
        // Each uses the same second argument, 0.
        chartView.mainBoard.addChart(kLineChart, 0);
        chartView.mainBoard.addChart(firstLine, 0);
        chartView.mainBoard.addChart(secondLine, 0);
        chartView.mainBoard.addChart(thirdLine, 0);
        // invisible line, filled later by the touch handling
        chartView.transparentChart = new LineChart();
        chartView.mainBoard.addChart(chartView.transparentChart, 0);
        chartView.transparentChart.setLineColor(activity.getResources().getColor(2131427690));
        chartView.transparentChart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        // Alpha 0 makes the line invisible, even though it still has a colour and a width set.
        chartView.transparentChart.setAlphaValue(0);
        // postInvalidate schedules the redraw through the view's message queue, so it can also be
        // called from a non-UI thread.
        chartView.mainBoard.postInvalidate();
    }

    /**
     * Builds the secondary price board with the same label spacing as drawMainChart but with no
     * candles. kLineData is not drawn here; it only goes to the touch listener, together with the
     * lines and labels. Each call replaces the board's touch listener with a new one bound to this
     * call's charts.
     */
    static void drawSubChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, List thirdLineData, ArrayList xLabels, List kLineData) {
        chartView.subBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setDisplayLeftYAxis(false);
        chartView.subBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.subBoard.setAnnotationSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setxMin(0);
        chartView.subBoard.setxMax(chartView.dataCount + 1);
        chartView.subBoard.setDisplayRightYAxis(false);
        chartView.subBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.subBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setxTxtLabel(xLabels);
        chartView.subBoard.setLeftYAnnotation("");
        chartView.subBoard.setRightYAnnotation("");
        chartView.subBoard.setxAnnotation("");
        chartView.subBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.subBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // Every axis, label and line colour on this board comes from one resource. The three lines
        // are therefore not told apart by colour, as they are on mainBoard.
        chartView.subBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setLeftYlabelColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setRightYlabelColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setxAxisColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setXlabelColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setLeftYAxisColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setRightYAxisColor(activity.getResources().getColor(2131427339));
        chartView.subBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        // Same spacing as drawMainChart: lowPrice 10 and highPrice 12 yield labels from 10 to 12
        // in steps of 0.5.
        double step = (chartView.highPrice - chartView.lowPrice) / 4.0;
        List yLabels = new ArrayList();
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (chartView.lowPrice + i * step), DecimalRounding.toTwoDecimalString(chartView.lowPrice + i * step)));
        }
        float maxValue = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float minValue = ((DataTxtLabel) yLabels.get(0)).getValue();
        // Headroom here is one twentieth of maxValue, so a top label of 12 gives an axis max of
        // 12.6, against 12.15 on mainBoard.
        chartView.subBoard.setLeftYAxisMax(maxValue + maxValue / 20.0F);
        chartView.subBoard.setLeftYAxisMin(minValue);
        // Cleared after the axis setup and before the four addChart calls, so a redraw keeps only
        // this call's lines.
        chartView.subBoard.getCharts().clear();
        chartView.subBoard.setLeftYTextLabel(yLabels);
        LineChart firstLine = new LineChart();
        firstLine.setLineColor(activity.getResources().getColor(2131427339));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        LineChart secondLine = new LineChart();
        secondLine.setLineColor(activity.getResources().getColor(2131427339));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        LineChart thirdLine = new LineChart();
        thirdLine.setLineColor(activity.getResources().getColor(2131427339));
        thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setDataSets(thirdLineData);
        chartView.subBoard.addChart(firstLine, 0);
        chartView.subBoard.addChart(secondLine, 0);
        chartView.subBoard.addChart(thirdLine, 0);
        // Hidden marker line, added at alpha 0 and given to the listener. Unlike transparentChart,
        // it is not stored on the instance.
        LineChart markerLine = new LineChart();
        chartView.subBoard.addChart(markerLine, 0);
        markerLine.setLineColor(activity.getResources().getColor(2131427690));
        markerLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        markerLine.setAlphaValue(0);
        chartView.subBoard.postInvalidate();
        // The listener gets direct references to this call's three lines, the marker, the label
        // list and kLineData. A later drawSubChart call builds new objects and a new listener, so
        // the old ones stop receiving touches.
        chartView.subBoard.setOnTouchListener(new ChartTouchListener(chartView, firstLine, secondLine, thirdLine, markerLine, yLabels, kLineData));
    }

    /**
     * Draws volume bars with two overlay lines on volumeBoard and makes it the board shown in
     * boardContainer. It reads dataCount, highVolume, lowVolume and volumeUnit. The y axis starts
     * at 0, while the grid values are offset from lowVolume.
     */
    static void drawVolumeChart(StockChartView chartView, BaseActivity activity, List barData, ArrayList xLabels, List firstLineData, List secondLineData) {
        chartView.volumeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setDisplayLeftYAxis(true);
        chartView.volumeBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        // Annotation size is 35 times the factor here, against 45 on the other indicator boards
        // and 20 on the two price boards.
        chartView.volumeBoard.setAnnotationSize(35.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setxMin(0);
        chartView.volumeBoard.setxMax(chartView.dataCount + 1);
        chartView.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setDisplayRightYAxis(false);
        chartView.volumeBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setxTxtLabel(xLabels);
        // Without a unit the plain annotation text is used. A unit "X" makes the text end in
        // "(X)".
        chartView.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(chartView.volumeUnit) ? "\u6210\u4ea4\u91cf" : "\u6210\u4ea4\u91cf(" + chartView.volumeUnit + ")");
        chartView.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setRightYAnnotation("");
        chartView.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.volumeBoard.setxAnnotation("");
        chartView.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart firstLine = new LineChart();
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        LineChart secondLine = new LineChart();
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        List yLabels = new ArrayList();
        // Only two labels, 0 and highVolume, so the axis shows its two ends and no steps between
        // them.
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) chartView.highVolume, DecimalRounding.toTwoDecimalString(chartView.highVolume)));
        chartView.volumeBoard.setLeftYTextLabel(yLabels);
        // The top gets one tenth of the volume range as headroom: highVolume 1000 and lowVolume
        // 200 give 1000 + 80 = 1080. The bottom stays at 0.
        chartView.volumeBoard.setLeftYAxisMax((float) (chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0));
        chartView.volumeBoard.setLeftYAxisMin(0.0F);
        chartView.volumeBoard.getCharts().clear();
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList();
        // Grid values split the span from lowVolume to the padded top into quarters. With the
        // numbers above, (1080 - 200) / 4 = 220, which gives 420, 640, 860 and 1080.
        gridValues.add(Float.valueOf((float) ((chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0 - chartView.lowVolume) / 4.0 + chartView.lowVolume)));
        gridValues.add(Float.valueOf((float) ((chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0 - chartView.lowVolume) / 2.0 + chartView.lowVolume)));
        gridValues.add(Float.valueOf((float) ((chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0 - chartView.lowVolume) / 4.0 * 3.0 + chartView.lowVolume)));
        gridValues.add(Float.valueOf((float) (chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0)));
        // dataCount is passed here instead of a fixed number. The colour resource is the one the
        // other indicator boards also give to their grids.
        ChartUtils.addMarkLines(gridPositions, gridValues, chartView.dataCount, chartView.highVolume + (chartView.highVolume - chartView.lowVolume) / 10.0, chartView.lowVolume, activity.getResources().getColor(2131427723), chartView.volumeBoard, false);
        // Bars are added first, followed by the two lines.
        chartView.volumeBoard.addChart(barChart, 0);
        chartView.volumeBoard.addChart(firstLine, 0);
        chartView.volumeBoard.addChart(secondLine, 0);
        chartView.volumeBoard.postInvalidate();
        // Swapping the container's child makes this the only board shown there. removeAllViews
        // drops any earlier indicator board, which stays alive in its field for reuse.
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.volumeBoard);
        // Like the other indicator draw methods, this makes the root VISIBLE. drawMainChart and
        // drawSubChart alone leave it hidden.
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws three point-marked lines on bollBoard against the max and min passed in by the caller.
     * The x range is fixed at 0 to 61 and does not use dataCount.
     */
    static void drawBollChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, List thirdLineData, ArrayList xLabels, double max, double min) {
        chartView.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setDisplayLeftYAxis(true);
        chartView.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setxMin(0);
        chartView.bollBoard.setxMax(61);
        chartView.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setDisplayRightYAxis(false);
        chartView.bollBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.bollBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.bollBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setxTxtLabel(xLabels);
        // The annotation text is fixed and does not follow any parameter of this method.
        chartView.bollBoard.setLeftYAnnotation("BOLL(26,2)");
        chartView.bollBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setRightYAnnotation("");
        chartView.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.bollBoard.setxAnnotation("");
        chartView.bollBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.bollBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // Each line gets point markers of 7 times the factor with an inner point colour, unlike
        // the unmarked lines on the price boards.
        LineChart firstLine = new LineChart();
        firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        firstLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart secondLine = new LineChart();
        secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        secondLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart thirdLine = new LineChart();
        thirdLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setLineColor(activity.getResources().getColor(2131427704));
        thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setDataSets(thirdLineData);
        thirdLine.setPointInColor(activity.getResources().getColor(2131427361));
        // Labels only at min and max, with no steps between them.
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        chartView.bollBoard.setLeftYTextLabel(yLabels);
        // With max 20 and min 10, the top becomes 20 + (20 - 10) / 10 = 21. If max equals min, no
        // headroom is added.
        chartView.bollBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        chartView.bollBoard.setLeftYAxisMin((float) min);
        chartView.bollBoard.getCharts().clear();
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList();
        // Grid values split the padded span from min to the top into quarters: (21 - 10) / 4 =
        // 2.75, which gives 12.75, 15.5, 18.25 and 21 for the example above.
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // The grid positions end at 60 here, while xMax is 61.
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (max - min) / 10.0 + max, min, activity.getResources().getColor(2131427723), chartView.bollBoard, true);
        chartView.bollBoard.addChart(firstLine, 0);
        chartView.bollBoard.addChart(secondLine, 0);
        chartView.bollBoard.addChart(thirdLine, 0);
        // Removing and then adding leaves exactly one child in the container: this board.
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.bollBoard);
        chartView.bollBoard.postInvalidate();
        // The root is invalidated here as well as the board. The other indicator methods only
        // invalidate their board.
        chartView.rootView.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout, scaling and grid arithmetic as drawBollChart, but on kdjBoard with its own
     * annotation text. Three marked lines, with labels only at min and max.
     */
    static void drawKdjChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, List thirdLineData, ArrayList xLabels, double max, double min) {
        chartView.kdjBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setDisplayLeftYAxis(true);
        chartView.kdjBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.kdjBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setxMin(0);
        chartView.kdjBoard.setxMax(61);
        chartView.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setDisplayRightYAxis(false);
        chartView.kdjBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.kdjBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.kdjBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setxTxtLabel(xLabels);
        chartView.kdjBoard.setLeftYAnnotation("KDJ(9, 3, 3)");
        chartView.kdjBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setRightYAnnotation("");
        chartView.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.kdjBoard.setxAnnotation("");
        chartView.kdjBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.kdjBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart firstLine = new LineChart();
        firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        firstLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart secondLine = new LineChart();
        secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        secondLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart thirdLine = new LineChart();
        thirdLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setLineColor(activity.getResources().getColor(2131427704));
        thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setDataSets(thirdLineData);
        thirdLine.setPointInColor(activity.getResources().getColor(2131427361));
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        chartView.kdjBoard.setLeftYTextLabel(yLabels);
        // Uses the same one-tenth headroom as drawBollChart, so max 100 and min 0 give a top of
        // 110 and grid values of 27.5, 55, 82.5 and 110.
        chartView.kdjBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        chartView.kdjBoard.setLeftYAxisMin((float) min);
        chartView.kdjBoard.getCharts().clear();
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList();
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (max - min) / 10.0 + max, min, activity.getResources().getColor(2131427723), chartView.kdjBoard, true);
        chartView.kdjBoard.addChart(firstLine, 0);
        chartView.kdjBoard.addChart(secondLine, 0);
        chartView.kdjBoard.addChart(thirdLine, 0);
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.kdjBoard);
        chartView.kdjBoard.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as drawBollChart on asiBoard, with two lines instead of three, a fixed x range
     * of 0 to 61, and labels at min and max.
     */
    static void drawAsiChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, ArrayList xLabels, double max, double min) {
        chartView.asiBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setDisplayLeftYAxis(true);
        chartView.asiBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.asiBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setxMin(0);
        chartView.asiBoard.setxMax(61);
        chartView.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setDisplayRightYAxis(false);
        chartView.asiBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.asiBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.asiBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setxTxtLabel(xLabels);
        chartView.asiBoard.setLeftYAnnotation("ASI(1,6)");
        chartView.asiBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setRightYAnnotation("");
        chartView.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.asiBoard.setxAnnotation("");
        chartView.asiBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.asiBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart firstLine = new LineChart();
        firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        firstLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart secondLine = new LineChart();
        secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        secondLine.setPointInColor(activity.getResources().getColor(2131427361));
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        chartView.asiBoard.setLeftYTextLabel(yLabels);
        chartView.asiBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        chartView.asiBoard.setLeftYAxisMin((float) min);
        chartView.asiBoard.getCharts().clear();
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList();
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (max - min) / 10.0 + max, min, activity.getResources().getColor(2131427723), chartView.asiBoard, true);
        // Only the two lines are added after the grid; there are no bars or reference lines here.
        chartView.asiBoard.addChart(firstLine, 0);
        chartView.asiBoard.addChart(secondLine, 0);
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.asiBoard);
        chartView.asiBoard.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws one line on biasBoard with reference lines at 0, -6 and 12, plus one at the axis top.
     * The caller's max and min set only the axis range, the top line and the lowest label.
     */
    static void drawBiasChart(StockChartView chartView, BaseActivity activity, List lineData, ArrayList xLabels, double max, double min) {
        chartView.biasBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setDisplayLeftYAxis(true);
        chartView.biasBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.biasBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setxMin(0);
        chartView.biasBoard.setxMax(61);
        chartView.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setDisplayRightYAxis(false);
        chartView.biasBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.biasBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.biasBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setxTxtLabel(xLabels);
        chartView.biasBoard.setLeftYAnnotation("%BIAS(12)");
        chartView.biasBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setRightYAnnotation("");
        chartView.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.biasBoard.setxAnnotation("");
        chartView.biasBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.biasBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart biasLine = new LineChart();
        biasLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        biasLine.setLineColor(activity.getResources().getColor(2131427702));
        biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        biasLine.setDataSets(lineData);
        biasLine.setPointInColor(activity.getResources().getColor(2131427361));
        // Four labels: min, then 0, -6 and 12, which are added whatever the range is. With min 0,
        // two labels share the value 0.
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(-6.0F, "-6"));
        yLabels.add(new DataTxtLabel(12.0F, "12"));
        chartView.biasBoard.setLeftYTextLabel(yLabels);
        // The top is max plus one tenth of the range, so max 15 and min -10 give 17.5.
        chartView.biasBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        chartView.biasBoard.setLeftYAxisMin((float) min);
        chartView.biasBoard.getCharts().clear();
        // horizontal reference lines at 0, -6, 12 and the top of the axis
        List zeroPoints = new ArrayList();
        // Each reference line is a two-point LineChart from x 0 to x 60 at a constant y, so it is
        // drawn across the board horizontally.
        zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
        zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
        LineChart zeroLine = new LineChart();
        zeroLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setLineColor(activity.getResources().getColor(2131427723));
        zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setDataSets(zeroPoints);
        List lowerPoints = new ArrayList();
        lowerPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
        lowerPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
        LineChart lowerLine = new LineChart();
        lowerLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        lowerLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setLineColor(activity.getResources().getColor(2131427723));
        lowerLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setDataSets(lowerPoints);
        List upperPoints = new ArrayList();
        upperPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
        upperPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
        LineChart upperLine = new LineChart();
        upperLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        upperLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        upperLine.setLineColor(activity.getResources().getColor(2131427723));
        upperLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        upperLine.setDataSets(upperPoints);
        List topPoints = new ArrayList();
        // This line sits at the computed axis top, 17.5 in the example above, so it moves with the
        // data, while the other three reference lines stay at fixed values.
        topPoints.add(new DataPoint("", 0.0F, (float) ((max - min) / 10.0 + max), 2));
        topPoints.add(new DataPoint("", 60.0F, (float) ((max - min) / 10.0 + max), 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // No grid values are passed here, only positions and bounds. The horizontal levels are
        // drawn by the four line charts above instead.
        ChartUtils.addMarkLines(gridPositions, null, 60, (max - min) / 10.0 + max, min, activity.getResources().getColor(2131427723), chartView.biasBoard, false);
        chartView.biasBoard.addChart(zeroLine, 0);
        chartView.biasBoard.addChart(lowerLine, 0);
        chartView.biasBoard.addChart(upperLine, 0);
        chartView.biasBoard.addChart(topLine, 0);
        // The data line is added after the four reference lines.
        chartView.biasBoard.addChart(biasLine, 0);
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.biasBoard);
        chartView.biasBoard.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the WR line on a fixed 0 to 110 scale, with reference lines at 20, 50, 80 and 110 and
     * four vertical lines, all built as LineCharts. It takes no max or min, because the scale does
     * not depend on the data.
     */
    static void drawWrChart(StockChartView chartView, BaseActivity activity, List lineData, ArrayList xLabels) {
        chartView.wrBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setDisplayLeftYAxis(true);
        chartView.wrBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.wrBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setxMin(0);
        chartView.wrBoard.setxMax(61);
        chartView.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setDisplayRightYAxis(false);
        chartView.wrBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setLeftLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.wrBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.wrBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setxTxtLabel(xLabels);
        chartView.wrBoard.setLeftYAnnotation("WR(30)");
        chartView.wrBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setRightYAnnotation("");
        chartView.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.wrBoard.setxAnnotation("");
        chartView.wrBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.wrBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart wrLine = new LineChart();
        wrLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        wrLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        wrLine.setLineColor(activity.getResources().getColor(2131427702));
        wrLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        wrLine.setDataSets(lineData);
        wrLine.setPointInColor(activity.getResources().getColor(2131427361));
        // Labels are fixed at 0, 20, 50, 80 and 100, whatever lineData holds.
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(20.0F, "20"));
        yLabels.add(new DataTxtLabel(50.0F, "50"));
        yLabels.add(new DataTxtLabel(80.0F, "80"));
        yLabels.add(new DataTxtLabel(100.0F, "100"));
        chartView.wrBoard.setLeftYTextLabel(yLabels);
        // 110 leaves ten units above the top label of 100, which matches the topLine drawn at 110.
        chartView.wrBoard.setLeftYAxisMax(110.0F);
        chartView.wrBoard.setLeftYAxisMin(0.0F);
        chartView.wrBoard.getCharts().clear();
        // horizontal reference lines at 20, 50, 80 and 110
        List lowPoints = new ArrayList();
        lowPoints.add(new DataPoint("", 0.0F, 20.0F, 2));
        lowPoints.add(new DataPoint("", 60.0F, 20.0F, 2));
        LineChart lowLine = new LineChart();
        lowLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        // The 20 line is drawn at a width of 1 times the factor, thinner than the 2 used for the
        // 50, 80 and 110 lines.
        lowLine.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
        lowLine.setLineColor(activity.getResources().getColor(2131427723));
        lowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowLine.setDataSets(lowPoints);
        List middlePoints = new ArrayList();
        middlePoints.add(new DataPoint("", 0.0F, 50.0F, 2));
        middlePoints.add(new DataPoint("", 60.0F, 50.0F, 2));
        LineChart middleLine = new LineChart();
        middleLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        middleLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        middleLine.setLineColor(activity.getResources().getColor(2131427723));
        middleLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        middleLine.setDataSets(middlePoints);
        List highPoints = new ArrayList();
        highPoints.add(new DataPoint("", 0.0F, 80.0F, 2));
        highPoints.add(new DataPoint("", 60.0F, 80.0F, 2));
        LineChart highLine = new LineChart();
        highLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        highLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        highLine.setLineColor(activity.getResources().getColor(2131427723));
        highLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        highLine.setDataSets(highPoints);
        List topPoints = new ArrayList();
        topPoints.add(new DataPoint("", 0.0F, 110.0F, 2));
        topPoints.add(new DataPoint("", 60.0F, 110.0F, 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // vertical grid lines
        for (int i = 0; i < gridPositions.size(); i++) {
            List verticalPoints = new ArrayList();
            LineChart verticalLine = new LineChart();
            // Each vertical line joins (x, 110) to (x, 0), for x at 15, 30, 45 and 60. This board
            // gets its vertical grid from these lines, since ChartUtils.addMarkLines is not called
            // here.
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 110.0F, 2));
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 0.0F, 2));
            verticalLine.setLineColor(activity.getResources().getColor(2131427723));
            verticalLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
            verticalLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            verticalLine.setDataSets(verticalPoints);
            chartView.wrBoard.addChart(verticalLine, 0);
        }
        // Vertical lines go in first, then the four horizontal lines, and wrLine last.
        chartView.wrBoard.addChart(lowLine, 0);
        chartView.wrBoard.addChart(middleLine, 0);
        chartView.wrBoard.addChart(highLine, 0);
        chartView.wrBoard.addChart(topLine, 0);
        chartView.wrBoard.addChart(wrLine, 0);
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.wrBoard);
        chartView.wrBoard.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws MACD on macdBoard: bars, two lines, and a wide line from ChartUtils.createWideLine.
     * Like the price boards, its x range is 0 to dataCount + 1, not the fixed 61 of the other
     * indicator boards.
     */
    static void drawMacdChart(StockChartView chartView, BaseActivity activity, List firstLineData, List secondLineData, List barData, ArrayList xLabels, double max, double min) {
        chartView.macdBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setDisplayLeftYAxis(true);
        chartView.macdBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        chartView.macdBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setxMin(0);
        chartView.macdBoard.setxMax(chartView.dataCount + 1);
        chartView.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setDisplayRightYAxis(false);
        chartView.macdBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        chartView.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        chartView.macdBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        chartView.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        chartView.macdBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setxTxtLabel(xLabels);
        chartView.macdBoard.setLeftYAnnotation("MACD(26, 12, 9)");
        chartView.macdBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setRightYAnnotation("");
        chartView.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        chartView.macdBoard.setxAnnotation("");
        chartView.macdBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        chartView.macdBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        // Bars get a minimum padding of 10 times the factor. drawVolumeChart sets no such padding
        // on its bars.
        barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart firstLine = new LineChart();
        firstLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.setLineColor(activity.getResources().getColor(2131427702));
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(firstLineData);
        firstLine.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart secondLine = new LineChart();
        secondLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.setLineColor(activity.getResources().getColor(2131427703));
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(secondLineData);
        secondLine.setPointInColor(activity.getResources().getColor(2131427361));
        // Labels at min, 0 and max. The 0 label falls inside the axis only when min is at or below
        // 0 and the padded top is at or above it.
        List yLabels = new ArrayList();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        chartView.macdBoard.setLeftYTextLabel(yLabels);
        // Example: max 2 and min -1 give a top of 2.3, and the grid then sits at -0.175, 0.65,
        // 1.475 and 2.3.
        chartView.macdBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        chartView.macdBoard.setLeftYAxisMin((float) min);
        chartView.macdBoard.getCharts().clear();
        List gridPositions = new ArrayList();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList();
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        gridValues.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        gridValues.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // dataCount is passed as the extent, so the grid follows the same slot count as the x
        // axis.
        ChartUtils.addMarkLines(gridPositions, gridValues, chartView.dataCount, (max - min) / 10.0 + max, min, activity.getResources().getColor(2131427723), chartView.macdBoard, true);
        // After addMarkLines, one more label with value 0 and empty text is added to the list the
        // board returns from getLeftYTextLabel.
        chartView.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
        // The wide line is sized from dataCount and added before the bars and lines.
        chartView.macdBoard.addChart(ChartUtils.createWideLine(chartView.dataCount, activity), 0);
        chartView.macdBoard.addChart(barChart, 0);
        chartView.macdBoard.addChart(firstLine, 0);
        chartView.macdBoard.addChart(secondLine, 0);
        chartView.boardContainer.removeAllViews();
        chartView.boardContainer.addView(chartView.macdBoard);
        chartView.macdBoard.postInvalidate();
        chartView.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests indicator data for the given period from techDayIndexUrl, with ErrorCodeHandler2
     * and DataJsonParser as handlers. The map holds code, factorFlag, category, the period as
     * "flag", and zipFlag "1".
     */
    public final void loadTechIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new ErrorCodeHandler2(this, activity), new DataJsonParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts a MacdLoadTask on the given result with no execute arguments. This method returns at
     * once and does not draw anything itself.
     */
    static void parseTechIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new MacdLoadTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Sends the same request map as loadTechIndex, but with SecondaryErrorHandler and
     * ExtraJsonParser as handlers.
     */
    public final void loadSecondaryIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new SecondaryErrorHandler(this, activity), new ExtraJsonParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts a BollLoadTask on the result and returns without waiting for it.
     */
    static void parseSecondaryIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new BollLoadTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Sends the same request map as loadTechIndex, paired with KdjRetryCallback and
     * KdjResponseParser.
     */
    public final void loadKdjIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new KdjRetryCallback(this, activity), new KdjResponseParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts a KdjLoadTask on the result and returns without waiting for it.
     */
    static void parseKdjIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new KdjLoadTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Unlike the other period-based loads, this one goes to kLineByDayUrl. Unlike the constructor
     * and reloadKLine, it includes category and the period as "flag".
     */
    public final void loadKLineByFlag(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.kLineByDayUrl, new SecondaryRetryCallback(this, activity), new SecondaryResponseParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Sends the constructor's request map again, with code, factorFlag and zipFlag only, handled
     * by ErrorRetryListener and ResponseParser. factorFlag is read now, so a changed value is
     * used.
     */
    public final void reloadKLine(BaseActivity activity) {
        new JSONObjectAsyncTasker(activity, UrlConstants.kLineByDayUrl, new ErrorRetryListener(this, activity), new ResponseParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, "1"})});
    }

    /**
     * Starts a KLineDataTask on the result and returns without waiting for it.
     */
    static void parseKLine(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new KLineDataTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Sends the same request map as loadTechIndex, paired with ErrorCodeHandler and
     * ResponseDecoder.
     */
    public final void loadDecodedIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new ErrorCodeHandler(this, activity), new ResponseDecoder(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts an IndexDataLoader on the result and returns without waiting for it.
     */
    static void parseDecodedIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new IndexDataLoader(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Sends the same request map as loadTechIndex, paired with RetryErrorHandler and
     * CompanyDataParser.
     */
    public final void loadCompanyIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new RetryErrorHandler(this, activity), new CompanyDataParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts a BiasDataTask on the result and returns without waiting for it.
     */
    static void parseCompanyIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new BiasDataTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Sends the same request map as loadTechIndex, paired with RetryOnErrorCallback and
     * ExtraDataParser.
     */
    public final void loadExtraIndex(BaseActivity activity, String period) {
        new JSONObjectAsyncTasker(activity, UrlConstants.techDayIndexUrl, new RetryOnErrorCallback(this, activity), new ExtraDataParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "factorFlag", "category", "flag", "zipFlag"}, new String[]{this.stockCode, this.factorFlag, this.category, period, "1"})});
    }

    /**
     * Starts a WrDataTask on the result and returns without waiting for it.
     */
    static void parseExtraIndex(StockChartView chartView, BaseActivity activity, JSONObject result) {
        new WrDataTask(chartView, result, activity).execute(new Void[0]);
    }

    /**
     * Reports whether setReady has been called on this instance.
     */
    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Only sets the flag. It does not redraw or load anything.
     */
    public final void setReady() {
        this.ready = true;
    }
}

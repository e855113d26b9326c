/*
 * Builds and fills a stock chart view for one stock code. The view has a main K-line board, a
 * timeshare board, and one swappable indicator board (volume, MACD, BOLL, KDJ, ASI, BIAS or WR)
 * held in a container. The constructor inflates the layout and then at once requests day K-line
 * data. The other load methods post the stock code plus the panel's factorFlag and category fields
 * to server URLs through JSONObjectAsyncTasker, passing this panel to each callback and parser.
 * Static start methods launch a background task for a parsed JSONObject. Static draw methods
 * configure a board from data lists and the panel's shared range fields; each indicator draw then
 * swaps its board into the container and reveals the root view.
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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * All state lives in package-private fields, and the drawing and task-starting steps are
 * package-private static methods that take the panel as their first argument. Listener, callback,
 * parser and task classes in this package can therefore read and update the same fields the draw
 * methods consume. The draw methods need those fields set beforehand: pointCount for x ranges,
 * maxPrice and minPrice for the K-line and timeshare scales, and maxVolume, minVolume and
 * volumeUnit for the volume board.
 */
public final class IndicatorPanel {

    /**
     * The main K-line and timeshare boards come from the inflated layout. The other seven are
     * created in code and appear only when a draw method puts one of them into boardContainer, one
     * at a time.
     */
    BaseBoard mainBoard, volumeBoard, macdBoard, bollBoard, kdjBoard;
    BaseBoard asiBoard, biasBoard, wrBoard, timeshareBoard;
    /**
     * Moving-average legend markers and captions above the main board; initViews colours them and
     * then hides all six.
     */
    CircleView ma5Dot, ma10Dot, ma30Dot;
    TextView ma5Label, ma10Label, ma30Label;
    /**
     * Captions paired with the three legend dots that initViews finds as volume_dot,
     * volume_ma10_dot and volume_ma30_dot. Those dots are local variables there, so only these
     * labels stay reachable through fields afterwards.
     */
    TextView legendLabel1, legendLabel2, legendLabel3;

    /**
     * Holds whichever indicator board was drawn last. Every indicator draw method empties it
     * before adding its own board, so these methods leave at most one board attached.
     */
    RelativeLayout boardContainer;
    View rootView;
    /**
     * Ten tab views located by the generated resource names kline_coditiontv0 to
     * kline_coditiontv9. Each one carries an IndexTabClickListener built with its own index.
     */
    TextView[] conditionTabs;

    /**
     * Sent as the code parameter in every request this class makes; it is set once, in the
     * constructor.
     */
    private String stockCode;

    /**
     * Starts false and is only set to true, through markReady; nothing in this class clears it.
     */
    private boolean ready;
    int selectedIndex = 0;
    /**
     * Sent as factorFlag with every request. Each load method reads it when it builds its
     * parameter map, so a change affects only requests started afterwards.
     */
    String factorFlag = "1";
    /**
     * Sent as category only with the six requests to techDayIndexUrl; the K-line and tick requests
     * leave it out.
     */
    String category = "0";
    int defaultPeriod = 1;
    int defaultTab = 3;
    String titleText, subtitleText, noteText;

    /**
     * The transparent overlay line that drawKLineBoard adds to the main board. Each call to
     * drawKLineBoard clears the board and stores a new LineChart here, so any earlier reference no
     * longer points at a chart on the board.
     */
    LineChart lineChart;

    List<String> records;

    /**
     * Number of x slots used by the main, timeshare, volume and MACD boards, whose x axis runs
     * from 0 to pointCount + 1. It starts at 0, which gives a range of 0 to 1, until
     * setDefaultPointCount or other code assigns it. The BOLL, KDJ, ASI, BIAS and WR boards ignore
     * it and use a fixed 0 to 61 range.
     */
    int pointCount = 0;

    /**
     * Price bounds read by drawKLineBoard and drawTimeshareBoard to build five evenly spaced axis
     * labels. They must be set before either method is called; when they are equal, all five
     * labels collapse to a single value.
     */
    double maxPrice;
    double minPrice;
    /**
     * Volume bounds read only by drawVolumeBoard. maxVolume is the top label and, with a tenth of
     * the range added, the axis top. minVolume anchors the grid values, while the axis itself
     * still starts at 0.
     */
    double maxVolume;
    double minVolume;
    /**
     * Unit text appended in parentheses to the volume axis caption. When CommonUtils.isEmpty
     * reports it empty, the caption carries no unit.
     */
    String volumeUnit;

    Handler handler;

    JSONObject cachedMinuteJson = null;
    JSONObject cachedDayJson = null;
    JSONObject cachedWeekJson = null;
    JSONObject cachedMonthJson = null;
    JSONObject cachedYearJson = null;
    JSONObject cachedQuoteJson = null;
    JSONObject cachedTimeshareJson = null;

    /**
     * Raw, untyped maps that initViews creates empty after the views are set up; anything stored
     * in them is unchecked at compile time.
     */
    HashMap klineCache;
    HashMap minuteCache;
    HashMap dayCache;
    HashMap weekCache;
    HashMap monthCache;
    HashMap yearCache;
    HashMap timeshareCache;

    /**
     * Stores the handler and stock code, builds the view tree, and then starts the first network
     * request, so a new panel is already loading when the constructor returns. The returned view
     * stays invisible until an indicator board is drawn.
     */
    public IndicatorPanel(BaseActivity parent, String code, Handler handler) {
        this.handler = handler;
        stockCode = code;
        // Must come before loadKLine. The draw methods need the boards and container that
        // initViews assigns, so the views must exist before any response handler that is given
        // this panel can run.
        initViews(parent);
        loadKLine(parent);
    }

    /**
     * Sets the x-range basis to 60 points. This matches the 60 passed to KLineChat and the fixed 0
     * to 60 span of the reference lines on the indicator boards. Boards that use pointCount then
     * get an x axis of 0 to 61.
     */
    static void setDefaultPointCount(IndicatorPanel panel) {
        panel.pointCount = 60;
    }

    /**
     * Returns the inflated layout root. It stays invisible until an indicator draw method makes it
     * visible, so callers can attach it early without an empty chart showing.
     */
    public final View getView() {
        return rootView;
    }

    /**
     * Inflates kline_chart_fin without a parent and looks up the boards, legend views and ten
     * tabs. It then creates the seven in-code indicator boards with the activity as context, and
     * finally the empty caches. If the layout lacks a legend or tab id, findViewById returns null
     * and the next call on that view throws NullPointerException, so the layout must contain every
     * such id used here.
     */
    private void initViews(BaseActivity parent) {
        LayoutInflater inflater = LayoutInflater.from(parent);
        rootView = inflater.inflate(R.layout.kline_chart_fin, null);
        // Hidden at first, and only the indicator draw methods make it visible again, so a panel
        // whose data never arrives stays blank.
        rootView.setVisibility(View.INVISIBLE);

        mainBoard = (BaseBoard) rootView.findViewById(R.id.kline_chat);
        timeshareBoard = (BaseBoard) rootView.findViewById(R.id.kline_timeshare);
        boardContainer = (RelativeLayout) rootView.findViewById(R.id.kline_chartcontainer);

        // Created in code with a null attribute set. Unlike mainBoard, these boards are not in the
        // view tree until a draw method adds one to boardContainer.
        volumeBoard = new BaseBoard(parent, null);
        macdBoard = new BaseBoard(parent, null);
        bollBoard = new BaseBoard(parent, null);
        kdjBoard = new BaseBoard(parent, null);
        asiBoard = new BaseBoard(parent, null);
        biasBoard = new BaseBoard(parent, null);
        wrBoard = new BaseBoard(parent, null);

        // The three volume legend dots are kept only in locals, so after this method they can be
        // reached only through the view tree.
        CircleView dot1 = (CircleView) rootView.findViewById(R.id.volume_dot);
        legendLabel1 = (TextView) rootView.findViewById(R.id.volume_lable);
        CircleView dot2 = (CircleView) rootView.findViewById(R.id.volume_ma10_dot);
        legendLabel2 = (TextView) rootView.findViewById(R.id.volume_ma10_lable);
        CircleView dot3 = (CircleView) rootView.findViewById(R.id.volume_ma30_dot);
        legendLabel3 = (TextView) rootView.findViewById(R.id.volume_ma30_lable);

        // Both legend rows reuse the colours kline_ma5, kline_ma10 and kline_ma30. The indicator
        // draw methods also use these colours for their first, second and third data lines.
        dot1.setColor(parent.getResources().getColor(R.color.kline_ma5));
        dot2.setColor(parent.getResources().getColor(R.color.kline_ma10));
        dot3.setColor(parent.getResources().getColor(R.color.kline_ma30));

        ma5Dot = (CircleView) rootView.findViewById(R.id.ma5_dot);
        ma5Label = (TextView) rootView.findViewById(R.id.ma5_lable);
        ma10Dot = (CircleView) rootView.findViewById(R.id.ma10_dot);
        ma10Label = (TextView) rootView.findViewById(R.id.ma10_lable);
        ma30Dot = (CircleView) rootView.findViewById(R.id.ma30_dot);
        ma30Label = (TextView) rootView.findViewById(R.id.ma30_lable);

        ma5Dot.setColor(parent.getResources().getColor(R.color.kline_ma5));
        ma10Dot.setColor(parent.getResources().getColor(R.color.kline_ma10));
        ma30Dot.setColor(parent.getResources().getColor(R.color.kline_ma30));

        // Placeholder captions with dashes where a value would go. The first two read as 5-day and
        // 10-day averages, while the third uses the MA30 form.
        ma5Label.setText("5日平均 -- ");
        ma10Label.setText("10日平均 -- ");
        ma30Label.setText("MA30 -- ");

        // Every legend dot and caption starts GONE, so they take no layout space until other code
        // shows them.
        ma30Label.setVisibility(View.GONE);
        ma5Label.setVisibility(View.GONE);
        ma10Label.setVisibility(View.GONE);
        ma5Dot.setVisibility(View.GONE);
        ma10Dot.setVisibility(View.GONE);
        ma30Dot.setVisibility(View.GONE);
        legendLabel3.setVisibility(View.GONE);
        legendLabel1.setVisibility(View.GONE);
        legendLabel2.setVisibility(View.GONE);
        dot1.setVisibility(View.GONE);
        dot2.setVisibility(View.GONE);
        dot3.setVisibility(View.GONE);

        // Exactly ten tabs; the loop below assumes that the ids kline_coditiontv0 through
        // kline_coditiontv9 all exist.
        conditionTabs = new TextView[10];

        for (int tabIndex = 0; tabIndex < conditionTabs.length; tabIndex++) {
            // getIdentifier resolves the id by name at runtime and returns 0 when no such id
            // exists. In that case findViewById returns null, and the following setVisibility or
            // setOnClickListener call throws.
            conditionTabs[tabIndex] = (TextView) rootView.findViewById(parent.getResources()
                    .getIdentifier("kline_coditiontv" + tabIndex, "id", parent.getPackageName()));
            // Only tabs 0 and 1 stay visible. Indexes 2 to 9 are hidden but still receive a click
            // listener built with this panel, their index and the activity.
            if (tabIndex > 1) {
                conditionTabs[tabIndex].setVisibility(View.GONE);
            }
            conditionTabs[tabIndex].setOnClickListener(new IndexTabClickListener(this, tabIndex, parent));
        }

        // Tabs 1 and 3 get the skin colour that ChartUtils.getSkinColorId returns for the suffix
        // _ipo_ps_toptc; the other tabs keep the text colour from the layout.
        conditionTabs[1].setTextColor(ChartUtils.getSkinColorId(parent, "_ipo_ps_toptc"));
        conditionTabs[3].setTextColor(ChartUtils.getSkinColorId(parent, "_ipo_ps_toptc"));

        // The seven caches start empty for every new panel, and each panel has its own instances.
        klineCache = new HashMap();
        minuteCache = new HashMap();
        dayCache = new HashMap();
        monthCache = new HashMap();
        yearCache = new HashMap();
        timeshareCache = new HashMap();
        weekCache = new HashMap();
    }

    /**
     * Sets up the main board's axes, colours and scaled text sizes, and builds five price labels
     * from the panel's minPrice and maxPrice. It then adds grid lines, the candlestick chart and a
     * transparent line chart, and requests a redraw. Unlike the indicator draw methods, it does
     * not touch boardContainer or the root view's visibility, and it attaches no touch listener.
     */
    static void drawKLineBoard(IndicatorPanel panel, BaseActivity activity, ArrayList xLabels, List klineData) {
        panel.mainBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setDisplayLeftYAxis(true);
        panel.mainBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.mainBoard.setAnnotationSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setxMin(0);
        // The x axis runs from 0 to pointCount + 1, which leaves one spare slot past the last
        // point; with the default of 60 that is 0 to 61.
        panel.mainBoard.setxMax(panel.pointCount + 1);
        panel.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setDisplayRightYAxis(false);
        panel.mainBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        panel.mainBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setxTxtLabel(xLabels);
        panel.mainBoard.setLeftYAnnotation("");
        panel.mainBoard.setRightYAnnotation("");
        panel.mainBoard.setxAnnotation("");
        panel.mainBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.mainBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.mainBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.mainBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.mainBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.mainBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.mainBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.mainBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.mainBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        // five evenly spaced price labels between the low and the high
        double step = (panel.maxPrice - panel.minPrice) / 4.0;
        List yLabels = new ArrayList<>();
        List gridValues = new ArrayList<>();
        // Label i sits at minPrice + i * step, so the first label is the low and the fifth is the
        // high. For example, minPrice 10 and maxPrice 12 give step 0.5 and labels 10, 10.5, 11,
        // 11.5 and 12; the same values feed gridValues.
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step),
                    DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
            gridValues.add(Float.valueOf((float) (panel.minPrice + i * step)));
        }
        // Clearing the charts before adding anything keeps repeated calls from stacking old
        // candlestick and overlay charts on the board.
        panel.mainBoard.getCharts().clear();
        // top and bottom are read back from the float labels, not from maxPrice and minPrice, so
        // they carry the labels' float rounding.
        float top = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float bottom = ((DataTxtLabel) yLabels.get(0)).getValue();
        // The axis top gets 1/80 of the top label as headroom, and the bottom gets none; a top of
        // 12 gives an axis max of 12 + 0.15 = 12.15. A negative top lowers the max instead,
        // because the padding takes the label's sign.
        panel.mainBoard.setLeftYAxisMax(top / 80.0F + top);
        panel.mainBoard.setLeftYAxisMin(bottom);
        // Four vertical grid positions at 15, 30, 45 and 61, where the indicator boards end at 60.
        // They are passed along with the five label values, a count of 61 and the label-derived
        // top and bottom.
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(61.0F));
        ChartUtils.addMarkLines(gridPositions, gridValues, 61, top, bottom,
                activity.getResources().getColor(R.color.chart_axis), panel.mainBoard, true);
        panel.mainBoard.setLeftYTextLabel(yLabels);
        // The candlestick chart is built with 60 regardless of pointCount. It takes its down and
        // up colours from resources and a unit width of 15.
        KLineChat kLineChat = new KLineChat(60);
        kLineChat.setDownColor(activity.getResources().getColor(R.color.kline_down));
        kLineChat.setUpColor(activity.getResources().getColor(R.color.kline_up));
        kLineChat.setDatasets(klineData);
        kLineChat.setUnitWidth(15.0F);
        panel.mainBoard.addChart(kLineChat, 0);
        // Alpha 0 makes this line invisible when drawn. Because it is stored in the
        // package-private lineChart field, other classes in the package can reach it after this
        // method returns.
        panel.lineChart = new LineChart();
        panel.lineChart.setLineColor(activity.getResources().getColor(R.color.kline_cross_line));
        panel.lineChart.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        panel.lineChart.setAlphaValue(0);
        panel.mainBoard.addChart(panel.lineChart, 0);
        panel.mainBoard.postInvalidate();
    }

    /**
     * Configures the timeshare board with timeshare_color for every axis, label and annotation
     * colour, and builds five price labels from minPrice and maxPrice. It plots the points as one
     * line, adds a second invisible line and attaches a KlineTouchListener. It leaves
     * boardContainer and visibility unchanged.
     */
    static void drawTimeshareBoard(IndicatorPanel panel, BaseActivity activity, List points, ArrayList xLabels,
            List infoList) {
        panel.timeshareBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setDisplayLeftYAxis(false);
        panel.timeshareBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.timeshareBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setxMin(0);
        panel.timeshareBoard.setxMax(panel.pointCount + 1);
        panel.timeshareBoard.setDisplayRightYAxis(false);
        panel.timeshareBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        panel.timeshareBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setxTxtLabel(xLabels);
        panel.timeshareBoard.setLeftYAnnotation("");
        panel.timeshareBoard.setRightYAnnotation("");
        panel.timeshareBoard.setxAnnotation("");
        panel.timeshareBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.timeshareBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setRightYlabelColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setxAxisColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setXlabelColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setRightYAxisColor(activity.getResources().getColor(R.color.timeshare_color));
        panel.timeshareBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.timeshare_color));
        // Same five-step scale as the main board: step is a quarter of the price range, so the
        // labels run from minPrice to maxPrice. No grid values are collected here.
        double step = (panel.maxPrice - panel.minPrice) / 4.0;
        List yLabels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step),
                    DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
        }
        float top = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float bottom = ((DataTxtLabel) yLabels.get(0)).getValue();
        // Headroom here is 1/20 of the top label, larger than the main board's 1/80; a top of 12
        // gives 12 + 0.6 = 12.6.
        panel.timeshareBoard.setLeftYAxisMax(top + top / 20.0F);
        panel.timeshareBoard.setLeftYAxisMin(bottom);
        // The charts are cleared after the labels and range are set but before any chart is added,
        // so only the two lines from this call remain.
        panel.timeshareBoard.getCharts().clear();
        panel.timeshareBoard.setLeftYTextLabel(yLabels);
        LineChart priceLine = new LineChart();
        priceLine.setLineColor(activity.getResources().getColor(R.color.timeshare_color));
        priceLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        priceLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        priceLine.setDataSets(points);
        panel.timeshareBoard.addChart(priceLine, 0);
        // A second line with no data set here and alpha 0. Both it and priceLine are handed to the
        // touch listener below.
        LineChart crossLine = new LineChart();
        panel.timeshareBoard.addChart(crossLine, 0);
        crossLine.setLineColor(activity.getResources().getColor(R.color.kline_cross_line));
        crossLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        crossLine.setAlphaValue(0);
        panel.timeshareBoard.postInvalidate();
        // The listener is replaced on every call and receives this call's price line, labels,
        // overlay line and infoList, so touches work with the most recently drawn data.
        panel.timeshareBoard.setOnTouchListener(new KlineTouchListener(panel, priceLine, yLabels, crossLine, infoList));
    }

    /**
     * Builds the volume board: a bar chart from bars, labels at 0 and maxVolume, an axis from 0 to
     * maxVolume plus a tenth of the volume range, and four grid lines. It then shows this board as
     * the only one in boardContainer and makes the root view visible.
     */
    static void drawVolumeBoard(IndicatorPanel panel, BaseActivity activity, List bars, ArrayList xLabels) {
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
        panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.volumeBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.volumeBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setxTxtLabel(xLabels);
        // The caption is the word for volume, followed by volumeUnit in parentheses when one is
        // set.
        panel.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(panel.volumeUnit) ? "成交量"
                : "成交量(" + panel.volumeUnit + ")");
        panel.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setRightYAnnotation("");
        panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.volumeBoard.setxAnnotation("");
        panel.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        BarChart barChart = new BarChart();
        barChart.setDatasets(bars);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Only two labels: 0 and maxVolume formatted with DecimalRounding.toTwoDecimalString.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) panel.maxVolume, DecimalRounding.toTwoDecimalString(panel.maxVolume)));
        panel.volumeBoard.setLeftYTextLabel(yLabels);
        // The top padding is a tenth of the range between maxVolume and minVolume, not a tenth of
        // maxVolume; 1000 and 200 give 1000 + 80 = 1080. When the two are equal there is no
        // padding, and the top equals maxVolume.
        panel.volumeBoard.setLeftYAxisMax((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0));
        panel.volumeBoard.setLeftYAxisMin(0.0F);
        panel.volumeBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        // The grid values split the span from minVolume to the padded top into quarters. With 200
        // and 1080 that span is 880, giving 420, 640, 860 and 1080. They are measured from
        // minVolume, while the axis starts at 0.
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 4.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 2.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0
                - panel.minVolume) / 4.0 * 3.0 + panel.minVolume)));
        gridValues.add(Float.valueOf((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0)));
        // The count passed here is pointCount and the final flag is false, whereas the main, BOLL,
        // KDJ, ASI and MACD boards pass true.
        ChartUtils.addMarkLines(gridPositions, gridValues, panel.pointCount,
                panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0, panel.minVolume,
                activity.getResources().getColor(R.color.chart_grid), panel.volumeBoard, false);
        panel.volumeBoard.addChart(barChart, 0);
        panel.volumeBoard.postInvalidate();
        // removeAllViews drops whichever indicator board was shown before, so switching indicators
        // never stacks boards. The root view becomes visible only after the new board is in place.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.volumeBoard);
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Plots three line series with the caller's minValue and maxValue, ignoring the panel's price
     * fields. It then swaps this board into boardContainer, invalidates both the board and the
     * root view, and shows the root view.
     */
    static void drawBollBoard(IndicatorPanel panel, BaseActivity activity, List upperData, List middleData,
            List lowerData, ArrayList xLabels, double maxValue, double minValue) {
        panel.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setDisplayLeftYAxis(true);
        panel.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setxMin(0);
        // Fixed x range of 0 to 61 regardless of pointCount, matching the grid count of 60 passed
        // further down.
        panel.bollBoard.setxMax(61);
        panel.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setDisplayRightYAxis(false);
        panel.bollBoard.setRightLabelPadding((int) (50.0F * AppConfig.getThirdScreenWidth()));
        panel.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.bollBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.bollBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.bollBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setxTxtLabel(xLabels);
        panel.bollBoard.setLeftYAnnotation("BOLL(26,2)");
        panel.bollBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setRightYAnnotation("");
        panel.bollBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.bollBoard.setxAnnotation("");
        panel.bollBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // The three series use the kline_ma5, kline_ma10 and kline_ma30 colours in that order,
        // with the same point size, line width and label text size.
        LineChart upperLine = new LineChart();
        upperLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        upperLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        upperLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        upperLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        upperLine.setDataSets(upperData);
        upperLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart middleLine = new LineChart();
        middleLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        middleLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        middleLine.setLineColor(activity.getResources().getColor(R.color.kline_ma10));
        middleLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        middleLine.setDataSets(middleData);
        middleLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart lowerLine = new LineChart();
        lowerLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        lowerLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setLineColor(activity.getResources().getColor(R.color.kline_ma30));
        lowerLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setDataSets(lowerData);
        lowerLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        // Only the minimum and maximum values get labels, each formatted with
        // DecimalRounding.toTwoDecimalString.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.bollBoard.setLeftYTextLabel(yLabels);
        // The axis top adds a tenth of the range: minValue 50 and maxValue 100 give 105. When min
        // equals max, the top equals the bottom and the axis has zero height.
        panel.bollBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.bollBoard.setLeftYAxisMin((float) minValue);
        panel.bollBoard.getCharts().clear();
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        List gridValues = new ArrayList<>();
        // The grid values are quarter points of the padded span. With 50 and 105 the span is 55,
        // giving 63.75, 77.5, 91.25 and 105. The same inline formula is repeated in the KDJ, ASI
        // and MACD methods rather than shared.
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 2.0 + minValue)));
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
                + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue,
                minValue, activity.getResources().getColor(R.color.chart_grid), panel.bollBoard, true);
        panel.bollBoard.addChart(upperLine, 0);
        panel.bollBoard.addChart(middleLine, 0);
        panel.bollBoard.addChart(lowerLine, 0);
        // Besides invalidating its board, this method also requests a redraw of the root view,
        // which the other indicator draw methods do not do.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.bollBoard);
        panel.bollBoard.postInvalidate();
        panel.rootView.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Same setup as drawBollBoard, with the three series kData, dData and jData and the caption
     * KDJ(9, 3, 3). The scale and grid come from the caller's minValue and maxValue, not from the
     * panel fields.
     */
    static void drawKdjBoard(IndicatorPanel panel, BaseActivity activity, List kData, List dData, List jData,
            ArrayList xLabels, double maxValue, double minValue) {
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
        panel.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.kdjBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.kdjBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.kdjBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.kdjBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.kdjBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setxTxtLabel(xLabels);
        panel.kdjBoard.setLeftYAnnotation("KDJ(9, 3, 3)");
        panel.kdjBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setRightYAnnotation("");
        panel.kdjBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.kdjBoard.setxAnnotation("");
        panel.kdjBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.kdjBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.kdjBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // The K, D and J lines take the first, second and third shared colours, so they match the
        // legend dot colours set in initViews.
        LineChart kLine = new LineChart();
        kLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        kLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        kLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        kLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        kLine.setDataSets(kData);
        kLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart dLine = new LineChart();
        dLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        dLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        dLine.setLineColor(activity.getResources().getColor(R.color.kline_ma10));
        dLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        dLine.setDataSets(dData);
        dLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart jLine = new LineChart();
        jLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        jLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        jLine.setLineColor(activity.getResources().getColor(R.color.kline_ma30));
        jLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        jLine.setDataSets(jData);
        jLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.kdjBoard.setLeftYTextLabel(yLabels);
        // Padded top and grid quarters follow the same arithmetic as the BOLL board; for example,
        // minValue 0 and maxValue 100 give a top of 110 and grid values 27.5, 55, 82.5 and 110.
        panel.kdjBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.kdjBoard.setLeftYAxisMin((float) minValue);
        panel.kdjBoard.getCharts().clear();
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
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue,
                minValue, activity.getResources().getColor(R.color.chart_grid), panel.kdjBoard, true);
        panel.kdjBoard.addChart(kLine, 0);
        panel.kdjBoard.addChart(dLine, 0);
        panel.kdjBoard.addChart(jLine, 0);
        // Replaces whatever indicator board was showing, then redraws and reveals the root view.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.kdjBoard);
        panel.kdjBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Two series, asiData and asitData, with the caption ASI(1,6). Otherwise this board is set up
     * like the BOLL and KDJ boards, including the fixed 0 to 61 x range.
     */
    static void drawAsiBoard(IndicatorPanel panel, BaseActivity activity, List asiData, List asitData,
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
        panel.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.asiBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.asiBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.asiBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.asiBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.asiBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setxTxtLabel(xLabels);
        panel.asiBoard.setLeftYAnnotation("ASI(1,6)");
        panel.asiBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setRightYAnnotation("");
        panel.asiBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.asiBoard.setxAnnotation("");
        panel.asiBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.asiBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.asiBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart asiLine = new LineChart();
        asiLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        asiLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        asiLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        asiLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        asiLine.setDataSets(asiData);
        asiLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart asitLine = new LineChart();
        asitLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        asitLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        asitLine.setLineColor(activity.getResources().getColor(R.color.kline_ma10));
        asitLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        asitLine.setDataSets(asitData);
        asitLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel((float) maxValue, DecimalRounding.toTwoDecimalString(maxValue)));
        panel.asiBoard.setLeftYTextLabel(yLabels);
        // Same padding rule: the axis top is maxValue plus a tenth of the range, and the axis
        // bottom is minValue itself.
        panel.asiBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.asiBoard.setLeftYAxisMin((float) minValue);
        panel.asiBoard.getCharts().clear();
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
        ChartUtils.addMarkLines(gridPositions, gridValues, 60, (maxValue - minValue) / 10.0 + maxValue,
                minValue, activity.getResources().getColor(R.color.chart_grid), panel.asiBoard, true);
        panel.asiBoard.addChart(asiLine, 0);
        panel.asiBoard.addChart(asitLine, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.asiBoard);
        panel.asiBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Plots a single biasData line over four horizontal reference lines at 0, -6, 12 and the
     * padded axis top. The left axis runs from minValue to maxValue plus a tenth of the range.
     */
    static void drawBiasBoard(IndicatorPanel panel, BaseActivity activity, List biasData, ArrayList xLabels,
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
        panel.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.biasBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.biasBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.biasBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.biasBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.biasBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setxTxtLabel(xLabels);
        panel.biasBoard.setLeftYAnnotation("%BiAS(12)");
        panel.biasBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setRightYAnnotation("");
        panel.biasBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.biasBoard.setxAnnotation("");
        panel.biasBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.biasBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.biasBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart biasLine = new LineChart();
        biasLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        biasLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        biasLine.setDataSets(biasData);
        biasLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        // The labels are minValue plus fixed marks at 0, -6 and 12, and maxValue gets no label. If
        // minValue is above -6, or the padded top is below 12, some fixed marks fall outside the
        // axis range.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) minValue, DecimalRounding.toTwoDecimalString(minValue)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(-6.0F, "-6"));
        yLabels.add(new DataTxtLabel(12.0F, "12"));
        panel.biasBoard.setLeftYTextLabel(yLabels);
        panel.biasBoard.setLeftYAxisMax((float) ((maxValue - minValue) / 10.0 + maxValue));
        panel.biasBoard.setLeftYAxisMin((float) minValue);
        panel.biasBoard.getCharts().clear();
        // horizontal reference lines at 0, -6, 12 and the top of the axis
        List zeroPoints = new ArrayList<>();
        // Each reference line is two DataPoints, at x 0 and x 60, sharing one y value, which gives
        // a horizontal segment across the fixed x range.
        zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
        zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
        LineChart zeroLine = new LineChart();
        zeroLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setDataSets(zeroPoints);
        List lowerPoints = new ArrayList<>();
        lowerPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
        lowerPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
        LineChart lowerLine = new LineChart();
        lowerLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        lowerLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        lowerLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowerLine.setDataSets(lowerPoints);
        List upperPoints = new ArrayList<>();
        upperPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
        upperPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
        LineChart upperLine = new LineChart();
        upperLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        upperLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        upperLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        upperLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        upperLine.setDataSets(upperPoints);
        List topPoints = new ArrayList<>();
        // The top line follows the padded axis maximum: minValue -10 and maxValue 20 give 20 + 3 =
        // 23.
        topPoints.add(new DataPoint("", 0.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
        topPoints.add(new DataPoint("", 60.0F, (float) ((maxValue - minValue) / 10.0 + maxValue), 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // The grid values are null here, unlike on the other indicator boards, and the flag is
        // false; the horizontal marks come from the four reference lines.
        ChartUtils.addMarkLines(gridPositions, null, 60, (maxValue - minValue) / 10.0 + maxValue,
                minValue, activity.getResources().getColor(R.color.chart_grid), panel.biasBoard, false);
        // The reference lines are added before biasLine, all at index 0.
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
     * Plots wrData on a fixed 0 to 110 axis with labels at 0, 20, 50, 80 and 100 and horizontal
     * lines at 20, 50, 80 and 110. Four vertical lines are built here instead of through
     * ChartUtils.addMarkLines. The data's own range has no effect on the scale.
     */
    static void drawWrBoard(IndicatorPanel panel, BaseActivity activity, List wrData, ArrayList xLabels) {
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
        panel.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setLeftLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.wrBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.wrBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.wrBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.wrBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.wrBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setxTxtLabel(xLabels);
        panel.wrBoard.setLeftYAnnotation("WR(30)");
        panel.wrBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setRightYAnnotation("");
        panel.wrBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.wrBoard.setxAnnotation("");
        panel.wrBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.wrBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.wrBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        LineChart wrLine = new LineChart();
        wrLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        wrLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        wrLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        wrLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        wrLine.setDataSets(wrData);
        wrLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(20.0F, "20"));
        yLabels.add(new DataTxtLabel(50.0F, "50"));
        yLabels.add(new DataTxtLabel(80.0F, "80"));
        yLabels.add(new DataTxtLabel(100.0F, "100"));
        panel.wrBoard.setLeftYTextLabel(yLabels);
        // The axis runs to 110, so the 100 label sits below the top line. Values above 110 or
        // below 0 lie outside the axis.
        panel.wrBoard.setLeftYAxisMax(110.0F);
        panel.wrBoard.setLeftYAxisMin(0.0F);
        panel.wrBoard.getCharts().clear();
        // horizontal reference lines at 20, 50, 80 and 110
        List level20Points = new ArrayList<>();
        // The 20 line is drawn at width 1, thinner than the 50, 80 and top lines, which use width
        // 2.
        level20Points.add(new DataPoint("", 0.0F, 20.0F, 2));
        level20Points.add(new DataPoint("", 60.0F, 20.0F, 2));
        LineChart level20Line = new LineChart();
        level20Line.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        level20Line.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
        level20Line.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        level20Line.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        level20Line.setDataSets(level20Points);
        List level50Points = new ArrayList<>();
        level50Points.add(new DataPoint("", 0.0F, 50.0F, 2));
        level50Points.add(new DataPoint("", 60.0F, 50.0F, 2));
        LineChart level50Line = new LineChart();
        level50Line.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        level50Line.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        level50Line.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        level50Line.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        level50Line.setDataSets(level50Points);
        List level80Points = new ArrayList<>();
        level80Points.add(new DataPoint("", 0.0F, 80.0F, 2));
        level80Points.add(new DataPoint("", 60.0F, 80.0F, 2));
        LineChart level80Line = new LineChart();
        level80Line.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        level80Line.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        level80Line.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        level80Line.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        level80Line.setDataSets(level80Points);
        List topPoints = new ArrayList<>();
        topPoints.add(new DataPoint("", 0.0F, 110.0F, 2));
        topPoints.add(new DataPoint("", 60.0F, 110.0F, 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List gridPositions = new ArrayList<>();
        gridPositions.add(Float.valueOf(15.0F));
        gridPositions.add(Float.valueOf(30.0F));
        gridPositions.add(Float.valueOf(45.0F));
        gridPositions.add(Float.valueOf(60.0F));
        // vertical grid lines
        for (int i = 0; i < gridPositions.size(); i++) {
            List verticalPoints = new ArrayList<>();
            LineChart verticalLine = new LineChart();
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 110.0F, 2));
            verticalPoints.add(new DataPoint("", ((Float) gridPositions.get(i)).floatValue(), 0.0F, 2));
            verticalLine.setLineColor(activity.getResources().getColor(R.color.chart_grid));
            verticalLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
            verticalLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            verticalLine.setDataSets(verticalPoints);
            panel.wrBoard.addChart(verticalLine, 0);
        }
        panel.wrBoard.addChart(level20Line, 0);
        panel.wrBoard.addChart(level50Line, 0);
        panel.wrBoard.addChart(level80Line, 0);
        panel.wrBoard.addChart(topLine, 0);
        panel.wrBoard.addChart(wrLine, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.wrBoard);
        panel.wrBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Combines a MACD bar chart with two lines, difData and deaData. It uses the panel's
     * pointCount for the x range and grid count, but the caller's minValue and maxValue for the y
     * axis, then swaps the board in and shows the root view.
     */
    static void drawMacdBoard(IndicatorPanel panel, BaseActivity activity, List difData, List deaData, List macdBars,
            ArrayList xLabels, double maxValue, double minValue) {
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
        panel.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setLeftYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.macdBoard.setRightYAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.macdBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setLeftYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setRightYlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setxAxisColor(activity.getResources().getColor(R.color.chart_axis));
        panel.macdBoard.setXlabelColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setxTxtLabel(xLabels);
        panel.macdBoard.setLeftYAnnotation("MACD(26, 12, 9)");
        panel.macdBoard.setLeftYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setRightYAnnotation("");
        panel.macdBoard.setRightYAnnotationColor(activity.getResources().getColor(R.color.chart_label_text));
        panel.macdBoard.setxAnnotation("");
        panel.macdBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        BarChart barChart = new BarChart();
        barChart.setDatasets(macdBars);
        // This is the only bar chart here that sets a minimum bar padding; the volume bars use the
        // BarChart defaults.
        barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart difLine = new LineChart();
        difLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        difLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        difLine.setLineColor(activity.getResources().getColor(R.color.kline_ma5));
        difLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        difLine.setDataSets(difData);
        difLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        LineChart deaLine = new LineChart();
        deaLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        deaLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        deaLine.setLineColor(activity.getResources().getColor(R.color.kline_ma10));
        deaLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        deaLine.setDataSets(deaData);
        deaLine.setPointInColor(activity.getResources().getColor(R.color.line_point_in));
        // The labels mark minValue, 0 and maxValue; 0 gets a label even when it lies outside
        // minValue to maxValue.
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
        gridValues.add(Float.valueOf((float) (((maxValue - minValue) / 10.0 + maxValue - minValue) / 4.0 * 3.0
                + minValue)));
        gridValues.add(Float.valueOf((float) ((maxValue - minValue) / 10.0 + maxValue)));
        // Unlike the BOLL, KDJ and ASI boards, the grid count here is pointCount rather than a
        // fixed 60.
        ChartUtils.addMarkLines(gridPositions, gridValues, panel.pointCount,
                (maxValue - minValue) / 10.0 + maxValue, minValue,
                activity.getResources().getColor(R.color.chart_grid), panel.macdBoard, true);
        // After setLeftYTextLabel, one more label, at 0 with empty text, is appended to the list
        // the board returns.
        panel.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
        // A line from ChartUtils.createWideLine, sized by pointCount, is added before the bars and
        // the two data lines.
        panel.macdBoard.addChart(ChartUtils.createWideLine(panel.pointCount, activity), 0);
        panel.macdBoard.addChart(barChart, 0);
        panel.macdBoard.addChart(difLine, 0);
        panel.macdBoard.addChart(deaLine, 0);
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.macdBoard);
        panel.macdBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests day K-line data from usStockDayKLineUrl. The parameters are the stock code,
     * factorFlag, the user id read from shared preferences (file USER_INFO, key USER_ID),
     * changeKLineFlag "2" and zipFlag "1". MaResultCallback and KlineParser2 receive this panel
     * and the activity. The constructor calls it, so every new panel issues this request once on
     * creation.
     */
    public final void loadKLine(BaseActivity parent) {
        new JSONObjectAsyncTasker(parent, UrlConstants.usStockDayKLineUrl, new MaResultCallback(this, parent), new KlineParser2(this, parent), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "userId", "changeKLineFlag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, SharedPrefsUtil.getString2(parent.getApplicationContext(), "USER_INFO", "USER_ID"), "2", "1"})});
    }

    /**
     * Posts code, factorFlag, category, the given flag and zipFlag "1" to techDayIndexUrl, with
     * VDataCallback and VDataParser holding this panel. loadTrend, loadMinuteTrend, loadWeekData,
     * loadMonthData and loadYearData send the same parameter names to the same URL; only the flag
     * argument and the callback and parser classes differ.
     */
    public final void loadIndicator(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new VDataCallback(this, parent), new VDataParser(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Package-private and static, so any class in this package can start a MacdLoadTask2 for a
     * given panel and response object; each call builds a new task.
     */
    static void startIndicatorTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new MacdLoadTask2(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Same request shape as loadIndicator, but routed to XDataCallback and XDataParser.
     */
    public final void loadTrend(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new XDataCallback(this, parent), new XDataParser(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Builds and runs a new BollDataTask with the panel, the response object and the activity.
     */
    static void startTrendTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new BollDataTask(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Same request shape again; the response goes to IndexErrorHandler and IndexResponseParser3,
     * which both hold this panel.
     */
    public final void loadMinuteTrend(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new IndexErrorHandler(this, parent), new IndexResponseParser3(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Builds and runs a new KdjDataTask with the panel, the response object and the activity.
     */
    static void startMinuteTrendTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new KdjDataTask(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Same endpoint and parameters as loadKLine, including the user id from shared preferences.
     * Here KlineErrorHandler and KlineResponseParser handle the result, and the parser is built
     * with the panel only.
     */
    public final void loadDayKLine(BaseActivity parent) {
        new JSONObjectAsyncTasker(parent, UrlConstants.usStockDayKLineUrl, new KlineErrorHandler(this, parent), new KlineResponseParser(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "userId", "changeKLineFlag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, SharedPrefsUtil.getString2(parent.getApplicationContext(), "USER_INFO", "USER_ID"), "2", "1"})});
    }

    /**
     * Requests kLineByDayUrl with only code, factorFlag and zipFlag "1", without a user id,
     * category or flag. ReloadErrorHandler and ReloadResponseParser receive this panel.
     */
    public final void loadTicks(BaseActivity parent) {
        new JSONObjectAsyncTasker(parent, UrlConstants.kLineByDayUrl, new ReloadErrorHandler(this, parent), new ReloadResponseParser(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, "1"})});
    }

    /**
     * Builds and runs a new KlineLoadTask with the panel, the response object and the activity.
     */
    static void startTicksTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new KlineLoadTask(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Sends the techDayIndexUrl request with the given flag; KlineErrorHandler2 and
     * KlineResponseParser2 receive this panel.
     */
    public final void loadWeekData(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new KlineErrorHandler2(this, parent), new KlineResponseParser2(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Builds and runs a new IndexLoadTask3 with the panel, the response object and the activity.
     */
    static void startWeekTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new IndexLoadTask3(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Sends the techDayIndexUrl request with the given flag; IndexErrorHandler2 and
     * IndexResponseParser4 receive this panel.
     */
    public final void loadMonthData(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new IndexErrorHandler2(this, parent), new IndexResponseParser4(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Builds and runs a new BiasLoadTask2 with the panel, the response object and the activity.
     */
    static void startMonthTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new BiasLoadTask2(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Sends the techDayIndexUrl request with the given flag; BiasErrorHandler and
     * BiasResponseParser receive this panel.
     */
    public final void loadYearData(BaseActivity parent, String flag) {
        new JSONObjectAsyncTasker(parent, UrlConstants.techDayIndexUrl, new BiasErrorHandler(this, parent), new BiasResponseParser(this), true)
                .execute(new HashMap[]{RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, factorFlag, category, flag, "1"})});
    }

    /**
     * Builds and runs a new WrLoadTask2 with the panel, the response object and the activity.
     */
    static void startYearTask(IndicatorPanel panel, BaseActivity activity, JSONObject object) {
        new WrLoadTask2(panel, object, activity).execute(new Void[0]);
    }

    /**
     * Reports the flag set by markReady; it is false for a newly built panel.
     */
    public final boolean isReady() {
        return ready;
    }

    /**
     * A one-way switch: no method in this class sets ready back to false.
     */
    public final void markReady() {
        ready = true;
    }
}

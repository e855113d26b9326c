/*
 * Builds one chart view for a stock code and fills it from server data. The view holds a price
 * board and a trend board from the layout, plus seven boards created in code (volume, MACD, BOLL,
 * KDJ, ASI, BIAS, WR); the volume and indicator drawers place exactly one of these at a time into
 * a shared container. The constructor inflates and hides the view, then starts a K-line request.
 * The public load methods send further requests, each handing a listener pair to
 * JSONObjectAsyncTasker, and the static parse methods start a task with the returned JSON. The
 * static draw methods read shared fields such as pointCount, minPrice, maxPrice, minVolume,
 * maxVolume and volumeUnit, so those fields must be set before a board is drawn, and the view
 * becomes visible only once a volume or indicator board has been drawn.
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
 * 股票图表面板
 * 包含K线图与技术指标（MACD/BOLL/KDJ/ASI/BIAS/WR）
 */
public final class StockChartPanel {

    // ==================== 数据字段 ====================
    private boolean ready;
    /**
     * Root of the inflated layout. It holds every board, tab and label that initViews finds by id,
     * and it starts INVISIBLE. Only the volume drawer and the indicator drawers set it back to
     * VISIBLE.
     */
    View rootView;

    // K线面板
    RelativeLayout boardContainer;
    /**
     * Price board taken from the layout. drawKLineBoard fills it with the candle chart and
     * baseLine and scales its left axis from minPrice and maxPrice.
     */
    BaseBoard klineBoard;
    /**
     * Created in code rather than found in the layout, like the indicator boards below. It reaches
     * the screen only when its drawer adds it to boardContainer.
     */
    BaseBoard volumeBoard;

    // 技术指标面板
    BaseBoard wrBoard;
    BaseBoard bollBoard;
    BaseBoard kdjBoard;
    BaseBoard macdBoard;
    BaseBoard asiBoard;
    BaseBoard biasBoard;
    /**
     * Trend board taken from the layout. drawTrendBoard gives it a price line, a transparent
     * cursor line and a touch listener that receives both lines.
     */
    BaseBoard trendBoard;

    /**
     * Recreated on every drawKLineBoard call and starts fully transparent. It is kept in a field,
     * unlike the other charts, so the line placed on klineBoard can still be reached after drawing
     * has finished.
     */
    LineChart baseLine;

    // 面板切换
    TextView[] conditionTexts;
    /**
     * These two maps and the five declared further down are all created empty at the end of
     * initViews rather than in the constructor, so they exist only once the view has been built.
     */
    HashMap klineDataMap;
    HashMap minuteDataMap;

    // 移动平均线标签
    CircleView ma5Dot;
    TextView ma5Label;
    CircleView ma10Dot;
    TextView ma10Label;
    CircleView ma30Dot;
    TextView ma30Label;

    // 附加标签
    TextView label1;
    TextView label2;
    TextView label3;

    // 状态字段
    int pointCount;
    int selectedIndex;
    /**
     * minPrice and maxPrice bound the price scale of both klineBoard and trendBoard. Each drawer
     * splits the span into four equal steps, so both values must be set before either drawer runs.
     */
    double minPrice;
    double maxPrice;
    /**
     * Starts as "1" and is sent as the factorFlag parameter on every request this class builds,
     * K-line and flag-based alike.
     */
    String factorFlag;
    /**
     * Starts as "0" and is sent only with the techDayIndexUrl requests made by the flag-based load
     * methods. The K-line and day-index requests leave it out.
     */
    String category;
    /**
     * minVolume and maxVolume scale the volume board. The axis runs from 0 to maxVolume plus a
     * tenth of the range between them, while the grid lines are measured from minVolume upward.
     */
    double minVolume;
    double maxVolume;
    /**
     * Appended in parentheses to the volume board's left annotation whenever CommonUtils.isEmpty
     * does not report it as empty.
     */
    String volumeUnit;
    List entries;
    int periodIndex;
    int tabIndex;

    // 股票代码
    private String stockCode;

    // JSON 数据
    JSONObject dataJson;
    /**
     * Like dataJson above, these holders are all set to null by the constructor before the first
     * request is sent.
     */
    JSONObject timeJson;
    JSONObject macdJson;
    JSONObject bollJson;
    JSONObject kdjJson;
    JSONObject asiJson;
    JSONObject biasJson;

    Handler handler;

    // 数据 Map
    HashMap weekDataMap;
    HashMap monthDataMap;
    HashMap volumeDataMap;
    HashMap indexDataMap;
    HashMap extraDataMap;

    // 图表标题
    String unitTitle;
    String periodTitle;
    String chartTitle;

    /**
     * 构造函数
     * @param activity 所在 Activity
     * @param stockCode 股票代码
     * @param handler Handler
     */
    public StockChartPanel(BaseActivity activity, String stockCode, Handler handler) {
        // State is reset before initViews and before the first request. pointCount starts at 0 and
        // stays there until setDefaultPointCount raises it to 60. While it is 0, every board that
        // uses pointCount + 1 as its x max covers only 0 to 1.
        this.pointCount = 0;
        this.selectedIndex = 0;
        // factorFlag "1" and category "0" are the defaults read by every request builder below.
        // Changing them here changes the parameters sent by the constructor and by all load
        // methods.
        this.factorFlag = "1";
        this.category = "0";
        this.dataJson = null;
        this.timeJson = null;
        this.macdJson = null;
        this.bollJson = null;
        this.kdjJson = null;
        this.asiJson = null;
        this.biasJson = null;

        // stockCode must be stored before the request at the end of the constructor reads it. The
        // same applies to every later load method, since each one sends it as the code parameter.
        this.handler = handler;
        this.stockCode = stockCode;
        // periodIndex starts at 1 and tabIndex at 3. initViews runs next, before the request
        // starts, so every board, tab and map field is set first. That request posts code,
        // factorFlag, the USER_ID read from USER_INFO preferences, and "1" for both
        // changeKLineFlag and zipFlag to usStockDayKLineUrl. loadStockData sends the same
        // parameters with a different listener pair.
        this.periodIndex = 1;
        this.tabIndex = 3;

        // 初始化视图
        this.initViews(activity);

        // 请求 K 线数据
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.usStockDayKLineUrl,
                new ChartRefreshCallback(this, activity),
                new KLineResponseParser2(this, activity),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "userId", "changeKLineFlag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), "1", "1"}
                )
        });
    }

    /**
     * 将显示的数据点数设为 60
     */
    static void setDefaultPointCount(StockChartPanel panel) {
        // Sixty matches the fixed size given to KLineChat and the x grid at 15, 30, 45 and 60 that
        // the drawers use. After this call, boards that use pointCount + 1 span 0 to 61, the same
        // range as the boards hard-coded to 61.
        panel.pointCount = 60;
    }

    // ==================== 公开 API ====================

    public final View getRootView() {
        // Returns the layout built by initViews. It stays INVISIBLE until a volume or indicator
        // board has been drawn into boardContainer.
        return this.rootView;
    }

    // ==================== 初始化视图 ====================

    /**
     * 初始化所有视图组件
     */
    private void initViews(BaseActivity activity) {
        // 加载布局
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.recent_dealidea_materials, null);
        // Hidden until data is drawn. The volume and indicator drawers make it visible; the price
        // and trend drawers do not.
        this.rootView.setVisibility(View.INVISIBLE);

        // 找到各个 BaseBoard
        this.klineBoard = (BaseBoard) this.rootView.findViewById(2131166324);
        // The price board, the trend board and the container come from the layout. The seven
        // boards below are created in code and reach the screen only through boardContainer.
        this.trendBoard = (BaseBoard) this.rootView.findViewById(R.id.main_tab_preday);
        this.boardContainer = (RelativeLayout) this.rootView.findViewById(R.id.main_tab_today);

        // 成交量板
        this.volumeBoard = new BaseBoard(activity, null);
        // Each board is constructed with null as its second argument. All of its axis, label and
        // color settings come later from its own draw method, so a board looks unconfigured until
        // it is drawn.
        this.macdBoard = new BaseBoard(activity, null);
        this.bollBoard = new BaseBoard(activity, null);
        this.kdjBoard = new BaseBoard(activity, null);
        this.asiBoard = new BaseBoard(activity, null);
        this.biasBoard = new BaseBoard(activity, null);
        this.wrBoard = new BaseBoard(activity, null);

        // ===== 初始化图例 =====
        CircleView curve1Dot = (CircleView) this.rootView.findViewById(R.id.recent_ma5);
        // The three legend dots are local variables. Only their labels are kept as the fields
        // label1, label2 and label3, so later code can change the label text but cannot reach the
        // dots.
        this.label1 = (TextView) this.rootView.findViewById(R.id.recent_ma5_label);
        CircleView curve2Dot = (CircleView) this.rootView.findViewById(R.id.recent_ma10);
        this.label2 = (TextView) this.rootView.findViewById(R.id.recent_ma10_label);
        CircleView curve3Dot = (CircleView) this.rootView.findViewById(R.id.recent_ma30);
        this.label3 = (TextView) this.rootView.findViewById(R.id.recent_ma30_label);

        // The dot colors follow the line order used in the indicator drawers: the first line is
        // skin_white_color, the second skin_white_color3 and the third skin_white_color4. Changing
        // one without the other breaks the match between legend and lines.
        curve1Dot.setColor(activity.getResources().getColor(R.color.skin_white_color));
        curve2Dot.setColor(activity.getResources().getColor(R.color.skin_white_color3));
        curve3Dot.setColor(activity.getResources().getColor(R.color.skin_white_color4));

        // ===== 初始化 MA 标签 =====
        this.ma5Dot = (CircleView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_ll);
        // The ma5, ma10 and ma30 fields are bound to these ids. Below, they get the same three
        // colors in the same order as the legend dots above.
        this.ma5Label = (TextView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_00m00s);
        this.ma10Dot = (CircleView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_price);
        this.ma10Label = (TextView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_vol);
        this.ma30Dot = (CircleView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_price_ll);
        this.ma30Label = (TextView) this.rootView.findViewById(R.id.fragment_trading_info_volumn_detail_price_direction);

        this.ma5Dot.setColor(activity.getResources().getColor(R.color.skin_white_color));
        this.ma10Dot.setColor(activity.getResources().getColor(R.color.skin_white_color3));
        this.ma30Dot.setColor(activity.getResources().getColor(R.color.skin_white_color4));

        // Placeholder texts with "--" are set even though the labels are hidden just below.
        // Whatever makes them visible later shows these texts until it replaces them.
        this.ma5Label.setText("5日平均 -- ");
        this.ma10Label.setText("10日平均 -- ");
        this.ma30Label.setText("MA30 -- ");

        // 隐藏初始标签
        this.ma30Label.setVisibility(View.GONE);
        this.ma5Label.setVisibility(View.GONE);
        this.ma10Label.setVisibility(View.GONE);
        this.ma5Dot.setVisibility(View.GONE);
        this.ma10Dot.setVisibility(View.GONE);
        this.ma30Dot.setVisibility(View.GONE);
        this.label3.setVisibility(View.GONE);
        this.label1.setVisibility(View.GONE);
        this.label2.setVisibility(View.GONE);
        curve1Dot.setVisibility(View.GONE);
        curve2Dot.setVisibility(View.GONE);
        curve3Dot.setVisibility(View.GONE);

        // ===== 绑定面板切换标签 =====
        this.conditionTexts = new TextView[10];
        // Ten tab views are looked up by name, kline_coditiontv0 through kline_coditiontv9,
        // through getIdentifier. The layout must contain all ten, because each result is used at
        // once without a null check.
        for (int i = 0; i < this.conditionTexts.length; i++) {
            this.conditionTexts[i] = (TextView) this.rootView.findViewById(
                    activity.getResources().getIdentifier(
                            "kline_coditiontv" + i,
                            "id",
                            activity.getPackageName()
                    )
            );
            // 只显示前两个标签
            if (i > 1) {
                // Tabs 2 to 9 are GONE, which leaves only tabs 0 and 1 on screen. Every tab,
                // hidden or not, still gets its click listener on the next line.
                conditionTexts[i].setVisibility(View.GONE);
            }
            // Each listener gets its own loop index i together with this panel and the activity,
            // so each of the ten listeners is tied to the position of the tab it is attached to.
            conditionTexts[i].setOnClickListener(new TabClickListener(this, i, activity));
        }

        // 设置第2个和第4个标签的颜色
        this.conditionTexts[1].setTextColor(
                ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")
        );
        // Tabs 1 and 3 share the color that ChartUtils.getSkinColorId returns for the
        // _ipo_ps_toptc suffix. Tab 3 is GONE at this point, so its color shows only if the tab is
        // made visible later.
        this.conditionTexts[3].setTextColor(
                ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")
        );

        // 初始化数据 Map
        this.klineDataMap = new HashMap();
        // All seven data maps are created here, so they exist only after the constructor has run
        // initViews.
        this.minuteDataMap = new HashMap();
        this.weekDataMap = new HashMap();
        this.volumeDataMap = new HashMap();
        this.indexDataMap = new HashMap();
        this.extraDataMap = new HashMap();
        this.monthDataMap = new HashMap();
    }

    // ==================== 绘制方法 ====================

    /**
     * 绘制K线主图
     */
    static void drawKLineBoard(StockChartPanel panel, BaseActivity activity, ArrayList xLabels, List candles) {
        // Configures the price board, builds five y labels from minPrice and maxPrice, replaces
        // its charts with the grid marks, a KLineChat of the candles and a transparent baseLine,
        // and then requests a redraw. Unlike the volume and indicator drawers, it neither touches
        // boardContainer nor changes the root view's visibility. Every size is multiplied by
        // AppConfig.getThirdScreenWidth().
        panel.klineBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setDisplayLeftYAxis(true);
        panel.klineBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.klineBoard.setAnnotationSize(30.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.klineBoard.setxMin(0);
        // x runs from 0 to pointCount + 1. That is 61 after setDefaultPointCount, one more than
        // the 60 points KLineChat is built for below.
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
        panel.klineBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.klineBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        panel.klineBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        panel.klineBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        panel.klineBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        panel.klineBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        panel.klineBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        panel.klineBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        // 价格区间等分为 4 段
        double step = (panel.maxPrice - panel.minPrice) / 4.0;
        List yLabels = new ArrayList<>();
        List gridValues = new ArrayList<>();
        // Each pass adds the same value twice, once as a text label and once as a float for the
        // horizontal grid handed to ChartUtils.addMarkLines.
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step), DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
            gridValues.add(Float.valueOf((float) (panel.minPrice + i * step)));
        }
        // Old charts are cleared before the grid marks and the new charts are added, so a redraw
        // replaces the previous contents instead of stacking on them.
        panel.klineBoard.getCharts().clear();
        float top = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float bottom = ((DataTxtLabel) yLabels.get(0)).getValue();
        // The top gets 1/80 of its own value as headroom. With a top of 14 the axis max is 14 +
        // 0.175 = 14.175, while the bottom label sits exactly on the axis minimum.
        panel.klineBoard.setLeftYAxisMax(top / 80.0F + top);
        panel.klineBoard.setLeftYAxisMin(bottom);
        // The vertical grid is at x 15, 30, 45 and 61. The last value here is 61, while the volume
        // and indicator drawers use 60.
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(61.0F));
        // Receives the vertical values, the five label values as horizontal values, 61 as the x
        // span, the top and bottom label values, a color and this board, with the final flag true.
        ChartUtils.addMarkLines(xGrid, gridValues, 61, top, bottom, activity.getResources().getColor(2131427384),
                panel.klineBoard, true);
        panel.klineBoard.setLeftYTextLabel(yLabels);
        // KLineChat is built for 60 points whatever pointCount holds. Its unit width of 15 is a
        // fixed value and is not multiplied by AppConfig.getThirdScreenWidth().
        KLineChat candleChart = new KLineChat(60);
        candleChart.setDownColor(activity.getResources().getColor(2131427817));
        candleChart.setUpColor(activity.getResources().getColor(2131427816));
        candleChart.setDatasets(candles);
        candleChart.setUnitWidth(15.0F);
        panel.klineBoard.addChart(candleChart, 0);
        // A new baseLine replaces the field on every call. It is added with alpha 0, so it is not
        // visible when first drawn.
        panel.baseLine = new LineChart();
        panel.baseLine.setLineColor(activity.getResources().getColor(2131427690));
        panel.baseLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        panel.baseLine.setAlphaValue(0);
        panel.klineBoard.addChart(panel.baseLine, 0);
        // postInvalidate only queues a redraw, so this drawer does not need to run on the UI
        // thread for the board to refresh.
        panel.klineBoard.postInvalidate();
    }

    /**
     * 绘制走势图并绑定触摸监听
     */
    static void drawTrendBoard(StockChartPanel panel, BaseActivity activity, List points, ArrayList xLabels, List touchData) {
        // Gives the trend board the same five-step price scale as the price board, but without a
        // left axis and with larger headroom. It then adds a price line and a transparent cursor
        // line, and finally attaches a ChartTouchListener that receives both lines, the y labels
        // and touchData.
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
        panel.trendBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setLeftYlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setxAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setXlabelColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setLeftYAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAxisColor(activity.getResources().getColor(2131427339));
        panel.trendBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427339));
        // Same arithmetic as the price board: with minPrice 10 and maxPrice 14 the five labels are
        // 10.00 to 14.00 in steps of 1.
        double step = (panel.maxPrice - panel.minPrice) / 4.0;
        List yLabels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (panel.minPrice + i * step), DecimalRounding.toTwoDecimalString(panel.minPrice + i * step)));
        }
        float top = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float bottom = ((DataTxtLabel) yLabels.get(0)).getValue();
        // The headroom here is 1/20 of the top. With a top of 14 the max becomes 14.7, against the
        // 14.175 the price board uses.
        panel.trendBoard.setLeftYAxisMax(top + top / 20.0F);
        panel.trendBoard.setLeftYAxisMin(bottom);
        // Charts are cleared after the axis settings and before the two new lines, so a second
        // call replaces the earlier lines instead of adding to them.
        panel.trendBoard.getCharts().clear();
        panel.trendBoard.setLeftYTextLabel(yLabels);
        LineChart priceLine = new LineChart();
        priceLine.setLineColor(activity.getResources().getColor(2131427339));
        priceLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        priceLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        priceLine.setDataSets(points);
        panel.trendBoard.addChart(priceLine, 0);
        // The cursor line has no data and alpha 0, so nothing of it shows at first. The same
        // object is passed to the touch listener below.
        LineChart cursorLine = new LineChart();
        panel.trendBoard.addChart(cursorLine, 0);
        cursorLine.setLineColor(activity.getResources().getColor(2131427690));
        cursorLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        cursorLine.setAlphaValue(0);
        panel.trendBoard.postInvalidate();
        // The listener is attached last, after both lines exist. It is built with the same
        // priceLine, cursorLine and yLabels objects that are now on the board.
        panel.trendBoard.setOnTouchListener(new ChartTouchListener(panel, priceLine, yLabels, cursorLine, touchData));
    }

    /**
     * 绘制成交量图
     */
    static void drawVolumeBoard(StockChartPanel panel, BaseActivity activity, List bars, ArrayList xLabels) {
        // Configures the volume board and labels its left axis only at 0 and maxVolume. It sets
        // the axis and four horizontal grid values from minVolume and maxVolume, adds the bars,
        // then swaps this board into boardContainer and shows the root view.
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
        // When CommonUtils.isEmpty reports the unit as empty, the bare title is shown without
        // parentheses.
        panel.volumeBoard.setLeftYAnnotation(CommonUtils.isEmpty(panel.volumeUnit) ? "成交量"
                : "成交量(" + panel.volumeUnit + ")");
        panel.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.volumeBoard.setRightYAnnotation("");
        panel.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        panel.volumeBoard.setxAnnotation("");
        panel.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        panel.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        // The bars are passed in by the caller. Only their label text size is set here; the colors
        // come from BarChart's own settings.
        BarChart barChart = new BarChart();
        barChart.setDatasets(bars);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        // Only two labels are used: 0 and maxVolume to two decimals, for example 0 and 100.00.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) panel.maxVolume, DecimalRounding.toTwoDecimalString(panel.maxVolume)));
        panel.volumeBoard.setLeftYTextLabel(yLabels);
        // Example: maxVolume 100 and minVolume 20 give an axis max of 100 + 80 / 10 = 108, with
        // the axis starting at 0 rather than at minVolume.
        panel.volumeBoard.setLeftYAxisMax((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0));
        panel.volumeBoard.setLeftYAxisMin(0.0F);
        // Clearing follows the label and axis setup and comes before the grid and bars are added,
        // so a redraw does not keep the previous bar chart.
        panel.volumeBoard.getCharts().clear();
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        List yGrid = new ArrayList<>();
        // The four values split the span from minVolume to the same padded max into quarters. With
        // the numbers above they are 42, 64, 86 and 108.
        yGrid.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0 - panel.minVolume) / 4.0 + panel.minVolume)));
        yGrid.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0 - panel.minVolume) / 2.0 + panel.minVolume)));
        yGrid.add(Float.valueOf((float) ((panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0 - panel.minVolume) / 4.0 * 3.0 + panel.minVolume)));
        yGrid.add(Float.valueOf((float) (panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0)));
        // The x span passed here is pointCount and the final flag is false, while most indicator
        // drawers pass true.
        ChartUtils.addMarkLines(xGrid, yGrid, panel.pointCount, panel.maxVolume + (panel.maxVolume - panel.minVolume) / 10.0, panel.minVolume,
                activity.getResources().getColor(2131427723), panel.volumeBoard, false);
        panel.volumeBoard.addChart(barChart, 0);
        panel.volumeBoard.postInvalidate();
        // removeAllViews detaches whichever board the container held, including this same board
        // from an earlier draw. Without it, adding a view that still has a parent would throw
        // IllegalStateException.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.volumeBoard);
        // This drawer and the indicator drawers are the only places that set the root view VISIBLE
        // again after initViews hid it.
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 BOLL 指标图
     */
    static void drawBollBoard(StockChartPanel panel, BaseActivity activity, List firstLine, List secondLine, List thirdLine,
            ArrayList xLabels, double max, double min) {
        // Follows the shared indicator pattern: a fixed x range of 0 to 61, left labels at min and
        // max, an axis from min to max plus a tenth of the range, and four grid values. Three
        // lines in the legend colors follow, and the board is swapped into boardContainer.
        panel.bollBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setDisplayLeftYAxis(true);
        panel.bollBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.bollBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.bollBoard.setxMin(0);
        // The x max is 61 whatever pointCount holds, unlike the volume and MACD boards, which
        // follow pointCount.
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
        // The three lines share point size, width, label size and inner point color. They differ
        // only in data and line color, which follows the legend order set in initViews.
        LineChart chart1 = new LineChart();
        chart1.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart1.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        chart1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart1.setDataSets(firstLine);
        chart1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart2 = new LineChart();
        chart2.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart2.setLineColor(activity.getResources().getColor(R.color.skin_white_color3));
        chart2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart2.setDataSets(secondLine);
        chart2.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart3 = new LineChart();
        chart3.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart3.setLineColor(activity.getResources().getColor(R.color.skin_white_color4));
        chart3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart3.setDataSets(thirdLine);
        chart3.setPointInColor(activity.getResources().getColor(2131427361));
        // Only two labels are placed: min and max to two decimals. Values between them get grid
        // lines but no text.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        panel.bollBoard.setLeftYTextLabel(yLabels);
        // Example: max 10 and min -2 give a range of 12 and padding of 1.2, so the axis runs from
        // -2 to 11.2. If max equals min, the padding is 0 and the axis top equals its bottom.
        panel.bollBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.bollBoard.setLeftYAxisMin((float) min);
        panel.bollBoard.getCharts().clear();
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        List yGrid = new ArrayList<>();
        // The four grid values cut the padded span into quarters from min. With max 10 and min -2
        // they are 1.3, 4.6, 7.9 and 11.2.
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        yGrid.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // Receives the fixed vertical grid, the four horizontal values, an x span of 60, the
        // padded max and min as the vertical bounds, and true as the final flag.
        ChartUtils.addMarkLines(xGrid, yGrid, 60, (max - min) / 10.0 + max, min,
                activity.getResources().getColor(2131427723), panel.bollBoard, true);
        panel.bollBoard.addChart(chart1, 0);
        panel.bollBoard.addChart(chart2, 0);
        panel.bollBoard.addChart(chart3, 0);
        // The container is emptied before the BOLL board is added, so only one board shows in it
        // and the same board can be added again on the next draw.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.bollBoard);
        panel.bollBoard.postInvalidate();
        // Among the drawers, only this one also invalidates the root view, after the board is
        // attached.
        panel.rootView.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 KDJ 指标图
     */
    static void drawKdjBoard(StockChartPanel panel, BaseActivity activity, List firstLine, List secondLine, List thirdLine,
            ArrayList xLabels, double max, double min) {
        // Repeats drawBollBoard step for step, with the same fixed x range, the same label, axis
        // and grid arithmetic and the same three colored lines. It differs only in the board, the
        // annotation text and the absence of the extra root view invalidate.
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
        LineChart chart1 = new LineChart();
        chart1.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart1.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        chart1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart1.setDataSets(firstLine);
        chart1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart2 = new LineChart();
        chart2.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart2.setLineColor(activity.getResources().getColor(R.color.skin_white_color3));
        chart2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart2.setDataSets(secondLine);
        chart2.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart3 = new LineChart();
        chart3.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart3.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart3.setLineColor(activity.getResources().getColor(R.color.skin_white_color4));
        chart3.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart3.setDataSets(thirdLine);
        chart3.setPointInColor(activity.getResources().getColor(2131427361));
        // Min and max are the only labelled values, so the caller's min and max decide both the
        // text and the axis bounds.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        panel.kdjBoard.setLeftYTextLabel(yLabels);
        // Example: max 100 and min 0 give an axis max of 110 and grid values of 27.5, 55, 82.5 and
        // 110.
        panel.kdjBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.kdjBoard.setLeftYAxisMin((float) min);
        panel.kdjBoard.getCharts().clear();
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        List yGrid = new ArrayList<>();
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        yGrid.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        ChartUtils.addMarkLines(xGrid, yGrid, 60, (max - min) / 10.0 + max, min,
                activity.getResources().getColor(2131427723), panel.kdjBoard, true);
        panel.kdjBoard.addChart(chart1, 0);
        panel.kdjBoard.addChart(chart2, 0);
        panel.kdjBoard.addChart(chart3, 0);
        // The container is emptied first, so the KDJ board replaces whichever board was shown.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.kdjBoard);
        panel.kdjBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 ASI 指标图
     */
    static void drawAsiBoard(StockChartPanel panel, BaseActivity activity, List firstLine, List secondLine,
            ArrayList xLabels, double max, double min) {
        // Uses the same layout and arithmetic as drawBollBoard, but with two lines. The third
        // legend color is not used on this board.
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
        // Both lines share size and width settings. The first uses skin_white_color and the second
        // skin_white_color3, matching the first two legend dots.
        LineChart chart1 = new LineChart();
        chart1.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart1.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        chart1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart1.setDataSets(firstLine);
        chart1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart2 = new LineChart();
        chart2.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart2.setLineColor(activity.getResources().getColor(R.color.skin_white_color3));
        chart2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart2.setDataSets(secondLine);
        chart2.setPointInColor(activity.getResources().getColor(2131427361));
        // Example: max 50 and min 30 give padding of 2, an axis from 30 to 52, and grid values of
        // 35.5, 41, 46.5 and 52.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        panel.asiBoard.setLeftYTextLabel(yLabels);
        panel.asiBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.asiBoard.setLeftYAxisMin((float) min);
        panel.asiBoard.getCharts().clear();
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        List yGrid = new ArrayList<>();
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        yGrid.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        ChartUtils.addMarkLines(xGrid, yGrid, 60, (max - min) / 10.0 + max, min,
                activity.getResources().getColor(2131427723), panel.asiBoard, true);
        panel.asiBoard.addChart(chart1, 0);
        panel.asiBoard.addChart(chart2, 0);
        // The container is emptied first, so the ASI board replaces whichever board was shown.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.asiBoard);
        panel.asiBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 BIAS 指标图
     */
    static void drawBiasBoard(StockChartPanel panel, BaseActivity activity, List line, ArrayList xLabels, double max,
            double min) {
        // Draws one data line over four fixed horizontal lines, at 0, -6, 12 and the padded top.
        // Each is a two-point LineChart from x 0 to x 60. The y labels are min, 0, -6 and 12,
        // added in that order rather than sorted.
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
        biasLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        biasLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        biasLine.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        biasLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        biasLine.setDataSets(line);
        biasLine.setPointInColor(activity.getResources().getColor(2131427361));
        // The fixed labels at 0, -6 and 12 are added even when they fall outside the axis. For
        // example, with min 1 and max 5 the axis spans 1 to 5.4 and all three lie outside it.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(-6.0F, "-6"));
        yLabels.add(new DataTxtLabel(12.0F, "12"));
        panel.biasBoard.setLeftYTextLabel(yLabels);
        // As in the other indicator boards, the axis runs from min to max plus a tenth of the
        // range. The reference lines at fixed values do not widen it.
        panel.biasBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.biasBoard.setLeftYAxisMin((float) min);
        panel.biasBoard.getCharts().clear();
        // 水平参考线：0、-6、12 与顶部
        List zeroPoints = new ArrayList<>();
        // Each reference line is a LineChart with exactly two points at the same y, one at x 0 and
        // one at x 60, so it draws straight across the grid.
        zeroPoints.add(new DataPoint("", 0.0F, 0.0F, 2));
        zeroPoints.add(new DataPoint("", 60.0F, 0.0F, 2));
        LineChart zeroLine = new LineChart();
        zeroLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        zeroLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setLineColor(activity.getResources().getColor(2131427723));
        zeroLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        zeroLine.setDataSets(zeroPoints);
        List lowPoints = new ArrayList<>();
        lowPoints.add(new DataPoint("", 0.0F, -6.0F, 2));
        lowPoints.add(new DataPoint("", 60.0F, -6.0F, 2));
        LineChart lowLine = new LineChart();
        lowLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        lowLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        lowLine.setLineColor(activity.getResources().getColor(2131427723));
        lowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        lowLine.setDataSets(lowPoints);
        List highPoints = new ArrayList<>();
        highPoints.add(new DataPoint("", 0.0F, 12.0F, 2));
        highPoints.add(new DataPoint("", 60.0F, 12.0F, 2));
        LineChart highLine = new LineChart();
        highLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        highLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        highLine.setLineColor(activity.getResources().getColor(2131427723));
        highLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        highLine.setDataSets(highPoints);
        List topPoints = new ArrayList<>();
        // The top line sits at the same padded max as the axis top. For example, max 5 and min 1
        // put it at 5.4.
        topPoints.add(new DataPoint("", 0.0F, (float) ((max - min) / 10.0 + max), 2));
        topPoints.add(new DataPoint("", 60.0F, (float) ((max - min) / 10.0 + max), 2));
        LineChart topLine = new LineChart();
        topLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        topLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        topLine.setLineColor(activity.getResources().getColor(2131427723));
        topLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        topLine.setDataSets(topPoints);
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        // No horizontal grid values are passed here (null) and the flag is false. The horizontal
        // references on this board are the four LineCharts built above.
        ChartUtils.addMarkLines(xGrid, null, 60, (max - min) / 10.0 + max, min,
                activity.getResources().getColor(2131427723), panel.biasBoard, false);
        panel.biasBoard.addChart(zeroLine, 0);
        panel.biasBoard.addChart(lowLine, 0);
        panel.biasBoard.addChart(highLine, 0);
        panel.biasBoard.addChart(topLine, 0);
        // The data line is added after the four reference lines, in the same way the other drawers
        // add their data charts after their grid.
        panel.biasBoard.addChart(biasLine, 0);
        // The container is emptied first, so the BIAS board replaces whichever board was shown.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.biasBoard);
        panel.biasBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 WR 指标图
     */
    static void drawWrBoard(StockChartPanel panel, BaseActivity activity, List line, ArrayList xLabels) {
        // Uses a fixed 0 to 110 axis that does not depend on the data, with labels at 0, 20, 50,
        // 80 and 100 and horizontal lines at 20, 50, 80 and 110. Its vertical grid lines are built
        // in a loop instead of through ChartUtils.addMarkLines, and it takes no min or max from
        // the caller.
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
        wrLine.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        wrLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        wrLine.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        wrLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        wrLine.setDataSets(line);
        wrLine.setPointInColor(activity.getResources().getColor(2131427361));
        // The five labels are fixed, so they are the same for every data set passed in.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel(20.0F, "20"));
        yLabels.add(new DataTxtLabel(50.0F, "50"));
        yLabels.add(new DataTxtLabel(80.0F, "80"));
        yLabels.add(new DataTxtLabel(100.0F, "100"));
        panel.wrBoard.setLeftYTextLabel(yLabels);
        // With the max fixed at 110 and the min at 0, any value in the line above 110 or below 0
        // falls outside the axis.
        panel.wrBoard.setLeftYAxisMax(110.0F);
        panel.wrBoard.setLeftYAxisMin(0.0F);
        panel.wrBoard.getCharts().clear();
        // 水平参考线：20、50、80 与顶部 110
        List points20 = new ArrayList<>();
        // Each horizontal line runs from x 0 to x 60 at a constant y, drawn in the same grid color
        // as the vertical lines.
        points20.add(new DataPoint("", 0.0F, 20.0F, 2));
        points20.add(new DataPoint("", 60.0F, 20.0F, 2));
        LineChart line20 = new LineChart();
        line20.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        // The line at 20 is half as wide as the lines at 50, 80 and 110, which use twice the
        // scaled unit.
        line20.setLineWidth(1.0F * AppConfig.getThirdScreenWidth());
        line20.setLineColor(activity.getResources().getColor(2131427723));
        line20.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line20.setDataSets(points20);
        List points50 = new ArrayList<>();
        points50.add(new DataPoint("", 0.0F, 50.0F, 2));
        points50.add(new DataPoint("", 60.0F, 50.0F, 2));
        LineChart line50 = new LineChart();
        line50.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line50.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line50.setLineColor(activity.getResources().getColor(2131427723));
        line50.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line50.setDataSets(points50);
        List points80 = new ArrayList<>();
        points80.add(new DataPoint("", 0.0F, 80.0F, 2));
        points80.add(new DataPoint("", 60.0F, 80.0F, 2));
        LineChart line80 = new LineChart();
        line80.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line80.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line80.setLineColor(activity.getResources().getColor(2131427723));
        line80.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line80.setDataSets(points80);
        List points110 = new ArrayList<>();
        points110.add(new DataPoint("", 0.0F, 110.0F, 2));
        points110.add(new DataPoint("", 60.0F, 110.0F, 2));
        LineChart line110 = new LineChart();
        line110.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        line110.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
        line110.setLineColor(activity.getResources().getColor(2131427723));
        line110.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        line110.setDataSets(points110);
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        // 竖直网格线
        for (int i = 0; i < xGrid.size(); i++) {
            // Each pass makes a two-point vertical line at one grid x, from 110 down to 0, and
            // adds it at once. These lines are added after getCharts().clear(), so a redraw
            // replaces them rather than doubling them.
            List gridPoints = new ArrayList<>();
            LineChart gridLine = new LineChart();
            gridPoints.add(new DataPoint("", ((Float) xGrid.get(i)).floatValue(), 110.0F, 2));
            gridPoints.add(new DataPoint("", ((Float) xGrid.get(i)).floatValue(), 0.0F, 2));
            gridLine.setLineColor(activity.getResources().getColor(2131427723));
            gridLine.setLineWidth(2.0F * AppConfig.getThirdScreenWidth());
            gridLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
            gridLine.setDataSets(gridPoints);
            panel.wrBoard.addChart(gridLine, 0);
        }
        // The fixed horizontal lines and then the data line are added after the vertical grid.
        panel.wrBoard.addChart(line20, 0);
        panel.wrBoard.addChart(line50, 0);
        panel.wrBoard.addChart(line80, 0);
        panel.wrBoard.addChart(line110, 0);
        panel.wrBoard.addChart(wrLine, 0);
        // The container is emptied first, so the WR board replaces whichever board was shown.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.wrBoard);
        panel.wrBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制 MACD 指标图
     */
    static void drawMacdBoard(StockChartPanel panel, BaseActivity activity, List firstLine, List secondLine, List bars,
            ArrayList xLabels, double max, double min) {
        // Combines a bar series, two lines and a wide line from ChartUtils.createWideLine over an
        // axis from min to max plus a tenth of the range. Unlike the other indicator drawers, its
        // x max and the span passed for its grid follow pointCount instead of fixed values.
        panel.macdBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setDisplayLeftYAxis(true);
        panel.macdBoard.setLeftLabelPadding((int) (80.0F * AppConfig.getThirdScreenWidth()));
        panel.macdBoard.setAnnotationSize(45.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        panel.macdBoard.setxMin(0);
        // With pointCount still 0, the x range here is only 0 to 1, while the other indicator
        // boards always use 61.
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
        barChart.setDatasets(bars);
        // This bar chart is the only one in this class that sets a minimum bar padding; the volume
        // bars do not.
        barChart.setBarMinPadding(10.0F * AppConfig.getThirdScreenWidth());
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart chart1 = new LineChart();
        chart1.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart1.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart1.setLineColor(activity.getResources().getColor(R.color.skin_white_color));
        chart1.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart1.setDataSets(firstLine);
        chart1.setPointInColor(activity.getResources().getColor(2131427361));
        LineChart chart2 = new LineChart();
        chart2.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
        chart2.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        chart2.setLineColor(activity.getResources().getColor(R.color.skin_white_color3));
        chart2.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        chart2.setDataSets(secondLine);
        chart2.setPointInColor(activity.getResources().getColor(2131427361));
        // The labels are min, 0 and max. For example, min -0.5 and max 1.5 give labels -0.50, 0
        // and 1.50 and an axis max of 1.7.
        List yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel((float) min, DecimalRounding.toTwoDecimalString(min)));
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) max, DecimalRounding.toTwoDecimalString(max)));
        panel.macdBoard.setLeftYTextLabel(yLabels);
        panel.macdBoard.setLeftYAxisMax((float) ((max - min) / 10.0 + max));
        panel.macdBoard.setLeftYAxisMin((float) min);
        panel.macdBoard.getCharts().clear();
        List xGrid = new ArrayList<>();
        xGrid.add(Float.valueOf(15.0F));
        xGrid.add(Float.valueOf(30.0F));
        xGrid.add(Float.valueOf(45.0F));
        xGrid.add(Float.valueOf(60.0F));
        List yGrid = new ArrayList<>();
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 2.0 + min)));
        yGrid.add(Float.valueOf((float) (((max - min) / 10.0 + max - min) / 4.0 * 3.0 + min)));
        yGrid.add(Float.valueOf((float) ((max - min) / 10.0 + max)));
        // The x span passed is pointCount rather than the 60 used by the other indicator boards,
        // with the padded max, min and true as the other arguments.
        ChartUtils.addMarkLines(xGrid, yGrid, panel.pointCount, (max - min) / 10.0 + max, min,
                activity.getResources().getColor(2131427723), panel.macdBoard, true);
        // A label with value 0 and empty text is added to the board's left label list after
        // ChartUtils.addMarkLines has run.
        panel.macdBoard.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
        // The wide line is built from pointCount and the activity and is added before the bars and
        // the two data lines.
        panel.macdBoard.addChart(ChartUtils.createWideLine(panel.pointCount, activity), 0);
        panel.macdBoard.addChart(barChart, 0);
        panel.macdBoard.addChart(chart1, 0);
        panel.macdBoard.addChart(chart2, 0);
        // The container is emptied first, so the MACD board replaces whichever board was shown.
        panel.boardContainer.removeAllViews();
        panel.boardContainer.addView(panel.macdBoard);
        panel.macdBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
    }

    // ==================== 数据加载方法 ====================

    /**
     * 按 flag 请求数据
     */
    public final void loadKlineByFlag(BaseActivity activity, String flag) {
        // Posts code, factorFlag, category, the given flag and zipFlag "1" to techDayIndexUrl. The
        // six flag-based loaders send this same parameter set and differ only in the listener pair
        // they hand to JSONObjectAsyncTasker.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new MacdRetryListener(this, activity),
                new MacdResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseKlineByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Wraps the panel, the JSON and the activity in a MacdLoadTask and executes it with no
        // arguments. Each static parse method pairs with one task class in the same way.
        new MacdLoadTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 按 flag 请求数据
     */
    public final void loadVolumeByFlag(BaseActivity activity, String flag) {
        // Same request as loadKlineByFlag. Only BollRetryListener and BollResponseParser differ,
        // so what is done with the response depends on those two objects.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new BollRetryListener(this, activity),
                new BollResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseVolumeByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to an IndexChartTask and executes it with no
        // arguments.
        new IndexChartTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 按 flag 请求数据
     */
    public final void loadMacdByFlag(BaseActivity activity, String flag) {
        // Same techDayIndexUrl request, here with MacdSuccessListener and MacdErrorListener as the
        // listener pair.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new MacdSuccessListener(this, activity),
                new MacdErrorListener(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseMacdByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to an IndexLoadTask and executes it with no
        // arguments.
        new IndexLoadTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 请求股票数据
     */
    public final void loadStockData(BaseActivity activity) {
        // Sends exactly the parameters of the constructor's request, including the USER_ID read
        // from USER_INFO preferences, but with KLineRetryCallback and IndexResponseParser as
        // listeners.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.usStockDayKLineUrl,
                new KLineRetryCallback(this, activity),
                new IndexResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "userId", "changeKLineFlag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"), "1", "1"}
                )
        });
    }

    /**
     * 按股票代码请求数据
     */
    public final void loadIndexData(BaseActivity activity) {
        // Posts to kLineByDayUrl with only code, factorFlag and zipFlag. Unlike the other
        // requests, it sends neither a user id, nor changeKLineFlag, nor category.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.kLineByDayUrl,
                new IndexRetryCallback(this, activity),
                new KLineResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseIndexDataResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to a VolumeLoadTask and executes it with no
        // arguments.
        new VolumeLoadTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 按 flag 请求数据
     */
    public final void loadBollByFlag(BaseActivity activity, String flag) {
        // Same techDayIndexUrl request, here with AsiErrorRetryCallback and AsiResponseParser as
        // the listener pair.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new AsiErrorRetryCallback(this, activity),
                new AsiResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseBollByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to a BollByFlagParseTask and executes it with
        // no arguments.
        new BollByFlagParseTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 按 flag 请求数据
     */
    public final void loadKdjByFlag(BaseActivity activity, String flag) {
        // Same techDayIndexUrl request, here with SecondErrorRetryCallback and
        // SecondResponseParser as the listener pair.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new SecondErrorRetryCallback(this, activity),
                new SecondResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseKdjByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to a KdjByFlagParseTask and executes it with
        // no arguments.
        new KdjByFlagParseTask(panel, json, activity).execute(new Void[0]);
    }

    /**
     * 按 flag 请求数据
     */
    public final void loadAsiByFlag(BaseActivity activity, String flag) {
        // Same techDayIndexUrl request, here with ThirdErrorRetryCallback and ThirdResponseParser
        // as the listener pair.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.techDayIndexUrl,
                new ThirdErrorRetryCallback(this, activity),
                new ThirdResponseParser(this),
                true
        ).execute(new HashMap[]{
                RequestParamUtil.toMap(
                        new String[]{"code", "factorFlag", "category", "flag", "zipFlag"},
                        new String[]{this.stockCode, this.factorFlag, this.category, flag, "1"}
                )
        });
    }

    /**
     * 在后台解析返回的数据
     */
    static void parseAsiByFlagResult(StockChartPanel panel, BaseActivity activity, JSONObject json) {
        // Hands the panel, the JSON and the activity to an AsiByFlagParseTask and executes it with
        // no arguments.
        new AsiByFlagParseTask(panel, json, activity).execute(new Void[0]);
    }

    // ==================== 其他方法 ====================

    /**
     * 判断是否已准备好
     */
    public final boolean isReady() {
        // ready starts false as a field default, and markReady is the only method here that
        // changes it.
        return this.ready;
    }

    /**
     * 标记为已准备好
     */
    public final void markReady() {
        // Nothing here sets it back to false, so once marked, isReady reports true for the rest of
        // the object's life.
        this.ready = true;
    }
}

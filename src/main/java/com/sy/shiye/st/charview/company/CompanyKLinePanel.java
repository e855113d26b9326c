/*
 * Builds a view that holds an intraday chart board and two readouts for one stock, starts the
 * K-line request when it is constructed, and draws the result. loadData sends the stock code with
 * a CompanyKLineParser and a CompanyKLineCallback. The parser writes maxValue and minValue on this
 * panel and turns the series into line points, candles and a slot-keyed lookup map; the callback
 * hands these to the static drawChart. drawChart styles the board, derives the Y range from
 * maxValue and minValue, adds the close line, the candles and two empty cursor charts, and shows
 * the view. It then installs a KLineTouchListener that writes back into timeText, priceText and
 * chartBoard.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公司K线面板
 */
public final class CompanyKLinePanel {
    private Handler handler;
    /**
     * Shared with KLineTouchListener, which maps touch x to chart data through it and repaints it.
     */
    BaseBoard chartBoard;
    /**
     * KLineTouchListener fills it with the touched slot's close price, colours it by that slot's
     * up/down flag, and clears it on release.
     */
    TextView priceText;
    /**
     * Shows the touched slot's HH:mm:ss time and is cleared on release.
     */
    TextView timeText;
    private String stockCode;
    /**
     * Previous close as text. When it is non-empty, CompanyKLineParser passes it to every candle
     * as the reference price; otherwise each candle uses its own open.
     */
    String prevClose;
    View rootView;
    private boolean loaded;
    /**
     * CompanyKLineParser writes these from k_line_extreme, and drawChart then reads them to set
     * the Y range.
     */
    double maxValue;
    double minValue;

    public CompanyKLinePanel(BaseActivity activity, String stockCode, String prevClose, Handler handler) {
        this.stockCode = stockCode;
        this.prevClose = prevClose;
        this.handler = handler;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.val_charttwo, null);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.chart_board);
        timeText = (TextView) rootView.findViewById(R.id.company_time_value);
        priceText = (TextView) rootView.findViewById(R.id.company_price_value);
        timeText.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.VISIBLE);
        // Stays hidden until drawChart runs, which happens on both the data path and the
        // empty-data path of the callback.
        rootView.setVisibility(View.INVISIBLE);
        // The request starts here, so the first load needs no separate loadData call.
        loadData(activity);
    }

    public final View getView() {
        return rootView;
    }

    /**
     * 绘制获取到的K线数据
     */
    static void drawChart(CompanyKLinePanel panel, BaseActivity activity, List<DataPoint> lineData,
                          HashMap<String, String> lineMap, List<DataKLine> chartItem) {
        // Every size below is a base value times AppConfig.getThirdScreenWidth(), so the chart
        // scales with that factor.
        panel.chartBoard
                .setAxisWidth(3 * AppConfig.getThirdScreenWidth());
        panel.chartBoard.setDisplayLeftYAxis(true);
        panel.chartBoard.setLeftLabelPadding((int) (80 * AppConfig
                .getThirdScreenWidth()));
        panel.chartBoard
                .setAnnotationSize(80 * AppConfig
                        .getThirdScreenWidth());
        panel.chartBoard
                .setLeftYAxisTopCir(5 * AppConfig
                        .getThirdScreenWidth());
        // X runs over slot indices 0 to 49, the space the parser's orderid + 1 values are laid on;
        // for example, 10:00 gives slot 6 and 13:05 gives slot 25.
        panel.chartBoard.setxMin(0);
        panel.chartBoard.setxMax(49);
        panel.chartBoard
                .setRightYAnnotationColor(activity
                        .getResources().getColor(2131427414));
        panel.chartBoard.setLeftYAxisColor(activity.getResources()
                .getColor(2131427384));
        panel.chartBoard.setRightYAxisColor(activity.getResources()
                .getColor(2131427384));
        panel.chartBoard
                .setRightYAxisTopCir(5 * AppConfig
                        .getThirdScreenWidth());
        panel.chartBoard.setLeftYlabelColor(activity.getResources()
                .getColor(2131427414));
        panel.chartBoard.setRightYlabelColor(activity.getResources()
                .getColor(2131427414));
        panel.chartBoard.setxAxisColor(activity.getResources()
                .getColor(2131427384));
        panel.chartBoard.setXlabelColor(activity.getResources()
                .getColor(2131427414));
        panel.chartBoard
                .setLeftYAnnotationColor(activity
                        .getResources().getColor(2131427414));
        panel.chartBoard.setDisplayRightYAxis(false);
        panel.chartBoard
                .setRightLabelPadding((int) (50 * AppConfig
                        .getThirdScreenWidth()));
        panel.chartBoard.setLeftLabelTxtSize(25 * AppConfig
                .getThirdScreenWidth());
        panel.chartBoard
                .setRightYAxisTopCir(5 * AppConfig
                        .getThirdScreenWidth());

        // 设置X轴标签
        List<DataTxtLabel> lb2 = new ArrayList<DataTxtLabel>();
        // Label positions are slot indices. Twelve five-minute slots make an hour, and slot 24
        // carries both 11:30 and 13:00 because the parser removes the lunch break.
        lb2.add(new DataTxtLabel(0, "9:30"));
        lb2.add(new DataTxtLabel(12, "10:30"));
        lb2.add(new DataTxtLabel(24, "11:30/13:00"));
        lb2.add(new DataTxtLabel(36, "14:00"));
        lb2.add(new DataTxtLabel(49, "15:00"));
        panel.chartBoard.setxTxtLabel(lb2);
        panel.chartBoard.setRightYAnnotation(""); // 设置纵坐标标题
        panel.chartBoard
                .setRightYAnnotationColor(activity
                        .getResources().getColor(2131427414));
        panel.chartBoard.setxAnnotation(""); // 设置横标坐标标题
        // 设置坐标轴标签字体的尺寸
        panel.chartBoard.setLeftLabelTxtSize(23 * AppConfig
                .getThirdScreenWidth());
        panel.chartBoard.setRightLabelTxtSize(20 * AppConfig
                .getThirdScreenWidth());
        panel.chartBoard.setxLabelTxtSize(23 * AppConfig
                .getThirdScreenWidth());

        // 设置坐标轴最大最小值
        float minLeftY = (float) (panel.minValue - (panel.minValue / 100));
        float maxLeftY = (float) (panel.maxValue + (panel.maxValue / 100));
        panel.chartBoard.setLeftYAxisMax((float) (maxLeftY + (panel.maxValue / 500)));
        panel.chartBoard.setLeftYAxisMin(minLeftY);

        panel.chartBoard.setLeftYAnnotation("");
        KLineChat kline = new KLineChat(60);
        kline.setDownColor(activity.getResources()
                .getColor(2131427817));
        kline.setUpColor(activity.getResources()
                .getColor(2131427816));
        kline.setDatasets(chartItem);
        kline.setUnitWidth(15);
        // Clearing first keeps a repeated draw from stacking on charts added by an earlier call.
        panel.chartBoard.getCharts().clear();
        // Reference lines: vertical ones at the hour labels, and horizontal ones at a quarter, a
        // half, three quarters and all of the padded range. For 7.92 to 10.1 the y values are
        // about 8.465, 9.01, 9.555 and 10.1.
        List<Float> argx = new ArrayList<Float>();
        argx.add(12f);
        argx.add(24f);
        argx.add(36f);
        argx.add(49f);
        List<Float> argy = new ArrayList<Float>();
        argy.add(minLeftY + (maxLeftY - minLeftY) / 4);
        argy.add(minLeftY + (maxLeftY - minLeftY) / 2);
        argy.add(minLeftY + (maxLeftY - minLeftY) * 3 / 4);
        argy.add(maxLeftY);
        // 添加参考线
        ChartUtils.addMarkLines(argx, argy, 49, maxLeftY,
                minLeftY,
                activity.getResources().getColor(2131427723),
                panel.chartBoard, true);
        // Left labels are minLeftY followed by the four argy values, each as a two-decimal string,
        // for five labels in all.
        List<DataTxtLabel> lb4 = new ArrayList<DataTxtLabel>();
        lb4.add(new DataTxtLabel(minLeftY, DecimalRounding.toTwoDecimalString(minLeftY)));
        for (int i = 0; i < argy.size(); i++) {
            lb4.add(new DataTxtLabel(argy.get(i), DecimalRounding.toTwoDecimalString(argy.get(i))));
        }
        panel.chartBoard.setLeftYTextLabel(lb4);
        // 添加线
        final LineChart lineChart = new LineChart();
        lineChart.setLineColor(activity.getResources().getColor(
                2131427339));
        lineChart
                .setLineWidth(1 * AppConfig.getThirdScreenWidth());
        lineChart.getLabelPaint().setTextSize(
                10 * AppConfig.getThirdScreenWidth());
        lineChart
                .setDataSets(lineData);
        panel.chartBoard.addChart(lineChart, 0);
        panel.chartBoard.addChart(kline, 0);
        // The two cursor lines start with no data; the touch listener fills them on down and move
        // and empties them on release.
        final LineChart horizontalChart = new LineChart();
        final LineChart verticalChart = new LineChart();
        horizontalChart.setLineColor(activity.getResources()
                .getColor(2131427690));
        horizontalChart.setLineWidth(2 * AppConfig
                .getThirdScreenWidth());
        horizontalChart.setAlphaValue(0);
        verticalChart.setLineColor(activity.getResources()
                .getColor(2131427690));
        verticalChart.setLineWidth(2 * AppConfig
                .getThirdScreenWidth());
        verticalChart.setAlphaValue(0);
        panel.chartBoard.addChart(horizontalChart, 0);
        panel.chartBoard.addChart(verticalChart, 0);
        panel.chartBoard.postInvalidate();
        panel.rootView.setVisibility(View.VISIBLE);
        // The listener gets maxLeftY and minLeftY as the ends of the vertical cursor, and lineMap
        // for the price, time and flag lookups.
        panel.chartBoard
                .setOnTouchListener(new KLineTouchListener(
                        panel,
                        lineChart,
                        lineMap,
                        verticalChart,
                        maxLeftY,
                        minLeftY,
                        horizontalChart,
                        activity));
    }

    /**
     * Each call starts a new request, whose result arrives through CompanyKLineParser and then
     * CompanyKLineCallback.
     */
    public final void loadData(BaseActivity activity) {
        new JSONObjectAsyncTasker(activity, UrlConstants.kLineUrl,
                new CompanyKLineCallback(this, activity),
                new CompanyKLineParser(this), true).execute(RequestParamUtil.toMap(
                new String[]{"code"},
                new String[]{stockCode}));
    }

    /**
     * The callback calls this only after non-empty data was drawn.
     */
    public final void markLoaded() {
        loaded = true;
    }
}

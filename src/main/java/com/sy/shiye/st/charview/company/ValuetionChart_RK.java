/*
 * Builds a stock valuation chart screen from two stacked boards. The price board holds a
 * candlestick series plus brown, yellow and red lines; the volume board holds bars plus brown and
 * yellow lines. initView inflates the layout, hides it, sizes the header and creates the volume
 * board in code. initData then requests daily candle data for the stockCode argument through an
 * async task that is handed this fragment. The static draw methods take the fragment explicitly
 * and read its package-private fields, so pointCount, highPrice, lowPrice, peakVolume, baseVolume
 * and unitLabel must be filled before either runs, and nothing is seen until drawVolumeChart makes
 * the root visible.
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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 估值区间图：上方K线与三条估值线，下方柱状图与两条折线
 */
public class ValuetionChart_RK extends BaseFragment {
    /**
     * Kept as a field so drawVolumeChart can switch the whole screen from GONE to VISIBLE once
     * drawing is done.
     */
    View rootView;
    BaseBoard priceBoard;
    /**
     * Built in code rather than found in the layout, and reused across draws; drawVolumeChart
     * re-parents this one instance into chartContainer.
     */
    BaseBoard volumeBoard;
    RelativeLayout chartContainer;
    private RelativeLayout header;
    /**
     * A value of 1 turns the three legend labels white; any other value leaves the colors from the
     * layout.
     */
    private int themeMode;

    /**
     * Sets the candle count to 60, so both draw methods set xMax to 61, which matches the
     * 60-candle KLineChat and the last vertical grid line at 61.
     */
    static void setDefaultPointCount(ValuetionChart_RK fragment) {
        fragment.pointCount = 60;
    }

    /**
     * Only sets the flag; nothing in this class reads it.
     */
    static void markDataLoaded(ValuetionChart_RK fragment) {
        fragment.dataLoaded = true;
    }

    public static ValuetionChart_RK newInstance() {
        return new ValuetionChart_RK();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout params from XML are not
        // applied here.
        rootView = inflater.inflate(R.layout.fragment_chart_layout, null);

        priceBoard = (BaseBoard) rootView.findViewById(R.id.kline_board);
        chartContainer = (RelativeLayout) rootView.findViewById(R.id.chart);

        // Stays hidden through both draws until drawVolumeChart reveals it, so half-drawn boards
        // are not seen.
        rootView.setVisibility(View.GONE);

        volumeBoard = new BaseBoard(mContext, null);
        header = (RelativeLayout) rootView.findViewById(R.id.header);
        // Header height is 3.5/11 of the screen height; for example, 2200 px gives 2200 / 11 =
        // 200, then 200 * 3.5 = 700 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (mContext.screenHeight / 11 * 3.5));
        header.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        volumeBoard.setLayoutParams(layoutParams1);
        CircleView brownPoint = (CircleView) rootView.findViewById(R.id.point_brown);
        mKLineMaLabelBrown = (TextView) rootView.findViewById(R.id.label_brown);
        CircleView yellowPoint = (CircleView) rootView.findViewById(R.id.point_yellow);
        mKLineMaLabelYellow = (TextView) rootView.findViewById(R.id.label_yellow);
        CircleView redPoint = (CircleView) rootView.findViewById(R.id.point_red);
        mKLineMaLabelRed = (TextView) rootView.findViewById(R.id.label_red);

        // Legend dots use the same brown, yellow and red resources as the lines drawn later, so
        // each legend entry matches its line.
        brownPoint.setColor(mContext.getResources().getColor(R.color.brown));
        yellowPoint.setColor(mContext.getResources().getColor(R.color.yellow));
        redPoint.setColor(mContext.getResources().getColor(R.color.red));

        if (themeMode == 1) {
            mKLineMaLabelBrown.setTextColor(mContext.getResources().getColor(R.color.white));
            mKLineMaLabelYellow.setTextColor(mContext.getResources().getColor(R.color.white));
            mKLineMaLabelRed.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return rootView;
    }

    @Override
    protected void initData() {
        // newInstance attaches no Bundle, so the caller must set arguments holding stockCode
        // before initData runs, or getArguments() returns null.
        String code = getArguments().getString("stockCode");
        JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(mContext, UrlConstants.kLineByDayUrl,
                new RkChartResultHandler(this), new RkKLineDataParser(this), true);
        // The two arrays are paired by index into request parameters: code, factorFlag "0" and
        // zipFlag "1".
        asyncTasker.execute(RequestParamUtil.toMap(new String[]{"code", "factorFlag", "zipFlag"}, new String[]{code, "0", "1"}));
    }

    /**
     * Every size is a base value times AppConfig.getThirdScreenWidth(), so spacing and text scale
     * with screen width; the numeric ids are color resources.
     */
    static void drawPriceChart(ValuetionChart_RK fragment, BaseActivity activity, List brownLineData,
                               List yellowLineData, List redLineData, ArrayList xLabels, List kLineData) {
        fragment.priceBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setDisplayLeftYAxis(true);
        fragment.priceBoard.setLeftLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
        fragment.priceBoard.setAnnotationSize(20.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setxMin(0);
        // The x range spans 0 to pointCount + 1, giving one unit of margin past the last candle;
        // with the default pointCount of 0 the range is only 0 to 1.
        fragment.priceBoard.setxMax(fragment.pointCount + 1);
        fragment.priceBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        fragment.priceBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        fragment.priceBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        fragment.priceBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setDisplayRightYAxis(false);
        fragment.priceBoard.setRightLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
        fragment.priceBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setxTxtLabel(xLabels);
        fragment.priceBoard.setRightYAnnotation("");
        fragment.priceBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.priceBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setxAnnotation("");
        fragment.priceBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.priceBoard.setLeftLableType(1);

        // 左侧Y轴在最低价与最高价之间均分为四段
        double step = (fragment.highPrice - fragment.lowPrice) / 4.0;
        List<DataTxtLabel> yLabels = new ArrayList<>();
        List<Float> yGridValues = new ArrayList<>();
        // Five evenly spaced values from lowPrice to highPrice; for example, low 10 and high 18
        // give step 2 and labels 10, 12, 14, 16, 18, each with empty text.
        for (int i = 0; i < 5; i++) {
            yLabels.add(new DataTxtLabel((float) (fragment.lowPrice + i * step), ""));
            yGridValues.add((float) (fragment.lowPrice + i * step));
        }
        // Bounds are read back from the float labels so the axis ends exactly on the outer labels;
        // if highPrice equals lowPrice, step is 0 and min equals max.
        float maxValue = yLabels.get(yLabels.size() - 1).getValue();
        float minValue = yLabels.get(0).getValue();
        fragment.priceBoard.setLeftYAxisMax(maxValue);
        fragment.priceBoard.setLeftYAxisMin(minValue);
        List<Float> xGridValues = new ArrayList<>();
        xGridValues.add(15.0F);
        xGridValues.add(30.0F);
        xGridValues.add(45.0F);
        xGridValues.add(61.0F);
        // Vertical grid lines sit at x 15, 30, 45 and 61 across the 61-wide range, and horizontal
        // lines sit at each of the five y values.
        ChartUtils.addMarkLines(xGridValues, yGridValues, 61, maxValue, minValue,
                fragment.mContext.getResources().getColor(2131427384), fragment.priceBoard, true);
        fragment.priceBoard.setLeftYTextLabel(yLabels);

        // The series is sized for 60 candles; up and down candles take separate color resources.
        KLineChat kLineChart = new KLineChat(60);
        kLineChart.setDownColor(fragment.mContext.getResources().getColor(2131427817));
        kLineChart.setUpColor(fragment.mContext.getResources().getColor(2131427816));
        kLineChart.setDatasets(kLineData);
        kLineChart.setUnitWidth(15.0F);

        LineChart brownLine = new LineChart();
        // The brown line carries two text marks at x 0 showing the axis min and max to two
        // decimals, for example "10.00" at the bottom and "18.00" at the top, both left-aligned.
        brownLine.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(minValue), 0.0F, minValue, 2), Paint.Align.LEFT, 4);
        brownLine.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(maxValue), 0.0F, maxValue, 2), Paint.Align.LEFT, 3);
        brownLine.setLineColor(activity.getResources().getColor(R.color.brown));
        brownLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        brownLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        brownLine.setDataSets(brownLineData);

        LineChart yellowLine = new LineChart();
        yellowLine.setLineColor(activity.getResources().getColor(R.color.yellow));
        yellowLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        yellowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        yellowLine.setDataSets(yellowLineData);

        LineChart redLine = new LineChart();
        redLine.setLineColor(activity.getResources().getColor(R.color.red));
        redLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        redLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        redLine.setDataSets(redLineData);

        // All four series go onto the same board and share the left-axis bounds set above.
        fragment.priceBoard.addChart(kLineChart, 0);
        fragment.priceBoard.addChart(brownLine, 0);
        fragment.priceBoard.addChart(yellowLine, 0);
        fragment.priceBoard.addChart(redLine, 0);
        // Only the inner container is shown here; the root stays GONE until drawVolumeChart runs.
        fragment.chartContainer.setVisibility(View.VISIBLE);
        fragment.priceBoard.postInvalidate();
    }

    static void drawVolumeChart(ValuetionChart_RK fragment, BaseActivity activity, List barData,
                                ArrayList xLabels, List brownLineData, List yellowLineData) {
        // Mirrors the price board setup, but with wider label padding (40 vs 30) and a much
        // smaller annotation size (5 vs 20).
        fragment.volumeBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setDisplayLeftYAxis(true);
        fragment.volumeBoard.setLeftLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
        fragment.volumeBoard.setAnnotationSize(5.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setxMin(0);
        fragment.volumeBoard.setxMax(fragment.pointCount + 1);
        fragment.volumeBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.volumeBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        fragment.volumeBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        fragment.volumeBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        fragment.volumeBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        fragment.volumeBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        fragment.volumeBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        fragment.volumeBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.volumeBoard.setDisplayRightYAxis(false);
        fragment.volumeBoard.setRightLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
        fragment.volumeBoard.setxTxtLabel(xLabels);
        fragment.volumeBoard.setLeftYAnnotation("");
        fragment.volumeBoard.setRightYAnnotation("");
        fragment.volumeBoard.setxAnnotation("");
        fragment.volumeBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        fragment.volumeBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());

        // The bars and both lines are plotted against the same left axis, which runs from 0 to
        // just above peakVolume.
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());

        LineChart brownLine = new LineChart();
        brownLine.setLineColor(activity.getResources().getColor(R.color.brown));
        brownLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        brownLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        brownLine.setDataSets(brownLineData);

        LineChart yellowLine = new LineChart();
        yellowLine.setLineColor(activity.getResources().getColor(R.color.yellow));
        yellowLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        yellowLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        yellowLine.setDataSets(yellowLineData);

        // 左侧Y轴只标出0和峰值（带单位）
        List<DataTxtLabel> yLabels = new ArrayList<>();
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        // The top label shows the peak to two decimals with its unit, for example "100.00(unit)"
        // when peakVolume is 100.
        yLabels.add(new DataTxtLabel((float) fragment.peakVolume,
                String.valueOf(DecimalRounding.toTwoDecimalString(fragment.peakVolume)) + "(" + fragment.unitLabel + ")"));
        fragment.volumeBoard.setLeftYTextLabel(yLabels);
        fragment.volumeBoard.setLeftLableType(1);
        // Adds a tenth of the peak-to-base gap as headroom above the tallest bar; for example,
        // peak 100 and base 20 give 100 + 80 / 10 = 108.
        fragment.volumeBoard.setLeftYAxisMax((float) (fragment.peakVolume + (fragment.peakVolume - fragment.baseVolume) / 10.0));
        fragment.volumeBoard.setLeftYAxisMin(0.0F);
        fragment.volumeBoard.addChart(barChart, 0);
        fragment.volumeBoard.addChart(brownLine, 0);
        fragment.volumeBoard.addChart(yellowLine, 0);
        fragment.volumeBoard.postInvalidate();
        // Clearing first matters because volumeBoard is one instance: Android throws
        // IllegalStateException when a view that still has a parent is added again, and repeated
        // draws would otherwise stack boards.
        fragment.chartContainer.removeAllViews();
        fragment.chartContainer.addView(fragment.volumeBoard);
        // Reveals the whole screen, including the price board drawn earlier.
        fragment.rootView.setVisibility(View.VISIBLE);
    }


    /**
     * Set only through markDataLoaded.
     */
    boolean dataLoaded;
    /**
     * Defaults to 0 until setDefaultPointCount sets 60; both draw methods size their x range from
     * it.
     */
    int pointCount = 0;
    /**
     * Price range bounds for the price axis, plus the volume peak and base used for the volume
     * axis headroom and top label.
     */
    double highPrice, lowPrice, peakVolume, baseVolume;
    TextView mKLineMaLabelBrown;
    TextView mKLineMaLabelYellow;
    TextView mKLineMaLabelRed;
    /**
     * Unit text appended in parentheses to the volume axis peak label.
     */
    String unitLabel;
}

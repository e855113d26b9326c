/*
 * Builds a five-minute candlestick chart for one stock on a BaseBoard. initData reads "stockCode"
 * and "lastPrice" from the argument bundle and starts an asynchronous request whose callback and
 * parser are both given this fragment. drawChart is static and takes the fragment as a parameter;
 * it styles the board, sets the x range from maxX and the y range from highPrice and lowPrice,
 * then adds the candle series, grid lines and min/max price labels. The root view stays invisible
 * from initView until drawChart finishes, so drawChart needs initView to have run and maxX,
 * highPrice and lowPrice to be set. loading starts true, only finishLoading clears it, and
 * isLoading reports it.
 */
package com.sy.shiye.st.charview.company;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 五分钟K线图fragment
 */
public class ValuetionChart_FiveMinKLine extends BaseFragment
{

    /**
     * Chart surface looked up in initView; it is null before that, and drawChart dereferences it
     * without a check.
     */
    BaseBoard board;
    View rootView;
    /**
     * Right end of the x axis passed to setxMax in drawChart. It stays 0 until setFullDayRange
     * sets it, so drawing before that gives a zero-width x range.
     */
    int maxX = 0;
    String lastPrice;
    /**
     * Bounds for the left y axis in drawChart; both default to 0.0.
     */
    double highPrice, lowPrice;
    boolean loading = true;
    private String stockCode;

    // 横轴最大值设为全天的五分钟单位数
    static void setFullDayRange(ValuetionChart_FiveMinKLine fragment)
    {
        // 49 matches the x position of the last time label (15:00) and of the last vertical grid
        // line in drawChart.
        fragment.maxX = 49;
    }

    /**
     * The only place loading becomes false.
     */
    static void finishLoading(ValuetionChart_FiveMinKLine fragment)
    {
        fragment.loading = false;
    }

    /**
     * No arguments are attached here. initData reads its values from getArguments(), which returns
     * null when no bundle was set, so callers must call setArguments before the fragment
     * initialises.
     */
    public static ValuetionChart_FiveMinKLine newInstance()
    {
        return new ValuetionChart_FiveMinKLine();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the inflater ignores the layout params of the layout's root view.
        rootView = inflater.inflate(R.layout.val_charttwo, null);
        board = (BaseBoard) rootView.findViewById(R.id.vl_kline_chart);
        // Stays hidden until drawChart sets it VISIBLE as its last step.
        rootView.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    protected void initData()
    {
        stockCode = getArguments().getString("stockCode");
        lastPrice = getArguments().getString("lastPrice");
        // The cast needs the host activity to be a BaseActivity; any other activity throws
        // ClassCastException here.
        requestData((BaseActivity) getActivity());
    }

    static void drawChart(ValuetionChart_FiveMinKLine fragment, BaseActivity context, List points)
    {
        // Every size passed to the board is scaled by AppConfig.getThirdScreenWidth(), so they all
        // change together with that factor.
        fragment.board.setAxisWidth(3 * AppConfig.getThirdScreenWidth());
        fragment.board.setDisplayLeftYAxis(true);
        fragment.board.setLeftLabelPadding((int) (30 * AppConfig.getThirdScreenWidth()));
        fragment.board.setAnnotationSize(40 * AppConfig.getThirdScreenWidth());
        fragment.board.setLeftYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        fragment.board.setxMin(0);
        fragment.board.setxMax(fragment.maxX);
        fragment.board.setRightYAnnotationColor(context.getResources().getColor(2131427414));
        fragment.board.setLeftYAxisColor(context.getResources().getColor(2131427384));
        fragment.board.setRightYAxisColor(context.getResources().getColor(2131427384));
        fragment.board.setRightYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        fragment.board.setLeftYlabelColor(context.getResources().getColor(2131427414));
        fragment.board.setRightYlabelColor(context.getResources().getColor(2131427414));
        fragment.board.setxAxisColor(context.getResources().getColor(2131427384));
        fragment.board.setXlabelColor(context.getResources().getColor(2131427414));
        fragment.board.setLeftYAnnotationColor(context.getResources().getColor(2131427414));
        fragment.board.setDisplayRightYAxis(false);
        fragment.board.setRightLabelPadding((int) (50 * AppConfig.getThirdScreenWidth()));
        fragment.board.setLeftLabelTxtSize(25 * AppConfig.getThirdScreenWidth());
        fragment.board.setRightYAxisTopCir(5 * AppConfig.getThirdScreenWidth());

        // X positions are candle indexes, with 12 five-minute candles per hour: 10:30 is 12, 14:00
        // is 36, and the lunch break shares index 24.
        List<DataTxtLabel> hourList = new ArrayList<DataTxtLabel>();
        hourList.add(new DataTxtLabel(0, "9:30"));
        hourList.add(new DataTxtLabel(12, "10:30"));
        hourList.add(new DataTxtLabel(24, "11:30/13:00"));
        hourList.add(new DataTxtLabel(36, "14:00"));
        hourList.add(new DataTxtLabel(49, "15:00"));
        fragment.board.setxTxtLabel(hourList);
        fragment.board.setLeftYAnnotation("");
        fragment.board.setRightYAnnotation("");
        fragment.board.setRightYAnnotationColor(context.getResources().getColor(2131427414));
        fragment.board.setxAnnotation("");
        fragment.board.setLeftLabelTxtSize(23 * AppConfig.getThirdScreenWidth());
        fragment.board.setRightLabelTxtSize(20 * AppConfig.getThirdScreenWidth());
        fragment.board.setxLabelTxtSize(23 * AppConfig.getThirdScreenWidth());
        fragment.board.setLeftLableType(1);

        float minPrice = (float) fragment.lowPrice;
        float maxPrice = (float) fragment.highPrice;
        // 最高最低价相同时上下各留出5%的空间
        if (fragment.highPrice == fragment.lowPrice)
        {
            minPrice = (float) (fragment.lowPrice * 0.95);
            maxPrice = (float) (fragment.highPrice * 1.05);
        }
        fragment.board.setLeftYAxisMax(maxPrice);
        fragment.board.setLeftYAxisMin(minPrice);
        // Only the top price gets an axis text label; the bottom price is shown by a mark point
        // added further down.
        List<DataTxtLabel> verticalList = new ArrayList<DataTxtLabel>();
        verticalList.add(new DataTxtLabel(maxPrice, DecimalRounding.toTwoDecimalString(maxPrice)));
        fragment.board.setLeftYTextLabel(verticalList);

        KLineChat kLineChart = new KLineChat(60);
        kLineChart.setDownColor(context.getResources().getColor(2131427817));
        kLineChart.setUpColor(context.getResources().getColor(2131427816));
        kLineChart.setDatasets(points);
        kLineChart.setUnitWidth(15f);
        // Removes the charts from any earlier draw so that a redraw does not stack a second candle
        // series on the board.
        fragment.board.getCharts().clear();

        // Vertical grid lines sit on the hour labels after 9:30. Horizontal lines sit at quarter,
        // half, three quarters and the top of the price range; for 9.5 to 10.5 they are 9.75,
        // 10.0, 10.25 and 10.5.
        List<Float> markXlist = new ArrayList<Float>();
        markXlist.add(12f);
        markXlist.add(24f);
        markXlist.add(36f);
        markXlist.add(49f);
        List<Float> markYlist = new ArrayList<Float>();
        markYlist.add((maxPrice - minPrice) / 4 + minPrice);
        markYlist.add((maxPrice - minPrice) / 2 + minPrice);
        markYlist.add((maxPrice - minPrice) / 4 * 3 + minPrice);
        markYlist.add(maxPrice);
        // 49 is the x extent here, matching maxX once setFullDayRange has run.
        ChartUtils.addMarkLines(markXlist, markYlist, 49, maxPrice, minPrice,
                context.getResources().getColor(2131427723), fragment.board, true);

        // This line chart gets no data set and only carries two text marks at x = 0, one showing
        // the bottom price and one the top price, each formatted to two decimals.
        LineChart chart = new LineChart();
        chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), context.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(minPrice), 0f, minPrice, 2), Paint.Align.LEFT, 4);
        chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), context.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(maxPrice), 0f, maxPrice, 2), Paint.Align.LEFT, 3);
        fragment.board.addChart(kLineChart, 0);
        fragment.board.addChart(chart, 0);
        // postInvalidate queues a redraw and may be called from a non-UI thread.
        fragment.board.postInvalidate();
        fragment.rootView.setVisibility(View.VISIBLE);
    }

    public final void requestData(BaseActivity context)
    {
        // Sends the stock code as the "code" parameter; the response is handled by the callback
        // and parser objects built with this fragment.
        new JSONObjectAsyncTasker(context, UrlConstants.kLineUrl,
                new FiveMinKLineCallback(this, context), new FiveMinKLineParser(this), true).execute(RequestParamUtil.toMap(new String[]
                { "code" }, new String[]
                { stockCode }));
    }

    public final boolean isLoading()
    {
        return loading;
    }

}

/*
 * A chart fragment that draws a day's price line on a `BaseBoard`, reading its inputs from its
 * arguments bundle: "stockCode", "todayHigh", "todayLow" and "data". `newInstance` stores the
 * caller's handler in a static field, so the most recent call sets it for every instance. When
 * data is present, `initData` creates a `MarketTimer` on the fragment's own handler, passes it to
 * the caller's handler as message 251, schedules message 12 and starts `ChartDataLoadTask` on the
 * data; otherwise it draws an empty chart. `loadData` requests fresh data for `stockCode`.
 * `drawChart` builds a y-range symmetric about `basePrice`, a flat baseline, grid lines and edge
 * labels, and only then makes the board visible.
 */
package com.sy.shiye.st.charview.indicator;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时分时
 */
@SuppressLint("HandlerLeak")
public class USValuetionChart_PK extends BaseFragment {

    /**
     * Kept `INVISIBLE` from creation until `drawChart` finishes, so empty axes are never shown.
     */
    private BaseBoard chartBoard;
    /**
     * Parsed from the arguments. Both stay 0.0 if "todayHigh" fails to parse; if only "todayLow"
     * fails, the high is kept and the low stays 0.0.
     */
    double highPrice;
    double lowPrice;
    /**
     * The reference price that the y-range is centred on and the baseline is drawn at. It holds
     * the field default of 0.0 until assigned.
     */
    double basePrice;
    // 实时网络请求
    MarketTimer dataTicker;
    private Handler handler = new PkMessageHandler(this);
    private String stockCode;
    /**
     * Static, so every instance sends message 251 to whichever handler was passed to the latest
     * `newInstance` call.
     */
    private static Handler parentHandler;


    public static USValuetionChart_PK newInstance(Handler hd) {
        parentHandler = hd;
        return new USValuetionChart_PK();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chartBoard = new BaseBoard(getActivity(),null);
        chartBoard.setVisibility(View.INVISIBLE);
        return chartBoard;
    }

    @Override
    protected void initData() {
        stockCode = getArguments().getString("stockCode");
        try {
            highPrice = Double.parseDouble(getArguments().getString("todayHigh"));
            lowPrice = Double.parseDouble(getArguments().getString("todayLow"));
        } catch (Exception e) {
        }

        // The `else if` is only reached when `CommonUtils.isEmpty` treats the data as empty. In
        // that case the literal "null" still starts the timer but draws no points.
        String json = getArguments().getString("data");
        if (!CommonUtils.isEmpty(json)) {
            dataTicker = new MarketTimer(
                    handler);
            Message m2 = Message.obtain();
            m2.obj = dataTicker;
            m2.what = 251;
            if (parentHandler != null) {
                // The timer reaches the parent as message 251 after 100 ms. When no parent handler
                // is set, the message is skipped.
                parentHandler.sendMessageDelayed(m2,100);
            }
            Message m = Message.obtain();
            m.what = 12;
            // `sendMessageDelayed` takes milliseconds, so the first message 12 is delivered after
            // `HttpUtil.getRetryCount()` ms.
            handler.sendMessageDelayed(m, HttpUtil.getRetryCount());
            try {
                ChartDataLoadTask dataLoader = new ChartDataLoadTask(this, json);
                dataLoader.execute();
            } catch (Exception e) {
                e.printStackTrace();
                List<DataPoint> dataPoints = new ArrayList<DataPoint>();
                drawChart(dataPoints);
            }
        } else if ("null".equals(json)){
            dataTicker = new MarketTimer(
                    handler);
            Message m2 = Message.obtain();
            m2.obj = dataTicker;
            m2.what = 251;
            if (parentHandler != null) {
                parentHandler.sendMessageDelayed(m2,100);
            }
            Message m = Message.obtain();
            m.what = 12;
            handler.sendMessageDelayed(m, HttpUtil.getRetryCount());
            List<DataPoint> dataPoints = new ArrayList<DataPoint>();
            drawChart(dataPoints);
        }else{
            List<DataPoint> dataPoints = new ArrayList<DataPoint>();
            drawChart(dataPoints);
        }
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Posts `stockCode` as "code" plus the stored user ID. Success and failure are routed to
        // separate callback objects.
        new JSONObjectAsyncTasker(mContext, UrlConstants.refreshUsStockTimePriceUrl, new ChartDataSuccessCallback(this),
    new ChartDataErrorCallback(this), false).execute(RequestParamUtil.toMap(
                new String[]{"code","userId"},
                new String[]{stockCode,
                        SharedPrefsUtil.getString2(
                                mContext.getApplicationContext(), "USER_INFO",
                                "USER_ID")})
        );
    }

    /**
     * 绘图
     */
    void drawChart(List<DataPoint> dataPoints) {
        // The x-axis has 390 slots labelled 9:30, 12:45 and 16:00, one slot per minute of the 6.5
        // hours, with 12:45 at the midpoint index 195.
        List<DataTxtLabel> xTxtLabels = new ArrayList<DataTxtLabel>();
        // x轴
        xTxtLabels.add(new DataTxtLabel(0, "9:30"));
        xTxtLabels.add(new DataTxtLabel(195, "12:45"));
        xTxtLabels.add(new DataTxtLabel(389, "16:00"));
        List<DataTxtLabel> yTXtLabels = new ArrayList<DataTxtLabel>();
        double maxy, miny;
        // 以昨收为中心取上下对称的范围
        if (Math.abs(highPrice - basePrice) >= Math.abs(lowPrice - basePrice)) {
            maxy = highPrice;
            miny = basePrice - Math.abs(highPrice - basePrice);
        } else {
            maxy = basePrice + Math.abs(lowPrice - basePrice);
            miny = lowPrice;
        }
        // 画坐标轴相关标签
        ChartUtils.applyThinBoardStyle(mContext, chartBoard,
                dataPoints.size() < 390 ? 390 : dataPoints.size(), "", "", "", xTxtLabels);
        chartBoard.setRightLabelPadding((int) (40 * AppConfig.getThirdScreenWidth()));
        chartBoard.setLeftLabelPadding((int) (40 * AppConfig.getThirdScreenWidth()));
        yTXtLabels.add(new DataTxtLabel((float) miny, ""));
        yTXtLabels.add(new DataTxtLabel((float) maxy, ""));
        chartBoard.setLeftYTextLabel(yTXtLabels);
        if (yTXtLabels.size() != 0) {
            // The range is padded by 1/80 on each side, using the already-widened `maxy` for the
            // lower edge. For 9.5 to 10.5 this gives a top of 10.5125 and a bottom of about
            // 9.48734.
            maxy = maxy + (maxy - miny) / 80.0;
            miny = miny - (maxy - miny) / 80.0;
            chartBoard.setLeftYAxisMax((float) maxy);
            chartBoard.setLeftYAxisMin((float) miny);

        }

        LineChart lineChart = new LineChart();
        // The minimum and maximum prices are labelled at x = 0, aligned left.
        lineChart.addMarkPoint(
                28 * AppConfig.getThirdScreenWidth(),
                mContext.getResources().getColor(R.color.white),
                new DataPoint(DecimalRounding.toTwoDecimalString(miny), 0, (float) miny, 2),
                Paint.Align.LEFT, 4);
        lineChart.addMarkPoint(
                28 * AppConfig.getThirdScreenWidth(),
                mContext.getResources().getColor(R.color.white),
                new DataPoint(DecimalRounding.toTwoDecimalString(maxy), 0, (float) maxy, 2),
                Paint.Align.LEFT, 3);
        // The percentage uses the padded `maxy`. For example, base 10 and `maxy` 10.5125 give
        // about 5.13%, which is shown as "+" in red at the top and "-" in green at the bottom.
        String chagePer = DecimalRounding
                .toTwoDecimalString((maxy - basePrice) / basePrice * 100) + "%";
        lineChart.addMarkPoint(
                28 * AppConfig.getThirdScreenWidth(),
                mContext.getResources().getColor(R.color.q_green),
                new DataPoint("-" + chagePer, 390, (float) miny, 2), Paint.Align.RIGHT, 4);
        lineChart.addMarkPoint(
                28 * AppConfig.getThirdScreenWidth(),
                mContext.getResources().getColor(R.color.q_red),
                new DataPoint("+" + chagePer, 390, (float) maxy, 2), Paint.Align.RIGHT, 3);
        lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        lineChart.setLineColor(ChartUtils.getSkinColorId(mContext, "_linec1"));
        lineChart.setLineWidth(3 * AppConfig.getThirdScreenWidth());
        lineChart.setDisplayUnderLineShadow(true);
        lineChart.setAlphaValue(100);
        lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(mContext, "_one_shdowc1"));
        lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(mContext, "_one_shdowc2"));
        lineChart.getGridPaint().setStrokeWidth(
                3 * AppConfig.getThirdScreenWidth());
        lineChart.getLabelPaint().setTextSize(
                30 * AppConfig.getThirdScreenWidth());
        lineChart.setDataSets(dataPoints);
        lineChart.setPointInColor(mContext.getResources().getColor(R.color.share_divider));
        chartBoard.setLeftLableType(1);
        // Existing charts are cleared first, so each call replaces what is drawn instead of adding
        // to it.
        chartBoard.getCharts().clear();
        List<DataPoint> de = new ArrayList<DataPoint>();
        // The baseline runs at `basePrice` from x = 0 to index 389, or to the last point index
        // when there are more than 390 points.
        de.add(new DataPoint("", 0, (float) basePrice, 2));
        de.add(new DataPoint("", dataPoints.size() < 390 ? 389 : dataPoints.size() - 1, (float) basePrice, 2));
        LineChart lineChart1 = new LineChart();
        lineChart1.setLineWidth(3 * AppConfig.getThirdScreenWidth());
        lineChart1.setLineColor(mContext.getResources().getColor(R.color.q_red));
        lineChart1.setDataSets(de);
        // 添加的基准线
        chartBoard.addChart(lineChart1, 0);
        // The vertical grid lines fall every 65 slots: 390 / 6 = 65, and the last line sits at the
        // right edge, 389.
        List<Float> x = new ArrayList<Float>();
        x.add(65f);
        x.add(130f);
        x.add(195f);
        x.add(260f);
        x.add(325f);
        x.add(389f);
        List<Float> y = new ArrayList<Float>();
        // The horizontal lines sit at one quarter, one half, three quarters and the top of the
        // padded range; the last expression equals `maxy`.
        y.add((float) (miny + (maxy - miny) / 4.0));
        y.add((float) (miny + (maxy - miny) / 2.0));
        y.add((float) (miny + (maxy - miny) / 4.0 * 3));
        y.add((float) (maxy - miny + miny));

        chartBoard.addChart(lineChart, 0);// 子视图表格上添加图形
        // 分割线的各个端点
        ChartUtils.addMarkLines(x, y, dataPoints.size() < 390 ? 389 : dataPoints.size() - 1, maxy, miny,
                mContext.getResources().getColor(R.color.grey), chartBoard, true);
        chartBoard.setVisibility(View.VISIBLE);
        // `postInvalidate` schedules a redraw and can be called from any thread.
        chartBoard.postInvalidate();
    }

}

/*
 * Builds and drives the intraday price chart and five-level order book for one stock. The
 * constructor inflates the layout, draws a first chart through StockDataTask from data passed in,
 * and schedules message 10, which later creates refreshTimer. Later loads go through loadData,
 * ChartDataParser and ChartDataCallback, which write lastPrice, todayHigh, todayLow and the order
 * book back into this object. drawChart lays out a 240-minute x axis and a y range symmetric
 * around lastPrice.
 */
package com.sy.shiye.st.charview.company;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public final class CompanyChartView {

    /**
     * 当前界面显示的股票的信息
     */
    private TextView mainPriceViews[];
    /**
     * 当前界面显示的股票的信息
     */
    private TextView tabPriceViews[];
    /**
     * 该对象的布局field
     */
    View rootView;
    /**
     * 该界面的activity
     */
    BaseActivity activity;
    private String stockCode;
    /**
     * Created in a field initializer, so it binds to the Looper of the thread constructing this
     * view; ChartRefreshHandler also hands it to the MarketTimer.
     */
    Handler refreshHandler = new ChartRefreshHandler(this);
    private TextView mainCountViews[];
    private TextView tabCountViews[];
    BaseBoard chartBoard;
    /**
     * Reference price: drawChart centres the y range on it, draws a horizontal line at it and
     * divides by it for the percentage labels.
     */
    double lastPrice;
    double todayHigh;
    double todayLow;
    /**
     * Null until message 10 is handled, so startRefresh, stopRefresh and the callback skip it
     * before then.
     */
    MarketTimer refreshTimer;
    /**
     * Set by StockDataTask; holds the order-book arrays read after the first draw.
     */
    JSONObject stockDetail;

    /**
     * 构造函数
     */
    public CompanyChartView(BaseActivity activity, String initialData, String stockCode, String todayHigh, String todayLow) {
        super();
        this.activity = activity;
        this.stockCode = stockCode;
        try {
            // If parsing fails, the remaining bound stays 0 until ChartDataParser sets both.
            this.todayHigh = Double.parseDouble(todayHigh);
            this.todayLow = Double.parseDouble(todayLow);
        } catch (Exception e) {
        }
        initViews();
        try {
            // initialData is split on '#'. The first part is the JSON object with stockList and
            // lastPrice, the second a JSON array whose first element holds the order book. With
            // fewer than two parts the exception is printed and no first chart is drawn.
            String[] tabCodes = initialData.split("\\#");
            new StockDataTask(this).execute(new String[] { tabCodes[0], tabCodes[1] });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //启动刷新线程
        Message msg = Message.obtain();
        msg.what = 10;
        // The delay uses HttpUtil.getRetryCount() as milliseconds, the same value later passed to
        // startSessionTimer.
        refreshHandler.sendMessageDelayed(msg, HttpUtil.getRetryCount());
    }

    /**
     * 获取股票对象显示的视图
     *
     * @return
     */
    public final View getRootView() {
        return rootView;
    }

    /**
     * 视图初始化
     */
    private void initViews() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.main_company_svc, null);
        // Kept GONE until StockDataTask draws a non-empty first chart; the board stays INVISIBLE
        // until drawChart finishes.
        rootView.setVisibility(View.GONE);
        chartBoard = (BaseBoard) rootView.findViewById(R.id.chartBoard);

        chartBoard.setVisibility(View.INVISIBLE);
        mainPriceViews = new TextView[5];
        mainCountViews = new TextView[5];
        tabPriceViews = new TextView[5];
        tabCountViews = new TextView[5];
        for (int i = 0; i < 5; i++) {
            // Ids are looked up by name with suffixes 0 to 4, so the layout must define all twenty
            // views for updateOrderBook to fill them.
            tabPriceViews[i] = (TextView) rootView.findViewById(activity.getResources().getIdentifier("vl_tab_m_ptv" + i, "id",
                    activity.getPackageName()));

            tabCountViews[i] = (TextView) rootView.findViewById(activity.getResources().getIdentifier("vl_tab_m_counttv" + i, "id",
                    activity.getPackageName()));

            mainPriceViews[i] = (TextView) rootView.findViewById(activity.getResources().getIdentifier("vl_tab_mai_ptv" + i, "id",
                    activity.getPackageName()));

            mainCountViews[i] = (TextView) rootView.findViewById(activity.getResources().getIdentifier("vl_tab_mai_counttv" + i, "id",
                    activity.getPackageName()));
        }
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Sends code=stockCode to the timeline URL; ChartDataParser shapes the response and
        // ChartDataCallback applies it here.
        new JSONObjectAsyncTasker(
                activity,
                UrlConstants.currPriceTimeLineUrl,
                new ChartDataCallback(this),
                new ChartDataParser(this),
                false
        ).execute(RequestParamUtil.toMap(
                new String[]{"code"},
                new String[]{stockCode}
        ));
    }

    /**
     * 绘制分时图
     */
    void drawChart(List dataSets) {
        ArrayList list = new ArrayList();
        list.add(new DataTxtLabel(0f, "9:30"));
        list.add(new DataTxtLabel(59f, "10:30"));
        list.add(new DataTxtLabel(120f, "11:30/13:00"));
        list.add(new DataTxtLabel(180f, "14:00"));
        list.add(new DataTxtLabel(240f, "15:00"));
        // The board is sized for at least 240 minutes, so a partial day still spans the full x
        // axis.
        int count = dataSets.size() < 240 ? 240 : dataSets.size();
        double maxVal;
        double minVal;
        // The y range is made symmetric around lastPrice using the larger deviation: lastPrice 10,
        // high 10.5 and low 9.8 give max 10.5 and min 9.5.
        if (Math.abs(todayHigh - lastPrice) >= Math.abs(todayLow - lastPrice)) {
            maxVal = todayHigh;
            minVal = lastPrice - Math.abs(todayHigh - lastPrice);
        } else {
            maxVal = lastPrice + Math.abs(todayLow - lastPrice);
            minVal = todayLow;
        }
        ChartUtils.applyThinBoardStyle(activity, chartBoard, count, "", "", "", list);
        ArrayList yList = new ArrayList();
        // The axis labels take the unpadded bounds; yList always holds two entries here, so the
        // padding below always runs.
        yList.add(new DataTxtLabel((float) minVal, ""));
        yList.add(new DataTxtLabel((float) maxVal, ""));
        chartBoard.setLeftYTextLabel(yList);
        if (yList.size() != 0) {
            // Each bound is pushed out by 1/80 of the range, keeping the symmetry: a range of 1.0
            // gives max 10.5125 and min 9.4875.
            maxVal += ((maxVal - minVal) / 80);
            minVal += (minVal - maxVal) / 80;

            chartBoard.setLeftYAxisMax((float) maxVal);
            chartBoard.setLeftYAxisMin((float) minVal);
        }

        LineChart chart1 = new LineChart();
        chart1.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color.v8),
                new DataPoint(DecimalRounding.toTwoDecimalString(minVal), 0f, (float) minVal, 0x2), Paint.Align.LEFT, 0x4);
        chart1.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color.v8),
                new DataPoint(DecimalRounding.toTwoDecimalString(maxVal), 0f, (float) maxVal, 0x2), Paint.Align.LEFT, 0x3);
        // bal uses the padded maxVal, so 10.5125 over lastPrice 10 gives 5.125 before two-decimal
        // formatting. By symmetry the same figure with a minus sign labels minVal. A lastPrice of
        // 0 makes the ratio infinite or NaN.
        String bal = DecimalRounding.toTwoDecimalString((maxVal - lastPrice) / lastPrice * 100);
        bal = new StringBuilder(String.valueOf(bal)).append("%").toString();
        chart1.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color.v14),
                new DataPoint(new StringBuilder("-").append(bal).toString(), 240f, (float) minVal, 0x2), Paint.Align.RIGHT, 0x4);
        chart1.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color.v13),
                new DataPoint(new StringBuilder("+").append(bal).toString(), 240f, (float) maxVal, 0x2), Paint.Align.RIGHT, 0x3);
        chart1.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        chart1.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
        chart1.setLineWidth(3 * AppConfig.getThirdScreenWidth());
        chart1.setDisplayUnderLineShadow(true);
        chart1.setAlphaValue(100);
        chart1.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
        chart1.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        chart1.getGridPaint().setStrokeWidth(3 * AppConfig.getThirdScreenWidth());
        chart1.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        chart1.setDataSets(dataSets);
        chart1.setPointInColor(activity.getResources().getColor(R.color.v15));
        // Charts are cleared before adding, so each redraw replaces the lines instead of stacking
        // them.
        chartBoard.getCharts().clear();

        List xS = new ArrayList();
        xS.add((float) 60);
        xS.add((float) 120);
        xS.add((float) 180);
        xS.add((float) 240);
        // Five horizontal grid levels at quarters of the padded range, from minVal up to maxVal.
        List yS = new ArrayList();
        yS.add((float) minVal);
        yS.add((float) (((maxVal - minVal) / 4) + minVal));
        yS.add((float) (((maxVal - minVal) / 2) + minVal));
        yS.add((float) (((maxVal - minVal) / 4 * 3) + minVal));
        yS.add((float) ((maxVal - minVal) + minVal));
        LineChart chart2 = new LineChart();
        chart2.addMarkLine(new float[]{0, (float) lastPrice}, new float[]{240, (float) lastPrice}, 1,
                3 * AppConfig.getThirdScreenWidth(), activity.getResources().getColor(R.color.v13));
        chartBoard.addChart(chart2, 0);
        chartBoard.addChart(chart1, 0);

        ChartUtils.addMarkLines(xS, yS, 240, maxVal, minVal, activity.getResources().getColor(R.color.v4), chartBoard, true);
        chartBoard.setVisibility(View.VISIBLE);
        chartBoard.postInvalidate();
    }

    /**
     * Restarts the existing timer; does nothing before message 10 has created it.
     */
    public final void startRefresh() {
        if (refreshTimer != null) {
            refreshTimer.startSessionTimer(HttpUtil.getRetryCount());
        }
    }

    public final void stopRefresh() {
        if (refreshTimer != null) {
            refreshTimer.stop();
        }
    }

    /**
     * The first two arrays fill the main rows in order; the last two fill the tab rows reversed,
     * so the last element lands in view 0. Amounts are divided by 100 and truncated, e.g. "12345"
     * shows 123. An array longer than five throws after the fifth view, and the catch skips the
     * remaining arrays.
     */
    public final void updateOrderBook(JSONArray priceSellArray1, JSONArray priceSellArray2, JSONArray priceSellArray3, JSONArray priceSellArray4) {
        try {
            if (priceSellArray1 != null && priceSellArray1.length() != 0) {
                for (int i = 0; i < priceSellArray1.length(); i++) {
                    mainPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrZero(priceSellArray1.getString(i)));
                }
            }

            if (priceSellArray2 != null && priceSellArray2.length() != 0) {
                for (int i = 0; i < priceSellArray2.length(); i++) {
                    mainCountViews[i].setText(new StringBuilder(String.valueOf((int) (Float.parseFloat(priceSellArray2.getString(i)) / 100))).toString());
                }
            }

            if (priceSellArray3 != null && priceSellArray3.length() != 0) {
                for (int i = 0; i < priceSellArray3.length(); i++) {
                    tabPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrZero(priceSellArray3.getString(priceSellArray3.length() - 1 - i)));
                }
            }

            if (priceSellArray4 != null && priceSellArray4.length() != 0) {
                for (int i = 0; i < priceSellArray4.length(); i++) {
                    tabCountViews[i].setText(new StringBuilder(String.valueOf((int) (Float.parseFloat(priceSellArray4.getString(priceSellArray4.length() - 1 - i)) / 100))).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

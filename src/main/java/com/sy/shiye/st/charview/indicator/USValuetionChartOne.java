/*
 * Builds a US stock quote panel: it inflates a layout, fills its price cells from a quote JSON
 * object and hosts a `USValuetionChart_PK` chart fragment through the activity's fragment manager.
 * Both constructors split `stockParams` into `symbol` and `exchange`, set up the views, and then
 * read `json`. A non-empty `json` is split on "@", with the quote object first and the chart data
 * second; otherwise the chart starts with empty data. The seven-argument constructor also creates
 * a `MarketTimer` on `messageHandler`, hands it to the caller's handler and schedules a first
 * message to itself. Each `updateQuote` run reports the last price back to the caller's handler,
 * and `requestData` fetches a fresh quote over HTTP.
 */
package com.sy.shiye.st.charview.indicator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美股分时
 */
@SuppressLint("HandlerLeak")
public final class USValuetionChartOne {
    /**
     * Sized to roughly 5.2/11 of the activity's screen height in `initViews`, and given its own
     * touch listener in `bindTouchListeners`.
     */
    private RelativeLayout chartContainer;
    /**
     * The four tab labels, looked up by the resource names `val_tab_tv01` to `val_tab_tv04`. Tab 0
     * starts highlighted, which matches `currentTabIndex` starting at 0.
     */
    TextView[] tabViews;
    LinearLayout detailLayout;
    TextView priceTitle, valueText;
    ImageButton  backButton ,zoomButton;
    private ImageButton fullscreenButton;
    private TextView changePercentText, changeText, changeLabel, changeValueText, lastPriceText;
    private TextView timeText;
    /**
     * Six quote cells, filled by `updateQuote` in this order: open, high, bid, volume, low, ask.
     */
    private TextView[] middleTexts;
    private ImageView arrowImage, topArrowImage, bottomArrowImage, changeArrowImage;

    /**
     * Only the seven-argument constructor creates this, and only when `json` is non-empty; in
     * every other case it stays null.
     */
    public MarketTimer chartTicker;
    /**
     * Read by `initViews` to decide whether the fullscreen button is made visible. It is assigned
     * before `initViews` runs, so only the seven-argument constructor can show the button.
     */
    private String optionFlag;
    View anchorView;
    private View rootView;
    //记录当前页
    int currentTabIndex = 0;
    USValuetionChart_RK rkFragment;
    // 实时分时
    USValuetionChart_PK pkFragment;
    USValuetionChart_ZK zkFragment;
    USValuetionChart_YK ykFragment;
    // 当前页面
    Fragment currentFragment;
    // fragment管理器
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    BaseActivity activity;
    String extraInfo;
    String stockParams;
    /**
     * String prices from the latest `updateQuote` call. `showChartFragment` copies them into the
     * fragment's arguments, so they must be set before the fragment is created.
     */
    String highPrice, lowPrice;
    /**
     * The caller's handler. It receives message 250 carrying the timer and message 14 carrying the
     * last price.
     */
    private Handler callback;
    /**
     * `symbol` and `exchange` are the first and second comma-separated fields of `stockParams`.
     * `exchange` is the value sent as "code" in `requestData` and as "stockCode" to the chart
     * fragment.
     */
    String symbol, exchange, percentChange, dollarChange, openPrice;
    String tradeTime, preClosePrice, lastPrice;
    /**
     * 消息处理
     */
    private Handler messageHandler = new UsValuationHandler(this);

    /**
     * For example, "ABC,XYZ" gives `symbol` "ABC" and `exchange` "XYZ". With no comma, `split[1]`
     * throws, the exception is only printed, and `exchange` stays null.
     */
    public USValuetionChartOne(BaseActivity activity, String json, Handler hd, String stockParams) {
        this.activity = activity;
        this.stockParams = stockParams;
        this.callback = hd;
        try {
            String[] split = stockParams.split(",");
            symbol = split[0];
            exchange = split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews(activity);
        try {
            if (!CommonUtils.isEmpty(json)) {
                // A non-empty `json` must contain "@". `ss[1]` is read unguarded, and the `catch`
                // below handles only `JSONException`.
                String[] ss = json.split("@");
                // The quote is applied before the fragment is created, so that `highPrice` and
                // `lowPrice` are already filled when they are put into the fragment's bundle.
                updateQuote(new JSONObject(ss[0]));
                showChartFragment(activity, ss[1], hd);
                // 绑定各种触屏事件
                bindTouchListeners();
            } else {
                showChartFragment(activity, "", hd);
                // 绑定各种触屏事件
                bindTouchListeners();
            }
        } catch (JSONException e) {
            // Quote text that is not valid JSON still produces a chart, just with empty data. The
            // quote cells keep the text from the layout.
            e.printStackTrace();
            showChartFragment(activity, "", hd);
            // 绑定各种触屏事件
            bindTouchListeners();
        }
    }

    public USValuetionChartOne(BaseActivity activity, String json, Handler hd, String extraInfo, View anchorView, String stockParams, String optionFlag) {
        this.activity = activity;
        this.optionFlag = optionFlag;
        this.anchorView = anchorView;
        this.extraInfo = extraInfo;
        this.stockParams = stockParams;
        this.callback = hd;
        try {
            String[] split = stockParams.split(",");
            symbol = split[0];
            exchange = split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews(activity);
        try {
            if (!CommonUtils.isEmpty(json)) {
                String[] ss = json.split("@");
                updateQuote(new JSONObject(ss[0]));
                showChartFragment(activity, ss[1], hd);
                // 绑定各种触屏事件
                bindTouchListeners();

                // The timer is bound to this panel's own handler, and the caller receives it as
                // message 250.
                chartTicker = new MarketTimer(messageHandler);
                Message m2 = Message.obtain();
                m2.obj = chartTicker;
                m2.what = 250;
                hd.sendMessage(m2);
                Message m = Message.obtain();
                m.what = 10;
                // `sendMessageDelayed` takes milliseconds, so the first message 10 is delivered
                // after `HttpUtil.getRequestCount()` ms.
                messageHandler.sendMessageDelayed(m,
                        HttpUtil.getRequestCount());
            } else {
                showChartFragment(activity, "", hd);
                // 绑定各种触屏事件
                bindTouchListeners();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showChartFragment(activity, "", hd);
            // 绑定各种触屏事件
            bindTouchListeners();
        }
    }

    /**
     * 显示分时页面
     */
    private void showChartFragment(BaseActivity activity, String json,
                                   Handler hd) {
        // Once the activity holds more than five fragments, old chart fragments of the four listed
        // types are removed in the same transaction that adds the new one. This keeps repeated
        // panels from stacking charts.
        try {
            List<Fragment> activityfragments2 = activity.getSupportFragmentManager().getFragments();
            fragmentManager = activity.getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            if (activityfragments2 != null) {

                if (activityfragments2.size() > 5) {
                    for (Fragment fragment : activityfragments2) {
                        if (fragment instanceof USValuetionChart_PK
                                || fragment instanceof USValuetionChart_RK
                                || fragment instanceof USValuetionChart_ZK
                                || fragment instanceof USValuetionChart_YK) {
                            fragmentTransaction.remove(fragment);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each constructor calls this method once, so this check is always true the first time and
        // a new fragment is built per panel.
        if (pkFragment == null) {
            pkFragment = USValuetionChart_PK.newInstance(hd);
            Bundle bundle = new Bundle();
            bundle.putString("stockCode", exchange);
            bundle.putString("todayHigh", highPrice);
            bundle.putString("todayLow", lowPrice);
            bundle.putString("data", json);
            pkFragment.setArguments(bundle);
        }
        fragmentTransaction.add(2131165518, pkFragment);

        // `commitAllowingStateLoss` lets the commit go ahead even after the activity has saved its
        // state; the change is simply not kept if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = pkFragment;

    }

    /**
     * The view inflated in `initViews`. Both constructors build it before they return.
     */
    public final View getRootView() {
        return rootView;
    }

    /**
     * 给相应的按钮绑定响应事件监听
     */
    private void bindTouchListeners() {
        // Called after `showChartFragment` on every constructor path. Each listener gets this
        // panel as its owner.
        backButton.setOnTouchListener(new UsValuationTouchListener(this));

        zoomButton.setOnTouchListener(new UsValuationClickListener(this));
        fullscreenButton.setOnTouchListener(new ChartTouchFilter(this));
        chartContainer.setOnTouchListener(new OpenFullScreenTouchListener(this));

    }

    /**
     * 初始化页面控件
     */
    private void initViews(BaseActivity ac) {
        // The layout is inflated with a null parent, so the caller has to attach the returned root
        // view.
        rootView = LayoutInflater.from(ac)
                .inflate(R.layout.fragment_val_chart, null);
        backButton = (ImageButton) rootView
                .findViewById(R.id.back_ib);
        zoomButton = (ImageButton) rootView.findViewById(R.id.zoom_ib);
        fullscreenButton = (ImageButton) rootView
                .findViewById(R.id.fullscreen_ib);
        detailLayout = (LinearLayout) rootView
                .findViewById(R.id.open_hide_llayout);
        // 价格标题
        priceTitle = (TextView) rootView.findViewById(R.id.tv1);
        valueText = (TextView) rootView.findViewById(R.id.tv2);
        timeText = (TextView) rootView.findViewById(R.id.tv3);
        arrowImage = (ImageView) rootView.findViewById(R.id.iv_1);
        changePercentText = (TextView) rootView.findViewById(R.id.middle_tv8);
        changeText = (TextView) rootView.findViewById(R.id.middle_tv4);
        changeLabel = (TextView) rootView.findViewById(R.id.middle_tv7);
        changeValueText = (TextView) rootView.findViewById(R.id.middle_tv3);
        lastPriceText = (TextView) rootView.findViewById(R.id.middle_tv0);
        chartContainer = (RelativeLayout) rootView.findViewById(R.id.val_chart_container);
        priceTitle.setText("股价($)");
        if (!CommonUtils.isEmpty(optionFlag)) {
            this.fullscreenButton.setVisibility(View.VISIBLE);
        }

        tabViews = new TextView[4];
        for (int i = 0; i < 4; i++) {
            // The IDs are looked up by name at runtime, so the layout must define all four names.
            // A missing name gives ID 0, and the `TextView` calls that follow would then fail.
            int id = ac.getResources().getIdentifier("val_tab_tv0" + (i + 1), "id", ac.getPackageName());
            tabViews[i] = (TextView) rootView.findViewById(id);
            tabViews[i].requestFocus();
            tabViews[i].requestFocusFromTouch();

            // Each tab's listener receives its own index, 0 to 3.
            tabViews[i].setOnTouchListener(new TabTouchListener(this, i, ac));
        }

        chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ac.screenHeight / 11 * 5.2)));
        topArrowImage = (ImageView) rootView.findViewById(R.id.middle_iv0);
        changeArrowImage = (ImageView) rootView.findViewById(R.id.middle_iv1);
        bottomArrowImage = (ImageView) rootView.findViewById(R.id.middle_iv2);
        middleTexts = new TextView[6];
        for (int i = 0; i < 6; i++) {
            // The six cell IDs are looked up by name, from `middle_cmtv01` to `middle_cmtv06`.
            int id = ac.getResources().getIdentifier("middle_cmtv0" + (i + 1), "id", ac.getPackageName());
            middleTexts[i] = (TextView) rootView.findViewById(id);
        }

        /**
         * 设置皮肤颜色
         */
        priceTitle.setTextColor(ChartUtils.getSkinColorId(ac,
                "_ipo_ps_toptc"));
        arrowImage.setImageResource(ChartUtils.getSkinDrawableId(ac,
                "_middle_icon02"));
        // Only tab 0 gets the highlighted background and colour at startup.
        // `MyOnPageChangeListener` applies the same style when the selection moves.
        tabViews[0]
                .setBackgroundResource(ChartUtils.getSkinDrawableId(ac,
                        "_val_chart_tabtvbg_p"));
        tabViews[0].setTextColor(ChartUtils
                .getSkinColorId(ac, "_ipo_ps_toptc"));
    }

    /**
     * 更新行情
     */
    public final void updateQuote(JSONObject jsonSet) {
        // Any exception not caught by an inner block lands in the outer `catch`. That skips the
        // remaining cells and the price message to `callback`.
        try {
            String volume, bid, ask;
            preClosePrice = JsonHelper.getStringOrEmpty(jsonSet, "pre_close_price");
            lastPrice = JsonHelper.getStringOrEmpty(jsonSet, "last_price");
            volume = JsonHelper.getStringOrEmpty(jsonSet, "volume");
            lowPrice = JsonHelper.getStringOrEmpty(jsonSet, "low_price");
            highPrice = JsonHelper.getStringOrEmpty(jsonSet, "high_price");
            dollarChange = JsonHelper.getStringOrEmpty(jsonSet, "dollar_change");
            percentChange = JsonHelper.getStringOrEmpty(jsonSet, "percent_change");
            openPrice = DecimalRounding.toTwoDecimalStringOrZero(JsonHelper.getStringOrEmpty(jsonSet, "open_price"));
            tradeTime = JsonHelper.getStringOrEmpty(jsonSet, "trade_time");
            bid = JsonHelper.getStringOrEmpty(jsonSet, "bid");
            ask = JsonHelper.getStringOrEmpty(jsonSet, "ask");

            // update time
            try {

                // `substring(5, 16)` keeps characters 5 to 15, so a yyyy-MM-dd HH:mm:ss value
                // shows as "MM-dd HH:mm EST". A shorter string throws, and the old text stays.
                timeText.setText(tradeTime.substring(5, 16) + " EST");
            } catch (Exception e1) {

            }
            ///////middle layout/////////////////
            //1开盘
            middleTexts[0].setText((Double.parseDouble(openPrice) == 0) ? "--" : openPrice);
            //2 high price
            try {
                if (!CommonUtils.isEmpty(highPrice) && Double.parseDouble(highPrice) != 0) {
                    middleTexts[1].setText(DecimalRounding.toTwoDecimalStringOrZero(highPrice));
                } else {
                    middleTexts[1].setText("--");
                }
            } catch (Exception e) {
                middleTexts[1].setText("--");
            }

            //3买入价bid
            if (CommonUtils.isEmpty(bid)) {
                middleTexts[2].setText("--");
            } else {
                middleTexts[2].setText(DecimalRounding.toTwoDecimalStringOrZero(bid));
            }

            //4成交量volume
            try {
                // A non-empty volume that fails to parse is still passed to formatLargeNumber.
                // An empty one shows blank.
                middleTexts[3].setText((Double.parseDouble(volume) == 0) ? "--" : ChartUtils.formatLargeNumber(volume));
            } catch (Exception e) {
                middleTexts[3].setText(CommonUtils.isEmpty(volume) ? "" : ChartUtils.formatLargeNumber(volume));
            }

            //5 low price
            try {

                middleTexts[4].setText((Double.parseDouble(lowPrice) == 0) ? "--" : DecimalRounding.toTwoDecimalStringOrZero(lowPrice));
            } catch (Exception e) {
                middleTexts[4].setText("--");
            }

            //6最近的卖方报价 ask
            if (CommonUtils.isEmpty(ask)) {
                middleTexts[5].setText("--");
            } else {
                middleTexts[5].setText(DecimalRounding.toTwoDecimalStringOrZero(ask));
            }
            try {
                // When both the last price and the open price are zero, the change cells show "--"
                // in grey. If either fails to parse, the `catch` below sets "--" but leaves the
                // colours unchanged.
                if (Double.parseDouble(lastPrice) == 0 && Double.parseDouble(openPrice) == 0) {
                    changeText.setText("--");
                    changePercentText.setText("--");
                    changeText.setTextColor(activity.getResources().getColor(R.color.grey));
                    changePercentText.setTextColor(activity.getResources().getColor(R.color.grey));
                    changeValueText.setTextColor(activity.getResources().getColor(R.color.grey));
                    changeLabel.setTextColor(activity.getResources().getColor(R.color.grey));
                } else {
                    // An empty change is replaced by "0.00", so that `parseFloat` below succeeds
                    // and the case falls into the zero branch.
                    if (CommonUtils.isEmpty(dollarChange)) {
                        dollarChange = "0.00";
                    }
                    String zdStr = "zdStr----" + dollarChange;

                    changeText.setText(DecimalRounding.toTwoDecimalStringOrZero(dollarChange));
                    // A rise is red with up arrows and the label "涨幅：", and a fall is green with
                    // down arrows and "跌幅：". Zero uses the red styling with the arrows hidden.
                    // `lastPriceText` is only recoloured in the rise and fall branches.
                    if (Float.parseFloat(dollarChange) > 0) {

                        changeArrowImage.setVisibility(View.VISIBLE);

                        changeArrowImage.setImageResource(R.drawable.k_quote_detail_price_up_v2);
                        changeText.setTextColor(activity.getResources().getColor(R.color.red));
                        changeValueText.setTextColor(activity.getResources().getColor(R.color.red));
                        bottomArrowImage.setVisibility(View.VISIBLE);
                        bottomArrowImage.setImageResource(R.drawable.k_quote_detail_price_up_v2);

                        changeLabel.setTextColor(activity.getResources().getColor(R.color.red));
                        changePercentText.setTextColor(activity.getResources().getColor(R.color.red));

                        changeLabel.setText("涨幅：");
                        topArrowImage.setVisibility(View.VISIBLE);
                        topArrowImage.setImageResource(R.drawable.k_quote_detail_up);
                        lastPriceText.setTextColor(activity.getResources().getColor(R.color.q_red));
                    } else if (Float.parseFloat(dollarChange) < 0) {

                        changeArrowImage.setVisibility(View.VISIBLE);
                        changeArrowImage.setImageResource(R.drawable.k_quote_detail_price_down_v2);
                        changeText.setTextColor(activity.getResources().getColor(R.color.green));
                        changeValueText.setTextColor(activity.getResources().getColor(R.color.green));
                        bottomArrowImage.setVisibility(View.VISIBLE);
                        bottomArrowImage.setImageResource(R.drawable.k_quote_detail_price_down_v2);

                        changeLabel.setText("跌幅：");
                        changeLabel.setTextColor(activity.getResources().getColor(R.color.green));
                        changePercentText.setTextColor(activity.getResources().getColor(R.color.green));
                        topArrowImage.setVisibility(View.VISIBLE);
                        topArrowImage.setImageResource(R.drawable.k_quote_detail_down);
                        lastPriceText.setTextColor(activity.getResources().getColor(R.color.q_green));
                    } else {
                        changeArrowImage.setVisibility(View.GONE);
                        changeText.setTextColor(activity.getResources().getColor(R.color.red));
                        changeValueText.setTextColor(activity.getResources().getColor(R.color.red));
                        bottomArrowImage.setVisibility(View.GONE);

                        changeLabel.setText("涨幅：");
                        changeLabel.setTextColor(activity.getResources().getColor(R.color.red));
                        changePercentText.setTextColor(activity.getResources().getColor(R.color.red));
                        topArrowImage.setVisibility(View.GONE);
                    }
                    // An empty percentage is shown as "0.00" with "%" appended.
                    if (CommonUtils.isEmpty(percentChange)) {
                        percentChange = "0.00";
                    }
                    changePercentText.setText(DecimalRounding.toTwoDecimalStringOrZero(percentChange) + "%");
                }
            } catch (Exception e) {
                changeText.setText("--");
                changePercentText.setText("--");
            }
            try {
                // This block runs after the change block, so the `GONE` it sets on `topArrowImage`
                // for an empty or zero price wins over the `VISIBLE` set above. A value already
                // containing "--" is shown as it is.
                if (lastPrice.contains("--")) {
                    lastPriceText.setText(lastPrice);
                } else if (CommonUtils.isEmpty(lastPrice) || Double.parseDouble(lastPrice) == 0) {
                    lastPriceText.setText("--");
                    topArrowImage.setVisibility(View.GONE);
                } else {
                    lastPriceText.setText(DecimalRounding.toTwoDecimalStringOrZero(lastPrice));
                }
            } catch (Exception e) {
                lastPriceText.setText("--");
            }

            // The raw `lastPrice` string, not the rounded text, is sent to the caller as message
            // 14.
            Message m1 = Message.obtain();
            m1.obj = lastPrice;
            m1.what = 14;
            callback.sendMessage(m1);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送AsyncTask请求读取数据
     */
    public final void requestData(boolean flag) {
        // The request sends `exchange` as "code" and the stored user ID as "userId". `flag` is
        // passed on to the task unchanged.
        new JSONObjectAsyncTasker(activity,
                UrlConstants.refreshUsStockRealtimePriceUrl,
                new QuoteSuccessCallback(this),
                new RealtimeDataParser(this), flag).execute(RequestParamUtil.toMap(
                new String[]{"code", "userId"},
                new String[]{
                        exchange,
                        SharedPrefsUtil.getString2(
                                activity.getApplicationContext(), "USER_INFO",
                                "USER_ID")}));
    }

    /**
     * Keeps the tab strip in step with a `ViewPager`. It reads and writes the owner's
     * `currentTabIndex`, the same index that `initViews` starts at 0.
     */
    static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        USValuetionChartOne owner;

        /**
         * position indexes tabViews, so only pages 0 to 3 are valid. The newly selected tab is highlighted
         * first, then the previous one is reset, and then the index is recorded.
         */
        @Override
        public void onPageSelected(int position) {
            owner.tabViews[position].setBackgroundResource(ChartUtils.getSkinDrawableId(
                    owner.activity, "_val_chart_tabtvbg_p"));
            owner.tabViews[position].setTextColor(ChartUtils.getSkinColorId(
                    owner.activity, "_ipo_ps_toptc"));
            owner.tabViews[owner.currentTabIndex].setTextColor(owner.activity.getResources()
                    .getColor(R.color.top_txt));
            owner.tabViews[owner.currentTabIndex].setBackgroundResource(R.drawable.bt_stock_detail_nav_v2);
            owner.currentTabIndex = position;
        }

        /**
         * Scroll progress and state are ignored; only the settled selection restyles the tabs.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}

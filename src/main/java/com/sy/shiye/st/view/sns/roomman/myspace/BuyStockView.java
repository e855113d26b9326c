/*
 * Drives a stock buy screen: a list whose header rows hold the order form, five ask and bid quote
 * levels and a holdings title, with holdings rows below. initView builds the views and initData
 * wires the listeners and reads userId, stockCode, stockName and index from the arguments.
 * Requests go through async taskers, and their parser and callback classes hand results back to
 * the static helpers here, which fill the list and the quote rows. A MarketTimer posts to this
 * fragment's handler to poll quotes; loading holdings pauses it, startQuotes resumes it and
 * onPause stops it.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class BuyStockView extends BaseFragment {

    private int page = 1;// 分页数
    /**
     * This field is static, so every instance shares the one Handler passed to the latest
     * newInstance call.
     */
    private static Handler sHandler;
    public SwipeRefreshLayout refreshLayout;
    ListView listView;
    MyViewAdapter adapter;
    public FrameLayout contentFrame;
    TextView codeView;// 代码
    TextView nameView;// 名称
    EditText priceInput;
    EditText amountInput;
    TextView priceView;
    EditText quantityInput;
    TextView priceUpButton;
    TextView quantityPlusButton;
    private TextView submitButton;
    private TextView cancelButton;
    private TextView addButton;
    private TextView minusButton;
    private TextView maxButton;// 1/3仓位
    private TextView halfButton; // 1/4仓位
    private TextView confirmButton;
    TextView[] askPriceViews;
    TextView[] bidPriceViews;
    TextView[] askCountViews;
    TextView[] marketCountViews;
    List stockList = null;
    public boolean loaded;
    boolean isLoading;
    boolean isInitialized;
    int quoteIndex;
    String userId;// 用户ID
    String stockCode; // 证券代码
    String stockName; // 证券名称
    int itemCount;
    int mode;
    int quoteCount;
    MarketTimer quoteTimer;
    SearchPanel tradeHelper;
    /**
     * Callers must set arguments with userId, stockCode, stockName and index before the fragment
     * reaches initData, which reads all four.
     */
    public static BuyStockView newInstance(Handler sHandler){
        BuyStockView.sHandler = sHandler;
        return new BuyStockView();
    }

    // 处理刷新
    Handler handler = new BuyStockHandler(this);

    /**
     * initData uses the buttons and inputs found in initHeaderViews, so it depends on this method
     * having run first.
     */
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mytransaction_content_stock, null);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.listView);
        listView = (ListView) rootView.findViewById(R.id.mListView);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.mcontent_parent);
        contentFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initHeaderViews(inflater);
        SwipeRefreshHelper.showColorScheme(refreshLayout);
        return rootView;
    }

    /**
     * 初始化列表头部：下单区、五档行情与持仓标题
     */
    private void initHeaderViews(LayoutInflater inflater) {
        View headerView = inflater.inflate(R.layout.mytransaction_call_lv_header, null);

        codeView = (TextView) headerView.findViewById(R.id.imitate_headerstock_code);// 证券代码
        nameView = (TextView) headerView.findViewById(R.id.imitate_headerstock_name);// 证券名称
        priceInput = (EditText) headerView.findViewById(R.id.imitate_headerstock_price);
        amountInput = (EditText) headerView.findViewById(R.id.imitate_headerstock_amount);
        quantityInput = (EditText) headerView.findViewById(R.id.imitate_headerstock_vol);
        priceView = (TextView) headerView.findViewById(R.id.imitate_headerstock_ptv);
        priceUpButton = (TextView) headerView.findViewById(R.id.imitate_tv_ptvplus);
        quantityPlusButton = (TextView) headerView.findViewById(R.id.imitate_tv_amountplus);
        submitButton = (TextView) headerView.findViewById(R.id.imitate_tv_submit);
        cancelButton = (TextView) headerView.findViewById(R.id.imitate_tv_cancel);
        addButton = (TextView) headerView.findViewById(R.id.imitate_tv_plus);
        minusButton = (TextView) headerView.findViewById(R.id.imitate_tv_minus);
        maxButton = (TextView) headerView.findViewById(R.id.imitate_tv_iplace);
        halfButton = (TextView) headerView.findViewById(R.id.imitate_tv_4place);
        confirmButton = (TextView) headerView.findViewById(R.id.mytran_headerstock_submit);

        RelativeLayout searchLayout = (RelativeLayout) headerView.findViewById(R.id.imitate_headerstock_00);
        RelativeLayout layout1 = (RelativeLayout) headerView.findViewById(R.id.imitate_headerstock_01);
        RelativeLayout layout2 = (RelativeLayout) headerView.findViewById(R.id.imitate_headerstock_02);
        // Backgrounds come from the current skin, looked up by name suffix through ChartUtils.
        searchLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
        layout1.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
        layout2.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
        confirmButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));
        submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));
        cancelButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));

        // Each array has five slots, one per quote level, and the slots are found by resource name
        // with suffixes 0 to 4. showQuotes writes one slot per JSON entry.
        askPriceViews = new TextView[5];
        askCountViews = new TextView[5];
        bidPriceViews = new TextView[5];
        marketCountViews = new TextView[5];
        for (int i = 0; i < 5; i++) {
            // Bid views use the "vl_tab_m_" ids and ask views use the "vl_tab_mai_" ids.
            bidPriceViews[i] = (TextView) headerView.findViewById(mContext.getResources().getIdentifier("vl_tab_m_ptv" + (i), "id", mContext.getPackageName()));
            marketCountViews[i] = (TextView) headerView.findViewById(mContext.getResources().getIdentifier("vl_tab_m_counttv" + (i), "id", mContext.getPackageName()));
            askPriceViews[i] = (TextView) headerView.findViewById(mContext.getResources().getIdentifier("vl_tab_mai_ptv" + (i), "id", mContext.getPackageName()));
            askCountViews[i] = (TextView) headerView.findViewById(mContext.getResources().getIdentifier("vl_tab_mai_counttv" + (i), "id", mContext.getPackageName()));
        }

        // Added with isSelectable false, so taps on the form are not list item clicks. Every
        // header is added here, before setStockList sets any adapter.
        listView.addHeaderView(headerView, null, false);

        // A spacer 20 units high, scaled by the screen factor. Unlike the other headers it is
        // added with the one-argument addHeaderView, so it stays selectable.
        TextView v = new TextView(mContext);
        v.setHeight((int) (20 * AppConfig.getThirdScreenWidth()));
        listView.addHeaderView(v);

        // 头部title
        View pinnedHeaderView = inflater.inflate(R.layout.mytransaction_call_lv_header_title, null);
        TextView title_textView1 = (TextView) pinnedHeaderView.findViewById(R.id.imitate_headerstock_code);
        TextView title_textView2 = (TextView) pinnedHeaderView.findViewById(R.id.imitate_headerstock_name);
        TextView title_textView3 = (TextView) pinnedHeaderView.findViewById(R.id.imitate_headerstock_price);
        TextView title_textView4 = (TextView) pinnedHeaderView.findViewById(R.id.imitate_headerstock_amount);
        title_textView1.setPadding((int) (AppConfig.getThirdScreenWidth() * 35), 0, 0, 0);
        title_textView1.setText("市值");
        title_textView2.setText("盈亏");
        title_textView3.setText("持仓/可用");
        title_textView4.setText("成本/现价");
        // Adds 35 scaled units of padding above and below the holdings title row.
        pinnedHeaderView.setPadding(0, (int) (AppConfig.getThirdScreenWidth() * 35), 0, (int) (AppConfig.getThirdScreenWidth() * 35));
        pinnedHeaderView.setBackgroundColor(mContext.getResources().getColor(R.color.white_highlight));
        listView.addHeaderView(pinnedHeaderView, null, false);

        ImageView splitView = new ImageView(mContext);
        splitView.setImageResource(R.drawable.common_spline_h_top);
        splitView.setScaleType(ImageView.ScaleType.FIT_XY);
        listView.addHeaderView(splitView, null, false);

        // Tapping the code area goes to ShowSearchClickListener2.
        searchLayout.setOnClickListener(new ShowSearchClickListener2(this));
    }

    /**
     * @方法名称: initData @描述: 初始化数据及事件
     */
    protected void initData() {
        // Pull-to-refresh is handled by RefreshListener.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Each price, quantity and amount shortcut button gets its own listener class that holds
        // this fragment.
        priceUpButton.setOnClickListener(new FillPriceClickListener(this));
        quantityPlusButton.setOnClickListener(new FillLimitUpListener(this));

        cancelButton.setOnClickListener(new PriceIncreaseListener(this));
        submitButton.setOnClickListener(new PriceDecreaseListener(this));
        addButton.setOnClickListener(new FillMaxAmountListener(this));
        minusButton.setOnClickListener(new FillHalfAmountListener(this));
        // 1/3仓与1/4仓
        maxButton.setOnClickListener(new OneThirdVolumeFillListener(this));
        halfButton.setOnClickListener(new OneQuarterVolumeFillListener(this));
        confirmButton.setOnClickListener(new BuyClickListener(this));

        // 输入监听
        priceInput.addTextChangedListener(new PriceTextWatcher2(this));
        // The amount and price inputs each get a text watcher and a focus listener.
        amountInput.addTextChangedListener(new CountTextWatcher(this));
        amountInput.setOnFocusChangeListener(new CountFocusListener2(this));
        priceInput.setOnFocusChangeListener(new PriceFocusListener2(this));

        // 用户ID、证券代码、证券名字
        userId = getArguments().getString("userId");
        // A missing key yields null; a null or empty stockCode later skips the quote lookup.
        stockCode = getArguments().getString("stockCode");
        stockName = getArguments().getString("stockName");
        // The timer is created here, so startQuotes, stopQuotes and loadStockData skip it until
        // initData has run.
        quoteTimer = new MarketTimer(handler);
        String index = getArguments().getString("index");
        // Only index "0" loads anything. Any other value, or none, leaves the list and quotes
        // empty and the timer idle.
        if ("0".equals(index)) {
            confirmButton.setText("买入");
            // The order matters: loadStockData switches the quote timer off, so startQuotes must
            // follow it or polling would stay inactive.
            loadStockData(false, true, false);
            startQuotes();
            // Without a stock code no quote info is requested, and the code and name fields stay
            // blank.
            if (!CommonUtils.isEmpty(stockCode)) {
                loadStockInfo();
                codeView.setText(stockCode);
                nameView.setText(stockName);
            }
        }
    }

    /**
     * Entry point for the response callbacks. It always replaces the adapter with one built on the
     * given list.
     */
    static void showStockList(BuyStockView view, List list) {
        view.setStockList(list);
    }

    private void setStockList(List stockList) {
        this.stockList = stockList;
        // A new adapter is made on every call, and the numbers and empty strings are passed as
        // they are.
        adapter = new MyViewAdapter(mContext,stockList, 13, handler,"","",7);
        listView.setAdapter(adapter);
    }

    /**
     * Keeps the existing list object and refills it. With 3 rows held and 5 received, it clears,
     * adds the 5 and redraws. A null result leaves the list empty but still redraws. If no list
     * exists yet, the new one is installed through setStockList. Every path turns off the refresh
     * spinner.
     */
    static void refreshStockList(BuyStockView view, List list) {
        if (view.stockList != null) {
            view.stockList.clear();
        }
        if (view.stockList != null && list != null) {
            view.stockList.addAll(list);
        } else if (view.stockList == null && list != null) {
            view.setStockList(list);
            view.refreshLayout.setRefreshing(false);
            return;
        }
        if (view.adapter != null && view.listView != null) {
            view.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        view.refreshLayout.setRefreshing(false);
    }

    /**
     * Null input is ignored. When the new size equals itemCount, the current adapter takes the
     * data and redraws in place; any other size builds a new adapter, so no earlier adapter is
     * needed in that case.
     */
    static void updateStockList(BuyStockView view, List list) {
        if (list != null) {
            // same row count: update in place, otherwise rebuild the adapter
            if (view.itemCount == list.size()) {
                view.adapter.setData(list);
                view.adapter.notifyDataSetChangedAndClearCachedViews();
            } else {
                view.setStockList(list);
            }
        }
    }

    /**
     * Sends userId and stockCode, using "" for an empty code, and parses the reply with
     * StockListParser. isLoadMore and isRefresh go to the callback and showProgress goes to the
     * tasker. The quote timer is then left inactive until something re-enables it.
     */
    public final void loadStockData(boolean isLoadMore, boolean showProgress, boolean isRefresh) {
        BuyStockDataCallback callback = new BuyStockDataCallback(this, isLoadMore, isRefresh);
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.imitateAssetStockListUrl, callback, new StockListParser(this), showProgress).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "stockCode"}, new String[]{this.userId, CommonUtils.isEmpty(stockCode) ? "" : stockCode})});
        if (this.quoteTimer != null) {
            this.quoteTimer.setActive(false);
        }

    }

    /**
     * Unlike loadStockData, this sends stockCode exactly as stored and always shows progress. The
     * reply goes to QuoteResponseParser and BuyQuoteCallback.
     */
    public final void loadStockInfo() {
        BuyQuoteCallback callback = new BuyQuoteCallback(this);
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.clickBuyStockUrl, callback, new QuoteResponseParser(this), true).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "stockCode"}, new String[]{this.userId, this.stockCode})});
    }

    //点击交易按钮提交
    public final void submitOrder(String amount, String price) {
        // Note the argument order is amount then price, while the request sends price before
        // amount. The order type is fixed at "4", and TradeResetHandler receives the reply.
        TradeResetHandler callback = new TradeResetHandler(this);
        new PostImgAsyncTasker(this.mContext, UrlConstants.tradeStockUrl, callback).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(new String[]{"userId", "stockCode", "type", "price", "amount"}, new String[]{this.userId, this.stockCode, "4", price, amount})});
    }

    /**
     * Asks how many shares can be bought at the given price, with no progress dialog.
     * AmountResponseParser and MaxBuyAmountHandler handle the reply.
     */
    static void requestBuyAmount(BuyStockView view, String price) {
        new JSONObjectAsyncTasker(view.mContext, UrlConstants.canBuyAmountUrl, new MaxBuyAmountHandler(view), new AmountResponseParser(view), false).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "price"}, new String[]{view.userId, price})});
    }

    // 卖盘按顺序显示，买盘倒序显示，数量按手（除以100）显示
    static void showQuotes(BuyStockView view, JSONArray askPrices, JSONArray askCounts, JSONArray bidPrices, JSONArray bidCounts) {
        // With five bid prices, slot 0 shows entry 4 and slot 4 shows entry 0. Counts are parsed
        // as floats, divided by 100 and cut to an int, so "12345" shows as 123. A parse error, or
        // a sixth entry, stops the updates at that point, and the slots filled earlier keep their
        // new text.
        try {
            if (askPrices != null && askPrices.length() != 0) {
                int length = askPrices.length();
                for (int i = 0; i < length; i++) {
                    view.askPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrZero(askPrices.getString(i)));
                }
            }
            if (askCounts != null && askCounts.length() != 0) {
                int length = askCounts.length();
                for (int i = 0; i < length; i++) {
                    view.askCountViews[i].setText(String.valueOf((int) (Float.parseFloat(askCounts.getString(i)) / 100.0F)));
                }
            }
            if (bidPrices != null && bidPrices.length() != 0) {
                int length = bidPrices.length();
                for (int i = 0; i < length; i++) {
                    view.bidPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrZero(bidPrices.getString(bidPrices.length() - 1 - i)));
                }
            }
            if (bidCounts != null && bidCounts.length() != 0) {
                int length = bidCounts.length();
                for (int i = 0; i < length; i++) {
                    view.marketCountViews[i].setText(String.valueOf((int) (Float.parseFloat(bidCounts.getString(bidCounts.length() - 1 - i)) / 100.0F)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The name and code shown come from the fragment's stored fields, not from the form. The
     * amount and price passed in go to DialogConfirmListener, which also receives the dialog;
     * DismissClickListener handles the close button.
     */
    static void showBuyConfirmDialog(BuyStockView view, String amount, String price) {
        Dialog dialog = new Dialog(view.mContext, 2131361799);
        View contentView = LayoutInflater.from(view.mContext).inflate(R.layout.sns_roomman_myspace_revokedialog, null);
        LinearLayout panel = (LinearLayout) contentView.findViewById(R.id.imitate_headerstock_00);
        TextView nameText = (TextView) contentView.findViewById(2131165453);
        TextView codeText = (TextView) contentView.findViewById(2131165455);
        TextView amountText = (TextView) contentView.findViewById(2131165457);
        TextView priceText = (TextView) contentView.findViewById(2131165459);
        nameText.setText(view.stockName);
        codeText.setText(view.stockCode);
        amountText.setText(amount);
        priceText.setText(price);
        TextView okButton = (TextView) contentView.findViewById(R.id.imitate_tv_submit);
        TextView closeButton = (TextView) contentView.findViewById(R.id.imitate_tv_cancel);
        TextView titleText = (TextView) contentView.findViewById(R.id.imitate_headerstock_name);
        ((TextView) contentView.findViewById(2131165460)).setText("委托买入确认");
        titleText.setText("委托买入");
        okButton.setText("确定买入");
        dialog.setContentView(contentView);
        dialog.show();
        okButton.setOnClickListener(new DialogConfirmListener(view, amount, price, dialog));
        closeButton.setOnClickListener(new DismissClickListener(view, dialog));
        contentView.setOnTouchListener(new OutsideTouchListener(view, panel, dialog));
        panel.setOnTouchListener(new ConsumeTouchListener(view));
        dialog.show();
    }

    /**
     * Does nothing until initData has created the timer. After that it enables the timer and
     * starts its session timer with HttpUtil's current request count.
     */
    public final void startQuotes() {
        if (quoteTimer != null) {
            quoteTimer.enable();
            quoteTimer.startSessionTimer(HttpUtil.getRequestCount());
        }
    }

    public final void stopQuotes() {
        if (quoteTimer != null){
            quoteTimer.stop();
        }
    }

    /**
     * Stops quote polling when the fragment pauses; nothing in this class restarts it on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopQuotes();
    }
}

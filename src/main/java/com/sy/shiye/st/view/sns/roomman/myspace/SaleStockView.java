/*
 * Fragment for selling a held stock. A header holding the order form, the five-level quotes and
 * the quick-fill buttons scrolls above the list of holdings. initView and setupHeader create the
 * header views. initData attaches the listeners, reads userId, stockCode and stockName, and
 * creates the refresh timer. For tab index "1" it also loads the holdings, starts the timer and,
 * when a code was passed, loads the quote. loadStock fetches the holdings and marks the timer
 * inactive; loadStockInfo fetches the quote that showQuotes displays. showSellDialog asks for
 * confirmation, sellStock posts the order with type "3", and onPause stops the timer.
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.utils.LogUtil;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 卖出个股
 */
public class SaleStockView extends BaseFragment {

	/**
	 * Static, so each newInstance call replaces it for every instance of this fragment.
	 */
	static Handler sHandler;
	public SwipeRefreshLayout refreshLayout;
	public FrameLayout container;
	private int page = 1;
	private String userId;
	ListView listView;
	MyViewAdapter adapter;
	List items = null;
	String stockName, stockCode;
	private TextView tabButton1, tabButton2, tabButton3, tabButton4;
	private TextView quickBuyButton, quickBuyAllButton;
	/**
	 * Stays true until initData has finished wiring the listeners and reading the arguments.
	 */
	public boolean loading = true;
	private TextView sellButton;
	
	EditText priceInput, amountInput,quantityInput;
	TextView maxSellView, limitPriceView, latestPriceView;
	TextView codeView;
	TextView stockNameView;

	/**
	 * Each array holds five views, one per quote level, filled in setupHeader by index.
	 */
	TextView[] buyCountViews;
	TextView[] buyPriceViews;
	TextView[] sellCountViews;
	TextView[] sellPriceViews;
	/**
	 * Null until initData runs, which is why loadStock, resumeTimer and stopTimer check it before
	 * use.
	 */
	MarketTimer refreshTimer;
	int count;
	boolean isRefreshing;
	boolean isLoadingMore;
	SearchPanel searchPanel;
	
	/**
	 * Shared by every adapter showList builds and by the MarketTimer, so both report back through
	 * the same handler.
	 */
	Handler adapterHandler = new SaleStockHandler(this);

	/**
	 * updateList compares this with the size of the new list to decide whether to reuse the
	 * current adapter or build a new one.
	 */
	int lastSize;
	int pendingIndex;
	int pendingCount;

	/**
	 * Returns a fragment with no arguments. The caller must attach a Bundle with userId,
	 * stockCode, stockName and index before initData reads it.
	 */
	public static SaleStockView newInstance(Handler handler) {
		sHandler = handler;
		SaleStockView fragment = new SaleStockView();
		return fragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_stock_transaction, null);

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.refreshlayout);
		listView = (ListView) view.findViewById(R.id.listView);

		this.container = (FrameLayout) view.findViewById(R.id.container);
		// RelativeLayout.LayoutParams are used here, so container's parent has to be a
		// RelativeLayout for these params to apply.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		this.container.setLayoutParams(params);

		setupHeader(inflater);

		SwipeRefreshHelper.showColorScheme(refreshLayout);

		return view;
	}

	/**
	 * The whole order form is added as a list header so it scrolls together with the holdings.
	 * listView must therefore be found before this method runs.
	 */
	private void setupHeader(LayoutInflater inflater) {

		View headerView = inflater.inflate(R.layout.fragment_buy_stock, null);

		codeView = (TextView) headerView.findViewById(R.id.tv_stockName);
		stockNameView = (TextView) headerView.findViewById(R.id.tv_holdingCount);

		priceInput = (EditText) headerView.findViewById(R.id.tv_totalPrice);
		amountInput = (EditText) headerView.findViewById(R.id.tv_allStocks);
		quantityInput = (EditText) headerView.findViewById(R.id.et_transactionCount);
		maxSellView = (TextView) headerView.findViewById(R.id.tv_transactionCount);
		limitPriceView = (TextView) headerView.findViewById(R.id.tv_stockupAmount);
		latestPriceView = (TextView) headerView.findViewById(R.id.tv_stockdownAmount);

		quickBuyButton = (TextView) headerView.findViewById(R.id.btn_quickBuy);
		quickBuyAllButton = (TextView) headerView.findViewById(R.id.btn_quickBuyAll);

		tabButton1 = (TextView) headerView.findViewById(R.id.btn_1);
		tabButton2 = (TextView) headerView.findViewById(R.id.btn_2);
		tabButton3 = (TextView) headerView.findViewById(R.id.btn_3);
		tabButton4 = (TextView) headerView.findViewById(R.id.btn_4);

		sellButton = (TextView) headerView.findViewById(R.id.btn_commit_transaction);
		
		RelativeLayout rl_buyStockName = (RelativeLayout) headerView.findViewById(R.id.rl_buyStockName);
		RelativeLayout rl_buyStockCode = (RelativeLayout) headerView.findViewById(R.id.rl_buyStockCode);
		RelativeLayout rl_transactionAmount = (RelativeLayout) headerView.findViewById(R.id.rl_transactionAmount);
		
		// Each background is looked up by a skin name suffix, so it follows the current skin.
		rl_buyStockName.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
		rl_buyStockCode.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
		rl_transactionAmount.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transctiontypebg"));
		sellButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));
		quickBuyButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));
		quickBuyAllButton.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_transaction_buy_bg"));

		// The buy-form layout is reused, so the amount hint is switched to the sell wording.
		amountInput.setHint("卖出量");

		buyPriceViews = new TextView[5];
		buyCountViews = new TextView[5];
		sellPriceViews = new TextView[5];
		sellCountViews = new TextView[5];

		// The quote view ids are resolved by name at runtime: vl_tab_m_* for the sell side and
		// vl_tab_mai_* for the buy side, with suffixes 0 to 4 matching the array index.
		for (int i = 0; i < 5; i++) {
			sellPriceViews[i] = (TextView) headerView
					.findViewById(mContext.getResources().getIdentifier(
							"vl_tab_m_ptv" + i, "id", mContext.getPackageName()));
			sellCountViews[i] = (TextView) headerView
					.findViewById(mContext.getResources().getIdentifier(
							"vl_tab_m_counttv" + i, "id", mContext.getPackageName()));

			buyPriceViews[i] = (TextView) headerView
					.findViewById(mContext.getResources().getIdentifier(
							"vl_tab_mai_ptv" + i, "id", mContext.getPackageName()));
			buyCountViews[i] = (TextView) headerView
					.findViewById(mContext.getResources().getIdentifier(
							"vl_tab_mai_counttv" + i, "id", mContext.getPackageName()));
		}
		listView.addHeaderView(headerView, null, false);

		TextView textView = new TextView(mContext);
		textView.setHeight((int) (AppConfig.getThirdScreenWidth() * 20));
		// The 20-unit spacer uses the two-argument addHeaderView, so unlike the other headers it
		// stays selectable.
		listView.addHeaderView(textView);

		View headerView2 = inflater.inflate(R.layout.item_transaction, null);
		TextView tv_stockName = (TextView) headerView2
				.findViewById(R.id.tv_stockName);
		TextView tv_holdingCount = (TextView) headerView2
				.findViewById(R.id.tv_holdingCount);
		TextView tv_totalPrice = (TextView) headerView2
				.findViewById(R.id.tv_totalPrice);
		TextView tv_allStocks = (TextView) headerView2
				.findViewById(R.id.tv_allStocks);
		// Indented 35 scaled units so the first column title lines up with the rows below it.
		tv_stockName.setPadding((int) (35 * AppConfig.getThirdScreenWidth()), 0,
				0, 0);
		tv_stockName.setText("市值");
		tv_holdingCount.setText("盈亏");
		tv_totalPrice.setText("持仓/可用");
		tv_allStocks.setText("成本/现价");

		headerView2.setPadding(0, (int) (AppConfig.getThirdScreenWidth() * 35),
				0, (int) (AppConfig.getThirdScreenWidth() * 35));
		headerView2.setBackgroundColor(mContext.getResources().getColor(
				R.color.grayA3A3A3));
		listView.addHeaderView(headerView2, null, false);

		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(R.drawable.uc_fg_title04);
		imageView.setScaleType(ScaleType.FIT_XY);
		listView.addHeaderView(imageView, null, false);

		rl_buyStockName.setOnClickListener(new ShowSearchClickListener(this));
	}

	@Override
	protected void initData() {

		refreshLayout.setOnRefreshListener(new SaleRefreshListener(this));

		limitPriceView.setOnClickListener(new LimitDownFillListener(this));

		latestPriceView.setOnClickListener(new LimitUpFillListener(this));

		quickBuyAllButton.setOnClickListener(new PriceIncrementListener(this));

		quickBuyButton.setOnClickListener(new PriceDecrementListener(this));

		tabButton1.setOnClickListener(new MaxVolumeFillListener(this));

		tabButton2.setOnClickListener(new HalfVolumeFillListener(this));

		tabButton3.setOnClickListener(new FillOneThirdListener(this));

		tabButton4.setOnClickListener(new FillOneQuarterListener(this));

		sellButton.setOnClickListener(new SaleSubmitListener(this));

		priceInput.addTextChangedListener(new AmountTextWatcher(this));

		amountInput.addTextChangedListener(new PriceTextWatcher(this));

		amountInput.setOnFocusChangeListener(new CountFocusListener(this));
		priceInput.setOnFocusChangeListener(new PriceFocusListener(this));

		Bundle datas = getArguments();

		userId = datas.getString("userId");
		stockCode = datas.getString("stockCode");
		stockName = datas.getString("stockName");

		// The button text is replaced because the layout's default label comes from the buy form.
		sellButton.setText("卖出");
		loading = false;
		// The timer is created before the index check, so resumeTimer and stopTimer work on every
		// tab.
		refreshTimer = new MarketTimer(adapterHandler);
		// Only tab index "1" loads at once; the quote is fetched only when a stock code came with
		// the arguments.
		if ("1".equals(datas.getString("index"))) {
			loadStock(false, true, false);
			resumeTimer();
			if (!CommonUtils.isEmpty(stockCode)) {
				codeView.setText(stockCode);
				stockNameView.setText(stockName);
				loadStockInfo();
			}
		}

	}

	/**
	 * Builds a new adapter each time. Unlike RevokeOrderView it does not touch any loading footer.
	 */
	void showList(List json) {
		items = json;
		adapter = new MyViewAdapter(mContext, json, 13,
				adapterHandler, "", "", 7);
		listView.setAdapter(adapter);
	}

	/**
	 * Three cases. If items is null and list is not, it falls back to showList. If both exist,
	 * items is cleared and refilled. If list is null, items is only cleared. The spinner is
	 * stopped in every case.
	 */
	void refreshList(List list) {
		if (items != null) {
			items.clear();
		}
		if (items != null && list != null) {
			items.addAll(list);
		} else if (items == null && list != null) {
			showList(list);
			refreshLayout.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		refreshLayout.setRefreshing(false);
	}

	/**
	 * A null list is ignored. With lastSize 3, a new list of 3 rows is swapped into the existing
	 * adapter; a list of 4 rows makes showList build a new adapter.
	 */
	void updateList(List list) {
		if (list != null) {
			if (lastSize == list.size()) {
				adapter.setData(list);
				adapter.notifyDataSetChangedAndClearCachedViews();
			} else {
				showList(list);
			}
		}
	}

	/**
	 * A null or empty stockCode is sent as "" so the request still carries the key. The timer is
	 * marked inactive right after the request starts.
	 */
	public final void loadStock(boolean forRefresh, boolean showProgress,
			boolean loadingMore) {
		HashMap<String, String> params = RequestParamUtil.toMap(new String[] {
				"userId", "stockCode" }, new String[] { userId,
				CommonUtils.isEmpty(stockCode) ? "" : stockCode });

		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext,
				UrlConstants.imitateAssetStockListUrl, new SaleStockQueryCallback(this, forRefresh, loadingMore),
				new SaleStockResponseParser(this), showProgress);
		task.execute(new HashMap[] { params });

		if (refreshTimer != null)
			refreshTimer.setActive(false);
	}

	/**
	 * Always shows the progress indicator, and sends stockCode exactly as stored.
	 */
	public final void loadStockInfo() {
		HashMap<String, String> params = RequestParamUtil.toMap(new String[] {
				"userId", "stockCode" }, new String[] { userId, stockCode });

		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(mContext,
				UrlConstants.clickSellStockUrl, new SaleStockQuoteCallback(this),
				new SaleQuoteParser(this), true);
		task.execute(new HashMap[] { params });
	}

	/**
	 * amount and price are posted as the strings given, with trade type "3".
	 */
	public final void sellStock(String amount, String price) {
		ArrayList<NameValuePair> convertToArray = RequestParamUtil
				.toNameValuePairs(new String[] { "userId", "stockCode", "type",
						"price", "amount" }, new String[] { userId, stockCode,
						"3", price, amount });

		PostImgAsyncTasker task = new PostImgAsyncTasker(mContext,
				UrlConstants.tradeStockUrl, new SaleResetResultHandler(this));
		task.execute(new ArrayList[] { convertToArray });
	}

	// 五档盘口：数量按手显示，卖盘数据倒序填充
	void showQuotes(JSONArray buyPrices, JSONArray buyCounts,
			JSONArray sellPrices, JSONArray sellCounts) {
		// One try block covers all four sides, so a failed parse stops every row after it while
		// rows already set keep their text. An array longer than five entries also throws once it
		// reaches index 5.
		try {
			if (buyPrices != null && buyPrices.length() != 0) {
				int length = buyPrices.length();
				for (int i = 0; i < length; i++) {
					buyPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrDash(buyPrices.getString(i)));
				}
			}
			if (buyCounts != null && buyCounts.length() != 0) {
				int length = buyCounts.length();
				for (int i = 0; i < length; i++) {
					// Shares are turned into lots by dividing by 100 and truncating; for example
					// "2550" becomes 25.5 and is shown as 25.
					buyCountViews[i].setText(String.valueOf(
							(int) (Float.parseFloat(buyCounts.getString(i)) / 100.0F)));
				}
			}
			if (sellPrices != null && sellPrices.length() != 0) {
				int length = sellPrices.length();
				for (int i = 0; i < length; i++) {
					// View i takes element length-1-i; with five prices, view 0 shows the last
					// entry and view 4 shows the first.
					sellPriceViews[i].setText(DecimalRounding.toTwoDecimalStringOrDash(
							sellPrices.getString(sellPrices.length() - 1 - i)));
				}
			}
			if (sellCounts != null && sellCounts.length() != 0) {
				int length = sellCounts.length();
				for (int i = 0; i < length; i++) {
					sellCountViews[i].setText(String.valueOf(
							(int) (Float.parseFloat(sellCounts.getString(sellCounts.length() - 1 - i)) / 100.0F)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses the cancel-order dialog layout and relabels its title, heading and confirm button for
	 * a sell order.
	 */
	void showSellDialog(String amount, String price) {
		Dialog dialog = new Dialog(mContext, 2131361799);
		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.sns_roomman_myspace_revokedialog, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.rl_buyStockName);
		TextView nameView = (TextView) dialogView.findViewById(2131165453);
		TextView codeView = (TextView) dialogView.findViewById(2131165455);
		TextView amountView = (TextView) dialogView.findViewById(2131165457);
		TextView priceView = (TextView) dialogView.findViewById(2131165459);
		nameView.setText(stockName);
		codeView.setText(stockCode);
		amountView.setText(amount);
		priceView.setText(price);
		TextView confirmView = (TextView) dialogView.findViewById(R.id.btn_quickBuy);
		TextView cancelView = (TextView) dialogView.findViewById(R.id.btn_quickBuyAll);
		TextView titleView = (TextView) dialogView.findViewById(R.id.tv_holdingCount);
		((TextView) dialogView.findViewById(2131165460)).setText("委托卖出确认");
		titleView.setText("委托卖出");
		confirmView.setText("确定卖出");
		dialog.setContentView(dialogView);
		dialog.show();
		// Listeners are set after the dialog is first shown. The confirm listener carries the
		// amount and price that sellStock will need.
		confirmView.setOnClickListener(new ConfirmOrderClickListener(this, amount, price, dialog));
		cancelView.setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialogView.setOnTouchListener(new OutsideTouchDismissListener2(this, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener3(this));
		dialog.show();
	}

	/**
	 * Enables the timer before starting it, seeding the session with HttpUtil.getRequestCount().
	 * It does nothing before initData has created the timer.
	 */
	public final void resumeTimer() {
		LogUtil.d("stockapp", "startTimerForResume");
		if (refreshTimer != null) {
			refreshTimer.enable();
			refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	public final void stopTimer() {
		if (refreshTimer != null) {
			refreshTimer.stop();
		}
	}

	/**
	 * Stops the quote refresh whenever the fragment leaves the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		stopTimer();
	}
}

/*
 * Shows the US stock home screen: a header with three market index tiles and three category
 * buttons above a list of stock groups, with pull-to-refresh and a MarketTimer for repeated
 * reloads. onCreate builds the views and starts the first load with a progress dialog. It then
 * creates the timer and posts message 0, so that UsStockActivityHandler starts the timer after a
 * delay. Every load goes through loadData, which pauses the timer until StockDataCallback
 * reactivates it. The listeners and the callback read and write the package-private fields
 * directly.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class USStockActivity extends BaseActivity {

	/**
	 * Created by setStockList on the first successful load. It is null until then, and
	 * StockDataCallback checks for that.
	 */
	MyListViewAdapter adapter;
	ListView listView;
	private ImageButton backButton;
	SwipeRefreshLayout swipeRefresh;
	/**
	 * The same List object the adapter was built with, so a pull-to-refresh can refill it in
	 * place.
	 */
	List stockList = null;
	/**
	 * Created in onCreate only after the first loadData call, so that call finds it null and skips
	 * the pause.
	 */
	MarketTimer refresher;
	/**
	 * Makes onResume skip refreshData on the resume that directly follows onCreate, because
	 * onCreate already schedules the timer start.
	 */
	private boolean firstResume = true;
	private Handler handler = new UsStockActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.us_activity);
		initComponets();
		addListener();
		// replaceList false, showProgress true and updateAdapters false: this first load builds
		// the adapter through setStockList.
		loadData(false, true,false);
		refresher = new MarketTimer(handler);
		Message message = Message.obtain();
		message.what = 0;
		// sendMessageDelayed takes milliseconds, here the value of HttpUtil.getRequestCount().
		// Message 0 makes the handler call refreshData.
		handler.sendMessageDelayed(message,HttpUtil.getRequestCount());
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.my_fav_refresh_swipe);
		listView = (ListView) findViewById(R.id.my_fav_list);
		SwipeRefreshHelper.showColorScheme(swipeRefresh);
		TextView titleTv = (TextView) findViewById(R.id.head_title);
		titleTv.setText("美股");
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(USStockActivity.this, "_titlebg"));
		listView.setDivider(this.getResources().getDrawable(2131427339));
		float scale = AppConfig.getThirdScreenWidth();
		// The divider height scales with the screen, e.g. a scale of 1.5 gives 20 × 1.5 = 30 px
		// after the int cast.
		float height = 20 * scale;
		listView.setDividerHeight((int) height);

		// 添加头部
		View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.usstock_home_top_item, null);

		// Each array holds one view per index tile. The loop below fills them and
		// StockDataCallback writes to them; their length of three matches the three index entries
		// it reads.
		indexNames = new TextView[3];
		indexPrices = new TextView[3];
		indexChanges = new TextView[3];
		indexChangeRates = new TextView[3];
		indexLayouts = new RelativeLayout[3];

		((TextView) headView.findViewById(R.id.ipo_name_code))
				.setTextColor(ChartUtils.getSkinColorId(USStockActivity.this, "_ipo_ps_toptc"));

		TextView btns[] = new TextView[3];
		// Views are found by built id names. Tile i uses the market2_index… ids ending in i, the
		// layout money_toplayout(i + 2) and the button money_btn(i + 1), so i = 0 gives
		// money_toplayout2 and money_btn1.
		for (int i = 0; i < 3; i++) {
			indexNames[i] = (TextView) headView.findViewById(getResources().getIdentifier(
					"market2_indexname" + i, "id", getPackageName()));
			indexPrices[i] = (TextView) headView.findViewById(getResources().getIdentifier(
					"market2_indexprice" + i, "id", getPackageName()));
			indexChanges[i] = (TextView) headView.findViewById(getResources().getIdentifier(
					"market2_indexzd" + i, "id", getPackageName()));
			indexChangeRates[i] = (TextView) headView.findViewById(getResources().getIdentifier(
					"market2_indexzdf" + i, "id", getPackageName()));
			indexLayouts[i] = (RelativeLayout) headView.findViewById(getResources().getIdentifier(
					"money_toplayout" + (i + 2), "id", getPackageName()));

			btns[i] = (TextView) headView.findViewById(getResources().getIdentifier(
					"money_btn" + (i + 1), "id", getPackageName()));
			btns[i].setOnClickListener(new IndexClickListener(this, i));
		}

		// The header is added before any adapter is set and cannot be selected.
		listView.addHeaderView(headView, null, false);

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));

		swipeRefresh.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * The header tile views, assigned in initComponets and updated by StockDataCallback after
	 * every successful load.
	 */
	TextView[] indexNames;
	TextView[] indexPrices;
	TextView[] indexChanges;
	TextView[] indexChangeRates;
	RelativeLayout[] indexLayouts;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen with the same fade/hold transition as the title-bar
		// back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Builds a new adapter instead of updating the old one. It runs on the first load, and when a
	 * refresh arrives before any list exists.
	 */
	final void setStockList(List stockListIn) {
		this.stockList = stockListIn;
		adapter = new MyListViewAdapter(USStockActivity.this, stockListIn, 19, baseHandler
				, "", "", 6);
		listView.setAdapter(adapter);
	}


	/**
	 * Starts one asynchronous request carrying the stored user id. The three flags are only passed
	 * on to StockDataCallback, which picks its update path from them. The timer is paused after
	 * the request starts, and the callback reactivates it on success and on failure.
	 */
	public final void loadData(final boolean replaceList, final boolean showProgress,
			final boolean updateAdapters) {
		JSONObjectAsyncTasker usTasker = new JSONObjectAsyncTasker(USStockActivity.this,
				UrlConstants.usStockInfoListUrl, new StockDataCallback(this, replaceList, updateAdapters),
				new UsStockHomeParser(this), showProgress);
		String[] values = new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID") };
		HashMap[] maps = new HashMap[] { RequestParamUtil.toMap(new String[] { "userId" }, values) };
		usTasker.execute(maps);
		if(refresher != null)
			refresher.setActive(false);
	}

	

	/**
	 * Reached from handler message 0 and from later onResume calls. It re-enables the timer and
	 * restarts it with the same delay that onCreate uses, and does nothing before the timer
	 * exists.
	 */
	final void refreshData() {
		if (refresher != null) {
			refresher.enable();
			refresher.setActive(true);
			refresher.startFullDayTimer(HttpUtil.getRequestCount());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!firstResume)
			refreshData();
		firstResume = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the timer while the screen is hidden; the next onResume restarts it through
		// refreshData.
		if (refresher != null)
			refresher.stop();
	}

}

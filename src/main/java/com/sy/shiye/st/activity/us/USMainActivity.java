/*
 * Shows one US-listed stock across five swipeable pages: valuation, finance, news, equity and
 * notices. A sliding side menu from RightMenuView shares the same Handler as the pages. The stock
 * comes from a notification intent or from the STOCK_INFO preferences, and every page receives it
 * in one shared argument Bundle. onPageSelected restyles the five tabs, loads a page the first
 * time it is shown, and pauses the valuation page's live views whenever page 0 is left. onResume
 * reads the global channel name in AppConfig to decide which refresh to run, then often rewrites
 * that name so the next resume takes a different path.
 */
package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.ExpandMenu;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.view.usnews.USEquityView;
import com.sy.shiye.st.view.usnews.USFinanceView;
import com.sy.shiye.st.view.usnews.USNewsView;
import com.sy.shiye.st.view.usnews.USNoticeView;
import com.sy.shiye.st.view.usnews.USValuetionView;

import java.util.ArrayList;

public class USMainActivity extends BaseActivity {

	private ImageView backView;
	private ImageView refreshView;
	private ImageButton moreButton;
	MyViewPager2 viewPager;

	ImageButton menuButton;

	private TextView stockNameText;
	private TextView stockCodeText;
	TextView[] tabTexts;
	ImageView[] tabFlags;

	TextView orderButton;

	String stockCode;
	private String stockName;
	private String stockOrgId;
	private String stockType;
	private String tradeName;
	
	private FrameLayout popupContainer;
	TextView headerTextOne, headerTextTwo;

	// 中间fragment
	private ArrayList fragments;
	/**
	 * Page references kept outside the pager so lifecycle callbacks and onPageSelected can call
	 * loadData, the pause and refresh methods, and the loaded flags directly.
	 */
	USValuetionView valuationView;
	USFinanceView financeView;
	USNewsView newsView;
	USEquityView equityView;
	USNoticeView noticeView;

	// 右边边框
	SlidingMenu slidingMenu;
	RightMenuView rightMenuView;

	/**
	 * Index of the selected pager page, 0 to 4. onPageSelected uses it as the previous page whose
	 * tab must be greyed before it is overwritten. onResume uses it to choose between reloading
	 * page 0 in place and switching to page 0.
	 */
	int currentPage = 0;

	/**
	 * Built during field initialisation with this activity. The same instance is handed to
	 * RightMenuView and to three of the pages, so their messages reach one handler.
	 */
	private Handler handler = new MainMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.us_main);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backView = (ImageView) findViewById(R.id.back_btn);
		refreshView = (ImageView) findViewById(R.id.hunt_btn);
		moreButton = (ImageButton) findViewById(R.id.more_btn);
		viewPager = (MyViewPager2) findViewById(R.id.vPager);
		stockNameText = (TextView) findViewById(R.id.stock_name);
		stockCodeText = (TextView) findViewById(R.id.stock_sub);
		menuButton = (ImageButton) findViewById(R.id.menu_btn);
		popupContainer = (FrameLayout) findViewById(R.id.order_quick);
		headerTextOne = (TextView) findViewById(R.id.ma5);
		headerTextTwo = (TextView) findViewById(R.id.ma10);
		// 实例化右边滑动
		rightMenuView = new RightMenuView(this, handler);
		// The sliding menu belongs to RightMenuView; onKeyDown and onResume use this reference
		// only to check whether it is showing and to close it.
		slidingMenu = rightMenuView.initSlidingMenu();

		// 改变stockheader的值
		Intent comeIntent = getIntent();
		String skip = comeIntent.getStringExtra("SKIP_FLAG");
		// Opened from a notification, the stock comes from the intent and its five values are
		// written to STOCK_INFO so refreshStockHeader and later screens read the same stock.
		if (!CommonUtils.isEmpty(skip) && skip.equals("SKIP_NOTIFI_TOMAIN")) {
			stockCode = comeIntent.getStringExtra("code");
			stockType = comeIntent.getStringExtra("stockType");
			stockOrgId = comeIntent.getStringExtra("orgid");
			stockName = comeIntent.getStringExtra("name");
			tradeName = comeIntent.getStringExtra("logoName");
			SharedPrefsWriter.putString(getApplicationContext(), "STOCK_INFO",
					"STOCK_CODE", stockCode);
			SharedPrefsWriter.putString(getApplicationContext(), "STOCK_INFO",
					"STOCK_ORGID", stockOrgId);
			SharedPrefsWriter.putString(getApplicationContext(), "STOCK_INFO",
					"STOCK_NAME", stockName);
			SharedPrefsWriter.putString(getApplicationContext(), "STOCK_INFO",
					"STOCK_TYPE", stockType);
			SharedPrefsWriter.putString(getApplicationContext(), "STOCK_INFO",
					"STOCK_TRADE", tradeName);
		} else {
			// Normal entry path: the stock comes from whatever an earlier screen last wrote to
			// STOCK_INFO. No extras are read in this branch.
			stockName = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_NAME");
			stockCode = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_CODE");
			stockOrgId = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_ORGID");
			stockType = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_TYPE");
			tradeName = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_TRADE");
		}

		stockNameText.setText(stockName);
		stockCodeText.setText(stockCode);
		String skipIndex = getIntent().getStringExtra("SKIP_INDEX");

		// 中间fragment
		fragments = new ArrayList();
		// One Bundle instance is set as the arguments of all five pages. Each page sees the same
		// six keys, including skipIndex, which may be null when the intent has no SKIP_INDEX.
		Bundle sfBundle = new Bundle();
		sfBundle.putString("stockName", stockName);
		sfBundle.putString("stockCode", stockCode);
		sfBundle.putString("stockOrgid", stockOrgId);
		sfBundle.putString("stockType", stockType);
		sfBundle.putString("tradeName", tradeName);
		sfBundle.putString("skipIndex", skipIndex);

		valuationView = USValuetionView.newInstance(handler);
		newsView = USNewsView.newInstance();
		noticeView = USNoticeView.newInstance();
		financeView = USFinanceView.newInstance(handler);
		equityView = USEquityView.newInstance(handler);
		valuationView.setArguments(sfBundle);
		newsView.setArguments(sfBundle);
		noticeView.setArguments(sfBundle);
		financeView.setArguments(sfBundle);
		equityView.setArguments(sfBundle);

		// Adding order fixes the pager positions: 0 valuation, 1 finance, 2 news, 3 equity, 4
		// notice. The hard-coded cases in onPageSelected and the skipIndex jumps below assume this
		// order, so both must change together.
		fragments.add(valuationView);
		fragments.add(financeView);
		fragments.add(newsView);
		fragments.add(equityView);
		fragments.add(noticeView);

		tabTexts = new TextView[5];
		tabFlags = new ImageView[5];
		// Tab views are looked up by generated names, so i = 3 looks up middle_btn03 and m_flag03.
		// If a name is missing from the layout, getIdentifier returns 0, findViewById returns
		// null, and setting the listener throws.
		for (int i = 0; i < 5; i++) {
			tabTexts[i] = (TextView) findViewById(getResources()
					.getIdentifier("middle_btn0" + i, "id", getPackageName()));
			tabFlags[i] = (ImageView) findViewById(getResources()
					.getIdentifier("m_flag0" + i, "id", getPackageName()));
			tabTexts[i].setOnClickListener(new MyOnClickListener(i));
		}
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// With five pages, a limit of 5 keeps every page within the retained range of any other.
		// Pages are therefore not torn down by swiping, and their loaded flags persist.
		viewPager.setOffscreenPageLimit(5);
		RelativeLayout title = (RelativeLayout) findViewById(R.id.main_title);
		title.setBackgroundResource(
				ChartUtils.getSkinDrawableId(this, "_titlebg"));

		// Page 0 starts selected, so its tab gets the skinned pressed icon, the highlight colour
		// and the skinned marker. The other tabs keep their layout defaults.
		Drawable hs1_flag = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_m_icon1_p"));
		hs1_flag.setBounds(0, 0, hs1_flag.getMinimumWidth(),
				hs1_flag.getMinimumHeight());
		tabTexts[0].setCompoundDrawables(null, hs1_flag, null, null);
		tabTexts[0].setTextColor(
				ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		tabFlags[0].setImageResource(
				ChartUtils.getSkinDrawableId(this, "_m_flagicon_p"));
		CommonUtils.saveStockHistory(USMainActivity.this, "1");
		if (!CommonUtils.isEmpty(skipIndex)) {
			// Marking the target page loaded before setCurrentItem means the isLoaded check in
			// onPageSelected skips loadData for it. The tab visuals are then set by hand to the
			// selected state.
			if ("SKIP_CP_FINANCE".equals(skipIndex)) {
				financeView.setLoaded();
				viewPager.setCurrentItem(1);

				Drawable hs2_flag = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this, "_m_icon2_p"));
				hs2_flag.setBounds(0, 0, hs2_flag.getMinimumWidth(),
						hs2_flag.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag, null, null);
				Drawable hs1_flag_b = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs1_flag_b.setBounds(0, 0, hs1_flag_b.getMinimumWidth(),
						hs1_flag_b.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs1_flag_b, null, null);
				tabTexts[1].setTextColor(
						ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
				tabTexts[0].setTextColor(
						getResources().getColor(R.color.fragment_bottom));
				tabFlags[1].setImageResource(ChartUtils.getSkinDrawableId(this,
						"_m_flagicon_p"));
				tabFlags[0].setImageResource(R.drawable.us_news_bd);
			} else if ("SKIP_CP_GENERAL".equals(skipIndex)) {
				equityView.setLoaded();
				viewPager.setCurrentItem(3);

				Drawable hs8_flag = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this, "_m_icon8_p"));
				hs8_flag.setBounds(0, 0, hs8_flag.getMinimumWidth(),
						hs8_flag.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs8_flag, null, null);
				tabTexts[3].setTextColor(
						ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
				Drawable hs1_flag_b = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs1_flag_b.setBounds(0, 0, hs1_flag_b.getMinimumWidth(),
						hs1_flag_b.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs1_flag_b, null, null);
				tabTexts[0].setTextColor(
						getResources().getColor(R.color.fragment_bottom));
				tabFlags[3].setImageResource(ChartUtils.getSkinDrawableId(this,
						"_m_flagicon_p"));
				tabFlags[0].setImageResource(R.drawable.us_news_bd);
			}
		}

		// 下单快捷菜单：买入、卖出、撤单
		if (HttpUtil.threadCount == 1) {
			ExpandMenu menu = new ExpandMenu();
			menu.init(getApplicationContext(), popupContainer, handler);
			menu.showOverlay();
			menu.addButton(R.drawable.hk_m_btn1, "买入",
					getResources().getColor(R.color.order_letter),
					new MainWebDetailListener(this));
			menu.addButton(R.drawable.hk_m_btn2, "卖出",
					getResources().getColor(R.color.order_letter),
					new MainWebQuoteListener(this));
			menu.addButton(R.drawable.hk_m_btn3, "撤单",
					getResources().getColor(R.color.order_letter),
					new MainWebAltListener(this));
			orderButton = menu.addTextItem("下单");
		}
	}

	@Override
	protected void addListener() {
		// The listener classes decide the action: hunt_btn toggles the menu and menu_btn
		// adds the stock to the watch list.
		backView.setOnClickListener(new MainBackClickListener(this));
		refreshView.setOnClickListener(new MainMenuToggleListener(this));
		menuButton.setOnClickListener(new MainRefreshListener(this));
		moreButton.setOnClickListener(new MainHistoryClickListener(this));
	}

	/**
	 * Back is always consumed. If either side of the sliding menu is open, back only closes it;
	 * otherwise the activity finishes with a slide-out animation. Every other key returns false,
	 * so it is reported as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (!slidingMenu.isMenuShowing()
					&& !slidingMenu.isSecondaryMenuShowing()) {
				finish();
				overridePendingTransition(R.anim.slide_left_in,
						R.anim.slide_right_out);
			} else {
				slidingMenu.showContent();
			}
			isHandled = true;
		}
		return isHandled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Two chained passes over the same global channel name. The first pass skips "search".
		// Some of its branches rewrite the name, and the second pass then matches on the new value
		// in the same call. Example: "IDEA_CHANGE_RESUME" becomes "IDEA_FOR_RESUME" in pass one,
		// and pass two matches that value and formats the menu data a second time. Another:
		// "attention" requests the stock data and becomes "MYVIEW_MAIN_FOR_RESUME", which pass two
		// ignores.
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			if (!"search".equals(AppConfig.getChannelName())) {
				if ("STOCK_SEARCH_ATTENTION".equals(AppConfig.getChannelName())) {
					rightMenuView.requesAllStockData(false, false);
					AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
				} else if ("attention".equals(AppConfig.getChannelName())) {
					rightMenuView.requesAllStockData(false, false);
					AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
				} else if ("INDUSTRY_TO_COMPANY_RESUME"
						.equals(AppConfig.getChannelName())) {
					rightMenuView.initAdapterDataForResume();
				} else if ("STOCK_ATTENTION_TO_TRADE"
						.equals(AppConfig.getChannelName())) {
					rightMenuView.requesIndustryData(false);
				} else if ("STOCK_SEARCH_FOR_TWOTRADE"
						.equals(AppConfig.getChannelName())) {
					// If page 0 is already showing, it is reloaded directly. Otherwise switching
					// to page 0 fires onPageSelected, which reloads it unless a load-more is
					// running.
					slidingMenu.showContent();
					refreshStockHeader();
					if (currentPage == 0) {
						valuationView.loadData(false, true);
					} else {
						viewPager.setCurrentItem(0);
					}
					AppConfig.setChannelName("");
				} else if ("FINANCE_TABLE_TO_MAIN"
						.equals(AppConfig.getChannelName())) {
					// 刷新值
					if (currentPage == 0) {
						valuationView.loadData(false, true);
					} else {
						viewPager.setCurrentItem(0);
					}
					refreshStockHeader();
					AppConfig.setChannelName("");
				} else if ("INDUSTRY_CHANGE_RESUME_FOR_IDS"
						.equals(AppConfig.getChannelName())) {
					rightMenuView.initAdapterDataForResume();
				} else if ("INDUSTRY_CHANGE_RESUME"
						.equals(AppConfig.getChannelName())) {
					rightMenuView.requesIndustryData(false);
				} else if ("INDUSTRY_TO_MAIN_START"
						.equals(AppConfig.getChannelName())) {
					if (valuationView != null) {
						valuationView.loadData(false, true);
					}
					rightMenuView.initAdapterDataForResume();
				} else if ("IDS_S_S".equals(AppConfig.getChannelName())) {
					rightMenuView.requesAllStockData(false, false);
					AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
				} else if ("IDEA_CHANGE_RESUME"
						.equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("IDEA_FOR_RESUME");
					rightMenuView.formartRightNextData(
							HttpUtil.getActivities());
				} else if ("IDEA_FOR_RESUME"
						.equals(AppConfig.getChannelName())) {
					rightMenuView.formartRightNextData(
							HttpUtil.getActivities());
					AppConfig.setChannelName("IDEA_FOR_RESUME_HAS");
				} else if ("TABLE_ROW_CHANGE".equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("");
					valuationView.setLoadingMore(false);
				} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
					HttpUtil.getHistoryList().clear();
					rightMenuView.formartRightNextData(
							HttpUtil.getActivities());
					AppConfig.setChannelName("IDEA_FOR_RESUME");
				}
			}
			// "search" is only handled in this second pass. The header name is set from tradeName,
			// the value read at creation, not reread from the preferences.
			if ("search".equals(AppConfig.getChannelName())) {
				slidingMenu.showContent();
				stockNameText.setText(tradeName);
				AppConfig.setChannelName("");
			} else if ("attention".equals(AppConfig.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig.setChannelName("INDUSTRY_TO_COMPANY_RESUME");
			} else if ("INDUSTRY_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.requesIndustryData(false);
				AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
			} else if ("INDUSTRY_TO_IMAIN_FLAG"
					.equals(AppConfig.getChannelName())) {
				slidingMenu.showContent();
				stockNameText.setText(tradeName);
				if (currentPage != 0) {
					viewPager.setCurrentItem(0);
				} else {
					valuationView.loadData(false, true);
				}
				AppConfig.setChannelName("");
			} else if ("IDEA_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
				AppConfig.setChannelName("IDEA_FOR_RESUME");
			} else if ("ATTENTION_MONEY".equals(AppConfig.getChannelName())) {
				rightMenuView.requesMoneyData(false);
				AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
			} else if ("ATTENTION_STOCKANDMONEY"
					.equals(AppConfig.getChannelName())) {
				HttpUtil.getBookmarks().clear();
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
			} else if ("ATTENTION_MONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.formartRightNextDataForNotifer();
			} else if ("ATTENTION_STAOCKANMDMONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.formartRightNextDataForNotifer();
			}
		}
		// Only when page 0 is showing: pausing first and then refreshing restarts the valuation
		// page's realtime and second views each time the activity resumes. On other pages these
		// views stay paused, as onPageSelected left them.
		if (currentPage == 0) {
			valuationView.pauseRealtime();
			valuationView.pauseSecondView();

			valuationView.refreshRealtime();
			valuationView.refreshSecondView();
		}
		
	}

	/**
	 * Pauses the valuation views whatever page is showing. onResume restarts them only when page 0
	 * is selected.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		valuationView.pauseRealtime();
		valuationView.pauseSecondView();
	}

	/**
	 * Reads the name and code from STOCK_INFO rather than the fields. The header can therefore
	 * change while stockCode keeps the value read in initComponets, and postStockCode still sends
	 * that value.
	 */
	final void refreshStockHeader() {
		stockNameText.setText(SharedPrefsUtil
				.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_NAME"));
		stockCodeText
				.setText(SharedPrefsUtil.getString2(getApplicationContext(),
						"STOCK_INFO", "STOCK_CODE"));
		CommonUtils.saveStockHistory(USMainActivity.this, "1");
	}

	// 提交当前股票代码与用户ID
	void postStockCode() {
		new PostImgAsyncTasker(this, UrlConstants.addMyUsStockUrl,
				new MainLoginCallback(this)).execute(new ArrayList[] {
				RequestParamUtil.toNameValuePairs(new String[] { "code", "userId" },
						new String[] { stockCode, SharedPrefsUtil.getString2(
								getApplicationContext(), "USER_INFO",
								"USER_ID") }) });
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * valuationView is checked for null here because onDestroy can run after an initComponets that
	 * did not get as far as creating the pages.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (valuationView != null) {
			valuationView.pauseRealtime();
			valuationView.pauseSecondView();
		}
	}

	/**
	 * Tab i jumps straight to page i without a scroll animation. All restyling and loading happen
	 * in onPageSelected.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int position = 0;

		public MyOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(position, false);
		}
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				Drawable hs1_flag1 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(USMainActivity.this,
								"_m_icon1_p"));
				hs1_flag1.setBounds(0, 0, hs1_flag1.getMinimumWidth(),
						hs1_flag1.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs1_flag1, null, null);

				Drawable hs2_flag1 = getResources()
						.getDrawable(R.drawable.us_m_icon2_not);
				hs2_flag1.setBounds(0, 0, hs2_flag1.getMinimumWidth(),
						hs2_flag1.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag1, null, null);

				Drawable hs3_flag1 = getResources()
						.getDrawable(R.drawable.us_m_icon3_not);
				hs3_flag1.setBounds(0, 0, hs3_flag1.getMinimumWidth(),
						hs3_flag1.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, hs3_flag1, null, null);

				Drawable hs5_flag1 = getResources()
						.getDrawable(R.drawable.us_m_icon8_not);
				hs5_flag1.setBounds(0, 0, hs5_flag1.getMinimumWidth(),
						hs5_flag1.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs5_flag1, null, null);

				Drawable hs6_flag1 = getResources()
						.getDrawable(R.drawable.us_m_icon11_not);
				hs6_flag1.setBounds(0, 0, hs6_flag1.getMinimumWidth(),
						hs6_flag1.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, hs6_flag1, null, null);
				if (valuationView != null && !valuationView.isLoadingMore()) {
					valuationView.loadData(false, true);
				}
				valuationView.refreshRealtime();
				valuationView.refreshSecondView();
				break;
			case 1:
				Drawable hs6_flag2 = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs6_flag2.setBounds(0, 0, hs6_flag2.getMinimumWidth(),
						hs6_flag2.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs6_flag2, null, null);

				Drawable hs2_flag2 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(USMainActivity.this,
								"_m_icon2_p"));
				hs2_flag2.setBounds(0, 0, hs2_flag2.getMinimumWidth(),
						hs2_flag2.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag2, null, null);

				Drawable hs3_flag2 = getResources()
						.getDrawable(R.drawable.us_m_icon3_not);
				hs3_flag2.setBounds(0, 0, hs3_flag2.getMinimumWidth(),
						hs3_flag2.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, hs3_flag2, null, null);

				Drawable hs5_flag2 = getResources()
						.getDrawable(R.drawable.us_m_icon8_not);
				hs5_flag2.setBounds(0, 0, hs5_flag2.getMinimumWidth(),
						hs5_flag2.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs5_flag2, null, null);

				Drawable hs6_flag2_b = getResources()
						.getDrawable(R.drawable.us_m_icon11_not);
				hs6_flag2_b.setBounds(0, 0, hs6_flag2_b.getMinimumWidth(),
						hs6_flag2_b.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, hs6_flag2_b, null, null);
				// After the first load, isLoaded stays true. Returning to page 1 shows the cached
				// content without another request.
				if (financeView != null && !financeView.isLoaded()) {
					financeView.loadData(false, true);
				}
				valuationView.pauseRealtime();
				valuationView.pauseSecondView();
				break;
			case 2:
				Drawable hs6_flag3 = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs6_flag3.setBounds(0, 0, hs6_flag3.getMinimumWidth(),
						hs6_flag3.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs6_flag3, null, null);

				Drawable hs2_flag3 = getResources()
						.getDrawable(R.drawable.us_m_icon2_not);
				hs2_flag3.setBounds(0, 0, hs2_flag3.getMinimumWidth(),
						hs2_flag3.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag3, null, null);

				Drawable hs3_flag3 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(USMainActivity.this,
								"_m_icon3_p"));
				hs3_flag3.setBounds(0, 0, hs3_flag3.getMinimumWidth(),
						hs3_flag3.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, hs3_flag3, null, null);

				Drawable hs5_flag3 = getResources()
						.getDrawable(R.drawable.us_m_icon8_not);
				hs5_flag3.setBounds(0, 0, hs5_flag3.getMinimumWidth(),
						hs5_flag3.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs5_flag3, null, null);

				Drawable hs6_flag3_b = getResources()
						.getDrawable(R.drawable.us_m_icon11_not);
				hs6_flag3_b.setBounds(0, 0, hs6_flag3_b.getMinimumWidth(),
						hs6_flag3_b.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, hs6_flag3_b, null, null);
				if (newsView != null && !newsView.isLoaded()) {
					newsView.loadData(false, true);
				}
				valuationView.pauseRealtime();
				valuationView.pauseSecondView();
				break;
			case 3:
				Drawable hs6_flag4 = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs6_flag4.setBounds(0, 0, hs6_flag4.getMinimumWidth(),
						hs6_flag4.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs6_flag4, null, null);

				Drawable hs2_flag4 = getResources()
						.getDrawable(R.drawable.us_m_icon2_not);
				hs2_flag4.setBounds(0, 0, hs2_flag4.getMinimumWidth(),
						hs2_flag4.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag4, null, null);

				Drawable hs3_flag4 = getResources()
						.getDrawable(R.drawable.us_m_icon3_not);
				hs3_flag4.setBounds(0, 0, hs3_flag4.getMinimumWidth(),
						hs3_flag4.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, hs3_flag4, null, null);

				Drawable hs5_flag4 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(USMainActivity.this,
								"_m_icon8_p"));
				hs5_flag4.setBounds(0, 0, hs5_flag4.getMinimumWidth(),
						hs5_flag4.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs5_flag4, null, null);

				Drawable hs6_flag4_b = getResources()
						.getDrawable(R.drawable.us_m_icon11_not);
				hs6_flag4_b.setBounds(0, 0, hs6_flag4_b.getMinimumWidth(),
						hs6_flag4_b.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, hs6_flag4_b, null, null);
				if (equityView != null && !equityView.isLoaded()) {
					equityView.loadData(false, true);
				}
				valuationView.pauseRealtime();
				valuationView.pauseSecondView();
				break;
			case 4:
				Drawable hs6_flag5 = getResources()
						.getDrawable(R.drawable.us_m_icon1_not);
				hs6_flag5.setBounds(0, 0, hs6_flag5.getMinimumWidth(),
						hs6_flag5.getMinimumHeight());
				tabTexts[0].setCompoundDrawables(null, hs6_flag5, null, null);

				Drawable hs2_flag5 = getResources()
						.getDrawable(R.drawable.us_m_icon2_not);
				hs2_flag5.setBounds(0, 0, hs2_flag5.getMinimumWidth(),
						hs2_flag5.getMinimumHeight());
				tabTexts[1].setCompoundDrawables(null, hs2_flag5, null, null);

				Drawable hs3_flag5 = getResources()
						.getDrawable(R.drawable.us_m_icon3_not);
				hs3_flag5.setBounds(0, 0, hs3_flag5.getMinimumWidth(),
						hs3_flag5.getMinimumHeight());
				tabTexts[2].setCompoundDrawables(null, hs3_flag5, null, null);

				Drawable hs5_flag5 = getResources()
						.getDrawable(R.drawable.us_m_icon8_not);
				hs5_flag5.setBounds(0, 0, hs5_flag5.getMinimumWidth(),
						hs5_flag5.getMinimumHeight());
				tabTexts[3].setCompoundDrawables(null, hs5_flag5, null, null);

				Drawable hs6_flag5_b = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(USMainActivity.this,
								"_m_icon11"));
				hs6_flag5_b.setBounds(0, 0, hs6_flag5_b.getMinimumWidth(),
						hs6_flag5_b.getMinimumHeight());
				tabTexts[4].setCompoundDrawables(null, hs6_flag5_b, null, null);
				// The notice page reports its state through isDataLoaded rather than isLoaded. It
				// is still loaded at most once per instance.
				if (noticeView != null && !noticeView.isDataLoaded()) {
					noticeView.loadData(false, true);
				}
				valuationView.pauseRealtime();
				valuationView.pauseSecondView();
				break;
			default:
				break;
			}
			// The highlight colour and marker move from the previous page, still held in
			// currentPage, to the new one. Going from 1 to 3, for example, tab 3 is coloured, tab
			// 1 is greyed, marker 1 becomes us_news_bd and marker 3 becomes the skinned marker.
			// currentPage is updated last because these lines read its old value.
			tabTexts[position].setTextColor(
					ChartUtils.getSkinColorId(USMainActivity.this,
							"_ipo_ps_toptc"));
			tabTexts[currentPage]
					.setTextColor(getResources().getColor(R.color.fragment_bottom));
			tabFlags[currentPage].setImageResource(R.drawable.us_news_bd);
			tabFlags[position].setImageResource(ChartUtils.getSkinDrawableId(
					USMainActivity.this, "_m_flagicon_p"));
			currentPage = position;
		}

		/**
		 * Scroll progress and state are ignored; only the final selection in onPageSelected
		 * changes the tabs.
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
